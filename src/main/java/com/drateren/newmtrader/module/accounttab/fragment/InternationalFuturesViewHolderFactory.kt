package com.drateren.newmtrader.module.accounttab.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stateless factory for international futures rows; one shared instance is enough.
 */
object InternationalFuturesViewHolderFactory : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder {
        return AccountChiCangFragment.InternationalFuturesViewHolder(it)
    }

    /**
     * Wraps an inflated row view in an InternationalFuturesViewHolder.
     * This one builds AccountGuaDanFragment's holder; invoke builds AccountChiCangFragment's.
     */
    val guaDanHolder: (View) -> RecyclerView.ViewHolder = {
        AccountGuaDanFragment.InternationalFuturesViewHolder(it)
    }

}
