/*
 * Continues a CircleShareTask once its image URL has loaded: the bitmap is scaled to 120 by 120
 * and stored in the content, and then the task sends the share.
 */
package com.elrara.libs.share.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.elrara.libs.share.content.BaseShareContent;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.BitmapUtil;

class CircleImageLoadListener extends SimpleImageLoadingListener {
	final CircleShareTask 		task;
	final BaseShareContent		content;
	final Activity				activity;
	
	CircleImageLoadListener(CircleShareTask task, BaseShareContent content, Activity act) {
		this.task = task;
		this.content = content;
		this.activity = act;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// This listener only runs when the content had no bitmap, so a null result still sends the
		// share, but without an image.
		if(loadedImage!=null){
			content.setImg(BitmapUtil.scale(loadedImage, 120,120));
		}
		
		task.sendShare(activity,content);	
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On a failed load a toast is shown and nothing is sent, so the task never reaches
		// sendShare.
		ToastUtil.show(activity, "分享失败，请重试！");						
	}
}
