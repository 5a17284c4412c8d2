/*
 * Receives an upgrade config result for an activity. Failures are ignored; on success, if the
 * activity is still alive, the prompt is run at once or deferred through UpgradeGate.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

final class ActivityUpgradeCallback implements UpgradeListener {
    
    final Activity activity;
    
    ActivityUpgradeCallback(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(UpgradeInfo info) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        
        UpgradeGate.runOrDefer(new UpgradeRunnable(this, info));
    }
}
