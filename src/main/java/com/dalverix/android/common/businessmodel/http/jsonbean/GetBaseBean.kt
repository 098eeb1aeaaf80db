/*
 * Wraps a success flag and a list of exchange data blocks.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean

data class GetBaseBean(
    val data: List<GetBourseDataBean>,
    val result: Boolean
)
