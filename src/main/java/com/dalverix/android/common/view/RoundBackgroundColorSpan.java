/*
 * Replaces its text with a badge that the span measures and draws itself. getSize reserves the
 * text width plus padding on both sides, and draw paints the rectangle with that same width, so
 * the following text starts right after the badge. draw borrows the shared line Paint for both
 * colours and restores the original colour at the end, so the rest of the line keeps its colour.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.dalverix.android.common.utils.DensityUtil;

/**
 * Draws the spanned text as a small badge: the text in textColor on a rounded rectangle of
 * bgColor, padded on both sides. Used for markers such as the delayed-quote "D" in a tab title.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final int padding;
    private final int radius;

    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.padding = DensityUtil.dp2px(context, 3);
        this.radius = DensityUtil.dp2px(context, 3);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 20.4px wide and padding 6px (3dp at density 2) gives round(20.4) + 12 =
        // 32px; fm is left unchanged, so the line height follows the surrounding text.
        return Math.round(paint.measureText(text, start, end)) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();
        float textWidth = paint.measureText(text, start, end);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The badge hugs the glyphs (ascent to descent around the baseline) instead of the full
        // line height, so it looks the same whatever the line spacing.
        RectF rect = new RectF(x, y + fm.ascent, x + textWidth + padding * 2, y + fm.descent);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(originalColor);
    }
}
