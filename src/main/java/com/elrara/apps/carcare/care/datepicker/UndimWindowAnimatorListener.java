/*
 * Restores the host window after the popup closes: each animated value becomes the window's alpha,
 * and the attributes are then written back.
 */
package com.elrara.apps.carcare.care.datepicker;

import android.view.Window;
import android.view.WindowManager;

import com.nineoldandroids.animation.ValueAnimator;

final class UndimWindowAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final Window window;

    UndimWindowAnimatorListener(Window window) {
        this.window = window;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires a float animator such as ValueAnimator.ofFloat.
        float alpha = (Float) animator.getAnimatedValue();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
