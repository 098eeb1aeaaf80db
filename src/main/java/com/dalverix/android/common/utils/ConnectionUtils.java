/*
 * Reads the active network from the ConnectivityManager and turns it into yes/no answers or a
 * small type code. Every public method goes through getActiveNetworkInfo, so a missing service or
 * no active network always reads as offline: false, NETTYPE_NONE or, for checkNet, a toast.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalverix.android.common.R;

import java.util.Locale;

/**
 * 网络状态
 */
public class ConnectionUtils {

    public static final int NETTYPE_NONE = 0;
    public static final int NETTYPE_WIFI = 1;
    public static final int NETTYPE_CMWAP = 2;
    public static final int NETTYPE_CMNET = 3;

    private ConnectionUtils() {
    }

    /**
     * The service is looked up on the application context, so any Context may be passed; null
     * comes back when the service or an active network is missing.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /**
     * Whether there is an active network that can carry data.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Stricter than isNetworkConnected, because the network must also report itself available.
        return info != null && info.isAvailable() && info.isConnected();
    }

    /**
     * Whether the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Like isNetworkAvailable, and tells the user when there is no network.
     */
    public static boolean checkNet(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        ToastUtil.showShort(R.string.app_netfail);
        return false;
    }

    /**
     * 0 no network, 1 WIFI, 2 mobile through a WAP access point, 3 other mobile.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETTYPE_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = info.getExtraInfo();
            // Extra info containing "wap", compared case-insensitively in the US locale, marks a
            // WAP connection; missing extra info counts as plain mobile.
            if (extraInfo != null && extraInfo.toLowerCase(Locale.US).contains("wap")) {
                return NETTYPE_CMWAP;
            }
            return NETTYPE_CMNET;
        }
        // Any other connected type, such as ethernet, also gives NETTYPE_CMNET.
        return NETTYPE_CMNET;
    }
}
