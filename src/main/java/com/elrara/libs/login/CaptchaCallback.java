package com.elrara.libs.login;

/**
 * 验证码请求回调
 */
interface CaptchaCallback {

    /** 请求成功 */
    void onSuccess();

    /**
     * 请求失败回调
     *
     * @param errorCode 错误码
     * @param errorMessage 错误提示
     */
    void onFailure(int errorCode, String errorMessage);

}
