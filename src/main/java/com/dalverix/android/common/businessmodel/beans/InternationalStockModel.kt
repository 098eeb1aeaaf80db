/*
 * Data class with one nullable integer id field, implementing IKeepProguard.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class InternationalStockModel(var id: Int?) : IKeepProguard
