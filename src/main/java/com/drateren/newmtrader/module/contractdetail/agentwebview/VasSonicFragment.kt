/*
 * Loads a web page for the contract held by the parent activity's view model. Each contract update
 * reads the "stock_f10_addr" address, sets its commodityNo query value to the contract number,
 * adds the common parameters and loads the result, skipping updates for the contract already
 * shown.
 */
package com.drateren.newmtrader.module.contractdetail.agentwebview

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity

/**
 * The company overview (F10) page of the contract shown by ContractDetail3Activity, loaded from the
 * dictionary's "stock_f10_addr" for each new contract.
 */
class VasSonicFragment : AgentWebViewFragment() {

    /**
     * Contract number of the last loaded page; null before the first load.
     */
    private var lastCommodityNo: String? = null

    companion object {

        /**
         * A null bundle leaves the arguments unset.
         */
        fun create(bundle: Bundle?): VasSonicFragment {
            val fragment = VasSonicFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        // The cast needs the fragment to sit in a ContractDetail3Activity; the view model belongs
        // to the activity, so it is shared with it.
        val activityViewModel =
            ViewModelProvider(activity as ContractDetail3Activity).get(ContractDetail3Activity.VM::class.java)
        // info may be null; a null contract number after a real one counts as a change and still
        // loads.
        activityViewModel.contractInfoLiveData.observe(this) { info ->
            val url = AccessDbManager.create(SysDictDao::class.java).getDescriptionByType("stock_f10_addr")
            // Reloads only when the contract changed.
            if (!TextUtils.isEmpty(url) && !TextUtils.equals(lastCommodityNo, info?.contractNo)) {
                val newUrl = H5Util.replaceOrAppendQueryValue(url, "commodityNo", info?.contractNo)
                context?.let {
                    loadUrl(H5Util.addCommonParasToUrl(newUrl, it))
                }
                lastCommodityNo = info?.contractNo
            }
        }
    }
}
