/*
 * Styles one tab title of a pager indicator as it becomes selected or deselected. Each of those
 * callbacks replaces the title's layout params with match-parent params and new margins, then sets
 * a text color and a background drawable. A selected tab gets white text and the select
 * background; a deselected tab gets a theme color and the unselect background. The swipe
 * transition callbacks do nothing, so the style switches at once instead of blending.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anwen.android.widget.magicindicator.buildins.UIUtil
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.drateren.newmtrader.R
import com.drateren.newmtrader.customview.ScaleTransitionPagerTitleView2

class TabTitleChangeListener(
    private val context: Context,
    private val titleView: ScaleTransitionPagerTitleView2
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    /**
     * New params are built on every call rather than edited in place, so no margin from the
     * previous state carries over.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Selected margins are 15dp on the left and 5dp on the right, converted to pixels for this
        // context.
        params.setMargins(UIUtil.dip2px(context, 15.0), 0, UIUtil.dip2px(context, 5.0), 0)
        titleView.layoutParams = params
        titleView.setTextColor(context.resources.getColor(R.color.white))
        titleView.setBackgroundResource(R.drawable.bg_account_tab_select)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The deselected margins mirror the selected ones, 5dp left and 15dp right, so the side
        // gaps swap whenever a tab toggles.
        params.setMargins(UIUtil.dip2px(context, 5.0), 0, UIUtil.dip2px(context, 15.0), 0)
        titleView.layoutParams = params
        titleView.setTextColor(context.resources.getColor(R.color.color_333333_CFCFCF))
        titleView.setBackgroundResource(R.drawable.bg_account_tab_unselect)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // No implementation needed for onLeave
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // No implementation needed for onEnter
    }
}
