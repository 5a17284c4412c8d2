/*
 * Closes the bridge's activity; the page triggers it by calling GoBack.
 */
package com.elrara.libs.h5;

class FinishTask implements Runnable {

    final JsBridge bridge;

    FinishTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.finish();
    }
}
