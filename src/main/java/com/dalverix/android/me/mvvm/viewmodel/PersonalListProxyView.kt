/*
 * Runs a menu page: it wires click handlers for the header icons, fills a RecyclerView from the
 * view model's LiveData, and drives login and logout for four trading account kinds. initView
 * needs the view fields already assigned by the bind view, since each setup step dereferences them
 * with !!. The shared tabModelList is replaced on every LiveData emission and changed in place by
 * the badge-count, click-state and login-reset helpers, each of which then refreshes the adapter.
 * A login tap either opens the trader login screen directly or first asks to log out a conflicting
 * account, because the unified account and the separate future or stock accounts are kept apart.
 */
package com.dalverix.android.me.mvvm.viewmodel

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.base.AccessJobManager
import com.dalverix.android.common.base.AccessSingleJob
import com.dalverix.android.common.base.AppManager
import com.dalverix.android.common.base.Constant
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.IProxyView
import com.dalverix.android.common.business.password.RemeberPasswordUtils
import com.dalverix.android.common.db.beandao.NotificationDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory
import com.dalverix.android.common.utils.FloatWindowUtils
import com.dalverix.android.common.utils.MenuPointShowUtil
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.view.LoadingDialogUtils
import com.dalverix.android.common.view.RecycleViewDivider
import com.dalverix.android.common.view.dialog.AccessDialog
import com.dalverix.android.me.R
import com.dalverix.android.me.mvvm.model.PersonalListItemModel
import com.dalverix.android.me.mvvm.view.adapter.PersonalListAdapter
import com.dalverix.android.me.mvvm.view.fragment.PersonalListFragment
import com.alibaba.android.arouter.launcher.ARouter

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * 我的页面View代理
 */
