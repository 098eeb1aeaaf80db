/*
 * Unlike the stateless holder factories, this is a class: each instance keeps one refresh layout
 * and passes that same layout, together with each inflated row view, to every K line holder it
 * builds.
 */
package com.drateren.newmtrader.module.contractdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drateren.newmtrader.module.contractdetail.view.FixHorizontalScrollSwipeToRefresh
import com.drateren.newmtrader.module.contractdetail.viewholder.KLineChartViewHolder

/**
 * As with the time chart, the K line holder gets the refresh view to coordinate horizontal
 * scrolling with pull to refresh.
 */
internal class KLineChartViewHolderFactory(private val refresh: FixHorizontalScrollSwipeToRefresh) : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder {
        return KLineChartViewHolder(
            it,
            refresh
        )
    }
}
