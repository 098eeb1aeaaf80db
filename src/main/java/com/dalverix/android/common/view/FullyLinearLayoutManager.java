/*
 * Both constructors turn on RecyclerView auto-measure after super. The one-argument form fixes
 * VERTICAL and no reversal, while the other form takes any orientation.
 */
package com.dalverix.android.common.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for a list placed inside a scroll view: it measures every item,
 * so the list takes its full height and the outer scroll view does the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
        setAutoMeasureEnabled(true);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
