/*
 * A WebView that configures itself when built and reports page loads to an optional
 * LoadingCallback. Every constructor runs init, which applies settings, installs PageLoadClient
 * and WebViewDownloadListener, and exposes a JsBridge to page scripts as "Life". PageLoadClient
 * writes pageError and reads loadingCallback, so the two classes share that state.
 */
package com.elrara.apps.carcare.browser;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elrara.libs.download.FileDownloader;
import com.elrara.libs.h5.JsBridge;
import com.vanchu.libs.common.util.LogUtil;
import com.vanchu.libs.common.util.NetUtil;

import java.io.File;
import java.util.Date;

public class DefaultWebView extends WebView {

    public DefaultWebView( Context context ) {
        super( context );
        init();
    }

    public DefaultWebView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init();
    }

    public DefaultWebView( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        init();
    }

    private void init() {
        configureSettings();
        setWebViewClient( new PageLoadClient( this ) );
        setDownloadListener( new WebViewDownloadListener( this ) );
        // getContext() is cast to Activity, so the view must be created with an activity context;
        // any other context throws ClassCastException here.
        addJavascriptInterface( new JsBridge( (Activity)getContext(), this, new Handler() ), "Life" );
    }

    protected void downloadFile( String url ) {
        if ( TextUtils.isEmpty( url ) ) {
            return;
        }
        FileDownloader.openUrlInBrowser( getContext(), url );
    }

    private void configureSettings() {
        WebSettings settings = getSettings();
        settings.setRenderPriority( WebSettings.RenderPriority.HIGH );
        settings.setJavaScriptEnabled( true );
        settings.setJavaScriptCanOpenWindowsAutomatically( true );
        settings.setDatabaseEnabled( true );
        settings.setDatabasePath( getContext().getDir( "database", 0 ).getPath() );
        settings.setDomStorageEnabled( true );

        // for HTML5 offline && Cache
        settings.setAppCacheMaxSize( 100 * 1024 * 1024 );
        // The app cache cap is 100 × 1024 × 1024 = 104,857,600 bytes. getDir with mode 0 (private)
        // creates the directory if it is absent.
        settings.setAppCachePath( getContext().getDir( "cache", 0 ).getPath() );
        settings.setAllowFileAccess( true );
        settings.setAppCacheEnabled( true );
        // Chosen once, at construction: normal loading when online, otherwise cached copies first
        // even if stale.
        if ( NetUtil.isNetworkAvailable( getContext() ) ) {
            settings.setCacheMode( WebSettings.LOAD_DEFAULT );
        }
        else {
            settings.setCacheMode( WebSettings.LOAD_CACHE_ELSE_NETWORK );
        }
        settings.setBuiltInZoomControls( false );// 去除放大缩小按钮
    }

    public void setLoadingCallback( LoadingCallback loadingCallback ) {
        this.loadingCallback = loadingCallback;
    }

    @Override
    public void reload() {
        // With days 0 the cutoff is the current moment, so files in the app cache directory
        // modified before now are deleted. No-cache mode is set before super.reload so the reload
        // skips the cache, and it stays set for later loads.
        pruneCache( getContext(), 0 );
        pageError = false;
        getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE );
        super.reload();
    }

    public static void pruneCache( Context context, int days ) {
        LogUtil.debug( "DefaultWebView", String.format( "Starting cache prune, deleting files older than %d days", days ) );
        int numDeletedFiles = deleteOldFiles( context.getCacheDir(), days );
        LogUtil.debug( "DefaultWebView", String.format( "Cache pruning completed, %d files deleted", numDeletedFiles ) );
    }

    /**
     * Walks dir depth-first, deleting entries modified before now minus days. A child directory is
     * emptied first, then deleted only if it is old and now empty, and such directories count
     * toward the total. A null or non-directory input returns 0. If anything throws, including a
     * null from listFiles, the error is logged and the count so far is returned.
     */
    static int deleteOldFiles( File dir, int days ) {
        int deletedFiles = 0;

        if ( dir != null && dir.isDirectory() ) {
            try {
                for ( File child : dir.listFiles() ) {
                    if ( child.isDirectory() ) {
                        deletedFiles += deleteOldFiles( child, days );
                    }

                    // The L suffix keeps this long. Days 3 gives 259,200,000 ms, while int math
                    // would overflow from days 25 (2,160,000,000).
                    if ( child.lastModified() < new Date().getTime() - days * 86400000L ) {
                        if ( child.delete() ) {
                            deletedFiles++;
                        }
                    }
                }
            }
            catch ( Exception e ) {
                LogUtil.error( "DefaultWebView", String.format( "Failed to clean the cache, error %s", e.getMessage() ) );
            }
        }

        return deletedFiles;
    }

    boolean pageError = false;
    LoadingCallback loadingCallback;
}
