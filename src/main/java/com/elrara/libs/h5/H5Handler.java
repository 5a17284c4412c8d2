/*
 * Main-thread handler through which the bridge and the controls change H5Activity state by message
 * code: 0 marks the web view ready, 1 and 2 decide whether back closes the activity, 3 reloads
 * without cache, and 4 hides the refresh button.
 */
package com.elrara.libs.h5;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;

class H5Handler extends Handler {

    final H5Activity activity;

    H5Handler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.webViewReady = true;
                break;

            case 1:
                // back button closes the activity
                activity.allowNativeBack = true;
                break;

            case 2:
                // back button is passed to the page
                activity.allowNativeBack = false;
                break;
            case 3:
                // 刷新
                H5Activity.pruneCache(activity, 0);
                if (activity.webView != null) {
                    activity.webHelper.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    activity.showLoading();
                    activity.webView.reload();
                }

                break;

            case 4:
                // The refresh button may not exist, so it is checked before it is hidden.
                if (activity.refreshButton != null) {
                    activity.refreshButton.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }
}
