/*
 * Shows a confirm and cancel dialog whose message is the content field of the page's JSON; the two
 * buttons answer the same callbackId with affirm true or false through AffirmClickListener and
 * CancelClickListener.
 */
package com.elrara.libs.h5;

import android.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class HintDialogTask implements Runnable {

    final JsBridge bridge;
    final String data;
    final int callbackId;

    HintDialogTask(JsBridge bridge, String data, int callbackId) {
        this.bridge = bridge;
        this.data = data;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(bridge.activity);
        try {
            // Bad JSON or a missing content field means no dialog appears, and the page's callback
            // is never answered.
            JSONObject jsonObject = new JSONObject(data);
            builder.setMessage(jsonObject.getString("content"));
            builder.setTitle("提示");
            // The listeners read bridge and callbackId from this task, so one dialog always
            // answers one callback.
            builder.setPositiveButton("确认", new AffirmClickListener(this));
            builder.setNegativeButton("取消", new CancelClickListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
