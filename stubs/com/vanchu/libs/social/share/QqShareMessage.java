// Stand-in for the maker's QQ/WeChat share wrapper (com.vanchu.libs.social.share.QqShareMessage): what is shared to QQ.
package com.vanchu.libs.social.share;

public class QqShareMessage {

    final String targetUrl;
    final String title;
    final String imageUrl;
    String summary;

    public QqShareMessage(String targetUrl, String title, String imageUrl) {
        this.targetUrl = targetUrl;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
