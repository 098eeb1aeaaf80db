/*
 * Holds a user's commodity group record with its sort order and timestamps.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean

data class GroupCommodityBean(
    val createTime: String,
    val groupCommodities: String,
    val groupId: Int,
    val groupName: String,
    val sort: Int,
    val updateTime: String,
    val userId: Int
)
