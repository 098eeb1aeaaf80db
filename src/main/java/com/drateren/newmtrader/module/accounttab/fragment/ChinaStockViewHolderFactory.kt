package com.drateren.newmtrader.module.accounttab.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stateless factory for China stock rows; one shared instance is enough.
 */
object ChinaStockViewHolderFactory : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder {
        return AccountChiCangFragment.ChinaStockViewHolder(it)
    }

    /**
     * Wraps an inflated row view in a ChinaStockViewHolder.
     * This one builds AccountGuaDanFragment's holder; invoke builds AccountChiCangFragment's.
     */
    val guaDanHolder: (View) -> RecyclerView.ViewHolder = {
        AccountGuaDanFragment.ChinaStockViewHolder(it)
    }

}
