/*
 * Flips a loading dialog each time the page calls ToggleLoading. The first call creates and shows
 * it; later calls alternate hiding and showing, so calls one, two and three leave it shown,
 * hidden, shown.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.app.ProgressDialog;

import com.elrara.dsp.dtdsp.util.LogUtil;

class ToggleLoadingRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;

    ToggleLoadingRunnable(AllJavaScriptInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        if (jsInterface._progressDialog != null) {
            LogUtil.info(AllJavaScriptInterface.TAG, " ToggleLoading is show:" + jsInterface._progressDialog.isShowing());
            if (jsInterface._progressDialog.isShowing()) {
                jsInterface._progressDialog.cancel();
            } else {
                jsInterface._progressDialog.setMessage("正在加载...");
                jsInterface._progressDialog.show();
            }
        } else {
            LogUtil.info(AllJavaScriptInterface.TAG, " ToggleLoading is null");
            // Not cancelable, so the back key cannot close it and only another toggle hides it. It
            // is stored on the shared interface so later calls find it.
            jsInterface._progressDialog = new ProgressDialog(jsInterface._activity);
            jsInterface._progressDialog.setCancelable(false);
            jsInterface._progressDialog.setMessage("正在加载...");
            jsInterface._progressDialog.show();
        }
    }
}
