// Stand-in for the maker's library (com.vanchu.libs.common.ui.DialogUtil): a themed dialog around a view.
package com.vanchu.libs.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {

    public static Dialog createDialog(Activity activity, View view, int theme, int width, float dimAmount, boolean cancelOutside) {
        Dialog dialog = new Dialog(activity, theme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return dialog;
    }
}
