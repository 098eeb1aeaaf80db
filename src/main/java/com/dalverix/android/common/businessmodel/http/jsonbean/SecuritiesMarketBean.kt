package com.dalverix.android.common.businessmodel.http.jsonbean

/**
 * Only canFinanceNum and financeRate are nullable, so every other field must be present when this
 * bean is built.
 */
data class SecuritiesMarketBean(
    val commodityName: String,//商品名称
    val commodityNo: String,//商品代码
    val currentPrice: Double,//现价
    val exchangeNo: String,//交易所代码
    val filledNum: Int,
    val holdNum: Int,
    val marketValue: Double,//市值
    val pendingPercent: Double,//委比
    val sharePercent: Double,//占比
    val turnoverPercent: Double,//换手率
    val upDown: Double,//涨跌
    val upDownRate: Double,//涨跌幅
    val canFinanceNum: Double?,//可融金额
    val financeRate: Double?,//融资利率
    val volumeRate: Double,//量比
)
