/*
 * Turns a new order, a one-tap close of a hold, or a cancel request into messages sent through a
 * TraderDataFeed. Before sending, it checks the connection, the contract, the quantity, the
 * account currency and whether the order type is supported. A new order runs traderOrderingCheck,
 * then checkPrice, then showOrderCheckPop (an optional confirmation window and over-hold prompt),
 * then checkKaiping, which picks the open/close flag and may split one quantity over several
 * traderOrderingSend calls. Closes run pingCangOrderingCheck, then pingCangCheck, then a dialog,
 * then checkKaiping or checkKaiping2; cancels go through a dialog into cancelOrder. The steps
 * share the instance's m-fields instead of passing values, and Global supplies the selected
 * contract, quotes and saved order sizes.
 */
package com.dalverix.android.common.socketserver.trader;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.popup.TradeCheckWindow;
import com.google.gson.Gson;
import com.drateren.beans.CancelInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.OrderTypeCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade order/position close/cancel order handler
 */
public class EnergyExchangeTraderOrder {

    /**
     * Confirmation window for new orders. It is created with this instance on first use in
     * showOrderCheckPop and reused for later orders.
     */
    private TradeCheckWindow tradeCheckWindow;

    // 0/1 limit, 2 market, 3 stop limit, 4 stop market
    private int mPriceType;
    // 1:buy 2:sell
    private String mBuySale;
    /**
     * Order quantity as text. checkPrice rejects it when empty, exactly "0", or longer than nine
     * trimmed characters; DataCastUtil.stringToInt parses it wherever it is compared with holds.
     */
    private String mOrderNum;
    /**
     * Order price as text. An empty price or "--" fails checkPrice, and traderOrderingSend drops
     * the price for price types 2 and 4.
     */
    private String mPriceBuySell;
    // 1 Current day 2 GTC
    private int mValidTimeType;
    // 0 decides open or close from the holds, otherwise sent as the addReduce flag
    private int mKaiping;
    /**
     * When true, and the contract is not marked in the serial-order map, showOrderCheckPop shows
     * the confirmation window before sending; otherwise it goes straight to checkKaiping.
     */
    private boolean isorderconfirm;
    private Dialog mAlertDialog;
    /**
     * Contract being traded, copied from Global.gContractInfoForOrder each time checkPrice or
     * pingCangCheck runs; null makes both checks fail.
     */
    private ContractInfo mContractInfo;
    /**
     * Contract code used for order keys and DAO lookups. checkPrice stores the MarketUtils
     * main-contract code for a main contract; pingCangOrderingCheck stores the hold's contractNo.
     */
    private String mContractCode;
    private String mExchangeCode;
    /**
     * Order to cancel. cancelOrder reads this field rather than a parameter, so it is set before
     * the dialog opens and read again at confirm time.
     */
    private OrderResponseInfo mOrderResponseInfo;

    /**
     * Holds that checkKaiping and checkKaiping2 search by exchange plus contract; either supplied
     * by the caller or built by getHoldList.
     */
    private ArrayList<OrderStatusInfo> mHoldList;
    /**
     * Buffer reused by getHoldList. It is cleared and refilled on each call, so a list returned
     * earlier changes with the next load.
     */
    private ArrayList<OrderStatusInfo> chiCangList;

    /**
     * Login of the account whose map key equals the contract's currency. It supplies the user id,
     * password, user type and account number for each OrderInfo, and must be set by checkPrice or
     * pingCangCheck before traderOrderingSend runs.
     */
    private LoginResponseInfo mResponseInfo;

    /**
     * Read only by traderOrderingSend, to choose the htsType text.
     */
    private boolean mIsCross = false;
    private Context mContext;

    /**
     * Connection to the trading server, used for connection checks, the login map, hold lookups
     * and sending. It stays null when the constructor receives a null context.
     */
    private TraderDataFeed mTraderDataFeed;

    //true: close both buy and sell holds of the contract
    private boolean isBuySalePingCang;

    /**
     * Context may be null: mContext is then filled in later by the entry methods, but
     * mTraderDataFeed stays null. chiCangList is created in either case so getHoldList can reuse
     * it.
     */
    public EnergyExchangeTraderOrder(Context context) {
        if (context != null) {
            mContext = context;
            mTraderDataFeed = TraderDataFeedFactory.getInstances(context.getApplicationContext());
        }
        chiCangList = new ArrayList<>();
    }

    /**
     * Entry point for a new order. Every argument is stored in a field first; a null holdList is
     * replaced with the China-exchange holds from getHoldList.
     */
    public void traderOrderingCheck(Context context, String priceBuySell, int orderType, String buySale, String orderNum
            , int validTimeType, int provideType, ArrayList<OrderStatusInfo> holdList, boolean isorderconfirm) {
        mPriceType = orderType;
        mBuySale = buySale;
        mOrderNum = orderNum;
        mPriceBuySell = priceBuySell;
        mValidTimeType = validTimeType;
        mKaiping = provideType;
        mContext = context;
        if (holdList == null) {//No hold list passed, load it
            mHoldList = getHoldList();
        } else {
            mHoldList = holdList;
        }
        this.isorderconfirm = isorderconfirm;

        // The order is already stored when this early return happens, so only validation and
        // sending are deferred; calling the no-argument traderOrderingCheck later continues with
        // the same fields.
        boolean needShowSwapDialog = TradeUtil.getNeedShowSwapDialog();
        if (needShowSwapDialog) {
            return;
        }

        traderOrderingCheck();
    }

