/*
 * Keeps a set of horizontally scrolling rows aligned. Every view passed to setTouch shares one
 * listener. When any of them scrolls, its x is stored in scrollX and every registered view is
 * moved to it. A vertical scroll of the RecyclerView reapplies scrollX to all registered views, so
 * rows scrolled into view line up.
 */
package com.drateren.newmtrader.module.accounttab.helper

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.businessmodel.db.TradeListSetBean
import com.dalverix.android.common.view.ListenedHorizontalScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drateren.beans.AccountResponseInfo

class TwoDirectionScrollHelper(
    val context: Context, val rvView: RecyclerView,
    var horizontalScrollView: ListenedHorizontalScrollView,
    val refreshLayout: SmartRefreshLayout
) {
    var holderFragmentType = 0
    var oldIndex = 0
    /**
     * The last horizontal offset reported by any registered view.
     */
    private var scrollX = 0
    /**
     * Grows by one with each setTouch call and is never cleared, so registering the same view
     * twice lists it twice.
     */
    private var osvList: MutableList<ListenedHorizontalScrollView> = ArrayList()

    init {
        rvView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                for (view in osvList) {
                    // Vertical position is forced to 0 here, while the listener below keeps the
                    // source view's scrollY.
                    view.scrollTo(scrollX, 0)
                }
            }
        })
    }

    private val listener: ListenedHorizontalScrollView.OnScrollListener = object :
        ListenedHorizontalScrollView.OnScrollListener {
        override fun onScrollChanged(
            mScrollView: ListenedHorizontalScrollView,
            x: Int,
            y: Int,
            oldX: Int,
            oldY: Int
        ) {
            scrollX = x
            for (view in osvList) {
                // The source view is included and is moved to its own position.
                view.scrollTo(x, mScrollView.scrollY)
            }
        }

        override fun onBottomArrived() {
        }

        override fun onScrollStateChanged(
            mScrollView: ListenedHorizontalScrollView,
            scrollState: Int
        ) {
        }
    }


    fun setInitSear() {
        // Only resets the stored offset; views move on the next RecyclerView scroll.
        scrollX = 0
    }

    fun generateWholeList(
        tradeListSetBeanList: MutableList<TradeListSetBean>,
        accountResponseInfoList: List<AccountResponseInfo>?
    ) {
        (tradeListSetBeanList.indices).forEach { i ->
            var item1 = tradeListSetBeanList[i]
        }
    }

    //给滑动视图添加滑动监听器,多了获取到其他滑动视图对象的代码
    fun setTouch(scrollView: ListenedHorizontalScrollView) {
        scrollView.setOnScrollListener(listener)
        osvList.add(scrollView)
        // Returning false leaves the touch unconsumed, so the scroll view still handles dragging
        // itself.
        scrollView.setOnTouchListener { v, event -> false }

    }

    fun adjustWidthOfCells() {

    }

}
