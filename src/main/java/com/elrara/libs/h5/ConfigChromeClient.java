/*
 * Chrome client bound by WebViewConfigurator; it holds the configurator and leaves progress
 * handling to the default WebChromeClient.
 */
package com.elrara.libs.h5;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ConfigChromeClient extends WebChromeClient {
    
    final WebViewConfigurator helper;
    
    ConfigChromeClient(WebViewConfigurator helper) {
        this.helper = helper;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
    
}
