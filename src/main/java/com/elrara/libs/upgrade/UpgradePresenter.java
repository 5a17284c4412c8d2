/*
 * Decides whether to prompt for an upgrade. The update type is read once at construction, and
 * start shows UpgradeDialog for every type except 2.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

public class UpgradePresenter {
    private Activity activity;
    private UpgradeInfo info;
    private int updateType;

    public UpgradePresenter(Activity activity, UpgradeInfo info) {
        this.activity = activity;
        this.info   = info;
        this.updateType     = this.info.getUpdateType();
    }

    public void start() {
        // 类型2不弹升级框
        if (2 !=  updateType) {
            showUpgradeDialog();
        }
    }

    private void showUpgradeDialog() {
        UpgradeDialog.show(activity, info);
    }
}
