/*
 * Validates and sends stock and stock-option trading requests through a StockTraderDataFeed: new
 * orders, order modifications, cancellations, closing of holdings, and securities borrow, lend and
 * repay requests. A new order starts at a public traderOrderingCheck entry, which copies its
 * arguments into fields. It then passes through checkDarkMarket, checkPrice (quantity, tick,
 * account and the maiKongKaiCangCheck holdings rules) and checkStockOption to showCheckDialog.
 * That method either sends at once or opens a TradeCheckWindow whose confirm button re-runs
 * checkPrice before sending. Each of these stages reads the order from instance fields, not
 * parameters, so dialogs that call back into traderOrderingCheck or traderOrderingCheck2 act on
 * whatever the fields hold at that moment. The trading account (responseInfo) is resolved from the
 * contract's currency through database lookups, and addReduce is recomputed by the holdings checks
 * before it is sent with the order.
 */
package com.dalverix.android.common.socketserver.trader;

import android.app.Dialog;
import android.content.Context;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.RiskAssessmentDialog;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.dalverix.android.common.view.popup.TradeCheckWindow;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.BorrowHoldInfo;
import com.drateren.beans.BorrowOrderInfo;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.beans.BorrowRepayConfirmInfo;
import com.drateren.beans.CancelInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.ModifyInfo;
import com.drateren.beans.OrderInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one in-progress order as mutable fields rather than per-call state; each entry point
 * overwrites the fields the next stage reads, so one instance should drive one order flow at a
 * time.
 */
public class StockTraderOrder {

    private ContractInfo mContractInfo;
    private String mOrderNum;
    private MarketInfo gMi;
    /**
     * Order validity code; traderOrderingCheck2 refuses anything but "1", and the value is sent as
     * validDate only for stock options.
     */
    private String mValidDate = "1";

    /**
     * Login record of the account whose currency matches the current contract; filled by
     * checkPrice, modityOrderCheck, pingCangCheck and getAccountNo, and read by every send method,
     * which refuses to send while it is null.
     */
    private LoginResponseInfo responseInfo;
    /**
     * Order that cancelOrder acts on; each cancel entry point stores it before showing its dialog.
     */
    private OrderResponseInfo orderResponseInfo;

    /**
     * Created on the first confirmation and then reused, so its content and button listeners are
     * replaced on each showCheckDialog call.
     */
    private TradeCheckWindow tradeCheckWindow;

    private List<ExcComUpperTick> gExcList;
    /**
     * Lot size of the current order; zero turns off the whole-lot test in checkPrice.
     */
    private int gLotSize;

    /**
     * Mode compared with -1 and 0 in checkPrice and maiKongKaiCangCheck to choose which holdings
     * rules apply; defaults to 1.
     */
    private int maiKongMode = 1;

    private String mBuySale;
    /**
     * Price type code compared against 1, 2, 5, 6 and 7; types 2 and 6 carry no price and skip the
     * price and tick checks.
     */
    private int mPriceType;
    private String mPriceBuySale;
    private String asxCurrPrice;
    private int gOrderType;



    private Context mContext;
    private StockTraderDataFeed mTraderDataFeed;
    /**
     * When false, showCheckDialog sends without opening the confirmation window.
     */
    private boolean gNeedOrderConfrim;

    /**
     * Close types accepted by pingCangOrderingCheck; only the first two select a pricing branch
     * there.
     */
    public final String pingCangType_duijia = "duijiaValue";
    public final String pingCangType_shijia = "shijiaValue";
    public final String pingCangType_input = "inputValue";

    private Dialog mAlertDialog;

    /**
     * Set for orders below one lot; checkPrice then requires the quantity to be under gLotSize and
     * no more than suiguNum, and the send methods mark htsType "1".
     */
    private boolean isSuigu;

    private int suiguNum;

    private boolean isCross;

    /**
     * Flag sent with each order; checkPrice and the close paths reset it to "0" and the holdings
     * checks may overwrite it with "1" or "2".
     */
    private String addReduce = "0";

    /**
     * Set by pingCangOrderingCheck when a close buys back a net-short US or HK holding; it selects
     * the dialog texts and the "2" addReduce sent on confirm.
     */
    private boolean isMaikong;

    /**
     * When true, US stock orders are sent with validDate "A"; pingCangOrderingCheck clears it.
     */
    private boolean isPanQianHouOrder;

    /**
     * Routes an HKEX sell to borrowTraderOrderingSend; showCheckDialog clears it on every outcome.
     */
    private boolean mIsMargin;

    /**
     * Margin parameters copied into the order by borrowTraderOrderingSend; only
     * borrowTraderOrderingCheck sets them.
     */
    private String mBorrowPeriod = "";
    private String mBorrowInteRate = "";
    private String mBorrowOrderType = "";
    private String mBorrowAddReduce = "1";

    /**
     * Absolute closable quantity of the holding being closed, read later by the close dialog's
     * confirm callback.
     */
    private int mCanSellCount = 0;

    /**
     * A non-null context is required by every other method, because both mContext and
     * mTraderDataFeed stay null otherwise; the feed is obtained from the factory with the
     * application context.
     */
    public StockTraderOrder(Context context) {
        if (context != null) {
            mContext = context;
            mTraderDataFeed = StockTraderDataFeedFactory.getInstances(context.getApplicationContext());
        }
    }

    /**
     * Entry for a regular order, possibly below one lot. Validity is forced to "1", contracts for
     * which TradeUtil.getNeedShowPinkSheetDialog returns true stop here, and the margin section of
     * an existing confirmation window is hidden before the shared checks run.
     */
    public void traderOrderingCheck(boolean isSuigu, int suiguNum, String buySale, ContractInfo contractInfo, String orderNum, int lotSize, String priceBuySale, int orderType, int priceType, List<ExcComUpperTick> excList, MarketInfo marketInfo, int maiKongMode, boolean isPanQianHouOrder, boolean orderConfrim) {
        this.isSuigu = isSuigu;
        this.suiguNum = suiguNum;
        mValidDate = "1";
        if (TradeUtil.getNeedShowPinkSheetDialog(contractInfo)) {
            return;
        }

        if (tradeCheckWindow != null) {
            tradeCheckWindow.setMarginInfoLayoutGone();
        }
        traderOrderingCheck(buySale, contractInfo, orderNum, lotSize, priceBuySale, orderType, priceType, excList, marketInfo, maiKongMode, isPanQianHouOrder, orderConfrim);
    }

