/*
 * Bridge that lets JavaScript in a WebView trigger native UI actions such as going back, toasts,
 * dialogs, pickers, downloads and report calls. Each bridged method receives a payload string and
 * a numeric callback key, logs the call, and posts a runnable built with this instance, so the
 * runnable can reach the shared activity, WebView, handler, progress dialog and map. Results
 * return to the page through callJsFunction, which carries the key and a success flag.
 */
package com.elrara.libs.h5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vanchu.libs.common.b.h;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllJavaScriptInterface {

    static final String TAG = AllJavaScriptInterface.class.getSimpleName();

    Activity _activity;
    WebView _webView;
    Handler _handler;
    ProgressDialog _progressDialog;
    Map _map;

    public AllJavaScriptInterface(Activity activity, WebView webView, Handler handler) {
        this._activity = activity;
        this._webView = webView;
        this._handler = handler;
        this._map = new HashMap();
    }

    /**
     * Hands the callback to the UI thread through the activity, since WebView calls must happen
     * there; the log shows the script form the callback key and flag are reported under.
     */
    final void callJsFunction(WebView webView, int hashCode, String isSuccess) {
        this._activity.runOnUiThread( new CallJsRunnable(this, webView, hashCode, isSuccess) );
        h.a(TAG, "callJsFunction==>javascript:NativeBridge.returnFromNative("+hashCode+","+isSuccess+")");
    }

    // Returns true at most once per day; records the day and flags a new life when it does
    final boolean isReport(){
        Calendar cal = Calendar.getInstance();
        int currentMonth = cal.get(Calendar.MONTH)+1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        String firstTime = this._activity.getPackageName()+"_jsMTAReport";
        SharedPreferences pre = this._activity.getSharedPreferences(firstTime, 0);
        SharedPreferences.Editor editor = pre.edit();
        int lastMonth = pre.getInt("last_report_month", 0);
        int lastDay = pre.getInt("last_report_day", 0);
        boolean isReport = false;
        if(currentMonth == lastMonth){
            if(currentDay != lastDay){
                isReport = true;
                editor.putInt("last_report_month", currentMonth);
                editor.putInt("last_report_day", currentDay);
                editor.putBoolean("new_life", true);
                editor.commit();
            }
        }else{
            isReport = true;
            editor.putInt("last_report_month", currentMonth);
            editor.putInt("last_report_day", currentDay);
            editor.putBoolean("new_life", true);
            editor.commit();
        }
        return isReport;
    }

    @JavascriptInterface
    public static String loginInfoToJsonStr(String statusCode, Map responseParams, String data, Map inParams) {
        Set set1;
        Set set2;
        Log.e("tag", inParams.toString());
        String result = "{\"" + statusCode + "\":{";
        set1 = responseParams.keySet();
        for (Object key : set1) {
            result += "\"" + key + "\":\"" + (String)responseParams.get(key) + "\",";
        }
        // Strips the trailing comma only when at least one pair was written, so an empty map
        // leaves {}.
        if(set1.size() > 0){
            result = result.substring(0, result.length()-1);
        }
        result += "},\"" + data + "\":{";
        set2 = inParams.keySet();
        for (Object key : set2) {
            result += "\"" + key + "\":\"" + (String)inParams.get(key) + "\",";
        }
        if(set2.size() > 0){
            result = result.substring(0, result.length()-1);
        }
        result += "}}";
        return result;
    }

    /**
     * Unlike loginInfoToJsonStr, this escapes keys and values with JSONObject.quote. A null or
     * empty map yields the bare literal null rather than {}, so the script receives a JSON null.
     * Example: {k:"v"} gives {"k":"v"}.
     */
    final String simpleMapToJsonStr(Map map){
        String result = "null";
        if(map != null && !map.isEmpty()){
            result = "{";
            Set set = map.keySet();
            for (Object key : set) {
                result += JSONObject.quote(String.valueOf(key)) + ":" + JSONObject.quote((String)map.get(key)) + ",";
            }
            // The map is non-empty here, so there is always a trailing comma to remove.
            result = result.substring(0, result.length()-1);
            result += "}";
        }
        return result;
    }

    @JavascriptInterface
    public void GoBack(String data, int backKey) {
        h.a(TAG, "call finishActivity");
        new Handler().post(new GoBackRunnable(this));
    }

    @JavascriptInterface
    public void ControleBack(String data, int backKey) {
        h.a(TAG, "call ControleBack:"+data);
        final String isBind = data;
        // The payload is handed on as the bind flag for back-key handling.
        new Handler().post(new ControleBackRunnable(this, isBind));
    }

    @JavascriptInterface
    public void ToggleLoading(String data, int backKey) {
        h.a(TAG, "call ToggleLoading"+this._activity);
        new Handler().post(new ToggleLoadingRunnable(this));
    }

    @JavascriptInterface
    public void ShowDatePickerDialog(String data,int backKey){
        h.a(TAG, "called showTimePickerDialog ");
        // Only the callback key is passed on; the payload string is ignored.
        new Handler().post(new ShowDatePickerRunnable(this,backKey));
    }

    // 只用来显示对话框并返回事件
    @JavascriptInterface
    public void ShowActionSheet(String data, int backKey){
        h.a(TAG, "call showChoiceBox");
        if(data != null){
            final int hc = backKey;
            AlertDialog.Builder builder = new AlertDialog.Builder(this._activity);
            try {
                JSONObject jsonObject = new JSONObject(data);
                builder.setTitle(jsonObject.getString("title"));
                JSONArray ja = jsonObject.getJSONArray("options");
                String[] items = new String[ja.length()];
                for(int i = 0; i< ja.length(); i ++){
                    // Each option is converted with toString, so numbers or nested objects appear
                    // as their text form.
                    items[i] = ja.get(i).toString();
                }
                // The click listener gets the callback key so the chosen index can be reported
                // back to the page.
                builder.setItems(items, new ActionSheetClickListener(this,hc));
                builder.create().show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @JavascriptInterface
    public void MakeToast(String data, int backKey) {
        h.a(TAG,"called tipShow,data:"+data);
        final String toastText = data;
        new Handler().post(new MakeToastRunnable(this,toastText));
    }

    @JavascriptInterface
    public void MtaReport(String data, int backKey) {
        h.a(TAG, "h5 h5 h5 h5 h5 h5 h5 h5 mtaReport :" + data);
        final String mtaData = data;
        new Handler().post(new MtaReportRunnable(this,mtaData));
    }

    @JavascriptInterface
    public void HideRefresh(String data, int backKey) {
        h.a(TAG, "call HideRefresh:"+data);
        new Handler().post(new HideRefreshRunnable(this));
    }

    @JavascriptInterface
    public void HintDialog(String data, int backKey) {
        h.a(TAG, "call hintDialog");
        final String goBack = data;
        final int cbk = backKey;
        // Both the payload and the callback key go to the runnable so the dialog result can be
        // returned to the page.
        new Handler().post(new HintDialogRunnable(this,goBack,cbk));
    }

    @JavascriptInterface
    public void Download(String downloadUrl, int backKey) {
        h.a(TAG, "call Download:"+downloadUrl);
        final String url = downloadUrl;
        new Handler().post(new DownloadRunnable(this,url));
    }

}
