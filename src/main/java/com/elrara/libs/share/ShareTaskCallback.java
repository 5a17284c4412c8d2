/*
 * Pairs a board with the platform the user picked; ShareBoard passes it to ShareDispatcher when no
 * content exists for that platform.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;
import com.elrara.libs.share.task.ShareFallbackCallback;

class ShareTaskCallback implements ShareFallbackCallback {
	final ShareBoard 	board;
	final SharePlatform platform;
	
	ShareTaskCallback(ShareBoard board, SharePlatform platform) {
		this.board = board;
		this.platform = platform;
	}
	
}
