/*
 * Forwards clicks on the popup's confirm view to DatePickerPopup.onConfirmClick, and ignores
 * clicks from every other view id.
 */
package com.elrara.apps.carcare.care.datepicker;

import android.view.View;

import com.elrara.apps.carcare.R;

class DatePickerClickListener implements View.OnClickListener {

    final DatePickerPopup picker;

    DatePickerClickListener(DatePickerPopup picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_confirm:
                picker.onConfirmClick();
                break;
            default:
                break;
        }
    }

}
