/*
 * Copies each animated value into the alpha of the popup activity's window, fading the whole
 * window.
 */
package com.elrara.libs.share.popup;

import android.view.WindowManager;

import com.nineoldandroids.animation.ValueAnimator;

class SharePopupShowAnimListener implements ValueAnimator.AnimatorUpdateListener {

	final SharePopup popup;

	SharePopupShowAnimListener(SharePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The animator has to produce Float values, as ofFloat does; an int animator would fail
		// this cast.
		float alpha = (Float) animator.getAnimatedValue();
		WindowManager.LayoutParams params = popup.activity.getWindow().getAttributes();
		params.alpha = alpha;
		// setAttributes is required, because changing the returned params alone does not update
		// the window.
		popup.activity.getWindow().setAttributes(params);
	}
}
