package com.elrara.libs.http;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.vanchu.libs.common.util.LogUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges JsonHttpResponseHandler callbacks to the dispatch methods of ApiRequest. A successful
 * JSONObject body goes to dispatchResult. A JSONException from reading ret or from callback.parse
 * becomes dispatchError with the HTTP status code and a parse-failure message. Each of the three
 * failure overrides passes the status code and a fixed network-failure message to dispatchError.
 * The callback's code can therefore be either a ret value or an HTTP status.
 */
class ResponseHandler extends JsonHttpResponseHandler {

    final ApiRequest request;

    ResponseHandler(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        // The super call runs first, so the base class's handling still happens.
        super.onSuccess(statusCode, headers, jsonObject);
        LogUtil.log(ApiRequest.class.getSimpleName(),
                "onsucc.statusCode=" + statusCode + ",json=" + jsonObject);
        try {
            // callback.onSuccess also runs inside this try, but only a JSONException is turned
            // into an error here.
            request.dispatchResult(jsonObject, request.callback);
        } catch (JSONException e) {
            e.printStackTrace();
            request.dispatchError(statusCode, "解析失败", request.callback);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        LogUtil.log(ApiRequest.class.getSimpleName(),
                "onfail.statusCode=" + statusCode + ",responseString=" + responseString);
        // For example, an HTTP 500 reaches onError as code 500, while a ret of 3 in a 200 response
        // reaches it as 3.
        request.dispatchError(statusCode, "网络加载失败", request.callback);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        request.dispatchError(statusCode, "网络加载失败", request.callback);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        request.dispatchError(statusCode, "网络加载失败", request.callback);
    }
}
