/*
 * Stores the checked items as the activity result and then finishes. The result must be set before
 * finish so that it reaches the caller.
 */
package com.elrara.apps.carcare.care.item;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final SelectCareItemsActivity activity;
    final CareItemSelector selector;

    ConfirmClickListener(SelectCareItemsActivity activity, CareItemSelector selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        activity.returnResult(selector);
        activity.finish();
    }
}
