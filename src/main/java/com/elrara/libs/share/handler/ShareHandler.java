/*
 * One implementation per platform: ShareBoard picks one through ShareHandlerFactory and calls
 * share with the chosen content.
 */
package com.elrara.libs.share.handler;

import android.app.Activity;

import com.elrara.libs.share.ShareCallback;
import com.elrara.libs.share.content.BaseShareContent;

public interface ShareHandler {

	void share(Activity activity, BaseShareContent shareContent, ShareCallback callback);
	
}
