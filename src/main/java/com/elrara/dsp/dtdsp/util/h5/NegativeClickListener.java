/*
 * Sends {"affirm":"false"} with the confirm dialog's requestCode when the negative button is
 * pressed. The value is a string because simpleMapToJsonStr quotes every value.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.jsInterface._map.clear();
        parent.jsInterface._map.put("affirm", "false");
        parent.jsInterface.callJsFunction(parent.jsInterface._webView, parent.requestCode, parent.jsInterface.simpleMapToJsonStr(parent.jsInterface._map));
        dialog.dismiss();
    }
    final ConfirmDialogRunnable parent;
    NegativeClickListener(ConfirmDialogRunnable confirmDialogRunnable){
        parent = confirmDialogRunnable;
    }
}
