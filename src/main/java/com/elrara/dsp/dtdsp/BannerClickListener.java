/*
 * Adapts the banner renderer's click callback to the entity, passing the DspBannerView that shows
 * the ad.
 */
package com.elrara.dsp.dtdsp;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;

class BannerClickListener implements com.elrara.dsp.dtdsp.view.BannerClickListener{

    final BannerEntity entity;
    final DspBannerView view;

    BannerClickListener(DspBannerView view,BannerEntity entity){
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onClick() {
        entity.onClick(view);
    }
}
