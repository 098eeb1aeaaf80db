/*
 * Shows the margin detail view for the contract that the host activity's view model holds: a
 * header, a list of borrow periods, day or year rate tabs, and buy and sell depth lists of 1, 5 or
 * 10 levels. init runs initView, which creates baseHandler and the click listeners, then initData,
 * which obtains the activity view model, builds the adapters, starts a scheduled job and observes
 * contract and quote changes. Each job tick fills periodModelList from Global.gSecuritiesMarketMap
 * and sends message 0 to MyHandler, which calls doRefresh on the main thread. doRefresh redraws
 * everything from shared fields: periodModelList, periodIndex, marginGrade, isYearTab and
 * marginMarketInfoTD. onDestroy saves the tab choice and stops the job.
 */
package com.drateren.newmtrader.module.contractdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dalverix.android.common.base.AccessJobManager
import com.dalverix.android.common.base.AccessSingleJob
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.RxJavaHttpApi
import com.dalverix.android.common.business.proxyview.MarginProxyView
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarginPeriodModel
import com.dalverix.android.common.businessmodel.beans.MarginStandaloneModel
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.businessmodel.beans.PankouMsgBean
import com.dalverix.android.common.event.RemindEvent
import com.dalverix.android.common.http.RetrofitGenerator
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.PermissionUtils
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.loadsir.callback.Callback
import com.dalverix.android.common.utils.loadsir.core.LoadService
import com.dalverix.android.common.view.dialog.AccessDialog
import com.dalverix.android.common.view.popup.PanKouOrderPop
import com.drateren.beans.HoldResponseInfoStock
import com.drateren.beans.MarketInfo
import com.drateren.beans.UnifiedResponseInfoHold
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.GlobalViewConfig.setSafeClick
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.adapter.ContractMarginListAdapter
import com.drateren.newmtrader.adapter.PankoutenMarketAdapter
import com.drateren.newmtrader.customview.GradePopupWindow
import com.drateren.newmtrader.databinding.AppFragmentMarginStandaloneBinding

