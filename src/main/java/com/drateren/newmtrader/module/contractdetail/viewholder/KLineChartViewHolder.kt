/*
 * Binds a list item that shows a K-line chart for one contract and, in horizontal mode, a
 * right-hand quote panel. Construction ties a KLineViewUtils2 to the item's KChartsView, root view
 * and refresh layout. initViewHolder reads a TypeObject, uses Bundle payloads and one-shot flags
 * to decide whether to refill the panel or reload the chart, and switches the layout between
 * horizontal and vertical. Chart reloads go through updateKLine, which vertical flings also reach
 * after stepping the shared Global contract list. IndexManager's LiveData redraws the chart
 * through indexObserver until onDestroyListener removes it.
 */
package com.drateren.newmtrader.module.contractdetail.viewholder

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.klinetime.KLineViewUtils2
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.view.ktimesview.kline.KChartsView
import com.dalverix.android.common.view.ktimesview.manager.IndexManager
import com.dalverix.android.common.view.ktimesview.manager.bean.IndexManagerBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drateren.newmtrader.R
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemEventInterface
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface

class KLineChartViewHolder(itemView: View, refreshLayout: SmartRefreshLayout) : ViewHolder(itemView), ItemViewHolderInterface {
    companion object {
        val itemLayoutId: Int
            get() = R.layout.item_pankou_k_line_chart

        /**
         * Fills the horizontal quote panel from mc. For futures it first copies the decimal count
         * and lower tick from contractInfo into mc, before any of mc's values are read. The buy
         * and sell colors are fixed, while current price and change take the color mc gives for
         * the current price.
         */
        fun initForHorizontal(itemView: View, mc: MarketContract, contractInfo: ContractInfo?) {
            val tvBuyNum2 = itemView.findViewById<AppCompatTextView>(R.id.tv_buynum2)
            val tvBuyPrice2 = itemView.findViewById<AppCompatTextView>(R.id.tv_buyprice2)
            val tvSaleNum2 = itemView.findViewById<AppCompatTextView>(R.id.tv_salenum2)
            val tvSalePrice2 = itemView.findViewById<AppCompatTextView>(R.id.tv_saleprice2)
            val tvFillNum2 = itemView.findViewById<AppCompatTextView>(R.id.tv_fillnum2)
            val tvCurrPrice2 = itemView.findViewById<TextView>(R.id.tv_currprice2)
            val tvFallRose2 = itemView.findViewById<TextView>(R.id.tv_fallrose2)
            val tvBuy2 = itemView.findViewById<TextView>(R.id.tv_buy2)
            val tvSale2 = itemView.findViewById<TextView>(R.id.tv_sale2)

            val FDotNum: Int
            if (MarketUtils.isFuture(contractInfo)) {
                // Relies on isFuture being true only for a non-null contractInfo; otherwise the !!
                // throws NullPointerException.
                FDotNum = contractInfo!!.fDotNum
                mc.FDotNum = contractInfo.fDotNum
                mc.FLowerTick = contractInfo.fLowerTick
                tvFallRose2.setText(mc.fallrise + "/" + mc.rose)
            } else {
                // Passed unchanged to every getShowString call for non-future contracts.
                FDotNum = -1
                tvFallRose2.setText(mc.stockFallrise + "/" + mc.stockRose)
            }

            // Computed once and applied to both the current price and the change text at the end.
            val newColor = mc.getColorByPrice(itemView.context, mc.currPrice)

            tvBuyNum2.setText(ArithDecimal.changeUnit(mc.buyNumber, itemView.context))
            tvBuyPrice2.setText(ArithDecimal.getShowString(mc.buyPrice, FDotNum))
            tvSaleNum2.setText(ArithDecimal.changeUnit(mc.saleNumber, itemView.context))
            tvSalePrice2.setText(ArithDecimal.getShowString(mc.salePrice, FDotNum))
            tvFillNum2.setText(ArithDecimal.changeUnit(mc.filledNum, itemView.context))

            tvCurrPrice2.setText(ArithDecimal.getShowString(mc.currPrice, FDotNum))
            //颜色
            colors(tvBuy2, tvSale2)
            colors(tvBuyPrice2, tvSalePrice2)
            colors(tvBuyNum2, tvSaleNum2)

            tvCurrPrice2.setTextColor(newColor)
            tvFallRose2.setTextColor(newColor)
        }

        /**
         * Paints the first view with the color for a positive value (1.0) and the second with the
         * color for a negative value (-1.0). Buy labels, prices and volumes therefore always use
         * one color and sell ones the other, whatever the current price is.
         */
        private fun colors(tvBuy2: TextView, tvSale2: TextView) {
            val context = tvBuy2.context
            tvBuy2.setTextColor(MarketUtils.getColorByPrice(context, 1.0))
            tvSale2.setTextColor(MarketUtils.getColorByPrice(context, -1.0))
        }

        /**
         * Resets the panel to "--" placeholders in the base text color. It runs when mc is null
         * and right after a fling switch, so the previous contract's quote is not shown under the
         * new chart. The tv_buy2 and tv_sale2 labels are left as they are.
         */
        fun clearRightUI(itemView: View) {
            val tvBuyNum2 = itemView.findViewById<AppCompatTextView>(R.id.tv_buynum2)
            val tvBuyPrice2 = itemView.findViewById<AppCompatTextView>(R.id.tv_buyprice2)
            val tvSaleNum2 = itemView.findViewById<AppCompatTextView>(R.id.tv_salenum2)
            val tvSalePrice2 = itemView.findViewById<AppCompatTextView>(R.id.tv_saleprice2)
            val tvFillNum2 = itemView.findViewById<AppCompatTextView>(R.id.tv_fillnum2)
            val tvCurrPrice2 = itemView.findViewById<TextView>(R.id.tv_currprice2)
            val tvFallRose2 = itemView.findViewById<TextView>(R.id.tv_fallrose2)

            tvBuyNum2.setText("--")
            tvBuyPrice2.setText("--")
            tvSaleNum2.setText("--")
            tvSalePrice2.setText("--")
            tvFillNum2.setText("--")
            tvCurrPrice2.setText("--")
            tvFallRose2.setText("--/--")
            tvCurrPrice2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true))
            tvFallRose2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true))
        }

        /**
         * Payload Bundle keys read in initViewHolder. The contract key and the chart key both
         * force a chart reload, and the mc key forces a panel refill.
         */
        const val KEY_ITEM_KLINE_CHART_CHANGE = "kline_chart_changed"
        const val KEY_ITEM_CON_CHANGE = "KEY_ITEM_CON_CHANGE"//合约changed
        const val KEY_ITEM_MC_CHANGE = "KEY_ITEM_MC_CHANGE"//mc changed
    }

    /**
     * Set up in init. The null checks elsewhere guard every use of it.
     */
    private var kLineViewUtils: KLineViewUtils2?
    val indexObserver: Observer<IndexManagerBean?>
    /**
     * Both flags are false until the first bind. They force the first chart load and panel fill
     * even when no payload asks for one, and nothing shown here resets them.
     */
    private var contractInfoInited: Boolean = false //表示合约已经初始化过了
    private var mcInited: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseListener() {
        super.onPauseListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResumeListener() {
        super.onResumeListener()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super<ItemViewHolderInterface>.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
    }

    /**
     * Must be called to drop the forever-observer registration; it also hides the chart.
     */
    override fun onDestroyListener() {
        IndexManager.getIndexManagerLiveData().removeObserver(indexObserver)
        if (kLineViewUtils != null)
            kLineViewUtils!!.hide()
    }

    /**
     * itemView must be a ViewGroup, or the cast passed to setViewGroup throws ClassCastException.
     */
    init{
        val mView = itemView.findViewById<KChartsView>(R.id.k_charts_view)
        kLineViewUtils = KLineViewUtils2()
        kLineViewUtils!!.setKChartsView(mView)
        kLineViewUtils?.setViewGroup(itemView as ViewGroup)
        kLineViewUtils?.setRefreshLayout(refreshLayout)

        indexObserver = object : Observer<IndexManagerBean?> {
            override fun onChanged(t: IndexManagerBean?) {
                updateKChartsView()
            }
        }
    }

    /**
     * Bind order: register the observer, read the flags and payloads, lay out for the orientation,
     * refill the panel if needed, reload the chart if needed, then rewire the landscape button.
     */
    override fun initViewHolder(typeObj: Any?, presenter: ItemEventInterface?, position: Int, payloads: MutableList<Any>) {
        // Any other bind object is ignored, with no observer registration and no layout change.
        if (typeObj !is TypeObject) return
        // LiveData ignores a second observeForever with the same observer, so rebinding does not
        // add duplicates.
        IndexManager.getIndexManagerLiveData().observeForever(indexObserver)
        val contractInfo: ContractInfo? = typeObj.contractInfo
        val mc: MarketContract? = typeObj.mc


        val itemView = itemView
        val tvBuy = itemView.findViewById<LinearLayout>(R.id.llKLineRight)
        val llKLineVH = itemView.findViewById<LinearLayout>(R.id.llKLineViewHolder)
        val mView = itemView.findViewById<KChartsView>(R.id.k_charts_view)
        val landscape = itemView.findViewById<ImageView>(R.id.iv_landscape_kline)

        var needUpdateKLine = false
        var needUpdateMC = false
        // Reads and clears the flag, so each time it is set it triggers a single chart refresh. If
        // a caller sets it and rebinds twice, only the first bind refreshes.
        val refreshTimeChart = if (typeObj.needRefreshTimeChart) {
            typeObj.needRefreshTimeChart = false
            true
        } else {
            false
        }
        // Non-Bundle payloads become null and match nothing. An empty list leaves both flags
        // false, so only a contract change, the time-chart flag or a first bind can cause updates.
        payloads.forEach { payload ->
            val bundle = payload as? Bundle
            if ((bundle?.getBoolean(KEY_ITEM_CON_CHANGE) == true)
                    || (bundle?.getBoolean(KEY_ITEM_KLINE_CHART_CHANGE) == true)) {
                needUpdateKLine = true
            }
            if ((bundle?.getBoolean(KEY_ITEM_MC_CHANGE) == true)) {
                needUpdateMC = true
            }
        }

        // A null horizontal value is treated as vertical.
        if (typeObj.horizontal == true) {
            tvBuy.setVisibility(View.VISIBLE)
            llKLineVH.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT

            // The panel is refilled on the first bind and whenever an mc payload arrives. A null
            // mc shows placeholders instead.
            if (needUpdateMC || !mcInited) {
                mcInited = true
                if (mc != null)
                    initForHorizontal(itemView, mc, contractInfo)
                else
                    clearRightUI(itemView)
            }



            // A fling switches contracts only when it is not a line-drawing touch, no Global trade
            // or risk dialog is showing, and the list holds at least two contracts.
            mView.setTimeKlineViewUpFlingListener { isDrawLineTouch: Boolean, isDownToUp: Boolean ->
                if (!isDrawLineTouch) {
                    val context = itemView.getContext()
                    if (Global.isTradeCheckWindowShow ||
                            Global.isRiskWindowShow || Global.isOrderRiskWindowShow
                    ) return@setTimeKlineViewUpFlingListener//dialog显示时无效
                    if (Global.gContractInfoList.size <= 1) return@setTimeKlineViewUpFlingListener
                    var inAnim: Animation
                    //向上 下一个
                    //向下 上一个
                    if (isDownToUp) {
                        // The index wraps in both directions. With 3 contracts, swiping up at
                        // index 2 gives 0, and swiping down at index 0 gives 2.
                        if (Global.gContractInfoIndex == Global.gContractInfoList.size - 1)
                            Global.gContractInfoIndex = 0
                        else
                            Global.gContractInfoIndex++
                        inAnim = AnimationUtils.loadAnimation(context, R.anim.kline_bottom_in)
                    } else {
                        if (Global.gContractInfoIndex == 0)
                            Global.gContractInfoIndex = Global.gContractInfoList.size - 1
                        else
                            Global.gContractInfoIndex--
                        inAnim = AnimationUtils.loadAnimation(context, R.anim.kline_top_in)
                    }
                    // The index has already moved at this point. A null entry, or one with an
                    // empty contract number or exchange number, stops the switch before any reload
                    // or animation.
                    val contractInfo = Global.gContractInfoList[Global.gContractInfoIndex]
                    if (null == contractInfo || CommonUtils.isEmpty(contractInfo.contractNo) || CommonUtils.isEmpty(contractInfo.exchangeNo)) return@setTimeKlineViewUpFlingListener
                    // The chart reloads at once. The presenter and the activity learn of the new
                    // contract only when the animation ends, and the item must be hosted by a
                    // ContractDetail3Activity for that cast to succeed.
                    updateKLine(contractInfo)
                    inAnim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(allWindowVisible: Animation) {}
                        override fun onAnimationRepeat(allWindowVisible: Animation) {}
                        override fun onAnimationEnd(allWindowVisible: Animation) {
                            val params = mutableMapOf<String, Any?>("data" to contractInfo)
                            presenter?.dealItemEvent(3, params)
                            (context as ContractDetail3Activity).setContractInfo(contractInfo)
                        }

                    })
                    mView.startAnimation(inAnim)
                    // The panel is cleared because mc still belongs to the previous contract until
                    // a new mc payload arrives.
                    clearRightUI(itemView)
                }
            }
            // Horizontal mode shows a single index panel, and vertical mode shows two.
            mView.setShowTwoIndex(false)
            mView.setViewInHorizontal(true)
        } else {
            tvBuy.setVisibility(View.GONE)
            // Vertical mode uses a fixed 360dp chart with a wrap-content item. The fling listener
            // is removed so a rebound holder stops switching contracts.
            llKLineVH.getLayoutParams().height = DensityUtil.dp2px(itemView.getContext(), 360f)
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
            mView.setTimeKlineViewUpFlingListener(null)
            mView.setShowTwoIndex(true)
            mView.setViewInHorizontal(false)
        }

        // TextUtils.equals handles null, and two nulls count as equal. For example, a holder
        // already showing contract A that is bound with B reloads its chart.
        val isConChanged = !TextUtils.equals(contractInfo?.contractNo, kLineViewUtils?.getContractInfo()?.contractNo)
        if (isConChanged || refreshTimeChart || needUpdateKLine || !contractInfoInited) {
            //更新k线图
            contractInfoInited = true
            updateKLine(contractInfo)
        }
        // The click listener is replaced on every bind, so it always reports to the current
        // presenter, with an empty parameter map.
        landscape.setOnClickListener(View.OnClickListener {
            val params = mutableMapOf<String, Any?>()
            presenter?.dealItemEvent(2, params)
        })
    }

    /**
     * Hands the contract to the chart helper and picks the future or stock feed by isFuture. It
     * resets the touch mode only when that feed is connected, then shows the chart.
     */
    private fun updateKLine(contractInfo: ContractInfo?) {
        kLineViewUtils?.let {
            it.setContractInfo(contractInfo)
            val isConnected =
                    if (MarketUtils.isFuture(contractInfo)) {
                        //期货
                        ChartsDataFeedFactory.getInstances().isConnected
                    } else {
                        //股票
                        StockChartsDataFeedFactory.getInstances().isConnected
                    }
            if (isConnected)
                it.resetChartsViewTouchMode()
        }
        kLineViewUtils!!.show(false)
    }

    /**
     * Public entry used by indexObserver to redraw the chart without reloading the contract.
     */
    fun updateKChartsView() {
        if (kLineViewUtils != null)
            kLineViewUtils!!.updateKChartsView()
    }

    /**
     * Bind data for this item. needRefreshTimeChart is a one-shot flag that initViewHolder clears
     * after reading.
     */
    class TypeObject : Comparable<Any> {
        var horizontal: Boolean? = null
        var contractInfo: ContractInfo? = null
        var mc: MarketContract? = null

        /**
         * 分时图数据需要阶段性刷新次数，每笔pankou来新的数据都会更新k线图，所以最后的逻辑为
         * 数据更新后只更新1次
         */
        var needRefreshTimeChart = false

        /**
         * Returns 0 only when all four fields match, with mc and contractInfo compared by their
         * equals, and 1 otherwise or for a non-TypeObject. It never returns a negative value, so
         * it tests equality rather than ordering.
         */
        override fun compareTo(other: Any): Int {
            if (other !is TypeObject) return 1
            return if (other.needRefreshTimeChart == this.needRefreshTimeChart
                    && other.horizontal == this.horizontal
                    && other.mc == this.mc
                    && other.contractInfo == this.contractInfo) 0 else 1
        }

        /**
         * Any two TypeObject instances compare equal here. Field differences are reported only by
         * compareTo.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is TypeObject) return false
            return true
        }
    }
}
