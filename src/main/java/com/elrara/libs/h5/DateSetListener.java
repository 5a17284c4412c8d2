/*
 * Turns a picked date into Unix seconds for midnight of that day in the default time zone and
 * returns it to the page callback as {"time":"<seconds>"}.
 */
package com.elrara.libs.h5;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.vanchu.libs.common.util.Logger;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerTask parent;

    DateSetListener(DatePickerTask parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The picker's month is zero-based, so one is added: year Y, month index 2 and day 5 give
        // "Y-3-5", which the yyyy-MM-dd pattern still parses.
        String dateStr = String.valueOf(year) + "-"
                + String.valueOf(month + 1) + "-"
                + String.valueOf(day);

        try {
            Date date = simpleDateFormat.parse(dateStr);
            parent.bridge.params.clear();
            // getTime is in milliseconds; integer division by 1000 keeps whole seconds.
            parent.bridge.params.put("time", String.valueOf(date.getTime() / 1000));
            parent.bridge.callJsFunction(parent.bridge.webView, parent.callbackId,
                    parent.bridge.mapToJson(parent.bridge.params));
        } catch (ParseException e) {
            // On a parse failure nothing is sent, and the page's callback is never answered.
            e.printStackTrace();
        }
        Logger.log(JsBridge.TAG, "year:" + year + ",month:" + month + ",day:" + day);

    }
}
