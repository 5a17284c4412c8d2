/*
 * Logs page load events and turns load errors into a toast plus the hasLoadError flag.
 * ProgressWebChromeClient checks that flag when progress reaches 100 to decide whether to reveal
 * the page and take its title.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrara.dsp.dtdsp.util.LogUtil;
import com.elrara.dsp.dtdsp.util.ToastUtil;

class PageWebViewClient extends WebViewClient {
    final DspH5Activity activity;
    PageWebViewClient(DspH5Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadResource(WebView view, String url) {
        LogUtil.info(DspH5Activity.logTag, "onLoadResource, url=" + url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtil.info(DspH5Activity.logTag, "onPageFinished, url=" + url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.info(DspH5Activity.logTag, "onPageStarted, url=" + url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String desc, String failingUrl) {
        LogUtil.info(DspH5Activity.logTag, "onReceivedError, errorCode=" + errorCode + ",desc=" + desc + ",failingUrl=" + failingUrl);
        // -6 and -2 equal WebViewClient.ERROR_CONNECT and ERROR_HOST_LOOKUP; every other code gets
        // the general network toast.
        final int ERROR_INTERNET_DISCONNECTED = -6;
        final int ERROR_HOST_LOOKUP = -2; // 网络问题，一般为DNS解析失败

        // The flag stays true until ProgressWebChromeClient clears it at progress 100. An error at
        // any point during the load therefore keeps showWebView from being called for that load.
        activity.hasLoadError = true;
        switch (errorCode) {
            case ERROR_INTERNET_DISCONNECTED:
                ToastUtil.show(activity, "连接服务器错误，请确保网络正常~");
                break;
            case ERROR_HOST_LOOKUP:
                ToastUtil.show(activity, "域名无法解析，请确保网络正常~");
                break;
            default:
                ToastUtil.show(activity, "网络不给力，快检查下你的网络吧");
                break;
        }
        super.onReceivedError(view, errorCode, desc, failingUrl);
    }
}
