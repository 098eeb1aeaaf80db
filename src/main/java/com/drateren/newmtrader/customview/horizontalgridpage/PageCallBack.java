/*
 * PageGridAdapter hands the creation, binding and taps of real cells to this interface; padding
 * cells never reach it.
 */
package com.drateren.newmtrader.customview.horizontalgridpage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies and fills the cells of a PageGridAdapter and receives taps on them. Positions are
 * indexes into the adapter's data.
 */
public interface PageCallBack {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    void onItemClickListener(View view, int position);

    /**
     * The adapter consumes every long press after calling this.
     */
    void onItemLongClickListener(View view, int position);
}
