package com.dalverix.android.common.view.ktimesview.manager.bean

/**
 * Des 指标bean类
 */
data class IndexManagerBean(
    var currentLine: Boolean = false,
    var positionCostLine: Boolean = true,
    var map: Int = 0,
    var map1: Int = 0,
    var map2: Int = 1,
)
