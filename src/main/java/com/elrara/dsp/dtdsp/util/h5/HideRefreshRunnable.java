/*
 * Passes the page's request to hide the refresh button on as message 4 to MessageHandler, which
 * changes the view.
 */
package com.elrara.dsp.dtdsp.util.h5;

class HideRefreshRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    HideRefreshRunnable(AllJavaScriptInterface jsInterface){
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        if (jsInterface._handler != null) {
            // hide the refresh button
            jsInterface._handler.sendEmptyMessage(4);
        }
    }
}
