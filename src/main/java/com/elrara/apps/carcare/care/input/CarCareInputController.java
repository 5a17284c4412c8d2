/*
 * Drives the car-care input screen. It owns the state creator that holds the user's choices,
 * builds the title bar, date picker, input panel and ad slot, and applies the results that come
 * back from the brand and care-item screens. The first constructor starts from an empty creator,
 * and the second takes one restored through saveState and refills the panel from it. Confirm stays
 * disabled until the creator reports a valid state through StateValidCallback. Pressing it checks
 * the date order, stores the created entity, syncs, and opens the result screen.
 */
package com.elrara.apps.carcare.care.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.care.datepicker.DatePickerPopup;
import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.apps.carcare.care.state.CarCareStateCallback;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntityCreator;
import com.elrara.apps.carcare.care.state.CarCareStateManager;
import com.elrara.apps.carcare.holder.TitleBar;
import com.elrara.apps.carcare.d.DateUtil;
import com.elrara.dsp.dtdsp.DspIconDescView;
import com.vanchu.libs.common.ui.Tip;

import java.util.Collections;
import java.util.List;

public class CarCareInputController {

    /**
     * Lower bound for dates: it is given to the date picker together with the current time, and
     * CareTimeUtils uses it as the range minimum.
     */
    public static final long defaultDate = DateUtil.parseDate("1990-01-01");

    CareInputPanel inputPanel;

    CarCareStateEntityCreator stateCreator;
    DatePickerPopup datePicker;
    private TitleBar brandItemView;

    public CarCareInputController(View mainView) {

        initCreator();

        setupViews(mainView);

    }

    public CarCareInputController(View mainView, CarCareStateEntityCreator creator) {

        this.stateCreator = creator;
        // StateValidCallback reads inputPanel, which exists only once setupViews has run.
        registerValidCallback();

        setupViews(mainView);

        // Must follow setupViews, since every show method writes to inputPanel.
        fillFromCreator();
    }

    private void fillFromCreator() {

        showBrand(stateCreator.getBrand());
        showBuyTime(stateCreator.getBuyTime(), inputPanel.getRootView());
        showCareItems(stateCreator.getCarCareItemEntities());
        showProduceTime(stateCreator.getProduceTime(), inputPanel.getRootView());

    }

    private void initCreator() {

        this.stateCreator = new CarCareStateEntityCreator();
        registerValidCallback();

    }

    private void registerValidCallback() {

        CarCareStateCallback callback = new StateValidCallback(this);

        stateCreator.setOnCarCareStateValidCallback(callback);
    }

    private void setupViews(View mainView) {

        setupBrandView(mainView);

        // The popup is tied to the hosting Activity, so mainView's context must be one.
        datePicker = new DatePickerPopup((Activity) mainView.getContext(), defaultDate, System.currentTimeMillis());

        inputPanel = new CareInputPanel(mainView);
        // Disabled until StateValidCallback reports a valid state.
        inputPanel.setConfirmEnabled(false);
        inputPanel.setListener(new CarCareInputActions(this));
        // Replaces the PanelClickListener the panel gave the confirm button, so confirm clicks
        // reach only onConfirm.
        inputPanel.setConfirmClickListener(new ConfirmClickListener(this));

        setupDspView(mainView);
    }

    /**
     * Rendering reports back to AdRenderCallback, which shows or hides the ad container.
     */
    private void setupDspView(View mainView) {
        // 广告位
        ((DspIconDescView) mainView.findViewById(2131361891)).render(10, new AdRenderCallback(this, mainView));
    }

    final void onConfirm(View view) {

        Context context = view.getContext();
        // With no care items minCareTime is -1, so only the production-before-buy check applies.
        if (!validateDates(context,
                stateCreator.getProduceTime(),
                stateCreator.getBuyTime(),
                CareTimeUtils.minCareTime(stateCreator.getCarCareItemEntities()))) {
            return;
        }

        CarCareStateEntity carCareStateEntity = stateCreator.create();

        // The entity is added and synced before the result screen opens with it.
        CarCareStateManager manager = CarCareStateManager.getInstance(context);
        manager.add(carCareStateEntity);
        manager.syncAll();

        CalculateResultActivity.start((Activity)context, carCareStateEntity);
    }

