/*
 * Stateless singleton that the list helper calls with each inflated detail grid view, returning a
 * new FolderDetailsViewHolder each time.
 */
package com.drateren.newmtrader.module.contractdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drateren.newmtrader.module.contractdetail.viewholder.FolderDetailsViewHolder

/**
 * Builds the folder details item holder from an inflated view.
 */
internal object FolderDetailsViewHolderFactory : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder {
        return FolderDetailsViewHolder(it)
    }
}
