/*
 * Runs when a date is confirmed in the picker: it saves the date as the entity's care time, marks
 * the entity checked and redraws the list.
 */
package com.elrara.apps.carcare.care.item;

import com.elrara.apps.carcare.care.datepicker.DateSelectListener;

class DatePickedHandler implements DateSelectListener {

    final ItemClickHandler handler;
    final CarCareCheckItemEntity entity;

    DatePickedHandler(ItemClickHandler handler, CarCareCheckItemEntity entity) {
        this.handler = handler;
        this.entity = entity;
    }

    @Override
    public void onDateSelected(long timeMill) {
        entity.setCareTime(timeMill);
        entity.setIsCheck(true);
        handler.selector.adapter.notifyDataSetChanged();
    }
}
