/*
 * Login credential holding a token, an absolute expiry time in milliseconds and the phone it
 * belongs to, built from a server response by parseAuth.
 */
package com.elrara.libs.login;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthInfo {

    private String token;

    private long expireTime;

    private String phone;

    AuthInfo(String auth, long expireTime, String phone) {
        this.token = auth;
        this.expireTime = expireTime;
        this.phone = phone;
    }

    public String getToken() {
        return this.token;
    }

    long getOverdueTime() {
        return this.expireTime;
    }

    public String getPhone() {
        return this.phone;
    }

    static AuthInfo parseAuth(String phone, JSONObject json) throws JSONException {
        if(json == null) {
            // A null response yields null; a missing data object or field throws JSONException to
            // the caller.
            return null;
        } else {
            JSONObject data = json.getJSONObject("data");
            String auth = data.getString("auth");
            //剩余有效秒数换算为过期时间点(毫秒)
            long expireTime = data.getLong("authLeftTime") * 1000L + System.currentTimeMillis();
            // For example, authLeftTime 3600 gives an expiry 3,600,000 ms after the current time.
            return new AuthInfo(auth, expireTime, phone);
        }
    }

}
