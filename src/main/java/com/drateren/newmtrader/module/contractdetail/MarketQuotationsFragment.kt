/*
 * Shows the quote page as a single list whose rows are rebuilt from the contract and quote held in
 * the activity's VM. The observers in initData drive everything: contract and quote posts call
 * refreshList with flags that become partial-refresh payloads, bottom button posts switch between
 * the time and K line charts, and the chart feeds push trade ticks and F10 history through update.
 * Company data goes from loadF10 through the nested VM and a database cache into folderTypeObject.
 * BottomButtonsManager keeps the chart choice in Global and checks the trade login before a trade
 * page opens. onDestroyView removes the feed observers and dismisses the popups.
 */
package com.drateren.newmtrader.module.contractdetail

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalverix.android.common.activity.MyWebViewActivity
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Constant
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.RxJavaHttpApi
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.businessmodel.beans.MarketQuotationsModel
import com.dalverix.android.common.db.beandao.F10MarketContractDao
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.beandao.TurbineDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.http.BaseUrl
import com.dalverix.android.common.http.RetrofitGenerator
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory
import com.dalverix.android.common.tag.F10HistoryMarketQuotation
import com.dalverix.android.common.tag.LineTag
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.view.popup.PanKouOrderPop
import com.drateren.beans.MarketConst
import com.drateren.livedata.DataState
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.TradeLoginCFActivity
import com.drateren.newmtrader.activity.TraderLoginActivity
import com.drateren.newmtrader.customview.CyclePopupWindow
import com.drateren.newmtrader.customview.GradePopupWindow
import com.drateren.newmtrader.customview.TimeCyclePopupWindow
import com.drateren.newmtrader.databinding.AppContractDetailBottomLayoutBinding
import com.drateren.newmtrader.databinding.AppFragmentMarketQuotationsBinding
import com.drateren.newmtrader.db.bean.F10MarketContractBean
import com.drateren.newmtrader.module.contractdetail.helper.PanQianPanHouDialogHelper
import com.drateren.newmtrader.module.contractdetail.viewholder.BuySellQuotationsViewHolder
import com.drateren.newmtrader.module.contractdetail.viewholder.FolderDetailsViewHolder
import com.drateren.newmtrader.module.contractdetail.viewholder.KLineChartViewHolder
import com.drateren.newmtrader.module.contractdetail.viewholder.TimeChartViewHolder
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.Companion.itemViewHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.Observable
import java.util.Observer

/**
 * 行情 page of ContractDetail3Activity: the quote header, the detail grid, the order book and the
 * time-sharing or K-line chart of the contract the activity shows, with the bottom buttons that
 * switch between the two charts and open normal or point trading. Contract, quote, orientation
 * and bottom button state live in the activity's VM; this page follows them.
 */
class MarketQuotationsFragment : BaseFragment(), Observer {

    /**
     * Null until layoutView runs, so every use goes through a safe call or an early return.
     */
    var binding: AppFragmentMarketQuotationsBinding? = null
    /**
     * Set in init; reading it before then throws, because the property is lateinit.
     */
    lateinit var activityViewModel: ContractDetail3Activity.VM
    /**
     * Scoped to this fragment and holds only the company data load.
     */
    private var viewModel: VM? = null
    /**
     * Built in initView; until then it is null, and refreshList and the partial refreshes do
     * nothing.
     */
    var mSimpleRecyclerViewAdapterHelper: SimpleRecyclerViewAdapterHelper? = null

    // 0 futures "00", 1 stock "10", 2 commodity "01"
    private var infoType = 0
    // 0 default, 1 warrant, 2 SGXQ
    private var stockType = 0
    /**
     * Read from the stock or TurbineDao table only for commodityType "10"; other types keep the
     * previous contract's value.
     */
    private var stockLotSize = 0
    /**
     * Mirrors landscapeLiveData; while it is true, refreshList leaves out the grid and order book
     * rows.
     */
    private var isLandscape = false
    /**
     * Lets onContractChanged tell a new contract from a repeated post of the same one, so the
     * cached data and fold state survive reposts.
     */
    private var lastContractNo: String? = null
    /**
     * Reset to null on a contract change, so the first quote of the new contract always counts as
     * changed.
     */
    private var lastMc: MarketContract? = null

