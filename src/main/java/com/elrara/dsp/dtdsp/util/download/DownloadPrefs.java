/*
 * Lazily opens the private "apk_download" shared preferences once and caches them in a static
 * field, so the Context passed on the first call is the one used to open the file; editors are
 * handed out on those same preferences.
 */
package com.elrara.dsp.dtdsp.util.download;

import android.content.Context;
import android.content.SharedPreferences;

class DownloadPrefs {
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor = null;
    public static SharedPreferences getPrefs(Context context){
        if(prefs!=null){
            return prefs;
        }else{
            return prefs = context.getSharedPreferences("apk_download", Context.MODE_PRIVATE);
        }
    }
    public static SharedPreferences.Editor getEditor(Context context){
        if(editor!=null){
            return editor;
        }else{
            // Returns a new editor from the cached preferences; callers must commit it themselves.
            return getPrefs(context).edit();
        }
    }
}
