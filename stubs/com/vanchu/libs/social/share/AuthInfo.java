// Stand-in for the maker's QQ/WeChat share wrapper (com.vanchu.libs.social.share.AuthInfo): the QQ app credentials.
package com.vanchu.libs.social.share;

public class AuthInfo {

    final String appKey;
    final String scope;

    public AuthInfo(String appKey, String scope) {
        this.appKey = appKey;
        this.scope = scope;
    }
}
