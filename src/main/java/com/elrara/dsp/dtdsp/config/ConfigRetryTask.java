/*
 * Runnable posted by AdConfig.scheduleRetry that restarts a full config load, including its
 * failure handling.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;

final class ConfigRetryTask implements Runnable {

    final Context context;

    ConfigRetryTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AdConfig.loadConfig(context);
    }
}
