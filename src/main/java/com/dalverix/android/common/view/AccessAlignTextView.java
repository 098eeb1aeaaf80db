/*
 * onDraw redraws the text by hand from the Layout that TextView has already built. Line breaks
 * therefore stay those of a normal TextView, and only the horizontal placement of characters
 * changes. The constructors pass straight through to AppCompatTextView.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的TextView: every line of a paragraph except its last is stretched to the full width
 * by spreading the spare space evenly between its characters, so Chinese text (which has no
 * spaces to widen) lines up on both edges. The last line of each paragraph is drawn as it is.
 * Spans are not drawn; the view is meant for plain text such as notices.
 */
public class AccessAlignTextView extends AppCompatTextView {

    public AccessAlignTextView(Context context) {
        super(context);
    }

    public AccessAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccessAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first layout there are no line bounds to read, so the normal drawing runs.
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The paint is TextView's own, so its colour and drawable state are set here as TextView
        // would set them before drawing.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        // Width available to the text. For example, a 300 px view with 10 px compound padding on
        // each side gives 280.
        int viewWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int left = getCompoundPaddingLeft();
        // Layout baselines are relative to the text area, so the top padding is added to each one.
        int top = getExtendedPaddingTop();

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float baseline = top + layout.getLineBaseline(i);
            String line = text.subSequence(lineStart, lineEnd).toString();
            // A line ending in '\n' closes a paragraph; the view's final line closes the last one.
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String drawn = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            // A line of fewer than two characters has no gap between characters to widen, so it is
            // drawn plain.
            if (paragraphEnd || drawn.length() < 2) {
                canvas.drawText(drawn, left, baseline, paint);
                continue;
            }
            float lineWidth = paint.measureText(drawn);
            // Spare width is shared among the n-1 gaps between n characters. For example,
            // viewWidth 280, measured width 250 and 11 characters give 30/10 = 3 px per gap.
            float gap = (viewWidth - lineWidth) / (drawn.length() - 1);
            float x = left;
            for (int c = 0; c < drawn.length(); c++) {
                String ch = String.valueOf(drawn.charAt(c));
                canvas.drawText(ch, x, baseline, paint);
                // Each character is measured alone, and x moves by that width plus the gap, so the
                // last character ends at about viewWidth.
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
