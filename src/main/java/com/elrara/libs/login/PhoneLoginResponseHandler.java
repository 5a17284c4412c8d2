/*
 * HTTP callback for the phone-login request. parse turns the JSON into an AuthInfo tied to the
 * entered phone, and success forwards it. Errors are forwarded with a message that ErrorMessages
 * picks from the code, replacing the server's message.
 */
package com.elrara.libs.login;

import android.content.Context;

import com.elrara.libs.http.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应处理器
 */
final class PhoneLoginResponseHandler implements Callback<AuthInfo> {

    /** 回调接口 */
    final PhoneLoginCallback callback;

    /** 上下文 */
    final Context context;

    /** 手机号 */
    final String phone;

    PhoneLoginResponseHandler(PhoneLoginCallback callback, Context context, String phone) {
        this.callback = callback;
        this.context = context;
        this.phone = phone;
    }

    public void onSuccess(AuthInfo auth) {
        if(this.callback != null) {
            this.callback.onSuccess(auth);
        }

    }

    public AuthInfo parse(JSONObject response) throws JSONException {
        // Returns null only for a null response; malformed data throws JSONException.
        return AuthInfo.parseAuth(this.phone, response);
    }

    public void onError(int error, String message) {
        if(this.callback != null) {
            this.callback.onFailure(error, ErrorMessages.getErrorMessage(this.context, error));
        }

    }

}