    /**
     * Runs validation on the stored fields and moves on to confirmation or sending only if it
     * passes.
     */
    public void traderOrderingCheck() {
        if (checkPrice()) {
            showOrderCheckPop();
        }
    }

    /**
     * Validates the stored order and, as side effects, fills mContractInfo, mContractCode,
     * mExchangeCode and mResponseInfo, which checkKaiping and traderOrderingSend rely on. It stops
     * at the first failure with a toast and returns false. The checks run in this order: network,
     * trade connection, contract, quantity, account currency, price tick, order-type support, then
     * price.
     */
    public boolean checkPrice() {
        if (!ConnectionUtils.checkNet(mContext)) {
            return false;
        }

        // A null feed skips this check; traderOrderingSend, by contrast, stops on a null feed.
        if (mTraderDataFeed != null && !mTraderDataFeed.isConnrcted()) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
            return false;
        }

        // Cleared first, so a contract from an earlier order cannot pass when the global selection
        // is now null.
        mContractInfo = null;
        String contractCode = null;
        if (Global.gContractInfoForOrder != null) {
            mContractInfo = Global.gContractInfoForOrder;
            contractCode = mContractInfo.getContractNo();

            if (MarketUtils.isMainContract(mContractInfo)) {
                contractCode = MarketUtils.getMainContractCode(mContractInfo);
            }
        }

