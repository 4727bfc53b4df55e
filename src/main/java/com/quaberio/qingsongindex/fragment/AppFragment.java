/*
 * Shows the app page: a rotating banner of five local images and two tiles that open the store
 * pages of two apps. BaseFragment inflates the layout and this class binds the views right after.
 * Once the activity exists, it builds a view intent, starts the banner and registers itself as the
 * listener for both tiles. A tap swaps the intent's data to that tile's URL and starts it, leaving
 * the choice of handler to the system.
 */
package com.quaberio.qingsongindex.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.config.Config;
import com.quaberio.qingsongindex.util.MImageLoader;
import com.quaberio.qingsongindex.widget.MBanner;

public class AppFragment extends BaseFragment {

    @Bind(R.id.banner)
    MBanner banner;
    @Bind(R.id.ll_zhiwang)
    LinearLayout llZhiwang;
    @Bind(R.id.ll_3e)
    LinearLayout ll3e;
    private Intent intent;

    @Override
    int getConvertViewId() {
        return R.layout.fragment_app;
    }

    @Override
    void initData() {
        // One ACTION_VIEW intent serves both tiles; only its data changes on each tap.
        intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
    }

    @Override
    void initView() {
        banner.setImages(new int[]{R.drawable.app_banner1, R.drawable.app_banner2, R.drawable.app_banner3, R.drawable.app_banner4, R.drawable.app_banner5});
        banner.setImageLoader(new MImageLoader());
        banner.setIndicatorGravity(7);
        banner.start();
    }

    @Override
    void setListener() {
        llZhiwang.setOnClickListener(this);
        ll3e.setOnClickListener(this);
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
        // Clearing the bound fields after the view is gone keeps the fragment from holding the old
        // views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_zhiwang:
                intent.setData(Uri.parse(Config.APP_ZHIWANG_URL));
                startActivity(intent);
                break;
            case R.id.ll_3e:
                intent.setData(Uri.parse(Config.APP_3E_URL));
                startActivity(intent);
                break;
        }
    }
}
