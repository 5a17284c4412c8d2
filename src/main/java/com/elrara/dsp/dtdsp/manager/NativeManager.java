package com.elrara.dsp.dtdsp.manager;

import android.content.Context;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.dt.DtNativeAdCache;
import com.elrara.dsp.dtdsp.gdt.GdtNativeSource;
import com.elrara.dsp.dtdsp.render.AdSourceRender;

public class NativeManager extends AdSourceRender {


    private static NativeManager instance;
    private static int adType;

    private NativeManager(Context context,int adSource) {
        setAdSource(context,adSource);
    }

    public static NativeManager getInstance(Context context, int adType) {
        if (instance == null) {
            NativeManager.adType = adType;
            instance = new NativeManager(context, adType);
        }
        if (NativeManager.adType != adType) {
            NativeManager.adType = adType;
            instance.setAdSource(context, adType);
        }
        return instance;
    }

    private void setAdSource(Context context, int adSource) {
        switch (adSource) {
            case 0:
                sourceProxy.setSource(DtNativeAdCache.getInstance(context));
                break;
            case 1:
                sourceProxy.setSource(GdtNativeSource.getInstance(context));
                break;
        }
    }

    public AbsNativeEntity getNativeEntity(int position) {
        if (sourceProxy == null) return null;
        return (AbsNativeEntity) sourceProxy.getEntity(position);
    }

    @Override
    public AbsAdEntity getAdEntity(int position) {
        return getNativeEntity(position);
    }


}
