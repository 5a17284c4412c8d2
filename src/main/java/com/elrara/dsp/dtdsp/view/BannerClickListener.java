package com.elrara.dsp.dtdsp.view;

/**
 * Called with no arguments when the user taps a loaded banner.
 */
public interface BannerClickListener {
    void onClick();
}
