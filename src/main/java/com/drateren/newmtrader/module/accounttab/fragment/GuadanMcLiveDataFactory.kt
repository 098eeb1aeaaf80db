/*
 * Holds a lambda that returns a fresh, empty MutableLiveData carrying one MarketInfo.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.lifecycle.MutableLiveData
import com.drateren.beans.MarketInfo

private val GuadanMcLiveDataFactory = { MutableLiveData<MarketInfo>() }
