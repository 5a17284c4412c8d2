/*
 * Persists one AuthInfo in a preference file as JSON that is then Base64 encoded, and reads it
 * back by reversing those steps. save, load and clear share one lazily created PreferenceStore,
 * built from the context of the first call that needs it. JSON errors in either direction are
 * caught and end as a null result instead of an exception.
 */
package com.elrara.libs.login;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.libs.prefs.PreferenceStore;
import com.elrara.libs.util.Base64Util;

import org.json.JSONObject;

class AuthStore {

    private static PreferenceStore prefs;

    static void save(Context context, AuthInfo info) {
        String json = toJson(info);
        // Nothing is written if serialization failed, so any entry stored earlier stays in place.
        if(TextUtils.isEmpty(json)) return;

        String encoded = Base64Util.encode(json);
        if (!TextUtils.isEmpty(encoded)) {
            getPrefs(context).putString("accout_data", encoded);
        }

    }

    private static PreferenceStore getPrefs(Context context) {
        if(prefs == null) {
            prefs = new PreferenceStore(context, "com_elrara_apps_account_data");
        }

        return prefs;
    }

    static AuthInfo load(Context context) {
        String encoded = getPrefs(context).getString("accout_data", "");
        // No stored entry means no saved login.
        if(TextUtils.isEmpty(encoded)) return null;

        String json = Base64Util.decode(encoded);
        return TextUtils.isEmpty(json) ? null : fromJson(json);
    }

    static void clear(Context context) {
        getPrefs(context).clear();
    }

    private static String toJson(AuthInfo info) {
        String json = null;

        try {
            JSONObject object = new JSONObject();
            object.put("auth", info.getToken());
            object.put("overdue_time", info.getOverdueTime());
            object.put("user_phone_number", info.getPhone());
            json = object.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return json;
    }

    private static AuthInfo fromJson(String json) {
        AuthInfo info = null;
        if(!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // getString and getLong throw when a key is missing, and the catch below turns
                // that into a null result.
                String auth = object.getString("auth");
                String phone = object.getString("user_phone_number");
                long overDueTime = object.getLong("overdue_time");
                info = new AuthInfo(auth, overDueTime, phone);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return info;
    }
}
