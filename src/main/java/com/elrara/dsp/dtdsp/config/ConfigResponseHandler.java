/*
 * Parses the config reply into a channel string and maps it to AdConfig.adSource: "gdt" gives 1,
 * "dt" gives 0, and any other value keeps the current one. In every case the managers are
 * refreshed and the callback's onSuccess runs. The callback may be null.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;

import com.elrara.dsp.dtdsp.util.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigResponseHandler implements ResponseCallback {
    final Context context;
    final ConfigCallback callback;

    ConfigResponseHandler(Context context, ConfigCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public String parseChannel(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");

        // getJSONObject and getString throw JSONException when data or channel is absent.
        return data.getString("channel");
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onSuccess(Object data) {
        applyChannel((String)data);
    }

    public void applyChannel(String channel) {
        if ("gdt".equals(channel)) {
            AdConfig.adSource = 1;
        } else if ("dt".equals(channel)) {
            AdConfig.adSource = 0;
        }

        AdConfig.applyAdSource(context);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public Object parseResponse(JSONObject responseJson) throws JSONException {
        return parseChannel(responseJson);
    }
}
