/*
 * Supplies the stream that carries market quotation load states together with pull-to-refresh
 * state, as a function object that can be passed wherever a creator of that type is expected.
 */
package com.drateren.newmtrader.module.contractdetail

import com.dalverix.android.common.businessmodel.beans.MarketQuotationsModel
import com.drateren.livedata.DataState
import com.drateren.livedata.WithPullRefreshStateLiveData

/**
 * Each call builds a new WithPullRefreshStateLiveData; holders must keep one instance so observers
 * see the same stream.
 */
internal object MarketQuotationsLiveDataFactory : () -> WithPullRefreshStateLiveData<DataState<MarketQuotationsModel>> {
    override fun invoke(): WithPullRefreshStateLiveData<DataState<MarketQuotationsModel>> {
        return WithPullRefreshStateLiveData()
    }
}
