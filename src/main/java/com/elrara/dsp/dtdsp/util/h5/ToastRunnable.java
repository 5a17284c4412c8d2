/*
 * Shows a toast with the "msg" value from the page's JSON, e.g. {"msg":"Saved"} shows Saved. A
 * missing key or bad JSON shows nothing and only prints the stack trace.
 */
package com.elrara.dsp.dtdsp.util.h5;

import com.elrara.dsp.dtdsp.util.LogUtil;
import com.elrara.dsp.dtdsp.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ToastRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    final String tipMessage;
    ToastRunnable(AllJavaScriptInterface jsInterface, String tipMessage){
        this.jsInterface = jsInterface;
        this.tipMessage = tipMessage;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            json = new JSONObject(tipMessage);
            LogUtil.info(AllJavaScriptInterface.TAG, "show tip");
            ToastUtil.show(jsInterface._activity, json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
