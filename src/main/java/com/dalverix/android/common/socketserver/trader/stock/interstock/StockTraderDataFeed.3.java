package com.dalverix.android.common.socketserver.trader.stock.interstock;

import android.content.Context;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.event.BaseEvent;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.CancelResponseInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.core.net.ConnectionStateListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import org.greenrobot.eventbus.EventBus;

public class StockTraderDataFeed extends Observable implements Runnable, ConnectionStateListener {

    private Context context;
    private HashMap<String, UnifiedResponseInfoHold> stockChiCangInfoMap;
    private HashMap<String, OrderResponseInfo> stockGuaDanInfoMap;
    private HashMap<String, OrderResponseInfo> stockWeiTuoInfoMap;
    private HashMap<String, AccountResponseInfo> stockZiJinInfoMap;
    private AccountResponseInfo stockJiBiInfo;

    /**
     * ^替换成换行
     */
    private String turnToDisplayMode(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        String[] temp;
        StringBuffer sb = null;
        // Each segment between '^' marks gets its own line, including a trailing newline. For
        // example, "a^b" becomes "a\nb\n". Text without '^' is returned unchanged, and empty input
        // returns "".
        if (str.contains("" + '^')) {
            temp = str.split("\\^");
            sb = new StringBuffer();
            for (int i = 0; i < temp.length; i++) {
                sb.append(temp[i]);
                sb.append("\n");
            }
        } else {
            return str;
        }
        return sb.toString();
    }

