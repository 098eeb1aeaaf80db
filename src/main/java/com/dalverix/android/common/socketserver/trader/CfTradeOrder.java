/*
 * Checks and sends China futures orders and cancels over a shared trade data feed. A caller stores
 * the order fields through the long traderOrderingCheck overload or the setters, and then
 * orderCheck tests network, feed connection, contract, quantity, price, tick size and close
 * limits. Passing orders go to showOrderCheckPop, which may open a confirmation window first. It
 * then calls traderOrderSend, which builds an OrderInfo for the feed and saves the last quantity
 * into global maps kept in shared preferences. Close orders on SHFE or INE are split into
 * close-today and close-yesterday orders. Cancels pass through a confirmation dialog before
 * cancelOrder sends them.
 */
package com.dalverix.android.common.socketserver.trader;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceValue;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.popup.TradeCheckWindow;
import com.google.gson.Gson;
import com.drateren.beans.CancelInfo;
import com.drateren.beans.OrderInfo;

/**
 * Holds the state of one pending order between the check, the confirmation and the send; each new
 * traderOrderingCheck call overwrites it, so one instance serves many orders in turn.
 */
public class CfTradeOrder {
    private Context context;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    private CfHoldResponceInfo.RequestDataBean cfHoldRequestBean;//持仓实体类
    private int orderType;//下单类型，5为市价，其他为限价
    private String orderPrice;//下单价格
    private String orderNum;//下单手数
    private String buySale;//买卖方向
    private boolean isorderconfirm;//是否需要下单弹出确认框
    private Dialog mAlertDialog;
    private TradeCheckWindow tradeCheckWindow;
    private String mContractCode;//选择的商品代码
    private String addReduce;//增减仓标识  2：平仓、3：CTP_CLOSE、4：CTP_CLOSE_YESTERDAY
    private ContractInfo mContractInfo;
    private String mExchangeCode;

    /**
     * With a null context both context and the feed stay null; the feed is then skipped by every
     * null check on it.
     */
    public CfTradeOrder(Context context) {
        if (context!=null) {
            this.context = context;
            chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(context);
        }
    }

    /**
     * @param chiCangBean       持仓实体类
     * @param buySale           买卖方向
     * @param orderType         下单类型：5市价，其他为限价
     * @param orderPrice        下单价格
     * @param orderNum          下单手数
     * @param isorderconfirm    是否需要下单弹出确认框
     * @param addReduce         报单标记  2:平仓 、 3:CTP_CLOSE====平今 、 4:CTP_CLOSE_YESTERDAY=====平昨
     * @param isAlternateMessage 下单提示语替换掉,比如“手数大于持仓手数，按持仓手数下单，是否下单？”
     */
    public void traderOrderingCheck(CfHoldResponceInfo.RequestDataBean chiCangBean, String buySale, int orderType,
                                    String orderPrice, String orderNum, boolean isorderconfirm, String addReduce, boolean isAlternateMessage) {
        // These fields are read again later by the confirm handler and by orderCheck, so the
        // values stored here are the ones that are finally sent.
        this.cfHoldRequestBean = chiCangBean;
        this.orderType = orderType;
        this.orderPrice = orderPrice;
        this.orderNum = orderNum;
        this.buySale = buySale;
        this.isorderconfirm = isorderconfirm;
        this.addReduce = addReduce;
        traderOrderingCheck(isAlternateMessage);
    }

    /**
     * 交易下单过程检查
     */
    public void traderOrderingCheck() {

        // Uses the stored fields as they are, with the normal over-quantity message.
        traderOrderingCheck(false);
    }

