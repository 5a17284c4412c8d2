/*
 * Forwards each download the web view starts to DefaultWebView.downloadFile, passing only the URL
 * and dropping the user agent, disposition, MIME type and length.
 */
package com.elrara.apps.carcare.browser;

import android.webkit.DownloadListener;

class WebViewDownloadListener implements DownloadListener {

    WebViewDownloadListener( DefaultWebView webView ) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength ) {
        webView.downloadFile( url );
    }

    final DefaultWebView webView;
}
