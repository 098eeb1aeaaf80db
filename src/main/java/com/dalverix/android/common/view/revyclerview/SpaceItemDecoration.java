/*
 * Adds top spacing to grid items by adapter position. Positions 0 to column-1 form the first row
 * and get no gap; every later position gets marginTop.
 */
package com.dalverix.android.common.view.revyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap between the rows of a grid: every item below the first row is pushed down by
 * marginTop pixels. column must be the grid's span count.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int column;
    private final int marginTop;

    public SpaceItemDecoration(int column, int marginTop) {
        this.column = column;
        this.marginTop = marginTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example with column 3 and marginTop 16: positions 0 to 2 get 0, and positions 3 onward
        // get 16. An item with NO_POSITION, such as one being removed, gets no gap.
        if (position != RecyclerView.NO_POSITION && position >= column) {
            outRect.top = marginTop;
        } else {
            outRect.top = 0;
        }
    }
}
