/*
 * Shows the library guide page: a banner of two images above five tiles, each of which starts a
 * different screen. Setup follows BaseFragment's order, so the activity and a shared intent exist
 * before the tiles get this fragment as their listener. The database tile opens LibraryDbActivity.
 * The study tile opens WebViewActivity on the study guide URL with its two titles. The other three
 * tiles open UniqueActivity with type 1, 2 or 3.
 */
package com.quaberio.qingsongindex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.activity.LibraryDbActivity;
import com.quaberio.qingsongindex.activity.UniqueActivity;
import com.quaberio.qingsongindex.activity.WebViewActivity;
import com.quaberio.qingsongindex.config.Config;
import com.quaberio.qingsongindex.util.MImageLoader;
import com.quaberio.qingsongindex.widget.MBanner;

/**
 * desc  ：图书馆导览
 */

public class LibraryFragment extends BaseFragment {

    @Bind(R.id.banner)
    MBanner banner;
    @Bind(R.id.ll_db)
    LinearLayout llDb;
    @Bind(R.id.ll_study)
    LinearLayout llStudy;
    @Bind(R.id.ll_unique)
    LinearLayout llUnique;
    @Bind(R.id.ll_teach)
    LinearLayout llTeach;
    @Bind(R.id.ll_open)
    LinearLayout llOpen;
    @Bind(R.id.iv_library)
    ImageView ivLibrary;
    private Activity activity;
    /**
     * Reused by all five tiles; setClass and putExtra replace only what they name, so extras set
     * by one tap stay on the intent for later taps. For example, after the study tile, a tap on
     * the unique tile sends type 1 along with the earlier url and titles.
     */
    private Intent intent;

    @Override
    int getConvertViewId() {
        return R.layout.fragment_library;
    }

    @Override
    void initData() {
        // Taken here rather than at construction, since initData runs from onActivityCreated, when
        // getActivity returns the host.
        activity = getActivity();
        intent = new Intent();
    }

    @Override
    void initView() {
        banner.setImages(new int[]{R.drawable.library_banner1, R.drawable.library_banner2});
        banner.setImageLoader(new MImageLoader());
        banner.setIndicatorGravity(7);
        banner.start();
    }

    @Override
    void setListener() {
        llDb.setOnClickListener(this);
        llStudy.setOnClickListener(this);
        llUnique.setOnClickListener(this);
        llTeach.setOnClickListener(this);
        llOpen.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_db:
                intent.setClass(activity, LibraryDbActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_study:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("back_title","图书馆");
                intent.putExtra("title","学习资料");
                intent.putExtra("url", Config.STUDY_URL);
                startActivity(intent);
                break;
            case R.id.ll_unique:
                intent.setClass(activity, UniqueActivity.class);
                // The same key is used for all three tiles, so each tap overwrites the previous
                // type.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_teach:
                intent.setClass(activity, UniqueActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_open:
                intent.setClass(activity, UniqueActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }
}
