/*
 * Shared click handler for LoginView's three clickable widgets. It dispatches on the clicked
 * view's id to the verify, submit or protocol action, and ignores any other id.
 */
package com.elrara.libs.login;

import android.view.View;

import com.elrara.libs.R;

class LoginViewClickListener implements View.OnClickListener {

    final LoginView view;

    LoginViewClickListener(LoginView view) {
        this.view = view;
    }

    public void onClick(View v) {
        if(v.getId() == R.id.dt_login_verify_btn) { //如果是验证按钮
            this.view.requestVerifyCode();
        } else if(v.getId() == R.id.dt_login_submit_btn) { //如果是提交按钮
            this.view.submit();
        } else if(v.getId() == R.id.dt_login_protocol_txt) { //如果是协议
            this.view.onProtocolClick();
        }

    }

}
