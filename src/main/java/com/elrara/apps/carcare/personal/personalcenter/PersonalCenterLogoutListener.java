/*
 * Logs the user out once the confirm dialog is accepted and returns the screen to its logged-out
 * look; cancelling changes nothing.
 */
package com.elrara.apps.carcare.personal.personalcenter;

import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.dialog.ConfirmDialogListener;

class PersonalCenterLogoutListener implements ConfirmDialogListener {
    final PersonalCenterActivity owner;

    PersonalCenterLogoutListener(PersonalCenterActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        owner.loginManager.logout();
        // These two lines match the logged-out branches of updateLogoutButton and updateUsername.
        owner.logoutButton.setVisibility(View.GONE);
        owner.usernameView.setText(owner.getResources().getString(R.string.label_not_logined));
    }
}
