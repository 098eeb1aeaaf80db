// Stand-in for AgentWeb (com.just.agentweb), which no registry serves. Here: syncCookie stores the
// cookie for the url in android.webkit.CookieManager, where every WebView finds it.
package com.just.agentweb;

import android.util.Log;
import android.webkit.CookieManager;

public final class AgentWebConfig {

    private static final String TAG = "AgentWebConfig";

    /** When true, syncCookie logs each cookie it stores. */
    public static boolean DEBUG = false;

    private AgentWebConfig() {
    }

    /** cookie is one "name=value" pair with optional attributes, as in a Set-Cookie header. */
    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
        if (DEBUG) {
            Log.d(TAG, "syncCookie " + url + " -> " + cookieManager.getCookie(url));
        }
    }
}
