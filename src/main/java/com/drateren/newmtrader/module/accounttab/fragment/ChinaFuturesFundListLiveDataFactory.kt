/*
 * Holds a lambda that builds a new, empty MutableLiveData for lists of China futures fund entries.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.lifecycle.MutableLiveData
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo

private val ChinaFuturesFundListLiveDataFactory = { MutableLiveData<List<CfFundsResponceInfo.RequestDataBean>>() }
