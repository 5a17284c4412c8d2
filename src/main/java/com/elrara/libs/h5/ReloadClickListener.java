/*
 * Reload button listener; message 3 makes H5Handler reload the page with caching off and the
 * loading view shown.
 */
package com.elrara.libs.h5;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final H5Activity activity;

    ReloadClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handler.sendEmptyMessage(3);
    }
}
