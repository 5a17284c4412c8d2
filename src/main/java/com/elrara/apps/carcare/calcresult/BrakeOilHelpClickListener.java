/*
 * Shows the brake fluid help screen on click. HelpActivity.start receives the care_brake_oil
 * string as title, an image under ServerConfig.staticUrl and the brake_oil page under
 * ServerConfig.baseUrl, launched from the result activity.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.apps.carcare.browser.HelpActivity;

class BrakeOilHelpClickListener implements View.OnClickListener {

    final CalculateResultActivity activity;

    BrakeOilHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.care_brake_oil);
        String url = ServerConfig.baseUrl + "/brake_oil.html";
        HelpActivity.start(activity, title, ServerConfig.staticUrl + "/s1/a6eba0b42a6f4bb2bfc68959d7752041.jpg", url);
    }
}
