/*
 * Helpers that build new bitmaps from existing ones: overlaying one image on another, joining two
 * images side by side or top to bottom, decoding a drawable resource, and cutting a tall image
 * into strips. Each merge method first checks that both inputs are non-null and not recycled, logs
 * and returns null otherwise, and leaves the work in a new bitmap. The join methods scale an input
 * to a shared height or width while keeping its aspect ratio, then draw both at fixed offsets on
 * one canvas.
 */
package com.dalverix.android.common.business.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.dalverix.android.common.utils.LogUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtil {
    private static String TAG = "BitmapUtil........";
    /**
     * Strip height in pixels used by turnBitmapIntoPieces; every piece but the last is exactly
     * this tall.
     */
    private static final int BITMAP_CROP_HEIGHT = 800;

    /**
     * 合并两张bitmap为一张
     *
     * @param background 背景bitmap
     * @param foreground 前景bitmap
     * @return Bitmap
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        if (background == null || background.isRecycled() || foreground == null || foreground.isRecycled()) {
            LogUtils.i(TAG, "backBitmap=" + background + ";frontBitmap=" + foreground);
            return null;
        }
        // Copying gives a mutable ARGB_8888 bitmap, so the caller's background is never drawn on
        // and the result keeps alpha.
        Bitmap bitmap = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Rect baseRect = new Rect(0, 0, background.getWidth(), background.getHeight());
        Rect frontRect = new Rect(0, 0, foreground.getWidth(), foreground.getHeight());
        // The whole foreground is stretched to the background's bounds, e.g. a 100x100 foreground
        // on a 400x200 background is drawn 4x wide and 2x tall, covering it fully.
        canvas.drawBitmap(foreground, frontRect, baseRect, null);
        return bitmap;
    }

    /**
     * 合并两张bitmap为一张（左右拼接）
     *
     * @param first  第一张
     * @param second 第二张
     * @return Bitmap
     */
    public static Bitmap mergeBitmap_LR(Bitmap first, Bitmap second, boolean equal) {
        if (first == null || first.isRecycled() || second == null || second.isRecycled()) {
            LogUtils.i(TAG, "leftBitmap=" + first + ";rightBitmap=" + second);
            return null;
        }
        // With equal the taller height wins, otherwise the shorter, e.g. heights 600 and 400 give
        // 600 or 400.
        int height = equal ? Math.max(first.getHeight(), second.getHeight()) : Math.min(first.getHeight(), second.getHeight());
        Bitmap newFirst = first;
        Bitmap newSecond = second;
        if (first.getHeight() != height) {
            // Width over height keeps the aspect ratio: a 300x600 image scaled to height 400 has
            // scale 0.5 and becomes 200x400.
            float scale = 1.0f * first.getWidth() / first.getHeight();
            newFirst = Bitmap.createScaledBitmap(first, (int) (height * scale), height, false);
        } else if (second.getHeight() != height) {
            float scale = 1.0f * second.getWidth() / second.getHeight();
            newSecond = Bitmap.createScaledBitmap(second, (int) (height * scale), height, false);
        }

        // The canvas is as wide as both scaled images together, e.g. 200 + 200 = 400.
        int width = newFirst.getWidth() + newSecond.getWidth();
        //创建一个空的Bitmap(总宽度，跟两个合成图的高度)
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //初始化画布绘制的图像到Bitmap对象中
        Canvas canvas = new Canvas(bitmap);

        //画上第一个图片
        Rect bitmapFirst = new Rect(0, 0, newFirst.getWidth(), newFirst.getHeight());
        Rect bitmapSecond = new Rect(0, 0, newSecond.getWidth(), newSecond.getHeight());
        // The second image starts right after the first one's width and fills the rest of the
        // canvas.
        Rect rectSecond = new Rect(newFirst.getWidth(), 0, width, height);
        canvas.drawBitmap(newFirst, bitmapFirst, bitmapFirst, null);
        canvas.drawBitmap(newSecond, bitmapSecond, rectSecond, null);

        return bitmap;
    }

    /**
     * 合并两张bitmap为一张（上下拼接）
     *
     * @param top    顶部图片
     * @param bottom 第二张
     * @return Bitmap
     */
    public static Bitmap mergeBitmap_TB(Bitmap top, Bitmap bottom, boolean equal) {
        if (top == null || top.isRecycled() || bottom == null || bottom.isRecycled()) {
            LogUtils.i(TAG, "topBitmap=" + top + ";bottomBitmap="
                    + bottom);
            return null;
        }
        Bitmap bitmap;
        // Same choice as the side-by-side join but on widths, e.g. widths 1080 and 720 with equal
        // give 1080.
        int width = equal ? Math.max(top.getWidth(), bottom.getWidth()) : Math.min(top.getWidth(), bottom.getWidth());
        Bitmap newTop = top;
        Bitmap newBottom = bottom;
        if (top.getWidth() != width) {
            // Height over width keeps the aspect ratio: a 720x1280 image scaled to width 1080
            // becomes 1080x1920, giving a total height of 200 + 1920 = 2120 under a 1080x200 top.
            float scale = 1.0f * top.getHeight() / top.getWidth();
            newTop = Bitmap.createScaledBitmap(top, width, (int) (width * scale), false);
        } else if (bottom.getWidth() != width) {
            float scale = 1.0f * bottom.getHeight() / bottom.getWidth();
            newBottom = Bitmap.createScaledBitmap(bottom, width, (int) (width * scale), false);
        }
        int height = newTop.getHeight() + newBottom.getHeight();
        //创建一个空的Bitmap(宽度，跟两个合成图的总高度)
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        //初始化画布绘制的图像到Bitmap对象中
        Canvas canvas = new Canvas(bitmap);

        //画上第一个图片
        Rect bitmapFirst = new Rect(0, 0, newTop.getWidth(), newTop.getHeight());
        Rect bitmapSecond = new Rect(0, 0, newBottom.getWidth(), newBottom.getHeight());
        Rect rectSecond = new Rect(0, newTop.getHeight(), width,
                height);
        canvas.drawBitmap(newTop, bitmapFirst, bitmapFirst, null);
        canvas.drawBitmap(newBottom, bitmapSecond, rectSecond, null);
        // An input that was not scaled is the same object the caller passed, so it is recycled
        // here too; callers must not use their inputs after this call.
        if (!newTop.isRecycled()) {
            newTop.recycle();
        }
        if (!newBottom.isRecycled()) {
            newBottom.recycle();
        }
        return bitmap;
    }

    /**
     * int 转为bitmap
     *
     * @param context
     * @param imageId
     * @return
     */
    public static Bitmap intToBitmap(Context context, int imageId) {
        // Reads the resource's raw bytes and decodes them through BitmapDrawable with these
        // resources; getBitmap is null if decoding fails.
        Resources resources = context.getResources();
        //获得图片的inputStream对象
        InputStream imageStream = resources.openRawResource(imageId);
        //初始化一个只可读取的图片信息
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, imageStream);
        //将读取数据转化为bitmap类型
        return bitmapDrawable.getBitmap();
    }

    /**
     * Cuts the image top to bottom into full-width strips of BITMAP_CROP_HEIGHT, e.g. height 2000
     * gives 800, 800 and 400, while 1600 gives two strips of 800; a null input gives an empty
     * list.
     */
    public static List<Bitmap> turnBitmapIntoPieces(Bitmap bitmap) {
        List<Bitmap> bitmaps = new ArrayList<>();
        if (bitmap == null) {
            return bitmaps;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cur = 0;
        // Strict comparison leaves a final piece of exactly 800 to the remainder step rather than
        // this loop.
        while (height > BITMAP_CROP_HEIGHT) {
            bitmaps.add(Bitmap.createBitmap(bitmap, 0, cur, width, BITMAP_CROP_HEIGHT));
            height -= BITMAP_CROP_HEIGHT;
            cur += BITMAP_CROP_HEIGHT;
        }
        // Adds the leftover strip, which is 1 to 800 pixels tall here.
        if (height > 0) {
            bitmaps.add(Bitmap.createBitmap(bitmap, 0, cur, width, height));
        }
        return bitmaps;
    }
}
