/*
 * Supplies the holder of the shown contract's ContractInfo; the quote page observes it and
 * rebuilds its header and rows on each post.
 */
package com.drateren.newmtrader.module.contractdetail

import androidx.lifecycle.MutableLiveData
import com.dalverix.android.common.businessmodel.beans.ContractInfo

/**
 * Each call returns a new empty MutableLiveData; nothing is emitted until the contract info is
 * set.
 */
internal object ContractDetail3ContractInfoLiveDataFactory : () -> MutableLiveData<ContractInfo> {
    override fun invoke(): MutableLiveData<ContractInfo> {
        return MutableLiveData()
    }
}
