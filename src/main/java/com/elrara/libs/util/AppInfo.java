/*
 * Reads the app's channel, version name and version code through AppUtil, giving callers one
 * helper for all three.
 */
package com.elrara.libs.util;

import android.content.Context;

import com.vanchu.libs.common.util.AppUtil;

/**
 * 应用的渠道与版本
 */
public class AppInfo {

    public static String getChannel(Context context) {
        return AppUtil.getChannel(context);
    }

    public static String getVersion(Context context) {
        return AppUtil.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppUtil.getVersionCode(context);
    }
}
