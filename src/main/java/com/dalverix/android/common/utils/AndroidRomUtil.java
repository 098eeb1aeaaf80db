/*
 * Tells which phone vendor's build the device runs by comparing the lower-cased Build.MANUFACTURER
 * and Build.BRAND with fixed name lists, one list per public check.
 */
package com.dalverix.android.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Which vendor ROM the device runs, from the build manufacturer and brand.
 */
public class AndroidRomUtil {

    private AndroidRomUtil() {
    }

    /**
     * True when the manufacturer or the brand equals any of the names exactly; null build fields
     * become "" and match nothing. Names must be passed in lower case.
     */
    private static boolean isVendor(String... names) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.US);
        for (String name : names) {
            if (TextUtils.equals(manufacturer, name) || TextUtils.equals(brand, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Huawei's EMUI, also on Honor devices.
     */
    public static boolean isEmui() {
        return isVendor("huawei", "honor");
    }

    public static boolean isOppo() {
        return isVendor("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return isVendor("vivo");
    }

    public static boolean is360() {
        return isVendor("360", "qiku");
    }
}
