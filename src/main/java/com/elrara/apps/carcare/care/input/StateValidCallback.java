/*
 * Ties the confirm button to the creator's validity: the button is enabled when the state creator
 * reports a valid state and disabled when it reports an invalid one.
 */
package com.elrara.apps.carcare.care.input;

import com.elrara.apps.carcare.care.state.CarCareStateCallback;

class StateValidCallback implements CarCareStateCallback {

    final CarCareInputController controller;

    StateValidCallback(CarCareInputController owner) {
        this.controller = owner;
    }

    @Override
    public void onValid() {
        controller.inputPanel.setConfirmEnabled(true);
    }

    @Override
    public void onInvalid() {
        controller.inputPanel.setConfirmEnabled(false);
    }
}
