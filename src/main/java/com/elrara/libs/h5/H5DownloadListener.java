/*
 * Forwards each download the web view starts to H5Activity.downloadFile with only the URL; user
 * agent, MIME type and size are ignored.
 */
package com.elrara.libs.h5;

import android.webkit.DownloadListener;

class H5DownloadListener implements DownloadListener {
    final H5Activity activity;

    H5DownloadListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        activity.downloadFile(url);

    }
}
