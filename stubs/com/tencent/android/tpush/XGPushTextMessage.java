// Stand-in for the Tencent XG push SDK (XGPushTextMessage): a pass-through message's content.
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private final String content;

    public XGPushTextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
