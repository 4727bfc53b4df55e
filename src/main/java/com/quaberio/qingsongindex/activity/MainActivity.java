/*
 * Hosts the three main tabs, pairing each button by index with one fragment, and asks for a fixed
 * set of permissions through its permission-checking base class. initView shows the fragment at
 * curTabIndex, which starts at 0, and marks its button selected. tabTogger switches by hiding the
 * current fragment and showing the chosen one, adding it to the container only on its first visit.
 * Fragments thus stay alive once shown and keep their state between switches. Back presses go to
 * ExitUtil rather than closing the screen.
 */
package com.quaberio.qingsongindex.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.fragment.AppFragment;
import com.quaberio.qingsongindex.fragment.LibraryFragment;
import com.quaberio.qingsongindex.fragment.VpnFragment;
import com.quaberio.qingsongindex.util.CommUtil;
import com.quaberio.qingsongindex.util.ExitUtil;
import com.quaberio.qingsongindex.util.ToastUtil;

public class MainActivity extends BaseCheckPermissionActivity {

    @Bind(R.id.btn_tab0)
    Button btnTab0;
    @Bind(R.id.btn_tab1)
    Button btnTab1;
    @Bind(R.id.btn_tab2)
    Button btnTab2;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.iv_line)
    ImageView ivLine;
    @Bind(R.id.fragment)
    FrameLayout fragment;

    private ExitUtil exitUtil;
    private int curTabIndex, preTabIndex;
    private Button[] tabs;
    private Fragment[] fragments;
    private Activity activity;

    //需要的权限
    private static final String[] ALL_PERMISSIONS_NEED = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void permissionGrantedSuccess() {
    }

    @Override
    protected void permissionGrantedFail() {
        // Only a toast warns the user; the screen carries on with whatever permissions were
        // granted.
        ToastUtil.showMessage(activity, "权限未全部授权，部分功能将受限！");
    }

    @Override
    protected String[] getNeedPermissions() {
        return ALL_PERMISSIONS_NEED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    int getConvertViewId() {
        return R.layout.activity_main;
    }

    @Override
    void initData() {
        activity = this;
        exitUtil = new ExitUtil(activity);
        // tabs and fragments share indices, so each button's position names the fragment it shows.
        tabs = new Button[]{btnTab0, btnTab1, btnTab2};
        fragments = new Fragment[]{new LibraryFragment(), new AppFragment(), new VpnFragment()};
    }

    @Override
    void initView() {
        CommUtil.delSysStuView(activity);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragments[curTabIndex]).show(fragments[curTabIndex]).commit();
        tabs[curTabIndex].setSelected(true);
    }

    @Override
    void setListener() {

    }

    /**
     * Maps each tab button id to its index; any other view id does nothing.
     */
    public void TabClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tab0:
                tabTogger(0);
                break;
            case R.id.btn_tab1:
                tabTogger(1);
                break;
            case R.id.btn_tab2:
                tabTogger(2);
                break;
        }
    }

    public void tabTogger(int position) {
        // A click on the tab already shown does nothing, so no empty transaction is committed.
        if (position != preTabIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragments[preTabIndex]);
            // The isAdded check keeps a fragment from being added twice, which the fragment
            // manager rejects.
            if (!fragments[position].isAdded()) {
                ft.add(R.id.fragment, fragments[position]);
            }
            ft.show(fragments[position]).commit();
            tabs[preTabIndex].setSelected(false);
            tabs[position].setSelected(true);
            // Both indices end equal after each switch, and preTabIndex is what the next switch
            // hides. Example: going from 0 to 2 hides fragments[0], adds fragments[2] if needed,
            // and leaves both indices at 2.
            curTabIndex = position;
            preTabIndex = curTabIndex;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exitUtil instead of finishing. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitUtil.exit();
            // Returning true consumes the key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
