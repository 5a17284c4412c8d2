/*
 * Retry callback that asks for an uncached reload by sending message 3 to the activity's handler.
 */
package com.elrara.libs.h5;

class ReloadCallback implements RetryCallback {
    final H5Activity activity;

    ReloadCallback(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.handler.sendEmptyMessage(3);
    }
}
