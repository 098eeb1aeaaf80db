/*
 * Supplies the holder of the shown contract's quote; the quote page compares each posted value
 * with the last one to decide whether the quote changed.
 */
package com.drateren.newmtrader.module.contractdetail

import androidx.lifecycle.MutableLiveData
import com.dalverix.android.common.businessmodel.beans.MarketContract

/**
 * Each call returns a new empty MutableLiveData for the market contract; it stays unset until a
 * value is posted.
 */
internal object ContractDetail3McLiveDataFactory : () -> MutableLiveData<MarketContract> {
    override fun invoke(): MutableLiveData<MarketContract> {
        return MutableLiveData()
    }
}
