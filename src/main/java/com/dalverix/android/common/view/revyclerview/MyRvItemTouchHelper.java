/*
 * Drag callback for ItemTouchHelper that only records positions and never moves data during the
 * gesture. onSelectedChanged stores where a long-pressed item was picked up, and onMove keeps the
 * latest target position. clearView runs when the gesture ends: it reports the pair once, then
 * resets both positions to -1. If no listener is set with setIAfterMoveFinish, nothing is
 * reported.
 */
package com.dalverix.android.common.view.revyclerview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag for a grid. While the finger moves the rows stay where they are and only the
 * dragged item follows the finger; when it is dropped, IAfterMoveFinish gets the position it was
 * picked up from and the position of the last item it was dragged over, and reorders its own data
 * (and tells its adapter) once. Dropping it where it started reports nothing.
 */
public class MyRvItemTouchHelper extends ItemTouchHelper.Callback {

    public interface IAfterMoveFinish {
        void onMoveFinish(int startPosi, int endPosi);
    }

    private IAfterMoveFinish iAfterMoveFinish;
    /**
     * -1 means no drag is in progress. Both positions are set together when a drag starts and
     * reset after every drop, so clearView never reports positions left over from an earlier
     * gesture.
     */
    private int startPosi = -1;
    private int endPosi = -1;

    public MyRvItemTouchHelper() {
    }

    public void setIAfterMoveFinish(IAfterMoveFinish iAfterMoveFinish) {
        this.iAfterMoveFinish = iAfterMoveFinish;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed because the items sit in a grid, so a drag can cross
        // neighbours on either axis. The 0 swipe flags match isItemViewSwipeEnabled returning
        // false.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is recorded. On release this method is called again with a null
        // holder, which the null check skips. endPosi starts equal to startPosi, so a drag that
        // never crosses another item reports nothing.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            startPosi = viewHolder.getAdapterPosition();
            endPosi = startPosi;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int to = target.getAdapterPosition();
        // A target that is being removed or not yet laid out has NO_POSITION. Keeping the previous
        // endPosi stops -1 from being reported as the drop position.
        if (to == RecyclerView.NO_POSITION) {
            return false;
        }
        endPosi = to;
        // The data is not moved here; returning false keeps the helper from treating the item as
        // already moved, and the reorder happens once on drop.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Example: an item picked up at 2, dragged over 5 and then 4, and released gives
        // onMoveFinish(2, 4).
        if (iAfterMoveFinish != null && startPosi != -1 && endPosi != -1 && startPosi != endPosi) {
            iAfterMoveFinish.onMoveFinish(startPosi, endPosi);
        }
        // Both are reset even when nothing was reported, so the next drag starts from -1.
        startPosi = -1;
        endPosi = -1;
    }
}
