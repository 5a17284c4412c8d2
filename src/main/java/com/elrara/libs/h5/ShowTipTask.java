/*
 * Shows a short tip on the bridge's activity using the msg field of the page's JSON payload.
 */
package com.elrara.libs.h5;

import org.json.JSONException;
import org.json.JSONObject;

import com.vanchu.libs.common.ui.Tip;
import com.vanchu.libs.common.util.Logger;

class ShowTipTask implements Runnable {
    final JsBridge bridge;
    final String message;

    ShowTipTask(JsBridge bridge, String data) {
        this.bridge = bridge;
        this.message = data;
    }

    @Override
    public void run() {
        try {
            // Bad JSON or a missing msg only prints the error; no tip appears and nothing is
            // returned to the page.
            JSONObject jsonObject = new JSONObject(message);
            Logger.log(JsBridge.TAG, "show tip");
            Tip.show(bridge.activity,jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
