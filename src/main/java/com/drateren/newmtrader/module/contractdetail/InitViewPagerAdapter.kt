/*
 * Feeds the detail activity's ViewPager2 with its pages, asking the activity both for each
 * fragment by position and for the page count.
 */
package com.drateren.newmtrader.module.contractdetail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalverix.android.common.base.AccessConfig

/**
 * The pager adapter of ContractDetail3Activity's pages. Pages are built by the activity's
 * provideFragment, so page order and count must match what provideFragment handles.
 */
class InitViewPagerAdapter(private val activity: ContractDetail3Activity) : FragmentStateAdapter(activity) {
    /**
     * FragmentStateAdapter calls this for positions 0 until getItemCount, so provideFragment must
     * handle every one of them.
     */
    override fun createFragment(position: Int): Fragment {
        return activity.provideFragment(position)
    }

    /**
     * With securitiesLoan on, the count follows activity.lastTabCount; otherwise it is fixed at 3
     * pages.
     */
    override fun getItemCount() = if (AccessConfig.securitiesLoan) activity.lastTabCount else 3
}
