/*
 * View client that H5WebController installs; it keeps its controller and leaves resource-load
 * events to default handling.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {

    final H5WebController owner;

    H5WebViewClient(H5WebController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
}
