package com.dalverix.android.common.businessmodel.beans

import com.drateren.beans.IKeepProguard

/**
 * 保证金中心
 * */
data class MarginCenter2Model(var id: Int?) : IKeepProguard
