/*
 * Stand-in for the VPN SDK's sign-in listener, which no registry serves.
 */
package com.sangfor.ssl;

import com.sangfor.ssl.common.ErrorCode;

public interface LoginResultListener {

    void onLoginProcess(int step, BaseMessage message);

    void onLoginFailed(ErrorCode errorCode, String message);

    void onLoginSuccess();
}
