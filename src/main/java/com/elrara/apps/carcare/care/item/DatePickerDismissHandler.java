/*
 * Runs after the picker closes. If the entity still has no care time, it unchecks the entity and
 * redraws, so a row cannot stay checked without a date.
 */
package com.elrara.apps.carcare.care.item;

import android.widget.PopupWindow;

class DatePickerDismissHandler implements PopupWindow.OnDismissListener {

    final ItemClickHandler handler;
    final CarCareCheckItemEntity entity;

    DatePickerDismissHandler(ItemClickHandler handler, CarCareCheckItemEntity entity) {
        this.handler = handler;
        this.entity = entity;
    }

    @Override
    public void onDismiss() {
        // On confirm the date is saved before dismiss, so a confirmed date already counts as set
        // here.
        if (entity.getCareTime() < 0) {
            entity.setIsCheck(false);
            handler.selector.adapter.notifyDataSetChanged();
        }
    }
}
