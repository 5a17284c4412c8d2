/*
 * Reacts to login view events: on success it reports the login back to the caller and closes, and
 * a protocol click opens the user agreement page in the in-app browser.
 */
package com.elrara.apps.carcare.personal.login;

import android.app.Activity;
import android.content.Intent;

import com.elrara.apps.carcare.browser.BrowserActivity;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.libs.login.LoginViewCallback;
import com.vanchu.libs.common.ui.ToastUtil;

class LoginCallback implements LoginViewCallback {
    final LoginActivity owner;

    LoginCallback(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginSuccess() {
        // The toast, result and finish are all skipped if the activity is already destroyed or
        // finishing.
        if (!owner.wasDestroyed() && !owner.isFinishing()) {
            ToastUtil.show(owner, "登录成功");
            Intent result = new Intent();
            // The caller reads this flag to decide whether to close itself.
            result.putExtra("login_flag", true);
            owner.setResult(Activity.RESULT_OK, result);
            owner.finish();
        }
    }
    
    @Override
    public void onProtocolClick() {
        BrowserActivity.start(owner, "用户协议", ServerConfig.baseUrl + "/protocol.html");
    }
}
