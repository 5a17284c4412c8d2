/*
 * Lazily supplies the list of platforms to offer, filling it with SharePlatform's defaults the
 * first time it is found empty.
 */
package com.elrara.libs.share.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供用于分享平台列表
 * 
 */
public class SharePlatformProvider {

	private List<SharePlatform> platforms = new ArrayList<SharePlatform>();

	public List<SharePlatform> getPlatforms() {
		// The same mutable list is returned each time, so changes a caller makes persist; if a
		// caller empties it, the next call refills it with the defaults.
		if (platforms.size() > 0) {
			return platforms;
		}

		SharePlatform[] defaultPlatforms = SharePlatform.getDefaultPlatforms();
		for (int i = 0; i < defaultPlatforms.length; i++) {
			platforms.add(defaultPlatforms[i]);
		}

		return platforms;
	}

}
