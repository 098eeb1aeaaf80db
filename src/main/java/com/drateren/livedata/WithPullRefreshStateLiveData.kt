/*
 * Extends MutableLiveData with a flag that callers set and read alongside each value.
 */
package com.drateren.livedata

import androidx.lifecycle.MutableLiveData

class WithPullRefreshStateLiveData<T> : MutableLiveData<T>() {
    var pullToRefresh: Boolean = false   //是否是下拉刷新导致的
}
