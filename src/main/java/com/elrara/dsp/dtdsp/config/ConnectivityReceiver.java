/*
 * Listens for connectivity changes. Each time the device reports a connection, it requests the
 * config again with a callback that unregisters this receiver on success.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrara.dsp.dtdsp.util.NetworkUtil;

class ConnectivityReceiver extends BroadcastReceiver {

    final Context appContext;

    public ConnectivityReceiver(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
            if (NetworkUtil.isConnected(context)) {
                AdConfig.requestConfig(context, new ReceiverUnregisterCallback(this));
            }
    }
}
