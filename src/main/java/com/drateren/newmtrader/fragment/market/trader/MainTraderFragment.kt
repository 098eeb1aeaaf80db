/*
 * Hosts the trading tab, which shows either a login child fragment or an account child fragment in
 * flView. Which one depends on whether any of four trading sessions is logged in: futures, stock,
 * unified or China futures. While the tab is visible it observes the four trade data feeds. A
 * login notification is posted through a handler that switches to the account view. A logout
 * notification re-runs the tab choice when a re-login is required. EventBus events and
 * notification records refresh the news badge, and the header buttons open the search, news and
 * voice activities.
 */
package com.drateren.newmtrader.fragment.market.trader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentTransaction

import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.encrypt.DesEncrypt
import com.dalverix.android.common.businessmodel.db.NotificationBean
import com.dalverix.android.common.db.beandao.NotificationDao
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.CheckTradeLoginEvent
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory
import com.dalverix.android.common.tag.TraderTag
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.view.dialog.AccessDialog
import com.dalverix.android.common.view.dialog.CashTreasureAccountCheckDialog
import com.dalverix.android.search.mvvm.view.activity.SearchActivity
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.CashTreasureActivity
import com.drateren.newmtrader.activity.IntelligentSpeechActivity
import com.drateren.newmtrader.activity.NewsActivity
import com.drateren.newmtrader.activity.OpenAccountActivity
import com.drateren.newmtrader.adapter.TradeTabsAdapter
import com.drateren.newmtrader.databinding.FragmentMainTraderBinding
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment

import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements java.util.Observer so the trade data feeds can push TraderTag notifications into
 * update while the fragment is registered with them.
 */
class MainTraderFragment : BaseFragment(), Observer {

    /**
     * Null until layoutView runs; every use goes through safe calls.
     */
    var binding: FragmentMainTraderBinding? = null

    private var adapter: TradeTabsAdapter? = null
    private var leftParam: LinearLayout.LayoutParams? = null
    private var rightParam: LinearLayout.LayoutParams? = null

    /**
     * The two child fragments are created lazily by select and then kept for reuse; switching only
     * hides one and shows the other, never replaces them.
     */
    private var mainTraderLoginFragment: MainTraderLoginFragment? = null
    private var holdFragment: AccountTabFragment? = null

    /**
     * These feeds come from the factories' getInstances in init. They stay null before init, so
     * the observer calls in setTabSelect do nothing until then.
     */
    private var traderDataFeed: TraderDataFeed? = null
    private var stockTraderDataFeed: StockTraderDataFeed? = null
    private var unifiedTraderDataFeed: UnifiedTraderDataFeed? = null
    private var cfTradeDataFeed: ChinaFuturesTradeDataFeed? = null

    private var checkDialog: CashTreasureAccountCheckDialog? = null

    private var initKeyBoardScroll: Boolean = false
    /**
     * Last index passed to select; update reads it to refresh the tab on logout only while the
     * account view is current.
     */
    private var selectIndex: Int = 0

    /**
     * Request code that onActivityResult matches before calling getCash.
     */
    private val REQUESTCODE_LOGIN = 1

    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(container: ViewGroup?): View? {
        // attachToRoot is false, so the inflated root is returned for the fragment machinery to
        // attach.
        binding = FragmentMainTraderBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Order matters: init creates the handler and feeds, and select(0) then adds the login
     * fragment. observer(true) registers with the feeds and, if a session is already logged in,
     * hides the login fragment again in a second transaction and adds the account fragment.
     */
    override fun init(root: View?, savedInstanceState: Bundle?) {
        super.init(root, savedInstanceState)

        init()
        select(0, true, false)
        observer(true)

        binding?.ivSearch?.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }

        binding?.ivNews?.setOnClickListener {
            startActivity(Intent(context, NewsActivity::class.java))
        }

        binding?.ivVoice?.setOnClickListener {
            startActivity(Intent(context, IntelligentSpeechActivity::class.java))
        }

        getDao()

        getNewsCount()
    }

    /**
     * Filled from the system dictionary table by getDao.
     */
    private var cash_in_out_addr: String? = null
    private var market_subscribe_addr: String? = null
    private var apply_permission_addr: String? = null
    private var checkProgress: String? = null
    private var bankcard_apply_addr: String? = null
    private var contract_deposit_addr: String? = null
    private var openaccount_check_progress: String? = null
    /**
     * Each lookup creates a fresh SysDictDao through AccessDbManager. Two lookups pass only the
     * type; the others also pass "COMMON" as the second argument.
     */
    private fun getDao() {
        cash_in_out_addr = AccessDbManager.create(SysDictDao::class.java)
            .getDescriptionByType("cash_in_out_addr", "COMMON")
        market_subscribe_addr =
            AccessDbManager.create(SysDictDao::class.java).getDescriptionByType("member_buy_market_addr")
        apply_permission_addr =
            AccessDbManager.create(SysDictDao::class.java).getDescriptionByType("apply_permission_addr")
        checkProgress = AccessDbManager.create(SysDictDao::class.java)
            .getDescriptionByType("check_progress", "COMMON")
        bankcard_apply_addr = AccessDbManager.create(SysDictDao::class.java)
            .getDescriptionByType("bankcard_apply_addr", "COMMON")
        contract_deposit_addr = AccessDbManager.create(SysDictDao::class.java)
            .getDescriptionByType("contract_deposit_addr", "COMMON")
        openaccount_check_progress = AccessDbManager.create(SysDictDao::class.java)
            .getDescriptionByType("openaccount_check_progress", "COMMON")
    }

