/*
 * Serves the app's own banner ads by taking banner-type entries from DtNativeAdCache and wrapping
 * each in a DtBannerEntity, so banners and native ads share one cache. One instance, made on the
 * first getInstance call, keeps only the application context. Observer registration passes
 * straight to the cache, which notifies its observers of new data.
 */
package com.elrara.dsp.dtdsp.dt;

import android.content.Context;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.render.NativeAdRender;

import java.util.Observer;

/**
 * 自有banner广告：从原生广告缓存中取banner类型的广告
 */
public class DtAdManager extends NativeAdRender {

    private static DtAdManager instance;

    private Context context;

    private DtAdManager(Context context) {
        // Keeping the application context means the static instance does not hold on to an
        // Activity passed in.
        this.context = context.getApplicationContext();
    }

    public static synchronized DtAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new DtAdManager(context);
        }
        return instance;
    }

    @Override
    public AbsAdEntity getAd(int dataType) {
        AbsNativeEntity entity = DtNativeAdCache.getInstance(context).getNativeAd(DspAdConfigCenter.AD_DATA_TYPE_BANNER);
        // Null when the cache has no banner entry, which AbsAdView treats as a reason to hide and
        // wait.
        return entity == null ? null : new DtBannerEntity(entity);
    }

    // banner取自原生广告缓存，由缓存通知新数据
    @Override
    public void addObserver(Observer observer) {
        DtNativeAdCache.getInstance(context).addObserver(observer);
    }

    @Override
    public void deleteObserver(Observer observer) {
        DtNativeAdCache.getInstance(context).deleteObserver(observer);
    }
}
