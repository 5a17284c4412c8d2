/*
 * Registers with MiPush using the MI_APP_ID and MI_APP_KEY manifest meta-data, but only in the
 * app's main process, and silences the SDK's logging in every process.
 */
package com.elrara.libs.push;

import android.app.ActivityManager;
import android.content.Context;

import com.vanchu.libs.common.util.AppUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 小米推送SDK管理类，负责小米平台SDK的初始化和日志接口注册
 */
public class MiPushInitializer {

    private static final String TAG = MiPushInitializer.class.getSimpleName();

    /**
     * Missing meta-data yields an empty string instead of null; any other value is converted with
     * String.valueOf.
     */
    public static String getMetaData(Context context, String name){
        Object metaData = AppUtil.getMetaData(context, name);
        return metaData == null ? "" : String.valueOf(metaData);
    }

    /**
     * 初始化MI推送
     * @param context
     */
    public static void initMiPush(Context context) {
        if (isMainProcess(context)) {
            MiPushClient.registerPush(context, getMetaData(context, "MI_APP_ID"), getMetaData(context, "MI_APP_KEY"));
        }

        // 设置空实现的日志接口，屏蔽小米SDK的日志输出
        com.xiaomi.mipush.sdk.Logger.setLogger(context, new NoOpMiPushLogger());
    }

    /**
     * The main process is the one whose name equals the package name; the loop looks for the entry
     * with the current pid and that name, and returns false when none matches.
     */
    private static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        final int myPid = android.os.Process.myPid();
        boolean isMainProcess = false;
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                isMainProcess = true;
                break;
            }
        }
        return isMainProcess;
    }
}
