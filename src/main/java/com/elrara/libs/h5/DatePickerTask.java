/*
 * Shows a date picker on the bridge's activity, opened at today's date, and the selection is
 * reported to the page through DateSetListener with the stored callbackId.
 */
package com.elrara.libs.h5;

import android.app.DatePickerDialog;

import java.util.Calendar;

class DatePickerTask implements Runnable {

    final JsBridge bridge;
    final int callbackId;

    DatePickerTask(JsBridge bridge, int callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is the form DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(bridge.activity,
                new DateSetListener(this), year, month, day);
        datePickerDialog.show();

    }
}
