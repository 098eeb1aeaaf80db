/*
 * Holds a lambda that creates a new pull-refresh-aware LiveData wrapping a DataState of
 * AccountChiCangModel.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import com.dalverix.android.common.businessmodel.beans.AccountChiCangModel
import com.drateren.livedata.DataState
import com.drateren.livedata.WithPullRefreshStateLiveData

private val GuadanVariableLiveDataFactory = { WithPullRefreshStateLiveData<DataState<AccountChiCangModel>>() }
