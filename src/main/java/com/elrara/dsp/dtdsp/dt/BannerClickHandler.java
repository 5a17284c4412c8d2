/*
 * Forwards taps on the banner image to the banner view's BannerClickListener, which must be set
 * before the first tap.
 */
package com.elrara.dsp.dtdsp.dt;

import android.view.View;

class BannerClickHandler implements View.OnClickListener {


    final BannerImageCallback imageCallback;

    BannerClickHandler(BannerImageCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    @Override
    public void onClick(View v) {
        imageCallback.view.clickListener.onClick();
    }
}
