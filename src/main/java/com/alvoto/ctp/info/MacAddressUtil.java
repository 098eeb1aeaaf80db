/*
 * Finds a device MAC address as text, first from the Wi-Fi connection info and then from the wlan0
 * or eth0 network interface. Each source checks its permission first and returns an empty string
 * when the permission is refused or nothing is available. A result that is empty or equal to
 * 02:00:00:00:00:00 makes getMacAddress try the next source.
 */
package com.alvoto.ctp.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

class MacAddressUtil {

    public static String getMacAddress(Context context){
        String macStr = getWifiMacAddress(context);
        if(macStr != null && !macStr.isEmpty()
                && !"02:00:00:00:00:00".equals(macStr)){
            return macStr;
        }
        String interfaceMac = getInterfaceMacAddress(context);
        if(interfaceMac != null && !interfaceMac.isEmpty()
                && !"02:00:00:00:00:00".equals(interfaceMac)){
            return interfaceMac;
        }
        // When neither source gives a usable value, the Wi-Fi result wins unless it is null.
        // Callers can therefore get an empty string or 02:00:00:00:00:00, but never null, because
        // the interface lookup never returns null.
        return macStr == null ? interfaceMac : macStr;

    }


    private static String getWifiMacAddress(Context context){
        if(!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)){
            DebugLog.Companion.logError("MacUtil", "getMacAddressByInterface->NO ACCESS_WIFI_STATE permission.");
            return "";
        }
        Context ctx = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        if(wifiManager !=null) {
            WifiInfo wi = wifiManager.getConnectionInfo();
            if(wi != null){
                return wi.getMacAddress();
            }
        }
        return "";
    }

    private static String getInterfaceMacAddress(Context context) {
        if(!hasPermission(context, Manifest.permission.INTERNET)){
            return "";
        }
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the first interface named wlan0 or eth0, in enumeration order, is used. If
                // it has no hardware address, the method returns at once without trying the other
                // name.
                if ("wlan0".equalsIgnoreCase(nif.getName()) || "eth0".equalsIgnoreCase(nif.getName())) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // %02X prints each byte as two uppercase hex digits, negative bytes
                        // included, so bytes 0x0A and 0xFF give "0A:FF:" before the trailing colon
                        // is removed.
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DebugLog.Companion.logError("MacUtil", "Error lecture property MAC Address.");
        }

        return "";
    }




    private static boolean hasPermission(Context context, String access_wifi_state) {
        return context.checkSelfPermission(access_wifi_state) == PackageManager.PERMISSION_GRANTED;
    }

}
