// Stand-in for the maker's QQ/WeChat share wrapper (com.vanchu.libs.social.SocialFactory): hands out the share handler.
package com.vanchu.libs.social;

import android.app.Activity;

import com.vanchu.libs.social.share.AuthInfo;
import com.vanchu.libs.social.share.SocialHandler;

public class SocialFactory {

    public static Object createHandler(Activity activity, int platform, AuthInfo authInfo) {
        return new SocialHandler(platform);
    }
}
