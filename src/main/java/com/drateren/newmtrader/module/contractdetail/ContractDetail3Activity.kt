/*
 * Shows the detail screen for one contract. The screen has a ViewPager2 of quote, margin,
 * financial and profile pages under a tab indicator, a header with the contract's name, code and
 * exchange badge, and order panels swapped into a container below. The active contract comes from
 * the global list and index and always enters through VM.contractInfoLiveData. That observer
 * refreshes the header, the global order contracts and the market subscription in reqMarket.
 * Quotes reach VM.mc from feed pushes in update, or from a scheduled job when
 * AccessConfig.isMarketTimerOn is set, and decideIfMcChanged drops snapshots identical to the
 * cached one before mcLiveData is posted. bottomBtnsLiveData values 0 to 3 switch between time
 * chart, kline and the two order panels, and landscapeLiveData swaps the two action bars on
 * rotation.
 */
package com.drateren.newmtrader.module.contractdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.base.AccessConfig.securitiesLoan
import com.dalverix.android.common.base.AccessJobManager
import com.dalverix.android.common.base.AccessSingleJob
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.Global.gBottomDetailTabIndex
import com.dalverix.android.common.base.Global.gBottomTradeTabIndex
import com.dalverix.android.common.base.Global.gContractInfoForOrder
import com.dalverix.android.common.base.Global.gContractInfoForOrder_cf
import com.dalverix.android.common.base.Global.gContractInfoForOrder_stock
import com.dalverix.android.common.base.Global.gContractInfoForOrder_unifie
import com.dalverix.android.common.base.Global.gContractInfoIndex
import com.dalverix.android.common.base.Global.gContractInfoList
import com.dalverix.android.common.base.Global.gDetailsContractInfo
import com.dalverix.android.common.base.Global.gIsNeedReLogin
import com.dalverix.android.common.base.Global.gKlineCycle
import com.dalverix.android.common.base.Global.gThemeSelectValue
import com.dalverix.android.common.base.Global.gTimeCycle
import com.dalverix.android.common.base.Global.gTimeKlineCycle
import com.dalverix.android.common.base.Global.isInContractDetailsActivity
import com.dalverix.android.common.base.Global.isInKlineFragment
import com.dalverix.android.common.base.Global.isInTimeFragment
import com.dalverix.android.common.business.RxJavaHttpApi
import com.dalverix.android.common.business.market.DisplayMarketUtils
import com.dalverix.android.common.business.market.DisplayMarketUtils.GetDisplayMarketInfoFromMap
import com.dalverix.android.common.business.market.DisplayMarketUtils.GetStopSignFromMap
import com.dalverix.android.common.business.market.DisplayMarketUtils.PutDisplayMarketInfoToMap
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.business.trade.TradeUtil
import com.dalverix.android.common.businessmodel.beans.ContractDetail3Model
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo
import com.dalverix.android.common.businessmodel.beans.GetStopPaiModel
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.db.beandao.RecentBrowseDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.BackEvent
import com.dalverix.android.common.event.CheckTradeLoginEvent
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.event.EventBusUtil.ClickOrderPageEvent
import com.dalverix.android.common.event.EventBusUtil.GetInfoInTimeKline
import com.dalverix.android.common.event.EventBusUtil.TradeQuitLogin
import com.dalverix.android.common.http.RetrofitGenerator
import com.dalverix.android.common.language.LanguagesManager
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeed
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeedFactory
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeed
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeedFactory
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.DisplayNameUtil
import com.dalverix.android.common.utils.LogUtils
import com.dalverix.android.common.utils.PermissionUtils
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.ktimesview.manager.IndexManager
import com.dalverix.android.common.view.popup.FastOrderWindow
import com.dalverix.android.common.view.popup.LandKlineInfoSelPop
import com.dalverix.android.common.view.popup.ScreenShotPopup
import com.dalverix.android.search.mvvm.view.activity.SearchActivity
import com.anwen.android.widget.magicindicator.MagicIndicator
import com.anwen.android.widget.magicindicator.buildins.UIUtil
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import com.drateren.arouter.launchActivity
import com.drateren.beans.MarketConst
import com.drateren.beans.MarketInfo
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.TraderLoginActivity
import com.drateren.newmtrader.customview.CyclePopupWindow
import com.drateren.newmtrader.customview.IndexManagementPop
import com.drateren.newmtrader.customview.ScaleTransitionPagerTitleView
import com.drateren.newmtrader.databinding.AppActivityContractDetail3Binding
import com.drateren.newmtrader.fragment.PointOrderTabFragment
import com.drateren.newmtrader.fragment.TraditionOrderTabFragment
import com.drateren.newmtrader.module.contractdetail.MarketQuotationsFragment.BottomButtonsManager
import com.drateren.newmtrader.module.contractdetail.agentwebview.VasSonicFragment
import com.drateren.newmtrader.module.contractdetail.viewholder.FolderDetailsViewHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the fragment and title provider so IndicatorAdapter can ask this activity for tab
 * titles by position; provideFragment and provideIndicatorTitle must therefore keep the same
 * position order.
 */
class ContractDetail3Activity: BaseActivity(), GlobalViewConfig.Viewpager2TitleFragmentProvider {

    companion object {

        /**
         * Boolean extra read in onCreate and onNewIntent. When it is true, the pager shows only
         * MarginStandaloneFragment and the prev, next, share, search and tab controls are hidden.
         */
        const val KEY_FROM_MARINABLE_LIST = "KEY_FROM_MARINABLE_LIST"
        /**
         * String extra. A non-empty value received through onNewIntent puts the screen in the
         * margin state via goToMargin. The back handlers use it to return, and "traditionorder" or
         * "pointorder" chooses which order panel reopens.
         */
        const val KEY_BACK_TO_PAGE = "KEY_BACK_TO_PAGE"

        /**
         * Launches the detail route only when position indexes into list: with a list of 3,
         * position 2 launches and position 3 does nothing. The route map carries only
         * PARA_NO_LOGIN set to true. initData later picks the contract from gContractInfoList at
         * gContractInfoIndex.
         */
        fun IntentActivity(activity: Activity?, list: MutableList<ContractInfo>, position: Int) {
            if (list.isNotEmpty() && list.size > position) {
                val map: MutableMap<String, Any> = ArrayMap()
                map["PARA_NO_LOGIN"] = true
                launchActivity("/shell/ContractDetail3Activity", map)
            }
        }
    }

    /**
     * Inflated in layoutView; it has to be set before loadPage runs from onCreate, because every
     * view step there reads it.
     */
    lateinit var binding: AppActivityContractDetail3Binding

    /**
     * Created in onCreate through ViewModelProvider, so its LiveData and plain fields belong to
     * this activity's ViewModelStore and outlive a recreation of the activity.
     */
    lateinit var viewModel: VM
    var lastSelectType: String? = null
    private var cyclePopupWindow: CyclePopupWindow? = null
    private var infoSelPop: LandKlineInfoSelPop? = null
    private var screenShotPopup: ScreenShotPopup? = null
    private var fastOrderWindow: FastOrderWindow? = null
    /**
     * Raw "from" intent extra read in initData; any non-null value lets EventMainBack finish the
     * activity.
     */
    private var from: String? = null
    /**
     * True when "from" equals "OptionalDialog". In that case initData opens straight on an order
     * panel, and back from an order panel finishes the activity instead of returning to the
     * previous bottom selection.
     */
    private var fromOptionDialog = false
    private var fromMarinableList = false
    /**
     * Non-empty while the margin state entered through onNewIntent is active. Both back handlers
     * call backFromMargin and then reset it to null, so the next back press takes the normal path.
     */
    private var backToPage : String? = null
    /**
     * Request code for TraderLoginActivity, started from the fast order button; onActivityResult
     * matches it before toggling fast order mode.
     */
    private val REQUESTCODE_LOGIN = 0X01 //登录
    /**
     * The two order panel fragments are created on first use in showTraditionBuyFragment. After
     * that they are only shown, hidden and handed new contracts, and hideFragment skips whichever
     * one is still null.
     */
    private var traditionTabFragment: TraditionOrderTabFragment? = null
    private var tab2Fragment : Fragment? = null
    private var pointorderTabFragment: Fragment? = null

    /**
     * 行情订阅
     */
    private var marketDataFeed: MarketDataFeed? = null
    /**
     * The four feeds are fetched from their factories in initData. This activity registers with
     * them in onResume and unregisters in onPause, and update receives their pushes.
     */
    private var stockMarketDataFeed: StockMarketDataFeed? = null
    private var delayMarketDataFeed: DelayMarketDataFeed? = null
    private var stockDelayMarketDataFeed: StockDelayMarketDataFeed? = null
    private var lastMarketContract : MarketContract? = null

