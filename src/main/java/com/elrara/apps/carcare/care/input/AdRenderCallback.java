/*
 * Reacts to the outcome of rendering the ad slot. On success it makes the layout_dsp container
 * inside the held view visible, and on failure it hides it with GONE so it takes no space. Both
 * paths log under the controller's class name.
 */
package com.elrara.apps.carcare.care.input;

import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;
import com.vanchu.libs.common.util.Logger;

class AdRenderCallback implements DspAdViewRenderCallback {

    final CarCareInputController controller;
    final View view;

    AdRenderCallback(CarCareInputController controller, View view) {
        this.controller = controller;
        this.view = view;
    }
    @Override
    public void onRenderSucc() {
        Logger.debug(CarCareInputController.class.getSimpleName(), "onRenderSucc: ");
        view.findViewById(R.id.layout_dsp).setVisibility(View.VISIBLE);

    }

    @Override
    public void onRenderFail() {
        Logger.debug(CarCareInputController.class.getSimpleName(), "onRenderFail: ");
        view.findViewById(R.id.layout_dsp).setVisibility(View.GONE);
    }
}
