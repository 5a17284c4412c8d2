/*
 * Adapts a native ad into a banner: the picture, exposure and click all go to the wrapped
 * AbsNativeEntity, which must not be null because no call checks it.
 */
package com.elrara.dsp.dtdsp.dt;

import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;

public class DtBannerEntity extends BannerEntity {
    private AbsNativeEntity nativeEntity;

    public DtBannerEntity(AbsNativeEntity entity) {
        this.nativeEntity = entity;
    }

    @Override
    public String getPic() {
        return nativeEntity.getPic();
    }

    @Override
    public void onExposured(View view) {
        nativeEntity.onExposured(view);
    }

    @Override
    public void onClick(View view) {
        nativeEntity.onClick(view);
    }
}
