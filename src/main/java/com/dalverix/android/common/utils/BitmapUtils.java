/*
 * Static helpers for pictures: decoding a file within a size bound, writing a JPEG to the cache
 * folder, and writing a PNG that the gallery shows. Every method returns null on failure instead
 * of throwing.
 */
package com.dalverix.android.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Decoding, scaling and saving pictures.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes the picture at filePath no larger than maxWidth x maxHeight: first by a power-of-two
     * sample size, then scaled down to fit. Null if the file cannot be decoded.
     */
    public static Bitmap getScaledBitmap(Context context, String filePath, int maxWidth, int maxHeight, Bitmap.Config config) {
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads the size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The file is missing or is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample while halving again would still leave either side at or above its
        // bound. Example: 4000x3000 into 1000x1000 gives 4, decoding about 1000x750.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        // The smaller ratio fits both sides. Only values below 1 are applied, so pictures are
        // never enlarged; in the example above the scale is 1 and the decode is returned as is.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return its input when the size is unchanged, so the original
            // is recycled only when a new bitmap was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        }
        return bitmap;
    }

    /**
     * Saves bitmap as JPEG named name + time in the app's cache folder; null on failure.
     */
    public static File getFileSavedBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        // The external cache is null when shared storage is unavailable; the internal cache is
        // then used.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The millisecond time keeps names from repeated calls apart.
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves bitmap as PNG where the gallery shows it and returns the file path, which callers may
     * share afterwards; null on failure. Before Android 10 the file goes to the public pictures
     * folder; from Android 10 on, where apps cannot write there, it is kept in the app's own
     * pictures folder and a copy is added to the media store.
     */
    public static String saveBitmapToPhone(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String fileName = "zdScreenShot" + System.currentTimeMillis() + ".png";
        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the file goes to the app's own external pictures folder, or to an
            // internal one when external storage is unavailable.
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
        } else {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        // Fails when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The media-store copy is written in addition to the app-folder file. Failures there are
        // only logged, and the returned path is always the app-folder file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    if (out != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Before Android 10 the media scanner is asked to index the new file so that it
            // appears in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file.getAbsolutePath();
    }
}
