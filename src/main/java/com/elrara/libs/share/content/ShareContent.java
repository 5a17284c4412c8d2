/*
 * Platform-neutral share content: getTargetPlatform always reports SharePlatform.GENERIC, and
 * QuickShare builds this type when no specific platform is needed.
 */
package com.elrara.libs.share.content;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * 包含通用的的分享内容，用于默认的，不指定平台的情况。
 *
 */
public class ShareContent extends BaseShareContent{

	private static final long serialVersionUID = 1L;

	@Override
	public SharePlatform getTargetPlatform() {
		return SharePlatform.GENERIC;
	}

}
