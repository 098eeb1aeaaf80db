/*
 * Holds a single nullable id field, and implements IKeepProguard.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class AccountGuaDanModel(var id : Int?): IKeepProguard
