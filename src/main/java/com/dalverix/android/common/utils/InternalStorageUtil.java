/*
 * Reads and writes whole UTF-8 text files in the app's private files directory. A null context is
 * resolved to the application instance through context(). write replaces a file's content in one
 * go, read returns it as one string, and isFileExists only checks that a regular file is there.
 */
package com.dalverix.android.common.utils;

import android.content.Context;

import com.dalverix.android.common.base.GlobalBaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small text files in the app's private files directory, used to cache chart reference data
 * (trade times, daylight saving) between runs.
 */
public class InternalStorageUtil {

    private InternalStorageUtil() {
    }

    /**
     * Every entry point goes through here, so callers without a Context still work as long as the
     * application instance exists.
     */
    private static Context context(Context context) {
        return context != null ? context : GlobalBaseApp.getInstance();
    }

    /**
     * Replaces the file's content; a null context means the application context.
     */
    public static void write(Context context, String fileName, String content) {
        // A null content leaves any existing file untouched instead of emptying it.
        if (content == null) {
            return;
        }
        // MODE_PRIVATE truncates an existing file, so the new text fully replaces the old.
        try (FileOutputStream out = context(context).openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The file's content, or null if it cannot be read.
     */
    public static String read(Context context, String fileName) {
        File file = new File(context(context).getFilesDir(), fileName);
        // A missing name or a directory gives null without opening a stream.
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = context(context).openFileInput(fileName)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            // off counts the bytes actually read, so a file that shrank after length() was taken
            // decodes only what was there; for example, 10 bytes expected and 6 read gives 6 bytes
            // of text.
            while (off < data.length && (len = in.read(data, off, data.length - off)) > 0) {
                off += len;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike read and write, this uses only the application instance and answers false while that
     * instance is null.
     */
    public static boolean isFileExists(String fileName) {
        Context context = GlobalBaseApp.getInstance();
        return context != null && new File(context.getFilesDir(), fileName).isFile();
    }
}
