/*
 * Sets up a WebView for HTML5 pages and loads one URL. load applies the scrollbar style, then
 * JavaScript, storage, cache and zoom settings, binds the Config clients, and finally loads the
 * URL given to the constructor. setCacheMode changes the cache mode later without reloading.
 */
package com.elrara.libs.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vanchu.libs.common.util.Logger;

public class WebViewConfigurator {
    private static final String TAG     = WebViewConfigurator.class.getSimpleName();

    private String              url     = null;

    private Context             context = null;

    private WebView             webView = null;


    public WebViewConfigurator(Context context, WebView webView, String url) {
        this.context = context;
        this.webView = webView;
        this.url = url;
    }

    public void load(int cacheMode) {

        // Scrollbars drawn over the content take no layout width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Settings are applied before the clients are bound and before the URL loads, so the first
        // request already uses them.
        configureSettings(cacheMode);

        bindClients();

        loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(int cacheMode) {
        // With no web view or no settings object, configuration is skipped.
        if (null == webView) {
            return;
        }
        WebSettings settings = webView.getSettings();
        if (null == settings) {
            return;
        }

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The javascript: URLs that CallJsTask loads need JavaScript enabled.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDatabaseEnabled(true);
        // getDir creates the private database directory if it does not exist yet.
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);

        // HTML5 api flags
        settings.setDomStorageEnabled(true);

        // HTML5 configuration parameters
        settings.setAppCacheMaxSize(100 * 1024 * 1024);
        // App cache gets its own private directory, capped at 100 MB (100 * 1024 * 1024 bytes).
        String appCachePath = context.getDir("cache", Context.MODE_PRIVATE)
                .getPath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        // cacheMode is a WebSettings LOAD_* constant chosen by the caller.
        settings.setCacheMode(cacheMode);

        // 启动缩放设置
        settings.setBuiltInZoomControls(true);
        int screenDensity = context.getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Only the low, medium and high densities map to their own zoom: low gives CLOSE, high
        // gives FAR, and medium or any other density such as xhdpi gives MEDIUM.
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            default:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
        }
        settings.setDefaultZoom(zoomDensity);
    }

    private void bindClients() {
        // Binding replaces any clients set earlier on this web view.
        webView.setWebChromeClient(new ConfigChromeClient(this));
        webView.setWebViewClient(new ConfigWebViewClient(this));
    }

    private void loadUrl(String url) {
        Logger.log(TAG, "_webView.loadUrl, url=" + url);
        webView.loadUrl(url);
    }

    public void setCacheMode(int cacheMode) {
        // The new mode applies to later loads; the current page is not reloaded.
        WebSettings settings =webView.getSettings();
        settings.setCacheMode(cacheMode);
    }
}
