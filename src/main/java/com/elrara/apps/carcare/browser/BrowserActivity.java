/*
 * Opens a web page in an H5Activity screen styled for this app. start puts the title and URL into
 * the intent under "title" and "url". The other methods override styling hooks of the base class.
 * Each hook gets one view: the title, back button, refresh button, header bar or loading view. It
 * sets colours, selector drawables and the loading text on that view.
 */
package com.elrara.apps.carcare.browser;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.libs.h5.H5Activity;
import com.elrara.libs.h5.H5LoadingView;

public class BrowserActivity extends H5Activity {

    /**
     * Must be called with a running activity, which launches the screen; title and url are stored
     * as given, nulls included.
     */
    public static void start( Activity activity, String title, String url ) {
        Intent intent = new Intent( activity, BrowserActivity.class );
        intent.putExtra( "title", title );
        intent.putExtra( "url", url );
        activity.startActivity( intent );
    }

    @Override
    protected void styleTitle( TextView titleView ) {
        titleView.setTextColor( getResources().getColor( android.R.color.white ) );
    }

    @Override
    protected void styleBackButton( ImageButton backButton ) {
        backButton.setImageResource( R.drawable.button_back_selector );
        backButton.setBackgroundResource( R.drawable.button_divider_selector );
    }

    @Override
    protected void styleRefreshButton( ImageButton reloadButton ) {
        reloadButton.setImageResource( R.drawable.button_refresh_selector );
        reloadButton.setBackgroundResource( R.drawable.button_divider_selector );
    }

    @Override
    protected void styleHeader( RelativeLayout topBar ) {
        topBar.setBackgroundColor( getResources().getColor( R.color.main_topbar_bg ) );

        // Draws a divider along the bottom of the bar. The height 1 in LayoutParams is in pixels,
        // not dp, and ALIGN_PARENT_BOTTOM pins the full-width line to the lower edge.
        ImageView barEdge = new ImageView( this );
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 1 );
        barEdge.setBackgroundColor( getResources().getColor( R.color.light_divider_2 ) );
        params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        topBar.addView( barEdge, params );
    }

    @Override
    protected void styleLoadingView( H5LoadingView loadingView ) {
        loadingView.setLoadingDrawable( R.drawable.default_progress );
        loadingView.setLoadingStr( "正在加载中" );
    }
}
