/*
 * Main-thread handler that performs the delayed switch from the splash screen to the main activity
 * when it receives message 0.
 */
package com.elrara.libs.splashscreen;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 闪屏界面的handler，处理跳转至首页的delay操作
 * 
 */
class SplashHandler extends Handler {

	final SplashScreenActivity activity;

	SplashHandler(SplashScreenActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Launches only if no ad tap has cleared autoJump and the activity has not been
			// destroyed; CLEAR_TOP with SINGLE_TOP reuses an existing main activity instance
			// instead of stacking a new one.
			if (activity.autoJump && !activity.destroyed) {
				Intent intent = new Intent(activity, activity.getMainActivityClass());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);

				activity.finish();
			}
			break;

		default:
			break;
		}
	}
}
