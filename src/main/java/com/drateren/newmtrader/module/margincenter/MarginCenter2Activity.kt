/*
 * Builds the margin-center screen as a RecyclerView holding one top row with four entries and a
 * red dot for pending orders. When the trading data feed sends a TraderTag for an order change,
 * update copies the feed's order list into VM.weituoListLiveData. The observer set up in initData
 * then scans that list and stores the dot flag on the top row's TypeObject before partially
 * refreshing it. Taps on the top row reach the presenter's dealItemEvent as type codes, and it
 * checks for a demo account, then login, then the borrow/loan flags before routing through
 * ARouter. initView must run before initData, because it creates the view model and the adapter
 * helper that the observer uses.
 */
package com.drateren.newmtrader.module.margincenter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.business.encrypt.DesEncrypt
import com.dalverix.android.common.businessmodel.beans.MarginCenter2Model
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.tag.TraderTag
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.LogUtils
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.loadsir.core.LoadService
import com.dalverix.android.common.view.dialog.AccessDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.beans.BorrowOrderStatusInfo
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig.setSafeClick
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.AppActivityMarginCenter2Binding
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper
import com.drateren.utils.ShapeDrawableUtil

import java.util.Observable
import java.util.Observer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 融资融券中心
 */
class MarginCenter2Activity : BaseActivity(), Observer {

    /**
     * Click type codes shared by TopViewHolder, which sends them, and the presenter in initView,
     * which dispatches on them, plus two helpers that the no-permission dialog's buttons call.
     */
    companion object {

        /**
         * 融入、融出
         */
        const val CLICK_RONGRU_RONGCHU = 2

        /**
         * 权限开通
         */
        const val CLICK_QUANXIAN_KAITONG = 3

        /**
         * 融资融券
         */
        const val CLICK_MY_RONGQUAN = 4

        /**
         * Sent by the clHuanQuanTongZhi area; it goes through the same account, login and
         * permission checks as CLICK_MY_RONGQUAN and differs only in the final screen opened.
         */
        const val CLICK_HUANQUAN_TONGZHI = 5

        /**
         * Item点击
         */
        const val ITEM_CLICK = 1

        /**
         * 短期头寸开通权限
         */
        fun kaitongQuanxian() {
            // With neither a stock session nor a unified session, it opens the login screen with
            // showType 1 and loginType 0, the same extras that showPleaseLogin in the presenter
            // uses.
            if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                ARouter.getInstance()
                    .build("/shell/TraderLoginActivity")
                    .withInt("showType", 1)
                    .withInt("loginType", 0)
                    .navigation()
            } else {
                // The web address is read from the dictionary table by type
                // "short_permission_addr" and value "COMMON", and the account and encrypted
                // password are appended as a query; with address A and account 123 the URL is
                // "A?sClientNo=123&sPassword=" followed by the encrypted password.
                val shortPermissionAddr = AccessDbManager.create(SysDictDao::class.java)
                    .getIpByTypeAndValue("short_permission_addr", "COMMON")
                ARouter.getInstance().build("/common/WebViewActivity")
                    .withString(
                        "url",
                        shortPermissionAddr + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(
                            Global.stockUserPassWd
                        )
                    )
                    .navigation()
                StringUtils.isEmpty(shortPermissionAddr)
            }
        }

