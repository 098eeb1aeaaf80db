/*
 * Renders the header card for the unified trading account, showing the account number, a currency
 * picker and eight money figures, two of them with profit colors. A caller must call setData to
 * wire the view. It binds click handlers, builds one TopAccountHelper and one CurrencyWindow the
 * first time, and then calls updateTopLayout. The figures come from the shared
 * UnifiedTraderDataFeedFactory instance at that moment, not from the data argument, so each
 * setData call refreshes them. Account switching is handed to TopAccountHelper and currency choice
 * to BizhongFundHelper.
 */
package com.drateren.newmtrader.module.accounttab.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory
import com.dalverix.android.common.utils.ArithDecimal.getProfitShow
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages.rateDiv
import com.dalverix.android.common.view.popup.CurrencyWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.beans.AccountResponseInfo
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ItemZongheTopViewTopBinding
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment
import com.drateren.newmtrader.module.accounttab.helper.BizhongFundHelper
import com.drateren.newmtrader.module.accounttab.helper.TopAccountHelper

class ZongheTopViewViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 定制化的账户Helper
     */
    private var topAccountHelper: TopAccountHelper? = null
    /**
     * Built on the first setData and reused after that, so repeated calls keep a single popup and
     * a single selection listener.
     */
    private var currencyWindow: CurrencyWindow? = null

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    private val binding = ItemZongheTopViewTopBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the earlier click listeners instead of adding more, so calling it often
     * is harmless.
     */
    fun setData(data: Any?, oldIndex:Int) {
        binding.tvDetail.setOnClickListener{
            ARouter.getInstance().build("/shell/AccountMoneyDetail")
                .withInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY, AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE).navigation()
        }
        if (topAccountHelper == null) {
            topAccountHelper = TopAccountHelper(context)
        }
        // Set on every call, so the helper always holds the caller's latest index and the
        // combined-account holder type.
        topAccountHelper?.oldIndex = oldIndex
        topAccountHelper?.holderFragmentType = AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE
        if (currencyWindow == null) {
            currencyWindow = CurrencyWindow(context).apply {
                // The popup reports the picked index and label; the label is shown at once and the
                // index is stored through BizhongFundHelper.
                setListener { index, text ->
                    // 币种
                    binding.fragmentHoldIsUnifiedLoginCurrencyValue.text = text
                    // 设置币种
                    BizhongFundHelper.setType(index, context)
                }
            }
        }
        // 币种选择
        binding.fragmentHoldIsUnifiedLoginCurrencyType.setOnClickListener {
            // The value view is passed to setColor before the popup opens; the popup drops below
            // the picker, shifted 10 px to the left.
            currencyWindow?.setColor(binding.fragmentHoldIsUnifiedLoginCurrencyValue)
            currencyWindow?.showAsDropDown(binding.fragmentHoldIsUnifiedLoginCurrencyType, -10, 0)
        }
        //切换到统账户
        binding.fragmentHoldIsUnifiedLoginTvAccountType.text = context.getString(R.string.orderpage_text_account)
        binding.fragmentHoldIsUnifiedLoginTvAccountValue.text = Global.unifiedUserAccount
        binding.fragmentHoldIsUnifiedLoginTvCurrencyType.text = context.getString(R.string.orderpage_xml_fundtype_hold)
        // Hands the click area, the value view and its view id to the helper, which holds the
        // switching logic.
        binding.fragmentHoldIsUnifiedLoginAccountType.setOnClickListener {
            if (topAccountHelper != null) {
                topAccountHelper?.onClickZhangHu(
                    binding.fragmentHoldIsUnifiedLoginAccountType,
                    binding.fragmentHoldIsUnifiedLoginTvAccountValue,
                    R.id.fragment_hold_isUnifiedLogin_account_type
                )

            }
        }
        // 布局更新
        updateTopLayout()
    }

    /**
     * 更新顶部布局
     */
    private fun updateTopLayout() {
        // The currency label is set before the null check, so it refreshes even when no account
        // data has arrived; with null data the eight figures keep what they showed before.
        val unifiedJibiInfo = getUnifiedJibiInfo()

        //币种按钮显示文字
        ConstantLanguages.currencyType(context, binding.fragmentHoldIsUnifiedLoginCurrencyValue)
        if (unifiedJibiInfo == null) return
        //总权益
        binding.tvTotalMoney.text = getProfitShow(rateDiv(unifiedJibiInfo.balance))
        //持仓盈亏
        binding.tvPositionProfit.text = getProfitShow(rateDiv(unifiedJibiInfo.Profit))
        //平仓盈亏
        binding.tvUnwindProfit.text = getProfitShow(rateDiv(unifiedJibiInfo.floatingProfit))
        //未到期盈亏
        binding.tvBeforeMaturity.text = getProfitShow(rateDiv(unifiedJibiInfo.unexpiredProfit))
        //期货可用
        binding.tvFuturesAvailable.text = getProfitShow(rateDiv(unifiedJibiInfo.futuresCanuse))
        //证券可用
        binding.tvStockAvailable.text = getProfitShow(rateDiv(unifiedJibiInfo.stockCanuse))
        //期货可取
        binding.tvFuturesDesirable.text = getProfitShow(rateDiv(unifiedJibiInfo.futuresCantake))
        //证券可取
        binding.tvStockDesirable.text = getProfitShow(rateDiv(unifiedJibiInfo.stockCantake))

        // Only these two figures are colored, using what MarketUtils.getColorByPrice returns for
        // the raw, unconverted value.
        binding.tvPositionProfit.setTextColor(MarketUtils.getColorByPrice(context, unifiedJibiInfo.Profit))
        binding.tvUnwindProfit.setTextColor(MarketUtils.getColorByPrice(context, unifiedJibiInfo.floatingProfit))
    }

    /**
     * Yields null when the factory has no instance or no floating-profit data yet, which
     * updateTopLayout treats as nothing to show.
     */
    private fun getUnifiedJibiInfo(): AccountResponseInfo? {
        return UnifiedTraderDataFeedFactory.getInstances(context)?.unifiedFloatingProfit?.jibiInfoUnified
    }
}
