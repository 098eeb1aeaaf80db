/*
 * Single nullable id field; implements the IKeepProguard marker interface here.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class CompanyIntroduceModel(var id : Int?): IKeepProguard
