/*
 * Exposes native actions to page JavaScript: each @JavascriptInterface method takes a data string,
 * usually JSON, and a callbackId, and most of them post a task that shows a dialog, tip or
 * download, or that messages the activity handler. Results return through callJsFunction, which
 * runs CallJsTask on the UI thread. Replies are built in the shared params map and serialized by
 * mapToJson, so every reply clears the map first.
 */
package com.elrara.libs.h5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.vanchu.libs.common.util.Logger;

public class JsBridge {

    static final String TAG = JsBridge.class.getSimpleName();

    /**
     * Receives codes 1 and 2 from ControleBack and 4 from HideRefresh; when it is null those calls
     * do nothing.
     */
    Handler handler;

    Activity activity;

    /**
     * Null until the first ToggleLoading call, which creates it; later calls reuse the same
     * instance.
     */
    ProgressDialog loadingDialog;

    /**
     * Scratch map for replies that every listener reuses; entries from an earlier reply stay until
     * they are cleared.
     */
    Map<String, String> params;

    WebView webView;

    public JsBridge(Activity activity, WebView webView, Handler handler) {
        this.activity = activity;
        this.webView = webView;
        this.handler = handler;
        params = new HashMap<String, String>();
    }


    @JavascriptInterface
    public void MakeToast(String data, int callbackId) {
        Logger.log(TAG, "called tipShow,data:" + data);
        new Handler().post(new ShowTipTask(this, data));
    }

    @JavascriptInterface
    public void ShowDatePickerDialog(String data, int callbackId) {
        Logger.log(TAG, "called showTimePickerDialog ");
        new Handler().post(new DatePickerTask(this, callbackId));
    }


    @JavascriptInterface
    public void MtaReport(String data, int callbackId) {
        Logger.log(TAG, "h5 h5 h5 h5 h5 h5 h5 h5 mtaReport :" + data);
        new Handler().post(new MtaReportTask(this, data));
    }


    @JavascriptInterface
    public void HintDialog(final String data, final int callbackId) {
        Logger.log(TAG, "call hintDialog");
        new Handler().post(new HintDialogTask(this, data, callbackId));
    }

    @JavascriptInterface
    public void GoBack(String data, int callbackId) {
        Logger.log(TAG, "call finishActivity");
        new Handler().post(new FinishTask(this));
    }

