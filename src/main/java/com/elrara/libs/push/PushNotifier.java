/*
 * Shows a PushMessage as a status-bar notification; tapping it starts PushJumpService with the
 * message type and link. Sound and vibration are rate-limited by a timestamp kept in
 * SharedPreferences, and each notification and its PendingIntent get an id taken from the current
 * time. getJumpIntent exposes the same intent for clicks that are handled elsewhere.
 */
package com.elrara.libs.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.elrara.libs.R;
import com.vanchu.libs.common.util.Logger;

/**
 * 把推送消息显示到通知栏
 * */
public class PushNotifier {
    
	private static final String TAG = PushNotifier.class.getSimpleName();
	
	public static void show(Context context, PushMessage message) {
		buildNotification(context, message);
	}
	
	private static void buildNotification(Context ctx, PushMessage message) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
        builder.setTicker(message.getTicker());
        builder.setContentTitle(message.getTitle());
        builder.setContentText(message.getText());
        // smallIconRes is set by PushJumpConfig.setup and is 0 if setup has not run.
        builder.setSmallIcon(PushJumpConfig.smallIconRes);
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        builder.setAutoCancel(true);

        builder.setContentIntent(buildPendingIntent(ctx, message));
        
        // The stored time changes only when sound plays, so at a steady 3-second rate the
        // notification at 0 s sounds, 3 s is silent (3 - 0 ≤ 5), and 6 s sounds (6 - 0 > 5).
        long lastShowTime = getLastShownTime(ctx);
        // 两次通知间隔超过5秒才震动和响铃
        if(System.currentTimeMillis() - lastShowTime > 5 * 1000) {
            saveLastShownTime(ctx, System.currentTimeMillis());
        	long vibrate[] = {50,400};
            builder.setVibrate(vibrate);
            String packageName = ctx.getPackageName();
            Uri uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.msg_notify);
            if (uri != null) {
                builder.setSound(uri);
            }
        } else {
        	Logger.error(TAG, "push interval <= 5000ms, no sound");
        }
        
        Notification notification = builder.getNotification();
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // The id is current millis mod 10,000,000, so separate notifications normally stack; two
        // with the same remainder replace each other.
        manager.notify((int) (System.currentTimeMillis() % 10000000), notification);
    }
	
	private static long getLastShownTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("house_loan_push_data", Context.MODE_PRIVATE);
        return sharedPreferences.getLong("show_notification_time", 0);
    }
	
	private static void saveLastShownTime(Context context,long time)
    {
		SharedPreferences sharedPreferences = context.getSharedPreferences("house_loan_push_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("show_notification_time",time);
		editor.commit();
    }
	
	private static PendingIntent buildPendingIntent(Context ctx, PushMessage message) {
		Intent intent = buildJumpIntent(ctx, message);
		
		// A per-call request code plus FLAG_CANCEL_CURRENT keeps each notification's extras
		// separate instead of reusing another notification's PendingIntent.
		return PendingIntent.getService(ctx, (int) (System.currentTimeMillis() % 10000000), intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private static Intent buildJumpIntent(Context ctx, PushMessage message) {
		Intent intent = new Intent("android.intent.action.RUN");
		intent.setClass(ctx, PushJumpService.class);
		// from = 1 is the marker PushJumpService checks before it handles a click.
		intent.putExtra("from", 1);
		intent.putExtra("push_msg_type", message.getType());
		intent.putExtra("push_msg_link", message.getLink());
		return intent;
	}

	public static void showAsJump(Context context, PushMessage pushMessage) {
		// Overwrites the message's type before showing it, so the tap carries JUMP as its type.
		pushMessage.setType(PushMessageType.JUMP);
		show(context, pushMessage);
	}
	
	public static Intent getJumpIntent(Context context, PushMessage message) {
		return buildJumpIntent(context, message);
	}
	
}
