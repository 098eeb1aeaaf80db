// Stand-in for the app's copy of MagicIndicator (com.anwen.android.widget.magicindicator), which
// no registry serves. Here: a rounded line along the bottom of the indicator row, under the
// selected title. While the pager scrolls it slides towards the next title: its left end moves
// by the start interpolator and its right end by the end interpolator, and its colour blends from
// the current title's colour to the next one's.
package com.anwen.android.widget.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.anwen.android.widget.magicindicator.buildins.UIUtil;
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    private static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text (or its width inside the padding when it is not text). */
    private static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final RectF lineRect = new RectF();

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>();

    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        this(context, null);
    }

    public LinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineHeight = UIUtil.dip2px(context, 3);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        requestLayout();
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    /** One colour per title, repeated when there are more titles than colours. */
    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onTitleViews(List<View> titleViews) {
        this.titleViews = new ArrayList<>(titleViews);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** As wide as it is given; as tall as the line unless given an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) Math.ceil(lineHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleViews.isEmpty() || colors.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(position, titleViews.size() - 1));
        int next = Math.min(current + 1, titleViews.size() - 1);
        float[] from = span(titleViews.get(current));
        float[] to = span(titleViews.get(next));
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);

        int fromColor = colors.get(current % colors.size());
        int toColor = colors.get(next % colors.size());
        paint.setColor((Integer) evaluator.evaluate(positionOffset, fromColor, toColor));

        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    /** Left and right x of the line under one title, in this view's coordinates. */
    private float[] span(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mode == MODE_WRAP_CONTENT) {
            float contentWidth;
            TextView text = findText(title);
            if (text != null) {
                contentWidth = text.getPaint().measureText(String.valueOf(text.getText()));
            } else {
                contentWidth = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
            }
            contentWidth = Math.min(contentWidth, right - left);
            float center = (left + right) / 2f;
            left = center - contentWidth / 2f;
            right = center + contentWidth / 2f;
        }
        return new float[]{left, right};
    }

    private static TextView findText(View title) {
        if (title instanceof TextView) {
            return (TextView) title;
        }
        if (title instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) title;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
