/*
 * Builds and shows a two-button confirmation dialog over an activity. The constructor only stores
 * the activity, message and listener. show inflates the layout and creates and shows an
 * AlertDialog, and setupViews then sizes its window and installs the content. The package-private
 * dialog and listener fields are read by ButtonClickListener.
 */
package com.elrara.apps.carcare.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.vanchu.libs.common.util.DeviceInfo;

public class ConfirmDialog {

    /**
     * Null until show runs, so clicks are only possible after it is set.
     */
    Dialog dialog;
    
    /**
     * No setter is shown for these three fields, so they keep their defaults and setupViews leaves
     * the layout's own texts and backgrounds.
     */
    private String positiveText;
    private String negativeText;
    private int buttonBackground;
    private Activity activity;

    ConfirmDialogListener listener;

    private String message;

    public ConfirmDialog(Activity activity, String message, ConfirmDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.message = message;
    }

    public void show() {
    	LinearLayout root = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.confirm_dialog, null);
        dialog = new AlertDialog.Builder(activity).create();
        // The window's width and content view are set after the dialog is shown, in setupViews.
        dialog.show();
        
        setupViews(root);
    }

    private void setupViews(LinearLayout root) {
        int width = DeviceInfo.getScreenWidth(activity);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives a dialog 756 pixels wide.
        params.width = (int) (width * 0.7f);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(root);
        ButtonClickListener listener = new ButtonClickListener(this);
        Button positiveBtn = (Button)root.findViewById(R.id.confirm_positive_btn);
        positiveBtn.setOnClickListener(listener);
        Button negativeBtn = (Button)root.findViewById(R.id.confirm_negative_btn);
        negativeBtn.setOnClickListener(listener);
        TextView msgTextView = (TextView)root.findViewById(R.id.confirm_message_txt);
        msgTextView.setText(message);
        if(!TextUtils.isEmpty(positiveText)) {
        	positiveBtn.setText(positiveText);
        }
        if(!TextUtils.isEmpty(negativeText)) {
        	negativeBtn.setText(negativeText);
        }
        // Zero means no custom background, so the layout's own backgrounds are kept.
        if(buttonBackground > 0) {
        	positiveBtn.setBackgroundResource(buttonBackground);
        	negativeBtn.setBackgroundResource(buttonBackground);
        }
    }
}
