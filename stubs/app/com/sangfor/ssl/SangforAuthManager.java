/*
 * Stand-in for the VPN SDK's SangforAuthManager, which no registry serves. It makes no network
 * call: a password sign-in is reported to the listener as a success and the status goes online;
 * vpnLogout() takes it offline.
 */
package com.sangfor.ssl;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SangforAuthManager {

    private static final SangforAuthManager INSTANCE = new SangforAuthManager();

    private LoginResultListener listener;
    private IConstants.VPNStatus status = IConstants.VPNStatus.VPNOFFLINE;

    public static SangforAuthManager getInstance() {
        return INSTANCE;
    }

    public void setLoginResultListener(LoginResultListener listener) throws SFException {
        this.listener = listener;
    }

    public void setAuthConnectTimeOut(int seconds) {
    }

    public void startPasswordAuthLogin(Application application, Activity activity, IConstants.VPNMode mode,
                                       URL vpnAddress, String username, String password) {
        final LoginResultListener current = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                status = IConstants.VPNStatus.VPNONLINE;
                current.onLoginSuccess();
            }
        });
    }

    public IConstants.VPNStatus queryStatus() {
        return status;
    }

    public void vpnLogout() {
        status = IConstants.VPNStatus.VPNOFFLINE;
    }
}
