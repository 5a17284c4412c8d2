/*
 * Asks the activity, through handler message 4, to hide its refresh button, and does nothing when
 * there is no handler.
 */
package com.elrara.libs.h5;

class HideRefreshTask implements Runnable {

    final JsBridge bridge;

    HideRefreshTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.handler != null) {
            bridge.handler.sendEmptyMessage(4);
        }
    }
}
