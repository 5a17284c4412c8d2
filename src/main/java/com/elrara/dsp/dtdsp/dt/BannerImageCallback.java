/*
 * Once the banner picture has loaded, makes the image clickable and notifies the view's load
 * listener, which must already be set.
 */
package com.elrara.dsp.dtdsp.dt;

import com.elrara.dsp.dtdsp.util.image.ImageLoadCallback;

class BannerImageCallback implements ImageLoadCallback {

    final DtBannerView view;

    BannerImageCallback(DtBannerView view) {
        this.view = view;
    }

    @Override
    public void onImageLoaded() {
        view.imageView.setOnClickListener(new BannerClickHandler(this));
        view.loadListener.onLoaded();
    }
}
