/*
 * Singleton that serves banner ads from whichever source AdConfig picked: source 0 uses
 * DtAdManager and source 1 a new GdtAdSource, both set on the inherited sourceProxy. A getInstance
 * call with a different source switches the proxy, so AdConfig.applyAdSource can change networks
 * at runtime.
 */
package com.elrara.dsp.dtdsp.manager;

import android.content.Context;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.dt.DtAdManager;
import com.elrara.dsp.dtdsp.gdt.GdtAdSource;
import com.elrara.dsp.dtdsp.render.AdSourceRender;

public class BannerManager extends AdSourceRender {


    private static BannerManager instance;
    /**
     * The last source applied; it is compared on every getInstance call to detect a switch.
     */
    private static int adSource;

    private BannerManager(Context context, int adSource) {
        setAdSource(context, adSource);
    }

    public static synchronized BannerManager getInstance(Context context, int adSource) {
        if (instance == null) {
            BannerManager.adSource = adSource;
            instance = new BannerManager(context, adSource);
        }
        if (BannerManager.adSource != adSource) {
            BannerManager.adSource = adSource;
            instance.setAdSource(context, adSource);
        }
        return instance;
    }

    private void setAdSource(Context context, int adSource) {
        // Values other than 0 and 1, such as the initial -1, leave the proxy's current source in
        // place.
        switch (adSource) {
            case 0:
                sourceProxy.setSource(DtAdManager.getInstance(context));
                break;
            case 1:
                sourceProxy.setSource(new GdtAdSource());
                break;
        }
    }

    public BannerEntity getBannerEntity(int dataType) {
        if (sourceProxy == null) return null;
        // The cast requires the current source to return a BannerEntity or null.
        return (BannerEntity) sourceProxy.getEntity(dataType);
    }

    @Override
    public AbsAdEntity getAdEntity(int dataType) {
        return getBannerEntity(dataType);
    }
}
