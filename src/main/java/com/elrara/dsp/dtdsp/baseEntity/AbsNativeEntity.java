/*
 * Contract for native feed ads: text, images, button label, rating and availability, on top of the
 * inherited show and click callbacks.
 */
package com.elrara.dsp.dtdsp.baseEntity;

/**
 * native feed abstract
 */
public abstract class AbsNativeEntity extends AbsAdEntity {

    public static final int ACTION_JUMP = 0;
    public static final int ACTION_DOWNLOAD = 1;

    /**
     * Implementations use this value to decide what a click does.
     */
    public abstract int getAction(); //0:jump  1:downloads
    public abstract String getTitle();
    public abstract String getDesc();
    public abstract String getIcon();
    public abstract String getPic();
    public abstract String getBtnText();
    public abstract int getStarNum();
    public abstract long getCreateTime();


    /**
     * DtNativeAdCache discards entries for which this returns false.
     */
    public abstract boolean isAvailable();
}
