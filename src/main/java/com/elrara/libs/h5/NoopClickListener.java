/*
 * Click listener with an empty onClick that keeps the H5LoadingView it was created for.
 */
package com.elrara.libs.h5;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    
    final H5LoadingView loadingView;
    
    NoopClickListener(H5LoadingView loadingView) {
        this.loadingView = loadingView;
    }
    
    @Override
    public void onClick(View view) {
    }
}
