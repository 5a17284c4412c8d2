/*
 * Logs page lifecycle events and handles load errors for H5Activity: an error sets pageError,
 * shows a tip chosen by error code, and closes the activity if no page has finished loading yet.
 */
package com.elrara.libs.h5;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vanchu.libs.common.ui.Tip;
import com.vanchu.libs.common.util.Logger;

class H5WebViewClient extends WebViewClient {

    final H5Activity activity;

    H5WebViewClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        Logger.log(H5Activity.TAG, "onLoadResource, url=" + url);
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Logger.log(H5Activity.TAG, "onPageFinished, url=" + url);
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Logger.log(H5Activity.TAG, "onPageStarted, url=" + url);
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {

        Logger.log(H5Activity.TAG, "onReceivedError, errorCode=" + errorCode + ",desc=" + description
                + ",failingUrl=" + failingUrl);
        // H5ChromeClient reads this flag at 100% progress to show the error view, then clears it.
        activity.pageError = true;
        // Host lookup and connect failures hide the web view; when offline, BackClickListener then
        // closes the activity directly.
        if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT) {
            activity.webView.setVisibility(View.GONE);
        }

        // Only ERROR_HOST_LOOKUP and ERROR_CONNECT get their own message; every other code shares
        // the generic tip.
        switch (errorCode) {
            case ERROR_HOST_LOOKUP:
                Tip.show(activity, "域名无法解析，请确保网络正常~");
                break;

            case ERROR_CONNECT:
                Tip.show(activity, "连接服务器错误，请确保网络正常~");
                break;

            default:
                Tip.show(activity, "网络不给力，快检查下你的网络吧");
                break;
        }

        super.onReceivedError(view, errorCode, description, failingUrl);

        // pageFinished stays false until a load first reaches 100%, so a failure on the first load
        // closes the activity, while later errors leave it open.
        if (!activity.pageFinished) {
            activity.finish();
        }
    }

}
