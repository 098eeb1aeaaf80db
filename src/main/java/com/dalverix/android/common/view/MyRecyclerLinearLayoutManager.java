/*
 * Only onLayoutChildren and supportsPredictiveItemAnimations are overridden; the constructors pass
 * straight through to LinearLayoutManager.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.utils.LogUtils;

/**
 * LinearLayoutManager for lists whose data is replaced from socket callbacks. When the adapter
 * data changes between a notify and the next layout, RecyclerView throws
 * IndexOutOfBoundsException ("Inconsistency detected") from layout; this manager logs it and
 * skips that pass instead of crashing, and the next notify lays the list out again.
 */
public class MyRecyclerLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "MyRecyclerLinearLayoutManager";

    public MyRecyclerLinearLayoutManager(Context context) {
        super(context);
    }

    public MyRecyclerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyRecyclerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught. Any other exception from layout still
            // propagates to RecyclerView.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only the message is logged; the stack trace is not passed to LogUtils.
            LogUtils.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }

    /**
     * Predictive animations replay the old positions, which is where the inconsistency shows up
     * first, so they are turned off.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
