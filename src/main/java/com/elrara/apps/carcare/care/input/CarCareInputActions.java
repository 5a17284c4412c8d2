/*
 * Handles the input panel's events for the controller: it hides the keyboard on any row click,
 * opens the brand list and care-item screens, opens the date picker for production and buy time,
 * and clamps the typed mileage and emissions. Everything it reads or writes lives in the
 * controller's stateCreator.
 */
package com.elrara.apps.carcare.care.input;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.carbrand.CarBrandListActivity;
import com.elrara.apps.carcare.care.item.SelectCareItemsActivity;
import com.elrara.apps.carcare.d.DateUtil;
import com.vanchu.libs.common.ui.Tip;
import com.vanchu.libs.common.util.KeyboardUtil;

class CarCareInputActions implements CarCareInputListener {

    final CarCareInputController controller;

    CarCareInputActions(CarCareInputController owner) {
        this.controller = owner;
    }

    @Override
    public void onInputAreaClick(View view) {
        new KeyboardUtil(view.getContext()).hideKeyboard(view);
    }

    @Override
    public void onBrandClick(View view) {
        CarBrandListActivity.start(((Activity) view.getContext()));
    }

    @Override
    public void onProduceTimeClick(View view) {
        // The bound [1] is the buy time, else the earliest care time, else now; only this bound is
        // used, to pick the month the picker opens on.
        long[] timeRangeAll = CareTimeUtils.timeRangeFrom(controller.stateCreator.getBuyTime(),
                CareTimeUtils.minCareTime(controller.stateCreator.getCarCareItemEntities()));
        long maxTimestamp = timeRangeAll[1];

        long createProduceTime = controller.stateCreator.getProduceTime();
        int year, month;

        if (createProduceTime > 0) {
            year = DateUtil.getYear(createProduceTime);
            month = DateUtil.getMonth(createProduceTime);
        } else {
            year = DateUtil.getYear(maxTimestamp);
            month = DateUtil.getMonth(maxTimestamp);
        }

        controller.datePicker.show(year, month, new ProduceTimeCallback(this, view));
    }

    @Override
    public void onBuyTimeClick(View view) {

        // Here [1] is the earliest care time, or now when there are no items and minCareTime gives
        // -1.
        long[] timeRangeAll = CareTimeUtils.timeRangeTo(controller.stateCreator.getProduceTime(),
                CareTimeUtils.minCareTime(controller.stateCreator.getCarCareItemEntities()));
        long maxTimestamp = timeRangeAll[1];

        long buyTime = controller.stateCreator.getBuyTime();
        int year, month;

        // A negative buy time, which showBuyTime also skips, opens the picker on that bound's
        // month.
        if (buyTime < 0) {
            year = DateUtil.getYear(maxTimestamp);
            month = DateUtil.getMonth(maxTimestamp);
        } else {
            year = DateUtil.getYear(buyTime);
            month = DateUtil.getMonth(buyTime);
        }

        controller.datePicker.show(year, month, new BuyTimeCallback(this, view));
    }

    @Override
    public void onCareItemsClick(View view) {
        // Request code 35 must match the check in CarCareInputController.onCareItemsResult, or the
        // selection is dropped.
        SelectCareItemsActivity.start(((Activity) view.getContext()),
                35,
                controller.stateCreator.getCarCareItemEntities(),
                CarCareInputController.defaultDate);
    }

    @Override
    public void onMileageChanged(int mileage, EditText mileageText) {
        // Values above 999999 are clamped and 0 is raised to 1, rewriting the field; any other
        // value, including a negative one, is stored unchanged.
        if(mileage > 999999) {
            controller.stateCreator.setMileage(999999);
            setEditText(mileageText, String.valueOf(999999));
            Tip.show(mileageText.getContext(),
                    mileageText.getResources().getString(R.string.careinput_mileage_too_big));
        } else if (mileage == 0) {
            controller.stateCreator.setMileage(1);
            setEditText(mileageText, String.valueOf(1));
            Tip.show(mileageText.getContext(),
                    mileageText.getResources().getString(R.string.careinput_mileage_too_big));
        } else {
            controller.stateCreator.setMileage(mileage);
        }
    }

    @Override
    public void onEmissionsChanged(float emissions, EditText emissionsText) {

        // Above the 4.2 cap the value is clamped and the text replaced.
        if(emissions > 4.2F) {
            controller.stateCreator.setCarEmissions(4.2F);
            setEditText(emissionsText, String.valueOf(4.2F));
            Tip.show(emissionsText.getContext(),
                    emissionsText.getResources().getString(R.string.careinput_emissions_too_big));
        } else {
            String emissionsStr = emissionsText.getText().toString();
            int pointIndex = emissionsStr.indexOf(".");
            if(pointIndex >= 0) {
                String decimal = emissionsStr.substring(pointIndex + 1);
                // With two or more digits after the point the last character is cut, e.g. "1.25"
                // becomes "1.2", and the method returns without storing a value.
                if(decimal.length() >= 2) {
                    setEditText(emissionsText,
                            emissionsStr.substring(0, emissionsStr.length() - 1));
                    return;
                }
            }
            // Values between 0 and 0.8, or text beginning with three zeros, are raised to 0.8,
            // e.g. "0.5" becomes 0.8; exactly 0 is stored as is.
            if((emissions < 0.8F && emissions > 0)
                    || emissionsStr.startsWith("000")) {
                controller.stateCreator.setCarEmissions(0.8F);
                setEditText(emissionsText, String.valueOf(0.8F));
                Tip.show(emissionsText.getContext(),
                        emissionsText.getResources().getString(R.string.careinput_emissions_too_big));
            } else {
                controller.stateCreator.setCarEmissions(emissions);
            }
        }
    }
    /**
     * setText leaves the cursor at the start, so it is moved to the end to keep typing after the
     * replaced text.
     */
    private void setEditText(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(text.length());
    }
}
