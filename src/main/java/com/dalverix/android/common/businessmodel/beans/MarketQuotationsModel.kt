package com.dalverix.android.common.businessmodel.beans

import android.os.Parcelable
import com.drateren.beans.IKeepProguard
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketQuotationsModel(
    var appointThan: String?,
    // 全面摊薄EPS
    var dilutedEarningPerShare: String?,
    // 摊薄每股收益(扣非)TTM
    var dilutedEarningPerShare2: String?,
    // 股息LFY
    var dividendLFY: String?,
    // 股息率LFY
    var dividendRateLFY: String?,
    // 股息率TTM
    var dividendRateTTM: String?,
    // 股息TTM
    var dividendTTM: String?,
    // A股总股本
    var issuedCapitalStock: String?,
    // H股股本
    var issuedCapitalStockH: String?,
    // 市净率 PB
    var pb: String?,
    // 市盈率 PE
    var peRatio: String?,
    // PETTM
    var peTTM: String?,
    // 量比
    var quantityRelativeRatio: String?,
    // 换手
    var turnoverRate: String?,
    // 每股净资产
    var netAssetValuePerShare: String?,
    // 52周高
    var weekHigh: String?,
    // 52周低
    var weekLow: String?
) : IKeepProguard, Parcelable
