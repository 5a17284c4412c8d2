/*
 * Exposes native UI actions to the page's JavaScript. DspH5Activity registers an instance under
 * the name "Life". The WebView calls each annotated method off the main thread; the method logs
 * and posts a Runnable to the activity's MessageHandler, so dialogs, toasts and view changes
 * happen on the main thread. Replies go back through callJsFunction, which invokes
 * NativeBridge.returnFromNative(callbackid, json) in the page on the UI thread. Only HintDialog,
 * ShowActionSheet and ShowDatePickerDialog pass callbackid on, so only they answer the page, each
 * through listeners that refill the shared _map and serialize it with simpleMapToJsonStr.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elrara.dsp.dtdsp.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AllJavaScriptInterface {
    Activity _activity;
    Handler _handler;
    /**
     * Scratch map reused by every reply listener; each one clears it before putting its keys, so a
     * reply never carries keys left by an earlier one.
     */
    Map<String, String> _map;
    /**
     * Created by ToggleLoadingRunnable on its first call and kept here so later toggles find the
     * same dialog.
     */
    ProgressDialog _progressDialog;
    WebView _webView;
    static final String TAG = AllJavaScriptInterface.class.getSimpleName();
    AllJavaScriptInterface(Activity activity, WebView webView, Handler handler) {
        _activity = activity;
        _webView = webView;
        _handler = handler;
        _map = new HashMap<>();
    }

    /**
     * WebView must be driven from its own thread, so the call is posted to the UI thread. The log
     * line is written right after posting, so it can appear before the page call actually runs.
     */
    final void callJsFunction(WebView webView, int requestCode, String paramsReturn) {
        _activity.runOnUiThread(new CallJsRunnable(this, webView, requestCode, paramsReturn));
        LogUtil.info(TAG, "callJsFunction==>javascript:NativeBridge.returnFromNative(" + requestCode + "," + paramsReturn + ")");
    }

    /**
     * Builds a flat JSON object whose values are all quoted as strings, so a map of index to 2
     * becomes {"index":"2"}. A null or empty map yields the JS literal null. The loop leaves a
     * trailing comma, which is cut before the closing brace.
     */
    final String simpleMapToJsonStr(Map<String, String> map) {
        String json = "null";
        if(map != null && !map.isEmpty()) {
            json = "{";
            for(Object key:map.keySet()) {
                json += JSONObject.quote(String.valueOf(key)) + ":" + JSONObject.quote(map.get(key)) + ",";
            }
            json = json.substring(0, json.length() - 1);
            json += "}";
        }
        return json;
    }

    @JavascriptInterface
    public void ControleBack(String data, int callbackid) {
        LogUtil.info(TAG, "call ControleBack:" + data);
        _handler.post(new ControlBackRunnable(this, data));
    }

    @JavascriptInterface
    public void Download(String data, int callbackid) {
        LogUtil.info(TAG, "call Download:" + data);
        _handler.post(new DownloadRunnable(this, data));
    }

    @JavascriptInterface
    public void GoBack(String data, int callbackid) {
        LogUtil.info(TAG, "call finishActivity");
        _handler.post(new FinishRunnable(this));
    }

    @JavascriptInterface
    public void HideRefresh(String data, int callbackid) {
        LogUtil.info(TAG, "call HideRefresh:" + data);
        _handler.post(new HideRefreshRunnable(this));
    }

    @JavascriptInterface
    public void HintDialog(String data, int callbackid) {
        LogUtil.info(TAG, "call hintDialog");
        // Only the content and callbackid go on; the answer comes later from the dialog's button
        // listeners.
        _handler.post(new ConfirmDialogRunnable(this, data, callbackid));
    }

    @JavascriptInterface
    public void MakeToast(String data, int callbackid) {
        LogUtil.info(TAG, "called tipShow,data:" + data);
        _handler.post(new ToastRunnable(this, data));
    }


    @JavascriptInterface
    public void ShowActionSheet(String data, final int callbackid) {
        LogUtil.info(TAG, "call showChoiceBox");
        if (data != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
            JSONObject json;
            try {
                json = new JSONObject(data);
                String title = json.getString("title");
                builder.setTitle(title);

                JSONArray items = json.getJSONArray("options");
                String[] subNames = new String[items.length()];
                for (int i = 0; i < items.length(); i++) {
                    subNames[i] = items.get(i).toString();
                }
                // The listener reports the zero-based index of the tapped option under this
                // callbackid.
                builder.setItems(subNames, new ItemClickListener(this, callbackid));
                // 对话框在主线程创建和显示
                _handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog dlg = builder.create();
                        dlg.show();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void ShowDatePickerDialog(String data, int callbackid) {
        LogUtil.info(TAG, "called showTimePickerDialog ");
        _handler.post(new DatePickerRunnable(this, callbackid));
    }

    @JavascriptInterface
    public void ToggleLoading(String data, int callbackid) {
        LogUtil.info(TAG, "call ToggleLoading" + _activity);
        _handler.post(new ToggleLoadingRunnable(this));
    }
}
