/*
 * Parses the page's Download payload (url, title, desc) and hands it to FileDownloader, which
 * starts a system download on Gingerbread and later or otherwise opens the URL in a browser.
 */
package com.elrara.libs.h5;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.libs.download.FileDownloader;

class DownloadTask implements Runnable{

    final JsBridge bridge;
    final String data;

    DownloadTask(JsBridge bridge, String data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.getString("url");
            String title = jsonObject.getString("title");
            String desc = jsonObject.getString("desc");
            // API levels below 9 have no system download service, so those devices fall back to
            // the browser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                FileDownloader.download(bridge.activity,url,title,desc);
            }else{
                FileDownloader.openUrlInBrowser(bridge.activity,url);
            }

        } catch (JSONException e) {
            // If any of the three keys is missing, the whole request is dropped and the error is
            // only printed.
            e.printStackTrace();
        }

    }
}
