/*
 * Drives drag-to-reorder, and optionally swipe-to-delete, for a RecyclerView whose adapter is a
 * MultiItemTypeAdapter. ItemTouchHelper asks getMovementFlags which gestures are allowed, then
 * calls onMove each time an item passes others so the backing list and the adapter stay in step.
 * Each gesture is bracketed by onSelectedChanged and clearView, which tint and restore the row,
 * and the UpListener is told when a gesture ends. Because isFirstDragUnable starts true, a long
 * press does not begin a drag; drags must be started another way, such as
 * ItemTouchHelper.startDrag.
 */
package com.drateren.newmtrader.three.optional.set;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter;
import com.drateren.newmtrader.R;

import java.util.Collections;

/**
 * Function:品种拖动
 */
public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface UpListener {
        void upCancel(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Optional; clearView notifies it after restoring the row background, and a null value means
     * no one is told.
     */
    UpListener listener;

    public void setListener(UpListener listener) {
        this.listener = listener;
    }

    /**
     * When false, linear layouts get no swipe directions and onSwiped removes nothing; grid
     * layouts never allow swipe.
     */
    boolean isLeftRight = false;
    boolean isFirstDragUnable;

    RecyclerView.Adapter mAdapter;
    Context context;

    public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter, Context context) {
        mAdapter = adapter;
        this.context = context;
        isFirstDragUnable = true;
    }

    //回调的是什么标志
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids let items move in all four directions with no swipe, while linear lists move only
        // vertically.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    isLeftRight ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
        }
    }

    //数据交换
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // Adjacent swaps shift every item in between by one. Moving from 1 to 4 swaps (1,2),
        // (2,3), (3,4), so the dragged item lands at 4 and items 2-4 move up to 1-3.
        if (fromPosition < toPosition) {
            //分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(((MultiItemTypeAdapter) mAdapter).getDatas(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(((MultiItemTypeAdapter) mAdapter).getDatas(), i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    //滑动删除
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (isLeftRight) {
            int pos = viewHolder.getAdapterPosition();
            mAdapter.notifyItemRemoved(pos);
            //这个要与适配器的那个集合一致的。
            ((MultiItemTypeAdapter) mAdapter).getDatas().remove(pos);
        }
    }

    //长按选中Item的时候开始调用
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    //手指松开的时候还原
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.new_bg_centent2));
        if (listener != null) {
            listener.upCancel(viewHolder);
        }
    }

    //长按是否可以拖动
    @Override
    public boolean isLongPressDragEnabled() {
        return !isFirstDragUnable;
    }
}
