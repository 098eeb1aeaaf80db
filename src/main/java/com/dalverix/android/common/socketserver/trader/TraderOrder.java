/*
 * Validates and submits trade requests through a TraderDataFeed: new orders, one-shot orders that
 * offset a held position record, cancels of one or several working orders, and modifications of a
 * working order. A new order goes from traderOrderingCheck, which stores the parameters in fields,
 * through orderCheck and then showOrderCheckPop. orderCheck checks the connection, the contract
 * selected in Global.gContractInfoForOrder, the count, the login account for the contract's
 * currency and tick alignment, and asks once for a risk acknowledgement on two configured
 * contracts. showOrderCheckPop either shows a TradeCheckWindow or sends at once through
 * traderOrderingSend. The m-prefixed fields carry the pending order between these steps and into
 * dialog callbacks, so setters or a later call made before a dialog is confirmed change what gets
 * sent. Cancels and modifications copy their data from the stored OrderResponseInfo into
 * CancelInfo or ModifyInfo.
 */
package com.dalverix.android.common.socketserver.trader;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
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
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.popup.TradeCheckWindow;
import com.google.gson.Gson;
import com.drateren.beans.CancelInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.ModifyInfo;
import com.drateren.beans.OrderInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.OrderTypeCheck;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 下单的类
 */

public class TraderOrder implements View.OnClickListener {

    // 下单筛选选中的商品数据
    private ContractInfo mContractInfo;
    /**
     * Latest quote for the selected contract, looked up by checkPrice in Global.contractMarketMap;
     * checkPrice resets it to null first, so a contract without a quote skips every market-price
     * comparison instead of reusing an older quote.
     */
    private MarketContract mMarketContract;

    /**
     * Working order that the next cancelOrder or modifyOrder acts on. The cancel and modify entry
     * points set it, and the dialog callbacks read it only at confirm time, so another entry call
     * before confirmation replaces the target. The list cancel leaves it at the last element.
     */
    private OrderResponseInfo mOrderResponseInfo;

    /**
     * Single feed used for connection state, the login and holding maps, and for sending orders,
     * cancels, modifications and the risk acknowledgement; obtained once in the constructor.
     */
    private TraderDataFeed mTraderDataFeed;

    //下单参数相关
    private int mPriceType;                            // 下单方式，0/1--限价；2--市价；3--限价止损；4--市价止损
    private String mBuySale;                        //买卖方向，1--买，2--卖
    /**
     * Kept as the raw typed string. orderCheck rejects it when empty, when exactly "0", or when
     * longer than nine characters after trimming.
     */
    private String mOrderNum;                        //下单手数
    private String mPriceBuySell;                    //下单价格
    private int mValidTimeType;                        //有效日期类型：1==当日有效，2==长期有效
    private String mTriggerPrice;                    //下单触发价格
    private String mContractCode;                    // 所选购品合约(下单合约)的商品代码
    private String mExchangeCode;                    // 所选购品合约(下单合约)的交易所代码
    /**
     * Login record chosen by orderCheck or pingCangCheck through the contract's currency code.
     * traderOrderingSend takes user id, trade password, user type and account number from it and
     * refuses to send while it is null.
     */
    private LoginResponseInfo mResponseInfo;

    String mBuySaleOrAll;
    String mCancelPrice;
    ArrayList<OrderResponseInfo> mGuadanList;
    private OrderStatusInfo orderStatusInfo;
    private TextView tv_cancel;
    private TextView tv_confirm;

    private Context mContext;

    //二次确认弹窗
    private PopupWindow bitcoinAlertPop;

    /**
     * The factory receives the application context, while mContext keeps the caller's context for
     * strings, toasts, inflation and dialogs. With a null context both fields stay null.
     */
    public TraderOrder(Context context) {
        if (context != null) {
            mContext = context;
            mTraderDataFeed = TraderDataFeedFactory.getInstances(context.getApplicationContext());
        }
    }

    /**
     * Hides the confirmation window and the alert popup if either is showing; the owning screen
     * calls this on teardown so neither window stays attached after that screen is gone.
     */
    public void onDestroy() {
        if (tradeCheckWindow != null && tradeCheckWindow.getIsShow()) {
            tradeCheckWindow.hidePopupWindow();
        }

        if (bitcoinAlertPop != null && bitcoinAlertPop.isShowing()) {
            bitcoinAlertPop.dismiss();
        }
    }


