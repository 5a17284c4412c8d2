/*
 * Shows the car-care calculation for one CarCareStateEntity passed in through the intent. onCreate
 * must run initData, initViews and fillResults in that order: initData builds the ResultAdvisor
 * and OilWearCalculator, initViews binds the text views and help listeners, and fillResults stores
 * each computed value in a CalcResultEntity and then displays it. One ResultClickListener serves
 * the share, history, home and back controls, reading the package-private advisor, resultEntity
 * and shareDialog fields.
 */
package com.elrara.apps.carcare.calcresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.calcresult.entity.CalcResultEntity;
import com.elrara.apps.carcare.d.DecimalUtil;
import com.elrara.apps.carcare.holder.TitleBar;
import com.elrara.dsp.dtdsp.DspBannerView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.share.ShareBoard;

public class CalculateResultActivity extends BaseActivity {
    /**
     * Created with the activity itself, before onCreate runs, and shared by all four navigation
     * controls, which it tells apart by view id.
     */
    private View.OnClickListener clickListener = new ResultClickListener(this);

    /**
     * The extra key must match the one initData reads back; the entity travels as a Serializable
     * extra.
     */
    public static void start(Activity activity, CarCareStateEntity entity) {
        Intent intent = new Intent(activity, CalculateResultActivity.class);
        intent.putExtra("intent_key_entity", entity);
        activity.startActivity(intent);
    }

    private TextView oilWearText;
    private TextView tyreText;
    private TextView machineText;
    private TextView airText;
    private TextView stopText;
    private TextView airClearText;

    private TextView adviceText;

    private CarCareStateEntity carState;
    /**
     * Filled by fillResults and later passed to the share flow, so the shared values are exactly
     * the ones shown on screen.
     */
    CalcResultEntity resultEntity;

    private OilWearCalculator oilWearCalculator;
    ResultAdvisor advisor;

    ShareBoard shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_result);
        initData();
        initViews();
        fillResults();
    }

    private void initData() {
        carState = (CarCareStateEntity) getIntent().getSerializableExtra("intent_key_entity");
        if (carState == null) {
            finish();
        }

        resultEntity = new CalcResultEntity();
        // The advisor keeps ok and warning counters across calls, so one instance must serve every
        // status lookup in fillResults.
        advisor = new ResultAdvisor(this, carState);
        oilWearCalculator = new OilWearCalculator(this, carState);
        shareDialog = new ShareBoard(this, "");
    }

    private void initViews() {
        adviceText = (TextView)findViewById(R.id.advice);

        findViewById(R.id.shareButton).setOnClickListener(clickListener);
        findViewById(R.id.historyButton).setOnClickListener(clickListener);
        findViewById(R.id.homeButton).setOnClickListener(clickListener);

        initTitleBar();
        initOilWearView();
        initTireView();
        initMachineView();
        initAirView();
        initAirClearView();
        initStopView();
        initBanner();
    }

    private void initTitleBar() {
        TitleBar titleBar = new TitleBar(getWindow().getDecorView());
        titleBar.getTitleView().setText("计算结果");
        titleBar.setOnBackClickListener(clickListener);
    }

    private void initOilWearView() {
        oilWearText = (TextView)findViewById(R.id.oilWearValue);
        findViewById(R.id.oilWearHelp).setOnClickListener(new OilHelpClickListener(this));
    }

    private void initTireView() {
        tyreText = (TextView)findViewById(R.id.tyreValue);
        findViewById(R.id.tyreQuestion).setOnClickListener(new TireHelpClickListener(this));
    }

    private void initMachineView() {
        machineText = (TextView)findViewById(R.id.machineValue);
        findViewById(R.id.machineQuestion).setOnClickListener(new OilFilterHelpClickListener(this));
    }

    private void initAirView() {
        airText = (TextView)findViewById(R.id.airValue);
        findViewById(R.id.airQuestion).setOnClickListener(new AirFilterHelpClickListener(this));
    }

    private void initStopView() {
        stopText = (TextView)findViewById(R.id.stopValue);
        findViewById(R.id.stopQuestion).setOnClickListener(new BrakeOilHelpClickListener(this));
    }

    private void initBanner() {
        DspBannerView dspBannerView = (DspBannerView)findViewById(R.id.dspBannerView);
        dspBannerView.render(10);
    }

    private void initAirClearView() {
        airClearText = (TextView)findViewById(R.id.airCleanValue);
        findViewById(R.id.airCleanQuestion).setOnClickListener(new AirConditioningHelpClickListener(this));
    }


    /**
     * The five status calls must come before getOverallAdvice, because the advice is chosen from
     * the ok and warning counts they leave in the advisor.
     */
    private void fillResults() {
        resultEntity.setOilWear(oilWearCalculator.getOilWear());
        resultEntity.setTireStatus(advisor.getTireStatus());
        // Each call passes a care item id, a mileage threshold and a month count. For the oil
        // filter these are 1001, 5000 and 5; the threshold applies when no care record exists and
        // the month count when one does.
        resultEntity.setOilFilterStatus(advisor.getMileageStatus(1001, 5000, 5));
        resultEntity.setAirFilterStatus(advisor.getMileageStatus(1002, 10000, 12));
        resultEntity.setBrakeOilStatus(advisor.getMileageStatus(1003, 40000, 18));
        resultEntity.setAirConditioningStatus(advisor.getMileageStatus(1004, 8000, 12));

        // Oil wear is shown with DecimalUtil.format2 and the litres-per-100-km suffix; the share
        // parameters use the same format.
        oilWearText.setText(String.format("%s升/百公里" ,
                DecimalUtil.format2(resultEntity.getOilWear())));
        tyreText.setText(resultEntity.getTireStatus());
        machineText.setText(resultEntity.getOilFilterStatus());
        airText.setText(resultEntity.getAirFilterStatus());
        stopText.setText(resultEntity.getBrakeOilStatus());
        airClearText.setText(resultEntity.getAirConditioningStatus());

        adviceText.setText(advisor.getOverallAdvice());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the share board reports sharing, the back key calls startShare and returns true,
        // so the event is consumed and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && shareDialog != null && shareDialog.isSharing()) {
            shareDialog.startShare();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
