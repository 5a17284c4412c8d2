/*
 * Sends activity reports to the server's active.json endpoint through ApiRequest: one for an app
 * open and one for a not-opened report. Both send the same device, channel and version fields and
 * differ only in isOpenApp and isFirst. The outcome goes to the given Callback.
 */
package com.elrara.libs.statistics;

import android.content.Context;

import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.http.Callback;
import com.elrara.libs.http.ApiRequest;
import com.vanchu.libs.common.util.AppInfo;
import com.vanchu.libs.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class ActiveReporter {
    /**
     * Read from ServerConfig.hostUrl once, when the class is initialised.
     */
    private static final String REPORT_URL = ServerConfig.hostUrl + "/mobi/v1/report/active.json";

    public static void reportOpenApp(Context context, String isFirst, String appId, String deviceType, Callback callback) {
        ApiRequest request = ApiRequest.create(REPORT_URL, callback);
        Map<String, String> params = new HashMap<String, String>();
        // isFirst is passed through as given; AppStatistics sends "1" or "0".
        params.put("isFirst", isFirst);
        params.put("isOpenApp", "1");
        params.put("appId", appId); // 应用的代号
        params.put("deviceType", deviceType);
        params.put("deviceId", DeviceInfo.getDeviceId(context)); // 设备识别码
        params.put("channel", AppInfo.getChannel(context));// 渠道代码
        params.put("version", AppInfo.getVersionName(context)); // 应用版本
        request.addParams(params);
        request.execute();
    }

    public static void reportNotOpenApp(Context context, String appId, String deviceType, Callback callback) {
        ApiRequest request = ApiRequest.create(REPORT_URL, callback);
        Map<String, String> params = new HashMap<String, String>();
        params.put("isOpenApp", "0"); // 0=没有打卡应用,1=打开应用
        // A not-opened report is always sent as not being the first open.
        params.put("isFirst", "0"); // 1=第一次打开,0=非第一次
        params.put("appId", appId); // 应用的代号
        params.put("deviceType", deviceType);
        params.put("deviceId", DeviceInfo.getDeviceId(context)); // 设备识别码
        params.put("channel", AppInfo.getChannel(context));// 渠道代码
        params.put("version", AppInfo.getVersionName(context)); // 应用版本
        request.addParams(params);
        request.execute();
    }
}
