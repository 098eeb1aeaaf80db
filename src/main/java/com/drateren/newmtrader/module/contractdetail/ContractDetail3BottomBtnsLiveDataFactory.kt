/*
 * Supplies the holder of the bottom button index, which the quote page posts as 0 to 3.
 */
package com.drateren.newmtrader.module.contractdetail

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new MutableLiveData with no initial value, so observers get nothing until a
 * value is set.
 */
internal object ContractDetail3BottomBtnsLiveDataFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
