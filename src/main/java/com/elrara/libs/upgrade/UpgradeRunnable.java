/*
 * Deferred work for UpgradeGate: when run, it builds an UpgradePresenter from the callback's
 * activity and the info, then starts it.
 */
package com.elrara.libs.upgrade;

class UpgradeRunnable implements Runnable {
    final ActivityUpgradeCallback callback;
    final UpgradeInfo info;
    
    UpgradeRunnable(ActivityUpgradeCallback callback, UpgradeInfo info) {
        this.callback = callback;
        this.info = info;
    }
    
    @Override
    public void run() {
        UpgradePresenter presenter = new UpgradePresenter(callback.activity, info);
        presenter.start();
    }
}
