/*
 * Every method reads AccessConfig.isDebugOn on each call, so changing that flag at runtime takes
 * effect at once. Messages of any type become text through String.valueOf, so a null message logs
 * as "null". bigData splits long text into numbered chunks so that no part is cut off.
 */
package com.dalverix.android.common.utils;

import android.util.Log;

import com.dalverix.android.common.base.AccessConfig;

/**
 * Logcat wrapper. Logging is on only while AccessConfig.isDebugOn is true (not in release
 * builds). The one-argument forms log under TAG.
 */
public class LogUtils {

    /**
     * Used by the one-argument forms; w has no such form.
     */
    public static final String TAG = "NewMTrader";

    /**
     * Logcat truncates an entry at about 4000 bytes; bigData splits longer text into pieces of
     * this many characters.
     */
    private static final int MAX_LENGTH = 3000;

    private LogUtils() {
    }

    private static boolean isOn() {
        return AccessConfig.isDebugOn;
    }

    public static void v(Object msg) {
        v(TAG, msg);
    }

    public static void v(String tag, Object msg) {
        if (isOn()) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (isOn()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (isOn()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, Object msg) {
        if (isOn()) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (isOn()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * Logs text of any length, at info level, in numbered pieces.
     */
    public static void bigData(String tag, Object msg) {
        if (!isOn()) {
            return;
        }
        String text = String.valueOf(msg);
        // Short text goes out as a single entry with no part number.
        if (text.length() <= MAX_LENGTH) {
            Log.i(tag, text);
            return;
        }
        int part = 0;
        // Each step takes at most MAX_LENGTH characters; for example, 7000 characters log as [1]
        // 0–2999, [2] 3000–5999 and [3] 6000–6999.
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            // min keeps the last piece from running past the end of the text.
            int end = Math.min(start + MAX_LENGTH, text.length());
            Log.i(tag, "[" + (++part) + "] " + text.substring(start, end));
        }
    }
}
