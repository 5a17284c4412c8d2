/*
 * Shows the fuel consumption help screen on click. HelpActivity.start receives the oil_consumption
 * string as title, an image under ServerConfig.staticUrl and the oil_consumption page under
 * ServerConfig.baseUrl, launched from the result activity.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.apps.carcare.browser.HelpActivity;

class OilHelpClickListener implements View.OnClickListener {

    final CalculateResultActivity activity;

    OilHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.oil_consumption);
        String url = ServerConfig.baseUrl + "/oil_consumption.html";
        HelpActivity.start(activity, title, ServerConfig.staticUrl + "/s1/ae0058c4c8914787a06d97161cce51d3.jpg", url);
    }
}
