// Stand-in for the project's wrapper of Tencent's GDT ad SDK (banner source), which can't be had here: it returns no GDT ads.
package com.elrara.dsp.dtdsp.gdt;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.render.NativeAdRender;

public class GdtAdSource extends NativeAdRender {

    @Override
    public AbsAdEntity getAd(int dataType) {
        return null;
    }
}
