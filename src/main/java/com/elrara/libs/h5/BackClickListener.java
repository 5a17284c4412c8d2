/*
 * Handles the back control by closing the activity or forwarding the back press to the page's
 * App.TriggerBack().
 */
package com.elrara.libs.h5;

import android.view.View;

import com.vanchu.libs.common.util.NetUtil;

class BackClickListener implements View.OnClickListener {
    final H5Activity activity;

    BackClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When the device is offline and the web view is hidden, no page can take the back event,
        // so the activity just closes.
        if (!NetUtil.isConnected(activity) && activity.webView.getVisibility() == View.GONE) {
            activity.finish();
            return;
        }
        // allowNativeBack is set by H5Handler messages 1 and 2, which come from the page's
        // ControleBack call.
        if (!activity.allowNativeBack) {
            activity.webView.loadUrl("javascript:App.TriggerBack()");
        } else {
            activity.finish();
        }
    }
    
}
