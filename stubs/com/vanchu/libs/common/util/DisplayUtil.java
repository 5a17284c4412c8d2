// Stand-in for the maker's library (com.vanchu.libs.common.util.DisplayUtil): dp to px, as ScreenUtil.
package com.vanchu.libs.common.util;

public class DisplayUtil extends ScreenUtil {
}
