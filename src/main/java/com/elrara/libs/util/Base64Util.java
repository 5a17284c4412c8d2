/*
 * Encodes the UTF-8 bytes of a string as Base64 text with Android's DEFAULT flags, and decodes
 * such text back into a string.
 */
package com.elrara.libs.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {

    public static String encode(String data) {
        return Base64.encodeToString(data.getBytes(Charset.forName("utf-8")), Base64.DEFAULT);
    }

    public static String decode(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT));

    }
}
