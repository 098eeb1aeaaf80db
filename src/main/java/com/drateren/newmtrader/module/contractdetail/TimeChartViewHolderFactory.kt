/*
 * Builds TimeChartViewHolder instances for a list adapter from an inflated item view. Every holder
 * gets the same refresh view that was given to the factory, and as a (View) -> ViewHolder function
 * the factory can be passed directly as a holder creator.
 */
package com.drateren.newmtrader.module.contractdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drateren.newmtrader.module.contractdetail.view.FixHorizontalScrollSwipeToRefresh
import com.drateren.newmtrader.module.contractdetail.viewholder.TimeChartViewHolder

/**
 * Holders get the refresh view so the chart can coordinate horizontal scrolling with pull to
 * refresh.
 */
internal class TimeChartViewHolderFactory(private val refresh: FixHorizontalScrollSwipeToRefresh) : (View) -> RecyclerView.ViewHolder {
    override fun invoke(it: View): RecyclerView.ViewHolder {
        return TimeChartViewHolder(
            it,
            refresh
        )
    }
}
