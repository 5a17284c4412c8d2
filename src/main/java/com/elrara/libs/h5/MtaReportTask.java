/*
 * Handles the page's MtaReport payload; a report with id acs_testNum goes ahead only when
 * shouldReportToday grants the day's single report.
 */
package com.elrara.libs.h5;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import com.vanchu.libs.common.util.Logger;

class MtaReportTask implements Runnable {
    final JsBridge bridge;
    final String data;

    MtaReportTask(JsBridge bridge, String data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // shouldReportToday records today as soon as it returns true, so every later
            // acs_testNum call that day returns here.
            if (jsonObject.getString("id").equals("acs_testNum")) {
                boolean reportToday = bridge.shouldReportToday();
                if (!reportToday) {
                    Logger.log(JsBridge.TAG, "h5 h5 h5 h5 h5 h5 h5 h5  no mtareport");
                    return;
                }
            }
            if (jsonObject.has("url")) {
                String url = jsonObject.getString("url");
                Properties properties = new Properties();
                properties.put("url", url);
            }
        } catch (JSONException e) {
            // A missing id or bad JSON throws JSONException, which is only printed.
            e.printStackTrace();
        }
    }
}