    /**
     * @param isAlternateMessage 下单提示语替换掉,比如“手数大于持仓手数，按持仓手数下单，是否下单？”
     */
    public void traderOrderingCheck(boolean isAlternateMessage) {
        // orderCheck shows its own toast for most failures, so this method just stops.
        if (!orderCheck()) {
            //条件检查没有通过，直接return
            return;
        }

        //批量检查
        if (addReduce.equals("2")) {//平仓

            if (cfHoldRequestBean == null) {
                ToastUtil.showShort(context.getString(R.string.orderpage_alert6));//持仓数据没有请求到
                return;
            }

            // orderCheck limited the text to nine characters, so a numeric value fits in an int.
            int orderNumInt = Integer.parseInt(orderNum);
            int closeableNum = cfHoldRequestBean.getCanCloseOut();//可平仓手数
            if (closeableNum == 0) {
                ToastUtil.showShort(context.getString(R.string.orderpage_alert8));
                return;
            }
            // For example, 10 lots against 6 closeable shows the message formatted with 6;
            // confirming sets orderNum to "6" and goes on, and cancelling sends nothing. The
            // return keeps the confirmation step from opening before the user answers.
            if (orderNumInt > closeableNum) {
                String tipValue = isAlternateMessage ? context.getString(R.string.orderpage_alert7_2) : context.getString(R.string.orderpage_alert7);
                AccessDialog.getInstance().build(context)
                        .message(String.format(tipValue,
                                closeableNum))
                        .setConfirmBtnListener(() -> {
                            orderNum = String.valueOf(closeableNum);
                            showOrderCheckPop();

                        })
                        .show();
                return;
            }
        }
        showOrderCheckPop();

    }

