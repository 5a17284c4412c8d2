/*
 * Opens the month picker for the tapped entity. The picker starts at the entity's care time if one
 * is set, otherwise at the current month. A positive selector minDate becomes the picker's begin
 * time. Each call replaces both the date-selected and the dismiss handler for this entity, and the
 * dismiss listener is attached after show.
 */
package com.elrara.apps.carcare.care.item;

import android.view.View;

import com.elrara.apps.carcare.d.DateUtil;

class ItemClickHandler implements ItemClickCallback {

    final CareItemSelector selector;

    ItemClickHandler(CareItemSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onItemClick(View view, CarCareCheckItemEntity entity, int position) {
        long careTime = entity.getCareTime();
        // A care time of zero or below counts as unset, so the current year and month are used
        // instead.
        int year = careTime > 0 ? DateUtil.getYear(careTime) : DateUtil.getYear(System.currentTimeMillis());
        int month = careTime > 0 ? DateUtil.getMonth(careTime) : DateUtil.getMonth(System.currentTimeMillis());
        if (selector.minDate > 0) {
            selector.datePicker.setBeginTime(selector.minDate);
        }
        selector.datePicker.show(year, month, new DatePickedHandler(this, entity));
        selector.datePicker.setOnDismissListener(new DatePickerDismissHandler(this, entity));
    }
}
