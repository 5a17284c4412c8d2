/*
 * Tap handler for the splash ad: it cancels the timed jump, opens the main activity with the ad's
 * link, and closes the splash screen.
 */
package com.elrara.libs.splashscreen;

import android.content.Intent;
import android.view.View;

/**
 * Ad 显示点击事件，广告点击后跳转到Link所在的地方
 *
 */
class SplashAdClickListener implements View.OnClickListener {

	final SplashScreenActivity activity;
	final String link;

	SplashAdClickListener(SplashScreenActivity activity, String link) {
		this.activity = activity;
		this.link = link;
	}

	@Override
	public void onClick(View view) {
		// Clearing autoJump makes SplashHandler skip its delayed launch, so the main activity is
		// not started a second time.
		activity.autoJump = false;

		Intent intent = new Intent(activity, activity.getMainActivityClass());
		intent.putExtra("link", link);
		intent.putExtra("from", "push");
		activity.startActivity(intent);
		// Passing 0 for both animations switches off the transition between splash and main
		// screen.
		activity.overridePendingTransition(0, 0);
		activity.finish();
	}
}
