/*
 * Turns a parameter string into a fixed-length signature for requests.
 */
package com.elrara.dsp.dtdsp.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名：参数串的MD5（小写十六进制）
 */
public class SignUtil {

    public static String sign(String content) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(content.getBytes("UTF-8"))) {
                // Masking with 0xff stops negative bytes from sign-extending, so byte -1 becomes
                // ff and every byte gives exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // An empty signature comes back if MD5 or UTF-8 is unavailable.
            return "";
        }
    }
}
