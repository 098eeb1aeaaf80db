/*
 * Carries one nullable Int id; equality and copy come from data class.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class AccountTabModel(var id : Int?): IKeepProguard
