/*
 * Follow-up for requests started by loadConfig: success pins retryCount at its limit of 2, and
 * failure hands off to the connection-aware retry logic.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;

final class ConfigCallbackImpl implements ConfigCallback {
    final Context context;

    ConfigCallbackImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {
        AdConfig.retryCount = 2;
    }

    @Override
    public void onFailure() {
        AdConfig.loadWhenConnected(context);
    }

}
