/*
 * Supplies device identifiers: a random id that outlives reinstalls, a pseudo id hashed from build
 * properties, the first non-loopback IPv4 address and the app's versionCode. getUniqueID looks for
 * the id in memory, then in preferences, then in a file, and makes a new UUID only when all three
 * are empty. Whatever it finds is written back to preferences and, if the file is absent, to the
 * file. The file location comes from Global.UNIQUEIDFILEPATH and is ignored until that path is
 * absolute. The in-memory copy is guarded by the class lock.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.StoreConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.UUID;

/**
 * Device identifiers.
 */
public class UUIDUtils {

    private static final String UNIQUE_ID_FILE = "unique_id.txt";

    /**
     * Set only by getUniqueID; once set, later calls return it without reading preferences or
     * storage.
     */
    private static String uniqueId;

    private UUIDUtils() {
    }

    /**
     * Random id made once per install and then kept, in the preferences and in a file under
     * Global.UNIQUEIDFILEPATH when external storage is there, so the device keeps its id.
     */
    public static synchronized String getUniqueID() {
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }
        Context context = GlobalBaseApp.getInstance();
        // Without an application context the preferences are skipped and only the file is
        // consulted.
        String id = context == null ? null : (String) SharePrefUtil.get(context, StoreConstants.UNIQUE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = readIdFile();
        }
        if (TextUtils.isEmpty(id)) {
            // Dashes are removed, leaving 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
        }
        // The id is written back on every first load in a process, so an id found only in the file
        // is restored into preferences.
        if (context != null) {
            SharePrefUtil.put(context, StoreConstants.UNIQUE_ID, id);
        }
        writeIdFile(id);
        uniqueId = id;
        return id;
    }

    private static File idFile() {
        // Null makes both readIdFile and writeIdFile do nothing, so no file is touched while the
        // path is empty, relative or equal to this literal.
        if (TextUtils.isEmpty(Global.UNIQUEIDFILEPATH) || !Global.UNIQUEIDFILEPATH.startsWith("/")
                || "/NewMtrader_sg/".equals(Global.UNIQUEIDFILEPATH)) {
            // Not yet resolved against the storage root by CommonUtils.updateExternalStorageState.
            return null;
        }
        return new File(Global.UNIQUEIDFILEPATH, UNIQUE_ID_FILE);
    }

    private static String readIdFile() {
        File file = idFile();
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int len = in.read(data);
            // An empty file gives a read of 0 or -1 and returns null, so getUniqueID goes on to
            // make a new id; trim drops surrounding whitespace such as a trailing newline.
            return len > 0 ? new String(data, 0, len, StandardCharsets.UTF_8).trim() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void writeIdFile(String id) {
        File file = idFile();
        // An existing file is never overwritten, so the first id stored there is the one an
        // install with empty preferences picks up.
        if (file == null || file.isFile()) {
            return;
        }
        File dir = file.getParentFile();
        // If the directory cannot be created the write is silently skipped; the id still lives in
        // preferences.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Id derived from the build properties of the device, the same on every call and install of
     * the same phone model and serial; sent at trade login to recognise a change of phone.
     */
    @SuppressWarnings("deprecation")
    public static String getUniquePsuedoID() {
        // Only string lengths enter, one digit each as length mod 10; for example, an 11-character
        // MODEL adds the digit 1, giving a 9-character string in all.
        String devIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10);
        String serial;
        try {
            // Read by reflection, so any failure, including a missing field or a null value, falls
            // back to the literal "serial".
            serial = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
            serial = "serial";
        }
        // The two int hash codes are widened to the high and low 64 bits, so equal build values
        // always give the same UUID string.
        return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
    }

    /**
     * IPv4 address of the device on its active interface, or "" if it has none.
     */
    public static String getHostIP() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces.
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 and loopback addresses are skipped; when several addresses qualify, the
                    // first in enumeration order wins.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * versionCode of the installed app, 0 if unknown.
     */
    @SuppressWarnings("deprecation")
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A lookup failure on the app's own package gives 0 instead of throwing.
            return 0;
        }
    }
}
