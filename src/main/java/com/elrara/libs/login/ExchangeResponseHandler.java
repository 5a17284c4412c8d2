package com.elrara.libs.login;

import com.elrara.libs.http.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeResponseHandler implements ResponseHandler<AuthInfo> {

    final TokenCallback callback;

    final String phone;

    ExchangeResponseHandler(TokenCallback callback, String phone) {
        this.callback = callback;
        this.phone = phone;
    }

    public void onSuccess(AuthInfo auth) {
        if(this.callback != null) {
            this.callback.onSuccess(auth);
        }

    }

    public AuthInfo parseResponse(JSONObject response) throws JSONException {
        return AuthInfo.parseAuth(this.phone, response);
    }

    public void onFailure(int error, String message) {
        if(this.callback != null) {
            this.callback.onFailure();
        }

    }

}
