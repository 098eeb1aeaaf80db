/*
 * Finds where the app stores files and turns URIs into file system paths. getPath sorts a URI by
 * scheme and authority. File URIs give their path directly, and this app's FileProvider URIs are
 * mapped back through getFileProviderPath. Document URIs are decoded by provider, and any other
 * content URI is queried for its data column through getDataColumn. Every branch that cannot find
 * a file returns null rather than throwing.
 */
package com.dalverix.android.common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

/**
 * Files and content URIs.
 */
public class FileUtils {

    private FileUtils() {
    }

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Root folder for the app's own files: the app folder on external storage when it is mounted,
     * the internal files folder otherwise.
     */
    public static String createRootPath(Context context) {
        // getExternalFilesDir can return null even when storage reports mounted, so the internal
        // folder is the fallback in both cases.
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * File path of a file:// URI, of a URI from this app's FileProvider, or of a media or
     * document content URI; null when there is no file behind it.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        // Only URIs whose authority is the package name followed by ".fileProvider" take this
        // route.
        if ((context.getPackageName() + ".fileProvider").equals(uri.getAuthority())) {
            return getFileProviderPath(context, uri);
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest", for example "primary:Download/a.pdf" or
            // "image:42".
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    // "primary:Download/a.pdf" gives the external storage folder plus
                    // "/Download/a.pdf"; ids on other volumes give null.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id already carries the file path after its prefix.
                    return docId.substring(4);
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                // "image:42" queries the external images table for the row with _ID 42.
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Maps the first path segment back to its root, as named in res/xml/base_file_paths.xml.
     */
    private static String getFileProviderPath(Context context, Uri uri) {
        // For example …/external_files/pics/a.jpg has the segments external_files, pics and a.jpg,
        // and maps to the external files folder plus pics/a.jpg. At least a root name and one more
        // segment are needed.
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return null;
        }
        File root;
        switch (segments.get(0)) {
            case "external_cache":
                root = context.getExternalCacheDir();
                break;
            case "cache":
                root = context.getCacheDir();
                break;
            case "external_files":
                root = context.getExternalFilesDir(null);
                break;
            case "files":
                root = context.getFilesDir();
                break;
            case "external":
                root = Environment.getExternalStorageDirectory();
                break;
            default:
                return null;
        }
        // getExternalCacheDir and getExternalFilesDir return null when external storage is
        // unavailable.
        if (root == null) {
            return null;
        }
        return new File(root, TextUtils.join("/", segments.subList(1, segments.size()))).getAbsolutePath();
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        // The cursor is closed on every path; any exception from the query or the read, such as a
        // missing permission, is printed and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider has no data column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
