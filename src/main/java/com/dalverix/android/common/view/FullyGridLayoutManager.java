/*
 * Both constructors turn on RecyclerView auto-measure right after super. RecyclerView then lays
 * out the children to find its own size when the parent gives no exact height, as a scroll view
 * does.
 */
package com.dalverix.android.common.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager for grids placed inside a scroll view: it measures every row, so the grid
 * takes its full height and the outer scroll view does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
