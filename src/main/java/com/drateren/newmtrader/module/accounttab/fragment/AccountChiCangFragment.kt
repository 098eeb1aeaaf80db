/*
 * Shows held positions in a RecyclerView in one of four modes picked by a fragment argument: a
 * combined futures-and-stock list, international futures, international stock, or China futures.
 * The fragment observes hold lists on a ViewModel shared through MainActivity, wraps each record
 * in the TypeObject class of the nested holder that should draw it, and hands the whole rebuilt
 * list to SimpleRecyclerViewAdapterHelper. A LoadService over the list area starts in the loading
 * state; an observer switches it to success or empty, and a 5-second timer turns a loading state
 * that nobody replaced into empty. initView must run before initData because the observers use the
 * adapter helper and load service that initView creates. The holders format names, counts, prices
 * and profit from local contract tables and global maps, and show "--" for prices the user lacks
 * permission to see.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.Global.appUseUSLanguage
import com.dalverix.android.common.base.Global.canShowShanghaiEnergy
import com.dalverix.android.common.base.Global.contractCHSNameMap
import com.dalverix.android.common.base.Global.currencyCHSNameMap
import com.dalverix.android.common.base.Global.isShowGlobalFutures
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.business.market.MarketUtils.getColorByPrice
import com.dalverix.android.common.business.option.OptionAUtils
import com.dalverix.android.common.business.option.OptionUtils
import com.dalverix.android.common.business.trade.TradeUtil
import com.dalverix.android.common.businessmodel.beans.AccountChiCangModel
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick
import com.dalverix.android.common.db.beandao.FuturesDao
import com.dalverix.android.common.db.beandao.OptionsDao
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.beandao.StockOptionContractDao
import com.dalverix.android.common.db.beandao.TurbineDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.ArithDecimal.changeUnit
import com.dalverix.android.common.utils.ArithDecimal.formatDouNum
import com.dalverix.android.common.utils.ArithDecimal.getProfitShow
import com.dalverix.android.common.utils.ArithDecimal.round
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.CommonUtils.dataFormat
import com.dalverix.android.common.utils.CommonUtils.isEmpty
import com.dalverix.android.common.utils.DataCastUtil.stringToDouble
import com.dalverix.android.common.utils.DataCastUtil.stringToInt
import com.dalverix.android.common.utils.DisplayNameUtil.getDisplayContractNameByKey
import com.dalverix.android.common.utils.PermissionUtils.havePermission
import com.dalverix.android.common.utils.PermissionUtils.isStrictPermission
import com.dalverix.android.common.utils.UpperTickUtil
import com.dalverix.android.common.utils.loadsir.core.LoadService
import com.drateren.beans.Constants
import com.drateren.beans.HoldResponseInfoStock
import com.drateren.beans.OrderStatusInfo
import com.drateren.beans.UnifiedResponseInfoHold
import com.drateren.livedata.DataState
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.loadSir.EmptyCallback
import com.drateren.loadSir.LoadingCallback
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.MainActivity
import com.drateren.newmtrader.databinding.AppFragmentAccountChiCangBinding
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.Companion.itemViewHolder
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemEventInterface
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

/** 账户-持仓 */
class AccountChiCangFragment : BaseFragment() {
    /**
     * Event codes passed as the first argument of dealItemEvent by the row click listeners. The
     * header row, the combined futures rows and both international holders send
     * ITEM_ZONGHE_FUTURE_CLICK. Stock and stock-option rows send ITEM_ZONGHE_STOCK_CLICK, and
     * China futures rows send ITEM_CHINA_FUTURE_CLICK.
     */
    companion object {
        const val ITEM_ZONGHE_FUTURE_CLICK = 1
        const val ITEM_ZONGHE_STOCK_CLICK = 2
        const val ITEM_CHINA_FUTURE_CLICK = 3
    }
    /**
     * Set by layoutView. Every access goes through ?., so calls made before inflation do nothing.
     */
    var binding: AppFragmentAccountChiCangBinding? = null
    /**
     * Fragment-scoped model created in initView; loadData below forwards its parameter map to it.
     */
    private var viewModel: VM? = null
    /**
     * Model shared through MainActivity that holds the four hold-list LiveData streams. It is
     * assigned in initData, so it is still null while initView runs.
     */
    private var activityViewModel: AccountTabFragment.VM? = null
    /**
     * Created in initView only when the binding has a recyclerView. Every observer in initData
     * replaces its whole item list through setData.
     */
    private var mSimpleRecyclerViewAdapterHelper: SimpleRecyclerViewAdapterHelper? = null
    /**
     * Wraps recyclerViewL and switches it between loading, empty and success. The timer in
     * initView and every observer in initData read or change its current callback.
     */
    private var loadService: LoadService<Any>? = null

    /**
     * Returns 0; the fragment's view comes from layoutView, which inflates the view binding.
     */
    override fun layoutId(): Int {
        return 0
    }

    /**
     * Inflates with attachToParent false, keeps the binding for later access and returns its root
     * as the fragment view.
     */
    override fun layoutView(container: ViewGroup?): View? {
        binding = AppFragmentAccountChiCangBinding.inflate(
            layoutInflater, container, false
        )
        return binding?.root
    }

