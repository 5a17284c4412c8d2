/*
 * Handles the reply to a reminder sync request; the response body is ignored, and success alone
 * makes it store and report the requested state.
 */
package com.elrara.apps.carcare.personal.personalcenter;

import org.json.JSONObject;

import com.elrara.libs.http.Callback;
import com.vanchu.libs.common.ui.ToastUtil;

class RemindSyncCallback implements Callback<Object> {
    final RemindSettings owner;
    final String value;
    final RemindChangeListener callback;

    RemindSyncCallback(RemindSettings owner, String value, RemindChangeListener callback) {
        this.owner = owner;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // Only "1" means on, so "0" or any other value stores false.
        boolean newState = "1".equals(value);
        owner.saveRemindFlag(newState);
        if (null != callback) {
            callback.onRemindChanged(newState);
        }
    }

    @Override
    public Object parse(JSONObject obj) {
        return null;
    }

    @Override
    public void onError(int errno, String errmsg) {
        // On error the stored flag stays unchanged and the server's message is shown.
        ToastUtil.show(owner.activity, errmsg);
    }
}
