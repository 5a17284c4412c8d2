/*
 * Parses the page's ControleBack payload and tells the activity handler who owns the back button:
 * message 2 when isControle is true, so the page handles back, and message 1 otherwise, so native
 * back closes.
 */
package com.elrara.libs.h5;

import org.json.JSONException;
import org.json.JSONObject;

class ControleBackTask implements Runnable {
    final JsBridge bridge;
    final String data;

    ControleBackTask(JsBridge bridge, String data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(data);

            // With no handler the call does nothing; a missing or non-boolean isControle throws
            // JSONException, which is only printed.
            if (bridge.handler != null) {
                if (jsonObject.getBoolean("isControle")) {
                    bridge.handler.sendEmptyMessage(2);
                } else {
                    bridge.handler.sendEmptyMessage(1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
