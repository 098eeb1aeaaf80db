/*
 * Builds in code the drawables and colour lists that XML shape and selector resources would give:
 * solid or gradient GradientDrawables with corners and strokes, a circular bitmap drawable, and
 * pressed/disabled state lists. Single radius and stroke values passed with a Context are
 * converted from dp through dpToPx using the screen density. Radii arrays, bitmap sizes and
 * setSize dimensions are used as pixels. Methods that take a Context return null when it is null,
 * and the getShapeDrawablePx variants need no Context at all. Each call creates new objects, and
 * the selector builders combine drawables, such as those from the shape builders, into one
 * StateListDrawable.
 */
package com.drateren.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class ShapeDrawableUtil {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 1dp gives 2.75
     * + 0.5 = 3.25, which becomes 3 px. A null context yields 0.
     */
    public static int dpToPx(Context context, final float dp) {
        if (context == null) {
            return 0;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 利用 shape 构造 gradientDrawable
     *
     * @param color       填充颜色
     * @param strokeColor 边框颜色
     * @param radius      圆角大小
     * @param strokeWidth 边框线宽
     * @param width       宽
     * @param height      高
     */
    public static GradientDrawable getShapeDrawable(Context context, int color, int strokeColor, int radius, float strokeWidth, int width, int height) {
        if (context == null) {
            return null;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        //背景颜色
        gradientDrawable.setColor(color);
        //圆角大小
        gradientDrawable.setCornerRadius(dpToPx(context, radius));

        // A positive stroke under 1dp that rounds to 0 px is raised to 1 px so it stays visible.
        // At density 1.0, 0.4dp gives (int)(0.4 + 0.5) = 0, so the stroke is drawn 1 px wide.
        // Widths of 0 or below are not raised.
        final int pWidth = dpToPx(context, strokeWidth);
        //设置边框宽度和边框颜色
        gradientDrawable.setStroke((strokeWidth < 1 && strokeWidth > 0 && pWidth == 0) ? 1 : pWidth, strokeColor);

        // width and height are passed unconverted as pixels and become the drawable's intrinsic
        // size.
        gradientDrawable.setSize(width, height);

        return gradientDrawable;
    }

    /**
     * 利用 shape 构造 gradientDrawable
     *
     * @param color  填充颜色
     * @param radius 圆角大小
     */
    public static GradientDrawable getShapeDrawable(Context context, int color, int radius) {
        if (context == null) {
            return null;
        }
        // Fill and dp corner radius only, with no stroke; a new GradientDrawable is a rectangle
        // unless its shape is changed.
        GradientDrawable gradientDrawable = new GradientDrawable();
        //背景颜色
        gradientDrawable.setColor(color);
        //圆角大小
        gradientDrawable.setCornerRadius(dpToPx(context, radius));

        return gradientDrawable;
    }

    /**
     * 矩形
     */
    public static GradientDrawable getRectangleShapeDrawable(int color) {
        // Needs no Context because nothing is converted. The rectangle has square corners, since
        // no radius is set.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);   //设置矩形
        return gradientDrawable;
    }


    /**
     * 圆形静态图
     *
     * @param color 填充颜色
     * @param width 边长
     */
    public static RoundedBitmapDrawable getRoundShapeDrawable(Context context, int color, int width) {
        if (context == null) {
            return null;
        }
        // width is used as both sides, in pixels, giving a square bitmap filled with one colour.
        // setCircular then draws it as a circle of diameter width. createBitmap throws
        // IllegalArgumentException for a width of 0 or below.
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        roundedDrawable.setAntiAlias(true);
        roundedDrawable.setCircular(true);
        return roundedDrawable;
    }

    /**
     * 多色渐变 shape 构造 gradientDrawable
     *
     * @param colors      各颜色值
     * @param orientation 填充模式
     * @param radius      圆角值
     */
    public static GradientDrawable getMultiColorShapeDrawable(Context context, int[] colors, GradientDrawable.Orientation orientation, int radius) {
        if (context == null) {
            return null;
        }
        // The colours are spread evenly along the orientation, and radius is converted from dp
        // like the solid-colour builders.
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置各颜色
        gradientDrawable.setColors(colors);// 设置各颜色值
        //填充方式
        gradientDrawable.setOrientation(orientation);
        //圆角大小
        gradientDrawable.setCornerRadius(dpToPx(context, radius));

        return gradientDrawable;
    }

    /**
     * 利用 shape 构造 gradientDrawable
     *
     * @param color       填充颜色
     * @param strokeColor 边框颜色
     * @param radius      圆角大小
     * @param strokeWidth 边框线宽
     */
    public static GradientDrawable getShapeDrawable(Context context, int color, int strokeColor, int radius, float strokeWidth) {
        if (context == null) {
            return null;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        //背景颜色
        gradientDrawable.setColor(color);
        //圆角大小
        gradientDrawable.setCornerRadius(dpToPx(context, radius));
        //设置边框宽度和边框颜色
        final int pWidth = dpToPx(context, strokeWidth);
        // Same 1-pixel minimum stroke rule as the sized variant, but without setSize, so the
        // drawable has no intrinsic size and fills whatever bounds its view gives it.
        gradientDrawable.setStroke((strokeWidth < 1 && strokeWidth > 0 && pWidth == 0) ? 1 : pWidth, strokeColor);

        return gradientDrawable;
    }

    /**
     * 多色渐变 shape 构造 gradientDrawable
     *
     * @param colors      各颜色值
     * @param orientation 填充模式
     * @param radii       各圆角值
     */
    public static GradientDrawable getShapeDrawable(Context context, int[] colors, GradientDrawable.Orientation orientation, float[] radii) {
        if (context == null) {
            return null;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置各颜色
        gradientDrawable.setColors(colors);// 设置各颜色值
        //填充方式
        gradientDrawable.setOrientation(orientation);
        // radii holds eight values, an x/y pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left. They are applied as raw pixels; the Context is used only for
        // the null check.
        gradientDrawable.setCornerRadii(radii);
        return gradientDrawable;
    }

    /**
     * 利用 shape 构造 gradientDrawable
     *
     * @param color       填充颜色
     * @param strokeColor 边框颜色
     * @param radii       各圆角大小
     * @param strokeWidth 边框线宽
     */
    public static GradientDrawable getShapeDrawable(Context context, int color, int strokeColor, float[] radii, float strokeWidth) {
        if (context == null) {
            return null;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        //背景颜色
        gradientDrawable.setColor(color);
        //圆角大小
        gradientDrawable.setCornerRadii(radii);
        //设置边框宽度和边框颜色
        final int pWidth = dpToPx(context, strokeWidth);
        // The corner radii stay in pixels while the stroke width is converted from dp, with the
        // same 1-pixel minimum for thin positive strokes.
        gradientDrawable.setStroke((strokeWidth < 1 && strokeWidth > 0 && pWidth == 0) ? 1 : pWidth, strokeColor);

        return gradientDrawable;
    }


    /**
     * 设置Drawable 颜色选择器（使用 statelistdrawable）
     *
     * @param touchDrawable   按下效果
     * @param releaseDrawable 松开效果
     */
    public static Drawable getSelector(Drawable touchDrawable, Drawable releaseDrawable) {
        StateListDrawable statelistDrawable = new StateListDrawable();
        // 给statelistDrawable添加各种状态
        statelistDrawable.addState(new int[]{android.R.attr.state_pressed}, touchDrawable);
        // The negated attribute matches any state without pressed, so the two entries cover every
        // state. StateListDrawable uses the first entry whose state set matches.
        statelistDrawable.addState(new int[]{-android.R.attr.state_pressed}, releaseDrawable);

        return statelistDrawable;
    }

    /**
     * 设置Drawable 颜色选择器（使用 statelistdrawable）
     *
     * @param touchDrawable    按下效果
     * @param releaseDrawable  松开效果
     * @param disabledDrawable 不可用效果
     */
    public static Drawable getSelector(Drawable touchDrawable, Drawable releaseDrawable, Drawable disabledDrawable) {
        StateListDrawable statelistDrawable = new StateListDrawable();
        // 给statelistDrawable添加各种状态
        statelistDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        statelistDrawable.addState(new int[]{android.R.attr.state_pressed}, touchDrawable);
        statelistDrawable.addState(new int[]{-android.R.attr.state_pressed}, releaseDrawable);

        return statelistDrawable;
    }


    /**
     * 颜色选择器：不可用、按下、松开三种状态
     */
    public static ColorStateList getSelectorColor(int disabledColor, int pressedColor, int normalColor) {
        // Colours and state sets pair by index, and the first matching set wins. A disabled view
        // gets disabledColor even when pressed, and an enabled unpressed view gets normalColor.
        int[] colors = new int[]{disabledColor, pressedColor, normalColor};
        int[][] states = new int[3][1];
        states[0] = new int[]{-android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_pressed};
        states[2] = new int[]{-android.R.attr.state_pressed};

        return new ColorStateList(states, colors);
    }


    /**
     * Corner radius is taken in raw pixels, so no Context or dp conversion is involved.
     */
    public static GradientDrawable getShapeDrawablePx(int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        //背景颜色
        gradientDrawable.setColor(color);
        //圆角大小
        gradientDrawable.setCornerRadius(radius);

        return gradientDrawable;
    }

    /**
     * Pixel variant with a stroke: radius and stroke width are applied as given, with no dp
     * conversion.
     */
    public static GradientDrawable getShapeDrawablePx(int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        //背景颜色
        gradientDrawable.setColor(color);
        //圆角大小
        gradientDrawable.setCornerRadius(radius);
        //设置边框宽度和边框颜色
        gradientDrawable.setStroke((strokeWidth < 1 && strokeWidth > 0 && strokeWidth == 0) ? 1 : strokeWidth, strokeColor);

        return gradientDrawable;
    }
}
