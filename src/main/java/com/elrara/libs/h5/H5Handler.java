package com.elrara.libs.h5;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class H5Handler extends Handler {

    final H5Activity activity;

    H5Handler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.loadingShown = true;
                break;

            case 1:
                // back button closes the activity
                activity.finishOnBack = true;
                break;

            case 2:
                // back button is passed to the page
                activity.finishOnBack = false;
                break;
            case 3:
                // 刷新
                H5Activity.setState(activity, 0);
                if (activity.webView != null) {
                    activity.configurator.setCacheMode3(2);
                    activity.showLoadingView();
                    activity.webView.reload();
                }

                break;

            case 4:
                if (activity.refreshView != null) {
                    activity.refreshView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }
}