        /**
         * 短期头寸开通计划
         */
        fun kaitongJihua() {
            // Same login gate as kaitongQuanxian: a logged-out user only reaches the login screen.
            if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                ARouter.getInstance()
                    .build("/shell/TraderLoginActivity")
                    .withInt("showType", 1)
                    .withInt("loginType", 0)
                    .navigation()
            } else {
                // Reads the plan page address from the dictionary by type
                // "add_stock_income_plan_addr" and value "COMMON".
                val shortPermissionAddr =
                    AccessDbManager.create(SysDictDao::class.java).getIpByTypeAndValue(
                        "add_stock_income_plan_addr",
                        "COMMON"
                    )
                // The postcard is created first and extras are added step by step; nothing opens
                // until navigation() at the end.
                val webUrlCard = ARouter.getInstance().build("/common/WebViewActivity")

                // If the dictionary has no address, it returns without opening anything and
                // without telling the user.
                if (StringUtils.isEmpty(shortPermissionAddr)) {
                    return
                }

                // Credentials are appended only when both account and password are non-empty;
                // otherwise the bare address is loaded with no query string.
                if (StringUtils.isNotEmpty(Global.stockUserAccount) && StringUtils.isNotEmpty(Global.stockUserPassWd)) {
                    webUrlCard.withString(
                        "url",
                        shortPermissionAddr + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(
                            Global.stockUserPassWd
                        )
                    )
                } else {
                    webUrlCard.withString("url", shortPermissionAddr)
                }
                // The page title is passed in the WebActivityTitle extra and taken from a string
                // resource, so it follows the app locale.
                webUrlCard.withString(
                    "WebActivityTitle",
                    GlobalBaseApp.getInstance()
                        .getString(R.string.app_margin_alert_title)
                )
                // scene_type 1 is passed to the web screen unchanged.
                webUrlCard.withInt(
                    "scene_type",
                    1
                )
                webUrlCard.navigation()
            }
        }

    }

    /**
     * Set in layoutView and nullable, so every view access below uses safe calls and silently does
     * nothing if inflation has not happened.
     */
    var binding: AppActivityMarginCenter2Binding? = null

    /**
     * Assigned in initView; initData's observer reads it, so initView must come first or the
     * observer is never attached.
     */
    private var viewModel: VM? = null

    /**
     * The screen's view is supplied by layoutView, which inflates the binding.
     */
    override fun layoutId(): Int {
        return 0
    }

    /**
     * Inflates the view binding and hands back its root as the activity content.
     */
    override fun layoutView(): View? {
        binding =
            AppActivityMarginCenter2Binding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Order matters: initView creates the view model and adapter helper, initData attaches the
     * order observer, loadData puts the top row in the list, and the final update call pulls the
     * feed's current orders so the dot is right before any feed notification arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        loadData(true)
        //刷新委托列表
        update(null, TraderTag(TraderTag.STOCK_BORROW_ORDER))
    }

    /**
     * Created in initView only when the binding has a recyclerView; every later use is a safe
     * call.
     */
    private var mSimpleRecyclerViewAdapterHelper: SimpleRecyclerViewAdapterHelper? = null

    /**
     * 顶部viewHolder
     */
    class TopViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface {

        //控制红点的数据结构
        class TypeObject {
            /**
             * Starts false on every new TypeObject; only an explicit true makes the dot visible.
             */
            var hasDaiQueRen: Boolean? = false //是否有待确认的委托，有则显示红点
            /**
             * Filled by setData; initViewHolder uses it only when it is a String and otherwise
             * passes null in click params.
             */
            var mItemData: Any? = null //item的数据
        }

        /**
         * The layout id and the payload key are read by the adapter registration and by
         * partialRefresh in the activity.
         */
        companion object {
            val itemLayoutId: Int
                get() = R.layout.item_margin_center2_top

            /**
             * Payload key put into the Bundle passed to partialRefresh when the pending-order flag
             * changes.
             */
            val KEY_WEITUO_CHANGE = "KEY_WEITUO_CHANGE"
        }

        /**
         * Gives the dot its background once per holder: a shape in the parsed color with a 5 dp
         * radius converted to pixels.
         */
        init {
            itemView.findViewById<View>(R.id.viewRedRound).background =
                ShapeDrawableUtil.getShapeDrawablePx(
                    Color.parseColor("#F1504D"),
                    DensityUtil.dp2px(itemView.context, 5f)
                )
        }

        /**
         * These lifecycle and recycle overrides only delegate to the interface's default
         * behaviour.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onPauseListener() {
            super.onPauseListener()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onResumeListener() {
            super.onResumeListener()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroyListener() {
            super.onDestroyListener()
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
        }

        /**
         * Binds the top row on each (re)bind; any object that is not a TypeObject is ignored, so
         * other item types leave the row untouched.
         */
        override fun initViewHolder(
            typeObj: Any?,
            presenter: SimpleRecyclerViewAdapterHelper.ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (typeObj !is TypeObject) return
            val item = typeObj
            // A non-String mItemData, including a model object, becomes null, so every click sends
            // "data" to null in that case.
            val itemData: String? = if (item.mItemData is String) {
                item.mItemData as String
            } else null
            val clHuanQuanTongZhi = itemView.findViewById<ConstraintLayout>(R.id.clHuanQuanTongZhi)
            val tvMyMargin = itemView.findViewById<TextView>(R.id.tvMyMargin)
            val tvQuanXianKaiTong = itemView.findViewById<TextView>(R.id.tvQuanXianKaiTong)
            val tvRongRuRongChu = itemView.findViewById<TextView>(R.id.tvRongRuRongChu)
            val viewRedRound = itemView.findViewById<View>(R.id.viewRedRound)
            (itemView.context as? LifecycleOwner)?.also {
                clHuanQuanTongZhi.setSafeClick(it) {
                    // Each tap builds a fresh map holding "data" and forwards its own type code,
                    // so the presenter tells the entries apart only by that code.
                    val params = LinkedHashMap<String, Any?>()
                    params["data"] = itemData
                    presenter?.dealItemEvent(CLICK_HUANQUAN_TONGZHI, params)
                }
                tvMyMargin.setSafeClick(it) {
                    val params = LinkedHashMap<String, Any?>()
                    params["data"] = itemData
                    presenter?.dealItemEvent(CLICK_MY_RONGQUAN, params)
                }
                tvQuanXianKaiTong.setSafeClick(it) {
                    val params = LinkedHashMap<String, Any?>()
                    params["data"] = itemData
                    presenter?.dealItemEvent(CLICK_QUANXIAN_KAITONG, params)
                }
                tvRongRuRongChu.setSafeClick(it) {
                    val params = LinkedHashMap<String, Any?>()
                    params["data"] = itemData
                    presenter?.dealItemEvent(CLICK_RONGRU_RONGCHU, params)
                }
                LogUtils.d("anwen called ?${item.hasDaiQueRen}")
                // A null flag counts as false, so the dot is shown only after the observer has
                // stored true.
                if (item.hasDaiQueRen == true) {
                    viewRedRound.visibility = View.VISIBLE
                } else {
                    viewRedRound.visibility = View.GONE
                }
            }
            // Whole-row taps send ITEM_CLICK, and dealItemEvent has no branch for that code, so a
            // tap outside the four entries does nothing.
            itemView.setOnClickListener {
                val params = LinkedHashMap<String, Any?>()
                params["data"] = itemData
                presenter?.dealItemEvent(
                    ITEM_CLICK,
                    params
                )
            }
        }
    }

    /**
     * 交易数据源
     */
    private var stockTraderDataFeed: StockTraderDataFeed? = null

    /**
     * 初始化方法
     */
    private fun initData() {
        // The feed is fetched once from the factory here; onStart registers on it, so it must
        // exist before the activity starts.
        if (stockTraderDataFeed == null) {
            stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(this)
        }
        //待确认委托通知[P,B(融入)]更新红点
        viewModel?.weituoListLiveData?.observe(
            this
        ) {
            // Any order with status "P" and direct "B" sets the flag, and a null list leaves it
            // false; for example [(P,S),(P,B)] gives true, while [(A,B)] gives false.
            var daiQueRen = false
            if (it != null) {
                for (info in it) {
                    if (info.status == "P" && info.direct == "B") {
                        daiQueRen = true
                    }
                }
            }
            LogUtils.d("anwen ${daiQueRen}")
            // Looks up the TypeObject the helper already holds, using a new instance as the lookup
            // key; if no top row is present, the flag is dropped.
            val topItemViewHolderTypeObject =
                mSimpleRecyclerViewAdapterHelper?.findExistTypeItem(
                    TopViewHolder.TypeObject()
                ) as? TopViewHolder.TypeObject
            topItemViewHolderTypeObject?.hasDaiQueRen = daiQueRen
            // A partial refresh with the KEY_WEITUO_CHANGE payload rebinds only the top row, which
            // redraws the dot from the stored flag.
            mSimpleRecyclerViewAdapterHelper?.partialRefresh(
                Bundle().apply {
                    putBoolean(TopViewHolder.KEY_WEITUO_CHANGE, true)
                },
                TopViewHolder.TypeObject()
            )
        }
    }

    /**
     * It listens to both the feed and its floatingProfit only between onStart and onStop; update
     * acts only on order-related TraderTags, so other notifications from either source are
     * ignored.
     */
    override fun onStart() {
        super.onStart()
        stockTraderDataFeed?.addObserver(this)
        stockTraderDataFeed?.floatingProfit?.addObserver(this)
    }

    /**
     * Removes the same two registrations made in onStart, so no updates reach the activity after
     * it stops.
     */
    override fun onStop() {
        super.onStop()
        stockTraderDataFeed?.deleteObserver(this)
        stockTraderDataFeed?.floatingProfit?.deleteObserver(this)
    }

    /**
     * 收到登录状态变化通知，刷新待确认通知红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread5(event: EventBusUtil.OutLoginEvent) {
        // A login-state change is handled like an order change: it rereads the feed's order list
        // so the dot matches the new session.
        update(null, TraderTag(TraderTag.STOCK_BORROW_ORDER))
    }

    /**
     * Only the four order-related tag types are acted on; any other tag or argument falls through
     * with no effect.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is TraderTag -> {
                when (arg.mType) {
                    TraderTag.STOCK_SECURITIES_ORDERSEARCH, TraderTag.STOCK_BORROW_ORDER_LEND, TraderTag.STOCK_BORROW_ORDER_CHE, TraderTag.STOCK_BORROW_ORDER -> {
                        //更新委托列表
                        val securitiesWeituoInfoList =
                            (StockTraderDataFeedFactory.getInstances(this)).securitiesWeituoInfoList
                        // Copies into a new list so the LiveData never holds the feed's own list;
                        // a null feed list becomes an empty list, which clears the dot.
                        val wtlist: MutableList<BorrowOrderStatusInfo> = ArrayList()
                        if (securitiesWeituoInfoList != null) {
                            wtlist.addAll(securitiesWeituoInfoList)
                        }
                        // postValue can be called from any thread and delivers to the observer on
                        // the main thread, after the current main-thread work finishes.
                        viewModel?.weituoListLiveData?.postValue(wtlist)
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 初始化视图方法
     */
    private fun initView() {
        // The back arrow is shown and wired to onBackPressed, and the title comes from a resource.
        binding?.top?.ivActionbarLeft?.setVisibility(View.VISIBLE)
        binding?.top?.ivActionbarLeft?.setSafeClick(this) { onBackPressed() }
        binding?.top?.tvActionbarTitle?.text = getString(R.string.app_tabservice_margin_center)

        // Load-more is turned off; pull-to-refresh rereads the orders and then rebuilds the list.
        // Because postValue delivers later, the dot flag lands on the new top row created by
        // loadData.
        binding?.refreshLayout?.setEnableLoadmore(false)
        binding?.refreshLayout?.setOnRefreshListener {
            update(null, TraderTag(TraderTag.STOCK_BORROW_ORDER))
            loadData(true)
        }

        // The view model is created before the adapter helper so the helper's callbacks and
        // initData can reach it.
        viewModel = ViewModelProvider(this).get(VM::class.java)
        // Registers one row type, mapping TypeObject to TopViewHolder and its layout, so setData
        // can only show top rows.
        binding?.recyclerView?.let { recyclerView ->
            mSimpleRecyclerViewAdapterHelper = SimpleRecyclerViewAdapterHelper(
                lifecycleOwner = this,
                recyclerView = recyclerView,
                allTypeList
                = listOf(
                    SimpleRecyclerViewAdapterHelper.itemViewHolder(
                        { itemView -> TopViewHolder(itemView) },
                        TopViewHolder.itemLayoutId,
                        TopViewHolder.TypeObject::class.java
                    )
                ),
                presenter = object : SimpleRecyclerViewAdapterHelper.ItemEventInterface {
                    // Same login screen and extras as the companion helpers.
                    private fun showPleaseLogin() {
                        ARouter.getInstance()
                            .build("/shell/TraderLoginActivity")
                            .withInt("showType", 1)
                            .withInt("loginType", 0)
                            .navigation()
                    }

                    // Handles only the click codes sent by TopViewHolder; any code not listed is
                    // ignored.
                    override fun dealItemEvent(type: Int, data: Any?) {
                        when (type) {
                            CLICK_RONGRU_RONGCHU -> {
                                // Borrowing and lending opens its screen directly, with no account
                                // or login checks.
                                ARouter.getInstance().build("/shell/SecurityStockActivity").navigation()
                            }
                            CLICK_QUANXIAN_KAITONG -> {
                                // A demo account gets a dialog whose confirm opens account
                                // opening; the return skips the login and permission steps.
                                if (Global.isMoniAccount_stock) {
                                    AccessDialog.getInstance().build(this@MarginCenter2Activity)
                                        .title(
                                            resources.getString(com.drateren.newmtrader.R.string.option_reminder)
                                        )
                                        .message(
                                            resources.getString(
                                                com.drateren.newmtrader.R.string.accounts_from_moni_openaccount
                                            )
                                        )
                                        .setConfirmBtnListener {
                                            ARouter.getInstance()
                                                .build("/shell/OpenAccountActivity").navigation()
                                        }.show()
                                    return
                                }

                                if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                                    showPleaseLogin()
                                } else {
                                    // The permission page address comes from the dictionary
                                    // description for "margin_permission_addr".
                                    val descriptionByType = AccessDbManager.create(
                                        SysDictDao::class.java
                                    )
                                        .getDescriptionByType("margin_permission_addr")

                                    // A unified session also appends fClientNo and fPassword,
                                    // built from userAccount and an encrypted userPassWd; a
                                    // stock-only session sends just the stock pair.
                                    if (Global.isUnifiedLogin) {
                                        ARouter.getInstance().build("/common/WebViewActivity")
                                            .withString(
                                                "url",
                                                descriptionByType + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(
                                                    Global.stockUserPassWd
                                                ) + "&fClientNo=" + Global.userAccount + "&fPassword=" + DesEncrypt.encrypt(
                                                    Global.userPassWd
                                                )
                                            )
                                            .navigation()
                                    } else {
                                        ARouter.getInstance().build("/common/WebViewActivity")
                                            .withString(
                                                "url",
                                                descriptionByType + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(
                                                    Global.stockUserPassWd
                                                )
                                            )
                                            .navigation()
                                    }
                                }
                            }
                            // Both entries share this gate: demo account, then login, then the
                            // borrow and loan flags, and only then routing.
                            CLICK_MY_RONGQUAN, CLICK_HUANQUAN_TONGZHI -> {
                                if (Global.isMoniAccount_stock) {
                                    AccessDialog.getInstance().build(this@MarginCenter2Activity)
                                        .title(
                                            resources.getString(com.drateren.newmtrader.R.string.option_reminder)
                                        )
                                        .message(
                                            resources.getString(
                                                com.drateren.newmtrader.R.string.accounts_from_moni_openaccount
                                            )
                                        )
                                        .setConfirmBtnListener {
                                            ARouter.getInstance()
                                                .build("/shell/OpenAccountActivity").navigation()
                                        }.show()
                                    return
                                }

                                if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                                    showPleaseLogin()
                                    return
                                }
                                // The flag pair picks the outcome: borrow "0" with loan "0" shows
                                // the two-button dialog, borrow "2" with loan "0" or "2" shows a
                                // single-button notice, and any other pair such as ("1","0") goes
                                // on to routing.
                                if (TextUtils.equals(
                                        "0",
                                        Global.gIsTradeBorrow
                                    ) && TextUtils.equals(
                                        "0",
                                        Global.gIsTradeLoan
                                    )
                                ) {
                                    // The message is a custom TextView: 16sp fake-bold text,
                                    // centered, with 25/27/25/34 dp padding and 8 dp of extra line
                                    // spacing.
                                    val context = this@MarginCenter2Activity
                                    val tv = TextView(context)
                                    tv.setText(R.string.app_margin_alert_no_borrow_no_loan_tips)
                                    tv.setTextColor(
                                        resources.getColor(
                                            R.color.colorGray_333333
                                        )
                                    )
                                    tv.textSize = 16f
                                    val tp = tv.paint
                                    tp.isFakeBoldText = true
                                    tv.setPadding(
                                        DensityUtil.dp2px(context, 25f),
                                        DensityUtil.dp2px(context, 27f),
                                        DensityUtil.dp2px(context, 25f),
                                        DensityUtil.dp2px(context, 34f)
                                    )
                                    tv.gravity = Gravity.CENTER
                                    tv.setLineSpacing(DensityUtil.dp2px(context, 8f).toFloat(), 1f)
                                    // The cancel button opens the plan page through kaitongJihua,
                                    // and the confirm button opens the permission page through
                                    // kaitongQuanxian; the dialog can be closed with back or by
                                    // tapping outside it.
                                    AccessDialog.getInstance().build(context)
                                        .titleBold()
                                        .title(getString(R.string.stockoption_show2))
                                        .setCustomView(tv)
                                        .setCancelBtnBgColor(com.drateren.newmtrader.R.color.new_text_optional)
                                        .setCancelBtnTextColor(com.drateren.newmtrader.R.color.colorWhite)
                                        .setCancelBtnListener(
                                            getString(R.string.app_margin_alert_no_borrow_loan_join)
                                        ) {
                                            kaitongJihua()
                                        }
                                        .setConfirmBtnListener(
                                            getString(R.string.app_margin_alert_no_borrow_loan_open)
                                        ) {
                                            kaitongQuanxian()
                                        }
                                        .isCancelable(true)
                                        .isCancelableByOutside(true)
                                        .show()
                                } else if (TextUtils.equals(
                                        "2",
                                        Global.gIsTradeBorrow
                                    ) && TextUtils.equals(
                                        "0",
                                        Global.gIsTradeLoan
                                    )
                                ) {
                                    // The notice's confirm listener is empty, so the single button
                                    // only closes the dialog.
                                    AccessDialog.getInstance().build(this@MarginCenter2Activity)
                                        .title(getString(R.string.option_reminder))
                                        .message(getString(R.string.app_margin_alert_no_loan_borrowing_tips))
                                        .singleBtn()
                                        .setConfirmBtnListener {
                                        }
                                        .show()
                                } else if (TextUtils.equals(
                                        "2",
                                        Global.gIsTradeBorrow
                                    ) && TextUtils.equals(
                                        "2",
                                        Global.gIsTradeLoan
                                    )
                                ) {
                                    AccessDialog.getInstance().build(this@MarginCenter2Activity)
                                        .title(getString(R.string.option_reminder))
                                        .message(getString(R.string.app_margin_alert_no_loan_borrowing_tips))
                                        .singleBtn()
                                        .setConfirmBtnListener {
                                        }
                                        .show()
                                } else if (type == CLICK_MY_RONGQUAN) {
                                    // Reached only when the flags allow it; CLICK_MY_RONGQUAN
                                    // opens the older margin center screen through ARouter.
                                    ARouter.getInstance().build("/shell/MarginCenterActivity")
                                        .navigation()
                                } else {
                                    // The remaining case, CLICK_HUANQUAN_TONGZHI, starts the
                                    // return-notice activity with an explicit Intent instead of a
                                    // route.
                                    ActivityUtils.navigateTo(
                                        Intent(
                                            baseContext,
                                            MarginHuanQuanTongZhiActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                    }
                },
                externalAdapterInit = null
            )
        }
        // The layout manager is set after the helper has been built around the same RecyclerView.
        val linearLayoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.setLayoutManager(linearLayoutManager)
        binding?.recyclerView?.let {
            // LoadService wraps the list with a retry callback that reloads, and it is switched
            // straight to its success state so the list shows at once.
            LoadService.register(it) {
                loadData(true)
            }.showSuccess()
        }
    }

    /**
     * Holds screen state that survives configuration changes; the activity reads only
     * weituoListLiveData.
     */
    class VM : ViewModel() {
        fun loadData(map: Map<String, Any?>, isPullRefresh: Boolean) {
        }

        /**
         * Created lazily on first access; nothing in the activity observes it.
         */
        val VariableLiveData by lazy {
            WithPullRefreshStateLiveData<DataState<MarginCenter2Model>>()
        }

        /**
         * 委托信息
         */
        val weituoListLiveData: MutableLiveData<List<BorrowOrderStatusInfo>> by lazy {
            // Created lazily, so the first read in initData creates it and update posts into the
            // same instance.
            MutableLiveData<List<BorrowOrderStatusInfo>>()
        }

    }

    /**
     * 加载数据
     */
    private fun loadData(isPullRefresh: Boolean) {
        // The request map is empty, and isPullRefresh is only passed on to the view model.
        val params = LinkedHashMap<String, Any?>()
        viewModel?.loadData(params, isPullRefresh)
        // setData runs right after with null, so the list is always rebuilt as one top row whose
        // mItemData is null.
        setData(null)
    }

    /**
     * @param data 接口对应的父数据
     */
    private fun setData(data: MarginCenter2Model?) {
        // Each call makes a new TypeObject, so hasDaiQueRen goes back to false until the next
        // weituoListLiveData value sets it again.
        val parent = ArrayList<Any>()
        val topTypeObject = TopViewHolder.TypeObject().apply {
            mItemData = data
        }
        parent.add(topTypeObject)
        mSimpleRecyclerViewAdapterHelper?.setData(parent)
        // Ends the pull-to-refresh animation on every call, including the first load.
        binding?.refreshLayout?.finishRefresh()
    }

    /**
     * 判断列表是否有数据
     */
    private fun hasData(): Boolean {
        // A missing helper counts as zero items, so the result is false until setData has run.
        return (mSimpleRecyclerViewAdapterHelper?.getItemCount() ?: 0) > 0
    }


}
