/*
 * Posted from DtBannerView.init so it runs after the image view is set up; it sets the height for
 * a 640:100 aspect ratio.
 */
package com.elrara.dsp.dtdsp.dt;

import com.elrara.dsp.dtdsp.util.DeviceInfo;

/**
 * resize the banner height
 */
class BannerSizeAdjuster implements Runnable {
    final DtBannerView view;

    BannerSizeAdjuster(DtBannerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.imageView.getLayoutParams() != null) {
            int w = view.imageView.getLayoutParams().width;
            // MATCH_PARENT and WRAP_CONTENT are negative, so they, like 0, fall back to the screen
            // width.
            if (w <= 0) {
                w = DeviceInfo.getScreenWidth(view.imageView.getContext());
            }
            // A width of 1080 gives 1080*100/640 = 168 pixels, with integer division rounding
            // down.
            view.imageView.getLayoutParams().height = w * 100 / 640;
            view.imageView.requestLayout();
        }
    }
}
