/*
 * Pairs a heading BourseBean with the BourseBean entries listed under it.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean

import com.dalverix.android.common.businessmodel.db.BourseBean

data class GetBourseDataBean(
    val title: BourseBean,
    val list: List<BourseBean>
)
