// Stand-in for the maker's QQ/WeChat share wrapper (com.vanchu.libs.social.share.WeixinMessage): what is shared to WeChat.
package com.vanchu.libs.social.share;

import android.graphics.Bitmap;

public class WeixinMessage {

    final String appId;
    final String title;
    final String description;
    final String webpageUrl;
    final Bitmap thumb;
    final boolean toTimeline;

    public WeixinMessage(String appId, String title, String description, String webpageUrl, Bitmap thumb, boolean toTimeline) {
        this.appId = appId;
        this.title = title;
        this.description = description;
        this.webpageUrl = webpageUrl;
        this.thumb = thumb;
        this.toTimeline = toTimeline;
    }
}
