/*
 * Receives MiPush SDK callbacks and routes them into MiPushHelper. A clicked notification opens
 * its link, a pass-through message enters the filter, de-duplicate and notify path, and a
 * successful registration starts the alias and topic sync. The arrival of SDK-shown notifications
 * is only logged, and command results are ignored.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.vanchu.libs.common.util.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * 小米推送回调处理器
 */
public class MiPushReceiver extends PushMessageReceiver {

    private static final String TAG = MiPushReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger.debug(TAG, "onNotificationMessageArrived msg :" + message.getContent()
                + ",extra:" + message.getExtra());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // A null context or message is logged and dropped, so the helper never receives null
        // input.
        if(context == null || message == null) {
            Logger.debug(TAG, "onNotificationMessageClicked but context:" + context + ",message:" + message);
            return;
        }

        String msgContent = message.getContent();
        Logger.debug(TAG, "onNotificationMessageClicked msg :" + msgContent);
        MiPushHelper.openNotification(context, msgContent);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger.debug(TAG, "onReceivePassThroughMessage");
        if(context == null || message == null) {
            Logger.debug(TAG, "onReceivePassThroughMessage but context:" + context + ",message:" + message);
            return;
        }

        String msgContent = message.getContent();
        Logger.debug(TAG, "recieve msg content:" + msgContent);
        MiPushHelper.dispatchMessage(context, msgContent);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Logger.debug(TAG, "onReceiveRegisterResult");
        // Only a register command with result code 0 counts as success; on failure no sync runs
        // until a later registration succeeds.
        if("register".equals(message.getCommand())) {
            if(message.getResultCode() == 0L) {
                MiPushHelper.onRegistered(context);
            }
        }
    }
}
