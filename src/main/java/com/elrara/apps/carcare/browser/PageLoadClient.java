/*
 * Tracks page loads for one DefaultWebView. onPageStarted clears pageError, blocks network images
 * and reports the start. onReceivedError sets pageError, and onPageFinished unblocks images and
 * reports error or success from that flag. Each report is skipped when no LoadingCallback is set.
 */
package com.elrara.apps.carcare.browser;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageLoadClient extends WebViewClient {

    public PageLoadClient( DefaultWebView webView ) {
        this.webView = webView;
    }

    @Override
    public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
        super.onReceivedError( view, errorCode, description, failingUrl );
        webView.pageError = true;
    }

    @Override
    public void onPageFinished( WebView view, String url ) {
        super.onPageFinished( view, url );

        webView.getSettings().setBlockNetworkImage( false );
        if ( webView.pageError ) {
            if ( webView.loadingCallback != null ) {
                webView.loadingCallback.onLoadError();
            }
        }
        else {
            if ( webView.loadingCallback != null ) {
                webView.loadingCallback.onLoadSuccess();
            }
        }
    }

    @Override
    public void onPageStarted( WebView view, String url, Bitmap favicon ) {
        super.onPageStarted( view, url, favicon );

        // Clearing here keeps an error from an earlier page from marking this one as failed.
        webView.pageError = false;
        webView.getSettings().setBlockNetworkImage( true );
        if ( webView.loadingCallback != null ) {
            webView.loadingCallback.onLoadStart();
        }
    }

    final DefaultWebView webView;
}
