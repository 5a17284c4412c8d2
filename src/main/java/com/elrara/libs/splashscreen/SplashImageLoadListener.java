/*
 * Finishes the splash layout once the ad bitmap has loaded: it hides the default logo layout,
 * shows or hides the link label, attaches the click link, and sizes and shows the image.
 */
package com.elrara.libs.splashscreen;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片数据加载后的监听器，图片的展示，布局文件等相关逻辑
 * 
 */
class SplashImageLoadListener extends SimpleImageLoadingListener {

	final SplashScreenActivity activity;
	private SplashScreenEntity entity;

	SplashImageLoadListener(SplashScreenActivity activity, SplashScreenEntity entity) {
		super();
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// The load can finish after the activity has started finishing or has been destroyed; in
		// that case the view changes are skipped.
		if (activity.isFinishing() || activity.destroyed) {
			return;
		}

		activity.defaultLayout.setVisibility(View.GONE);

		// An empty or null description hides the link label; otherwise showButtonText displays it,
		// cut to 10 characters.
		if (TextUtils.isEmpty(entity.getBtnDesc())) {
			activity.linkView.setVisibility(View.GONE);
		} else {
			activity.linkView.setVisibility(View.VISIBLE);
			activity.showButtonText(entity.getBtnDesc());
		}

		// Without a link, no click listener is set on the ad, so a tap does not cancel the timed
		// jump.
		if (!TextUtils.isEmpty(entity.getBtnLink())) {
			activity.setAdClickLink(entity.getBtnLink());
		}

		activity.showAdImage(bitmap);
	}
}
