/*
 * Hosts a web page in a WebView with a native title bar, a loading and error overlay and a script
 * bridge. Subclasses decide the look of the title, buttons, header and overlay through the
 * abstract style hooks. onCreate reads the url and title extras and sets up the overlay. It then
 * picks a cache mode from network state and calls loadUrl, which shows the overlay before
 * initViews configures the WebView and starts the load. Static helpers prune old files under the
 * app cache directory.
 */
package com.elrara.libs.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.download.FileDownloader;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.LogUtil;
import com.vanchu.libs.common.util.NetUtil;

import java.io.File;
import java.util.Date;

public abstract class H5Activity extends BaseActivity {
    
    final static String TAG = H5Activity.class.getSimpleName();
    
    protected String url = null;
    protected String title = null;
    
    WebView webView;
    WebViewConfigurator webHelper;
    TextView titleText;
    ImageButton refreshButton;
    boolean webViewReady = false;
    
    /**
     * When false, the back key is not handled natively: onKeyDown asks the page to run
     * App.TriggerBack() and consumes the event.
     */
    protected boolean allowNativeBack = true;
    
    boolean pageFinished = false;
    boolean pageError = false;
    private H5LoadingView loadingView;
    
    private ImageButton backButton;
    private RelativeLayout headLayout;
    
    @SuppressLint("HandlerLeak")
    protected Handler handler = new H5Handler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        readIntentExtras();
        initLoadingView();

