/*
 * Opens the main screen, using the tapped view's context, when the empty state's secondary text is
 * clicked.
 */
package com.elrara.apps.carcare.mycar;

import android.view.View;

import com.elrara.apps.carcare.MainActivity;

class MyCarAddClickListener implements View.OnClickListener {
    final MyCarActivity owner;

    MyCarAddClickListener(MyCarActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainActivity.start(v.getContext());
    }
}