    /**
     * Supplies the root of the view binding as the content view, while layoutId returns 0
     * alongside it.
     */
    override fun layoutView(): View {
        binding = AppActivityContractDetail3Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun layoutId(): Int {
        return 0
    }

    override fun getActivityName(): String {
        return "ContractDetail3Activity"
    }

    /**
     * The view model must exist and both extras must be read before loadPage, because initView
     * checks fromMarinableList and initData reads and writes viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(VM::class.java)
        fromMarinableList = intent.getBooleanExtra(KEY_FROM_MARINABLE_LIST, false)
        backToPage = intent.getStringExtra(KEY_BACK_TO_PAGE)
        loadPage()
    }

    /**
     * Only refreshes the two extras; the pages and observers built by loadPage stay as they are,
     * and only a non-empty KEY_BACK_TO_PAGE changes the screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        fromMarinableList = intent.getBooleanExtra(KEY_FROM_MARINABLE_LIST, false)
        backToPage = intent.getStringExtra(KEY_BACK_TO_PAGE)
        if (!CommonUtils.isEmpty(backToPage)){
            goToMargin()
        }
    }

    /**
     * 跳转融资融券前状态处理
     */
    private fun goToMargin() {
        // Selects page 1 without animation, which is MarginStandaloneFragment when securitiesLoan
        // is on, and hides every navigation control so the user can only leave through back. For
        // the two order pages it also posts 0, so the bottom selection moves to the time chart and
        // the observer hides both order fragments.
        binding.magicIndicator.setCurrentItem(1, false)
        binding.rlPrev.visibility = View.GONE
        binding.rlNext.visibility = View.GONE
        binding.ivShare.visibility = View.GONE
        binding.ivShare2.visibility = View.GONE
        binding.ivSearch.visibility = View.GONE
        binding.magicIndicator.visibility = View.GONE
        if (backToPage == "traditionorder" || backToPage == "pointorder"){
            viewModel.bottomBtnsLiveData.postValue(0)
        }
    }
    /**
     * 从融资融券返回前状态处理
     */
    private fun backFromMargin() {
        // Reverses goToMargin. "traditionorder" reposts 2 and "pointorder" reposts 3, so the
        // bottomBtnsLiveData observer reopens the same order panel through
        // showTraditionBuyFragment; then page 0 and the hidden controls come back. Any other value
        // restores only the page and the controls.
        if (backToPage == "traditionorder"){
            viewModel.bottomBtnsLiveData.postValue(2)
        } else if (backToPage == "pointorder"){
            viewModel.bottomBtnsLiveData.postValue(3)
        }
        binding.magicIndicator.setCurrentItem(0, false)
        binding.rlPrev.visibility = View.VISIBLE
        binding.rlNext.visibility = View.VISIBLE
        binding.ivShare.visibility = View.VISIBLE
        binding.ivShare2.visibility = View.VISIBLE
        binding.ivSearch.visibility = View.VISIBLE
        binding.magicIndicator.visibility = View.VISIBLE
    }

    /**
     * initView runs first so the pager, indicator and click handlers exist before initData
     * registers observers that change their visibility; loadData(true) then starts the
     * contractDetail3 request.
     */
    private fun loadPage(){
        initView()
        initData()
        loadData(true)
    }

    private fun initView() {
        initTitle()
        IndexManager.setIndexManagerLive(IndexManager.getIndexManagerLive())
        initViewPager()
        // Setting lastTabCount to 1 also keeps the tab indicator hidden when the landscape
        // observer returns to portrait, because that observer shows the indicator only for a count
        // of 4.
        if (fromMarinableList) {
            binding.rlPrev.visibility = View.GONE
            binding.rlNext.visibility = View.GONE
            binding.ivShare.visibility = View.GONE
            binding.ivShare2.visibility = View.GONE
            binding.ivSearch.visibility = View.GONE
            lastTabCount = 1
            binding.magicIndicator.visibility = View.GONE
        }
        // Applies the current global fast order mode to the search icon and the floating window at
        // start-up.
        isFastOrderMode()
        dealClick()
    }

    private fun initViewPager() {
        val adapter = InitViewPagerAdapter(this)
        binding.viewPager.setAdapter(adapter)
        // Raises the offscreen page limit to 4 only 500 ms after start; until then the pager keeps
        // its default. AutoDispose disposes the timer at the matching lifecycle end, so the
        // callback does not touch a destroyed binding.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { binding.viewPager.setOffscreenPageLimit(4) }
        // The navigator reads its tab count from the pager adapter through IndicatorAdapter, so
        // the adapter must already be set on the pager, as it is above.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        val iNavigatorAdaper = IndicatorAdapter(
            binding.viewPager,
            binding.magicIndicator,
            this
        )
        commonNavigator.setAdapter(iNavigatorAdaper)
        binding.magicIndicator.setNavigator(commonNavigator)
        GlobalViewConfig.bind(binding.magicIndicator, binding.viewPager)
        // Rebuilds the tab views once after binding; the cast relies on the navigator set just
        // above being a CommonNavigator.
        var navi = binding.magicIndicator.navigator
        if (null != navi) {
            navi = navi as CommonNavigator
            navi.adapter.notifyDataSetChanged()
        }
    }

    /**
     * In margin list mode every position returns a MarginStandaloneFragment with the same flag.
     * With securitiesLoan, position 0 is the quote page, 1 the margin page, 2 and 3
     * CompanyPropertyFragment with from_type TYPE_CAIWU and TYPE_JIANJIE, and higher positions
     * VasSonicFragment. Without securitiesLoan the margin page drops out and the others shift down
     * one, so position 1 gives TYPE_CAIWU.
     */
    override fun provideFragment(position: Int): Fragment {
        if (fromMarinableList) {
            return when (position) {
                else -> {
                    MarginStandaloneFragment().apply { arguments = Bundle().apply { putBoolean("KEY_FROM_MARINABLE_LIST", true) } }
                }
            }
        }
        // Each created page gets its own bundle, stamped in clickTime with its creation time in
        // milliseconds.
        val bundleFinanceObj = Bundle().apply {
            putLong("clickTime", System.currentTimeMillis())
        }
        if (securitiesLoan) {  //是否为融资融券模式
            return when (position) {
                0 -> MarketQuotationsFragment()
                1 -> MarginStandaloneFragment()
                2 -> {
                    bundleFinanceObj.putString("from_type", "TYPE_CAIWU")
                    CompanyPropertyFragment.create(bundleFinanceObj)
                }
                3 -> {
                    bundleFinanceObj.putString("from_type", "TYPE_JIANJIE")
                    CompanyPropertyFragment.create(bundleFinanceObj)
                }
                else -> VasSonicFragment.create(bundleFinanceObj)
            }
        } else {
            return when (position) {
                0 -> MarketQuotationsFragment()
                1 -> {
                    bundleFinanceObj.putString("from_type", "TYPE_CAIWU")
                    CompanyPropertyFragment.create(bundleFinanceObj)
                }
                2 -> {
                    bundleFinanceObj.putString("from_type", "TYPE_JIANJIE")
                    CompanyPropertyFragment.create(bundleFinanceObj)
                }
                else -> VasSonicFragment.create(bundleFinanceObj)
            }
        }
    }

    /**
     * Titles follow the same position order as provideFragment, so adding or moving a page means
     * changing both methods together. Margin list mode uses app_stock_f10_rongquan for every tab,
     * and the final else branch gives app_stock_f10_jiankuang to every remaining index.
     */
    override fun provideIndicatorTitle(index: Int): CharSequence {
        if (fromMarinableList) {
            return getText(R.string.app_stock_f10_rongquan)
        }
        return if (securitiesLoan) {
            return when (index) {
                0 -> {
                    getText(R.string.app_stock_f10_hangqing)
                }
                1 -> {
                    getText(R.string.app_stock_f10_rongquan)
                }
                2 -> {
                    getText(R.string.app_stock_f10_caiwu)
                }
                else -> {
                    getText(R.string.app_stock_f10_jiankuang)
                }
            }
        } else {
            return when (index) {
                0 -> {
                    getText(R.string.app_stock_f10_hangqing)
                }
                1 -> {
                    getText(R.string.app_stock_f10_caiwu)
                }
                else -> {
                    getText(R.string.app_stock_f10_jiankuang)
                }
            }
        }
    }

    /**
     * A value of 4 means the tab bar is in use; 1 means only the first page is reachable and the
     * indicator is hidden. decideSupportNewUi switches between them only when the value changes,
     * and the landscape observer reads it when returning to portrait.
     */
    internal var lastTabCount = 4

    /**
     * Colours the time and kline switch texts from the theme key base_text_color.
     */
    private fun initTitle() {
        binding.tvTimeSwitch.setTextColor(ThemeChangeUtil.getColor("base_text_color", true))
        binding.tvKlineSwitch.setTextColor(ThemeChangeUtil.getColor("base_text_color", true))
    }

