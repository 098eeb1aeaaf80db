/*
 * Builds one semicolon-separated terminal description from several readers and passes the text to
 * BlockEncoder under key version 1. getCollectInfo runs collect, logs the plain text, then encodes
 * it. Each reader turns a missing value or its own failure into an empty string, so the keys,
 * their order and the separators stay the same whatever the device reports.
 */
package com.alvoto.ctp.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Collects the terminal information that a CTP login must carry and encodes it for the futures
 * company (BlockEncoder with collection key version 1). The text before encoding is
 * "MA;LIP=<local IPv4>;MAC=<MAC>;DEVID=<Android ID>;OSV=Android <release>;
 * DEV=<manufacturer> <model>;LBS=<longitude,latitude>;CT=<yyyyMMddHHmmss>", one terminal
 * per login; a value that cannot be read is left empty. MA marks an Android terminal.
 */
public class DeviceInfoManager {
    private static final String TAG = "DeviceInfoManager";
    private static final int COLLECT_KEY_VERSION = 1;

    /**
     * Collects and encodes the terminal information. Reading the location may wait about two
     * seconds, so this is not for the UI thread.
     *
     * @return the encoded information, or null when encoding fails
     */
    public static byte[] getCollectInfo(Context context) {
        String info = collect(context);
        DebugLog.Companion.logError(TAG, "collect info: " + info);
        return BlockEncoder.encode(info, COLLECT_KEY_VERSION);
    }

    private static String collect(Context context) {
        // Fields are appended in a fixed order. Every value goes through nonNull or through a
        // reader that already returns "", so a null never prints as the text "null".
        StringBuilder sb = new StringBuilder("MA");
        sb.append(";LIP=").append(getLocalIp());
        sb.append(";MAC=").append(nonNull(MacAddressUtil.getMacAddress(context)));
        sb.append(";DEVID=").append(getDeviceId(context));
        sb.append(";OSV=Android ").append(nonNull(Build.VERSION.RELEASE));
        sb.append(";DEV=").append(nonNull(Build.MANUFACTURER)).append(' ').append(nonNull(Build.MODEL));
        sb.append(";LBS=").append(nonNull(LocationUtil.INSTANCE.getLocationString(context)));
        // Locale.US keeps the fourteen digits ASCII whatever the device language. The time is
        // taken in the device's default time zone.
        sb.append(";CT=").append(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
        return sb.toString();
    }

    /**
     * First IPv4 address that is not a loopback address, or "".
     */
    private static String getLocalIp() {
        try {
            // Interfaces are walked in the order the system lists them and the first match wins.
            // When several interfaces are up, the reported address depends on that order.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped, so an interface that has only IPv6 contributes
                    // nothing and the search moves on.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A failure while listing interfaces is only logged; LIP is left empty instead of
            // failing the whole collection.
            DebugLog.Companion.logError(TAG, "local ip: " + e);
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    private static String getDeviceId(Context context) {
        try {
            // A null answer becomes "" through nonNull, and any exception also gives "", so DEVID
            // is always present even when empty.
            return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
