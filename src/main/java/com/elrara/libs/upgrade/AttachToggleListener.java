/*
 * Flips the dialog's attach checkbox, so tapping anywhere in the attach row toggles it.
 */
package com.elrara.libs.upgrade;

import android.view.View;

final class AttachToggleListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        UpgradeDialog.attachCheckBox.setChecked(!UpgradeDialog.attachCheckBox.isChecked());
    }

}
