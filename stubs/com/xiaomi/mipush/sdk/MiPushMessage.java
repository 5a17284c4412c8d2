// Stand-in for the Xiaomi MiPush SDK (MiPushMessage): a message's content and extras.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {

    private final String content;
    private final Map<String, String> extra = new HashMap<String, String>();

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
