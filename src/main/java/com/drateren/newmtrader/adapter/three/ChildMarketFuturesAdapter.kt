/*
 * Binds each BourseBean in a grid cell to a localized name, and routes a tap on that name to a
 * screen chosen by the bean's type string. Types "0" to "3" open ContractListActivity with a
 * bundle whose futuresFlag and data depend on the type. Type "4" opens the option screen once
 * option commodities are known to be loaded, "5" opens StockFuturesActivity and "7" opens a ranked
 * stock list; any other type does nothing on tap. The loading dialog and OptionShowUtils are
 * created together on the first option tap and reused after that.
 */
package com.drateren.newmtrader.adapter.three

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalverix.android.common.business.option.OptionShowUtils
import com.dalverix.android.common.business.option.OptionUtils
import com.dalverix.android.common.businessmodel.db.BourseBean
import com.dalverix.android.common.language.LanguagesManager
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.view.LoadingDialogUtils
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.ContractListActivity
import com.drateren.newmtrader.activity.OptionActivity2
import com.drateren.newmtrader.activity.StockFuturesActivity
import com.drateren.newmtrader.activity.StockMarketRankListActivity

import java.util.Locale

class ChildMarketFuturesAdapter(context: Context?, datas: MutableList<BourseBean>?) :
    CommonAdapter<BourseBean>(context, R.layout.item_child_marker_futures, datas) {

    /**
     * Its trueBean decides whether checkUpdateOption must refresh option commodities before
     * navigating; it stays null until the first option tap.
     */
    var optionShowUtils: OptionShowUtils? = null

    var optionDialog: LoadingDialogUtils? = null

    override fun convert(holder: ViewHolder?, bean: BourseBean?, position: Int, payloads: MutableList<Any>?) {
        val language: Locale = LanguagesManager.getAppLanguage(mContext)
        // The English block name is used only when a language was chosen explicitly and it equals
        // Locale.US; in automatic mode blockName is shown even on an English device.
        if (!LanguagesManager.isAuto(mContext) && LanguagesManager.equalsLanguage(language, Locale.US)) {
            holder?.setText(R.id.tv_name, bean?.blockEnName)
        } else {
            holder?.setText(R.id.tv_name, bean?.blockName)
        }
        // The listener is set again on every bind and captures this bind's bean, so a recycled
        // holder always acts on its current item.
        holder?.setOnClickListener(R.id.tv_name) {
            if (bean?.type == "0") {//交易所
                val intent = Intent(mContext, ContractListActivity::class.java)
                val bundle = Bundle()
                bundle.putString("commodityNo", "00")
                bundle.putString("futuresFlag", "exchange")
                // The exchange case passes the bean's code as data, while the plate case below
                // passes blockName instead.
                bundle.putString("data", bean.code)
                bundle.putString("name", bean.blockName)
                bundle.putString("from", "slidemenu")
                intent.putExtra("bundle", bundle)
                mContext.startActivity(intent)
            } else if (bean?.type == "1") {//板块
                val intent2 = Intent(mContext, ContractListActivity::class.java)
                val bundle2 = Bundle()
                bundle2.putString("commodityNo", "00")
                bundle2.putString("futuresFlag", "plate")
                bundle2.putString("data", bean.blockName)
                intent2.putExtra("bundle", bundle2)
                mContext.startActivity(intent2)
            } else if (bean?.type == "2") {
                // Types "2" and "3" have no code of their own, so the localized title string is
                // sent as the data value.
                val title = mContext.getString(R.string.tab1fragment_futures_maincontract)
                startIntent("mainContract",title)
            } else if (bean?.type == "3") {
                val title = mContext.getString(R.string.tab1fragment_futures_spreadcontract)
                startIntent("spreadContract",title)
            } else if (bean?.type == "4") {//金融期权
                checkUpdateOption()
            }else if (bean?.type == "5") {
                ActivityUtils.navigateTo(StockFuturesActivity::class.java)
            }else if (bean?.type == "7") {//港股
                // The bean's code becomes the stockType extra and may be null.
                afterBottomMenuClicked(bean?.code)
            }
        }
    }

    /**
     * Builds the ContractListActivity launch for the main and spread contract rows, with
     * commodityNo fixed at "00" and futuresFlag and data given by the caller.
     */
    private fun startIntent(futuresFlag:String,data:String){
        val intent2 = Intent(mContext, ContractListActivity::class.java)
        val bundle = Bundle()
        bundle.putString("commodityNo", "00")
        bundle.putString("futuresFlag", futuresFlag)
        bundle.putString("data", data)
        intent2.putExtra("bundle", bundle)
        bundle.putString("from", "slidemenu")
        mContext.startActivity(intent2)
    }

    private fun checkUpdateOption(){
        // Both objects are created together, so from here on optionShowUtils is non-null as well.
        if (optionDialog == null) {
            optionDialog = LoadingDialogUtils(mContext)
            optionShowUtils = OptionShowUtils()
        }
        // A null trueBean means the commodities have not been updated. A loading dialog stays up
        // until the async update reports back; on success it navigates, and on failure it only
        // closes the dialog, so the user stays on this screen.
        if (optionShowUtils?.trueBean == null) {
            //说明品种没更新
            optionDialog?.showLoadingDialog(mContext.getString(R.string.option_alert1), mContext.getString(R.string.option_alert2))
            OptionUtils.updateOptionCommodity(object : OptionUtils.OptionCommodityCall {
                override fun onSuccess() {
                    optionDialog?.disMissDialog()
                    val intent = Intent(mContext, OptionActivity2::class.java)
                    intent.putExtra("from","slidemenu")
                    ActivityUtils.navigateTo(intent)
                }

                override fun onFail() {
                    optionDialog?.disMissDialog()
                }
            })
        } else {
            val intent2 = Intent(mContext, OptionActivity2::class.java)
            intent2.putExtra("from","slidemenu")
            ActivityUtils.navigateTo(intent2)
        }
    }
    /**
     * 底部栏选项点击
     */
    private fun afterBottomMenuClicked( stockType:String?) {


        // listType and from are fixed values; only stockType changes from row to row.
        val intent = Intent(mContext, StockMarketRankListActivity::class.java)
        intent.putExtra("listType","zhangfu")
        intent.putExtra("from","HKEX")
        intent.putExtra("stockType", stockType)
        mContext.startActivity(intent)

    }
}
