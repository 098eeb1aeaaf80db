/*
 * Binds one list item that shows an intraday time chart next to a sliding panel of trade-by-trade
 * rows for a single contract. The constructor wires a TimesViewUtils2 to the chart and builds a
 * TransactionDetailAdapter2 over a list this holder owns. initViewHolder reads a TypeObject plus
 * Bundle payloads to pick the landscape or portrait layout, to redraw the chart when the contract
 * or a refresh flag changes, and to show or hide the rows by permission and by the global show
 * flag. updateTransaction feeds market pushes into that list, and the companion's
 * sendTransactDetail subscribes the global minute feeds. Much shared state lives in Global: the
 * contract list and index, the show-details flag and the transaction list.
 */
package com.drateren.newmtrader.module.contractdetail.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.TransactionDetailAdapter2
import com.dalverix.android.common.business.klinetime.TimesViewUtils2
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory
import com.dalverix.android.common.socketserver.chart.future.interfuture.MarketMinute
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockMarketMinute
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DataCastUtil
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.LogUtils
import com.dalverix.android.common.utils.PermissionUtils
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.view.ktimesview.time.TimesView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drateren.beans.TransactionDetailInfo
import com.drateren.newmtrader.R
import com.drateren.newmtrader.module.contractdetail.view.ChengJiaoMingXiRecyclerView
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemEventInterface
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface

/**
 * Holder for the time-chart item; the refresh layout is passed only to the chart helper, which
 * receives it in init.
 */
