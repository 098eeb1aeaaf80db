/*
 * Data class carrying only a nullable, mutable id, marked IKeepProguard.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class AccountChiCangModel(var id : Int?): IKeepProguard
