/*
 * Reads the screen size bits of the current configuration.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen class of the device.
 */
public class ScreenSizeUtil {

    private ScreenSizeUtil() {
    }

    /**
     * True on tablets: a large or extra-large screen layout.
     */
    public static boolean isPad(Context context) {
        // The mask keeps the size bits, which run from 1 (small) to 4 (xlarge); large (3) and
        // xlarge (4) pass, and normal (2) does not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
