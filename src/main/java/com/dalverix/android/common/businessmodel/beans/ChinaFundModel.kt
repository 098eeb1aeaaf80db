/*
 * Data class with a single var id that may be null.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class ChinaFundModel(var id : Int?): IKeepProguard
