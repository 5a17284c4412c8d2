/*
 * Item handler for the action sheet built in JsBridge.ShowActionSheet; it reports the chosen
 * item's index to the page callback and dismisses the sheet.
 */
package com.elrara.libs.h5;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {
    final JsBridge bridge;
    final int callbackId;

    ChoiceClickListener(JsBridge bridge, int callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        bridge.params.clear();
        // i is the zero-based position in the items array and is sent as a quoted string, so the
        // third item gives {"index":"2"}.
        bridge.params.put("index", String.valueOf(i));
        bridge.callJsFunction(bridge.webView, callbackId, bridge.mapToJson(bridge.params));
        dialogInterface.dismiss();
    }
}
