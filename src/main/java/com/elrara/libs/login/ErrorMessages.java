/*
 * Maps a server error code to a user-facing message. Codes 1, 100, 101 and 103 get fixed texts,
 * and every other code gets the network-exception string resource.
 */
package com.elrara.libs.login;

import android.content.Context;

import com.elrara.libs.R;

class ErrorMessages {

    static String getErrorMessage(Context context, int errorCode) {
        // The resource string is the default, kept for any code not matched below, for example -1
        // or 500.
        String msg = context.getResources().getString(R.string.dt_network_exception); //网络异常
        switch(errorCode) {
            case 1: {
                msg = "\u4f60\u7684\u624b\u673a\u53f7\u6216\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e\uff0c\u8bf7\u91cd\u8bd5"; //你的手机号或验证码不正确，请重试
                break;
            }

            case 100: { //验证码不存在获取已经过期,请重新获取
                msg = "\u4f60\u7684\u9a8c\u8bc1\u7801\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6"; //你的验证码已过期，请重新获取
                break;
            }

            case 101: {
                msg = "\u4f60\u7684\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e\uff0c\u8bf7\u91cd\u8bd5";
                break;
            }

            case 103: {
                msg = "\u4f60\u7684\u64cd\u4f5c\u592a\u9891\u7e41\u4e86\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
            }
        }

        return msg;
    }

}
