/*
 * One instance per screen holds the request codes, the two Uris and the host. takephotos and
 * startPhotoZoom create files in the external cache, or the internal cache when that is missing,
 * expose them through FileProvider and launch the camera or crop activity, while selectFromPhoto
 * launches the gallery. startForResult sends each request through the host so that the result
 * reaches its onActivityResult. headUri must be set before startPhotoZoom, and zoomUri before
 * afterZoomPhoto.
 */
package com.dalverix.android.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Picks a picture from the camera or the gallery and crops it. Results come back to the host's
 * onActivityResult with the request codes takephotos (camera), selectPhotos (gallery) and
 * photoZoom (crop); the host puts a gallery result into headUri and calls startPhotoZoom, then
 * afterZoomPhoto shows the cropped picture in the target view.
 * <p>
 * Files are shared through the FileProvider with authority "&lt;packageName&gt;.fileProvider".
 */
public class SelectPhotoUtil {

    /**
     * 拍照
     */
    public final int takephotos = 1;
    /**
     * 裁剪
     */
    public final int photoZoom = 2;
    /**
     * 相册
     */
    public final int selectPhotos = 3;

    /**
     * The picture to crop: the camera output, or the gallery pick the host sets.
     */
    public Uri headUri;

    /**
     * Where the crop writes its result.
     */
    public Uri zoomUri;

    /**
     * Used for the files, for the provider authority and as the fallback launcher.
     */
    private final Activity activity;
    /**
     * The Activity or Fragment whose onActivityResult gets the results.
     */
    private final Object host;
    /**
     * May be null, in which case afterZoomPhoto shows nothing.
     */
    private final ImageView targetView;

    public SelectPhotoUtil(Activity activity, Object host) {
        this(activity, host, null);
    }

    public SelectPhotoUtil(Activity activity, Object host, ImageView targetView) {
        this.activity = activity;
        this.host = host;
        this.targetView = targetView;
    }

    /**
     * 从相册选择
     */
    public void selectFromPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType sets data and type together; setType alone would clear the data the
        // constructor set.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startForResult(intent, selectPhotos);
    }

    /**
     * 拍照, saving the picture as fileName.jpg in the cache folder; headUri points to it.
     */
    public void takephotos(String fileName) {
        // An old picture with the same name is removed, so the camera writes a fresh file at the
        // same Uri.
        File file = new File(pictureDir(), fileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        headUri = uriForFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, headUri);
        // The grant flags let the camera app write to the provider Uri, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(intent, takephotos);
    }

    /**
     * 裁剪 headUri to a square of 300 x 300 px, written to fileName + time + ".jpg".
     */
    public void startPhotoZoom(String fileName) {
        // Without a source picture there is nothing to crop, so no activity starts.
        if (headUri == null) {
            return;
        }
        // The time in the name gives each crop its own file, so a new crop does not reuse the
        // previous zoomUri.
        File file = new File(pictureDir(), fileName + System.currentTimeMillis() + ".jpg");
        zoomUri = uriForFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(headUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false, the crop result is the file at zoomUri rather than a bitmap in
        // the result extras.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, zoomUri);
        // Putting the output Uri into ClipData as well lets the grant flags cover it, since those
        // flags apply to the data and ClipData Uris.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, zoomUri));
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(intent, photoZoom);
    }

    /**
     * Shows the cropped picture in the target view, if one was given.
     */
    public void afterZoomPhoto() {
        // Both are needed: zoomUri is only set by startPhotoZoom, and the view is optional.
        if (zoomUri == null || targetView == null) {
            return;
        }
        targetView.setImageURI(zoomUri);
    }

    private File pictureDir() {
        File dir = activity.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable.
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private Uri uriForFile(File file) {
        // The authority must match the provider declared in the manifest, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
    }

    private void startForResult(Intent intent, int requestCode) {
        // Starting from a Fragment sends the result to the Fragment's own onActivityResult.
        if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        } else if (host instanceof Activity) {
            ((Activity) host).startActivityForResult(intent, requestCode);
        } else {
            // Any other host falls back to the Activity.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
