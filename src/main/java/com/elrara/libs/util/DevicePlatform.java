/*
 * Singleton that answers whether the device uses the MiPush platform, which is exactly when
 * RomChecker reports MIUI.
 */
package com.elrara.libs.util;

import android.content.Context;

import com.elrara.libs.rom.RomChecker;

/**
 * MIUI设备使用小米推送，其他设备使用信鸽推送
 */
public class DevicePlatform {

    private static final DevicePlatform instance = new DevicePlatform();

    public static DevicePlatform getInstance() {
        return instance;
    }

    public boolean isMiPushPlatform(Context context) {
        return RomChecker.getInstance().isMiui(context);
    }
}
