/*
 * Runnable that returns a result to the page by evaluating
 * NativeBridge.returnFromNative(callbackId, data) in the web view; JsBridge.callJsFunction posts
 * it to the UI thread.
 */
package com.elrara.libs.h5;

import android.webkit.WebView;

class CallJsTask implements Runnable{

    final JsBridge bridge;
    final int callbackId;
    final String data;
    final WebView webView;

    CallJsTask(JsBridge bridge, WebView webView, int callbackId, String data) {

        this.bridge = bridge;
        this.webView = webView;
        this.callbackId = callbackId;
        this.data = data;
    }

    @Override
    public void run() {
        // data is spliced in as raw script, so it must already be a JS literal, such as mapToJson
        // output or null.
        webView.loadUrl("javascript:NativeBridge.returnFromNative(" + callbackId + "," + data + ")");
    }
}
