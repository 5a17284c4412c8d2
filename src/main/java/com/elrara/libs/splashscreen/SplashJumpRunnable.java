/*
 * Runnable posted from onCreate that only calls jumpToMain, which schedules the actual jump.
 */
package com.elrara.libs.splashscreen;

/**
 * 闪屏界面延迟跳转。逻辑在handler中。
 *
 */
class SplashJumpRunnable implements Runnable {

	final SplashScreenActivity activity;

	SplashJumpRunnable(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.jumpToMain();
	}
}
