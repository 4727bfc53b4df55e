/*
 * Shows a list of database entries for one library, chosen by an integer passed in the starting
 * intent. initData builds the empty list, adapter and presenter, and initView needs those objects:
 * it titles the screen, attaches the adapter and asks the presenter to fetch the list from the
 * matching URL. Results come back through getDataSuccess, which refills the shared list, and the
 * back row finishes the activity.
 */
package com.quaberio.qingsongindex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.adapter.DbSubjectAdapter;
import com.quaberio.qingsongindex.config.Config;
import com.quaberio.qingsongindex.entity.DatabaseInfo;
import com.quaberio.qingsongindex.interfaceview.IDbView;
import com.quaberio.qingsongindex.presenter.DatabasePresenter;
import com.quaberio.qingsongindex.util.CommUtil;

import java.util.ArrayList;
import java.util.List;

public class UniqueActivity extends BaseActivity implements IDbView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rv_subject)
    RecyclerView rvSubject;


    private Activity activity;
    /**
     * Index into both Config.LIBRARY_RES and Config.LIBRARY_URLS. It defaults to 0 when the intent
     * has no "type" extra, and a value outside either array throws when it is used.
     */
    private int type;

    private DatabasePresenter presenter;
    private DbSubjectAdapter adapter;
    private List<DatabaseInfo> infos;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    int getConvertViewId() {
        return R.layout.activity_unique;
    }

    @Override
    void initData() {
        activity = this;
        infos = new ArrayList<>();
        type = getIntent().getIntExtra("type",0);
        adapter = new DbSubjectAdapter(activity,infos,Config.LIBRARY_RES[type]);
        presenter= new DatabasePresenter(activity,this);
    }

    @Override
    void initView() {
        CommUtil.delSysStuView(activity);

        tvBack.setText("图书馆");
        tvTitle.setText(Config.LIBRARY_RES[type]);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvSubject.setLayoutManager(layoutManager);
        rvSubject.setAdapter(adapter);

        presenter.getDbList(Config.LIBRARY_URLS[type]);
    }

    @Override
    void setListener() {
        llBack.setOnClickListener(this);
    }

    @Override
    public void getDataSuccess(List<DatabaseInfo> databaseInfos) {
        // The list is refilled in place rather than replaced, because the adapter was given this
        // same infos object. An empty result leaves the list empty, and a null one makes addAll
        // throw.
        if (infos.size() > 0)
            infos.clear();
        infos.addAll(databaseInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {

    }

    @Override
    public void getSubjectsSuccess(String[] subjectsList) {

    }

    @Override
    public void getLanguagesSuccess(String[] languagesList) {

    }


    @Override
    public void onClick(View view) {
        // Only the back row is registered in setListener, so any other id falls through and does
        // nothing.
        switch (view.getId()){
            case R.id.ll_back:
                activity.finish();
                break;
        }
    }
}
