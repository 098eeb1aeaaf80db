/*
 * Shows one market quote list whose contents depend on param1. "recommend" lists main contracts
 * from MainContractDao, and "alloptional" lists the contracts gathered from every watchlist group.
 * Any other value lists recently browsed contracts; OptionalFragment passes "history" for this.
 * RecentBrowseMarketViewUtils binds the list, with startBind and stopBind following onShow, onHide
 * and the visibility strings OptionalFragment posts. EventBus events re-run BrowseAll to reload
 * the data.
 */
package com.drateren.newmtrader.three.optional

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.business.market.MarketTpye
import com.dalverix.android.common.business.market.RecentBrowseMarketViewUtils
import com.dalverix.android.common.business.mychoose.ChooseUtils
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.db.beandao.MainContractDao
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.beandao.RecentBrowseDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.event.HomeTabChangeOptionEvent
import com.dalverix.android.common.event.MyChooseEvent
import com.dalverix.android.common.event.RecommendOptionEvent
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.LogUtils
import com.dalverix.android.common.utils.WordUtils
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.FragmentMyChooseAllBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"

class OptionalListFragment : BaseFragment(), View.OnClickListener {
    private var param1: String? = null

    /**
     * Created in initData from the first BrowseAll result.
     */
    var marketViewUtils: RecentBrowseMarketViewUtils? = null
    private val DE_BUG: Boolean = true

    var binding: FragmentMyChooseAllBinding? = null
    private var ivClose: ImageView? = null
    private var llSubscribe: LinearLayout? = null

    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(container: ViewGroup?): View? {
        binding = FragmentMyChooseAllBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        // These two views are looked up by id rather than through binding.
        ivClose = view.findViewById<View>(R.id.iv_close) as ImageView;
        llSubscribe = view.findViewById<View>(R.id.ll_subscribe) as LinearLayout;
        ivClose?.setOnClickListener(this)
        initData()
    }

    private fun initData() {
        val brMarketList = BrowseAll()
        LogUtils.d(TAG, "initData()")
        // The modes differ only in the last constructor flag and in the alloptional empty state.
        // There, the empty state shows an add-product button that posts
        // HomeTabChangeOptionEvent(1).
        if ("recommend" == param1) {
            marketViewUtils = RecentBrowseMarketViewUtils(
                context, binding?.marketListView,
                brMarketList, MarketTpye.ALL, true, false, false)
        } else if ("alloptional" == param1) {
            binding?.marketListView?.setShowEmptyText(false);
            binding?.marketListView?.setShowEmptyAddProductButton(true);
            marketViewUtils = RecentBrowseMarketViewUtils(
                context, binding?.marketListView,
                brMarketList, MarketTpye.ALL, true, false, false)
            binding?.marketListView?.setClickEmptyReloadListener {
                EventBus.getDefault().post(HomeTabChangeOptionEvent(1))
            }
        } else {
            marketViewUtils = RecentBrowseMarketViewUtils(
                context, binding?.marketListView,
                brMarketList, MarketTpye.ALL, true, false, true)
        }
        // The same TAG lets onNeedUpEvent recognise MyChooseEvents raised by this page.
        marketViewUtils?.setTAG(TAG);
        marketViewUtils?.isMyChoosePage(true);
        marketViewUtils?.startBind()
    }

    /**
     * 查询数据
     */
    private fun BrowseAll(): MutableList<ContractInfo>? {
        // The recent-browse query always runs first, even in the recommend and alloptional modes,
        // where its result is then replaced.
        var byGetMyChooseAllData: MutableList<ContractInfo>? = AccessDbManager.create(RecentBrowseDao::class.java)?.getMyChooseContractInfoList(null, null)
        if ("recommend" == param1) {
            byGetMyChooseAllData = AccessDbManager.create(MainContractDao::class.java).getMainContractList("00",null)
        } else if ("alloptional" == param1) {
            var str = ""
            val contractList = AccessDbManager.create(OptionalGroupDao::class.java)?.getGroupListBean(0,1,2)
            if (contractList != null) {
                for (item in contractList) {
                    if (item != null) {
                        if (!CommonUtils.isEmpty(item.contracts)) {
                            // Group contract strings are joined with commas; for example, groups
                            // "A,B" and "B,C" give "A,B,B,C,", which is passed through
                            // ChooseUtils.destroyDupicate before getGroupAllChoose builds the
                            // list.
                            str = str + item.contracts + ","
                        }
                    }
                }
            }
            byGetMyChooseAllData =
                ChooseUtils.getGroupAllChoose(ChooseUtils.destroyDupicate(str), 1)
        }
        return byGetMyChooseAllData
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedUpEvent(contract: MyChooseEvent) {
        // 每次操作自选都会有myChooseEvent的事件，所以在这里页监听
        // 如果tag与TAG相同是本页操作，则刷新数据
        if (TAG == contract.tag) {
            marketViewUtils?.updateData(BrowseAll())
        }
        // Edits made on other pages skip the list reload, but the subscribe prompt is still
        // re-checked against fresh data.
        WordUtils.isSubscribe(context, BrowseAll(), llSubscribe, null)
    }

    // 监听登陆成功的行情列表刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedUpEvent(event: EventBusUtil.TradeLogin) {
        // A trade login reloads the list in every mode.
        marketViewUtils?.updateData(BrowseAll())
    }

    override fun onShow() {
        // Restarts binding, re-checks the subscribe prompt and reloads the data; BrowseAll runs
        // twice, once for each consumer.
        super.onShow()
        marketViewUtils?.startBind()
        WordUtils.isSubscribe(context, BrowseAll(), llSubscribe, null)
        marketViewUtils?.updateData(BrowseAll())
    }

    override fun onHide() {
        super.onHide()
        // Binding stays stopped until the next onShow or "my_browse_visible".
        marketViewUtils?.stopBind()
    }

    fun updateClean() {
        marketViewUtils?.updateClean()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                WordUtils.setSubscribe(context, llSubscribe);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(msgType: String) {
        // These strings come from OptionalFragment.select and other posters; each
        // OptionalListFragment instance receives all of them.
        if ("option" == msgType) {
            marketViewUtils?.updateData(BrowseAll())
        } else if ("my_browse_invisible" == msgType) {
            // 离开：停止绑定
            marketViewUtils?.stopBind()
        } else if ("my_browse_visible" == msgType) {  // 进入：开始绑定
            marketViewUtils?.startBind()
        }
    }

    /**
     * 监听推荐开通
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOnMainThread(event: RecommendOptionEvent) {
        // Only refresh == 1 reloads the list.
        if (event.refresh == 1){
            marketViewUtils?.updateData(BrowseAll())
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment OptionalListFragment.
         */
        fun newInstance(param1: String) =
            OptionalListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
