/*
 * Starts the XG push SDK with debug output on, passes the device id to registerPush, enables
 * XGPro, and logs whatever token the config holds at that moment.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.tencent.android.tpush.XGPro;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.vanchu.libs.common.util.DeviceUtil;
import com.vanchu.libs.common.util.Logger;

/*
 信鸽推送SDK管理类，负责信鸽平台SDK的初始化
 */
public class XgPushInitializer {
    public static void init(Context context) {
    	Logger.debug("XgPushSdk", "XgPushSdk.init()");
    	
        XGPushConfig.enableDebug(context, true);
        XGPushManager.registerPush(context, DeviceUtil.getDeviceId(context));
        XGPro.enableXGPro(context.getApplicationContext(), true);
        
        Logger.error("XgPushSdk", "XG Push token = " + XGPushConfig.getToken(context));
    }
}
