/*
 * Receives the final login result for LoginView and clears its loggingIn flag in both cases, so
 * submit can run again. Success notifies the host's LoginViewCallback if one is set, and failure
 * shows the message as a toast.
 */
package com.elrara.libs.login;

import com.vanchu.libs.common.ui.ToastUtil;

class LoginResultListener implements LoginCallback {

    final LoginView view;

    LoginResultListener(LoginView view) {
        this.view = view;
    }

    /** 成功回调接口 */
    public void onSuccess() {
        this.view.loggingIn = false; //登录标识符
        if(this.view.callback != null) { //如果有回调
            this.view.callback.onLoginSuccess(); //登录成功
        }

    }

    /**
     * 失败回调接口(显示错误信息)
     *
     * @param errorCode 错误码
     * @param errorMessage 错误提示
     */
    public void onFailure(int errorCode, String errorMessage) {
        this.view.loggingIn = false; //登录标识符
        ToastUtil.show(this.view.getContext(), errorMessage); //显示错误信息
    }

}
