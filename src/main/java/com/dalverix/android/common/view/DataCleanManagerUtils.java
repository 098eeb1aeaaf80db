/*
 * getTotalCacheSize and clearAllCache walk the same two directories through the recursive helpers
 * getFolderSize and deleteDir, and getFormatSize turns the byte total into text. The external
 * directory takes part only while Environment reports it mounted.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存清理: sizes and clears the app's cache directories, the internal one and, when external
 * storage is mounted, the external one.
 */
public class DataCleanManagerUtils {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private DataCleanManagerUtils() {
    }

    /**
     * Total size of both cache directories, formatted for display, e.g. "0K", "12.35KB",
     * "3.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getFolderSize also returns 0 for a null directory, so a missing external cache adds
            // nothing.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        // The result of deleteDir is not passed to the caller. Files that could not be deleted
        // show up again in the next getTotalCacheSize.
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the children of dir, depth first. A file that cannot be deleted is left and the
     * rest are still tried; false means at least one was left.
     */
    private static boolean deleteDir(File dir) {
        // A missing directory counts as already empty.
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean allDeleted = true;
        File[] children = dir.listFiles();
        // listFiles can return null, for example on an I/O error. Then nothing is deleted and true
        // is returned.
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A subdirectory's contents go first, because File.delete does not remove a
                    // non-empty directory.
                    allDeleted &= deleteDir(child);
                }
                // The &= keeps the loop going after a failure while still remembering it.
                allDeleted &= child.delete();
            }
        }
        return allDeleted;
    }

    /**
     * Sum of the file sizes under file in bytes; 0 for null or a missing file.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Formats bytes with two decimals in the largest unit that keeps the value at least 1;
     * below 1 KB the text is "0K".
     */
    private static String getFormatSize(double size) {
        // Worked values: 12646 bytes are 12.3496 KB, shown as "12.35KB". 3355443 bytes are 3.19999
        // MB, shown as "3.20MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives BigDecimal the shortest decimal form, so HALF_UP rounds the
            // value as it would print.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }
}
