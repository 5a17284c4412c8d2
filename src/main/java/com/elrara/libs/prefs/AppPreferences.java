/*
 * Process-wide singleton over the "dt_app_data" preferences file, with typed get and put calls
 * passed straight to a PreferenceStore. The instance holds only the application context, so an
 * activity passed in is not retained.
 */
package com.elrara.libs.prefs;

import android.content.Context;

/**
 * 应用级别的Preference
 *
 */
public class AppPreferences {

    private static AppPreferences instance;

    private PreferenceStore store;

    /**
     * Synchronized so that two threads calling it for the first time at once cannot create two
     * instances.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(context.getApplicationContext());
        }
        return AppPreferences.instance;
    }

    private AppPreferences(Context context) {
        store = new PreferenceStore(context, "dt_app_data");
    }

    public void putString(String key, String value) {
        store.putString(key, value);
    }

    public void putInt(String key, int value) {
        store.putInt(key, value);
    }

    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

}
