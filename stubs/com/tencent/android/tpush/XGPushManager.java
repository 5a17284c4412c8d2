// Stand-in for the Tencent XG push SDK (XGPushManager): no XG service on this host; registering does nothing.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    public static void registerPush(Context context, String account) {
    }
}
