/*
 * Holds a key string, an offset-vector string and utf-8 as the text encoding, plus four
 * encode/decode overloads. Every overload returns an empty string without reading its arguments;
 * the three-argument forms take the key and vector per call.
 */
package com.dalverix.android.common.business.encrypt;

public class Des3Encrypt {

    public static final String secretKey = "PLACEHOLDER_SECRET_KEY";// 密钥

    public static final String iv = "0F5E3A24";// 偏移向量

    private static final String encoding = "utf-8";


    public static String encode(String src) throws Exception {
        return "";
    }


    public static String decode(String src) throws Exception {
        return "";
    }

    public static String encode(String src, String secretKey, String iv)
            throws Exception {
        return "";
    }

    public static String decode(String src, String secretKey, String iv)
            throws Exception {
        return "";
    }

}
