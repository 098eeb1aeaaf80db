/*
 * Connects a tab service layout to its proxy. ensureUI looks up each child view by id and stores
 * it in a field of TabServiceProxyview, then lets the proxy initialize itself from the root view.
 */
package com.dalverix.android.service.mvvm.viewmodel

import android.view.View
import com.dalverix.android.common.base.IBindView
import com.dalverix.android.service.R

class TabServiceBindview(private val proxyview: TabServiceProxyview) : IBindView {

    override fun ensureUI(view: View) {
        // The fields are filled first so that initView, called next, can use the bound views.
        bindView(view)
        initGroupView(view)
    }

    private fun bindView(bindSource: View) {
        val viewTarget = proxyview
        // Every lookup searches below bindSource, so it must be the inflated tab service layout
        // that holds these ids.
        viewTarget.gridLayout = bindSource.findViewById(R.id.tab_service_fragment_grid)
        viewTarget.tabLayout = bindSource.findViewById(R.id.tab_service_fragment_tl_view)
        viewTarget.viewPager = bindSource.findViewById(R.id.tab_service_fragment_vp_view)
        viewTarget.refreshLayout = bindSource.findViewById(R.id.tab_service_fragment_refresh)
        viewTarget.bannerRoom = bindSource.findViewById(R.id.tab_service_fragment_banner_room)
        viewTarget.defaultPlaceholder = bindSource.findViewById(R.id.tab_service_fragment_placeholder)
        viewTarget.bannerView = bindSource.findViewById(R.id.tab_service_fragment_banner)
        viewTarget.ivVoice = bindSource.findViewById(R.id.tab_service_fragment_iv_voice)
        viewTarget.ivSearch = bindSource.findViewById(R.id.tab_service_fragment_iv_search)
        viewTarget.ivNews = bindSource.findViewById(R.id.tab_service_fragment_iv_news)
        viewTarget.newCounts = bindSource.findViewById(R.id.tab_service_fragment_iv_news_count)
    }

    /**
     * This only delegates; the proxy's initView decides how the bound views are set up.
     */
    private fun initGroupView(view: View) {
        val viewGroupTarget = proxyview
        viewGroupTarget.initView(view)
    }

}
