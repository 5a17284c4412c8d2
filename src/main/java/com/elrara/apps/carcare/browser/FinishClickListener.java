/*
 * Click listener that finishes the HelpActivity it holds, closing that screen on tap.
 */
package com.elrara.apps.carcare.browser;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final HelpActivity activity;

    FinishClickListener( HelpActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.finish();
    }
}
