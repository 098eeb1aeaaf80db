/*
 * Shows the account's open orders in a list, keeps each row's latest price current, and lets the
 * user expand a row to modify or cancel that order. The order lists come from the activity-scoped
 * AccountTabFragment.VM, and the fragment-type argument decides which list is observed.
 * setGuadanData wraps each list for the adapter and resubscribes quotes only when the contracts in
 * it change. Quote pushes reach update() from the market feeds, pass to the main thread through
 * MyHandler, and rebind the rows they match. Row taps and button presses go as typed events to
 * GuadanAdapterHelper.dealItemEvent, which loads the contract and then opens the modify popup with
 * its custom keypad or starts a cancel.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.business.option.OptionAUtils
import com.dalverix.android.common.business.option.OptionUtils
import com.dalverix.android.common.business.trade.TradeUtil
import com.dalverix.android.common.businessmodel.beans.AccountChiCangModel
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick
import com.dalverix.android.common.db.beandao.FuturesDao
import com.dalverix.android.common.db.beandao.OptionsDao
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.beandao.StockOptionContractDao
import com.dalverix.android.common.db.beandao.TurbineDao
import com.dalverix.android.common.db.beandao.UpperTickDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder
import com.dalverix.android.common.socketserver.trader.StockTraderOrder
import com.dalverix.android.common.socketserver.trader.TraderOrder
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo.RequestDataBean
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory
import com.dalverix.android.common.tag.DialogTag
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DataCastUtil
import com.dalverix.android.common.utils.DisplayNameUtil
import com.dalverix.android.common.utils.PermissionUtils
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.utils.UpperTickUtil
import com.dalverix.android.common.utils.loadsir.core.LoadService
import com.dalverix.android.common.view.KeyContentPopupWindow
import com.dalverix.android.common.view.KeyContentPopupWindow.PriceTypeClickListener
import com.anwen.android.widget.magicindicator.buildins.UIUtil
import com.drateren.beans.Constants
import com.drateren.beans.MarketInfo
import com.drateren.beans.OrderResponseInfo
import com.drateren.beans.UnifiedResponseInfoHold
import com.drateren.livedata.DataState
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.loadSir.EmptyCallback
import com.drateren.loadSir.LoadingCallback
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.MainActivity
import com.drateren.newmtrader.databinding.AppFragmentAccountGuaDanBinding
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemEventInterface
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Observer
import java.util.concurrent.TimeUnit

//挂单
class AccountGuaDanFragment : BaseFragment(), Observer {
    /**
     * Inner helper that owns the order list, the expanded-row state and all modify and cancel
     * state; it is also the presenter passed to every view holder.
     */
    private var simpleRecyclerViewAdapterHelper: GuadanAdapterHelper? = null
    /**
     * Wraps the RecyclerView to switch between loading, empty and content states; its retry
     * callback reloads through loadData(true).
     */
    private var loadService: LoadService<Any>? = null
    private var activityViewModel: AccountTabFragment.VM? = null
    private var viewModel: VM? = null
    /**
     * The adapter wrapper built in initView; every row refresh in this file goes through its
     * adapter.
     */
    private var mSimpleRecyclerViewAdapterHelper: SimpleRecyclerViewAdapterHelper? = null
    /**
     * Set by layoutView and read with ?. throughout, so calls made before inflation do nothing.
     */
    var binding: AppFragmentAccountGuaDanBinding? = null

    /**
     * Created in onStart on the main thread, so the quote messages it receives are handled there.
     */
    private var handler: MyHandler? = null
    /**
     * Futures and stock quote feeds, fetched lazily in onStart; this fragment observes them only
     * between onStart and onStop.
     */
    private var marketDataFeed: MarketDataFeed? = null
    private var stockMarketDataFeed: StockMarketDataFeed? = null

    override fun layoutView(container: ViewGroup?): View? {
        binding = AppFragmentAccountGuaDanBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        if (handler == null) {
            handler = MyHandler(this)
        }
        if (marketDataFeed == null) {
            marketDataFeed = MarketDataFeedFactory.getInstances()
        }
        if (stockMarketDataFeed == null) {
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances()
        }
        // Observers are added on every start and removed in onStop, so quote delivery follows the
        // fragment's started state.
        marketDataFeed?.addObserver(this)
        stockMarketDataFeed?.addObserver(this)
        // If a start happens before initView has built the helper, the ?. call skips this.
        simpleRecyclerViewAdapterHelper?.handleOptions()
    }

    /**
     * initView must run first, because initData observes through the viewModel it creates and rows
     * bind through the helper it creates.
     */
    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        initView()
        initData()
        loadData(true)
    }

    private fun initView() {
        // Fragment-scoped VM, separate from the activity-scoped AccountTabFragment.VM that
        // supplies the order lists.
        viewModel = ViewModelProvider(this)[VM::class.java]
        // With no item animator, the notifyItemChanged calls made for each matching quote rebind
        // rows in place.
        binding?.recyclerView?.setItemAnimator(null)
        if (simpleRecyclerViewAdapterHelper == null) {
            simpleRecyclerViewAdapterHelper = GuadanAdapterHelper()
        }
        binding?.recyclerView?.apply {
            // Registers four row types keyed by their TypeObject classes; GuadanAdapterHelper is
            // passed as the presenter each holder receives in initViewHolder.
            mSimpleRecyclerViewAdapterHelper = SimpleRecyclerViewAdapterHelper(
                this@AccountGuaDanFragment,
                this,
                listOf(
                    SimpleRecyclerViewAdapterHelper.itemViewHolder(
                        { ZongHeGuadanViewHolder(it) }, ZongHeGuadanViewHolder.itemLayoutId,
                        ZongHeGuadanViewHolder.TypeObject::class.java
                    ), SimpleRecyclerViewAdapterHelper.itemViewHolder(
                        { InternationalFuturesViewHolder(it) }, InternationalFuturesViewHolder.itemLayoutId,
                        InternationalFuturesViewHolder.TypeObject::class.java
                    ), SimpleRecyclerViewAdapterHelper.itemViewHolder(
                        { InternationalStockViewHolder(it) }, InternationalStockViewHolder.itemLayoutId,
                        InternationalStockViewHolder.TypeObject::class.java
                    ), SimpleRecyclerViewAdapterHelper.itemViewHolder(
                        { ChinaStockViewHolder(it) }, ChinaStockViewHolder.itemLayoutId,
                        ChinaStockViewHolder.TypeObject::class.java
                    )
                ), simpleRecyclerViewAdapterHelper, null
            )
        }
        val fragment = this
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        // The loading, empty and content states are shown on the wrapped RecyclerView through
        // loadService.
        loadService = LoadService.register(binding?.recyclerView) {
            fragment.loadData(true)
        }
        setData(null)
        binding?.llTitleUnifiedGuadan?.visibility = View.VISIBLE
        binding?.vGuadanLine1?.line?.visibility = View.VISIBLE
        // Starts in the loading state; the first order list, empty or not, replaces it in
        // setGuadanData.
        loadService?.showCallback(LoadingCallback::class.java)
        //5秒后仍在加载中则显示空布局
        Observable.timer(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe {
                // Only a screen that is still loading is switched to empty; if data has already
                // arrived, the timer does nothing. AutoDispose ties the subscription to this
                // fragment's lifecycle.
                if (loadService?.currentCallback == LoadingCallback::class.java) loadService?.showCallback(
                    EmptyCallback::class.java
                )
            }
    }

    private fun initData() {
        // Scoped to MainActivity, so this fragment sees the same order LiveData as the parent tab;
        // the cast requires the host to be MainActivity.
        activityViewModel = ViewModelProvider(activity as MainActivity)[AccountTabFragment.VM::class.java]
        // Uses the same matching rule as updateItemMarket: each row whose exchange code and code
        // both equal the quote's is rebound.
        viewModel?.mcLiveData?.observe(this) { mc ->
            if (simpleRecyclerViewAdapterHelper?.guadanList != null) {
                for (i in simpleRecyclerViewAdapterHelper!!.guadanList!!.indices) {
                    val detailsInfo = simpleRecyclerViewAdapterHelper!!.guadanList!!.getOrNull(i)
                    if (detailsInfo != null && mc != null && TextUtils.equals(
                            detailsInfo.exchangeCode,
                            mc.exchangeCode
                        ) && TextUtils.equals(detailsInfo.code, mc.code)
                    ) {
                        mSimpleRecyclerViewAdapterHelper?.adapter?.notifyItemChanged(i)
                    }
                }
            }
        }
        // Null when no arguments are set; in that case none of the branches match and no list is
        // observed.
        val type = arguments?.getInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY)
        binding?.tvBuyOrSellTitle?.setText(R.string.account_guadan_name_buy_sell)
        // Each fragment type observes one list, and every branch feeds setGuadanData; only the
        // international stock type replaces the buy/sell title text.
        if (type == AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE) {
            addTitleView("unified")
            activityViewModel?.unifiedGuadanListLiveData?.observe(this) {
                setGuadanData(it)
            }
        } else if (type == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES) {
            addTitleView("futures")
            activityViewModel?.internationalFuturesGuadanListLiveData?.observe(this) {
                setGuadanData(it)
            }
        } else if (type == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK) {
            addTitleView("stock")
            binding?.tvBuyOrSellTitle?.setText(R.string.orderpage_xml_buysale)
            activityViewModel?.internationalStockGuadanListLiveData?.observe(this) {
                setGuadanData(it)
            }
        } else if (type == AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES) {
            // This type adds no title view and keeps the default buy/sell title set above.
            activityViewModel?.chinaFuturesGuadanListLiveData?.observe(this) {
                setGuadanData(it)
            }
        }
    }

    /**
     * Compares the new list with the previous one position by position, on exchangeCode and code
     * only, then stores it, builds one row per order and updates the empty/content state. Example:
     * old [X/A, X/B] and new [X/A, X/B] with changed prices gives dataIsEqual true, so quotes are
     * not resubscribed; new [X/A, X/C], a list of a different size, or no previous list gives
     * false.
     */
    private fun setGuadanData(it: List<OrderResponseInfo>?) {
        //判断新旧列表的合约是否一致
        var dataIsEqual = simpleRecyclerViewAdapterHelper?.guadanList?.let { oldList ->
            if (it != null && it.size == oldList.size) {
                val size = oldList.size
                var isEqual = true
                loop@ for (i in 0..size - 1) {
                    val oldItem = oldList.getOrNull(i)
                    val newItem = it.getOrNull(i)
                    if (oldItem != null && newItem != null) {
                        if (TextUtils.equals(oldItem.exchangeCode, newItem.exchangeCode)
                            && TextUtils.equals(oldItem.code, newItem.code)
                        ) {
                            continue@loop
                        } else {
                            isEqual = false
                            break@loop
                        }
                    } else {
                        isEqual = false
                        break@loop
                    }
                }
                isEqual
            } else {
                false
            }
        } ?: false
        // Stored even when null or empty, so later quote matching and row taps see the current
        // list.
        simpleRecyclerViewAdapterHelper?.guadanList = it
        if (it != null && it.isNotEmpty()) {
            val list: MutableList<Any> = mutableListOf()
            it.forEach {
                // Every order is wrapped in ZongHeGuadanViewHolder.TypeObject, so all rows built
                // here bind through that holder.
                val typeObj = ZongHeGuadanViewHolder.TypeObject()
                typeObj.mItemData = it
                list.add(typeObj)
            }
            //合约列表有变化时才重新订阅行情
            if (!dataIsEqual) {
                sortOutReqParameter(it)
            }
            // Adds a false entry only for system numbers not yet in showMap, so existing entries
            // keep their values across refreshes; entries for orders that have left the list stay
            // in the map.
            for (i in it.indices) if (StringUtils.isNotEmpty(it[i].systemNo) && simpleRecyclerViewAdapterHelper?.showMap?.containsKey(
                    it[i].systemNo
                ) != true
            ) {
                simpleRecyclerViewAdapterHelper?.showMap?.put(it[i].systemNo, false)
            }
            // Row state is applied before the title and line are shown and the success state
            // replaces loading or empty.
            mSimpleRecyclerViewAdapterHelper?.setData(list)
            binding?.llTitleUnifiedGuadan?.visibility = View.VISIBLE
            binding?.vGuadanLine1?.line?.visibility = View.VISIBLE
            loadService?.showSuccess()
        } else {
            // For an empty or null list, the title and line stay visible while the list area shows
            // the empty callback.
            binding?.llTitleUnifiedGuadan?.visibility = View.VISIBLE
            binding?.vGuadanLine1?.line?.visibility = View.VISIBLE
            loadService?.showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * Always passes an empty parameter map; pullToRefresh is forwarded unchanged.
     */
    private fun loadData(pullToRefresh: Boolean) {
        val parameter: MutableMap<String, Any> = LinkedHashMap()
        viewModel?.loadData(parameter, pullToRefresh)
    }

    //筛选一下需要订阅的合约
    private fun sortOutReqParameter(orderStatusInfoList: List<OrderResponseInfo>?) {
        // While the contract details screen is open, the shared subscription lists are left as
        // they are.
        if (Global.isInContractDetailsActivity) {
            return
        }
        // These lists live in Global and are process-wide, so clearing them replaces whatever was
        // subscribed before with this screen's contracts.
        Global.reqMarketMyScollList.clear()
        Global.reqStockMarketMyScollList.clear()

        // One lookup per order; lookups that return null stay in the list and are skipped below.
        var contractInfoList: MutableList<ContractInfo?> = mutableListOf()
        orderStatusInfoList?.forEach { detailsInfo ->
            contractInfoList.add(
                MarketUtils.getContractInfo(
                    detailsInfo.commodityType,
                    detailsInfo.exchangeCode,
                    detailsInfo.code
                )
            )
        }
        for (i in contractInfoList.indices) {
            val info = contractInfoList[i]
            // Futures are added to the futures list by their request code. Any other contract with
            // a commodity type is added to the stock list by exchange_Contract.
            if (info != null && !CommonUtils.isEmpty(info.commodityType)) {
                if (MarketUtils.isFuture(info)) {
                    val reqCode = MarketUtils.getReqContractCode(info)
                    Global.reqMarketMyScollList.add(reqCode)
                } else {
                    Global.reqStockMarketMyScollList.add(info.exchange_Contract)
                }
            }
        }
        // Each feed is asked to request quotes only when its list is non-empty;
        // Global.userNewMarket chooses between the two futures request calls.
        if (marketDataFeed != null && Global.reqMarketMyScollList.isNotEmpty()) {
            if (Global.userNewMarket) {
                marketDataFeed?.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T")
            } else {
                marketDataFeed?.doreqMarket(Global.MARKETTIMEINTERVAL)
            }
        }
        if (stockMarketDataFeed != null && Global.reqStockMarketMyScollList.isNotEmpty()) {
            stockMarketDataFeed?.doreqMarket(Global.MARKETTIMEINTERVAL)
        }
    }

    override fun onStop() {
        super.onStop()
        marketDataFeed?.deleteObserver(this)
        stockMarketDataFeed?.deleteObserver(this)
    }

    /**
     * Only MarketInfo arguments are forwarded. The message carries the quote to the handler's
     * thread, where updateItemMarket runs. Before onStart creates the handler, quotes are dropped.
     */
    override fun update(o: java.util.Observable?, arg: Any?) {
        if (arg is MarketInfo) {
            if (handler != null) {
                val message = Message()
                message.what = 1
                message.obj = arg
                handler?.sendMessage(message)
            }
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; a message that arrives
     * after the fragment is collected is ignored. The no-argument Handler constructor binds to the
     * Looper of the thread that creates it.
     */
    class MyHandler(fragment: AccountGuaDanFragment) : Handler() {
        private val weakReference: WeakReference<AccountGuaDanFragment> =
            WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = weakReference.get()
            fragment ?: return
            when (msg.what) {
                // what 1 is the only code, and update() is where it is set.
                1 -> fragment.updateItemMarket(msg.obj as MarketInfo)
            }
        }
    }

    /**
     * Rebinds every row whose order matches the quote's exchange code and code, so several orders
     * on one contract are all refreshed. The row reads its price from Global.contractMarketMap,
     * not from mc.
     */
    private fun updateItemMarket(mc: MarketInfo?) {
        if (simpleRecyclerViewAdapterHelper?.guadanList != null) {
            for (i in simpleRecyclerViewAdapterHelper!!.guadanList!!.indices) {
                val detailsInfo = simpleRecyclerViewAdapterHelper!!.guadanList!!.getOrNull(i)
                if (detailsInfo != null && mc != null && TextUtils.equals(
                        detailsInfo.exchangeCode,
                        mc.exchangeCode
                    ) && TextUtils.equals(detailsInfo.code, mc.code)
                ) {
                    mSimpleRecyclerViewAdapterHelper?.adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    private fun setData(data: AccountChiCangModel?) {}
    private fun addTitleView(s: String) {}

    override fun layoutId() = 0

    /**
     * Fragment-scoped view model; mcLiveData is observed in initData.
     */
    class VM : ViewModel() {
        val mcLiveData by lazy { MutableLiveData<MarketInfo>() }
        val VariableLiveData by lazy {
            WithPullRefreshStateLiveData<DataState<AccountChiCangModel>>()
        }

        fun loadData(
            param: Map<String, Any>,
            pullToRefresh: Boolean
        ) {
        }
    }

    /**
     * Binds one order row: name, code, side, open/close text, order price, remaining quantity and
     * latest price. It then wires the expand toggle and the modify and cancel buttons.
     */
    class ZongHeGuadanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemViewHolderInterface {
        private var layoutInflater: LayoutInflater = LayoutInflater.from(itemView.context)

        companion object {
            val itemLayoutId: Int
                get() = R.layout.item_account_zonghe_gua_dan
        }

        /**
         * Forces the row to the full screen width.
         */
        init {
            itemView.layoutParams.width = UIUtil.getScreenWidth(itemView.context)
        }

        class TypeObject {
            var mItemData: Any? = null
        }

        override fun initViewHolder(
            typeObj: Any?,
            presenter: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (typeObj !is TypeObject) {
                return
            }
            // Events go directly to GuadanAdapterHelper, so with any other presenter the row is
            // left unbound.
            if (presenter !is GuadanAdapterHelper) {
                return
            }
            // Data that is not an OrderResponseInfo leaves the row as it was.
            val item = typeObj.mItemData as? OrderResponseInfo
            val view = itemView
            if (item == null) {
                return
            }
            val itemAdapterUnifiedTvName = view.findViewById<AppCompatTextView>(R.id.tvName)
            val itemAdapterUnifiedTradeHoldBtnRoom =
                view.findViewById<LinearLayout>(R.id.item_adapter_unified_suspend_btn_room)
            val tvCode = view.findViewById<TextView>(R.id.tvCode)
            val tvBuyOrSell = view.findViewById<TextView>(R.id.tvBuyOrSell)
            val tvKaiPing = view.findViewById<TextView>(R.id.tvKaiPing)
            val tvWeituoJia = view.findViewById<TextView>(R.id.tvWeituoJia)
            val tvGuadanLiang = view.findViewById<TextView>(R.id.tvGuadanLiang)
            val tvNewPrice = view.findViewById<TextView>(R.id.tvNewPrice)
            val itemAdapterUnifiedTradeHoldWrapper =
                view.findViewById<LinearLayout>(R.id.item_adapter_unified_account_suspend_wrapper)
            val item_adapter_unified_suspend_btn_modified =
                view.findViewById<TextView>(R.id.item_adapter_unified_suspend_btn_modified)
            val item_adapter_unified_suspend_btn_take_back =
                view.findViewById<TextView>(R.id.item_adapter_unified_suspend_btn_take_back)
            // Decimal pattern for the order price: stocks use the order's own dotNum, and others
            // look up Global.tickLengthhashMap by exchangeCode+code, passing -1 when there is no
            // entry.
            var dotNum: String
            dotNum = if (MarketUtils.isStock(
                    item.exchangeCode,
                    item.code,
                    item.commodityType
                )
            ) {
                CommonUtils.dataFormatPattern(item.dotNum, 1)
            } else {
                CommonUtils.dataFormatPattern(
                    Global.tickLengthhashMap[item.exchangeCode + item.code] ?: -1, 1
                )
            }

            // The name falls back in this order: the display name, the order's contractName,
            // Global.contractCHSNameMap by exchangeCode+code, then the bare code.
            var contractName =
                DisplayNameUtil.getDisplayContractNameByKey(item.exchangeCode, item.code)
            if (!CommonUtils.isEmpty(contractName)) {
                itemAdapterUnifiedTvName.text = contractName
            } else if (!CommonUtils.isEmpty(
                    item.contractName
                )
            ) {
                itemAdapterUnifiedTvName.text = item.contractName
            } else if (Global.contractCHSNameMap
                    .containsKey(item.exchangeCode + item.code)
            ) {
                itemAdapterUnifiedTvName.text =
                    Global.contractCHSNameMap[item.exchangeCode + item.code]
            } else {
                itemAdapterUnifiedTvName.text = item.code
            }
            tvCode.text = item.code
            //用于标识当前展开按钮栏的条目 (the name of this bind, so a tap keeps the same key)
            val id = "${itemAdapterUnifiedTvName?.text}$position"
            // Sends the button bar and id on every bind, so the helper shows the bar only when
            // this id equals the expanded one; a recycled view gets its visibility reset here.
            presenter.dealItemEvent(
                AccountGuaDanFragment.ITEM_BINDVIEW, mutableMapOf(
                    "item_adapter_unified_suspend_btn_room" to itemAdapterUnifiedTradeHoldBtnRoom,
                    "id" to id
                )
            )
            // "1" shows the buy text in the colour MarketUtils gives for +1.0. Any other value,
            // including null, shows the sell text in the colour for -1.0.
            if ("1" == item.buySale) {
                tvBuyOrSell.setText(itemView.context.getString(R.string.orderpage_buy))
                tvBuyOrSell.setTextColor(
                    MarketUtils.getColorByPrice(
                        itemView.context,
                        1.0
                    )
                )
            } else {
                tvBuyOrSell.setText(itemView.context.getString(R.string.orderpage_sale))
                tvBuyOrSell.setTextColor(
                    MarketUtils.getColorByPrice(
                        itemView.context,
                        -1.0
                    )
                )
            }
            // Open/close text is set only for exchanges TradeUtil reports through
            // isChinaExchangeNo: "1" to "4" map to the four orderpage_kaiping strings. Other
            // values there leave the text from the view's previous bind.
            if (TradeUtil.isChinaExchangeNo(item.exchangeCode)) {
                if (item.addReduce == "1") {
                    tvKaiPing.setText(itemView.context.getString(R.string.orderpage_kaiping_open))
                } else if (item.addReduce == "2") {
                    tvKaiPing.setText(itemView.context.getString(R.string.orderpage_kaiping_close))
                } else if (item.addReduce == "3") {
                    tvKaiPing.setText(itemView.context.getString(R.string.orderpage_kaiping_closetoday))
                } else if (item.addReduce == "4") {
                    tvKaiPing.setText(itemView.context.getString(R.string.orderpage_kaiping_closeyestoday))
                }
            } else {
                tvKaiPing.text = null
            }
            // Price types "2" and "4" show no order price. Other types show orderPrice formatted
            // with dotNum, or nothing when it is empty.
            if (item.priceType == "2" || item.priceType == "4") {
                tvWeituoJia.text = null
            } else {
                if (!CommonUtils.isEmpty(item.orderPrice)) {
                    tvWeituoJia.text = CommonUtils.dataFormat(dotNum, item.orderPrice)
                } else {
                    tvWeituoJia.text = null
                }
            }
            // Remaining quantity is the ordered quantity minus the filled quantity, with empty
            // fields counting as 0. Example: orderNumber "10" and filledNumber "3" give "7"; both
            // empty give "0".
            val matchNum = if (!CommonUtils.isEmpty(item.filledNumber)) DataCastUtil.stringToInt(
                item.filledNumber
            ) else 0
            val orderNum = if (!CommonUtils.isEmpty(item.orderNumber)) DataCastUtil.stringToInt(
                item.orderNumber
            ) else 0
            tvGuadanLiang.text = ("" + (orderNum - matchNum))
            // The latest price comes from the shared quote map keyed by
            // combineString(exchangeCode, code). It shows "--" when there is no entry, and a null
            // entry leaves the text unchanged.
            if (Global.contractMarketMap.containsKey(
                    StringUtils.combineString(
                        item.exchangeCode,
                        item.code
                    )
                )
            ) {
                val marketInfo: MarketInfo? =
                    Global.contractMarketMap[StringUtils.combineString(
                        item.exchangeCode,
                        item.code
                    )]
                if (marketInfo != null) {
                    tvNewPrice.text = marketInfo.currPrice
                }
            } else {
                tvNewPrice.text = "--"
            }
            // Builds the confirmation text sent with the cancel event from the texts just bound.
            // Example: name X, price 12.5, a side text, empty open/close text and 7 remaining give
            // X, a comma, the price label with 12.5, a comma, the side text, 7 with the size
            // label, a comma and the confirm phrase.
            var copyContent = ""
            copyContent = copyContent + itemAdapterUnifiedTvName.text
            copyContent = copyContent + ","
            if (!TextUtils.isEmpty(tvWeituoJia.text)) {
                copyContent =
                    copyContent + itemView.context.resources.getString(R.string.text_weituojiage) + tvWeituoJia.getText()
                copyContent = "$copyContent,"
            }
            if (!TextUtils.isEmpty(tvBuyOrSell.text)) {
                copyContent = "$copyContent${tvBuyOrSell.getText()}"
            }

            if (!TextUtils.isEmpty(tvKaiPing.text)) {
                copyContent = "$copyContent${tvKaiPing.getText()}"
            }
            copyContent = copyContent + tvGuadanLiang.getText().toString() + itemView.context.resources.getString(R.string.title_chicang_size)
            copyContent = copyContent + ","
            copyContent = copyContent + itemView.context.resources.getString(R.string.account_guadan_sure_to_back)
            // Tapping the row body toggles this row's button bar through the helper.
            itemAdapterUnifiedTradeHoldWrapper.setOnClickListener {
                presenter.dealItemEvent(
                    AccountGuaDanFragment.ITEM_ZONGHE_FUTURE_CLICK, mutableMapOf(
                        "id" to id,
                        "item_adapter_unified_suspend_btn_room" to itemAdapterUnifiedTradeHoldBtnRoom,
                    )
                )
            }

            //上证(.SH)和深证(.SZ)的委托不显示改单按钮
            val trim = item.code.trim()
            if (trim.endsWith(".SH")) {
                item_adapter_unified_suspend_btn_modified.visibility = View.GONE
            } else if (trim.endsWith(".SZ")) {
                item_adapter_unified_suspend_btn_modified.visibility = View.GONE
            } else {
                item_adapter_unified_suspend_btn_modified.visibility = View.VISIBLE
            }
            // Both buttons send the order itself, and cancel also sends copyContent; dealItemEvent
            // does the connection and contract checks.
            item_adapter_unified_suspend_btn_modified.setOnClickListener {
                presenter?.dealItemEvent(
                    AccountGuaDanFragment.CLICK_MODIFY, mutableMapOf(
                        "data" to item
                    )
                )
            }
            item_adapter_unified_suspend_btn_take_back.setOnClickListener {
                presenter?.dealItemEvent(
                    AccountGuaDanFragment.CLICK_TAKE_BACK, mutableMapOf(
                        "data" to item,
                        "content" to copyContent
                    )
                )
            }
        }

        //更新showMap
        private fun refreshMap(showMap: ArrayMap<String, Boolean>?, key: String, isSelect: Boolean) {
            // Sets key to isSelect and every other existing entry to false, so at most one entry
            // is true; a key not already in the map is not added. Only the values of existing keys
            // change, so writing while iterating the entries leaves the map's size as it is.
            val entryTepList = showMap?.entries ?: return
            for (entry in entryTepList) {
                val orderId = entry.key
                if (orderId == key) {
                    showMap[key] = isSelect
                } else {
                    showMap[orderId] = false
                }
            }
        }
    }

    /**
     * On a tap, sends ITEM_CHINA_FUTURE_CLICK with the row's bean when the data is a
     * RequestDataBean; any other data sets no new listener.
     */
    class ChinaStockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemViewHolderInterface {
        class TypeObject {
            var mItemData: Any? = null
        }

        companion object {
            val itemLayoutId: Int
                get() = R.layout.item_tab2_trade_hold
        }

        override fun initViewHolder(
            typeObj: Any?,
            presenter: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (typeObj !is TypeObject) {
                return
            }
            val mItemData = typeObj.mItemData
            if (mItemData is RequestDataBean) {
                val requestDataBean = mItemData
                itemView.setOnClickListener {
                    presenter?.dealItemEvent(
                        AccountGuaDanFragment.ITEM_CHINA_FUTURE_CLICK,
                        mutableMapOf("data" to requestDataBean)
                    )
                }
            }
        }
    }

    /**
     * Sets a tap listener that raises ITEM_ZONGHE_FUTURE_CLICK with the row data as a String, or
     * null when the data is not a String.
     */
    class InternationalFuturesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), ItemViewHolderInterface {
        class TypeObject {
            var mItemData: Any? = null
        }

        companion object {
            val itemLayoutId: Int
                get() = R.layout.item_tab2_trade_hold
        }

        override fun initViewHolder(
            typeObj: Any?,
            presenter: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (typeObj !is TypeObject) {
                return
            }
            val mItemData = typeObj.mItemData
            val itemText = mItemData as? String
            itemView.setOnClickListener {
                presenter?.dealItemEvent(
                    AccountGuaDanFragment.ITEM_ZONGHE_FUTURE_CLICK,
                    mutableMapOf("data" to itemText)
                )
            }
        }
    }

    /**
     * Binds the same way as InternationalFuturesViewHolder and raises the same event type.
     */
    class InternationalStockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemViewHolderInterface {
        class TypeObject {
            var mItemData: Any? = null
        }

        companion object {
            val itemLayoutId: Int
                get() = R.layout.item_tab2_trade_hold
        }

        override fun initViewHolder(
            typeObj: Any?,
            presenter: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (typeObj !is TypeObject) {
                return
            }
            val mItemData = typeObj.mItemData
            val itemText = mItemData as? String
            itemView.setOnClickListener {
                presenter?.dealItemEvent(
                    AccountGuaDanFragment.ITEM_ZONGHE_FUTURE_CLICK,
                    mutableMapOf("data" to itemText)
                )
            }
        }
    }

    /**
     * The event types the view holders raise and GuadanAdapterHelper.dealItemEvent switches on.
     */
    companion object {
        /**
         * ITEM_BINDVIEW and ITEM_ZONGHE_FUTURE_CLICK from ZongHeGuadanViewHolder carry "id" and
         * "item_adapter_unified_suspend_btn_room". CLICK_MODIFY carries "data", the order, and
         * CLICK_TAKE_BACK carries "data" and "content".
         */
        const val ITEM_BINDVIEW = 0
        const val ITEM_ZONGHE_FUTURE_CLICK = 1
        const val ITEM_ZONGHE_STOCK_CLICK = 2
        const val ITEM_CHINA_FUTURE_CLICK = 3
        const val CLICK_MODIFY: Int = 4
        const val CLICK_TAKE_BACK: Int = 5
    }

    /**
     * Inner so it can read the fragment's arguments, activity, binding and adapter. It keeps the
     * order chosen for modify or cancel, with its contract, quote and decimal count, and the edit
     * fields of the current popup. dealItemEvent fills these before the popup's touch, price-type
     * and confirm handlers read them.
     */
    inner class GuadanAdapterHelper : ItemEventInterface, OnRecyclerViewItemClickListener,
        View.OnClickListener, View.OnTouchListener, PriceTypeClickListener {
        /**
         * Set in clickGaidanStock when a priceType 7 stock order's quantity is below the
         * contract's lot size; setLotsize then keeps gLotSize at 1.
         */
        private var isSuigu: Boolean = false
        /**
         * Id of the row whose button bar is expanded; null when none is.
         */
        private var showItemId: String? = null
        var guadanList: List<OrderResponseInfo>? = null
        private var selectedInfo: OrderResponseInfo? = null
        /**
         * Quote for the selected contract. It is cleared when a stock contract lacks permission,
         * so the price-type shortcuts empty the price field.
         */
        private var mi: MarketInfo? = null
        private var contractInfo: ContractInfo? = null
        /**
         * Decimal places for price formatting. They come from the futures contract, the stock tick
         * band or the keypad's tick band, falling back to 2 when no band is found.
         */
        private var dotNum = 0
        /**
         * Keyed by order systemNo; setGuadanData adds false for each new order.
         */
        val showMap: ArrayMap<String, Boolean> = ArrayMap()
        val stateList: ArrayList<String> = ArrayList()
        private var stockTraderOrder: StockTraderOrder? = null
        private var traderOrder: TraderOrder? = null
        private var energyExchangeTraderOrder: EnergyExchangeTraderOrder? = null
        private var orderNum: EditText? = null
        private var orderPrice: EditText? = null
        private var orderTrigger: EditText? = null
        private var orderNumLayout: LinearLayout? = null
        private var orderPriceLayout: LinearLayout? = null
        private var orderTriggerLayout: LinearLayout? = null
        private var popupWindow: PopupWindow? = null
        /**
         * Quantity step for stock orders: the DAO lot size, or 1 when isSuigu is set.
         */
        private var gLotSize = 0
        private var excList: List<ExcComUpperTick>? = null
        private var excComUpperTick: ExcComUpperTick? = null
        /**
         * Set only by priceTypeClicked, to 1 through 4, and sent with stock modifications. It is 0
         * until a price type is chosen and is not reset between orders.
         */
        private var orderType = 0
        private var keyContentPopupWindow: KeyContentPopupWindow? = null
        /**
         * Set in dealItemEvent from MarketUtils.isStock; it selects the stock or futures path in
         * the popup, the keypad and confirm.
         */
        private var isStockInfo = false

        /**
         * 判断当前的连接状态
         */
        private val isConnectOn: Boolean
            get() {
                // Chooses the trading feed by fragment type: international futures and
                // international stock each have their own, and every other type, including a
                // missing argument, uses the unified feed.
                val type = arguments?.getInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY)
                if (type == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES) {
                    if (TraderDataFeedFactory.getInstances(activity)
                            .isConnrcted()
                    ) {
                        return true
                    }
                } else if (type == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK) {
                    return if (StockTraderDataFeedFactory.getInstances(activity)
                            .isConnrcted()
                    ) {
                        true
                    } else {
                        false
                    }
                } else {
                    return if (UnifiedTraderDataFeedFactory.getInstances(activity)
                            .isConnrcted()
                    ) {
                        true
                    } else {
                        false
                    }
                }
                return false
            }

        /**
         * Reads the futures order list from the unified feed, not this fragment's list, and checks
         * it with OptionAUtils; a completed download rebinds every row.
         */
        fun handleOptions() {
            // The global flag makes this run once per process, not once per fragment. It is set
            // before the download starts, so a second start does not start another; an empty list
            // leaves it clear for a later start.
            if (OptionAUtils.isEntrustDownLoad) {
                return
            }
            val futuresGuadanList = UnifiedTraderDataFeedFactory.getInstances(activity).unifiedFloatingProfit?.futuresGuadanList
            if (futuresGuadanList?.isNotEmpty() == true) {
                OptionAUtils.isEntrustDownLoad = true
                val traderDataFeed: TraderDataFeed = TraderDataFeedFactory.getInstances(activity)
                OptionAUtils.checkList(
                    futuresGuadanList,
                    activity,
                    object : OptionUtils.DownOptionsCall {
                        override fun downloaded() {
                            mSimpleRecyclerViewAdapterHelper?.adapter?.notifyDataSetChanged()
                        }

                        // A failed download leaves the rows as they are.
                        override fun downFail(message: String) {
                        }
                    }
                )
            }
        }

        /**
         * Drives the custom keypad for the three popup fields. On a press it marks the touched
         * field selected, clears the other two and configures the keypad for that field. It always
         * returns true, so the EditText does not handle the touch itself; with inputType TYPE_NULL
         * set in clickGaidan*, the keypad is how values are entered.
         */
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                try {
                    if (view.id == R.id.dialog_edit_text_ordernum) {
                        orderNum?.isSelected = true
                        orderPrice?.isSelected = false
                        orderTrigger?.isSelected = false
                        keyContentPopupWindow ?: return false
                        if (contractInfo == null) {
                            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo))
                            return false
                        }
                        // For a stock quantity, setLotsize recomputes gLotSize first so the keypad
                        // gets the current step.
                        if (isStockInfo) {
                            setLotsize()
                            keyContentPopupWindow?.setStockKeyProperty(
                                contractInfo, 1, gLotSize.toDouble(), null, 0, 0.0,
                                getString(R.string.orderpage_entrustcount), orderNum, orderNumLayout, null, false
                            )
                        } else {
                            keyContentPopupWindow?.setKeyProperty(
                                getString(R.string.orderpage_entrustcount), orderNum, orderNumLayout, binding?.llGuadan
                            )
                        }
                    } else if (view.id == R.id.dialog_edit_text_orderprice) {
                        orderNum?.isSelected = false
                        orderPrice?.isSelected = true
                        orderTrigger?.isSelected = false
                        val kc = keyContentPopupWindow ?: return false
                        val info = contractInfo
                        if (info == null) {
                            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo))
                            return false
                        }
                        // A stock price needs the tick band that clickGaidanStock found; without
                        // it a toast is shown and the keypad is not configured.
                        if (isStockInfo) {
                            val tick = excComUpperTick
                            if (tick != null) {
                                kc.setStockKeyProperty(
                                    info, 0, tick.fUpperTick,
                                    tick,
                                    tick.fDotNum, 0.0,
                                    getString(R.string.orderpage_entrustprice),
                                    orderPrice,
                                    orderPriceLayout,
                                    null, true
                                )
                            } else {
                                ToastUtil.showShort(getString(R.string.orderpage_uppertick_error))
                            }
                        } else {
                            kc.setKeyProperty(
                                info,
                                getString(R.string.orderpage_entrustprice),
                                orderPrice,
                                orderPriceLayout,
                                binding?.llGuadan,
                                false
                            )
                        }
                    } else if (view.id == R.id.dialog_edit_text_triggerprice) {
                        orderNum?.isSelected = false
                        orderPrice?.isSelected = false
                        orderTrigger?.isSelected = true
                        val kc = keyContentPopupWindow ?: return false
                        val info = contractInfo
                        if (info == null) {
                            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo))
                            return false
                        }
                        // The trigger field passes orderPriceLayout as its layout argument.
                        kc.setKeyProperty(
                            info,
                            getString(R.string.orderpage_triggerprice),
                            orderTrigger,
                            orderPriceLayout,
                            binding?.llGuadan,
                            false
                        )
                    }
                } catch (e: Exception) {
                    // Errors from the keypad setup are printed, and performClick below still runs.
                    e.printStackTrace()
                }
                // Reports the click for accessibility, since this listener consumes the touch.
                view.performClick()
            }
            return true
        }

        /**
         * Callback from the keypad's price-type choices. Types 0 to 2 need permission on the
         * contract and fill the price from the quote: type 0 uses salePrice for a buy and buyPrice
         * for a sell, type 1 the reverse, and type 2 currPrice; they set orderType to 1, 2 and 3.
         * Type 3 only sets orderType 4, and type 4 takes the keypad's tick band and its decimal
         * count.
         */
        override fun priceTypeClicked(priceType: Int) {
            if (priceType == 0) {
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error1))
                    return
                }
                if (selectedInfo?.buySale == "1") {
                    // With no quote, because none was cached or permission cleared it, the field
                    // is emptied. A buySale other than "1" or "2" leaves the price untouched but
                    // still sets orderType.
                    orderPrice?.setText(if (mi != null) ArithDecimal.formatDouNum(mi!!.salePrice, dotNum) else "")
                } else if (selectedInfo?.buySale == "2") {
                    orderPrice?.setText(if (mi != null) ArithDecimal.formatDouNum(mi!!.buyPrice, dotNum) else "")
                }
                orderType = 1
            } else if (priceType == 1) {
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error2))
                    return
                }
                if (selectedInfo?.buySale == "1") {
                    orderPrice?.setText(if (mi != null) ArithDecimal.formatDouNum(mi!!.buyPrice, dotNum) else "")
                } else if (selectedInfo?.buySale == "2") {
                    orderPrice?.setText(if (mi != null) ArithDecimal.formatDouNum(mi!!.salePrice, dotNum) else "")
                }
                orderType = 2
            } else if (priceType == 2) {
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error3))
                    return
                }
                orderPrice?.setText(if (mi != null) ArithDecimal.formatDouNum(mi!!.currPrice, dotNum) else "")
                orderType = 3
            } else if (priceType == 3) {
                orderType = 4
            } else if (priceType == 4) {
                val kc: KeyContentPopupWindow? = keyContentPopupWindow
                if (kc != null) {
                    val tick = kc.excComUpperTick
                    excComUpperTick = tick
                    // Without a tick band from the keypad, prices fall back to 2 decimals.
                    dotNum = if (tick == null) 2 else tick.fDotNum
                }
            }
        }

        override fun OnRvItemClickListener(position: Int) {
            guadanList ?: return
        }

        override fun OnRvItemLongClickListener(position: Int) {
        }

        /**
         * The single entry point for view holder events, switched on the companion's type
         * constants.
         */
        override fun dealItemEvent(type: Int, data: Any?) {
            when (type) {
                // Hides the button bar on every bound row except the one whose id matches
                // showItemId.
                ITEM_BINDVIEW -> {
                    if (data is MutableMap<*, *>) {
                        val v = data["item_adapter_unified_suspend_btn_room"] as? View
                        val id = data["id"] as? String
                        if (v != null) {
                            if (!TextUtils.equals(showItemId, id)) {
                                v.visibility = View.GONE
                            } else {
                                v.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Toggles the tapped row: the same id collapses it and clears showItemId, and
                // another id expands it. notifyDataSetChanged then rebinds all rows, so a row
                // expanded earlier collapses through ITEM_BINDVIEW. Example: with row "A2"
                // expanded, tapping "B5" sets showItemId to "B5" and hides A2 on rebind.
                ITEM_ZONGHE_FUTURE_CLICK -> {
                    if (data is MutableMap<*, *>) {
                        val v = data["item_adapter_unified_suspend_btn_room"] as? View
                        val id = data["id"] as String
                        if (v != null) {
                            if (TextUtils.equals(showItemId, id)) {
                                showItemId = null
                                v.visibility = View.GONE
                            } else {
                                showItemId = id
                                v.visibility = View.VISIBLE
                            }
                            mSimpleRecyclerViewAdapterHelper?.adapter?.notifyDataSetChanged()
                        }
                    }
                }
                ITEM_ZONGHE_STOCK_CLICK -> {
                    if (data is MutableMap<*, *>) {
                        val mData = data["data"]
                        if (mData is UnifiedResponseInfoHold) {
                            val hold = mData
                        }
                    }
                }
                ITEM_CHINA_FUTURE_CLICK -> {
                    if (data is MutableMap<*, *>) {
                        val mData = data["data"]
                        if (mData is RequestDataBean) {
                            val bean = mData
                        }
                    }
                }
                // CLICK_MODIFY modifies and CLICK_TAKE_BACK cancels. An item that is not an
                // OrderResponseInfo ends the handling before any state changes.
                CLICK_MODIFY, CLICK_TAKE_BACK -> {
                    data ?: return
                    if (data is MutableMap<*, *>) {
                        val orderResponseInfo = data["data"] as? OrderResponseInfo
                        val content = data["content"] as? String
                        val isStock = if (orderResponseInfo != null)
                            MarketUtils.isStock(orderResponseInfo.exchangeCode, orderResponseInfo.code) else return
                        // The order and its stock flag are stored first, because both branches
                        // below and the popup handlers read selectedInfo and isStockInfo.
                        selectedInfo = orderResponseInfo
                        isStockInfo = isStock
                        if (isStockInfo) {
                            // The stock path requires a connected trading feed and an order that
                            // is not in the waiting-for-cancel state.
                            if (!isConnectOn) {
                                ToastUtil.showShort(activity?.getString(R.string.orderpage_tradorder_tradebreak))
                                return
                            }
                            //委单列表中 状态处于待撤单时 不支持 点击平仓、撤单 按钮进行操作
                            if (Constants.TRADE_STATUS_DAICHEDAN == selectedInfo?.orderState) {
                                return
                            }
                            // Contract lookup: stock option codes use StockOptionContractDao, and
                            // other codes try StockDao and then TurbineDao, keyed by
                            // exchangeCode+code.
                            if (TradeUtil.isStockOptionInfo(selectedInfo?.code)) {
                                contractInfo =
                                    AccessDbManager.create(StockOptionContractDao::class.java).getContractInfo(selectedInfo?.exchangeCode, selectedInfo?.code)
                            } else {
                                contractInfo =
                                    AccessDbManager.create(StockDao::class.java).getContractInfoByStockNo(selectedInfo?.exchangeCode + selectedInfo?.code)
                                if (contractInfo == null) {
                                    contractInfo =
                                        AccessDbManager.create(TurbineDao::class.java).getContractInfoByStockNo(selectedInfo?.exchangeCode + selectedInfo?.code)
                                }
                            }
                            // The quote is read from the shared map keyed by exchangeCode+code.
                            // Without permission it is dropped, so the price-type shortcuts empty
                            // the field.
                            mi = if (Global.contractMarketMap.containsKey(
                                    selectedInfo?.exchangeCode + selectedInfo?.code
                                )
                            ) {
                                Global.contractMarketMap[selectedInfo?.exchangeCode + selectedInfo?.code]
                            } else {
                                null
                            }
                            if (!PermissionUtils.havePermission(
                                    contractInfo,
                                    false
                                )
                            ) mi = null
                            when (type) {
                                CLICK_MODIFY -> {
                                    clickGaidanStock()
                                }
                                CLICK_TAKE_BACK -> {
                                    // Cancel passes the order and the row's confirmation text to
                                    // StockTraderOrder.
                                    stockTraderOrder?.cancelOrderingCheckForAccount(selectedInfo, content)
                                }
                                else -> {}
                            }
                        } else {
                            if (!isConnectOn) {
                                ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak))
                                return
                            }
                            // Futures path: FuturesDao first, with OptionsDao as the fallback.
                            contractInfo =
                                AccessDbManager.create(FuturesDao::class.java).getContractInfoByPrimaryKey(selectedInfo?.exchangeCode + selectedInfo?.code)
                            if (contractInfo == null) {
                                contractInfo =
                                    AccessDbManager.create(OptionsDao::class.java).getContractInfoByPrimaryKey(selectedInfo?.exchangeCode + selectedInfo?.code)
                            }
                            mi =
                                if (Global.contractMarketMap.containsKey(
                                        selectedInfo?.exchangeCode + selectedInfo?.code
                                    )
                                ) Global.contractMarketMap[selectedInfo?.exchangeCode + selectedInfo?.code] else null
                            // When no contract is found, dotNum keeps the value from the previous
                            // order.
                            if (contractInfo != null) dotNum = contractInfo!!.fDotNum
                            when (type) {
                                CLICK_MODIFY -> clickGaidanFutures()
                                // Energy orders are cancelled through EnergyExchangeTraderOrder
                                // with the activity, and all others through TraderOrder.
                                CLICK_TAKE_BACK -> if (TradeUtil.isEnergyInfo(selectedInfo)) {
                                    energyExchangeTraderOrder?.cancelOrderingCheckForAccount(activity, selectedInfo, content)
                                } else {
                                    traderOrder?.cancelOrderingCheckForAccount(selectedInfo, content)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }

        /**
         * Opens the popup first, because showModifyPopupWindow assigns the field references used
         * below.
         */
        private fun clickGaidanFutures() {
            //能源合约不能改单
            if (TradeUtil.isEnergyInfo(selectedInfo)) {
                ToastUtil.showShort(getString(R.string.chinaexchange_trade_check3))
                return
            }
            showModifyPopupWindow()
            // TYPE_NULL together with the touch listener routes all entry through the custom
            // keypad in onTouch.
            orderPrice?.inputType = InputType.TYPE_NULL
            orderNum?.inputType = InputType.TYPE_NULL
            orderTrigger?.inputType = InputType.TYPE_NULL
            orderPrice?.setOnTouchListener(this)
            orderNum?.setOnTouchListener(this)
            orderTrigger?.setOnTouchListener(this)
            // If any field is missing from the layout, the popup stays open with empty fields.
            if (orderPrice == null || orderNum == null || orderTrigger == null || orderPriceLayout == null ||
                orderNumLayout == null || orderTriggerLayout == null || selectedInfo == null
            ) {
                return
            }
            // Pre-fill by priceType: 1 fills price and quantity with the trigger off; 2 fills
            // quantity only; 3 fills price, quantity and trigger; 4 fills quantity and trigger
            // with the price off. Prices use the contract's dotNum, and any other value leaves the
            // fields as inflated.
            when (selectedInfo!!.priceType.toInt()) {
                1 -> {
                    orderPrice!!.setText(if (CommonUtils.isEmpty(selectedInfo!!.orderPrice)) "" else "" + ArithDecimal.formatDouNum(
                        selectedInfo!!.orderPrice,
                        dotNum
                    ))
                    orderNum!!.setText(selectedInfo!!.orderNumber)
                    orderPrice!!.isEnabled = true
                    orderPriceLayout!!.isEnabled = true
                    orderTrigger!!.setText(null)
                    orderTrigger!!.isEnabled = false
                    orderTriggerLayout!!.isEnabled = false
                }
                2 -> {
                    orderNum!!.setText(selectedInfo!!.orderNumber)
                    orderTrigger!!.setText(null)
                    orderTrigger!!.isEnabled = false
                    orderTriggerLayout!!.isEnabled = false
                    orderPrice!!.setText(null)
                    orderPrice!!.isEnabled = false
                    orderPriceLayout!!.isEnabled = false
                }
                3 -> {
                    orderPrice!!.setText(if (CommonUtils.isEmpty(selectedInfo!!.orderPrice)) "" else "" + ArithDecimal.formatDouNum(
                        selectedInfo!!.orderPrice,
                        dotNum
                    ))
                    orderNum!!.setText(selectedInfo!!.orderNumber)
                    orderTrigger!!.setText(if (CommonUtils.isEmpty(selectedInfo!!.triggerPrice)) "" else "" + ArithDecimal.formatDouNum(
                        selectedInfo!!.triggerPrice,
                        dotNum
                    ))
                    orderTrigger!!.isEnabled = true
                    orderTriggerLayout!!.isEnabled = true
                    orderPrice!!.isEnabled = true
                    orderPriceLayout!!.isEnabled = true
                }
                4 -> {
                    orderNum!!.setText(selectedInfo!!.orderNumber)
                    orderTrigger!!.setText(if (CommonUtils.isEmpty(selectedInfo!!.triggerPrice)) "" else "" + ArithDecimal.formatDouNum(
                        selectedInfo!!.triggerPrice,
                        dotNum
                    ))
                    orderTrigger!!.isEnabled = true
                    orderTriggerLayout!!.isEnabled = true
                    orderPrice!!.setText(null)
                    orderPrice!!.isEnabled = false
                    orderPriceLayout!!.isEnabled = false
                }
            }
        }

        /**
         * Stock version of the modify popup: it has no trigger field, resets isSuigu for the new
         * order, and works out the tick band and dotNum from the order price after pre-filling.
         */
        private fun clickGaidanStock() {
            showModifyPopupWindow()
            isSuigu = false
            orderPrice?.inputType = InputType.TYPE_NULL
            orderNum?.inputType = InputType.TYPE_NULL
            orderPrice?.setOnTouchListener(this)
            orderNum?.setOnTouchListener(this)
            if (orderPrice == null || orderNum == null || orderPriceLayout == null ||
                orderNumLayout == null || selectedInfo == null
            ) {
                return
            }
            // 1 and 5 fill quantity and price; 2 fills quantity and disables price; 7 fills both
            // and compares the quantity with the lot size.
            when (DataCastUtil.stringToInt(selectedInfo!!.priceType)) {
                1, 5 -> {
                    orderNum!!.setText(selectedInfo!!.orderNumber)
                    orderPrice!!.setText(if (CommonUtils.isEmpty(selectedInfo!!.orderPrice)) "" else "" + DataCastUtil.stringToDouble(
                        selectedInfo!!.orderPrice
                    ))
                    orderPrice!!.isEnabled = true
                    orderPriceLayout!!.isEnabled = true
                }
                2 -> {
                    orderNum!!.setText(selectedInfo!!.orderNumber)
                    orderPrice!!.setText(null)
                    orderPrice!!.isEnabled = false
                    orderPriceLayout!!.isEnabled = false
                }
                7 -> {
                    orderNum!!.setText(selectedInfo!!.orderNumber)
                    orderPrice!!.setText(if (CommonUtils.isEmpty(selectedInfo!!.orderPrice)) "" else "" + DataCastUtil.stringToDouble(
                        selectedInfo!!.orderPrice
                    ))
                    orderPrice!!.isEnabled = true
                    orderPriceLayout!!.isEnabled = true
                    if (contractInfo != null) {
                        // For a contractType other than "1", a quantity below the StockDao lot
                        // size sets isSuigu and makes the step 1. Example: lot size 100 and order
                        // "30" give isSuigu true and gLotSize 1; order "200" leaves gLotSize at
                        // 100.
                        if (contractInfo!!.contractType != "1") {
                            gLotSize = AccessDbManager.create(StockDao::class.java)
                                .getLotSizeByKey(
                                    StringUtils.combineString(
                                        contractInfo!!.exchangeNo,
                                        contractInfo!!.contractNo
                                    )
                                )
                            if (DataCastUtil.stringToInt(selectedInfo!!.orderNumber) < gLotSize) {
                                isSuigu = true
                                gLotSize = 1
                            }
                        }
                    }
                }
            }
            // The raw price picks the tick band, and an empty field counts as 0.0.
            val priceEdit = if (CommonUtils.isEmpty(
                    orderPrice?.text?.toString()
                )
            ) 0.0 else DataCastUtil.stringToDouble(orderPrice?.text?.toString())
            if (contractInfo != null) {
                if (TradeUtil.isStockOptionInfo(
                        contractInfo!!.contractNo
                    )
                ) {
                    excComUpperTick = AccessDbManager.create(StockOptionContractDao::class.java)
                        .getExcComUpperTick(contractInfo)
                } else {
                    // Tick tables are cached in Global.excListMap by upperTickCode, so each table
                    // is read from UpperTickDao once and shared with other screens.
                    if (Global.excListMap.containsKey(contractInfo!!.upperTickCode)) {
                        excList = Global.excListMap[contractInfo!!.upperTickCode]
                    } else {
                        excList =
                            AccessDbManager.create(UpperTickDao::class.java)
                                .getExcListByupperTickCode(contractInfo!!.upperTickCode)
                        Global.excListMap.put(contractInfo!!.upperTickCode, excList)
                    }
                    excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, priceEdit)
                }
            } else {
                excComUpperTick = null
            }
            // Uses 2 decimals when no band was found.
            dotNum = excComUpperTick?.fDotNum ?: 2
            //触发价格
            if (DataCastUtil.stringToInt(selectedInfo?.priceType) == 2) {
                orderPrice?.setText(null)
            } else {
                // The price is written again with the band's dotNum, replacing the plain double
                // written above.
                orderPrice?.setText(if (CommonUtils.isEmpty(selectedInfo!!.orderPrice)) "" else "" + ArithDecimal.formatDouNum(
                    selectedInfo!!.orderPrice,
                    dotNum
                ))
            }
            // Refreshes gLotSize for the contract type, keeping 1 when isSuigu was set for a
            // priceType 7 order.
            if (contractInfo != null) {
                setLotsize()
            }
        }

        /**
         * Lot size by contract type: "1" reads TurbineDao, and other types read StockDao unless
         * the order is priceType 7 with isSuigu set, which gives 1. It also runs on each
         * quantity-field touch, so the keypad's step matches what clickGaidanStock decided.
         */
        private fun setLotsize() {
            if (contractInfo == null) {
                return
            }
            if (contractInfo!!.contractType == "1") {
                //牛熊
                gLotSize = AccessDbManager.create(TurbineDao::class.java)
                    .getLotSizeByKey(
                        StringUtils.combineString(
                            contractInfo!!.exchangeNo,
                            contractInfo!!.contractNo
                        )
                    )
            } else {
                var orderType = 1
                if (DataCastUtil.stringToInt(selectedInfo!!.priceType) == 7 && isSuigu) {
                    orderType = 7
                }
                if (orderType == 7) {
                    gLotSize = 1
                } else {
                    //正股
                    gLotSize = AccessDbManager.create(StockDao::class.java)
                        .getLotSizeByKey(
                            StringUtils.combineString(
                                contractInfo!!.exchangeNo,
                                contractInfo!!.contractNo
                            )
                        )
                }
            }
        }

        /**
         * Inflates a new popup on each call and repoints the six field references to it, so the
         * handlers always act on the most recently opened popup.
         */
        private fun showModifyPopupWindow() {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_modify_order, null)
            val editTextLayout =
                view.findViewById<ScrollView>(R.id.dialog_edit_text_layout)
            editTextLayout.setBackgroundDrawable(null)
            val btnConfirm = view.findViewById<Button>(R.id.dialog_btn_confirm)
            val btnCancel = view.findViewById<Button>(R.id.dialog_btn_cancel)
            btnConfirm.text = getString(R.string.dialog_button_confirm)
            btnCancel.text = getString(R.string.dialog_button_cancel)
            btnConfirm.setOnClickListener(this)
            btnCancel.setOnClickListener(this)
            // Both buttons carry the same tag, and onClick checks its type before acting.
            var dialogTag = DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY)
            btnConfirm.tag = dialogTag
            btnCancel.tag = dialogTag

            //订单编辑布局
            orderPrice = view.findViewById(R.id.dialog_edit_text_orderprice)
            orderNum = view.findViewById(R.id.dialog_edit_text_ordernum)
            orderTrigger = view.findViewById(R.id.dialog_edit_text_triggerprice)
            orderPriceLayout = view.findViewById(R.id.dialog_edit_text_orderprice_layout)
            orderNumLayout = view.findViewById(R.id.dialog_edit_text_ordernum_layout)
            orderTriggerLayout =
                view.findViewById(R.id.dialog_edit_text_triggerprice_layout)
            // Stock orders have no trigger price, so that row is hidden.
            if (isStockInfo) {
                if (orderTriggerLayout != null) {
                    orderTriggerLayout!!.visibility = View.GONE
                }
            }

            // A focusable popup centred with a 50-pixel vertical offset. The screen behind is
            // dimmed to 0.5 alpha and restored to 1.0 whenever the popup is dismissed.
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow!!.isTouchable = true
            // The interceptor returns false, so touches reach the popup's own views.
            popupWindow!!.setTouchInterceptor(View.OnTouchListener { v: View?, event: MotionEvent? -> false })
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.showAtLocation(view, Gravity.CENTER, 0, 50)
            CommonUtils.backgroundAlpha(activity, 0.5f)
            popupWindow!!.setOnDismissListener {
                CommonUtils.backgroundAlpha(activity, 1.0f)
            }
        }

        /**
         * Handles only the modify popup's buttons, identified by their DialogTag; the cast expects
         * every view using this listener to carry a DialogTag.
         */
        override fun onClick(v: View) {
            val dialogTag = v.getTag() as DialogTag
            if (dialogTag.mType == DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY) {
                // Cancel hides the soft keyboard when a window has focus, then closes the popup.
                if (v.id == R.id.dialog_btn_cancel) {
                    try {
                        val imm = activity
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val binder = activity?.currentFocus?.applicationWindowToken
                        if (binder != null) {
                            imm.hideSoftInputFromWindow(
                                binder,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    popupWindow?.dismiss()
                } else if (v.id == R.id.dialog_btn_confirm) {
                    // Confirm passes the edited texts and the state gathered by dealItemEvent,
                    // clickGaidanStock and priceTypeClicked to the stock check, or the edit fields
                    // themselves to the futures check. The popup is passed along and is not
                    // dismissed here on confirm.
                    if (isStockInfo) {
                        stockTraderOrder?.modityOrderCheck(
                            isSuigu,
                            contractInfo,
                            selectedInfo,
                            orderNum?.text?.toString(),
                            gLotSize,
                            orderPrice?.text?.toString(),
                            orderType,
                            excList,
                            mi,
                            popupWindow
                        )
                    } else {
                        traderOrder?.modityOrderingCheck(
                            popupWindow, selectedInfo, contractInfo, orderPrice, orderNum, orderTrigger
                        )
                    }
                }
                // The keypad closes after either button.
                keyContentPopupWindow?.dismiss()
            }
        }

        /**
         * Runs after all the property initializers above. The order objects and the keypad are
         * built with the fragment's activity when initView creates the helper, and the keypad
         * receives this helper as its PriceTypeClickListener.
         */
        init {
            // stateList holds these two status constants, in this order.
            stateList.add(Constants.TRADE_STATUS_YIQINGQIU)
            stateList.add(Constants.TRADE_STATUS_DAISONGCHU)
            stockTraderOrder = StockTraderOrder(activity)
            traderOrder = TraderOrder(activity)
            energyExchangeTraderOrder = EnergyExchangeTraderOrder(activity)
            keyContentPopupWindow = KeyContentPopupWindow.getInstances(activity, this)
        }
    }
}