        // With a network, pages load under normal cache rules. Offline, cached copies are used
        // even if stale, and the network is tried only when no copy exists.
        if(NetUtil.isNetworkAvailable(this)){
            loadUrl(WebSettings.LOAD_DEFAULT, url);
        }
        else {
            loadUrl(WebSettings.LOAD_CACHE_ELSE_NETWORK, url);
        }
    }
    
    /**
     * Must run before loading starts, because showLoading, showError and hideLoading do nothing
     * while loadingView is null. The error callback is a ReloadCallback bound to this activity.
     */
    protected void initLoadingView() {
        this.loadingView = (H5LoadingView)this.findViewById(R.id.h5_layout_tips);
        this.styleLoadingView(loadingView);
        this.loadingView.setErrorCallback(new ReloadCallback(this));
    }
    
    final void showLoading() {
        if (this.loadingView != null) {
            this.loadingView.showLoading();
        }
    }
    
    final void showWebView() {
        this.hideLoading();
        this.webView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Switches only when an overlay exists; without one the WebView stays visible.
     */
    final void showError() {
        if (this.loadingView != null) {
            this.webView.setVisibility(View.GONE);
            this.loadingView.showError();
        }
    }
    
    protected void hideLoading() {
        if (this.loadingView != null) {
            this.loadingView.hide();
        }
    }
    
    private void loadUrl(int cacheMode, String url) {
        // The overlay is shown first, so it covers the page while initViews sets up and starts the
        // load.
        showLoading();
        initViews(cacheMode, url);
    }
    
    protected abstract void styleLoadingView(H5LoadingView loadingView);
    
    /**
     * 初始化界面
     */
    @SuppressLint("JavascriptInterface")
    protected void initViews(int cacheMode, String url){
        
        this.backButton             = (ImageButton) findViewById(R.id.h5_title_btn_back);
        this.refreshButton          = (ImageButton) findViewById(R.id.h5_title_btn_refresh);
        this.titleText              = (TextView) findViewById(R.id.h5_title_txt);
        this.headLayout             = (RelativeLayout)findViewById(R.id.h5_index_head);
        this.webView                = (WebView) findViewById(R.id.mine_privacy_content);

        // A null url gives nothing to load, so the activity finishes and shows a network toast
        // instead.
        if(url != null){
            
            // Relative paths get the server host prepended, e.g. "/h5/a.html" becomes
            // ServerConfig.hostUrl + "/h5/a.html". Anything starting with "http", including
            // "https", is kept as is.
            if( !url.startsWith("http")) {
                url = ServerConfig.hostUrl + url;
            }
             
            webHelper = new WebViewConfigurator(this, webView, url);
            webHelper.load(cacheMode);

            JsBridge jsBridge = new JsBridge(this, webView, handler);
            webView.addJavascriptInterface(jsBridge, "Life");
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setWebViewClient(new H5WebViewClient(this));
            webView.setWebChromeClient(new H5ChromeClient(this));
            webView.setDownloadListener(new H5DownloadListener(this));

            this.styleTitle(this.titleText);
            this.styleBackButton(this.backButton);
            this.styleRefreshButton(this.refreshButton);
            this.styleHeader(this.headLayout);
            
            this.backButton.setOnClickListener(new BackClickListener(this));
            this.refreshButton.setOnClickListener(new ReloadClickListener(this));
            
            this.titleText.setText(title);

        }else{
            
            this.finish();
            ToastUtil.show(this, "网络不给力，快检查下你的网络吧");
        }
    }
    
    protected abstract void styleTitle(TextView textView);
    protected abstract void styleRefreshButton(ImageButton imageButton);
    protected abstract void styleHeader(RelativeLayout layout);
    protected abstract void styleBackButton(ImageButton imageButton);
    
    /**
     * 读取外部界面传过来的数据
     */
    private void readIntentExtras() {
        Intent i = this.getIntent();
        // Both extras are required. If either is missing, the activity finishes and url stays
        // null, so initViews later takes its null branch as well.
        if(i.hasExtra("url") && i.hasExtra("title")){
            url = this.getIntent().getExtras().getString("url");
            title = this.getIntent().getExtras().getString("title");
            LogUtil.d(TAG, "load url:" + url + ",title name:" + title);
        }else{
            this.finish();
            ToastUtil.show(this, "网络不给力，快检查下你的网络吧");
        }
    }
    
    /**
     * 下载文件
     */
    protected void downloadFile (String uri) {
        if(!TextUtils.isEmpty(uri)) {
            FileDownloader.openUrlInBrowser(this, uri);
        }
    }

    /**
     * 清除某个文件夹下，修改时间超过 days 天的文件
     * @param cacheDir
     * @param days 小于等于0表示不过滤时间
     * @return 清除的文件个数. 
     */
    static int deleteOldFiles(File cacheDir, int days) {
        // Walks the tree depth first: a subdirectory's children are handled before the
        // subdirectory itself is tested. A directory whose contents were all removed can therefore
        // be deleted in the same pass.
        int deletedFiles = 0;
        if (cacheDir != null && cacheDir.isDirectory()) {
            try {
                // If listFiles returns null or a child fails, the exception is caught below and
                // logged, and the count so far is returned.
                for (File child:cacheDir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += deleteOldFiles(child, days);
                    }
                    // The cutoff is now minus days × 86,400,000 ms, e.g. days = 7 gives now −
                    // 604,800,000 ms. With days ≤ 0 the cutoff is now or later, so almost every
                    // file qualifies. The long literal keeps the product from overflowing int.
                    if (child.lastModified() < new Date().getTime() - days * 86400000L) {
                        // Only successful deletes are counted; a directory that still has children
                        // cannot be deleted and adds nothing.
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, String.format("Failed to clean the cache, error %s", e.getMessage()));
            }
        }
        return deletedFiles;
    }

    /**
     * 清除缓存
     * @param context
     * @param days 小于等于0表示不过滤时间
     */
    public static void pruneCache(Context context, int days) {
        Log.i(TAG, String.format("Starting cache prune, deleting files older than %d days", days));
        final int deletedFiles = deleteOldFiles(context.getCacheDir(), days);
        Log.i(TAG, String.format("Cache pruning completed, %d files deleted", deletedFiles));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            LogUtil.d(TAG, "click back button");
            if(!allowNativeBack){
                // Hands the back action to the page and consumes the key, so the activity stays
                // open.
                webView.loadUrl("javascript:App.TriggerBack()");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
       
        if(webView != null) {
            // Stops any load in progress before the view is destroyed.
            webView.stopLoading();
            webView.destroy();
        }
        this.hideLoading();
    }
}
