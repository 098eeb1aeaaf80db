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

}
