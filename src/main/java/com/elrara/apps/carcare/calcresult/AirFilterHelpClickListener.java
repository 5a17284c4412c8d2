/*
 * Shows the air filter help screen on click. HelpActivity.start receives the care_air_filter
 * string as title, an image under ServerConfig.staticUrl and the air_filter page under
 * ServerConfig.baseUrl, launched from the result activity.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.apps.carcare.browser.HelpActivity;

class AirFilterHelpClickListener implements View.OnClickListener {

    final CalculateResultActivity activity;

    AirFilterHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.care_air_filter);
        String url = ServerConfig.baseUrl + "/air_filter.html";
        HelpActivity.start(activity, title, ServerConfig.staticUrl + "/s1/966af9b1030142d798ef8fdfe06ddbe3.jpg", url);
    }
}
