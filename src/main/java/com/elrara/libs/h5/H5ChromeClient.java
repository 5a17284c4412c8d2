/*
 * Drives H5Activity's page state from load progress: at 100% it shows the web view, filling in the
 * title from the page when none was set, or shows the error view if H5WebViewClient flagged an
 * error.
 */
package com.elrara.libs.h5;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.vanchu.libs.common.util.Logger;

class H5ChromeClient extends WebChromeClient {
    final H5Activity activity;

    H5ChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        Logger.trace(H5Activity.TAG, "progress:" + newProgress);

        super.onProgressChanged(webView, newProgress);

        if (newProgress == 100) {
            if (!activity.pageError) {
                Logger.log(H5Activity.TAG, "progress 100, showDataView");
                if (TextUtils.isEmpty(activity.title)) {
                    String receivedTitle = webView.getTitle();
                    // A null title, or one that contains ".com", is ignored, and titleText then
                    // gets the existing empty title.
                    if (receivedTitle != null && !receivedTitle.contains(".com")) {
                        activity.title = receivedTitle;
                    }
                    activity.titleText.setText(activity.title);
                }
                activity.showWebView();
            } else {
                Logger.log(H5Activity.TAG, "progress 100, showError");
                activity.showError();
            }
            // The error flag is reset for the next load, and pageFinished is marked, which stops
            // H5WebViewClient from finishing the activity on later errors.
            activity.pageError = false;
            activity.pageFinished = true;
        }
    }
}
