/*
 * Keeps the user's language choice and applies it to Android contexts and resources. A stored tag
 * of AUTO, or no tag at all, means the app follows the device language; any other tag is parsed
 * into a Locale. attach wraps a context for attachBaseContext, and init applies the language to
 * the application and keeps it there after configuration changes. setAppLanguage and
 * setSystemLanguage store the choice and update both the given context and the application, using
 * the application kept by init. The same preferences file also holds a first-start flag.
 */
package com.dalverix.android.common.language;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;

import java.util.Locale;

/**
 * 应用语言管理。The user chooses "follow the system", Simplified Chinese or US English; the choice
 * is kept in a plain SharedPreferences file (not MMKV, because attach runs from attachBaseContext,
 * before the application has initialised MMKV) and applied to the contexts given to attach and
 * to the application's resources.
 */
public class LanguagesManager {

    /**
     * Both keys live in this one private file, which is separate from the app's other settings.
     */
    private static final String SP_NAME = "language_setting";
    private static final String KEY_IS_START = "language_is_start";

    /**
     * Null until init runs. applyEverywhere then falls back to context.getApplicationContext().
     */
    private static Application sApplication;

    private LanguagesManager() {
    }

    /**
     * Keeps the application so a language change also updates its resources, and re-applies the
     * app language after system configuration changes, which would otherwise reset it.
     */
    public static void init(Application application) {
        sApplication = application;
        // Applied at once, so resources read before any configuration change already use the
        // stored language.
        updateResources(application, getAppLanguage(application));
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // In auto mode the new system configuration already holds the device language, so
                // it is left alone. Otherwise the stored language is written back over it.
                if (!isAuto(application)) {
                    updateResources(application, getAppLanguage(application));
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /**
     * Returns base wrapped in a configuration that carries the app language; for attachBaseContext.
     */
    public static Context attach(Context base) {
        Locale locale = getAppLanguage(base);
        // A copy, so the configuration of base's own resources is not changed.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        setLocale(config, locale);
        return base.createConfigurationContext(config);
    }

    /**
     * The chosen language, or the system language when the user follows the system.
     */
    public static Locale getAppLanguage(Context context) {
        String tag = getSp(context).getString(ConstantLanguages.APP_LANGUAGE_PREF_KEY, ConstantLanguages.AUTO);
        // Empty and AUTO are treated alike, the same test isAuto uses, so the two methods always
        // agree.
        if (TextUtils.isEmpty(tag) || ConstantLanguages.AUTO.equals(tag)) {
            return getSystemLanguage();
        }
        // A tag such as "zh-CN" written by setAppLanguage through toLanguageTag becomes the
        // matching Locale again.
        return Locale.forLanguageTag(tag);
    }

    /**
     * Stores the language and applies it to context and the application.
     *
     * @return true if the app language changed
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        // Worked out before the new tag is stored. Leaving auto always counts as a change, even
        // when the chosen locale equals the device language.
        boolean changed = isAuto(context) || !getAppLanguage(context).equals(locale);
        // apply updates the in-memory preferences at once, so getAppLanguage and isAuto see the
        // new tag right away while the disk write finishes later.
        getSp(context).edit().putString(ConstantLanguages.APP_LANGUAGE_PREF_KEY, locale.toLanguageTag()).apply();
        applyEverywhere(context, locale);
        return changed;
    }

    /**
     * Follows the system language from now on.
     *
     * @return true if the app language changed
     */
    public static boolean setSystemLanguage(Context context) {
        // Only a switch from a fixed language counts. Calling this again while already in auto
        // returns false, but the language is still reapplied.
        boolean changed = !isAuto(context);
        getSp(context).edit().putString(ConstantLanguages.APP_LANGUAGE_PREF_KEY, ConstantLanguages.AUTO).apply();
        applyEverywhere(context, getSystemLanguage());
        return changed;
    }

    /**
     * True while the app follows the system language.
     */
    public static boolean isAuto(Context context) {
        String tag = getSp(context).getString(ConstantLanguages.APP_LANGUAGE_PREF_KEY, ConstantLanguages.AUTO);
        return TextUtils.isEmpty(tag) || ConstantLanguages.AUTO.equals(tag);
    }

    /**
     * The language of the device, not affected by the app's own choice.
     */
    public static Locale getSystemLanguage() {
        Configuration config = Resources.getSystem().getConfiguration();
        // From N on, the first entry of the locale list is the device's primary language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    /**
     * Same language code, e.g. en_US and en_GB.
     */
    public static boolean equalsLanguage(Locale locale1, Locale locale2) {
        // A null on either side never matches.
        if (locale1 == null || locale2 == null) {
            return false;
        }
        return TextUtils.equals(locale1.getLanguage(), locale2.getLanguage());
    }

    /**
     * Same language and country, e.g. zh_CN but not zh_TW.
     */
    public static boolean equalsCountry(Locale locale1, Locale locale2) {
        // equalsLanguage runs first, so a null locale returns false before getCountry is reached.
        return equalsLanguage(locale1, locale2) && TextUtils.equals(locale1.getCountry(), locale2.getCountry());
    }

    /**
     * Resources of context in the given language, whatever the app language is.
     */
    public static Resources getLanguageResources(Context context, Locale locale) {
        // A copy of the current configuration, so screen size, density and other fields stay as
        // they are and only the locale differs.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        setLocale(config, locale);
        return context.createConfigurationContext(config).getResources();
    }

    /**
     * The string in the app language, also from a context that was not attached through attach.
     */
    public static String getLanguageString(Context context, int id) {
        return getLanguageResources(context, getAppLanguage(context)).getString(id);
    }

    /**
     * False until setIsStart has been called once, i.e. on the first start after install.
     */
    public static boolean getIsStart(Context context) {
        // Defaults to false when the key has never been written.
        return getSp(context).getBoolean(KEY_IS_START, false);
    }

    public static void setIsStart(Context context) {
        getSp(context).edit().putBoolean(KEY_IS_START, true).apply();
    }

    private static void applyEverywhere(Context context, Locale locale) {
        updateResources(context, locale);
        // Prefers the application kept by init and otherwise asks the context for it.
        Context appContext = sApplication != null ? sApplication : context.getApplicationContext();
        // Skips a second update when the given context is itself the application.
        if (appContext != null && appContext != context) {
            updateResources(appContext, locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Context context, Locale locale) {
        Resources resources = context.getResources();
        // A copy, so every other field of the current configuration is kept and only the locale
        // changes.
        Configuration config = new Configuration(resources.getConfiguration());
        setLocale(config, locale);
        // Changes the configuration of this Resources object in place, so contexts sharing it see
        // the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static void setLocale(Configuration config, Locale locale) {
        // N and above take a locale list, here holding just the one locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
