/*
 * Handles the verification-code result for LoginView. Both outcomes clear the in-progress flag so
 * the button works again. Success starts the resend countdown, and failure shows the error as a
 * toast.
 */
package com.elrara.libs.login;

import com.vanchu.libs.common.ui.ToastUtil;

class CodeRequestListener implements CaptchaCallback {

    final LoginView view;

    CodeRequestListener(LoginView view) {
        this.view = view;
    }

    public void onSuccess() {
        this.view.codeRequesting = false; //按钮可以再次点击申请验证码
        this.view.startCountDown(); //开启验证码获取倒计时
    }

    public void onFailure(int errorCode, String errorMessage) {
        this.view.codeRequesting = false; //按钮可以再次点击申请验证码
        ToastUtil.show(this.view.getContext(), errorMessage); //显示错误信息
    }

}
