/*
 * Holds a lambda that returns a fresh, empty MutableLiveData for a list of unified hold responses.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.lifecycle.MutableLiveData
import com.drateren.beans.UnifiedResponseInfoHold

private val UnifiedHoldListLiveDataFactory = { MutableLiveData<List<UnifiedResponseInfoHold>>() }
