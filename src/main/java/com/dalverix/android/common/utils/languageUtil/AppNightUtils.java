/*
 * Returns true only when AppCompat's default night mode is MODE_NIGHT_YES, so following the system
 * returns false.
 */
package com.dalverix.android.common.utils.languageUtil;

import androidx.appcompat.app.AppCompatDelegate;

public class AppNightUtils {

    public static boolean isNight(){
        return AppCompatDelegate.getDefaultNightMode()== AppCompatDelegate.MODE_NIGHT_YES;
    }
}
