// Stand-in for the Xiaomi MiPush SDK (PushMessageReceiver): a RECEIVE_MESSAGE broadcast with the extra "content" is
// handed to onNotificationMessageClicked when "clicked" is true, else to onReceivePassThroughMessage;
// MESSAGE_ARRIVED goes to onNotificationMessageArrived; a RECEIVE_MESSAGE with the extra "command" (as registerPush sends)
// goes to onReceiveRegisterResult as that command with result code 0.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("content"));
        if (intent.hasExtra("command")) {
            onReceiveRegisterResult(context, new MiPushCommandMessage(intent.getStringExtra("command"), 0L));
        } else if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(intent.getAction())) {
            if (intent.getBooleanExtra("clicked", false)) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
