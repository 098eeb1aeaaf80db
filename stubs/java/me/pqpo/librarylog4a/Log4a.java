// Stand-in for Log4a (me.pqpo.librarylog4a), which no registry serves. Here: writes each line to
// android.util.Log at the same level.
package me.pqpo.librarylog4a;

import android.util.Log;

public final class Log4a {

    private Log4a() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
