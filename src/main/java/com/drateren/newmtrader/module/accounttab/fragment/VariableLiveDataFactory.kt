/*
 * Supplies a new, empty WithPullRefreshStateLiveData of DataState<AccountChiCangModel> on every
 * invoke, so each caller gets its own instance.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import com.dalverix.android.common.businessmodel.beans.AccountChiCangModel
import com.drateren.livedata.DataState
import com.drateren.livedata.WithPullRefreshStateLiveData

object VariableLiveDataFactory : () -> WithPullRefreshStateLiveData<DataState<AccountChiCangModel>> {
    override fun invoke(): WithPullRefreshStateLiveData<DataState<AccountChiCangModel>> {
        return WithPullRefreshStateLiveData<DataState<AccountChiCangModel>>()
    }
}
