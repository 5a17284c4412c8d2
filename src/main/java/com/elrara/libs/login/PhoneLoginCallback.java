package com.elrara.libs.login;

/**
 * 手机号登录回调接口
 */
interface PhoneLoginCallback {

    /** 登录成功 */
    void onSuccess(AuthInfo authInfo);

    /**
     * 登陆失败回调
     *
     * @param errorCode 错误码
     * @param errorMessage 错误提示
     */
    void onFailure(int errorCode, String errorMessage);

}
