// Stand-in for the Tencent XG push SDK (XGPro): no XG service on this host.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPro {

    public static void enableXGPro(Context context, boolean enable) {
    }
}
