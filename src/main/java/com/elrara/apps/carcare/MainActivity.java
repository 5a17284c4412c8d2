/*
 * Hosts the car-care input form and keeps it across recreation. onCreate inflates the layout and
 * builds a CarCareInputController, either fresh or from the CarCareStateEntityCreator saved under
 * KEY_STATE. Only on a first creation does it run the upgrade check, open-app statistics, device
 * info upload and activation time record. Activity results go to the controller's brand and
 * care-items handlers, and push links are run through LinkFactory.
 */
package com.elrara.apps.carcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.elrara.apps.carcare.care.input.CarCareInputController;
import com.elrara.apps.carcare.care.state.CarCareStateEntityCreator;
import com.elrara.apps.carcare.push.PushActivateUtil;
import com.elrara.apps.carcare.report.MiuiInfoUploader;
import com.elrara.libs.push.PushJumpHandleActivity;
import com.elrara.libs.statistics.AppStatistics;
import com.elrara.libs.upgrade.UpgradeGate;

/**
 * 首页：输入汽车保养信息
 */
public class MainActivity extends PushJumpHandleActivity {

    /**
     * onSaveInstanceState writes under this key through saveState and onCreate reads it back, so
     * both sides must use the same key or the form state is lost.
     */
    private static final String KEY_STATE = "key_car_care_state";

    private CarCareInputController inputController;

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an instance already in the task and finishes the
     * activities above it instead of creating a new one. onCreate then does not run again, so the
     * startup checks are not repeated.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 用自己的布局作为根视图：输入控件需要Activity作为context
        View mainView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        setContentView(mainView);

        // A null bundle gives null here, and so does a bundle without KEY_STATE; in both cases the
        // controller starts empty.
        CarCareStateEntityCreator creator = savedInstanceState == null ? null
                : (CarCareStateEntityCreator) savedInstanceState.getSerializable(KEY_STATE);
        inputController = creator == null ? new CarCareInputController(mainView)
                : new CarCareInputController(mainView, creator);

        if (savedInstanceState == null) { // 旋转等重建时不再重复启动检查和上报
            UpgradeGate.checkUpgrade(this, "1005", "1");
            new AppStatistics().reportOpenApp(this, "1005", "1");
            MiuiInfoUploader.uploadDeviceInfo(this);
            PushActivateUtil.saveLastActivateTime(this, System.currentTimeMillis());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both handlers, so each one has to tell its own request code apart
        // from the other's.
        inputController.onCarBrandResult(requestCode, resultCode, data);
        inputController.onCareItemsResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        inputController.saveState(outState, KEY_STATE);
    }

    @Override
    protected void onPushLink(String link) {
        LinkFactory.execute(this, link);
    }
}
