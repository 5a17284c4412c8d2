/*
 * Receives the month picked for production time, stores it on the state creator first, then shows
 * it formatted in the panel's production-time row, passing the view for its resources.
 */
package com.elrara.apps.carcare.care.input;

import android.view.View;

import com.elrara.apps.carcare.care.datepicker.DateSelectListener;

class ProduceTimeCallback implements DateSelectListener {

    final CarCareInputActions owner;
    final View view;

    ProduceTimeCallback(CarCareInputActions ownerAction, View view) {
        this.owner = ownerAction;
        this.view = view;
    }

    @Override
    public void onDateSelected(long timestamp) {

        owner.controller.stateCreator.setProduceTime(timestamp);

        owner.controller.showProduceTime(timestamp, view);
    }
}
