package com.quaberio.qingsongindex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * des  : BaseActivity
 * Sets the layout of getConvertViewId(), binds its views, then runs initData, initView and
 * setListener. The bound views stay set until the activity is gone.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getConvertViewId());
        ButterKnife.bind(this);
        initData();
        initView();
        setListener();
    }

    abstract int getConvertViewId();
    abstract void initData();
    abstract void initView();
    abstract void setListener();


    @Override
    public void onClick(View v) {

    }
}
