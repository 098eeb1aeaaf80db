/*
 * getItemOffsets reserves a one-pixel strip after every item but the last, and onDraw paints that
 * strip for each attached child. Both decide through the same isLast test, so reserved space and
 * drawn line always go together.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.utils.ThemeChangeUtil;

/**
 * 列表分割线: a one-pixel line in the theme's divider colour between the items of a linear
 * list. VERTICAL lists get a line under each item and HORIZONTAL lists a line to the right of
 * each item; the last item gets none, so the list does not end on a line.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    /**
     * Line thickness in raw pixels, not dp.
     */
    private final int mDividerSize = 1;
    private final Paint mPaint;

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0); any other value is
     *                    taken as vertical.
     */
    public MyDividerItemDecoration(Context context, int orientation) {
        // Any value other than HORIZONTAL is stored as VERTICAL, so later checks only have two
        // cases.
        mOrientation = orientation == LinearLayoutManager.HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A missing adapter or a view without a position counts as last, so such a view gets
        // neither space nor a line. The >= also covers a position past a count that has just
        // shrunk.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The colour is read on every draw so a day/night switch shows without rebuilding the list.
        mPaint.setColor(ThemeChangeUtil.getColor("cv_divider_line", true));
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // In a vertical list the line spans the list's inner width, not the child's, so it
                // runs from padding to padding.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The translation is added so the line moves with an item while it animates.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mDividerSize, mPaint);
            } else {
                // In a horizontal list the line likewise spans the list's inner height.
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mDividerSize, bottom, mPaint);
            }
        }
    }
}
