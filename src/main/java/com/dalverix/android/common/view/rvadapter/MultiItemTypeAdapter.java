/*
 * Base adapter that keeps a context, the data list and one OnItemClickListener. Subclasses call
 * setListener when they create a holder, and the listeners attached there forward clicks with the
 * position read at the moment of the click. The item count is the list's size, or 0 while the list
 * is null.
 */
package com.dalverix.android.common.view.rvadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

/**
 * Base of the list adapters: holds the context and the caller's data list (not a copy) and
 * reports clicks and long clicks on item views to an OnItemClickListener with the adapter
 * position.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Wires the item view of a newly created holder to the click listener; positions are read at
     * click time, so they follow moved rows.
     */
    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives NO_POSITION while the row is being removed or while
                    // a data change has not been laid out yet; such clicks are dropped.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, viewHolder, position);
                    }
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The listener's return value becomes the long-click result: true consumes
                        // the press, false lets it continue.
                        return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                    }
                }
                // With no listener or no position, the long press is not consumed.
                return false;
            }
        });
    }

    /**
     * Holders that already exist read this field at click time, so a listener set later applies to
     * them too.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
