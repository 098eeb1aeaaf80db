/*
 * Item type of the getStopPai response inside BaseBean2, with four nullable string fields.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class GetStopPaiModel(
    var enabled : String?,
    var exchangeNo : String?,
    var regDate : String?,
    var stockNo : String?
) : IKeepProguard