    // Kept across rebuilds of the list so the grid's fold state survives quote updates.
    private val folderTypeObject = FolderDetailsViewHolder.TypeObject()
    /**
     * Comes from the daily cache or from a load; it is cleared on a contract change until the new
     * contract's data arrives.
     */
    private var f10MarketContractBean: F10MarketContractBean? = null
    /**
     * Written only inside the main-thread block that update posts, and cleared on a contract
     * change.
     */
    private var f10HistoryMarketQuotation: F10HistoryMarketQuotation? = null

    /**
     * Each popup is created on first use, reused afterwards and dismissed in onDestroyView.
     */
    private var timeCyclePopupWindow: TimeCyclePopupWindow? = null
    private var cyclePopupWindow: CyclePopupWindow? = null
    private var gradePopupWindow: GradePopupWindow? = null
    private var panKouOrderPop: PanKouOrderPop? = null
    private var panHelper: PanQianPanHouDialogHelper? = null
    /**
     * update posts its UI work here; onDestroyView clears the queue, so no pending block runs
     * after the view is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun layoutId(): Int {
        return 0
    }

    /**
     * The binding is kept so later code reaches views directly; attachToParent is false because
     * the fragment system adds the root.
     */
    override fun layoutView(container: ViewGroup?): View? {
        binding = AppFragmentMarketQuotationsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Order matters: the two view models must exist before the listeners and observers use them,
     * and initView must build the list helper before initData's observers call refreshList, or
     * those calls return early.
     */
    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        // The host must be ContractDetail3Activity; scoping the provider to it returns the same VM
        // instance the activity uses.
        activityViewModel =
            ViewModelProvider(activity as ContractDetail3Activity).get(ContractDetail3Activity.VM::class.java)
        viewModel = ViewModelProvider(this).get(VM::class.java)
        initView()
        dealClick()
        initData()
    }

    private fun initView() {
        val binding = binding ?: return
        binding.refreshLayout.setOnRefreshListener {
            // The activity resubscribes the quote; the charts reload their data.
            activityViewModel.needRefreshStateLiveData.postValue(true)
            refreshCharts()
            loadF10(true)
            // finishRefresh runs at once, so the spinner stops before the reloads finish; their
            // results arrive later through the observers.
            binding.refreshLayout.finishRefresh()
        }
        binding.refreshLayout.setEnableLoadmore(false)

        // With no item animator, rows changed by the frequent quote rebuilds are redrawn in place
        // without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows are matched by the class of their TypeObject: each entry pairs a holder factory and
        // layout with the data class that selects it. Both chart factories get the refresh layout,
        // and row events go to onItemEvent.
        mSimpleRecyclerViewAdapterHelper = SimpleRecyclerViewAdapterHelper(
            this, binding.recyclerView,
            listOf(
                itemViewHolder(
                    FolderDetailsViewHolderFactory,
                    FolderDetailsViewHolder.itemLayoutId,
                    FolderDetailsViewHolder.TypeObject::class.java
                ),
                itemViewHolder(
                    TimeChartViewHolderFactory(binding.refreshLayout),
                    TimeChartViewHolder.getItemLayoutId(),
                    TimeChartViewHolder.TypeObject::class.java
                ),
                itemViewHolder(
                    KLineChartViewHolderFactory(binding.refreshLayout),
                    KLineChartViewHolder.itemLayoutId,
                    KLineChartViewHolder.TypeObject::class.java
                ),
                itemViewHolder(
                    BuySellQuotationsViewHolderFactory,
                    BuySellQuotationsViewHolder.getItemLayoutId(),
                    BuySellQuotationsViewHolder.TypeObject::class.java
                )
            ),
            object : SimpleRecyclerViewAdapterHelper.ItemEventInterface {
                override fun dealItemEvent(type: Int, data: Any?) {
                    onItemEvent(type, data)
                }
            }, null
        )

        // The trade buttons have fixed labels; the two chart buttons show the chosen cycle
        // instead.
        binding.llBottomMenu.tvTabmenu3.setText(R.string.contract_detail_normal_trade)
        binding.llBottomMenu.tvTabmenu4.setText(R.string.contract_detail_point_trade)
        setBottomTimeText()
        setBottomKlineText()
        // Restores the chart choice kept in Global, which can come from an earlier visit.
        BottomButtonsManager.showSelected(binding.llBottomMenu, Global.gBottomDetailTabIndex)
    }

