/*
 * Wraps ApiRequest for callers. It resolves relative URLs against ServerConfig's base URL, takes
 * caller parameters, and on send adds the common device and app parameters, then executes. The
 * create overload without a callback passes null, so that request's result is dropped.
 */
package com.elrara.libs.http;

import android.content.Context;

import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.util.AppInfo;
import com.vanchu.libs.common.util.DeviceUtil;
import com.vanchu.libs.common.util.LogUtil;

import java.util.HashMap;

public class RequestBuilder<T> {

    private Context context;
    private ApiRequest request;

    public static <T> RequestBuilder<T> create(Context context, String url) {
        return new RequestBuilder<T>(context, url, null);
    }

    public static <T> RequestBuilder<T> create(Context context, String url, Callback<T> callback) {
        return new RequestBuilder<T>(context, url, callback);
    }

    private RequestBuilder(Context context, String url, Callback<T> callback) {
        this.context = context;
        if (!url.startsWith("http")) {
            url = ServerConfig.getBaseUrl() + url;
        }
        LogUtil.log(RequestBuilder.class.getSimpleName(), "url=" + url);
        request = ApiRequest.create(url, callback);
    }

    public RequestBuilder<T> addParam(String key, String value) {
        request.addParam(key, value);
        return this;
    }

    public void send() {
        // The common parameters are added only at send time, after the caller's own parameters.
        addCommonParams(context);
        request.execute();
    }

    private void addCommonParams(Context context) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("deviceId", DeviceUtil.getDeviceId(context));
        map.put("appId", ServerConfig.getAppId());
        map.put("deviceType", "1");
        map.put("channel", AppInfo.getChannel(context));
        map.put("version", AppInfo.getVersion(context));
        request.addParams(map);
    }

}
