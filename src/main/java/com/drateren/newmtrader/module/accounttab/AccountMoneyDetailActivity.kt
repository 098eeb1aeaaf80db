/*
 * Shows a fund table for the account chosen by the intent's holder type: each row is one
 * configured field, and each column is one currency's fund record, optionally led by the jibi
 * record. Trader feeds call update(), which copies the feed's fund list into the matching LiveData
 * on VM. The observer that setAccountByLoginType attached for the current type then rebuilds the
 * rows and header titles in generateWholeList. getAllData replays this path on demand by calling
 * update with synthetic tags, which happens after an account switch and on a currency-change
 * event. Scroll callbacks keep every row's horizontal scroller aligned and recompute a window of
 * positions around the visible rows. Feed observers live from onStart to onStop, and onDestroy
 * broadcasts the final holder type.
 */
package com.drateren.newmtrader.module.accounttab

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.businessmodel.beans.AccountMoneyDetailModel
import com.dalverix.android.common.businessmodel.db.TradeListSetBean
import com.dalverix.android.common.db.beandao.TradeListSetDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory
import com.dalverix.android.common.tag.TraderTag
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.loadsir.core.LoadService
import com.dalverix.android.common.view.popup.AccessPopupWindow
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.drateren.beans.AccountResponseInfo
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.loadSir.EmptyCallback
import com.drateren.loadSir.ErrorCallback
import com.drateren.loadSir.LoadingCallback
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.AppActivityAccountMoneyDetailBinding
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment
import com.drateren.newmtrader.module.accounttab.helper.AccountMoneyDetailAdapter
import com.drateren.newmtrader.module.accounttab.helper.BizhongFundHelper
import com.drateren.newmtrader.module.accounttab.helper.TopAccountHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.concurrent.TimeUnit
import kotlin.math.PI

/**
 * 账户资金详情
 * 可区分币种: 国际期货/国际证券/统一账户/中期
 */
class AccountMoneyDetailActivity : BaseActivity() {
    var binding: AppActivityAccountMoneyDetailBinding? = null
    private var viewModel: VM? = null
    /**
     * Wraps llBellowContentHolder and switches it between the loading, error, empty and success
     * states; its retry callback calls loadData(true).
     */
    private var loadService: LoadService<Any>? = null
    private var topAccountHelper: TopAccountHelper? = null
    private var traderDataFeed: TraderDataFeed? = null
    private var marketDataFeed: MarketDataFeed? = null
    private var stockMarketDataFeed: StockMarketDataFeed? = null
    private var chinaFuturesTradeDataFeed: ChinaFuturesTradeDataFeed? = null
    private var stockTraderDataFeed: StockTraderDataFeed? = null
    private var unifiedTraderDataFeed: UnifiedTraderDataFeed? = null
    private var adapter: AccountMoneyDetailAdapter? = null
    /**
     * The full row list, passed by reference to the adapter; generateWholeList clears and refills
     * this same instance, so the adapter sees new rows after notifyDataSetChanged.
     */
    private var list: MutableList<LineData>? = null
    /**
     * True while the list is being dragged or is settling, false once it is idle.
     */
    private var isScroll =false

    private var manager: LinearLayoutManager? = null
    /**
     * Window bounds set by computeDisplay; updateDisplayList treats lastItemPosition as exclusive,
     * while isDisplay treats it as inclusive.
     */
    private var firstItemPositon = 0
    private var lastItemPosition = 0
    /**
     * Set when either window bound changes, so that updateDisplayList rebuilds displayList once
     * and then clears the flag.
     */
    private var updateDisplay = false

    private val displayList = mutableListOf<LineData>()

    /** 上下多显示的个数  */
    private val showOffset = 20

    /**
     * No resource id is returned because the view is built from the binding in layoutView.
     */
    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(): View? {
        binding = AppActivityAccountMoneyDetailBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * The order matters: initView creates viewModel, adapter and topAccountHelper before initData
     * runs setAccountByLoginType, which observes viewModel and sets adapter.holderType. Reversed,
     * those null-safe calls would be skipped without any error.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        loadData(true)
    }