class PersonalListProxyView(private val personalListFragment: PersonalListFragment) :
    IProxyView {

    /**
     * Scoped to the fragment, so the same view model instance is returned for the fragment's
     * lifetime.
     */
    private val viewModel: PersonalListViewModel =
        ViewModelProvider(personalListFragment).get(PersonalListViewModel::class.java)
    /**
     * Starts null, gets an empty list in initList and is then swapped for each emitted list; the
     * helpers below use !! on it, so they must not run before initList.
     */
    private var tabModelList: List<PersonalListItemModel>? = null
    private var personalListAdapter: PersonalListAdapter? = null
    private var menuPointShowUtil: MenuPointShowUtil? = null
    var ivSet: ImageView? = null
    var ivDarkly: ImageView? = null
    var ivNews: ImageView? = null
    var ivVoice: ImageView? = null

    var ivNewsCount: ImageView? = null
    var recyclerView: RecyclerView? = null
    var changeThemeDialog: LoadingDialogUtils? = null

    /**
     * Keys compared against each row's tabType to find the rows whose badge count or click state
     * this class changes.
     */
    companion object {
        // 修改密码
        private const val STATE_TYPES_PWDRESET = "pwdReset"

        // 云订单
        private const val STATE_TYPES_CLOUDORDER = "cloudOrder"

        // 止盈止损
        private const val STATE_TYPES_ZHISUN = "zhiSun"

        // 期货商城
        private const val STATE_TYPES_FUTURESHOP = "futureShop"

        // 股票商城
        private const val STATE_TYPES_STOCKSHOP = "stockShop"

    }

    /**
     * 获取Activity但是此次是为了兼容fragment中activity == null的情况
     *
     */
    protected fun getActivity(): Activity {
        // Falls back to AppManager's current activity when the fragment is detached, so dialogs,
        // resources and navigation still get an Activity.
        return personalListFragment.activity ?: AppManager.getInstance().currentActivity()
    }


    /**
     * observe registers the list observer first; initMenu also runs the news badge check through
     * the newsCount getter.
     */
    override fun initView(view: View) {
        observe()
        initList()
        initMenu()
        initVoice()
        initDark()
        initNews()
        initSet()
    }

    private fun initSet() {
        ivSet!!.setOnClickListener {
            ARouter.getInstance().build("/me/VipActivity").navigation()
        }

    }

    private fun initNews() {
        ivNews!!.setOnClickListener(View.OnClickListener {
            ARouter.getInstance().build("/shell/NewsActivity").navigation()

        })
    }

    private fun initList() {
        // The adapter starts with this empty list; the real rows arrive through the observer once
        // inflateTabList is called at the end.
        tabModelList = ArrayList()
        recyclerView!!.layoutManager = LinearLayoutManager(getActivity())
        recyclerView!!.addItemDecoration(
            RecycleViewDivider(
                getActivity(), 0,
                R.drawable.bg_list_divider
            )
        )
        personalListAdapter = PersonalListAdapter(getActivity(), tabModelList)
        recyclerView!!.adapter = personalListAdapter
        // Each login handler does nothing if that account is already logged in. loginIn takes 1
        // for future, 2 for stock and 4 for unified, while doLogoutThing and loginOut use 0
        // future, 1 stock, 2 the ChinaFutures feed and 3 unified.
        personalListAdapter!!.setOnPersonalCallback(object :
            PersonalListAdapter.PersonalListClickCallback {
            override fun onLoginFuture() {
                // With the unified account active, the user must confirm logging it out first;
                // otherwise the login screen opens with type 1.
                if (!Global.isLogin) run {
                    if (Global.isUnifiedLogin) {
                        loginOut(0,getActivity().getString(R.string.mainset_unified_loginout2))
                    } else {
                        loginIn(1)
                    }
                }
            }

            override fun onLoginStock() {
                if (!Global.isStockLogin) {
                    if (Global.isUnifiedLogin) {
                        loginOut(1,getActivity().getString(R.string.mainset_unified_loginout2))
                    } else {
                        loginIn(2)
                    }
                }
            }

            override fun onLoginCFuture() {
                if (!Global.isChinaFuturesLogin) {
                    ARouter.getInstance().build("/shell/TradeLoginCFActivity")
                        .withInt("loginType", 3)
                        .navigation()
                }
            }

            override fun onLoginUnified() {
                if (!Global.isUnifiedLogin) {
                    // If either separate account is active, the confirmation asks to log those
                    // out, with its own message text, before the unified login opens.
                    if (Global.isLogin||Global.isStockLogin) {
                        loginOut(3,getActivity().getString(R.string.mainset_unified_loginout3))
                    } else {
                        loginIn(4)
                    }
                }
            }

            // Logging out clears the remembered password for this account, logs the feed out and
            // immediately reopens the login screen.
            override fun onLogoutFuture() {
                RemeberPasswordUtils.removeRemeberPassword("F", Global.userAccount)
                doLogoutThing(0)
                loginIn(1)
            }

            override fun onLogoutStock() {
                RemeberPasswordUtils.removeRemeberPassword("S", Global.stockUserAccount)
                doLogoutThing(1)
                loginIn(2)
            }

            // No remembered password is cleared here; this account logs in again through its own
            // screen with loginType 3.
            override fun onLogoutCFuture() {
                doLogoutThing(2)
                ARouter.getInstance().build("/shell/TradeLoginCFActivity")
                    .withInt("loginType", 3)
                    .navigation()
            }

            override fun onLogoutUnified() {
                RemeberPasswordUtils.removeRemeberPassword("M", Global.unifiedUserAccount)
                doLogoutThing(3)
                loginIn(4)
            }

        })
        // Asks the view model to build the menu list; observe() picks up whatever it posts to
        // tabModelListLiveData.
        viewModel.inflateTabList()


    }

    private fun initVoice() {
        ivVoice!!.setOnClickListener(View.OnClickListener {
            ARouter.getInstance().build("/shell/IntelligentSpeechActivity").navigation()

        })
    }

    private fun initDark() {

        ivDarkly!!.setOnClickListener(View.OnClickListener {
            // A new loading dialog is made on each tap and kept in the field so the delayed job
            // can dismiss it.
            changeThemeDialog = LoadingDialogUtils(getActivity())
            changeThemeDialog!!.showLoadingDialog(
                "", getActivity().getString(R.string.loading)
            )
            // The theme switch runs as a delayed job, with 1000 as the delay argument, after the
            // loading dialog is shown.
            AccessJobManager.executeDelayedJob(object : AccessSingleJob() {
                override fun call(): Any {
                    // gMarketPriceBlack is set to white for night mode and back to its day colour
                    // for day mode.
                    if (Global.gThemeSelectValue == 0) {
                        // Toggles between 0 and 1: from 0 the value becomes 1, gMarketPriceBlack
                        // becomes white and night mode is forced; from 1 it goes back to 0 with
                        // the Constant colour and day mode.
                        Global.gThemeSelectValue = 1
                        Global.gMarketPriceBlack = Color.WHITE
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        Global.gThemeSelectValue = 0
                        Global.gMarketPriceBlack = Constant.MARKET_PRICE_BLACK
                    }
                    // The new value is saved under theme_select_value in shared preferences.
                    SharePrefUtil.put(
                        getActivity().applicationContext,
                        "theme_select_value", Global.gThemeSelectValue
                    )
                    FloatWindowUtils.switchDayNightMode()
                    // The null and isShowing checks skip the dismiss when the dialog is already
                    // gone.
                    if (changeThemeDialog != null && changeThemeDialog!!.isShowing) {
                        changeThemeDialog!!.disMissDialog()
                    }
                    ARouter.getInstance().build("/shell/MainActivity").navigation();
                    return super.call()
                }
            }, null, 1000)
        })
    }

    private fun initMenu() {
        // The callbacks write the counts they receive into the zhiSun and cloudOrder rows through
        // setTablist.
        menuPointShowUtil = MenuPointShowUtil(getActivity(), object : MenuPointShowUtil.MenuPointCallback {
            override fun menuYinsunCallback(count: String) {
                setTablist(STATE_TYPES_ZHISUN, count)
            }

            override fun menuConditionCallback(count: String) {
                setTablist(STATE_TYPES_CLOUDORDER, count)
            }
        })
        // newsCount is a property whose getter updates the news badge, so reading it here runs
        // that update.
        menuPointShowUtil!!.startBind()
        newsCount
    }

    private fun observe() {
        // 绑定菜单列表数据
        val tabModelListLiveData = viewModel.tabModelListLiveData
        // Each non-null emission replaces tabModelList, refreshes the adapter and recomputes which
        // rows can be clicked; null emissions are ignored.
        tabModelListLiveData.observe(personalListFragment) { list: List<PersonalListItemModel>? ->
            if (list != null) {
                tabModelList = list
                personalListAdapter!!.refreshAll(tabModelList)
                setCanClick()
            }
        }
    }

    /*
   更新指定类型菜单项的数量
    */
    private fun setTablist(type: String, count: String?) {
        // Only the first row with a matching tabType is changed, and nothing refreshes if none
        // matches. Example: setTablist("zhiSun", "3") sets that row's number to "3".
        for (i in tabModelList!!.indices) {
            if (TextUtils.equals(type, tabModelList!![i].tabType)) {
                tabModelList!![i].number = count
                personalListAdapter!!.refreshAll(tabModelList)
                break
            }
        }
    }

    /**
     * 根据登录状态设置菜单项是否可点击
     */
    fun setCanClick() {
        // All five gated rows are disabled first, so a row stays disabled unless one of the login
        // branches below turns it on again.
        changeStateOfTypes(
            false,
            STATE_TYPES_CLOUDORDER,
            STATE_TYPES_ZHISUN,
            STATE_TYPES_PWDRESET,
            STATE_TYPES_FUTURESHOP,
            STATE_TYPES_STOCKSHOP
        )
        // The future rows open up with a future login, or with a unified login whose futures side
        // succeeded; futureShop also needs isMoniAccount false and a subClientType other than "1".
        if (Global.isLogin || (Global.isUnifiedLogin && UnifiedTraderDataFeedFactory.getInstances(
                getActivity()
            )
                .futuresLoginSuccess)
        ) {
            changeStateOfTypes(true, STATE_TYPES_CLOUDORDER, STATE_TYPES_ZHISUN, STATE_TYPES_PWDRESET)
            if (!Global.isMoniAccount && Global.subClientType != "1") {
                changeStateOfTypes(true, STATE_TYPES_FUTURESHOP)
            }
        }
        // pwdReset opens with either the future or the stock side; stockShop also needs
        // isMoniAccount_stock false.
        if (Global.isStockLogin || (Global.isUnifiedLogin && UnifiedTraderDataFeedFactory.getInstances(
                getActivity()
            )
                .stockLoginSuccess)
        ) {
            changeStateOfTypes(true, STATE_TYPES_PWDRESET)
            if (!Global.isMoniAccount_stock) {
                changeStateOfTypes(true, STATE_TYPES_STOCKSHOP)
            }
        }
        // setCanClick is public, so it can run before initList has created the adapter.
        if (personalListAdapter != null) {
            personalListAdapter!!.notifyDataSetChanged()
        }
    }

    private fun changeStateOfTypes(state: Boolean, vararg params: String) {
        // Sets canClick on every row whose tabType is among params and leaves the other rows
        // unchanged.
        val list = params.asList()
        for (model in tabModelList!!) {
            if (list.contains(model.tabType)) {
                model.canClick = state
            }
        }
    }

    /**
     * 根据消息数量显示或隐藏消息角标
     */
    val newsCount: Unit
        get() {
            // The badge is GONE at a count of zero and visible for any other count.
            val count = AccessDbManager.create(NotificationDao::class.java).getDataCount(null)
            if (count == 0) {
                ivNewsCount!!.visibility = View.GONE
            } else {
                ivNewsCount!!.visibility = View.VISIBLE
            }
        }

    /**
     * 隐藏登录/登出菜单项并刷新列表
     */
    private fun resetList() {
        // The login and logout rows are hidden before the login screen opens.
        for (model in tabModelList!!) {
            if (TextUtils.equals("login", model.tabType)) {
                model.showList = false
            }
            if (TextUtils.equals("logout", model.tabType)) {
                model.showList = false
            }
        }
        personalListAdapter!!.refreshAll(tabModelList)
    }

    /**
     * 重新登陆
     */
    private fun loginOut(type: Int,msg:String?) {
        // Only confirming acts. Types 0 and 1 log out an active unified account and then open the
        // future or stock login; type 3 logs out whichever separate accounts are active and then
        // opens the unified login.
        AccessDialog.getInstance().build(getActivity())
            .title(
                getActivity().resources.getString(R.string.option_reminder)
            )
            .message(
               msg
            )
            .setConfirmBtnListener {
                when (type) {
                    0 -> {
                        if (Global.isUnifiedLogin) {
                            doLogoutThing(3)
                        }
                        loginIn(1)
                    }
                    1 -> {
                        if (Global.isUnifiedLogin) {
                            doLogoutThing(3)
                        }
                        loginIn(2)
                    }
                    3 -> {
                        if (Global.isLogin) {
                            doLogoutThing(0)
                        }
                        if (Global.isStockLogin) {
                            doLogoutThing(1)
                        }
                        loginIn(4)
                    }

                }

            }
            .setCancelBtnListener { }
            .show()
    }

    private fun doLogoutThing(loginType: Int) {
        // The OutLoginEvent is posted before the matching feed is logged out; 0 and 1 also reset
        // that account's isMoniAccount flag. Any other value only posts the event.
        val event = EventBusUtil.OutLoginEvent(loginType, false)
        EventBus.getDefault().post(event)
        when (loginType) {
            0 -> {
                Global.isMoniAccount = false
                TraderDataFeedFactory.getInstances(getActivity()).loginOut()
            }
            1 -> {
                Global.isMoniAccount_stock = false
                StockTraderDataFeedFactory.getInstances(getActivity()).loginOut()
            }
            2 -> ChinaFuturesTradeDataFeedFactory.getInstances(getActivity()).loginOut()
            3 -> UnifiedTraderDataFeedFactory.getInstances(getActivity()).loginOut()
        }
    }

    private fun loginIn(type: Int) {
        // The list is reset first, then the trader login screen opens with from set to
        // MainSetActivity, showType 1 and the given loginType.
        resetList()
        ARouter.getInstance().build("/shell/TraderLoginActivity")
            .withString("from", "MainSetActivity")
            .withInt("showType", 1)

            .withInt("loginType", type).navigation()
    }


}
