/*
 * Describes a recommended commodity; the isCheck field is transient, so serializers that honour
 * that skip it, and it defaults to true.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean

data class RecommendBean(
    val commodityName: String,
    val commodityNo: String,
    val createTime: String,
    val exchangeNo: String,
    val updateTime: String,
    val commodityPicture: String,
    val commodityType: String,
    @Transient
    var isCheck: Boolean = true
)
