/*
 * Stateless singleton that the list helper calls with each inflated order book row view, getting
 * back a new BuySellQuotationsViewHolder every time.
 */
package com.drateren.newmtrader.module.contractdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drateren.newmtrader.module.contractdetail.viewholder.BuySellQuotationsViewHolder

/**
 * Builds the buy and sell quotations item holder from an inflated view.
 */
internal object BuySellQuotationsViewHolderFactory : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder {
        return BuySellQuotationsViewHolder(it)
    }
}
