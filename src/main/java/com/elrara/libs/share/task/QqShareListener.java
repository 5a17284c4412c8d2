/*
 * Adapts the social library's callback to ShareCallback, tagging each outcome with QQ and reading
 * the task's callback field at call time.
 */
package com.elrara.libs.share.task;

import com.elrara.libs.share.platform.SharePlatform;
import com.vanchu.libs.social.SocialCallback;

import org.json.JSONObject;

class QqShareListener implements SocialCallback {
	
	final QqShareTask task;
	
	QqShareListener(QqShareTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess(JSONObject obj) {
		// With a null callback the outcome is dropped; the JSON result is never passed on.
		if (task.callback != null)
			task.callback.onSuccess(SharePlatform.QQ);
	}

	@Override
	public void onFailure() {
		if (task.callback != null)
			task.callback.onFailure(SharePlatform.QQ);
	}

	@Override
	public void onCancel() {
		if (task.callback != null)
			task.callback.onCancel(SharePlatform.QQ);
	}
	
}
