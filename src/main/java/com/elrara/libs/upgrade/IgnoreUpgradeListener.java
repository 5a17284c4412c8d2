/*
 * Closes the optional-upgrade dialog without downloading, leaving UpgradeDialog's static fields
 * set until the next show or dismiss.
 */
package com.elrara.libs.upgrade;

import android.view.View;

import com.vanchu.libs.common.util.LogUtil;

final class IgnoreUpgradeListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        LogUtil.d(UpgradeDialog.TAG, "optional to upgrade, choose to ignore");
        UpgradeDialog.dialog.dismiss();
    }

}
