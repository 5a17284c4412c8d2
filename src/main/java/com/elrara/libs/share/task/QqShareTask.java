/*
 * Sends content as a QqShareMessage through a SocialHandler built with the auth info from
 * ShareConfig. Outcomes come back through QqShareListener to the stored callback.
 */
package com.elrara.libs.share.task;

import android.app.Activity;

import com.elrara.libs.share.ShareCallback;
import com.elrara.libs.share.config.ShareConfig;
import com.elrara.libs.share.content.BaseShareContent;
import com.vanchu.libs.social.SocialFactory;
import com.vanchu.libs.social.share.QqShareMessage;
import com.vanchu.libs.social.share.SocialHandler;

public class QqShareTask {
    
	ShareCallback callback;

    public void share(Activity act,BaseShareContent shareContent,
			final ShareCallback callback) {
        // Kept on the task because QqShareListener reads it when the outcome arrives.
        this.callback = callback;
        SocialHandler qqSsoHandler = (SocialHandler)SocialFactory.createHandler(act, 1, ShareConfig.createAuthInfo());
        // Uses only the image URL and leaves the text untrimmed.
        QqShareMessage qq = new QqShareMessage(shareContent.getTargetUrl(),
        		shareContent.getTitle(), shareContent.getImgUrl());
        qq.setSummary(shareContent.getContent());
       
        qqSsoHandler.share(act, qq, new QqShareListener(this));	

    }

}
