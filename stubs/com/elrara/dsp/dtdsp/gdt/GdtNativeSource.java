// Stand-in for the project's wrapper of Tencent's GDT ad SDK (native source), which can't be had here: it returns no GDT ads.
package com.elrara.dsp.dtdsp.gdt;

import android.content.Context;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.render.NativeAdRender;

public class GdtNativeSource extends NativeAdRender {

    private static final GdtNativeSource instance = new GdtNativeSource();

    public static GdtNativeSource getInstance(Context context) {
        return instance;
    }

    @Override
    public AbsAdEntity getAd(int dataType) {
        return null;
    }
}
