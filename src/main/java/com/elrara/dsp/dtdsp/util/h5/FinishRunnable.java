/*
 * Closes the host activity when the page asks to go back; it runs on the handler's main thread.
 */
package com.elrara.dsp.dtdsp.util.h5;

class FinishRunnable implements Runnable {
    final AllJavaScriptInterface jsInterface;
    FinishRunnable(AllJavaScriptInterface jsInterface){
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface._activity.finish();
    }
}
