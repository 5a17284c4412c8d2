/*
 * Drives the progress bar from the WebView's load progress. When a load completes without error,
 * it updates the title and makes the WebView visible.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elrara.dsp.dtdsp.util.LogUtil;

class ProgressWebChromeClient extends WebChromeClient {
    final DspH5Activity activity;

    ProgressWebChromeClient(DspH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtil.debug(DspH5Activity.logTag, "progress:" + newProgress);
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(View.VISIBLE);
        // 100 marks the end of a load. The bar is hidden, and hasLoadError is reset afterwards so
        // the next load starts clean.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.INVISIBLE);
            if (!activity.hasLoadError) {
                LogUtil.info(DspH5Activity.logTag, "progress 100, showDataView");
                String title = view.getTitle();
                // The page title replaces pageTitle unless it is null or contains ".com". For
                // example, "Help" is adopted, while "abc.com/x" keeps the previous title.
                DspH5Activity.pageTitle = title == null || title.contains(".com") ? DspH5Activity.pageTitle : title;
                activity.titleText.setText(DspH5Activity.pageTitle);
                activity.showWebView();
            } else {
                LogUtil.info(DspH5Activity.logTag, "progress 100, showError");
            }
            activity.hasLoadError = false;
        }
    }

}
