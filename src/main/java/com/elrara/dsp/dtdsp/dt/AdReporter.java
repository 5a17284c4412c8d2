/*
 * Sends a show or click event for one ad to the report endpoint, tagged with app, OS, device and
 * view-type details.
 */
package com.elrara.dsp.dtdsp.dt;

import android.content.Context;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.util.DeviceInfo;
import com.elrara.dsp.dtdsp.util.LogUtil;
import com.elrara.dsp.dtdsp.util.http.ApiRequest;

class AdReporter {
    static void report(Context context, String id, int viewType, String action) {
        LogUtil.log("report", "advertId=" + id + ",viewType=" + viewType + ",action=" + action);
        // No callback is set, so the reply is not handled here; the view type is sent as its
        // decimal string.
        ApiRequest.create("/v1/report")
                .addParam("appid", DspAdConfigCenter.getAppId())
                .addParam("version", DeviceInfo.getVersionName(context))
                .addParam("platform", "android")
                .addParam("os_ver", DeviceInfo.getOsVersion())
                .addParam("type", String.valueOf(viewType))
                .addParam("device_id", DeviceInfo.getDeviceId(context))
                .addParam("action", action)
                .addParam("id", id)
                .send();
    }
}
