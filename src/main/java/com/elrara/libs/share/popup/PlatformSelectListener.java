/*
 * Callback fired with the platform a user tapped in the share grid.
 */
package com.elrara.libs.share.popup;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * 平台选择的回调类。
 *
 */
public interface PlatformSelectListener {

	public void onPlatformSelected(SharePlatform platform);
	
}
