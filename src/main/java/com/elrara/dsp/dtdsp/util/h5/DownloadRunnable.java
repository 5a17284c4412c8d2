/*
 * Starts a download the page asks for, using {"url","title","desc"}. On API 9 and above it calls
 * FileDownloader.download; below that it opens the URL in a browser.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.os.Build;

import com.elrara.dsp.dtdsp.util.download.FileDownloader;

import org.json.JSONException;
import org.json.JSONObject;

class DownloadRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    final String jsonData;
    DownloadRunnable(AllJavaScriptInterface jsInterface, String jsonData){
        this.jsInterface = jsInterface;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            // All three keys must be present; if any is missing, the JSONException is caught and
            // nothing happens.
            json = new JSONObject(jsonData);
            String url = json.getString("url");
            String title = json.getString("title");
            String desc = json.getString("desc");

            if (Build.VERSION.SDK_INT >= 9) {
                FileDownloader.download(jsInterface._activity, url, title, desc);
            } else {
                FileDownloader.openInBrowser(jsInterface._activity, url);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
