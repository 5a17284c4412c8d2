/*
 * Singleton that treats the device as MIUI when the system property ro.miui.ui.version.name is
 * non-empty.
 */
package com.elrara.libs.rom;

import android.content.Context;
import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * 判断是否为小米MIUI系统
 */
public class RomChecker {

    private static final RomChecker instance = new RomChecker();

    public static RomChecker getInstance() {
        return instance;
    }

    public boolean isMiui(Context context) {
        // The context is not used; an unset property reads as empty and gives false.
        return !TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name"));
    }
}
