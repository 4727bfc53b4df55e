/*
 * Runs VPN login and logout through SangforAuthManager. The user picks one of two modes with two
 * tiles that act as a radio pair, types a username and password, and taps login. After checking
 * that neither value is empty, it opens a loading dialog and asks the manager to log in with the
 * password. The result arrives through this class's LoginResultListener callbacks, which close the
 * dialog, show a message and, on success, store the credentials. Logout asks the manager to log
 * out only while it is not offline, then clears the stored user in every case.
 */
package com.quaberio.qingsongindex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sangfor.ssl.BaseMessage;
import com.sangfor.ssl.IConstants;
import com.sangfor.ssl.LoginResultListener;
import com.sangfor.ssl.SFException;
import com.sangfor.ssl.SangforAuthManager;
import com.sangfor.ssl.common.ErrorCode;
import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.config.Config;
import com.quaberio.qingsongindex.util.DialogUtil;
import com.quaberio.qingsongindex.util.LogUtil;
import com.quaberio.qingsongindex.util.PreferencesUtils;
import com.quaberio.qingsongindex.util.ToastUtil;

import java.net.URL;

/**
 * desc  : VPN数字认证
 */

public class VpnFragment extends BaseFragment implements LoginResultListener {

    @Bind(R.id.iv_mode1)
    ImageView ivMode1;
    @Bind(R.id.ll_mode1)
    LinearLayout llMode1;
    @Bind(R.id.iv_mode2)
    ImageView ivMode2;
    @Bind(R.id.ll_mode2)
    LinearLayout llMode2;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Starts as L3VPN to match the first tile, which initView marks as selected.
     */
    private IConstants.VPNMode mVpnMode = IConstants.VPNMode.L3VPN;

    private SangforAuthManager mSFManager;

    private Activity activity;

    private URL mVpnAddressURL = null;

    private DialogUtil dialogUtil;

    /**
     * Saved at the login tap so that onLoginSuccess, which runs later, can store the values that
     * were sent.
     */
    private String username, pwd;

    @Override
    int getConvertViewId() {
        return R.layout.fragment_vpn;
    }

    @Override
    void initData() {
        activity = getActivity();
        dialogUtil = new DialogUtil(activity);
        // Fetching the manager here means it is non-null before any button can be tapped.
        initLoginParms();
    }

    @Override
    void initView() {
        llMode1.setSelected(true);
    }

    @Override
    void setListener() {
        llMode1.setOnClickListener(this);
        llMode2.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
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
            case R.id.ll_mode1:
                // Tapping the tile that is already selected changes nothing.
                if (!llMode1.isSelected()) {
                    llMode2.setSelected(false);
                    llMode1.setSelected(true);
                    mVpnMode = IConstants.VPNMode.L3VPN;
                }
                break;
            case R.id.ll_mode2:
                if (!llMode2.isSelected()) {
                    llMode1.setSelected(false);
                    llMode2.setSelected(true);
                    mVpnMode = IConstants.VPNMode.EASYAPP;
                }
                break;
            case R.id.tv_login:
                username = etUsername.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                // Both values are trimmed first, so input made only of spaces counts as empty;
                // each empty case shows a toast and stops before the dialog opens.
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.showMessage(activity, "请输入用户名");
                    break;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showMessage(activity, "请输入密码");
                    break;
                }
                // The dialog stays open until a login callback or the catch in
                // startVPNInitAndLogin closes it.
                dialogUtil.showLoadDialog();
                startVPNInitAndLogin();
                break;
            case R.id.tv_logout:
                dialogUtil.showLoadDialog();
                if (mSFManager != null && mSFManager.queryStatus() != IConstants.VPNStatus.VPNOFFLINE) {
                    mSFManager.vpnLogout();
                }
                dialogUtil.closeDialog();
                // The toast and the clearing of stored credentials run whether or not a logout
                // call was made.
                ToastUtil.showMessage(activity, "成功退出VPN");
                PreferencesUtils.clearSpUser(activity);
                break;
        }
    }

    private void startVPNInitAndLogin() {
        // Re-fetches the manager and registers this listener again on each login attempt.
        initLoginParms();
        try {
            // A malformed address or any exception from the SDK call lands in the catch, which
            // closes the dialog and shows the exception message.
            mVpnAddressURL = new URL(Config.VPN_URL);
            mSFManager.startPasswordAuthLogin(activity.getApplication(), activity, mVpnMode, mVpnAddressURL, username, pwd);
        } catch (Exception e) {
            e.printStackTrace();
            dialogUtil.closeDialog();
            ToastUtil.showMessage(activity, "认证失败，" + e.getMessage());
        }
    }

    private void initLoginParms() {
        mSFManager = SangforAuthManager.getInstance();
        try {
            mSFManager.setLoginResultListener(this);
        } catch (SFException e) {
            // A failure to register the listener is only logged; setup continues and the timeout
            // is still set.
            LogUtil.e("SFException:" + e);
        }
        mSFManager.setAuthConnectTimeOut(8);
    }

    /**
     * Progress steps are ignored, so the dialog stays open until failure or success is reported.
     */
    @Override
    public void onLoginProcess(int i, BaseMessage baseMessage) {
    }

    @Override
    public void onLoginFailed(ErrorCode errorCode, String s) {
        dialogUtil.closeDialog();
        ToastUtil.showMessage(activity, "认证失败，" + s);
    }

    @Override
    public void onLoginSuccess() {
        dialogUtil.closeDialog();
        PreferencesUtils.setUser(activity, username, pwd);
        ToastUtil.showMessage(activity, "认证通过，请继续阅览");
    }
}
