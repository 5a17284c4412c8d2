/*
 * Stores the activity class that push clicks open and the notification small icon, then starts
 * MiPush, and also XG push when the device is not a MiPush platform.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.elrara.libs.util.DevicePlatform;

public class PushJumpConfig {

    public static void setup(Context context, Class<? extends PushJumpHandleActivity> jumpActivityClass,
    						int notifyIconRes) {
    	PushJumpConfig.jumpActivityClass = jumpActivityClass;
    	PushJumpConfig.smallIconRes = notifyIconRes;
    	
    	MiPushInitializer.initMiPush(context);

        if (!DevicePlatform.getInstance().isMiPushPlatform(context)) {
            XgPushInitializer.init(context);
        }
    }

    /**
     * Null until setup runs, and PushJumpService drops clicks while it is null; smallIconRes stays
     * 0 until then.
     */
    static Class<? extends PushJumpHandleActivity> jumpActivityClass;

    static int smallIconRes;
}
