/*
 * Web view client bound by WebViewConfigurator; resource loads go straight to the default
 * WebViewClient behavior.
 */
package com.elrara.libs.h5;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ConfigWebViewClient extends WebViewClient {
    final WebViewConfigurator helper;
    
    ConfigWebViewClient(WebViewConfigurator helper) {
        this.helper = helper;
    }
    
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
}
