/*
 * Set as the title bar's back-click listener; it opens the personal center screen using the
 * clicked view's context.
 */
package com.elrara.apps.carcare.care.input;

import android.view.View;

import com.elrara.apps.carcare.personal.personalcenter.PersonalCenterActivity;

class PersonalCenterClickListener implements View.OnClickListener {
    final CarCareInputController controller;

    PersonalCenterClickListener(CarCareInputController owner) {
        this.controller = owner;
    }

    @Override
    public void onClick(View view) {
        PersonalCenterActivity.start(view.getContext());
    }
}
