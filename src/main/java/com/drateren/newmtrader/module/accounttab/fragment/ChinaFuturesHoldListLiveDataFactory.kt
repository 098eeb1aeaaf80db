/*
 * Holds a lambda that creates a new, empty MutableLiveData for lists of China futures hold
 * entries.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.lifecycle.MutableLiveData
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo

private val ChinaFuturesHoldListLiveDataFactory = { MutableLiveData<List<CfHoldResponceInfo.RequestDataBean>>() }
