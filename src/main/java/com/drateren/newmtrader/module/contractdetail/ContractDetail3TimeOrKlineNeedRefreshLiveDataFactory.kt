/*
 * Supplies the chart refresh holder; the quote page reloads the time chart on true and the K line
 * on false.
 */
package com.drateren.newmtrader.module.contractdetail

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new empty holder; the flag stays unset until a refresh is requested.
 */
internal object ContractDetail3TimeOrKlineNeedRefreshLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
