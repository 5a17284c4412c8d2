/*
 * Opens the air-conditioning help page when its view is clicked. The title comes from a string
 * resource, the page URL is built from ServerConfig.baseUrl, and the header image URL from
 * ServerConfig.staticUrl. All three are handed to HelpActivity.start with the result activity as
 * the launching context.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.apps.carcare.browser.HelpActivity;

class AirConditioningHelpClickListener implements View.OnClickListener {

    final CalculateResultActivity activity;

    AirConditioningHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.care_air_conditioning);
        String url = ServerConfig.baseUrl + "/air_conditioning_filter.html";
        HelpActivity.start(activity, title, ServerConfig.staticUrl + "/s1/c81d19082de44bf28093a5be4ee1658b.jpg", url);
    }
}