    /**
     * Order matters. initView creates the VM, the adapter helper and the load service, initData
     * then attaches observers that write through them, and loadData(true) runs last to request a
     * refresh from the fragment VM.
     */
    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        initView()
        initData()
        loadData(true)
    }

    private fun initView() {
        // Scoped to this fragment, so each instance of the fragment gets its own VM, separate from
        // the activity-scoped one.
        viewModel = ViewModelProvider(this).get(VM::class.java)

        // No item animator, so nothing animates when an emission swaps the full row list.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.let {
            // Six holder types are registered. Each entry pairs a factory lambda, a layout id and
            // the TypeObject class that initData wraps rows in, and setData only ever receives
            // those wrapper objects. ZongHeFutures and ZongHeStock share one layout, and the two
            // international holders and ChinaStockViewHolder share another, so between those
            // entries only the wrapper class differs. Each nested TypeObject is its own class even
            // where the fields are the same.
            mSimpleRecyclerViewAdapterHelper = SimpleRecyclerViewAdapterHelper(
                this, it,
                listOf(
                    itemViewHolder(
                        { view: View -> TopViewHolder(view) },
                        TopViewHolder.getItemLayoutId(), TopViewHolder.TypeObject::class.java
                    ),
                    itemViewHolder(
                        { view: View -> ZongHeFuturesViewHolder(view) },
                        ZongHeFuturesViewHolder.getItemLayoutId(),
                        ZongHeFuturesViewHolder.TypeObject::class.java
                    ),
                    itemViewHolder(
                        { view: View -> ZongHeStockViewHolder(view) },
                        ZongHeStockViewHolder.getItemLayoutId(),
                        ZongHeStockViewHolder.TypeObject::class.java
                    ),
                    itemViewHolder(
                        { view: View -> InternationalFuturesViewHolder(view) },
                        InternationalFuturesViewHolder.getItemLayoutId(),
                        InternationalFuturesViewHolder.TypeObject::class.java
                    ),
                    itemViewHolder(
                        { view: View -> InternationalStockViewHolder(view) },
                        InternationalStockViewHolder.getItemLayoutId(),
                        InternationalStockViewHolder.TypeObject::class.java
                    ),
                    itemViewHolder(
                        { view: View -> ChinaStockViewHolder(view) },
                        ChinaStockViewHolder.getItemLayoutId(),
                        ChinaStockViewHolder.TypeObject::class.java
                    )
                ), object : ItemEventInterface {
                    override fun dealItemEvent(type: Int, data: Any?) {
                    }
                }, null
            )
        }

        val manager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = manager
        // The block passed to register calls loadData(true), the same refresh that init requests
        // on first display.
        loadService =
            LoadService.register(binding?.recyclerViewL) { loadData(true) }
        setData(null)
        // Loading shows straight away. The first observer emission or the timer below later
        // replaces it with success or empty.
        loadService?.showCallback(LoadingCallback::class.java)

        // 5秒后隐藏动画，显示空列表
        val observable = Observable.timer(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // AutoDispose ties the timer subscription to this fragment's lifecycle through
        // AndroidLifecycleScopeProvider, so the 5-second callback does not fire once that scope
        // has ended. observeOn moves the tick to the main thread before it touches the load
        // service.
        val autoDisposeTimer = observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        autoDisposeTimer.subscribe(object : Consumer<Long?> {
            @Throws(Exception::class)
            override fun accept(aLong: Long?) {
                // Only a loading state is replaced. If an observer has already shown success or
                // empty, the timer leaves it alone. For example, data that arrives after 2 s shows
                // success, and at 5 s this check is false.
                if (loadService?.currentCallback == LoadingCallback::class.java) {
                    loadService?.showCallback(EmptyCallback::class.java)
                }
            }
        })
    }

    private fun initData() {
        // The cast makes MainActivity a required host: any other activity throws
        // ClassCastException. Any caller that asks MainActivity's provider for
        // AccountTabFragment.VM gets this same instance and its LiveData.
        activityViewModel = ViewModelProvider(activity as MainActivity).get(AccountTabFragment.VM::class.java)

        // Default column titles. The international stock branch below replaces both.
        binding?.tvTitleDeposit?.setText(R.string.tab2fragment_tradepage_deposit)
        binding?.tvTitleProfit?.setText(R.string.orderpage_xml_profit)

        // The fragment type comes from the arguments. With null arguments the subject is null and
        // no branch runs, so no list is observed and the timer later shows the empty state. Each
        // branch observes only its own LiveData.
        when (arguments?.getInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY)) {
            AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE -> {
                // Each emission rebuilds the full row list and replaces the adapter data, so rows
                // from earlier emissions are never merged in. The fragment itself is the lifecycle
                // owner, so updates arrive only while the fragment is active.
                activityViewModel?.unifiedholdListLiveData?.observe(this@AccountChiCangFragment) {
                    if (!it.isNullOrEmpty()) {
                        val futureList: MutableList<OrderStatusInfo> = ArrayList()
                        val stockList: MutableList<UnifiedResponseInfoHold> = ArrayList()
                        // Records are split by infoType. "0" goes to the futures list and must be
                        // an OrderStatusInfo, otherwise the cast throws. Every other value goes to
                        // the stock list.
                        it.indices.forEach { index ->
                            if (it[index].infoType == "0") {
                                futureList.add(it[index] as OrderStatusInfo)
                            } else {
                                stockList.add(it[index])
                            }
                        }
                        // Futures always come before stocks, whatever the incoming order. For
                        // example, infoType values "0", "1", "0" give a futures header ending in
                        // "(2)", two futures rows, a stock header ending in "(1)" and one stock
                        // row, five items in all.
                        val itemList = mutableListOf<Any>()

                        // A section and its header are added only when that section has rows, so a
                        // stock-only list has no futures header.
                        if (futureList.isNotEmpty()) {
                            val top = TopViewHolder.TypeObject()
                            top.mItemData =
                                getString(R.string.tab1fragment_tab_futures) + "(" + futureList.size + ")"
                            itemList.add(top)
                            futureList.forEach { holdDataBean ->
                                val data = ZongHeFuturesViewHolder.TypeObject()
                                data.mItemData = holdDataBean
                                itemList.add(data)
                            }
                            // 处理期权信息
                            handleOptions(futureList)
                        }
                        if (stockList.isNotEmpty()) {
                            val top = TopViewHolder.TypeObject()
                            top.mItemData =
                                getString(R.string.tab1fragment_tab_stock) + "(" + stockList.size + ")"
                            itemList.add(top)
                            stockList.forEach { holdDataBean ->
                                val data = ZongHeStockViewHolder.TypeObject()
                                data.mItemData = holdDataBean
                                itemList.add(data)
                            }
                        }

                        // setData and showSuccess run only for a non-empty input, so at least one
                        // header and one row are present here.
                        mSimpleRecyclerViewAdapterHelper?.setData(itemList)
                        loadService?.showSuccess()
                    } else {
                        // On null or empty input only the load service changes. setData is not
                        // called, so the adapter keeps the rows from the last non-empty emission
                        // behind the empty view.
                        loadService?.showCallback(EmptyCallback::class.java)
                    }
                }
            }
            // International futures reuse ZongHeFuturesViewHolder rows, with no section header,
            // and make the same one-time handleOptions call as the combined branch.
            AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES -> {
                activityViewModel?.internationalFuturesHoldListLiveData
                    ?.observe(this@AccountChiCangFragment) {
                        if (!it.isNullOrEmpty()) {
                            val futureList: MutableList<OrderStatusInfo> = ArrayList()
                            val itemList = mutableListOf<Any>()
                            futureList.addAll(it)
                            if (futureList.isNotEmpty()) {
                                futureList.forEach { holdDataBean ->
                                    val data = ZongHeFuturesViewHolder.TypeObject()
                                    data.mItemData = holdDataBean
                                    itemList.add(data)
                                }
                                // 处理期权信息
                                handleOptions(futureList)
                            }
                            mSimpleRecyclerViewAdapterHelper?.setData(itemList)
                            loadService?.showSuccess()
                        } else {
                            loadService?.showCallback(EmptyCallback::class.java)
                        }
                    }
            }
            AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK -> {
                // This mode relabels both column titles. ZongHeStockViewHolder fills the deposit
                // column with marketValues for stock rows, which fits the market title.
                binding?.tvTitleDeposit?.setText(R.string.tab2fragment_tradepage_market)
                binding?.tvTitleProfit?.setText(R.string.orderpage_xml_holdprofit)
                // Rows use ZongHeStockViewHolder without a header. Each record goes to the option
                // or stock path inside that holder.
                activityViewModel?.internationalStockChicangListLiveData?.observe(this@AccountChiCangFragment) {
                    if (!it.isNullOrEmpty()) {
                        val stockList: MutableList<UnifiedResponseInfoHold> = ArrayList()
                        val itemList = mutableListOf<Any>()
                        stockList.addAll(it)
                        if (stockList.isNotEmpty()) {
                            stockList.forEach { holdDataBean ->
                                val data = ZongHeStockViewHolder.TypeObject()
                                data.mItemData = holdDataBean
                                itemList.add(data)
                            }
                        }
                        mSimpleRecyclerViewAdapterHelper?.setData(itemList)
                        loadService?.showSuccess()
                    } else {
                        loadService?.showCallback(EmptyCallback::class.java)
                    }
                }
            }
            AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES -> {
                // 4.国内期货
                activityViewModel?.chinaFuturesHoldListLiveData?.observe(this@AccountChiCangFragment) {
                    if (!it.isNullOrEmpty()) {
                        val holdList: MutableList<CfHoldResponceInfo.RequestDataBean> = ArrayList()
                        val itemList = mutableListOf<Any>()
                        holdList.addAll(it)
                        if (holdList.isNotEmpty()) {
                            holdList.forEach { holdDataBean ->
                                val data = ChinaStockViewHolder.TypeObject()
                                data.mItemData = holdDataBean
                                itemList.add(data)
                            }
                        }
                        mSimpleRecyclerViewAdapterHelper?.setData(itemList)
                        loadService?.showSuccess()
                    } else {
                        loadService?.showCallback(EmptyCallback::class.java)
                    }
                }
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Builds an empty, insertion-ordered parameter map and passes it to the fragment VM
        // together with the refresh flag.
        val param: MutableMap<String, Any> = LinkedHashMap()
        viewModel?.loadData(param, isRefresh)
    }

    /**
     * Starts the option check at most once while the shared OptionAUtils.isHoldDownLoad flag is
     * true. An empty list returns before the flag is touched. The flag is set before checkList is
     * called, so every later call returns early, including later LiveData emissions and other
     * instances of this fragment. Nothing in this class sets the flag back to false.
     */
    fun handleOptions(holdList: List<OrderStatusInfo>) {
        if (holdList.isEmpty()) return
        // 期权信息只下载一次
        if (OptionAUtils.isHoldDownLoad) return

        OptionAUtils.isHoldDownLoad = true
        // The feed, this fragment and the same hold list are passed into HandleOptionsCallback,
        // which checkList receives together with the list and the activity.
        val traderDataFeed = TraderDataFeedFactory.getInstances(activity)
        OptionAUtils.checkList(
            holdList, activity,
            HandleOptionsCallback(traderDataFeed, this, holdList))
    }

    private fun setData(data: AccountChiCangModel?) {}

    /**
     * Fragment-scoped model. variableLiveData is built lazily with the default synchronized lazy,
     * so the first read creates it exactly once.
     */
    class VM : ViewModel() {
        val variableLiveData: WithPullRefreshStateLiveData<DataState<AccountChiCangModel>> by lazy {
            WithPullRefreshStateLiveData<DataState<AccountChiCangModel>>()
        }

        fun loadData(param: Map<String, Any>, isRefresh: Boolean) {

        }
    }

    /**
     * Section header row. It shows the string that initData builds, such as the futures title
     * followed by "(2)".
     */
    class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemViewHolderInterface{
        companion object {
            fun getItemLayoutId(): Int{
                return R.layout.item_account_chi_cang_top
            }
        }
        private var tvTitle: AppCompatTextView?=null
        // 初始化视图
        init {
            tvTitle=itemView.findViewById(R.id.tv_title)
        }

        override fun initViewHolder(
            obj: Any?,
            el: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A wrapper of another type returns at once and leaves the row's views as they were.
            if(obj !is TypeObject)return
            // as? String turns non-string data into null, and the title then shows empty text.
            val itemData = obj.mItemData as? String

            tvTitle?.text = itemData

            // A header click sends ITEM_ZONGHE_FUTURE_CLICK with the header text under "data",
            // whichever section the header belongs to.
            itemView.setOnClickListener{
                val params: MutableMap<String, Any?> = mutableMapOf()
                params["data"] = itemData
                el?.dealItemEvent(ITEM_ZONGHE_FUTURE_CLICK,params)
            }
        }
        /**
         * Wrapper whose class is registered for this holder. mItemData carries the header string.
         */
        class TypeObject  {
            var mItemData: Any?=null
        }
        /**
         * These lifecycle and recycle overrides, here and in every holder below, only call the
         * interface and RecyclerView defaults.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroyListener(){
            super.onDestroyListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onPauseListener(){
            super.onPauseListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onResumeListener(){
            super.onResumeListener()
        }
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            return super.onViewDetachedFromWindow(holder)
        }
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
        }
    }

    /**
     * Draws one futures or options position from an OrderStatusInfo: the name, a currency/contract
     * label, float profit and percent, and then the margin, count, cost and current price of
     * whichever side the record holds.
     */
    class ZongHeFuturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemViewHolderInterface{
        companion object {
            fun getItemLayoutId(): Int{
                return R.layout.item_account_chi_cang_item
            }
        }
        private var tvName: AppCompatTextView?=null
        private var tvFloatProfit: AppCompatTextView?=null
        private var tvProfitPercent: TextView?=null
        private var tvNumber: TextView?=null
        private var tvBuySale: TextView?=null
        private var tvDeposit: TextView?=null
        private var tvCount: AppCompatTextView?=null
        private var tvCost: TextView?=null
        private var tvCurrPrice: AppCompatTextView?=null
        // 初始化视图
        init {
            tvName=itemView.findViewById(R.id.tv_name)
            tvFloatProfit=itemView.findViewById(R.id.tv_floatprofit)
            tvProfitPercent=itemView.findViewById(R.id.tv_profitpercent)
            tvNumber=itemView.findViewById(R.id.tv_number)
            tvBuySale=itemView.findViewById(R.id.tv_buysale)
            tvDeposit=itemView.findViewById(R.id.tv_deposit)
            tvCount=itemView.findViewById(R.id.tv_count)
            tvCost=itemView.findViewById(R.id.tv_cost)
            tvCurrPrice=itemView.findViewById(R.id.tv_currprice)
        }
        /**
         * Wrapper for this holder. mItemData must be an OrderStatusInfo when it is bound here.
         */
        class TypeObject  {
            var mItemData: Any?=null
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroyListener(){
            super.onDestroyListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onPauseListener(){
            super.onPauseListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onResumeListener(){
            super.onResumeListener()
        }
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            return super.onViewDetachedFromWindow(holder)
        }
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
        }

        override fun initViewHolder(
            obj: Any?,
            el: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if(obj !is TypeObject)return
            // The !! makes an OrderStatusInfo a precondition: null or any other type throws
            // NullPointerException.
            val itemData = (obj.mItemData as? OrderStatusInfo)!!

            // 合约点数
            val contractNameKey = itemData.exchangeNo + itemData.contractNo
            val futuresDao: FuturesDao = AccessDbManager.create(FuturesDao::class.java)
            // -1 means the table has no row for the key. The futures table is tried first, then
            // the options table, then a default of 4. numDot is the decimal count that
            // formatDouNum uses for cost and current price.
            var numDot = futuresDao.getDotNumByKey(contractNameKey)
            if (numDot == -1) {
                // 期货表查不到时查期权表
                val optionsDao: OptionsDao =
                    AccessDbManager.create(OptionsDao::class.java)
                numDot =
                    optionsDao.getDotNumByKey(contractNameKey)
            }
            if (numDot == -1) {
                numDot = 4
            }
            val contractName =
                getDisplayContractNameByKey(itemData.exchangeNo, itemData.contractNo)
            if (!isEmpty(contractName)) {
                tvName?.text = contractName
            } else if (!isEmpty(itemData.contractName)) {
                tvName?.text = itemData.contractName
            } else if (contractCHSNameMap.containsKey(
                    itemData.exchangeNo +
                            itemData.contractNo
                )
            ) {
                tvName?.text =
                    contractCHSNameMap[itemData.exchangeNo + itemData.contractNo]
            } else {
                tvName?.text = itemData.contractNo
            }
            // US language shows the raw currency code. Otherwise the currency's mapped name is
            // shown, and an unmapped currency leaves only the contract number, with no slash.
            if (appUseUSLanguage) {
                tvNumber?.text = itemData.currencyNo+"/" + itemData.contractNo
            } else {
                var ckafter =
                    (if (currencyCHSNameMap.containsKey(
                            itemData.currencyNo
                        )
                    ) currencyCHSNameMap[itemData.currencyNo] + "/" else "") +
                            itemData.contractNo
                // Spaces are removed only from labels longer than 10 characters. For example,
                // "ABCD/CL 1234" has 12 characters and a space, so it becomes "ABCD/CL1234", while
                // "AB/CL 12" has 8 and keeps its space.
                if (ckafter.length > 10 && ckafter.contains(" ")) {
                    ckafter = ckafter.replace(" ", "")
                }
                tvNumber?.text = ckafter
            }

            // getProfitShow formats the profit text. The percent is fixed at 2 decimals plus "%",
            // and setFuyingColor colours both views from the same floatProfit.
            tvFloatProfit?.text = (getProfitShow(
                itemData.floatProfit
            ))
            // 盈利百分比
            tvProfitPercent?.text = ((ArithDecimal.formatDouNum(
                itemData.profitPercent, 2
            )) + "%")
            setFuyingColor(itemData.floatProfit)

            // Only a buySale equal to TRADE_BUYSALE_BUY counts as buy. Every other value, null
            // included, takes the sale-side fields.
            if (Constants.TRADE_BUYSALE_BUY == itemData.buySale) {
                tvBuySale?.text = (itemView.context.getString(R.string.orderpage_buy2))
                // getColorByPrice receives a fixed 1.0 here and -1.0 in the sale branch, so the
                // tag background depends only on the side and never on a price.
                tvBuySale?.setBackgroundResource(
                    MarketUtils.getColorByPrice(
                        itemView.context, 1.0,
                        R.drawable.bg_futureslogin_buyred,
                        R.drawable.bg_futureslogin_salegreen
                    )
                )
                // Margin, count and cost come from the buy-side fields. The count is shown as the
                // raw string from the record.
                tvDeposit?.text = (ArithDecimal.formatDouNum(
                    itemData.holdMarginBuy, 2
                ))
                tvCount?.text = (itemData.buyHoldNumber)
                // An empty open-price string shows "--". Any other value is formatted with numDot
                // decimals, the same as the current price.
                tvCost?.text = (
                        if (itemData.buyHoldOpenPrice == "") "--" else ArithDecimal.formatDouNum(
                            itemData.buyHoldOpenPrice, numDot
                        )
                        )

                // The price is hidden as "--" only when the exchange is strictly permissioned and
                // havePermission(exchangeNo, true) is false. Exchanges that are not strict always
                // show the price.
                if (isStrictPermission(itemData.exchangeNo)
                    && !havePermission(itemData.exchangeNo, true)
                ) {
                    tvCurrPrice?.text = ("--")
                } else {
                    tvCurrPrice?.text =
                        (ArithDecimal.formatDouNum(itemData.currPrice, numDot))
                }
            } else {
                tvBuySale?.text = (itemView.context.getString(R.string.orderpage_sale2))
                tvBuySale?.setBackgroundResource(
                    MarketUtils.getColorByPrice(
                        itemView.context, -1.0,
                        R.drawable.bg_futureslogin_buyred,
                        R.drawable.bg_futureslogin_salegreen
                    )
                )
                // Mirror of the buy branch, using holdMarginSale, saleHoldNumber and
                // saleHoldOpenPrice with the same empty-price and permission rules.
                tvDeposit?.text = (ArithDecimal.formatDouNum(
                    itemData.holdMarginSale, 2
                ))
                tvCount?.text = (itemData.saleHoldNumber)
                tvCost?.text = (
                        if (itemData.saleHoldOpenPrice == "") "--" else ArithDecimal.formatDouNum(
                            itemData.saleHoldOpenPrice, numDot
                        )
                        )
                if (isStrictPermission(itemData.exchangeNo)
                    && !havePermission(itemData.exchangeNo, true)
                ) {
                    tvCurrPrice?.text = ("--")
                } else {
                    tvCurrPrice?.text =
                        (ArithDecimal.formatDouNum(itemData.currPrice, numDot))
                }
            }

            // The listener is installed only when the item view's context is a LifecycleOwner. The
            // click carries the whole OrderStatusInfo under "data".
            if (itemView.context is LifecycleOwner) {
                itemView.setOnClickListener{
                    val params: MutableMap<String, Any?> = mutableMapOf()
                    params["data"] = itemData
                    el?.dealItemEvent(ITEM_ZONGHE_FUTURE_CLICK,params)
                }
            }
        }
        /**
         * Both profit views get their colour from getColorByPrice with the same value, so the
         * amount and the percent always match.
         */
        private fun setFuyingColor(fuying: Double) {
            tvFloatProfit?.setTextColor(getColorByPrice(itemView.context, fuying))
            tvProfitPercent?.setTextColor(getColorByPrice(itemView.context, fuying))
        }
    }

    /**
     * Draws a UnifiedResponseInfoHold that is either a stock option, read as OrderStatusInfo, or a
     * stock, read as HoldResponseInfoStock. TradeUtil.isStockOptionInfo on contractNo decides
     * which. The item layout is shared with ZongHeFuturesViewHolder, and only this holder binds
     * tvMaiKong.
     */
    class ZongHeStockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemViewHolderInterface{
        companion object {
            fun getItemLayoutId(): Int{
                return R.layout.item_account_chi_cang_item
            }
        }
        private var tvMaiKong: TextView?=null
        private var tvName: AppCompatTextView?=null
        private var tvFloatProfit: AppCompatTextView?=null
        private var tvProfitPercent: TextView?=null
        private var tvNumber: TextView?=null
        private var tvBuySale: TextView?=null
        private var tvDeposit: TextView?=null
        private var tvCount: AppCompatTextView?=null
        private var tvCost: TextView?=null
        private var tvCurrPrice: AppCompatTextView?=null
        // 初始化视图
        init {
            tvMaiKong=itemView.findViewById(R.id.tv_maikong)
            tvName=itemView.findViewById(R.id.tv_name)
            tvFloatProfit=itemView.findViewById(R.id.tv_floatprofit)
            tvProfitPercent=itemView.findViewById(R.id.tv_profitpercent)
            tvNumber=itemView.findViewById(R.id.tv_number)
            tvBuySale=itemView.findViewById(R.id.tv_buysale)
            tvDeposit=itemView.findViewById(R.id.tv_deposit)
            tvCount=itemView.findViewById(R.id.tv_count)
            tvCost=itemView.findViewById(R.id.tv_cost)
            tvCurrPrice=itemView.findViewById(R.id.tv_currprice)
        }
        class TypeObject  {
            var mItemData: Any?=null
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroyListener(){
            super.onDestroyListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onPauseListener(){
            super.onPauseListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onResumeListener(){
            super.onResumeListener()
        }
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            return super.onViewDetachedFromWindow(holder)
        }
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
        }

        override fun initViewHolder(
            obj: Any?,
            el: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if(obj !is TypeObject)return
            // A wrapper or data of any other type returns without touching the views.
            val itemData = obj.mItemData as? UnifiedResponseInfoHold ?: return

            // tvMaiKong is reset at the start of every bind because holders are reused. Only the
            // stock path below can show it again, so option rows never keep one from an earlier
            // bind.
            tvMaiKong?.visibility = View.GONE
            if (TradeUtil.isStockOptionInfo(itemData.contractNo)) {
                // Option records must be OrderStatusInfo. The as cast throws for other types, and
                // data!! throws on null.
                val data = itemData as OrderStatusInfo?
                //期权
                // 合约点数
                var numDot: Int =
                    AccessDbManager.create(StockOptionContractDao::class.java)
                        .getDotnumByContractNo(data!!.contractNo)
                if (numDot == -1) {
                    numDot = 4
                }
                val contractName =
                    getDisplayContractNameByKey(data.exchangeNo, data.contractNo)
                // Same name fallback chain as the futures holder: display name, contractName,
                // contractCHSNameMap, then contractNo.
                if (!isEmpty(contractName)) {
                    tvName?.text = contractName
                } else if (!isEmpty(data.contractName)) {
                    tvName?.text = data.contractName
                } else if (contractCHSNameMap.containsKey(
                        data.exchangeNo + data.contractNo
                    )
                ) {
                    tvName?.text =
                        contractCHSNameMap[data.exchangeNo + data.contractNo]
                } else {
                    tvName?.text = data.contractNo
                }
                if (appUseUSLanguage) {
                    tvNumber?.text = data.currencyNo+"/" + data.contractNo
                } else {
                    // Outside US language, when canShowShanghaiEnergy is on and
                    // isShowGlobalFutures is off, the label uses a fixed currency prefix instead
                    // of the currency map.
                    if (canShowShanghaiEnergy && !isShowGlobalFutures) {
                        tvNumber?.text = (
                                "能源人民币" + "/" + data.contractNo)
                    } else {
                        tvNumber?.text = (
                                (if (currencyCHSNameMap.containsKey(data.currencyNo)) currencyCHSNameMap[data.currencyNo] + "/" else "") +
                                        data.contractNo)
                    }
                }
                // For options, float profit goes through dataFormat with the pattern "0" applied
                // to floatProfit's string form. The futures holder uses getProfitShow instead.
                tvFloatProfit?.text = (CommonUtils.dataFormat(
                    "0", data.floatProfit.toString() + ""
                ))

                // 盈利百分比
                tvProfitPercent?.text = ((ArithDecimal.formatDouNum(data.profitPercent, 2)) + "%")
                setFuyingColor(data.floatProfit)

                // For options, the deposit column shows optionValue rather than a margin.
                tvDeposit?.text = (ArithDecimal.formatDouNum(
                    data.optionValue, 2
                ))
                if (Constants.TRADE_BUYSALE_BUY == data.buySale) {
                    // The side tag shows only when that side's count, parsed with stringToInt, is
                    // above 0. Otherwise the tag is hidden, while the count column still shows the
                    // raw string.
                    val buyCount = stringToInt(data.buyHoldNumber)
                    if (buyCount > 0) {
                        tvBuySale?.visibility = View.VISIBLE
                        tvBuySale?.text = (itemView.context.getString(R.string.orderpage_buy2))
                        tvBuySale?.setBackgroundResource(
                            MarketUtils.getColorByPrice(
                                itemView.context, 1.0,
                                R.drawable.bg_futureslogin_buyred,
                                R.drawable.bg_futureslogin_salegreen
                            )
                        )
                    } else {
                        tvBuySale?.visibility = View.GONE
                    }
                    tvCount?.text = data.buyHoldNumber
                    tvCost?.text =
                        if (data.buyHoldOpenPrice == "") {
                        "--"
                    } else {
                        ArithDecimal.formatDouNum(
                                data.buyHoldOpenPrice, numDot
                            )
                    }
                    // Option prices need the "STOCKOPTION" permission, checked with false as the
                    // second argument and without regard to the exchange. Without it the price
                    // shows "--".
                    if (!havePermission(
                            "STOCKOPTION", false
                        )
                    ) {
                        tvCurrPrice?.text = ("--")
                    } else {
                        tvCurrPrice?.text =
                            (ArithDecimal.formatDouNum(
                                data.currPrice,
                                numDot
                            ))
                    }
                } else {
                    // The sale side follows the same rules, using saleHoldNumber,
                    // saleHoldOpenPrice and the -1.0 tag colour.
                    val saleCount = stringToInt(data.saleHoldNumber)
                    if (saleCount > 0) {
                        tvBuySale?.visibility = View.VISIBLE
                        tvBuySale?.text = (itemView.context.getString(R.string.orderpage_sale2))
                        tvBuySale?.setBackgroundResource(
                            MarketUtils.getColorByPrice(
                                itemView.context, -1.0,
                                R.drawable.bg_futureslogin_buyred,
                                R.drawable.bg_futureslogin_salegreen
                            )
                        )
                    } else {
                        tvBuySale?.visibility = View.GONE
                    }
                    tvCount?.text = (data.saleHoldNumber)
                    tvCost?.text =
                        if (data.saleHoldOpenPrice == "") {
                        "--"
                    } else {
                        (ArithDecimal.formatDouNum(
                            data.saleHoldOpenPrice,
                            numDot
                        ))
                    }
                    if (!havePermission(
                            "STOCKOPTION", false
                        )
                    ) {
                        tvCurrPrice?.text = ("--")
                    } else {
                        tvCurrPrice?.text =
                            (ArithDecimal.formatDouNum(data.currPrice, numDot))
                    }
                }
            } else {
                // 股票信息处理
                val bean = itemData as HoldResponseInfoStock

                // Records that are not options must be HoldResponseInfoStock, or the cast just
                // above throws. The name uses FCommodityName, then contractCHSNameMap keyed by
                // FExchangeNo plus FCommodityNo, then FCommodityNo.
                if (!isEmpty(bean.FCommodityName)) {
                    tvName?.text = (bean.FCommodityName)
                } else if (contractCHSNameMap.containsKey(
                        bean.FExchangeNo + bean.FCommodityNo
                    )
                ) {
                    tvName?.text =
                        contractCHSNameMap[bean.FExchangeNo + bean.FCommodityNo]
                } else {
                    tvName?.text = bean.FCommodityNo
                }
                // This label ignores appUseUSLanguage and always uses the mapped currency name
                // when one exists.
                tvNumber?.text = (
                        (if (currencyCHSNameMap.containsKey(bean.currencyNo)
                        ) currencyCHSNameMap[bean.currencyNo] + "/" else "") +
                                bean.FCommodityNo)
                // Rows with neither volume present stop here. Name and number are already set, and
                // count, side, market value, cost, price and profit are cleared so that nothing
                // from a previously bound row remains in this recycled holder.
                if (TextUtils.isEmpty(bean.FTotalBuyVol) && TextUtils.isEmpty(bean.FTotalSellVol)) {
                    tvCount?.text = ("--")
                    tvBuySale?.visibility = View.GONE
                    tvDeposit?.text = ("--")
                    tvCost?.text = ("--")
                    tvCurrPrice?.text = ("--")
                    tvFloatProfit?.text = ("--")
                    tvProfitPercent?.text = ("--")
                    return
                }
                // The net position is bought volume minus sold volume, for example 300 - 100 =
                // 200. Zero here means the position is fully closed, which later switches the row
                // to closed profit and a 0% figure. Each string is read with stringToInt, so an
                // empty one counts as zero.
                val totalCount =
                    stringToInt(bean.FTotalBuyVol) -
                            stringToInt(bean.FTotalSellVol)

                // The net count, negative when more was sold than bought, goes to changeUnit as a
                // string and is shown in that form.
                tvCount?.text = (
                        changeUnit(
                            totalCount.toString(), itemView.context
                        )
                        )

                // FDirect "1" shows the buy tag and "2" the sale tag, each only while totalCount
                // is not 0. A closed position, or any other FDirect, hides the tag and sets its
                // text to "--".
                if ((bean.FDirect == "1") && totalCount != 0) {
                    tvBuySale?.visibility = View.VISIBLE
                    tvBuySale?.text = (itemView.context.getString(R.string.orderpage_buy2))
                    tvBuySale?.setBackgroundResource(
                        MarketUtils.getColorByPrice(
                            itemView.context, 1.0,
                            R.drawable.bg_futureslogin_buyred,
                            R.drawable.bg_futureslogin_salegreen
                        )
                    )
                } else if ((bean.FDirect == "2") && totalCount != 0) {
                    tvBuySale?.visibility = View.VISIBLE
                    tvBuySale?.text = (itemView.context.getString(R.string.orderpage_sale2))
                    tvBuySale?.setBackgroundResource(
                        MarketUtils.getColorByPrice(
                            itemView.context, -1.0,
                            R.drawable.bg_futureslogin_buyred,
                            R.drawable.bg_futureslogin_salegreen
                        )
                    )
                } else {
                    tvBuySale?.visibility = View.GONE
                    tvBuySale?.text = ("--")
                }

                // tvMaiKong shows for FDirect "2" whenever the net count is zero or negative. For
                // example, buy 0 and sell 500 give -500, so both the sale tag and tvMaiKong show.
                // Buy 500 and sell 500 give 0, so the sale tag hides but tvMaiKong still shows.
                if ((bean.FDirect == "2") && totalCount <= 0) {
                    tvMaiKong?.visibility = View.VISIBLE
                } else {
                    tvMaiKong?.visibility = View.GONE
                }

                // For stocks, the deposit column shows marketValues through getProfitShow.
                tvDeposit?.text = (getProfitShow(bean.marketValues))
                // Only IllegalStateException is caught here. It is printed, and columns set before
                // the throw keep their new values while the later ones keep whatever they held.
                try {
                    // Price decimals come from an upper-tick level code. The stock table is tried
                    // first with FExchangeNo plus FCommodityNo, and TurbineDao with the same key
                    // only when that returns null.
                    var upperTickLevelCode = AccessDbManager.create(
                        StockDao::class.java
                    ).getUpperTickCodeByPrimaryKey(
                        bean.FExchangeNo +
                                bean.FCommodityNo
                    )
                    // 股票表查不到时查涡轮表
                    if (upperTickLevelCode == null) {
                        upperTickLevelCode = AccessDbManager.create(
                            TurbineDao::class.java
                        ).getUpperTickCodeByPrimaryKey(
                            bean.FExchangeNo +
                                    bean.FCommodityNo
                        )
                    }
                    var excComUpperTick: ExcComUpperTick? = null
                    // When Global.excListMap caches a tick list for the code, that list is
                    // searched with the current price. Otherwise UpperTickUtil.getExcByPrice
                    // resolves the entry from the code and price. The entry's getFDotNum sets
                    // decimalNum, and 4 is used when no entry comes back.
                    if (Global.excListMap.containsKey(
                            upperTickLevelCode
                        )
                    ) {
                        excComUpperTick = UpperTickUtil.getExcComUpperTickByList(
                            Global.excListMap[upperTickLevelCode],
                            bean.currPrice
                        )
                    } else {
                        excComUpperTick = UpperTickUtil.getExcByPrice(
                            upperTickLevelCode,
                            bean.currPrice
                        )
                    }
                    var decimalNum = 4
                    if (excComUpperTick != null) {
                        decimalNum = excComUpperTick.getFDotNum()
                    }
                    tvCost?.text = if (isEmpty(bean.FHoldPrice)) "--" else ("" + ArithDecimal.formatDouNum(
                        bean.FHoldPrice.toDouble(), decimalNum
                    ))

                    // 已平仓时显示平仓盈亏
                    if (totalCount == 0) {
                        // A fully closed position shows FFlatProfit, or "--" when that is empty,
                        // and is coloured with 0.00 in the empty case. An open position shows
                        // floatProfit and is coloured by it.
                        tvFloatProfit?.text = (
                                if (isEmpty(
                                        bean.FFlatProfit
                                    )
                                ) "--" else getProfitShow(
                                    stringToDouble(
                                        bean.FFlatProfit
                                    )
                                )
                                )
                        setFuyingColor(
                            if (isEmpty(
                                    bean.FFlatProfit
                                )
                            ) 0.00 else stringToDouble(bean.FFlatProfit)
                        )
                    } else {
                        tvFloatProfit?.text = (getProfitShow(
                            bean.floatProfit
                        ))
                        setFuyingColor(bean.floatProfit)
                    }
                    // Price and percent start at "--" and are overwritten only by the branches
                    // below. A zero current price with no oldCloseMap entry therefore leaves both
                    // at "--".
                    tvCurrPrice?.text = ("--")
                    // 盈利百分比
                    tvProfitPercent?.text = ("--")

                    // 最新价为0时显示收市价
                    if (bean.currPrice == 0.0) {
                        // The fallback close price is looked up by FCommodityNo alone, without the
                        // exchange.
                        var closeprice: String? = "0"
                        if (Global.oldCloseMap.containsKey(
                                bean.FCommodityNo
                            )
                        ) {
                            closeprice =
                                Global.oldCloseMap[bean.FCommodityNo]
                            // The close price is shown only when havePermission(FExchangeNo,
                            // false) is true. The percent below is computed either way.
                            if (!havePermission(
                                    bean.FExchangeNo, false
                                )
                            ) {
                                tvCurrPrice?.text = ("--")
                            } else {
                                if (closeprice != null) {
                                    tvCurrPrice?.text =
                                        ("" + ArithDecimal.formatDouNum(
                                            closeprice, decimalNum
                                        ))
                                }
                            }
                            // A closed position or an empty FHoldPrice gives a flat "0%".
                            // Otherwise the close price is compared with FHoldPrice according to
                            // direction. For example, FDirect "1", FHoldPrice 10 and close 11 give
                            // (11 - 10) / 10 * 100 = 10, formatted to 2 decimals.
                            if (totalCount == 0 || isEmpty(
                                    bean.FHoldPrice
                                )
                            ) {
                                tvProfitPercent?.text = ("0%")
                            } else { // 盈利百分比
                                // plyl stays 0.0, and is formatted to 2 decimals, when closeprice
                                // is empty or when FDirect is neither "1" nor "2".
                                var plyl = 0.0
                                if ((!isEmpty(closeprice)) && (closeprice != null)) {
                                    if (bean.FDirect == "1") {
                                        plyl =
                                            ArithDecimal.div(
                                                (closeprice
                                                    .toDouble() -
                                                        bean.FHoldPrice.toDouble()),
                                                bean.FHoldPrice.toDouble()
                                            ) * 100
                                    } else if (bean.FDirect == "2") {
                                        // For FDirect "2" the difference is reversed, so a lower
                                        // price counts as a gain. For example, FHoldPrice 10 and
                                        // close 9 give (10 - 9) / 10 * 100 = 10.
                                        plyl =
                                            ArithDecimal.div(
                                                (bean.FHoldPrice.toDouble() -
                                                        closeprice.toDouble()),
                                                bean.FHoldPrice.toDouble()
                                            ) * 100
                                    }
                                }

                                tvProfitPercent?.text = ((ArithDecimal.formatDouNum(
                                    plyl, 2
                                )) + "%")
                            }
                        }
                    } else {
                        // With a live price the same permission rule decides whether the price
                        // text shows the value or "--".
                        if (!havePermission(
                                bean.FExchangeNo, false
                            )
                        ) {
                            tvCurrPrice?.text = ("--")
                        } else {
                            tvCurrPrice?.text = ("" + ArithDecimal.formatDouNum(
                                bean.currPrice, decimalNum
                            ))
                        }
                        // Here a floatProfit of exactly 0.00 also forces "0%". The close-price
                        // path has no such condition.
                        if (totalCount == 0 || isEmpty(bean.FHoldPrice)
                            || bean.floatProfit == 0.00
                        ) {
                            tvProfitPercent?.text = ("0%")
                        } else {
                            // Same direction rule, using currPrice. For example, FDirect "1",
                            // FHoldPrice 20 and currPrice 18 give (18 - 20) / 20 * 100 = -10,
                            // formatted to 2 decimals.
                            var plyl = 0.0
                            if (bean.FDirect == "1") {
                                plyl =
                                    ArithDecimal.div(
                                        (bean.currPrice - bean.FHoldPrice.toDouble()),
                                        bean.FHoldPrice.toDouble()
                                    ) * 100
                            } else if (bean.FDirect == "2") {
                                plyl =
                                    ArithDecimal.div(
                                        (bean.FHoldPrice.toDouble() - bean.currPrice),
                                        bean.FHoldPrice.toDouble()
                                    ) * 100
                            }

                            tvProfitPercent?.text = ((ArithDecimal.formatDouNum(
                                plyl, 2
                            )) + "%")
                        }
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            // Option and stock rows send ITEM_ZONGHE_STOCK_CLICK with the UnifiedResponseInfoHold
            // under "data". A stock row that hit the no-volume return above never reaches this
            // line during that bind.
            if (itemView.context is LifecycleOwner) {
                itemView.setOnClickListener{
                    val params: MutableMap<String, Any?> = mutableMapOf()
                    params["data"] = itemData
                    el?.dealItemEvent(ITEM_ZONGHE_STOCK_CLICK,params)
                }
            }
        }
        fun setFuyingColor(fuying: Double) {
            tvFloatProfit?.setTextColor(getColorByPrice(itemView.context, fuying))
            tvProfitPercent?.setTextColor(getColorByPrice(itemView.context, fuying))
        }
    }
    
    /**
     * Holder for the item_tab2_trade_hold layout that binds no views. It reads mItemData as a
     * String, null for any other type, and sends it under "data" with ITEM_ZONGHE_FUTURE_CLICK on
     * click.
     */
    class InternationalFuturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemViewHolderInterface{
        companion object {
            fun getItemLayoutId(): Int{
                return R.layout.item_tab2_trade_hold
            }
        }
        class TypeObject  {
            var mItemData: Any?=null
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroyListener(){
            super.onDestroyListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onPauseListener(){
            super.onPauseListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onResumeListener(){
            super.onResumeListener()
        }
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            return super.onViewDetachedFromWindow(holder)
        }
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
        }

        override fun initViewHolder(
            obj: Any?,
            el: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if(obj !is TypeObject)return
            val itemData = obj.mItemData as? String

            itemView.setOnClickListener{
                val params: MutableMap<String, Any?> = mutableMapOf()
                params["data"] = itemData
                el?.dealItemEvent(ITEM_ZONGHE_FUTURE_CLICK,params)
            }
        }
    }

    /**
     * Same shape as InternationalFuturesViewHolder, with its own TypeObject class so that the two
     * remain separate registrations.
     */
    class InternationalStockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemViewHolderInterface{
        companion object {
            fun getItemLayoutId(): Int{
                return R.layout.item_tab2_trade_hold
            }
        }
        class TypeObject  {
            var mItemData: Any?=null
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroyListener(){
            super.onDestroyListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onPauseListener(){
            super.onPauseListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onResumeListener(){
            super.onResumeListener()
        }
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            return super.onViewDetachedFromWindow(holder)
        }
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
        }

        override fun initViewHolder(
            obj: Any?,
            el: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if(obj !is TypeObject)return
            val itemData = obj.mItemData as? String

            itemView.setOnClickListener{
                val params: MutableMap<String, Any?> = mutableMapOf()
                params["data"] = itemData
                el?.dealItemEvent(ITEM_ZONGHE_FUTURE_CLICK,params)
            }
        }
    }

    /**
     * Draws one China futures position from a CfHoldResponceInfo.RequestDataBean on the shared
     * item_tab2_trade_hold layout.
     */
    class ChinaStockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemViewHolderInterface{
        companion object {
            fun getItemLayoutId(): Int{
                return R.layout.item_tab2_trade_hold
            }
        }
        private var tvName: AppCompatTextView?=null
        private var tvFloatProfit: AppCompatTextView?=null
        private var tvProfitPercent: TextView?=null
        private var tvNumber: TextView?=null
        private var tvBuySale: TextView?=null
        private var tvDeposit: TextView?=null
        private var tvCount: AppCompatTextView?=null
        private var tvCost: TextView?=null
        private var tvCurrPrice: AppCompatTextView?=null
        // 初始化视图
        init {
            tvName=itemView.findViewById(R.id.tv_name)
            tvFloatProfit=itemView.findViewById(R.id.tv_floatprofit)
            tvProfitPercent=itemView.findViewById(R.id.tv_profitpercent)
            tvNumber=itemView.findViewById(R.id.tv_number)
            tvBuySale=itemView.findViewById(R.id.tv_buysale)
            tvDeposit=itemView.findViewById(R.id.tv_deposit)
            tvCount=itemView.findViewById(R.id.tv_count)
            tvCost=itemView.findViewById(R.id.tv_cost)
            tvCurrPrice=itemView.findViewById(R.id.tv_currprice)
        }
        class TypeObject  {
            var mItemData: Any?=null
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroyListener(){
            super.onDestroyListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onPauseListener(){
            super.onPauseListener()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onResumeListener(){
            super.onResumeListener()
        }
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            return super.onViewDetachedFromWindow(holder)
        }
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
        }

        override fun initViewHolder(
            obj: Any?,
            el: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if(obj !is TypeObject)return
            // A wrapper or data of any other type returns without binding.
            val itemData = obj.mItemData as? CfHoldResponceInfo.RequestDataBean ?: return

            // Decimals come from FuturesDao keyed by exchangeID plus instrumentID, with 4 when the
            // lookup returns -1. They are used only for the current price.
            var numDot: Int =
                AccessDbManager.create(FuturesDao::class.java)
                    .getDotNumByKey(itemData.exchangeID + itemData.instrumentID)
            if (numDot == -1) {
                numDot = 4
            }
            // The name uses instrumentName, then contractCHSNameMap keyed by exchangeID plus
            // instrumentID, then the bare instrumentID.
            if (!isEmpty(itemData.instrumentName)) {
                tvName?.text = itemData.instrumentName
            } else if (contractCHSNameMap
                    .containsKey(itemData.exchangeID + itemData.instrumentID)
            ) {
                tvName?.text =
                    contractCHSNameMap[itemData.exchangeID + itemData.instrumentID]
            } else {
                tvName?.text = itemData.instrumentID
            }
            // The label is always "RMB/" plus instrumentID and does not use the currency map.
            tvNumber?.text = ("RMB/" + itemData.instrumentID)
            // Profit goes through getProfitShow, and the percent is fixed at 2 decimals plus "%".
            // Both are coloured from floatProfit before the direction is examined.
            tvFloatProfit?.text = (
                    getProfitShow(itemData.floatProfit)
                    )
            // 盈利百分比
            tvProfitPercent?.text = (
                    (formatDouNum(itemData.profitPercent, 2) + "%")
                    )
            setFuyingColor(itemData.floatProfit)
            // posiDirection 50 is bound as buy and 51 as sale. Both branches fill margin, count,
            // cost and price the same way and differ only in the tag text and background. For any
            // other value none of those five views is set.
            if (itemData.posiDirection == 50) {
                tvBuySale?.text = (itemView.context.getString(R.string.orderpage_buy2))
                tvBuySale?.setBackgroundResource(
                    MarketUtils.getColorByPrice(
                        itemView.context, 1.0, R.drawable.bg_futureslogin_buyred,
                        R.drawable.bg_futureslogin_salegreen
                    )
                )
                // Margin uses dataFormat with the pattern "0.00" applied to useMargin's string
                // form.
                tvDeposit?.text = (dataFormat("0.00", itemData.useMargin.toString() + ""))
                tvCount?.text = (itemData.position.toString())
                // Cost is round(openAveragePrice, 1), always one decimal regardless of numDot. For
                // example, 3456.78 is shown as 3456.8.
                tvCost?.text = (round(itemData.openAveragePrice, 1).toString() + "")
                tvCurrPrice?.text = (
                        formatDouNum(itemData.currPrice, numDot)
                        )
            } else if (itemData.posiDirection == 51) {
                tvBuySale?.text = (itemView.context.getString(R.string.orderpage_sale2))
                tvBuySale?.setBackgroundResource(
                    MarketUtils.getColorByPrice(
                        itemView.context, -1.0, R.drawable.bg_futureslogin_buyred,
                        R.drawable.bg_futureslogin_salegreen
                    )
                )
                tvDeposit?.text = (dataFormat("0.00", itemData.useMargin.toString() + ""))
                tvCount?.text = (itemData.position.toString())
                tvCost?.text = (round(itemData.openAveragePrice, 1).toString() + "")
                tvCurrPrice?.text = (
                        formatDouNum(itemData.currPrice, numDot)
                        )
            }

            // China futures rows send ITEM_CHINA_FUTURE_CLICK with the RequestDataBean under
            // "data", and only when the item view's context is a LifecycleOwner.
            if (itemView.context is LifecycleOwner) {
                itemView.setOnClickListener{
                    val params: MutableMap<String, Any?> = mutableMapOf()
                    params["data"] = itemData
                    el?.dealItemEvent(ITEM_CHINA_FUTURE_CLICK,params)
                }
            }
        }
        fun setFuyingColor(fuying: Double) {
            tvFloatProfit?.setTextColor(getColorByPrice(itemView.context, fuying))
            tvProfitPercent?.setTextColor(getColorByPrice(itemView.context, fuying))
        }
    }
}
