/*
 * getItemOffsets reserves one pixel to the right of and below each cell, working from the adapter
 * position. onDraw fills those strips for the children currently attached. Both use the same
 * isLastColumn and isLastRow tests, so reserved space and drawn lines always match.
 */
package com.dalverix.android.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.utils.ThemeChangeUtil;

/**
 * 网格分割线: one-pixel lines between the cells of a grid (GridLayoutManager), in the theme's
 * divider colour. A cell gets a line on its right unless it is the last column, and under it
 * unless it is in the last row; the outer border is not drawn. With any other layout manager the
 * list is treated as one column.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Line thickness in raw pixels, not dp.
     */
    private final int mDividerSize = 1;
    private final Paint mPaint;

    public GridDividerItemDecoration() {
        // The colour is not set here; onDraw reads it from the theme on every draw.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // The column is worked out from the position alone, which matches the grid only when every
        // item takes one span. For example, position 5 with 3 columns gives (5+1)%3 == 0, so it is
        // the last column.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Rows are rounded up: 7 items in 3 columns make 3 rows. Position 6 is then in the last
        // row (6/3 = 2 ≥ 2), while position 4 is not (4/3 = 1).
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount >= rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A view with no adapter position gets no space, and so also gets no line.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int right = isLastColumn(position, spanCount) ? 0 : mDividerSize;
        int bottom = isLastRow(position, spanCount, adapter.getItemCount()) ? 0 : mDividerSize;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mPaint.setColor(ThemeChangeUtil.getColor("cv_divider_line", true));
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastColumn(position, spanCount)) {
                int left = child.getRight() + lp.rightMargin;
                // The vertical line runs one pixel past the cell's bottom so it meets the
                // horizontal line below at the corner.
                c.drawRect(left, child.getTop() - lp.topMargin, left + mDividerSize,
                        child.getBottom() + lp.bottomMargin + mDividerSize, mPaint);
            }
            if (!isLastRow(position, spanCount, itemCount)) {
                int top = child.getBottom() + lp.bottomMargin;
                // The horizontal line likewise reaches one pixel further right to cover the
                // crossing with the vertical line.
                c.drawRect(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin + mDividerSize,
                        top + mDividerSize, mPaint);
            }
        }
    }
}
