/*
 * Builds the international stock account summary card. setData sets up the detail, currency and
 * account click handlers and fills the static titles. It then adds up each holding's floating
 * profit, converted by a currency rate, into one figure. updateTopLayout fills total equity,
 * available funds and the paper-fund value from the account info that stockJibiInfo reads from the
 * stock trader data feed. The TopAccountHelper and CurrencyWindow are created on the first setData
 * call and reused, while the click listeners are replaced on every call. Figures change only when
 * setData is called again, because nothing here listens to the feed.
 */
package com.drateren.newmtrader.module.accounttab.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalverix.android.common.base.Constant
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.business.trade.TradeUtil
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.utils.ArithDecimal
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DataCastUtil
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages
import com.dalverix.android.common.view.popup.CurrencyWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.beans.AccountResponseInfo
import com.drateren.beans.HoldResponseInfoStock
import com.drateren.beans.LoginResponseInfo
import com.drateren.beans.OrderStatusInfo
import com.drateren.beans.UnifiedResponseInfoHold
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ItemInternationalStockTopViewTopBinding
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment
import com.drateren.newmtrader.module.accounttab.helper.BizhongFundHelper
import com.drateren.newmtrader.module.accounttab.helper.TopAccountHelper

class InternationalStockTopViewViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var currencyWindow: CurrencyWindow? = null

    private var topAccountHelper: TopAccountHelper? = null

    private val binding = ItemInternationalStockTopViewTopBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(
        stockChicangList: List<UnifiedResponseInfoHold>?,
        oldIndex: Int,
        loginResponse: LoginResponseInfo? = null,
    ) {
        binding.tvDetail.setOnClickListener {
            ARouter.getInstance().build("/shell/AccountMoneyDetail")
                .withInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY, AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK)
                .navigation()
        }
        // Created once and reused, so the oldIndex and holder type set below overwrite whatever
        // the previous setData call stored.
        if (topAccountHelper == null) {
            topAccountHelper = TopAccountHelper(context)
        }
        topAccountHelper?.oldIndex = oldIndex
        topAccountHelper?.holderFragmentType = AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK
        // 币种
        if (currencyWindow == null) {
            currencyWindow = CurrencyWindow(context)
                .apply {
                    // The label text changes only while a futures or stock login is active, but
                    // the chosen type is always passed to BizhongFundHelper.setType.
                    setListener { type, mark ->
                        if (Global.isLogin || Global.isStockLogin) {
                            binding.tvCurrencyType.text = mark
                        }
                        BizhongFundHelper.setType(type, this@InternationalStockTopViewViewGroup.context)
                    }
                }
        }
        binding.llCurrencyType.setOnClickListener {
            // The label is recolored first, then the window drops below the currency row shifted
            // 10 pixels to the left.
            currencyWindow?.setColor(binding.tvCurrencyType)
            currencyWindow?.showAsDropDown(binding.llCurrencyType, -10, 0)
        }

        // Only the codes C and M choose a title; any other value leaves the title with the text it
        // already had.
        if (Global.stockAccountType == "C") {
            binding.tvUserTypeTitle2.setText(R.string.orderpage_text_accounttype2)
        } else if (Global.stockAccountType == "M") {
            binding.tvUserTypeTitle2.setText(R.string.orderpage_text_accounttype1)
        }

        binding.tvAccountType.text = Global.stockUserAccount
        // 帐户
        binding.llAccountType.setOnClickListener {
            topAccountHelper?.onClickZhangHu(
                binding.llPagerTitleAccount,
                binding.tvAccountType,
                R.id.ll_pager_title_account,
            )
        }
        binding.tvUserTypeTitle.text = context.getString(R.string.orderpage_text_account)
        binding.tvZongquanyiTitle.setText(R.string.tab2fragment_tradepage_allmarket)
        ConstantLanguages.currencyType(context, binding.tvCurrencyType)
        binding.tvFloatProfitTitle.setText(R.string.tab2fragment_tradepage_floatprofit)
        binding.tvCanuseTitle.setText(R.string.orderpage_xml_canuse)
        binding.tvPaperfundTitle.setText(R.string.tab2fragment_tradepage_paperzijin)

        // Running total of each counted holding's profit after its rate is applied; entries of any
        // other type hit continue and add nothing.
        var floatProfit = 0.0
        if (!stockChicangList.isNullOrEmpty()) {
            for (holdChicangInfo in stockChicangList) {
                var rate = 0.0
                var floatProfitItem = 0.0
                if (TradeUtil.isStockOptionInfo(holdChicangInfo.contractNo)) {
                    if (holdChicangInfo is OrderStatusInfo) {
                        // Without global futures an option's profit is added unchanged; otherwise
                        // it is scaled by getRate for its currency, e.g. profit 50 with rate 7.1
                        // adds 355.
                        if (!Global.isShowGlobalFutures) {
                            floatProfitItem = holdChicangInfo.floatProfit
                        } else {
                            val currencyNo = BizhongFundHelper.getCurrencyNo(
                                currencyno = holdChicangInfo.currencyNo,
                                exchangeno = holdChicangInfo.exchangeNo,
                                contractno = holdChicangInfo.contractNo
                            )

                            rate = ConstantLanguages.getRate(currencyNo)
                            floatProfitItem = holdChicangInfo.floatProfit * rate
                        }
                    } else {
                        continue
                    }
                } else {
                    if (holdChicangInfo is HoldResponseInfoStock) {
                        val currencyNo = BizhongFundHelper.getCurrencyNo(
                            currencyno = holdChicangInfo.currencyNo,
                            exchangeno = holdChicangInfo.FExchangeNo,
                            contractno = holdChicangInfo.FCommodityNo
                        )
                        // rate stays 0.0 when the currency is blank or missing from
                        // stockCurrencyRateMap, so such a holding adds zero to the total.
                        if (!CommonUtils.isEmpty(currencyNo) && Global.stockCurrencyRateMap.containsKey(
                                currencyNo
                            )
                        ) {
                            rate = Global.stockCurrencyRateMap[currencyNo]!!.toDouble()
                        }

                        // With a hold number of 0 the profit comes from parsing the FFlatProfit
                        // string; otherwise floatProfit is used. Example: floatProfit 120 with
                        // rate 0.13 gives 15.6.
                        if (TradeUtil.getStockTradeHoldNum(holdChicangInfo) == 0) {
                            floatProfitItem =
                                DataCastUtil.stringToDouble(holdChicangInfo.FFlatProfit)
                        } else {
                            floatProfitItem = holdChicangInfo.floatProfit
                        }
                        floatProfitItem = floatProfitItem * rate
                    } else {
                        continue
                    }
                }
                floatProfit += floatProfitItem
            }
            // The sum is passed through rateStockDiv before formatting, but the color is picked
            // from the sum before that division.
            binding.tvFloatProfitText.text =
                ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(floatProfit))
            binding.tvFloatProfitText.setTextColor(MarketUtils.getColorByPrice(context, floatProfit))
        } else {
            // With no holdings the text shows zero, and the color is reset only for theme 0, so
            // other themes keep the previous color.
            binding.tvFloatProfitText.text = ArithDecimal.getProfitShow(0.0)
            if (Global.gThemeSelectValue == 0) {
                binding.tvFloatProfitText.setTextColor(Constant.MARKET_PRICE_BLACK)
            }
        }

        // Account totals are refreshed after the profit figure on every call, whether or not there
        // are holdings.
        updateTopLayout()
    }


    /**
     * 更新顶部数据
     */
    private fun updateTopLayout() {
        // When the feed has no account info, all three figures fall back to 0.0 and still go
        // through the same rate and formatting path.
        val accountInfo = stockJibiInfo
        var zongquanyi = 0.0 //总权益
        var canuse = 0.0// 可用
        var paperFund = 0.0
        if (accountInfo != null) {
            zongquanyi += accountInfo.totleFund
            canuse += accountInfo.canUse
            paperFund += accountInfo.todayBalance2
        }

        if (binding.tvZongquanyi != null) {
            binding.tvZongquanyi.text =  ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(zongquanyi))
            // Only equity is colored through getColorByPrice; the available and paper-fund texts
            // keep their layout color.
            binding.tvZongquanyi.setTextColor(MarketUtils.getColorByPrice(context, zongquanyi))
        }
        if (binding.tvCanuseText != null) {
            binding.tvCanuseText.text =
                ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(canuse))
        }
        if (binding.tvPaperzijinText != null) {
            binding.tvPaperzijinText.text =
                ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(paperFund))
        }
    }


    /**
     * Looks the feed instance up again on each read and returns its floatingProfit's jibiInfo, or
     * null when the instance or floatingProfit is absent.
     */
    private val stockJibiInfo: AccountResponseInfo?
        get(){
            if (StockTraderDataFeedFactory.getInstances(context)==null){
                return null
            }
            if (StockTraderDataFeedFactory.getInstances(context)
                    .floatingProfit == null
            ) {
                return null
            }else{
                return StockTraderDataFeedFactory.getInstances(context)
                    .floatingProfit.jibiInfo
            }
        }
}