    /**
     * 下单检查
     */
    private boolean orderCheck() {

        if (!ConnectionUtils.checkNet(context)) {
            return false;
        }

        if (chinaFuturesTradeDataFeed != null) {
            boolean isConnect = chinaFuturesTradeDataFeed.isConnrcted();
            if (!isConnect) {
                ToastUtil.showShort(context.getString(R.string.orderpage_tradorder_tradebreak));//交易连接已断开
                return false;
            }
        }

        // Cleared first so a contract from an earlier order is never reused when the global order
        // contract is gone.
        mContractInfo = null;
        //从订单页面获取商品信息
        if (Global.gContractInfoForOrder_cf != null) {
            mContractInfo = Global.gContractInfoForOrder_cf;
            //如果是主力合约，则走当前合约
            if (MarketUtils.isMainContract(mContractInfo)) {
                // A main contract is swapped for the contract it currently points to; if it still
                // reads as main afterwards, the next check rejects it.
                mContractInfo = MarketUtils.getMainContractInfo(mContractInfo);
            }
        }
        //同时如果MContractInfo还是空的或者是主力合约，则直接跳出
        if (mContractInfo == null || MarketUtils.isMainContract(mContractInfo)) {
            ToastUtil.showShort(context.getString(R.string.orderpage_no_contractinfo2));
            return false;
        }

        //添加手数判断
        if (CommonUtils.isEmpty(orderNum) || orderNum.equals("0")) {
            ToastUtil.showShort(context.getString(R.string.orderpage_entrustnum_null));//委托手数不能为空
            return false;
        } else if (orderNum.trim().length() > 9) {
            ToastUtil.showShort(context.getString(R.string.orderpage_entrustnum_toobig));//委托手数太大
            return false;
        }

        //添加价格判断
        if (CommonUtils.isCurrPriceEmpty(orderPrice) || orderPrice.equals("--")) {
            ToastUtil.showShort(context.getString(R.string.orderpage_no_orderprice));//无请求价格
            return false;
        }

        mExchangeCode = mContractInfo.getExchangeNo();
        mContractCode = mContractInfo.getContractNo();

        // Minimum price step is lowerTick / 10^dotNum, e.g. lowerTick 2 and dotNum 1 give 0.2; a
        // zero lowerTick gives 0 and the order is refused.
        double min_num = ArithDecimal.div(mContractInfo.getFLowerTick(), Math.pow(10, mContractInfo.getFDotNum()));
        if (min_num == 0) {
            ToastUtil.showLong(context.getString(R.string.orderpage_uppertick_errow));
            return false;
        }
        //--------增减仓判断-----
        if (addReduce.equals("2")) { //增减仓判断

            //----当前持仓为空----//
            if (cfHoldRequestBean == null) {
                ToastUtil.showShort(context.getString(R.string.orderpage_alert6));//持仓数据没有请求到
                return false;
            }

            int canCloseNum = cfHoldRequestBean.getCanCloseOut();//可平仓手数
            if (canCloseNum == 0) {
                ToastUtil.showShort(context.getString(R.string.orderpage_alert8));//可平仓手数==0
                return false;
            }

            // Too large a quantity is refused outright only while the confirmation window is
            // showing; before that, traderOrderingCheck offers to cut it to the closeable amount
            // instead.
            if (tradeCheckWindow != null) {//针对具有TradeCheckWindow的
                if (tradeCheckWindow.getIsShow()) {
                    if (Integer.parseInt(orderNum) > canCloseNum) {
                        ToastUtil.showShort(context.getString(R.string.orderpage_alert15));//手数大于可平仓手数
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 显示下单确认框
     */
    private void showOrderCheckPop() {
        // A true entry in gCFutureSerialOrderMap for this exchange/contract key skips the
        // confirmation window; the confirm handler below writes that entry when its serial-order
        // box is ticked.
        boolean serialOrder = false;
        if (mContractInfo != null && Global.gCFutureSerialOrderMap.containsKey(mContractInfo.getExchange_Contract())) {
            serialOrder = Global.gCFutureSerialOrderMap.get(mContractInfo.getExchange_Contract());
        }
        LogUtils.e("ge----------CfTradeOrder serialOrder = " + serialOrder);
        if (isorderconfirm && !serialOrder) {
            String orderPriceValue = orderPrice;
            String orderType1;
            // Market orders pass a null price so the window can hide it, but orderPrice itself is
            // still what gets sent.
            if (orderType == 5) {//5-市价，其他-限价
                orderType1 = context.getString(R.string.orderpage_shijia);//市价
                orderPriceValue = null;//这里给空，弹窗根据条件做判断，是否显示下单价格
            } else {
                orderType1 = context.getString(R.string.orderpage_xianjia);//限价
            }

            // Built on first use and then reused, so later orders keep the same window.
            if (tradeCheckWindow == null) {
                tradeCheckWindow = new TradeCheckWindow(context, 2, CfTradeOrder.this);
            }

            tradeCheckWindow.setMeg2(buySale, mContractInfo, orderType1, orderPriceValue, null, orderNum, null);

            tradeCheckWindow.showWindow();
            // The listener is set again on every call, so a click sends the current field values;
            // it runs orderCheck again because the setters may have changed quantity or price
            // while the window was open.
            tradeCheckWindow.getConfirmBtn().setOnClickListener(v -> {
                if (!orderCheck()) {
                    return;
                }
                if (tradeCheckWindow.getSerialOrderIsChecked() && mContractInfo != null) {
                    Global.gCFutureSerialOrderMap.put(mContractInfo.getExchange_Contract(), true);
                }

                // Example with 3 lots held today and 5 from yesterday: 2 lots go out as one "3"
                // order; 6 lots go out as 3 with "3" plus 3 with "4"; 9 lots is more than 8 and
                // matches neither branch, so nothing is sent.
                if (addReduce.equals("2") && (mExchangeCode.equals("SHFE") || mExchangeCode.equals("INE"))) {//SHFE/INE平仓需区分平今、平昨
                    int inputNum = Integer.parseInt(orderNum);

                    if (inputNum <= cfHoldRequestBean.getTodayPosition()) {

                        traderOrderSend(mContractCode, mExchangeCode, buySale, orderPrice, orderNum, "3");

                    } else if (inputNum > cfHoldRequestBean.getTodayPosition()
                            && inputNum <= cfHoldRequestBean.getTodayPosition() + cfHoldRequestBean.getYdPosition()) {

                        // With no lots held today the whole quantity goes as a single
                        // close-yesterday order.
                        if (cfHoldRequestBean.getTodayPosition() > 0) {
                            traderOrderSend(mContractCode, mExchangeCode, buySale, orderPrice, cfHoldRequestBean.getTodayPosition() + "", "3");
                        }

                        traderOrderSend(mContractCode, mExchangeCode, buySale, orderPrice, (inputNum - cfHoldRequestBean.getTodayPosition()) + "", "4");

                    }

                } else {
                    traderOrderSend(mContractCode, mExchangeCode, buySale, orderPrice, orderNum, addReduce);
                }
                // The window is hidden after every branch, including the one that sends nothing.
                tradeCheckWindow.hidePopupWindow();
            });
        } else {
            // Same close-today/close-yesterday split as in the confirm handler, run at once
            // because no confirmation is needed.
            if (addReduce.equals("2") && (mExchangeCode.equals("SHFE") || mExchangeCode.equals("INE"))) {//SHFE/INE平仓需区分平今、平昨
                int inputNum = Integer.parseInt(orderNum);

                if (inputNum <= cfHoldRequestBean.getTodayPosition()) {

                    traderOrderSend(mContractCode, mExchangeCode, buySale, orderPrice, orderNum, "3");

                } else if (inputNum > cfHoldRequestBean.getTodayPosition()
                        && inputNum <= cfHoldRequestBean.getTodayPosition() + cfHoldRequestBean.getYdPosition()) {

                    if (cfHoldRequestBean.getTodayPosition() > 0) {
                        traderOrderSend(mContractCode, mExchangeCode, buySale, orderPrice, cfHoldRequestBean.getTodayPosition() + "", "3");
                    }

                    traderOrderSend(mContractCode, mExchangeCode, buySale, orderPrice, (inputNum - cfHoldRequestBean.getTodayPosition()) + "", "4");

                }

            } else {
                traderOrderSend(mContractCode, mExchangeCode, buySale, orderPrice, orderNum, addReduce);
            }
        }

    }

    /**
     * Sends straight away with the given arguments rather than the stored fields, and checks only
     * the feed connection, so any validation must come before this call.
     */
    public void traderOrderSend(String contractNO, String exchangeNO, String buySale, String orderPriceBuySell, final String orderNum, String addReduce) {
        if (chinaFuturesTradeDataFeed != null && chinaFuturesTradeDataFeed.isConnrcted()) {
            // The same account value fills both userId and accountNo.
            String accountId = Global.cfUserAccount;
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.code = (contractNO);// 商品代码
            orderInfo.userId = accountId;
            orderInfo.exchangeCode = exchangeNO;//下单信息中加入交易所代码
            orderInfo.accountNo = accountId;// 帐号
            orderInfo.buySale = buySale;// 买卖方向
            orderInfo.orderNumber = orderNum;// 委托数量
            orderInfo.orderPrice = orderPriceBuySell;// 价格

            orderInfo.addReduce = addReduce;

            if (chinaFuturesTradeDataFeed != null) {
                chinaFuturesTradeDataFeed.sendOrder(orderInfo);//发送下单指令
            }

            Gson gson = new Gson();
            // Key has the form "exchange,contract"; quick orders opened from the quote page add
            // the direction to it, so buy and sell quantities are remembered apart.
            String contractNOClick = exchangeNO + "," + contractNO;

            // The quantity is remembered only when the contract is not the one last clicked in
            // holdings; each map is saved in full as JSON under its own preference key.
            if (!Global.gClickChiCang.equals(contractNOClick)) {//不是最新点击持仓中的商品
                if (Global.gPankouOrDianjiaOrder) {//如果是点击行情页面进入下单，则做连续下单记录
                    Global.gPointOrderNumSaveMap.put(contractNOClick + buySale, orderNum);
                    String ordernumtemp = gson.toJson(Global.gPointOrderNumSaveMap);
                    if (!CommonUtils.isEmpty(ordernumtemp)) {
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "point_order_num_save", ordernumtemp);
                    }
                } else {
                    Global.gOrderNumSaveMap.put(contractNOClick, orderNum);//保存连续下单的数量
                    String ordernumtemp = gson.toJson(Global.gOrderNumSaveMap);
                    if (!CommonUtils.isEmpty(ordernumtemp)) {
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "order_num_save", ordernumtemp);
                    }
                }
            }
            // These resets run after every connected send, so in a split close the first order is
            // recorded with the flags as they were, and the second order finds gClickChiCang empty
            // and falls to the gOrderNumSaveMap branch.
            Global.gPankouOrDianjiaOrder = false;//点击了下单，则重置行情页面点击下单的标记
            Global.gClickChiCang = "";//下单之后，重置最新点击持仓K线图中的商品信息

        } else {
            ToastUtil.showShort(context.getString(R.string.orderpage_tradorder_tradebreak));//交易连接已断开
        }
    }

    /**
     * Shows a bottom confirmation dialog; the connection is tested when the user confirms and
     * again inside cancelOrder, because it can drop while the dialog is open.
     */
    public void cancelOrderingCheck(final CfOrderResponceValue cfOrderResponceValue) {
        if (cfOrderResponceValue == null) {
            ToastUtil.showShort(context.getString(R.string.orderpage_no_contractinfo));//还未获取到商品信息，请稍等
            return;
        }
        // Closes a dialog that is still showing before a new one opens.
        if (null != mAlertDialog) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
        AccessDialog.getInstance().build(context)
                .title(context.getString(R.string.dialog_title_cancelorder))
                .gravity(Gravity.BOTTOM)
                .message(context.getString(R.string.dialog_message_cancelorder))
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (chinaFuturesTradeDataFeed != null && chinaFuturesTradeDataFeed.isConnrcted()) {// 只有连接正常的情况下才可以正常进行请求交易操作
                            cancelOrder(cfOrderResponceValue);
                        } else {
                            ToastUtil.showShort(context.getString(R.string.orderpage_tradorder_tradebreak));//交易连接已断开
                        }
                    }
                }).show();
    }

