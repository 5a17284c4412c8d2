// Stand-in for the Umeng analytics SDK (MobclickAgent): page statistics are not sent from this host.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
