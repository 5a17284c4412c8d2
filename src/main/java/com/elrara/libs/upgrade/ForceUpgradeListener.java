/*
 * Closes the forced-upgrade dialog window and starts downloads. startDownloads still reads
 * UpgradeDialog's static state, which this dismiss leaves intact.
 */
package com.elrara.libs.upgrade;

import android.view.View;

import com.vanchu.libs.common.util.LogUtil;

final class ForceUpgradeListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        LogUtil.d(UpgradeDialog.TAG, "force to upgrade");
        UpgradeDialog.dialog.dismiss();
        UpgradeDialog.startDownloads();
    }

}
