/*
 * Abstract ad source built on java.util.Observable; each subclass returns one ad for a given data
 * type.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;

import java.util.Observable;

/**
 * 广告来源：按广告类型取出一条广告，有新数据时通知观察者
 */
public abstract class NativeAdRender extends Observable {

    public abstract AbsAdEntity getAd(int dataType);

    /**
     * Made public so callers can set the changed flag; notifyObservers does nothing unless the
     * flag is set.
     */
    @Override
    public synchronized void setChanged() {
        super.setChanged();
    }
}
