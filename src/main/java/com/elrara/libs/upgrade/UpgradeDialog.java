/*
 * Keeps a single upgrade dialog, holding the activity, info and key views in static fields so the
 * button listeners in this package can reach them. show replaces any earlier dialog, builds the
 * view from the UpgradeInfo and marks it showing. The listeners close the window and may call
 * startDownloads, which needs activity, info, attachLayout and attachCheckBox still set. dismiss
 * cancels a live dialog, and reset clears every static reference.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.download.FileDownloader;
import com.vanchu.libs.common.ui.DialogUtil;

public class UpgradeDialog {
    final static String TAG = UpgradeDialog.class.getSimpleName();
    
    /**
     * True from show until dismiss; closing the window through Dialog.dismiss does not clear it.
     */
    private static boolean showing  = false;
    private static Activity activity = null;
    private static UpgradeInfo info = null;
    
    private static LinearLayout attachLayout    = null;      // 可附带安装的布局
    static CheckBox attachCheckBox              = null;      // 是否同时安装附带应用的checkbox
    static Dialog dialog                        = null;
    
    /**
     * Synchronized on the class, so two callers cannot interleave the dismiss-then-build steps.
     */
    public synchronized static void show(Activity activity, UpgradeInfo info) {
        UpgradeDialog.showDialog(activity, info);
    }
    
    private static void showDialog(Activity activity, UpgradeInfo info) {
        // Any earlier dialog is cancelled and its state cleared before the new activity and info
        // are stored.
        dismiss();
        UpgradeDialog.activity = activity;
        UpgradeDialog.info = info;
        
        UpgradeDialog.dialog =
                DialogUtil.createDialog(
                        activity, 
                        UpgradeDialog.createDialogView(), 
                        R.style.standard_dialog, 
                        ViewGroup.LayoutParams.WRAP_CONTENT, 
                        0.5f, 
                        true);
        // Not cancelable, so the back key does not close it; only the button listeners do.
        UpgradeDialog.dialog.setCancelable(false);
        UpgradeDialog.dialog.show();
        
        UpgradeDialog.showing = true;
    }
    
    private static View createDialogView() {
        View view = LayoutInflater.from(UpgradeDialog.activity).inflate(R.layout.dialog_upgrade, null);
        
        TextView titleTxt       = (TextView)view.findViewById(R.id.upgrade_title_txt);
        TextView descTxt        = (TextView)view.findViewById(R.id.upgrade_desc_txt);
        TextView attachTipTxt   = (TextView)view.findViewById(R.id.upgrade_attach_tip_txt);
        
        TextView forceTxt       = (TextView)view.findViewById(R.id.upgrade_force_txt);
        TextView okTxt          = (TextView)view.findViewById(R.id.upgrade_ok_txt);
        TextView cancelTxt      = (TextView)view.findViewById(R.id.upgrade_cancel_txt);
        
        UpgradeDialog.attachCheckBox = (CheckBox)view.findViewById(R.id.upgrade_attach_cb);
        LinearLayout chooseLayout = (LinearLayout)view.findViewById(R.id.layout_upgrade_choose);
        UpgradeDialog.attachLayout = (LinearLayout)view.findViewById(R.id.layout_upgrade_attach);
        
        titleTxt.setText(UpgradeDialog.info.getTitle());
        descTxt.setText(UpgradeDialog.info.getDesc());
        
        // With no attach URL the attach row is hidden, and startDownloads checks that visibility
        // before the second download.
        if (TextUtils.isEmpty(UpgradeDialog.info.getAttachUrl())) {
            attachLayout.setVisibility(View.GONE);
        }else {
            attachTipTxt.setText(UpgradeDialog.info.getAttachDesc());
            attachLayout.setOnClickListener(new AttachToggleListener());
        }
        
        // Type 0 shows only the force button; any other type shows the accept and ignore pair.
        // Type 2 does not reach here, because UpgradePresenter skips it.
        if(UpgradeDialog.info.getUpdateType() == 0) {
            forceTxt.setOnClickListener(new ForceUpgradeListener());
            chooseLayout.setVisibility(View.GONE);
        }else {
            okTxt.setOnClickListener(new OptionalUpgradeListener());
            cancelTxt.setOnClickListener(new IgnoreUpgradeListener());
            forceTxt.setVisibility(View.GONE);
        }
  
        return view;
    }
    
    public static void dismiss() {
        // When nothing is marked showing, only the state is reset. When the stored activity is
        // null or finishing, the window is left alone and the state is reset. Otherwise a
        // still-visible dialog is cancelled first.
        if (UpgradeDialog.showing) {
            UpgradeDialog.showing = false;
        }else {
            UpgradeDialog.reset();
            return;
        }

        if (UpgradeDialog.activity == null || UpgradeDialog.activity.isFinishing()) {
            UpgradeDialog.reset();
            return;
        }
             
        if (UpgradeDialog.dialog != null && UpgradeDialog.dialog.isShowing()) {
            UpgradeDialog.dialog.cancel();
        }
        
        UpgradeDialog.reset();
    }
    
    private static void reset() {
        UpgradeDialog.dialog        = null;
        UpgradeDialog.attachCheckBox= null;
        UpgradeDialog.attachLayout  = null;
        UpgradeDialog.info          = null;
        UpgradeDialog.activity      = null;
    }
    
    /**
     * 启动下载
     */
    static void startDownloads() {

    	// The download title is the app name plus the 升级 suffix, e.g. an app named Demo gives
    	// "Demo升级".
    	String title = UpgradeDialog.activity.getString(R.string.app_name) +"升级";
        FileDownloader.download(
                UpgradeDialog.activity, 
                UpgradeDialog.info.getDownloadUrl(), 
                title, "");
        
        // The attached package is fetched only when its row was shown and its box is checked, and
        // it is titled with its attach description.
        if (UpgradeDialog.attachLayout.getVisibility() == View.VISIBLE
                &&  UpgradeDialog.attachCheckBox.isChecked()) {
            
            FileDownloader.download(
                    UpgradeDialog.activity,
                    UpgradeDialog.info.getAttachUrl(), 
                    UpgradeDialog.info.getAttachDesc(), "");
        }
    }
}
