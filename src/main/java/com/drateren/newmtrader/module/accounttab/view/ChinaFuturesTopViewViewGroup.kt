/*
 * Shows the China futures account header. The view inflates its layout once, and each setData call
 * wires the account and currency popups, sums the floating profit of the given positions, then
 * refreshes the funds block through updateTopLayout. One TopAccountHelper and one CurrencyWindow
 * are created lazily on the first call and reused later. Equity, margin and risk come from the
 * shared ChinaFuturesTradeDataFeedFactory instance, read anew on each refresh, and show as zero
 * when that feed has no funds data.
 */
package com.drateren.newmtrader.module.accounttab.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalverix.android.common.base.Constant
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.view.popup.CurrencyWindow
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ItemChinaFundTopViewTopBinding
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment
import com.drateren.newmtrader.module.accounttab.helper.BizhongFundHelper
import com.drateren.newmtrader.module.accounttab.helper.TopAccountHelper
import java.text.DecimalFormat

class ChinaFuturesTopViewViewGroup @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attr, defStyleAttr, defStyleRes) {
    private val binding: ItemChinaFundTopViewTopBinding

    /**
     * Both are created on the first setData call and kept, so the popup listener is registered
     * only once.
     */
    private var currencyWindow: CurrencyWindow? = null
    private var topAccountHelper: TopAccountHelper? = null

    init {
        val view = LayoutInflater.from(context)
        binding = ItemChinaFundTopViewTopBinding.inflate(view, this, true)
    }

    fun setData(cChacangList: List<CfHoldResponceInfo.RequestDataBean?>?, oldIndex: Int) {
        // 切换账户
        if (topAccountHelper == null) {
            topAccountHelper = TopAccountHelper(context)
        }
        // Written on every call even though the helper is reused, so the account popup works from
        // the latest index.
        topAccountHelper!!.oldIndex = oldIndex
        topAccountHelper!!.holderFragmentType = AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES

        //币种类型移动
        if (currencyWindow == null) {
            this.currencyWindow = CurrencyWindow(context)
            currencyWindow!!.setListener(this::initCurrencyListener)
        }
        // setOnClickListener replaces the earlier listener, so repeated setData calls keep one
        // handler. The popup takes its colour from the current label, then opens under the
        // currency row shifted 10 pixels left.
        binding.llCurrencyType.setOnClickListener { _: View? ->
            if (currencyWindow != null) {
                currencyWindow!!.setColor(binding.tvCurrencyType)
            }
            if (currencyWindow != null) {
                currencyWindow!!.showAsDropDown(binding.llCurrencyType, -10, 0)
            }
        }
        //账号类型
        binding.tvAccountType.text = Global.cfUserAccount
        binding.llAccountType.setOnClickListener { view: View? ->
            if (topAccountHelper != null) {
                topAccountHelper!!.onClickZhangHu(
                    binding.llPagerTitleAccount, binding.tvAccountType, R.id.ll_pager_title_account
                )
            }
        }

        // Runs on every setData, so a currency name picked earlier in the popup is reset to this
        // default text.
        binding.tvCurrencyType.setText(context.getString(R.string.trade_order_show6))// 币种类型
        binding.tvUserTypeTitle.setText(context.getString(R.string.orderpage_text_account)) // 账户类型
        binding.tvZongquanyiTitle.setText(R.string.tab2fragment_tradepage_allquanyi)
        binding.tvFloatProfitTitle.setText(R.string.orderpage_xml_profit)
        binding.tvCanuseTitle.setText(R.string.orderpage_xml_deposit)
        binding.tvPaperfundTitle.setText(R.string.tab2fragment_tradepage_riskpercent)

        /**
         * 计算持仓浮动盈亏
         */
        var floatProfitFinal = 0.0

        if (cChacangList != null && cChacangList.size != 0) {
            val counter = cChacangList.size

            for (i in 0 until counter) {
                val item = cChacangList[i]
                // Each element must be non-null, since !! throws NullPointerException on a null
                // entry. Example: profits 120.5 and -20.5 sum to 100.0.
                floatProfitFinal += item!!.floatProfit
            }

            binding.tvFloatProfitText.text = ArithDecimal.getProfitShow(floatProfitFinal)
            binding.tvFloatProfitText.setTextColor(
                MarketUtils.getColorByPrice(
                    context,
                    floatProfitFinal
                )
            )
        } else {
            // A null or empty list lands here and shows a zero profit. Only theme value 0 forces
            // the fixed black colour; otherwise the previous colour stays.
            binding.tvFloatProfitText.text = ArithDecimal.getProfitShow(floatProfitFinal)
            if (Global.gThemeSelectValue == 0)
                binding.tvFloatProfitText.setTextColor(Constant.MARKET_PRICE_BLACK)
        }
        updateTopLayout()
    }

    /**
     * 设置币种
     *
     * @param mcType 币种类型
     * @param mcStr  币种名称
     */
    private fun initCurrencyListener(mcType: Int, mcStr: CharSequence?) {
        // The label changes only when Global.isLogin or Global.isStockLogin is true, but the type
        // reaches BizhongFundHelper in every case.
        if (Global.isLogin || Global.isStockLogin) {
            binding.tvCurrencyType.text = mcStr
        }
        BizhongFundHelper.setType(mcType, context)
    }

    private fun updateTopLayout() {
        var totalProfit = 0.0
        var canUseMoney = 0.0
        var paperFundValue = 0.0
        // With no funds object all three values stay 0.0, so the view shows 0, 0.00 and 0.00%.
        val fundsResponceInfo = cFuturesJibiInfo
        if (fundsResponceInfo != null) {
            totalProfit += fundsResponceInfo.quanYi
            canUseMoney += fundsResponceInfo.currMargin
        }

        if (binding.tvZongquanyi != null) {
            // DecimalFormat("0") drops the fraction with half-even rounding, so 1234.56 shows as
            // 1235.
            binding.tvZongquanyi.text = DecimalFormat("0").format(totalProfit)
            binding.tvZongquanyi.setTextColor(
                MarketUtils.getColorByPrice(
                    context,
                    totalProfit
                )
            )
        }

        if (binding.tvCanuseText != null) {
            // 可用保证金
            binding.tvCanuseText.text = DecimalFormat("0.00").format(canUseMoney)
        }
        if (binding.tvPaperzijinText != null) {
            //风险度 = 占用保证金/账户权益
            if (canUseMoney == 0.0 || totalProfit == 0.0) {
                binding.tvPaperzijinText.text = "0.00%"
            } else {
                paperFundValue = canUseMoney / totalProfit * 100
                binding.tvPaperzijinText.text = DecimalFormat("0.00").format(paperFundValue) + "%"
            }
        }
    }

    //国内期货总帐户信息
    private val cFuturesJibiInfo: CfFundsResponceInfo.RequestDataBean?
        get() {
            // The factory is asked again on each read, so nothing is cached here. A null service,
            // floatingProfit or zijinValue yields null.
            val tradeDataService = ChinaFuturesTradeDataFeedFactory.getInstances(context)
                ?: return null
            if (tradeDataService.floatingProfit == null) {
                return null
            }
            return tradeDataService.floatingProfit.zijinValue ?: return null

        }
}