    private fun initView() {

        // The rotation is the angle whose tangent is this ratio; Math.atan returns radians, and
        // multiplying by 180/PI converts them to degrees for View.rotation.
        val tan = 0.2571428571428571
        val deg = Math.atan(tan)

        val rotation = (deg * (180 / PI)).toFloat()
        binding?.viewSplash?.rotation = rotation


        binding?.viewSplash?.translationY = 2f

        if (topAccountHelper == null) {
            topAccountHelper = TopAccountHelper(this)
        }

        // The account title opens the switcher only when at least one of the three logins has a
        // non-empty account.
        if (Global.isUnifiedLogin && !TextUtils.isEmpty(Global.unifiedUserAccount)
            || Global.isLogin && !TextUtils.isEmpty(Global.userAccount) || Global.isStockLogin && !TextUtils.isEmpty(
                Global.stockUserAccount
            )
        ) {
            binding?.tvAccount?.setOnClickListener {
                val parent = binding?.llPagerTitleAccount
                val tvAccount = binding?.tvAccount
                if (parent != null && tvAccount != null) {
                    showAccountDialog(parent, tvAccount)
                }
            }
        }
        // Enlarges the arrow's touch area by 20dp, and a tap on the arrow is forwarded to the
        // account title's click handler.
        binding?.ivTitleDownArrow?.let { GlobalViewConfig.expandClickArea(it, DensityUtil.dp2px(this, 20f)) }
        binding?.ivTitleDownArrow?.setOnClickListener {
            binding?.tvAccount?.performClick()
        }

        binding?.ivBack?.setOnClickListener {
            onBackPressed()
        }
        viewModel = ViewModelProvider(this).get(VM::class.java)
        loadService =
            LoadService.register(binding?.llBellowContentHolder) { loadData(true) }
        loadService?.showCallback(LoadingCallback::class.java)
        // A five-second watchdog: if the loading state is still showing, it switches to the error
        // state. AutoDispose ends the subscription with the activity's lifecycle, so the check
        // cannot run on a destroyed screen.
        Observable.timer(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                if (loadService?.getCurrentCallback() == LoadingCallback::class.java) {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }

        // Load-more is disabled, and pull-to-refresh only finishes the animation (see onRefresh).
        binding?.refreshLayout?.setEnableLoadmore(false)

        manager = LinearLayoutManager(baseContext)
        binding?.rvView?.layoutManager = manager

        list = mutableListOf()

        // The adapter receives the same list instance and the horizontal scroll view that it uses
        // for column scrolling.
        adapter = AccountMoneyDetailAdapter(baseContext, list, binding?.horizontalScrollView )
        binding?.rvView?.adapter = adapter
        // Delayed so the RecyclerView has laid out its children before visible positions are read.
        delayComputeDisplay()

        initListener()
    }


    /**
     * An empty parameter map is passed, and toCache becomes VM.loadData's pullToRefresh argument.
     */
    private fun loadData(toCache: Boolean) {
        val param: MutableMap<String, Any> = LinkedHashMap()
        viewModel?.loadData(param, toCache)
    }


    private fun initListener() {
        adapter!!.setItemListener(object : AccountMoneyDetailAdapter.onItemListener {
            override fun onItemClickListener(position: Int) {
            }
        })


        binding?.rvView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Every row scroller held by the adapter is moved to the adapter's shared scrollX, so
            // rows that scroll into view line up with the others horizontally.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 同步滚动列
                adapter!!.osvList?.let { it ->
                    for (i in it.indices) {
                        it[i].scrollTo(adapter!!.scrollX, 0)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // The display window is recomputed only when scrolling stops, not on every
                    // frame of a drag or fling.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScroll = false
                        computeDisplay()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isScroll = true
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        isScroll = true
                    }
                }

            }

        })
        binding?.refreshLayout?.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
            }

            // Ends the refresh at once without fetching anything; the data comes only from feed
            // notifications.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                binding?.refreshLayout?.finishRefresh()
            }
        })
    }


    /**
     * Calls update directly with a null Observable, as if each feed had just notified, so the
     * current feed contents are pushed into the LiveData. update acts only on the tags it has a
     * branch for.
     */
    private fun getAllData() {

        update(null, TraderTag(TraderTag.TRADER_TYPE_ACCOUNT))
        update(null, TraderTag(TraderTag.CF_TRADER_TYPE_HOLD))
        update(null, TraderTag(TraderTag.STOCK_TRADER_TYPE_ACCOUNT))
        update(null, TraderTag(TraderTag.UNIFIED_TRADER_TYPE_FUND))
        update(null, TraderTag(TraderTag.UNIFIED_TRADER_TYPE_GUADAN))
        update(null, TraderTag(TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH))
        update(null, TraderTag(TraderTag.TRADER_TYPE_QUEUESEARCH))
        update(null, TraderTag(TraderTag.CF_TRADER_TYPE_ORDERSEARCH))
    }


    /**
     * Each feed is fetched once and kept; the trader factories take this activity and the market
     * factories take no argument.
     */
    private fun initData() {

        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(this)
        }

        if (chinaFuturesTradeDataFeed == null) {
            chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(this)
        }

        if (stockTraderDataFeed == null) {
            stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(this)
        }

        if (unifiedTraderDataFeed == null) {
            unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(this)
        }

        if (marketDataFeed == null) {
            marketDataFeed = MarketDataFeedFactory.getInstances()
        }

        if (stockMarketDataFeed == null) {
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances()
        }
        setAccountByLoginType()

    }

    /**
     * Reads the holder type from the intent on every call, which lets showAccountDialog switch
     * accounts by rewriting the extra and calling this method again.
     */
    private fun setAccountByLoginType() {

        val holderFragmentType: Int =
            intent.getIntExtra(EXTRAS_HOLDER_FRAGMENT_TYPE, AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE)
        topAccountHelper?.holderFragmentType = holderFragmentType
        var str = ""
        // The China futures case reuses the account_ia prefix with cfUserAccount; an unknown type
        // leaves the title empty.
        str = when (holderFragmentType) {
            AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE -> {
                getString(R.string.account_ia) + Global.unifiedUserAccount
            }

            AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES -> {
                getString(R.string.account_fa) + Global.userAccount
            }

            AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK -> {
                getString(R.string.account_sa) + Global.stockUserAccount
            }

            AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES -> {
                getString(R.string.account_ia) + Global.cfUserAccount
            }
            else -> ""
        }

        binding?.tvAccount?.setText(str)


        // All four list observers are removed before one is attached. Without this, each account
        // switch would add another observer, and several would rebuild the same table from
        // different accounts.
        viewModel?.unifiedFundListLiveData?.removeObservers(this)
        viewModel?.internationalFuturesFundListLiveData?.removeObservers(this)
        viewModel?.internationalStockZijiListLiveData?.removeObservers(this)
        viewModel?.chinaFuturesFundListLiveData?.removeObservers(this)


        adapter?.holderType = holderFragmentType
        when (holderFragmentType) {
            AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE -> {
                // On each emission the jibi record is read live from the feed, and the field
                // settings are loaded from the database under "unified"/"fund", before the table
                // is rebuilt.
                viewModel?.unifiedFundListLiveData?.observe(this) {

                    val jibi = unifiedTraderDataFeed?.unifiedFloatingProfit?.jibiInfoUnified
                    val tradeListSetBeanList = AccessDbManager.create(TradeListSetDao::class.java).getListBean(
                        "unified",
                        "fund",
                        true,
                        false
                    )
                    generateWholeList(jibi, tradeListSetBeanList,it)
                }
            }

            AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES -> {
                viewModel?.internationalFuturesFundListLiveData?.observe(this) {
                    val jibi = traderDataFeed?.floatingProfit?.jibiInfo
                    val tradeListSetBeanList = AccessDbManager.create(TradeListSetDao::class.java).getListBean(
                        "futures",
                        "fund",
                        true,
                        false
                    )
                    generateWholeList(jibi, tradeListSetBeanList,it)
                }
            }

            AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK -> {
                viewModel?.internationalStockZijiListLiveData?.observe(this) {
                    val jibi = stockTraderDataFeed?.floatingProfit?.jibiInfo
                    val tradeListSetBeanList = AccessDbManager.create(TradeListSetDao::class.java).getListBean(
                        "stock",
                        "fund",
                        true,
                        false
                    )
                    generateWholeList(jibi, tradeListSetBeanList,it)
                }
            }

        }
        // Pushes the current feed data so the newly attached observer gets a value without waiting
        // for the next feed notification.
        getAllData()
    }

    //设置list
    private fun generateWholeList(
        jibi: AccountResponseInfo?,
        tradeListSetBeanList: MutableList<TradeListSetBean>,
        accountResponseInfoList: List<AccountResponseInfo>?
    ) {
        // The empty state is shown only when there is no jibi and no account records; the table is
        // rebuilt either way.
        if (jibi == null && (accountResponseInfoList == null || accountResponseInfoList.isEmpty())) {
            loadService?.showCallback(EmptyCallback::class.java)
        } else {
            loadService?.showSuccess()
        }

        // Rows and header titles are cleared first, so repeated emissions replace the table
        // instead of appending to it.
        list?.clear()
        binding?.llHorizontalTitleHolder?.removeAllViews()

        val selectedBiZhong = Global.chooseCurrency

        // chooseCurrency 0–3 maps to USD, SGD, HKD and RMB, the same order as the list in
        // showJibiDialog, whose index goes to BizhongFundHelper.setType. Any other value gives
        // null, and then no jibi header is added.
        val jibiTitle: String? = when (selectedBiZhong) {
            0 -> {
                getString(R.string.orderpage_jibi) + "-USD"
            }

            1 -> {
                getString(R.string.orderpage_jibi) + "-SGD"
            }

            2 -> {
                getString(R.string.orderpage_jibi) + "-HKD"
            }

            3 -> {
                getString(R.string.orderpage_jibi) + "-RMB"
            }

            else -> {
                null
            }
        }

        jibiTitle?.let {
            if (it.length > 0 && jibi != null) {
                val mInflater = LayoutInflater.from(this)
                // inflate with a non-null root attaches the layout and returns the root, which is
                // the holder itself. findViewById then finds this header's views because the
                // holder was emptied just before.
                val viewJibi =
                    mInflater.inflate(
                        R.layout.app_activity_account_money_detail_title,
                        binding?.llHorizontalTitleHolder
                    )
                val tvTitle1 = viewJibi.findViewById<TextView>(R.id.tv_title1)
                val view = viewJibi.findViewById<View>(R.id.ivBottom)
                tvTitle1.text = it
                view.visibility = View.VISIBLE

                tvTitle1.setOnClickListener {
                    showJibiDialog(tvTitle1, tvTitle1)
                }
            }
        }

        // Column order is the jibi record first, then each account record in list order. The
        // headers follow the same order because the jibi header is added before the loop.
        val accountAllResponseInfoList = mutableListOf<AccountResponseInfo>()
        if (jibi != null) {
            accountAllResponseInfoList.add(jibi)
        }
        accountResponseInfoList?.let {
            for (accountResponseInfo in it) {
                accountAllResponseInfoList.add(accountResponseInfo)
                val mInflater = LayoutInflater.from(this)
                val viewAccount =
                    mInflater.inflate(R.layout.app_activity_account_money_detail_title, null)
                val tvTitle1 = viewAccount.findViewById<TextView>(R.id.tv_title1)
                tvTitle1.text = accountResponseInfo.currencyNo

                binding?.llHorizontalTitleHolder?.addView(viewAccount)

            }
        }

        // Only the first setting whose fieldId is "0" is removed, and it is removed from the list
        // the DAO returned. It never becomes a row.
        var fieldIdZero: TradeListSetBean? = null
        for (i in tradeListSetBeanList.indices) {
            if ("0" == tradeListSetBeanList[i].fieldId) {
                fieldIdZero = tradeListSetBeanList[i]
                break
            }
        }
        if (fieldIdZero != null) {
            tradeListSetBeanList.remove(fieldIdZero)
        }


        // Each row shares the same column list and jibi. For example, 5 settings, one of them with
        // fieldId "0", plus 3 accounts and a jibi, give 4 rows of 4 columns.
        for (i in tradeListSetBeanList.indices) {
            val tradeListSetBean = tradeListSetBeanList[i]
            val item = LineData(tradeListSetBean, accountAllResponseInfoList, jibi)
            list?.add(item)
        }
        // The visible window is not recomputed here; it changes on the next idle scroll state.
        adapter?.notifyDataSetChanged()
    }


    /**
     * Lists the four jibi currencies in a fixed order and highlights the one matching the header
     * text. A tap passes the entry's index to BizhongFundHelper.setType; the header text is
     * changed only under a futures or stock login. When the currency-change event arrives,
     * onEventBiZhongChanged reloads the data.
     */
    private fun showJibiDialog(parent: View, tvTitle1: TextView) {
        val context: Context = this
        val window = AccessPopupWindow(context)

        val list = mutableListOf<String>()

        list.add(getString(R.string.orderpage_jibi) + "-USD")
        list.add(getString(R.string.orderpage_jibi) + "-SGD")
        list.add(getString(R.string.orderpage_jibi) + "-HKD")
        list.add(getString(R.string.orderpage_jibi) + "-RMB")
        for (i in list.indices) {
            val button = TextView(context)
            button.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Gives each entry at least the anchor's measured width, so the popup is no narrower
            // than the header it opens from.
            button.minWidth = parent.measuredWidth
            button.setPadding(
                DensityUtil.dp2px(context, 10f), DensityUtil.dp2px(
                    context,
                    8f
                ), DensityUtil.dp2px(context, 10f), DensityUtil.dp2px(context, 8f)
            )
            button.text = list[i]
            if (tvTitle1.text == button.text) {
                button.setTextColor(Color.parseColor("#FF3599FF"))
            } else {
                button.setTextColor(resources.getColor(R.color.colorGray_333333))
            }
            button.gravity = Gravity.CENTER
            button.textSize = 14f


            button.setOnClickListener {
                if (Global.isLogin || Global.isStockLogin) {
                    tvTitle1.text = list[i]
                }
                BizhongFundHelper.setType(i, this)


                window.dismiss()
            }
            window.addData(button)
        }
        window.showPopupWindow(tvTitle1)
    }

    //显示可选账户
    private fun showAccountDialog(parent: View, tvTitle1: TextView) {
        val context: Context = this
        val window = AccessPopupWindow(context)

        val list = mutableListOf<String>()

        if (Global.isLogin && !TextUtils.isEmpty(Global.userAccount)) {
            list.add(getString(R.string.account_fa) + Global.userAccount)
        }
        if (Global.isStockLogin && !TextUtils.isEmpty(Global.stockUserAccount)) {
            list.add(getString(R.string.account_sa) + Global.stockUserAccount)
        }
        if (Global.isUnifiedLogin && !TextUtils.isEmpty(Global.unifiedUserAccount)) {
            list.add(getString(R.string.account_ia) + Global.unifiedUserAccount)
        }
        for (i in list.indices) {
            val button = TextView(context)
            button.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            button.minWidth = parent.measuredWidth
            button.setPadding(
                DensityUtil.dp2px(context, 10f), DensityUtil.dp2px(
                    context,
                    8f
                ), DensityUtil.dp2px(context, 10f), DensityUtil.dp2px(context, 8f)
            )
            button.text = list[i]
            if (binding?.tvAccount?.text.toString() == list[i]) {
                button.setTextColor(resources.getColor(R.color.new_text_optional))
            } else {
                button.setTextColor(resources.getColor(R.color.colorGray_333333))
            }
            button.gravity = Gravity.CENTER
            button.textSize = 14f


            // Switching only happens when more than one account is offered. Any entry without the
            // futures or unified label is treated as the stock type, 3.
            button.setOnClickListener {
                tvTitle1.text = list[i]
                if (list.size > 1){
                    if (list[i].contains(getString(R.string.account_fa))){

                        intent.putExtra(EXTRAS_HOLDER_FRAGMENT_TYPE, AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES)
                        setAccountByLoginType()
                    }else if (list[i].contains(getString(R.string.account_ia))){

                        intent.putExtra(EXTRAS_HOLDER_FRAGMENT_TYPE, AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE)
                        setAccountByLoginType()
                    }else{

                        intent.putExtra(EXTRAS_HOLDER_FRAGMENT_TYPE, AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK)
                        setAccountByLoginType()

                    }

                }
                window.dismiss()
            }

            window.addData(button)
        }
        window.showPopupWindow(tvTitle1)
    }

    /**
     * Subscribes to each trader feed and its floating-profit object, plus both market feeds, so
     * update receives notifications only while the activity is started. onStop removes exactly the
     * same set.
     */
    override fun onStart() {
        super.onStart()

        unifiedTraderDataFeed?.addObserver(this)
        unifiedTraderDataFeed?.unifiedFloatingProfit?.addObserver(this)

        traderDataFeed?.addObserver(this)
        traderDataFeed?.floatingProfit?.addObserver(this)

        chinaFuturesTradeDataFeed?.addObserver(this)
        chinaFuturesTradeDataFeed?.floatingProfit?.addObserver(this)

        stockTraderDataFeed?.addObserver(this)
        stockTraderDataFeed?.floatingProfit?.addObserver(this)

        if (marketDataFeed == null) {
            marketDataFeed = MarketDataFeedFactory.getInstances()
        }
        marketDataFeed?.addObserver(this)

        if (stockMarketDataFeed == null) {
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances()
        }
        stockMarketDataFeed?.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        unifiedTraderDataFeed?.deleteObserver(this)
        unifiedTraderDataFeed?.unifiedFloatingProfit?.deleteObserver(this)

        traderDataFeed?.deleteObserver(this)
        traderDataFeed?.floatingProfit?.deleteObserver(this)

        chinaFuturesTradeDataFeed?.deleteObserver(this)
        chinaFuturesTradeDataFeed?.floatingProfit?.deleteObserver(this)

        stockTraderDataFeed?.deleteObserver(this)
        stockTraderDataFeed?.floatingProfit?.deleteObserver(this)

        if (marketDataFeed == null) {
            marketDataFeed = MarketDataFeedFactory.getInstances()
        }
        marketDataFeed?.deleteObserver(this)

        if (stockMarketDataFeed == null) {
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances()
        }
        stockMarketDataFeed?.deleteObserver(this)
    }

    /**
     * Each branch copies the feed's current list into a new list and posts it to the matching
     * LiveData. postValue delivers on the main thread, so observers rebuild the UI there whichever
     * thread the feed notifies from. A null feed list posts an empty list.
     */
    override fun update(o: java.util.Observable?, arg: Any?) {
        if (arg is TraderTag) {
            val type = arg.mType
            if (type == TraderTag.TRADER_TYPE_ACCOUNT) {
                val accountAllResponseInfoList = mutableListOf<AccountResponseInfo>()
                traderDataFeed?.floatingProfit?.zijinList?.let { accountAllResponseInfoList.addAll(it) }
                viewModel?.internationalFuturesFundListLiveData?.postValue(accountAllResponseInfoList)
            }
            if (type == TraderTag.CF_TRADER_TYPE_ACCOUNT) {

                val accountAllResponseInfoList = mutableListOf<CfFundsResponceInfo.RequestDataBean>()
                chinaFuturesTradeDataFeed?.floatingProfit?.zijinList?.let { accountAllResponseInfoList.addAll(it) }
                viewModel?.chinaFuturesFundListLiveData?.postValue(accountAllResponseInfoList)

            }
            if (type == TraderTag.STOCK_TRADER_TYPE_ACCOUNT) {
                val accountAllResponseInfoList = mutableListOf<AccountResponseInfo>()
                stockTraderDataFeed?.floatingProfit?.zijinList?.let { accountAllResponseInfoList.addAll(it) }
                viewModel?.internationalStockZijiListLiveData?.postValue(accountAllResponseInfoList)
            }
            if (type == TraderTag.UNIFIED_TRADER_TYPE_FUND) {
                val fundList =
                    unifiedTraderDataFeed?.unifiedFloatingProfit?.fundList

                val accountAllResponseInfoList = mutableListOf<AccountResponseInfo>()

                if (fundList != null) {
                    accountAllResponseInfoList.addAll(fundList)
                }

                viewModel?.unifiedFundListLiveData?.postValue(accountAllResponseInfoList)

            }


        }
    }

    /**
     * The 200 ms delay lets layout finish before findFirst/LastVisibleItemPosition are read.
     */
    private fun delayComputeDisplay() {
        binding?.rvView?.postDelayed({ computeDisplay() }, 200)
    }

    /**
     * Keeps up to showOffset (20) rows beyond each side of the visible range. Example: with 100
     * rows and positions 30–40 visible, the rest after 40 is 60, which is more than 20, so last
     * becomes 60, and first becomes 30 − 20 = 10.
     */
    private fun computeDisplay() {
        val list = list ?: return


        val lm = manager!!

        val lastVisiblePosition = lm.findLastVisibleItemPosition()
        // A last visible position of 0 spans the whole list. Otherwise, when fewer than 20 rows
        // remain, the window runs to the end: with 25 rows and position 10 visible, rest = 15, so
        // last = 25.
        val newLastItemPosition = if (lastVisiblePosition == 0) {
            // Not ready for update.
            list.size
        } else {
            val rest = list.size - lastVisiblePosition
            if (rest > showOffset) {
                lastVisiblePosition + showOffset
            } else {
                // 显示剩下的全部
                lastVisiblePosition + rest
            }
        }
        if (newLastItemPosition != lastItemPosition) {
            updateDisplay = true
            lastItemPosition = newLastItemPosition
        }

        val firstVisiblePosition = lm.findFirstVisibleItemPosition()
        // A first visible position of 20 or less clamps the start at 0. For example, 15 gives 0
        // and 30 gives 10.
        val newFirstItemPosition = if (firstVisiblePosition > showOffset) {
            firstVisiblePosition - showOffset
        } else {
            0
        }
        if (newFirstItemPosition != firstItemPositon) {
            updateDisplay = true
            firstItemPositon = newFirstItemPosition
        }

        updateDisplayList()
    }

    /**
     * Rebuilds displayList only when a bound has changed, copying the row references from first up
     * to but not including last, and then notifies the adapter.
     */
    private fun updateDisplayList() {

        if (updateDisplay) {
            updateDisplay = false

            displayList.clear()
            for (position in firstItemPositon until lastItemPosition) {

                val lineData = list!![position]
                displayList.add(lineData)

            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun updateDisplayListData() {
        displayList.isEmpty()
    }

    /**
     * 判断position的UI是否显示
     */
    fun isDisplay(position: Int): Boolean {
        return firstItemPositon <= position && lastItemPosition >= position
    }



    /**
     * When the currency-change event is delivered, the data is re-pushed through update so the
     * current observer rebuilds the table.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBiZhongChanged(event: BizhongFundHelper.EventBiZhongChanged) {
        getAllData()

    }


    /**
     * One table row: the field setting used as the row title, all the column records, and the jibi
     * record.
     */
    data class LineData(val title: TradeListSetBean, val accountResponseInfoList: List<AccountResponseInfo>, val jibi: AccountResponseInfo?)

    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes. Each account type
     * has its own lazily created LiveData.
     */
    class VM : ViewModel() {
        val variableLiveData: WithPullRefreshStateLiveData<DataState<AccountMoneyDetailModel>> by lazy {
            WithPullRefreshStateLiveData()
        }
        val unifiedFundListLiveData by lazy { MutableLiveData<List<AccountResponseInfo>>() }
        val internationalFuturesFundListLiveData by lazy { MutableLiveData<List<AccountResponseInfo>>() }
        val internationalStockZijiListLiveData by lazy { MutableLiveData<List<AccountResponseInfo>>() }

        val chinaFuturesFundListLiveData by lazy { MutableLiveData<List<CfFundsResponceInfo.RequestDataBean>>() }


        fun loadData(param: Map<String, Any>, pullToRefresh: Boolean) {
        }
    }

    companion object {
        /**
         * The intent extra key for the holder type: read by setAccountByLoginType and onDestroy,
         * rewritten by showAccountDialog, with ZONGHE as the default when absent.
         */
        private const val EXTRAS_HOLDER_FRAGMENT_TYPE = "holder_fragment_type_key"

    }

    override fun onDestroy() {
        super.onDestroy()
        // Reflects any switch made in the account popup, because that switch rewrites this same
        // extra before the activity ends.
        var type = intent.getIntExtra(EXTRAS_HOLDER_FRAGMENT_TYPE, AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE)
        EventBus.getDefault().post(BizhongFundHelper.EventAccountChanged(type))
    }

}
