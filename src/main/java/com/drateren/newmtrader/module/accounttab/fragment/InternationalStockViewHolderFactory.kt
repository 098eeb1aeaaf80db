package com.drateren.newmtrader.module.accounttab.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stateless factory for international stock rows; one shared instance is enough.
 */
object InternationalStockViewHolderFactory : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder {
        return AccountChiCangFragment.InternationalStockViewHolder(it)
    }

    /**
     * Wraps an inflated row view in an InternationalStockViewHolder.
     * This one builds AccountGuaDanFragment's holder; invoke builds AccountChiCangFragment's.
     */
    val guaDanHolder: (View) -> RecyclerView.ViewHolder = {
        AccountGuaDanFragment.InternationalStockViewHolder(it)
    }

}
