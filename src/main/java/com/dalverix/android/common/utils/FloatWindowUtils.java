/*
 * Keeps the night-mode bits of the application context in step with AppCompatDelegate's default
 * night mode. init stores the Application and applies the mode once. switchDayNightMode then maps
 * the AppCompat mode to a uiMode night value and rewrites the application resources' configuration
 * only when that value differs.
 */
package com.dalverix.android.common.utils;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Floating windows, toasts and ThemeChangeUtil take their resources from the application
 * context. AppCompat recreates activities in the new day/night mode but leaves the application
 * context as it was, so the mode is applied to the application's resources here: at start and
 * whenever the user switches the theme.
 */
public class FloatWindowUtils {

    private static Application sApplication;

    private FloatWindowUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        switchDayNightMode();
    }

    /**
     * Applies AppCompatDelegate's default night mode to the application context. Call after
     * setDefaultNightMode.
     */
    @SuppressWarnings("deprecation")
    public static void switchDayNightMode() {
        // Before init there is no application to update, so the call does nothing.
        if (sApplication == null) {
            return;
        }
        int mode = AppCompatDelegate.getDefaultNightMode();
        int uiNight;
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            uiNight = Configuration.UI_MODE_NIGHT_YES;
        } else if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            uiNight = Configuration.UI_MODE_NIGHT_NO;
        } else {
            // Following the system: take the device's own setting.
            uiNight = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        Resources resources = sApplication.getResources();
        // A copy, so the live configuration stays untouched until updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        // When the night bits already match, the configuration update is skipped.
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == uiNight) {
            return;
        }
        // Clears only the night bits and keeps the others, so the UI type, e.g.
        // UI_MODE_TYPE_NORMAL, survives the switch.
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | uiNight;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
