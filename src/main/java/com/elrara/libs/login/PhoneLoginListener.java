/*
 * Bridges the phone-login request to AccountManager. On success, the new AuthInfo is stored
 * through setAuth before the caller's LoginCallback is told, so isLoggedIn already sees it.
 * Failures are forwarded unchanged.
 */
package com.elrara.libs.login;

/**
 * 登录结果接口
 */
class PhoneLoginListener implements PhoneLoginCallback {

    /** 账户管理器 */
    final AccountManager manager;

    /** 登录回调接口 */
    final LoginCallback listener;

    PhoneLoginListener(AccountManager manager, LoginCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /** 登录成功 */
    @Override
    public void onSuccess(AuthInfo auth) {
        //保存登录信息
        this.manager.setAuth(auth);
        if(this.listener != null) {
            this.listener.onSuccess();
        }
    }

    /** 登陆失败回调函数 */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        if(this.listener != null) {
            this.listener.onFailure(errorCode, errorMessage);
        }
    }

}