    private boolean validateDates(Context context, long produceTime, long buyTime, long minCareTime) {

        boolean ret = true;

        // Only the first broken rule is shown, and equal times pass. E.g. a production time after
        // the buy time fails at once, and a buy time later than the earliest positive care time
        // fails next.
        if (produceTime > buyTime) {
            Tip.show(context, "购车时间应该在生产时间后哦");
            ret = false;
        } else if (buyTime > minCareTime && minCareTime > 0) {
            Tip.show(context, "保养时间应该在购买时间后哦");
            ret =  false;
        }

        return ret;

    }


    private void setupBrandView(View mainView) {
        View brandView = mainView.findViewById(R.id.inputTitleBarView);
        brandItemView = new TitleBar(brandView);
        brandItemView.getTitleView().setText(mainView.getResources().getString(R.string.car_brand_title));
        brandItemView.getBackIcon().setImageResource(R.drawable.personal_center_arrow_right);
        brandItemView.getSubtitleView().setText("个人中心");
        brandItemView.setOnBackClickListener(new PersonalCenterClickListener(this));
    }

    public void onCarBrandResult(int requestCode, int resultCode, Intent data) {
        // Only request 12816 with RESULT_OK is handled; null data is ignored, and an empty brand
        // is stored but not shown.
        if (requestCode == 12816 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String brandName = data.getStringExtra("RESULT_CAR_BRAND_NAME");
            stateCreator.setBrand(brandName);
            showBrand(brandName);
        }
    }

    public void onCareItemsResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 35 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            List<CarCareItemEntity> careItems = (List<CarCareItemEntity>) data.getSerializableExtra("intent_key_select_care_items");

            // The selected list is shuffled in place before storing, so joinItemNames names a
            // random item first.
            Collections.shuffle(careItems);

            stateCreator.setCarCareItemEntities(careItems);

            showCareItems(careItems);
        }
    }

    void showBuyTime(long timestamp, View view) {

        // Negative timestamps are not shown, leaving the row as it was.
        if (timestamp < 0) {
            return;
        }

        inputPanel.setBuyTimeText(DateUtil.formatYearMonth(timestamp),
                view.getContext().getResources().getColor(R.color.calc_result_big_yellow_text));


    }

    final void showProduceTime(long timestamp, View view) {

        if (timestamp < 0) {
            return;
        }

        inputPanel.setProduceTimeText(DateUtil.formatYearMonth(timestamp),
                view.getContext().getResources().getColor(R.color.calc_result_big_yellow_text));


    }


    private void showBrand(String brandName) {

        if (TextUtils.isEmpty(brandName)) {
            return;
        }

        inputPanel.setBrandText(brandName,inputPanel.getRootView().getResources().getColor(R.color.calc_result_big_yellow_text));

    }

    private void showCareItems(List<CarCareItemEntity> careItems) {

        if (careItems == null) {
            return;
        }

        inputPanel.setItemsText(joinItemNames(careItems),
                inputPanel.getRootView().getResources().getColor(R.color.calc_result_big_yellow_text));

    }

    /**
     * 保存数据
     */
    public void saveState(Bundle outState, String key) {
        // The whole creator is serialized so the two-argument constructor can restore it.
        outState.putSerializable(key, stateCreator);
    }

    /**
     * 获取拼接的保养项目名称
     */
    public static String joinItemNames(List<CarCareItemEntity> items) {

        // E.g. [] gives 暂无, [A] gives A, and [A, B, C] gives A等, naming only the first item.
        if (items == null || items.isEmpty()) {
            return "暂无";
        }

        if (items.size() == 1) {

            return items.get(0).getName();

        }

        return items.get(0).getName() + "等";


    }

}
