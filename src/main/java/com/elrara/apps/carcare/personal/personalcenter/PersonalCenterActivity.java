/*
 * Builds the personal center screen: it shows the logged-in user's shortened name, toggles the
 * reminder setting, and routes row taps through one shared click listener that calls back into
 * this activity's package-visible methods. initUi must create the account manager and wire the
 * views in initTitleBar before the update methods touch those views. The reminder state is read
 * from local preferences at start and updated later by the toggle's callback. A successful login
 * started from here closes this screen when the result comes back.
 */
package com.elrara.apps.carcare.personal.personalcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.config.UrlConfig;
import com.elrara.apps.carcare.dialog.ConfirmDialog;
import com.elrara.apps.carcare.holder.TitleBar;
import com.elrara.libs.upgrade.UpgradeConfigLoader;
import com.elrara.libs.login.AccountManager;
import com.elrara.libs.rating.MarketRating;
import com.elrara.libs.share.ShareBoard;
import com.elrara.libs.share.quick.QuickShare;
import com.vanchu.libs.common.util.AppUtil;

public class PersonalCenterActivity extends Activity {
	private ImageView remindIcon;
	private LinearLayout otherRow;
	private LinearLayout rateRow;
	TextView usernameView;
	Button logoutButton;
	private RemindSettings remindSettings;
	private ShareBoard shareHelper;
	/**
	 * Package-visible so the click and logout listeners can check and change the login state.
	 */
	AccountManager loginManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        initUi();
    }
    
    private void initUi() {
    	// The account manager is fetched first because the logout button and username updates read
    	// it.
    	loginManager = AccountManager.getInstance(this);

		initTitleBar();
		// The reminder settings must exist before syncRemindIcon reads the stored flag.
		remindSettings = new RemindSettings(this);
		updateOtherRow();
        updateRateRow();
        updateLogoutButton();
        updateUsername();
        syncRemindIcon();
    }
    
    private void initTitleBar() {
    	TitleBar titlebar = new TitleBar(getWindow().getDecorView());
    	titlebar.getTitleView().setText("个人中心");
    	PersonalCenterClickListener listener = new PersonalCenterClickListener(this);
    	// One listener instance handles every clickable view on this screen and dispatches on the
    	// view id.
    	titlebar.setOnBackClickListener(listener);
    	
    	findViewById(R.id.myCarPanel).setOnClickListener(listener);
    	
    	otherRow = (LinearLayout)findViewById(R.id.otherRow);
    	otherRow.setOnClickListener(listener);
    	remindIcon = (ImageView)findViewById(R.id.avatarView);
    	remindIcon.setOnClickListener(listener);
    	logoutButton = (Button)findViewById(R.id.logoutButton);
    	logoutButton.setOnClickListener(listener);
    	rateRow = (LinearLayout)findViewById(R.id.cacheRow);
    	rateRow.setOnClickListener(listener);
    	usernameView = (TextView)findViewById(R.id.username);
        findViewById(R.id.usernameContainer).setOnClickListener(listener);

    	findViewById(R.id.shareRow).setOnClickListener(listener);
    }

    final void shareApp() {
    	if (null == shareHelper) {
			// The share board is created on the first share and reused after that.
			shareHelper = new ShareBoard(PersonalCenterActivity.this, "");
		}
    	String imgUrl = UpgradeConfigLoader.getAppIcon(this, "http://s.appcdn.example/s1/65218dd2224a4bd6896cf33119abc0b8.png");
    	String shareUrl = UrlConfig.downloadUrl;
    	QuickShare.share(shareHelper, "车保养就用专业的汽车保养助手", "汽车零件不知道何时更换？汽车保养助手为你提供更换提醒服务！", imgUrl, shareUrl);
    	shareHelper.resetShare();
    }
    
    final void toggleRemind() {
    	remindSettings.toggleRemind(new RemindToggleListener(this));
    }

    private void updateUsername() {
        if(loginManager.isLoggedIn()) {
            String username = loginManager.getAuth().getPhone();
            // A missing phone or one shorter than four characters falls back to the bare label;
            // e.g. a phone ending in 5678 shows the label followed by 5678.
            if (TextUtils.isEmpty(username) || username.length() < 4) {
                username = "用户";
            } else {
                // only the last four characters are shown
                username = "用户" + username.substring(username.length() - 4, username.length());
            }
            usernameView.setText(username);
        } else {
            usernameView.setText(getResources().getString(R.string.label_not_logined));
        }
    }

    final void rateApp() {
        MarketRating.showRatingDialog(this);
    }
    
    final void confirmLogout() {
        // Logout only happens in the dialog's confirm callback, which also hides the button and
        // resets the name.
        new ConfirmDialog(this, "是否要退出当前账户？", new PersonalCenterLogoutListener(this)).show();
    }
    
    private void syncRemindIcon() {
        updateRemindIcon(remindSettings.isRemindEnabled());
    }
    
    /**
     * Package-visible so the toggle callback can update the icon after the server accepts the
     * change.
     */
    void updateRemindIcon(boolean isRemindEnabled) {
        if (isRemindEnabled) {
            remindIcon.setImageResource(R.drawable.personal_center_alarm);
        } else {
            remindIcon.setImageResource(R.drawable.personal_center_no_alarm);
        }
    }
    
    private void updateOtherRow() {
        // The hide list is a comma-separated string that is not trimmed, so the row stays visible
        // unless the channel matches an entry exactly; e.g. list "a,b" hides it for channel b, but
        // "a, b" does not.
        List<String> channelNames = Arrays.asList(UpgradeConfigLoader.getAppWallHideVersions(this).split(","));
        String channelName = AppUtil.getChannel(this);
        boolean show = !channelNames.contains(channelName);
        
        if (show) {
            otherRow.setVisibility(View.VISIBLE);
        } else {
            otherRow.setVisibility(View.GONE);
        }
    }
    
    private void updateRateRow() {
    	// The rate row is shown only when the rating helper allows it.
    	if (MarketRating.shouldShowRating(this)) {
			rateRow.setVisibility(View.VISIBLE);
		} else {
			rateRow.setVisibility(View.GONE);
		}
    }
    
    private void updateLogoutButton() {
        if (loginManager.isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if (null != shareHelper && shareHelper.isSharing()) {
    		shareHelper.startShare();
		}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// 513 is the request code LoginActivity.start uses; this screen closes only when the login
    	// came back OK with the login flag set.
    	if (requestCode == 513 && resultCode == RESULT_OK) {
    		if(data.getBooleanExtra("login_flag", false)){
    			finish();
    		}
    	}
    }
}
