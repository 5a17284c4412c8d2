/*
 * Routes a share to a new SessionShareTask, which prepares the same trimmed text and scaled image
 * as CircleShareTask but sends with the flag false.
 */
package com.elrara.libs.share.handler;

import android.app.Activity;

import com.elrara.libs.share.ShareCallback;
import com.elrara.libs.share.content.BaseShareContent;
import com.elrara.libs.share.task.SessionShareTask;

public class SessionShareHandler implements ShareHandler {

	@Override
	public void share(Activity activity, BaseShareContent shareContent, ShareCallback callback) {
		new SessionShareTask().share(activity, shareContent, callback);
	}

}
