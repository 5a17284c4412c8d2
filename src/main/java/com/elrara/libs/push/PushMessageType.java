/*
 * Type codes for push messages; isValid accepts only JUMP (1).
 */
package com.elrara.libs.push;

/**
 * 推送消息类型
 */
public class PushMessageType {

    // 打开应用并跳转到消息中的链接
    public static final int JUMP = 1;

    public static boolean isValid(int type) {
        return type == JUMP;
    }
}
