/*
 * Recomputes the popup's month range whenever the wheel it is attached to changes. The old and new
 * values are ignored because updateWheels reads the wheels' current positions itself.
 */
package com.elrara.apps.carcare.care.datepicker;

import com.vanchu.libs.common.ui.wheel.OnWheelChangedListener;
import com.vanchu.libs.common.ui.wheel.WheelView;

class DatePickerWheelListener implements OnWheelChangedListener {
    
    final DatePickerPopup picker;

    DatePickerWheelListener(DatePickerPopup picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        picker.updateWheels();
    }
}
