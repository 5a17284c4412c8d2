// Stand-in for the Tencent XG push SDK (XGPushClickedResult): a result type only; no XG service on this host.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
