package com.elrara.dsp.dtdsp.util.h5;

import android.webkit.WebView;

class CallJsRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    final WebView webView;
    final int requestCode;
    final String jsonCall;
    CallJsRunnable(AllJavaScriptInterface ajsi, WebView wv_inner, int js_function_id_inner, String paramsReturn_inner){
        jsInterface = ajsi;
        webView = wv_inner;
        requestCode = js_function_id_inner;
        jsonCall = paramsReturn_inner;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:NativeBridge.returnFromNative(" + requestCode + "," + jsonCall + ")");
    }
}
