/*
 * Supplies the holder of the ContractDetail3Model load; observers read its DataState to tell
 * loading from success or error, and its pullToRefresh flag to know whether a pull started it.
 */
package com.drateren.newmtrader.module.contractdetail

import com.dalverix.android.common.businessmodel.beans.ContractDetail3Model
import com.drateren.livedata.DataState
import com.drateren.livedata.WithPullRefreshStateLiveData

/**
 * Each call builds a new WithPullRefreshStateLiveData; holders that share state must keep one
 * instance rather than calling this again.
 */
internal object ContractDetail3LiveDataFactory : () -> WithPullRefreshStateLiveData<DataState<ContractDetail3Model>> {
    override fun invoke(): WithPullRefreshStateLiveData<DataState<ContractDetail3Model>> {
        return WithPullRefreshStateLiveData()
    }
}
