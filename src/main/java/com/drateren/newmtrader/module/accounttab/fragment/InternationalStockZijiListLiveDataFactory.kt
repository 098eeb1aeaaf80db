/*
 * Holds a lambda that returns a fresh, empty MutableLiveData for a list of account responses.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.lifecycle.MutableLiveData
import com.drateren.beans.AccountResponseInfo

private val InternationalStockZijiListLiveDataFactory = { MutableLiveData<List<AccountResponseInfo>>() }
