/*
 * Shows a list of borrow orders, each with an agree button (tvAgreeHuanQuan), in a RecyclerView
 * whose rows scroll sideways alongside a header row. Order data comes from StockTraderDataFeed:
 * update copies the feed's securitiesWeituoInfoList into the ViewModel's LiveData, and the
 * observer set up in initData keeps only entries with status "P" and direct "B", wraps each in a
 * TopViewHolder.TypeObject and hands them to the adapter helper. TopViewHolder binds each row and
 * reports init, click, bind and agree events as integer codes with a map of views to the
 * ItemEventInterface built in initView, which owns the single open-row state and starts the agree
 * action. initView must run before initData, because it creates the ViewModel, LoadService and
 * adapter helper that the observer uses.
 */
package com.drateren.newmtrader.module.margincenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.OverScroller
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.business.proxyview.MarginProxyView
import com.dalverix.android.common.businessmodel.beans.MarginHuanQuanTongZhiModel
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.tag.TraderTag
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.loadsir.core.LoadService
import com.dalverix.android.common.view.ListenedHorizontalScrollView
import com.drateren.beans.BorrowOrderStatusInfo
import com.drateren.beans.BorrowRepayConfirmInfo
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.GlobalViewConfig.safeRequestLayout
import com.drateren.livedata.GlobalViewConfig.setSafeClick
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.loadSir.EmptyCallback
import com.drateren.loadSir.LoadingCallback
import com.drateren.newmtrader.R
import com.drateren.newmtrader.adapter.StockTradeOrderHolderAdapter
import com.drateren.newmtrader.databinding.AppActivityMarginHuanQuanTongZhiBinding
import com.drateren.newmtrader.module.accounttab.helper.TwoDirectionScrollHelper
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemEventInterface
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface
import java.util.Observable

/**
 * 保证金中心-换券通知
 */
class MarginHuanQuanTongZhiActivity : BaseActivity() {

    /**
     * Set only in layoutView. Every use goes through ?., so view setup does nothing while it is
     * null.
     */
    var binding: AppActivityMarginHuanQuanTongZhiBinding? = null

    /**
     * Created in initView through ViewModelProvider, so it stays null until initView runs.
     * initData relies on that order to attach its observer.
     */
    private var viewModel: VM? = null
    /**
     * Fetched in initData from StockTraderDataFeedFactory. onStart and onStop register and
     * unregister this activity as its observer, so feed notifications reach update only while the
     * activity is started.
     */
    private var stockTraderDataFeed: StockTraderDataFeed? = null
    /**
     * Wraps the RecyclerView adapter. It is built in initView, filled by the LiveData observer,
     * and asked to redraw every row when a row's button area is toggled.
     */
    private var mSimpleRecyclerViewAdapterHelper: SimpleRecyclerViewAdapterHelper? = null

    /**
     * Event codes that TopViewHolder passes to ItemEventInterface.dealItemEvent. Each code comes
     * with a map whose keys the matching when branch reads, so sender and handler must agree on
     * both the code and the keys.
     */
    companion object {
        //初始化
        const val ITEM_INIT = 0

        //item点击
        const val ITEM_CLICK = 1

        //item数据绑定
        const val ITEM_BINDVIEW = 2

        //同意换券
        const val CLICK_HUANQUAN = 3
    }

    /**
     * Registered over llBellowContentHolder to switch between loading, empty and content states.
     * It starts on LoadingCallback, and the LiveData observer moves it to success or
     * EmptyCallback.
     */
    private var loadService: LoadService<Any?>? = null
    /**
     * Returns 0, while layoutView supplies the view from the inflated binding.
     */
    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(): View? {
        binding = AppActivityMarginHuanQuanTongZhiBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Order matters: initView creates the ViewModel, LoadService and adapter helper that
     * initData's observer uses. The direct update call then pushes whatever the feed already
     * holds, instead of waiting for the next notification.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        loadData(true)
        update(null, TraderTag(TraderTag.STOCK_BORROW_ORDER))
    }

