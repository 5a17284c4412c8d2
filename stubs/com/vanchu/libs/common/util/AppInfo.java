// Stand-in for the maker's library (com.vanchu.libs.common.util.AppInfo): channel and version, as AppUtil gives them.
package com.vanchu.libs.common.util;

public class AppInfo extends AppUtil {
}
