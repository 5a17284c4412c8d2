/*
 * Share content whose getTargetPlatform always reports SharePlatform.CIRCLE, so any code that
 * routes content by platform treats it as circle content.
 */
package com.elrara.libs.share.content;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * 用于封装朋友圈分享内容
 *
 */
public class CircleShareContent extends BaseShareContent{

	private static final long serialVersionUID = 1L;

	@Override
	public SharePlatform getTargetPlatform() {
		return SharePlatform.CIRCLE;
	}
	
}
