/*
 * Sends the current token to the exchange endpoint to obtain a fresh AuthInfo, but only while that
 * token is still valid. An expired or empty token fails locally without a request.
 */
package com.elrara.libs.login;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.http.RequestBuilder;

class TokenExchanger {

    private static final String EXCHANGE_URL = ServerConfig.hostUrl + "/" + "mobi/v1/auth/exchange.json";

    static void exchange(Context context, AuthInfo auth, TokenCallback callback) {
        // With no stored auth it returns without calling the callback, so the caller gets no
        // result at all.
        if (auth == null) return; //如果是为null的话

        int isOverdue = auth.getOverdueTime() < System.currentTimeMillis()?1:0; //判断是否过期
        String token = auth.getToken(); //取出token
        if (isOverdue == 0 && !TextUtils.isEmpty(token)) {
            requestExchange(context, auth.getPhone(), token, callback); //请求交换
        } else if(callback != null) {
            callback.onFailure();
        }
    }

    private static void requestExchange(Context context, String phone, String auth, TokenCallback callback){
        RequestBuilder.create(context, EXCHANGE_URL, new ExchangeResponseHandler(callback, phone)).addParam("auth", auth).send(); //发送请求
    }

}