    /**
     * @param price          下单价格
     * @param priceTrigger   触发价格
     * @param priceType      委托方式
     * @param buySale        买卖方向
     * @param orderNum       下单手数
     * @param validTimeType  有效日期类型
     * @param isorderconfirm 是否需要下单确认
     */
    public void traderOrderingCheck(String price, String priceTrigger, int priceType,
                                    String buySale, String orderNum, int validTimeType, boolean isorderconfirm) {
        // The parameters are stored before the swap check, so that after
        // TradeUtil.getNeedShowSwapDialog() stops the flow here, a later call to the no-argument
        // traderOrderingCheck can resume with the same values.
        mPriceType = priceType;
        mBuySale = buySale;
        mOrderNum = orderNum;
        mPriceBuySell = price;
        mValidTimeType = validTimeType;
        mTriggerPrice = priceTrigger;
        this.isorderconfirm=isorderconfirm;
        // While this reports true, nothing is validated, confirmed or sent by this call.
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }
        traderOrderingCheck();

    }

    /**
     * Validates whatever the fields hold at this moment, whether they came from the other overload
     * or from the setters below. It moves on to confirmation only when orderCheck returns true.
     * orderCheck also returns false after it has opened its own risk dialog, and that dialog then
     * continues the flow itself.
     */
    public void traderOrderingCheck() {
        if (orderCheck()) {
            showOrderCheckPop();
        }
    }

    /**
     * Returns true only when every check passes; each failing check shows one toast (or the risk
     * dialog) and returns false. Besides validating, it sets mContractInfo, mExchangeCode,
     * mContractCode and mResponseInfo, which traderOrderingSend later reads. It runs again when
     * the confirmation window's button is pressed.
     */
    private boolean orderCheck() {

        //网络判断
        if (!ConnectionUtils.checkNet(this.mContext)) {
            return false;
        }

        //先判断是否交易通道连接成功
        if (mTraderDataFeed != null && !mTraderDataFeed.isConnrcted()) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
            return false;
        }

        //判断商品数据
        mContractInfo = null;
        // A selected contract for which MarketUtils.isMainContract is true is replaced by the
        // contract MarketUtils.getMainContractInfo returns. If that result is still such a
        // contract or is null, the next check rejects the order.
        if (Global.gContractInfoForOrder != null) {
            mContractInfo = Global.gContractInfoForOrder;
            if (MarketUtils.isMainContract(mContractInfo)) {
                mContractInfo = MarketUtils.getMainContractInfo(mContractInfo);
            }
        }

        if (mContractInfo == null || MarketUtils.isMainContract(mContractInfo)) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo2));
            return false;
        }
        // Only the exact string "0" is caught here, so a value such as "00" passes this check.
        if (CommonUtils.isEmpty(mOrderNum) || mOrderNum.equals("0")) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_null));
            return false;
        }
        // Nine characters at most, so any all-digit count stays within int range when later parsed
        // as an int.
        if (mOrderNum.trim().length() > 9) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_toobig));
            return false;
        }
        mExchangeCode = mContractInfo.getExchangeNo();
        mContractCode = mContractInfo.getContractNo();

        // loginCode stays empty for contract types other than F, S, LX and O, so the login lookup
        // below then uses an empty key.
        String loginCode = "";
        String optionCodeForOrder = null;
        // Types F, S and LX are looked up in the futures table and type O in the options table.
        // Both use the key exchange code + contract code, with no separator, to read the currency
        // code and the commodity code.
        if (mContractInfo.getContractType().equals("F")
                || mContractInfo.getContractType().equals("S")
                || mContractInfo.getContractType().equals("LX")) {
            loginCode = AccessDbManager.create(FuturesDao.class).getCurrencyNoByPrimary(mExchangeCode + mContractCode);
            optionCodeForOrder = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(mExchangeCode + mContractCode);
        } else if (mContractInfo.getContractType().equals("O")) { // 如果是期权合约
            loginCode = AccessDbManager.create(OptionsDao.class).getCurrencyNoByPrimary(mExchangeCode + mContractCode);
            optionCodeForOrder = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(mExchangeCode + mContractCode);
        }

        // The login map is keyed by currency code; a contract whose currency has no logged-in
        // account ends in the no-currency toast of the else branch.
        if (mTraderDataFeed.getLoginInfoMap().containsKey(loginCode)) { // 返回该容器Map中是否包含（键=指定的键值）
            mResponseInfo = mTraderDataFeed.getLoginInfoMap().get(loginCode);

            //期权卖出需有足够持仓
            if (mContractInfo.getContractType() != null) {
                OrderStatusInfo chiCangBeanForOptionOrder = mTraderDataFeed.getChicangInfoMap().get(mContractCode);
                // The holding rule applies only to a type O sell when the login's FSelAll equals
                // "0". There must be a holding record under mContractCode whose buyHoldNumber is
                // at least the order count. For example, with 3 held, an order of 5 is rejected
                // and an order of 3 passes.
                if ("O".equals(mContractInfo.getContractType()) && "0".equals(mResponseInfo.FSelAll) && Constants.TRADE_BUYSALE_SALE.equals(mBuySale)) {
                    if (chiCangBeanForOptionOrder == null) {
                        ToastUtil.showLong(mContext.getString(R.string.orderpage_traderaccount_cannot_selloption));
                        return false;
                    } else if (DataCastUtil.stringToInt(chiCangBeanForOptionOrder.buyHoldNumber) < DataCastUtil.stringToInt(mOrderNum)) {
                        ToastUtil.showLong(mContext.getString(R.string.orderpage_traderaccount_exceed_selloption));
                        return false;
                    }
                }
            }

            // 获取该合约的最小价差
            double upperTickNum = ArithDecimal.div(mContractInfo.getFLowerTick(), Math.pow(10, mContractInfo.getFDotNum()));
            if (upperTickNum == 0) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_uppertick_errow));
                return false;
            }

            //判断单子类型需要取真实的合约码
            boolean isSimulation = "1".equals(mResponseInfo.isSimulation);
            String codeForCheckMarketOrder = mContractCode;
            // When the database returned a commodity code, the support check uses it instead of
            // the contract code.
            if (optionCodeForOrder != null) {
                codeForCheckMarketOrder = optionCodeForOrder;
            }

            //验证是否支持当前特殊单子类型
            if (!OrderTypeCheck.checkIsSupportOrderType(mExchangeCode, codeForCheckMarketOrder, mPriceType == 0 ? 1 : mPriceType, mValidTimeType, isSimulation, Global.CanMarketOrderHKEXFlag)) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_notsupport_ordertype));
                return false;
            }

            // Limit types need a typed price (empty or "--" counts as none). Type 2 needs no
            // price, and types 3 and 4 delegate to checkPrice.
            if (mPriceType == 0 || mPriceType == 1) {
                if (CommonUtils.isEmpty(mPriceBuySell) || mPriceBuySell.equals("--")) {
                    ToastUtil.showShort(mContext.getString(R.string.orderpage_no_orderprice));
                    return false;
                }
            } else if (mPriceType == 3 || mPriceType == 4) {
                if (!checkPrice()) {
                    return false;
                }
            }

            if (mContractInfo != null) {

                // 获取该合约的最小价差
                double upperTickNum2 = TradeUtil.getUpperTick(mContractInfo, mPriceBuySell);
                double divRemainder2 = ArithDecimal.remainder(DataCastUtil.stringToDouble(mPriceBuySell), upperTickNum2);
                if (divRemainder2 != 0) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_entrustprice_error2));
                    return false;
                }

                //数字货币需要弹窗提示风险否则直接下单
                if ((mContractInfo.getExchangeNo().equals(Constant.BITCOIN_EXCHANGENO1) && mContractInfo.getCommodityNo().equals(Constant.BITCOIN_COMMODITYNO1)) ||
                        (mContractInfo.getExchangeNo().equals(Constant.BITCOIN_EXCHANGENO2) && mContractInfo.getCommodityNo().equals(Constant.BITCOIN_COMMODITYNO2))) {
                    // The stored value defaults to false, so a user who has never confirmed always
                    // sees the dialog for that contract.
                    if (!(boolean) SharePrefUtil.get(mContext, Global.userAccount + mContractInfo.getExchangeNo() + mContractInfo.getCommodityNo(), false)) {
                        AccessDialog.getInstance()
                                .build(mContext)
                                .title(mContext.getResources().getString(R.string.bitcoin_title))
                                .setCustomView(generateBitcoinView())

                                .setConfirmBtnListener(() -> {
                                    // cb_check points at the checkbox of the view inflated for
                                    // this dialog. Unticked, only a toast is shown. Ticked, the
                                    // flag is saved, the feed is told, and the flow goes straight
                                    // to showOrderCheckPop.
                                    if (cb_check.isChecked()) {
                                        SharePrefUtil.put(mContext, Global.userAccount + mContractInfo.getExchangeNo() + mContractInfo.getCommodityNo(), true);
                                        if (mTraderDataFeed != null) {
                                            mTraderDataFeed.sendBitcoinIsCheck(mContractInfo.getContractNo(), Global.userAccount);
                                        }
                                        showOrderCheckPop();
                                    } else {
                                        ToastUtil.showShort(mContext.getString(R.string.troder_risk_warning));
                                    }
                                }).show();
                        // False ends this attempt; from here the order continues only through the
                        // dialog's confirm callback.
                        return false;
                    }
                }
                return true;
            }
            return true;
        } else {
            // Reached when no login record exists for the contract's currency code, including the
            // empty code left by unknown contract types.
            ToastUtil.showLong(mContext.getString(R.string.orderpage_traderaccount_no_currency));
            return false;
        }
    }

    /**
     * Checkbox of the most recently inflated risk view, replaced by each generateBitcoinView call;
     * read by the dialog callback in orderCheck and by onClick.
     */
    private CheckBox cb_check;

    private View generateBitcoinView() {
        // Inflated without a parent, so the view is free to be placed inside the dialog that
        // receives it.
        View customView = LayoutInflater.from(mContext).inflate(R.layout.pop_bitcoin_alert_v2, null);
        cb_check = customView.findViewById(R.id.pop_bitcoin_alert_cb_check);
        return customView;
    }


    //接止损单需要比较价格
    private boolean checkPrice() {
        //限价文字判断
        if (mPriceType == 3) {
            // checkPrice validates stop orders. Only type 3 needs a limit price, so type 4 skips
            // this step. A buy needs its trigger strictly above the current price; a sell needs it
            // strictly below. A type 3 buy also needs limit >= trigger, and a type 3 sell needs
            // limit <= trigger.
            if (CommonUtils.isEmpty(mPriceBuySell) || mPriceBuySell.equals("--")) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_no_orderprice));
                return false;
            }
        }
        //止损文字判断
        String triggerPrice;
        // Empty or "--" means no trigger was entered, and it fails for both stop types.
        if (!CommonUtils.isEmpty(mTriggerPrice) && !mTriggerPrice.equals("--")) {
            triggerPrice = mTriggerPrice;
        } else {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_triggerprice));
            return false;
        }

        // Cleared first so that a contract missing from the quote map is not compared against an
        // earlier contract's quote.
        mMarketContract = null;
        if (Global.contractMarketMap.containsKey(StringUtils.combineString(mContractInfo.getExchangeNo(), mContractInfo.getContractNo()))) {
            mMarketContract =
                    (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(mContractInfo.getExchangeNo(), mContractInfo.getContractNo()));
        }

        // A direction equal to neither buy nor sell constant skips all comparisons and returns
        // true.
        if (Constants.TRADE_BUYSALE_BUY.equals(mBuySale)) {//买入时
            String dqj = "";
            if (mMarketContract != null) {
                // currPrice is preferred, and salePrice is used only when currPrice is empty. For
                // example, a buy with current 100 rejects trigger 100 and accepts 101.
                if (!CommonUtils.isEmpty(mMarketContract.currPrice)) {
                    dqj = mMarketContract.currPrice;
                    //当前价格判断
                    if (Double.parseDouble(triggerPrice) <= Double.parseDouble(dqj)) {
                        //停损价格比当前价要高
                        ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check));
                        return false;
                    }
                } else if (!CommonUtils.isEmpty(mMarketContract.salePrice)) {
                    dqj = mMarketContract.salePrice;
                    if (Double.parseDouble(triggerPrice) <= Double.parseDouble(dqj)) {
                        ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check2));
                        return false;
                    }
                }
            }

            //限价时和触发价比较
            if (mPriceType == 3 && Double.parseDouble(mPriceBuySell) < Double.parseDouble(triggerPrice)) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check3));
                return false;
            }
        } else if (Constants.TRADE_BUYSALE_SALE.equals(mBuySale)) {//卖出时
            String dqj = "";
            if(mMarketContract != null){
                // Mirror of the buy branch: currPrice first, then buyPrice. A sell with current
                // 100 rejects trigger 100 and accepts 99.
                if(!CommonUtils.isEmpty(mMarketContract.currPrice)){
                    dqj = mMarketContract.currPrice;
                    //当前价格判断
                    if (Double.parseDouble(triggerPrice) >= Double.parseDouble(dqj)) {
                        //停损价格比当前价要高
                        ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check4));
                        return false;
                    }
                }else if(!CommonUtils.isEmpty(mMarketContract.buyPrice)){
                    dqj = mMarketContract.buyPrice;
                    if (Double.parseDouble(triggerPrice) >= Double.parseDouble(dqj)) {
                        //停损价格比买入价高
                        ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check5));
                        return false;
                    }
                }
            }
            //限价时和触发价比较
            if (mPriceType == 3 && Double.parseDouble(mPriceBuySell) > Double.parseDouble(triggerPrice)) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check6));
                return false;
            }
        }
        return true;
    }

    /**
     * Created lazily on the first confirmation, then reused; it receives this object as its click
     * listener.
     */
    private TradeCheckWindow tradeCheckWindow;
    /**
     * Whether a confirmation window is wanted, set only by the parameterized traderOrderingCheck;
     * it defaults to false, which sends without confirmation.
     */
    private boolean isorderconfirm;
    private boolean isCanShowMarketInfo = true;

    //下单二次确认界面
    private void showOrderCheckPop() {
        // The per-contract flag in Global.gFutureSerialOrderMap, keyed by getExchange_Contract(),
        // skips confirmation once it holds true. A missing key counts as false. The window is
        // shown only when confirmation is wanted and that flag is false; otherwise the order is
        // sent at once.
        boolean serialOrder;
        if (mContractInfo != null && Global.gFutureSerialOrderMap.containsKey(mContractInfo.getExchange_Contract())) {
            serialOrder = Global.gFutureSerialOrderMap.get(mContractInfo.getExchange_Contract());
        } else {
            serialOrder = false;
        }
        LogUtils.e("ge----------TraderOrder serialOrder = "+serialOrder);
        if(isorderconfirm&&!serialOrder) {
            String price = null;
            String triggerPrice = null;
            // The price and trigger chosen here go only to the window for display. Types 2 and 4
            // show no price, and types 0 to 2 show no trigger.
            if (mPriceType == 0) {
                price = mPriceBuySell;
                mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia2);
            } else if (mPriceType == 1) {
                price = mPriceBuySell;
                mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia2);
            } else if (mPriceType == 2) {
                mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia2);
            } else if (mPriceType == 3) {
                price = mPriceBuySell;
                triggerPrice = mTriggerPrice;
                mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia_zhisun2);
            } else if (mPriceType == 4) {
                triggerPrice = mTriggerPrice;
                mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia_zhisun2);
            }

            String validTime = null;
            // Any validity type other than 1 or 2 leaves validTime null for display.
            if (mValidTimeType == 1) {
                validTime = mContext.getResources().getString(R.string.orderpage_tradorder_validtime_today);
            } else if (mValidTimeType == 2) {
                validTime = mContext.getResources().getString(R.string.orderpage_tradorder_validtime_forever);
            }

            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            // Reused between orders, so setMeg3 must refresh every shown value before each
            // showWindow.
            if (tradeCheckWindow == null) {
                tradeCheckWindow = new TradeCheckWindow(mContext, 0, this);
            }

            //赋予弹窗需要显示的数据
            tradeCheckWindow.setMeg3(mBuySale, mContractInfo, mPriceType, price, triggerPrice, mOrderNum, validTime);
            tradeCheckWindow.showWindow();
            //确认按钮开始真正下单
            tradeCheckWindow.getConfirmBtn().setOnClickListener(view -> {

                // The contract's flag is stored before the re-check, so a ticked box suppresses
                // later confirmations for this contract even if this order then fails validation.
                if(tradeCheckWindow.getSerialOrderIsChecked()&&mContractInfo!=null) {
                    Global.gFutureSerialOrderMap.put(mContractInfo.getExchange_Contract(), true);
                }
                // orderCheck runs again because connection, quotes or the selected contract may
                // have changed while the window was open, and it refreshes the codes and login
                // used by the send. The window stays open after a failed check so the values can
                // be corrected.
                if (orderCheck()) {
                    traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mTriggerPrice, mOrderNum, mBuySale, mValidTimeType);
                    tradeCheckWindow.hidePopupWindow();
                }

            });
        }else{
            // No confirmation is wanted, or this contract's flag is set: the validated field
            // values are sent directly.
            traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, mTriggerPrice, mOrderNum, mBuySale, mValidTimeType);
        }
    }

    public TradeCheckWindow getTradeCheckWindow() {
        return tradeCheckWindow;
    }

    /**
     * @param contractCode   商品代码
     * @param exchangeCode   交易所代码
     * @param priceType      委托方式　0/1--限价，2--市价，3--限价止损，4--市价止损
     * @param priceBuySell   下单价格
     * @param priceTrigger   触发价格
     * @param num            委托数量
     * @param buySale        买卖方向，1--买，2--卖
     * @param validTimeType  有效日期类型：1==当日有效，2==长期有效
     */
    private void traderOrderingSend(String contractCode, String exchangeCode, int priceType,
                                    String priceBuySell, String priceTrigger, String num, String buySale, int validTimeType) {
        // Checks the connection and login again because the confirm callbacks can run long after
        // validation. It then fills OrderInfo from the arguments and mResponseInfo and sends it
        // through the feed.
        OrderInfo orderInfo = new OrderInfo();
        if (mTraderDataFeed != null && !mTraderDataFeed.isConnrcted()) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (mResponseInfo == null) {
            ToastUtil.showLong(mContext.getString(R.string.orderpage_login_message_error));
            return;
        }
        String price = priceBuySell;
        // Market types 2 and 4 send an empty price, whatever the field held.
        if (priceType == 2 || priceType == 4) { //市价和市价止损时，下单价格传空
            price = "";
        }
        orderInfo.userId = mResponseInfo.userId;
        orderInfo.tradePwd = mResponseInfo.tradePwd;
        orderInfo.FIsRiskOrder = "";
        orderInfo.userType = mResponseInfo.userType;
        orderInfo.exchangeCode = exchangeCode;
        orderInfo.code = contractCode;
        orderInfo.buySale = buySale;
        orderInfo.orderNumber = num;
        orderInfo.orderPrice = price;
        orderInfo.tradeType = "";
        // Type 0 goes out as "1", matching the mapping used in the support check.
        orderInfo.priceType = priceType == 0 ? 1 + "" : priceType + "";
        // mContractInfo must be set here, which orderCheck and pingCangCheck both ensure before
        // any send.
        if (mContractInfo.getContractType().equals("S")) {//判断是不是策略,是策略的话需要给htsType赋值"STARTEGY"
            orderInfo.htsType = "STARTEGY";
        } else {
            orderInfo.htsType = "";
        }
        orderInfo.flID = "";
        orderInfo.triggerPrice = priceTrigger;
        orderInfo.validDate = validTimeType + "";
        orderInfo.strategyId = "";
        orderInfo.addReduce = "1";
        orderInfo.accountNo = mResponseInfo.accountNo;
        orderInfo.IsMemberAccount = Global.isUnifiedLogin ? "1" : "0";//是否统一登录 1统一登录  0 普通登录

        mTraderDataFeed.sendOrder(orderInfo);

        // After sending, the count is remembered for the next order, unless Global.gClickChiCang
        // equals "exchange,contract". When Global.gPankouOrDianjiaOrder is set, the key also
        // carries the direction; for example, exchange E, contract C and direction 1 give "E,C1".
        // Otherwise it is "E,C". The whole map is written as JSON into SharedPreferences each
        // time.
        Gson gson = new Gson();
        //保存下单手数到缓存
        if (!Global.gClickChiCang.equals(exchangeCode + "," + contractCode)) {//非点击持仓的下单
            if (Global.gPankouOrDianjiaOrder) {//点击盘口或点价的下单
                Global.gPointOrderNumSaveMap.put(exchangeCode + "," + contractCode + buySale, num);
                String orderString = gson.toJson(Global.gPointOrderNumSaveMap);
                if (!CommonUtils.isEmpty(orderString)) {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "point_order_num_save", orderString);
                }
            } else {
                Global.gOrderNumSaveMap.put(exchangeCode + "," + contractCode, num);
                String orderString = gson.toJson(Global.gOrderNumSaveMap);
                if (!CommonUtils.isEmpty(orderString)) {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "order_num_save", orderString);
                }
            }
        }
        //重置点击盘口/点价下单和点击持仓的标识
        Global.gPankouOrDianjiaOrder = false;
        // Both markers are reset after every send, whether or not a count was saved, so each order
        // must set them again if it needs them.
        Global.gClickChiCang = "";
    }

    /**
     * @param mChicangBean
     * @param isBuy        是否对价平仓（否则市价平仓）
     */
    // 平仓下单，一次性平仓。
    public void pingCangOrderingCheck(OrderStatusInfo mChicangBean, boolean isBuy) {
        // Builds an order that offsets the whole held side. With isBuy true, it is a limit order
        // (type 1) at the opposite quote and needs a quote in Global.contractMarketMap. With isBuy
        // false, it is a market order (type 2) with an empty price. Validity is always type 1, and
        // the order is sent after an AccessDialog confirmation.
        if (mChicangBean == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }

        // The codes are set before pingCangCheck because it builds its database keys from
        // mExchangeCode + mContractCode.
        mContractCode = mChicangBean.contractNo;
        mExchangeCode = mChicangBean.exchangeNo;
        mValidTimeType = 1;

        if (isBuy) {
            // The type argument is the order type passed to OrderTypeCheck: 1 for limit here, 2
            // for market below.
            if (!pingCangCheck(mChicangBean, 1)) {//限价
                return;
            }
            mPriceType = 1;
            // A limit offset on an exchange under strict permission also needs the permission that
            // PermissionUtils.havePermission grants.
            if (PermissionUtils.isStrictPermission(mChicangBean.exchangeNo)) { //判断权限
                if (!PermissionUtils.havePermission(mChicangBean.exchangeNo, true)) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market));
                    return;
                }
            }
        } else {
            if (!pingCangCheck(mChicangBean, 2)) {//市价
                return;
            }
            mPriceType = 2;
        }
        MarketInfo contract = null;
        if (isBuy) {
            // The quote map is keyed here by exchangeNo + contractNo; a missing quote stops a
            // limit offset, because its price comes from that quote.
            if (Global.contractMarketMap.containsKey(mChicangBean.exchangeNo + mChicangBean.contractNo)) {
                contract = Global.contractMarketMap.get(mChicangBean.exchangeNo + mChicangBean.contractNo);
            } else {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_market));
                return;
            }
        }
        //开始弹出确认框的处理 （市价不需要传输单价）
        String ordercheck = mContext.getString(R.string.orderpage_ordercheck_exchange) + mChicangBean.exchangeNo + "\n";
        ordercheck += mContext.getString(R.string.orderpage_ordercheck_contractno) + mChicangBean.contractNo + "(" + mChicangBean.contractName + ")" + "\n";
        // A held buy side is offset by selling buyHoldNumber at the quote's buyPrice, and a held
        // sell side by buying saleHoldNumber at salePrice. A buySale matching neither leaves
        // direction and count as the previous order left them.
        if (Constants.TRADE_BUYSALE_BUY.equals(mChicangBean.buySale)) {// 卖出
            if (contract != null) {
                mPriceBuySell = contract.buyPrice;
            }
            mOrderNum = mChicangBean.buyHoldNumber;
            mBuySale = Constants.TRADE_BUYSALE_SALE;
            ordercheck += mContext.getString(R.string.orderpage_ordercheck_buysale_sale) + "\n";
        } else if (Constants.TRADE_BUYSALE_SALE.equals(mChicangBean.buySale)) {// 买入
            if (contract != null) {
                mPriceBuySell = contract.salePrice;
            }
            mOrderNum = mChicangBean.saleHoldNumber;
            mBuySale = Constants.TRADE_BUYSALE_BUY;
            ordercheck += mContext.getString(R.string.orderpage_ordercheck_buysale_buy) + "\n";
        }
        if (isBuy) {
            ordercheck += mContext.getString(R.string.orderpage_ordercheck_ordertype_xianjia) + "\n";
            ordercheck += mContext.getString(R.string.orderpage_ordercheck_entrustprice) + mPriceBuySell + "\n";
        } else {
            ordercheck += mContext.getString(R.string.orderpage_ordercheck_ordertype_shijia) + "\n";
            // Market offsets send an empty price, whatever the quote branch above set.
            mPriceBuySell = "";
        }
        ordercheck += mContext.getString(R.string.orderpage_ordercheck_entrustcount) + mOrderNum;

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        // The confirm callback reads the fields only when pressed and sends without validating
        // again; the trigger is always empty.
        AccessDialog
                .getInstance()
                .build(mContext)
                .title(mContext.getString(isBuy ? R.string.dialog_title_duijia_pingcang : R.string.dialog_title_shijia_pingcang))
                .message(mContext.getString(isBuy ? R.string.dialog_message_duijia_pingcang : R.string.dialog_message_shijia_pingcang))
                .setConfirmBtnListener(() -> traderOrderingSend(mContractCode, mExchangeCode, mPriceType, mPriceBuySell, "", mOrderNum, mBuySale, mValidTimeType)).show();
    }

    private Dialog mAlertDialog;

    /**
     * Asks for confirmation at the bottom of the screen. The connection is checked only when
     * confirmed, and then the order held in mOrderResponseInfo at that moment is cancelled.
     */
    public void cancelOrderingCheck(OrderResponseInfo orderResponseInfo) {
        if (orderResponseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }

        mOrderResponseInfo = orderResponseInfo;

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        AccessDialog.getInstance()
                .build(mContext)
                .title(mContext.getString(R.string.dialog_title_cancelorder))
                .message(mContext.getString(R.string.dialog_message_cancelorder))
                .gravity(Gravity.BOTTOM)
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (mTraderDataFeed != null && mTraderDataFeed.isConnrcted()) {
                            if (mOrderResponseInfo != null) {
                                cancelOrder();
                            } else {
                                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_contractinfo));
                            }
                        } else {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
                        }
                    }
                })
                .show();
    }

    /**
     * Same flow as cancelOrderingCheck, but with a caller-supplied message, another title and the
     * dialog's default placement.
     */
    public void cancelOrderingCheckForAccount(OrderResponseInfo orderResponseInfo, String message) {
        if (orderResponseInfo == null) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }

        mOrderResponseInfo = orderResponseInfo;

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        AccessDialog.getInstance()
                .build(mContext)
                .title(mContext.getString(R.string.dialog_title_chedan))
                .message(message)
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (mTraderDataFeed != null && mTraderDataFeed.isConnrcted()) {
                            if (mOrderResponseInfo != null) {
                                cancelOrder();
                            } else {
                                ToastUtil.showLong(mContext.getString(R.string.orderpage_no_contractinfo));
                            }
                        } else {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
                        }
                    }
                })
                .show();
    }

    /**
     * An empty or null list returns silently with no dialog. On confirm, one cancel is sent per
     * non-null entry, each through mOrderResponseInfo. The list is read only when confirmed, so
     * changes the caller makes to it in between affect what is cancelled.
     */
    public void cancelOrderingListCheck(List<OrderResponseInfo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        AccessDialog.getInstance()
                .build(mContext)
                .title(mContext.getString(R.string.dialog_title_cancelorder))
                .message(mContext.getString(R.string.dialog_message_cancelorder))
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (mTraderDataFeed != null && mTraderDataFeed.isConnrcted()) {
                            for (int i = 0; i < list.size(); i++) {
                                mOrderResponseInfo = list.get(i);
                                if (mOrderResponseInfo != null) {
                                    cancelOrder();
                                }
                            }
                        } else {
                            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
                        }
                    }
                })
                .show();
    }

    /**
     * Validates a modification typed into three EditTexts and sends it. A disabled field skips its
     * empty and tick checks. The order type and direction come from the existing order, not from
     * the inputs. The given popup is dismissed only when every check passes.
     */
    public void modityOrderingCheck(PopupWindow popupWindow, OrderResponseInfo orderResponseInfo, ContractInfo contractCurModify, EditText priceOrder,
                                    EditText numOrder, EditText priceTrigger) {
        if (orderResponseInfo == null) {
            ToastUtil.showLong(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (contractCurModify == null) {
            ToastUtil.showLong(mContext.getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }
        // mContractInfo is replaced by the contract being modified, so a new order afterwards runs
        // orderCheck again, which resets it from Global.
        mOrderResponseInfo = orderResponseInfo;
        mContractInfo = contractCurModify;

        if (mTraderDataFeed == null || !mTraderDataFeed.isConnrcted()) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }

        if (priceOrder.isEnabled() && CommonUtils.isEmpty(priceOrder.getText().toString().trim())) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_orderprice));
            return;
        }

        if (numOrder.isEnabled() && CommonUtils.isCurrPriceEmpty(numOrder.getText().toString().trim())) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_null));
            return;
        }

        // The length limit applies even when the count field is disabled.
        if (numOrder.getText().toString().trim().length() > 9) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_toobig));
            return;
        }

        if (priceTrigger.isEnabled() && CommonUtils.isEmpty(priceTrigger.getText().toString().trim())) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_no_triggerprice));
            return;
        }

        String price = priceOrder.getText().toString().trim();
        String num = numOrder.getText().toString().trim();
        // This local shadows the field, so modifying an order never changes the trigger stored for
        // a new order.
        String mTriggerPrice = priceTrigger.getText().toString().trim();

        // The new count must exceed the filled amount: with 2 filled, a new count of 2 is rejected
        // and 3 passes.
        if (DataCastUtil.stringToInt(orderResponseInfo.filledNumber) >= DataCastUtil.stringToInt(num)) {
            //已成交量要小于委托量
            ToastUtil.showLong(mContext.getString(R.string.orderpage_uppertick_errow2));
            return;
        }

        // 获取该合约的最小价差
        double upperTickNum = ArithDecimal.div(contractCurModify.getFLowerTick(), Math.pow(10, contractCurModify.getFDotNum()));
        if (upperTickNum == 0) {
            ToastUtil.showLong(mContext.getString(R.string.orderpage_uppertick_errow));
            return;
        }
        // 获取该合约的最小报价变动值
        double upTick = TradeUtil.getUpperTick(contractCurModify, price);
        // The quote step is expressed in ticks: the integer part of upTick is kept, and the
        // fraction is divided by the base tick. With base tick 0.05 and upTick 0.05, this gives 0
        // + 0.05/0.05 = 1.
        double actualUpTickNum = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(upTick, Math.floor(upTick)), upperTickNum), Math.floor(upTick));
        double priceOrderInt = 0;
        double priceTriggerInt = 0;
        double divResult = 0;

        MarketContract contract = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractCurModify.getExchangeNo(), contractCurModify.getContractNo()));

        // The type comes from the working order's priceType, not from which input fields are
        // enabled.
        int orderType = Integer.parseInt(orderResponseInfo.priceType);
        if (priceOrder.isEnabled()) {
            try {
                priceOrderInt = Double.parseDouble(price);
                double intPart = (int)priceOrderInt;
                // The fraction of the price is converted to ticks and added to the integer part,
                // and the sum must divide evenly by the step. With tick 0.05 and step 1, 12.35
                // gives 12 + 7 = 19 and passes; 12.33 gives 18.6 and is rejected. Text that fails
                // to parse ends in the catch's toast.
                divResult = ArithDecimal.div(ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(priceOrderInt, intPart), upperTickNum), intPart), actualUpTickNum);
                if (ArithDecimal.sub(divResult, Math.floor(divResult)) != 0) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_entrustprice_error2));
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustprice_error3));
                return;
            }
        }
        if (priceTrigger.isEnabled()) {
            try {
                priceTriggerInt = Double.parseDouble(mTriggerPrice);
                double intPart = (int)priceTriggerInt;
                // Same tick test as for the price, applied to the trigger, with its own error
                // messages.
                divResult = ArithDecimal.div(ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(priceTriggerInt, intPart), upperTickNum), intPart), actualUpTickNum);
                if (ArithDecimal.sub(divResult, Math.floor(divResult)) != 0) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_triggerprice_error2));
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_triggerprice_error3));
                return;
            }
        }
        // Stop types need a quote. A buy compares against currPrice and falls back to salePrice; a
        // sell falls back to buyPrice. tip names the price used, and it is appended to the
        // rejection toast.
        if (orderType == 3 || orderType == 4) {//限价停损和市价停损时触发价格比较
            if (contract == null) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_no_market2));
                return;
            }
            String dqj = contract.currPrice;
            String tip = mContext.getString(R.string.orderpage_zuixinjia);
            if (Constants.TRADE_BUYSALE_BUY.equals(orderResponseInfo.buySale)) {//买入时
                if (CommonUtils.isEmpty(dqj)) {
                    tip = mContext.getString(R.string.orderpage_saleprice);
                    dqj = contract.salePrice;
                }
                if (CommonUtils.isEmpty(dqj)) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_no_currentprice_duipanjia));
                    return;
                }
                //当前价格判断
                if (!CommonUtils.isEmpty(dqj) && (priceTriggerInt <= Double.parseDouble(dqj))) {
                    //停损价格比当前价要高
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check7) + tip);
                    return;
                }
                //限价时和触发价比较
                if (orderType == 3 && priceOrderInt < priceTriggerInt) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check3));
                    return;
                }
            }
            if (Constants.TRADE_BUYSALE_SALE.equals(orderResponseInfo.buySale)) {//卖出时
                if (CommonUtils.isEmpty(dqj)) {
                    tip = mContext.getString(R.string.orderpage_buyprice);
                    dqj = contract.buyPrice;
                }
                if (CommonUtils.isEmpty(dqj)) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_no_currentprice_duipanjia));
                    return;
                }
                //当前价格判断
                if (!CommonUtils.isEmpty(dqj) && (priceTriggerInt >= Double.parseDouble(dqj))) {
                    //停损价格比买入价高
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check8) + tip);
                    return;
                }
                //限价时和触发价比较
                if (orderType == 3 && priceOrderInt > priceTriggerInt) {
                    ToastUtil.showLong(mContext.getString(R.string.orderpage_currentprice_triggerprice_check6));
                    return;
                }
            }

        }

        // A count of zero is refused only here, after the price checks; longer counts were already
        // limited to nine characters.
        if (Integer.parseInt(num) < 1) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_entrustnum_error));
            return;
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        modifyOrder(price, num, mTriggerPrice);
    }

    /**
     * userId is Global.userAccount, or, when that is empty, the userId of whichever login record
     * the map's iterator returns first. The other fields are copied unchanged from
     * mOrderResponseInfo.
     */
    private void cancelOrder() {
        CancelInfo cancelInfo = new CancelInfo();
        if (!CommonUtils.isEmpty(Global.userAccount)) {
            cancelInfo.userId = Global.userAccount;
        } else if (mTraderDataFeed.getLoginInfoMap() != null && mTraderDataFeed.getLoginInfoMap().size() > 0) {
            Map<String, LoginResponseInfo> mapInfo = mTraderDataFeed.getLoginInfoMap();
            Iterator iter = mapInfo.values().iterator();
            if (iter.hasNext()) {
                LoginResponseInfo info = (LoginResponseInfo) iter.next();
                cancelInfo.userId = info.userId;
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
     * userId is chosen as in cancelOrder. The original count, price and trigger travel beside the
     * new ones. Local and system numbers of the working order go to sendModify as separate
     * arguments.
     */
    private void modifyOrder(String price, String num, String mTriggerPrice) {
        ModifyInfo modifyInfo = new ModifyInfo();
        if (!CommonUtils.isEmpty(Global.userAccount)) {
            modifyInfo.userId = Global.userAccount;
        } else if (mTraderDataFeed.getLoginInfoMap() != null && mTraderDataFeed.getLoginInfoMap().size() > 0) {
            Map<String, LoginResponseInfo> mapInfo = mTraderDataFeed.getLoginInfoMap();
            Iterator iter = mapInfo.values().iterator();
            if (iter.hasNext()) {
                LoginResponseInfo info = (LoginResponseInfo) iter.next();
                modifyInfo.userId = info.userId;
            }
        }
        modifyInfo.orderNo = mOrderResponseInfo.orderNo;
        modifyInfo.exchangeCode = mOrderResponseInfo.exchangeCode;
        modifyInfo.code = mOrderResponseInfo.code;
        modifyInfo.buySale = mOrderResponseInfo.buySale;
        modifyInfo.orderNumber = mOrderResponseInfo.orderNumber;
        modifyInfo.orderPrice = mOrderResponseInfo.orderPrice;
        modifyInfo.filledNumber = mOrderResponseInfo.filledNumber;
        modifyInfo.modifyNumber = num;
        modifyInfo.modifyPrice = price;
        modifyInfo.tradeType = mOrderResponseInfo.tradeType;
        modifyInfo.priceType = mOrderResponseInfo.priceType;
        modifyInfo.FIsRiskOrder = mOrderResponseInfo.FIsRiskOrder;
        modifyInfo.triggerPrice = mOrderResponseInfo.triggerPrice;
        modifyInfo.modifyTriggerPrice = mTriggerPrice;
        modifyInfo.validDate = mOrderResponseInfo.validDate;
        modifyInfo.accountNo = mOrderResponseInfo.accountNo;
        modifyInfo.IsMemberAccount = Global.isUnifiedLogin ? "1" : "0";//是否统一登录 1统一登录  0 普通登录
        mTraderDataFeed.sendModify(modifyInfo, mOrderResponseInfo.localNo, mOrderResponseInfo.systemNo);
    }

    /**
     * Offset version of the login and order-type checks in orderCheck. The contract type comes
     * from Global.gContractInfoForOrder without the main-contract swap, while the database keys
     * use the caller's mExchangeCode + mContractCode. Validity is fixed at 1. Any exception
     * becomes the generic offset error toast and false.
     */
    private boolean pingCangCheck(OrderStatusInfo orderStatusInfo, int type) {
        try {
            mContractInfo = null;
            String optionCodeForOrder = null;
            if (Global.gContractInfoForOrder != null) {
                mContractInfo = Global.gContractInfoForOrder;
            }
            if (mContractInfo == null) {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_no_contractinfo));
                return false;
            }

            String loginCode = null;
            if (mContractInfo.getContractType().equals("F")
                    || mContractInfo.getContractType().equals("S")
                    || mContractInfo.getContractType().equals("LX")) {
                loginCode = AccessDbManager.create(FuturesDao.class).getCurrencyNoByPrimary(mExchangeCode + mContractCode);
                optionCodeForOrder = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(mExchangeCode + mContractCode);
            } else if (mContractInfo.getContractType().equals("O")) { // 如果是期权合约
                loginCode = AccessDbManager.create(OptionsDao.class).getCurrencyNoByPrimary(mExchangeCode + mContractCode);
                optionCodeForOrder = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(mExchangeCode + mContractCode);
            }

            // A null code, from an unknown contract type or a database miss, stops here with the
            // no-currency toast.
            if (loginCode == null) {
                ToastUtil.showLong(mContext.getString(R.string.orderpage_traderaccount_no_currency));
                return false;
            }

            if (mTraderDataFeed.getLoginInfoMap().containsKey(loginCode)) { // 返回该容器Map中是否包含（键=指定的键值）
                mResponseInfo = mTraderDataFeed.getLoginInfoMap().get(loginCode);
                boolean isSimulation = "1".equals(mResponseInfo.isSimulation);
                //判断单子类型需要取真实的合约码
                String codeForCheckMarketOrder = orderStatusInfo.contractNo;
                if (optionCodeForOrder != null) {
                    codeForCheckMarketOrder = optionCodeForOrder;
                }
                //验证是否支持当前特殊单子类型
                if (!OrderTypeCheck.checkIsSupportOrderType(orderStatusInfo.exchangeNo, codeForCheckMarketOrder, type, 1, isSimulation, Global.CanMarketOrderHKEXFlag)) {
                    ToastUtil.showShort(mContext.getString(R.string.orderpage_notsupport_ordertype));
                    return false;
                }

            } else {
                ToastUtil.showShort(mContext.getString(R.string.orderpage_pingcang_check_error));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtil.showShort(mContext.getString(R.string.orderpage_pingcang_check_error));
            return false;
        }
    }

    /**
     * Serves the views that take this object as listener, including the TradeCheckWindow. The
     * confirm id repeats the risk dialog's rule: a ticked box stores the acknowledgement, tells
     * the feed and proceeds to showOrderCheckPop, while an unticked box only shows a toast.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_btn_cancel) {
            bitcoinAlertPop.dismiss();
        } else if (id == R.id.dialog_btn_confirm) {
            if (cb_check.isChecked()) {
                bitcoinAlertPop.dismiss();
                SharePrefUtil.put(mContext, Global.userAccount + mContractInfo.getExchangeNo() + mContractInfo.getCommodityNo(), true);
                if (mTraderDataFeed != null) {
                    mTraderDataFeed.sendBitcoinIsCheck(mContractInfo.getContractNo(), Global.userAccount);
                }
                showOrderCheckPop();
            } else {
                ToastUtil.showShort(mContext.getString(R.string.troder_risk_warning));
            }
        }
    }

    /**
     * 下单数据的set方法
     *
     * @param priceType
     */
    public void setmPriceType(int priceType) {
        // Changing the type does not revalidate the stored price or trigger; that happens at the
        // next orderCheck.
        this.mPriceType = priceType;
    }

    public void setmBuySale(String mBuySale) {
        this.mBuySale = mBuySale;
    }

    public String getmBuySale() {
        return mBuySale;
    }

    public void setmOrderNum(String mOrderNum) {
        this.mOrderNum = mOrderNum;
    }

    /**
     * For stop types, the new price is tried and the old one restored when checkPrice fails, with
     * checkPrice's toast as the only signal. A type 3 price is reverted while no trigger is set,
     * so set the trigger first. For example, a buy with trigger 101 keeps its old price when 100
     * is given.
     */
    public void setmPriceBuySell(String mPriceBuySell) {
        String mPriceBuySellTemp = this.mPriceBuySell;
        this.mPriceBuySell = mPriceBuySell;
        if (mPriceType == 3 || mPriceType == 4) {//限价停损和止损时触发价格比较
            if (!checkPrice()) {
                this.mPriceBuySell = mPriceBuySellTemp;
            }
        }
    }

    /**
     * Returns whether the value was kept. For stop types, if the current price is not numeric by
     * RegexUtils.checkNuber (for example empty or "--"), the new price is taken without
     * checkPrice. Otherwise it is tried and reverted on failure, as in setmPriceBuySell.
     */
    public boolean setPriceBuySell(String mPriceBuySell) {
        boolean isSet = true;
        if (mPriceType == 3 || mPriceType == 4) {
            //限价停损和止损时触发价格比较
            String mPriceBuySellTemp = this.mPriceBuySell;
            if (!RegexUtils.checkNuber(mPriceBuySellTemp)) {
                this.mPriceBuySell = mPriceBuySell;
                return true;
            } else
                this.mPriceBuySell = mPriceBuySell;
            if (!checkPrice()) {
                this.mPriceBuySell = mPriceBuySellTemp;
                isSet = false;
            }
        } else {
            this.mPriceBuySell = mPriceBuySell;
        }
        return isSet;
    }

    /**
     * Assigns without any check, whatever the price type.
     */
    public void setmPrice2Market(String priceMarket) {
        this.mPriceBuySell = priceMarket;
    }

    /**
     * For stop types, the new trigger is tried and reverted when checkPrice fails. For example, a
     * sell with current price 100 keeps its old trigger when 100 is given.
     */
    public void setmTriggerPrice(String mTriggerPrice) {
        String mTriggerPriceTemp = this.mTriggerPrice;
        this.mTriggerPrice = mTriggerPrice;
        if (mPriceType == 3 || mPriceType == 4) {//限价停损和止损时触发价格比较
            if (!checkPrice()) {
                this.mTriggerPrice = mTriggerPriceTemp;
            }
        }
    }

    /**
     * Same as setmTriggerPrice, but returns false when the value was reverted.
     */
    public boolean setTriggerPrice(String mTriggerPrice) {
        boolean isSet = true;
        if (mPriceType == 3 || mPriceType == 4) {//限价停损和止损时触发价格比较
            String mTriggerPriceTemp = this.mTriggerPrice;
            this.mTriggerPrice = mTriggerPrice;
            if (!checkPrice()) {
                this.mTriggerPrice = mTriggerPriceTemp;
                isSet = false;
            }
        } else {
            this.mTriggerPrice = mTriggerPrice;
        }
        return isSet;
    }

    public void setmValidTimeType(int validTimeType) {
        this.mValidTimeType = validTimeType;
    }

    /**
     * Assigns without checkPrice even for stop types; the next orderCheck still validates the
     * value.
     */
    public void setmPriceBuySellForce(String price) {
        this.mPriceBuySell = price;
    }

    /**
     * Assigns the trigger without any check; validation happens at the next orderCheck.
     */
    public void setmTriggerPriceForce(String mTriggerPrice) {
        this.mTriggerPrice = mTriggerPrice;
    }
}
