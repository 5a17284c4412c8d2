/*
 * Resend countdown for the verification button. Creating the timer disables the button, and each
 * tick shows the remaining whole seconds in its text. Finishing restores the label resource and
 * re-enables the button.
 */
package com.elrara.libs.login;

import android.os.CountDownTimer;

import com.elrara.libs.R;

/**
 * 发送验证码后的倒计时
 */
class VerifyCountDownTimer extends CountDownTimer {

    /** 登陆界面 */
    final LoginView view;

    /**
     * 构造函数
     *
     * @param view 登陆界面
     * @param millisInFuture 倒计时时间
     * @param countDownInterval 间隔时间
     */
    public VerifyCountDownTimer(LoginView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // Disabled at construction, before start is called, so the button is already off before
        // the first tick.
        this.view.verifyButton.setEnabled(false); //禁用个按钮
    }

    /**
     * Integer division truncates the remaining time; for example, 45999 ms shows 45.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //计算出剩余多少秒
        int count = (int)(millisUntilFinished / 1000L);
        //设置文字,这里应该是间隔一秒
        this.view.verifyButton.setText("\u91cd\u65b0\u83b7\u53d6" + String.valueOf(count) + "s"); //重新获取
    }

    @Override
    public void onFinish() {
        //设置按钮文字
        this.view.verifyButton.setText(this.view.getContext().getResources().getString(R.string.login_fetch_verification_code));
        //设置按钮可用
        this.view.verifyButton.setEnabled(true);
    }

}
