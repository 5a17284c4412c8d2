/*
 * Back-button handler that finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.elrara.apps.carcare.carbrand;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CarBrandListActivity activity;

    FinishClickListener(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
