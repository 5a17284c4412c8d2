// Stand-in for the Tencent XG push SDK (XGPushConfig): no XG service on this host, so there is no token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }

    public static String getToken(Context context) {
        return "";
    }
}