    private fun dealClick() {
        val bottom = binding?.llBottomMenu ?: return
        bottom.llTimeSharing.setOnClickListener {
            // A second tap on the selected chart button opens its cycle choice.
            if (activityViewModel.tabIndex == 0) {
                // Created once and reused; its selection listener is a separate class that holds
                // this fragment.
                if (timeCyclePopupWindow == null) {
                    timeCyclePopupWindow = TimeCyclePopupWindow(context, null, bottom.ivTabmenu1)
                    timeCyclePopupWindow?.setmOnSelectOneListener(MarketQuotationsTimeCycleListener(this))
                }
                timeCyclePopupWindow?.setTextColor()
                showAboveBottomMenu(timeCyclePopupWindow)
            } else {
                // Only posts the choice; the bottom button observer in initData applies it.
                activityViewModel.bottomBtnsLiveData.postValue(0)
            }
        }
        bottom.llKline.setOnClickListener {
            if (activityViewModel.tabIndex == 1) {
                if (cyclePopupWindow == null) {
                    cyclePopupWindow = CyclePopupWindow(context, null, null, bottom.tvTabmenu2, bottom.ivTabmenu2)
                    // Posting false sends the chart refresh observer down its K line branch, which
                    // reloads the K line with the new cycle.
                    cyclePopupWindow?.setmOnSelectOneListener {
                        activityViewModel.timeOrKlineNeedRefreshLiveData.postValue(false)
                        setBottomKlineText()
                    }
                }
                cyclePopupWindow?.setTextColor()
                showAboveBottomMenu(cyclePopupWindow)
            } else {
                activityViewModel.bottomBtnsLiveData.postValue(1)
            }
        }
        // 2 is normal and 3 is point trading; unlike the chart buttons, a repeat tap posts again
        // instead of opening a popup.
        bottom.llNormalTrade.setOnClickListener {
            activityViewModel.bottomBtnsLiveData.postValue(2)
        }
        bottom.llPointTrade.setOnClickListener {
            activityViewModel.bottomBtnsLiveData.postValue(3)
        }
    }

