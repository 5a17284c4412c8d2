/*
 * Starts APK downloads through the system DownloadManager and saves them to a gmq_download folder
 * on external storage when it is mounted. It records each enqueued id in DownloadPrefs so that
 * FileDownloadReceiver can open the installer once the download finishes. If building or enqueuing
 * the request throws, the same URL is handed to a browser instead. The install and browser helpers
 * launch with a new-task flag, so they can be called from a non-activity context such as the
 * receiver.
 */
package com.elrara.libs.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.vanchu.libs.common.ui.Tip;
import com.vanchu.libs.common.util.Logger;

import java.io.File;

public class FileDownloader {
	
	/**
	 * 下载文件的公共方法
	 * 
	 * @param uri
	 *            下载文件的uri
	 * @param title
	 *            下载文件的标题
	 * @param desc
	 *            下载文件的描述
	 */
	public static void download(Context context, String uri, String title,
			String desc) {
		try {
			DownloadManager dm = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);

			DownloadManager.Request request = new DownloadManager.Request(
					Uri.parse(uri));
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
			request.setVisibleInDownloadsUi(true);
			request.setTitle(title);
			request.setDescription(desc);
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
					| DownloadManager.Request.NETWORK_MOBILE);

			request.setAllowedOverRoaming(false);

			/**
			 * 设置文件保存路径 在SD卡目录新建gmq_download文件夹
			 */
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				Log.i(FileDownloader.class.getSimpleName(), "sd card exists!");
				// Without this call no destination is set, and DownloadManager uses its own
				// default location.
				request.setDestinationUri(toApkUri(title));
			} else {
				Log.i(FileDownloader.class.getSimpleName(), "sd card does not exist!");
			}

			long id = dm.enqueue(request);
			
			SharedPreferences.Editor editor = DownloadPrefs.getEditor(context);
			// The key format must match the "download_id_" + id lookup in FileDownloadReceiver.
			editor.putBoolean("download_id_" + id, true);
			editor.commit();
			Log.i(FileDownloader.class.getSimpleName(), "FileDownLoader.load():   id=" + id);
		} catch (Throwable e) {
			Logger.error("FileLoader", "调用系统下载组件失败，使用浏览器下载...");
			Logger.error("FileLoader", "FileDownloader.load() : e = " + e.toString());
			e.printStackTrace();
			openUrlInBrowser(context, uri);
		}
	}
	
	/**
	 * Builds a file URI under <external storage>/gmq_download and creates the folder if needed.
	 * For example, title "game" becomes .../gmq_download/game.apk, while "game.apk" keeps its
	 * name.
	 */
	private static Uri toApkUri(String title){
		if(!title.endsWith(".apk")){
			title += ".apk";
		}
		File dir = Environment.getExternalStorageDirectory();
		File file = new File(dir.getPath() + File.separator + "gmq_download");
		if(!file.exists()){
			file.mkdirs();
		}
		file = new File(file.getPath() + File.separator + title);
		Log.i(FileDownloader.class.getSimpleName(), "file.getPath()=" + file.getPath());
		return Uri.fromFile(file);
	}
	
	/**
	 * 打开已下载完成的apk安装包
	 * 
	 * @param path
	 *            apk文件的路径及名称
	 */
	public static void openApkFile(Context context, String path) {
		// Null, empty and non-.apk paths are silently ignored, so callers can pass whatever their
		// path lookup returned.
		if(context == null || path == null) return;
		if("".equals(path)) return;
		if(!path.endsWith(".apk")) return;
		if(!path.startsWith("file://")){
			path = "file://" + path;
		}
		
		Log.i(FileDownloader.class.getSimpleName(), "openApkFile():path=" + path);
		try	{
			Intent intent = new Intent();
			// Needed because the context may be a receiver or application context rather than an
			// activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(path),
			"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
		catch(Exception e){
			Log.w(FileDownloader.class.getSimpleName(), "open apk failed,e=" + e);
			e.printStackTrace();
		}
    }
	
	
	public static void openUrlInBrowser(Context context, String url){
		// Only http and https URLs are opened; anything else returns without feedback.
		if(!url.startsWith("http://") && !url.startsWith("https://")){
			return;
		}
		Intent intent; 
		try{  
			intent = new Intent(Intent.ACTION_VIEW);  
			intent.addCategory(Intent.CATEGORY_BROWSABLE); 
			intent.addCategory(Intent.CATEGORY_DEFAULT); 
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setData(Uri.parse(url));  
			context.startActivity(intent);  
		}
		catch(Exception e){ 
			Log.e(FileDownloader.class.getSimpleName(), "open url=" + url + " on browser failed");
			Tip.show(context, "打开失败，未找到浏览器");
			e.printStackTrace(); 
		}
		
	}
	
}