    /**
     * 撤单发送
     */
    private void cancelOrder(CfOrderResponceValue cfOrderResponceValue) {
        // The cancel is identified by the order's system id, exchange id and instrument id from
        // the order response, with the current account as user.
        if (null != chinaFuturesTradeDataFeed && chinaFuturesTradeDataFeed.isConnrcted()) {
            CancelInfo cancelInfo = new CancelInfo();
            cancelInfo.userId = (Global.cfUserAccount);
            cancelInfo.orderNo = (cfOrderResponceValue.getOrderSysID());
            cancelInfo.exchangeCode = (cfOrderResponceValue.getExchangeID());
            cancelInfo.code = (cfOrderResponceValue.getInstrumentID());
            chinaFuturesTradeDataFeed.sendCancel(cancelInfo);
        } else {
            ToastUtil.showShort(context.getString(R.string.orderpage_tradorder_tradebreak));//交易连接已断开
        }
    }

    public TradeCheckWindow getTradeCheckWindow() {
        return tradeCheckWindow;
    }

    public String getmBuySale() {
        return buySale;
    }

    /**
     * The setters change the stored order while a confirmation is pending; the confirm handler
     * checks and sends the new values.
     */
    public void setmBuySale(String mBuySale) {
        this.buySale = mBuySale;
    }

    public void setmOrderNum(String mOrderNum) {
        this.orderNum = mOrderNum;
    }

    public void setmPriceBuySell(String mPriceBuySell) {
        this.orderPrice = mPriceBuySell;
    }
}
