package com.drateren.newmtrader.module.accounttab.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps an inflated row view in a ChinaStockViewHolder.
 */
private val ChinaStockViewHolderFactory: (View) -> RecyclerView.ViewHolder = {
    AccountGuaDanFragment.ChinaStockViewHolder(it)
}
