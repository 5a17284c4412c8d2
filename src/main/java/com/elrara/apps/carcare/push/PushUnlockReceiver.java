/*
 * Shows a local jump-type notification when the device is unlocked and PushActivateUtil reports
 * that activation is due. The notification's title and text come from app resources and go out
 * through PushNotifier. Because shouldActivate renews the stored time when it returns true, later
 * unlocks do not repeat the notification.
 */
package com.elrara.apps.carcare.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrara.apps.carcare.R;
import com.elrara.libs.push.PushMessage;
import com.elrara.libs.push.PushMessageType;
import com.elrara.libs.push.PushNotifier;

public class PushUnlockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action is tested first, so preferences are only read and written on unlock
        // broadcasts.
        if (Intent.ACTION_USER_PRESENT.equals(action) && PushActivateUtil.shouldActivate(context)) {
            sendUnlockPush(context);
        }
    }

    private void sendUnlockPush(Context context) {
        PushMessage message = new PushMessage();
        message.setType(PushMessageType.JUMP);

        String text = context.getString(R.string.activate_unlock_text);
        message.setTitle(context.getString(R.string.app_name));
        message.setText(text);
        message.setTicker(text);
        message.setLink("");

        PushNotifier.showAsJump(context, message);
    }
}
