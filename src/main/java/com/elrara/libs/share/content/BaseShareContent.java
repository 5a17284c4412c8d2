/*
 * Serializable bean that carries the share text, image and links, with each subclass naming its
 * SharePlatform. The Bitmap is transient, so after a serialization round trip only imgUrl remains
 * and getImg returns null.
 */
package com.elrara.libs.share.content;

import android.graphics.Bitmap;

import com.elrara.libs.share.platform.SharePlatform;

import java.io.Serializable;

/**
 * 分享内容：标题、内容、图片（或图片地址）与链接。子类指定目标平台。
 *
 */
public abstract class BaseShareContent implements Serializable {

	/**
	 * Fixed at 1. Change it when the serialized fields change in an incompatible way, or older
	 * data will no longer deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	private String content;
	private String imgUrl;
	private String targetUrl;
	/**
	 * Transient because Bitmap is not Serializable; it has to be set again after deserialization.
	 */
	private transient Bitmap img;

	public abstract SharePlatform getTargetPlatform();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public Bitmap getImg() {
		return img;
	}

	public void setImg(Bitmap img) {
		this.img = img;
	}
}
