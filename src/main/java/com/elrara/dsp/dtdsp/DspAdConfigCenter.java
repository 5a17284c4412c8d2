/*
 * Holds the ad module's global settings in static fields, read back through getters. setupDt
 * stores the module's own app id and key, and setupGdt stores the GDT ids. init sets logging and
 * server test mode, then sets up the HTTP client and loads the ad config, but only when an app id
 * is present. The constants give each ad view kind its data type number.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.dsp.dtdsp.config.AdConfig;
import com.elrara.dsp.dtdsp.config.ServerEnvironment;
import com.elrara.dsp.dtdsp.util.LogUtil;
import com.elrara.dsp.dtdsp.util.http.ApiRequest;

public class DspAdConfigCenter{


    private static String appId;
    private static String appKey;

    private static String gdtAppId;
    private static String gdtNativeAdvertId;
    private static String gdtBannerId;

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getGdtAppId() {
        return gdtAppId;
    }

    public static String getGdtBannerId() {
        return gdtBannerId;
    }

    public static String getGdtNativeAdvertId() {
        return gdtNativeAdvertId;
    }


    public static void init(Context context,boolean testMode,boolean logDebug){
        LogUtil.setDebugMode(logDebug);

        ServerEnvironment.setTestMode(testMode);

        // A null or empty app id ends init after logging and test mode are set, so neither the
        // HTTP client nor the config is loaded.
        if(TextUtils.isEmpty(DspAdConfigCenter.appId)){
            LogUtil.warn(DspAdConfigCenter.class.getSimpleName(),"_appId null,please setup first");
            return;
        }

        ApiRequest.initClient(context);
        AdConfig.loadConfig(context);
    }

    public static void setupDt(String _appId,String _appKey){
        appId = _appId;
        appKey = _appKey;
    }

    public static void setupGdt(String _gdtAppId,String nativeAdvertId,String bannerId){
        gdtAppId = _gdtAppId;
        gdtNativeAdvertId = nativeAdvertId;
        gdtBannerId = bannerId;
    }



    // 数据类型定义, 类型数组
    // 流式广告
    public static final int AD_DATA_TYPE_STREAM = 0;
    // ICON描述广告
    public static final int AD_DATA_TYPE_ICON_DESC = 1;
    // Banner广告
    public static final int AD_DATA_TYPE_BANNER = 2;
    // 消息流广告
    public static final int AD_DATA_TYPE_MESSAGE = 3;

    /**
     * Lists each data type constant in ascending order, from 0 to 3.
     */
    public static final int[] DATA_TYPE_ARRAY = new int[]{AD_DATA_TYPE_STREAM, AD_DATA_TYPE_ICON_DESC, AD_DATA_TYPE_BANNER, AD_DATA_TYPE_MESSAGE};

}
