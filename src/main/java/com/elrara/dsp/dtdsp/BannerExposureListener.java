/*
 * Reports an exposure to the banner entity once the renderer signals that its content loaded,
 * passing the DspBannerView that shows it.
 */
package com.elrara.dsp.dtdsp;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.view.BannerLoadListener;

class BannerExposureListener implements BannerLoadListener {

    final BannerEntity entity;
    final DspBannerView view;

    BannerExposureListener(DspBannerView view, BannerEntity entity) {
        this.entity = entity;
        this.view = view;
    }

    @Override
    public void onLoaded() {
        entity.onExposured(view);
    }
}
