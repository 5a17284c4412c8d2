/*
 * Returns a new handler on each call: WEIXIN and any unmatched platform get SessionShareHandler,
 * CIRCLE gets CircleShareHandler, and QQ gets QqShareHandler.
 */
package com.elrara.libs.share.handler;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * 工厂对象，创建待使用的ShareHandler实例
 *
 */
public class ShareHandlerFactory {

	public static ShareHandler forPlatform(SharePlatform platform) {
		return platform.equals(SharePlatform.WEIXIN) ? new SessionShareHandler() :
			   platform.equals(SharePlatform.CIRCLE) ? new CircleShareHandler() :
			   platform.equals(SharePlatform.QQ) 	 ? new QqShareHandler() :
			   new SessionShareHandler();
	}

}
