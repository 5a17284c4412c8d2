/*
 * Replies to the page with the picked date as Unix seconds under the key "time".
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elrara.dsp.dtdsp.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
        SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd");
        // monthOfYear is zero-based, so picking the first month gives "1" here. The
        // SimpleDateFormat parse accepts one-digit months and days and yields midnight in the
        // default time zone.
        String sDate=String.valueOf(year) + "-" + String.valueOf(monthOfYear+1)+ "-" + String.valueOf(dayOfMonth);
        Date d;
        try {
            d = fmt.parse(sDate);
            // Milliseconds divided by 1000 give seconds, e.g. 86400000 becomes 86400, which is
            // sent as the string "86400".
            long t=d.getTime()/1000;
            parent.jsInterface._map.clear();
            parent.jsInterface._map.put("time", String.valueOf(t));
            parent.jsInterface.callJsFunction(parent.jsInterface._webView, parent.requestCode, parent.jsInterface.simpleMapToJsonStr(parent.jsInterface._map));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Logs the raw zero-based month, not the value that was sent.
        LogUtil.info(AllJavaScriptInterface.TAG, "year:" + year + ",month:" + monthOfYear + ",day:" + dayOfMonth);

    }
    final DatePickerRunnable parent;
    DateSetListener(DatePickerRunnable datePickerRunnable){
        parent = datePickerRunnable;
    }
}