    /**
     * Opens url with the logged-in real accounts appended as a query, with each password passed
     * through DesEncrypt.encrypt. A simulated account in any logged-in session gets a dialog that
     * offers to open a real account instead.
     */
    private fun account(url: String, intent: Intent) {
        if ((Global.isLogin && Global.isMoniAccount) || (Global.isStockLogin && Global.isMoniAccount_stock) || (Global.isUnifiedLogin && Global.isUnifiedMoniAccount)) {
            AccessDialog.getInstance().build(context)
                .message(resources.getString(R.string.accounts_from_moni_openaccount))
                .setConfirmBtnListener {
                    ActivityUtils.navigateTo(Intent(activity, OpenAccountActivity::class.java))
                }
                .show()
        } else {
            var mUrl: String? = null
            // Futures only gives "?fClientNo=A&fPassword=E". With a stock login as well,
            // "&sClientNo=B&sPassword=F" is appended; with stock only, the query starts with
            // sClientNo.
            if (Global.isLogin) {
                mUrl = "?fClientNo=" + Global.userAccount + "&fPassword=" + DesEncrypt.encrypt(Global.userPassWd)
            }
            if (Global.isStockLogin) {
                if (mUrl == null) {
                    mUrl = "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd)
                } else {
                    mUrl = mUrl + "&sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd)
                }
            }
            // Under a unified login the futures part is rebuilt from scratch when both futures
            // credentials are non-empty, replacing what the earlier branches built.
            if (Global.isUnifiedLogin) {
                if (!CommonUtils.isEmpty(Global.userAccount) && !CommonUtils.isEmpty(Global.userPassWd)) {
                    mUrl = "?fClientNo=" + Global.userAccount + "&fPassword=" + DesEncrypt.encrypt(Global.userPassWd)
                }
                if (!CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)) {
                    mUrl = mUrl + "&sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd)
                }
            }
            // No futures, stock or unified session produced any parameters, so only a notice
            // dialog is shown and no activity starts.
            if (mUrl == null) {
                AccessDialog.getInstance().build(context)
                    .singleBtn(resources.getString(R.string.notice_know))
                    .message(resources.getString(R.string.notice_entry_shipan))
                    .setConfirmBtnListener { }
                    .show()
                return
            }

            // The query is appended directly after url, and the extra "showbottomlayout" is set to
            // "1" for the launched activity.
            intent.putExtra(
                "url",
                url + mUrl
            )
            intent.putExtra("showbottomlayout", "1")
            startActivity(intent)
        }
    }

    /**
     * Visibility changes drive both feed registration and the choice between the login and account
     * views.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        observer(isVisibleToUser)
    }

    private fun observer(isVisibleToUser: Boolean) {
        setTabSelect(isVisibleToUser)
    }

    /**
     * Removes the fragment from all four feeds so they stop calling update after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        observer(false)
    }

    private fun init() {
        // Handler() binds to the looper of the thread running init, so messages from update are
        // handled there.
        baseHandler = MyHandler(
            this
        )

        traderDataFeed = TraderDataFeedFactory.getInstances(context)
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(context)
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(context)
        cfTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(context)
    }

    //未登录时显示登录页并监听登录结果，已登录时显示账户页
    fun setTabSelect(isVisibleToUser: Boolean) {
        // java.util.Observable ignores a second addObserver for the same observer, so repeated
        // visible callbacks do not register twice.
        if (isVisibleToUser) {
            traderDataFeed?.addObserver(this)
            stockTraderDataFeed?.addObserver(this)
            unifiedTraderDataFeed?.addObserver(this)
            cfTradeDataFeed?.addObserver(this)
        } else {
            traderDataFeed?.deleteObserver(this)
            stockTraderDataFeed?.deleteObserver(this)
            unifiedTraderDataFeed?.deleteObserver(this)
            cfTradeDataFeed?.deleteObserver(this)
        }
        // Any one of the four sessions being logged in selects the account view. When not visible,
        // select only records the index and commits an empty transaction.
        if (!Global.isLogin && !Global.isStockLogin && !Global.isUnifiedLogin && !Global.isChinaFuturesLogin) {
            select(0, isVisibleToUser, false)
        } else {
            select(1, isVisibleToUser, false)
            // Refreshes the account fragment's tabs each time the account view is chosen.
            holdFragment?.reInitTabs()
        }
    }

    private var transaction: FragmentTransaction? = null
    /**
     * Index 0 is the login view and 1 the account view; other values add nothing. If
     * fragmentManager is null, no transaction is built and only selectIndex changes.
     */
    fun select(index: Int, isVisibleToUser: Boolean, isNeedHideHold: Boolean) {
        selectIndex = index
        transaction = fragmentManager?.beginTransaction()

        if (isVisibleToUser) {
            when (index) {
                0 -> {
                    if (mainTraderLoginFragment == null) {
                        mainTraderLoginFragment = MainTraderLoginFragment.newInstance(0, "1", false)
                        transaction?.add(R.id.flView, mainTraderLoginFragment!!)
                    } else {
                        if (holdFragment != null) transaction?.hide(holdFragment!!)
                        transaction?.show(mainTraderLoginFragment!!)
                    }
                    // Runs on both the first-add and the reuse path, so the login form is refilled
                    // every time it is selected.
                    mainTraderLoginFragment!!.fillEditContent()
                }
                1 -> {
                    if (mainTraderLoginFragment != null) transaction?.hide(mainTraderLoginFragment!!)
                    if (holdFragment == null) {
                        holdFragment = AccountTabFragment()
                        transaction?.add(R.id.flView, holdFragment!!)
                    } else {
                        // Hide and show in the same transaction leave the account fragment shown;
                        // isNeedHideHold only adds the hide step first.
                        if (isNeedHideHold && holdFragment != null) transaction?.hide(holdFragment!!)
                        transaction?.show(holdFragment!!)
                    }
                }
            }
        }

        // commitAllowingStateLoss lets this run from visibility callbacks or handler messages even
        // after the host state has been saved.
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Runs on whatever thread the feed notifies from. A login of any of the four kinds posts
     * message 1 to the handler so that select runs on the handler's looper.
     */
    override fun update(o: Observable?, data: Any?) {
        if (data is TraderTag) {
            val tg: TraderTag = data
            if (tg.mType == TraderTag.TRADER_TYPE_LOGIN || tg.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN || tg.mType == TraderTag.CF_TRADER_TYPE_LOGIN || tg.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN) {
                if (baseHandler != null) {
                    val message: Message = baseHandler.obtainMessage()
                    message.what = 1
                    baseHandler.sendMessage(message)
                }
            } else if (tg.mType == TraderTag.TRADER_TYPE_LOGIN_OUT || tg.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_OUT || tg.mType == TraderTag.CF_TRADER_TYPE_LOGIN_OUT || tg.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGINOUT) {
                // The refresh happens only when a re-login is required and the account view is
                // current. setTabSelect(true) then picks the login view if no session remains.
                if (Global.gIsNeedReLogin) {
                    if (selectIndex == 1) {
                        setTabSelect(true)
                    }
                }
            }
        }
    }

    /**
     * A trade quit-login event refreshes the news badge on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnMainThread2(event: EventBusUtil.TradeQuitLogin?) {
        getNewsCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnMainThread(event: CheckTradeLoginEvent) {
        // Only refreshes when at least one of the futures, unified or stock logins is reported.
        if (event.isFuturesLogin
            || event.isUnifiedLogin
            || event.isStockLogin
        ) {
            getNewsCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNotificationBean(notificationBean: NotificationBean?) {
        getNewsCount()
    }

    /**
     * Counts every stored notification (getDataCount(null)). The badge is hidden when the count is
     * 0 and shown for any other count.
     */
    private fun getNewsCount() {
        if ((AccessDbManager.create(
                NotificationDao::class.java
            ).getDataCount(null) == 0)
        ) {
            binding?.ivNewsCount?.visibility = View.GONE
        } else {
            binding?.ivNewsCount?.visibility = View.VISIBLE
        }
    }

    /**
     * Requires a stock or unified login. A simulated stock account is sent to the open-account
     * dialog, a real one opens CashTreasureActivity, and with neither login only a notice dialog
     * appears.
     */
    private fun getCash() {
        if (Global.isStockLogin || Global.isUnifiedLogin) {
            if (Global.isMoniAccount_stock) {
                AccessDialog.getInstance().build(context)
                    .message(resources.getString(R.string.accounts_from_moni_openaccount))
                    .setConfirmBtnListener {
                        ActivityUtils.navigateTo(Intent(activity, OpenAccountActivity::class.java))
                    }
                    .show()
            } else {
                startActivity(Intent(activity, CashTreasureActivity::class.java))
            }
        } else {
            AccessDialog.getInstance().build(context)
                .singleBtn(resources.getString(R.string.notice_know))
                .message(resources.getString(R.string.notice_entry_xjb))
                .setConfirmBtnListener { }
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored; only an OK login result continues to getCash.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUESTCODE_LOGIN -> getCash()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MainTraderFragment {
            return MainTraderFragment()
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment in memory.
     */
    private class MyHandler(fragment: MainTraderFragment) : Handler() {
        private val weakReference: WeakReference<MainTraderFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            // Drops the message if the fragment has already been collected.
            val fragment = weakReference.get() ?: return
            when (msg.what) {
                1 -> {
                    if (fragment != null) {
                        // Shows the account view after a login notification, hiding the login
                        // fragment if it exists.
                        fragment.select(1, true, true)
                    }
                }
            }
        }
    }

}
