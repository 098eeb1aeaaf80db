/*
 * Data class whose only state is a mutable, nullable id.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class AccountMoneyDetailModel(var id : Int?): IKeepProguard
