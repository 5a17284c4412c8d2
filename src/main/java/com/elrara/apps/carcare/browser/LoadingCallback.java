/*
 * Receives the start, success and error of each page load from PageLoadClient.
 */
package com.elrara.apps.carcare.browser;

public interface LoadingCallback {

    void onLoadStart();
    void onLoadSuccess();
    void onLoadError();
}
