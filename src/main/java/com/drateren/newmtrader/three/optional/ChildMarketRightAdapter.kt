/*
 * Binds each BourseBean to a grid cell showing its block name, and routes a tap on that name by
 * the bean's type string. The name is English (blockEnName) only when the app language is set
 * explicitly to US English rather than automatic. Types "0" to "3" open ContractListActivity with
 * a bundle whose futuresFlag and data differ per type. Type "4" opens OptionActivity2, first
 * refreshing option commodities behind a loading dialog when needed. Type "5" opens
 * StockFuturesActivity and "7" opens the stock rank list for the bean's code; any other type, or a
 * null bean, makes the tap do nothing.
 */
package com.drateren.newmtrader.three.optional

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

class ChildMarketRightAdapter(mContext: Context, datas: List<BourseBean>) : CommonAdapter<BourseBean>(
    mContext, R.layout.item_child_marker_right,datas) {

    /**
     * Created lazily on the first type "4" tap together with optionShowUtils, then reused for
     * every later tap on any row of this adapter.
     */
    var optionDialog: LoadingDialogUtils? = null
    /**
     * Its trueBean decides in checkUpdateOption whether option data must be fetched before
     * navigating.
     */
    var optionShowUtils: OptionShowUtils? = null

    override fun convert(holder: ViewHolder?, bean: BourseBean?, position: Int, payloads: MutableList<Any>?) {
        val appLanguage = LanguagesManager.getAppLanguage(mContext)
        val isAuto = LanguagesManager.isAuto(mContext)
        // Automatic language mode always shows the Chinese blockName, whatever the device locale;
        // only an explicit US choice shows blockEnName.
        if (!isAuto && LanguagesManager.equalsLanguage(appLanguage, Locale.US)) {
            holder?.setText(R.id.tv_name,bean?.blockEnName)
        } else {
            holder?.setText(R.id.tv_name,bean?.blockName)
        }
        // The listener captures this row's bean, so each click dispatches on the type the row was
        // bound with.
        holder?.setOnClickListener(R.id.tv_name){
            if (bean?.type == "0") {  //交易所进合约列表
                val intent = Intent(mContext, ContractListActivity::class.java)
                val bundle = Bundle()
                bundle.putString("commodityNo", "00")
                bundle.putString("futuresFlag", "exchange")
                // For an exchange row data carries the exchange code, while the type "1" branch
                // passes the block name instead, so ContractListActivity must read data according
                // to futuresFlag.
                bundle.putString("data", bean?.code)
                bundle.putString("name", bean?.blockName)
                bundle.putString("from", "slidemenu")
                intent.putExtra("bundle", bundle)
                mContext.startActivity(intent)
            } else if (bean?.type == "1") {   //进板块的合约列表
                val intent = Intent(mContext, ContractListActivity::class.java)
                val bundle = Bundle()
                bundle.putString("commodityNo", "00")
                bundle.putString("futuresFlag", "plate")
                bundle.putString("data", bean?.blockName)
                intent.putExtra("bundle", bundle)
                mContext.startActivity(intent)

            } else if (bean?.type == "2") {//主力合约
                // Main and spread contract rows pass a localized title string as data rather than
                // any field of the bean.
                val data = mContext.getString(R.string.tab1fragment_futures_maincontract)
                startIntent("mainContract", data)
            } else if (bean?.type == "3") {   //跨期套利合约
                val data = mContext.getString(R.string.tab1fragment_futures_spreadcontract)
                startIntent("spreadContract", data)
            }else if (bean?.type == "4"){  //期权选项
                checkUpdateOption()
            } else if (bean?.type == "5") {
                ActivityUtils.navigateTo(StockFuturesActivity::class.java)
            } else if (bean?.type == "7") {
                afterBottomMenuClicked(bean?.code)
            }
        }

    }

    /*进合约列表*/
    private fun startIntent(futuresFlag: String, data: String) {
        // Shared by the type "2" and "3" rows. It builds the same ContractListActivity bundle as
        // the inline branches, with commodityNo fixed to "00" and the given flag and data.
        val intent = Intent(mContext, ContractListActivity::class.java)
        val bundle = Bundle()
        bundle.putString("commodityNo", "00")
        bundle.putString("futuresFlag", futuresFlag)
        bundle.putString("data", data)
        intent.putExtra("bundle", bundle)

        bundle.putString("from", "slidemenu");
        mContext.startActivity(intent)
    }

    /**
     * Check update option.
     */
    private fun checkUpdateOption() {
        // Fetches option commodity data only when optionShowUtils has no trueBean, and otherwise
        // navigates at once. On failure the dialog is dismissed and the user stays on this screen.
        if (optionDialog == null) {
            optionDialog = LoadingDialogUtils(mContext)
            optionShowUtils = OptionShowUtils()
        }
        if (optionShowUtils?.trueBean == null) {
            optionDialog?.showLoadingDialog(mContext.getString(R.string.option_alert1), mContext.getString(
                R.string.option_alert2
            ))
            OptionUtils.updateOptionCommodity(object : OptionUtils.OptionCommodityCall {
                override fun onSuccess() {
                    optionDialog?.disMissDialog()
                    // Navigation happens only in onSuccess, after the dialog has been dismissed.
                    val intent = Intent(mContext, OptionActivity2::class.java)
                    intent.putExtra("from", "slidemenu");
                    ActivityUtils.navigateTo(intent)
                }

                override fun onFail() {
                    optionDialog?.disMissDialog()
                }
            })
        } else {
            val intent = Intent(mContext, OptionActivity2::class.java)
            intent.putExtra("from", "slidemenu")
            ActivityUtils.navigateTo(intent)
        }
    }

    /**
     * Opens the stock rank list with listType "zhangfu" and from "HKEX"; stockType is the row's
     * code and may be null.
     */
    private fun afterBottomMenuClicked(stockType: String?) {
        val intent = Intent(mContext, StockMarketRankListActivity::class.java)
        intent.putExtra("listType", "zhangfu")
        intent.putExtra("from", "HKEX")
        intent.putExtra("stockType", stockType)
        mContext.startActivity(intent)
    }

}
