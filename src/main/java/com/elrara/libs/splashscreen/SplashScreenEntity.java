/*
 * Read-only value holding the ad's button text, button link, image URL and expiry time, stored in
 * SharedPreferences and passed between loader, callback and activity.
 */
package com.elrara.libs.splashscreen;

import java.io.Serializable;

/**
 * 闪屏界面图片及其超链接数据
 * 
 */
public class SplashScreenEntity implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String btnDesc;
	private String btnLink;
	private String imgUrl;
	/**
	 * Expiry time in seconds since the epoch; 0 means the entity is already expired.
	 */
	private long expirationTime;
	
	public SplashScreenEntity(String btnDesc, String btnLink, String imgUrl,
							  long expirationTime){
		this.btnDesc = btnDesc;
		this.btnLink = btnLink;
		this.imgUrl = imgUrl;
		this.expirationTime = expirationTime;
		
	}
	
	public String getBtnDesc() {
		return btnDesc;
	}

	public String getBtnLink() {
		return btnLink;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public long getExpirationTime() {
		return expirationTime;
	}


}
