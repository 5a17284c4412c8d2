/*
 * Checks the phone-number format locally and sends the request that asks the server to text a
 * login code to that phone. The result comes back through CaptchaResponseHandler.
 */
package com.elrara.libs.login;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.http.RequestBuilder;

import java.util.regex.Pattern;

/**
 * 电话验证器
 */
class PhoneVerifier {

    /** 验证接口 */
    private static final String CAPTCHA_URL = ServerConfig.hostUrl + '/' + "mobi/v1/captcha/quick_login.json";

    /** 上下文 */
    Context context;

    PhoneVerifier(Context context) {
        this.context = context;
    }

    /**
     * 查看是否是有效手机形式
     *
     * @param phone 手机号
     * @return 是否是有效手机
     */
    boolean isValidPhone(String phone) {
        // Accepts exactly eleven digits starting with 1 whose second digit is 3 to 8: 13800000000
        // passes, while 12800000000 and any ten-digit number fail. The pattern is compiled on each
        // call.
        return TextUtils.isEmpty(phone)?false: Pattern.compile("^1[345678][0-9]{9}$").matcher(phone).matches();
    }

    /**
     * 验证函数
     *
     * @param phone 手机号
     * @param callback 回调函数
     */
    void requestCaptcha(String phone, CaptchaCallback callback) {
        RequestBuilder.create(this.context, CAPTCHA_URL, new CaptchaResponseHandler(this, callback)).addParam("phone", phone).send();
    }

}
