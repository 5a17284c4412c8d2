/*
 * Maps page-load events to HelpActivity's loading view: show loading on start, hide on success,
 * show the error state on failure.
 */
package com.elrara.apps.carcare.browser;

class HelpLoadingCallback implements LoadingCallback {

    final HelpActivity helpActivity;

    HelpLoadingCallback( HelpActivity activity ) {
        helpActivity = activity;
    }

    @Override
    public void onLoadStart() {
        helpActivity.loadingView.showLoading();
    }

    @Override
    public void onLoadSuccess() {
        helpActivity.loadingView.hide();
    }

    @Override
    public void onLoadError() {
        helpActivity.loadingView.showError();
    }
}
