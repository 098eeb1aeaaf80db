/*
 * Shows the trading-account area as a ViewPager2 of account pages under a tab indicator. The
 * Global login flags and AccessConfig.onlyFutureAccount choose a two-tab or three-tab layout and
 * decide which page sits at each index. The fragment observes the trading and market feeds as a
 * java.util.Observer, and update copies their hold, fund and order lists into LiveData on a VM
 * scoped to MainActivity. Tab clicks either select a page or start a login screen. EventBus login,
 * logout, currency and account events move the selection, rebuild the tabs through reInitTabs and
 * republish the data through getAllData, all keyed on the shared lastTabCount.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.option.StockOptionDownloadUtil
import com.dalverix.android.common.businessmodel.beans.AccountTabModel
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory
import com.dalverix.android.common.tag.TraderTag
import com.dalverix.android.common.utils.loadsir.core.LoadService
import com.anwen.android.widget.magicindicator.MagicIndicator
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.drateren.beans.AccountResponseInfo
import com.drateren.beans.LoginResponseInfo
import com.drateren.beans.MarketInfo
import com.drateren.beans.OrderResponseInfo
import com.drateren.beans.OrderStatusInfo
import com.drateren.beans.UnifiedResponseInfoHold
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.loadSir.LoadingCallback
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.MainActivity
import com.drateren.newmtrader.activity.TradeLoginCFActivity
import com.drateren.newmtrader.activity.TraderLoginActivity
import com.drateren.newmtrader.customview.ScaleTransitionPagerTitleView2
import com.drateren.newmtrader.databinding.AppFragmentAccountTabBinding
import com.drateren.newmtrader.module.accounttab.helper.BizhongFundHelper

import java.util.Observable
import java.util.Observer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountTabFragment : BaseFragment(), Observer {
    companion object {
        const val HOLDER_FRAGMENT_TYPE_KEY = "holder_fragment_type_key"
        /**
         * Account type codes compared with EventAccountChanged.type in onEventAccountChanged. They
         * are not tab indexes: ZONGHE and INTERNATIONAL_FUTURES both select index 0, and
         * CHINA_FUTURES selects index 1 or 2 depending on lastTabCount.
         */
        const val HOLDER_FRAGMENT_TYPE_ZONGHE = 1
        const val HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES = 2
        const val HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK = 3
        const val HOLDER_FRAGMENT_TYPE_CHINA_FUTURES = 4

        /**
         * Request codes passed to startActivityForResult in updateLogin, one for each login screen
         * that can be launched.
         */
        private const val REQUESTCODE_FUTURESTRADELOGIN = 0
        private const val REQUESTCODE_CFUTURESTRADELOGIN = 1
        private const val REQUESTCODE_STOCKTRADELOGIN = 2
        private const val REQUESTCODE_UNIFIED_LOGIN = 4
    }

    /**
     * Set in layoutView and nullable, so every view access goes through ?. and does nothing while
     * no view exists.
     */
    var binding: AppFragmentAccountTabBinding? = null
    /**
     * Read and cleared only by initTabsInternal. While it is true, the next rebuild shows
     * LoadingCallback and resets the flag instead of installing the pager adapter.
     */
    var firstTime: Boolean = false
    /**
     * Wraps the pager so that initTabsInternal can switch between the loading callback and the
     * real pages.
     */
    private var baseLoadService: LoadService<Any>? = null
    /**
     * Taken from MainActivity's ViewModelProvider, so every fragment that asks that activity for
     * VM shares this same instance and its LiveData.
     */
    private var viewModel: VM? = null
    /**
     * Feed references filled lazily in initData. onDestroy uses the same references to unregister
     * this observer.
     */
    private var traderDataFeed: TraderDataFeed? = null
    private var stockTraderDataFeed: StockTraderDataFeed? = null
    private var chinaFuturesTradeDataFeed: ChinaFuturesTradeDataFeed? = null
    private var unifiedTraderDataFeed: UnifiedTraderDataFeed? = null
    private var marketDataFeed: MarketDataFeed? = null
    private var stockMarketDataFeed: StockMarketDataFeed? = null
    /**
     * Error banner looked up by id in init. Only onEventMainThread changes its visibility.
     */
    private var fl_alert_trade_error: View? = null

    override fun layoutView(container: ViewGroup?): View? {
        // Inflated with attachToRoot false because the caller attaches the returned root view
        // itself.
        binding = AppFragmentAccountTabBinding.inflate(getLayoutInflater(), container, false)
        return binding?.getRoot()
    }

    /**
     * The order matters. initView creates the VM and the pager before initData registers
     * observers, and loadData runs last.
     */
    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        fl_alert_trade_error = view?.findViewById(R.id.fl_alert_trade_error)
        initView()
        initData()
        loadData(true)
    }

    private fun initView() {
        // The host activity must be MainActivity, otherwise this cast throws ClassCastException.
        viewModel = ViewModelProvider(activity as MainActivity).get(VM::class.java)
        // Registers the pager with LoadService so that initTabsInternal can cover it with
        // LoadingCallback or reveal it with showSuccess.
        baseLoadService = LoadService.register(binding?.viewPager) {

        }

        // initViewPager must run first. initTabsInternal later casts the indicator's navigator to
        // CommonNavigator, and that cast fails if no navigator is set.
        initViewPager()
        reInitTabs()
    }

    /**
     * Each feed is fetched only while its field is null, so repeated calls reuse the held
     * references. The fragment then observes both each feed and its floating-profit object, so
     * notifications from either one reach update.
     */
    private fun initData() {
        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(activity)
        }
        if (chinaFuturesTradeDataFeed == null) {
            chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(activity)
        }
        if (stockTraderDataFeed == null) {
            stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(activity)
        }
        if (unifiedTraderDataFeed == null){
            unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(activity)
        }
        if (marketDataFeed == null) {
            marketDataFeed = MarketDataFeedFactory.getInstances()
        }
        if (stockMarketDataFeed == null) {
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances()
        }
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
        // Market feeds are observed too, but update ignores any MarketInfo argument, so market
        // ticks cause no work here.
        marketDataFeed?.addObserver(this)
        if (stockMarketDataFeed == null) {
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances()
        }
        stockMarketDataFeed?.addObserver(this)
    }

    /**
     * Replays update with a null Observable and synthetic tags, which republishes the lists the
     * feeds hold now. One tag can cover several lists: TRADER_TYPE_ACCOUNT posts both the futures
     * hold list and the fund list, CF_TRADER_TYPE_HOLD posts both China futures lists, and
     * UNIFIED_TRADER_TYPE_FUND posts the unified hold list.
     */
    private fun getAllData(){
        update(null, TraderTag(TraderTag.TRADER_TYPE_ACCOUNT))// 查询国际期货持仓列表
        update(null, TraderTag(TraderTag.CF_TRADER_TYPE_HOLD))// 查询持仓列表
        update(null, TraderTag(TraderTag.STOCK_TRADER_TYPE_ACCOUNT))// 查询持仓列表
        update(null, TraderTag(TraderTag.UNIFIED_TRADER_TYPE_FUND))// 综合交易 持仓查询
        update(null, TraderTag(TraderTag.UNIFIED_TRADER_TYPE_GUADAN))// 综合交易 挂单查询
        update(null, TraderTag(TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH))// 查询挂单列表
        update(null, TraderTag(TraderTag.TRADER_TYPE_QUEUESEARCH))// 查询挂单列表
        update(null, TraderTag(TraderTag.CF_TRADER_TYPE_ORDERSEARCH))// 查询挂单列表
    }

    private fun initViewPager() {
        //init magic indicator
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdjustMode(true)
        // IndicatorAdapter takes its title count from the pager adapter's itemCount. It reports 0
        // until initTabsInternal installs the FragmentStateAdapter.
        commonNavigator.setAdapter(IndicatorAdapter(binding?.viewPager, binding?.magicIndicator, this@AccountTabFragment))
        binding?.magicIndicator?.setNavigator(commonNavigator)
        binding?.magicIndicator?.let { indicator ->
            binding?.viewPager?.let { pager -> GlobalViewConfig.bind(indicator, pager) }
        }
        (binding?.magicIndicator?.navigator as? CommonNavigator)?.adapter?.notifyDataSetChanged()

        // Swiping is disabled, so pages change only through programmatic selection: tab clicks
        // routed through onTabClick and the event handlers.
        binding?.viewPager?.isUserInputEnabled = false
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Stores the selected index in the shared VM, where other fragments of
                // MainActivity can read it.
                viewModel?.currentTopTabIndex = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Number of pages in the installed adapter. It is assigned only in initTabsInternal, and
     * getItemCount reads it live. A value of 2 means index 1 is China futures; a value of 3 means
     * futures, stock and China futures at indexes 0, 1 and 2. updateLogin and the event handlers
     * rely on this to interpret indexes.
     */
    private var lastTabCount = 3

    /**
     * Decides whether the tab set must be rebuilt, either because the expected tab count has
     * changed or because the current page's account is no longer logged in. Example: lastTabCount
     * is 3, the current index is 1 and isStockLogin is false, so needReinit becomes true. Another:
     * lastTabCount is 3 and isUnifiedLogin becomes true, so the expected count is 2 and a rebuild
     * follows.
     */
    fun reInitTabs() {
        if (binding?.viewPager == null) return

        val currentTabIndex: Int? = binding?.viewPager?.getCurrentItem()
        // The expected count is 2 when unified login or onlyFutureAccount applies and 3 otherwise.
        // This is the same formula initTabsInternal uses to set lastTabCount.
        var needReinit: Boolean = lastTabCount != (if (Global.isUnifiedLogin || AccessConfig.onlyFutureAccount) {
            2
        } else 3)

        // In the two-tab layout, index 0 belongs to international futures (Global.isLogin) when
        // onlyFutureAccount is set, and to the unified account (Global.isUnifiedLogin) otherwise.
        if (lastTabCount == 2) {
            needReinit = needReinit || (currentTabIndex != null
                && ((currentTabIndex == 0 && if (AccessConfig.onlyFutureAccount) !Global.isLogin else !Global.isUnifiedLogin)
                || (currentTabIndex == 1 && !Global.isChinaFuturesLogin)))
        } else {
            // In the three-tab layout, indexes 0, 1 and 2 map to isLogin, isStockLogin and
            // isChinaFuturesLogin.
            needReinit = needReinit || (currentTabIndex != null
                && (
                (currentTabIndex == 0 && !Global.isLogin)
                        || (currentTabIndex == 1 && !Global.isStockLogin)
                        || (currentTabIndex == 2 && !Global.isChinaFuturesLogin)
                ))
        }

        // A missing adapter forces the first build even when the counts already match, since
        // lastTabCount starts at 3.
        if (needReinit || binding?.viewPager?.getAdapter() == null) {
            if (isAdded()) {
                // The rebuild is posted to the pager's queue, so it runs after the current call
                // returns. isAdded is checked when posting, not when the Runnable runs.
                binding?.viewPager?.post(Runnable { this.initTabsInternal() })
            }
        }
    }

    private fun initTabsInternal() {
        // While firstTime is set, this call only shows the loading state. A later reInitTabs call
        // is needed to install the pages.
        if (firstTime) {
            firstTime = false
            baseLoadService?.showCallback(LoadingCallback::class.java)
        } else {
            // Must be set before the adapter is created, because getItemCount returns this field
            // rather than a captured copy.
            lastTabCount = if (Global.isUnifiedLogin || AccessConfig.onlyFutureAccount) 2 else 3

            baseLoadService?.showSuccess()
            // A new FragmentStateAdapter is built on every rebuild, using the activity's fragment
            // manager and lifecycle. The activity!! assertion throws if the fragment is detached
            // at this point.
            binding?.viewPager?.setAdapter(object: FragmentStateAdapter(activity!!) {
                override fun createFragment(position: Int): Fragment {
                    return provideFragment(position)
                }

                override fun getItemCount(): Int {
                    return lastTabCount
                }
            })
            // Both notifications are needed. The indicator recounts its titles from the pager
            // adapter, and its titles come from provideIndicatorTitle using the new flags.
            binding?.viewPager?.adapter?.notifyDataSetChanged()
            (binding?.magicIndicator?.navigator as CommonNavigator).adapter.notifyDataSetChanged()
            // One-shot listener that waits for the indicator's next layout, so the selection
            // applies to the rebuilt titles. It selects the first logged-in account in tab order.
            // Example: three tabs, isLogin false and isStockLogin true, so index 1 is selected.
            binding?.magicIndicator?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first keeps later layouts from re-selecting a tab and
                    // querying again.
                    if (binding?.magicIndicator != null) run {
                        binding?.magicIndicator?.viewTreeObserver?.let {
                            binding?.magicIndicator?.viewTreeObserver
                                ?.removeOnGlobalLayoutListener(this)
                        }
                    }

                    if (AccessConfig.onlyFutureAccount) {
                        if (Global.isLogin)
                            binding?.magicIndicator?.setCurrentItem(0, true)
                        else if (Global.isChinaFuturesLogin)
                            binding?.magicIndicator?.setCurrentItem(1, true)

                    } else if (Global.isUnifiedLogin) {
                        if (Global.isUnifiedLogin)
                            binding?.magicIndicator?.setCurrentItem(0, true)
                        else if (Global.isChinaFuturesLogin)
                            binding?.magicIndicator?.setCurrentItem(1, true)

                    } else {
                        if (Global.isLogin)
                            binding?.magicIndicator?.setCurrentItem(0, true)
                        else if (Global.isStockLogin)
                            binding?.magicIndicator?.setCurrentItem(1, true)
                        else if (Global.isChinaFuturesLogin)
                            binding?.magicIndicator?.setCurrentItem(2, true)
                    }

                    // Republishes the current feed data after the new tab set has been laid out
                    // and a page chosen.
                    getAllData()
                }
            })
        }
    }

    /**
     * Maps a pager index to a page using the flags at the moment ViewPager2 asks for that page.
     * The branch order must match provideIndicatorTitle and the count formula. Indexes outside the
     * layout get a blank Fragment.
     */
    private fun provideFragment(position: Int): Fragment {
        if (AccessConfig.onlyFutureAccount) {
            when (position) {
                0 -> return InternationalFuturesFragment()
                1 -> return ChinaFuturesFragment()
                else -> return Fragment()
            }

        } else if (Global.isUnifiedLogin) {
            when (position) {
                0 -> return ZongheFragment()
                1 -> return ChinaFuturesFragment()
                else -> return Fragment()
            }

        } else {
            when (position) {
                0 -> return InternationalFuturesFragment()
                1 -> return InternationalStockFragment()
                2 -> return ChinaFuturesFragment()
                else -> return Fragment()
            }
        }
    }

    /**
     * A nested class rather than inner, so it reaches the fragment only through the
     * accountTabFragment reference passed in.
     */
    class IndicatorAdapter(val viewPager: ViewPager2?, val magicIndicator: MagicIndicator?,
                           val accountTabFragment: AccountTabFragment) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            // Returns 0 while the pager or its adapter is null, so the indicator shows no titles
            // before the first build.
            return viewPager?.getAdapter()?.itemCount ?: 0
        }

        /**
         * Builds each title as a scaling text view inside a CommonPagerTitleView. The title text
         * comes from provideIndicatorTitle for the same index.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ScaleTransitionPagerTitleView2(context)
            simplePagerTitleView.setmBoldSelectWhenScroll(true)//ture 选中时，文字加粗。
            simplePagerTitleView.setText(accountTabFragment.provideIndicatorTitle(index))
            simplePagerTitleView.setMinScale(1.0f)
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            val commonPagerTitleView = CommonPagerTitleView(context)
            commonPagerTitleView.setContentView(simplePagerTitleView)
            // CommonPagerTitleView receives the selection and scroll callbacks; forwarding them
            // lets the inner view restyle itself as the selection changes.
            commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    simplePagerTitleView.onSelected(index, totalCount)
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    simplePagerTitleView.onDeselected(index, totalCount)
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    simplePagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight)
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    simplePagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight)
                }
            })
            // A click does not select the tab directly. onTabClick may open a login screen
            // instead.
            commonPagerTitleView.setOnClickListener(View.OnClickListener { v: View? -> accountTabFragment.onTabClick(index) })

            return commonPagerTitleView
        }

        /**
         * Returns no indicator, so only the title styling marks the selected tab.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }

    /**
     * Uses the same branch order as provideFragment, so each title matches its page. Out-of-range
     * indexes get an empty title.
     */
    private fun provideIndicatorTitle(position: Int): CharSequence {
        if (AccessConfig.onlyFutureAccount) {
            when (position) {
                0 -> return getText(R.string.tab1fragment_futures2)
                1 -> return getText(R.string.tab1fragment_cfutures_exchange)
                else -> return ""
            }

        } else if (Global.isUnifiedLogin) {
            when (position) {
                0 -> return getText(R.string.tab1fragment_comprehensive)
                1 -> return getText(R.string.tab1fragment_cfutures_exchange)
                else -> return ""
            }

        } else {
            when (position) {
                0 -> return getText(R.string.tab1fragment_futures2)
                1 -> return getText(R.string.tab1fragment_stock2)
                2 -> return getText(R.string.tab1fragment_cfutures_exchange)
                else -> return ""
            }
        }
    }

    private fun loadData(pullToRefresh: Boolean) {
        val param: Map<String, Any> = LinkedHashMap()

        viewModel?.loadData(param, pullToRefresh)
    }

    private fun onTabClick(position: Int) {
        var nextTitle: CharSequence
        if (AccessConfig.onlyFutureAccount) {
            when (position) {
                0 -> nextTitle = getText(R.string.tab1fragment_futures2)
                1 -> nextTitle = getText(R.string.tab1fragment_cfutures_exchange)
            }

        } else if (Global.isUnifiedLogin) {
            when (position) {
                0 -> nextTitle = getText(R.string.tab1fragment_comprehensive)
                1 -> nextTitle = getText(R.string.tab1fragment_cfutures_exchange)
            }

        } else {
            when (position) {
                0 -> nextTitle = getText(R.string.tab1fragment_futures2)
                1 -> nextTitle = getText(R.string.tab1fragment_stock2)
                2 -> nextTitle = getText(R.string.tab1fragment_cfutures_exchange)
            }
        }

        // updateLogin returns true when it launched a login screen. Otherwise the indicator is
        // set to the clicked position without animation.
        val needLogin: Boolean = updateLogin(position)
        // Example: three tabs, the user taps index 1 and isStockLogin is false. The stock login
        // screen opens and the indicator stays where it was.
        if (!needLogin) {
            binding?.magicIndicator?.setCurrentItem(position, false)
        }
    }

    /**
     * Maps a clicked index to the login screen for that tab's account when that account is not
     * logged in, and returns true if it started one. The meaning of an index depends on
     * lastTabCount and onlyFutureAccount. The loginType extra is 1 for futures, 2 for stock, 3 for
     * China futures and 4 for unified.
     */
    private fun updateLogin(nextTabIndex: Int): Boolean {
        var needLogin = false

        if (nextTabIndex == 0) {
            if (AccessConfig.onlyFutureAccount) {
                // In the onlyFutureAccount layout, index 0 is international futures, so only
                // isLogin is checked and never isUnifiedLogin.
                if (!Global.isLogin && lastTabCount == 2) {
                    // 跳转国际交易登录
                    val intentTrade = Intent(getActivity(), TraderLoginActivity::class.java)
                    intentTrade.putExtra("from", "MainActivity")
                    intentTrade.putExtra("showType", 1)
                    intentTrade.putExtra("loginType", 1)
                    startActivityForResult(intentTrade, REQUESTCODE_FUTURESTRADELOGIN)
                    needLogin = true
                }
            } else {
                // lastTabCount holds only one value, so at most one of this check and the
                // three-tab check below can launch a screen.
                if (!Global.isUnifiedLogin && lastTabCount == 2) { // 只有综合tradeTab时
                    // 跳转综合登录
                    val intentTrade = Intent(getActivity(), TraderLoginActivity::class.java)
                    intentTrade.putExtra("from", "MainActivity")
                    intentTrade.putExtra("showType", 1)
                    intentTrade.putExtra("loginType", 4)
                    startActivityForResult(intentTrade, REQUESTCODE_UNIFIED_LOGIN)
                    needLogin = true
                }
                if (!Global.isLogin && lastTabCount == 3) { // 3个tradeTab时
                    // 跳转国际交易登录
                    val intentTrade = Intent(getActivity(), TraderLoginActivity::class.java)
                    intentTrade.putExtra("from", "MainActivity")
                    intentTrade.putExtra("showType", 1)
                    intentTrade.putExtra("loginType", 1)
                    startActivityForResult(intentTrade, REQUESTCODE_FUTURESTRADELOGIN)
                    needLogin = true
                }
            }
        } else if (nextTabIndex == 1) {
            // Index 1 is China futures in the two-tab layout and stock in the three-tab layout.
            if (lastTabCount == 2) {
                // 跳转外盘左金交易登录
                if (!Global.isChinaFuturesLogin) {
                    val intent = Intent(getActivity(), TradeLoginCFActivity::class.java)
                    intent.putExtra("from", "MainActivity")
                    intent.putExtra("loginType", 3)
                    startActivityForResult(intent, REQUESTCODE_CFUTURESTRADELOGIN)
                    needLogin = true
                }
            } else {
                // 跳转香港证券交易登录
                if (!Global.isStockLogin) {
                    val intentTrade = Intent(getActivity(), TraderLoginActivity::class.java)
                    intentTrade.putExtra("from", "MainActivity")
                    intentTrade.putExtra("showType", 1)
                    intentTrade.putExtra("loginType", 2)
                    startActivityForResult(intentTrade, REQUESTCODE_STOCKTRADELOGIN)
                    needLogin = true
                }
            }
        } else if (nextTabIndex == 2) {
            // 跳转外盘左金交易登录
            if (!Global.isChinaFuturesLogin) {
                // Index 2 exists only in the three-tab layout, where it is China futures.
                val intent: Intent = Intent(getActivity(), TradeLoginCFActivity::class.java)
                intent.putExtra("from", "MainActivity")
                intent.putExtra("loginType", 3)
                startActivityForResult(intent, REQUESTCODE_CFUTURESTRADELOGIN)
                needLogin = true
            }
        }

        return needLogin
    }

    override fun layoutId(): Int {
        return 0
    }

    /**
     * Dispatches on the TraderTag type and posts copies of the matching feed lists to the VM.
     * postValue allows any calling thread, and the value reaches observers later on the main
     * thread. The checks up to STOCK_TRADER_TYPE_ACCOUNT and UNIFIED_TRADER_TYPE_HOLD are separate
     * ifs; from UNIFIED_TRADER_TYPE_FUND on they form one else-if chain.
     */
    override fun update(o: Observable?, arg: Any?) {
        // A null Observable is accepted, which is what lets getAllData call this method directly.
        if (arg !is MarketInfo && arg is TraderTag) {

            if (arg.mType == TraderTag.TRADER_TYPE_HOLD) {//国际期货持仓
                val holdList = traderDataFeed?.floatingProfit?.chicangList
                // Copying into a new list keeps the posted value separate from the feed's own
                // list. A null feed list posts an empty list, which clears the page.
                val holdArrayList: MutableList<OrderStatusInfo> = java.util.ArrayList()
                if (holdList != null) {
                    holdArrayList.addAll(holdList)
                }
                viewModel?.internationalFuturesHoldListLiveData?.postValue(holdArrayList)
            }

            // Posts the hold list and the fund list together. jibiInfo is prepended only when the
            // fund list is non-empty. Example: zijinList [A, B] with jibiInfo J posts [J, A, B];
            // an empty zijinList posts [] even when J exists.
            if (arg.mType == TraderTag.TRADER_TYPE_ACCOUNT) {//国际期货持仓
                val holdList = traderDataFeed?.floatingProfit?.chicangList
                val holdArrayList: MutableList<OrderStatusInfo> = java.util.ArrayList()
                if (holdList != null) {
                    holdArrayList.addAll(holdList)
                }
                viewModel?.internationalFuturesHoldListLiveData?.postValue(holdArrayList)

                val fundsList = traderDataFeed?.floatingProfit?.zijinList
                val fundsArrayList: MutableList<AccountResponseInfo> = java.util.ArrayList()
                if (fundsList != null) {
                    fundsArrayList.addAll(fundsList)
                }
                val jibiInfo = traderDataFeed?.floatingProfit?.jibiInfo
                if (jibiInfo != null && fundsArrayList.size > 0) {
                    fundsArrayList.add(0, jibiInfo)
                }

                viewModel?.internationalFuturesFundListLiveData?.postValue(fundsArrayList)
            }
            // Either China futures tag republishes both the hold list and the fund list.
            if (arg.mType == TraderTag.CF_TRADER_TYPE_HOLD || arg.mType == TraderTag.CF_TRADER_TYPE_ACCOUNT) {
                val holdList = chinaFuturesTradeDataFeed?.floatingProfit?.chicangList
                val holdArrayList: MutableList<CfHoldResponceInfo.RequestDataBean> = java.util.ArrayList()
                if (holdList != null) {
                    holdArrayList.addAll(holdList)
                }
                viewModel?.chinaFuturesHoldListLiveData?.postValue(holdArrayList)

                val fundsList = chinaFuturesTradeDataFeed?.floatingProfit?.zijinList
                val fundsArrayList: MutableList<CfFundsResponceInfo.RequestDataBean> = java.util.ArrayList()
                if (fundsList != null) {
                    fundsArrayList.addAll(fundsList)
                }
                viewModel?.chinaFuturesFundListLiveData?.postValue(fundsArrayList)
            }
            if (arg.mType == TraderTag.STOCK_TRADER_TYPE_HOLD) {
                val stockList = stockTraderDataFeed?.floatingProfit?.chicangList2
                val stockArrayList: MutableList<UnifiedResponseInfoHold> = java.util.ArrayList()
                if (stockList != null) {
                    stockArrayList.addAll(stockList)
                }
                viewModel?.internationalStockChicangListLiveData?.postValue(stockArrayList)
            }
            // Unlike the futures branch, jibiInfo is added whenever it is present, even if
            // zijinList is empty. The first entry's currency then selects the stored login
            // response.
            if (arg.mType == TraderTag.STOCK_TRADER_TYPE_ACCOUNT) {
                val stockList = stockTraderDataFeed?.floatingProfit?.chicangList2
                val stockArrayList: MutableList<UnifiedResponseInfoHold> = java.util.ArrayList()
                if (stockList != null) {
                    stockArrayList.addAll(stockList)
                }
                viewModel?.internationalStockChicangListLiveData?.postValue(stockArrayList)

                StockOptionDownloadUtil.checkHoldStockOption(getActivity(), stockArrayList)
                val jibiInfo = stockTraderDataFeed?.floatingProfit?.jibiInfo
                val zijiList = stockTraderDataFeed?.floatingProfit?.zijinList
                val zijiArrayList = ArrayList<AccountResponseInfo>()
                if (jibiInfo != null) {
                    zijiArrayList.add(jibiInfo)
                }
                if (zijiList != null) {
                    zijiArrayList.addAll(zijiList)
                }

                if (zijiArrayList.isNotEmpty()) {
                    var currencyNo = zijiArrayList[0].currencyNo
                    // currencyNo of the first entry must not be null, or !! throws. If it contains
                    // the orderpage_jibi string followed by "-", the part after the first "-" is
                    // kept. Example: "<jibi>-USD" becomes "USD".
                    if (currencyNo!!.contains(getString(R.string.orderpage_jibi) + "-")) {
                        currencyNo = currencyNo.substring(currencyNo.indexOf("-") + 1)
                    }
                    // Becomes null when loginInfoMap has no entry for that currency.
                    viewModel?.loginResponse = stockTraderDataFeed?.loginInfoMap?.get(currencyNo)
                }
                viewModel?.internationalStockZijiListLiveData?.postValue(zijiArrayList)
            }
            // The infoType filter affects only what is passed to checkHoldStockOption. The
            // unfiltered holdList, possibly null, is what gets posted.
            if (arg.mType == TraderTag.UNIFIED_TRADER_TYPE_HOLD) {
                val holdList = unifiedTraderDataFeed?.unifiedFloatingProfit?.holdList
                if (holdList != null) {
                    val holdArrayList = java.util.ArrayList<UnifiedResponseInfoHold>()
                    for (i in 0 until holdList.size) {
                        val item: UnifiedResponseInfoHold = holdList[i]
                        if (item.infoType != "0") {
                            holdArrayList.add(item)
                        }
                    }
                    StockOptionDownloadUtil.checkHoldStockOption(getActivity(), holdArrayList)
                }

                viewModel?.unifiedholdListLiveData?.postValue(holdList)
            }

            //持仓
            if(arg.mType ==TraderTag.UNIFIED_TRADER_TYPE_FUND){
                // Handled the same way as UNIFIED_TRADER_TYPE_HOLD: filtered items go to the
                // option check, and the raw holdList is posted.
                val holdList = unifiedTraderDataFeed?.unifiedFloatingProfit?.holdList

                if (holdList != null) {
                    val holdArrayList = java.util.ArrayList<UnifiedResponseInfoHold>()
                    for (i in 0 until holdList.size) {
                        val item= holdList[i]
                        if (item.infoType != "0") {
                            holdArrayList.add(item)
                        }
                    }
                    StockOptionDownloadUtil.checkHoldStockOption(getActivity(), holdArrayList)
                }

                viewModel?.unifiedholdListLiveData?.postValue(holdList)
            }

            //挂单
            else if(arg.mType ==TraderTag.UNIFIED_TRADER_TYPE_GUADAN){
                // Posts the feed's own guadanList, not a copy, and it may be null.
                var guadanList = unifiedTraderDataFeed?.unifiedFloatingProfit?.guadanList

                val guadanArrayList = java.util.ArrayList<Any>()
                if (guadanList != null) {
                    guadanArrayList.addAll(guadanList)
                }

                viewModel?.unifiedGuadanListLiveData?.postValue(guadanList)
            }

            // Stock guadan
            else if (arg.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH || arg.mType == TraderTag.STOCK_TRADER_TYPE_SYSTEMNOGET || arg.mType == TraderTag.STOCK_TRADER_TYPE_ORDER
                || arg.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSTATUS || arg.mType == TraderTag.STOCK_TRADER_TYPE_CANCLE || arg.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY) {
                // Covers six stock order-related tags. Each one republishes the stock feed's
                // guadanInfoList as it stands.
                val guadanList = stockTraderDataFeed?.guadanInfoList
                val guadanArrayList = ArrayList<Any>()
                if (guadanList != null) {
                    guadanArrayList.addAll(guadanList)
                }
                viewModel?.internationalStockGuadanListLiveData?.postValue(guadanList)

            } else if (arg.mType == TraderTag.TRADER_TYPE_QUEUESEARCH || arg.mType == TraderTag.TRADER_TYPE_SYSTEMNOGET || arg.mType == TraderTag.TRADER_TYPE_ORDER
                || arg.mType == TraderTag.TRADER_TYPE_ORDERSTATUS || arg.mType == TraderTag.TRADER_TYPE_CANCLE || arg.mType == TraderTag.TRADER_TYPE_MODIFY
                || arg.mType == TraderTag.TRADER_TYPE_ORDERSEARCH) {
                // Covers seven futures order-related tags, all served from
                // traderDataFeed.guadanInfoList.
                val guadanList = traderDataFeed?.guadanInfoList
                val guadanArrayList = ArrayList<Any>()
                if (guadanList != null) {
                    guadanArrayList.addAll(guadanList)
                }
                viewModel?.internationalFuturesGuadanListLiveData?.postValue(guadanList)

            } else if (arg.mType == TraderTag.CF_TRADER_TYPE_ORDERSEARCH || arg.mType == TraderTag.CF_TRADER_TYPE_ORDER) {
                // The China futures feed's orders (CfOrderResponceValue) have no row in this
                // OrderResponseInfo list, and the international feed's orders do not belong here,
                // so the China futures page lists none.
                viewModel?.chinaFuturesGuadanListLiveData?.postValue(emptyList())
            }
        }
    }

    /**
     * Mirrors the registrations made in initData. Missing market feeds are fetched only so this
     * observer can be removed. Until this runs, update keeps receiving notifications, but it posts
     * only to the VM and never touches the binding.
     */
    override fun onDestroy() {
        super.onDestroy()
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread5(event: EventBusUtil.OutLoginEvent) {
        if (event.isType()) {// 登录成功
            if (event.getLoginType() == 0) {
                if (Global.isLogin) {
                    binding?.magicIndicator?.setCurrentItem(0, true)
                    // Selects index 0 first, then lets reInitTabs decide whether the tab set must
                    // change.
                    reInitTabs()
                }

            } else if (event.getLoginType() == 2) {
                if (Global.isChinaFuturesLogin) {
                    // Selects the China futures tab now, and again after the next layout in case a
                    // rebuild has replaced the titles. The index is 1 in the two-tab layout and 2
                    // in the three-tab layout.
                    binding?.magicIndicator?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (binding?.magicIndicator != null) run {
                                binding?.magicIndicator?.viewTreeObserver?.let {
                                    binding?.magicIndicator?.viewTreeObserver
                                        ?.removeOnGlobalLayoutListener(this)
                                }
                            }

                            if (Global.isUnifiedLogin || AccessConfig.onlyFutureAccount) {
                                if (Global.isChinaFuturesLogin)
                                    binding?.magicIndicator?.setCurrentItem(1, true)
                            } else {
                                if (Global.isChinaFuturesLogin)
                                    binding?.magicIndicator?.setCurrentItem(2, true)
                            }
                        }
                    })
                }

                if (Global.isUnifiedLogin || AccessConfig.onlyFutureAccount) {
                    if (Global.isChinaFuturesLogin)
                        binding?.magicIndicator?.setCurrentItem(1, true)
                } else {
                    if (Global.isChinaFuturesLogin)
                        binding?.magicIndicator?.setCurrentItem(2, true)
                }

            } else if (event.getLoginType() == 1) {
                if (Global.isStockLogin) {
                    // Stock has a tab only in the three-tab layout, so a rebuild is requested when
                    // another layout is showing. Index 1 is selected both now and after the next
                    // layout.
                    if (lastTabCount != 3)
                        reInitTabs()
                    binding?.magicIndicator?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (binding?.magicIndicator != null) run {
                                binding?.magicIndicator?.viewTreeObserver?.let {
                                    binding?.magicIndicator?.viewTreeObserver
                                        ?.removeOnGlobalLayoutListener(this)
                                }
                            }

                            binding?.magicIndicator?.setCurrentItem(1, true)
                        }
                    })
                    binding?.magicIndicator?.setCurrentItem(1, true)
                }

            } else if (event.getLoginType() == 3) {
                if (Global.isUnifiedLogin) {
                    // The rebuild is posted, so the immediate selection of index 0 applies to the
                    // current tabs. initTabsInternal's own layout listener selects again once the
                    // rebuild is done.
                    reInitTabs()
                    binding?.magicIndicator?.setCurrentItem(0, true)
                }
            }
        } else {// 退出登录
            if (event.getLoginType() == 0) {// 国际期货退出登录
                // Acts only when the logged-out account's page is showing. It then moves to
                // another logged-in account in a fixed fallback order, and if none remains it
                // posts UnLoginEven(false).
                if (this@AccountTabFragment.binding?.viewPager?.getCurrentItem() == 0) {
                    if (Global.isChinaFuturesLogin) {
                        if (AccessConfig.onlyFutureAccount) {
                            binding?.magicIndicator?.setCurrentItem(1, true)
                        } else {
                            binding?.magicIndicator?.setCurrentItem(2, true)
                        }

                    } else if (Global.isStockLogin) {
                        binding?.magicIndicator?.setCurrentItem(1, true)

                    } else {
                        EventBus.getDefault().post(EventBusUtil.UnLoginEven(false))
                    }
                }

            } else if (event.getLoginType() == 2) {
                // The China futures page is at index 1 with two tabs and at index 2 with three, so
                // the index checked depends on lastTabCount.
                if (lastTabCount == 2) {
                    if (this@AccountTabFragment.binding?.viewPager?.getCurrentItem() == 1) {
                        if (Global.isLogin || Global.isUnifiedLogin) {
                            binding?.magicIndicator?.setCurrentItem(0, true)

                        } else if (Global.isStockLogin) {
                            binding?.magicIndicator?.setCurrentItem(1, true)

                        } else {
                            EventBus.getDefault().post(EventBusUtil.UnLoginEven(false))
                        }
                    }
                } else {
                    if (this@AccountTabFragment.binding?.viewPager?.getCurrentItem() == 2) {
                        if (Global.isLogin) {
                            binding?.magicIndicator?.setCurrentItem(0, true)

                        } else if (Global.isStockLogin) {
                            binding?.magicIndicator?.setCurrentItem(1, true)

                        } else {
                            EventBus.getDefault().post(EventBusUtil.UnLoginEven(false))
                        }
                    }
                }

            // Logout stock trade
            } else if (event.getLoginType() == 1) {
                // The stock page is index 1, which exists under that meaning only in the three-tab
                // layout.
                if (this@AccountTabFragment.binding?.viewPager?.getCurrentItem() == 1) {
                    if (Global.isLogin) {
                        binding?.magicIndicator?.setCurrentItem(0, true)

                    } else if (Global.isChinaFuturesLogin) {
                        binding?.magicIndicator?.setCurrentItem(2, true)

                    } else {
                        EventBus.getDefault().post(EventBusUtil.UnLoginEven(false))
                    }
                }

            } else if (event.getLoginType() == 3) {
                // A unified logout matters only when index 0 is showing. It falls back to China
                // futures at index 1 if that account is logged in.
                if (this@AccountTabFragment.binding?.viewPager?.getCurrentItem() == 0) {
                    if (Global.isChinaFuturesLogin) {
                        binding?.magicIndicator?.setCurrentItem(1, true)
                    } else {
                        EventBus.getDefault().post(EventBusUtil.UnLoginEven(false))
                    }
                }
            }
        }
        // Runs for every login event, success or logout, so the pages receive the latest feed
        // lists.
        getAllData()
    }

    // 同级fragment交易错误提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(isTradeShowError: EventBusUtil.IsTradeShowError) {
        // Changes the banner only when the event's trade type belongs to the tab now showing;
        // otherwise visibility is left as it was. Under unified login, U pairs with 0 and CF with
        // 1; with onlyFutureAccount, F pairs with 0 and CF with 1; otherwise F, S and CF pair with
        // 0, 1 and 2. Example: three tabs, index 2 showing, a CF event with isShowError true shows
        // the banner.
        if (fl_alert_trade_error == null) {
            return
        }

        val currentTabIndex: Int? = binding?.viewPager?.getCurrentItem()
        if (Global.isUnifiedLogin) {
            if (currentTabIndex == 0) {
                if (isTradeShowError.getTradeType() == "U") {
                    if (isTradeShowError.isShowError()) {
                        fl_alert_trade_error?.setVisibility(View.VISIBLE)
                    } else {
                        fl_alert_trade_error?.setVisibility(View.GONE)
                    }
                }
            } else if (currentTabIndex == 1) {
                if (isTradeShowError.getTradeType() == "CF") {
                    if (isTradeShowError.isShowError()) {
                        fl_alert_trade_error?.setVisibility(View.VISIBLE)
                    } else {
                        fl_alert_trade_error?.setVisibility(View.GONE)
                    }
                }
            }
        } else if (AccessConfig.onlyFutureAccount) {
            if ((isTradeShowError.getTradeType() == "F" && currentTabIndex == 0)
                || (isTradeShowError.getTradeType() == "CF" && currentTabIndex == 1)) {
                if (isTradeShowError.isShowError()) {
                    fl_alert_trade_error?.setVisibility(View.VISIBLE)
                } else {
                    fl_alert_trade_error?.setVisibility(View.GONE)
                }
            }
        } else {
            if ((isTradeShowError.getTradeType() == "F" && currentTabIndex == 0)
                || (isTradeShowError.getTradeType() == "CF" && currentTabIndex == 2)
                || (isTradeShowError.getTradeType() == "S") && currentTabIndex == 1) {
                if (isTradeShowError.isShowError()) {
                    fl_alert_trade_error?.setVisibility(View.VISIBLE)
                } else {
                    fl_alert_trade_error?.setVisibility(View.GONE)
                }
            }
        }
    }

    //EventBus 收到币种切换， 重新拉去资金账户
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBiZhongChanged(event: BizhongFundHelper.EventBiZhongChanged) {
        // Ignored when the fragment is not attached. Otherwise all feed lists are republished.
        if (!isAdded()) return

        getAllData()
    }

    //收到切换交易账户的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAccountChanged(event: BizhongFundHelper.EventAccountChanged) {
        if (!isAdded()) return

        val accountType: Int = event.type
        val currentTabIndex: Int? = binding?.viewPager?.getCurrentItem()
        // Computed before the selection below changes anything, from the same count formula used
        // by reInitTabs.
        val needReinit = lastTabCount != (if (Global.isUnifiedLogin || AccessConfig.onlyFutureAccount) 2 else 3)

        if (accountType == HOLDER_FRAGMENT_TYPE_ZONGHE) {// 综合交易
            binding?.magicIndicator?.setCurrentItem(0, true)

        } else if (accountType == HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES) {// 国际期货
            binding?.magicIndicator?.setCurrentItem(0, true)

        } else if (accountType == HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK) {// 香港证券
            binding?.magicIndicator?.setCurrentItem(1, true)

        } else if (accountType == HOLDER_FRAGMENT_TYPE_CHINA_FUTURES) {// 国内期货
            // Example: type 4 with lastTabCount 3 selects index 2; with lastTabCount 2 it selects
            // index 1.
            if (lastTabCount == 2)
                binding?.magicIndicator?.setCurrentItem(1, true)
            else
                binding?.magicIndicator?.setCurrentItem(2, true)
        }

        if (needReinit) {
            // Runs after the selection. reInitTabs posts its rebuild, so the selection made above
            // applies to the old tabs.
            reInitTabs()
        }
    }
    /**
     * Shared holder for MainActivity's account pages. Each LiveData is created on first access.
     * update fills them through postValue, so they can be written from any thread.
     */
    class VM : ViewModel() {
        val variableLiveData: WithPullRefreshStateLiveData<DataState<AccountTabModel>> by lazy {
            WithPullRefreshStateLiveData<DataState<AccountTabModel>>()
        }

        /**
         * Written by the pager's onPageSelected callback.
         */
        var currentTopTabIndex: Int = 0

        /**
         * Set in update's STOCK_TRADER_TYPE_ACCOUNT branch from the stock feed's loginInfoMap. It
         * can be null.
         */
        var loginResponse: LoginResponseInfo? = null

        /**
         * Posted by the UNIFIED_TRADER_TYPE_HOLD and UNIFIED_TRADER_TYPE_FUND branches with the
         * feed's raw holdList, which may be null.
         */
        val unifiedholdListLiveData : MutableLiveData<List<UnifiedResponseInfoHold>> by lazy {
            MutableLiveData<List<UnifiedResponseInfoHold>>()
        }

        /**
         * Posted by the UNIFIED_TRADER_TYPE_GUADAN branch with the feed's own list, which may be
         * null.
         */
        val unifiedGuadanListLiveData : MutableLiveData<List<OrderResponseInfo>> by lazy {
            MutableLiveData<List<OrderResponseInfo>>()
        }

        /**
         * Posted by both TRADER_TYPE_HOLD and TRADER_TYPE_ACCOUNT with a copy that is never null.
         */
        val internationalFuturesHoldListLiveData: MutableLiveData<List<OrderStatusInfo>> by lazy {
            MutableLiveData<List<OrderStatusInfo>>()
        }

        /**
         * The list may begin with jibiInfo when the fund list is non-empty.
         */
        val internationalFuturesFundListLiveData: MutableLiveData<List<AccountResponseInfo>> by lazy {
            MutableLiveData<List<AccountResponseInfo>>()
        }
        val internationalFuturesGuadanListLiveData: MutableLiveData<List<OrderResponseInfo>> by lazy {
            MutableLiveData<List<OrderResponseInfo>>()
        }

        /**
         * Posted by both stock hold and stock account tags.
         */
        val internationalStockChicangListLiveData: MutableLiveData<List<UnifiedResponseInfoHold>> by lazy {
            MutableLiveData<List<UnifiedResponseInfoHold>>()
        }
        /**
         * The list may begin with jibiInfo. Its first entry's currency picks loginResponse.
         */
        val internationalStockZijiListLiveData: MutableLiveData<List<AccountResponseInfo>> by lazy {
            MutableLiveData<List<AccountResponseInfo>>()
        }
        /**
         * Carries the stock feed's own guadanInfoList after any of the six stock order tags.
         */
        val internationalStockGuadanListLiveData: MutableLiveData<List<OrderResponseInfo>> by lazy {
            MutableLiveData<List<OrderResponseInfo>>()
        }

        /**
         * The China futures hold and fund lists are always posted together, for either CF hold or
         * account tags.
         */
        val chinaFuturesHoldListLiveData: MutableLiveData<List<CfHoldResponceInfo.RequestDataBean>> by lazy {
            MutableLiveData<List<CfHoldResponceInfo.RequestDataBean>>()
        }
        val chinaFuturesFundListLiveData: MutableLiveData<List<CfFundsResponceInfo.RequestDataBean>> by lazy {
            MutableLiveData<List<CfFundsResponceInfo.RequestDataBean>>()
        }
        /**
         * update posts only an empty list here, for CF_TRADER_TYPE_ORDERSEARCH and
         * CF_TRADER_TYPE_ORDER.
         */
        val chinaFuturesGuadanListLiveData: MutableLiveData<List<OrderResponseInfo>> by lazy {
            MutableLiveData<List<OrderResponseInfo>>()
        }

        fun loadData(param : Map<String, Any>, pullToRefresh: Boolean) {
        }
    }
}
