/*
 * Prepares content for the CIRCLE handler and sends it as a WeixinMessage through
 * SocialHandler.sendMessage. The text is trimmed and the image settled first, either by scaling
 * the bitmap and sending at once, or by loading the URL and sending later from
 * CircleImageLoadListener.
 */
package com.elrara.libs.share.task;

import android.app.Activity;

import com.elrara.libs.image.ImageLoaderUtils;
import com.elrara.libs.share.ShareCallback;
import com.elrara.libs.share.config.ShareConfig;
import com.elrara.libs.share.content.BaseShareContent;
import com.vanchu.libs.common.util.BitmapUtil;
import com.vanchu.libs.social.share.SocialHandler;
import com.vanchu.libs.social.share.WeixinMessage;

public class CircleShareTask {
		
	public void share(Activity act,BaseShareContent shareContent, ShareCallback callback) {
		// Edits the caller's content in place. A title over 50 characters keeps its first 50 plus
		// "...", so 60 characters become 53.
		if(shareContent.getTitle()!=null && shareContent.getTitle().length()>50){
			shareContent.setTitle(shareContent.getTitle().substring(0, 50)+"...");
		}
		
		// Content over 150 characters is cut to 150, with no ellipsis added.
		if(shareContent.getContent()!=null && shareContent.getContent().length()>150){
			shareContent.setContent(shareContent.getContent().substring(0, 150));
		}
		
		if(shareContent.getImg() != null){
			shareContent.setImg(BitmapUtil.scale(shareContent.getImg(), 120,120));			
			sendShare(act,shareContent);	
		}else if(shareContent.getImgUrl() != null){
			ImageLoaderUtils.loadImage(shareContent.getImgUrl(), new CircleImageLoadListener(this, shareContent, act));
		}else{
			// Content with neither a bitmap nor an image URL is rejected here before any message
			// is built.
			throw new NullPointerException("share without a image,please provide a image");
		}

	}
	
	public void sendShare(Activity act,BaseShareContent shareContent){
		WeixinMessage imsg = new WeixinMessage(ShareConfig.appId, shareContent.getTitle(),shareContent.getContent(),shareContent.getTargetUrl(), shareContent.getImg(), true);		
		SocialHandler.sendMessage(act, imsg);	
	}
}
