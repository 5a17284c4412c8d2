/*
 * Click listener that calls HelpActivity.share, sharing the page's title, image and URL.
 */
package com.elrara.apps.carcare.browser;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final HelpActivity activity;

    ShareClickListener( HelpActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.share();
    }
}
