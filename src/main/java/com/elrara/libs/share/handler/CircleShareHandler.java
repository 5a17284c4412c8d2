/*
 * Routes a share to a new CircleShareTask, which trims the text, makes sure there is a scaled
 * image and sends a WeixinMessage flagged true.
 */
package com.elrara.libs.share.handler;

import android.app.Activity;

import com.elrara.libs.share.ShareCallback;
import com.elrara.libs.share.content.BaseShareContent;
import com.elrara.libs.share.task.CircleShareTask;

public class CircleShareHandler implements ShareHandler {

	@Override
	public void share(Activity activity, BaseShareContent shareContent, ShareCallback callback) {
		new CircleShareTask().share(activity, shareContent, callback);
	}
}
