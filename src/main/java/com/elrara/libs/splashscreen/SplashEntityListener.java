package com.elrara.libs.splashscreen;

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
		if (activity.isFinishing() || activity.destroyed) {
			return;
		}

		ImageLoaderUtils.displayImage2(entity.getImgUrl(), activity.advertView, "type_no_default_image",
				new SplashImageLoadListener(activity, entity));
	}
}