    public void eventMultiport() {
        // This sets the global flag for a login from another device before posting the event.
        // Receivers identify this event by the sender class name and the object "10".
        Global.isOtherLogin = true;
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setSendName(this.getClass().getName());
        baseEvent.setObject("10");
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * 跟随最新汇率计算总的货币信息
     */
    private void updateBaseCurrenyByRate() {
        // With no per-currency funds there is no combined record, so the combined record is set to
        // null rather than left with old totals.
        if (stockZiJinInfoMap.size() == 0) {
            stockJiBiInfo = null;
            return;
        }
        try {
            stockJiBiInfo = new AccountResponseInfo();
            stockJiBiInfo.accountNo = context.getString(R.string.orderpage_jibi);
            stockJiBiInfo.currencyName = context.getString(R.string.orderpage_jibi);
            Iterator iter = stockZiJinInfoMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                AccountResponseInfo oneZiJin = (AccountResponseInfo) entry.getValue();
                // A missing rate counts as 0, so that currency adds nothing to the combined
                // totals.
                double rate = Double.parseDouble(CommonUtils.isEmpty(oneZiJin.currencyRate) ? "0" : oneZiJin.currencyRate);
                // The combined record's currency label is taken from the first currency met with
                // rate 1, which is the base currency. Map order decides which one wins if several
                // have rate 1.
                if (CommonUtils.isEmpty(stockJiBiInfo.currencyNo) && rate == 1) {
                    stockJiBiInfo.currencyNo = context.getString(R.string.orderpage_jibi) + "-" + oneZiJin.currencyNo;
                }
                // Each field is the sum of amount times rate over all currencies. For example, 100
                // at rate 1 plus 50 at rate 7.8 gives 490.
                stockJiBiInfo.todayCanUse += ArithDecimal.mul(oneZiJin.todayCanUse, rate);
                stockJiBiInfo.margin += ArithDecimal.mul(oneZiJin.margin, rate);
                stockJiBiInfo.floatingProfit += ArithDecimal.mul(oneZiJin.floatingProfit, rate);
                stockJiBiInfo.inMoney += ArithDecimal.mul(oneZiJin.inMoney, rate);
                stockJiBiInfo.outMoney += ArithDecimal.mul(oneZiJin.outMoney, rate);
                stockJiBiInfo.riskRate += ArithDecimal.mul(oneZiJin.riskRate, rate);
                stockJiBiInfo.keepDeposit += ArithDecimal.mul(oneZiJin.keepDeposit, rate);
                stockJiBiInfo.FKeepDeposit2 += ArithDecimal.mul(oneZiJin.FKeepDeposit2, rate);
                stockJiBiInfo.oldCanUse += ArithDecimal.mul(oneZiJin.oldCanUse, rate);
                stockJiBiInfo.oldBalance += ArithDecimal.mul(oneZiJin.oldBalance, rate);
                stockJiBiInfo.oldAmount += ArithDecimal.mul(oneZiJin.oldAmount, rate);
                stockJiBiInfo.todayAmount += ArithDecimal.mul(oneZiJin.todayAmount, rate);
                stockJiBiInfo.freezenMoney += ArithDecimal.mul(oneZiJin.freezenMoney, rate);
                stockJiBiInfo.profitRate += ArithDecimal.mul(oneZiJin.profitRate, rate);
                stockJiBiInfo.unexpiredProfit += ArithDecimal.mul(oneZiJin.unexpiredProfit, rate);
                stockJiBiInfo.unaccountProfit += ArithDecimal.mul(oneZiJin.unaccountProfit, rate);
                stockJiBiInfo.royalty += ArithDecimal.mul(oneZiJin.royalty, rate);
                stockJiBiInfo.netProfit += ArithDecimal.mul(oneZiJin.netProfit, rate);
                stockJiBiInfo.balance += ArithDecimal.mul(oneZiJin.balance, rate);
                stockJiBiInfo.T1 += ArithDecimal.mul(oneZiJin.T1, rate);
                stockJiBiInfo.T2 += ArithDecimal.mul(oneZiJin.T2, rate);
                stockJiBiInfo.T3 += ArithDecimal.mul(oneZiJin.T3, rate);
                stockJiBiInfo.SellInterest += ArithDecimal.mul(oneZiJin.SellInterest, rate);
                stockJiBiInfo.FAccruedDrInt += ArithDecimal.mul(oneZiJin.FAccruedDrInt, rate);
                stockJiBiInfo.FAccruedCrInt += ArithDecimal.mul(oneZiJin.FAccruedCrInt, rate);
                stockJiBiInfo.loanInterest += ArithDecimal.mul(oneZiJin.loanInterest, rate);
                stockJiBiInfo.fundTotalReferenceVal += ArithDecimal.mul(oneZiJin.fundTotalReferenceVal, rate);
                stockJiBiInfo.ipoTotalReferenceVal += ArithDecimal.mul(oneZiJin.ipoTotalReferenceVal, rate);
                stockJiBiInfo.borrowGatherBreakMoney += ArithDecimal.mul(oneZiJin.borrowGatherBreakMoney, rate);
                stockJiBiInfo.borrowPayBreakMoney += ArithDecimal.mul(oneZiJin.borrowPayBreakMoney, rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用撤单回报来更新委托表和挂单表
     */
    private void updateGuadanWeituoByCancelInfo(CancelResponseInfo cancelInfo) {
        if (stockWeiTuoInfoMap.containsKey(cancelInfo.systemNo)) {
            OrderResponseInfo weiTuoInfo = stockWeiTuoInfoMap.get(cancelInfo.systemNo);
            int fillBuyOrSale = CommonUtils.isEmpty(weiTuoInfo.filledNumber) ? 0 : Integer.parseInt(weiTuoInfo.filledNumber);
            int orderNum = CommonUtils.isEmpty(weiTuoInfo.orderNumber) ? 0 : Integer.parseInt(weiTuoInfo.orderNumber);
            // A partial fill (more than zero and fewer than ordered) means the cancel leaves a
            // remainder. No fill, or a fill count that reaches the order count, is treated as
            // fully cancelled.
            if (fillBuyOrSale != 0 && fillBuyOrSale < orderNum) {
                weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
            } else {
                weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEDAN;
            }
            // Error code "A" overrides the state chosen above and marks the cancel as still
            // pending. It also keeps the entry in the pending-order map instead of removing it.
            if ("A".equals(cancelInfo.errorCode)) {
                weiTuoInfo.orderState = Constants.TRADE_STATUS_DAICHEDAN;
            }
            weiTuoInfo.cancelTime = cancelInfo.cancelTime;
        }
        // The pending-order map holds only orders still working. Any cancel answer other than "A"
        // takes the order out of it and refreshes the counts.
        if (stockGuaDanInfoMap.containsKey(cancelInfo.systemNo)) {
            OrderResponseInfo guaDanInfo = stockGuaDanInfoMap.get(cancelInfo.systemNo);
            if ("A".equals(cancelInfo.errorCode)) {
                guaDanInfo.orderState = Constants.TRADE_STATUS_DAICHEDAN;
            } else {
                stockGuaDanInfoMap.remove(cancelInfo.systemNo);
                updateGuadanWeituoNum();
            }
        }


    }

    private void updateWeituoInfoByOrderStatusInfo(NetInfo info) {
        OrderStatusInfo orderStatusInfo = new OrderStatusInfo();
        orderStatusInfo.MyReadString(info.infoT);
        OrderResponseInfo weiTuoInfo = stockWeiTuoInfoMap.get(info.systemCode);
        // An order already known by system number only receives its order number, fill price and
        // sequence the first time a report arrives, while orderNo is still empty.
        if (weiTuoInfo != null) {//把返回的系统号和委托列表的系统号进行绑定
            if (CommonUtils.isEmpty(weiTuoInfo.orderNo)) {
                weiTuoInfo.orderNo = orderStatusInfo.orderNo;
                weiTuoInfo.filledPrice = orderStatusInfo.filledAdvPrice;
                weiTuoInfo.statusSeq = orderStatusInfo.status;
            }
        } else {//加入新的项到委托列表之中
            weiTuoInfo = new OrderResponseInfo();
            weiTuoInfo.code = orderStatusInfo.contractNo;
            weiTuoInfo.orderNo = orderStatusInfo.orderNo;
            weiTuoInfo.orderNumber = orderStatusInfo.orderNumber;
            weiTuoInfo.filledNumber = orderStatusInfo.filledNumber;
            weiTuoInfo.filledPrice = orderStatusInfo.filledAdvPrice;
            weiTuoInfo.statusSeq = orderStatusInfo.status;
            weiTuoInfo.accountNo = orderStatusInfo.accountNo;
            weiTuoInfo.exchangeCode = orderStatusInfo.exchangeNo;
            // State "B" gives a new entry its own state and stamps it with the local order time
            // and date. Entries without it keep whatever defaults OrderResponseInfo has.
            if ("B".equals(orderStatusInfo.state.trim())) {
                weiTuoInfo.orderState = Constants.TRADE_STATUS_RONGQUANZHONG;
                weiTuoInfo.orderTime = DateUtils.getOrderTime();
                weiTuoInfo.orderDate = DateUtils.getOrderDate();
            }
            // Observers are notified with tag 340 only when a new entry is added here. Later state
            // changes in this method notify no one.
            stockWeiTuoInfoMap.put(info.systemCode, weiTuoInfo);
            //通知刷新
            setChanged();
            notifyObservers(new TraderTag(340));
        }
        int orderNumWt = CommonUtils.isEmpty(weiTuoInfo.orderNumber) ? 0 : Integer.parseInt(weiTuoInfo.orderNumber);
        int orderNumStatus = CommonUtils.isEmpty(orderStatusInfo.orderNumber) ? 0 : Integer.parseInt(orderStatusInfo.orderNumber);
        int fillBuyOrSaleWt = CommonUtils.isEmpty(weiTuoInfo.filledNumber) ? 0 : Integer.parseInt(weiTuoInfo.filledNumber);
        int fillBuyOrSaleStatus = CommonUtils.isEmpty(orderStatusInfo.filledNumber) ? 0 : Integer.parseInt(orderStatusInfo.filledNumber);
        // The order quantity is taken from the report only while the stored one is empty or zero,
        // so a known quantity is never overwritten by a later report.
        if (orderNumWt == 0 && orderNumStatus != 0) {
            weiTuoInfo.orderNumber = orderStatusInfo.orderNumber;
        }

        // A report with a smaller filled quantity than the one already stored is older, so it is
        // dropped before any state or sequence is touched.
        if (fillBuyOrSaleWt > fillBuyOrSaleStatus) {//委托单的成交数比回报的大时不更新
            return;
        }
        // A status of -1 in the report is always accepted; otherwise the report's status must be
        // at least the stored statusSeq, and a stored -1 rejects all but a -1 report. This keeps
        // order states from moving backwards when reports arrive out of order; a rejected report
        // leaves the order unchanged apart from the order quantity filled in above.
        if (orderStatusInfo.status == -1 || weiTuoInfo.statusSeq != -1 && weiTuoInfo.statusSeq <= orderStatusInfo.status) {//单子的状态直接更新，不过有状态先后的要求
            weiTuoInfo.statusSeq = orderStatusInfo.status;
        } else {
            return;
        }
        // Equal fill counts mean no new fill arrived, so only cancellation or completion can
        // change the state. A differing count copies the new fill price and quantity first, and
        // the state is then derived from the new total.
        if (fillBuyOrSaleWt == fillBuyOrSaleStatus) {
            if (fillBuyOrSaleStatus == 0) {//单子没有成交
                if ("1".equals(orderStatusInfo.isCanceled)) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEDAN;   //已撤单
                    return;
                }
            } else {//单子有成交
                // Fully filled takes priority over a cancel flag, because nothing remains to
                // cancel.
                if (fillBuyOrSaleWt == orderNumWt) {//如果单子的委托数和成交数都一样，那么直接设置为全部成交
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;   //全部成交
                    return;
                }
                if ("1".equals(orderStatusInfo.isCanceled)) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEYUDAN;    //已撤余单
                } else {
                    if (fillBuyOrSaleWt < orderNumWt) {
                        weiTuoInfo.orderState = Constants.TRADE_STATUS_BUFEN;    //立刻更新部分状态
                    }
                }
            }
        } else {
            weiTuoInfo.filledPrice = orderStatusInfo.filledAdvPrice;
            weiTuoInfo.filledNumber = orderStatusInfo.filledNumber;
            int fillOrder = CommonUtils.isEmpty(weiTuoInfo.filledNumber) ? 0 : Integer.parseInt(weiTuoInfo.filledNumber);
            // An order already marked as cancelled with a remainder, or fully cancelled, can still
            // become fully filled when a late fill report completes it. A fully cancelled order
            // with any fill becomes cancelled with a remainder.
            if (weiTuoInfo.orderState.equals(Constants.TRADE_STATUS_YICHEYUDAN)) {
                if (fillOrder == orderNumWt) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;
                }
            } else if (weiTuoInfo.orderState.equals(Constants.TRADE_STATUS_YICHEDAN)) {
                if (fillOrder == orderNumWt) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;
                } else if (fillBuyOrSaleStatus > 0) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
                }
            } else {
                if (orderStatusInfo.isCanceled.equals("1")) {
                    if (fillOrder == orderNumWt) {
                        weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;
                    } else {
                        if (fillBuyOrSaleStatus > 0) {
                            weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
                        } else {
                            weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEDAN;
                        }
                    }
                } else {
                    if (fillOrder == orderNumWt) {
                        weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;
                    } else {
                        weiTuoInfo.orderState = Constants.TRADE_STATUS_BUFEN;
                    }
                }
            }
        }
    }

    private void updateGuadanByWeituoInfo(OrderResponseInfo weiTuoInfo) {
        if ((weiTuoInfo == null) || (CommonUtils.isEmpty(weiTuoInfo.systemNo))) {
            return;
        }
        OrderResponseInfo guaDanInfo = stockGuaDanInfoMap.get(weiTuoInfo.systemNo);
        int orderTotal = Integer.parseInt(CommonUtils.isEmpty(weiTuoInfo.orderNumber) ? "0" : weiTuoInfo.orderNumber.trim());
        int fillTotal = Integer.parseInt(CommonUtils.isEmpty(weiTuoInfo.filledNumber) ? "0" : weiTuoInfo.filledNumber.trim());
        // An order enters the pending-order map only when it is partly filled or queued and still
        // has quantity left. For example, 100 ordered with 40 filled is kept, while 100 filled is
        // not.
        if (guaDanInfo == null) {//新项目，状态为部分成交，或则是已排队并且数量剩余大于0
            if (Constants.TRADE_STATUS_BUFEN.equals(weiTuoInfo.orderState) || Constants.TRADE_STATUS_YIPAIDUI.equals(weiTuoInfo.orderState)) {
                if (orderTotal > fillTotal) {
                    stockGuaDanInfoMap.put(weiTuoInfo.systemNo, weiTuoInfo);
                }
            }
        } else {
            // An existing pending entry is updated in place while it is partly filled or queued
            // with quantity left. Any other state, or no remaining quantity, removes it.
            if (Constants.TRADE_STATUS_BUFEN.equals(weiTuoInfo.orderState) || Constants.TRADE_STATUS_YIPAIDUI.equals(weiTuoInfo.orderState)) {
                if (orderTotal > fillTotal) {
                    guaDanInfo.orderState = weiTuoInfo.orderState;
                    guaDanInfo.filledPrice = weiTuoInfo.filledPrice;
                    guaDanInfo.filledNumber = weiTuoInfo.filledNumber;
                    guaDanInfo.triggerPrice = weiTuoInfo.triggerPrice;
                } else {
                    stockGuaDanInfoMap.remove(weiTuoInfo.systemNo);
                }
            } else {
                stockGuaDanInfoMap.remove(weiTuoInfo.systemNo);
            }
        }
        // Counts and observers are refreshed on every call that gets past the null and empty
        // system-number check, even when the map did not change.
        updateGuadanWeituoNum();
        setChanged();
        notifyObservers(new TraderTag(340));
    }

    private void updateChicangTotalByOrderStatusInfo(HoldResponseInfoStock holdInfo) {
        try {
            HoldResponseInfoStock chiCangInfo = (HoldResponseInfoStock) stockChiCangInfoMap
                    .get(holdInfo.FCommodityNo);

            if (chiCangInfo != null) {// 持仓列表中有，是更新数量和价格
                // A report whose FStatus is lower than the stored one is older and is ignored.
                if (chiCangInfo.FStatus > holdInfo.FStatus) {
                    return;
                }
                chiCangInfo.FStatus = holdInfo.FStatus;
                int totalBuy = CommonUtils.isEmpty(holdInfo.FTotalBuyVol.trim()) ? 0
                        : Integer.parseInt(holdInfo.FTotalBuyVol.trim());
                int totalSale = CommonUtils.isEmpty(holdInfo.FTotalSellVol
                        .trim()) ? 0 : Integer
                        .parseInt(holdInfo.FTotalSellVol.trim());
                // When both the total buy and total sell volume are 0, the position is closed and
                // its entry is removed. For a new symbol, such a report adds nothing.
                if (totalBuy == 0 && totalSale == 0) {
                    stockChiCangInfoMap.remove(holdInfo.FCommodityNo);// 个数都是0，删除这条数据
                } else {
                    chiCangInfo.FCanTradeVol = holdInfo.FCanTradeVol;
                    chiCangInfo.FClientNo = holdInfo.FClientNo;
                    chiCangInfo.FCommodityNo = holdInfo.FCommodityNo;
                    chiCangInfo.FDirect = holdInfo.FDirect;
                    chiCangInfo.FExchangeNo = holdInfo.FExchangeNo;
                    chiCangInfo.FFlatProfit = holdInfo.FFlatProfit;
                    chiCangInfo.FFrozenVol = holdInfo.FFrozenVol;
                    chiCangInfo.FHkexT1 = holdInfo.FHkexT1;
                    chiCangInfo.FHkexT2 = holdInfo.FHkexT2;
                    chiCangInfo.FHoldPrice = holdInfo.FHoldPrice;
                    chiCangInfo.FOpenDate = holdInfo.FOpenDate;
                    chiCangInfo.FTodayBuyVol = holdInfo.FTodayBuyVol;
                    chiCangInfo.FTotalBuyMoney = holdInfo.FTotalBuyMoney;
                    chiCangInfo.FTotalBuyVol = holdInfo.FTotalBuyVol;
                    chiCangInfo.FTotalSellMoney = holdInfo.FTotalSellMoney;
                    chiCangInfo.FTotalSellVol = holdInfo.FTotalSellVol;
                    chiCangInfo.FHkexT3 = holdInfo.FHkexT3;
                    chiCangInfo.FUnsettleVol = holdInfo.FUnsettleVol;
                    chiCangInfo.FSettledVol = holdInfo.FSettledVol;
                    chiCangInfo.FHoldVol = holdInfo.FHoldVol;
                    chiCangInfo.FTodaySaleVol = holdInfo.FTodaySaleVol;
                    chiCangInfo.FSellFrozenMoney = holdInfo.FSellFrozenMoney;
                    chiCangInfo.FOpenPrice = holdInfo.FOpenPrice;
                    chiCangInfo.loanedVol = holdInfo.loanedVol;
                    chiCangInfo.expriryDate = holdInfo.expriryDate;
                }
            } else { // 持仓列表没有，新增一个
                int totalBuy = CommonUtils.isEmpty(holdInfo.FTotalBuyVol.trim()) ? 0
                        : Integer.parseInt(holdInfo.FTotalBuyVol.trim());
                int totalSale = CommonUtils.isEmpty(holdInfo.FTotalSellVol
                        .trim()) ? 0 : Integer
                        .parseInt(holdInfo.FTotalSellVol.trim());
                if (totalBuy == 0 && totalSale == 0) {
                    return;
                }
                HoldResponseInfoStock newHolder = new HoldResponseInfoStock();
                newHolder.FCanTradeVol = holdInfo.FCanTradeVol;
                newHolder.FClientNo = holdInfo.FClientNo;
                newHolder.FCommodityNo = holdInfo.FCommodityNo;
                newHolder.FDirect = holdInfo.FDirect;
                newHolder.FExchangeNo = holdInfo.FExchangeNo;
                newHolder.FFlatProfit = holdInfo.FFlatProfit;
                newHolder.FFrozenVol = holdInfo.FFrozenVol;
                newHolder.FHkexT1 = holdInfo.FHkexT1;
                newHolder.FHkexT2 = holdInfo.FHkexT2;
                newHolder.FHoldPrice = holdInfo.FHoldPrice;
                newHolder.FOpenDate = holdInfo.FOpenDate;
                newHolder.FTodayBuyVol = holdInfo.FTodayBuyVol;
                newHolder.FTotalBuyMoney = holdInfo.FTotalBuyMoney;
                newHolder.FTotalBuyVol = holdInfo.FTotalBuyVol;
                newHolder.FTotalSellMoney = holdInfo.FTotalSellMoney;
                newHolder.FTotalSellVol = holdInfo.FTotalSellVol;
                newHolder.FHkexT3 = holdInfo.FHkexT3;
                newHolder.FUnsettleVol = holdInfo.FUnsettleVol;
                newHolder.FSettledVol = holdInfo.FSettledVol;
                newHolder.FHoldVol = holdInfo.FHoldVol;
                newHolder.FTodaySaleVol = holdInfo.FTodaySaleVol;
                newHolder.FSellFrozenMoney = holdInfo.FSellFrozenMoney;
                newHolder.FOpenPrice = holdInfo.FOpenPrice;
                newHolder.FStatus = holdInfo.FStatus;
                // The current price is copied only when it is positive, so an empty price does not
                // overwrite the default.
                if (holdInfo.currPrice > 0) {
                    newHolder.currPrice = holdInfo.currPrice;// 如果价格有效,保存下现价数据
                }
                // New entries are marked with infoType "1" before setSuperMsg runs.
                newHolder.infoType = "1";
                newHolder.setSuperMsg();
                newHolder.loanedVol = holdInfo.loanedVol;
                newHolder.expriryDate = holdInfo.expriryDate;
                stockChiCangInfoMap.put(holdInfo.FCommodityNo, newHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateChicangTotalByOrderStatusInfo2(OrderStatusInfo holdInfo) {
        try {
            OrderStatusInfo chiCangInfo = (OrderStatusInfo) stockChiCangInfoMap.get(holdInfo.contractNo);

            if (chiCangInfo != null) {//持仓列表中有，是更新数量和价格
                // Stale reports with a lower status are ignored, in the same way as FStatus above.
                if (chiCangInfo.status > holdInfo.status) {
                    return;
                }
                chiCangInfo.status = holdInfo.status;
                int totalBuy = CommonUtils.isEmpty(holdInfo.buyHoldNumber) ? 0 : Integer.parseInt(holdInfo.buyHoldNumber);
                int totalSale = CommonUtils.isEmpty(holdInfo.saleHoldNumber) ? 0 : Integer.parseInt(holdInfo.saleHoldNumber);
                if (totalBuy == 0 && totalSale == 0) {
                    stockChiCangInfoMap.remove(holdInfo.contractNo);//个数都是0，删除这条数据
                } else {
                    chiCangInfo.buyHoldPrice = holdInfo.buyHoldPrice;
                    chiCangInfo.buyHoldNumber = holdInfo.buyHoldNumber;
                    chiCangInfo.saleHoldPrice = holdInfo.saleHoldPrice;
                    chiCangInfo.saleHoldNumber = holdInfo.saleHoldNumber;
                    // When both buy and sell quantities are positive, buySale ends up as sell
                    // because that check runs second. The open prices and margins for both sides
                    // are still copied.
                    if (totalBuy > 0) {
                        chiCangInfo.buySale = Constants.TRADE_BUYSALE_BUY;
                        chiCangInfo.buyHoldOpenPrice = holdInfo.buyHoldOpenPrice;
                        chiCangInfo.holdMarginBuy = holdInfo.holdMarginBuy;
                    }
                    if (totalSale > 0) {
                        chiCangInfo.buySale = Constants.TRADE_BUYSALE_SALE;
                        chiCangInfo.saleHoldOpenPrice = holdInfo.saleHoldOpenPrice;
                        chiCangInfo.holdMarginSale = holdInfo.holdMarginSale;
                    }
                }
            } else {        //持仓列表没有，新增一个
                // New entries parse the quantities with DataCastUtil, while existing entries use
                // Integer.parseInt, which throws on non-numeric text and is caught below.
                int totalBuy = DataCastUtil.stringToInt(holdInfo.buyHoldNumber);
                int totalSale = DataCastUtil.stringToInt(holdInfo.saleHoldNumber);
                if (totalBuy == 0 && totalSale == 0) {
                    return;
                }
                OrderStatusInfo newHolder = new OrderStatusInfo();
                newHolder.contractNo = holdInfo.contractNo;
                newHolder.exchangeNo = holdInfo.exchangeNo;
                newHolder.accountNo = holdInfo.accountNo;
                newHolder.buyHoldPrice = holdInfo.buyHoldPrice;
                newHolder.buyHoldNumber = holdInfo.buyHoldNumber;
                newHolder.saleHoldPrice = holdInfo.saleHoldPrice;
                newHolder.saleHoldNumber = holdInfo.saleHoldNumber;
                if (totalBuy > 0) {
                    newHolder.buySale = Constants.TRADE_BUYSALE_BUY;
                    newHolder.buyHoldOpenPrice = holdInfo.buyHoldOpenPrice;
                    newHolder.holdMarginBuy = holdInfo.holdMarginBuy;
                }
                if (totalSale > 0) {
                    newHolder.buySale = Constants.TRADE_BUYSALE_SALE;
                    newHolder.saleHoldOpenPrice = holdInfo.saleHoldOpenPrice;
                    newHolder.holdMarginSale = holdInfo.holdMarginSale;
                }
                newHolder.status = holdInfo.status;
                if (holdInfo.currPrice > 0) {
                    newHolder.currPrice = holdInfo.currPrice;//如果价格有效,保存下现价数据
                }
                newHolder.infoType = "1";
                newHolder.setSuperMsg();
                stockChiCangInfoMap.put(holdInfo.contractNo, newHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
