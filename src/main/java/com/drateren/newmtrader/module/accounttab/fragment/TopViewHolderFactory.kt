/*
 * Function object that wraps each given row view in a new AccountChiCangFragment.TopViewHolder.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object TopViewHolderFactory : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder {
        return AccountChiCangFragment.TopViewHolder(it)
    }
}
