/*
 * Lets callers hold back the upgrade prompt. checkUpgrade starts the config request, and when a
 * result arrives runOrDefer runs it at once or, while blocked, stores it. Only the latest deferred
 * task is kept; unblock runs it and then clears it.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

public class UpgradeGate {
    private static boolean blocked = false;
    private static Runnable pendingTask;
    
    public static void checkUpgrade(Activity activity, String appId, String deviceType) {
        UpgradeConfigLoader.requestConfig(activity, appId, deviceType, new ActivityUpgradeCallback(activity));
    }
    
    static void runOrDefer(Runnable runnable) {
        if (!blocked) {
            runnable.run();
        } else {
            pendingTask = runnable;
        }
    }

    public static void block() {
        blocked  = true;
    }
    
    public static void unblock() {
        blocked = false;
        if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;
        }
    }
}