    @JavascriptInterface
    public void ShowActionSheet(String data, final int callbackId) {
        Logger.log(TAG, "call showChoiceBox");
        if (data == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        try {
            JSONObject jsonObject = new JSONObject(data);
            // data needs a title and an options array, and each option is shown through toString,
            // so {"title":"T","options":["a",1]} lists "a" and "1".
            builder.setTitle(jsonObject.getString("title"));
            JSONArray options = jsonObject.getJSONArray("options");
            String[] items = new String[options.length()];
            for (int i = 0; i < options.length(); i++) {
                items[i] = options.get(i).toString();
            }
            builder.setItems(items, new ChoiceClickListener(this, callbackId));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @JavascriptInterface
    public void ControleBack(String data, int callbackId) {
        Logger.log(TAG, "call ControleBack:" + data);
        new Handler().post(new ControleBackTask(this, data));
    }


    @JavascriptInterface
    public void ToggleLoading(String data, int callbackId) {
        Logger.log(TAG, "call ToggleLoading" + activity);
        new Handler().post(new ToggleLoadingTask(this));

    }


    @JavascriptInterface
    public void HideRefresh(String data, int callbackId) {
        Logger.log(TAG, "call HideRefresh:" + data);
        new Handler().post(new HideRefreshTask(this));
    }

    /**
     * call js function
     *
     * @param callbackId callback id
     * @param data       function result data
     */
    final void callJsFunction(WebView view, int callbackId, String data) {
        // WebView methods must run on the UI thread, so the script call is posted there instead of
        // running on the caller's thread.
        activity.runOnUiThread(new CallJsTask(this, view, callbackId, data));
        Logger.log(TAG, "callJsFunction==>javascript:NativeBridge.returnFromNative(" + callbackId + "," + data + ")");
    }

    /**
     * map数据转化为Json接口
     */
    final String mapToJson(Map<String, String> map) {
        // A null or empty map gives the literal null, which CallJsTask passes to the page as a JS
        // null.
        String resultStr = "null";
        //Map<String,String>借助Map保存返回的数据
        if (map != null && !map.isEmpty()) {
            String json = "{";
            for (Object key : map.keySet()) {
                // Every value becomes a JSON string in the map's iteration order, so {time=1700}
                // becomes {"time":"1700"}.
                json += "\"" + key + "\":\"" + map.get(key) + "\",";
            }
            // Drops the trailing comma before closing the object.
            resultStr = json.substring(0, json.length() - 1) + "}";
        }
        return resultStr;
    }


    /**
     * Builds a two-key object whose values are objects of quoted strings: names L and T with {a=1}
     * and an empty map give {"L":{"a":"1"},"T":{}}.
     */
    @JavascriptInterface
    public static String loginInfoToJsonStr(String loginInfoName, Map<String, String> loginInfoMap,
                                            String timeInfo, Map<String, String> timeStampMap) {
        // Both maps must be non-null; a null timeStampMap throws here.
        Log.e("tag", timeStampMap.toString());
        //Map<String,String>借助Map保存返回的数据
        String jsonStr = "{";
        String loginJson = "\"" + loginInfoName + "\":{";
        Set<String> loginEntrySet = loginInfoMap.keySet();
        for (String key : loginEntrySet) {
            loginJson += "\"" + key + "\":\"" + loginInfoMap.get(key) + "\",";
        }
        // The trailing comma is cut only when the map had entries, so an empty map gives {}.
        if (loginEntrySet.size() > 0) {
            loginJson = loginJson.substring(0, loginJson.length() - 1);
        }
        loginJson += "}";

        String timeJson = "\"" + timeInfo + "\":{";
        Set<String> timeEntrySet = timeStampMap.keySet();
        for (String key : timeEntrySet) {
            timeJson += "\"" + key + "\":\"" + timeStampMap.get(key) + "\",";
        }
        if (timeEntrySet.size() > 0) {
            timeJson = timeJson.substring(0, timeJson.length() - 1);
        }
        timeJson += "}";

        jsonStr += loginJson + "," + timeJson + "}";

        return jsonStr;
    }


    /**
     * Returns true at most once per calendar day by storing the last report's month and day in
     * private preferences; each true result also sets new_life.
     */
    final boolean shouldReportToday() {

        boolean result = true;
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, so one is added; the stored defaults of 0 never match a real month,
        // so the very first call reports.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DATE);

        String prefsName = activity.getPackageName() + "_jsMTAReport";
        SharedPreferences sp = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        int lastReportMonth = sp.getInt("last_report_month", 0);
        int lastReportDay = sp.getInt("last_report_day", 0);
        // The same month and the same day means today was already reported; any other combination
        // records today and reports.
        if (currentMonth == lastReportMonth) {
            if (currentDay != lastReportDay) {
                editor.putInt("last_report_month", currentMonth);
                editor.putInt("last_report_day", currentDay);
                editor.putBoolean("new_life", true);
                // commit writes synchronously, so the next call already sees today as reported.
                editor.commit();
            } else {
                result = false;
            }
        } else {
            editor.putInt("last_report_month", currentMonth);
            editor.putInt("last_report_day", currentDay);
            editor.putBoolean("new_life", true);
            editor.commit();
        }
        return result;
    }



    @JavascriptInterface
    public void Download(String data, int callbackId) {
        Logger.log(TAG, "call Download:" + data);
        new Handler().post(new DownloadTask(this, data));

    }


}
