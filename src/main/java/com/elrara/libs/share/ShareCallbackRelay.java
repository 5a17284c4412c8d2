/*
 * Forwards share outcomes from handlers to the owning board's ShareListener, after logging a debug
 * line with the platform name.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;
import com.vanchu.libs.common.util.Logger;

class ShareCallbackRelay implements ShareCallback {
	final ShareBoard board;
	
	ShareCallbackRelay(ShareBoard board) {
		this.board = board;
	}
	
	@Override
	public void onSuccess(SharePlatform platform) {
		Logger.debug("ShareBoard", "分享到" + platform.getPlatformName() + "成功");
		// The listener is read on each call, so one assigned after dispatch still gets the result;
		// when it is null, only the log line is written.
		if (board.listener != null)
			board.listener.onSuccess(platform);
	}

	@Override
	public void onFailure(SharePlatform platform) {
		Logger.debug("ShareBoard", "分享到" + platform.getPlatformName() + "失败");
		if (board.listener != null)
			board.listener.onFailure(platform);
	}

	@Override
	public void onCancel(SharePlatform platform) {
		Logger.debug("ShareBoard", "分享到" + platform.getPlatformName() + "取消");
		if (board.listener != null)
			board.listener.onCancel(platform);
	}
}
