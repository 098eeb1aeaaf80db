/*
 * Turns the time cycle popup's two callbacks into changes on the given fragment. Picking a cycle
 * tells the activity view model that the time or K-line chart must reload, then updates the bottom
 * time text. Toggling deal details stores the choice in Global and asks the fragment's list helper
 * for a partial refresh.
 */
package com.drateren.newmtrader.module.contractdetail

import android.os.Bundle
import com.dalverix.android.common.base.Global
import com.drateren.newmtrader.customview.TimeCyclePopupWindow
import com.drateren.newmtrader.module.contractdetail.viewholder.TimeChartViewHolder

/**
 * Handles picks from the time cycle popup for the fragment's chart.
 */
class MarketQuotationsTimeCycleListener(private val fragment: MarketQuotationsFragment) : TimeCyclePopupWindow.OnSelectOneListener {
    override fun onSelectOne() {
        // postValue is used so the refresh request can be made off the main thread; observers see
        // it on the next main loop pass.
        fragment.activityViewModel.timeOrKlineNeedRefreshLiveData.postValue(true)
        fragment.setBottomTimeText()
    }

    override fun onJiaoyiMingxiChecked(checked: Boolean) {
        val typeObject = TimeChartViewHolder.TypeObject()
        val bundle = Bundle()
        // The flag in the bundle marks a partial refresh of only the deal details toggle, not a
        // full rebind.
        bundle.putBoolean("key_item_time_jiaoyimingxi_check_change", true)
        // The global flag is set before the refresh so the rebound item reads the new value.
        Global.gShowDealDetails = checked
        // The safe call skips the refresh when the fragment's helper is null, but the global flag
        // above has already changed, so the next full bind still shows the new choice.
        fragment.mSimpleRecyclerViewAdapterHelper?.partialRefresh(bundle, typeObject)
    }
}
