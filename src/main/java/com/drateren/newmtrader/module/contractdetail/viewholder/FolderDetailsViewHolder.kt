/*
 * Builds one folding quote-detail card: a grid of label/value rows made from a ContractInfo and a
 * live MarketContract, plus a pre-market or after-market price strip for US stocks. initViewHolder
 * stores the bound TypeObject, copies its F10 snapshot and history into fields, colours the strip
 * and passes control to updatePankouUI. updatePankouUI fills infoMsgList in a fixed order and, for
 * US and HK stocks, appends derived valuation and volume rows through appendNewFields. It then
 * copies the result into allInfoMsgList. toggleExpand trims infoMsgList to its first six rows or
 * restores that copy, following the expand flag kept on the TypeObject. calcLeijiKaishiTime and
 * its two time helpers turn HHmm session strings from Global.stockLstTradeTimeInfo into elapsed
 * trading minutes for the volume ratio.
 */
package com.drateren.newmtrader.module.contractdetail.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.businessmodel.beans.PankouMsgBean
import com.dalverix.android.common.tag.F10HistoryMarketQuotation
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DataCastUtil
import com.drateren.newmtrader.R
import com.drateren.newmtrader.adapter.PankouMsgAdapter
import com.drateren.newmtrader.db.bean.F10MarketContractBean
import com.drateren.newmtrader.module.contractdetail.view.RecyclerItemClickListener
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FolderDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface {
    /**
     * Carries everything one bound item needs: the contract, its live quote, the F10 snapshot, the
     * 52-week history, the type codes that choose which rows are built, and the expand flag. The
     * holder reads and flips the flag on this object, so a collapsed or expanded state lasts
     * across rebinds as long as the same object is passed back in.
     */
    class TypeObject() : Comparable<Any> {
        var contractInfo: ContractInfo? = null
        var f10MarketContractBean: F10MarketContractBean? = null
        var f10HistoryMarketQuotation: F10HistoryMarketQuotation?=null
        var mc: MarketContract? = null
        var infoType = 0
        var stockType = 0
        var stockLotSize = 0
        var expand = false

        /**
         * Any TypeObject counts as equal to any other, whatever its fields hold; any other kind of
         * object is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is TypeObject) {
                return true
            }
            return false
        }

        override fun compareTo(other: Any): Int {
            return 1
        }
    }

    /**
     * Set on every bind in initViewHolder and read by toggleExpand and the llExpand click.
     * updatePankouUI reaches toggleExpand for US and HK stocks, so it must not be called for those
     * before the first bind, or the lateinit access throws.
     */
    private lateinit var typeObj: TypeObject
    /**
     * This field and the next are copied from the bound TypeObject on each bind and are read only
     * inside appendNewFields, so they must be set before updatePankouUI runs.
     */
    private var marketQuotationsModel: F10MarketContractBean? = null
    private var f10HistoryMarketQuotation: F10HistoryMarketQuotation?=null

    /**
     * Full row list from the last updatePankouUI. toggleExpand copies it back into infoMsgList
     * when expanding, after a collapse has removed rows.
     */
    private val allInfoMsgList = mutableListOf<PankouMsgBean>()
    /**
     * The same list instance is handed to PankouMsgAdapter in init. It is cleared and refilled in
     * place and never reassigned, so the adapter keeps showing it after each notifyDataSetChanged.
     */
    private val infoMsgList = mutableListOf<PankouMsgBean>()
    private var pankouMsgAdapter: PankouMsgAdapter? = null
    /**
     * The listener last added to rv_infomsg. It is remembered so the next updatePankouUI can
     * remove it before adding a fresh one; otherwise every rebind would leave one more listener
     * attached.
     */
    private var infoMsgTouchListener: RecyclerView.OnItemTouchListener? = null
    /**
     * Holds the pre-market or after-market label last chosen in updatePankouUI. It is used only to
     * build the strip text.
     */
    private var type: String? = null

    /**
     * 折叠时至少显示数量
     */
    private val SHOWN_COUNT_COLLAPSE = 6

    /**
     * The grid's layout and adapter are set up once per holder; later binds only change the
     * contents of infoMsgList and notify the adapter.
     */
    init {
        val rvInfomsg = itemView.findViewById<RecyclerView>(R.id.rv_infomsg)
        ActivityUtils.setRecyclerViewHorizontal3(itemView.context, rvInfomsg, 3)
        pankouMsgAdapter =
            PankouMsgAdapter(itemView.context, R.layout.item_pankou_infomsg, infoMsgList)
        rvInfomsg?.adapter = pankouMsgAdapter
    }

    /**
     * Runs on every bind. It ignores items that are not TypeObject. It then stores the item,
     * copies its F10 data into fields, colours the strip, rebuilds the rows through updatePankouUI
     * and replaces both click listeners.
     */
    override fun initViewHolder(
        typeObject: Any?,
        itemEvent: SimpleRecyclerViewAdapterHelper.ItemEventInterface?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (typeObject !is TypeObject) {
            return
        }
        typeObj = typeObject
        val mc = typeObject.mc
        val contractInfo = typeObject.contractInfo

        val tvCurrprice = itemView.findViewById<TextView>(R.id.tv_currprice_panqianhou)
        val tvFill = itemView.findViewById<TextView>(R.id.tv_fill_panqianhou)
        val tvRose = itemView.findViewById<TextView>(R.id.tv_rose_panqianhou)
        val llPanqianhou = itemView.findViewById<RelativeLayout>(R.id.ll_panqianhou)
        val rvPan = itemView.findViewById<RelativeLayout>(R.id.rv_pan)

        // Both fields must be set before updatePankouUI, because appendNewFields reads them rather
        // than taking them as arguments.
        marketQuotationsModel = typeObject.f10MarketContractBean
        f10HistoryMarketQuotation = typeObject.f10HistoryMarketQuotation

        // Only quotes of type "Z" get strip colours here. The colour stays
        // Global.gMarketPriceBlack unless the PriceType "1" or "3" branch replaces it with
        // getColorByPrice against todayClose. For US stocks, updatePankouUI sets these same three
        // colours again.
        if (mc != null && mc.type == "Z") {
            var color = Global.gMarketPriceBlack
            if (mc.PriceType == "1") {
                if (CommonUtils.isCurrPriceEmpty(mc.prePrice)) {
                    color = mc.getColorByPrice(itemView.context, mc.prePrice, mc.todayClose)
                }
            } else if (mc.PriceType == "3") {
                if (!CommonUtils.isCurrPriceEmpty(mc.afterPrice)) {
                    color = mc.getColorByPrice(itemView.context, mc.afterPrice, mc.todayClose)
                }
            }
            tvCurrprice.setTextColor(color)
            tvFill.setTextColor(color)
            tvRose.setTextColor(color)
        }

        // Hides the strip when either input is missing. This method never shows it; only
        // updatePankouUI makes it visible.
        if (mc == null || contractInfo == null) {
            llPanqianhou.visibility = View.GONE
        }

        updatePankouUI(
            contractInfo = contractInfo,
            mc = mc,
            infoType = typeObject.infoType,
            stockType = typeObject.stockType,
            stockLotSize = typeObject.stockLotSize
        )

        // Both taps report through itemEvent with an empty map: code 5 for the rv_pan area and
        // code 1 for the rest of the card. Each bind replaces the previous listeners.
        rvPan.setOnClickListener {
            val data = mutableMapOf<Any, Any>()
            itemEvent?.dealItemEvent(5, data)
        }
        itemView.setOnClickListener {
            val data = mutableMapOf<Any, Any>()
            itemEvent?.dealItemEvent(1, data)
        }
    }

    /**
     * Rebuilds the grid rows. If the contract is missing, placeholders are shown instead. infoType
     * 0 or 2 uses one label set, and 2 also adds limit-up and limit-down rows. Other infoTypes use
     * stock labels, where stockType 1 adds five contract rows. Six fixed rows come first, then the
     * optional rows, then the F10 rows for US and HK stocks, and finally bean_new_xingshi_shou.
     */
    fun updatePankouUI(
        contractInfo: ContractInfo?, mc: MarketContract?, infoType: Int,
        stockType: Int, stockLotSize: Int
    ) {
        val ctx = itemView.context
        // With no contract, the expand bar is hidden and its click is removed. clearPankouUI then
        // shows "--" for the same infoType and stockType label set.
        if (contractInfo == null || ctx == null) {
            itemView.findViewById<LinearLayout>(R.id.llExpand).apply { visibility = View.GONE; setOnClickListener(null) }
            clearPankouUI(infoType, stockType)
            return
        }
        // Sets the decimal places for the price rows: the contract's fDotNum for infoType 0 and 2,
        // and -1 otherwise. The value is passed unchanged to ArithDecimal.getShowString.
        var dotNumber = -1
        if (infoType == 0 || infoType == 2) {
            dotNumber = contractInfo.fDotNum
        }
        // Cleared before any row is built, so rows left from the previous bind, or a list trimmed
        // by a collapse, never mix with the new ones.
        infoMsgList.clear()

        val bean_open: PankouMsgBean        //1/1
        val bean_high: PankouMsgBean        //1/2
        val bean_fill: PankouMsgBean        //1/3
        val bean_jiesuan_qianjie_zuoshou: PankouMsgBean     //1/4
        val bean_low: PankouMsgBean         //1/5
        val bean_hold: PankouMsgBean        //1/6
        //最新量 / 行使价 / 每手，放在列表最后
        val bean_new_xingshi_shou: PankouMsgBean
        // These optional rows are set only in some branches. Each is added only when non-null, in
        // this declared order, after the six fixed rows.
        var bean_limitup: PankouMsgBean? = null
        var bean_limitdown: PankouMsgBean? = null
        var bean_conversionratio: PankouMsgBean? = null
        var bean_callprice: PankouMsgBean? = null
        var bean_shou: PankouMsgBean? = null
        var bean_maturitydate: PankouMsgBean? = null
        var bean_lasttrade: PankouMsgBean? = null

        // Stock path, for any infoType other than 0 and 2. Only here can the pre-market or
        // after-market strip become visible, and only for US stocks.
        if (infoType != 0 && infoType != 2) {
            val llPanqianhou = itemView.findViewById<RelativeLayout>(R.id.ll_panqianhou)
            val tvPanqianhou =
                itemView.findViewById<TextView>(R.id.tv_panqianhou)
            val tvCurrpricePanqianhou =
                itemView.findViewById<TextView>(R.id.tv_currprice_panqianhou)
            val tvFillPanqianhou =
                itemView.findViewById<TextView>(R.id.tv_fill_panqianhou)
            val tvRosePanqianhou =
                itemView.findViewById<TextView>(R.id.tv_rose_panqianhou)

            //美股
            if (MarketUtils.isUSStock(contractInfo)) {
                // The strip is touched only when the quote has type "Z". For a US stock with any
                // other quote type, this method leaves the strip's visibility as it was.
                if (mc?.type == "Z") {
                    llPanqianhou.visibility = View.VISIBLE
                    var color = Global.gMarketPriceBlack
                    // PriceType "1" shows prePrice with getUSStockPanFillRose(true) and
                    // getUSStockPanRose(true); "3" shows afterPrice with the false variants; any
                    // other value hides the strip. When the chosen price is empty, the label is
                    // joined to time_hint by two tab characters and the three number views are
                    // hidden.
                    if (mc.PriceType == "1") {
                        type = getString(R.string.time_panqian)
                        if (CommonUtils.isCurrPriceEmpty(mc.prePrice)) {
                            tvPanqianhou.text =
                                String.format(
                                    "%s\t\t%s",
                                    type,
                                    getString(R.string.time_hint)
                                )
                            tvCurrpricePanqianhou.visibility = View.GONE
                            tvFillPanqianhou.visibility = View.GONE
                            tvRosePanqianhou.visibility = View.GONE
                        } else {
                            tvPanqianhou.text = type
                            tvCurrpricePanqianhou.visibility = View.VISIBLE
                            tvFillPanqianhou.visibility = View.VISIBLE
                            tvRosePanqianhou.visibility = View.VISIBLE

                            tvCurrpricePanqianhou.text =
                                ArithDecimal.getShowString(mc.prePrice)
                            tvFillPanqianhou.text =
                                mc.getUSStockPanFillRose(true)
                            tvRosePanqianhou.text =
                                mc.getUSStockPanRose(true)
                            color = mc.getColorByPrice(
                                ctx, mc.prePrice,
                                mc.todayClose
                            )
                        }
                    } else if (mc.PriceType == "3") {
                        type = getString(R.string.time_panhou)
                        if (CommonUtils.isCurrPriceEmpty(mc.afterPrice)) {
                            tvPanqianhou.text =
                                String.format(
                                    "%s\t\t%s",
                                    type,
                                    getString(R.string.time_hint)
                                )
                            tvCurrpricePanqianhou.visibility = View.GONE
                            tvFillPanqianhou.visibility = View.GONE
                            tvRosePanqianhou.visibility = View.GONE
                        } else {
                            tvPanqianhou.text = type
                            tvCurrpricePanqianhou.visibility = View.VISIBLE
                            tvFillPanqianhou.visibility = View.VISIBLE
                            tvRosePanqianhou.visibility = View.VISIBLE

                            tvCurrpricePanqianhou.text =
                                ArithDecimal.getShowString(mc.afterPrice)
                            tvFillPanqianhou.text =
                                mc.getUSStockPanFillRose(false)
                            tvRosePanqianhou.text =
                                mc.getUSStockPanRose(false)
                            color = mc.getColorByPrice(
                                ctx, mc.afterPrice,
                                mc.todayClose
                            )
                        }
                    } else {
                        llPanqianhou.visibility = View.GONE
                    }
                    // Applied in every "Z" case, including the hidden and empty-price ones, where
                    // the colour stays Global.gMarketPriceBlack.
                    tvCurrpricePanqianhou.setTextColor(color)
                    tvFillPanqianhou.setTextColor(color)
                    tvRosePanqianhou.setTextColor(color)
                }
            } else {
                llPanqianhou.visibility = View.GONE
            }

            // stockType 1 adds conversion ratio, call price, lot size, maturity date and last
            // trading date rows. Its last row becomes pankou_xingshijia (stockStrickPrice), and
            // the lot size moves into its own pankou_meishou row. Other stock types put the lot
            // size last. stockType 2 only changes the oldClose label to pankou_qianjie.
            if (stockType == 1) {
                bean_open = PankouMsgBean(
                    getString(R.string.pankou_todayopen),
                    ArithDecimal.getShowString(mc?.open, dotNumber),
                    if (mc != null) mc.getColorByPrice(ctx, mc.open) else 0
                )
                bean_high = PankouMsgBean(
                    getString(R.string.pankou_highprice),
                    ArithDecimal.getShowString(mc?.high, dotNumber),
                    if (mc != null) mc.getColorByPrice(ctx, mc.high) else 0
                )
                bean_fill =
                    PankouMsgBean(
                        getString(R.string.pankou_fillnum),
                        specialSetForShuliang(mc?.filledNum, ctx)
                    )
                bean_jiesuan_qianjie_zuoshou =
                    PankouMsgBean(
                        getString(R.string.pankou_zuoshou),
                        ArithDecimal.getShowString(mc?.oldClose, dotNumber)
                    )
                bean_low = PankouMsgBean(
                    getString(R.string.pankou_lowprice),
                    ArithDecimal.getShowString(mc?.low, dotNumber),
                    if (mc != null) mc.getColorByPrice(ctx, mc.low) else 0
                )
                bean_hold =
                    PankouMsgBean(
                        getString(R.string.pankou_fillfund),
                        ArithDecimal.changeUnitSiSheWuRu(mc?.holdNum, ctx, 2)
                    )
                bean_new_xingshi_shou =
                    PankouMsgBean(
                        getString(R.string.pankou_xingshijia),
                        contractInfo.stockStrickPrice.toString()
                    )
                bean_conversionratio =
                    PankouMsgBean(
                        getString(R.string.pankou_huangu),
                        contractInfo.conversionRatio.toString()
                    )
                bean_callprice =
                    PankouMsgBean(
                        getString(R.string.pankou_callprice),
                        contractInfo.callPrice.toString()
                    )
                bean_shou =
                    PankouMsgBean(getString(R.string.pankou_meishou), stockLotSize.toString())
                // Keeps only the text before the first space, so a date with a time part keeps the
                // date. A value with no space is kept whole.
                bean_maturitydate = PankouMsgBean(
                    getString(R.string.pankou_duedate),
                    contractInfo.maturityDate.split(" ").toTypedArray()[0]
                )
                bean_lasttrade = PankouMsgBean(
                    getString(R.string.pankou_lasttrade),
                    contractInfo.lastTradingDate.split(" ").toTypedArray()[0]
                )
            } else {
                bean_open =
                    PankouMsgBean(
                        getString(R.string.pankou_open),
                        ArithDecimal.getShowString(mc?.open, dotNumber),
                        if (mc != null) mc.getColorByPrice(ctx, mc.open) else 0
                    )
                bean_high = PankouMsgBean(
                    getString(R.string.pankou_highprice),
                    ArithDecimal.getShowString(mc?.high, dotNumber),
                    if (mc != null) mc.getColorByPrice(ctx, mc.high) else 0
                )
                bean_fill =
                    PankouMsgBean(
                        getString(R.string.pankou_fillnum),
                        specialSetForShuliang(mc?.filledNum, ctx)
                    )
                if (stockType == 2) {
                    bean_jiesuan_qianjie_zuoshou =
                        PankouMsgBean(
                            getString(R.string.pankou_qianjie),
                            ArithDecimal.getShowString(mc?.oldClose, dotNumber)
                        )
                } else {
                    bean_jiesuan_qianjie_zuoshou =
                        PankouMsgBean(
                            getString(R.string.pankou_zuoshou),
                            ArithDecimal.getShowString(mc?.oldClose, dotNumber)
                        )
                }
                bean_low = PankouMsgBean(
                    getString(R.string.pankou_lowprice),
                    ArithDecimal.getShowString(mc?.low, dotNumber),
                    if (mc != null) mc.getColorByPrice(ctx, mc.low) else 0
                )
                bean_hold =
                    PankouMsgBean(
                        getString(R.string.pankou_fillfund),
                        ArithDecimal.changeUnitSiSheWuRu(mc?.holdNum, ctx, 2)
                    )
                bean_new_xingshi_shou =
                    PankouMsgBean(getString(R.string.pankou_meishou), stockLotSize.toString())
            }
        } else {
            // Quote path for infoType 0 and 2. The strip is hidden, high, low and hold use short
            // labels, and the last row is currNumber with 0 decimals. infoType 2 also adds
            // limit-up and limit-down rows after the six fixed ones.
            itemView.findViewById<RelativeLayout>(R.id.ll_panqianhou).visibility = View.GONE

            bean_open = PankouMsgBean(
                getString(R.string.pankou_todayopen),
                ArithDecimal.getShowString(mc?.open, dotNumber),
                if (mc != null) mc.getColorByPrice(ctx, mc.open) else 0
            )
            bean_high = PankouMsgBean(
                getString(R.string.pankou_high),
                ArithDecimal.getShowString(mc?.high, dotNumber),
                if (mc != null) mc.getColorByPrice(ctx, mc.high) else 0
            )
            bean_fill = PankouMsgBean(
                getString(R.string.pankou_fillnum), specialSetForShuliang(
                    mc?.filledNum, ctx
                )
            )
            bean_jiesuan_qianjie_zuoshou =
                PankouMsgBean(
                    getString(R.string.pankou_zuojie), ArithDecimal.getShowString(
                        mc?.oldClose, dotNumber
                    )
                )
            bean_low = PankouMsgBean(
                getString(R.string.pankou_low),
                ArithDecimal.getShowString(mc?.low, dotNumber),
                if (mc != null) mc.getColorByPrice(ctx, mc.low) else 0
            )
            bean_hold =
                PankouMsgBean(
                    getString(R.string.title_contract_hold),
                    ArithDecimal.changeUnitSiSheWuRu(mc?.holdNum, ctx, 2)
                )
            bean_new_xingshi_shou =
                PankouMsgBean(
                    getString(R.string.pankou_newvol),
                    ArithDecimal.getShowString(mc?.currNumber, 0)
                )

            if (infoType == 2) {
                bean_limitup =
                    PankouMsgBean(
                        getString(R.string.pankou_limitup),
                        ArithDecimal.getShowString(mc?.limitUpPrice, dotNumber)
                    )
                bean_limitdown =
                    PankouMsgBean(
                        getString(R.string.pankou_limitdown),
                        ArithDecimal.getShowString(mc?.limitDownPrice, dotNumber)
                    )
            }
        }
        // Order matters here. These first six rows are the ones left visible when collapsed
        // (SHOWN_COUNT_COLLAPSE is 6). bean_new_xingshi_shou is added after the F10 rows so that
        // it lands last.
        infoMsgList.add(bean_open)
        infoMsgList.add(bean_high)
        infoMsgList.add(bean_fill)
        infoMsgList.add(bean_jiesuan_qianjie_zuoshou)
        infoMsgList.add(bean_low)
        infoMsgList.add(bean_hold)
        if (bean_limitup != null) {
            infoMsgList.add(bean_limitup)
        }
        if (bean_limitdown != null) {
            infoMsgList.add(bean_limitdown)
        }
        if (bean_conversionratio != null) {
            infoMsgList.add(bean_conversionratio)
        }
        if (bean_callprice != null) {
            infoMsgList.add(bean_callprice)
        }
        if (bean_shou != null) {
            infoMsgList.add(bean_shou)
        }
        if (bean_maturitydate != null) {
            infoMsgList.add(bean_maturitydate)
        }
        if (bean_lasttrade != null) {
            infoMsgList.add(bean_lasttrade)
        }

        // True only for US and HK stocks. The same check later decides whether the expand bar is
        // shown.
        val isF10 = hasF10MarketContractFolderInfo(contractInfo)
        if (isF10) {
            appendNewFields(infoType, contractInfo, mc, ctx)
        }

        //最后的
        infoMsgList.add(bean_new_xingshi_shou)

        val llExpand = itemView.findViewById<LinearLayout>(R.id.llExpand)
        val rv_infomsg = itemView.findViewById<RecyclerView>(R.id.rv_infomsg)
        // The copy is taken after every row exists and before toggleExpand trims infoMsgList.
        // Taking it afterwards would make expanding restore only the trimmed rows.
        allInfoMsgList.clear()
        allInfoMsgList.addAll(infoMsgList)
        if (isF10) {
            llExpand.visibility = View.VISIBLE
            // Applies the TypeObject's current expand flag, so an item left collapsed comes back
            // collapsed on rebind. It calls notifyDataSetChanged itself, and the end of this
            // method calls it again.
            this.toggleExpand()
            infoMsgTouchListener?.let { rv_infomsg.removeOnItemTouchListener(it) }
            // A tap on any grid row forwards to llExpand.performClick, so tapping the values
            // toggles the list just like the bar does. Long taps do nothing.
            rv_infomsg.addOnItemTouchListener(
                RecyclerItemClickListener(
                    ctx,
                    rv_infomsg,
                    object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            llExpand.performClick()
                        }

                        override fun onLongItemClick(view: View, position: Int) {

                        }
                    }).also { infoMsgTouchListener = it }
            )
            // Flips the flag stored on the TypeObject and reapplies it. The condition repeats the
            // US/HK check on the contractInfo captured at bind time.
            llExpand.setOnClickListener {
                if (hasF10MarketContractFolderInfo(contractInfo)) {
                    typeObj.expand = !typeObj.expand
                    toggleExpand()
                }
            }
        } else {
            // Non-US/HK contracts hide the bar and keep the full list, with no F10 rows.
            llExpand.visibility = View.GONE
        }

        pankouMsgAdapter?.notifyDataSetChanged()
    }

    /**
     * Thin pass-through so all share-count values go through
     * ArithDecimal.changeUnitSpecialForShuliang the same way.
     */
    private fun specialSetForShuliang(value: String?, ctx: Context): String? {
        return ArithDecimal.changeUnitSpecialForShuliang(value, ctx)
    }

    /**
     * Appends up to sixteen F10 rows in a fixed order, mixing values computed from the live price
     * with values read from marketQuotationsModel and f10HistoryMarketQuotation. Most rows are
     * built in their own try block that prints the stack trace. Where a catch adds nothing, that
     * row is skipped and the rows after it move up one place. Where a catch adds a null-valued
     * row, the order is kept.
     */
    private fun appendNewFields(infoType: Int, contractInfo: ContractInfo, mc: MarketContract?, ctx: Context){
        // price stays 0.0 when currPrice is empty. Otherwise it is currPrice formatted by
        // formatDouNum to 2 decimals and parsed back. Later rows test currPriceNull or price ==
        // 0.0 before dividing by it or multiplying with it.
        val currPriceNull = TextUtils.isEmpty(mc?.currPrice)
        var price = 0.0
        if (!currPriceNull) {  //现价是不是null
            price = DataCastUtil.stringToDouble(ArithDecimal.formatDouNum(mc?.currPrice, 2))
        }

        try {
            // US stocks show the F10 pb value directly. Other stocks compute price divided by
            // netAssetValuePerShare when that field is non-empty and non-zero, for example 20 / 8
            // = 2.5, formatted to 2 decimals. Otherwise they fall back to pb. An empty price gives
            // a null-valued row.
            if (MarketUtils.isUSStock(contractInfo)) {
                val pb = marketQuotationsModel?.pb
                val resultpb = showForF10(pb, 2)
                infoMsgList.add(
                    PankouMsgBean(getString(R.string.app_stock_shijinglv), resultpb)
                )
            } else {  //A股与港股用现价计算得
                val bookValuePerShare = DataCastUtil.stringToDouble(marketQuotationsModel?.netAssetValuePerShare)
                if (currPriceNull) {
                    //现价为空
                    infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_shijinglv), null))
                } else {
                    if (!TextUtils.isEmpty(marketQuotationsModel?.netAssetValuePerShare)
                        && bookValuePerShare != 0.0
                    ) {
                        infoMsgList.add(
                            PankouMsgBean(
                                getString(R.string.app_stock_shijinglv),
                                showForF10(price / bookValuePerShare, 2)
                            )
                        )
                    } else {
                        //没有每股净资产时用F10的市净率
                        val pb = marketQuotationsModel?.pb
                        val resultpb = showForF10(pb, 2)
                        infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_shijinglv), resultpb))
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // Total value is issuedCapitalStock times price, for example 1,000,000 × 20 =
            // 20,000,000, then unit-converted by changeUnitSiSheWuRu with 2 decimals. A null row
            // is added when either input is empty.
            if (!TextUtils.isEmpty(marketQuotationsModel?.issuedCapitalStock) && !currPriceNull) {
                val totalStock = DataCastUtil
                    .stringToDouble(marketQuotationsModel?.issuedCapitalStock)
                val marketValues = (totalStock * price)
                val resultMV = ArithDecimal.changeUnitSiSheWuRu(marketValues.toString(), ctx, 2)
                infoMsgList.add(
                    PankouMsgBean(getString(R.string.app_stock_zong_shizhi), resultMV)
                )
            } else {
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_zong_shizhi), null))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // US stocks compute price divided by dilutedEarningPerShare2, for example 30 / 1.5 =
            // 20.00, with a null row when the price or the earning is empty or the earning is
            // zero. Other stocks format the F10 peTTM value directly.
            if (MarketUtils.isUSStock(contractInfo)) {
                val earning = DataCastUtil
                    .stringToDouble(marketQuotationsModel?.dilutedEarningPerShare2)
                if (currPriceNull || TextUtils.isEmpty(marketQuotationsModel?.dilutedEarningPerShare2)
                    || earning == 0.0
                ) {
                    //现价为空
                    infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_shiyinglv_ttm), null))
                } else {
                    infoMsgList.add(
                        PankouMsgBean(
                            getString(R.string.app_stock_shiyinglv_ttm),
                            showForF10(price / earning, 2)
                        )
                    )
                }
            } else {
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_shiyinglv_ttm), showForF10(marketQuotationsModel?.peTTM, 2)))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // Computes filledNum / issuedCapitalStockH × 100 with a percent sign, for example
            // 50,000 / 10,000,000 × 100 = 0.5. It gives a null row when the filled amount or the
            // share count is empty, or when the share count is zero.
            if (!TextUtils.isEmpty(mc?.filledNum)) {
                if (!TextUtils.isEmpty(marketQuotationsModel?.issuedCapitalStockH)) {
                    val totalStock = DataCastUtil
                        .stringToDouble(marketQuotationsModel?.issuedCapitalStockH)
                    if (totalStock == 0.0) {
                        infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_huanshoulv), null))
                    } else {
                        val filledNumTotal = DataCastUtil
                            .stringToDouble(ArithDecimal.formatDouNum(mc?.filledNum, 2))
                        val result = filledNumTotal / totalStock * 100
                        val res = showForF10(result, 2) + "%"
                        infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_huanshoulv), res))
                    }
                } else {
                    infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_huanshoulv), null))
                }
            } else {
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_huanshoulv), null))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Built without a try block, so an exception from changeUnitSiSheWuRu here leaves
        // appendNewFields and updatePankouUI.
        val issuedCapitalStock = ArithDecimal
            .changeUnitSiSheWuRu(marketQuotationsModel?.issuedCapitalStock, ctx, 2)
        infoMsgList.add(
            PankouMsgBean(getString(R.string.app_stock_zongguben), issuedCapitalStock)
        )
        try {
            val earning = DataCastUtil
                .stringToDouble(marketQuotationsModel?.dilutedEarningPerShare)
            // price divided by dilutedEarningPerShare, for example 30 / 2 = 15.00. It gives a null
            // row when the price or the earning is empty, or when the earning is zero.
            when {
                currPriceNull || TextUtils.isEmpty(marketQuotationsModel?.dilutedEarningPerShare) || earning == 0.0 -> {
                    //现价为空
                    infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_shiyinglv_jing), null))
                }
                else -> {
                    infoMsgList.add(
                        PankouMsgBean(
                            getString(R.string.app_stock_shiyinglv_jing),
                            showForF10(price / earning, 2)
                        )
                    )
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        var historyMarketQuotations: F10HistoryMarketQuotation? = null
        var high52weeks: String? = null
        var low52weeks: String? = null
        var avgNum :String?=null
        // History values are used only when both exchangeNo and contractNo match the contract.
        // Otherwise the 52-week values and avgNum stay null, which gives empty rows and no volume
        // ratio.
        if (f10HistoryMarketQuotation!=null){
            if (f10HistoryMarketQuotation!!.exchangeNo == contractInfo.exchangeNo
                && f10HistoryMarketQuotation!!.contractNo == contractInfo.contractNo
            ) {
                historyMarketQuotations = f10HistoryMarketQuotation
                high52weeks = historyMarketQuotations!!.weekHigh
                low52weeks = historyMarketQuotations.weekLow
                avgNum = historyMarketQuotations.fiveAverageDealPerMinutes
            }
        }

        var dot = -2
        if (infoType == 0 || infoType == 2) {
            dot = contractInfo.fDotNum
        }
        // This assignment decides the decimals used for both 52-week rows: 3 for HK stocks and 2
        // otherwise.
        dot = if (MarketUtils.isHKStock(contractInfo)) 3 else 2
        // 52周高
        if (TextUtils.isEmpty(high52weeks)) {
            infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_52week_high), null))
        } else {
            val resultHigh = showForF10(high52weeks, dot)
            infoMsgList.add(
                PankouMsgBean(getString(R.string.app_stock_52week_high), resultHigh)
            )
        }
        try {
            // Computes issuedCapitalStockH times price and unit-converts it the same way as the
            // total value row. It gives a null row when the price or that share count is empty.
            if (currPriceNull || TextUtils.isEmpty(marketQuotationsModel?.issuedCapitalStockH)) {
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_liutongzhi), null))
            } else {
                val flowSockCount = DataCastUtil
                    .stringToDouble(marketQuotationsModel?.issuedCapitalStockH)
                val marketValues = flowSockCount * price
                val resultMV = ArithDecimal.changeUnitSiSheWuRu(marketValues.toString(), ctx, 2)
                infoMsgList.add(
                    PankouMsgBean(getString(R.string.app_stock_liutongzhi), resultMV)
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // A rate of exactly 0 is shown without a percent sign; any other value gets one
            // appended.
            if (TextUtils.isEmpty(marketQuotationsModel?.dividendRateTTM)) {
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_guxilv), null))
            } else {
                val dividendRateTTM = DataCastUtil
                    .stringToDouble(marketQuotationsModel?.dividendRateTTM)
                var resultR: String?
                if (dividendRateTTM == 0.0) {
                    //等于0时不加%
                    resultR = showForF10(dividendRateTTM, 2)
                } else {
                    resultR = showForF10(dividendRateTTM, 2)
                    resultR += "%"
                }
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_guxilv), resultR))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        //52周低
        try {
            // showForF10 turns a null low into "--". The catch adds a null row, so this position
            // is kept even when formatting throws.
            val res = showForF10(low52weeks, dot)
            infoMsgList.add(
                PankouMsgBean(getString(R.string.app_stock_52_week_low), res)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_52_week_low), null))
        }
        //流通H本
        try {
            val res = specialSetForShuliang(marketQuotationsModel?.issuedCapitalStockH, ctx)
            infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_liutonggu), res))
        } catch (e: Throwable) {
            e.printStackTrace()
            infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_liutonggu), null))
        }
        //股息TTM
        try {
            val dividendRateTTM = showForF10(marketQuotationsModel?.dividendTTM, 2)
            infoMsgList.add(
                PankouMsgBean(getString(R.string.app_stock_guxi_ttm), dividendRateTTM)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_guxi_ttm), null))
        }
        try {
            // The price == 0.0 check also covers an empty currPrice. Otherwise it computes
            // dividendLFY / price × 100, for example 1 / 25 × 100 = 4.00 with a percent sign.
            if (price == 0.0 || TextUtils.isEmpty(marketQuotationsModel?.dividendLFY)) {
                //现价为空
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_guxilv_lfy), null))
            } else {
                val divLfy = DataCastUtil
                    .stringToDouble(marketQuotationsModel?.dividendLFY)
                val result = divLfy / price * 100
                val res = showForF10(result, 2) + "%"
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_guxilv_lfy), res))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // getWeibi always returns a string ("--" or a percentage), so this row is always present.
        val weiBi = getWeibi(mc)
        infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_weibi), weiBi))
        try {
            // Computes today's filled amount / (avgNum × elapsed trading minutes). For example,
            // 60,000 / (200 × 150) = 2.00. A zero avgNum or zero minutes gives a null row, which
            // avoids dividing by zero.
            val par = DataCastUtil.stringToDouble(avgNum)
            val intervalTime = calcLeijiKaishiTime(contractInfo)
            if (par == 0.0 || intervalTime == 0.0) {
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_liangbi), null))
            } else {
                val fillNum = if (TextUtils.isEmpty(mc?.filledNum)) {
                    0.0
                } else {
                    DataCastUtil
                        .stringToDouble(ArithDecimal.formatDouNum(mc?.filledNum, 2))
                }
                var result: String
                //美股开盘前用昨日成交数计算量比
                if (MarketUtils.isUSStock(contractInfo)
                    && mc?.PriceType == "1"
                    &&f10HistoryMarketQuotation!=null
                ) {
                    val filledNum2 = DataCastUtil
                        .stringToDouble(f10HistoryMarketQuotation!!.yesterdayFilled)
                    result = showForF10(
                        filledNum2 / (par * intervalTime),
                        2
                    )
                } else {
                    result = showForF10(fillNum / (par * intervalTime), 2)
                }
                infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_liangbi), result))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            val dividendRateLfy = showForF10(marketQuotationsModel?.dividendLFY, 2)
            infoMsgList.add(
                PankouMsgBean(getString(R.string.app_stock_guxi_lfy), dividendRateLfy)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            infoMsgList.add(PankouMsgBean(getString(R.string.app_stock_guxi_lfy), null))
        }
    }

    /**
     * Returns elapsed trading minutes for the contract's exchange, using the device clock
     * formatted as HHmm. First it sums the full session length, then the part that has passed. For
     * example, an HK morning session of 0930–1200 plus an afternoon of 1300–1600 at 1430 gives 150
     * + 90 = 240 minutes. Saturdays and Sundays return the full length. Other exchanges return
     * 0.0, which makes the volume ratio null.
     */
    private fun calcLeijiKaishiTime(contractInfo: ContractInfo): Double {
        val currentTimeMillis = System.currentTimeMillis()
        val format = SimpleDateFormat("HHmm")
        val curTimeDate = Date(currentTimeMillis)// 获取当前时间
        val nowTimeStr = format.format(curTimeDate)
        //全天的交易时长
        var fullIntervalTime = 0.0
        // US full length comes from the exchange's stage "b" entry (closeUncalc minus open). If
        // several entries match, the last one wins.
        if (MarketUtils.isUSStock(contractInfo)) {
            val usTradeTime = Global.stockLstTradeTimeInfo
            if (usTradeTime != null) {
                for (info in usTradeTime) {
                    if (info.commodityNo == contractInfo.exchangeNo
                        && "b" == info.stage
                    ) {
                        fullIntervalTime = calcIntervalOfTwoTime(
                            info.closeUncalc,
                            info.open
                        )
                    }
                }
            }
        } else if (MarketUtils.isHKStock(contractInfo)) {
            // HK full length is the stage "a" interval, where the last match wins, plus the sum of
            // every stage "b" interval.
            var intervalTime1 = 0.0
            var intervalTime2 = 0.0
            val hkTradeTime = Global.stockLstTradeTimeInfo
            if (hkTradeTime != null) {
                for (info in hkTradeTime) {
                    if (info.commodityNo == contractInfo.exchangeNo
                        && "a" == info.stage
                    ) {
                        intervalTime1 = calcIntervalOfTwoTime(
                            info.closeUncalc,
                            info.open
                        )
                    }
                }
            }
            val hkTradeTime1 = Global.stockLstTradeTimeInfo
            if (hkTradeTime1 != null) {
                for (info in hkTradeTime1) {
                    if (info.commodityNo == contractInfo.exchangeNo
                        && ("b" == info.stage)
                    ) {
                        intervalTime2 += calcIntervalOfTwoTime(
                            info.closeUncalc,
                            info.open
                        )
                    }
                }
            }
            fullIntervalTime = intervalTime1 + intervalTime2
        }

        //截至当前的交易时长
        var intervalTime = 0.0
        // Entries are processed in list order and each matching one overwrites intervalTime, so
        // the last matching entry decides. A stage "b" entry gives the minutes since open, capped
        // at the session length, and is left unchanged before the open. Any other stage sets the
        // full length.
        if (MarketUtils.isUSStock(contractInfo)){
            val usTradeTime = Global.stockLstTradeTimeInfo
            if (usTradeTime != null) {
                for (info in usTradeTime) {
                    if (info.commodityNo == contractInfo.exchangeNo) {
                        if ("b" == info.stage) {
                            if (compareTwoTime(nowTimeStr, info.open) > 0) {//在开始之后
                                if (compareTwoTime(nowTimeStr, info.closeUncalc) > 0) {//在结束之后
                                    intervalTime = calcIntervalOfTwoTime(
                                        info.closeUncalc,
                                        info.open
                                    )
                                } else {
                                    intervalTime = calcIntervalOfTwoTime(
                                        nowTimeStr,
                                        info.open
                                    )
                                }
                            }
                        } else {
                            intervalTime = fullIntervalTime
                        }
                    }
                }
            }
        } else if (MarketUtils.isHKStock(contractInfo)){
            // hasPre marks that the current time is still inside the stage "a" session. When it is
            // set, stage "b" time is not added; after the "a" close, "b" minutes are added once
            // its open has passed.
            var hasPre = false
            val hkTradeTime = Global.stockLstTradeTimeInfo
            if (hkTradeTime != null) {
                for (info in hkTradeTime) {
                    if (info.commodityNo == contractInfo.exchangeNo
                        && "a" == info.stage
                    ) {
                        if (compareTwoTime(nowTimeStr, info.open) > 0) {//在开始之后
                            if (compareTwoTime(nowTimeStr, info.closeUncalc) > 0) {//在结束之后
                                intervalTime = calcIntervalOfTwoTime(
                                    info.closeUncalc,
                                    info.open
                                )
                            } else {
                                intervalTime = calcIntervalOfTwoTime(
                                    nowTimeStr,
                                    info.open
                                )
                                hasPre = true
                            }
                        }
                    }
                }
            }
            val hkTradeTime1 = Global.stockLstTradeTimeInfo
            if (hkTradeTime1 != null) {
                for (info in hkTradeTime1) {
                    if (info.commodityNo == contractInfo.exchangeNo
                        && "b" == info.stage
                    ) {
                        if (compareTwoTime(nowTimeStr, info.open) > 0) {//在开始之后
                            if (!hasPre) {
                                if (compareTwoTime(nowTimeStr, info.closeUncalc) > 0) {//在结束之后
                                    intervalTime += calcIntervalOfTwoTime(
                                        info.closeUncalc,
                                        info.open
                                    )
                                } else {
                                    intervalTime += calcIntervalOfTwoTime(
                                        nowTimeStr,
                                        info.open
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        //非交易日的时候取全天时长
        return if (isWeekend()) fullIntervalTime else intervalTime
    }

    /**
     * Uses the device's default calendar and time zone. Only Saturday and Sunday count, so
     * holidays are treated as trading days.
     */
    private fun isWeekend(): Boolean {
        val cal = Calendar.getInstance()
        return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
    }

    /**
     * Returns 1 when end lies at most 720 minutes forward of begin on a 24-hour wheel, and -1
     * otherwise. For example, now 0800 with open 0930 is 1350 minutes forward, giving -1 (before
     * open). Equal times measure 1440 minutes, so the exact opening minute counts as not after.
     */
    private fun compareTwoTime(endString: String, beginString: String): Double {
        return if (calcIntervalOfTwoTime(
                endString,
                beginString
            ) > 720
        ) -1.0 else 1.0
    }

    /**
     * 计算时间差（分钟）
     */
    private fun calcIntervalOfTwoTime(endString: String, beginString: String): Double {
        // Both arguments must be HHmm strings of at least four characters; shorter strings make
        // substring throw. The result is the minutes going forward from begin to end. For example,
        // 0930 to 1600 gives 390, and 2300 to 0100 wraps past midnight to give 120.
        val endInt = DataCastUtil.stringToDouble(endString)
        val beginInt = DataCastUtil.stringToDouble(beginString)
        val endFlagStr = endString.substring(0, 2)
        val endEndStr = endString.substring(2, 4)
        val beginFlag = beginString.substring(0, 2)
        val beginEndStr = beginString.substring(2, 4)
        // When end is not later than begin as a number, 24 hours are added to end's hour. This
        // handles sessions across midnight, and it makes equal times measure a full 1440 minutes.
        val endFlag: Double = DataCastUtil.stringToDouble(endFlagStr) + if (endInt > beginInt) 0.0 else 24.0
        val end: Double
        // The two-digit minute strings compare like numbers. If end's minutes are larger, the
        // plain difference is used. Otherwise an hour is borrowed. For example, 1600 minus 0930:
        // minutes give 0 + 60 - 30 = 30, and hours give 60 × (16 - 1 - 9) = 360, for 390 in total.
        end = if (endEndStr.compareTo(beginEndStr) > 0) {
            val endInteger = DataCastUtil.stringToDouble(endEndStr)
            val beginInteger = DataCastUtil.stringToDouble(beginEndStr)
            endInteger - beginInteger + 60 * (endFlag - DataCastUtil.stringToDouble(beginFlag))
        } else {
            val endInteger = DataCastUtil.stringToDouble(endEndStr)
            val beginInteger =
                DataCastUtil.stringToDouble(beginEndStr)
            endInteger + 60 - beginInteger + 60 * (endFlag - 1 - DataCastUtil.stringToDouble(
                beginFlag
            ))
        }
        return end
    }

    /**
     * 折叠展开
     */
    private fun toggleExpand() {
        // Expanding copies allInfoMsgList back into infoMsgList. Collapsing removes rows until
        // only the first six remain, and a list of six or fewer is left alone. The arrow icon
        // follows the flag.
        val ivExpand = itemView.findViewById<ImageView>(R.id.ivExpand)
        //展开
        if (typeObj.expand) {
            infoMsgList.clear()
            infoMsgList.addAll(allInfoMsgList)
            ivExpand.setImageResource(R.mipmap.arrow_totop)
        } else {
            //折叠
            for (i in infoMsgList.size - 1 downTo SHOWN_COUNT_COLLAPSE) {
                // Indices are removed from the end downward so the indices still to be removed
                // stay valid.
                infoMsgList.removeAt(i)
            }
            ivExpand.setImageResource(R.mipmap.arrow_tobottom)
        }
        pankouMsgAdapter?.notifyDataSetChanged()
    }


    /**
     * Sums the ten buy levels and the ten sell levels, then returns (buy − sell) / (buy + sell) ×
     * 100 formatted to 2 decimals with a percent sign. For example, buy 300 and sell 100 give 200
     * / 400 × 100 = 50.00%. A null quote or all-zero levels give "--".
     */
    private fun getWeibi(mc: MarketContract?): String {
        var buyNum = 0.0
        var saleNum = 0.0
        if (mc != null) {
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber2)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber3)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber4)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber5)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber6)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber7)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber8)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber9)
            buyNum += DataCastUtil.stringToDouble(mc.buyNumber10)

            saleNum += DataCastUtil.stringToDouble(mc.saleNumber)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber2)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber3)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber4)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber5)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber6)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber7)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber8)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber9)
            saleNum += DataCastUtil.stringToDouble(mc.saleNumber10)
        }


        val sum = buyNum + saleNum

        return if (sum == 0.0) {
            "--"
        } else ArithDecimal.formatDouNum(100 * (buyNum - saleNum) / sum, 2) + "%"
    }

    /**
     * Resolves resource strings through the item view's current context, so labels follow its
     * configuration.
     */
    private fun getString(resId: Int): String {
        return itemView.context.resources.getString(resId)
    }


    /**
     * Placeholder version of updatePankouUI that uses the same label choices with "--" values.
     * Here bean_new_xingshi_shou is added seventh, right after the six fixed rows. No F10 rows are
     * added and allInfoMsgList is not touched.
     */
    private fun clearPankouUI(infoType: Int, stockType: Int) {
        infoMsgList.clear()

        val bean_open: PankouMsgBean        //1/1
        val bean_high: PankouMsgBean        //1/2
        val bean_fill: PankouMsgBean        //1/3
        val bean_jiesuan_qianjie_zuoshou: PankouMsgBean     //1/4
        val bean_low: PankouMsgBean         //1/5
        val bean_hold: PankouMsgBean        //1/6
        //最新量 / 行使价 / 每手，紧跟在第6项之后
        val bean_new_xingshi_shou: PankouMsgBean
        var bean_limitup: PankouMsgBean? = null
        var bean_limitdown: PankouMsgBean? = null
        var bean_conversionratio: PankouMsgBean? = null
        var bean_callprice: PankouMsgBean? = null      //行权价
        var bean_shou: PankouMsgBean? = null
        var bean_maturitydate: PankouMsgBean? = null      //到期日
        var bean_lasttrade: PankouMsgBean? = null      //最后交易日

        if (infoType != 0 && infoType != 2) {
            if (stockType == 1) {
                bean_open = PankouMsgBean(getString(R.string.pankou_todayopen), "--")
                bean_high = PankouMsgBean(getString(R.string.pankou_highprice), "--")
                bean_fill = PankouMsgBean(getString(R.string.pankou_fillnum), "--")
                bean_jiesuan_qianjie_zuoshou = PankouMsgBean(getString(R.string.pankou_zuoshou), "--")
                bean_low = PankouMsgBean(getString(R.string.pankou_lowprice), "--")
                bean_hold = PankouMsgBean(getString(R.string.pankou_fillfund), "--")
                bean_new_xingshi_shou = PankouMsgBean(getString(R.string.pankou_xingshijia), "--")
                bean_conversionratio = PankouMsgBean(getString(R.string.pankou_huangu), "--")
                bean_callprice = PankouMsgBean(getString(R.string.pankou_callprice), "--")
                bean_shou = PankouMsgBean(getString(R.string.pankou_meishou), "--")
                bean_maturitydate = PankouMsgBean(getString(R.string.pankou_duedate), "--")
                bean_lasttrade =
                    PankouMsgBean(getString(R.string.pankou_lasttrade), "--")
            } else {
                bean_open = PankouMsgBean(getString(R.string.pankou_open), "--")
                bean_high = PankouMsgBean(getString(R.string.pankou_highprice), "--")
                bean_fill = PankouMsgBean(getString(R.string.pankou_fillnum), "--")
                if (stockType == 2) {
                    bean_jiesuan_qianjie_zuoshou = PankouMsgBean(getString(R.string.pankou_qianjie), "--")
                } else {
                    bean_jiesuan_qianjie_zuoshou = PankouMsgBean(getString(R.string.pankou_zuoshou), "--")
                }
                bean_low = PankouMsgBean(getString(R.string.pankou_lowprice), "--")
                bean_hold = PankouMsgBean(getString(R.string.pankou_fillfund), "--")
                bean_new_xingshi_shou = PankouMsgBean(getString(R.string.pankou_meishou), "--")
            }
        } else {
            bean_open = PankouMsgBean(getString(R.string.pankou_todayopen), "--")
            bean_high = PankouMsgBean(getString(R.string.pankou_high), "--")
            bean_fill = PankouMsgBean(getString(R.string.pankou_fillnum), "--")
            bean_jiesuan_qianjie_zuoshou = PankouMsgBean(getString(R.string.pankou_zuojie), "--")
            bean_low = PankouMsgBean(getString(R.string.pankou_low), "--")
            bean_hold = PankouMsgBean(getString(R.string.title_contract_hold), "--")
            bean_new_xingshi_shou = PankouMsgBean(getString(R.string.pankou_newvol), "--")
            if (infoType == 2) {
                bean_limitup = PankouMsgBean(getString(R.string.pankou_limitup), "--")
                bean_limitdown = PankouMsgBean(getString(R.string.pankou_limitdown), "--")
            }
        }
        infoMsgList.add(bean_open)
        infoMsgList.add(bean_high)
        infoMsgList.add(bean_fill)
        infoMsgList.add(bean_jiesuan_qianjie_zuoshou)
        infoMsgList.add(bean_low)
        infoMsgList.add(bean_hold)
        infoMsgList.add(bean_new_xingshi_shou)
        if (bean_limitup != null) {
            infoMsgList.add(bean_limitup)
        }
        if (bean_limitdown != null) {
            infoMsgList.add(bean_limitdown)
        }
        if (bean_conversionratio != null) {
            infoMsgList.add(bean_conversionratio)
        }
        if (bean_callprice != null) {
            infoMsgList.add(bean_callprice)
        }
        if (bean_shou != null) {
            infoMsgList.add(bean_shou)
        }
        if (bean_maturitydate != null) {
            infoMsgList.add(bean_maturitydate)
        }
        if (bean_lasttrade != null) {
            infoMsgList.add(bean_lasttrade)
        }
        // The refresh is posted to rv_infomsg's message queue instead of running immediately.
        // infoMsgList has already changed by the time the adapter is notified.
        itemView.findViewById<RecyclerView>(R.id.rv_infomsg).post { pankouMsgAdapter?.notifyDataSetChanged() }
    }

    companion object {
        /**
         * Layout the adapter helper inflates for this holder.
         */
        val itemLayoutId: Int
            get() = R.layout.item_pankou_folder_details

        /**
         * US or HK stocks are the only ones that get F10 rows and the expand bar. Callers outside
         * the holder can use this to make the same decision.
         */
        fun hasF10MarketContractFolderInfo(contractInfo: ContractInfo?): Boolean {
            return MarketUtils.isUSStock(contractInfo) || MarketUtils.isHKStock(contractInfo)
        }

        /**
         * A null value, or one that CommonUtils.isCurrPriceEmptyNew treats as empty, becomes "--".
         * Anything else goes to ArithDecimal.formatAndForceAdd0 with dotNum decimals.
         */
        fun showForF10(value: Any?, dotNum: Int): String {
            if (value == null) {
                return "--"
            }
            return if (CommonUtils.isCurrPriceEmptyNew(value.toString())) {
                "--"
            } else {
                ArithDecimal.formatAndForceAdd0(value, dotNum)
            }
        }
    }
}
