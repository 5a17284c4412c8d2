package com.elrara.libs.login;

import android.content.Context;

import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.http.RequestBuilder;

/**
 * 服务器通信类
 */
class PhoneLoginRequester {

    /** 登录接口地址 */
    private static final String LOGIN_URL = ServerConfig.hostUrl + '/' + "mobi/v1/login/phone.json";

    /**
     * 登录接口
     *
     * @param context 上下文
     * @param phone 手机号
     * @param validCode 验证码
     * @param callback 登录回调接口
     */
    static void login(Context context, String phone, String validCode, PhoneLoginCallback callback) {
        // Sends "phone" and "code"; the handler keeps the phone so the saved AuthInfo records it.
        RequestBuilder.create(context, LOGIN_URL, new PhoneLoginResponseHandler(callback, context, phone)).addParam("phone", phone).addParam("code", validCode).send();
    }

}
