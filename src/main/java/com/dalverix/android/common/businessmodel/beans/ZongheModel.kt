package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

/**
 * Description: 账户综合类
 */
data class ZongheModel(
    var id: Int?
) : IKeepProguard
