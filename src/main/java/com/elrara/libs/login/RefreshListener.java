/*
 * Completes a token exchange for AccountManager. A new AuthInfo is stored through setAuth and the
 * optional LoginCallback is told. On failure, the callback gets code -1 and an empty message.
 */
package com.elrara.libs.login;

class RefreshListener implements TokenCallback {

    final AccountManager manager;

    final LoginCallback callback;

    RefreshListener(AccountManager manager, LoginCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onSuccess(AuthInfo auth) {
        this.manager.setAuth(auth);
        if(this.callback != null) {
            this.callback.onSuccess();
        }

    }

    public void onFailure() {
        if(this.callback != null) {
            this.callback.onFailure(-1, "");
        }

    }
}
