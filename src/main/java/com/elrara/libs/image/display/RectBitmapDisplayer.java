/*
 * Keeps the same per-source animation flags as BaseBitmapDisplayer without extending it. It sets
 * the bitmap directly, and when the source matches an enabled flag, it calls
 * ViewAnimator.crossFadeBitmap with the bitmap instead of fadeIn.
 */
package com.elrara.libs.image.display;

import android.graphics.Bitmap;

import com.elrara.libs.image.util.ViewAnimator;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class RectBitmapDisplayer implements BitmapDisplayer {
	
	private final boolean animateOnNetwork;
	private final boolean animateOnDisc;
	private final boolean animateOnMemory;

	private final int fadeDuration;

	public RectBitmapDisplayer(int fadeDuration,
			boolean animateOnNetwork,
			boolean animateOnDisc,
			boolean animateOnMemory) {
		this.fadeDuration = fadeDuration;

		this.animateOnNetwork = animateOnNetwork;
		this.animateOnDisc = animateOnDisc;
		this.animateOnMemory = animateOnMemory;
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		applyBitmap(imageAware, bitmap);

		// With the rect options (600, true, true, false), network and disk loads trigger
		// crossFadeBitmap, and memory hits show at once.
		boolean needAnimation = (animateOnNetwork && loadedFrom == LoadedFrom.NETWORK) ||
				(animateOnDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
				(animateOnMemory && loadedFrom == LoadedFrom.MEMORY_CACHE);

		if (needAnimation) {
			ViewAnimator.crossFadeBitmap(imageAware.getWrappedView(), fadeDuration, bitmap);
		}
	}

	protected void applyBitmap(ImageAware imageAware, Bitmap bitmap) {
		imageAware.setImageBitmap(bitmap);
	}
}
