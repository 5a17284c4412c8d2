package com.elrara.apps.carcare.carbrand;

import android.content.Context;
import android.os.Handler;

class BrandLoadTask implements Runnable {
    final BrandRepository repository;
    final Context context;
    final Handler handler;

    BrandLoadTask(BrandRepository repository, Context context, Handler handler) {
        this.repository = repository;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        repository.loadFromAsset(context);
        repository.loading = false;
        repository.handler.sendEmptyMessage(0);
    }
}
