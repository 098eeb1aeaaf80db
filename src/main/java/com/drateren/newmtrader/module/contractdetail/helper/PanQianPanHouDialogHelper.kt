/*
 * Builds one bottom dialog that shows a PanTimesView chart, driven by PanTimesViewUtils2, with a
 * title, price and two rise labels for one contract. The constructor inflates the dialog, caches
 * its views and colors them from the theme; setData hands the contract to the chart helper and
 * fills the labels, and showPan opens the dialog and asks the helper to draw when the network and
 * a matching chart feed allow. Labels change only for a US stock of type "Z" with infoType other
 * than 0 and 2, using prePrice for PriceType "1" or afterPrice for "3", and that choice is also
 * stored in Global.gStockMarketMinute.
 */
package com.drateren.newmtrader.module.contractdetail.helper

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.klinetime.PanTimesViewUtils2
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.view.dialog.BaseDialog
import com.dalverix.android.common.view.ktimesview.time.PanTimesView
import com.drateren.beans.MarketConst
import com.drateren.newmtrader.R

class PanQianPanHouDialogHelper(context: Context) {
    /**
     * Used for the dialog, theme colors and string lookups; the helper keeps this reference for
     * its whole life.
     */
    var context: Context = context
    private var panDialog: BaseDialog? = null
    private var panTimesView: PanTimesView? = null
    private var tvPrice: TextView? = null
    private var tvRise: TextView? = null
    private var tvRisePercent: TextView? = null
    private var tvDialogName: TextView? = null
    private var tvAlert: AppCompatTextView? = null
    private var line: View? = null
    private var panTimesViewUtils2: PanTimesViewUtils2? = null

    init {
        // panDialog is still null at construction, so this block runs once for each helper and the
        // methods below rely on the views it looks up.
        if (panDialog == null) {
            panDialog = BaseDialog(this.context!!)
            val view: View = panDialog!!.setView(R.layout.dialog_pan)
            panDialog?.setCancelable(true)
            panTimesView = view.findViewById(R.id.ptv_view)
            tvPrice = view.findViewById(R.id.tv_price)
            tvRise = view.findViewById(R.id.tv_rise)
            tvRisePercent = view.findViewById(R.id.tv_rise_percent)
            tvDialogName = view.findViewById(R.id.tv_dialog_name)
            tvAlert = view.findViewById(R.id.tv_alert)
            line = view.findViewById(R.id.line)

            tvDialogName?.setTextColor(ThemeChangeUtil.getColor("colorBlack3",true))
            tvPrice?.setTextColor(ThemeChangeUtil.getColor("colorBlack4",true))
            tvRise?.setTextColor(ThemeChangeUtil.getColor("colorBlack4",true))
            tvRisePercent?.setTextColor(ThemeChangeUtil.getColor("colorBlack4",true))
            tvAlert?.setTextColor(ThemeChangeUtil.getColor("advice_hint",true))
            line?.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color",true))

            // The close icon only dismisses; the same dialog and views are reused by the next
            // showPan.
            view.findViewById<View>(R.id.iv_pan).setOnClickListener(View.OnClickListener { panDialog?.dismiss() })
            panTimesViewUtils2 = PanTimesViewUtils2(this.context, panTimesView, false)
        }
    }

    fun showPan(contractInfo: ContractInfo) {
        panDialog!!.show()
        // -1 and -2 are the values of the LayoutParams constants MATCH_PARENT and WRAP_CONTENT.
        panDialog!!.setWidthHeight(-1, -2, Gravity.BOTTOM)
        if (panDialog!!.isShowing) {
            // On a bad or lost network the chart is drawn without resetting the helper first.
            if (Global.gIsNetBad || Global.gIsNetDisconnect) {
                panTimesViewUtils2!!.show(false)
            } else if (MarketUtils.isFuture(contractInfo) && ChartsDataFeedFactory.getInstances()
                    .isConnected || MarketUtils.isStock(contractInfo) && StockChartsDataFeedFactory.getInstances()
                    .isConnected
            ) {
                // Reached when (future and its chart feed connected) or (stock and its stock feed
                // connected), since && binds before ||; with neither, the dialog opens with no
                // chart call. Touch mode and the first-load flag are reset before drawing.
                panTimesViewUtils2!!.resetTimesViewTouchMode()
                panTimesViewUtils2!!.setIsFirst(true)
                panTimesViewUtils2!!.show(false)
            }
        }
    }

    private fun getString(res: Int): String {
        return context!!.resources.getString(res)
    }

    fun setData(contractInfo: ContractInfo?, mc: MarketContract?, infoType: Int) {
        // With a null argument nothing changes, and the chart helper keeps any contract from an
        // earlier call.
        if (mc == null || contractInfo == null) {
            return
        }
        panTimesViewUtils2?.setContractInfo(contractInfo)

        // Labels are written only when infoType is neither 0 nor 2, so inside that branch fDotNum
        // is always -1 when ArithDecimal formats the price.
        var fDotNum = if (infoType == 0 || infoType == 2) contractInfo.fDotNum else -1
        // Stays this default color when the chosen price is empty by isCurrPriceEmpty.
        var col = Global.gMarketPriceBlack

            if ((infoType != 0 && infoType != 2) && (MarketUtils.isUSStock(
                    contractInfo
                ) && "Z" == mc.type)
            ) {
                // Example: infoType 1, a US stock with type "Z" and PriceType "1" takes this
                // branch; any PriceType other than "1" or "3" leaves the labels and the global pan
                // type as they were.
                if ("1" == mc.PriceType) {
                    if (!CommonUtils.isCurrPriceEmpty(mc.prePrice)) {
                        // The color comes from comparing this price with todayClose through the
                        // MarketContract.
                        col = mc.getColorByPrice(context, mc.prePrice, mc.todayClose)
                    }
                    tvDialogName!!.setText(getString(R.string.time_panqian_trade))
                    if (tvPrice != null && tvRise != null) {
                        tvPrice!!.setText(ArithDecimal.getShowString(mc.prePrice, fDotNum))
                        // The true flag pairs with prePrice; the "3" branch passes false alongside
                        // afterPrice.
                        tvRise!!.setText(mc.getUSStockPanFillRose(true))
                        tvRisePercent!!.setText(mc.getUSStockPanRose(true))
                        tvPrice!!.setTextColor(col)
                        tvRise!!.setTextColor(col)
                        tvRisePercent!!.setTextColor(col)
                    }
                    // Writes shared global state, so the last setData to reach this branch decides
                    // the value left in gStockMarketMinute.
                    Global.gStockMarketMinute.setPanType(MarketConst.DISC_BEFORE)
                } else if ("3" == mc.PriceType) {
                    if (!CommonUtils.isCurrPriceEmpty(mc.afterPrice)) {
                        col = mc.getColorByPrice(context, mc.afterPrice, mc.todayClose)
                    }
                    tvDialogName!!.setText(getString(R.string.time_panhou_trade))
                    if (tvPrice != null && tvRise != null) {
                        tvPrice!!.setText(ArithDecimal.getShowString(mc.afterPrice, fDotNum))
                        tvRise!!.setText(mc.getUSStockPanFillRose(false))
                        tvRisePercent!!.setText(mc.getUSStockPanRose(false))
                        tvPrice!!.setTextColor(col)
                        tvRise!!.setTextColor(col)
                        tvRisePercent!!.setTextColor(col)
                    }
                    Global.gStockMarketMinute.setPanType(MarketConst.DISC_AFTER)
                }
            }
        }
}
