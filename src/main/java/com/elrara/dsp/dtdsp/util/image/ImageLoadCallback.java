/*
 * A single no-argument notice that an image load finished; no image or error is passed.
 */
package com.elrara.dsp.dtdsp.util.image;

public interface ImageLoadCallback {

    void onImageLoaded();
}
