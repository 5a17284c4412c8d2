/*
 * Shows a confirm dialog built from {"content": message}. Its two buttons answer the page with the
 * stored requestCode.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmDialogRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    final String content;
    final int requestCode;
    ConfirmDialogRunnable(AllJavaScriptInterface jsInterface, String content, int requestCode){
        this.jsInterface = jsInterface;
        this.content = content;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(jsInterface._activity);
        JSONObject json;
        try {
            // A missing "content" key throws JSONException, so no dialog appears and the page
            // never gets a reply.
            json = new JSONObject(content);
            String msg=json.getString("content");
            builder.setMessage(msg).setTitle("提示");
            // Both listeners keep this runnable so they can read jsInterface and requestCode when
            // clicked.
            builder.setPositiveButton("确认", new PositiveClickListener(this));
            builder.setNegativeButton("取消", new NegativeClickListener(this));
            AlertDialog dlg = builder.create();
            dlg.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
