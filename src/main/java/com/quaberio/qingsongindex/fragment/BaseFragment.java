/*
 * Gives page fragments a fixed setup order. The layout comes from getConvertViewId, and once the
 * activity is created, initData, initView and setListener run in that order, so views bound in
 * onCreateView are ready for all three.
 */
package com.quaberio.qingsongindex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * des  : BaseFragment
 */

public abstract class BaseFragment extends Fragment implements View.OnClickListener{

    private View mview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout parameters are not applied.
        mview=inflater.inflate(getConvertViewId(),null);
        return mview;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setListener();
    }

    abstract int getConvertViewId();
    abstract void initData();
    abstract void initView();
    abstract void setListener();


    /**
     * Does nothing here; subclasses call it first and then handle their own ids.
     */
    @Override
    public void onClick(View v) {

    }
}
