/*
 * Builds one GET request. Parameters are collected in RequestParams and, when debug logging is on,
 * mirrored into a readable URL that execute logs before sending through a new AsyncHttpClient.
 * ResponseHandler gets the HTTP result and calls dispatchResult or dispatchError, which forward to
 * the Callback. A body with ret 0 is passed through callback.parse to onSuccess, and any other ret
 * goes to onError with the body's message or a fixed default. With a null callback the result is
 * dropped.
 */
package com.elrara.libs.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.vanchu.libs.common.util.LogUtil;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest<T> {

    private String url;
    private RequestParams params;
    private StringBuilder debugUrl;
    Callback<T> callback;

    public static <T> ApiRequest<T> create(String url, Callback<T> callback) {
        return new ApiRequest<T>(url, callback);
    }

    private ApiRequest(String url, Callback<T> callback) {
        this.url = url;
        this.callback = callback;
        params = new RequestParams();
        // debugUrl exists only when debug logging is on, and every use of it sits behind the same
        // check.
        if (LogUtil.isDebug()) {
            debugUrl = new StringBuilder();
            debugUrl.append(this.url);
            debugUrl.append("?");
        }
    }

    public ApiRequest<T> addParam(String key, String value) {
        params.put(key, value);
        if (LogUtil.isDebug()) {
            appendDebugParam(key, value);
        }
        return this;
    }

    public ApiRequest<T> addParams(Map<String, String> map) {
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            params.put(entry.getKey(), entry.getValue());
            if (LogUtil.isDebug()) {
                appendDebugParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public void execute() {
        logDebugUrl();
        new AsyncHttpClient()
                .get(url, params, new ResponseHandler(this));
    }

    /**
     * getInt throws JSONException when ret is missing, and callback.parse may throw too.
     * ResponseHandler turns either into dispatchError with the HTTP status code.
     */
    void dispatchResult(JSONObject json, Callback callback) throws JSONException {
        if (callback != null) {
            int ret = json.getInt("ret");
            if (ret == 0) {
                callback.onSuccess(callback.parse(json));
            } else {
                callback.onError(ret, json.optString("message", "网络加载失败"));
            }
        }
    }

    final void dispatchError(int code, String message, Callback callback) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    private void appendDebugParam(String key, String value) {
        debugUrl.append(key);
        debugUrl.append("=");
        debugUrl.append(value);
        debugUrl.append("&");
    }

    private void logDebugUrl() {
        if (LogUtil.isDebug()) {
            String url = debugUrl.toString();
            char last = url.charAt(url.length() - 1);
            if (last == '&' || last == '?') {
                url = url.substring(0, url.length() - 1);
            }
            LogUtil.log("HttpRequest", "url=" + url);
        }
    }
}