class TimeChartViewHolder(itemView: View, refreshLayout: SmartRefreshLayout) :
    RecyclerView.ViewHolder(itemView),
    ItemViewHolderInterface {
    /**
     * Helper that drives the TimesView; it also keeps the contract currently drawn, which
     * initViewHolder compares against to decide whether to redraw.
     */
    private var time_viewUtils: TimesViewUtils2? = null

    /**
     * This list object is shared with the adapter, so rows must be changed in place and followed
     * by a notify call; replacing the reference would detach it from the adapter.
     */
    private var transactionDetailInfoList: MutableList<TransactionDetailInfo>? = null //成交明细集合
    private var transactionDetailAdapter2: TransactionDetailAdapter2? = null
    /**
     * First-bind flag: it forces the landscape right-hand panel to be filled once even when no
     * payload says the MarketContract changed.
     */
    private var mcInited = false
    /**
     * First-bind flag that forces one chart update even if the contract number already matches the
     * helper's.
     */
    private var contractInfoInited = false
    /**
     * Previous push used as a baseline; a row is added only when filledNum differs from this
     * snapshot.
     */
    private var lastMarketContract: MarketContract? = null

    /**
     * Setup order matters: the adapter is attached before any push can reach updateTransaction,
     * and itemView is cast to ViewGroup, which throws if the layout root is not a ViewGroup.
     */
    init {
        val rv_contract_detai = itemView.findViewById<ChengJiaoMingXiRecyclerView>(R.id.rv_contract_detai)
        val time_view = itemView.findViewById<TimesView>(R.id.time_view)
        ActivityUtils.setRecyclerViewVertical2(itemView.context, rv_contract_detai)
        transactionDetailInfoList = ArrayList()
        val adapter = TransactionDetailAdapter2(
            itemView.context,
            R.layout.item_transaction_detail3,
            transactionDetailInfoList
        )
        transactionDetailAdapter2 = adapter
        rv_contract_detai?.adapter = adapter
        val timesViewUtils = TimesViewUtils2(itemView.context, time_view, false)
        time_viewUtils = timesViewUtils
        timesViewUtils.setViewGroup(itemView as ViewGroup)
        time_viewUtils?.setRefreshLayout(refreshLayout)
    }

    /**
     * Item model for this holder; needRefreshTimeChart acts as a one-shot flag that initViewHolder
     * clears after reading it.
     */
    class TypeObject : Comparable<Any> {
        var horizontal: Boolean? = null
        var contractInfo: ContractInfo? = null //每秒数据
        var mc: MarketContract? = null
        var needRefreshTimeChart = false

        /**
         * Returns 0 only when all four fields match the other TypeObject; any other value or type
         * yields 1, so ordering is never expressed, only same or different.
         */
        override fun compareTo(other: Any): Int {
            if (other is TypeObject) {
                return if (other.needRefreshTimeChart == needRefreshTimeChart
                    && other.horizontal == horizontal
                    && other.mc == mc
                    && other.contractInfo == contractInfo
                ) 0 else 1
            }
            return 1
        }

        /**
         * Matches any TypeObject no matter what its fields hold; field-level comparison is left to
         * compareTo.
         */
        override fun equals(other: Any?): Boolean {
            return other is TypeObject
        }
    }

    /**
     * Binds the item: collect refresh signals, lay out for the orientation, redraw the chart if
     * needed, then apply permission and the global show flag to the rows.
     */
    override fun initViewHolder(
        typeObj: Any?,
        presenter: ItemEventInterface?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (typeObj !is TypeObject) return
        val typeObject: TypeObject = typeObj
        val contractInfo: ContractInfo? = typeObject.contractInfo
        val mc: MarketContract? = typeObject.mc
        val ll_flowing = itemView.findViewById<LinearLayout>(R.id.ll_flowing)
        val time_view = itemView.findViewById<TimesView>(R.id.time_view)
        val llTimeLineRight = itemView.findViewById<LinearLayout>(R.id.llTimeLineRight)
        val llTimeViewHolder = itemView.findViewById<LinearLayout>(R.id.llTimeViewHolder)

        val rv_contract_detai = itemView.findViewById<ChengJiaoMingXiRecyclerView>(R.id.rv_contract_detai)
        val ll_contract_detai_delay_tip = itemView.findViewById<LinearLayout>(R.id.ll_contract_detai_delay_tip)
        val tv_details = itemView.findViewById<TextView>(R.id.tv_details)
        val iv_landscape_time = itemView.findViewById<ImageView>(R.id.iv_landscape_time)

        // refresh ends true if the model's one-shot flag was set or any payload carries a contract
        // or time-chart change key.
        var refresh = false
        if (typeObject.needRefreshTimeChart) {
            refresh = true
            typeObject.needRefreshTimeChart = false
        }

        var mcChanged = false
        // Payloads are read as Bundles; non-Bundle entries become null and every check on them
        // fails. Once refresh is true it stays true for later payloads, so the log line repeats
        // for each one.
        for (p in payloads) {
            val bundle = if (p is Bundle) p else null
            if (bundle?.getBoolean("KEY_ITEM_CON_CHANGE") == true || bundle?.getBoolean(
                    KEY_ITEM_TIME_CHART_CHANGE
                ) == true
            ) {
                refresh = true
            }
            if (bundle?.getBoolean("KEY_ITEM_MC_CHANGE") == true) {
                mcChanged = true
            }
            if (refresh) {
                LogUtils.d(
                    "TimesView....initViewHolder...",
                    "conChanged:$refresh"
                )
            }

            // This payload replaces the rows with a fresh copy of Global.transactionList rather
            // than appending.
            if (bundle?.getBoolean(KEY_ITEM_TIME_JIAOYIMINGXI_CHANGE) == true) {
                updateDealDetail(rv_contract_detai)
            }
        }



        // Landscape: the item fills its parent, the rows panel is hidden and the right-hand panel
        // is shown and filled through KLineChartViewHolder.
        if (typeObject.horizontal == true) {
            time_view.setParent(true)
            ll_flowing.visibility = View.GONE
            llTimeLineRight.visibility = View.VISIBLE
            llTimeViewHolder.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            // The right panel is rebuilt only on the first landscape bind or when a payload flags
            // a MarketContract change; with a null mc it is cleared instead.
            if (mcChanged || !mcInited) {
                mcInited = true
                if (mc != null) {
                    KLineChartViewHolder.initForHorizontal(itemView, mc, contractInfo)
                } else {
                    KLineChartViewHolder.clearRightUI(itemView)
                }
            }
            // An upward fling in landscape steps to the next or previous contract in
            // Global.gContractInfoList, wrapping at both ends.
            time_view.setTimeKlineViewUpFlingListener({ isHorizontalUp, isLeft ->
                if (isHorizontalUp) {
                    val context = itemView.context
                    // Flings are ignored while any of these three global windows is flagged as
                    // showing, and when the list has one entry or none.
                    if (Global.isTradeCheckWindowShow
                        || Global.isRiskWindowShow
                        || Global.isOrderRiskWindowShow
                    ) {
                        return@setTimeKlineViewUpFlingListener
                    }
                    if (Global.gContractInfoList.size <= 1) return@setTimeKlineViewUpFlingListener
                    // Wrap example with 3 contracts: index 2 with isLeft moves to 0; index 0
                    // without isLeft moves to 2.
                    val inAnim: Animation = if (isLeft) {
                        //往上
                        if (Global.gContractInfoIndex == Global.gContractInfoList.size - 1) {
                            Global.gContractInfoIndex = 0
                        } else {
                            Global.gContractInfoIndex++
                        }
                        AnimationUtils.loadAnimation(context, R.anim.kline_bottom_in)
                    } else {
                        //往下
                        if (Global.gContractInfoIndex == 0) {
                            Global.gContractInfoIndex = Global.gContractInfoList.size - 1
                        } else {
                            Global.gContractInfoIndex--
                        }
                        AnimationUtils.loadAnimation(context, R.anim.kline_top_in)
                    }

                    // The index has already moved at this point; if the entry is null or lacks
                    // contract or exchange numbers the chart is left as it was.
                    val ci = Global.gContractInfoList[Global.gContractInfoIndex]
                    if (ci == null || CommonUtils.isEmpty(ci.contractNo) || CommonUtils.isEmpty(
                            ci.exchangeNo
                        )
                    ) {
                        return@setTimeKlineViewUpFlingListener
                    }
                    // The chart is switched before the animation starts, so the slide-in shows the
                    // new contract; the right panel is then cleared.
                    updateTimeView(ci)

                    inAnim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                    time_view.startAnimation(inAnim)

                    KLineChartViewHolder.clearRightUI(itemView)
                }
            })
        } else {
            // Portrait: the chart block is fixed at 360dp, the item wraps its content and the
            // fling listener is removed so landscape switching cannot fire.
            time_view.setParent(false)
            ll_flowing.visibility = View.VISIBLE
            llTimeLineRight.visibility = View.GONE
            llTimeViewHolder.layoutParams.height =
                DensityUtil.dp2px(itemView.context, 360f)

            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            time_view.setTimeKlineViewUpFlingListener(null)
        }


        //判断时间轴显示
        if (!TextUtils.equals(
                contractInfo?.contractNo,
                time_viewUtils?.getContractInfo()?.contractNo
            ) || refresh || !contractInfoInited
        ) {
            // Redraws when the contract number differs from the helper's, a refresh was signalled,
            // or this is the first bind.
            contractInfoInited = true
            updateTimeView(contractInfo)
        }


        // Without permission the rows and the details label are hidden and the tip is shown; both
        // branches do nothing if the rows view is missing.
        if (!PermissionUtils.havePermission(contractInfo)) {//要购买
            if (rv_contract_detai != null) {
                rv_contract_detai.visibility = View.GONE
                ll_contract_detai_delay_tip.visibility = View.VISIBLE
                tv_details.visibility = View.GONE
            }
        } else if (rv_contract_detai != null) {
            rv_contract_detai.visibility = View.VISIBLE
            ll_contract_detai_delay_tip.visibility = View.GONE
            tv_details.visibility = View.VISIBLE
        }


        // Both calls also write the flag back to Global and to shared preferences, so each bind
        // persists the current state again.
        if (Global.gShowDealDetails) {
            showDealDetails()
        } else {
            hideDealDetails()
        }

        // Clicks are forwarded to the presenter as event codes with an empty map; with no
        // presenter they do nothing.
        ll_contract_detai_delay_tip.setOnClickListener {
            if (presenter != null)
                presenter.dealItemEvent(8, LinkedHashMap<String, Any?>())
        }

        iv_landscape_time.setOnClickListener {
            if (presenter != null) {
                presenter.dealItemEvent(2, LinkedHashMap<String, Any?>())
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseListener() {
        super.onPauseListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResumeListener() {
        super.onResumeListener()
    }

    /**
     * Only teardown step here: hides the chart helper.
     */
    override fun onDestroyListener() {
        time_viewUtils?.hide()
    }

    /**
     * Points the helper at the contract and, when the matching feed (future or stock) is
     * connected, resets touch mode and marks the next load as first before showing.
     */
    private fun updateTimeView(contractInfo: ContractInfo?) {
        time_viewUtils?.let {
            it.setContractInfo(contractInfo)
            if (MarketUtils.isFuture(contractInfo) && ChartsDataFeedFactory.getInstances()
                    .isConnected
                || MarketUtils.isStock(contractInfo) && StockChartsDataFeedFactory.getInstances()
                    .isConnected
            ) {
                it.resetTimesViewTouchMode()
                it.setIsFirst(true)
                LogUtils.e(
                    "TimesView....updateTimeView...",
                    "setIsFirst:"
                )
            }
            it.show(false)
            LogUtils.e(
                "TimesView....updateTimeView...",
                "end:"
            )
        }
    }

    /**
     * Refills the rows from Global.transactionList and scrolls to the newest; an empty or null
     * global list leaves the rows empty.
     */
    private fun updateDealDetail(rv_contract_detai: ChengJiaoMingXiRecyclerView) {
        val list: MutableList<TransactionDetailInfo>? = Global.transactionList
        transactionDetailInfoList!!.clear()
        if (list != null && list.size > 0) {
            transactionDetailInfoList!!.addAll(list)
            rv_contract_detai.scrollToPosition(transactionDetailInfoList!!.size - 1) // 默认显示最后一条
        }
        transactionDetailAdapter2!!.notifyDataSetChanged()
    }

    /**
     * Entry point for market pushes: clears the rows without permission, ignores pushes whose code
     * is not the contract's main contract code, then appends a row on a change in filled count.
     */
    fun updateTransaction(contractInfo: ContractInfo?, mc: MarketContract?) {
        if (!PermissionUtils.havePermission(contractInfo)) {//要购买
            clearTransaction()
            return
        }

        if (mc == null) return
        if (MarketUtils.getMainContractCode(contractInfo) != mc.code) {
            return
        }


        // Locked on this holder so concurrent pushes read and replace lastMarketContract one at a
        // time.
        synchronized(this) {
            if (lastMarketContract != null) {
                // Example: last filledNum "100" and new "105" adds a row with the new push's
                // currNumber; an empty baseline or equal counts only updates the snapshot.
                if (!CommonUtils.isEmpty(lastMarketContract!!.filledNum)
                    && lastMarketContract!!.filledNum != mc.filledNum
                ) {
                    // For exchangeCode "KRX" a push with the same time as the baseline is dropped
                    // without a row and without updating the snapshot.
                    if (mc.exchangeCode == "KRX" && lastMarketContract!!.time == mc.time) {
                        return
                    }
                    val info = TransactionDetailInfo()
                    info.oldClose = mc.oldClose
                    // Price defaults to currPrice; for exchangeCode "NASD" a PriceType of "1" uses
                    // prePrice and "3" uses afterPrice.
                    var price: String? = mc.currPrice
                    if ("NASD" == mc.exchangeCode) {
                        if ("1" == mc.PriceType) { //盘前交易
                            price = mc.prePrice
                        } else if ("3" == mc.PriceType) { //收盘后交易
                            price = mc.afterPrice
                        }
                    }
                    info.price = price
                    info.tradeDate = mc.time
                    info.tradeVol = mc.currNumber
                    addTransaction(info)
                    lastMarketContract = mc
                } else {
                    lastMarketContract = mc
                }
            } else {
                lastMarketContract = mc
            }
        }
    }

    /**
     * Rows with a volume that converts to zero or less are dropped; a kept row is appended,
     * announced to the adapter, then the list is trimmed.
     */
    private fun addTransaction(info: TransactionDetailInfo?) {
        if (info == null) return
        if (DataCastUtil.stringToInt(info.tradeVol) <= 0) return
        if (transactionDetailInfoList == null) return
        transactionDetailInfoList!!.add(info)
        if (transactionDetailInfoList!!.size > 0) {
            transactionDetailAdapter2!!.notifyItemInserted(transactionDetailInfoList!!.size - 1)
            deleteTransaction()
        }
    }

    //超过 gFillDetailNum 条时删除最早的一条成交明细
    private fun deleteTransaction() {
        // Removes a single oldest row when the size passes Global.gFillDetailNum, so one add keeps
        // the list at the limit only if it was within it before.
        if (transactionDetailInfoList == null) return
        if (transactionDetailInfoList!!.size > Global.gFillDetailNum) {
            transactionDetailInfoList!!.removeAt(0)
            transactionDetailAdapter2!!.notifyItemRemoved(0)
        }
    }

    /**
     * Empties both the global transaction list and the rows, so a later updateDealDetail starts
     * from nothing.
     */
    fun clearTransaction() {
        if (transactionDetailInfoList == null) return
        Global.transactionList.clear()
        transactionDetailInfoList!!.clear()
        transactionDetailAdapter2!!.notifyDataSetChanged()
    }


    /**
     * Tracks whether the rows panel is slid in; show and hide return early when it already
     * matches.
     */
    var isShowFlowing = false
    /**
     * Slides the panel in by animating its right margin from minus 120dp to 0; at density 3 that
     * is from -360px to 0 px over 350 ms.
     */
    private fun showFlowing(isAnimate: Boolean) {
        if (isShowFlowing == true) return
        var context: Context = itemView.context
        val ll_flowing = itemView.findViewById<LinearLayout>(R.id.ll_flowing)

        val animator = createDropAnimator(
            ll_flowing,
            -(DensityUtil.dip2px(context, 120f)),
            0
        )
        animator.interpolator = AccelerateInterpolator() //加速

        // Only the animated path saves the preference and sets isShowFlowing; the other path just
        // sets the margin.
        if (isAnimate) {
            SharePrefUtil.put(context, "transaction_show", true)
            isShowFlowing = true
            animator.setDuration(350).start()
        } else {
            val params =
                ll_flowing.layoutParams as LinearLayout.LayoutParams
            params.rightMargin = 0
            ll_flowing.requestLayout()
        }
    }

    /**
     * Mirror of showFlowing: margin goes from 0 to minus 120dp with deceleration, and the animated
     * path saves false.
     */
    private fun hideFlowing(animate: Boolean) {
        if (isShowFlowing==false) return
        val context: Context = itemView.context
        val ll_flowing = itemView.findViewById<LinearLayout>(R.id.ll_flowing)
        val animator = createDropAnimator(
            ll_flowing,
            0,
            -(DensityUtil.dip2px(context, 120f))
        )
        animator.interpolator = DecelerateInterpolator() //减速
        if (animate) {
            SharePrefUtil.put(context, "transaction_show", false)
            isShowFlowing = false
            animator.setDuration(350).start()
        } else {
            val params =
                ll_flowing.layoutParams as LinearLayout.LayoutParams
            params.rightMargin = -(DensityUtil.dip2px(context, 120f))
            ll_flowing.requestLayout()
        }
    }

    /**
     * Builds an animator that writes each frame's Int value into the view's right margin; the cast
     * assumes LinearLayout parameters.
     */
    private fun createDropAnimator(v: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        // 动画过程中逐步修改右边距
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val params = v.layoutParams as LinearLayout.LayoutParams
                params.rightMargin = animation.animatedValue as Int
                v.requestLayout()
            }
        })
        // When the slide ends the chart is told it has new data.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val time_view = itemView.findViewById<TimesView>(R.id.time_view)
                time_view?.setHasNewData(true)
            }
        })
        return animator
    }

    /**
     * Sets and saves the global show flag, scrolls to the newest row, then slides the panel in;
     * nothing happens if the panel is not found.
     */
    private fun showDealDetails() {
        val context: Context = itemView.context
        val ll_flowing = itemView.findViewById<LinearLayout>(R.id.ll_flowing)
        val rv_contract_detai = itemView.findViewById<ChengJiaoMingXiRecyclerView>(R.id.rv_contract_detai)
        if (ll_flowing != null) {
            Global.gShowDealDetails = true
            SharePrefUtil.put(context, "record_is_show_details", Global.gShowDealDetails)
            if(transactionDetailInfoList!=null && transactionDetailInfoList!!.size>0){
                rv_contract_detai.scrollToPosition(transactionDetailInfoList!!.size - 1)
            }
            showFlowing(true)

        }
    }



    /**
     * Clears and saves the global show flag, then slides the panel out.
     */
    private fun hideDealDetails() {
        val context: Context = itemView.context
        val ll_flowing = itemView.findViewById<LinearLayout>(R.id.ll_flowing)
        if (ll_flowing != null) {
            Global.gShowDealDetails = false
            SharePrefUtil.put(context, "record_is_show_details", Global.gShowDealDetails)
            hideFlowing(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Payload keys checked in initViewHolder as Bundle booleans, plus the item layout id.
     */
    companion object {
        const val KEY_ITEM_TIME_CHART_CHANGE = "time_chart_changed"
        const val KEY_ITEM_TIME_JIAOYIMINGXI_CHANGE = "key_item_time_jiaoyimingxi_change"
        const val KEY_ITEM_TIME_JIAOYIMINGXI_CHECK_CHANGE = "key_item_time_jiaoyimingxi_check_change"

        fun getItemLayoutId(): Int {
            return R.layout.item_pankou_time_chart
        }

        //主推实时分时成交明细流水
        fun sendTransactDetail(contractInfo: ContractInfo?) {
            if (Global.gMarketMinute == null) Global.gMarketMinute = MarketMinute()
            if (Global.gStockMarketMinute == null) Global.gStockMarketMinute = StockMarketMinute()
            Global.gMarketMinute.setChartsListener(ChartsDataFeedFactory.getInstances())
            Global.gStockMarketMinute.setChartsListener(
                StockChartsDataFeedFactory
                    .getInstances()
            )
            if (contractInfo != null) {
                // The oldClose lookup key joins the main contract's exchange and contract numbers,
                // while the request itself uses the given contract's own numbers.
                val mainContractInfo = MarketUtils.getMainContractInfo(contractInfo)
                val key = StringUtils.combineString(
                    mainContractInfo.exchangeNo,
                    mainContractInfo.contractNo
                )
                val tempmarketInfo = Global.contractMarketMap[key]
                // commodityType "10" goes to the stock feed and "00" or "01" to the futures feed;
                // any other type only runs the setup above.
                if ("10" == contractInfo.commodityType) {
                    if (Global.gStockMarketMinute != null) {
                        Global.gStockMarketMinute.sendStockTransactDetail(
                            contractInfo.exchangeNo,
                            contractInfo.contractNo
                        )
                        // When a cached previous close exists it is passed to the minute feed and,
                        // if present, to the matching global K-line feed.
                        if (tempmarketInfo != null && tempmarketInfo.oldClose != null) {
                            Global.gStockMarketMinute.setOldClose(tempmarketInfo.oldClose)
                            if (Global.gStockMarketKLine != null) {
                                Global.gStockMarketKLine.setOldClose(tempmarketInfo.oldClose)
                            }
                        }
                    }
                } else if ("00" == contractInfo.commodityType
                    || "01" == contractInfo.commodityType
                ) {
                    if (Global.gMarketMinute != null) {
                        Global.gMarketMinute.sendFutureTransactDetail(
                            contractInfo.exchangeNo,
                            contractInfo.contractNo
                        )
                        if (tempmarketInfo != null && tempmarketInfo.oldClose != null) {
                            Global.gMarketMinute.setOldClose(tempmarketInfo.oldClose)
                            if (Global.gMarketKLine != null) {
                                Global.gMarketKLine.setOldClose(tempmarketInfo.oldClose)
                            }
                        }
                    }
                }
            }
        }
    }

}