    /**
     * Observes weituoListLiveData and turns each emitted list into adapter rows. Only orders with
     * status "P" and direct "B" become rows. For example, a list where one order is ("P","B"), one
     * is ("P","L") and one is ("F","B") yields a single row. If any order passes, the load service
     * shows success; otherwise, including for an empty or null list, it shows EmptyCallback.
     */
    private fun initData() {
        if (stockTraderDataFeed == null) {
            stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(this)
        }
        // The observer is tied to this activity's lifecycle, so values posted from update arrive
        // on the main thread and only while the activity is at least started.
        viewModel?.weituoListLiveData?.observe(this) { infos ->
            var hasData = false
            val items = arrayListOf<Any>()
            infos?.forEach { info ->
                if (info.status == "P" && info.direct == "B") {
                    hasData = true
                    // Each order gets a fresh TypeObject, whose first flag makes TopViewHolder
                    // measure the row widths once per wrapper.
                    val to = TopViewHolder.TypeObject().apply {
                        mItemData = info
                    }
                    items.add(to)
                    mSimpleRecyclerViewAdapterHelper?.setData(items)
                }
            }
            if (hasData) {
                loadService?.showSuccess()
            } else {
                loadService?.showCallback(EmptyCallback::class.java)
            }
        }
    }

    /**
     * Registers for both the feed and its floatingProfit notifications. onStop removes both again,
     * keeping the pair balanced.
     */
    override fun onStart() {
        super.onStart()
        stockTraderDataFeed?.addObserver(this)
        stockTraderDataFeed?.floatingProfit?.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        stockTraderDataFeed?.deleteObserver(this)
        stockTraderDataFeed?.floatingProfit?.deleteObserver(this)
    }

