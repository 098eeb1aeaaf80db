package com.drateren.newmtrader.module.accounttab.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps an inflated row view in an InternationalFuturesViewHolder.
 */
private val InternationalFuturesViewHolderFactory: (View) -> RecyclerView.ViewHolder = {
    AccountGuaDanFragment.InternationalFuturesViewHolder(it)
}
