package com.elrara.dsp.dtdsp.util.h5;

import android.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmDialogRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    final String content;
    final int requestCode;
    ConfirmDialogRunnable(AllJavaScriptInterface ajsi, String m, int callbackid){
        jsInterface = ajsi;
        content = m;
        requestCode = callbackid;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(jsInterface._activity);
        JSONObject json;
        try {
            json = new JSONObject(content);
            String msg=(String) json.getString("content");
            builder.setMessage(msg).setTitle("提示");
            builder.setPositiveButton("确认", new PositiveClickListener(this));
            builder.setNegativeButton("取消", new NegativeClickListener(this));
            AlertDialog dlg = builder.create();
            dlg.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
