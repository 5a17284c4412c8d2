/*
 * Copies the animator's current "text" property value into the loading view's text label on each
 * animation frame.
 */
package com.elrara.libs.h5;

import com.nineoldandroids.animation.ValueAnimator;

//进度动画控制器
class H5LoadingViewTextListener implements ValueAnimator.AnimatorUpdateListener {

    final H5LoadingView view;

    H5LoadingViewTextListener(H5LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate( ValueAnimator animation) {
        //进度文字
        view.loadingAnimText.setText((String) animation.getAnimatedValue("text"));
    }

}
