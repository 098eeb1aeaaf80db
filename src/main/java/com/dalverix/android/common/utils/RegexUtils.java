/*
 * Offers static string checks built on regular expressions and Unicode block tests, plus a trim of
 * trailing zeros for decimal strings. Each method works only on its argument and shares no state.
 * isChinese(String) scans chars through the private per-char test, and checkPassWord is its
 * negation.
 */
package com.dalverix.android.common.utils;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {


    public static boolean isEmpty(String sUrl) {
        return org.apache.commons.lang.StringUtils.isEmpty(sUrl);
    }

    /**
     * 是否是数字
     */
    public static boolean checkNuber(String temp) {
        // The whole string must match one alternative, and each digit run may be empty, so "",
        // "-", "." and "-." return true, while "1e5" or "+1" return false.
        final String reg = "[0-9]*|-[0-9]*|[0-9]*\\.[0-9]*|-[0-9]*\\.[0-9]*";
        return Pattern.matches(reg, temp);
    }

    /**
     * 数字、字母和汉字
     */
    public static boolean checkNuZhEg(String temp) {
        final String reg = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        return Pattern.matches(reg, temp);
    }

    /**
     * 去掉小数点后面多余的0
     */

    public static String subZeroAndDot(String s) {
        // An absent dot or one at index 0 skips the trim, so "100" and ".50" stay as they are. The
        // lazy zero run is anchored at the end, so it still takes all trailing zeros: "1.500"
        // becomes "1.5", and "2.000" becomes "2." then "2".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


    public static boolean checkString(String string) {
        if (CommonUtils.isEmpty(string)) {
            return false;
        }
        Pattern p = Pattern.compile("[@&^]|\n|\r|\t");
        Matcher m = p.matcher(string);
        return m.find();
    }

    public static boolean checkString2(String string) {
        if (CommonUtils.isEmpty(string)) {
            return false;
        }
        // Only 1 to 9 match, so "0" and "000" return false while "10" returns true.
        Pattern p = Pattern.compile("[1-9]|\n|\r|\t");
        Matcher m = p.matcher(string);
        return m.find();
    }

    public static boolean checkString3(String string) {
        if (CommonUtils.isEmpty(string)) {
            return false;
        }
        Pattern p = Pattern.compile("[a-zA-Z]|\n|\r|\t");
        Matcher m = p.matcher(string);
        return m.find();
    }


    /**
     * 密码中不含中文字符
     */
    public static boolean checkPassWord(String s) {
        return !isChinese(s);
    }


    private static boolean isChinese(final char code) {
        UnicodeBlock block = UnicodeBlock.of(code);
        // Besides ideographs, the list takes in CJK punctuation, general punctuation and halfwidth
        // and fullwidth forms, so a fullwidth letter or an em dash counts as Chinese too.
        return (block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block == UnicodeBlock.GENERAL_PUNCTUATION);
    }


    /**
     * Stops at the first matching char. An empty string returns false, so checkPassWord accepts
     * it.
     */
    public static boolean isChinese(final String s) {
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (isChinese(chars[i])) {
                return true;
            }
        }
        return false;
    }
}
