/*
 * Base for banner views. Subclasses build their widget in init and fill it in bindEntity, and they
 * use the public click and load listeners that callers set.
 */
package com.elrara.dsp.dtdsp.view;

import android.content.Context;
import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;

public abstract class BannerAdView {

    public BannerClickListener clickListener;
    public BannerLoadListener loadListener;

    public BannerAdView(Context context) {
        // init runs before subclass constructor bodies and field initializers, so it must not rely
        // on subclass state set there.
        init(context);
    }

    public void setClickListener(BannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLoadListener(BannerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public abstract View getView();

    protected abstract void init(Context context);

    public abstract void bindEntity(BannerEntity entity);
}
