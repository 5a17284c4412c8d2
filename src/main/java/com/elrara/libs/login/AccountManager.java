/*
 * Keeps the app's login state in one shared instance. The current AuthInfo is held in memory and
 * mirrored to AuthStore. The login and token-exchange listeners call back into setAuth, which
 * updates memory and storage together, so isLoggedIn sees the new token. logout clears both.
 */
package com.elrara.libs.login;

import android.content.Context;
import android.text.TextUtils;

import com.vanchu.libs.common.util.LogUtil;

public class AccountManager {

    private static AccountManager instance = null;

    private AuthInfo auth;  //验证

    private Context appContext; //上下文

    /**
     * Synchronized so that concurrent first calls create a single instance; the context passed on
     * any later call is ignored.
     */
    public static synchronized AccountManager getInstance(Context context) {
        if(instance == null) {
            instance = new AccountManager(context);
        }

        return instance;
    }

    private AccountManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public AuthInfo getAuth() {
        // Falls back to storage without caching the loaded value in the field, unlike isLoggedIn.
        return this.auth != null?this.auth: AuthStore.load(this.appContext);
    }

    public boolean isLoggedIn() {
        if (this.auth == null) {
            this.auth = AuthStore.load(this.appContext);
        }
        if (this.auth != null) {
            String authToken = this.auth.getToken();
            long overdueTime = this.auth.getOverdueTime();
            LogUtil.d("ulex", "overdueTime=" + overdueTime + ",d=" + (overdueTime - System.currentTimeMillis()));
            // Logged in only with a non-empty token and an expiry that is set and not yet passed;
            // for example, an expiry one second ago gives false.
            if(!TextUtils.isEmpty(authToken) && overdueTime != 0L && overdueTime >= System.currentTimeMillis()) {
                return true;
            }
        }

        return false;
    }

    public void logout() {
        AuthStore.clear(this.appContext);
        this.auth = null;
    }

    public void login(String phone, String validCode, LoginCallback callback) {
        PhoneLoginRequester.login(appContext, phone, validCode, new PhoneLoginListener(this, callback));
    }

    public void refreshToken() {
        exchangeToken(null);
    }

    public void exchangeToken(LoginCallback callback) {
        AuthInfo auth = getAuth();
        // A null auth makes the exchange return at once, so the callback never runs.
        TokenExchanger.exchange(appContext, auth, new RefreshListener(this, callback));
    }

    void setAuth(AuthInfo auth) {
        this.auth = auth;
        AuthStore.save(this.appContext, auth);
    }
}
