/*
 * Click listener that reloads HelpActivity's web view, which prunes the cache and loads without
 * it.
 */
package com.elrara.apps.carcare.browser;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final HelpActivity activity;

    ReloadClickListener( HelpActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        activity.webView.reload();
    }
}
