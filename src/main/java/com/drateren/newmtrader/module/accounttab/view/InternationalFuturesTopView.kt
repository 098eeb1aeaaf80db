/*
 * Shows the international futures account header, fed by TraderDataFeedFactory. setData wires a
 * detail link, the account popup and the currency popup, sums the floating profit of the
 * positions, then calls updateTopLayout for equity, available funds, margin and risk. Position
 * profit is multiplied by a per-currency rate when Global.isShowGlobalFutures is set. Every amount
 * except the risk percentage passes through ConstantLanguages.rateDiv before display, while text
 * colours use the sums before that call. The account helper and currency popup are created once
 * and reused on later calls.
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
import com.dalverix.android.common.business.trade.TradeUtil
import com.dalverix.android.common.language.LanguagesManager
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages
import com.dalverix.android.common.view.popup.CurrencyWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.beans.AccountResponseInfo
import com.drateren.beans.OrderStatusInfo
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ItemInternationalFundTopViewTopBinding
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment
import com.drateren.newmtrader.module.accounttab.helper.BizhongFundHelper
import com.drateren.newmtrader.module.accounttab.helper.TopAccountHelper
import java.text.DecimalFormat
import java.util.Locale

class InternationalFuturesTopView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attr, defStyleAttr, defStyleRes) {
    private val binding: ItemInternationalFundTopViewTopBinding

    private var currencyWindow: CurrencyWindow? = null
    private var topAccountHelper: TopAccountHelper? = null

    init {
        val view = LayoutInflater.from(context)
        binding = ItemInternationalFundTopViewTopBinding.inflate(view, this, true)
    }

    fun setData(fChicangList: List<OrderStatusInfo?>?, oldIndex: Int) {
        // 详情
        binding.tvDetail.setOnClickListener {
            // Opens the /shell/AccountMoneyDetail route through ARouter, passing the international
            // futures holder type under HOLDER_FRAGMENT_TYPE_KEY.
            ARouter.getInstance().build("/shell/AccountMoneyDetail")
                .withInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY, AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES).navigation()
        }
        // 切换账户
        if (topAccountHelper == null) {
            topAccountHelper = TopAccountHelper(context)
        }
        // Set on every call although the helper is reused, so the account popup works from the
        // latest index and this holder type.
        topAccountHelper!!.oldIndex = oldIndex
        topAccountHelper!!.holderFragmentType = AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES

        //币种类型移动
        if (currencyWindow == null) {
            this.currencyWindow = CurrencyWindow(context)
            // Registered once with the window. The label changes only when Global.isLogin or
            // Global.isStockLogin is true, while the selected type always reaches
            // BizhongFundHelper.
            currencyWindow!!.setListener { mcType, mcStr ->
                if (Global.isLogin || Global.isStockLogin) {
                    binding.tvCurrencyType.text = mcStr
                }
                BizhongFundHelper.setType(mcType, context)
            }
        }
        // setOnClickListener replaces the previous handler, so repeated setData calls keep one.
        // The popup is coloured from the label, then shown under the currency row shifted 10
        // pixels left.
        binding.llCurrencyType.setOnClickListener { _: View? ->
            if (currencyWindow != null) {
                currencyWindow!!.setColor(binding.tvCurrencyType)
            }
            if (currencyWindow != null) {
                currencyWindow!!.showAsDropDown(binding.llCurrencyType, -10, 0)
            }
        }
        //账号类型
        binding.tvAccountType.text = Global.userAccount
        binding.llAccountType.setOnClickListener { view: View? ->
            if (topAccountHelper != null) {
                topAccountHelper!!.onClickZhangHu(
                    binding.llPagerTitleAccount, binding.tvAccountType, R.id.ll_pager_title_account
                )
            }
        }

        // Runs on every setData, so any name chosen earlier in the popup is overwritten: by
        // ConstantLanguages.currencyType when global futures are shown, otherwise by a fixed
        // string.
        if (Global.isShowGlobalFutures) {
            // 出国期货时
            ConstantLanguages.currencyType(context, binding.tvCurrencyType)
        } else {
            binding.tvCurrencyType.text = context.getString(R.string.trade_order_show6) // 币种

        }

        /**
         * 计算持仓浮动盈亏
         */
        var floatProfitFinal = 0.0

        // A null or empty list shows a zero profit. Only theme value 0 forces the fixed black
        // colour; otherwise the previous colour stays.
        if (fChicangList == null || fChicangList.size == 0) {
            binding.tvFloatProfitText.text = ArithDecimal.getProfitShow(floatProfitFinal)
            if (Global.gThemeSelectValue == 0) {
                binding.tvFloatProfitText.setTextColor(Constant.MARKET_PRICE_BLACK)
            }
        } else {
            val counter = fChicangList.size
            for (i in 0 until counter) {
                val currencyNo = fChicangList[i]!!.currencyNo
                // Positions whose currency TradeUtil.isChinaExchangeCurrency accepts add nothing
                // to the total. Each element must be non-null, since !! throws
                // NullPointerException otherwise.
                if (!TradeUtil.isChinaExchangeCurrency(currencyNo)) {
                    floatProfitFinal += if (Global.isShowGlobalFutures) {
                        // 币种换算
                        val rate: Double = ConstantLanguages.getRate(
                            BizhongFundHelper.getCurrencyNo(
                                fChicangList[i]!!.currencyNo,
                                fChicangList[i]!!.exchangeNo,
                                fChicangList[i]!!.contractNo
                            )
                        )
                        // The rate is looked up by the currency number that BizhongFundHelper
                        // derives from the currency, exchange and contract numbers. Example:
                        // floatProfit 100 with rate 7.2 adds 720 to the total.
                        fChicangList[i]!!.floatProfit * rate
                    } else {
                        fChicangList[i]!!.floatProfit
                    }
                }
            }

            // The shown text goes through ConstantLanguages.rateDiv, but the colour is chosen from
            // the raw sum.
            binding.tvFloatProfitText.text =
                ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(floatProfitFinal))
            binding.tvFloatProfitText.setTextColor(
                MarketUtils.getColorByPrice(
                    context,
                    floatProfitFinal
                )
            )
        }
        updateTopLayout()
    }

    private fun updateTopLayout() {
        /**
         * 以下是上方的账户信息
         * 总权益
         * 备用金
         * 可用资金
         */
        var totalProfit = 0.0
        var margin = 0.0
        var canUseMoney = 0.0
        var paperFundValue = 0.0

        // With no account object, equity, margin and available funds stay 0.0 and the risk shows
        // 0.00%.
        val fundsResponceInfo = futuresJibiInfo
        if (fundsResponceInfo != null) {
            totalProfit += fundsResponceInfo.todayBalance
            margin += fundsResponceInfo.margin
            canUseMoney += fundsResponceInfo.todayCanUse
        }

        //总权益
        if (binding.tvZongquanyi != null) {
            binding.tvZongquanyi.text =
                ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(totalProfit))
            binding.tvZongquanyi.setTextColor(
                MarketUtils.getColorByPrice(
                    context,
                    totalProfit
                )
            )
            // Reads the text set just above, so this check must follow it. When that text is
            // longer than 10 characters and the app language equals Locale.US, the two titles are
            // capped at 44 dp and 54 dp; otherwise Int.MAX_VALUE lifts any cap left by an earlier
            // call.
            if (binding.tvZongquanyi.length() > 10 && LanguagesManager.equalsLanguage(
                    LanguagesManager.getAppLanguage(context), Locale.US
                )
            ) {
                binding.tvUserTypeTitle.maxWidth = DensityUtil.dip2px(context, 44f)
                binding.tvZongquanyiTitle.maxWidth = DensityUtil.dip2px(context, 54f)
            } else {
                binding.tvUserTypeTitle.maxWidth = Int.MAX_VALUE
                binding.tvZongquanyiTitle.maxWidth = Int.MAX_VALUE
            }
        }

        // 可用资金
        if (binding.tvTotalBuyText != null) {
            // todayCanUse is shown here, while the margin below appears under the tvCanuseText
            // label.
            binding.tvTotalBuyText.text =
                ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(canUseMoney))
            binding.tvTotalBuyText.setTextColor(
                MarketUtils.getColorByPrice(
                    context,
                    canUseMoney
                )
            )
        }

        if (binding.tvCanuseText != null) {
            // 可用保证金
            binding.tvCanuseText.text =
                ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(margin))
        }
        if (binding.tvPaperzijinText != null) {
            //风险度 = 占用保证金/账户权益
            if (margin == 0.0 || totalProfit == 0.0) {
                binding.tvPaperzijinText.text = "0.00%"
            } else {
                paperFundValue = margin / totalProfit * 100
                binding.tvPaperzijinText.text = DecimalFormat("0.00").format(paperFundValue) + "%"
            }
        }
    }

    //全球期货总帐户信息
    private val futuresJibiInfo: AccountResponseInfo?
        get() {
            // The factory is asked again on each read, so nothing is cached here. A null service,
            // floatingProfit or jibiInfo yields null.
            val tradeDataService = TraderDataFeedFactory.getInstances(context) ?: return null
            if (tradeDataService.floatingProfit == null) {
                return null
            }
            return tradeDataService.floatingProfit.jibiInfo ?: return null

        }
}