    /**
     * Toggles the popup, so a second tap on the same button closes it. It is placed at the bottom
     * and offset by the menu's height, so it sits just above the menu; before the menu is laid out
     * the offset is 0.
     */
    private fun showAboveBottomMenu(popupWindow: android.widget.PopupWindow?) {
        val root = binding?.root ?: return
        val bottomHeight = binding?.llBottomMenu?.root?.height ?: 0
        if (popupWindow == null) return
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, bottomHeight)
        }
    }

    private fun initData() {
        // The posted value is ignored; the handlers read the current contract and quote from the
        // VM's fields.
        activityViewModel.contractInfoLiveData.observe(this) {
            onContractChanged()
        }
        activityViewModel.mcLiveData.observe(this) {
            onMcChanged()
        }
        // The activity observes first and decides whether a trade page may open, so the buttons
        // show its resulting tab index.
        activityViewModel.bottomBtnsLiveData.observe(this) {
            // Only chart choices are stored; for 2 and 3 just the highlight below runs. Example:
            // posting 1 saves 1 to prefs, sets Global.gTimeKlineCycle to Global.gKlineCycle and
            // rebuilds the list with a K line row.
            if (it == 0 || it == 1) {
                Global.gBottomDetailTabIndex = it
                SharePrefUtil.put(context, "record_show_details_time_kline", it)
                activityViewModel.tabIndex = it
                Global.isInTimeFragment = it == 0
                Global.isInKlineFragment = it == 1
                Global.gTimeKlineCycle = if (it == 0) Global.gTimeCycle else Global.gKlineCycle
                // The contract-change payload makes the newly shown chart row treat the contract
                // as new.
                refreshList(true, false)
            }
            // The highlight follows tabIndex, not the posted value, so for 2 or 3 it moves only if
            // tabIndex was changed, as canEnterNormalTradeClick does when it returns true.
            binding?.llBottomMenu?.let { bottom -> BottomButtonsManager.showSelected(bottom, activityViewModel.tabIndex) }
        }
        activityViewModel.landscapeLiveData.observe(this) {
            isLandscape = it
            // Landscape hides the header and menu and turns off pull-to-refresh; the rebuild then
            // leaves only the full-size chart.
            binding?.headerView?.visibility = if (it) View.GONE else View.VISIBLE
            binding?.llBottomMenu?.root?.visibility = if (it) View.GONE else View.VISIBLE
            binding?.refreshLayout?.setEnableRefresh(!it)
            refreshList(true, false)
        }
        activityViewModel.timeOrKlineNeedRefreshLiveData.observe(this) {
            // The value chooses which chart reloads, not whether one does: every post triggers a
            // reload.
            if (it) {
                setBottomTimeText()
                refreshTimeChart()
            } else {
                setBottomKlineText()
                refreshKline()
            }
        }
        viewModel?.marketQuotationsLiveData?.observe(this) {
            // Only Success is handled, so Loading and Error leave the previous company data on
            // screen.
            if (it is DataState.Success) {
                val data = it.data ?: return@observe
                val contractInfo = activityViewModel.contractInfo ?: return@observe
                // The data is saved under exchange plus contract, the key loadF10 reads back, so
                // later visits can use the saved copy instead of fetching.
                val dao = AccessDbManager.create(F10MarketContractDao::class.java)
                val bean = dao.convertBean(data)
                bean.primaryKey = StringUtils.combineString(contractInfo.exchangeNo, contractInfo.contractNo)
                dao.addOrUpdate(bean)
                f10MarketContractBean = bean
                // No payload flags are set, because the company data only affects the grid.
                refreshList(false, false)
            }
        }
        // Both feeds are singletons; onDestroyView removes this observer again, otherwise they
        // would keep calling a fragment whose view is gone.
        ChartsDataFeedFactory.getInstances().addObserver(this)
        StockChartsDataFeedFactory.getInstances().addObserver(this)
    }

    /**
     * The charts feeds report trade ticks (LineTag 106) and the F10 history quote; both arrive off
     * the main thread.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is LineTag && arg.mType == LineTag.LINE_TYPE_TRANSACTION_DETAIL) {
            // A payload-only refresh of the time chart row that marks its deal list as changed.
            mainHandler.post {
                val bundle = Bundle()
                bundle.putBoolean(TimeChartViewHolder.KEY_ITEM_TIME_JIAOYIMINGXI_CHANGE, true)
                mSimpleRecyclerViewAdapterHelper?.partialRefresh(bundle, TimeChartViewHolder.TypeObject())
            }
        } else if (arg is F10HistoryMarketQuotation) {
            // The field is assigned inside the posted block, so it is written only on the main
            // thread, where refreshList reads it.
            mainHandler.post {
                f10HistoryMarketQuotation = arg
                refreshList(false, false)
            }
        }
    }

    /**
     * Runs on every contract post. Type and header are always recomputed, but cached data, fold
     * state and deals are reset only when contractNo differs; the exchange is not compared.
     * Example: reposting the same contract keeps the F10 data and calls refreshList(false, false).
     */
    private fun onContractChanged() {
        val contractInfo = activityViewModel.contractInfo ?: return
        val contractChanged = contractInfo.contractNo != lastContractNo
        lastContractNo = contractInfo.contractNo
        // Must run before setHeader, because the header reads infoType.
        setContractType(contractInfo)
        setHeader()
        if (contractChanged) {
            lastMc = null
            f10MarketContractBean = null
            f10HistoryMarketQuotation = null
            folderTypeObject.expand = false
            // The shared deal list is emptied before the new contract's deals are requested.
            Global.transactionList.clear()
            TimeChartViewHolder.sendTransactDetail(contractInfo)
            loadF10(false)
        }
        refreshList(contractChanged, false)
    }

    private fun onMcChanged() {
        setHeader()
        val mc = activityViewModel.mc
        // Kotlin's != calls equals, so what counts as a changed quote depends on how
        // MarketContract defines equality.
        val mcChanged = mc != lastMc
        lastMc = mc
        refreshList(false, mcChanged)
        // New trades are added to the deal list from the quote.
        if (Global.gBottomDetailTabIndex == 0) {
            // Runs only while the time chart is the chosen chart; the safe call skips it when that
            // row is not attached.
            timeChartViewHolder()?.updateTransaction(activityViewModel.contractInfo, mc)
        }
    }

    /**
     * Only attached children are scanned, so a holder that is off screen or not yet laid out gives
     * null.
     */
    private fun timeChartViewHolder(): TimeChartViewHolder? {
        val recyclerView = binding?.recyclerView ?: return null
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (holder is TimeChartViewHolder) {
                return holder
            }
        }
        return null
    }

    /**
     * infoType and stockType as the detail rows read them; stocks also get their lot size.
     */
    private fun setContractType(contractInfo: ContractInfo) {
        // An unknown commodityType leaves infoType and stockType as they were.
        when (contractInfo.commodityType) {
            "00" -> {
                infoType = 0
                stockType = 0
            }
            "10" -> {
                infoType = 1
                val key = StringUtils.combineString(contractInfo.exchangeNo, contractInfo.contractNo)
                // contractType "1" on SGXQ gives stockType 2 and reads the lot size from the stock
                // table; every other "1" reads the TurbineDao table.
                if (contractInfo.contractType == "1") {
                    if (contractInfo.exchangeNo == "SGXQ") {
                        stockType = 2
                        stockLotSize = AccessDbManager.create(StockDao::class.java).getLotSizeByKey(key)
                    } else {
                        stockType = 1
                        stockLotSize = AccessDbManager.create(TurbineDao::class.java).getLotSizeByKey(key)
                    }
                } else {
                    stockType = 0
                    stockLotSize = AccessDbManager.create(StockDao::class.java).getLotSizeByKey(key)
                }
            }
            "01" -> {
                infoType = 2
                stockType = 0
            }
        }
    }

    private fun setHeader() {
        val contractInfo = activityViewModel.contractInfo ?: return
        // Uses the infoType from the last setContractType together with the current quote, which
        // may be null.
        binding?.headerView?.setData(contractInfo, activityViewModel.mc, infoType)
    }

    /**
     * Company data of US and Hong Kong stocks: a copy saved today is used, otherwise it is fetched;
     * the 52-week history comes from the stock charts feed.
     */
    private fun loadF10(pullToRefresh: Boolean) {
        val contractInfo = activityViewModel.contractInfo ?: return
        // Contracts without an F10 folder skip both the company data and the history request.
        if (!FolderDetailsViewHolder.hasF10MarketContractFolderInfo(contractInfo)) {
            return
        }
        val key = StringUtils.combineString(contractInfo.exchangeNo, contractInfo.contractNo)
        val fresh = AccessDbManager.create(F10MarketContractDao::class.java).getF10McBeanFreshByKey(key)
        // A pull always fetches again. Example: opening a stock whose data was saved earlier today
        // uses that copy with no request; pulling down then reloads it.
        if (fresh != null && !pullToRefresh) {
            f10MarketContractBean = fresh
        } else {
            // LinkedHashMap keeps the parameters in the order they are put.
            val param: MutableMap<String, Any?> = LinkedHashMap()
            param["exchangeNo"] = contractInfo.exchangeNo
            param["commodityNo"] = contractInfo.contractNo
            viewModel?.loadData(Constant.IpoBaseUrl + BaseUrl.MARKET_QUOTATIONS, param, pullToRefresh)
        }
        // Sent whether or not the cache hit; the reply comes back through update.
        StockChartsDataFeedFactory.getInstances().sendF10HistoryMarketQuotationReq(contractInfo.exchangeNo, contractInfo.contractNo)
    }

    /**
     * Rebuilds the rows from the activity's contract and quote. In landscape only the chart is
     * shown, full size. The flags become partial-refresh payloads of the chart rows.
     */
    private fun refreshList(contractChanged: Boolean, mcChanged: Boolean) {
        // Returns with no change before initView or before any contract is known.
        val helper = mSimpleRecyclerViewAdapterHelper ?: return
        val contractInfo = activityViewModel.contractInfo ?: return
        val mc = activityViewModel.mc
        val list = mutableListOf<Any>()
        // folderTypeObject is the same instance on every rebuild, so its fold state lasts; the
        // order book row gets a new object each time.
        if (!isLandscape) {
            folderTypeObject.contractInfo = contractInfo
            folderTypeObject.mc = mc
            folderTypeObject.infoType = infoType
            folderTypeObject.stockType = stockType
            folderTypeObject.stockLotSize = stockLotSize
            folderTypeObject.f10MarketContractBean = f10MarketContractBean
            folderTypeObject.f10HistoryMarketQuotation = f10HistoryMarketQuotation
            list.add(folderTypeObject)
            list.add(BuySellQuotationsViewHolder.TypeObject().apply {
                this.contractInfo = contractInfo
                this.mc = mc
                this.infoType = this@MarketQuotationsFragment.infoType
                this.stockType = this@MarketQuotationsFragment.stockType
            })
        }
        // Only one chart row exists at a time. Global.gBottomDetailTabIndex picks it, not
        // tabIndex, so the last chart stays while a trade page is chosen.
        if (Global.gBottomDetailTabIndex == 0) {
            list.add(TimeChartViewHolder.TypeObject().apply {
                this.horizontal = isLandscape
                this.contractInfo = contractInfo
                this.mc = mc
            })
        } else {
            list.add(KLineChartViewHolder.TypeObject().apply {
                this.horizontal = isLandscape
                this.contractInfo = contractInfo
                this.mc = mc
            })
        }
        // The payload lambda ignores its arguments and returns the same flags for every changed
        // row, or an empty bundle. Example: refreshList(false, true) puts only KEY_ITEM_MC_CHANGE.
        helper.setDataSmart(list) { _, _, _, _ ->
            val bundle = Bundle()
            if (contractChanged) {
                bundle.putBoolean(KLineChartViewHolder.KEY_ITEM_CON_CHANGE, true)
            }
            if (mcChanged) {
                bundle.putBoolean(KLineChartViewHolder.KEY_ITEM_MC_CHANGE, true)
            }
            bundle
        }
    }

    private fun refreshTimeChart() {
        val bundle = Bundle()
        bundle.putBoolean(TimeChartViewHolder.KEY_ITEM_TIME_CHART_CHANGE, true)
        mSimpleRecyclerViewAdapterHelper?.partialRefresh(bundle, TimeChartViewHolder.TypeObject())
    }

    private fun refreshKline() {
        val bundle = Bundle()
        bundle.putBoolean(KLineChartViewHolder.KEY_ITEM_KLINE_CHART_CHANGE, true)
        mSimpleRecyclerViewAdapterHelper?.partialRefresh(bundle, KLineChartViewHolder.TypeObject())
    }

    /**
     * A pull reloads only the chart that is currently chosen.
     */
    private fun refreshCharts() {
        if (Global.gBottomDetailTabIndex == 0) refreshTimeChart() else refreshKline()
    }

    /**
     * Event codes of the rows: 1 a price of the order book (or a tap on the detail grid), 2 go
     * landscape, 3 the chart switched contract, 5 the pre/after-hours strip, 7 the book depth
     * button, 8 the delayed-quote tip.
     */
    private fun onItemEvent(type: Int, data: Any?) {
        // With data that is not a map, event 1 does nothing and event 7 anchors the popup at the
        // list.
        val params = data as? Map<*, *>
        when (type) {
            1 -> {
                val price = params?.get("price") as? String
                val buySale = params?.get("buySale") as? String
                // Only the side is required here; a missing price is turned into a notice in
                // afterClickTenMarket.
                if (buySale != null) {
                    afterClickTenMarket(price, buySale)
                }
            }
            2 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            3 -> setHeader()
            5 -> {
                val contractInfo = activityViewModel.contractInfo ?: return
                // The helper is built on first use and reused afterwards.
                val helper = panHelper ?: PanQianPanHouDialogHelper(requireContext()).also { panHelper = it }
                helper.setData(contractInfo, activityViewModel.mc, infoType)
                helper.showPan(contractInfo)
            }
            7 -> showGradePopup(params?.get("topLine") as? View)
            8 -> {
                val intent = Intent(context, MyWebViewActivity::class.java)
                intent.putExtra("url", BaseUrl.HTTPHOST_SUBSCRIBE + BaseUrl.MOBILE_GUIDE)
                startActivity(intent)
            }
        }
    }

    private fun showGradePopup(anchor: View?) {
        val contractInfo = activityViewModel.contractInfo ?: return
        // Built once with the first contract; setContractInfo brings it up to date on every later
        // call.
        if (gradePopupWindow == null) {
            gradePopupWindow = GradePopupWindow(this, context, contractInfo, stockType)
        }
        gradePopupWindow?.setContractInfo(contractInfo, stockType)
        gradePopupWindow?.isFocusable = true
        gradePopupWindow?.setGradeText()
        // A second tap closes it; opening it dims the window to half alpha.
        if (gradePopupWindow?.isShowing == true) {
            gradePopupWindow?.dismiss()
        } else {
            // Without an anchor the popup drops below the list.
            gradePopupWindow?.showAsDropDown(anchor ?: binding?.recyclerView, 0, 0)
            CommonUtils.backgroundAlpha(activity, 0.5f)
        }
    }

    /**
     * 切换盘口档数: the order book is rebuilt with the depth just chosen.
     */
    fun switchPankouGrade() {
        mSimpleRecyclerViewAdapterHelper?.partialRefresh(null, BuySellQuotationsViewHolder.TypeObject())
    }

    /**
     * An order at a price of the book. It needs the trade login of the contract's market; without
     * a price only a notice is shown.
     */
    private fun afterClickTenMarket(marketPrice: String?, operate: String) {
        val contractInfo = activityViewModel.contractInfo ?: return
        // Each guard returns before the popup: no contract, fast order mode on, no activity, or a
        // login screen just opened.
        if (Global.isFastOrderMode) return
        val activity = activity ?: return
        if (BottomButtonsManager.startLoginIfNeeded(activity, this, contractInfo)) {
            return
        }
        if (CommonUtils.isCurrPriceEmpty(marketPrice)) {
            ToastUtil.showShort(getString(R.string.orderpage_no_marketprice))
            return
        }
        // One popup is reused; a tap while it is showing closes it instead of opening it.
        val pop = panKouOrderPop ?: PanKouOrderPop(activity).also { panKouOrderPop = it }
        pop.isFocusable = true
        if (pop.isShowing) {
            pop.dismiss()
        } else {
            // The last quantity is remembered per contract and side ("1" buy, "2" sell).
            val orderChoosedNum = Global.gPointOrderNumSaveMap[contractInfo.exchange_Contract + operate] ?: ""
            Global.gPankouOrDianjiaOrder = false
            pop.setMsg(contractInfo, marketPrice, orderChoosedNum, operate)
            pop.setMarketContract(activityViewModel.mc)
            pop.showAtLocation(binding?.root, Gravity.CENTER, 0, 0)
            CommonUtils.backgroundAlpha(activity, 0.5f)
        }
        // Posted whenever the guards pass, whether the popup was just opened or closed.
        EventBus.getDefault().post(EventBusUtil.CheckOrderWindowsShow(0, true))
    }

    /**
     * The time-sharing button shows the chosen day range: today or five days.
     */
    fun setBottomTimeText() {
        // Any cycle other than DAYS_TIME shows the today label.
        binding?.llBottomMenu?.tvTabmenu1?.setText(
            if (Global.gTimeCycle == MarketConst.DAYS_TIME) R.string.fenshi_fiveday else R.string.fenshi_today
        )
    }

    /**
     * Cycles not listed, the day cycle among them, fall back to the one-day label.
     */
    private fun setBottomKlineText() {
        binding?.llBottomMenu?.tvTabmenu2?.setText(
            when (Global.gKlineCycle) {
                MarketConst.MIN01 -> R.string.cycle_1_minute
                MarketConst.MIN03 -> R.string.cycle_3_minute
                MarketConst.MIN05 -> R.string.cycle_5_minute
                MarketConst.MIN10 -> R.string.cycle_10_minute
                MarketConst.MIN15 -> R.string.cycle_15_minute
                MarketConst.MIN30 -> R.string.cycle_30_minute
                MarketConst.MIN60 -> R.string.cycle_1_hour
                MarketConst.MIN120 -> R.string.cycle_2_hour
                MarketConst.MIN180 -> R.string.cycle_3_hour
                MarketConst.MIN240 -> R.string.cycle_4_hour
                MarketConst.WEEK -> R.string.cycle_1_week
                MarketConst.MONTH -> R.string.cycle_1_month
                else -> R.string.cycle_1_day
            }
        )
    }

    override fun onDestroyView() {
        // Undoes the registration made in initData; clearing the handler drops any queued tick or
        // history work.
        ChartsDataFeedFactory.getInstances().deleteObserver(this)
        StockChartsDataFeedFactory.getInstances().deleteObserver(this)
        mainHandler.removeCallbacksAndMessages(null)
        timeCyclePopupWindow?.dismiss()
        cyclePopupWindow?.dismiss()
        gradePopupWindow?.dismiss()
        panKouOrderPop?.dismiss()
        super.onDestroyView()
    }

    class VM : ViewModel() {
        /**
         * Created on first access by the factory, which happens when initData starts observing it.
         */
        val marketQuotationsLiveData: WithPullRefreshStateLiveData<DataState<MarketQuotationsModel>>
                by lazy(MarketQuotationsLiveDataFactory)

        /**
         * Posts Loading, then Success with the company data or Error.
         */
        fun loadData(url: String, param: Map<String, Any?>, pullToRefresh: Boolean) {
            // Set before posting, so observers that read the flag see it together with the Loading
            // state.
            marketQuotationsLiveData.pullToRefresh = pullToRefresh
            marketQuotationsLiveData.postValue(DataState.Loading())
            // Subscribed on the io scheduler with no observeOn; postValue hands each result to the
            // main thread.
            RetrofitGenerator.generator(RxJavaHttpApi::class.java)
                .marketQuotations(url, param)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val data = it?.data
                    // A response without data is posted as an Error with no throwable.
                    if (data != null) {
                        marketQuotationsLiveData.postValue(DataState.Success(data, ""))
                    } else {
                        marketQuotationsLiveData.postValue(DataState.Error(null))
                    }
                }, {
                    marketQuotationsLiveData.postValue(DataState.Error(it))
                })
        }
    }

    /**
     * The bottom buttons of the quote page: 0 time-sharing, 1 K-line, 2 normal trading, 3 point
     * trading. The chart choice is remembered in Global.gBottomDetailTabIndex (and saved); the
     * trade pages need the trade login of the contract's market.
     */
    object BottomButtonsManager {

        /**
         * Whether the time-sharing chart, not the K-line, is the chart in use.
         */
        fun isShowFenshi(): Boolean {
            // Reads the saved chart choice, so while a trade page is chosen it still reports the
            // last chart.
            return Global.gBottomDetailTabIndex == 0
        }

        /**
         * Goes back from a trade page to the chart used last.
         */
        fun returnToLastSelect(viewModel: ContractDetail3Activity.VM) {
            // tabIndex is set before posting, so the fragment's observer highlights the right
            // button.
            viewModel.tabIndex = Global.gBottomDetailTabIndex
            viewModel.bottomBtnsLiveData.postValue(Global.gBottomDetailTabIndex)
        }

        /**
         * Whether the normal (isNormal) or point trade page may open for the shown contract. Without
         * the trade login of its market the login screen opens instead and false is returned; on
         * true the trade tab becomes the current one.
         */
        fun canEnterNormalTradeClick(
            activity: Activity,
            fragment: Fragment?,
            viewModel: ContractDetail3Activity.VM,
            isNormal: Boolean
        ): Boolean {
            // Without a contract it returns false and opens nothing.
            val contractInfo = viewModel.contractInfo ?: return false
            if (startLoginIfNeeded(activity, fragment, contractInfo)) {
                return false
            }
            // Example: isNormal false sets tabIndex and Global.gBottomTradeTabIndex to 3, while
            // Global.gBottomDetailTabIndex keeps the chart.
            viewModel.tabIndex = if (isNormal) 2 else 3
            Global.gBottomTradeTabIndex = viewModel.tabIndex
            return true
        }

        /**
         * Opens the login screen of the contract's market when that market is not logged in;
         * returns whether it did.
         */
        fun startLoginIfNeeded(activity: Activity, fragment: Fragment?, contractInfo: ContractInfo): Boolean {
            // Checked in order and the first match wins: no login at all, a CFuture contract
            // without the China futures login, another future without the futures or unified
            // login, then a stock without the stock or unified login. Example: a stock with only
            // the futures login opens loginType 2.
            val intent: Intent = when {
                !Global.isUnifiedLogin && !Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin ->
                    Intent(activity, TraderLoginActivity::class.java).putExtra("showType", 1).putExtra("loginType", 0)
                MarketUtils.isCFuture(contractInfo) && !Global.isChinaFuturesLogin ->
                    Intent(activity, TradeLoginCFActivity::class.java).putExtra("loginType", 3)
                MarketUtils.isFuture(contractInfo) && !MarketUtils.isCFuture(contractInfo) && !Global.isLogin && !Global.isUnifiedLogin ->
                    Intent(activity, TraderLoginActivity::class.java).putExtra("showType", 1).putExtra("loginType", 1)
                MarketUtils.isStock(contractInfo) && !Global.isStockLogin && !Global.isUnifiedLogin ->
                    Intent(activity, TraderLoginActivity::class.java).putExtra("showType", 1).putExtra("loginType", 2)
                else -> return false
            }
            if (fragment != null) {
                fragment.startActivity(intent)
            } else {
                activity.startActivity(intent)
            }
            return true
        }

        /**
         * Marks the button of index as selected and the others as not.
         */
        fun showSelected(bottom: AppContractDetailBottomLayoutBinding, index: Int) {
            // The list order must match the indices 0 to 3 of the bottom buttons.
            val buttons = listOf<TextView>(bottom.tvTabmenu1, bottom.tvTabmenu2, bottom.tvTabmenu3, bottom.tvTabmenu4)
            val selectedColor = bottom.root.context.resources.getColor(R.color.new_text_optional)
            val normalColor = ThemeChangeUtil.getColor("base_text_color", true)
            buttons.forEachIndexed { i, textView ->
                textView.isSelected = i == index
                textView.setTextColor(if (i == index) selectedColor else normalColor)
            }
            // Only the two chart buttons have icons; trade indices 2 and 3 deselect both icons.
            bottom.ivTabmenu1.isSelected = index == 0
            bottom.ivTabmenu2.isSelected = index == 1
        }
    }
}
