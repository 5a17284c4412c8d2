/*
 * Sets up the shared splash screen for the app. The base SplashScreenActivity asks these hooks for
 * the activity to open next, the app and device identifiers, and the styling of its background,
 * image, title and slogan views. onCreate also registers the app with the DSP ad module and starts
 * its loading, with logging following EnvFlags.debugMode.
 */
package com.elrara.apps.carcare.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.carcare.MainActivity;
import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.config.EnvFlags;
import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.libs.splashscreen.SplashScreenActivity;

public class WelcomeActivity extends SplashScreenActivity {

    @Override
    protected Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected String getAppId() {
        return "1005";
    }

    @Override
    protected String getDeviceType() {
        return "1";
    }

    @Override
    protected void applyLayoutStyle(RelativeLayout welcomeLayout) {
        welcomeLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void applyImageStyle(ImageView welcomeImage) {
        welcomeImage.setImageResource(R.drawable.welcome_car);
    }

    @Override
    protected void applyTextStyle(TextView welcomeText) {
        welcomeText.setText(R.string.app_name);
        welcomeText.setTextColor(getResources().getColor(R.color.text_gray));
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX rather than sp.
        welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_xlarge));
    }

    @Override
    protected void applySloganStyle(TextView sloganText) {
        sloganText.setText(R.string.app_slogan);
        sloganText.setTextColor(getResources().getColor(R.color.text_gray));
        sloganText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_large));
    }

    /**
     * The body is empty, so this class applies no styling to the first logo image.
     */
    @Override
    protected void applyFirstLogoStyle(ImageView firstlogoImage) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setupDt has to run before init, because init stops with a warning when no app id has
        // been set; the id matches getAppId.
        DspAdConfigCenter.setupDt("1005", "carcare");
        // Passing false keeps the ad server's test mode off.
        DspAdConfigCenter.init(getApplicationContext(), false, EnvFlags.debugMode);

    }
}
