/*
 * Holds a lambda that returns a fresh, empty MutableLiveData for a list of order statuses.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.lifecycle.MutableLiveData
import com.drateren.beans.OrderStatusInfo

private val InternationalFuturesHoldListLiveDataFactory = { MutableLiveData<List<OrderStatusInfo>>() }
