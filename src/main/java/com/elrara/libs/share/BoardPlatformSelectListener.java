/*
 * Forwards the popup's platform choice to the owning board, so choosing a platform calls
 * ShareBoard.shareTo with it.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;
import com.elrara.libs.share.popup.PlatformSelectListener;

class BoardPlatformSelectListener implements PlatformSelectListener {
	final ShareBoard board;
	
	BoardPlatformSelectListener(ShareBoard board) {
		this.board = board;
	}
	
	@Override
	public void onPlatformSelected(SharePlatform platform) {
		board.shareTo(platform);
	}
}
