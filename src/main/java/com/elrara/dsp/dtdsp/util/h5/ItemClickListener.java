/*
 * Answers an action sheet choice by sending the zero-based option index to the page, then closes
 * the dialog. For example, the second option gives {"index":"1"}.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.content.DialogInterface;

class ItemClickListener implements DialogInterface.OnClickListener {
    final AllJavaScriptInterface jsInterface;
    final int requestCode;
    ItemClickListener(AllJavaScriptInterface jsInterface, int requestCode) {
        this.jsInterface = jsInterface;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared first so keys left by an earlier reply are not sent along.
        jsInterface._map.clear();
        jsInterface._map.put("index", String.valueOf(which));
        jsInterface.callJsFunction(jsInterface._webView, requestCode, jsInterface.simpleMapToJsonStr(jsInterface._map));
        dialog.dismiss();
    }
}