    /**
     * Entry for orders that carry a validity choice; sub-lot mode is cleared and any validity
     * other than "1" is refused with a toast, so only "1" reaches the checks.
     */
    public void traderOrderingCheck2(String buySale, ContractInfo contractInfo, String orderNum, int lotSize, String priceBuySale, int orderType, int priceType, List<ExcComUpperTick> excList, MarketInfo marketInfo, int maiKongMode, boolean isPanQianHouOrder, boolean orderConfrim, String validDate) {
        this.mValidDate = validDate;
        this.isSuigu = false;
        this.suiguNum = 0;
        if (!"1".equals(validDate)) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_support_forever));
            return;
        }
        traderOrderingCheck(buySale, contractInfo, orderNum, lotSize, priceBuySale, orderType, priceType, excList, marketInfo, maiKongMode, isPanQianHouOrder, orderConfrim);
    }

    /**
     * Copies every argument into the fields that checkPrice, checkStockOption and showCheckDialog
     * read, then runs the pipeline. The holdings dialogs call this again with a changed side and
     * quantity, which restarts every check from the beginning.
     */
    private void traderOrderingCheck(String buySale, ContractInfo contractInfo, String orderNum, int lotSize, String priceBuySale, int orderType, int priceType, List<ExcComUpperTick> excList, MarketInfo marketInfo, int maiKongMode, boolean isPanQianHouOrder, boolean orderConfrim) {
        mBuySale = buySale;
        mContractInfo = contractInfo;
        mOrderNum = orderNum;
        mPriceBuySale = priceBuySale;
        mPriceType = priceType;
        gLotSize = lotSize;
        gOrderType = orderType;
        gExcList = excList;
        gMi = marketInfo;
        gNeedOrderConfrim = orderConfrim;
        this.maiKongMode = maiKongMode;
        this.isPanQianHouOrder = isPanQianHouOrder;
        // The share-date check runs first, so a price type 5 order is refused before the network,
        // quantity or account checks.
        if (!checkDarkMarket()) return;

        traderOrderingCheck();
    }


    /**
     * Forwards margin choices to the confirmation window only once it exists; before the first
     * showCheckDialog call this does nothing.
     */
    public void setMarginParam(boolean isMarginValid, String selectPeriod, String inputRate, String borrowOrderType, String borrowAddReduce, boolean isChecked) {
        if (tradeCheckWindow != null) {
            tradeCheckWindow.setMarginParam(isMarginValid, selectPeriod, inputRate, borrowOrderType, borrowAddReduce, isChecked);
        }

    }

    /**
     * Runs the field-based checks in order and stops at the first failure, which has already shown
     * its own message; it can be called again after the setters change the fields.
     */
    public void traderOrderingCheck() {
        // checkPrice must run before checkStockOption: it confirms mContractInfo is non-null,
        // which checkStockOption dereferences, and it sets responseInfo, which the option risk
        // dialog later uses.
        if (!checkPrice()) return;
        if (!checkStockOption()) return;
        traderOrderingCheck2();
    }

    /**
     * Last step before confirmation, also used by dialogs to skip the earlier checks. A sub-lot
     * order priced below 0.01 needs an extra confirmation first. For example, price "0.005" in
     * sub-lot mode shows the alert, while "0.5" goes straight on.
     */
    public void traderOrderingCheck2() {
        if (isSuigu && DataCastUtil.stringToDouble(mPriceBuySale) < 0.01) {
            AccessDialog.getInstance()
                    .build(mContext)
                    .message(mContext.getString(R.string.orderpage_alert13))
                    .setConfirmBtnListener(() -> {
                        // The callback reads gNeedOrderConfrim when tapped, so it uses the value
                        // stored by the latest traderOrderingCheck.
                        showCheckDialog(gNeedOrderConfrim);
                    })
                    .show();

            return;
        }

        showCheckDialog(gNeedOrderConfrim);

    }


    /**
     * Price type 5 is rejected on the contract's share date.
     */
    private boolean checkDarkMarket() {
        if (mContractInfo != null && DateUtils.isEqualDate(mContractInfo.getShareDate())) {
            if (mPriceType == 5) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_darkmarket_check));
                return false;
            }
        }
        return true;
    }

    /**
     * Validates quantity, price tick and trading account before an order is sent.
     */
    private boolean checkPrice() {
        // Checks run in a fixed order: network, contract, quantity, price, tick, account, then
        // holdings; the first failure shows its message and returns false.
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(mContext.getString(R.string.app_netfail));
            return false;
        }

        if (mContractInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo2));
            return false;
        }
        if (CommonUtils.isEmpty(mOrderNum)) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_null));
            return false;
        }
        // Parsed as a long so that oversized input fails with the too-big message; for example, a
        // twenty-digit quantity overflows and is rejected here.
        long orderNum = 0;
        try {
            orderNum = Long.parseLong(mOrderNum);
        } catch (NumberFormatException e) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_toobig));
            return false;
        }
        // Zero is caught after parsing, so "0" and "000" both fail here, while empty input already
        // failed above.
        if (orderNum == 0) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_error));
            return false;
        }

        // Sub-lot rule with lot 100 and suiguNum 40: a quantity of 30 passes, 50 exceeds suiguNum,
        // and 100 is not below the lot. A suiguNum of 0 refuses any sub-lot order.
        if (isSuigu) {
            if (suiguNum == 0) {
                ToastUtil.showShort(mContext.getString(R.string.suigu_alert_orderCheck5));
                return false;
            }
            if (orderNum >= gLotSize) {
                ToastUtil.showShort(mContext.getString(R.string.suigu_alert_orderCheck));
                return false;
            }
            if (orderNum > suiguNum) {
                ToastUtil.showShort(mContext.getString(R.string.suigu_alert_orderCheck3));
                return false;
            }
        } else {
            // Whole-lot rule: with lot 100, a quantity of 300 passes, while 250 leaves 50 and is
            // rejected.
            if (gLotSize != 0 && orderNum % gLotSize != 0) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_error2));
                return false;
            }
        }


        // A price is required unless the type is 2 or 6; the placeholder "--" counts as missing.
        if (mPriceType != 2 && mPriceType != 6 && (CommonUtils.isCurrPriceEmpty(mPriceBuySale) || mPriceBuySale.equals("--"))) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_orderprice));
            return false;
        }
        // The tick band is chosen by price from gExcList, and ArithDecimal.remainder of the price
        // by that band's FUpperTick must be zero; for example, 10.05 against a 0.02 tick leaves
        // 0.01 and is refused. If no band matches, the test is skipped, and any parse or lookup
        // exception is reported as a bad price.
        if (mPriceType != 2 && mPriceType != 6) {
            try {
                double p = Double.parseDouble(mPriceBuySale);
                ExcComUpperTick upperTick = UpperTickUtil.getExcComUpperTickByList(gExcList, p);
                if (upperTick != null) {
                    double f = upperTick.getFUpperTick();
                    upperTick.getFDotNum();
                    if (ArithDecimal.remainder(p, f) != 0) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustprice_error2));
                        return false;
                    }
                }
            } catch (Exception e) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustprice_error3));
                return false;
            }

        }

        // The currency decides which logged-in account is used. Option contracts are looked up by
        // contract number; stocks are looked up by exchange plus contract in the stock table, then
        // in the turbine table if the stock table returns null.
        String currencyNo = "";
        if (TradeUtil.isStockOptionInfo(mContractInfo.getContractNo())) {
            StockOptionContractDao optionContractDao = AccessDbManager.create(StockOptionContractDao.class);
            currencyNo = optionContractDao.getCurrencyNoByKey(mContractInfo.getContractNo());
        } else {
            StockDao stockDao = AccessDbManager.create(StockDao.class);
            currencyNo = stockDao.getCurrencyNoByKey(StringUtils.combineString(mContractInfo.getExchangeNo(), mContractInfo.getContractNo()));
            if (currencyNo == null) {
                TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                currencyNo = turbineDao.getCurrencyNoByKey(StringUtils.combineString(mContractInfo.getExchangeNo(), mContractInfo.getContractNo()));
            }
        }
        // A currency without a logged-in account ends the check; otherwise responseInfo is
        // replaced by that account for the send that follows.
        if (mTraderDataFeed.getLoginInfoMap().containsKey(currencyNo)) {
            this.responseInfo = mTraderDataFeed.getLoginInfoMap().get(currencyNo);
        } else {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_trade_no_currency));
            return false;
        }
        // addReduce is reset here so a value from an earlier order is not carried into this one;
        // the holdings checks below may overwrite it.
        this.addReduce = "0";
        StockDao stockDao = AccessDbManager.create(StockDao.class);
        String canSell = stockDao.getCanSellByKey(StringUtils.combineString(mContractInfo.getExchangeNo(), mContractInfo.getContractNo()));
        // Holdings rules apply only to contracts whose stock record has canSell "1". US codes with
        // a contract type other than "1" need a resolved account and go to maiKongKaiCangCheck. HK
        // codes go straight to that check.
        if (canSell != null && (canSell.equals("1"))) {
            if (mContractInfo.getContractNo().endsWith(".US") && !mContractInfo.getContractType().equals("1")) {
                if (responseInfo == null) {
                    ToastUtil.showShort(mContext.getString(R.string.orderpage_trade_account_error1));
                    return false;
                }
                // Only mode -1 needs the account's FSellStockAM flag to be "1"; other modes skip
                // this test.
                if (maiKongMode == -1 && !responseInfo.FSellStockAM.equals("1")) {
                    ToastUtil.showShort(mContext.getString(R.string.orderpage_trade_account_error2));
                    return false;
                }
                if (!maiKongKaiCangCheck(maiKongMode, mContractInfo, mBuySale, mOrderNum, "US")) {
                    return false;
                }
            } else if (mContractInfo.getContractNo().endsWith(".HK")) {
                if (!maiKongKaiCangCheck(maiKongMode, mContractInfo, mBuySale, mOrderNum, "HK")) {
                    return false;
                }
            }
        }
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        return true;
    }


    /**
     * Chooses between sending at once and opening the TradeCheckWindow. Confirmation is skipped
     * when needConfirm is false or when Global.gStockSerialOrderMap marks the contract's
     * exchange-contract key true.
     */
    private void showCheckDialog(boolean needConfirm) {
        boolean serialOrder = false;
        if (null != mContractInfo && Global.gStockSerialOrderMap.containsKey(mContractInfo.getExchange_Contract())) {
            serialOrder = Global.gStockSerialOrderMap.get(mContractInfo.getExchange_Contract());
        }
        LogUtils.e("ge----------StockTraderOrder serialOrder = " + serialOrder);
        if (needConfirm && !serialOrder) {
            String orderType = "";
            String buyPrice = null;
            // Maps the price type to the label shown in the window. Only types 1, 5 and 7 pass a
            // price; any type outside 1, 2, 5, 6 and 7 stops with an error toast. HK stock options
            // with type 1 use the common label.
            if (mPriceType == 7) {
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_zengqiang2);
                buyPrice = mPriceBuySale;
            } else if (mPriceType == 5) {
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_jingjia2);
                buyPrice = mPriceBuySale;
            } else if (mPriceType == 6) {
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_jingjiashijia2);
            } else if (mPriceType == 1) {
                if(MarketUtils.isHKStockOption(mContractInfo)){
                    orderType = mContext.getString(R.string.orderpage_ordercheck_common);
                }else{
                    orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia2);
                }
                buyPrice = mPriceBuySale;
            } else if (mPriceType == 2) {
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia2);
            } else {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_pricetype_error));
                return;
            }

            String cipiDate = "";
            // Only "1" gives the today label; any other value shows the alternative label.
            if (mValidDate.equals("1")) {
                cipiDate = mContext.getString(R.string.orderpage_tradorder_validtime_today);
            } else {
                cipiDate = mContext.getString(R.string.orderpage_tradorder_validtime_forever);
            }
            if (null != mAlertDialog && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            // The window is built once per instance, and setMeg refreshes its content on every
            // call.
            if (tradeCheckWindow == null) {
                tradeCheckWindow = new TradeCheckWindow(mContext, 1, this);
            }
            tradeCheckWindow.setMeg(mBuySale, mContractInfo, mPriceType, orderType, buyPrice, null, mOrderNum, cipiDate, isSuigu);
            tradeCheckWindow.showWindow();
            // Listeners are set again on each call so the lambdas act on this call's state;
            // setOnClickListener replaces the earlier listener rather than adding another.
            tradeCheckWindow.getConfirmBtn().setOnClickListener(view -> {
                // Ticking the serial-order box stores the contract in the global map, so later
                // orders for it skip this window.
                if (tradeCheckWindow.getSerialOrderIsChecked()) {
                    if (null != mContractInfo) {
                        Global.gStockSerialOrderMap.put(mContractInfo.getExchange_Contract(), true);
                    }
                }
                // checkPrice runs again because the window can stay open while holdings or
                // accounts change, and it recomputes the addReduce and responseInfo used by the
                // send below. On failure the margin flag is cleared and the window stays open.
                if (!checkPrice()) {
                    mIsMargin = false;
                    return;
                }
                // Only an HKEX sell with margin selected takes the borrow path; it carries the
                // borrow period, rate, order type and mBorrowAddReduce in place of addReduce.
                if ("HKEX".equals(mContractInfo.getExchangeNo().trim()) && Constants.TRADE_BUYSALE_SALE.equals(mBuySale) && mIsMargin) {
                    borrowTraderOrderingSend(mContractInfo.getContractNo(), mContractInfo.getExchangeNo(), "" + mPriceType, mPriceBuySale, mBuySale, mOrderNum, mBorrowAddReduce, mBorrowPeriod, mBorrowInteRate, mBorrowOrderType);
                } else {
                    traderOrderingSend(mContractInfo.getContractNo(), mContractInfo.getExchangeNo(), "" + mPriceType, mPriceBuySale, mBuySale, mOrderNum, addReduce);
                }
                mIsMargin = false;
                // The window closes after any send attempt; a send that stops on a lost connection
                // shows its toast but the window still closes.
                tradeCheckWindow.hidePopupWindow();
            });
            tradeCheckWindow.getCancelBtn().setOnClickListener(view -> {
                LogUtils.e("gggggg----------tradeCheckWindow.getCancelBtn()");
                // Cancelling also drops the margin choice, so the next order starts without it.
                mIsMargin = false;
                tradeCheckWindow.hidePopupWindow();
            });
        } else {
            // Without confirmation the same routing applies; a null contract only shows a toast.
            if (mContractInfo != null) {
                if ("HKEX".equals(mContractInfo.getExchangeNo().trim()) && Constants.TRADE_BUYSALE_SALE.equals(mBuySale) && mIsMargin) {
                    borrowTraderOrderingSend(mContractInfo.getContractNo(), mContractInfo.getExchangeNo(), "" + mPriceType, mPriceBuySale, mBuySale, mOrderNum, mBorrowAddReduce, mBorrowPeriod, mBorrowInteRate, mBorrowOrderType);
                } else {
                    traderOrderingSend(mContractInfo.getContractNo(), mContractInfo.getExchangeNo(), "" + mPriceType, mPriceBuySale, mBuySale, mOrderNum, addReduce);
                }
            } else {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo2));
            }
            // The margin flag is cleared on every outcome so it applies to one order only.
            mIsMargin = false;
        }
    }

    /**
     * Validates a change to a working order and sends it through gaidanOrderSend. Unlike new
     * orders it works from its parameters rather than fields, except responseInfo, which it
     * resolves and stores. The gLotSize parameter hides the field of the same name.
     */
    public void modityOrderCheck(boolean needConfirm, ContractInfo contractInfo, OrderResponseInfo orderInfo, String orderNum, int gLotSize, String modifyPrice, int orderType, List<ExcComUpperTick> excList, MarketInfo marketInfo, PopupWindow popupWindow) {
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(mContext.getString(R.string.app_netfail));
            return;
        }
        if (contractInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }

        if (CommonUtils.isEmpty(orderNum)) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_null));
            return;
        }

        // Parsed as an int here, so quantities above Integer.MAX_VALUE fail with the too-big
        // message.
        try {
            Integer.parseInt(orderNum);
        } catch (NumberFormatException e) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_toobig));
            return;
        }

        // For stocks the new quantity may not exceed the order's original orderNumber; for
        // example, an original of 500 allows 300 but not 600. Option orders skip this limit.
        if (!TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
            if (Integer.parseInt(orderNum) > Integer.parseInt(orderInfo.orderNumber)) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_error3));
                return;
            }
        }

        if (Integer.parseInt(orderNum) == 0) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_error));
            return;
        }

        // Whole-lot test via ArithDecimal.remainder: with lot 100, a quantity of 350 is refused,
        // while a zero lot skips the test.
        if (gLotSize != 0 && ArithDecimal.remainder(Integer.parseInt(orderNum), gLotSize) != 0) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_error2));
            return;
        }


        if (!orderInfo.priceType.equals("2") && !orderInfo.priceType.equals("6") && (CommonUtils.isCurrPriceEmpty(modifyPrice) || modifyPrice.equals("--"))) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_orderprice));
            return;
        }
        // The tick test runs only when orderType is 4 and the order's own price type is neither 2
        // nor 6.
        if (!orderInfo.priceType.equals("2") && !orderInfo.priceType.equals("6") && orderType == 4) {
            try {
                double p = Double.parseDouble(modifyPrice);
                ExcComUpperTick upper = UpperTickUtil.getExcComUpperTickByList(excList, p);
                if (upper != null) {
                    // Counts prices in the smallest unit f = FLowerTick / 10^FDotNum and checks
                    // that the price is a whole number of upper ticks. With FDotNum 2 and
                    // FLowerTick 1, f is 0.01. FUpperTick 0.05 gives upperTickNew = 0 + 0.05/0.01
                    // = 5. Price 10.10 gives 10 + 10 = 20, and 20/5 = 4, so it passes. Price 10.12
                    // gives 22/5 = 4.4, so it is refused.
                    double g = Math.pow(10, upper.getFDotNum());
                    double f = upper.getFLowerTick();
                    f = ArithDecimal.div(f, g);
                    // f is used as a divisor below, so zero is refused with its own tick message.
                    if (f == 0) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_uppertick_errow));
                        return;
                    }
                    double f1 = upper.getFUpperTick();
                    double f2 = Math.floor(f1);
                    double decimal = ArithDecimal.sub(f1, f2);
                    double count = ArithDecimal.div(decimal, f);
                    double upperTickNew = ArithDecimal.add(count, f2);

                    double d = (int) p;
                    double d1 = ArithDecimal.sub(p, d);
                    double count2 = ArithDecimal.div(d1, f);
                    double priceDecimal = ArithDecimal.add(count2, d);
                    priceDecimal = ArithDecimal.div(priceDecimal, upperTickNew);

                    double last = ArithDecimal.sub(priceDecimal, Math.floor(priceDecimal));

                    if (last != 0) {

                        ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustprice_error2));
                        return;

                    }

                }

            } catch (Exception e) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustprice_error3));
                return;
            }

        }

        // Account resolution mirrors checkPrice; if no account is logged in for the currency,
        // nothing is sent.
        String currencyNo = "";
        if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
            StockOptionContractDao optionContractDao = AccessDbManager.create(StockOptionContractDao.class);
            currencyNo = optionContractDao.getCurrencyNoByKey(contractInfo.getContractNo());
        } else {
            StockDao stockDao = AccessDbManager.create(StockDao.class);
            currencyNo = stockDao.getCurrencyNoByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            if (currencyNo == null) {
                TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                currencyNo = turbineDao.getCurrencyNoByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        }
        if (mTraderDataFeed.getLoginInfoMap().containsKey(currencyNo)) {
            this.responseInfo = mTraderDataFeed.getLoginInfoMap().get(currencyNo);
        } else {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_trade_no_currency));
            return;
        }
        // The caller's popup closes only after every check passes, so a failed check leaves it
        // open for correction.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // A price under 0.01 asks for confirmation when needConfirm is set; otherwise the modify
        // goes out directly.
        if (needConfirm && DataCastUtil.stringToDouble(modifyPrice) < 0.01) {
            AccessDialog.getInstance()
                    .build(mContext)
                    .message(mContext.getString(R.string.orderpage_alert13))
                    .setConfirmBtnListener(() -> {
                        gaidanOrderSend(orderInfo, orderNum, modifyPrice);
                    })
                    .show();

        } else {
            gaidanOrderSend(orderInfo, orderNum, modifyPrice);
        }
    }

    /**
     * Builds and sends a new order from the resolved account and the given values, then remembers
     * the quantity for the contract. The account, network and feed-connection checks each stop the
     * send with a toast.
     */
    private void traderOrderingSend(String instNo, String exchangeNo, String orderType, String orderPrice, String buySale, String orderNum, String addreduce) {

        if (responseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_login_message_error));
            return;
        }
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(mContext.getString(R.string.app_netfail));
            return;
        }
        if (null != mTraderDataFeed && mTraderDataFeed.isConnrcted() == false) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        // Types 2 and 6 are sent with an empty price whatever the caller passed, for example the
        // "0" set by the close path.
        if (orderType.equals("2") || orderType.equals("6")) {
            orderPrice = "";
        }

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.userId = responseInfo.userId;
        orderInfo.tradePwd = responseInfo.tradePwd;
        orderInfo.FIsRiskOrder = "C";
        orderInfo.userType = responseInfo.userType;

        orderInfo.exchangeCode = exchangeNo;
        orderInfo.code = instNo;
        orderInfo.buySale = buySale;
        orderInfo.orderNumber = orderNum;
        orderInfo.orderPrice = orderPrice;
        orderInfo.tradeType = "";
        orderInfo.priceType = orderType;
        orderInfo.htsType = "";
        // The sub-lot marking is applied last, so it overrides the strategy marking when both
        // flags are set.
        if (isCross) {
            orderInfo.htsType = "STARTEGY";
        }
        if (isSuigu) {
            orderInfo.htsType = "1";
        }
        orderInfo.flID = "";
        orderInfo.triggerPrice = "";
        // Validity: options keep mValidDate, US stocks flagged isPanQianHouOrder get "A", and
        // everything else gets "1".
        if (TradeUtil.isStockOptionInfo(instNo)) {
            orderInfo.validDate = mValidDate;
        } else if (MarketUtils.isUSStock(instNo) && isPanQianHouOrder) {
            orderInfo.validDate = "A";
        } else {
            orderInfo.validDate = "1";
        }
        orderInfo.strategyId = "";
        orderInfo.addReduce = addreduce;
        orderInfo.accountNo = responseInfo.accountNo;

        // IsMemberAccount is "1" under unified login and "0" otherwise.
        String memberFlag = "0";
        if (Global.isUnifiedLogin) {
            memberFlag = "1";
        }
        orderInfo.IsMemberAccount = memberFlag;
        mTraderDataFeed.sendOrder(orderInfo);

        // After sending, the quantity is saved under the key exchange + "," + code, with the side
        // appended when Global.gPankouOrDianjiaOrder is set. The whole map is then written to
        // shared preferences as JSON. Nothing is saved when Global.gClickChiCang equals that key;
        // for example, exchange "X" and code "Y" give key "X,Y".
        Gson gson = new Gson();
        String exchangeCode = orderInfo.exchangeCode + "," + orderInfo.code;
        if (!Global.gClickChiCang.equals(exchangeCode)) {
            if (Global.gPankouOrDianjiaOrder) {
                Global.gPointOrderNumSaveMap.put(exchangeCode + orderInfo.buySale, orderNum);
                String json = gson.toJson(Global.gPointOrderNumSaveMap);
                if (!CommonUtils.isEmpty(json)){
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "point_order_num_save", json);
                }
            } else {
                Global.gOrderNumSaveMap.put(exchangeCode, orderNum);
                String json = gson.toJson(Global.gOrderNumSaveMap);
                if (!CommonUtils.isEmpty(json)){
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "order_num_save", json);
                }
            }

        }
        // Both globals are reset after every send, so each applies to one order only.
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";
    }

    /**
     * Builds a modify request that carries both the original and the new quantity and price, plus
     * the filled quantity. It is sent with the order's local and system numbers, and validity is
     * fixed to "1". The account, network and connection preconditions match traderOrderingSend.
     */
    private void gaidanOrderSend(OrderResponseInfo orderInfo, String orderNum, String modifyPrice) {
        if (responseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_login_message_error));
            return;
        }
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(mContext.getString(R.string.app_netfail));
            return;
        }
        if (null != mTraderDataFeed && mTraderDataFeed.isConnrcted() == false) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        ModifyInfo modifyInfo = new ModifyInfo();
        modifyInfo.userId = responseInfo.userId;
        modifyInfo.tradePwd = responseInfo.tradePwd;
        modifyInfo.FIsRiskOrder = "C";
        modifyInfo.userType = responseInfo.userType;
        modifyInfo.exchangeCode = orderInfo.exchangeCode;
        modifyInfo.code = orderInfo.code;
        modifyInfo.orderNo = orderInfo.orderNo;
        modifyInfo.buySale = orderInfo.buySale;
        modifyInfo.orderNumber = orderInfo.orderNumber;
        modifyInfo.orderPrice = orderInfo.orderPrice;
        modifyInfo.modifyNumber = orderNum;
        modifyInfo.modifyPrice = modifyPrice;
        modifyInfo.filledNumber = orderInfo.filledNumber;

        modifyInfo.tradeType = "";
        modifyInfo.priceType = orderInfo.priceType;

        modifyInfo.triggerPrice = "";
        modifyInfo.validDate = "1";

        modifyInfo.accountNo = responseInfo.accountNo;
        String memberFlag = "0";
        if (Global.isUnifiedLogin) {
            memberFlag = "1";
        }
        modifyInfo.IsMemberAccount = memberFlag;
        mTraderDataFeed.sendModify(modifyInfo, orderInfo.localNo, orderInfo.systemNo);
    }

    /**
     * Closes a stock holding through a single confirmation dialog. pingCangCheck resolves the
     * account first. The close type then writes side, price type and price into the fields, and
     * the holdings rules decide addReduce. The confirm callback sends either the full closable
     * quantity or only its whole-lot part.
     */
    public void pingCangOrderingCheck(String pingcangType, HoldResponseInfoStock holdInfo) {
        if (!pingCangCheck(holdInfo)) return;
        // Cleared so a close is sent with validDate "1" rather than "A".
        isPanQianHouOrder = false;
        StringBuilder stringBuilder = new StringBuilder();
        MarketInfo marketInfo = null;
        // Default decimal count; only the quoted path replaces it with the decimals of the current
        // price's tick band.
        int dotNum = 2;
        // The duijia type needs a quote: the holding's key must be in Global.contractMarketMap,
        // and the side it trades against must have a price (buyPrice for FDirect "1", salePrice
        // for "2"). The exchange must also pass the permission check.
        if (pingcangType.equals(pingCangType_duijia)) {
            if (!Global.contractMarketMap.containsKey(holdInfo.FExchangeNo + holdInfo.FCommodityNo)) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_no_market_pincang));
                return;
            }
            marketInfo = Global.contractMarketMap.get(holdInfo.FExchangeNo + holdInfo.FCommodityNo);
            if (marketInfo == null) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market_pincang));
                return;
            }
            if ("1".equals(holdInfo.FDirect)) {
                if (CommonUtils.isCurrPriceEmpty(marketInfo.buyPrice)) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market_pincang));
                    return;
                }
            } else if ("2".equals(holdInfo.FDirect)) {
                if (CommonUtils.isCurrPriceEmpty(marketInfo.salePrice)) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market_pincang));
                    return;
                }
            }
            if (!PermissionUtils.havePermission(holdInfo.FExchangeNo, false)) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_no_market_pincang));
                return;
            }

        }
        // marketInfo is set only on the duijia path, so the decimal lookup runs only there.
        if (marketInfo != null) {
            StockDao stockDao = AccessDbManager.create(StockDao.class);
            String upperTickCode = stockDao.getUpperTickCodeByPrimaryKey(holdInfo.FExchangeNo + holdInfo.FCommodityNo);
            UpperTickDao upperTickDao = AccessDbManager.create(UpperTickDao.class);
            dotNum = upperTickDao.getDotNumByUpperTickCode(upperTickCode, marketInfo.currPrice);
        }

        stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_exchange)).append(holdInfo.FExchangeNo);
        stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_contractno)).append(holdInfo.FCommodityNo).append("(").append(holdInfo.FCommodityName).append(")\n");
        // FDirect "1" closes by selling at the quoted buyPrice, and any other direction closes by
        // buying at the quoted salePrice. Codes ending in .HK use price type 7 and others use type
        // 1; the price is formatted to dotNum decimals.
        if (pingcangType.equals(pingCangType_duijia)) {
            if ("1".equals(holdInfo.FDirect)) {
                stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_buysale_sale)).append("\n");
                if (holdInfo.FCommodityNo != null && holdInfo.FCommodityNo.endsWith(".HK")) {
                    stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_zengqiang)).append("\n");
                    mPriceType = 7;
                    mBuySale = Constants.TRADE_BUYSALE_SALE;
                } else {
                    stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia)).append("\n");
                    mPriceType = 1;
                    mBuySale = Constants.TRADE_BUYSALE_SALE;
                }
                mPriceBuySale = ArithDecimal.formatDouNum(marketInfo.buyPrice, dotNum);
                stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_entrustprice)).append(mPriceBuySale).append("\n");
            } else {
                stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_buysale_buy)).append("\n");
                if (holdInfo.FCommodityNo != null && holdInfo.FCommodityNo.endsWith(".HK")) {
                    stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_zengqiang)).append("\n");
                    mPriceType = 7;
                    mBuySale = Constants.TRADE_BUYSALE_BUY;
                } else {
                    stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia)).append("\n");
                    mPriceType = 1;
                    mBuySale = Constants.TRADE_BUYSALE_BUY;
                }
                mPriceBuySale = ArithDecimal.formatDouNum(marketInfo.salePrice, dotNum);
                stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_entrustprice)).append(mPriceBuySale).append("\n");
            }


        } else if (pingcangType.equals(pingCangType_shijia)) {
            // The shijia type sets price type 2 with price "0" and is available only for .US
            // codes; other markets stop with a toast. Any other close type leaves mPriceType,
            // mBuySale and mPriceBuySale as earlier calls left them.
            if ("1".equals(holdInfo.FDirect)) {
                stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_buysale_sale)).append("\n");
                mBuySale = Constants.TRADE_BUYSALE_SALE;
            } else {
                stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_buysale_buy)).append("\n");
                mBuySale = Constants.TRADE_BUYSALE_BUY;
            }
            if (holdInfo.FCommodityNo != null && holdInfo.FCommodityNo.endsWith(".US")) {
                stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia)).append("\n");
                mPriceType = 2;
                mPriceBuySale = "0";
            } else {
                 ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo3));
                 return;
            }
        }
        // FCanTradeVol may be signed; its absolute value is the quantity to close.
        mCanSellCount = Math.abs(Integer.parseInt(holdInfo.FCanTradeVol));
        stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_entrustcount)).append(mCanSellCount);
        // Net position is total bought minus total sold; for example, 100 bought and 300 sold
        // gives -200.
        int utnBuy = Integer.parseInt(holdInfo.FTotalBuyVol);
        int utnSale = Integer.parseInt(holdInfo.FTotalSellVol);
        int utnChiCang = utnBuy - utnSale;
        // Buying back a net short US/HK position closes a short sale
        isMaikong = false;
        if ((holdInfo.FCommodityNo.endsWith(".US") || holdInfo.FCommodityNo.endsWith(".HK")) && mBuySale.equals(Constants.TRADE_BUYSALE_BUY) && utnChiCang < 0) {
            isMaikong = true;
        }
        // The holdings rules apply only for canSell "1" and only to .US codes. A US buy-back
        // additionally needs FSellStockAM "1" on the resolved account.
        addReduce = "0";
        StockDao stockDao = AccessDbManager.create(StockDao.class);
        String canSell = stockDao.getCanSellByKey(holdInfo.FExchangeNo + holdInfo.FCommodityNo);
        if (!CommonUtils.isEmpty(canSell) && (canSell.equals("1"))) {
            if (holdInfo.FCommodityNo.endsWith(".US")) {
                if (!maiKongPingCangCheck(isMaikong, holdInfo, null, mCanSellCount)) {
                    return;
                }
                if (isMaikong) {
                    if (responseInfo == null) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_trade_account_error1));
                        return;
                    }
                    if (!responseInfo.FSellStockAM.equals("1")) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_trade_account_error2));
                        return;
                    }
                }
            }
        }
        AccessDialog.getInstance().build(mContext)
                .title(obtainTitle(pingcangType))
                .message(obtainMessage(pingcangType))
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        // mCanSellCount is read when the user confirms; a value of zero shows the
                        // quantity error instead of sending.
                        if (mCanSellCount == 0) {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_error));
                        } else {
                            String addReduce = isMaikong ? "2" : "0";
                            StockDao stockDao = AccessDbManager.create(StockDao.class);
                            // The lot size comes from the stock's tick data, and the remainder of
                            // the closable quantity by it is the odd part. For example, 250
                            // closable with lot 100 leaves 50, so a second dialog offers to send
                            // 200. With exactly 300, all 300 go at once.
                            int count = UpperTickUtil.getStockCountUpperTick(stockDao, holdInfo.FExchangeNo + holdInfo.FCommodityNo);
                            int suiguNum = (int) ArithDecimal.remainder(mCanSellCount, count);
                            LogUtils.i("\u80a1\u7968\u5e73\u4ed3\u3002\u3002\u3002\u3002", "mPriceBuySale:" + mPriceBuySale + "   mBuySale:" + mBuySale + "   count:" + mCanSellCount + "   addReduce:" + addReduce);
                            if (suiguNum == 0) {
                                traderOrderingSend(holdInfo.FCommodityNo, holdInfo.FExchangeNo, "" + mPriceType, mPriceBuySale, mBuySale, "" + mCanSellCount, addReduce);
                            } else {
                                // Odd lots cannot be closed together with board lots
                                AccessDialog.getInstance().build(mContext).
                                        message(mContext.getString(R.string.suigu_alert_pingcang))
                                        .setConfirmCallback(new AccessDialog.ConfirmBtnCallback() {
                                            @Override
                                            public boolean onConfirm() {
                                                // When the whole holding is below one lot (for
                                                // example 50 with lot 100), nothing is left to send
                                                // and a toast explains this.
                                                int count = mCanSellCount - suiguNum;
                                                if (count != 0) {
                                                    StockTraderOrder.this.traderOrderingSend(holdInfo.FCommodityNo, holdInfo.FExchangeNo, "" + mPriceType, mPriceBuySale, mBuySale, "" + count, addReduce);
                                                } else {
                                                    ToastUtil.showShort(mContext.getString(R.string.suigu_alert_pingcang2));
                                                }

                                                return true;
                                            }
                                        }).show();
                            }

                        }
                    }
                }).show();
    }

    /**
     * Picks the dialog message from the close type and whether the close buys back a net-short
     * holding; unknown types give an empty string.
     */
    private String obtainMessage(String pingcangType) {
        String msg = "";
        if (pingcangType.equals(pingCangType_duijia)) {
            if (isMaikong) {
                msg = mContext.getString(R.string.dialog_message_duijia_maikong_pingcang);
            } else {
                msg = mContext.getString(R.string.dialog_message_duijia_pingcang);
            }
        } else if (pingcangType.equals(pingCangType_shijia)) {
            if (isMaikong) {
                msg = mContext.getString(R.string.dialog_message_shijia_maikong_pingcang);
            } else {
                msg = mContext.getString(R.string.dialog_message_shijia_pingcang);
            }
        }
        return msg;
    }

    /**
     * Title counterpart of obtainMessage, using the same two conditions; unknown types give an
     * empty title.
     */
    private String obtainTitle(String pingcangType) {
        String tile = "";
        if (pingcangType.equals(pingCangType_duijia)) {
            if (isMaikong) {
                tile = mContext.getString(R.string.dialog_title_duijia_maikong_pingcang);
            } else {
                tile = mContext.getString(R.string.dialog_title_duijia_pingcang);
            }
        } else if (pingcangType.equals(pingCangType_shijia)) {
            if (isMaikong) {
                tile = mContext.getString(R.string.dialog_title_shijia_maikong_pingcang);
            } else {
                tile = mContext.getString(R.string.dialog_title_shijia_pingcang);
            }
        }
        return tile;
    }


    /**
     * Closes a stock-option position described by an OrderStatusInfo. With skipValidCheck true it
     * uses price type 1 at the quoted price and needs STOCKOPTION permission and a quote. With
     * false it uses price type 2 and an empty price. The side is the reverse of the holding's
     * side.
     */
    public void pingCangOrderingCheck2(OrderStatusInfo optionHoldInfo, boolean skipValidCheck) {
        if (optionHoldInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        // Validity and addReduce are reset here so values from an earlier order are not reused for
        // this close.
        mValidDate = "1";
        addReduce = "0";
        MarketInfo marketInfo1 = null;
        if (skipValidCheck) {
            if (!pingCangCheck(optionHoldInfo)) return;
            this.mPriceType = 1;
            if (!PermissionUtils.havePermission("STOCKOPTION", false)) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market_pincang));
                return;
            }
        } else {
            if (!pingCangCheck(optionHoldInfo)) return;
            this.mPriceType = 2;
        }

        if (skipValidCheck) {
            if (!Global.contractMarketMap.containsKey(optionHoldInfo.exchangeNo + optionHoldInfo.contractNo)) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market_pincang));
                return;
            }
            marketInfo1 = Global.contractMarketMap.get(optionHoldInfo.exchangeNo + optionHoldInfo.contractNo);
            if (marketInfo1 == null) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market_pincang));
                return;
            }
            if (Constants.TRADE_BUYSALE_BUY.equals(optionHoldInfo.buySale)) {
                if (CommonUtils.isCurrPriceEmpty(marketInfo1.buyPrice)) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market_pincang));
                    return;
                }
            } else if (Constants.TRADE_BUYSALE_SALE.equals(optionHoldInfo.buySale)) {
                if (CommonUtils.isCurrPriceEmpty(marketInfo1.salePrice)) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market_pincang));
                    return;
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_exchange)).append(optionHoldInfo.exchangeNo).append("\n");
        stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_contractno)).append(optionHoldInfo.contractNo).append("(").append(optionHoldInfo.contractName).append(")\n");

        // A holding on the buy side is closed by a sell using marketInfo1.buyPrice and
        // buyHoldNumber; a holding on the sale side is closed by a buy using salePrice and
        // saleHoldNumber. Any other side leaves mBuySale and mOrderNum unchanged.
        if (Constants.TRADE_BUYSALE_BUY.equals(optionHoldInfo.buySale)) {
            if (marketInfo1 != null) {
                mPriceBuySale = marketInfo1.buyPrice;
            }
            mOrderNum = optionHoldInfo.buyHoldNumber;
            mBuySale = Constants.TRADE_BUYSALE_SALE;
            stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_buysale_sale)).append("\n");

        } else if (Constants.TRADE_BUYSALE_SALE.equals(optionHoldInfo.buySale)) {
            if (marketInfo1 != null) {
                mPriceBuySale = marketInfo1.salePrice;
            }
            mOrderNum = optionHoldInfo.saleHoldNumber;
            mBuySale = Constants.TRADE_BUYSALE_BUY;
            stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_buysale_buy)).append("\n");
        }



        if (skipValidCheck) {
            stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia)).append("\n");
            stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_entrustprice)).append(mPriceBuySale).append("\n");
        } else {
            stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia)).append("\n");
            mPriceBuySale = "";
        }
        stringBuilder.append(mContext.getString(R.string.orderpage_ordercheck_entrustcount)).append(mOrderNum);
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        AccessDialog.getInstance().build(mContext).title(mContext.getString(skipValidCheck ? R.string.dialog_title_duijia_pingcang : R.string.dialog_title_shijia_pingcang)).message(mContext.getString(skipValidCheck ? R.string.dialog_message_duijia_pingcang : R.string.dialog_message_shijia_pingcang))
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        // The callback reads the fields when tapped, so any change made to them
                        // while the dialog is open is what gets sent.
                        StockTraderOrder.this.traderOrderingSend(optionHoldInfo.contractNo, optionHoldInfo.exchangeNo, String.valueOf(mPriceType), mPriceBuySale, mBuySale, mOrderNum, addReduce);
                    }
                }).show();

    }


    /**
     * Resolves responseInfo for a holding. Option contracts must be OrderStatusInfo and all others
     * HoldResponseInfoStock. A holding of the wrong class throws ClassCastException, which the
     * catch turns into the generic close-check error, as it does any other exception here.
     */
    private boolean pingCangCheck(UnifiedResponseInfoHold holdInfo) {
        try {
            String currencyNo = "";
            if (TradeUtil.isStockOptionInfo(holdInfo.contractNo)) {
                OrderStatusInfo statusInfo = (OrderStatusInfo) holdInfo;
                StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                currencyNo = stockOptionContractDao.getCurrencyNoByKey(statusInfo.contractNo);
            } else {
                HoldResponseInfoStock stock = (HoldResponseInfoStock) holdInfo;
                StockDao stockDao = AccessDbManager.create(StockDao.class);
                currencyNo = stockDao.getCurrencyNoByKey(stock.FExchangeNo + stock.FCommodityNo);
                if (currencyNo == null) {
                    TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                    currencyNo = turbineDao.getCurrencyNoByKey(stock.FExchangeNo + stock.FCommodityNo);
                }
            }
            // A currency missing from every table and a currency with no logged-in account produce
            // the same message.
            if (currencyNo == null) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_traderaccount_no_currency));
                return false;
            }
            if (mTraderDataFeed.getLoginInfoMap().containsKey(currencyNo)) {
                this.responseInfo = mTraderDataFeed.getLoginInfoMap().get(currencyNo);
            } else {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_traderaccount_no_currency));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_pingcang_check_error));
            return false;
        }
    }


    /**
     * Single cancel: stores the order in orderResponseInfo, where cancelOrder reads it on confirm.
     * The feed connection is checked only when the user confirms.
     */
    public void cancelOrderingCheck(OrderResponseInfo orderResponseInfo) {
        if (orderResponseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo3));
            return;
        }
        this.orderResponseInfo = orderResponseInfo;
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        AccessDialog.getInstance().build(mContext).title(mContext.getString(R.string.dialog_title_cancelorder)).message(mContext.getString(R.string.dialog_message_cancelorder))
                .gravity(Gravity.BOTTOM)
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (null != mTraderDataFeed && mTraderDataFeed.isConnrcted() == true) {
                            cancelOrder();
                        } else {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
                        }
                    }
                }).show();

    }


    /**
     * Same as the single cancel, but with a caller-supplied message, a different title and no
     * bottom gravity.
     */
    public void cancelOrderingCheckForAccount(OrderResponseInfo orderResponseInfo, String message) {
        if (orderResponseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo3));
            return;
        }
        this.orderResponseInfo = orderResponseInfo;
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        AccessDialog.getInstance().build(mContext).title(mContext.getString(R.string.dialog_title_chedan)).message(message).setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
            @Override
            public void onConfirm() {
                if (null != mTraderDataFeed && mTraderDataFeed.isConnrcted() == true) {
                    cancelOrder();
                } else {
                    ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
                }
            }
        }).show();

    }


    /**
     * Batch cancel: a null or empty list does nothing. On confirm, each list element is placed in
     * orderResponseInfo and each non-null one is cancelled in turn, so after the loop the field
     * holds the last element.
     */
    public void cancelOrderingCheck(List<OrderResponseInfo> orderList) {
        if (orderList == null || orderList.size() == 0) {

            return;
        }

        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        AccessDialog.getInstance().build(mContext).title(mContext.getString(R.string.dialog_title_cancelorder)).message(mContext.getString(R.string.dialog_message_cancelorder))
                .gravity(Gravity.BOTTOM)
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (null != mTraderDataFeed && mTraderDataFeed.isConnrcted() == true) {
                            for (int i = 0; i < orderList.size(); i++) {
                                orderResponseInfo = orderList.get(i);
                                if (orderResponseInfo != null) {
                                    cancelOrder();
                                }
                            }
                        } else {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));

                        }
                    }
                }).show();
    }


    /**
     * Copies the stored order's identifying and state fields into a CancelInfo. The user id is
     * Global.stockUserAccount when non-empty, otherwise the userId of the first value the login
     * map's iterator returns; with an empty map it stays unset.
     */
    private void cancelOrder() {
        if (orderResponseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo3));
            return;
        }
        CancelInfo cancelInfo = new CancelInfo();
        if (!CommonUtils.isEmpty(Global.stockUserAccount)) {
            cancelInfo.userId = Global.stockUserAccount;
        } else {
            if (mTraderDataFeed.getLoginInfoMap() != null && mTraderDataFeed.getLoginInfoMap().size() > 0) {
                // Falls back to the first logged-in account
                Iterator<LoginResponseInfo> iterator = mTraderDataFeed.getLoginInfoMap().values().iterator();
                if (iterator.hasNext()) {
                    cancelInfo.userId = iterator.next().userId;
                }
            }
        }
        cancelInfo.accountNo = orderResponseInfo.accountNo;

        cancelInfo.systemNo = orderResponseInfo.systemNo;
        cancelInfo.orderNo = orderResponseInfo.orderNo;
        cancelInfo.exchangeCode = orderResponseInfo.exchangeCode;
        cancelInfo.code = orderResponseInfo.code;
        cancelInfo.buySale = orderResponseInfo.buySale;
        cancelInfo.orderNumber = orderResponseInfo.orderNumber;
        cancelInfo.orderPrice = orderResponseInfo.orderPrice;
        cancelInfo.filledNumber = orderResponseInfo.filledNumber;
        cancelInfo.tradeType = orderResponseInfo.tradeType;
        cancelInfo.priceType = orderResponseInfo.priceType;
        cancelInfo.htsType = orderResponseInfo.htsType;
        cancelInfo.FIsRiskOrder = orderResponseInfo.FIsRiskOrder;
        mTraderDataFeed.sendCancel(cancelInfo);
    }

    /**
     * Returns the price lotSize ticks above priceBuySell, switching tick size when the step
     * crosses into the next band. Ticks up to that band's start use upperTick, and the rest use
     * the band's own tick. With bands starting at 0 and 10 (tick 0.02 at 10), price 9.98,
     * upperTick 0.01 and lotSize 5, two ticks reach 10.00 and three ticks of 0.02 give 10.06.
     */
    private double getHkOrderPriceUpCheck(List<ExcComUpperTick> upperList, double priceBuySell, double upperTick, int lotSize) {
        // With one band or none, or a price already in the top band, a plain lotSize * upperTick
        // step is used.
        if (upperList == null || upperList.size() <= 1) {
            return ArithDecimal.add(priceBuySell, ArithDecimal.mul(upperTick, lotSize));
        }
        if (priceBuySell >= Double.parseDouble(upperList.get(upperList.size() - 1).getFPriceFrom())) {
            return ArithDecimal.add(priceBuySell, ArithDecimal.mul(upperTick, lotSize));
        }
        for (int i = 0; i < upperList.size(); i++) {
            double priceFrom = Double.parseDouble(upperList.get(i).getFPriceFrom());
            if (priceBuySell < priceFrom) {
                double div = ArithDecimal.sub(priceFrom, priceBuySell);
                // mDiv is the whole number of current ticks before the next band starts; when it
                // reaches lotSize, the step stays inside the current band.
                int mDiv = (int) ArithDecimal.div(div, upperTick);
                if (mDiv >= lotSize) {
                    return ArithDecimal.add(priceBuySell, ArithDecimal.mul(upperTick, lotSize));
                } else {
                    double upper = upperList.get(i).getFUpperTick();
                    double pri1 = ArithDecimal.add(priceBuySell, ArithDecimal.mul(upperTick, mDiv));
                    return ArithDecimal.add(pri1, ArithDecimal.mul(upper, lotSize - mDiv));
                }
            }
        }
        return ArithDecimal.add(priceBuySell, ArithDecimal.mul(upperTick, lotSize));
    }

    /**
     * Downward counterpart: returns the price lotSize ticks below priceBuySell, switching to the
     * lower band's tick once the current band's start is passed, and clamping at 0 when ticks are
     * mixed or no band matches. With bands from 0 (tick 0.01) and 10, price 10.02, upperTick 0.02
     * and lotSize 5, one tick reaches 10.00 and four ticks of 0.01 give 9.96.
     */
    private double getHkOrderPriceLowCheck(List<ExcComUpperTick> upperList, double priceBuySell, double upperTick, int lotSize) {
        double pri = ArithDecimal.sub(priceBuySell, ArithDecimal.mul(upperTick, lotSize));
        if (upperList == null || upperList.size() <= 1) {
            return pri < 0 ? 0 : pri;
        }
        for (int i = 0; i < upperList.size(); i++) {
            double priceFrom = Double.parseDouble(upperList.get(i).getFPriceFrom());
            // The last band has no successor, so its upper edge is the constant 10000000.00.
            double priceTo = i + 1 <= upperList.size() - 1 ? Double.parseDouble(upperList.get(i + 1).getFPriceFrom()) : 10000000.00;
            if (priceBuySell >= priceFrom && priceBuySell < priceTo) {
                double div = ArithDecimal.sub(priceBuySell, priceFrom);
                int mDiv = (int) ArithDecimal.div(div, upperTick);
                if (mDiv >= lotSize) {
                    return ArithDecimal.sub(priceBuySell, ArithDecimal.mul(upperTick, lotSize));
                } else {
                    // In the first band there is no lower band, so the current tick is kept.
                    double upper = i > 0 ? upperList.get(i - 1).getFUpperTick() : upperTick;
                    double pri1 = ArithDecimal.sub(priceBuySell, ArithDecimal.mul(upperTick, mDiv));
                    pri = ArithDecimal.sub(pri1, ArithDecimal.mul(upper, lotSize - mDiv));
                    return pri < 0 ? 0 : pri;
                }
            }
        }
        return pri < 0 ? 0 : pri;
    }

    /**
     * Checks an opening order against current stock holdings and pending orders for short selling,
     * and sets addReduce accordingly.
     *
     * @param market "HK" or "US"
     */
    private boolean maiKongKaiCangCheck(int maiKongMode, ContractInfo contractInfo, String buySale, String orderNum, String market) {
        // Only non-option holdings are considered, each cast to HoldResponseInfoStock; pending
        // orders from the feed are matched below by code, side and addReduce.
        List<UnifiedResponseInfoHold> chicangList = mTraderDataFeed.getFloatingProfit().getChicangList2();
        List<HoldResponseInfoStock> chicangListStock = new ArrayList<>();
        for (int i = 0; i < chicangList.size(); i++) {
            if (!TradeUtil.isStockOptionInfo(chicangList.get(i).contractNo)) {
                chicangListStock.add((HoldResponseInfoStock) chicangList.get(i));
            }
        }
        List<OrderResponseInfo> guaDanOrderList = mTraderDataFeed.getGuadanInfoList();

        // HK buy: if the sum of getStockTradeHoldNum over this contract's FDirect "2" holdings is
        // negative, the order is marked addReduce "2". Otherwise addReduce keeps the "0" set by
        // checkPrice.
        if ("HK".equals(market)) {
            if (buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                int buy = 0;
                for (int j = 0; j < chicangListStock.size(); j++) {
                    if (chicangListStock.get(j).FCommodityNo.equals(contractInfo.getContractNo())
                            && chicangListStock.get(j).FDirect.equals("2")) {
                        buy = buy + TradeUtil.getStockTradeHoldNum(chicangListStock.get(j));
                    }
                }
                if (buy < 0) {
                    this.addReduce = "2";
                }
            } else if (buySale.equals(Constants.TRADE_BUYSALE_SALE)) {

                // HK sell: an order larger than a long holding's FCanTradeVol is stopped with a
                // warning when that holding has loanedVol above 0 or a pending securities record
                // with direct "L" exists for the contract. For example, 800 ordered against 500
                // tradable with 100 loaned shows the warning.
                int nowOrderNum = CommonUtils.isEmpty(orderNum) ? 0 : Integer.parseInt(orderNum);

                boolean isLending = false;


                // One pending securities record with direct "L" for this contract is enough; the
                // scan stops at the first.
                List<BorrowOrderStatusInfo> anotherGuaDanList = StockTraderDataFeedFactory.getInstances(mContext).getSecuritiesGuadanInfoList();
                for (int i = 0; i < anotherGuaDanList.size(); i++) {
                    BorrowOrderStatusInfo statusInfo = anotherGuaDanList.get(i);
                    if (statusInfo.commodityNo.equals(contractInfo.getContractNo())&&statusInfo.direct.equals("L")) {
                        isLending = true;
                        break;
                    }
                }

                for (int i = 0; i < chicangListStock.size(); i++) {
                    if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                            && chicangListStock.get(i).FDirect.equals("1")) {
                        // An empty FCanTradeVol counts as 0, so any positive order exceeds it.
                        int holdCount = CommonUtils.isEmpty(chicangListStock.get(i).FCanTradeVol) ? 0 : Integer.parseInt(chicangListStock.get(i).FCanTradeVol);
                        int canSale = holdCount;
                        if (nowOrderNum > canSale&&(chicangListStock.get(i).loanedVol>0||isLending)) {
                            AccessDialog.getInstance().build(mContext)
                                    .title(mContext.getString(R.string.stockoption_show2))
                                    .message(mContext.getString(R.string.orderpage_ordercheck_maikongcheck9))
                                    .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                                        // Confirm leaves the order stopped. Cancel moves on to
                                        // confirmation through traderOrderingCheck2, skipping the
                                        // checks already passed.
                                        @Override
                                        public void onConfirm() {

                                        }
                                    })
                                    .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                                        @Override
                                        public void onCancel() {
                                            traderOrderingCheck2();
                                        }
                                    })
                                    .show();
                            return false;
                        }
                    }
                }
            }

        } else {
            // US buy in mode -1 is accepted only when the account holds this contract with FDirect
            // "2" and enough FCanTradeVol, holds no positive long amount of it, and has no pending
            // buy for it other than ones marked addReduce "2". The order is then marked addReduce
            // "2".
            if (buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                if (maiKongMode == -1) {
                    if (chicangListStock.size() == 0) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
                        return false;
                    }
                    for (int i = 0; i < chicangListStock.size(); i++) {
                        if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                                && chicangListStock.get(i).FDirect.equals("1")) {
                            int count = TradeUtil.getStockTradeHoldNum(chicangListStock.get(i));
                            if (count > 0) {
                                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
                                return false;
                            }
                        }
                    }

                    for (int i = 0; i < guaDanOrderList.size(); i++) {
                        if (guaDanOrderList.get(i).code.equals(contractInfo.getContractNo())
                                && guaDanOrderList.get(i).buySale.equals(Constants.TRADE_BUYSALE_BUY)
                                && !guaDanOrderList.get(i).addReduce.equals("2")) {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
                            return false;
                        }
                    }

                    // For example, ordering 300 against an FDirect "2" holding with FCanTradeVol
                    // 200 is refused.
                    for (int i = 0; i < chicangListStock.size(); i++) {
                        if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                                && chicangListStock.get(i).FDirect.equals("2")) {
                            int nowOrderNum = CommonUtils.isEmpty(orderNum) ? 0 : Integer.parseInt(orderNum);
                            int holdCount = CommonUtils.isEmpty(chicangListStock.get(i).FCanTradeVol) ? 0 : Integer.parseInt(chicangListStock.get(i).FCanTradeVol);
                            if (nowOrderNum > holdCount) {
                                ToastUtil.showShort(mContext.getString(R.string.errorcode_20038));
                                return false;
                            }
                        }
                    }

                    for (int i = 0; i < chicangListStock.size(); i++) {
                        if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                                && chicangListStock.get(i).FDirect.equals("2")) {
                            this.addReduce = "2";
                            return true;
                        }
                    }

                    // Reached when the contract has no FDirect "2" holding.
                    ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
                    return false;

                } else {
                    // US buy in other modes: if an FDirect "2" holding has a negative amount, a
                    // reminder offers to restart the check as a buy of exactly that amount (for
                    // example, -200 becomes a buy of 200). The current order stops in either case.
                    if (chicangListStock.size() > 0) {
                        for (int i = 0; i < chicangListStock.size(); i++) {
                            if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                                    && chicangListStock.get(i).FDirect.equals("2")) {
                                int count = TradeUtil.getStockTradeHoldNum(chicangListStock.get(i));
                                if (count < 0) {
                                    int finalCount = count;
                                    AccessDialog.getInstance().build(mContext)
                                            .title(mContext.getString(R.string.option_reminder))
                                            .message(mContext.getString(R.string.orderpage_ordercheck_maikongcheck8))
                                            .setConfirmBtnListener(() -> {
                                                CheckBox cbMaikong = new CheckBox(mContext);
                                                cbMaikong.setChecked(true);
                                                // Restarts from the private traderOrderingCheck with
                                                // the literal side "1" and the stored lot, price,
                                                // flags and mode, so every check runs again for the
                                                // new quantity.
                                                traderOrderingCheck("1", contractInfo, ""+Math.abs(finalCount), gLotSize, mPriceBuySale, gOrderType, mPriceType, gExcList, gMi, maiKongMode, isPanQianHouOrder, gNeedOrderConfrim);
                                            }).show();
                                    return false;
                                }
                            }
                        }
                    }

                    // A pending sell of this contract marked addReduce "1" blocks the buy;
                    // otherwise the buy is marked "0".
                    if (guaDanOrderList != null && guaDanOrderList.size() > 0) {
                        for (int i = 0; i < guaDanOrderList.size(); i++) {
                            if (guaDanOrderList.get(i).code.equals(contractInfo.getContractNo())
                                    && guaDanOrderList.get(i).buySale.equals(Constants.TRADE_BUYSALE_SALE)
                                    && guaDanOrderList.get(i).addReduce.equals("1")) {
                                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck3));
                                return false;
                            }
                        }
                    }
                    this.addReduce = "0";
                }
            } else if (buySale.equals(Constants.TRADE_BUYSALE_SALE)) {
                // US sell in mode -1 or 0: a positive long amount opens a dialog offering to
                // restart as a sell of exactly that amount in mode 0. A pending buy not marked "2"
                // blocks the sell. Otherwise the sell is marked addReduce "1".
                if (maiKongMode == -1 || maiKongMode == 0) {
                    if (chicangListStock.size() > 0) {
                        for (int i = 0; i < chicangListStock.size(); i++) {
                            if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                                    && chicangListStock.get(i).FDirect.equals("1")) {
                                int count = TradeUtil.getStockTradeHoldNum(chicangListStock.get(i));
                                if (count > 0) {
                                    AccessDialog.getInstance().build(mContext)
                                            .message(mContext.getString(R.string.orderpage_ordercheck_maikongcheck6))
                                            .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                                                @Override
                                                public void onConfirm() {
                                                    StockTraderOrder.this.traderOrderingCheck("2", contractInfo, "" + count, gLotSize, mPriceBuySale, gOrderType, mPriceType, gExcList, gMi, 0, isPanQianHouOrder, gNeedOrderConfrim);
                                                }
                                            })
                                            .show();
                                    return false;
                                }
                            }
                        }
                    }


                    if (guaDanOrderList != null && guaDanOrderList.size() > 0) {
                        for (int i = 0; i < guaDanOrderList.size(); i++) {
                            if (guaDanOrderList.get(i).code.equals(contractInfo.getContractNo())
                                    && guaDanOrderList.get(i).buySale.equals(Constants.TRADE_BUYSALE_BUY)
                                    && !guaDanOrderList.get(i).addReduce.equals("2")) {
                                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck3));
                                return false;
                            }
                        }
                    }
                    addReduce = "1";

                } else {
                    // US sell in other modes must be covered by a long FDirect "1" holding. No
                    // holdings, a negative FDirect "2" amount, a pending sell marked "1", an order
                    // above FCanTradeVol, or no long holding each refuse it with the same message;
                    // for example, 600 against FCanTradeVol 500 is refused.
                    if (chicangListStock.size() == 0) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                        return false;
                    }
                    for (int i = 0; i < chicangListStock.size(); i++) {
                        if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                                && chicangListStock.get(i).FDirect.equals("2")) {
                            int count = TradeUtil.getStockTradeHoldNum(chicangListStock.get(i));
                            if (count < 0) {
                                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                                return false;
                            }
                        }
                    }
                    for (int i = 0; i < guaDanOrderList.size(); i++) {
                        if (guaDanOrderList.get(i).code.equals(contractInfo.getContractNo())
                                && guaDanOrderList.get(i).buySale.equals(Constants.TRADE_BUYSALE_SALE)
                                && guaDanOrderList.get(i).addReduce.equals("1")) {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                            return false;
                        }
                    }
                    for (int i = 0; i < chicangListStock.size(); i++) {
                        if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                                && chicangListStock.get(i).FDirect.equals("1")) {
                            int nowOrderNum = CommonUtils.isEmpty(orderNum) ? 0 : Integer.parseInt(orderNum);
                            int holdCount = CommonUtils.isEmpty(chicangListStock.get(i).FCanTradeVol) ? 0 : Integer.parseInt(chicangListStock.get(i).FCanTradeVol);
                            int canSale = holdCount;
                            if (nowOrderNum > canSale) {
                                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                                return false;
                            }
                        }
                    }

                    // isCanMaikong stays true only when the contract has no FDirect "1" holding.
                    boolean isCanMaikong = true;
                    for (int i = 0; i < chicangListStock.size(); i++) {
                        if (chicangListStock.get(i).FCommodityNo.equals(contractInfo.getContractNo())
                                && chicangListStock.get(i).FDirect.equals("1")) {
                            isCanMaikong = false;
                        }
                    }
                    if (isCanMaikong) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                        return false;
                    }
                    addReduce = "0";
                }
            }
        }

        return true;
    }

    /**
     * Checks a closing order against current stock holdings and pending orders,
     * and sets addReduce accordingly.
     */
    private boolean maiKongPingCangCheck(boolean isMaiKong, HoldResponseInfoStock stock, ContractInfo contractInfo, int orderNum) {


        List<HoldResponseInfoStock> chicangList = new ArrayList<>();

        List<UnifiedResponseInfoHold> chicangList2 = mTraderDataFeed.getFloatingProfit().getChicangList2();
        for (int i = 0; i < chicangList2.size(); i++) {
            if (!TradeUtil.isStockOptionInfo(chicangList2.get(i).contractNo)) {
                chicangList.add((HoldResponseInfoStock) chicangList2.get(i));
            }
        }
        List<OrderResponseInfo> guaDanOrderList = mTraderDataFeed.getGuadanInfoList();
        String code = null;
        if (stock == null) {
            if (contractInfo != null) {
                code = contractInfo.getContractNo();
            }

        } else {
            code = stock.FCommodityNo;
        }

        if (code == null) {
            return false;
        }


        // Buy-back rules: holdings must exist, there must be no positive long amount and no
        // pending buy marked addReduce "0", the quantity must be within the FDirect "2"
        // FCanTradeVol, and an FDirect "2" holding must exist. The order is then marked addReduce
        // "2".
        if (isMaiKong) {
            if (chicangList.size() == 0) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
                return false;
            }
            for (int i = 0; i < chicangList.size(); i++) {
                if (chicangList.get(i).FCommodityNo.equals(code)
                        && chicangList.get(i).FDirect.equals("1")) {
                    int count = TradeUtil.getStockTradeHoldNum(chicangList.get(i));
                    if (count > 0) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
                        return false;
                    }
                }
            }

            for (int i = 0; i < guaDanOrderList.size(); i++) {
                if (guaDanOrderList.get(i).code.equals(code)
                        && guaDanOrderList.get(i).buySale.equals(Constants.TRADE_BUYSALE_BUY)
                        && guaDanOrderList.get(i).addReduce.equals("0")) {
                    ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
                    return false;
                }
            }

            for (int i = 0; i < chicangList.size(); i++) {
                if (chicangList.get(i).FCommodityNo.equals(code)
                        && chicangList.get(i).FDirect.equals("2")) {
                    if (orderNum > (CommonUtils.isEmpty(chicangList.get(i).FCanTradeVol) ? 0 : Integer.parseInt(chicangList.get(i).FCanTradeVol))) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
                        return false;
                    }
                }
            }


            for (int i = 0; i < chicangList.size(); i++) {
                if (chicangList.get(i).FCommodityNo.equals(code)
                        && chicangList.get(i).FDirect.equals("2")) {
                    this.addReduce = "2";
                    return true;
                }
            }


            ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck1));
            return false;
        } else {
            if (chicangList.size() == 0) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                return false;
            }
            for (int i = 0; i < chicangList.size(); i++) {
                if (chicangList.get(i).FCommodityNo.equals(code)
                        && chicangList.get(i).FDirect.equals("2")) {
                    int count = TradeUtil.getStockTradeHoldNum(chicangList.get(i));
                    if (count < 0) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                        return false;
                    }
                }
            }
            for (int i = 0; i < guaDanOrderList.size(); i++) {
                if (guaDanOrderList.get(i).code.equals(code)
                        && guaDanOrderList.get(i).buySale.equals(Constants.TRADE_BUYSALE_SALE)
                        && guaDanOrderList.get(i).addReduce.equals("1")) {
                    ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                    return false;
                }
            }
            for (int i = 0; i < chicangList.size(); i++) {
                if (chicangList.get(i).FCommodityNo.equals(code)
                        && chicangList.get(i).FDirect.equals("1")) {
                    int holdCount = CommonUtils.isEmpty(chicangList.get(i).FCanTradeVol) ? 0 : Integer.parseInt(chicangList.get(i).FCanTradeVol);
                    int canSale = holdCount;
                    if (orderNum > canSale) {
                        ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                        return false;
                    }
                }
            }


            boolean isCanMaikong = true;
            for (int i = 0; i < chicangList.size(); i++) {
                if (chicangList.get(i).FCommodityNo.equals(code)
                        && chicangList.get(i).FDirect.equals("1")) {
                    isCanMaikong = false;
                }
            }
            if (isCanMaikong) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_ordercheck_maikongcheck5));
                return false;
            }

            addReduce = "0";
        }
        return true;
    }


    /**
     * Stock-option gate, passed at once for non-option contracts and when
     * Global.isMoniAccount_stock or Global.isUnifiedMoniAccount is set. It then requires trading
     * rights for the exchange and a risk assessment level, and level "L" also needs
     * isFIsTradeStockOption. Each refusal opens the relevant page or dialog and returns false.
     */
    private boolean checkStockOption() {
        if (TradeUtil.isStockOptionInfo(mContractInfo.getContractNo())) {
            if (Global.isMoniAccount_stock || Global.isUnifiedMoniAccount) {
                return true;
            }

            if (mContractInfo.getExchangeNo().equals("HKEX")) {
                if (!Global.FCanTradeStockOptionHK) {
                    // The authorization URL carries the account, the password passed through
                    // DesEncrypt.encrypt, an account type ("S" for stock login, "T" for unified
                    // login, otherwise null) and "en" or "cn" by app language.
                    String authorizationUrl = BaseUrl.optionAuthorization(Global.stockUserAccount
                            , DesEncrypt.encrypt(Global.stockUserPassWd)
                            , Global.isStockLogin ? "S" : Global.isUnifiedLogin ? "T" : null
                            , Global.appUseUSLanguage ? "en" : "cn"
                    );
                    ARouter.getInstance().build("/common/WebViewActivity").withString("url", authorizationUrl).withString("from", "option").navigation();
                    return false;
                }
            } else if (mContractInfo.getExchangeNo().equals("NASD")) {
                if (!Global.FCanTradeStockOptionAM) {
                    ToastUtil.showShort(mContext.getString(R.string.errorcode_20079));
                    return false;
                }
            }

            // With no assessment level, the dialog's confirm opens the assessment screen with from
            // set to "orderPage".
            if (CommonUtils.isEmpty(Global.RiskAssessmentLevel)) {

                new RiskAssessmentDialog(mContext).setContentShow(mContext.getString(R.string.stockoption_alert1), mContext.getString(R.string.stockoption_alert1_1), new RiskAssessmentDialog.AfterClickDialog() {
                    @Override
                    protected void onClickConfirm() {
                        ARouter.getInstance()
                                .build("/shell/RiskAssessmentActivity")
                                .withString("from", "orderPage")
                                .navigation();
                    }
                });
                return false;

            } else if (Global.RiskAssessmentLevel.equals("L")) {
                if (!Global.isFIsTradeStockOption) {

                    // The dialog's click sends sendStockOption for the resolved user and resumes
                    // at traderOrderingCheck2, so the order goes on to confirmation without
                    // re-running the earlier checks.
                    ViewDialog.riskIdentification(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTraderDataFeed.sendStockOption(responseInfo.userId);
                            traderOrderingCheck2();

                        }
                    });

                    return false;
                }
            }

        }
        return true;
    }


    public void setAsxCurrPrice(String asxCurrPrice) {
        this.asxCurrPrice = asxCurrPrice;
    }

    public TradeCheckWindow getTradeCheckWindow() {
        return tradeCheckWindow;
    }

    public void setmPriceType(int mPriceType) {
        this.mPriceType = mPriceType;
    }

    public String getmBuySale() {
        return mBuySale;
    }

    public void setmBuySale(String mBuySale) {
        this.mBuySale = mBuySale;
    }

    public void setmOrderNum(String mOrderNum) {
        this.mOrderNum = mOrderNum;
    }

    /**
     * Setting a price also resets the price type to 1 unless the current contract is on HKEX,
     * where the existing type is kept; with no contract the type becomes 1.
     */
    public void setmPriceBuySell(String mPriceBuySale) {
        if (mContractInfo == null) {
            mPriceType = 1;
        } else {
            if (!mContractInfo.getExchangeNo().equals("HKEX")) {
                mPriceType = 1;
            }
        }
        this.mPriceBuySale = mPriceBuySale;
    }

    public void setgOrderType(int gOrderType) {
        this.gOrderType = gOrderType;
    }


    /**
     * Reads exchangeNo, contractNo, day, rate, number and validateType from the map; a null map is
     * ignored.
     */
    public void sendBorrowOrder(HashMap<String, String> param) {
        if (param == null) {
            return;
        }
        sendBorrowOrder(param.get("exchangeNo"), param.get("contractNo"), param.get("day"), param.get("rate"), param.get("number"), param.get("validateType"));
    }

    /**
     * Same map keys as above, with the direction given explicitly.
     */
    public void sendBorrowOrder(HashMap<String, String> param, String direct) {
        if (param == null) {
            return;
        }
        sendBorrowOrder(param.get("exchangeNo"), param.get("contractNo"), param.get("day"), param.get("rate"), param.get("number"), param.get("validateType"), direct);
    }


    /**
     * Uses direction "L" by default.
     */
    public void sendBorrowOrder(String exchangeNo, String code, String day, String rate, String number, String validateType) {
        sendBorrowOrder(exchangeNo, code, day, rate, number, validateType, "L");
    }

    /**
     * Sends a securities borrow or lend request for the account resolved from the contract's
     * currency; number and rate must be numeric strings because they are parsed here. For
     * direction "B" the last string is the price type and validity is "1"; for any other direction
     * it is the validity and the price type is "1".
     */
    public void sendBorrowOrder(String exchangeNo, String code, String day, String rate, String number, String priceType, String direct) {
        if (getAccountNo(exchangeNo, code)) return;
        BorrowOrderInfo orderInfo = new BorrowOrderInfo();
        orderInfo.clientNo = Global.stockUserAccount;
        orderInfo.accountNo = responseInfo.accountNo;
        orderInfo.exchangeNo = exchangeNo;
        orderInfo.commodityNo = code;
        orderInfo.loanVol = Integer.parseInt(number);
        orderInfo.direct = direct;
        orderInfo.interestRate = Double.parseDouble(rate);
        orderInfo.period = day;
        if ("B".equals(direct)){
            orderInfo.priceType = priceType;
            orderInfo.validateType = "1";
        }else{
            orderInfo.priceType = "1";
            orderInfo.validateType = priceType;
        }
        mTraderDataFeed.sendBorrowOrder(orderInfo);
    }

    /**
     * Modify and cancel both resolve the account first and stop after its toast when none matches.
     */
    public void sendLoanModify(BorrowOrderStatusInfo item, String rate, String period, String volume) {
        if (getAccountNo(item.exchangeNo, item.commodityNo)) return;
        mTraderDataFeed.sendLoanModify(responseInfo.accountNo, item.systemNo, rate, period, volume);
    }

    public void sendBorrowCancel(BorrowOrderStatusInfo item) {
        if (getAccountNo(item.exchangeNo, item.commodityNo)) return;
        mTraderDataFeed.sendBorrowCancel(responseInfo.accountNo, item.systemNo, item.orderNo, item.exchangeNo, item.commodityNo);
    }

    /**
     * Uses direction "L" by default.
     */
    public void sendRepayStock(BorrowHoldInfo item, int canRepay) {
        sendRepayStock(item, canRepay, "L");
    }


    /**
     * Repayment uses the holding's rate and period. A period of 0, or an expiry containing "9999",
     * is sent as the fixed date "9999-12-31"; any other expiry is sent as it is.
     */
    public void sendRepayStock(BorrowHoldInfo item, int canRepay, String direct) {
        if (getAccountNo(item.exchangeNo, item.commodityNo)) return;
        BorrowOrderInfo orderInfo = new BorrowOrderInfo();
        orderInfo.clientNo = Global.stockUserAccount;
        orderInfo.accountNo = responseInfo.accountNo;
        orderInfo.exchangeNo = item.exchangeNo;
        orderInfo.commodityNo = item.commodityNo;
        orderInfo.interestRate = item.interestRate;
        orderInfo.loanVol = canRepay;
        orderInfo.period = item.period + "";
        orderInfo.direct = direct;
        if (item.period == 0 || item.expiryDate.contains("9999")) {
            orderInfo.expiryDate = "9999-12-31";
        } else {
            orderInfo.expiryDate = item.expiryDate;
        }
        mTraderDataFeed.sendRepayStock(orderInfo);
    }

    /**
     * A null confirmation is ignored.
     */
    public void sendRepayConfirm(BorrowRepayConfirmInfo info) {
        if (null == info) return;
        mTraderDataFeed.sendRepayStockConfirm(info);


    }


    /**
     * Resolves the login info for the contract's currency.
     *
     * @return true if no matching trading account was found
     */
    private boolean getAccountNo(String exchangeNo, String commodityNo) {
        // Same lookup order as checkPrice, except that the stock and turbine keys are plain
        // exchange + contract concatenations rather than StringUtils.combineString.
        String currencyNo = "";
        if (TradeUtil.isStockOptionInfo(commodityNo)) {
            StockOptionContractDao optionContractDao = AccessDbManager.create(StockOptionContractDao.class);
            currencyNo = optionContractDao.getCurrencyNoByKey(commodityNo);
        } else {
            StockDao stockDao = AccessDbManager.create(StockDao.class);
            currencyNo = stockDao.getCurrencyNoByKey(exchangeNo + commodityNo);
            if (currencyNo == null) {
                TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                currencyNo = turbineDao.getCurrencyNoByKey(exchangeNo + commodityNo);
            }
        }
        if (mTraderDataFeed.getLoginInfoMap().containsKey(currencyNo)) {
            this.responseInfo = mTraderDataFeed.getLoginInfoMap().get(currencyNo);
        } else {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_trade_no_currency));
            return true;
        }
        return false;
    }

    /**
     * Margin variant of traderOrderingSend with the same preconditions, fields and quantity
     * memory, plus borrow period and order type. The interest rate is attached only when the
     * trimmed borrow order type is "1", and only price type 2 blanks the price here.
     */
    private void borrowTraderOrderingSend(String instNo, String exchangeNo, String orderType, String orderPrice, String buySale, String orderNum, String addreduce, String borrowPeriod, String borrowInteRate, String borrowOrderType) {

        if (responseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_login_message_error));
            return;
        }
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(mContext.getString(R.string.app_netfail));
            return;
        }
        if (null != mTraderDataFeed && mTraderDataFeed.isConnrcted() == false) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (orderType.equals("2")) {
            orderPrice = "";
        }

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.userId = responseInfo.userId;
        orderInfo.tradePwd = responseInfo.tradePwd;
        orderInfo.FIsRiskOrder = "C";
        orderInfo.userType = responseInfo.userType;

        orderInfo.exchangeCode = exchangeNo;
        orderInfo.code = instNo;
        orderInfo.buySale = buySale;
        orderInfo.orderNumber = orderNum;
        orderInfo.orderPrice = orderPrice;
        orderInfo.tradeType = "";
        orderInfo.priceType = orderType;
        orderInfo.htsType = "";
        if (isCross) {
            orderInfo.htsType = "STARTEGY";
        }
        if (isSuigu) {
            orderInfo.htsType = "1";
        }
        orderInfo.flID = "";
        orderInfo.triggerPrice = "";
        if (TradeUtil.isStockOptionInfo(instNo)) {
            orderInfo.validDate = mValidDate;
        } else if (MarketUtils.isUSStock(instNo) && isPanQianHouOrder) {
            orderInfo.validDate = "A";
        } else {
            orderInfo.validDate = "1";
        }
        orderInfo.strategyId = "";
        orderInfo.addReduce = addreduce;
        orderInfo.accountNo = responseInfo.accountNo;

        orderInfo.borrowPeriod = borrowPeriod;
        orderInfo.borrowOrderType = borrowOrderType;
        if("1".equals(borrowOrderType.trim())){
            orderInfo.borrowInteRate = borrowInteRate;
        }
        String memberFlag = "0";
        if (Global.isUnifiedLogin) {
            memberFlag = "1";
        }
        orderInfo.IsMemberAccount = memberFlag;
        mTraderDataFeed.sendOrder(orderInfo);

        Gson gson = new Gson();
        String exchangeCode = orderInfo.exchangeCode + "," + orderInfo.code;
        if (!Global.gClickChiCang.equals(exchangeCode)) {
            if (Global.gPankouOrDianjiaOrder) {
                Global.gPointOrderNumSaveMap.put(exchangeCode + orderInfo.buySale, orderNum);
                String json = gson.toJson(Global.gPointOrderNumSaveMap);
                if (!CommonUtils.isEmpty(json)){
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "point_order_num_save", json);
                }
            } else {
                Global.gOrderNumSaveMap.put(exchangeCode, orderNum);
                String json = gson.toJson(Global.gOrderNumSaveMap);
                if (!CommonUtils.isEmpty(json)){
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "order_num_save", json);
                }
            }

        }
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";
    }


    /**
     * Margin entry: stores the margin choices for showCheckDialog, checks that the quantity parses
     * and is a whole number of lots, then compares it with the feed's sellable amount. Above that
     * amount a dialog either opens the contract detail screen (confirm) or continues with the
     * ordinary checks (cancel); otherwise the checks continue directly.
     */
    public void borrowTraderOrderingCheck(boolean isSuigu, int suiguNum, String buySale, ContractInfo contractInfo, String orderNum, int lotSize, String priceBuySale, int orderType, int priceType, List<ExcComUpperTick> excList, MarketInfo marketInfo, int maiKongMode, boolean isPanQianHouOrder, boolean orderConfrim, boolean isMargin, String borrowPeriod, String borrowOrderType, String borrowInteRate, String addReduce, String borrowVolume) {
        this.isSuigu = isSuigu;
        this.suiguNum = suiguNum;
        mValidDate = "1";

        this.mIsMargin = isMargin;
        this.mBorrowPeriod = borrowPeriod;
        this.mBorrowOrderType = borrowOrderType;
        this.mBorrowInteRate = borrowInteRate;
        this.mBorrowAddReduce = addReduce;

        long borrowNum = 0;
        try {
            borrowNum = Long.parseLong(orderNum);
        } catch (NumberFormatException e) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_toobig));
            return;
        }


        if (lotSize != 0 && borrowNum % lotSize != 0) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_error2));
            return;
        }

        // Selling more than the available quantity offers to switch to margin trading
        int fUseCapacity = mTraderDataFeed.getSellCanUseNum(contractInfo.getContractNo());
        // For example, 1000 requested with 600 sellable shows the dialog, while 600 goes straight
        // to traderOrderingCheck.
        if(borrowNum>fUseCapacity){
            AccessDialog.getInstance()
                    .build(mContext)
                    .title(mContext.getString(R.string.stockoption_show2))
                    .message(mContext.getString(R.string.app_order_margin_maikong_tips))
                    .setHighLightTips(mContext.getString(R.string.app_order_margin_maikong_highlight_tips))
                    .setConfirmBtnText(mContext.getString(R.string.app_margin_to_margin))
                    .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                        @Override
                        public void onConfirm() {
                            // The detail screen receives the contract through
                            // Global.gContractInfoList at index 0, replacing whatever the list
                            // held before.
                            Global.gContractInfoList.clear();
                            Global.gContractInfoList.add(contractInfo);
                            Global.gContractInfoIndex = 0;
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("PARA_NO_LOGIN", true);
                            RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", params, (postcard) -> {
                                postcard.withBoolean("KEY_FROM_MARINABLE_LIST", true);
                                return null;
                            });
                        }
                    })
                    .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                        @Override
                        public void onCancel() {
                            traderOrderingCheck(buySale, contractInfo, orderNum, lotSize, priceBuySale, orderType, priceType, excList, marketInfo,  maiKongMode, isPanQianHouOrder, orderConfrim);
                        }
                    })
                    .show();
            return;
        }

        traderOrderingCheck(buySale, contractInfo, orderNum, lotSize, priceBuySale, orderType, priceType, excList, marketInfo,  maiKongMode, isPanQianHouOrder, orderConfrim);
    }

    public double getDefaultShortSellingDeposit() {

        return mTraderDataFeed.getDefaultShortSellingDeposit();
    }

    public double getHKEXBaseTodayBalance(){

        return mTraderDataFeed.getHKEXBaseTodayBalance();
    }

    public int getSellCanUseNum(String contractNo) {

        return mTraderDataFeed.getSellCanUseNum(contractNo);
    }

    public int getCanRepayNum(String contractNo) {

        return mTraderDataFeed.getSellCanUseNum(contractNo);
    }
}