    private fun dealClick() {
        // Back runs in a fixed order: a landscape screen is turned portrait first, then an active
        // margin state is left, and only then does the activity finish. ivBack2 forwards its click
        // so both action bars behave the same.
        binding.ivBack.setOnClickListener {
            //如果是横屏则变成竖屏
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return@setOnClickListener
            }
            if (!CommonUtils.isEmpty(backToPage)) {
                backFromMargin()
                backToPage = null
                return@setOnClickListener
            }
            finish()
        }
        binding.ivBack2.setOnClickListener {
            binding.ivBack.performClick()
        }
        // The cycle popup is created once and reused; a click dismisses it when it is showing and
        // opens it only in landscape. Its select listener is set again on each click and posts
        // false, the same value the refresh button posts when the kline rather than the time chart
        // is active.
        binding.tvKlineSwitch.setOnClickListener {
            if (cyclePopupWindow == null) {
                cyclePopupWindow = CyclePopupWindow(
                    this,
                    null,
                    null,
                    binding.tvKlineSwitch,
                    null
                )
            }
            cyclePopupWindow!!.isFocusable = true
            cyclePopupWindow!!.setTextColor()
            if (cyclePopupWindow!!.isShowing) {
                cyclePopupWindow!!.dismiss()
            } else {
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    cyclePopupWindow!!.showAtLocation(
                        binding.tvKlineSwitch,
                        Gravity.BOTTOM,
                        0,
                        0
                    )
                }
            }
            cyclePopupWindow!!.setmOnSelectOneListener {
                viewModel.timeOrKlineNeedRefreshLiveData.postValue(false)
            }
        }
        // Works only in landscape and opens the contract picker over gContractInfoList. A pick
        // comes back as GetInfoInTimeKline, whose handler posts the contract and dismisses this
        // popup.
        binding.llContainer.setOnClickListener {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                if (infoSelPop == null) {
                    infoSelPop = LandKlineInfoSelPop(this, gContractInfoList)
                }
                infoSelPop!!.showAtLocation(binding.tvName, Gravity.LEFT or Gravity.BOTTOM, 0, 0)
            }
        }
        // The share popup is created on first use and anchored at the back button; ivShare
        // forwards to the same handler.
        binding.ivShare2.setOnClickListener {
            if (screenShotPopup == null) {
                screenShotPopup = ScreenShotPopup(this)
            }
            screenShotPopup!!.showPopup(binding.ivBack, null)
        }
        binding.ivShare.setOnClickListener {
            binding.ivShare2.performClick()
        }
        binding.ivSearch.setOnClickListener {
            ActivityUtils.navigateTo(SearchActivity::class.java)
        }
        // Steps backward through the global list with wrap-around: index 0 in a list of 5 becomes
        // 4. A single-contract list is left alone. An entry lacking a contract or exchange number
        // is skipped after the index has already moved, so the next click continues from it.
        binding.rlPrev.setOnClickListener {
            if (gContractInfoList.size == 1) {
                return@setOnClickListener
            }
            if (gContractInfoIndex == 0) {
                gContractInfoIndex = gContractInfoList.size - 1
            } else {
                gContractInfoIndex--
            }
            val contractInfo = gContractInfoList[gContractInfoIndex]
            if (contractInfo == null || CommonUtils.isEmpty(contractInfo.contractNo) || CommonUtils.isEmpty(contractInfo.exchangeNo)) {
                return@setOnClickListener
            }
            // The page is checked against the new contract before that contract is posted, so a
            // page the new contract cannot show is left first.
            switchToHangqingIfInRongquan(contractInfo)
            setContractInfo(contractInfo)
            // Queued on the main thread after the contract posted by setContractInfo. When it
            // runs, the observer has already replaced viewModel.contractInfo, so getDefaultMc
            // reads the new contract.
            binding.rlPrev.post { viewModel.mc = getDefaultMc(); viewModel.mcLiveData.postValue(viewModel.mc) }
        }
        // Mirrors the previous button: the last index wraps to 0, so index 4 in a list of 5
        // becomes 0, with the same skip rules.
        binding.rlNext.setOnClickListener {
            if (gContractInfoList.size == 1) {
                return@setOnClickListener
            }
            if (gContractInfoIndex == gContractInfoList.size - 1) {
                gContractInfoIndex = 0
            } else {
                gContractInfoIndex++
            }
            val contractInfo = gContractInfoList[gContractInfoIndex]
            if (contractInfo == null || CommonUtils.isEmpty(contractInfo.contractNo) || CommonUtils.isEmpty(contractInfo.exchangeNo)) {
                return@setOnClickListener
            }
            switchToHangqingIfInRongquan(contractInfo)
            setContractInfo(contractInfo)
            binding.rlNext.post { viewModel.mc = getDefaultMc(); viewModel.mcLiveData.postValue(viewModel.mc) }
        }
        // Widens the touch area of both arrow containers by 40 dp each, converted to pixels for
        // this display.
        GlobalViewConfig.expandClickAreaMultiChild(
            binding.rlPrev,
            DensityUtil.dp2px(this, 40f)
        )
        GlobalViewConfig.expandClickAreaMultiChild(
            binding.rlNext,
            DensityUtil.dp2px(this, 40f)
        )
        // Throttled to one click per second and active only in landscape. It flips gTimeCycle
        // between TIME and DAYS_TIME and copies the result into gTimeKlineCycle, leaving any other
        // cycle unchanged, then relabels the switches and posts true to refresh the time chart.
        addDisposable(RxView.clicks(binding.tvTimeSwitch)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (gTimeCycle == MarketConst.TIME) {
                        gTimeCycle = MarketConst.DAYS_TIME
                        gTimeKlineCycle = MarketConst.DAYS_TIME
                    } else if (gTimeCycle == MarketConst.DAYS_TIME) {
                        gTimeCycle = MarketConst.TIME
                        gTimeKlineCycle = MarketConst.TIME
                    }
                    specialSetText()
                    viewModel.timeOrKlineNeedRefreshLiveData.postValue(true)
                }
            })
        // Throttled to one click per two seconds, which matches the 2000 ms after which the
        // loading icon is swapped back, so the spinner cannot restart mid-turn. It resubscribes
        // the market and, in landscape, posts true when the time chart is showing and false
        // otherwise.
        addDisposable(RxView.clicks(binding.ivRefresh)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                binding.ivRefresh.setImageResource(R.mipmap.load)
                //刷新动画
                val operatingAnim = AnimationUtils.loadAnimation(
                    this@ContractDetail3Activity, R.anim.anim_refresh_rotate
                )
                binding.ivRefresh.startAnimation(operatingAnim)
                binding.ivRefresh.postDelayed({
                    binding.ivRefresh.setImageResource(R.mipmap.icon_refresh)
                }, 2000)
                reqMarket()
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
                    if (BottomButtonsManager.isShowFenshi()) { //如果是分时
                        viewModel.timeOrKlineNeedRefreshLiveData.postValue(true)
                    } else {
                        viewModel.timeOrKlineNeedRefreshLiveData.postValue(false)
                    }
                }
            })
        // Both icons open the index management popup, anchored to the left or right side.
        binding.ivFastorder1.setOnClickListener { v: View ->
            IndexManagementPop().showPopup(v, this)
        }
        binding.ivSharedd.setOnClickListener { v: View ->
            IndexManagementPop().showPopupRight(v, this)
        }
        // isFastDoubleClick drops rapid repeat taps. If fast order mode is off and none of the
        // four login flags is set, it opens TraderLoginActivity for a result instead of toggling,
        // and onActivityResult toggles after a successful login. Otherwise it flips
        // Global.isFastOrderMode and applies it at once.
        binding.ivFastorder.setOnClickListener {
            if (CommonUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (!Global.isFastOrderMode && !Global.isFastOrderMode && !Global.isUnifiedLogin && !Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin) {
                val intent = Intent(this, TraderLoginActivity::class.java)
                intent.putExtra("showType", 1)
                intent.putExtra("loginType", 0)
                startActivityForResult(intent, REQUESTCODE_LOGIN)
                return@setOnClickListener
            }
            Global.isFastOrderMode = !Global.isFastOrderMode
            isFastOrderMode()
        }
    }

    /**
     * Page 1 is kept only if the new contract passes isMarginAbleByHK, and pages above 1 only if
     * it has F10 folder info; failing either check selects page 0 with animation. Page 0 itself is
     * never changed. For example, moving from page 2 to a contract without folder info lands on
     * page 0.
     */
    private fun switchToHangqingIfInRongquan(contractInfo: ContractInfo) {
        binding.viewPager?.let {
            if (it.currentItem == 1) {
                if (!PermissionUtils.isMarginAbleByHK(contractInfo)) {
                    binding.magicIndicator.setCurrentItem(0, true)
                }
            } else if ((it.currentItem ?: 0) > 1) {
                if (!FolderDetailsViewHolder.hasF10MarketContractFolderInfo(contractInfo)) {
                    binding.magicIndicator.setCurrentItem(0, true)
                }
            }
        }
    }

    /**
     * Maps gKlineCycle to its label resource; any cycle not listed, including the time cycles,
     * shows the one-day label.
     */
    private fun setKlineSwitchText() {
        binding.tvKlineSwitch.text = this.getString(when (gKlineCycle) {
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
            MarketConst.DAY -> R.string.cycle_1_day
            MarketConst.WEEK -> R.string.cycle_1_week
            MarketConst.MONTH -> R.string.cycle_1_month
            else -> R.string.cycle_1_day
        })
    }

    /**
     * Sets the kline label first, then the time label: from US resources when the app language is
     * US, from this activity otherwise. For a gTimeCycle other than TIME or DAYS_TIME, the early
     * return leaves the time label unchanged.
     */
    private fun specialSetText() {
        setKlineSwitchText()
        binding.tvTimeSwitch.text = when (gTimeCycle) {
            MarketConst.TIME -> if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(applicationContext),
                    Locale.US
                )
            ) LanguagesManager.getLanguageResources(
                applicationContext,
                Locale.US
            ).getString(R.string.fenshi_today) else this.getString(R.string.fenshi_today)
            MarketConst.DAYS_TIME -> if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(applicationContext),
                    Locale.US
                )
            ) LanguagesManager.getLanguageResources(
                applicationContext,
                Locale.US
            ).getString(R.string.fenshi_fiveday) else this.getString(R.string.fenshi_fiveday)
            else -> return
        }
    }


    /**
     * The contract is assigned directly as well as posted, because postValue delivers later and
     * getDefaultMc further down needs it now. When the index is out of range nothing is assigned,
     * and the screen waits for a contract posted by a click or an event.
     */
    private fun initData() {
        if (gContractInfoList.size > gContractInfoIndex) {
            viewModel.contractInfo = gContractInfoList[gContractInfoIndex]
            viewModel.contractInfoLiveData.postValue(gContractInfoList[gContractInfoIndex])
        }
        //行情订阅
        marketDataFeed = MarketDataFeedFactory.getInstances()
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances()
        delayMarketDataFeed = DelayMarketDataFeedFactory.getInstances()
        stockDelayMarketDataFeed = StockDelayMarketDataFeedFactory.getInstances()

        // Every contract change, whether from the arrows, the landscape picker or the order page,
        // arrives here. The view model field is updated first because afterGetContractInfo and
        // decideSupportNewUi read it, and the order page is told about the new contract.
        viewModel.contractInfoLiveData.observe(this) {
            viewModel.contractInfo = it
            EventBus.getDefault().post(EventBusUtil.UpdateOrderPageShowInfo(viewModel.contractInfo))
            afterGetContractInfo()
            decideSupportNewUi()
        }

        // Each new snapshot re-checks the tab layout. The tab decision depends only on
        // contractInfo, so repeated snapshots of the same contract change nothing once
        // lastTabCount has settled.
        viewModel.mcLiveData.observe(this) {
            decideSupportNewUi()
        }
        viewModel.mc = getDefaultMc()
        viewModel.mcLiveData.postValue(viewModel.mc)

        // setValue is used here rather than postValue, so the selection is already stored when the
        // observer is added further down; LiveData hands that stored value to the observer once
        // the activity is active. A global trade tab of 2 keeps the standard panel, and any other
        // value opens the point panel.
        from = intent.getStringExtra("from")
        if (from != null && "OptionalDialog" == from) {
            viewModel.bottomTradeTabIndex = gBottomTradeTabIndex
            if (gBottomTradeTabIndex == 2) {
                viewModel.bottomBtnsLiveData.value = 2
            } else {
                viewModel.bottomBtnsLiveData.value = 3
            }
            fromOptionDialog = true
        }

        // Outside the option dialog path, the bottom selection is restored through
        // BottomButtonsManager.
        if (!fromOptionDialog) {
            BottomButtonsManager.returnToLastSelect(viewModel)
        }
        // gTimeKlineCycle follows the time cycle when the detail tab index is 0 and the kline
        // cycle otherwise; the landscape observer later reads it to set the fragment flags.
        if (gBottomDetailTabIndex == 0) {
            gTimeKlineCycle = gTimeCycle
        } else {
            gTimeKlineCycle = gKlineCycle
        }
        //通过rxjava 异步执行数据插入
        Observable.fromCallable{
            // The recent-browse insert runs on the IO scheduler, keeping the database write off
            // the main thread, and AutoDispose binds it to the activity lifecycle.
            AccessDbManager.create(RecentBrowseDao::class.java).add(viewModel.contractInfo)
        }.subscribeOn(Schedulers.io())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe()
        // The polling job runs only with the market timer on. In that mode update returns early
        // for every push, so only one source at a time feeds mc.
        if (AccessConfig.isMarketTimerOn) {
            startFetchData()
        }
        Global.isInContractDetailsActivity = true
        // Values 0 and 1 pick the time chart or kline: futures always lock pager swipes while
        // other contracts allow them, the matching cycle switch is shown, and both order fragments
        // are hidden. Values 2 and 3 open the standard or point order panel only if
        // canEnterNormalTradeClick allows it, with true passed for 2 and false for 3. Opening a
        // panel also locks swipes and switches fast order mode off.
        viewModel.bottomBtnsLiveData.observe(this) {
            when (it) {
                0 -> {
                    if (viewModel.contractInfo != null && MarketUtils.isFuture(viewModel.contractInfo)) {
                        binding.viewPager.isUserInputEnabled = false
                    } else {
                        binding.viewPager.isUserInputEnabled = true
                    }
                    binding.tvTimeSwitch.visibility = View.VISIBLE
                    binding.tvKlineSwitch.visibility = View.GONE
                    EventBus.getDefault().post("IN_KLINE_OR_TIMES")
                    supportFragmentManager.beginTransaction()
                        .apply { hideFragment(this);commitAllowingStateLoss() }
                }
                1 -> {
                    if (viewModel.contractInfo != null && MarketUtils.isFuture(viewModel.contractInfo)) {
                        binding.viewPager.isUserInputEnabled = false
                    } else {
                        binding.viewPager.isUserInputEnabled = true
                    }
                    binding.tvTimeSwitch.visibility = View.GONE
                    binding.tvKlineSwitch.visibility = View.VISIBLE
                    EventBus.getDefault().post("IN_KLINE_OR_TIMES")
                    supportFragmentManager.beginTransaction()
                        .apply { hideFragment(this);commitAllowingStateLoss() }
                }
                2 -> {
                    if (BottomButtonsManager.canEnterNormalTradeClick(this, null, viewModel, true)) {
                        EventBus.getDefault().post("HIDE_SEARCH_POP")
                        viewModel.bottomTradeTabIndex = 2
                        binding.viewPager.isUserInputEnabled = false
                        showTraditionBuyFragment(2)
                        Global.isFastOrderMode = false
                        isFastOrderMode()
                    }
                }
                3 -> {
                    if (BottomButtonsManager.canEnterNormalTradeClick(this, null, viewModel, false)) {
                        EventBus.getDefault().post("HIDE_SEARCH_POP")
                        viewModel.bottomTradeTabIndex = 3
                        binding.viewPager.isUserInputEnabled = false
                        showTraditionBuyFragment(3)
                        Global.isFastOrderMode = false
                        isFastOrderMode()
                    }
                }
            }
        }
        // Futures keep pager swipes locked in both orientations; other contracts can swipe only in
        // portrait. In landscape, a gTimeKlineCycle of 2 or less sets the time fragment flag and
        // anything higher sets the kline flag. The indicator returns in portrait only when
        // lastTabCount is 4. An open fast order window is hidden in landscape and restored in
        // portrait.
        viewModel.landscapeLiveData.observe(this) {
            if (viewModel.contractInfo != null && MarketUtils.isFuture(viewModel.contractInfo)) {
                binding.viewPager.isUserInputEnabled = false
            } else {
                binding.viewPager.isUserInputEnabled = !it
            }
            binding.llActionbar.visibility = if (it) View.VISIBLE else View.GONE
            binding.rlActionbar2.visibility = if (it) View.GONE else View.VISIBLE
            if (it) {
                if (gTimeKlineCycle.toInt() <= 2) {
                    isInTimeFragment = true
                    isInKlineFragment = false
                } else {
                    isInTimeFragment = false
                    isInKlineFragment = true
                }
                specialSetText()
                binding.magicIndicator.visibility = View.GONE
                if (Global.isFastOrderMode) {
                    setFastOrderWindowGone(true)
                }
            } else {
                if (lastTabCount == 4) {
                    binding.magicIndicator.visibility = View.VISIBLE
                } else {
                    binding.magicIndicator.visibility = View.GONE
                }
                if (Global.isFastOrderMode) {
                    setFastOrderWindowGone(false)
                }
            }
        }
        // Any value posted to needRefreshStateLiveData resubscribes the current contract.
        viewModel.needRefreshStateLiveData.observe(this) {
            reqMarket()
        }
        // Acts only on a result for the current stock and exchange whose suspension state differs
        // from the cached sign. A missing cached sign differs from both true and false, so the
        // first matching result always posts. The sign is stored in the map for every successful
        // result with data, whether or not it matched the current contract.
        viewModel.getStopPaiLiveData.observe(this) {
            when (it) {
                is DataState.Success -> {
                    val data = it.data
                    if (data != null) {
                        if (data.stockNo == viewModel.contractInfo?.contractNo && data.exchangeNo == viewModel.contractInfo?.exchangeNo && DisplayMarketUtils.GetStopSignFromMap(data.exchangeNo + data.stockNo) != (data.enabled == "S")) {
                            viewModel.mc = viewModel.mc?.deepCopy() as? MarketContract //先深拷贝一份
                            if (data.enabled == "S") {
                                viewModel.mc?.stockSuspensionFlag = "1"
                            } else {
                                viewModel.mc?.stockSuspensionFlag = null
                            }
                            viewModel.mcLiveData.postValue(viewModel.mc)
                        }
                        DisplayMarketUtils.PutStopSignInfoToMap(data.exchangeNo + data.stockNo, data.enabled == "S")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 取得默认的行情结构
     */
    private fun getDefaultMc(): MarketContract? {
        // Without quote permission, the delayed map is read with exchangeNo joined to the contract
        // number, or to the main contract code for main contracts. With permission, the live map
        // is read with exchangeNo and getMainContractCode. A missing key returns null, which
        // callers post unchanged.
        if (viewModel.contractInfo == null) {
            return null
        }
        val contractInfo = viewModel.contractInfo
        if (!PermissionUtils.havePermission(contractInfo)) { //没有相关行情使用权限
            var exchangeNo: String
            var contractNo: String
            exchangeNo = contractInfo!!.exchangeNo
            contractNo = contractInfo!!.contractNo
            if (MarketUtils.isMainContract(contractInfo)) {
                contractNo = MarketUtils.getMainContractCode(contractInfo)
            }
            return if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {
                Global.contractDelayMarketMap.get(StringUtils.combineString(exchangeNo, contractNo)) as MarketContract
            } else {
                null
            }
        } else {
            val keyLiveMarket = StringUtils.combineString(contractInfo!!.exchangeNo, MarketUtils.getMainContractCode(contractInfo))
            if (Global.contractMarketMap.containsKey(keyLiveMarket)) {
                return Global.contractMarketMap.get(keyLiveMarket) as MarketContract
            }
        }
        return null
    }
    /**
     * 根据合约类型切换tab数量（显示全部tab，或隐藏tabbar只保留行情）
     */
    private fun decideSupportNewUi() {
        // Only contracts with commodityType "10" and contractType "0" or "9" get the full tab bar;
        // every other contract is reduced to page 0. The layout changes only on a transition:
        // going from 1 to 4 resets to page 0 and shows the indicator unless landscape is
        // requested, and going from 4 to 1 hides it. Margin list mode is never changed here.
        if (!fromMarinableList) {
            val contractType = viewModel.contractInfo?.contractType
            if (viewModel.contractInfo?.commodityType == "10" && (contractType == "0" || contractType == "9")) { //现货
                if (lastTabCount == 1) {
                    lastTabCount = 4
                    binding.magicIndicator.setCurrentItem(0, false)
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        binding.magicIndicator.visibility = View.VISIBLE
                    }
                }
            } else {
                if (lastTabCount == 4) {
                    lastTabCount = 1
                    binding.magicIndicator.visibility = View.GONE
                }
            }
        }

    }
    /**
     * 行情刷新（每0.5秒取一次数据）
     */
    private fun startFetchData() {
        // The job is keyed "timer_market", the same key onDestroy shuts down. call returns a
        // snapshot only for contracts without quote permission whose delayed-map entry carries the
        // main contract code. Permitted contracts and mismatched codes return null, and the result
        // callback ignores null and posts only snapshots that decideIfMcChanged reports as new.
        AccessJobManager.executeScheduledJob(
            "timer_market",
            object : AccessSingleJob() {
                override fun call(): Any? {
                    if (viewModel.contractInfo == null) {
                        return null
                    }
                    val contractInfo = viewModel.contractInfo
                    if (!PermissionUtils.havePermission(contractInfo)) { //没有相关行情使用权限
                        val exchangeNo: String
                        val contractNo: String
                        exchangeNo = contractInfo!!.exchangeNo
                        contractNo = if (MarketUtils.isMainContract(contractInfo)) {
                            MarketUtils.getMainContractCode(contractInfo)
                        } else {
                            contractInfo!!.contractNo
                        }
                        return if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {
                            val mc = Global.contractDelayMarketMap.get(StringUtils.combineString(exchangeNo, contractNo))
                            if (MarketUtils.getMainContractCode(contractInfo) == null || MarketUtils.getMainContractCode(
                                    contractInfo
                                ) != mc!!.code) {
                                null
                            } else {
                                mc as MarketContract
                            }
                        } else {
                            null
                        }
                    } else {
                        return null
                    }
                }
            },
            { result -> //说明行情发生变化，重新加载数据
                if (result != null && decideIfMcChanged(result as MarketContract)) {
                    viewModel.mc = result
                    viewModel.mcLiveData.postValue(viewModel.mc)
                }
            },
            500, 500
        )
    }
    /**
     * Rewrites stockSuspensionFlag on the given snapshot from the cached stop sign, with a missing
     * sign counting as not suspended, so the comparison includes the flag. A snapshot whose
     * toString equals the cached display info for its exchange and code returns false; otherwise
     * it goes to PutDisplayMarketInfoToMap and true is returned. For example, the same unchanged
     * snapshot pushed twice posts only once. A null mc skips the comparison and always returns
     * true, which the login handlers use to clear the quote.
     */
    fun decideIfMcChanged(mc: MarketContract?): Boolean {
        if (mc != null) {
            val flag: Boolean = if (GetStopSignFromMap(mc.exchangeCode + mc.code) == null) false else GetStopSignFromMap(mc.exchangeCode + mc.code)!!
            if (flag) {
                mc.stockSuspensionFlag = "1"
            } else {
                mc.stockSuspensionFlag = null
            }
            if (TextUtils.equals(GetDisplayMarketInfoFromMap(mc.exchangeCode + mc.code)?.toString(), mc.toString())) {
                return false
            }
        }
        PutDisplayMarketInfoToMap(mc)
        return true
    }

    //合约切换时更新合约信息
    fun setContractInfo(contractInfo: ContractInfo?) {
        // Goes through postValue, so viewModel.contractInfo changes only when the observer in
        // initData runs on the main thread.
        viewModel.contractInfoLiveData.postValue(contractInfo)
    }

    /**
     * Does nothing without a contract. Besides filling the header, it publishes the contract to
     * the Global detail and order slots. Futures for which isCFuture holds go to the _cf slot,
     * other futures go to _unifie and gContractInfoForOrder, and all other contracts go to _unifie
     * and _stock.
     */
    fun afterGetContractInfo() {
        if (viewModel.contractInfo == null) {
            return
        }
        gDetailsContractInfo = viewModel.contractInfo
        //名字设置
        binding.tvName.text = DisplayNameUtil.getDisplayContractName(viewModel.contractInfo)
        binding.tvName2.text = DisplayNameUtil.getDisplayContractName(viewModel.contractInfo)
        //码号设置
        var contractNo = viewModel.contractInfo!!.contractNo
        // LX contracts whose number ends in "0000" drop those four characters, so "ABC0000" is
        // shown as "ABC".
        if (contractNo.endsWith("0000") && viewModel.contractInfo!!.contractType == "LX") {  //特殊处理
            contractNo = contractNo.substring(0, contractNo.length - 4)
        }
        binding.tvCode2.text = contractNo
        //市场类型设置
        if (MarketUtils.isFuture(viewModel.contractInfo)) { // 期货
            if (MarketUtils.isCFuture(viewModel.contractInfo)) {
                gContractInfoForOrder_cf = viewModel.contractInfo
            } else {
                gContractInfoForOrder_unifie = viewModel.contractInfo
                gContractInfoForOrder = viewModel.contractInfo
            }
            binding.tvEx.text = viewModel.contractInfo!!.exchangeNo
        } else { //行情市场设置
            gContractInfoForOrder_unifie = viewModel.contractInfo
            gContractInfoForOrder_stock = viewModel.contractInfo
            // Stock options on HKEX show "HK" and on NASD show "US"; options on any other exchange
            // keep the badge text left from the previous contract.
            if (TradeUtil.isStockOptionInfo(viewModel.contractInfo!!.contractNo)) { //是不是股票期权
                if (viewModel.contractInfo!!.exchangeNo == "HKEX") {
                    binding.tvEx.text = "HK"
                } else if (viewModel.contractInfo!!.exchangeNo == "NASD") {
                    binding.tvEx.text = "US"
                }
            } else {
                // The badge is the text after the last dot, so "00700.HK" gives "HK"; a code
                // without a dot gives index 0 and therefore the whole code.
                val exdotIndex =
                    viewModel.contractInfo!!.contractNo.lastIndexOf(".") + 1
                binding.tvEx.text = viewModel.contractInfo!!.contractNo.substring(exdotIndex)
            }
            binding.tvEx2.visibility =
                if (PermissionUtils.canShowRong(viewModel.contractInfo)) View.VISIBLE else View.GONE
        }
        //市场背景修饰
        val fullContractNo = viewModel.contractInfo!!.contractNo
        // The first matching suffix or exchange, checked in the order shown, picks the badge
        // background; anything unmatched gets bg_list_code_waipan.
        if (fullContractNo.endsWith(".HK") || viewModel.contractInfo!!.exchangeNo == "HKEX") {
            binding.tvEx.background = resources.getDrawable(R.drawable.bg_list_code_hk)
        } else if (fullContractNo.endsWith(".US") || viewModel.contractInfo!!.exchangeNo == "NASD") {
            binding.tvEx.background = resources.getDrawable(R.drawable.bg_list_code_us)
        }else if (fullContractNo.endsWith(".KR") || viewModel.contractInfo!!.exchangeNo == "KRX") {
            binding.tvEx.background = resources.getDrawable(R.drawable.bg_list_code_kr)
        }else if (fullContractNo.endsWith(".SG") || viewModel.contractInfo!!.exchangeNo == "SGXQ") {
            binding.tvEx.background = resources.getDrawable(R.drawable.bg_list_code_sg)
        } else if (fullContractNo.endsWith(".SH")) {
            binding.tvEx.background = resources.getDrawable(R.drawable.bg_list_code_sh)
        } else if (fullContractNo.endsWith(".SZ")) {
            binding.tvEx.background = resources.getDrawable(R.drawable.bg_list_code_sz)
        } else {
            binding.tvEx.background = resources.getDrawable(R.drawable.bg_list_code_waipan)
        }
        // 延时信息显示
        WordUtils.getContractCode(applicationContext, binding.tvDelay, viewModel.contractInfo)
        //刷新行情
        reqMarket()
        // The fast order window receives the new contract only while that mode is on.
        if (Global.isFastOrderMode) {
            EventBus.getDefault().post(EventBusUtil.SendInfoToFastOrderWindow(viewModel.contractInfo))
        }
    }

    /**
     * 订阅行情合约信息
     */
    private fun reqMarket(){
        // Both postings of getDefaultMc show whatever the global maps already hold for the
        // contract, once before the subscription request and once after it. A null feed returns
        // early and so also skips the stop sign request at the end.
        if (viewModel.contractInfo == null){
            return
        }
        viewModel.mc = getDefaultMc()
        viewModel.mcLiveData.postValue(viewModel.mc)
        if (MarketUtils.isFuture(viewModel.contractInfo)) { //订阅期货
            if (marketDataFeed == null)return
            // When userNewMarket is set, doreqMarketTenType is called with the contract and "+T".
            // Otherwise the shared request list is cleared to hold only this contract before
            // doreqMarket, so the request covers this contract alone.
            if (Global.userNewMarket) { //新行情
                marketDataFeed?.doreqMarketTenType(viewModel.contractInfo, Global.MARKETTIMEINTERVAL, "+T")
            } else {
                Global.reqMarketMyScollList.clear()
                Global.reqMarketMyScollList.add(MarketUtils.getReqContractCode(viewModel.contractInfo))
                marketDataFeed?.doreqMarket(Global.MARKETTIMEINTERVAL)
            }
        }else{ // 订阅行情（美股、港股、沪深等）
            if (stockMarketDataFeed == null)return
            Global.reqStockMarketMyScollList.clear()
            Global.reqStockMarketMyScollList.add(viewModel.contractInfo!!.exchange_Contract)
            // Margin-able stocks go through reqSecuritiesDetailsMarket with the contract; others
            // use the shared list that was just filled.
            if (viewModel.contractInfo!!.isMarginAble) { //融资融券股票利用融资融券行情获取
                stockMarketDataFeed?.reqSecuritiesDetailsMarket(viewModel.contractInfo)
            } else {
                stockMarketDataFeed?.doreqMarket(Global.MARKETTIMEINTERVAL)
            }
        }
        viewModel.mc = getDefaultMc()
        viewModel.mcLiveData.postValue(viewModel.mc)
        // The stop sign request is keyed by commodityNo set to the contract number, and its result
        // is handled by the getStopPaiLiveData observer in initData.
        val paramsGet: MutableMap<String, Any?> = LinkedHashMap()
        paramsGet["commodityNo"] = viewModel.contractInfo?.contractNo
        viewModel.getStopPai(paramsGet, false)
    }

    /**
     * Sends an empty parameter map; pullToRefresh is stored on the LiveData before the request
     * starts.
     */
    private fun loadData(pullToRefresh: Boolean) {
        val param: MutableMap<String, Any?> = LinkedHashMap()
        viewModel.loadData(param, pullToRefresh)
    }

    /**
     * 切换到交易tab
     */
    private fun showTraditionBuyFragment(index: Int) {
        // Both order fragments are hidden first, so at most one is visible after the commit. On
        // first use a fragment gets the contract in its arguments, is added to
        // flTraditionBuyHolder and is capped at STARTED, so the FragmentManager never moves it to
        // RESUMED. Later calls swap in fresh arguments, pass the contract through
        // setContractInfoFromDetail and show the fragment.
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        hideFragment(fragmentTransaction)
        if (index == 2) { //常规
            if (traditionTabFragment == null) {
                traditionTabFragment = TraditionOrderTabFragment.newInstance()
                traditionTabFragment?.let {
                    val traditionOrderFragmentArgs = Bundle()
                    traditionOrderFragmentArgs.putSerializable("contractinfo", viewModel.contractInfo)
                    it.arguments = traditionOrderFragmentArgs
                    fragmentTransaction.add(R.id.flTraditionBuyHolder, it)
                    fragmentTransaction.setMaxLifecycle(it,Lifecycle.State.STARTED)
                }
            } else {
                val traditionOrderFragmentArgs = Bundle()
                traditionOrderFragmentArgs.putSerializable("contractinfo", viewModel.contractInfo)
                traditionTabFragment?.let {
                    it.arguments = traditionOrderFragmentArgs
                    it.setContractInfoFromDetail(viewModel.contractInfo)
                    fragmentTransaction.show(it)
                }
            }
        } else if (index == 3) { //定价
            if (pointorderTabFragment == null){
                pointorderTabFragment = PointOrderTabFragment.newInstance()
                pointorderTabFragment?.let {
                    val pointOrderFragmentArgs = Bundle()
                    pointOrderFragmentArgs.putSerializable("contractinfo", viewModel.contractInfo)
                    it.arguments = pointOrderFragmentArgs
                    fragmentTransaction.add(R.id.flTraditionBuyHolder, it)
                    fragmentTransaction.setMaxLifecycle(it,Lifecycle.State.STARTED)
                }
            } else {
                val pointOrderFragmentArgs = Bundle()
                pointOrderFragmentArgs.putSerializable("contractinfo", viewModel.contractInfo)
                // Each time the point fragment is shown again, onPageResume is called directly,
                // because the STARTED cap keeps the lifecycle from delivering onResume.
                pointorderTabFragment?.let {
                    it.arguments = pointOrderFragmentArgs
                    (it as PointOrderTabFragment).setContractInfoFromDetail(viewModel.contractInfo)
                    fragmentTransaction.show(it)
                    (it as PointOrderTabFragment).onPageResume()
                }
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // at the cost that the change may be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides whichever order fragments exist in the given transaction; the caller commits it.
     */
    private fun hideFragment(fragmentTransaction: FragmentTransaction) {
        traditionTabFragment?.let { fragmentTransaction.hide(it) }
        pointorderTabFragment?.let { fragmentTransaction.hide(it) }
    }

    /**
     * Returns the last opened order panel index: 2 or 3 once a panel has been opened, 0 before
     * that unless initData copied gBottomTradeTabIndex.
     */
    fun getBottomTradeTabIndex(): Int {
        return viewModel.bottomTradeTabIndex
    }

    /**
     * Public hook that restores the previous bottom selection through BottomButtonsManager.
     */
    fun tabSelectOld() {
        BottomButtonsManager.returnToLastSelect(viewModel)
    }

    /**
     * Refreshes the delay label each time the activity becomes visible, once a contract is known.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.contractInfo != null) { // 延时信息显示
            WordUtils.getContractCode(applicationContext, binding.tvDelay, viewModel.contractInfo)
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are added in onResume and removed in onPause, so no pushes are handled while
        // paused.
        marketDataFeed?.addObserver(this)
        stockMarketDataFeed?.addObserver(this)
        delayMarketDataFeed?.addObserver(this)
        stockDelayMarketDataFeed?.addObserver(this)
    }

    override fun onPause() {
        super.onPause()
        marketDataFeed?.deleteObserver(this)
        stockMarketDataFeed?.deleteObserver(this)
        delayMarketDataFeed?.deleteObserver(this)
        stockDelayMarketDataFeed?.deleteObserver(this)
    }

    /**
     * Clears the Global screen flags that were set while this screen was open. The timer job is
     * shut down only under the same condition that started it, and the fast order window is
     * hidden, destroyed and dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        isInTimeFragment = false
        isInKlineFragment = false
        isInContractDetailsActivity = false
        if (AccessConfig.isMarketTimerOn) {
            AccessJobManager.shutDownScheduled("timer_market")
        }
        if (fastOrderWindow != null) {
            if (fastOrderWindow!!.isShow) {
                fastOrderWindow!!.hidePopupWindow()
            }
            fastOrderWindow!!.onDestroy()
            fastOrderWindow = null
        }
    }

    /**
     * 行情推送时更新行情信息
     */
    override fun update(o: java.util.Observable?, data: Any?) {
        // Pushes are ignored while the polling job is on, and also for any code other than the
        // current contract's main code. Without quote permission the delayed-map entry is used
        // instead of the pushed object; with permission the pushed MarketInfo itself is cast and
        // used. Either way, only a snapshot that decideIfMcChanged reports as new is posted.
        if (data is MarketInfo) {
            if (AccessConfig.isMarketTimerOn) {
                return
            }
            val contractInfo = viewModel.contractInfo
            if (contractInfo == null) {
                return
            }
            if (MarketUtils.getMainContractCode(contractInfo) != data.code) { //不是订阅合约的数据
                return
            }
            var mc: MarketContract? = null
            if (!PermissionUtils.havePermission(contractInfo)) { //没有相关行情使用权限
                val exchangeNo: String
                val contractNo: String
                exchangeNo = contractInfo!!.exchangeNo
                contractNo = if (MarketUtils.isMainContract(contractInfo)) {
                    MarketUtils.getMainContractCode(contractInfo)
                } else {
                    contractInfo!!.contractNo
                }
                mc = if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {
                    Global.contractDelayMarketMap.get(StringUtils.combineString(exchangeNo, contractNo)) as MarketContract
                } else {
                    null
                }
            } else {
                mc = data as MarketContract
            }
            // If the delay map has no entry, mc is null and the push is skipped.
            if (mc != null && decideIfMcChanged(mc)) {
                viewModel.mc = mc
                viewModel.mcLiveData.postValue(viewModel.mc)
            }
        } else if (data is DelayMarketInfo) { //延时行情服务器行情
            // Delayed-server pushes go through the same code check but act only for contracts
            // without quote permission, and the stored delayed-map entry is posted rather than the
            // pushed object. For permitted contracts these pushes are ignored.
            if (AccessConfig.isMarketTimerOn) {
                return
            }
            val marketInfo = data.marketInfo as MarketContract
            if (viewModel.contractInfo == null) {
                return
            }
            if (MarketUtils.getMainContractCode(viewModel.contractInfo) != marketInfo.code) { //不是订阅合约的数据
                return
            }
            if (!PermissionUtils.havePermission(viewModel.contractInfo)) {
                val exchangeNo: String
                val contractNo: String
                exchangeNo = viewModel.contractInfo!!.exchangeNo
                contractNo = if (MarketUtils.isMainContract(viewModel.contractInfo)) {
                    MarketUtils.getMainContractCode(viewModel.contractInfo)
                } else {
                    viewModel.contractInfo!!.contractNo
                }
                val mc = if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {
                    Global.contractDelayMarketMap.get(StringUtils.combineString(exchangeNo, contractNo)) as MarketContract
                } else {
                    null
                }
                if (mc != null && decideIfMcChanged(mc)) {
                    viewModel.mc = mc
                    viewModel.mcLiveData.postValue(viewModel.mc)
                }
            }
        }
    }

    //主界面执行返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventMainBack(backEvent: BackEvent?) {
        // Finishes on a BackEvent only when the activity was opened with a "from" extra of any
        // value.
        if (from != null) {
            finish()
        }
    }

    //下单页点击事件时更新合约
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(clickOrderPageEvent: ClickOrderPageEvent) {
        // Only click types 1, 3 and 5 switch contracts. A missing contract on either side, or the
        // same exchange_Contract as the current one, is ignored, so the header and subscription
        // are not redone for an unchanged contract.
        if (clickOrderPageEvent.clickType == 1 || clickOrderPageEvent.clickType == 3 || clickOrderPageEvent.clickType == 5) {
            if (viewModel.contractInfo == null || clickOrderPageEvent.contractInfo == null) {
                return
            }
            if (viewModel.contractInfo!!.exchange_Contract == clickOrderPageEvent.contractInfo.exchange_Contract) {
                return
            }
            viewModel.contractInfoLiveData.postValue(clickOrderPageEvent.contractInfo)
            LogUtils.e("TimesView....ClickOrderPageEvent...", "contractInfo:" + clickOrderPageEvent.contractInfo)
        }
    }

    //kline和times界面点击了弹窗中的项时更换合约(横屏时合约选的pop)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GetInfoEvent(getInfoInTimeKline: GetInfoInTimeKline) {
        // The contract chosen in the landscape picker goes through the same LiveData path as the
        // arrows, and the picker is dismissed if it was ever created.
        viewModel.contractInfoLiveData.postValue(getInfoInTimeKline.contractInfo)
        if (infoSelPop != null) {
            infoSelPop!!.dismiss()
        }
    }

    //交易登录成功后更新行情
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterTradeLoginEvent(checkTradeLoginEvent: CheckTradeLoginEvent?) {
        // After a trade login, a permitted contract with a live-map entry, keyed here by
        // exchangeNo and the raw contract number, replaces mc when the entry has changed.
        // Otherwise, when hsStockNotUseDelayMarket is on and the exchange is XSEC or XSSC, the
        // quote is cleared by posting null.
        val contractInfo = viewModel.contractInfo
        if (PermissionUtils.havePermission(contractInfo) && Global.contractMarketMap.containsKey(
                StringUtils.combineString(
                    contractInfo!!.exchangeNo,
                    contractInfo!!.contractNo
                )
            )
        ) {
            val mc = Global.contractMarketMap.get(
                StringUtils.combineString(
                    contractInfo!!.exchangeNo,
                    contractInfo!!.contractNo
                )
            ) as MarketContract
            if (decideIfMcChanged(mc)) {
                viewModel.mc = mc
                viewModel.mcLiveData.postValue(viewModel.mc)
            }
            return
        } else if (AccessConfig.hsStockNotUseDelayMarket && (contractInfo!!.exchangeNo == "XSEC" || contractInfo!!.exchangeNo == "XSSC")) {
            if (decideIfMcChanged(null)) {
                viewModel.mc = null
                viewModel.mcLiveData.postValue(viewModel.mc)
            }
        }
    }

    //退出登录后无权限的合约清空行情
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterTradeLoginEvent(tradeQuitLogin: TradeQuitLogin?) {
        // After a trade logout, a contract without quote permission has its quote cleared, and
        // when gIsNeedReLogin is set the bottom selection is restored through
        // BottomButtonsManager.
        if (!PermissionUtils.havePermission(viewModel.contractInfo)) {
            if (decideIfMcChanged(null)) {
                viewModel.mc = null
                viewModel.mcLiveData.postValue(viewModel.mc)
            }
        }
        if (gIsNeedReLogin) {
            BottomButtonsManager.returnToLastSelect(viewModel)
        }
    }

    /**
     * Back is handled in this order. Landscape is turned portrait with the bottom selection
     * restored; then the margin state is left; then an open share popup is closed. Next, an order
     * tab either finishes the activity when it was opened from the option dialog or returns to the
     * previous selection. Only after all that does the default handling run.
     */
    override fun onBackPressed() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            BottomButtonsManager.returnToLastSelect(viewModel)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        if (!CommonUtils.isEmpty(backToPage)){
            backFromMargin()
            backToPage = null
            return
        }
        if (screenShotPopup != null && screenShotPopup!!.isShowing) {
            screenShotPopup!!.dismiss()
            return
        }
        if (viewModel.tabIndex == 2 || viewModel.tabIndex == 3) {
            if (fromOptionDialog) {
                finish()
            } else {
                BottomButtonsManager.returnToLastSelect(viewModel)
            }
            return
        }
        super.onBackPressed()
    }

    /**
     * 屏幕横竖屏切换时触发
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The app language is reapplied to the base resources on every configuration change, so
        // strings loaded after rotation keep that language, and the market is then resubscribed
        // for the current contract.
        super.onConfigurationChanged(newConfig)
        val mLocale = LanguagesManager.getAppLanguage(this)
        val resources = resources
        val configuration = resources.configuration
        configuration.locale = mLocale
        Locale.setDefault(mLocale)
        baseContext.resources.updateConfiguration(configuration, resources.displayMetrics)
        reqMarket()
        // Portrait: on Android P and later the display cutout mode is SHORT_EDGES, and full screen
        // is turned off. The status bar is styled by theme: white with dark text for theme 0,
        // black otherwise. The root width goes back to MATCH_PARENT, and false is posted so the
        // portrait action bar returns.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val attrState = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attrState.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = attrState
            ActivityUtils.tryFullScreen(this, false)
            if (gThemeSelectValue == 0) { //白天模式
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .navigationBarEnable(false)
                    .barColor(R.color.colorWhite)
                    .statusBarDarkFont(true)
                    .init()
            } else {
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .navigationBarEnable(true)
                    .barColor(R.color.base_bg_theme_color_black)
                    .init()
            }
            val params = binding.llRootview.layoutParams
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.llRootview.layoutParams = params
            viewModel.landscapeLiveData.postValue(false)
        } else { //横屏
            // Landscape: on Android P and later the display cutout mode is NEVER, bar styling is
            // reset and full screen is turned on. When a navigation bar takes room, the root is
            // pinned to the window width. true is posted so the landscape action bar appears.
            val attrState = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attrState.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            }
            window.attributes = attrState
            ImmersionBar.with(this)
                .reset()
                .init()
            ActivityUtils.tryFullScreen(this, true)
            if (ActivityUtils.getNavigationBarHeightIfRoom(this) > 0) {
                val params = binding.llRootview.layoutParams
                params?.width = DensityUtil.getWindowWidth(this)
                binding.llRootview.layoutParams = params
            }
            viewModel.landscapeLiveData.postValue(true)
        }
    }

    /**
     * 按快捷下单模式显示或隐藏快捷下单窗口
     */
    private fun isFastOrderMode() {
        // Applies the global mode rather than only reading it. When the mode is on, the search
        // icon is hidden and the window is created once, shown and sent the current contract. When
        // it is off, the search icon returns and a shown window is hidden.
        if (Global.isFastOrderMode) {
            binding.ivSearch.visibility = View.GONE
            if (fastOrderWindow == null) {
                fastOrderWindow = FastOrderWindow(this)
            }
            fastOrderWindow!!.showWindow()
            if (viewModel.contractInfo != null) {
                EventBus.getDefault().post(EventBusUtil.SendInfoToFastOrderWindow(viewModel.contractInfo))
            }
        } else {
            binding.ivSearch.visibility = View.VISIBLE
            if (fastOrderWindow != null && fastOrderWindow!!.isShow) {
                fastOrderWindow!!.hidePopupWindow()
            }
        }
    }

    /**
     * Only a RESULT_OK login result counts. Fast order mode is flipped only if one of the four
     * login flags is now set, and the window state is reapplied either way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == REQUESTCODE_LOGIN) {
            if (Global.isLogin || Global.isStockLogin || Global.isChinaFuturesLogin || Global.isUnifiedLogin) {
                Global.isFastOrderMode = !Global.isFastOrderMode
            }
            isFastOrderMode()
        }
    }

    /**
     * Reapplies fast order mode whenever a FastOrderWindowShow event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventMainThread(fastOrderWindowShow: EventBusUtil.FastOrderWindowShow?) {
        isFastOrderMode()
    }

    /**
     * Affects only a window that is showing; the landscape observer calls this to hide the window
     * in landscape and bring it back in portrait.
     */
    fun setFastOrderWindowGone(isGone: Boolean) {
        if (fastOrderWindow != null && fastOrderWindow!!.isShow) {
            fastOrderWindow!!.setIsGone(isGone)
        }
    }

    /**
     * Builds the tab strip for the pager. The count is the pager adapter's item count, or 0 when
     * the pager or its adapter is missing, and titles come from the provider by index.
     */
    class IndicatorAdapter(
        val viewPager: ViewPager2?, val magicIndicator: MagicIndicator?,
        val viewpager2TitleFragmentProvider: GlobalViewConfig.Viewpager2TitleFragmentProvider
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return viewPager?.adapter?.itemCount ?: 0
        }

        /**
         * Each title view uses a minimum scale of 1.0 and the same colour for normal and selected
         * states, so colour does not mark the selected tab; clicking a title selects its page with
         * animation.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView: ScaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
            simplePagerTitleView.setmBoldSelectWhenScroll(true)
            simplePagerTitleView.text = viewpager2TitleFragmentProvider.provideIndicatorTitle(index)
            simplePagerTitleView.setMinScale(1.0f)
            simplePagerTitleView.textSize = 14.0f
            simplePagerTitleView.setNormalColor(context.resources.getColor(R.color.new_colorGray_333333))
            simplePagerTitleView.setSelectedColor(context.resources.getColor(R.color.new_colorGray_333333))
            simplePagerTitleView.setOnClickListener { magicIndicator?.setCurrentItem(index, true) }
            return simplePagerTitleView
        }

        /**
         * An underline indicator in mode 1, 4 dp high with a 1 dp corner radius, accelerating at
         * the start and decelerating at the end, drawn in new_text_optional.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator = LinePagerIndicator(context)
            linePagerIndicator.setMode(1)
            linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0).toFloat())
            linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.0).toFloat())
            linePagerIndicator.setStartInterpolator(AccelerateInterpolator())
            linePagerIndicator.setEndInterpolator(DecelerateInterpolator(2.0f))
            linePagerIndicator.setColors(context.resources.getColor(R.color.new_text_optional))
            return linePagerIndicator
        }
    }

    /**
     * Holds LiveData for observers alongside plain fields that are read synchronously. The
     * activity writes each field before posting its LiveData, because postValue delivers later
     * while code in the same pass already reads the field.
     */
    class VM : ViewModel() {
        val contractDetail3LiveData by lazy { WithPullRefreshStateLiveData<DataState<ContractDetail3Model>>() }
        val bottomBtnsLiveData by lazy { MutableLiveData<Int>() }
        val landscapeLiveData by lazy { MutableLiveData<Boolean>() }
        val contractInfoLiveData by lazy { MutableLiveData<ContractInfo>() }
        val mcLiveData by lazy { MutableLiveData<MarketContract>() }
        val timeOrKlineNeedRefreshLiveData by lazy { MutableLiveData<Boolean>() }
        val getStopPaiLiveData by lazy { WithPullRefreshStateLiveData<DataState<GetStopPaiModel>>() }
        val needRefreshStateLiveData by lazy { MutableLiveData<Boolean>() }

        /**
         * Starts at -1, outside the 2 and 3 that onBackPressed treats as order tabs.
         */
        var tabIndex = -1;
        /**
         * Current contract and snapshot as the activity last set them; mc stays null until one of
         * the maps or pushes supplies a snapshot.
         */
        var contractInfo: ContractInfo? = null
        var mc: MarketContract? = null
        /**
         * Stays 0 until initData copies the global trade tab or an order panel is opened, which
         * sets 2 or 3.
         */
        var bottomTradeTabIndex = 0

        /**
         * Posts Loading first, then Success with the response or Error with the throwable; because
         * postValue is used, the callbacks may complete on any thread.
         */
        fun loadData(param: Map<String, Any?>, pullToRefresh: Boolean) {
            contractDetail3LiveData.pullToRefresh = pullToRefresh
            contractDetail3LiveData.postValue(DataState.Loading())
            RetrofitGenerator.generator(RxJavaHttpApi::class.java)
                .contractDetail3(param)
                .subscribe({
                    contractDetail3LiveData.postValue(DataState.Success(it, null))
                }, {
                    contractDetail3LiveData.postValue(DataState.Error(it))
                })
            }

        /**
         * Same flow as loadData for the stop sign request, except that Success carries the
         * response's data field, which the observer checks for null.
         */
        fun getStopPai(param: Map<String, Any?>, pullToRefresh: Boolean) {
            getStopPaiLiveData.pullToRefresh = pullToRefresh
            getStopPaiLiveData.postValue(DataState.Loading())
            RetrofitGenerator.generator(RxJavaHttpApi::class.java)
                .getStopPai(param)
                .subscribe({
                    getStopPaiLiveData.postValue(DataState.Success(it.data, null))
                }, {
                    getStopPaiLiveData.postValue(DataState.Error(it))
                })
        }
    }
}
