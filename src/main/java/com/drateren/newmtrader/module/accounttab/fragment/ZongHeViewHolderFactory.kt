/*
 * Holds a function that wraps a given item view in a new ZongHeGuadanViewHolder on each call.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

private val ZongHeViewHolderFactory: (View) -> RecyclerView.ViewHolder = {
    AccountGuaDanFragment.ZongHeGuadanViewHolder(it)
}
