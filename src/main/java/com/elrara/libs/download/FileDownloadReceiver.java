/*
 * Handles the system's download-complete broadcast. If FileDownloader recorded the finished
 * download id, it reads the downloaded file's path from DownloadManager, forgets the id, and asks
 * FileDownloader to open the file as an APK installer. Notification clicks are received but do
 * nothing.
 */
package com.elrara.libs.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.vanchu.libs.common.util.Logger;

public class FileDownloadReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        Logger.debug("FileDownloadReceiver", "FileDownloadReceiver.........");
        if(context == null || intent == null){
        	return;
        }
		
		String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
        	handleDownloadComplete(context, intent);
	    }
        else if(action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)){
        	
	    }
	}
	
	private void handleDownloadComplete(Context context, Intent intent){
    	// A missing id extra gives 0. That passes the range check in isTrackedDownload but only
    	// matches if a flag was stored for id 0.
    	long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
    	if(isTrackedDownload(context, downloadId)){
    		DownloadManager dm = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
    		DownloadManager.Query query = new DownloadManager.Query();
        	query.setFilterById(downloadId);
        	Cursor cursor = dm.query(query);  
        	// The query filters on a single id, so the first row is the one of interest.
        	cursor.moveToNext();
            String filePathString = "";
            try{
            	filePathString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            }
            catch(Exception e){
            	Log.w(FileDownloader.class.getSimpleName(), e.toString());
            	// fall back to the local URI, then to the file_path column
            	try{
            		filePathString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                	// openApkFile would reject a URI without the .apk ending, so the raw file_path
                	// column is tried instead.
                	if(!filePathString.endsWith(".apk")){
                		filePathString = cursor.getString(cursor.getColumnIndex("file_path"));
                	}
            	}
            	catch(Exception ex){
            		ex.printStackTrace();
            		// Any failure leaves an empty path, which openApkFile ignores.
            		filePathString = "";
            	}
            }
            cursor.close();

            SharedPreferences.Editor editor = DownloadPrefs.getEditor(context);
            // Removing the flag means a repeated broadcast for the same id no longer opens the
            // installer.
            editor.remove("download_id_" + downloadId);
            editor.commit();
            
            FileDownloader.openApkFile(context, filePathString);
    	}
	}
	
	/**
	 * True only when FileDownloader stored true under "download_id_<id>"; for example, id 42
	 * checks the key "download_id_42".
	 */
	private boolean isTrackedDownload(Context context, long downloadId){
		if(context == null || downloadId < 0){
			return false;
		}
		SharedPreferences sp = DownloadPrefs.getPrefs(context);
		return sp.getBoolean("download_id_" + downloadId, false);
	}
}
