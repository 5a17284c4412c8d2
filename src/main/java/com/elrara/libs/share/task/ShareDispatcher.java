/*
 * ShareBoard calls this when neither platform-specific nor GENERIC content exists.
 */
package com.elrara.libs.share.task;

import android.app.Activity;

public class ShareDispatcher {

	/**
	 * 找不到分享实体时分发分享请求
	 */
	public static void dispatch(Activity act, boolean weixin, int dialogStyle, ShareFallbackCallback callback) {
	}
}
