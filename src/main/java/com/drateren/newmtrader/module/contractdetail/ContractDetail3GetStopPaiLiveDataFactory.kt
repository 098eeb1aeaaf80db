/*
 * Supplies the holder of the GetStopPaiModel request; its DataState values mark loading, success
 * or error, and its pullToRefresh flag tells observers whether a pull started the load.
 */
package com.drateren.newmtrader.module.contractdetail

import com.dalverix.android.common.businessmodel.beans.GetStopPaiModel
import com.drateren.livedata.DataState
import com.drateren.livedata.WithPullRefreshStateLiveData

/**
 * Each call builds a new WithPullRefreshStateLiveData for this result; callers that need shared
 * state must keep the single instance.
 */
internal object ContractDetail3GetStopPaiLiveDataFactory : () -> WithPullRefreshStateLiveData<DataState<GetStopPaiModel>> {
    override fun invoke(): WithPullRefreshStateLiveData<DataState<GetStopPaiModel>> {
        return WithPullRefreshStateLiveData()
    }
}
