/*
 * Singleton for native ads that mirrors BannerManager: source 0 uses the DtNativeAdCache singleton
 * and source 1 the GdtNativeSource singleton, both set on the inherited sourceProxy. A getInstance
 * call whose source differs from the last one swaps the proxy's source.
 */
package com.elrara.dsp.dtdsp.manager;

import android.content.Context;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.dt.DtNativeAdCache;
import com.elrara.dsp.dtdsp.gdt.GdtNativeSource;
import com.elrara.dsp.dtdsp.render.AdSourceRender;

public class NativeManager extends AdSourceRender {


    private static NativeManager instance;
    private static int adSource;

    private NativeManager(Context context,int adSource) {
        setAdSource(context,adSource);
    }

    public static NativeManager getInstance(Context context, int adSource) {
        if (instance == null) {
            NativeManager.adSource = adSource;
            instance = new NativeManager(context, adSource);
        }
        // This check also runs right after creation, but the values match then, so the source is
        // set only once.
        if (NativeManager.adSource != adSource) {
            NativeManager.adSource = adSource;
            instance.setAdSource(context, adSource);
        }
        return instance;
    }

    private void setAdSource(Context context, int adSource) {
        // Any other value, such as -1 before the config arrives, leaves the source unchanged.
        switch (adSource) {
            case 0:
                sourceProxy.setSource(DtNativeAdCache.getInstance(context));
                break;
            case 1:
                sourceProxy.setSource(GdtNativeSource.getInstance(context));
                break;
        }
    }

    public AbsNativeEntity getNativeEntity(int dataType) {
        if (sourceProxy == null) return null;
        // Requires the current source to return an AbsNativeEntity or null.
        return (AbsNativeEntity) sourceProxy.getEntity(dataType);
    }

    @Override
    public AbsAdEntity getAdEntity(int dataType) {
        return getNativeEntity(dataType);
    }


}
