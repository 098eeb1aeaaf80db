package com.dalverix.android.common.view.ktimesview.manager.bean

/**
 * Des MA EMA指标bean类
 */
data class IndexManagerBeanMaAndEma(
    var ischeck: Boolean = false,
    var num: Int,
)
