/*
 * Handles the token-exchange response. parse builds a new AuthInfo for the stored phone from the
 * JSON, and success passes it to the TokenCallback. Any error is reported as a bare failure, with
 * its code and message dropped.
 */
package com.elrara.libs.login;

import com.elrara.libs.http.Callback;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeResponseHandler implements Callback<AuthInfo> {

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

    public AuthInfo parse(JSONObject response) throws JSONException {
        return AuthInfo.parseAuth(this.phone, response);
    }

    public void onError(int error, String message) {
        if(this.callback != null) {
            this.callback.onFailure();
        }

    }

}
