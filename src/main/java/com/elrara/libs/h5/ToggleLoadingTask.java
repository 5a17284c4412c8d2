/*
 * Flips the bridge's loading dialog: it hides the dialog when shown and shows it otherwise,
 * creating a non-cancelable ProgressDialog on first use.
 */
package com.elrara.libs.h5;

import android.app.ProgressDialog;

import com.vanchu.libs.common.util.Logger;

class ToggleLoadingTask implements Runnable {

    final JsBridge bridge;

    ToggleLoadingTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (null != bridge.loadingDialog) {
            Logger.log(JsBridge.TAG, " ToggleLoading is show:" + bridge.loadingDialog.isShowing());
            if (bridge.loadingDialog.isShowing()) {
                // cancel hides the dialog, but the instance is kept for the next toggle.
                bridge.loadingDialog.cancel();
            } else {
                bridge.loadingDialog.setMessage("正在加载...");
                bridge.loadingDialog.show();
            }
        } else {
            Logger.log(JsBridge.TAG, " ToggleLoading is null");
            bridge.loadingDialog = new ProgressDialog(bridge.activity);
            // The back key cannot dismiss it, so another ToggleLoading call is the way to hide it.
            bridge.loadingDialog.setCancelable(false);
            bridge.loadingDialog.setMessage("正在加载...");
            bridge.loadingDialog.show();
        }

    }
}
