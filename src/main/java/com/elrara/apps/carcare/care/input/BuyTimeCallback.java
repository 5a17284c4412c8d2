/*
 * Receives the month picked in the buy-time date picker, records it on the controller's state
 * creator, then shows it formatted in the panel's buy-time row.
 */
package com.elrara.apps.carcare.care.input;

import android.view.View;

import com.elrara.apps.carcare.care.datepicker.DateSelectListener;

class BuyTimeCallback implements DateSelectListener {

    final CarCareInputActions owner;
    final View view;

    BuyTimeCallback(CarCareInputActions ownerAction, View view) {
        this.owner = ownerAction;
        this.view = view;
    }

    @Override
    public void onDateSelected(long timestamp) {

        owner.controller.stateCreator.setBuyTime(timestamp);
        owner.controller.showBuyTime(timestamp, view);
    }
}
