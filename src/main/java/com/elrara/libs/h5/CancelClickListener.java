/*
 * Negative-button handler of the hint dialog: it clears the bridge's shared params, answers the
 * page's callback with affirm set to false, and dismisses the dialog.
 */
package com.elrara.libs.h5;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final HintDialogTask parent;

    CancelClickListener(HintDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.bridge.params.clear();
        // The value is the string "false", not a boolean, because mapToJson quotes every value.
        parent.bridge.params.put("affirm", "false");
        parent.bridge.callJsFunction(parent.bridge.webView, parent.callbackId,
                parent.bridge.mapToJson(parent.bridge.params));
        dialogInterface.dismiss();
    }
}
