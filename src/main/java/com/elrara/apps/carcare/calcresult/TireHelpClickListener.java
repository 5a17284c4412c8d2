/*
 * Opens the tire help page on click, passing HelpActivity.start a title from a string resource, a
 * page under ServerConfig.baseUrl and an image under ServerConfig.staticUrl, with the activity as
 * the launching context.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.apps.carcare.browser.HelpActivity;

class TireHelpClickListener implements View.OnClickListener {

    final CalculateResultActivity activity;

    TireHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.tire);
        String url = ServerConfig.baseUrl + "/automobile_tire.html";
        HelpActivity.start(activity, title, ServerConfig.staticUrl + "/s1/23190986e5f94fabb930d89d052035c2.jpg", url);
    }
}
