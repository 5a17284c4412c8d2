/*
 * Receives splash data that has been loaded and starts loading its image into the ad view, with
 * SplashImageLoadListener finishing the layout once the bitmap arrives.
 */
package com.elrara.libs.splashscreen;

import com.elrara.libs.image.DisplayOptionsCache;
import com.elrara.libs.image.ImageLoaderUtils;

/**
 * Splash 界面实体监听器，当实体数据加载成功后，处理图片显示的逻辑。
 * 
 */
class SplashEntityListener implements SplashScreenListener {

	final SplashScreenActivity activity;

	SplashEntityListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSplashScreenLoaded(SplashScreenEntity entity) {
		// Data can arrive after the activity has started finishing or has been destroyed; in that
		// case the image load is skipped.
		if (activity.isFinishing() || activity.destroyed) {
			return;
		}

		ImageLoaderUtils.displayImage(entity.getImgUrl(), activity.advertView, DisplayOptionsCache.TYPE_NO_DEFAULT_IMAGE,
				new SplashImageLoadListener(activity, entity));
	}
}