import io.reactivex.rxjava3.functions.Consumer

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarginStandaloneFragment : BaseFragment() {
    /**
     * Set in layoutView and read with safe calls everywhere, so UI updates are skipped while it is
     * null.
     */
    var binding: AppFragmentMarginStandaloneBinding? = null
    /**
     * Assigned in initData, so the click listeners and the refresh listener from initView work
     * only once initData has run; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activityViewModel: ContractDetail3Activity.VM
    private var viewModel: VM? = null

    /**
     * Header TextViews built once by refreshContractsTabs, in the same order as tabNames, so index
     * i here is column i there.
     */
    private var tabsList: ArrayList<TextView> = arrayListOf()
    /**
     * Parallel resource arrays: tabWidths[i] is the dp width of column tabNames[i], parsed as a
     * float.
     */
    private var tabNames: Array<String>? = null
    private var tabWidths: Array<String>? = null
    /**
     * false shows day rates, true shows year rates; restored from and saved to the preference
     * "tab_day_and_year".
     */
    private var isYearTab = false
    private var contractMarginListAdapter: ContractMarginListAdapter? = null
    private var pankouMarginInAdapter: PankoutenMarketAdapter? = null
    /**
     * These lists are the same instances handed to the depth adapters in initMargin, so
     * refreshMarginData edits them in place and then notifies the adapters.
     */
    private var marginInMarketList: ArrayList<PankouMsgBean>? = null
    private var pankouMarginOutAdapter: PankoutenMarketAdapter? = null
    private var marginOutMarketList: MutableList<PankouMsgBean>? = null

    private var panKouOrderPop: PanKouOrderPop? = null
    private var gradePopupWindow: GradePopupWindow? = null

    /**
     * true only when the argument "KEY_FROM_MARINABLE_LIST" was passed as true; absent arguments
     * give false.
     */
    private var fromMarinableList:  Boolean = false

    /**
     * Index into Global.BorrowDays, set by tapping a row of the period list; 0 selects the first
     * period.
     */
    private var periodIndex: Int = 0

    private var currentPeriod: String? = null

    /**
     * Read by each job tick from the key exchangeNo + contractNo + "_TD"; when it is null the
     * marginable amount and rate fields show "--".
     */
    private var marginMarketInfoTD: MarketInfo? = null

    /**
     * Quote for the selected period; refreshMarginData keeps the previous value when no model
     * matches currentPeriod.
     */
    private var marginContract: MarketContract? = null

    /**
     * One entry per Global.BorrowDays value, in the same order; the same list backs
     * contractMarginListAdapter, and the polling job replaces each entry's marketContract.
     */
    private val periodModelList: MutableList<MarginPeriodModel> = mutableListOf()

    /**
     * Number of depth levels requested: 1 shows one row per side, 2 to 5 show five, and anything
     * above 5 shows ten.
     */
    private var marginGrade: Int = 0

    /**
     * Header column indices that get a day or year percentage suffix; the same indices are written
     * out literally in the first branch of refreshContractsTabs.
     */
    private val tabsWithPercentage = arrayOf<Int>(1, 3, 6, 7, 8)

    /**
     * Returns 0 because the view comes from layoutView through the binding.
     */
    override fun layoutId(): Int {
        return 0
    }

    /**
     * Inflated without attaching to container; the binding root becomes the fragment view.
     */
    override fun layoutView(container: ViewGroup?): View? {
        binding = AppFragmentMarginStandaloneBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * The order matters: initView creates baseHandler before initData starts the job whose
     * callback sends to it, and loadData only ends the refresh indicator.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        initView()
        initData()
        loadData(true)
    }

    private fun initView(){
        binding?.layoutMarginHangqingListHolder?.disallowParentIntercept = true
        baseHandler = MyHandler(this)
        // A pull sets needRefreshStateLiveData on the activity, redraws from the cached data, and
        // then loadData ends the refresh animation.
        binding?.refreshLayout?.setOnRefreshListener {
            activityViewModel.needRefreshStateLiveData.postValue(true)
            doRefresh()
            loadData(true)
        }

        this.binding?.refreshLayout?.setEnableLoadmore(false)
        fromMarinableList = arguments?.getBoolean("KEY_FROM_MARINABLE_LIST") == true

        // The borrow button does nothing when no contract is loaded or the fragment has no
        // context; without a quote the price passed on is "0".
        this.binding?.tvRongRu?.let {
            it.setSafeClick(this@MarginStandaloneFragment) {
                val contractInfo = activityViewModel.contractInfo
                val mContext = context
                val mc = activityViewModel.mc
                val isHold = StockTraderDataFeedFactory.getInstances(activity)?.floatingProfit?.chicangList2?.any { it is HoldResponseInfoStock && it.FCommodityNo == activityViewModel.contractInfo?.contractNo}
                if (contractInfo == null || mContext == null) {
                    return@setSafeClick
                }
                val p = if (mc != null) mc.currPrice else "0"
                MarginProxyView.borrow(mContext, contractInfo, p)
            }
        }

        // The lend button passes the matching holding, or null, together with a flag that is true
        // only when a holding was found.
        this.binding?.tvRongChu?.let {
            it.setSafeClick(this@MarginStandaloneFragment) {
                val contractInfo = activityViewModel.contractInfo
                val mContext = context
                val mc = activityViewModel.mc
                if (contractInfo == null || mContext == null) {
                    return@setSafeClick
                }
                val currentHold = getCurrentHold(contractInfo)
                val isHold = StockTraderDataFeedFactory.getInstances(activity)?.floatingProfit?.chicangList2?.any { it is HoldResponseInfoStock && it.FCommodityNo == activityViewModel.contractInfo?.contractNo}
                val p = if (mc != null) mc.currPrice else "0"
                MarginProxyView.lend(mContext, contractInfo, currentHold, p, currentHold != null)
            }
        }
    }

    /**
     * Linear search that returns the first holding whose contractNo equals the contract's;
     * TextUtils.equals treats two nulls as equal. Returns null when the list is null, empty or has
     * no match.
     */
    private fun getCurrentHold(contractInfo: ContractInfo): UnifiedResponseInfoHold? {
        val chicangList = loadChicangList()
        var currentHold: UnifiedResponseInfoHold? = null
        if (!chicangList.isNullOrEmpty()) {
            for (hold in chicangList!!) {
                if (TextUtils.equals(hold.contractNo, contractInfo.contractNo)) {
                    currentHold = hold
                    break
                }
            }
        }
        return  currentHold
    }

    /**
     * Copies chicangList2 into a new list so callers get their own list; returns null when
     * floatingProfit is null or any exception is thrown, and an empty list when chicangList2 is
     * null or empty.
     */
    private fun loadChicangList(): List<UnifiedResponseInfoHold>? {
        try {
            if (StockTraderDataFeedFactory.getInstances(context).floatingProfit == null) {
                return null
            }
            val result: MutableList<UnifiedResponseInfoHold> = ArrayList()
            val chicangList2 =
                StockTraderDataFeedFactory.getInstances(context).floatingProfit.chicangList2
            if (!chicangList2.isNullOrEmpty()) {
                result.addAll(chicangList2)
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Wires the rate tips dialog, the day and year tabs, the period list, both depth lists and the
     * grade popup; it must run before doRefresh uses the adapters.
     */
    private fun initMargin() {

        // The tips dialog has a single button whose listener does nothing beyond closing it.
        this.binding?.layoutContractMarginRatesortTips?.setOnClickListener {
            val dialog =
                AccessDialog.getInstance().build(context).title(getString(R.string.option_reminder))
                    .message(getString(R.string.app_contract_detail_rate_tips))
                    .singleBtn(getString(R.string.notice_know))
                    .setConfirmBtnListener {}
            dialog.show()
        }

        // Defaults to the day tab when the preference has never been saved.
        this.isYearTab = SharePrefUtil.getBoolean(context, "tab_day_and_year", false)
        this.tabNames = resources.getStringArray(R.array.contract_detail_margin_list_tabs)
        this.tabWidths = resources.getStringArray(R.array.contract_detail_margin_list_tabs_width)
        // Each tab click updates the adapter's mode first, so the period rows and the depth values
        // redraw in the same unit.
        this.binding?.layoutContractMarginRateTabDay?.setOnClickListener {
            isYearTab = false
            contractMarginListAdapter?.setYearTabs(false)
            doRefresh()
        }
        this.binding?.layoutContractMarginRateTabYear?.setOnClickListener {
            isYearTab = true
            contractMarginListAdapter?.setYearTabs(true)
            doRefresh()
        }

        ActivityUtils.setRecyclerViewVerticalSimple(context, this.binding?.layoutContractMarginContractList)
        // The adapter gets periodModelList itself, so values the job writes become visible after
        // the next notifyDataSetChanged.
        contractMarginListAdapter = ContractMarginListAdapter(
            context,
            com.drateren.newmtrader.R.layout.item_contract_detail_margin_contract,
            periodModelList,
            this.tabWidths?.toList()
        )
        contractMarginListAdapter!!.setYearTabs(isYearTab)
        this.binding?.layoutContractMarginContractList?.setAdapter(contractMarginListAdapter)
        // A row tap only stores the index; the depth lists change on the next doRefresh, which a
        // job tick triggers while a contract is loaded.
        contractMarginListAdapter?.setOnMarginItemClickCallback {
            this.periodIndex = it
        }
        marginInMarketList = ArrayList()
        ActivityUtils.setRecyclerViewVerticalSimple(context, this.binding?.layoutContractMarginRvBuymarket)
        // Both depth adapters report taps to afterClickTenMarket, mapping a buy tap to "1" and a
        // sale tap to "2".
        pankouMarginInAdapter = PankoutenMarketAdapter(
            context,
            com.drateren.newmtrader.R.layout.item_pankou_tenmarket,
            marginInMarketList as MutableList<PankouMsgBean>,
            true
        ) { isBuy, price ->
            afterClickTenMarket(price, if (isBuy) "1" else "2")
        }
        this.binding?.layoutContractMarginRvBuymarket?.setAdapter(pankouMarginInAdapter)

        marginOutMarketList = ArrayList()
        ActivityUtils.setRecyclerViewVerticalSimple(context, this.binding?.layoutContractMarginRvSalemarket)
        pankouMarginOutAdapter = PankoutenMarketAdapter(
            context,
            com.drateren.newmtrader.R.layout.item_pankou_tenmarket,
            marginOutMarketList as MutableList<PankouMsgBean>,
            false
        ) { isBuy, price ->
            afterClickTenMarket(price, if (isBuy) "1" else "2")
        }
        this.binding?.layoutContractMarginRvSalemarket?.setAdapter(pankouMarginOutAdapter)

        // The starting grade comes from Global.gBSGradeFive, while the label below starts from
        // Global.gBSGrade until the first refreshMarginData overwrites it.
        this.marginGrade = Global.gBSGradeFive
        // Captured once when initMargin runs; the grade popup receives this same reference every
        // time it opens.
        val contractInfo = activityViewModel.contractInfo

        this.binding?.layoutContractMarginPlateoutGrade?.apply {
            this.text = Global.gBSGrade.toString()
            this.setOnClickListener {
                // The popup is created on the first tap and reused; choosing a grade stores it in
                // marginGrade and rebuilds the depth lists at once.
                if (null == gradePopupWindow) {
                    gradePopupWindow = GradePopupWindow(this@MarginStandaloneFragment.context, null, contractInfo,0)
                }
                gradePopupWindow?.setContractInfo(contractInfo, 0)
                gradePopupWindow?.setFocusable(true)
                gradePopupWindow?.setGradeText(marginGrade.toString())
                gradePopupWindow?.setRefreshListener {
                    marginGrade = it
                    refreshMarginData()
                }

                // Tapping while the popup is showing closes it; otherwise it opens below the label
                // and the window background is dimmed to alpha 0.5.
                if (gradePopupWindow?.isShowing == true) {
                    gradePopupWindow?.dismiss()
                } else {
                    gradePopupWindow?.showAsDropDown(this, 0, 0)
                    CommonUtils.backgroundAlpha(activity, 0.5f)
                }
            }
        }
    }

    private fun initData() {
        // The view model is scoped to the host activity and shared with it; the cast throws
        // ClassCastException if the fragment sits in another activity.
        val vmProvider = ViewModelProvider(activity as ContractDetail3Activity)

        activityViewModel = vmProvider.get(ContractDetail3Activity.VM::class.java)
        // Wraps llContent in a load state layout whose retry action calls loadData(true).
        val loadService = LoadService.register(this@MarginStandaloneFragment.binding?.llContent) { v ->
            loadData(true)
        }

        // When the contract changes, the header redraws; a contract that passes isRongFromUs gets
        // the bottom buttons and the content, and any other contract gets the empty state with the
        // no data text.
        activityViewModel.contractInfoLiveData.observe(this) {
            setData()
            if (this.isRongFromUs()) {
                binding?.llBottom?.visibility = View.VISIBLE
                doRefresh()
                loadService.showSuccess()
            } else {
                binding?.llBottom?.visibility = View.GONE
                loadService.showCallback(NotSupportRongCallback::class.java)
                val emptyView =
                    loadService.loadLayout.findViewById<TextView>(R.id.emptyStateTipTv)
                emptyView?.text = context?.getText(R.string.app_stock_no_data)
            }
        }

        // Quote updates redraw the header, and redraw the depth only for contracts that pass the
        // margin check.
        activityViewModel.mcLiveData.observe(this) {
            setData()
            if (PermissionUtils.isMarginAbleByHK(activityViewModel.contractInfo)) {
                doRefresh()
            }
        }

        // initMargin creates the adapters before startFetchMarginData fills periodModelList, and
        // the final doRefresh draws the tabs straight away.
        initMargin()
        startFetchMarginData()
        doRefresh()
    }

    /**
     * Maps commodityType "00" to 0, "10" to 1 and "01" to 2, with any other value falling back to
     * 0; for example "10" passes 1 to the header. Nothing happens without a contract, but mc may
     * be null.
     */
    private fun setData() {
        val contractInfo = activityViewModel.contractInfo
        val mc = activityViewModel.mc
        if (contractInfo == null) return

        val commodityType = if (contractInfo.commodityType == "00") {
            0
        } else {
            if (contractInfo.commodityType == "10") {
                1
            } else if (contractInfo.commodityType == "01") {
                2
            } else {
                0
            }
        }
        binding?.headerView?.setData(contractInfo, mc, commodityType)
    }

    /**
     * Any RemindEvent delivered on the main thread redraws the header from the current contract
     * and quote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun needUpdate(event: RemindEvent?) {
        setData()
    }


    /**
     * Redraws the tab styles first, then the column titles, then the period and depth values.
     */
    private fun doRefresh(){
        refreshYearAndDayTab()
        refreshContractsTabs()
        refreshMarginData()
    }
    /**
     * The first call builds one title per tab name, 10sp for US language and 12sp otherwise, 40dp
     * tall and tabWidths[i] dp wide, or 0 when a width is missing. If tabNames is null, tabsList
     * stays empty and the next call tries again.
     */
    private fun refreshContractsTabs() {
        if (tabsList.isEmpty()) {
            this.tabNames?.run {
                for (i in 0 until this.size) {
                    val tv = TextView(context)
                    tv.gravity = Gravity.CENTER
                    tv.setTextColor(resources.getColor(com.drateren.newmtrader.R.color.color_999999_FFFFFF))
                    if (Global.appUseUSLanguage) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    } else {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    }
                    // Columns 1, 3, 6, 7 and 8 get the year or day percentage suffix appended to
                    // their name.
                    if (1 == i || 3 == i || 6 == i || 7 == i || 8 == i) {
                        val percentageRateString =
                            if (isYearTab) getString(com.drateren.newmtrader.R.string.app_contract_detail_hundred_percentage) else getString(
                                com.drateren.newmtrader.R.string.app_contract_detail_hundredhundred_percentage
                            )
                        // Inside run, get(i) reads tabNames[i].
                        tv.text = StringBuilder(get(i) ?: "").append(percentageRateString)
                    } else {
                        tv.text = get(i)
                    }

                    binding?.layoutContractMarginListTitle?.addView(
                        tv,
                        LinearLayout.LayoutParams(
                            DensityUtil.dp2px(
                                context,
                                tabWidths?.get(i)?.toFloat() ?: 0f
                            ), DensityUtil.dp2px(context, 40f)
                        )
                    )
                    // Since i always equals the current size, add(i, tv) appends, keeping tabsList
                    // aligned with tabNames.
                    tabsList.add(i, tv)
                }
            }
        } else {
            // Later calls only rewrite the five percentage titles; this indexes tabsList up to 8,
            // so the tab array needs at least nine entries.
            for (i in 0 until tabsWithPercentage.size) {
                val tv = tabsList[tabsWithPercentage[i]]
                val percentageRateString =
                    if (isYearTab) getString(com.drateren.newmtrader.R.string.app_contract_detail_hundred_percentage) else getString(
                        com.drateren.newmtrader.R.string.app_contract_detail_hundredhundred_percentage
                    )
                tv.text = StringBuilder(tabNames?.get(tabsWithPercentage[i]) ?: "").append(percentageRateString)
            }
        }

    }

    /**
     * The selected tab gets the filled background and the optional text color, and the other tab
     * gets the grey frame and grey text.
     */
    private fun refreshYearAndDayTab() {
        binding?.layoutContractMarginRateTabDay?.setBackgroundResource(
            if (isYearTab) com.drateren.newmtrader.R.drawable.shape_frame_999_4dp
            else com.drateren.newmtrader.R.drawable.shape_columu_true_v2
        )
        binding?.layoutContractMarginRateTabDay?.setTextColor(
            if (isYearTab) resources.getColor(com.drateren.newmtrader.R.color.colorGray_999999)
            else resources.getColor(com.drateren.newmtrader.R.color.new_text_optional)
        )
        binding?.layoutContractMarginRateTabYear?.setBackgroundResource(
            if (isYearTab) com.drateren.newmtrader.R.drawable.shape_columu_true_v2
            else com.drateren.newmtrader.R.drawable.shape_frame_999_4dp
        )
        binding?.layoutContractMarginRateTabYear?.setTextColor(
            if (isYearTab) resources.getColor(com.drateren.newmtrader.R.color.new_text_optional)
            else resources.getColor(com.drateren.newmtrader.R.color.colorGray_999999)
        )
    }

    /**
     * Returns at once until startFetchMarginData has filled periodModelList. It then selects the
     * quote of the period at periodIndex, fills the amount and rate fields from the TD entry, and
     * rebuilds both depth lists up to marginGrade levels.
     */
    fun refreshMarginData() {
        if (periodModelList.isEmpty()) {
            return
        }
        // Throws IndexOutOfBoundsException if periodIndex is beyond Global.BorrowDays.
        currentPeriod = Global.BorrowDays.get(periodIndex)
        for (model in periodModelList) {
            if (TextUtils.equals(currentPeriod, model.period)) {
                marginContract = model.marketContract
                break
            }
        }

        // Total volume is formatted in stock units, and the reference rate is shown with 2
        // decimals.
        if (marginMarketInfoTD != null) {
            binding?.layoutContractMarginMarginableAmount?.setText(
                ArithDecimal.changeUnitStock(
                    marginMarketInfoTD?.totalVol, context
                )
            )
            binding?.layoutContractMarginShellRate?.setText(ArithDecimal.getShowString(marginMarketInfoTD?.productRefRate, 2))
        } else {
            binding?.layoutContractMarginMarginableAmount?.setText("--")
            binding?.layoutContractMarginShellRate?.setText("--")
        }

        // Everything below needs a selected quote, so the period list, grade label and depth lists
        // keep their old content until one exists.
        marginContract ?: return

        // Posting defers the notify to the list view's message queue rather than changing rows
        // during the current pass.
        this.binding?.layoutContractMarginContractList?.post {
            contractMarginListAdapter?.notifyDataSetChanged()
        }

        this.binding?.layoutContractMarginPlateoutGrade?.setText(marginGrade.toString())

        this.binding?.layoutContractMarginPlateinLatestRate?.run {
            val rateString =
                if (isYearTab) getString(com.drateren.newmtrader.R.string.app_contract_detail_hundred_percentage) else getString(
                    com.drateren.newmtrader.R.string.app_contract_detail_hundredhundred_percentage
                )
            this.setText(
                StringBuilder(getString(com.drateren.newmtrader.R.string.app_contract_detail_margin_latest_rate)).append(
                    rateString
                )
            )
        }
        // The latest rate goes through getResultByYearTab so that it matches the selected day or
        // year unit, and it shows "--" when currPrice is empty.
        if (marginContract != null) {
            this.binding?.layoutContractMarginPlateinLatestRateValue?.setText(
                if (StringUtils.isNotEmpty(marginContract?.currPrice)) {
                    ArithDecimal.getResultByYearTab(marginContract?.currPrice, isYearTab)
                } else "--"
            )
        } else {
            this.binding?.layoutContractMarginPlateinLatestRateValue?.setText("--")
        }
        // The latest deal count is shown raw, or as "--" when empty.
        this.binding?.layoutContractMarginPlateoutLatestdealValue?.setText(
            if (StringUtils.isNotEmpty(marginContract?.filledNum)) marginContract?.filledNum else "--"
        )

        if (marginInMarketList == null) {
            marginInMarketList = ArrayList()
        }

        if (marginOutMarketList == null) {
            marginOutMarketList = ArrayList()
        }
        // The lists are cleared and refilled on every refresh, so each side holds exactly the
        // levels for the current grade.
        marginInMarketList?.clear()
        marginOutMarketList?.clear()

        // Level 1 is always added on both sides, so grade 0 or 1 shows a single row per side.
        marginInMarketList?.add(
            PankouMsgBean(
                generatePlateLabel(1, true),
                ArithDecimal.getResultByYearTab(marginContract?.buyPrice, isYearTab),
                (marginContract?.buyNumber)
            )
        )
        marginOutMarketList?.add(
            PankouMsgBean(
                generatePlateLabel(1, false),
                ArithDecimal.getResultByYearTab(marginContract?.salePrice, isYearTab),
                (marginContract?.saleNumber)
            )
        )

        // Levels 2 to 5 come as one block: grade 3 gives 5 rows per side rather than 3.
        if (marginGrade > 1) {
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(2, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice2, isYearTab),
                    (marginContract?.buyNumber2)
                )
            )
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(3, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice3, isYearTab),
                    (marginContract?.buyNumber3)
                )
            )
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(4, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice4, isYearTab),
                    (marginContract?.buyNumber4)
                )
            )
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(5, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice5, isYearTab),
                    (marginContract?.buyNumber5)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(2, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice2, isYearTab),
                    (marginContract?.saleNumber2)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(3, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice3, isYearTab),
                    (marginContract?.saleNumber3)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(4, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice4, isYearTab),
                    (marginContract?.saleNumber4)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(5, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice5, isYearTab),
                    (marginContract?.saleNumber5)
                )
            )
        }

        // Levels 6 to 10 are added only above 5; for example grade 10 gives 10 rows per side and
        // grade 6 also gives 10.
        if (marginGrade > 5){
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(6, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice6, isYearTab),
                    (marginContract?.buyNumber6)
                )
            )
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(7, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice7, isYearTab),
                    (marginContract?.buyNumber7)
                )
            )
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(8, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice8, isYearTab),
                    (marginContract?.buyNumber8)
                )
            )
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(9, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice9, isYearTab),
                    (marginContract?.buyNumber9)
                )
            )
            marginInMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(10, true),
                    ArithDecimal.getResultByYearTab(marginContract?.buyPrice10, isYearTab),
                    (marginContract?.buyNumber10)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(6, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice6, isYearTab),
                    (marginContract?.saleNumber6)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(7, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice7, isYearTab),
                    (marginContract?.saleNumber7)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(8, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice8, isYearTab),
                    (marginContract?.saleNumber8)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(9, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice9, isYearTab),
                    (marginContract?.saleNumber9)
                )
            )
            marginOutMarketList?.add(
                PankouMsgBean(
                    generatePlateLabel(10, false),
                    ArithDecimal.getResultByYearTab(marginContract?.salePrice10, isYearTab),
                    (marginContract?.saleNumber10)
                )
            )
        }
        // Both depth adapters are notified after the lists are complete, through each list view's
        // queue.
        binding?.layoutContractMarginRvBuymarket?.post {
            pankouMarginInAdapter?.notifyDataSetChanged()
        }
        binding?.layoutContractMarginRvSalemarket?.post {
            pankouMarginOutAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Joins the buy or sell prefix with the level suffix; for example (3, false) gives the sell
     * prefix plus the third level suffix. Grades outside 1 to 10 fall back to the first level
     * suffix.
     */
    private fun generatePlateLabel(grade: Int, isBuy: Boolean): String {
        var label = StringBuilder()
        label.append(if (isBuy) getString(com.drateren.newmtrader.R.string.app_contract_detail_margin_in) else getString(com.drateren.newmtrader.R.string.app_contract_detail_margin_out))
        when (grade) {
            1 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_one_suffix))
            }
            2 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_two_suffix))
            }
            3 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_three_suffix))
            }
            4 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_four_suffix))
            }
            5 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_five_suffix))
            }
            6 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_six_suffix))
            }
            7 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_seven_suffix))
            }
            8 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_eight_suffix))
            }
            9 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_nine_suffix))
            }
            10 -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_ten_suffix))
            }
            else -> {
                label.append(getString(com.drateren.newmtrader.R.string.app_contract_detail_plate_one_suffix))
            }
        }
        return label.toString()
    }

    private fun afterClickTenMarket(price:String, buySale:String ) {

    }

    /**
     * Runs on init, on retry from the load state layout and on pull; it ends the pull-to-refresh
     * animation.
     */
    private fun loadData(pullToRefresh: Boolean){
        var paramsMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        binding?.refreshLayout?.finishRefresh()
    }

    /**
     * Resets periodModelList to one entry per period, each with an empty MarketContract, so the
     * period list has rows before any quote arrives. The job is registered under
     * "timer_margin_detail_market", the id onDestroy uses to stop it.
     */
    private fun startFetchMarginData() {
        periodModelList.clear()
        for (index in 0 until Global.BorrowDays.size) {
            val marginPeriodModel = MarginPeriodModel()
            marginPeriodModel.period = Global.BorrowDays[index]
            marginPeriodModel.marketContract = MarketContract()
            periodModelList.add(index, marginPeriodModel)
        }
        // Polls the cached securities market every 500 ms; market keys are exchangeNo + contractNo + "_<period>_D"
        AccessJobManager.executeScheduledJob("timer_margin_detail_market", object :
            AccessSingleJob() {
            override fun call(): Any? {
                // Without a contract the tick returns null, and the callback then skips the
                // refresh.
                val contractInfo = activityViewModel.contractInfo  ?: return null
                val exchangeNo = contractInfo.exchangeNo
                val contractNo = contractInfo.contractNo
                marginMarketInfoTD = Global.gSecuritiesMarketMap[exchangeNo + contractNo + "_TD"]

                // For each period the key is exchangeNo + contractNo + "_" + period + "_D"; for
                // example exchangeNo "E", contractNo "C1" and period "14" give "EC1_14_D". A
                // missing key keeps the entry's previous MarketContract, and the loop assumes
                // periodModelList still has one entry per period.
                for (index in 0 until Global.BorrowDays.size) {
                    val period = periodModelList[index]
                    if (Global.gSecuritiesMarketMap.containsKey(
                            StringUtils.combineString(listOf(
                                exchangeNo,
                                contractNo,
                                transformIntoPeriodParams(
                                    Global.BorrowDays[index]
                                )
                            ), "")
                        )
                    ) {
                        // The cast throws ClassCastException if the map holds another type under
                        // this key; a null value is stored as null.
                        period.marketContract =
                            (Global.gSecuritiesMarketMap[StringUtils.combineString(listOf(
                                exchangeNo,
                                contractNo,
                                transformIntoPeriodParams(
                                    Global.BorrowDays[index]
                                )
                            ), "")] as MarketContract?)
                    }
                }
                // Returning the non-null list tells the callback that data was read.
                return periodModelList
            }
        }, {
            // Message 0 reaches MyHandler, which runs doRefresh on the handler's thread.
            if (it != null) {
                baseHandler?.sendEmptyMessage(0)
            }
        }, 500, 500)
    }


    /**
     * Builds the period suffix of a market key; for example "30" gives "_30_D".
     */
    private fun transformIntoPeriodParams(period: String): String? {
        val result = StringBuffer("_")
        result.append(period).append("_D")
        return result.toString()
    }


    /**
     * Saves the tab choice so that initMargin restores it next time, and stops the polling job by
     * the id it was started with.
     */
    override fun onDestroy() {
        super.onDestroy()
         SharePrefUtil.put(context, "tab_day_and_year", isYearTab )
        AccessJobManager.shutDownScheduled("timer_margin_detail_market")
    }

    /**
     * Decides whether the contract gets the margin content or the empty state in initData.
     */
    fun isRongFromUs(): Boolean {
        return PermissionUtils.isMarginAbleByHK(activityViewModel.contractInfo)
    }

    /**
     * Empty state layout; initData sets the text of its emptyStateTipTv after showing it.
     */
    class NotSupportRongCallback : Callback() {
        override fun onCreateView(): Int {
            return R.layout.ui_layout_empty
        }

    }

    /**
     * Holds the fragment weakly, so pending messages do not keep it in memory; a message that
     * arrives after it was collected is dropped. Handler() binds to the looper of the thread that
     * creates it, the main thread in initView.
     */
    private class MyHandler(standaloneFragment: MarginStandaloneFragment) : Handler() {
        private val weakReference: WeakReference<MarginStandaloneFragment> = WeakReference(standaloneFragment)
        override fun handleMessage(msg: Message) {
            val fragment = weakReference.get()
            fragment?.run {

                if (msg.what == 0) {
                    doRefresh()
                }
            }
        }
    }
    /**
     * loadData posts Loading, then Success or Error from the marginStandalone request; postValue
     * lets the result arrive from any thread, and pullToRefresh is stored on the live data so
     * observers can tell a pull from a first load.
     */
    class VM: ViewModel() {
        val marginStandaloneLiveData by lazy {
            WithPullRefreshStateLiveData<DataState<MarginStandaloneModel>>()
        }

        @SuppressLint("CheckResult")
        fun loadData(paramsMap: Map<String, Any>, pullToRefresh: Boolean) {
            marginStandaloneLiveData.pullToRefresh = pullToRefresh
            marginStandaloneLiveData.postValue(DataState.Loading())
            RetrofitGenerator.generator(RxJavaHttpApi::class.java)
                .marginStandalone(paramsMap)
                .subscribe(Consumer {
                    marginStandaloneLiveData.postValue(DataState.Success(it, null))
                }, Consumer {
                    marginStandaloneLiveData.postValue(DataState.Error(it))
                })
        }
    }
}
