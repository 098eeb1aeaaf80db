/*
 * Captures the screen or a single view as a bitmap, can stack a logo image above it and an info
 * image below it, and writes images to external storage. Captures come either from a view's
 * drawing cache (the visible area) or, for full captures, by drawing the view into a bitmap of its
 * measured size or of a NestedScrollView's summed child heights. Stacking goes through
 * BitmapUtil.mergeBitmap_TB, logo first and then the info image, which recycles inputs it did not
 * scale. imageBitmap is the entry that decodes the two bundled images and picks between the screen
 * and view paths.
 */
package com.dalverix.android.common.business.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.dalverix.android.common.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotUtil {
    /**
     * 应用内截屏
     */
    public static void screenShot(Activity activity) {
        // activity是获取当前页面activity
        // 获取当前页面的 DecorView
        View dView = activity.getWindow().getDecorView();
        // 设置当前页面可缓存
        dView.setDrawingCacheEnabled(true);
        // 创建页面的缓存
        dView.buildDrawingCache();
        // 拷贝页面的缓存 Bitmap
        Bitmap bmp = Bitmap.createBitmap(dView.getDrawingCache());
        // 判空操作
        if (null != bmp) {
            try {
                // Before Android 11 the PNG goes to the external storage root; from Android 11 it
                // goes under the app's own external files directory in an img folder, named with
                // the current time in milliseconds.
                String url = Environment.getExternalStorageDirectory().getPath() + File.separator + "zdScreenShot" + System.currentTimeMillis() + ".png";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    url = activity.getExternalFilesDir(null).getPath() + "/img" + File.separator + "zdScreenShot" + System.currentTimeMillis() + ".png";
                }
                File file = new File(url);
                //判断文件夹是否存在,如果不存在则创建文件夹
                if (!file.exists()) {
                    // Creates missing folders such as the img directory so the stream below can
                    // open the file.
                    file.getParentFile().mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                //压缩成png格式
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception ex) {
                // Any failure while writing is only printed, and the method returns normally.
                ex.printStackTrace();
                //剪切失败
            }
        }
    }

    /**
     * 截取屏幕
     *
     * @param activity
     * @return
     */
    public static Bitmap screenShot(Activity activity, Bitmap logo, Bitmap userNameImage) {
        if (null == activity) return null;
        View dView = activity.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        // The drawing cache is copied first, because destroying the cache on the next line would
        // otherwise free the pixels this method returns.
        Bitmap bmp = Bitmap.createBitmap(dView.getDrawingCache());
        //释放缓存资源
        dView.destroyDrawingCache();
        if (logo != null) {
            // The logo goes on top and equal is true, so the wider of the two sets the width and
            // the narrower is scaled up.
            bmp = BitmapUtil.mergeBitmap_TB(logo, bmp, true);
            //合并截图和标志图片
        }
        if (userNameImage != null) {
            // Merged after the logo, so the info image sits at the very bottom.
            bmp = BitmapUtil.mergeBitmap_TB(bmp, userNameImage, true);
            //合并截图和信息展示图片
        }
        return bmp;
    }

    /**
     * 截取屏幕
     *
     * @param view
     * @return
     */
    public static Bitmap viewShot(View view, Bitmap logo, Bitmap userNameImage, boolean needFull) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp;
        // needFull captures the whole content, not just what is on screen; a NestedScrollView
        // needs its own path because its children are taller than the view itself.
        if (needFull) {
            if (view instanceof NestedScrollView) {
                bmp = shotNestedScrollView((NestedScrollView) view);
            } else {
                bmp = viewShot(view);
            }
        } else {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bmp = Bitmap.createBitmap(view.getDrawingCache());
            //释放缓存资源
            view.destroyDrawingCache();

        }

        if (logo != null) {
            // Here equal is false, so the narrower of logo and capture sets the width; a null
            // capture makes the merge return null.
            bmp = BitmapUtil.mergeBitmap_TB(logo, bmp, false);
            //合并截图和标志图片
        }
        if (userNameImage != null) {
            bmp = BitmapUtil.mergeBitmap_TB(bmp, userNameImage, false);
            //合并截图和信息展示图片
        }
        return bmp;
    }

    /**
     * 截取布局，按测量出的完整大小绘制view
     *
     * @param view
     * @return
     */
    public static Bitmap viewShot(View view) {
        if (null == view) return null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = null;
        //确定View的宽高，如果是wrap_content模式，那么学名叫UNSPECIFIED，不需要名字，我们只要知道系统有这个模式存在，该模式下我们想要实际大小，就需要用到 measure 的参数为0，意味无限制大小，系统会将实际大小保留
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        //得到宽高
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        // A view that measures to zero width or height yields null.
        if (viewWidth > 0 && viewHeight > 0) {
            try {
                //自己创建bitmap
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError error) {
                // On running out of memory the allocation is tried once more after asking for
                // garbage collection, and null is returned if it fails again.
                System.gc();
                try {
                    bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError er) {
                    return null;
                }
            }

            //使用画布
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // 将bitmap放置在画布的坐标（0, bitmap.getHeight()）处
            canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
            // The view draws with its current layout; only the bitmap size comes from the measure
            // pass above.
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * 截全部nestedscrollview
     *
     * @param nestedScrollView
     * @return
     */
    public static Bitmap shotNestedScrollView(NestedScrollView nestedScrollView) {
        if (nestedScrollView == null) {
            return null;
        }
        int h = 0;
        try {
            // 获取NestedScrollView实际高度
            for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
                // The height is the sum of the children's laid-out heights, which covers the
                // content scrolled out of sight, while the width is the scroll view's own width.
                h += nestedScrollView.getChildAt(i).getHeight();
                // Gives each child a solid background so empty areas are filled in the ARGB
                // capture; the background stays changed after this method returns.
                nestedScrollView.getChildAt(i).setBackgroundResource(R.color.new_bg_centent2);
            }
            // 创建对应大小的bitmap
            Bitmap bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            nestedScrollView.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap imageBitmap(Context context, View view, boolean needFull) {
        Bitmap mergeBitmap = BitmapUtil.intToBitmap(context, R.mipmap.image_share_logo);
        Bitmap infoBitmap = BitmapUtil.intToBitmap(context, R.mipmap.image_share_bottom);
        // With no view the context must be an Activity, since it is cast for a whole-screen
        // capture; each call decodes fresh logo and footer bitmaps, which the merge may recycle.
        return view == null ? screenShot((Activity) context, mergeBitmap, infoBitmap) : viewShot(view, mergeBitmap, infoBitmap, needFull);
    }

    public static String saveImageToGallery(Context context, Bitmap screView) {
        // Before Android 11 the path is a screenshot folder on external storage; from Android 11
        // it is the app's external files img folder, as in screenShot.
        String storePath = Environment.getExternalStorageDirectory().getPath() + "/NewMtrader_sg/screenshot" + File.separator + "zdScreenShot" + System.currentTimeMillis() + ".png";
        //Android 11及以上保存到应用私有目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storePath = context.getExternalFilesDir(null).getPath() + "/img" + File.separator + "zdScreenShot" + System.currentTimeMillis() + ".png";
        }
        FileOutputStream outputStream = null;
        try {
            File file = new File(storePath);
            //判断文件夹是否存在,如果不存在则创建文件夹
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                //保存图片为jpg格式
                outputStream = new FileOutputStream(file);
                // Writes JPEG at quality 100, so transparency is lost even though the name ends in
                // .png.
                screView.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                // Asks the media scanner to index the new file so gallery apps can list it, then
                // returns the path.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                return storePath;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            // Runs on both the success and error paths, closing the stream if it was opened.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when writing failed; the error has already been printed.
        return null;
    }



    /*
     * 封装了一个bean类
     */
    public static class BitmapBean {
        /**
         * Holds a bitmap and a file path string together; both start null until set.
         */
        private Bitmap bitmap;
        private String filePath;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
