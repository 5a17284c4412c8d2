/*
 * Closes the login screen when the title bar back control is clicked, without setting a result.
 */
package com.elrara.apps.carcare.personal.login;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
    final LoginActivity owner;

    LoginCloseListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
