/*
 * Enumerates the share targets, each with a display name and an icon id that the share grid draws
 * above the label. Constants that override getPlatformResId supply their own id, and
 * getDefaultPlatforms picks which targets a popup offers by default.
 */
package com.elrara.libs.share.platform;

import com.elrara.libs.R;

/**
 * 所有分享平台的枚举定义
 *
 */
public enum SharePlatform {
	// 通用类型
	GENERIC("generic"), 

	SINA("新浪") {
		@Override
		public int getPlatformResId() {
			return R.drawable.bg_wx_friend_selector;
		}
	},
	WEIXIN("微信好友") {
		@Override
		public int getPlatformResId() {
			return R.drawable.bg_wx_friend_selector;
		}
	}, 
	CIRCLE("朋友圈") {
		@Override
		public int getPlatformResId() {
			return R.drawable.bg_wx_friendster_selector;
		}
	}, 
	QQ("QQ好友") {
		@Override
		public int getPlatformResId() {
			return R.drawable.bg_qq_selector;
		}
	};

	private String platformName; // 分享平台名称

	SharePlatform(String platformName) {
		this.platformName = platformName;
	}
	
	public String getPlatformName() {
		return platformName;
	}

	/**
	 * GENERIC does not override this, so it returns 0, which
	 * setCompoundDrawablesWithIntrinsicBounds treats as no icon.
	 */
	public int getPlatformResId(){
		return 0;
	}
	
	/**
	 * Builds a new array on each call, in the order CIRCLE, WEIXIN, QQ, which becomes the order of
	 * the grid cells.
	 */
	public static SharePlatform[] getDefaultPlatforms(){
		return new SharePlatform[]{CIRCLE, WEIXIN, QQ};
	}
		
}
