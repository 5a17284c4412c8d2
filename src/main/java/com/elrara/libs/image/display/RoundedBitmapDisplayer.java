/*
 * Displayer that wraps each bitmap in the library's RoundedDrawable with a fixed corner radius and
 * border width, keeping the base class's animation.
 */
package com.elrara.libs.image.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class RoundedBitmapDisplayer extends BaseBitmapDisplayer{

	private final int cornerRadius;
	private final int borderWidth;
	
	public RoundedBitmapDisplayer(int cornerRadius, int fadeDuration,
			boolean animateOnNetwork,
			boolean animateOnDisc,
			boolean animateOnMemory) {
		// The shorter constructor sets border width to 0. The round-8 options, for example, pass
		// radius 8 and fade duration 600, with network and disk animation on.
		this(cornerRadius, 0, fadeDuration, animateOnNetwork, animateOnDisc, animateOnMemory);
	}

	public RoundedBitmapDisplayer(int cornerRadius, int borderWidth,
			int fadeDuration,
			boolean animateOnNetwork,
			boolean animateOnDisc,
			boolean animateOnMemory) {
		super(fadeDuration, animateOnNetwork, animateOnDisc, animateOnMemory);
		
		this.cornerRadius = cornerRadius;
		this.borderWidth = borderWidth;
	}

	@Override
	protected void applyBitmap(ImageAware imageAware, Bitmap bitmap) {
		// borderWidth is passed as RoundedDrawable's third argument.
		imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, borderWidth));

	}
}
