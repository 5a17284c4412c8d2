/*
 * Receives the date confirmed in the picker popup, as epoch milliseconds.
 */
package com.elrara.apps.carcare.care.datepicker;

public interface DateSelectListener {
    void onDateSelected(long timeMill);
}
