// Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves. Here: the push
// service cannot be reached, so init registers nothing and no registration id is ever assigned.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    private JPushInterface() {
    }

    /** Turns on the log lines written by init. */
    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: push service not available, nothing registered");
        }
    }

    /** Empty, as no registration ever succeeds. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
