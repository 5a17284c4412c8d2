/*
 * Starts a file download through the system DownloadManager and falls back to opening the URL in a
 * browser when that fails. When external storage is mounted, the file is saved as an .apk in the
 * external "Download" folder. Each queued download's id is recorded in the shared "apk_download"
 * preferences from DownloadPrefs.
 */
package com.elrara.dsp.dtdsp.util.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.elrara.dsp.dtdsp.util.LogUtil;

import java.io.File;

public class FileDownloader {

    private static final String TAG = FileDownloader.class.getSimpleName();
    /**
     * Sends an ACTION_VIEW intent for the URL; NEW_TASK is needed because the context may not be
     * an Activity.
     */
    public static void openInBrowser(Context c, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        c.startActivity(intent);
    }
    /**
     * Queues a request whose notification title is the file name and whose description is the
     * title argument; it may use mobile or Wi-Fi but not roaming.
     */
    public static void download(Context c, String url, String filename, String title) {
        try {
            DownloadManager dm = (DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request re = new DownloadManager.Request(Uri.parse(url));
            re.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            re.setVisibleInDownloadsUi(true);
            re.setTitle(filename);
            re.setDescription(title);
            re.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            re.setAllowedOverRoaming(false);
            // Without mounted storage no destination is set, so DownloadManager stores the file in
            // its default location.
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                Log.i(FileDownloader.class.getSimpleName(), "sd card exists!");
                re.setDestinationUri(getDownloadUri(filename));
            } else {
                Log.i(FileDownloader.class.getSimpleName(), "sd card does not exist!");
            }
            // Records the id as "download_id_<id>" = true, e.g. id 42 becomes key
            // "download_id_42".
            long id = dm.enqueue(re);
            SharedPreferences.Editor editor = DownloadPrefs.getEditor(c);
            editor.putBoolean("download_id_" + id, true);
            editor.commit();
            Log.i(FileDownloader.class.getSimpleName(), "FileDownLoader.load():   id=" + id);
        } catch (Throwable e) {
            LogUtil.logError(TAG, "调用系统下载组件失败，使用浏览器下载...");
            LogUtil.logError(TAG, "FileDownloader.load() : e = " + e.toString());
            e.printStackTrace();
            openInBrowser(c, url);
        }
    }

    /**
     * Adds ".apk" when missing, so "update" resolves to <external root>/Download/update.apk; the
     * folder is created if absent.
     */
    private static Uri getDownloadUri(String name) {
        if (!name.endsWith(".apk")) {
            name += ".apk";
        }
        File rootFile = Environment.getExternalStorageDirectory();
        File path = new File(rootFile.getPath()+ File.separator +"Download");
        if(!path.exists()){
            path.mkdirs();
        }
        File downloadFile = new File(path.getPath()+File.separator+name);
        Log.i(FileDownloader.class.getSimpleName(), "file.getPath()=" + downloadFile.getPath());
        return Uri.fromFile(downloadFile);
    }
}
