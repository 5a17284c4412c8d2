/*
 * Hands the loaded brands to the listener on the thread whose Looper the handler was created on.
 * The message content is ignored, and repository.brands is read at delivery time.
 */
package com.elrara.apps.carcare.carbrand;

import android.os.Handler;
import android.os.Message;

class BrandLoadHandler extends Handler {
    final BrandRepository repository;
    final OnBrandsLoadListener listener;

    BrandLoadHandler(BrandRepository repository, OnBrandsLoadListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        listener.onBrandsLoaded(repository.brands);
    }
}
