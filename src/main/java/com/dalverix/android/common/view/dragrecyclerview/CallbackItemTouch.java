package com.dalverix.android.common.view.dragrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the steps of a drag that MyItemTouchHelperCallback runs on a list.
 */
public interface CallbackItemTouch {

    /**
     * The dragged item has passed its neighbour; the owner swaps the two in its data and tells
     * the adapter.
     */
    void itemTouchOnMove(int fromPosition, int toPosition);

    /**
     * The drag is over and the item has settled; the view is back to its resting state.
     */
    void itemOnClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * A move was completed by the touch helper, after itemTouchOnMove accepted it.
     */
    void itemSwap(int fromPosition, int toPosition);
}
