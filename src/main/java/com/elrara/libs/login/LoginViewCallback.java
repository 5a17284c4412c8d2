/*
 * Host hooks for LoginView: a successful login and a tap on the protocol text.
 */
package com.elrara.libs.login;

public interface LoginViewCallback {

    void onLoginSuccess();

    void onProtocolClick();

}
