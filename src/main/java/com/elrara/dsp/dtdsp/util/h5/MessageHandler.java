/*
 * Carries out on the main thread the commands that bridge runnables and the refresh button send to
 * DspH5Activity as message codes.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;

class MessageHandler extends Handler {
    final DspH5Activity activity;
    MessageHandler(DspH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than 1 to 4 match no case and are ignored.
        switch (msg.what) {
        case 1: // native back handling
            activity.nativeBack = true;
            break;
        case 2: // back handled by the page
            activity.nativeBack = false;
            break;
        case 3: // clear the cache and reload
            // Zero days puts the cutoff at now, so every cache file that can be deleted goes
            // before the reload, which then bypasses the cache.
            activity.pruneCache(activity, 0);
            if (activity.webView != null) {
                activity.pageLoader.setCacheMode(WebSettings.LOAD_NO_CACHE);
                activity.webView.reload();
            }
            break;

        case 4: // hide the refresh button
            if (activity.refreshButton != null) {
                activity.refreshButton.setVisibility(View.GONE);
            }
            break;
        }
    }
}
