/*
 * View helpers. fadeIn plays an eased alpha animation from 0.3 to full opacity over time
 * milliseconds and does nothing for a null view. crossFadeBitmap gives an ImageView a
 * TransitionDrawable that fades from a fixed-colour placeholder to the bitmap over time
 * milliseconds. Views that are not ImageViews are left unchanged.
 */
package com.elrara.libs.image.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class ViewAnimator {

    /**
     * A single static placeholder is shared by every transition this class creates.
     */
    private static final ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#fafafa"));

    public static void fadeIn(View view , int time) {
        if (view == null) {
            return;
        }
        // Starting at 0.3 keeps the view partly visible for the whole animation.
        AlphaAnimation animation = new AlphaAnimation(0.3F , 1.0F);
        animation.setDuration(time);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(animation);
    }

    public static void crossFadeBitmap(View view , int time , Bitmap bitmap) {
        if (view instanceof ImageView) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{placeholder, bitmapDrawable});
            ImageView imageView = (ImageView) view;
            imageView.setImageDrawable(drawable);
            drawable.startTransition(time);
        }
    }

}
