// Stand-in for the maker's library (com.vanchu.libs.common.util.DeviceInfo): device id, screen width and density.
package com.vanchu.libs.common.util;

import android.content.Context;

public class DeviceInfo extends DeviceUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
