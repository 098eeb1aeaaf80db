/*
 * Converts strings to numbers, half-width text to full-width, Base64 text to a Bitmap and bytes to
 * an int, as standalone static helpers with no shared state. The number parsers never throw: empty
 * input or a parse failure yields a fixed default.
 */
package com.dalverix.android.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.nio.ByteBuffer;

/**
 * description：数据类型转换
 */
public class DataCastUtil {
    /**
     * 将字符串转换为 double 类型数据
     *
     * @param string 要转换的字符串
     */
    public static double stringToDouble(String string) {
        if (CommonUtils.isEmpty(string)) {
            return 0;
        } else {
            double value;
            try {
                //有可能会出现字符串末尾带一个 "."的情况
                if (string.endsWith(".")) {
                    // A trailing dot is removed before parsing, so "12." is parsed as "12" and
                    // returns 12.0.
                    string = string.substring(0, string.length() - 1);
                }
                value = Double.parseDouble(string);
            } catch (Exception e) {
                value = 0;
            }

            return value;
        }
    }

    /**
     * Unlike stringToDouble, no trailing dot is stripped; empty or unparsable text returns 0.
     */
    public static float stringToFloat(String string) {
        if (CommonUtils.isEmpty(string)) {
            return 0;
        } else {
            float value;
            try {
                value = Float.parseFloat(string);
            } catch (Exception e) {
                value = 0;
            }

            return value;
        }
    }

    /**
     * 将字符串转换为 int 类型数据
     *
     * @param string 要转换的字符串
     * @return 如果转换失败或空字符换则返回 0
     */
    public static int stringToInt(String string) {
        if (CommonUtils.isEmpty(string)) {
            return 0;
        } else {
            int integer;
            try {
                integer = Integer.parseInt(string);
            } catch (Exception e) {
                integer = 0;
            }

            return integer;
        }
    }

    /**
     * 将字符串转换为 int 类型数据
     *
     * @param string 要转换的字符串 如 "1" "2"
     * @return 如果转换失败或空字符换则返回 1
     */
    public static int stringToIntValue1(String string) {
        if (CommonUtils.isEmpty(string)) {
            // Empty input and parse failures both give 1, the same result as the text "1".
            return 1;
        } else {
            int integer;
            try {
                integer = Integer.parseInt(string);
            } catch (Exception e) {
                integer = 1;
            }

            return integer;
        }
    }

    /**
     * 将半角字符转换为全角字符
     *
     * @param input 输入的字符串
     */
    public static String toSBC(String input) {
        //半角转全角：
        char[] c = input.toCharArray();
        // Input must be non-null, since toCharArray is called on it directly.
        for (int i = 0; i < c.length; i++) {
            // Space becomes the ideographic space U+3000, and printable ASCII 33 to 126 is shifted
            // by 65248, so '!' (33) becomes 65281 (U+FF01); other characters are kept.
            if (c[i] == 32) {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * 字符串转 bitmap
     *
     * @param string 字符串
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Only the second comma-separated part is decoded, as in "data:image/png;base64,...".
            // No comma, null input or bad Base64 throws inside the try, and null is returned.
            byte[] bytes = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将字节数组转换为 int
     */
    public static int byteArrayToInt(byte[] b) {
        // Reads the first four bytes big-endian, ByteBuffer's default order, so {0,0,1,0} gives
        // 256. Later bytes are ignored, and fewer than four throws.
        return ByteBuffer.wrap(b, 0, 4).getInt();
    }
}
