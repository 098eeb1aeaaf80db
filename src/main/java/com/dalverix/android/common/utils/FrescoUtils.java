/*
 * Wraps Fresco for the app. initialize sets up the image pipeline, the showThumb overloads bind a
 * URL to a SimpleDraweeView, and frescoDownloadImg fetches the undecoded image bytes and writes
 * them to a file. initialize must run before the other methods, since they use Fresco's pipeline
 * and controller builders. Each download ends in a success or failure call on
 * OnGetFrescoImgListener when a listener is given.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image loading through Fresco.
 */
public class FrescoUtils {

    private FrescoUtils() {
    }

    public static void initialize(Context context) {
        // Java heap buffers and the Java transcoder: the pipeline then needs no native library.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build();
        // No Drawee config is passed, so Drawee keeps its defaults.
        Fresco.initialize(context, config, null, false);
    }

    /**
     * Shows the image at url.
     */
    public static void showThumb(SimpleDraweeView draweeView, String url) {
        if (draweeView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // A missing view or an empty url leaves the view as it was.
        draweeView.setImageURI(Uri.parse(url));
    }

    /**
     * Shows the image at url decoded at about width x height px, which keeps list thumbnails
     * small in memory.
     */
    public static void showThumb(SimpleDraweeView draweeView, String url, int width, int height) {
        if (draweeView == null || TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    /**
     * Downloads the encoded image at url into filePath (creating its folder) and reports the file,
     * or the failure, on the thread that finished the download.
     */
    public static void frescoDownloadImg(Context context, String url, final String filePath,
                                         final OnGetFrescoImgListener listener) {
        // Missing input fails at once, on the calling thread, before any request is made.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.getFrescoImgByteFail();
            }
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(request, context);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Intermediate results, such as those of a progressive image, can arrive before
                // the final one; only the finished result is written.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                if (ref == null) {
                    if (listener != null) {
                        listener.getFrescoImgByteFail();
                    }
                    return;
                }
                File file = null;
                try {
                    // Runs on the thread that delivered the result, because CallerThreadExecutor
                    // runs the callback there; callers must switch to the main thread before
                    // touching views in the listener.
                    file = writeToFile(new PooledByteBufferInputStream(ref.get()), filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Released on every path, including after an IOException, so the pooled buffer
                    // goes back to Fresco.
                    CloseableReference.closeSafely(ref);
                }
                // file stays null after an IOException, which turns into a failure call.
                if (listener != null) {
                    if (file != null) {
                        listener.getFrescoImgByteSuccess(file);
                    } else {
                        listener.getFrescoImgByteFail();
                    }
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (listener != null) {
                    listener.getFrescoImgByteFail();
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    private static File writeToFile(InputStream in, String filePath) throws IOException {
        File file = new File(filePath);
        File dir = file.getParentFile();
        // Missing parent folders are created; if that fails, the IOException reaches the caller's
        // catch and the download reports failure.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The input is declared as a resource too, so the pooled stream is closed along with the
        // output; FileOutputStream truncates any file already at filePath.
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    /**
     * Receives the results of frescoDownloadImg; the success call gets the written file.
     */
    public interface OnGetFrescoImgListener {
        void getFrescoImgByteSuccess(File thumb);

        void getFrescoImgByteFail();
    }
}
