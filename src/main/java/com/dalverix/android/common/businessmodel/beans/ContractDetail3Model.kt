/*
 * Response type of RxJavaHttpApi.contractDetail3, holding just a nullable id.
 */
package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

data class ContractDetail3Model(var id : Int?): IKeepProguard
