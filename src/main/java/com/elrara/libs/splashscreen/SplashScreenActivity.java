/*
 * Base splash screen: subclasses supply styling hooks, the main activity class, the app id and the
 * device type. onCreate lays out the views, starts SplashScreenLoader, and schedules a jump to the
 * main activity about 2.6 s later. When an ad entity arrives, SplashEntityListener and
 * SplashImageLoadListener swap the default layout for a full-screen ad. Package-private fields
 * such as destroyed, autoJump and the ad views are shared with those helper classes, which check
 * the flags so they do not act on a finished screen.
 */
package com.elrara.libs.splashscreen;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.config.ServerConfig;
import com.vanchu.libs.common.util.ScreenUtil;

/**
 * 闪屏页面的基类。 处理闪屏数据加载，跳转等公共逻辑。 其他app的闪屏类继承这个类，并实现getMainActivityClass()指定跳转的class，填充自身的appId,deviceType以及布局相关。
 * 
 */
public abstract class SplashScreenActivity extends BaseActivity {

    RelativeLayout defaultLayout; // 默认的layout，包含默认的logo和appName
    private ImageView logoView;
    private TextView appNameView;
    private TextView sloganView;
    private ImageView firstLogoView;
    ImageView advertView;
    TextView linkView; // 点击后前往的位置
    private TextView environmentView; // 显示测试环境或者其他
    /**
     * Created once per activity and passed to the loader; it may be called right away with cached
     * data or later with data fetched from the network.
     */
    private SplashScreenListener loadListener = new SplashEntityListener(this);
    /**
     * Set in onDestroy and read by the handler and the image callbacks so they leave a torn-down
     * activity alone.
     */
    boolean destroyed = false;
    /**
     * Cleared by an ad tap so the delayed jump does not also launch the main activity.
     */
    boolean autoJump = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViews();
        setupViews();
        // Called after setupViews, so the splash data load has already started when the jump timer
        // begins.
        scheduleJump();
    }

    private void findViews() {
        defaultLayout = (RelativeLayout) findViewById(R.id.splash_default_layout);
        logoView = (ImageView) findViewById(R.id.splash_logo_imageview);
        appNameView = (TextView) findViewById(R.id.splash_app_name_textview);
        sloganView = (TextView) findViewById(R.id.splash_slogan_textview);
        advertView = (ImageView) findViewById(R.id.splash_advert_imageview);
        linkView = (TextView) findViewById(R.id.splash_link_txt);
        environmentView = (TextView) findViewById(R.id.splash_environment_txt);
        firstLogoView = (ImageView) findViewById(R.id.splash_first_logo);
    }

    private void setupViews() {
        applyLayoutStyle(defaultLayout);
        applyImageStyle(logoView);
        applyTextStyle(appNameView);
        applySloganStyle(sloganView);
        applyFirstLogoStyle(firstLogoView);
        showEnvironmentLabel();
        loadSplashData();
    }

    /**
     * Posts after 100 ms; jumpToMain then sends message 0 delayed by 2500 ms, so the switch
     * happens about 2600 ms after onCreate.
     */
    private void scheduleJump() {
        // 进入闪屏浏览2.5s之后可以进入页面。
        new Handler().postDelayed(new SplashJumpRunnable(this), 100);
    }

    final void jumpToMain() {
        SplashHandler handler = new SplashHandler(this);
        // Message 0 is the only value SplashHandler acts on; any other value is ignored.
        handler.sendEmptyMessageDelayed(0, 2500);
    }

    // 测试环境或者其他,可以扩展
    private void showEnvironmentLabel() {
        // envIndex 0 hides the environment label; any other value shows it with the text "测试环境".
        if (ServerConfig.envIndex == 0) {
            environmentView.setVisibility(View.GONE);
        } else {
            environmentView.setVisibility(View.VISIBLE);
            environmentView.setText("测试环境");
        }
    }

    // 从后台请求用于加载闪屏的数据，并处理
    private void loadSplashData() {
        SplashScreenLoader loader = new SplashScreenLoader(this);
        loader.load(getAppId(), getDeviceType(), loadListener);
    }

    void showButtonText(String btnDesc) {
        // Descriptions longer than 10 characters are cut to their first 10; for example, a
        // 12-character text keeps only its first 10 characters.
        if (btnDesc.length() > 10) {
            btnDesc = btnDesc.substring(0, 10);
        }
        linkView.setText(btnDesc);
    }

    /**
     * Replaces any earlier ad click listener, and the link is passed unchanged to the main
     * activity as the "link" extra.
     */
    final void setAdClickLink(final String link) {
        advertView.setOnClickListener(new SplashAdClickListener(this, link));
    }

    void showAdImage(Bitmap image) {
        // 满屏
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this) - getStatusBarHeight();

        // Comparing cross products picks which side fills the area; for example, with a 720x1280
        // image and a 1080x1800 area, 720*1800 = 1,296,000 is not greater than 1080*1280 =
        // 1,382,400, so the else branch runs.
        if (imageWidth * screenHeight > screenWidth * imageHeight) {
            // 图片太宽,高度优先
            screenWidth = imageWidth * screenHeight / imageHeight;
        } else {
            // Keeps the screen width and scales the height to the image's aspect ratio:
            // 1280*1080/720 = 1920, so the view becomes 1080x1920 and extends past the 1800 px
            // area.
            screenHeight = imageHeight * screenWidth / imageWidth;
        }
        advertView.getLayoutParams().width = screenWidth;
        advertView.getLayoutParams().height = screenHeight;
        advertView.setImageBitmap(image);
    }

    private int getStatusBarHeight() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is the status bar height once the window has been laid out;
        // it can still be 0 before that.
        int statusBarHeight = frame.top;
        // Falls back to the system dimension "status_bar_height"; if that resource is not found,
        // the height stays 0.
        if (statusBarHeight == 0) {
            int resId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resId);
            }
        }

        return statusBarHeight;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed without calling super, so the activity's default back handling does not
        // run while the splash screen is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so that pending handler messages and image callbacks see it
        // and do nothing.
        destroyed = true;
    }

    /**
     * 各个应用设置闪屏界面的风格。
     */
    protected abstract void applyImageStyle(ImageView image);

    /**
     * 各个应用设置闪屏界面整体的风格，背景图等等。
     */
    protected abstract void applyLayoutStyle(RelativeLayout layout);

    /**
     * 各个应用设置文字的大小，颜色等等
     */
    protected abstract void applyTextStyle(TextView text);

    /**
     * 各个应用设置第一次登陆的闪屏样式
     */
    protected abstract void applyFirstLogoStyle(ImageView logo);

    protected abstract void applySloganStyle(TextView text);

    /**
     * 指定跳转的Activity
     */
    protected abstract Class<?> getMainActivityClass();

    /**
     * 指定应用的id
     */
    protected abstract String getAppId();

    /**
     * 指定设备的类型
     */
    protected abstract String getDeviceType();

}
