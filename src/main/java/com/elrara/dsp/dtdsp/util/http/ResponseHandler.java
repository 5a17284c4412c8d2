/*
 * Adapts the asynchronous JSON handler's callbacks to the owning ApiRequest. Every failure
 * overload reports the HTTP status code with a fixed message through notifyFailure. A JSON object
 * reply is passed to handleResponse, which checks "ret" and calls the callback.
 */
package com.elrara.dsp.dtdsp.util.http;

import com.elrara.dsp.dtdsp.util.LogUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponseHandler extends JsonHttpResponseHandler {
    final ApiRequest request;

    ResponseHandler(ApiRequest req) {
        super();
        this.request = req;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        super.onFailure(statusCode, headers, responseString, throwable);
        LogUtil.log(ApiRequest.class.getSimpleName(), "onfail.statusCode=" + statusCode + ",responseString=" + responseString);
        this.request.notifyFailure(statusCode, "加载失败", this.request.callback);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        this.request.notifyFailure(statusCode, "网络加载失败", this.request.callback);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        this.request.notifyFailure(statusCode, "网络加载失败", this.request.callback);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
        super.onSuccess(statusCode, headers, json);
        LogUtil.log(ApiRequest.class.getSimpleName(), "onsucc.statusCode=" + statusCode + ",json=" + json);
        try {
            // A missing "ret" or an error thrown by parseResponse becomes a parse failure carrying
            // the HTTP status, e.g. 200.
            this.request.handleResponse(json, this.request.callback);
        } catch (JSONException e) {
            e.printStackTrace();
            this.request.notifyFailure(statusCode, "解析失败了", this.request.callback);
        }
    }
}
