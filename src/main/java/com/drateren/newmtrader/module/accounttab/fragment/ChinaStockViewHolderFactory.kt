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

}
