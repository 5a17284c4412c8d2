/*
 * Shows a help page in a DefaultWebView under a custom top bar and banner, and lets the user share
 * it. onCreate sets the layout, then reads the share title, share image URL and page URL from the
 * intent, then builds the views. That order matters: findViewById needs the layout, and
 * initWebView loads pageUrl. HelpLoadingCallback and the click listeners reach into the
 * package-private webView and loadingView fields, which initViews sets before any load event or
 * click.
 */
package com.elrara.apps.carcare.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.dsp.dtdsp.DspBannerView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.h5.H5LoadingView;
import com.elrara.libs.share.ShareBoard;
import com.elrara.libs.share.quick.QuickShare;
import com.vanchu.libs.common.util.DisplayUtil;

public class HelpActivity extends BaseActivity {

    /**
     * Replaced in readIntentExtras by the "url" extra, which is null when the extra is missing.
     */
    private String pageUrl = "";
    private String shareTitle;
    private String shareImageUrl;

    public static void start( Activity activity, String shareTitle, String shareImgUrl, String url ) {
        Intent intent = new Intent( activity, HelpActivity.class );
        intent.putExtra( "intent_share_title", shareTitle );
        intent.putExtra( "intent_share_img_url", shareImgUrl );
        intent.putExtra( "url", url );
        activity.startActivity( intent );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.help_activity );

        readIntentExtras();
        initViews();
    }

    private void styleTitle( TextView titleView ) {
        titleView.setTextColor( getResources().getColor( R.color.default_topbar_text ) );
        titleView.setText( "保养小常识" );
    }

    private void styleBackButton( ImageButton backButton ) {
        backButton.setImageResource( R.drawable.button_back_selector );
        backButton.setBackgroundResource( R.drawable.button_divider_selector );
        // 11 dp converted to pixels for the screen density, used as equal padding on all four
        // sides.
        int padding = DisplayUtil.dpToPx( this, 11.0F );
        backButton.setPadding( padding, padding, padding, padding );

        backButton.setOnClickListener( new FinishClickListener( this ) );
    }

    private void styleReloadButton( ImageButton reloadButton ) {
        reloadButton.setImageResource( R.drawable.button_share_selector );
        reloadButton.setBackgroundResource( R.drawable.button_divider_selector );
        int padding = DisplayUtil.dpToPx( this, 11.0F );
        reloadButton.setPadding( padding, padding, padding, padding );

        reloadButton.setOnClickListener( new ReloadClickListener( this ) );
    }

    private void styleTopBar( RelativeLayout topBar ) {
        topBar.setBackgroundColor( getResources().getColor( R.color.default_topbar_bg ) );
    }

    private void styleLoadingView( H5LoadingView loadingView ) {
        loadingView.setLoadingDrawable( R.drawable.default_progress );
        loadingView.setLoadingStr( "正在加载中" );
    }

    private void initViews() {
        RelativeLayout topBar = (RelativeLayout)findViewById( R.id.top_bar );
        styleTopBar( topBar );

        ImageButton backButton = (ImageButton)findViewById( R.id.backButton );
        styleBackButton( backButton );

        // The reloadButton view acts as the share button. styleReloadButton installs a
        // ReloadClickListener, but a view keeps only one click listener. The setOnClickListener
        // call below therefore replaces it, and a tap shares instead of reloading.
        shareButton = (ImageButton)findViewById( R.id.reloadButton );
        styleReloadButton( shareButton );
        shareButton.setOnClickListener( new ShareClickListener( this ) );

        TextView titleView = (TextView)findViewById( R.id.titleView );
        styleTitle( titleView );

        loadingView = (H5LoadingView)findViewById( R.id.loadingView );
        styleLoadingView( loadingView );

        initWebView();
        initBanner();
    }

    final void share() {
        // Created on the first share and reused afterwards; onKeyDown checks for null because the
        // board does not exist until then.
        if ( shareDialog == null ) {
            shareDialog = new ShareBoard( this, "" );
        }

        String uidAppend = "?id=sharePage";
        String currentUrl = pageUrl + uidAppend;

        Resources res = getResources();
        String desc = res.getString( R.string.huanxiong_app_name );
        QuickShare.share( shareDialog, shareTitle, desc, shareImageUrl, currentUrl );
        shareDialog.resetShare();
    }

    private void initWebView() {
        webView = (DefaultWebView)findViewById( R.id.webView );
        webView.setLoadingCallback( new HelpLoadingCallback( this ) );
        webView.loadUrl( pageUrl );
    }

    private void initBanner() {
        DspBannerView bannerView = (DspBannerView)findViewById( R.id.banner );
        bannerView.render( 10 );
    }

    private void readIntentExtras() {
        shareTitle = getIntent().getStringExtra( "intent_share_title" );
        shareImageUrl = getIntent().getStringExtra( "intent_share_img_url" );
        pageUrl = getIntent().getStringExtra( "url" );
    }

    DefaultWebView webView;
    H5LoadingView loadingView;
    ImageButton shareButton;
    private ShareBoard shareDialog;

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // While the share board reports isSharing, the back key calls startShare and is consumed;
        // otherwise the base class handles it.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            if ( shareDialog != null && shareDialog.isSharing() ) {
                shareDialog.startShare();
                return true;
            }
        }
        return super.onKeyDown( keyCode, event );
    }
}
