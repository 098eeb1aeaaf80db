package com.drateren.newmtrader.module.accounttab.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps an inflated row view in an InternationalStockViewHolder.
 */
private val InternationalStockViewHolderFactory: (View) -> RecyclerView.ViewHolder = {
    AccountGuaDanFragment.InternationalStockViewHolder(it)
}