    /**
     * Runs for feed notifications and once directly from onCreate. The four order-related tags all
     * refresh the list the same way: the feed's current securitiesWeituoInfoList is copied into a
     * new ArrayList, a null list becomes an empty one, and the copy is posted to the ViewModel.
     * Any other tag, or an argument that is not a TraderTag, is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is TraderTag) {
            when (arg.mType) {
                TraderTag.STOCK_SECURITIES_ORDERSEARCH,
                TraderTag.STOCK_BORROW_ORDER_LEND,
                TraderTag.STOCK_BORROW_ORDER_CHE,
                TraderTag.STOCK_BORROW_ORDER -> {
                    val securitiesWeituoInfoList =
                        StockTraderDataFeedFactory.getInstances(this).securitiesWeituoInfoList
                    // Copying gives the LiveData its own list, so later changes to the feed's list
                    // object do not alter what the observer iterates.
                    val arrayList = arrayListOf<BorrowOrderStatusInfo>()
                    securitiesWeituoInfoList?.let {
                        arrayList.addAll(it)
                    }
                    // postValue lets this run on whatever thread the feed notifies from; the
                    // observer still receives the value on the main thread.
                    viewModel?.weituoListLiveData?.postValue(arrayList)
                }
            }
        }
    }

    /**
     * Sets up the action bar, the refresh layout, the ViewModel, the load state, the two-direction
     * scroll helper, the adapter with its event handler, and the header row texts. The scroll
     * helper is built before the adapter so that the event handler can capture it and register
     * each row's scroll views with it.
     */
    private fun initView() {
        binding?.top?.let {
            it.ivActionbarLeft?.visibility = View.VISIBLE
            it.ivActionbarLeft?.let { ivActionbarLeft ->
                ivActionbarLeft.setSafeClick(this) {
                    onBackPressed()
                }
            }
            binding?.top?.tvActionbarTitle?.text =
                getString(R.string.margin_center_huanquan_tongzhi)
        }

        // Pull-to-refresh and load-more are both disabled. If a refresh is triggered anyway, the
        // listener reloads and calls finishRefresh right after loadData returns.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setEnableLoadmore(false)
        binding?.refreshLayout?.setOnRefreshListener {
            loadData(true)
            binding?.refreshLayout?.finishRefresh()
        }
        viewModel = ViewModelProvider(this).get(VM::class.java)

        // The lambda reloads the data when the registered load-state view fires its reload
        // callback.
        loadService = LoadService.register<Any?>(binding?.llBellowContentHolder) { v: View ->
            loadData(true)
        }
        loadService?.showCallback(LoadingCallback::class.java)

        // The helper is created only when the RecyclerView, the header HorizontalScrollView and
        // the refresh layout all exist. Otherwise it stays null and every setTouch call below is
        // skipped.
        var itwoDirectionScrollHelper: TwoDirectionScrollHelper? = null
        binding?.let { binding ->
            binding.recyclerView?.let { recyclerView ->
                binding?.horizontalScrollView?.let { horizontalScrollView ->
                    binding?.refreshLayout?.let { refreshLayout ->
                        itwoDirectionScrollHelper = TwoDirectionScrollHelper(
                            this@MarginHuanQuanTongZhiActivity,
                            recyclerView,
                            horizontalScrollView,
                            refreshLayout
                        )
                    }
                }
            }
        }

        // A second local reference, captured by the event handler object below. When it is null,
        // row scroll views are not registered.
        var twoDirectionScrollHelper: TwoDirectionScrollHelper? = itwoDirectionScrollHelper
        binding?.recyclerView?.let { recyclerView ->
            mSimpleRecyclerViewAdapterHelper =
                SimpleRecyclerViewAdapterHelper(
                    this, recyclerView, listOf(
                        SimpleRecyclerViewAdapterHelper.itemViewHolder(
                            { view -> TopViewHolder(view) },
                            TopViewHolder.itemLayoutId,
                            TopViewHolder.TypeObject::class.java
                        )
                    ), object : SimpleRecyclerViewAdapterHelper.ItemEventInterface {

                        // Id of the one row whose button area is open, or null when none is. Ids
                        // come from TopViewHolder, so at most one row is expanded at a time.
                        private var showItemId: String? = null
                        override fun dealItemEvent(type: Int, data: Any?) {
                            when (type) {
                                // Hands each row's data scroller and button-room scroller to the
                                // scroll helper, as initView does for the header scroller, so rows
                                // and header are wired to the same helper. The button-room entry
                                // is used only if it is a ListenedHorizontalScrollView.
                                ITEM_INIT -> {
                                    if (data is MutableMap<*, *>) {
                                        data as MutableMap<String, Any?>
                                        val h =
                                            data["horizontalScrollView"] as? ListenedHorizontalScrollView
                                        val customScrollViewBtnRoomParent =
                                            data["customScrollViewBtnRoomParent"]
                                                .takeIf { customScrollViewBtnRoomParent ->
                                                    customScrollViewBtnRoomParent is ListenedHorizontalScrollView
                                                } as? ListenedHorizontalScrollView
                                        h?.let {
                                            twoDirectionScrollHelper?.setTouch(
                                                scrollView = it
                                            )
                                        }
                                        customScrollViewBtnRoomParent?.let {
                                            twoDirectionScrollHelper?.setTouch(
                                                scrollView = it
                                            )
                                        }
                                    }
                                }

                                // Toggles the tapped row. Tapping the open row clears showItemId
                                // and hides its buttons; tapping another row makes it the open
                                // one. notifyDataSetChanged then rebinds every row, so
                                // ITEM_BINDVIEW hides the buttons on the previously open row.
                                // Example: row A is open and the user taps B; showItemId becomes
                                // B's id, B shows its buttons, and A collapses on rebind.
                                ITEM_CLICK -> {
                                    if (data is MutableMap<*, *>) {
                                        data as MutableMap<String, Any?>
                                        val item_adapter_unified_suspend_btn_room =
                                            data["item_adapter_unified_suspend_btn_room"] as? View
                                        val customScrollViewBtnRoomParent =
                                            data["customScrollViewBtnRoomParent"] as? ListenedHorizontalScrollView
                                        // Unlike the ITEM_BINDVIEW branch, id and itemView are
                                        // cast without ?, so the click map must contain both.
                                        val id = data["id"] as String
                                        val itemView = data["itemView"] as View
                                        item_adapter_unified_suspend_btn_room?.let {

                                            if (TextUtils.equals(showItemId, id)) {
                                                showItemId = null
                                                it.visibility = View.GONE
                                                itemView.setBackgroundResource(R.color.new_base_bg_theme_color)
                                            } else {
                                                showItemId = id
                                                it.visibility = View.VISIBLE
                                                // Places the shown button area using the row's
                                                // button-room scroller and 15dp converted to pixels
                                                // by DensityUtil.
                                                StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(
                                                    it,
                                                    customScrollViewBtnRoomParent,
                                                    DensityUtil.dp2px(it.context, 15f)
                                                )
                                                itemView.setBackgroundResource(R.color.color_F9FCFF_0C2758)
                                            }
                                            mSimpleRecyclerViewAdapterHelper?.adapter?.notifyDataSetChanged()
                                        }
                                    }
                                }

                                // Restores each row's open or closed look on every bind, because a
                                // recycled view can still carry another row's state. The row whose
                                // id equals showItemId shows its button area, the v_guadan_line1
                                // divider and the highlighted background. All other rows hide both
                                // views and use the base background.
                                ITEM_BINDVIEW -> {
                                    if (data is MutableMap<*, *>) {
                                        data as MutableMap<String, Any?>
                                        val item_adapter_unified_suspend_btn_room =
                                            data["item_adapter_unified_suspend_btn_room"] as? View
                                        val v_guadan_line1 = data["v_guadan_line1"] as View
                                        val customScrollViewBtnRoomParent =
                                            data["customScrollViewBtnRoomParent"] as? ListenedHorizontalScrollView
                                        val id = data["id"] as? String
                                        val itemView = data["itemView"] as View
                                        item_adapter_unified_suspend_btn_room?.let {
                                            if (TextUtils.equals(showItemId, id)) {
                                                it.visibility = View.VISIBLE
                                                v_guadan_line1.visibility = View.VISIBLE
                                                StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(
                                                    it,
                                                    customScrollViewBtnRoomParent,
                                                    DensityUtil.dp2px(it.context, 15f)
                                                )
                                                itemView.setBackgroundResource(R.color.color_F9FCFF_0C2758)
                                            } else {
                                                it.visibility = View.GONE
                                                v_guadan_line1.visibility = View.GONE
                                                itemView.setBackgroundResource(R.color.new_base_bg_theme_color)

                                            }
                                        }
                                    }
                                }

                                // Builds the confirmation from the row's order. Six identifying
                                // fields are copied from the BorrowOrderStatusInfo, and the order
                                // volume is passed separately as a string; for example, an
                                // orderVol of 500 is passed as "500".
                                CLICK_HUANQUAN -> {
                                    if (data is MutableMap<*, *>) {
                                        data as MutableMap<String, Any?>
                                        // The map must hold a BorrowOrderStatusInfo under "data";
                                        // this non-null cast throws otherwise.
                                        val info =
                                            data["data"] as BorrowOrderStatusInfo
                                        val confirmInfo = BorrowRepayConfirmInfo()
                                        confirmInfo.accountNo = info.accountNo
                                        confirmInfo.clientNo = info.clientNo
                                        confirmInfo.exchangeNo = info.exchangeNo
                                        confirmInfo.commodityNo = info.commodityNo
                                        confirmInfo.systemNo = info.systemNo
                                        confirmInfo.orderNo = info.orderNo

                                        val orderVol = info.orderVol.toString()
                                        MarginProxyView.agreeToSendBack(
                                            this@MarginHuanQuanTongZhiActivity,
                                            confirmInfo,
                                            orderVol
                                        )

                                    }
                                }
                            }
                        }
                    }, null)
        }


        val llm = LinearLayoutManager(this@MarginHuanQuanTongZhiActivity)
        binding?.recyclerView?.layoutManager = llm

        // The header scroller is registered with the same helper as each row's scrollers. It then
        // gets titles for the same columns the row binding fills, all drawn in
        // color_666666_999999.
        binding?.horizontalScrollView?.let {
            twoDirectionScrollHelper?.setTouch(scrollView = it)
            binding?.horizontalScrollViewIn?.tvKaiPing?.text =
                it.resources?.getString(R.string.app_system_set_margin_open_plain)

            binding?.horizontalScrollViewIn?.tvZuiWanHuanQuanShiJian?.text =
                it.resources?.getString(R.string.margin_center__zuiwan_huanquan)

            binding?.horizontalScrollViewIn?.tvDaiTongYiHuanQuanLiang?.text =
                it.resources?.getString(R.string.margin_center_dai_tongyi_huanquan_liang)


            binding?.horizontalScrollViewIn?.tvZhuangtai?.text =
                it.resources?.getString(R.string.app_system_set_margin_state)

            binding?.horizontalScrollViewIn?.tvNianlilve?.text =
                it.resources?.getString(R.string.app_system_set_margin_year_rate)

            binding?.horizontalScrollViewIn?.tvQixian?.text =
                it.resources?.getString(R.string.app_system_set_margin_duration)

            binding?.horizontalScrollViewIn?.tvDirection?.text =
                it.resources?.getString(R.string.app_system_set_margin_direction)

            binding?.horizontalScrollViewIn?.tvKaiPing?.setTextColor(resources.getColor(R.color.color_666666_999999))
            binding?.horizontalScrollViewIn?.tvZuiWanHuanQuanShiJian?.setTextColor(
                resources.getColor(
                    R.color.color_666666_999999
                )
            )
            binding?.horizontalScrollViewIn?.tvDaiTongYiHuanQuanLiang?.setTextColor(
                resources.getColor(
                    R.color.color_666666_999999
                )
            )
            binding?.horizontalScrollViewIn?.tvZhuangtai?.setTextColor(
                resources.getColor(
                    R.color.color_666666_999999
                )
            )
            binding?.horizontalScrollViewIn?.tvNianlilve?.setTextColor(
                resources.getColor(
                    R.color.color_666666_999999
                )
            )
            binding?.horizontalScrollViewIn?.tvQixian?.setTextColor(resources.getColor(R.color.color_666666_999999))
            binding?.horizontalScrollViewIn?.tvDirection?.setTextColor(
                resources.getColor(
                    R.color.color_666666_999999
                )
            )
        }
    }

