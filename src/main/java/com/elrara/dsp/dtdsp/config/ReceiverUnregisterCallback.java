/*
 * Stops the connectivity listener once a config request it triggered succeeds. Failure keeps the
 * listener registered, so the next connection change tries again.
 */
package com.elrara.dsp.dtdsp.config;

import com.elrara.dsp.dtdsp.util.LogUtil;

class ReceiverUnregisterCallback implements ConfigCallback {
    final ConnectivityReceiver receiver;

    ReceiverUnregisterCallback(ConnectivityReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess() {
        LogUtil.log("DspAdConfigCenter", "onSucc, unregisterReceiver");
        try {
            // appContext is used because registration was on the application context.
            // unregisterReceiver throws IllegalArgumentException if the receiver is no longer
            // registered.
            receiver.appContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
    }
}
