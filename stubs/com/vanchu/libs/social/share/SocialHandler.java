// Stand-in for the maker's QQ/WeChat share wrapper (com.vanchu.libs.social.share.SocialHandler): there is no QQ or
// WeChat client on this host, so it logs what it was handed and answers QQ's callback with onFailure.
package com.vanchu.libs.social.share;

import android.app.Activity;
import android.util.Log;

import com.vanchu.libs.social.SocialCallback;

public class SocialHandler {

    private static final String TAG = "SocialHandler";

    private final int platform;

    public SocialHandler(int platform) {
        this.platform = platform;
    }

    public void share(Activity activity, QqShareMessage message, SocialCallback callback) {
        Log.i(TAG, "qq platform=" + platform + " title=" + message.title + " summary=" + message.summary
                + " url=" + message.targetUrl + " image=" + message.imageUrl);
        callback.onFailure();
    }

    public static void sendMessage(Activity activity, WeixinMessage message) {
        Log.i(TAG, "weixin timeline=" + message.toTimeline + " title=" + message.title + " summary=" + message.description
                + " url=" + message.webpageUrl + " thumb=" + (message.thumb != null));
    }
}
