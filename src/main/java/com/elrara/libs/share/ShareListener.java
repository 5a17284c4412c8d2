/*
 * Client hooks: onShareStart fires before a handler is invoked, and the other three receive
 * outcomes relayed by ShareCallbackRelay.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;

public interface ShareListener {
	
	void onShareStart(SharePlatform platform);
	
	 void onSuccess(SharePlatform platform);
		
	 void onFailure(SharePlatform platform);
		
	 void onCancel(SharePlatform platform);
}
