/*
 * Shows the oil filter help screen on click. HelpActivity.start receives the care_oil_filter
 * string as title, an image under ServerConfig.staticUrl and the oil_filter page under
 * ServerConfig.baseUrl, launched from the result activity.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.apps.carcare.browser.HelpActivity;

class OilFilterHelpClickListener implements View.OnClickListener {

    final CalculateResultActivity activity;

    OilFilterHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.care_oil_filter);
        String url = ServerConfig.baseUrl + "/oil_filter.html";
        HelpActivity.start(activity, title, ServerConfig.staticUrl + "/s1/b74f05ca0c644d4f8bb6d23c554ab6e0.jpg", url);
    }
}
