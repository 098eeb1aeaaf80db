/*
 * Looks up the page's views in the inflated root and stores them on the proxy, then hands the root
 * to the proxy for its setup.
 */
package com.dalverix.android.me.mvvm.viewmodel

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.base.IBindView
import com.dalverix.android.me.R

/**
 * 我的页面
 */
class PersonalListBindView(private val proxyView: PersonalListProxyView) :
    IBindView {

    /**
     * The lookups must run before the proxy's setup, because initView dereferences these fields
     * with !! and would throw if they were still null.
     */
    override fun ensureUI(root: View) {
        bindView(root)
        initGroupViews(root)

    }

    private fun initGroupViews(root: View) {
        proxyView.initView(root)
    }

    /**
     * findViewById returns null for an id missing from root, and the proxy's later !! accesses
     * would then fail.
     */
    private fun bindView(root: View) {
        proxyView.ivSet = root.findViewById(R.id.fragment_personal_list_iv_set)
        proxyView.ivVoice = root.findViewById(R.id.fragment_personal_list_iv_voice)
        proxyView.ivDarkly = root.findViewById(R.id.fragment_personal_list_iv_darkly)
        proxyView.ivNewsCount = root.findViewById(R.id.fragment_personal_list_iv_news_count)
        proxyView.ivNews = root.findViewById(R.id.fragment_personal_list_iv_news)
        proxyView.recyclerView = root.findViewById(R.id.fragment_personal_list_recycle)
    }

}
