/*
 * Closes the activity on a click without setting a result.
 */
package com.elrara.apps.carcare.care.item;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final SelectCareItemsActivity activity;

    CloseClickListener(SelectCareItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
