/*
 * Lazily opens and caches the private "apk_download" preferences file, where download ids are
 * tracked between FileDownloader and FileDownloadReceiver.
 */
package com.elrara.libs.download;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadPrefs {
	private static SharedPreferences prefs = null;
	private static SharedPreferences.Editor editor = null;
	
	public static SharedPreferences getPrefs(Context context){
		if(prefs != null) return prefs;
		prefs = context.getSharedPreferences("apk_download", Context.MODE_PRIVATE);
		return prefs;
	}
	
	public static SharedPreferences.Editor getEditor(Context context){
		// Since editor is never assigned in this class, each call returns a new editor from
		// getPrefs.
		if(editor != null) return editor;
		return getPrefs(context).edit();
	}
	
}
