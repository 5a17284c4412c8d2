/*
 * Receives the outcome of a share attempt, and each method names the platform it concerns.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;

public interface ShareCallback {
	
     void onSuccess(SharePlatform platform);
	
     void onFailure(SharePlatform platform);
	
     void onCancel(SharePlatform platform);
	
}
