/*
 * Holds app credentials in static fields, set through setCredentials and read by the share tasks
 * and createAuthInfo.
 */
package com.elrara.libs.share.config;

import com.vanchu.libs.social.share.AuthInfo;

/**
 * 
 * 聊天分享：appid
 *
 */
public class ShareConfig {
	
	public  static String appId;
	private static String appSecret;
	
	/**
	 * Reads the stored secret, so setCredentials must run before this is called.
	 */
	public static AuthInfo createAuthInfo() {
		return new AuthInfo(appSecret, 
				"get_app_friends,get_simple_userinfo,get_clip,add_pic_t,upload_pic,add_topic");
	}
	
	public static void setCredentials(String appid, String appSecret) {
		ShareConfig.appId = appid;
		ShareConfig.appSecret = appSecret;
	}
}
