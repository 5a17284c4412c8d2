/*
 * Phone-and-code login form that inflates its layout, routes clicks through LoginViewClickListener
 * and drives a two-step flow. requestVerifyCode checks the network and the phone, remembers the
 * phone and asks PhoneVerifier for an SMS code. submit runs the same checks plus the code, and
 * requires the phone to still match before logging in through AccountManager. The codeRequesting
 * and loggingIn flags block repeat requests until the result listeners clear them.
 */
package com.elrara.libs.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.InputMethodUtil;
import com.vanchu.libs.common.util.NetUtil;

public class LoginView extends RelativeLayout {

    private Button submitButton;

    private TextView protocolText;

    /**
     * Package-visible so that VerifyCountDownTimer can change its text and enabled state.
     */
    Button verifyButton;

    private EditText phoneEdit;

    private EditText verifyEdit;

    private PhoneVerifier phoneVerifier;

    private AccountManager accountManager;

    private VerifyCountDownTimer countDownTimer;

    /**
     * Set by the host through setCallback and may be null; every use checks it.
     */
    LoginViewCallback callback;

    boolean codeRequesting = false; //触发判断是否正在申请验证码的句柄

    boolean loggingIn = false; //触发判断是否正在登陆中的句柄

    /**
     * Phone for which the last code was requested; submit rejects a different phone, so a code is
     * never sent with a phone it was not requested for.
     */
    private String registeredPhone;

    public LoginView(Context context) {
        super(context);
        this.initViews();
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public LoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    private void initViews() {
        // attachToRoot true places the inflated layout inside this RelativeLayout, so the
        // findViewById calls below search it.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_dt_login, this, true);
        LoginViewClickListener listener = new LoginViewClickListener(this);
        this.submitButton = (Button)this.findViewById(R.id.dt_login_submit_btn); //提交按钮
        this.submitButton.setOnClickListener(listener);
        this.protocolText = (TextView)this.findViewById(R.id.dt_login_protocol_txt); //用户协议
        this.protocolText.setOnClickListener(listener);
        this.verifyButton = (Button)this.findViewById(R.id.dt_login_verify_btn); //验证按钮
        this.verifyButton.setOnClickListener(listener);
        this.phoneEdit = (EditText)this.findViewById(R.id.dt_login_phone_edt); //手机号
        this.verifyEdit = (EditText)this.findViewById(R.id.dt_login_verify_edt); //验证码输入

        this.phoneVerifier = new PhoneVerifier(this.getContext()); //短信验证
        this.accountManager = AccountManager.getInstance(this.getContext()); //账户
    }

    final void submit() {
        // A login already in flight blocks this tap; LoginResultListener clears the flag.
        if(this.loggingIn) {
            return;
        }

        if(!this.checkNetwork()) {
            return;
        }

        String phone = this.phoneEdit.getText().toString().trim();
        if(!this.isValidPhone(phone)) {
            return;
        }

        String verifyCode = this.verifyEdit.getText().toString().trim();
        if(TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(getContext(), "\u4f60\u8fd8\u6ca1\u6709\u8f93\u5165\u9a8c\u8bc1\u7801\u54e6"); //你还没有输入验证码哦
            return;
        }

        // Only checked once a code has been requested; before any request, any valid phone passes.
        if(!TextUtils.isEmpty(this.registeredPhone) && !phone.equals(this.registeredPhone)) {
            ToastUtil.show(getContext(), "\u624b\u673a\u53f7\u4e0e\u9a8c\u8bc1\u7801\u4e0d\u5339\u914d\uff0c\u4fee\u6539\u624b\u673a\u540e\u8981\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801\u54e6"); //手机号与验证码不匹配，修改手机后要重新获取验证码哦
            return;
        }

        // The cast requires the view to be created with an Activity context; any other Context
        // throws ClassCastException.
        InputMethodUtil.hideSoftInput((Activity)this.getContext());

        this.login(phone, verifyCode);
    }

    private void login(String phone, String verifyCode) {
        // Set before the request so that a second tap during the call is ignored.
        this.loggingIn = true;
        this.accountManager.login(phone, verifyCode, new LoginResultListener(this));
    }

    final void onProtocolClick() {
        if(this.callback != null) {
            this.callback.onProtocolClick();
        }

    }

    final void requestVerifyCode() {
        if(this.codeRequesting) {
            return;
        }

        if(!this.checkNetwork()) {
            return;
        }

        String phone = this.phoneEdit.getText().toString().trim();
        if(!this.isValidPhone(phone)) {
            return;
        }
        // Recorded before sending, so submit compares against the phone of the latest request even
        // if that request fails.
        this.registeredPhone = phone;

        InputMethodUtil.hideSoftInput((Activity)this.getContext());

        this.sendVerifyCode(this.registeredPhone);
    }

    private boolean checkNetwork() {
        if(!NetUtil.isNetworkAvailable(this.getContext())) { //如果网络不好的话
            ToastUtil.show(this.getContext(), R.string.dt_network_exception); //显示网络异常
            return false;
        } else {
            return true;
        }
    }

    private boolean isValidPhone(String phone) {
        if(!this.phoneVerifier.isValidPhone(phone)) { //如果不是有效手机号
            ToastUtil.show(this.getContext(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7"); //请输入正确的手机号
            return false;
        } else {
            return true;
        }
    }

    private void sendVerifyCode(String phone) {
        this.codeRequesting = true;
        this.phoneVerifier.requestCaptcha(phone, new CodeRequestListener(this));
    }

    final void startCountDown() {
        // 60000 ms at 1000 ms steps disables the button for about one minute and updates its text
        // once per second.
        this.countDownTimer = new VerifyCountDownTimer(this, 60000L, 1000L);
        this.countDownTimer.start();
    }

    public void setCallback(LoginViewCallback callback) {
        this.callback = callback;
    }

    public void setProtocolTxt(String protocolTxt) {
        this.protocolText.setText(protocolTxt);
    }

    public void setSubmitBackground(int resId) {
        this.submitButton.setBackgroundResource(resId);
    }

    public void cancelCountDown() {
        // Null until a code request has succeeded; cancelling stops further ticks, so the button
        // keeps its current text and disabled state.
        if(this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

    }
}
