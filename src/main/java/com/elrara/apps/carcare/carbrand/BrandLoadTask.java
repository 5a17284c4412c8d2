/*
 * Background work for BrandRepository: it reads and parses the brand asset, clears the loading
 * flag, then posts an empty message so the handler notifies the listener.
 */
package com.elrara.apps.carcare.carbrand;

import android.content.Context;

class BrandLoadTask implements Runnable {
    final BrandRepository repository;
    final Context context;

    BrandLoadTask(BrandRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    @Override
    public void run() {
        repository.loadFromAsset(context);
        // The flag is cleared before posting, so a later loadBrands call can start a new load if
        // parsing left brands null.
        repository.loading = false;
        repository.handler.sendEmptyMessage(0);
    }
}
