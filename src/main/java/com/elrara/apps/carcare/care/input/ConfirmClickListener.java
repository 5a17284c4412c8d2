/*
 * Forwards clicks on the confirm button to the controller's onConfirm, which validates the dates
 * and saves the state.
 */
package com.elrara.apps.carcare.care.input;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CarCareInputController controller;

    ConfirmClickListener(CarCareInputController owner) {
        this.controller = owner;
    }

    @Override
    public void onClick(View view) {
        controller.onConfirm(view);
    }
}
