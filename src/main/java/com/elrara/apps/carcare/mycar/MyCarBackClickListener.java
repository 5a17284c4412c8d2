/*
 * Closes the car list screen when the title bar's back control is clicked.
 */
package com.elrara.apps.carcare.mycar;

import android.view.View;

class MyCarBackClickListener implements View.OnClickListener {
    final MyCarActivity owner;

    MyCarBackClickListener(MyCarActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
