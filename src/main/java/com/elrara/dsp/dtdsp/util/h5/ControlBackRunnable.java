/*
 * Decides who handles the back key. It parses {"isControle": boolean} and sends message 2 or 1 to
 * MessageHandler, which sets DspH5Activity.nativeBack; onKeyDown reads that flag.
 */
package com.elrara.dsp.dtdsp.util.h5;

import org.json.JSONException;
import org.json.JSONObject;

class ControlBackRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    final String jsonData;
    ControlBackRunnable(AllJavaScriptInterface jsInterface, String jsonData){
        this.jsInterface = jsInterface;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            json = new JSONObject(jsonData);
            // If isControle is missing or not a boolean, the parse throws and the current back
            // mode stays as it was.
            if (jsInterface._handler != null) {
                if (json.getBoolean("isControle")) {
                    // the page handles the back key
                    jsInterface._handler.sendEmptyMessage(2);
                } else {
                    // the native side handles the back key
                    jsInterface._handler.sendEmptyMessage(1);
                }
            }
        } catch(JSONException e){
            e.printStackTrace();
        }


    }
}
