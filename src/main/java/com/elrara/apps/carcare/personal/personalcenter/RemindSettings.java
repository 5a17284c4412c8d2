/*
 * Keeps the reminder flag in local preferences but changes it only through a server request.
 * toggleRemind asks for the opposite of the stored flag, and the sync callback updates the stored
 * value only after the request succeeds, not when it is sent.
 */
package com.elrara.apps.carcare.personal.personalcenter;

import android.app.Activity;

import com.elrara.apps.carcare.R;
import com.elrara.libs.http.RequestBuilder;
import com.elrara.libs.prefs.PreferenceStore;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.NetUtil;

class RemindSettings {
    /**
     * Package-visible so the sync callback can show error toasts with it.
     */
    Activity activity;
    private PreferenceStore prefs;

    RemindSettings(Activity activity) {
        this.activity = activity;
        prefs = new PreferenceStore(activity, "app_normal_data");
    }

    void saveRemindFlag(boolean isRemindEnabled) {
        prefs.putBoolean("key_remind_flag", isRemindEnabled);
    }

    boolean isRemindEnabled() {
        return prefs.getBoolean("key_remind_flag", false);
    }

    void toggleRemind(RemindChangeListener listener) {
        // Without a network connection the toggle ends at a toast, sending nothing and changing
        // nothing.
        if(!NetUtil.isNetworkConnected(activity)) {
            ToastUtil.show(activity, R.string.warn_network_not_connect);
            return;
        }

        // "1" turns the reminder on, "0" turns it off
        String flag = isRemindEnabled() ? "0" : "1";
        syncRemindSetting(flag, listener);
    }

    public void syncRemindSetting(final String flag, final RemindChangeListener changeListener) {
        RequestBuilder.create(activity, "/v1/setting_sync.json", new RemindSyncCallback(this, flag, changeListener))
                .addParam("remind", flag).send();
    }
}
