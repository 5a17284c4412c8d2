/*
 * Hosts a single H5 page in a WebView with a native title bar. start() launches it with "url" and
 * "title" extras. onCreate reads them into static fields, picks a cache mode from network
 * availability, and wires the WebView to H5WebController, the "Life" JavaScript bridge, the page
 * and progress clients and a download listener. Bridge calls and the refresh button reach the
 * activity as messages to MessageHandler, which flips nativeBack, clears the cache and reloads, or
 * hides the refresh button. onKeyDown reads nativeBack to route the back key. currentUrl and
 * pageTitle are static, so they outlive an instance.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrara.dsp.dtdsp.R;
import com.elrara.dsp.dtdsp.util.LogUtil;
import com.elrara.dsp.dtdsp.util.NetworkUtil;
import com.elrara.dsp.dtdsp.util.ToastUtil;
import com.elrara.dsp.dtdsp.util.download.FileDownloader;

import java.io.File;
import java.util.Date;

public class DspH5Activity extends Activity implements View.OnClickListener {
	static final String logTag = DspH5Activity.class.getSimpleName();
	WebView webView;
	ImageButton refreshButton;
	H5WebController pageLoader;
	protected static String currentUrl = null;
	protected static String pageTitle = null;
	TextView titleText;
	ProgressBar progressBar;
	/**
	 * True lets the back key navigate natively; message 2 from the page sets it false so the key
	 * is forwarded to App.TriggerBack().
	 */
	protected boolean nativeBack = true;
	/**
	 * PageWebViewClient sets this on a load error, and ProgressWebChromeClient clears it when
	 * progress reaches 100.
	 */
	boolean hasLoadError = false;
	private View titleBackButton;


	/**
	 * @param dir
	 *            The directory to be traversed to delete the files
	 * @param days
	 *            The days we want to reserve
	 *
	 * @return the count of files deleted
	 */
	static int deleteOldFiles(File dir, int days) {
		int deletedFiles = 0;

		if (dir != null && dir.isDirectory()) {
			try {
				// Subdirectories are pruned first, so an old directory goes only if it became
				// empty. File.delete fails on a non-empty directory, and the directory is then not
				// counted.
				for (File child : dir.listFiles()) {

					if (child.isDirectory()) {
						deletedFiles += deleteOldFiles(child, days);
					}

					// The cutoff is now minus days in long milliseconds, e.g. days 3 gives
					// 259200000 ms back. Days 0 puts the cutoff at now, so nearly every entry
					// qualifies.
					if (child.lastModified() < new Date().getTime() - days * DateUtils.DAY_IN_MILLIS) {
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch (Exception e) {
				// Any exception, such as listFiles returning null, ends this directory's scan but
				// keeps the count gathered so far.
				Log.e(logTag, String.format("Failed to clean the cache, error %s", e.getMessage()));
			}
		}

		return deletedFiles;
	}

	private void startLoading(int cacheMode, String url) {
		initWebView(cacheMode, url);
	}

	/*
	 * Delete the files older than the days we want to reserve from the cache
	 */
	public static void pruneCache(Context context, int days) {
		Log.i(logTag, String.format("Starting cache prune, deleting files older than %d days", days));
		int numFilesDeleted = deleteOldFiles(context.getCacheDir(), days);
		Log.i(logTag, String.format("Cache pruning completed, %d files deleted", numFilesDeleted));
	}

	@SuppressLint("HandlerLeak")
	protected Handler handler = new MessageHandler(this);

	public static void start(Context context, String url, String textTitle) {
		Intent intent = new Intent(context, DspH5Activity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", textTitle);
		context.startActivity(intent);
	}

	final void showWebView() {
		webView.setVisibility(View.VISIBLE);
	}

	private void initWebView(int cacheMode, String url) {
		titleBackButton = findViewById(R.id.dt_h5_title_btn_back);
		refreshButton = (ImageButton) findViewById(R.id.dt_h5_title_btn_refresh);
		titleText = (TextView) findViewById(R.id.dt_h5_title_txt);
		webView = (WebView) findViewById(R.id.dt_h5_webview);
		progressBar = (ProgressBar) findViewById(R.id.dt_h5_progress_bar);

		// A null url finishes the activity with a network toast instead of loading anything.
		if (url != null) {
			pageLoader = new H5WebController(this, webView, url);
			// The controller is given the cache mode before the bridge and the clients are
			// attached.
			pageLoader.init(cacheMode);
			AllJavaScriptInterface javaScriptInterface = new AllJavaScriptInterface(this, webView, handler);
			webView.addJavascriptInterface(javaScriptInterface, "Life");
			webView.getSettings().setBuiltInZoomControls(false);
			webView.setWebViewClient(new PageWebViewClient(this));
			webView.setWebChromeClient(new ProgressWebChromeClient(this));
			webView.setDownloadListener(new DownloadStartListener(this));
			titleBackButton.setOnClickListener(this);
			refreshButton.setOnClickListener(this);
			titleText.setText(pageTitle);
		} else {
			finish();
			ToastUtil.show(DspH5Activity.this, "网络不给力，快检查下你的网络吧");
		}

	}

	private void readIntentExtras() {
		Intent intentExtras = getIntent();
		if (!intentExtras.hasExtra("url") || !intentExtras.hasExtra("title")) {
			// finish() does not end onCreate, which still calls startLoading after this method
			// returns.
			finish();
			ToastUtil.show(DspH5Activity.this, "网络不给力，快检查下你的网络吧");
			return;
		}

		currentUrl = getIntent().getExtras().getString("url");
		if (!TextUtils.isEmpty(currentUrl) && !currentUrl.startsWith("http")) {
			currentUrl = "http://" + currentUrl;
		}

		pageTitle = getIntent().getExtras().getString("title");

		LogUtil.info(logTag, "load url:" + currentUrl + ",title name:" + pageTitle);
	}

	/**
	 * Back steps through WebView history first and closes the activity only when no history is
	 * left.
	 */
	private void goBackOrFinish() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}


	protected void openInBrowser(String url) {
		if (!TextUtils.isEmpty(url)) {
			FileDownloader.openInBrowser(this, url);
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.dt_h5_title_btn_back) {
			goBackOrFinish();
		} else if (viewId == R.id.dt_h5_title_btn_refresh) {
			// clear the cache and reload the page
			handler.sendEmptyMessage(3);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dt_h5);
		readIntentExtras();
		// Online loads use the default cache rules; offline loads prefer cached copies over the
		// network.
		if (NetworkUtil.isNetworkAvailable(this)) {
			startLoading(WebSettings.LOAD_DEFAULT, currentUrl);
		} else {
			startLoading(WebSettings.LOAD_CACHE_ELSE_NETWORK, currentUrl);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Stops any pending load before the WebView is released.
			webView.stopLoading();
			webView.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtil.info(logTag, "click back button");
			// When the page has taken over back handling, the key is forwarded to its
			// App.TriggerBack(). Either way the event is consumed by returning true.
			if (!nativeBack) {
				webView.loadUrl("javascript:App.TriggerBack()");
			} else {
				goBackOrFinish();
			}
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

}