        if (mContractInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo2));
            return false;
        }

        if (CommonUtils.isEmpty(mOrderNum) || mOrderNum.equals("0")) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_null));
            return false;
        }

        // A limit of nine characters keeps a digit-only quantity at or below 999,999,999, which is
        // inside int range for the later stringToInt calls.
        if (mOrderNum.trim().length() > 9) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_toobig));
            return false;
        }

        mExchangeCode = mContractInfo.getExchangeNo();
        mContractCode = contractCode;

        //Look up currency and commodity code of the contract to check whether the account supports this order type
        String currencyCode;
        String commodityCode;
        // Options ("O") are looked up in the options table and every other contract type in the
        // futures table, both keyed by exchange code plus contract code.
        if ("O".equals(mContractInfo.getContractType())) {
            currencyCode = AccessDbManager.create(OptionsDao.class).getCurrencyNoByPrimary(mExchangeCode + mContractCode);
            commodityCode = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(mExchangeCode + mContractCode);
        } else {
            currencyCode = AccessDbManager.create(FuturesDao.class).getCurrencyNoByPrimary(mExchangeCode + mContractCode);
            commodityCode = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(mExchangeCode + mContractCode);
        }

        // The login map is keyed by currency code, so an order is allowed only when an account has
        // logged in for the contract's currency. The same key selects mResponseInfo below.
        if (!mTraderDataFeed.getLoginInfoMap().containsKey(currencyCode)) {

            ToastUtil.showLong(mContext.getString(R.string.orderpage_traderaccount_no_currency));
            return false;
        }

        //Minimum price tick
        double currentCode = ArithDecimal.div(mContractInfo.getFLowerTick(), Math.pow(10, mContractInfo.getFDotNum()));


        // The tick is FLowerTick divided by 10^FDotNum; for example, 25 with 2 decimals gives 25 /
        // 100 = 0.25. A result of zero stops the order.
        if (currentCode == 0) {
            ToastUtil.showLong(mContext.getString(R.string.orderpage_uppertick_errow));
            return false;
        }

        // The containsKey check above guarantees this entry is present. The login decides whether
        // the account is simulated and later supplies the order credentials.
        mResponseInfo = mTraderDataFeed.getLoginInfoMap().get(currencyCode);

        //Whether it is a simulated account
        boolean isSimulate = "1".equals(mResponseInfo.isSimulation);

        // Price type 0 is checked as 1, matching how traderOrderingSend sends it. The commodity
        // code is used when the DAO finds one, otherwise the contract code.
        if (!OrderTypeCheck.checkIsSupportOrderType(mExchangeCode, commodityCode == null ? mContractCode : commodityCode, mPriceType == 0 ? 1 : mPriceType, mValidTimeType, isSimulate, Global.CanMarketOrderHKEXFlag)) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_notsupport_ordertype));
            return false;
        }

        // The price is checked for every price type, including types 2 and 4, whose price
        // traderOrderingSend later drops.
        if (CommonUtils.isCurrPriceEmpty(mPriceBuySell) || mPriceBuySell.equals("--")) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_orderprice));
            return false;
        }
        return true;
    }

    /**
     * Set through setPingCang; it only chooses the alternate text of the over-hold prompt in
     * showOrderCheckPop.
     */
    private boolean isPingCang;

    /**
     * Either shows the confirmation path or sends directly. A contract marked true in
     * Global.gFutureSerialOrderMap, keyed by getExchange_Contract, skips the window even when
     * isorderconfirm is true.
     */
    private void showOrderCheckPop() {
        boolean isSerialOrder = false;

        if (mContractInfo != null) {
            if (Global.gFutureSerialOrderMap.containsKey(mContractInfo.getExchange_Contract())) {
                isSerialOrder = Global.gFutureSerialOrderMap.get(mContractInfo.getExchange_Contract());
            }
        }
        LogUtils.e("ge----------EnergyExchangeTraderOrder serialOrder = " + isSerialOrder);
        if (isorderconfirm && !isSerialOrder) {
            //Order check pop
            String orderType = null;
            String priceBuySell = null;
            String validDate = null;
            // Types 0 and 1 are both shown as limit orders. Only types 0, 1 and 3 carry a price
            // into the window; the market types 2 and 4 leave it null.
            if (mPriceType == 0) {
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia2);
                priceBuySell = mPriceBuySell;
            } else if (mPriceType == 1) {
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia2);
                priceBuySell = mPriceBuySell;
            } else if (mPriceType == 2) {
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia2);
            } else if (mPriceType == 3) {//Stop limit
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia_zhisun2);
                priceBuySell = mPriceBuySell;
            } else if (mPriceType == 4) {//Stop market
                orderType = mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia_zhisun);
            }

            //Detect if it is closing
            int kaiping = mKaiping;

            // Only flag 0 (decide automatically) and flag 2 trigger the hold-size check; other
            // flags, such as 1 or 3, skip it.
            if (kaiping == 0 || kaiping == 2) {
                //Detect if the number of holds is sufficient
                OrderStatusInfo holdInfo = mTraderDataFeed.getChicangInfoMap().get(mContractInfo.getContractNo());

                if (holdInfo != null) {
                    int orderNum = DataCastUtil.stringToInt(mOrderNum);
                    int holdNum = 0;
                    if (Constants.TRADE_BUYSALE_BUY.equals(mBuySale)) {
                        holdNum = DataCastUtil.stringToInt(holdInfo.saleHoldNumber);
                    } else {
                        holdNum = DataCastUtil.stringToInt(holdInfo.buyHoldNumber);
                    }

                    // When the order exceeds the opposite hold (for example, buying 10 against a
                    // sale hold of 6), a prompt offers the hold count. Confirming sets mOrderNum
                    // to "6" and reruns this method, which then passes this check and continues. A
                    // zero hold skips the prompt. After this return nothing is sent unless the
                    // prompt is confirmed.
                    if (holdNum > 0 && orderNum > holdNum) {
                        String msg = mContext.getString(R.string.orderpage_alert7);

                        if (isPingCang) {
                            msg = mContext.getString(R.string.orderpage_alert7_2);
                        }
                        int finalHoldNum = holdNum;
                        AccessDialog.getInstance().build(mContext).message(String.format(msg, holdNum)).setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                            @Override
                            public void onConfirm() {
                                mOrderNum = String.valueOf(finalHoldNum);
                                showOrderCheckPop();
                            }
                        }).show();

                        return;
                    }
                }
            }

            // Only 1 (current day) and 2 (GTC) have labels; any other value leaves the label null.
            String validDateType = null;
            if (mValidTimeType == 1) {
                validDateType = mContext.getResources().getString(R.string.orderpage_tradorder_validtime_today);
            } else if (mValidTimeType == 2) {
                validDateType = mContext.getResources().getString(R.string.orderpage_tradorder_validtime_forever);
            }
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            // The window is built once and reused, and its confirm listener is replaced on every
            // call, so confirming acts on the fields as they are now.
            if (tradeCheckWindow == null) {
                tradeCheckWindow = new TradeCheckWindow(mContext, 0, this);
            }
            tradeCheckWindow.setMeg2(mBuySale, mContractInfo, orderType, priceBuySell, validDate, mOrderNum, validDateType);
            tradeCheckWindow.showWindow();
            tradeCheckWindow.getConfirmBtn().setOnClickListener(v -> {
                // Ticking the serial-order box marks the contract, so later orders on it skip this
                // window.
                if (tradeCheckWindow.getSerialOrderIsChecked() && mContractInfo != null) {
                    Global.gFutureSerialOrderMap.put(mContractInfo.getExchange_Contract(), true);
                }

                // checkPrice runs again at confirm time, re-reading the global contract and the
                // connection before sending. When it fails, this listener does not hide the
                // window.
                if (checkPrice()) {
                    checkKaiping();
                    tradeCheckWindow.hidePopupWindow();
                }
            });
        } else {
            // No confirmation is needed, so the order is sent at once using the fields that
            // checkPrice filled.
            checkKaiping();
        }
    }

    /**
     * Chooses the addReduce flag and quantity for the stored order and sends it. Flag 0 means
     * decide from mHoldList: with no opposite hold the order opens with flag 1; with one it
     * closes, and exchange-specific rules decide how many units go out with which flag. Any other
     * flag is sent unchanged with the full quantity.
     */
    private void checkKaiping() {
        int kaiping = mKaiping;
        if (kaiping == 0) {
            // If there is a hold opposite to the trading direction, send a closing order, otherwise an opening order

            if (mHoldList == null) {
                // With no hold list nothing is sent at all, not even an opening order.
                return;
            }

            //buySale of the matched hold
            String matchBuySale = null;
            OrderStatusInfo orderStatusInfo = null;
            int index = 0;
            // Only the first hold on the opposite side with the same exchange plus contract is
            // used.
            if (Constants.TRADE_BUYSALE_BUY.equals(mBuySale)) {//Buy: look for a sale hold
                for (index = 0; index < mHoldList.size(); index++) {
                    String code = mHoldList.get(index).exchangeNo + mHoldList.get(index).contractNo;

                    if (code.equals(mExchangeCode + mContractCode) && mHoldList.get(index).buySale.equals(Constants.TRADE_BUYSALE_SALE)) {
                        orderStatusInfo = mHoldList.get(index);
                        matchBuySale = Constants.TRADE_BUYSALE_SALE;
                        break;
                    }
                }
            } else {//Sell: look for a buy hold
                for (index = 0; index < mHoldList.size(); index++) {
                    String code = mHoldList.get(index).exchangeNo + mHoldList.get(index).contractNo;

                    if (code.equals(mExchangeCode + mContractCode) && mHoldList.get(index).buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                        orderStatusInfo = mHoldList.get(index);
                        matchBuySale = Constants.TRADE_BUYSALE_BUY;
                        break;
                    }
                }
            }

            if (CommonUtils.isEmpty(matchBuySale) || orderStatusInfo == null) {
                //No opposite hold of this contract, send an opening order
                traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mOrderNum, mBuySale, 1);
                return;
            }

            int orderNum = DataCastUtil.stringToInt(mOrderNum);
            int holdNum = 0;
            //Buy order with a sale hold, send a closing order
            if (Constants.TRADE_BUYSALE_BUY.equals(mBuySale) && matchBuySale.equals(Constants.TRADE_BUYSALE_SALE)) {

                holdNum = DataCastUtil.stringToInt(orderStatusInfo.saleHoldNumber);

                // For NY-INE the close is split into the today count (flag 3) and the rest (flag
                // 2). Example with todaySaleHoldNumber 3 and saleHoldNumber 5: ordering 2 sends 2
                // with flag 3; ordering 4 sends 3 with flag 3, then 1 with flag 2; ordering 7
                // sends 3 with flag 3 and the yesterday count with flag 2, so the part above the
                // hold is not sent.
                if (mExchangeCode.equals("NY-INE")) { //Energy exchange holds are split into today and yesterday
                    if (orderNum <= orderStatusInfo.todaySaleHoldNumber) {
                        traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mOrderNum, mBuySale, 3);
                    } else if (orderNum > orderStatusInfo.todaySaleHoldNumber && orderNum <= holdNum) {
                        if (orderStatusInfo.todaySaleHoldNumber > 0) {
                            traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, orderStatusInfo.todaySaleHoldNumber + "", mBuySale, 3);
                        }

                        traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, (orderNum - orderStatusInfo.todaySaleHoldNumber) + "", mBuySale, 2);

                    } else if (orderNum > holdNum) {

                        if (orderStatusInfo.todaySaleHoldNumber > 0) {
                            traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, orderStatusInfo.todaySaleHoldNumber + "", mBuySale, 3);
                        }

                        if (orderStatusInfo.yestodaySaleHoldNumber > 0) {
                            traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, orderStatusInfo.yestodaySaleHoldNumber + "", mBuySale, 2);
                        }
                    }
                } else if (mExchangeCode.equals("DL-DCE") || mExchangeCode.equals("ZZ-CZCE")) {

                    // DL-DCE and ZZ-CZCE send one close with flag 2, capped at the hold: ordering
                    // 4 against 5 sends "4", while ordering 8 against 5 sends saleHoldNumber, "5".
                    // Equal counts take the else branch and send the hold string. In a close, an
                    // exchange code matching none of these branches sends nothing.
                    if (orderNum < holdNum) {
                        traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mOrderNum, mBuySale, 2);
                    } else {
                        traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, orderStatusInfo.saleHoldNumber, mBuySale, 2);
                    }
                }
            } else if (Constants.TRADE_BUYSALE_SALE.equals(mBuySale) && matchBuySale.equals(Constants.TRADE_BUYSALE_BUY)) {//Sell order with a buy hold
                // Mirrors the buy case above, using the buy hold's total, today and yesterday
                // counts.
                holdNum = DataCastUtil.stringToInt(orderStatusInfo.buyHoldNumber);

                if (mExchangeCode.equals("NY-INE")) { //Energy exchange holds are split into today and yesterday
                    if (orderNum <= orderStatusInfo.todayBuyHoldNumber) {
                        traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mOrderNum, mBuySale, 3);
                    } else if (orderNum > orderStatusInfo.todayBuyHoldNumber && orderNum <= holdNum) {
                        if (orderStatusInfo.todayBuyHoldNumber > 0) {
                            traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, orderStatusInfo.todayBuyHoldNumber + "", mBuySale, 3);
                        }

                        traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, (orderNum - orderStatusInfo.todayBuyHoldNumber) + "", mBuySale, 2);

                    } else if (orderNum > holdNum) {
                        if (orderStatusInfo.todayBuyHoldNumber > 0) {
                            traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, orderStatusInfo.todayBuyHoldNumber + "", mBuySale, 3);
                        }
                        if (orderStatusInfo.yestodayBuyHoldNumber > 0) {
                            traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, orderStatusInfo.yestodayBuyHoldNumber + "", mBuySale, 2);
                        }
                    }
                } else if (mExchangeCode.equals("DL-DCE") || mExchangeCode.equals("ZZ-CZCE")) {
                    if (orderNum < holdNum) {
                        traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mOrderNum, mBuySale, 2);
                    } else {
                        traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, orderStatusInfo.buyHoldNumber, mBuySale, 2);
                    }
                }

            } else {//Send an opening order
                // Reached when the matched hold side does not pair with mBuySale, as happens when
                // mBuySale is neither the buy nor the sale constant.
                traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mOrderNum, mBuySale, 1);
                return;
            }

        } else {
            //Send with the given addReduce flag
            traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mOrderNum, mBuySale, kaiping);
        }
    }

    /**
     * Close both the buy and the sale holds of the current contract
     *
     * @param marketInfo
     */
    private void checkKaiping2(MarketInfo marketInfo) {
        // Used for the two-sided close; a null list sends nothing.
        if (mHoldList == null) {
            return;
        }

        OrderStatusInfo buyStatusInfo = null;
        OrderStatusInfo saleStatusInfo = null;

        boolean needBuy = false;
        boolean needSale = false;
        int index = 0;

        // The loop does not stop at a match, so when several holds of this contract share a side,
        // the last one is the one closed.
        for (index = 0; index < mHoldList.size(); index++) {
            String code = mHoldList.get(index).exchangeNo + mHoldList.get(index).contractNo;

            if (code.equals(mExchangeCode + mContractCode)) {
                //Traverse through the holds to see if there are buy and sell holds for this item

                if (mHoldList.get(index).buySale.equals(Constants.TRADE_BUYSALE_SALE)) {
                    needSale = true;
                    saleStatusInfo = mHoldList.get(index);

                } else if (mHoldList.get(index).buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                    needBuy = true;
                    buyStatusInfo = mHoldList.get(index);
                }

            }

        }

        //No market info for market orders, the price is not sent then
        String buyPrice = marketInfo != null ? marketInfo.buyPrice : "";
        String salePrice = marketInfo != null ? marketInfo.salePrice : "";

        //There are buy holds, close them
        if (needBuy && buyStatusInfo != null) {
            // Buy holds are closed by selling ("2") at the quote's buy price. NY-INE sends the
            // today count with flag 3 and the yesterday count with flag 2, skipping zero counts;
            // DL-DCE and ZZ-CZCE send the whole buyHoldNumber with flag 2.
            if (mExchangeCode.equals("NY-INE")) {
                if (buyStatusInfo.todayBuyHoldNumber > 0) {
                    traderOrderingSend(mContractCode, mExchangeCode, mPriceType, buyPrice, buyStatusInfo.todayBuyHoldNumber + "", "2", 3);
                }

                if (buyStatusInfo.yestodayBuyHoldNumber > 0) {
                    traderOrderingSend(mContractCode, mExchangeCode, mPriceType, buyPrice, buyStatusInfo.yestodayBuyHoldNumber + "", "2", 2);
                }

            } else if (mExchangeCode.equals("DL-DCE") || mExchangeCode.equals("ZZ-CZCE")) {

                traderOrderingSend(mContractCode, mExchangeCode, mPriceType, buyPrice, buyStatusInfo.buyHoldNumber, "2", 2);
            }

        }

        //There are sell holds, close them
        if (needSale && saleStatusInfo != null) {
            // Sale holds are closed by buying ("1") at the quote's sale price, split the same way.
            if (mExchangeCode.equals("NY-INE")) {
                if (saleStatusInfo.todaySaleHoldNumber > 0) {
                    traderOrderingSend(mContractCode, mExchangeCode, mPriceType, salePrice, saleStatusInfo.todaySaleHoldNumber + "", "1", 3);
                }
                if (saleStatusInfo.yestodaySaleHoldNumber > 0) {
                    traderOrderingSend(mContractCode, mExchangeCode, mPriceType, salePrice, saleStatusInfo.yestodaySaleHoldNumber + "", "1", 2);
                }
            } else if (mExchangeCode.equals("DL-DCE") || mExchangeCode.equals("ZZ-CZCE")) {
                traderOrderingSend(mContractCode, mExchangeCode, mPriceType, salePrice, saleStatusInfo.saleHoldNumber, "1", 2);
            }
        }
    }

    /**
     * Confirm order parameters to order
     *
     * @param code
     * @param exchCode
     * @param type
     * @param orderPrice
     * @param num
     * @param buySate
     * @param kaiPing
     */
    private void traderOrderingSend(String code, String exchCode, int type, String orderPrice, String num, String buySate, int kaiPing) {

        // Each call sends exactly one order built from the arguments plus the stored login, then
        // remembers the quantity for the contract. Callers that split a close call it once per
        // part.
        OrderInfo info = new OrderInfo();

        // Checked on every send; a null feed also stops here.
        if (mTraderDataFeed == null || !mTraderDataFeed.isConnrcted()) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }

        if (mResponseInfo == null) {
            ToastUtil.showLong(mContext.getString(R.string.orderpage_login_message_error));
            return;
        }

        //Market and stop market orders carry no price
        String price = "";
        // Types 2 and 4 send an empty price whatever orderPrice holds. Other types pass orderPrice
        // through, which can itself be empty when checkKaiping2 had no quote.
        if (type == 2 || type == 4) {
            price = "";
        } else {
            price = orderPrice;
        }

        info.userId = mResponseInfo.userId;
        info.tradePwd = mResponseInfo.tradePwd;
        info.FIsRiskOrder = "";
        info.userType = mResponseInfo.userType;
        info.exchangeCode = exchCode;
        info.code = code;
        info.buySale = buySate;
        info.orderNumber = num;
        info.orderPrice = price;
        info.tradeType = "";
        // Type 0 is sent as price type 1; for example, 0 becomes "1" and 3 becomes "3".
        info.priceType = (type == 0 ? 1 : type) + "";
        //Cross strategy orders are marked as STARTEGY
        if (mIsCross) {
            info.htsType = "STARTEGY";
        } else {
            info.htsType = "";
        }
        info.flID = "";
        info.validDate = "1";
        info.strategyId = "";
        // The open/close flag chosen by checkKaiping or checkKaiping2 is sent as text, for example
        // 3 becomes "3".
        info.addReduce = kaiPing + "";
        info.accountNo = mResponseInfo.accountNo;

        mTraderDataFeed.sendOrder(info);

        Gson gson = new Gson();
        // The remembered quantity is keyed by "exchange,code"; for example, DL-DCE with code X1
        // gives "DL-DCE,X1". When Global.gClickChiCang equals that key, the quantity is not
        // recorded.
        String sChiCang = exchCode + "," + code;
        if (!Global.gClickChiCang.equals(sChiCang)) {
            //Record the last order number
            if (Global.gPankouOrDianjiaOrder) {
                Global.gPointOrderNumSaveMap.put(sChiCang + buySate, num);
                String pointOrderNumSave = gson.toJson(Global.gPointOrderNumSaveMap);
                if (!CommonUtils.isEmpty(pointOrderNumSave)) {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "point_order_num_save", pointOrderNumSave);
                }
            } else {
                // Otherwise the quantity is stored per contract, whatever the side, in the other
                // map and preference key.
                Global.gOrderNumSaveMap.put(sChiCang, num);
                String orderNumSave = gson.toJson(Global.gOrderNumSaveMap);
                if (!CommonUtils.isEmpty(orderNumSave)) {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "order_num_save", orderNumSave);
                }
            }
        }
        //Reset the order source flags
        Global.gPankouOrDianjiaOrder = false;
        // Both flags are cleared after every send, so in a split close the later sends see the
        // cleared flags and record into gOrderNumSaveMap.
        Global.gClickChiCang = "";

    }

    /**
     * Prepares a one-tap close of the given hold, either at the opposite quote (limit) or at
     * market. It forces current-day validity and flag 0 so checkKaiping decides the close flags,
     * sets mBuySale to the opposite side and mOrderNum to the whole hold, then asks for
     * confirmation. Confirming runs checkKaiping, or checkKaiping2 to close both sides when
     * isBuySalePingCang is set.
     */
    public void pingCangOrderingCheck(Context context, OrderStatusInfo orderStatusInfo, ArrayList<OrderStatusInfo> holdList, boolean isLimitOrder, boolean isBuySalePingCang) {
        if (orderStatusInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        // Unlike traderOrderingCheck, nothing is stored before this return.
        boolean needShowSwapDialog = TradeUtil.getNeedShowSwapDialog();
        if (needShowSwapDialog) {
            return;
        }
        mContext = context;

        this.isBuySalePingCang = isBuySalePingCang;

        mContractCode = orderStatusInfo.contractNo;
        mExchangeCode = orderStatusInfo.exchangeNo;
        mValidTimeType = 1;
        mKaiping = 0;

        if (holdList == null) {//No hold list passed, load it
            mHoldList = getHoldList();
        } else {
            mHoldList = holdList;
        }

        //Limit order or market order
        if (isLimitOrder) {
            // pingCangCheck also loads mContractInfo and mResponseInfo, which traderOrderingSend
            // needs.
            if (!pingCangCheck(orderStatusInfo, 1)) {
                return;
            }

            mPriceType = 1;

            //Exchanges with strict permission need market permission
            if (PermissionUtils.isStrictPermission(orderStatusInfo.exchangeNo) && !PermissionUtils.havePermission(orderStatusInfo.exchangeNo, true)) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market));
                return;
            }


        } else {
            if (!pingCangCheck(orderStatusInfo, 2)) {
                return;
            }

            mPriceType = 2;
        }


        MarketInfo marketInfo = null;
        //Limit order needs market data
        if (isLimitOrder) {
            // Quotes are keyed by exchange plus contract number. A limit close without a quote has
            // no price and stops here.
            if (Global.contractMarketMap.containsKey(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo)) {
                marketInfo = Global.contractMarketMap.get(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
            } else {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market));
                return;
            }
        }


        StringBuffer sbMsg = new StringBuffer();
        String exchangeNo = orderStatusInfo.exchangeNo;
        sbMsg.append(mContext.getString(R.string.orderpage_ordercheck_exchange)).append(exchangeNo).append("\n");

        String code = orderStatusInfo.contractNo;
        String name = orderStatusInfo.contractName;
        sbMsg.append(mContext.getString(R.string.orderpage_ordercheck_contractno)).append(code).append("(").append(name).append(")").append("\n");

        String buySale = orderStatusInfo.buySale;
        if (Constants.TRADE_BUYSALE_BUY.equals(buySale)) {//To close, just reverse the position

            if (marketInfo != null) {
                // Closing a buy hold means selling, so it takes the quote's buy price and the
                // whole buyHoldNumber; a buy hold of 4 becomes a sell order of "4".
                mPriceBuySell = marketInfo.buyPrice;

            }

            mOrderNum = orderStatusInfo.buyHoldNumber;
            mBuySale = Constants.TRADE_BUYSALE_SALE;

            sbMsg.append(mContext.getString(R.string.orderpage_ordercheck_buysale_sale)).append("\n");
        } else if (Constants.TRADE_BUYSALE_SALE.equals(buySale)) {

            if (marketInfo != null) {
                // Closing a sale hold means buying at the quote's sale price for the whole
                // saleHoldNumber.
                mPriceBuySell = marketInfo.salePrice;
            }
            mOrderNum = orderStatusInfo.saleHoldNumber;
            mBuySale = Constants.TRADE_BUYSALE_BUY;
            sbMsg.append(mContext.getString(R.string.orderpage_ordercheck_buysale_buy)).append("\n");
        }

        if (isLimitOrder) {
            sbMsg.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia)).append("\n");
            sbMsg.append(mContext.getString(R.string.orderpage_ordercheck_entrustprice)).append(mPriceBuySell).append("\n");

        } else {
            sbMsg.append(mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia)).append("\n");
            // This path does not call checkPrice, so the empty market price is not rejected.
            mPriceBuySell = "";
        }


        sbMsg.append(mContext.getString(R.string.orderpage_ordercheck_entrustcount)).append(mOrderNum);

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        // Effectively final copy, so the lambda can pass the quote on to checkKaiping2.
        MarketInfo finalMarketInfo = marketInfo;
        AccessDialog.getInstance().build(mContext).title(mContext.getString(isLimitOrder ? R.string.dialog_title_duijia_pingcang : R.string.dialog_title_shijia_pingcang)).message(isLimitOrder ? mContext.getString(R.string.dialog_message_duijia_pingcang) : mContext.getString(R.string.dialog_message_shijia_pingcang)).setConfirmBtnListener(() -> {

            // The two-sided flag is cleared once it is consumed.
            if (this.isBuySalePingCang) {
                this.isBuySalePingCang = false;//Reset
                checkKaiping2(finalMarketInfo);
            } else {
                checkKaiping();
            }

        }).show();

    }

    /**
     * Asks for confirmation, then cancels one working order. The order is kept in
     * mOrderResponseInfo and read at confirm time, so another call on this instance before
     * confirming replaces the order that gets cancelled.
     */
    public void cancelOrderingCheck(Context context, OrderResponseInfo orderResponseInfo) {
        if (orderResponseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        boolean needShowSwapDialog = TradeUtil.getNeedShowSwapDialog();
        if (needShowSwapDialog) {
            return;
        }
        mContext = context;
        mOrderResponseInfo = orderResponseInfo;

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        AccessDialog.getInstance().build(mContext)
                .title(mContext.getString(R.string.dialog_title_cancelorder))
                .message(mContext.getString(R.string.dialog_message_cancelorder))
                .gravity(Gravity.BOTTOM)
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        // The connection is checked at confirm time, not when the dialog opens.
                        if (mTraderDataFeed == null || !mTraderDataFeed.isConnrcted()) {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
                            return;
                        }

                        if (mOrderResponseInfo != null) {
                            cancelOrder();
                        } else {
                            ToastUtil.showLong(mContext.getString(R.string.orderpage_no_contractinfo));
                        }
                    }
                }).show();

    }

    /**
     * Same flow as cancelOrderingCheck, but with a caller-supplied message, a different title and
     * the dialog's default gravity.
     */
    public void cancelOrderingCheckForAccount(Context context, OrderResponseInfo orderResponseInfo, String msg) {
        if (orderResponseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        boolean needShowSwapDialog = TradeUtil.getNeedShowSwapDialog();
        if (needShowSwapDialog) {
            return;
        }
        mContext = context;
        mOrderResponseInfo = orderResponseInfo;

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        AccessDialog.getInstance().build(mContext)
                .title(mContext.getString(R.string.dialog_title_chedan))
                .message(msg)
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (mTraderDataFeed == null || !mTraderDataFeed.isConnrcted()) {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
                            return;
                        }

                        if (mOrderResponseInfo != null) {
                            cancelOrder();
                        } else {
                            ToastUtil.showLong(mContext.getString(R.string.orderpage_no_contractinfo));
                        }
                    }
                }).show();

    }

    /**
     * Cancels every non-null order in the list after a single confirmation; a null or empty list
     * does nothing.
     */
    public void cancelOrderingListCheck(Context context, List<OrderResponseInfo> orderResponseInfo) {
        if (orderResponseInfo == null || orderResponseInfo.size() == 0) {
            return;
        }
        boolean needShowSwapDialog = TradeUtil.getNeedShowSwapDialog();
        if (needShowSwapDialog) {
            return;
        }
        mContext = context;

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        AccessDialog.getInstance().build(mContext)
                .title(mContext.getString(R.string.dialog_title_cancelorder))
                .message(mContext.getString(R.string.dialog_message_cancelorder))
                .gravity(Gravity.BOTTOM)
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (mTraderDataFeed == null || !mTraderDataFeed.isConnrcted()) {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
                            return;
                        }

                        // cancelOrder reads the field, so each element is stored there before its
                        // call; afterwards the field holds the last element.
                        for (int i = 0; i < orderResponseInfo.size(); i++) {
                            mOrderResponseInfo = orderResponseInfo.get(i);
                            if (mOrderResponseInfo != null) {
                                cancelOrder();
                            }
                        }

                    }
                }).show();

    }

    /**
     * Send cancel request
     */
    private void cancelOrder() {
        // Copies the order's identifiers into a CancelInfo and sends it. The user id comes from
        // Global.userAccount when that is set, otherwise from the first login the map yields; with
        // neither, it is left unset here.
        CancelInfo cancelInfo = new CancelInfo();

        if (!CommonUtils.isEmpty(Global.userAccount)) {
            cancelInfo.userId = Global.userAccount;
        } else {
            if (mTraderDataFeed.getLoginInfoMap() != null && mTraderDataFeed.getLoginInfoMap().size() > 0) {

                // Only the first value in the map's iteration order is used.
                for (LoginResponseInfo responseInfo : mTraderDataFeed.getLoginInfoMap().values()) {
                    cancelInfo.userId = responseInfo.userId;
                    break;
                }
            }
        }
        cancelInfo.accountNo = mOrderResponseInfo.accountNo;
        cancelInfo.systemNo = mOrderResponseInfo.systemNo;
        cancelInfo.orderNo = mOrderResponseInfo.orderNo;
        cancelInfo.exchangeCode = mOrderResponseInfo.exchangeCode;
        cancelInfo.code = mOrderResponseInfo.code;
        cancelInfo.buySale = mOrderResponseInfo.buySale;
        cancelInfo.orderNumber = mOrderResponseInfo.orderNumber;
        cancelInfo.orderPrice = mOrderResponseInfo.orderPrice;
        cancelInfo.filledNumber = mOrderResponseInfo.filledNumber;
        cancelInfo.tradeType = mOrderResponseInfo.tradeType;
        cancelInfo.priceType = mOrderResponseInfo.priceType;
        cancelInfo.htsType = mOrderResponseInfo.htsType;
        cancelInfo.FIsRiskOrder = mOrderResponseInfo.FIsRiskOrder;

        mTraderDataFeed.sendCancel(cancelInfo);

    }

    /**
     * Closing position check
     *
     * @param orderStatusInfo
     * @param type
     */
    private boolean pingCangCheck(OrderStatusInfo orderStatusInfo, int type) {

        // Validates a close of the given type (1 limit, 2 market) with current-day validity, and
        // loads mContractInfo and mResponseInfo. Any exception, such as a null contract type,
        // becomes the generic close-check toast and a false result.
        try {
            // mExchangeCode and mContractCode must already hold the hold's codes;
            // pingCangOrderingCheck sets them before calling.
            mContractInfo = null;
            String currentCode = null;
            String commodityCode = null;
            if (Global.gContractInfoForOrder != null) {
                mContractInfo = Global.gContractInfoForOrder;
            }

            if (mContractInfo == null) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
                return false;
            }

            // Types F and S read the futures table and type O the options table; any other type
            // leaves the currency null and fails below.
            if (mContractInfo.getContractType().equals("F") || mContractInfo.getContractType().equals("S")) {
                currentCode = AccessDbManager.create(FuturesDao.class).getCurrencyNoByPrimary(mExchangeCode + mContractCode);
                commodityCode = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(mExchangeCode + mContractCode);
            } else if (mContractInfo.getContractType().equals("O")) {
                currentCode = AccessDbManager.create(OptionsDao.class).getCurrencyNoByPrimary(mExchangeCode + mContractCode);
                commodityCode = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(mExchangeCode + mContractCode);
            }

            if (currentCode == null) {

                ToastUtil.showLong(mContext.getString(R.string.orderpage_traderaccount_no_currency));
                return false;
            }

            // The login map is keyed by currency, as in checkPrice.
            if (!mTraderDataFeed.getLoginInfoMap().containsKey(currentCode)) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_pingcang_check_error));
                return false;
            }

            mResponseInfo = mTraderDataFeed.getLoginInfoMap().get(currentCode);

            //Whether it is a simulated account
            boolean isSimulate = "1".equals(mResponseInfo.isSimulation);

            // Validity type 1 matches the current-day validity that pingCangOrderingCheck forces.
            if (!OrderTypeCheck.checkIsSupportOrderType(orderStatusInfo.exchangeNo, commodityCode == null ? orderStatusInfo.contractNo : commodityCode, type, 1, isSimulate, Global.CanMarketOrderHKEXFlag)) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_notsupport_ordertype));
                return false;
            }

        } catch (Exception e) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_pingcang_check_error));
            return false;
        }
        return true;
    }


    /**
     * Get the holds on Chinese exchanges
     */
    private ArrayList<OrderStatusInfo> getHoldList() {
        // Returns the feed's holds filtered to exchanges that TradeUtil.isChinaExchangeNo accepts,
        // always in the same chiCangList instance. With no floating-profit data it returns the
        // empty list, with a null feed it returns null, and on an exception it returns whatever
        // was added so far.
        try {
            if (mTraderDataFeed != null && chiCangList != null) {

                chiCangList.clear();

                if (mTraderDataFeed.getFloatingProfit() == null) {
                    return chiCangList;
                }

                ArrayList<OrderStatusInfo> holdLists = mTraderDataFeed.getFloatingProfit().getChicangList();

                if (holdLists != null && holdLists.size() > 0) {

                    for (int i = 0; i < holdLists.size(); i++) {
                        if (TradeUtil.isChinaExchangeNo(holdLists.get(i).exchangeNo)) {
                            chiCangList.add(holdLists.get(i));
                        }
                    }
                }
                return chiCangList;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return chiCangList;
        }
        return null;
    }

    /**
     * Null until showOrderCheckPop first shows the window.
     */
    public TradeCheckWindow getTradeCheckWindow() {
        return tradeCheckWindow;
    }

    /**
     * These setters overwrite the stored order fields, and a later traderOrderingCheck() works
     * with the new values.
     */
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

    public void setmPriceBuySell(String mPriceBuySell) {
        this.mPriceBuySell = mPriceBuySell;
    }

    public void setmValidTimeType(int mValidTimeType) {
        this.mValidTimeType = mValidTimeType;
    }

    /**
     * Selects the alternate over-hold prompt text in showOrderCheckPop.
     */
    public void setPingCang(boolean pingCang) {
        isPingCang = pingCang;
    }
}
