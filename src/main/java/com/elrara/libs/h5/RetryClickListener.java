/*
 * Retry button listener: it forwards the click to the loading view's errorCallback and does
 * nothing if none is set.
 */
package com.elrara.libs.h5;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    
    final H5LoadingView loadingView;
    
    RetryClickListener(H5LoadingView loadingView) {
        this.loadingView = loadingView;
    }
    
    @Override
    public void onClick(View view) {
        if (loadingView.errorCallback != null) {
            loadingView.errorCallback.onRetry();
        }
    }
}
