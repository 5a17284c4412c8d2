/*
 * Displayer that wraps each bitmap in a CircleDrawable before setting it, keeping the base class's
 * source-dependent animation.
 */
package com.elrara.libs.image.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class CircleBitmapDisplayer extends BaseBitmapDisplayer{
	
	public CircleBitmapDisplayer(int fadeDuration,
			boolean animateOnNetwork,
			boolean animateOnDisc,
			boolean animateOnMemory) {
		super(fadeDuration, animateOnNetwork, animateOnDisc, animateOnMemory);
	}

	@Override
	protected void applyBitmap(ImageAware imageAware, Bitmap bitmap) {
		imageAware.setImageDrawable(new CircleDrawable(bitmap));
	}
}
