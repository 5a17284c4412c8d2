/*
 * Fetches the ad configuration, records which ad network to use, and pushes that choice into the
 * banner and native managers. On failure it retries on a timer while the device is online, or
 * waits for a connectivity broadcast while it is offline. retryCount is shared with
 * ConfigCallbackImpl, which sets it to the limit on success so no further timed retries run.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.manager.BannerManager;
import com.elrara.dsp.dtdsp.manager.NativeManager;
import com.elrara.dsp.dtdsp.util.DeviceInfo;
import com.elrara.dsp.dtdsp.util.NetworkUtil;
import com.elrara.dsp.dtdsp.util.http.ApiRequest;

public class AdConfig {

    /**
     * Stays -1 until a config reply names a known channel; the managers ignore any value other
     * than 0 and 1.
     */
    static int adSource = -1; //0: ELRARA, 1: GDT


    public static int getAdSource() {
        return adSource;
    }

    public static void loadConfig(Context context) {
        requestConfig(context, new ConfigCallbackImpl(context));
    }

     static void requestConfig(Context context, ConfigCallback callback) {
        ApiRequest.create("/v1/config")
                .addParam("appid", DspAdConfigCenter.getAppId())
                .addParam("version", DeviceInfo.getVersionName(context))
                .setCallback(new ConfigResponseHandler(context, callback))
                .send();
    }

    static void loadWhenConnected(Context context) {
        if(NetworkUtil.isConnected(context)) {
            scheduleRetry(context);
        } else {
            // Reset so that once the device is back online, the timed retries start again from
            // zero.
            retryCount = 0;
            registerNetworkReceiver(context);
        }
    }

    static int retryCount = 0;
    private static void scheduleRetry(Context context) {
        final int maxRetry = 2;
        if (retryCount < maxRetry) {
            // A retryCount of 0 posts at once, 1 posts after 10 seconds, and from 2 on nothing is
            // posted. new Handler() needs a Looper on the calling thread, and the task runs on
            // that thread.
            new Handler().postDelayed(new ConfigRetryTask(context), retryCount * 10000);
            retryCount++;
        }
    }

    private static void registerNetworkReceiver(Context context) {
        ConnectivityReceiver receiver = new ConnectivityReceiver(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    static void applyAdSource(Context context) {
        BannerManager.getInstance(context, adSource);
        NativeManager.getInstance(context, adSource);
    }
}
