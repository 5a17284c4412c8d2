// Stand-in for the maker's QQ/WeChat share wrapper (com.vanchu.libs.social.SocialCallback): a share's result.
package com.vanchu.libs.social;

import org.json.JSONObject;

public interface SocialCallback {

    void onSuccess(JSONObject result);

    void onFailure();

    void onCancel();
}
