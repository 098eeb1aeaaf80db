/*
 * Holds one exchange entry together with its ordering, sequence and count values.
 */
package com.dalverix.android.common.businessmodel.http.entity

data class SecuritiesMarketEntity(
    var exchangeNo: String,
    var orderBy: Int,
    var seq: Int,
    var num: Int
)
