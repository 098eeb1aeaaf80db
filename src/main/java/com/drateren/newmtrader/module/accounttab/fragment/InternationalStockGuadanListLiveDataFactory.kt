/*
 * Holds a lambda that returns a fresh, empty MutableLiveData for a list of order responses.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.lifecycle.MutableLiveData
import com.drateren.beans.OrderResponseInfo

private val InternationalStockGuadanListLiveDataFactory = { MutableLiveData<List<OrderResponseInfo>>() }
