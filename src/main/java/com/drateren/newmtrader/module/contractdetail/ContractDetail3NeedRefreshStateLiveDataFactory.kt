/*
 * Supplies the refresh request holder; the quote page posts true to it from its pull-to-refresh
 * listener.
 */
package com.drateren.newmtrader.module.contractdetail

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new empty holder; the refresh flag is unset, not false, until posted.
 */
internal object ContractDetail3NeedRefreshStateLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
