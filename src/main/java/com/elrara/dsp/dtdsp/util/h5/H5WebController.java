/*
 * Prepares one WebView to show the URL given to the constructor. init sets the scroll bar style,
 * applies settings with the caller's cache mode, installs the chrome and view clients, and then
 * loads that URL. The context provides the app-private storage directories and the screen density.
 * setCacheMode can change caching afterwards.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.elrara.dsp.dtdsp.util.LogUtil;

class H5WebController {

    private final static String TAG = H5WebController.class.getSimpleName();

    private WebView webView;
    private Context context;
    private String url;

    public H5WebController(Context context, WebView webView, String url) {
        this.context = context;
        this.webView = webView;
        this.url = url;
    }

    private void setupClients() {
        webView.setWebChromeClient(new H5ChromeClient(this));
        webView.setWebViewClient(new H5WebViewClient(this));
    }

    private void loadUrl(String url) {
        LogUtil.log(TAG, "_webView.loadUrl, url=" + url);
        webView.loadUrl(url);
    }

    /**
     * Returns without changes if there is no WebView or no settings. Otherwise it turns on
     * scripts, the database, DOM storage, file access and an app cache, and keeps database and
     * cache files in directories from context.getDir.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(int cacheMode) {

        if(webView == null)
            return;

        WebSettings settings = webView.getSettings();

        if(settings == null)
            return;

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDatabaseEnabled(true);
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);

        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 100 = 104857600 bytes, or 100 MiB.
        settings.setAppCacheMaxSize(1024 * 1024 * 100);
        settings.setAppCachePath(context.getDir("cache", Context.MODE_PRIVATE).getPath());

        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(cacheMode);

        settings.setBuiltInZoomControls(true);

        // 根据屏幕密度选择默认缩放密度
        int systemDensity = context.getResources().getDisplayMetrics().densityDpi;
        // MEDIUM is the fallback, so densities other than low, medium and high keep MEDIUM. For
        // example, densityDpi 240 (DENSITY_HIGH) selects FAR.
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (systemDensity)
        {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        settings.setDefaultZoom(zoomDensity);
    }

    public void init(int cacheMode) {
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_INSET);
        configureSettings(cacheMode);
        // Settings and clients are set before loadUrl, so the first load already uses them.
        setupClients();
        loadUrl(this.url);
    }

    /**
     * Changes only the cache mode on the current settings and leaves the rest of configureSettings
     * as it is.
     */
    public void setCacheMode(int mode){
        webView.getSettings().setCacheMode(mode);
    }

}