    /**
     * Passes an empty parameter map to the ViewModel and forwards pullToRefresh unchanged.
     */
    private fun loadData(pullToRefresh: Boolean) {
        val map: MutableMap<String, Any> = mutableMapOf()
        viewModel?.loadData(map, pullToRefresh)
    }

    /**
     * Held by ViewModelProvider, so its LiveData survives configuration changes. Both fields are
     * created lazily on first access.
     */
    class VM : ViewModel() {
        val variableLiveData by lazy {
            WithPullRefreshStateLiveData<DataState<MarginHuanQuanTongZhiModel>>()
        }
        /**
         * Carries the unfiltered order list posted by update; filtering happens in the observer in
         * initData.
         */
        val weituoListLiveData: MutableLiveData<List<BorrowOrderStatusInfo>> by lazy {
            MutableLiveData<List<BorrowOrderStatusInfo>>()
        }

        fun loadData(param: Map<String, Any>, pullToRefresh: Boolean) {

        }
    }

    private fun setData(data: MarginHuanQuanTongZhiModel) {
        val items = arrayListOf<Any>()

        val to = TopViewHolder.TypeObject().apply {
            mItemData = data
        }
        items.add(to)
        mSimpleRecyclerViewAdapterHelper?.setData(items)
    }

    private fun hasData(): Boolean {
        return (mSimpleRecyclerViewAdapterHelper?.getItemCount() ?: 0) > 0
    }

