/*
 * Shortcut that packs a title, text, image URL and link into a generic ShareContent and passes it
 * to a ShareBoard's addContent.
 */
package com.elrara.libs.share.quick;

import com.elrara.libs.share.ShareBoard;
import com.elrara.libs.share.content.ShareContent;

/**
 * 对于分享非其他平台，只是需要调用一下分享的地方，使用QuickShare，传入至少包含标题的内容和必要的参数即可
 *
 */
public class QuickShare {

	public static void share(ShareBoard board, String title, String content, String imageUrl, String link){
		board.addContent(buildContent(title, content, imageUrl, link));
	}
	
	private static ShareContent buildContent(String title, String content, String imageUrl, String link){
		// Uses ShareContent, whose target is GENERIC, so the content is not tied to any platform;
		// every argument is passed through unchanged, including nulls.
		ShareContent shareContent = new ShareContent();
		shareContent.setTitle(title);
		shareContent.setContent(content);
		shareContent.setImgUrl(imageUrl);
		shareContent.setTargetUrl(link);
		
		return shareContent;
	}

}
