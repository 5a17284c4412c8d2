/*
 * Adapts the HTTP layer's Callback to a CaptchaCallback. Success carries no data, so parse returns
 * null. An error code is turned into a localized message through ErrorMessages, using the
 * verifier's context.
 */
package com.elrara.libs.login;

import com.elrara.libs.http.Callback;

import org.json.JSONObject;

/**
 * 验证码请求响应处理
 */
class CaptchaResponseHandler implements Callback<Object> {

    /** 验证码请求回调接口 */
    final CaptchaCallback callback;

    final PhoneVerifier verifier;

    CaptchaResponseHandler(PhoneVerifier verifier, CaptchaCallback callback) {
        this.verifier = verifier;
        this.callback = callback;
    }

    /** 成功回调接口 */
    public void onSuccess(Object object) {
        if(this.callback != null) {
            this.callback.onSuccess();
        }

    }

    /**
     * 失败回调函数
     *
     * @param errorCode 错误码
     * @param errorMessage 错误提示
     */
    public void onError(int errorCode, String errorMessage) {
        if(this.callback != null) {
            // The server's own message is dropped; the text shown comes only from the error code.
            this.callback.onFailure(errorCode, ErrorMessages.getErrorMessage(this.verifier.context, errorCode));
        }

    }

    public Object parse(JSONObject response) {
        return null;
    }

}
