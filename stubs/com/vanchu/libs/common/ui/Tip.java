// Stand-in for the maker's library (com.vanchu.libs.common.ui.Tip): a short toast, as ToastUtil.
package com.vanchu.libs.common.ui;

public class Tip extends ToastUtil {
}
