/*
 * Adds paging to a RecyclerView: the scroll listener registered in init calls onAskMoreListener
 * when scrolling stops with the last item visible, and setData merges each received page into the
 * adapter's list, keeping a footer item last. isLoading links these paths, set when a page is
 * asked for and cleared when a page arrives or getLoadMoreDataError runs. mFooterState decides
 * what bindView puts in the footer row, and changeState redraws it. pullRefreshSuccess and
 * ignoreWhenGetData let one setData call be skipped when a refresh lands while a page is pending.
 */
package com.drateren.recyclerview

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.Callable

class RecyclerViewLoadMoreHelper(
    var iLastPage: ILastPage?,
    var adapter: SimpleRecyclerViewAdapterHelper.SimpleAdapter?,
    var recyclerView: RecyclerView?,
    var onAskMoreListener: Callable<*>?
) {
    /**
     * The scroll and layout ask paths check this so they do not ask again while a page is pending;
     * a refresh does not reset it.
     */
    private var isLoading = false
    /**
     * True only when a refresh appended footerTypeObject, so later pages take the last item off,
     * add the new items and put it back.
     */
    private var mInsertedFooterData = false
    /**
     * When true, changeState calls refreshFooterCallable instead of notifyDataSetChanged.
     */
    var mDiffUtilNotifyMode = false
    var refreshFooterCallable: Callable<*>? = null


    /**
     * Holds one of the companion codes; starts as LOADING_MORE (1) and is read only by bindView.
     */
    private var mFooterState = 1

    /**
     * 加载完成，没有更多数据时的footer显示文字
     */
    var mNoDataText = "没有更多数据"

    /**
     * When true, set by pullRefreshSuccess, the next setData call leaves the list untouched and
     * resets this to false.
     */
    private var ignoreWhenGetData: Boolean? = null


    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Stays 0 if the layout manager is not a LinearLayoutManager.
            private var lastVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (iLastPage != null && iLastPage!!.isLastPage()) {
                    return
                }
                // Example: with 20 items, the last visible position must be 19 when scrolling goes
                // idle; isLoading is set true even if it already was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null && lastVisibleItem + 1 == adapter!!.itemCount) {
                    if (!isLoading) {
                        onAskMoreListener?.call()
                    }
                    isLoading = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                }
            }
        }

    /**
     * Only the retry state adds a click listener, which moves the footer to LOADING_MORE before
     * asking again; exceptions it throws are printed, not rethrown.
     */
    fun bindView(info: TextView, progressBar: ProgressBar) {
        when (mFooterState) {
            STATE_RETRY -> {
                progressBar.visibility = View.GONE
                info.text = "点击加载更多"
                info.setOnClickListener {
                    onAskMoreListener?.let {
                        try {
                            changeState(LOADING_MORE)
                            onAskMoreListener?.call()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            LOADING_MORE -> {
                progressBar.visibility = View.VISIBLE
                info.text = "正在加载..."
            }
            NO_MORE -> {
                progressBar.visibility = View.GONE
                info.text = mNoDataText
            }
        }
    }

    private fun changeState(state: Int) {
        mFooterState = state
        if (mDiffUtilNotifyMode) {
            refreshFooterCallable?.call()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Callers pass the adapter's own list; a refresh replaces its contents, any other call appends
     * a page, and the adapter is not notified here.
     */
    fun setData(
        dataList: MutableList<Any>,
        receivedItemTypeList: List<Any>,
        footerTypeObject: Any,
        pullToRefresh: Boolean
    ) {
        // 下拉刷新和加载更多一次只能进行一个
        if (ignoreWhenGetData == true) {
            ignoreWhenGetData = false
            return
        }
        if (pullToRefresh) {
            dataList.clear()
            mInsertedFooterData = false
            dataList.addAll(receivedItemTypeList)
            // A batch that fits on one screen gets no footer row.
            if (iLastPage != null && iLastPage!!.isItemMoreThanOneScreen(receivedItemTypeList)) {
                dataList.add(footerTypeObject)
                mInsertedFooterData = true
            }
            recyclerView?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on its first call, so only the first layout after this refresh is
                    // checked.
                    view.removeOnLayoutChangeListener(this)
                    if (iLastPage != null && iLastPage!!.isLastPage()) {
                        return
                    }
                    val layoutManager = recyclerView?.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val findLastVisibleItemPosition =
                            layoutManager.findLastVisibleItemPosition()
                        // When the final row is already visible after a refresh that is not the
                        // last page, one more page is asked for.
                        if (findLastVisibleItemPosition + 1 == layoutManager.itemCount && !isLoading) {
                            isLoading = true
                            onAskMoreListener?.call()
                        }
                    }
                }
            })
        } else {
            // Read before the list changes; decides whether the footer ends as NO_MORE or
            // LOADING_MORE.
            val isLastPage = iLastPage?.isLastPage() ?: false
            val tail =
                if (mInsertedFooterData && dataList.size > 0) dataList.removeAt(dataList.size - 1) else null
            dataList.addAll(receivedItemTypeList)
            tail?.let {
                dataList.add(tail)
            }
            // Set directly, not through changeState, so the footer redraws only when the adapter
            // is next notified.
            mFooterState = if (isLastPage) NO_MORE else LOADING_MORE
            isLoading = false
        }
    }

    /**
     * Only disables; passing true does not add the listener back, as it is registered once in
     * init.
     */
    fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        if (!loadMoreEnabled) {
            recyclerView?.removeOnScrollListener(scrollListener)
        }
    }

    /**
     * Supplies what the helper cannot work out itself: whether the last page has been reached, and
     * whether a refreshed batch fills more than one screen.
     */
    interface ILastPage {
        fun isLastPage(): Boolean

        fun isItemMoreThanOneScreen(receivedItemTypeList: List<Any>): Boolean
    }

    /**
     * 获取下一页数据错误，可以显示footerView
     */
    @Throws(Exception::class)
    fun getLoadMoreDataError() {
        // Clears both flags so a later scroll to the end can ask again and the next setData is not
        // skipped, then shows the retry footer.
        isLoading = false
        ignoreWhenGetData = false
        changeState(STATE_RETRY)
    }

    /**
     * Has an effect only while a page is pending; isLoading itself stays set.
     */
    fun pullRefreshSuccess() {
        if (isLoading) {
            ignoreWhenGetData = true
        }
    }

    companion object {
        const val STATE_RETRY = 3
        const val LOADING_MORE = 1
        const val NO_MORE = 2
    }


    init {
        // Removing first keeps this listener from being registered twice on the same RecyclerView.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
    }
}
