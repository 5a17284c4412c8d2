package com.elrara.dsp.dtdsp.view;

/**
 * Called once the banner picture has finished loading and has become clickable.
 */
public interface BannerLoadListener {
    void onLoaded();
}
