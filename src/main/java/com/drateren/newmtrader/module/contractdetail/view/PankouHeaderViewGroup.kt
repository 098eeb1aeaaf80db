/*
 * Renders the quote header for one contract (current price, change, change ratio and a suspension
 * tag) and a row of feature flags. Tapping the flag row opens a popup through GuideHelper that
 * offers options, warrants, watchlist, price alert and membership actions. setData is the entry
 * point: it colors the price texts, fills the numbers through updatePankouUI, sets the flags
 * through updateFlag and then wires the click that shows the popup. One popup view,
 * spreadViewRoot, is inflated once and reused; updateFlag sets which of its rows are visible, so
 * it must run before the popup is shown. updateFlag also stores the watchlist group count in
 * ziXuanStatus, which picks the watchlist icon and label.
 */
package com.drateren.newmtrader.module.contractdetail.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalverix.android.common.activity.MyWebViewActivity
import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.business.remind.RemindUtils
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.db.beandao.OptionCommodityDao
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.beandao.TurbineDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.http.BaseUrl
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DataCastUtil
import com.dalverix.android.common.utils.DateUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.PermissionUtils
import com.dalverix.android.common.utils.ScreenSizeUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.utils.WordUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.OptionActivity2
import com.drateren.newmtrader.activity.StockOptionActivity
import com.drateren.newmtrader.activity.Turbine2Activity
import com.drateren.newmtrader.databinding.ItemPankouHeaderFolderDetailsBinding
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity
import com.drateren.utils.ShapeDrawableUtil
import com.shizhefei.guide.GuideHelper

import java.io.Serializable

/**
 * The JvmOverloads constructor lets the view be inflated from XML. The context passed in must be
 * an Activity, because init casts it to build the GuideHelper; any other context throws
 * ClassCastException when the view is created.
 */
class PankouHeaderViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The binding is inflated with attachToParent true in init, so its layout becomes this
     * FrameLayout's only child.
     */
    private val binding: ItemPankouHeaderFolderDetailsBinding
    /**
     * One helper is created per view and reused on every tap of the flag row. Each popup row's
     * listener closes it with dismiss.
     */
    private var guideHelper: GuideHelper
    /**
     * Holds how many watchlist groups hold the contract: 0 for none, 1 for one group, more for
     * several. Only updateFlag sets it, from the size of a database query, so it is never
     * negative.
     */
    private var ziXuanStatus = 0//判断该用户是否加自选
    /**
     * The popup content, inflated once. Each tap re-adds this same instance, and updateFlag edits
     * its rows in place, so the popup always shows the state from the latest updateFlag call.
     */
    private var spreadViewRoot: View
    init {
        val inflate = LayoutInflater.from(context)
        binding = ItemPankouHeaderFolderDetailsBinding.inflate(inflate, this, true)
        // This cast is the reason the constructor needs an Activity context.
        guideHelper = GuideHelper(context as Activity)
        spreadViewRoot = guideHelper.inflate(R.layout.item_pankou_header_folder_details_spread)
    }

    /**
     * Takes a nullable quote and an infoType. When infoType is 0 or 2, updatePankouUI uses the
     * contract's decimal places and the futures-style change fields; any other value uses the
     * stock fields. Each call sets a new click listener on the flag row, so the popup actions
     * always act on the data from the latest call.
     */
    fun setData(data: ContractInfo, mc: MarketContract?, infoType: Int) {
        // With no quote no color is applied here; updatePankouUI then clears the texts and resets
        // their color to the theme color.
        val colorByPrice = if (mc != null) mc.getColorByPrice(context, mc.currPrice) else null
        if (colorByPrice != null) {
            binding.tvCurrprice.setTextColor(colorByPrice)
            binding.tvFill.setTextColor(colorByPrice)
            binding.tvRose.setTextColor(colorByPrice)
        }
        updatePankouUI(data, mc, infoType)
        // A View's context is non-null, so this let always runs; it only gives updateFlag a
        // non-null Context value.
        context?.let {
            updateFlag(data, it)
        }
        binding.llFlagDown.setOnClickListener {
            // A View can have only one parent. The popup from an earlier tap may still hold
            // spreadViewRoot, and adding it again while attached would throw
            // IllegalStateException, so it is detached first.
            if (spreadViewRoot.parent != null) {
                val parent = spreadViewRoot.parent
                (parent as ViewGroup).removeView(spreadViewRoot)
            }
            // The tip is anchored to this header and placed below it, centered horizontally.
            val tipData = GuideHelper.TipData(spreadViewRoot, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, this)
            guideHelper.addPage(true, tipData)
            guideHelper.show(false)
            val llSpread = spreadViewRoot.findViewById<View>(R.id.ll_spread)
            // The popup width is set after show. On a tablet it is fixed at 500dp. On a phone it
            // is the window width minus 20dp; for example, a 1080 px window at density 3 gives
            // 1080 - 60 = 1020 px.
            val linearParams: ViewGroup.LayoutParams = llSpread.getLayoutParams()
            if (ScreenSizeUtil.isPad(context)) {
                linearParams.width = DensityUtil.dip2px(context, 500f)
            } else {
                linearParams.width = DensityUtil.getWindowWidth(context) - DensityUtil.dip2px(
                    context,
                    20f
                )
            }
            // The rows are looked up on each tap because spreadViewRoot is shared, and updateFlag
            // may have changed their visibility since the last tap.
            val ll_spread_quan = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_quan)
            val ll_spread_wo = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_wo)
            val tv_detail2_spread_member_upgrade =
                spreadViewRoot.findViewById<TextView>(R.id.tv_detail2_spread_member_upgrade)
            val ll_spread_zixuan = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_zixuan)
            val ll_spread_yujing = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_yujing)

            // The options row follows the same test that updateFlag uses to show it. Stocks with
            // stock options, when the config allows them, open the stock option screen. Every
            // other case reaches the else branch, which updateFlag only makes visible for futures
            // that have a commodity bean. The else branch reads futuresCode without a null check,
            // so it depends on that visibility rule.
            ll_spread_quan.setOnClickListener {
                if (data.isHaveStockOption && AccessConfig.stockOption) {//港股的期权
                    val intent = Intent(
                        spreadViewRoot.getContext(),
                        StockOptionActivity::class.java
                    )
                    // The whole contract is passed as a Serializable extra, so ContractInfo must
                    // stay Serializable.
                    intent.putExtra("info", data as Serializable)
                    ActivityUtils.navigateTo(
                        intent
                    )

                } else {

                    val optionCommodityBean: OptionCommodityBean =
                        AccessDbManager.create(OptionCommodityDao::class.java)
                            .getOptionCommodityBean(data.contractNo)

                    val intent = Intent(spreadViewRoot.getContext(), OptionActivity2::class.java)
                    //通过Intent传递参数
                    intent.putExtra("OPTION", optionCommodityBean.futuresCode)
                    ActivityUtils.navigateTo(
                        intent
                    )
                }
                guideHelper.dismiss()
            }
            // The warrants row is visible only for HKEX stocks of contract type "0" that have
            // warrants, according to updateFlag.
            ll_spread_wo.setOnClickListener {
                val intent = Intent(spreadViewRoot.getContext(), Turbine2Activity::class.java)
                intent.putExtra("contractInfo", data as Serializable)
                ActivityUtils.navigateTo(intent)
                guideHelper.dismiss()
            }
            // This listener opens the subscription guide page in the in-app web view and then
            // closes the popup.
            tv_detail2_spread_member_upgrade.setOnClickListener {
                val intent = Intent(
                    spreadViewRoot.getContext(),
                    MyWebViewActivity::class.java
                )
                intent.putExtra("url", BaseUrl.HTTPHOST_SUBSCRIBE + "mobileGuide.html");
                spreadViewRoot.getContext().startActivity(intent)
                guideHelper.dismiss()
            }
            // The callback reruns updateFlag after the group choice is made, so the watchlist icon
            // and label follow the new group count.
            ll_spread_zixuan.setOnClickListener {
                WordUtils.addGroupChoose(spreadViewRoot.getContext(), data) {
                    //重新获取自选分组信息
                    spreadViewRoot.getContext()?.let { updateFlag(data, it) }
                }
                // When hosted in the contract detail activity, the current contract is posted
                // again to its LiveData so that observers refresh.
                if (spreadViewRoot.getContext() is ContractDetail3Activity) {
                    var activity: ContractDetail3Activity =
                        spreadViewRoot.getContext() as ContractDetail3Activity
                    activity.viewModel.contractInfoLiveData.postValue(activity.viewModel.contractInfo)
                }
                guideHelper.dismiss()
            }
            // ASX contracts only get a toast. A main-contract alias is first resolved to its real
            // contract, and a toast is shown when none is found. Any other contract opens the
            // alert dialog directly.
            ll_spread_yujing.setOnClickListener {
                if (data.exchangeNo == "ASX") {
                    ToastUtil.showShort(spreadViewRoot.getContext().getResources().getString(R.string.toast_asx_early_warning))
                } else {
                    if (MarketUtils.isMainContract(data)) {
                        val mainContractInfo = MarketUtils.getMainContractInfo(data)
                        if (mainContractInfo == null) {
                            ToastUtil.showShort(spreadViewRoot.getContext().getResources().getString(R.string.text_warning_alert6))
                        } else {
                            RemindUtils.showOrHide(spreadViewRoot.getContext(), mainContractInfo, null)
                        }
                    } else {
                        RemindUtils.showOrHide(spreadViewRoot.getContext(), data, null)
                    }
                }
                guideHelper.dismiss()
            }
        }
    }

    /**
     * Resets every header flag and popup row to GONE, then turns on only those that apply. Because
     * of this, calling it again with another contract leaves no stale flags. It runs several
     * database queries on the calling thread. A null contract returns at once and leaves the
     * earlier flags untouched.
     */
    fun updateFlag(contractInfo: ContractInfo?, context: Context) {

        if (contractInfo==null||binding.llFlagDown==null){
            return
        }
        //判断添加自选标识
        var optionList: List<OptionalGroupBean>? =
            AccessDbManager.create(OptionalGroupDao::class.java)
                .selectBean(
                    StringUtils.combineString(
                        contractInfo.exchangeNo,
                        contractInfo.contractNo
                    )
                )

        if (optionList != null && optionList.size > 0) {
            ziXuanStatus = optionList.size
        } else {
            ziXuanStatus = 0
        }
        // Both header rows, the down row and the up row, start hidden. Only one of them is turned
        // visible below, depending on the market type and the dark-market check.
        binding.llFlagDown.setVisibility(View.GONE)
        binding.tvFlag3DownWo.setVisibility(View.GONE)//涡轮
        binding.tvFlag4DownRong.setVisibility(View.GONE)//融资融券
        binding.tvFlag5DownHuo.setVisibility(View.GONE)//货币交收
        binding.tvFlag6DownQuan.setVisibility(View.GONE)//期权
        binding.llFlagUp.setVisibility(View.GONE)
        binding.tvFlag3UpWo.setVisibility(View.GONE)//涡轮
        binding.tvFlag4UpRong.setVisibility(View.GONE)//融资融券
        binding.tvFlag5UpHuo.setVisibility(View.GONE)//货币交收
        binding.tvFlag6UpQuan.setVisibility(View.GONE)//期权
        binding.tvAnpan.setVisibility(View.GONE)//暗盘
        //弹窗标识
        spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_exchange).setVisibility(View.GONE)
        spreadViewRoot.findViewById<RelativeLayout>(R.id.rl_spread_member).setVisibility(View.GONE)
        spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_wo).setVisibility(View.GONE)//涡轮
        spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_rong).setVisibility(View.GONE)//融资融券
        spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_huo).setVisibility(View.GONE)//货币交收
        spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_quan).setVisibility(View.GONE)//期权

        // 交易所
        if (Global.gExchangeNameMap == null || Global.gExchangeNameMap.isEmpty()) {
            Global.gExchangeNameMap =
                AccessDbManager.create(SysDictDao::class.java).getExchangeNameMap()
        }
        val exchangeNo = contractInfo.exchangeNo
        val contractNo = contractInfo.contractNo

        // For futures and similar products, the down row always shows the raw exchangeNo as its
        // label on the same background as the popup label.
        if (MarketUtils.isFuture(contractInfo)) {//期货、期权、外汇、基金
            binding.llFlagDown.setVisibility(View.VISIBLE)
            binding.tvFlag1DownExchange.setText(exchangeNo)
            binding.tvFlag1DownExchange.setBackground(context.resources.getDrawable(R.drawable.bg_list_code_waipan))
            var tv_flag1_spread_exchange =
                spreadViewRoot.findViewById<TextView>(R.id.tv_flag1_spread_exchange)
            tv_flag1_spread_exchange.setText(exchangeNo)
            tv_flag1_spread_exchange.setBackground(context.resources.getDrawable(R.drawable.bg_list_code_waipan))

            // The options flag and the popup options row are shown only when an option commodity
            // bean exists for this contractNo.
            if (AccessDbManager.create(OptionCommodityDao::class.java)
                    .getOptionCommodityBean(contractNo) != null
            ) {//期权
                binding.tvFlag6DownQuan.setVisibility(View.VISIBLE)
                var ll_spread_quan = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_quan)
                ll_spread_quan.setVisibility(View.VISIBLE)
            } else {
                binding.tvFlag6DownQuan.setVisibility(View.GONE)
                var ll_spread_quan = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_quan)
                ll_spread_quan.setVisibility(View.GONE)

            }
        } else {//股票、证券、权证
            // The dark-market text appears only when the contract's shareDate is the same date as
            // DateUtils compares against; the text is then the global trading time scope. A
            // shareDate on any other day gives null, and the normal down row is used.
            var shareDate = if (contractInfo.shareDate != null && DateUtils.isEqualDate(
                    contractInfo.shareDate
                )
            ) Global.gStockMarketMinute.tradeTimeScope else null
            // In the dark-market case, the up row replaces the down row. That is why each flag
            // below sets both the Up and Down views.
            if (!CommonUtils.isEmpty(shareDate)) {//暗盘
                binding.tvAnpan.setVisibility(View.VISIBLE)
                binding.tvAnpan.setText(String.format("%s%s", context.resources.getString(R.string.darkmarket_text1), shareDate))
                binding.llFlagUp.setVisibility(View.VISIBLE)
                renderExchange(binding.tvFlag1UpExchange, contractNo, exchangeNo)
            } else {
                binding.llFlagDown.setVisibility(View.VISIBLE)
                renderExchange(binding.tvFlag1DownExchange, contractNo, exchangeNo)
            }
            // The popup exchange label is rendered in the same way as the visible header label.
            renderExchange(
                spreadViewRoot.findViewById<TextView>(R.id.tv_flag1_spread_exchange),
                contractNo,
                exchangeNo
            )
            // Warrants need all three conditions: contract type "0", exchange HKEX, and a warrant
            // record for the contract number.
            if (contractInfo.contractType == "0" &&
                contractInfo.exchangeNo == "HKEX" &&
                AccessDbManager.create(TurbineDao::class.java)
                    .judgeStockHasTurbine(contractInfo.contractNo)
            ) {//涡轮
                binding.tvFlag3DownWo.setVisibility(View.VISIBLE)
                binding.tvFlag3UpWo.setVisibility(View.VISIBLE)
                spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_wo).setVisibility(
                    View.VISIBLE
                )
            } else {
                binding.tvFlag3DownWo.setVisibility(View.GONE)
                binding.tvFlag3UpWo.setVisibility(View.GONE)
                spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_wo).setVisibility(
                    View.GONE
                )
            }

            // The margin flag needs exchange NASD or HKEX, and the stock table's can-sell value
            // for the combined key must equal "1".
            if ((contractInfo.exchangeNo == "NASD" || contractInfo.exchangeNo == "HKEX") &&
                AccessDbManager.create(StockDao::class.java).getCanSellByKey(
                    StringUtils.combineString(
                        contractInfo.exchangeNo,
                        contractInfo.contractNo
                    )
                ) == "1"
            ) {//融资融券
                binding.tvFlag4DownRong.setVisibility(View.VISIBLE)
                binding.tvFlag4UpRong.setVisibility(View.VISIBLE)
                spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_rong).setVisibility(
                    View.VISIBLE
                )
            } else {
                binding.tvFlag4DownRong.setVisibility(View.GONE)
                binding.tvFlag4UpRong.setVisibility(View.GONE)
                spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_rong).setVisibility(
                    View.GONE
                )
            }

            // For stocks, the options flag uses the same condition as the popup's options click
            // handler.
            if (contractInfo.isHaveStockOption && AccessConfig.stockOption) {//期权
                binding.tvFlag6DownQuan.setVisibility(View.VISIBLE)
                binding.tvFlag6UpQuan.setVisibility(View.VISIBLE)
                spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_quan)
                    .setVisibility(View.VISIBLE)
            } else {
                binding.tvFlag6DownQuan.setVisibility(View.GONE)
                binding.tvFlag6UpQuan.setVisibility(View.GONE)
                spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_quan).setVisibility(
                    View.GONE
                )
            }
        }


        //交易所
        if (Global.gExchangeNameMap != null && !Global.gExchangeNameMap.isEmpty()) {
            var exchangeName =
                Global.gExchangeNameMap.get(exchangeNo) as String?
            if (Global.appUseUSLanguage) {
                var enName = Global.gExchangeEnNameMap.get(exchangeNo)
                if (enName != null) {
                    exchangeName = enName
                }
            }
            if (exchangeName != null) {
                val ll_spread_exchange =
                    spreadViewRoot.findViewById<LinearLayout>(R.id.ll_spread_exchange)
                val tv_detail1_spread_exchange =
                    spreadViewRoot.findViewById<TextView>(R.id.tv_detail1_spread_exchange)
                ll_spread_exchange.setVisibility(View.VISIBLE)
                tv_detail1_spread_exchange.setText(exchangeName)
            }
        }

        //会员
        val rl_spread_member = spreadViewRoot.findViewById<RelativeLayout>(R.id.rl_spread_member)
        rl_spread_member.setVisibility(View.VISIBLE)
        // When the config flag is set, exchanges XSEC and XSSC show the no-access text and the
        // alternative sub-row. All other exchanges show the delay text and the standard sub-row.
        if (AccessConfig.hsStockNotUseDelayMarket
            && ("XSEC" == exchangeNo || "XSSC" == exchangeNo)
        ) {
            binding.tvYan.setText(context.resources.getString(R.string.no_data_access))
            val ll_detail2_spread_member = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_detail2_spread_member)
            val ll_detail2_spread_member_hs = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_detail2_spread_member_hs)
            ll_detail2_spread_member.setVisibility(View.GONE)
            ll_detail2_spread_member_hs.setVisibility(View.VISIBLE)
        } else {
            binding.tvYan.setText(context.resources.getString(R.string.delay_15_minutes))
            val ll_detail2_spread_member = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_detail2_spread_member)
            val ll_detail2_spread_member_hs = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_detail2_spread_member_hs)
            ll_detail2_spread_member.setVisibility(View.VISIBLE)
            ll_detail2_spread_member_hs.setVisibility(View.GONE)
        }
        // With permission, this branch overrides the choice just made: it shows the standard
        // sub-row, hides the alternative one and hides the delay text. Without permission, the
        // earlier sub-row choice stays.
        if (PermissionUtils.havePermission(contractInfo)) {
            binding.ivFlag2UpMember.setImageDrawable(ThemeChangeUtil.getDrawable("ic_huiyuan_enable", false))
            binding.ivFlag2DownMember.setImageDrawable(ThemeChangeUtil.getDrawable("ic_huiyuan_enable", false))
            val ll_detail2_spread_member = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_detail2_spread_member)
            val ll_detail2_spread_member_hs = spreadViewRoot.findViewById<LinearLayout>(R.id.ll_detail2_spread_member_hs)
            val iv_flag2_spread_member = spreadViewRoot.findViewById<ImageView>(R.id.iv_flag2_spread_member)
            val tvFlag2SpreadMember = spreadViewRoot.findViewById<TextView>(R.id.tv_detail2_spread_member)
            val tv_detail2_spread_member_upgrade = spreadViewRoot.findViewById<TextView>(R.id.tv_detail2_spread_member_upgrade)
            ll_detail2_spread_member.setVisibility(View.VISIBLE)
            ll_detail2_spread_member_hs.setVisibility(View.GONE)
            iv_flag2_spread_member.setImageDrawable(ThemeChangeUtil.getDrawable("ic_huiyuan_enable", false))
            tvFlag2SpreadMember.setText(context.resources.getString(R.string.flag_detail_member))
            tv_detail2_spread_member_upgrade.setVisibility(View.GONE)
            binding.tvYan.setVisibility(View.GONE)
        } else {
            binding.ivFlag2UpMember.setImageDrawable(ThemeChangeUtil.getDrawable("ic_huiyuan_disable", false))
            binding.ivFlag2DownMember.setImageDrawable(ThemeChangeUtil.getDrawable("ic_huiyuan_disable", false))
            val tv_detail2_spread_member_hs = spreadViewRoot.findViewById<TextView>(R.id.tv_detail2_spread_member_hs)
            val iv_flag2_spread_member = spreadViewRoot.findViewById<ImageView>(R.id.iv_flag2_spread_member)
            val tv_detail2_spread_member = spreadViewRoot.findViewById<TextView>(R.id.tv_detail2_spread_member)
            val tv_detail2_spread_member_upgrade = spreadViewRoot.findViewById<TextView>(R.id.tv_detail2_spread_member_upgrade)
            iv_flag2_spread_member.setImageDrawable(ThemeChangeUtil.getDrawable("ic_huiyuan_disable", false))
            tv_detail2_spread_member.setText(context.resources.getString(R.string.flag_detail_not_member))
            tv_detail2_spread_member_upgrade.setVisibility(View.GONE)
            //未开通权限文字
            val text: String = if (Global.isStockLogin || Global.isUnifiedLogin) {
                context.getResources().getString(R.string.currently_no_data_access_contact) +
                        Global.gCustomServicePhone
            } else {
                context.getResources().getString(R.string.currently_no_data_access_login)
            }
            // The word to highlight is searched with a case-sensitive match, first as the Chinese
            // marker and then as "login". For example, "Please login first" gives index 7, and
            // characters 7 to 12 are colored. If neither word is found, the plain text is set.
            var mark = "登录"
            var index = text.indexOf(mark, 0, false)
            if (index == -1) {
                mark = "login"
                index = text.indexOf(mark, 0, false)
            }
            if (index == -1) {
                tv_detail2_spread_member_hs.setText(text)
            } else {
                val style = SpannableStringBuilder(text)
                val blueSpan = ForegroundColorSpan(Color.parseColor("#3599FF"))
                // With exclusive-exclusive flags, text inserted at either edge of the highlighted
                // word does not take its color.
                style.setSpan(blueSpan, index, index + mark.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_detail2_spread_member_hs.setText(style)
            }
                // The listener is replaced on each updateFlag call. Only users who are not logged
                // in are sent to the login route; everyone else just has the popup closed.
                tv_detail2_spread_member_hs.setOnClickListener {
                if (!(Global.isStockLogin || Global.isUnifiedLogin)) {
                    ARouter.getInstance().build("/shell/TraderLoginActivity")
                        .withString("from", "twoStock")
                        .withInt("showType", 1)
                        .withInt("loginType", 0)
                        .navigation()
                }
                guideHelper.dismiss()
            }

            binding.tvYan.setVisibility(View.VISIBLE)
        }
        //自选提醒
        if (ziXuanStatus == 0) {
            binding.ivAddFlag1UpZixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_enable", false))
            binding.ivAddFlag1DownZixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_enable", false))
            val iv_add_flag1_spread_zixuan = spreadViewRoot.findViewById<ImageView>(R.id.iv_add_flag1_spread_zixuan)
            val tv_add_detail1_spread_zixuan = spreadViewRoot.findViewById<TextView>(R.id.tv_add_detail1_spread_zixuan)
            iv_add_flag1_spread_zixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_enable", false))
            tv_add_detail1_spread_zixuan.setText(context.resources.getString(R.string.text_addmychoose))
        } else if (ziXuanStatus == 1) {
            binding.ivAddFlag1UpZixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_disable", false))
            binding.ivAddFlag1DownZixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_disable", false))
            val iv_add_flag1_spread_zixuan = spreadViewRoot.findViewById<ImageView>(R.id.iv_add_flag1_spread_zixuan)
            val tv_add_detail1_spread_zixuan = spreadViewRoot.findViewById<TextView>(R.id.tv_add_detail1_spread_zixuan)
            iv_add_flag1_spread_zixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_disable", false))
            tv_add_detail1_spread_zixuan.setText(context.resources.getString(R.string.marketviewutils_removetomychoose))

        } else if (ziXuanStatus > 1) {
            binding.ivAddFlag1UpZixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_disable", false))
            binding.ivAddFlag1DownZixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_disable", false))
            val iv_add_flag1_spread_zixuan = spreadViewRoot.findViewById<ImageView>(R.id.iv_add_flag1_spread_zixuan)
            val tv_add_detail1_spread_zixuan = spreadViewRoot.findViewById<TextView>(R.id.tv_add_detail1_spread_zixuan)
            iv_add_flag1_spread_zixuan.setImageDrawable(ThemeChangeUtil.getDrawable("ic_zixuan_disable", false))
            tv_add_detail1_spread_zixuan.setText(context.resources.getString( R.string.option_edit_group))
        }

        //判断添加预警字样
        if (RemindUtils.isHave(contractInfo)) {
            binding.ivAddFlag2UpYujing.setImageDrawable(ThemeChangeUtil.getDrawable("ic_yujing_disable", false))
            binding.ivAddFlag2DownYujing.setImageDrawable(ThemeChangeUtil.getDrawable("ic_yujing_disable", false))
            val iv_add_flag2_spread_yujing = spreadViewRoot.findViewById<ImageView>(R.id.iv_add_flag2_spread_yujing)
            val tv_add_detail2_spread_yujing = spreadViewRoot.findViewById<TextView>(R.id.tv_add_detail2_spread_yujing)
            iv_add_flag2_spread_yujing.setImageDrawable(ThemeChangeUtil.getDrawable("ic_yujing_disable", false))
            tv_add_detail2_spread_yujing.setText(context.resources.getString(R.string.text_modifyyujin))

        } else {
            binding.ivAddFlag2UpYujing.setImageDrawable(ThemeChangeUtil.getDrawable("ic_yujing_enable", false))
            binding.ivAddFlag2DownYujing.setImageDrawable(ThemeChangeUtil.getDrawable("ic_yujing_enable", false))
            val iv_add_flag2_spread_yujing = spreadViewRoot.findViewById<ImageView>(R.id.iv_add_flag2_spread_yujing)
            val tv_add_detail2_spread_yujing = spreadViewRoot.findViewById<TextView>(R.id.tv_add_detail2_spread_yujing)
            iv_add_flag2_spread_yujing.setImageDrawable(ThemeChangeUtil.getDrawable("ic_yujing_enable", false))
            tv_add_detail2_spread_yujing.setText(context.resources.getString(R.string.text_addyujin))
        }
    }

    /**
     * The suffix tests run in order, and the first match wins. For example, "700.HK" gets the HK
     * label whatever its exchangeNo is. "AAPL" with exchangeNo "NASD" gets the US label. Contracts
     * that match nothing get a fallback label on the SG background. A null view, or a view with no
     * context, is left unchanged.
     */
    private fun renderExchange(exchange: TextView?, contractNo: String, exchangeNo: String) {
        exchange?.context?.let {
            if (contractNo.endsWith(".HK") || "HKEX" == exchangeNo) {
                exchange.text = it.getString(R.string.flag_exchange_hk)
                exchange.background = it.getResources().getDrawable(R.drawable.bg_list_code_hk)
            } else if (contractNo.endsWith(".US") || "NASD" == exchangeNo) {
                exchange.text = it.getString(R.string.flag_exchange_us)
                exchange.background = it.getResources().getDrawable(R.drawable.bg_list_code_us)
            } else if (contractNo.endsWith(".KR")) {
                exchange.text = it.getString(R.string.flag_exchange_kr)
                exchange.background = it.getResources().getDrawable(R.drawable.bg_list_code_kr)
            } else if (contractNo.endsWith(".SG")) {
                exchange.text = it.getString(R.string.flag_exchange_sg)
                exchange.background = it.getResources().getDrawable(R.drawable.bg_list_code_sg)
            } else if (contractNo.endsWith(".SH")) {
                exchange.text = it.getString(R.string.flag_exchange_sh)
                exchange.background = it.getResources().getDrawable(R.drawable.bg_list_code_sh)
            } else if (contractNo.endsWith(".SZ")) {
                exchange.text = it.getString(R.string.flag_exchange_sz)
                exchange.background = it.getResources().getDrawable(R.drawable.bg_list_code_sz)
            } else {
                exchange.text = "其"
                exchange.background = it.getResources().getDrawable(R.drawable.bg_list_code_sg)
            }
        }
    }

    /**
     * Fills the price, change and change ratio, and needs both the contract and the quote; if
     * either is missing, the header is cleared. This method sets the price color itself, so it can
     * be called without setData.
     */
    fun updatePankouUI(contractInfo: ContractInfo?, mc: MarketContract?, infoType: Int) {
        if (mc != null && contractInfo != null) {
            val fDotNum: Int
            // Only infoType 0 and 2 use the contract's own decimal places. Every other type passes
            // -1 to ArithDecimal.getShowString.
            fDotNum = if (infoType == 0 || infoType == 2) {
                contractInfo.fDotNum
            } else {
                -1
            }
            val colorByPrice = mc.getColorByPrice(context, mc.currPrice)
            binding.tvCurrprice.text = ArithDecimal.getShowString(mc.currPrice, fDotNum)
            binding.tvCurrprice.setTextColor(colorByPrice)
            binding.tvFill.setTextColor(colorByPrice)
            binding.tvRose.setTextColor(colorByPrice)
            // Stock-type quotes read the stock change fields. A "+" is added only when the parsed
            // change is above zero. For example, a change of "1.25" shows as "+1.25", while zero
            // or negative values are shown exactly as received.
            if (infoType != 0 && infoType != 2) {
                if (DataCastUtil.stringToDouble(mc.stockFallrise) > 0) {
                    binding.tvFill.text = String.format("+%s", mc.stockFallrise)
                    binding.tvRose.text = String.format("+%s", mc.stockRose)
                } else {
                    binding.tvFill.text = mc.stockFallrise
                    binding.tvRose.text = mc.stockRose
                }
                // The suspension tag appears only when the flag equals "1". Its outline drawable
                // is set each time, even while the tag is hidden.
                binding.tvStop.visibility =
                    if (!TextUtils.isEmpty(mc.stockSuspensionFlag) && "1" == mc.stockSuspensionFlag) View.VISIBLE else View.GONE
                binding.tvStop.background = ShapeDrawableUtil.getShapeDrawable(
                    context,
                    Color.TRANSPARENT,
                    Color.parseColor("#FF5919"),
                    4,
                    1f
                )
            } else {
                // Futures-type quotes use the computed change and ratio with the same "+" rule,
                // and they never show the suspension tag.
                val fallrise = mc.getFallrise()
                if (DataCastUtil.stringToDouble(fallrise) > 0) {
                    binding.tvFill.text = String.format("+%s", fallrise)
                    binding.tvRose.text = String.format("+%s", mc.getRose())
                } else {
                    binding.tvFill.text = fallrise
                    binding.tvRose.text = mc.getRose()
                }
                binding.tvStop.visibility = View.GONE
            }
        } else {
            clearPankouUI()
        }
    }

    /**
     * Puts a "--" placeholder in all three fields and resets their color to the theme base text
     * color. The suspension tag keeps its last visibility.
     */
    private fun clearPankouUI() {
        val colorEmpty: Int = ThemeChangeUtil.getColor("base_text_color", true)
        binding.tvCurrprice.text = "--"
        binding.tvCurrprice.setTextColor(colorEmpty)
        binding.tvFill.text = "--"
        binding.tvFill.setTextColor(colorEmpty)
        binding.tvRose.text = "--"
        binding.tvRose.setTextColor(colorEmpty)
    }
}
