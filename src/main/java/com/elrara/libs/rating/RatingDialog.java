/*
 * Modal dialog asking the user to rate the app: the OK button opens the app's market page, and the
 * refuse area just closes the dialog. Back and outside touches cannot dismiss it, so one of the
 * two views must be tapped.
 */
package com.elrara.libs.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elrara.libs.R;
import com.vanchu.libs.common.ui.Tip;

/**
 * 应用市场评价对话框
 *
 */
class RatingDialog extends Dialog implements View.OnClickListener {

    RatingDialog(Activity activity) {
        super(activity, R.style.standard_dialog);
        this.initViews();
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        this.setContentView(R.layout.dialog_market_rating);

        this.findViewById(R.id.dialog_market_rating_btn_ok).setOnClickListener(this);
        this.findViewById(R.id.dialog_market_rating_layout_refuse).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_market_rating_btn_ok) {
            // The dialog is closed before the market is launched, so it is gone even if no market
            // app exists.
            this.cancel();
            this.goToMarket();
        } else if (v.getId() == R.id.dialog_market_rating_layout_refuse) {
            this.cancel();
        }
    }

    private void goToMarket() {
        Context context = this.getContext();
        if (context != null) {
            try {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Tip.show(context, "暂未安装相关市场应用，不支持评价");
            }
        }
    }
}
