/*
 * Reports whether an ad view finished rendering, with one method for success and one for failure.
 */
package com.elrara.dsp.dtdsp.render;

public interface DspAdViewRenderCallback {

    void onRenderSucc();

    void onRenderFail();
}
