/*
 * Shows a contract's web page inside an AgentWeb view, reached through the hosting activity's
 * shared view model, and fills a native header above it. Each contract update does three things:
 * it chooses between the content and an empty-state cover, builds the page address from a stored
 * base value plus a path picked by the "from_type" argument, and reloads only when the contract
 * number differs from the last one. Updates of mc and RemindEvent events only redraw the header. A
 * JavaScript bridge handler turns finance-detail requests from the page into a
 * ChildWebviewActivity launch, and init registers that handler before initData starts observing.
 */
package com.drateren.newmtrader.module.contractdetail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.RemindEvent
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.loadsir.callback.SuccessCallback
import com.just.agentweb.AgentWebConfig
import com.drateren.loadSir.EmptyCallback
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.AppFragmentCompanyIntroduceBinding
import com.drateren.newmtrader.module.contractdetail.agentwebview.AgentWebViewFragment
import com.drateren.newmtrader.module.contractdetail.agentwebview.H5Util
import com.drateren.newmtrader.module.contractdetail.viewholder.FolderDetailsViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CompanyPropertyFragment : AgentWebViewFragment() {

    private var contractInfo : ContractInfo? = null
    private lateinit var activityViewModel: ContractDetail3Activity.VM
    var bindingCom: AppFragmentCompanyIntroduceBinding? = null
    /**
     * Contract number last used to build the page address, so repeated emissions of the same
     * contract skip the reload.
     */
    private var lastCommodityNo: String? = null

    companion object {

        const val TYPE_CAIWU = "TYPE_CAIWU"
        const val TYPE_JIANJIE = "TYPE_JIANJIE"

        /**
         * A null bundle leaves arguments unset, so from_type reads as null and no page path is
         * appended.
         */
        fun create(bundle: Bundle?): CompanyPropertyFragment {
            val fragment = CompanyPropertyFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    override fun layoutId(): Int {
        // Returns 0 because layoutView builds the view from the binding instead.
        return 0
    }

    override fun layoutView(container: ViewGroup?): View? {
        bindingCom = AppFragmentCompanyIntroduceBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return bindingCom?.root
    }

    override fun getAgentWebParentId(): Int {
        return R.id.container
    }

    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        webView?.registerHandler("openFinanceDetail") { data, function ->
            if (data != null) {
                // org.json's optString yields an empty string for missing keys, so link and title
                // are never null here.
                val jsonObject = JSONObject(data.toString())
                val link = jsonObject.optString("link")
                val title = jsonObject.optString("title")
                jsonObject.optString("commodityNo")
                var financeContractNo = contractInfo?.contractNo
                if (financeContractNo != null) {
                    // Strip the "0000" suffix from LX contract numbers
                    if (financeContractNo.endsWith("0000") && contractInfo!!.contractType == "LX") {
                        // For example, an LX contract 6001230000 becomes 600123, while other
                        // contract types keep the suffix.
                        financeContractNo = financeContractNo.substring(0, financeContractNo.length - 4)
                    }
                }

                val intent = Intent(context, ChildWebviewActivity::class.java)
                // Extras are added only while a context exists, but navigateTo runs either way.
                context?.let {
                    intent.putExtra(
                        "url_key",
                        H5Util.addCommonParasToUrl(link, it)
                    )
                    intent.putExtra("key_title", title)
                    intent.putExtra("strCode", financeContractNo)
                    intent.putExtra("contractName", contractInfo?.contractName)
                }
                ActivityUtils.navigateTo(intent)
            }
        }
        // Sends a JSON payload to the page's getAppDemo handler; the reply is only logged.
        webView?.callHandler("getAppDemo", "{\"name\":\"getAppDemo\" }") {
            Log.d(TAG, "HHH")
        }
        initData()
    }

    private fun initData() {
        // The view model is scoped to the activity, so this fragment reads the same contract and
        // mc values the activity holds.
        activityViewModel =
            ViewModelProvider(activity as ContractDetail3Activity).get(ContractDetail3Activity.VM::class.java)

        activityViewModel.contractInfoLiveData.observe(this) {
            contractInfo = it

            AgentWebConfig.DEBUG = true
            // Posting defers the cover and empty-state changes to the web view's message queue.
            webView?.post {
                if (FolderDetailsViewHolder.hasF10MarketContractFolderInfo(contractInfo)) {
                    baseLoadService?.showCallback(SuccessCallback::class.java)
                } else {
                    setShowCover(true)
                    baseLoadService?.showCallback(EmptyCallback::class.java)
                    baseLoadService?.loadLayout?.findViewById<TextView>(R.id.emptyStateTipTv)
                        ?.let { tipTv ->
                            tipTv.text = context?.getText(R.string.app_stock_no_data)
                        }
                }
            }
            
            val sysDictDao = AccessDbManager.create(SysDictDao::class.java)
            var url = sysDictDao.getDescriptionByType("stock_f10_addr")
            val fromType = arguments?.getString("from_type")
            fromType?.let {
                when (it) {
                    // With a base ending in a slash, TYPE_CAIWU gives base plus mobile/finance;
                    // any other from_type leaves the base unchanged.
                    TYPE_CAIWU -> url += "mobile/finance"
                    TYPE_JIANJIE -> url += "mobile/briefing"
                }
            }

            // isEmpty treats both null and "" as empty, so no page is loaded without a stored
            // address.
            if (!TextUtils.isEmpty(url)) {
                // The commodityNo query carries the full contract number, not the shortened form
                // sent with finance detail.
                val newUrl: String =
                    H5Util.replaceOrAppendQueryValue(url, "commodityNo", contractInfo?.contractNo)
                // Reload only when the contract has changed
                if (!TextUtils.equals(lastCommodityNo, contractInfo?.contractNo)) {
                    context?.let {
                        loadUrl(H5Util.addCommonParasToUrl(newUrl, it))
                    }
                }
                // This is updated even when the load was skipped for lack of a context, so the
                // same contract is not retried.
                lastCommodityNo = contractInfo?.contractNo
            }
            setData()
        }

        activityViewModel.mcLiveData.observe(this) {
            setData()
        }
    }

    /**
     * Reads the view model's current fields rather than the emitted value, so every caller sees
     * the same snapshot. The commodity type maps 00 to 0, 10 to 1 and 01 to 2, and any other code
     * falls back to 0.
     */
    private fun setData() {
        val info = activityViewModel.contractInfo
        val mc = activityViewModel.mc

        // Until a contract has arrived there is nothing to draw, so mc updates and events are
        // ignored.
        if (info == null) return

        var contractTypeTag = 0

        if (info.commodityType == "00") {
            contractTypeTag = 0
        } else if (info.commodityType == "10") {
            contractTypeTag = 1
        } else if (info.commodityType == "01") {
            contractTypeTag = 2
        }

        bindingCom?.let {
            it.headerView?.setData(info, mc, contractTypeTag)
        }
    }

    /**
     * Each RemindEvent is delivered on the main thread and redraws the header with the latest
     * view-model values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun needUpdate(event: RemindEvent) {
        setData()
    }

}
