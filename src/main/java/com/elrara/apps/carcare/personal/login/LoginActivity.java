/*
 * Hosts the shared login view under a title bar and returns a login result to the activity that
 * started it for a result. The request code used in start has to match the caller's
 * onActivityResult check, as the personal center does with the same value.
 */
package com.elrara.apps.carcare.personal.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.holder.TitleBar;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.login.LoginView;
import com.vanchu.libs.common.util.AppUtil;

public class LoginActivity extends BaseActivity {
	private LoginView loginView;
	
	public static void start(Activity parent) {
		Intent intent = new Intent(parent, LoginActivity.class);
		parent.startActivityForResult(intent, 513);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
	}
	
	private void initViews() {
		TitleBar titleBar = new TitleBar(getWindow().getDecorView());
		titleBar.getTitleView().setText("登录");
		titleBar.setOnBackClickListener(new LoginCloseListener(this));
		
		loginView = (LoginView)findViewById(R.id.login);
        loginView.setCallback(new LoginCallback(this));
        loginView.setProtocolTxt("汽车保养助手用户协议");
		loginView.setSubmitBackground(R.drawable.btn_submit_selector);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Hiding the soft keyboard on pause keeps it from staying on screen after the user leaves.
		AppUtil.hideSoftInput(this);
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
		// The login view's countdown is cancelled on destroy so it stops running once the screen
		// is gone.
		loginView.cancelCountDown();
    }
	
}
