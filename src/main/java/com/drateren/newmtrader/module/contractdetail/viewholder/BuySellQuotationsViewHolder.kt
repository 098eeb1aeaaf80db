/*
 * Shows a contract's order book as two lists of price and volume levels, bids in one and asks in
 * the other, inside a RecyclerView row. Construction sets up both nested lists and their adapters
 * once. Each bind chooses how many levels to show by writing the shared Global.gBSGrade, then
 * calls setData. setData reads that same global to fill the lists and posts a refresh of both
 * lists. Taps on a level and on the level-count label are passed to the presenter as event maps
 * with codes 1 and 7.
 */
package com.drateren.newmtrader.module.contractdetail.viewholder

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.base.Global
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.businessmodel.beans.PankouMsgBean
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.DensityUtil
import com.drateren.newmtrader.R
import com.drateren.newmtrader.adapter.PankoutenMarketAdapter
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper

import java.util.ArrayList
import java.util.LinkedHashMap

class BuySellQuotationsViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView),
    SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface {


    /**
     * The two lists are created once in init and handed to these adapters. Later code only clears
     * and refills them in place and never reassigns them.
     */
    private var pankoutenBuyMarketAdapter: PankoutenMarketAdapter? = null
    private var pankoutenSaleMarketAdapter: PankoutenMarketAdapter? = null
    private lateinit var infoBuyTenMarketList: MutableList<PankouMsgBean>
    private lateinit var infoSaleTenMarketList:MutableList<PankouMsgBean>
    init {
        val rvBuy = itemView.findViewById<RecyclerView>(R.id.rv_buymarket)
        val rvSale = itemView.findViewById<RecyclerView>(R.id.rv_salemarket)
        val tvGrade = itemView.findViewById<TextView>(R.id.tv_grade)
        // Both sides use the same row layout and the same adapter class. The fourth constructor
        // argument is true for the buy side and false for the sale side.
        ActivityUtils.setRecyclerViewVertical2(itemView.context, rvBuy)
        infoBuyTenMarketList = ArrayList<PankouMsgBean>()
        pankoutenBuyMarketAdapter = PankoutenMarketAdapter(
            itemView.context, R.layout.item_pankou_tenmarket, infoBuyTenMarketList, true, null
        )
        rvBuy?.adapter = pankoutenBuyMarketAdapter

        ActivityUtils.setRecyclerViewVertical2(itemView.context, rvSale)
        infoSaleTenMarketList = ArrayList<PankouMsgBean>()
        pankoutenSaleMarketAdapter = PankoutenMarketAdapter(
            itemView.context, R.layout.item_pankou_tenmarket, infoSaleTenMarketList, false, null
        )
        rvSale?.adapter = pankoutenSaleMarketAdapter

        // This shows whatever grade the global held when the holder was created. initViewHolder
        // overwrites it after working out the grade for the bound contract.
        tvGrade?.text = Global.gBSGrade.toString()


        // Both adapters get the same 30dp value, converted to pixels for this device, before their
        // first refresh.
        pankoutenBuyMarketAdapter?.getHeight(DensityUtil.dp2px(itemView.context, 30f) )
        pankoutenBuyMarketAdapter?.notifyDataSetChanged()
        pankoutenSaleMarketAdapter?.getHeight(DensityUtil.dp2px(itemView.context, 30f) )
        pankoutenSaleMarketAdapter?.notifyDataSetChanged()
    }

    override fun initViewHolder(
        typeObj: Any?,
        presenter: SimpleRecyclerViewAdapterHelper.ItemEventInterface?,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Any other payload type leaves the row as it was last bound, or showing placeholders.
        if (typeObj !is TypeObject) {
            return
        }
        val contractInfo = typeObj.contractInfo
        val stockType = typeObj.stockType
        val itemView = itemView
        if (contractInfo == null) {
            return
        }


        //显示几档数据
        val exchangeNo = contractInfo.exchangeNo
        val commodityType = contractInfo.commodityType
        // Kotlin's && binds tighter than ||, so "01" alone picks the first branch, while "10" and
        // "00" also need a listed exchange. Example: commodityType "10" on "HKEX" with stockType 0
        // takes the ten-level branch, but stockType 1 falls through to five. The result is written
        // to a shared global, not to this holder. setData and clearPankouUI read it, so it must be
        // set before the setData call.
        if ("01" == commodityType || "10" == commodityType && (exchangeNo == "NASD" || exchangeNo == "SGXQ" || exchangeNo == "XSSC" || exchangeNo == "XSEC") || "00" == commodityType && (exchangeNo == "NY-INE" || exchangeNo == "DL-DCE" || exchangeNo == "ZZ-CZCE")) {
            //是否显示1档
            Global.gBSGrade = Global.gBSGradeOne
        } else if ("10" == commodityType && "HKEX" == exchangeNo && stockType != 1) {
            Global.gBSGrade = Global.gBSGradeTen
        } else {
            Global.gBSGrade = Global.gBSGradeFive
        }
        // The infoType value decides whether the contract's fDotNum is used to format prices.
        setData(contractInfo, typeObj.mc, typeObj.infoType)

        pankoutenBuyMarketAdapter?.apply {
            // The listeners are reassigned on every bind, so they always capture the latest
            // presenter. Both sides send event code 1 with the same map shape. The buy flag comes
            // from the adapter, not from which list was tapped.
            setTenMarketClickListener { buy, price ->
                val buySale = if (buy) "1" else "2" //1买2卖
                val param: MutableMap<String, Any> = LinkedHashMap()
                param["buySale"] = buySale
                param["price"] = price
                presenter?.dealItemEvent(1, param)
            }
        }
        pankoutenSaleMarketAdapter?.apply {
            setTenMarketClickListener { buy, price ->
                val buySale = if (buy) "1" else "2" //1买2卖
                val param: MutableMap<String, Any> = LinkedHashMap()
                param["buySale"] = buySale
                param["price"] = price
                presenter?.dealItemEvent(1, param)
            }
        }


        // The label is looked up again here instead of being kept from init.
        val tvGrade = itemView.findViewById<TextView>(R.id.tv_grade)
        val topLine = itemView.findViewById<View>(R.id.topLine)

        tvGrade.text = Global.gBSGrade.toString() + ""
        // The click sends event code 7 and passes the topLine view itself in the map, not any
        // quote data.
        tvGrade.setOnClickListener {
            val param: MutableMap<String, Any?> = LinkedHashMap()
            param["topLine"] = topLine
            presenter?.dealItemEvent(
                7,
                param
            )
        }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseListener() {
        super.onPauseListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResumeListener() {
        super.onResumeListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroyListener() {
        super.onDestroyListener()
    }

    /**
     * Placeholders are written first, so a null quote or contract leaves one "--" row per level
     * instead of stale prices. deciNumber stays -1 unless infoType is 0 or 2, and that value is
     * passed straight to getShowString.
     */
    fun setData(contractInfo : ContractInfo? , mc : MarketContract?, infoType : Int){
        clearPankouUI()
        if (mc == null || contractInfo == null) {
            return
        }
        var deciNumber = -1
        if (infoType == 0 || infoType == 2)
            deciNumber = contractInfo.fDotNum
        // This discards the placeholder rows that clearPankouUI just added.
        infoSaleTenMarketList.clear()
        infoBuyTenMarketList.clear()
        infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice,deciNumber),mc.buyNumber)
        )
        infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice,deciNumber),mc.saleNumber)
        )
        // Rows build up in blocks: one top level, then levels 2 to 5 when the grade is above 1,
        // then 6 to 10 when it is above 5. For a grade of 5 each side gets 1 + 4 = 5 rows. For a
        // grade of 10 each side gets 1 + 4 + 5 = 10 rows.
        if (Global.gBSGrade > 1) {
            //显示5档
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice2,deciNumber),mc.buyNumber2)
            )
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice3,deciNumber),mc.buyNumber3)
            )
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice4,deciNumber),mc.buyNumber4)
            )
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice5,deciNumber),mc.buyNumber5)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice2,deciNumber),mc.saleNumber2)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice3,deciNumber),mc.saleNumber3)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice4,deciNumber),mc.saleNumber4)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice5,deciNumber),mc.saleNumber5)
            )
        }

        if (Global.gBSGrade > 5) {
            //显示10档
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice6,deciNumber),mc.buyNumber6)
            )
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice7,deciNumber),mc.buyNumber7)
            )
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice8,deciNumber),mc.buyNumber8)
            )
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice9,deciNumber),mc.buyNumber9)
            )
            infoBuyTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.buyPrice10,deciNumber),mc.buyNumber10)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice6,deciNumber),mc.saleNumber6)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice7,deciNumber),mc.saleNumber7)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice8,deciNumber),mc.saleNumber8)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice9,deciNumber),mc.saleNumber9)
            )
            infoSaleTenMarketList.add(PankouMsgBean(ArithDecimal.getShowString(mc.salePrice10,deciNumber),mc.saleNumber10)
            )
        }

        // The refresh is posted to the view's message queue, so it runs after this method returns.
        // The lists are filled synchronously, so by then they already hold the final rows.
        // Together with the two posts made in clearPankouUI, each adapter is refreshed twice, and
        // both refreshes see the same data.
        itemView.findViewById<RecyclerView>(R.id.rv_buymarket).post(object: Runnable  {
            override fun run() {
                if (pankoutenBuyMarketAdapter != null) pankoutenBuyMarketAdapter?.notifyDataSetChanged()
            }

        })
        itemView.findViewById<RecyclerView>(R.id.rv_salemarket).post(object: Runnable  {
            override fun run() {
                if (pankoutenSaleMarketAdapter != null) pankoutenSaleMarketAdapter?.notifyDataSetChanged()
            }

        })
    }

    /**
     * This adds exactly gBSGrade placeholder rows per side. If the grade were 0 or negative, both
     * lists would be left empty.
     */
    private fun clearPankouUI() {
        infoBuyTenMarketList.clear()
        infoSaleTenMarketList.clear()
        for (i in 0 until Global.gBSGrade) {
            infoBuyTenMarketList.add(PankouMsgBean("--", "--"))
            infoSaleTenMarketList.add(PankouMsgBean("--", "--"))
        }

        itemView.findViewById<RecyclerView>(R.id.rv_buymarket).post(object: Runnable  {
            override fun run() {
                if (pankoutenBuyMarketAdapter != null) pankoutenBuyMarketAdapter?.notifyDataSetChanged()
            }

        })
        itemView.findViewById<RecyclerView>(R.id.rv_salemarket).post(object: Runnable  {
            override fun run() {
                if (pankoutenSaleMarketAdapter != null) pankoutenSaleMarketAdapter?.notifyDataSetChanged()
            }

        })

    }

    /**
     * Carries the data for one bind: the quote snapshot, the static contract details, a formatting
     * selector and a stock type. The stock type only matters for HKEX in the grade choice.
     */
    class TypeObject: Comparable<Any>{
        var infoType: Int = 0
        var mc : MarketContract? = null
        var contractInfo : ContractInfo? = null
        var stockType : Int = 0

        override fun equals(other: Any?): Boolean {
            if (other is TypeObject){
                return true
            }
            return false
        }

        override fun compareTo(other: Any): Int {
            return 1
        }

    }

    companion object {
        /**
         * This is the layout the holder expects. Its views must include rv_buymarket,
         * rv_salemarket, tv_grade and topLine.
         */
        fun getItemLayoutId(): Int {
            return R.layout.item_pankou_buy_sell_quotations
        }
    }

}
