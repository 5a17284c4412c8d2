/*
 * Unbound service that receives notification clicks, reads the message type and link, opens the
 * configured PushJumpHandleActivity with them, and then stops.
 */
package com.elrara.libs.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.vanchu.libs.common.util.Logger;

public class PushJumpService extends Service {
	
	@Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int from = intent.getIntExtra("from", 0);
            Logger.debug("PushJumpService", "onStartCommand--------------from = " + from);

            // PushNotifier marks its intents with from = 1; any other start is ignored but still
            // stops the service.
            if (1 == from) {
            	handleNotificationClick(intent);
            }
        }

        // Stops only for this startId, so a newer start that arrived in the meantime keeps the
        // service running.
        stopSelf(startId);
        return super.onStartCommand(intent, flags, startId);
    }
    
    private void handleNotificationClick(Intent intent) {
        int type = intent.getIntExtra("push_msg_type", -1);
        String link = intent.getStringExtra("push_msg_link");

        Logger.debug("PushJumpService", "onNotificationClick():type = " + type + " , link = " + link);
        
        if(PushJumpConfig.jumpActivityClass == null) {
        	Logger.debug("PushJumpService", "push jump error,please init pushJumpHandleClass");
        	return;
        }
        
        Intent jumpIntent = new Intent(this, PushJumpConfig.jumpActivityClass);
        // NEW_TASK is required to start an activity from a service; CLEAR_TOP with SINGLE_TOP
        // reuses an existing instance, which then gets the link through onNewIntent.
        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        jumpIntent.putExtra("link", link);
        jumpIntent.putExtra("from", "push");
        jumpIntent.putExtra("type", type);

        startActivity(jumpIntent);
    }
}
