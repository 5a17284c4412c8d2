// Stand-in for the maker's library (com.vanchu.libs.common.util.LogUtil): the same logging as Logger.
package com.vanchu.libs.common.util;

public class LogUtil extends Logger {
}