    /**
     * Binds one borrow order into the two-direction row layout and raises the ITEM_* and
     * CLICK_HUANQUAN events through the ItemEventInterface it is given.
     */
    @SuppressLint("RestrictedApi")
    class TopViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), ItemViewHolderInterface {

        /**
         * Adapter item for one row. mItemData holds the order, and first stays true until the row
         * has sized longScroll once.
         */
        class TypeObject {
            var mItemData: Any? = null
            var first = true
        }


        /**
         * These lifecycle and recycling overrides all forward to the ItemViewHolderInterface
         * defaults. The super<ItemViewHolderInterface> qualifier picks the interface's body rather
         * than RecyclerView.ViewHolder's.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onResumeListener() {
            super<ItemViewHolderInterface>.onResumeListener()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onPauseListener() {
            super<ItemViewHolderInterface>.onPauseListener()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroyListener() {
            super<ItemViewHolderInterface>.onDestroyListener()
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super<ItemViewHolderInterface>.onViewDetachedFromWindow(holder)
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super<ItemViewHolderInterface>.onViewRecycled(holder)
        }

        /**
         * Items that are not a TypeObject are ignored. Otherwise the row is filled from a
         * BorrowOrderStatusInfo and its id is built. ITEM_BINDVIEW is then sent so the handler can
         * restore the open state, click and touch listeners are set, and ITEM_INIT hands the
         * scrollers to the scroll helper. Listeners are replaced on every bind, so they always
         * capture the current data and id.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun initViewHolder(
            typeObj: Any?,
            presenter: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (typeObj !is TypeObject) return

            val data = typeObj.mItemData as? BorrowOrderStatusInfo
            itemView?.let {
                val context = it.context
                val tvKaiPing = it.findViewById<TextView>(R.id.tvKaiPing)
                val tvZuiWanHuanQuanShiJian =
                    it.findViewById<TextView>(R.id.tvZuiWanHuanQuanShiJian)
                val tvDaiTongYiHuanQuanLiang =
                    it.findViewById<TextView>(R.id.tvDaiTongYiHuanQuanLiang)
                val tvZhuangtai = it.findViewById<TextView>(R.id.tvZhuangtai)
                val tvNianlilve = it.findViewById<TextView>(R.id.tvNianlilve)
                val tvQixian = it.findViewById<TextView>(R.id.tvQixian)
                val tvDirection = it.findViewById<TextView>(R.id.tvDirection)
                val tvContractName = it.findViewById<TextView>(R.id.tvContractName)
                val horizontalScrollView =
                    it.findViewById<ListenedHorizontalScrollView>(R.id.horizontalScrollView)
                val clItemsHolder = it.findViewById<LinearLayout>(R.id.clItemsHolder)

                val customScrollViewBtnRoomParent =
                    it.findViewById<ListenedHorizontalScrollView>(R.id.customScrollViewBtnRoomParent)
                //这里是隐藏或显示按钮区域。
                val item_adapter_unified_suspend_btn_room =
                    it.findViewById<LinearLayout>(R.id.item_adapter_unified_suspend_btn_room)
                val v_guadan_line1 = it.findViewById<View>(R.id.v_guadan_line1)
                val longScroll = it.findViewById<LinearLayout>(R.id.longScroll)
                val rlTitle = it.findViewById<RelativeLayout>(R.id.rl_title)

                val tvAgreeHuanQuan = it.findViewById<TextView>(R.id.tvAgreeHuanQuan)
                // Maps offset codes to labels: "1" and "2" pick the two orderpage_kaiping strings,
                // "3" picks app_contract_detail_take_back, and any other value, including null,
                // shows "--".
                if (TextUtils.equals("1", data!!.offset)) {
                    tvKaiPing.setText(
                        it.context.getString(R.string.orderpage_kaiping_open)
                    )
                } else if (TextUtils.equals("2", data.offset)) {
                    tvKaiPing.setText(
                        it.context.getString(R.string.orderpage_kaiping_close)
                    )
                } else if (TextUtils.equals("3", data.offset)) {
                    tvKaiPing.setText(
                        it.context.getString(R.string.app_contract_detail_take_back)
                    )
                } else {
                    tvKaiPing.setText(
                        "--"
                    )
                }
                tvZuiWanHuanQuanShiJian?.text = data.convertSellTime
                tvDaiTongYiHuanQuanLiang?.text = data.orderVol.toString()

                // The status label is always the same string; only its color depends on status.
                // "P" is drawn in color_F1504D and anything else in color_333333_999999.
                tvZhuangtai.setText(it.context.getString(R.string.margin_center_dai_tongyi_huanquan))
                if (data.status == "P") {
                    tvZhuangtai?.setTextColor(context.resources.getColor(R.color.color_F1504D))
                } else {
                    tvZhuangtai?.setTextColor(context.resources.getColor(R.color.color_333333_999999))
                }

                // A rate above zero is shown through ArithDecimal.formatDouNum with argument 2. A
                // rate of zero or below shows the orderpage_shijia string instead of a number.
                if (data.interestRate > 0) {
                    tvNianlilve.text =
                        ArithDecimal.formatDouNum(
                            data.interestRate.toString(),
                            2
                        )
                } else {
                    tvNianlilve.text =
                        context.getString(R.string.orderpage_shijia)
                }

                // Compares the text form of period with "0". A period of 0 shows the no-limit
                // string, while 14, for example, becomes "14" joined with the
                // app_margin_period_unit string.
                if (TextUtils.equals("0", data.period.toString())) {
                    tvQixian.text =
                        context.getString(R.string.app_margin_period_no_limit)
                } else {
                    tvQixian.text =
                        StringUtils.combineString(
                            data.period.toString(),
                            context.getString(R.string.app_margin_period_unit)
                        )
                }

                // "B" and "L" select the in and out labels, and any other direction shows "--".
                // Rows that reach here have already been filtered to "B" by the observer.
                if (TextUtils.equals("B", data.direct)) {
                    tvDirection.text =
                        it.resources?.getString(R.string.app_contract_detail_margin_in)
                } else if (TextUtils.equals("L", data.direct)) {
                    tvDirection.text =
                        it.resources?.getString(R.string.app_contract_detail_margin_out)
                } else {
                    tvDirection.text =
                        "--"
                }

                tvContractName?.text = data.commodityName
                // When the contract name is taller than the horizontal scroller, clItemsHolder
                // takes the name's height so that both sides line up. For example, a 120px name
                // beside an 80px scroller sets clItemsHolder to 120px. A zero height on either
                // view means it is not measured yet, and the adjustment is skipped.
                tvContractName?.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener on its first callback makes the height check run
                        // once per bind, even though a new listener is added on each bind.
                        view.removeOnLayoutChangeListener(this)
                        // 合约名换行变高时，右侧内容区域跟随调整高度
                        if (view.measuredHeight != 0 && horizontalScrollView.measuredHeight != 0) {
                            if (view.measuredHeight > horizontalScrollView.measuredHeight) {
                                clItemsHolder.layoutParams.height = view.measuredHeight
                                clItemsHolder.safeRequestLayout()
                            }
                        }
                    }
                })
                // Forces a layout pass so that the listener above fires for the newly set name.
                tvContractName.requestLayout()

                // Row identity for the open-row state: the contract name text followed by the
                // adapter position. For example, name "AB" at position 3 gives "AB3".
                val id = "${tvContractName?.text}${position}"

                // These keys must match the ones read by the ITEM_BINDVIEW branch of the handler.
                val bindViewParams = mutableMapOf<String, Any?>()
                bindViewParams["customScrollViewBtnRoomParent"] = customScrollViewBtnRoomParent
                bindViewParams["item_adapter_unified_suspend_btn_room"] = item_adapter_unified_suspend_btn_room
                bindViewParams["v_guadan_line1"] = v_guadan_line1
                bindViewParams["itemView"] = itemView
                bindViewParams["id"] = id
                presenter?.dealItemEvent(ITEM_BINDVIEW, bindViewParams)

                // A tap on the row sends ITEM_CLICK with the order, the id, and the views the
                // handler needs to toggle the button area.
                itemView.setOnClickListener {
                    val clickParams = mutableMapOf<String, Any?>()
                    clickParams["data"] = data
                    clickParams["id"] = id
                    clickParams["itemView"] = itemView
                    clickParams["item_adapter_unified_suspend_btn_room"] =
                        item_adapter_unified_suspend_btn_room
                    clickParams["customScrollViewBtnRoomParent"] = customScrollViewBtnRoomParent
                    presenter?.dealItemEvent(ITEM_CLICK, clickParams)
                }
                // Only the first bind of each TypeObject measures the title and data areas and
                // sets longScroll to their combined width; for example, 200px plus 600px gives
                // 800px. Each list emission creates new TypeObjects, so the widths are measured
                // again then.
                if (typeObj.first) {
                    typeObj.first = false
                    GlobalViewConfig.measureView(clItemsHolder)
                    GlobalViewConfig.measureView(rlTitle)
                    longScroll.layoutParams.width =
                        rlTitle.measuredWidth + clItemsHolder.measuredWidth
                }

                // Sent on every bind, so the handler registers this row's scrollers with the
                // scroll helper each time the view is reused.
                val initParams = mutableMapOf<String, Any?>()
                initParams["horizontalScrollView"] = horizontalScrollView
                initParams["customScrollViewBtnRoomParent"] = customScrollViewBtnRoomParent

                presenter?.dealItemEvent(ITEM_INIT, initParams)


                // Taps on the data area are routed to the row click, so they toggle the button
                // area like a tap anywhere else on the row.
                clItemsHolder.setOnClickListener {
                    itemView.performClick()
                }

                // Only onSingleTapUp acts: it turns a tap inside the button-room scroller into a
                // row click. Every callback returns false, and so does the touch listener, so the
                // scroller still handles scrolling itself.
                val btnRoomTapDetector =
                    GestureDetector(itemView.context, object : GestureDetector.OnGestureListener {
                        override fun onDown(e: MotionEvent): Boolean {
                            return false
                        }

                        override fun onShowPress(e: MotionEvent) {
                        }

                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            itemView.performClick()
                            return false
                        }

                        override fun onScroll(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            distanceX: Float,
                            distanceY: Float
                        ): Boolean {
                            return false
                        }

                        override fun onLongPress(e: MotionEvent) {
                        }

                        override fun onFling(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                        ): Boolean {
                            return false
                        }

                    })


                // The same tap-only detector for the data scroller, kept as a separate instance
                // because each GestureDetector tracks its own touch sequence.
                val scrollTapDetector =
                    GestureDetector(itemView.context, object : GestureDetector.OnGestureListener {
                        override fun onDown(e: MotionEvent): Boolean {
                            return false
                        }

                        override fun onShowPress(e: MotionEvent) {
                        }

                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            itemView.performClick()
                            return false
                        }

                        override fun onScroll(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            distanceX: Float,
                            distanceY: Float
                        ): Boolean {
                            return false
                        }

                        override fun onLongPress(e: MotionEvent) {
                        }

                        override fun onFling(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                        ): Boolean {
                            return false
                        }

                    })

                // Feeds every touch to the detector but returns false, leaving the event to
                // HorizontalScrollView's own scrolling.
                horizontalScrollView.setOnTouchListener { view, event ->
                    scrollTapDetector.onTouchEvent(event)
                    return@setOnTouchListener false
                }
                // Reads HorizontalScrollView's private mScroller field from this row's data
                // scroller by reflection. If the lookup fails, the exception is printed and
                // mScroller stays null, which disables the fling stop below.
                var mScroller: OverScroller? = null
                try {
                    val c = HorizontalScrollView::class.java
                    val mScrollerF = c.getDeclaredField("mScroller")
                    mScrollerF.isAccessible = true
                    mScroller = mScrollerF.get(horizontalScrollView) as OverScroller
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Touching the button-room scroller first halts any fling still running in the
                // data scroller, then passes the event to the tap detector. Returning false keeps
                // the scroller's own touch handling.
                customScrollViewBtnRoomParent.setOnTouchListener { view, event ->
                    if (mScroller != null) {
                        if (!mScroller.isFinished) {
                            mScroller.abortAnimation()
                        }
                    }
                    btnRoomTapDetector.onTouchEvent(event)
                    return@setOnTouchListener false
                }

                // The agree button sends CLICK_HUANQUAN with the order under "data", and the
                // handler turns it into the confirmation passed to
                // MarginProxyView.agreeToSendBack.
                tvAgreeHuanQuan.setOnClickListener {
                    val huanQuanParams = mutableMapOf<String, Any?>()
                    huanQuanParams["data"] = data
                    presenter?.dealItemEvent(
                        CLICK_HUANQUAN,
                        huanQuanParams
                    )
                }
            }
        }

        companion object {
            @get:LayoutRes
            val itemLayoutId: Int
                get() = R.layout.item_two_direction_column_holder
        }
    }
}
