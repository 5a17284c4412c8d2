/*
 * Chrome client that H5WebController installs on its WebView; it keeps its controller and leaves
 * progress updates to default handling.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class H5ChromeClient extends WebChromeClient {

    final H5WebController owner;

    H5ChromeClient(H5WebController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
