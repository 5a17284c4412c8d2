/*
 * Static logging switch: debug, info and warn output reaches Logcat only after setDebugMode(true),
 * while logError always writes.
 */
package com.elrara.dsp.dtdsp.util;

import android.util.Log;

/**
 * 日志：调试模式下输出，错误总是输出
 */
public class LogUtil {

    /**
     * Shared by the whole process and false at start, so only errors are logged until it is
     * switched on.
     */
    private static boolean debugMode = false;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void log(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        // Same as log, written at debug level.
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (debugMode) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (debugMode) {
            Log.w(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
