/*
 * Links the upgrade config HTTP request to an UpgradeListener. parse builds an UpgradeInfo through
 * UpgradeConfigLoader, then success or error clears UpgradeConfigLoader.requesting and forwards to
 * the listener.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

import com.elrara.libs.http.Callback;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigRequestCallback implements Callback<UpgradeInfo> {
    
    final UpgradeListener listener;
    final Activity activity;
    
    ConfigRequestCallback(UpgradeListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(UpgradeInfo config) {
        handleConfig(config);
    }

    @Override
    public UpgradeInfo parse(JSONObject obj) throws JSONException {
        return parseConfig(obj);
    }

    public void handleConfig(UpgradeInfo info) {
        // The flag is cleared on both paths so requestConfig can send again; otherwise every later
        // check would return early.
        UpgradeConfigLoader.requesting = false;
        listener.onSuccess(info);
    }
    
    @Override
    public void onError(int code, String msg) {
        UpgradeConfigLoader.requesting = false;
        listener.onFailure();
    }

    public UpgradeInfo parseConfig(JSONObject json) throws JSONException {
        return UpgradeConfigLoader.parseUpgradeInfo(activity, json);
    }

}
