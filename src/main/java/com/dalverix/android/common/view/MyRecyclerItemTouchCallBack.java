/*
 * ItemTouchHelper calls onMove at each step of a drag and clearView when the drag ends. onMove
 * swaps entries in the shared list, notifies the adapter and records the start and latest target
 * in dragFrom and dragTo. clearView reports those positions and resets them. The list has to be
 * the one the adapter displays, or the data and the screen drift apart.
 */
package com.dalverix.android.common.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-sort for a vertical list. Each step of a drag swaps the item with its neighbour in the
 * list and in the adapter; when the item is dropped the listener gets the position it was picked
 * up from and the one it ended at. Dragging is started by the caller (ItemTouchHelper.startDrag),
 * not by a long press, and swiping is off.
 */
public class MyRecyclerItemTouchCallBack extends ItemTouchHelper.Callback {

    public interface OnSwipeDoneListener {
        void onSwipeDone(int from, int to);
    }

    private final RecyclerView.Adapter adapter;
    /**
     * The same list object the adapter displays; it is reordered in place.
     */
    private final List list;
    private final OnSwipeDoneListener onSwipeDoneListener;
    /**
     * Position where the current drag started, -1 while no drag is running.
     */
    private int dragFrom = -1;
    /**
     * Latest target position of the current drag, -1 while no drag is running.
     */
    private int dragTo = -1;

    public MyRecyclerItemTouchCallBack(RecyclerView.Adapter adapter, List list, OnSwipeDoneListener onSwipeDoneListener) {
        this.adapter = adapter;
        this.list = list;
        this.onSwipeDoneListener = onSwipeDoneListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed; swipe flags are 0.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder that is being removed or not yet bound has no position, so the move is refused.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        if (dragFrom == -1) {
            // Only the first step of a drag sets the start. For example, steps 2→3, 3→4 and 4→5
            // leave dragFrom 2 and dragTo 5.
            dragFrom = from;
        }
        dragTo = to;
        // Moving by several rows at once is done as neighbour swaps so the items in between shift
        // by one, as they do on screen.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // One notifyItemMoved(from, to) matches the chain of neighbour swaps: the item lands at to
        // and the items in between shift by one.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView also runs when an item is released without moving. dragFrom is still -1 then,
        // so no report is made.
        if (dragFrom != -1 && onSwipeDoneListener != null) {
            onSwipeDoneListener.onSwipeDone(dragFrom, dragTo);
        }
        dragFrom = -1;
        dragTo = -1;
    }
}
