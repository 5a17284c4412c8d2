/*
 * Runs on the UI thread and delivers a reply to the page by loading a javascript: URL that calls
 * NativeBridge.returnFromNative(requestCode, jsonCall).
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.webkit.WebView;

class CallJsRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    final WebView webView;
    final int requestCode;
    final String jsonCall;
    CallJsRunnable(AllJavaScriptInterface jsInterface, WebView webView, int requestCode, String jsonCall){
        this.jsInterface = jsInterface;
        this.webView = webView;
        this.requestCode = requestCode;
        this.jsonCall = jsonCall;
    }

    @Override
    public void run() {
        // jsonCall is spliced in as raw script, so it must already be a JS literal such as
        // {"index":"2"} or null.
        webView.loadUrl("javascript:NativeBridge.returnFromNative(" + requestCode + "," + jsonCall + ")");
    }
}
