/*
 * ItemTouchHelper calls getMovementFlags to allow only up and down drags, then onMove for each
 * neighbour the dragged row passes, onMoved once it has accepted a move, and clearView when the
 * row is released. Each call is forwarded to the single CallbackItemTouch given at construction.
 */
package com.dalverix.android.common.view.dragrecyclerview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-sort for a vertical list, forwarding each step to a CallbackItemTouch. Dragging is
 * started by the owner with ItemTouchHelper.startDrag (for example after a long press on a
 * handle), not by a long press on the whole row, and swiping is off.
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final CallbackItemTouch callbackItemTouch;

    public MyItemTouchHelperCallback(CallbackItemTouch callbackItemTouch) {
        this.callbackItemTouch = callbackItemTouch;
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
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are 0, so no horizontal movement is ever allowed.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Either position can be NO_POSITION while the adapter has pending updates. Refusing the
        // move keeps -1 out of itemTouchOnMove, and itemSwap does not follow.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        callbackItemTouch.itemTouchOnMove(from, to);
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                        RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // The default handling runs before the owner hears about the completed move.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        callbackItemTouch.itemSwap(fromPos, toPos);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the row's drag drawing first, so the owner sees the view at rest.
        super.clearView(recyclerView, viewHolder);
        callbackItemTouch.itemOnClear(recyclerView, viewHolder);
    }
}
