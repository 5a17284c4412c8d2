/*
 * Opens a date picker preset to today; DateSetListener turns the chosen date into the page reply
 * for requestCode.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.app.DatePickerDialog;

import java.util.Calendar;

class DatePickerRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    final int requestCode;
    DatePickerRunnable(AllJavaScriptInterface jsInterface, int requestCode){
        this.jsInterface = jsInterface;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its initial
        // month.
        new DatePickerDialog(jsInterface._activity,new DateSetListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
