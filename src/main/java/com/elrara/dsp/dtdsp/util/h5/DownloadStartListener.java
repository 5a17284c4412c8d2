/*
 * Handles downloads that the WebView itself triggers by handing the URL to
 * DspH5Activity.openInBrowser, which skips empty URLs.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {
    final DspH5Activity activity;
    DownloadStartListener(DspH5Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.openInBrowser(url);
    }
}
