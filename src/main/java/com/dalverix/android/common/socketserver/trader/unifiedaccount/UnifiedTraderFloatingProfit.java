/*
 * Merges futures and stock trading data into unified lists that observers of this class read
 * through the getters. It registers with a futures data feed, a stock data feed and each feed's
 * floating-profit object. Each TraderTag push reaching update is mapped to a Handler message
 * number. The handler re-reads that market's list from its feed and calls the matching reflash
 * method on the handler's Looper thread. Each reflash method clears its unified list, appends
 * futures entries and then stock entries (only for markets whose login the UnifiedTraderDataFeed
 * reports as successful), sorts where needed, and notifies observers with a UNIFIED_TRADER_TYPE
 * tag; the fund path also folds equal currencies together and rebuilds the jibi summaries.
 */
package com.dalverix.android.common.socketserver.trader.unifiedaccount;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.sortutils.SortByFilledNoDeal;
import com.dalverix.android.common.business.sortutils.SortByOrderNo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :  统一账户
 */
public class UnifiedTraderFloatingProfit extends Observable implements Observer {

    private final String TAG = "UnifiedTraderFloatingProfit";

    /**
     * Used to reach both feed factories in the constructor and to load the jibi label string in
     * refreshJibi.
     */
    private Context context;
    /**
     * Supplies the futures and stock login flags that decide whether a market's entries enter any
     * unified list.
     */
    private UnifiedTraderDataFeed unifiedTraderDataFeed;

    //期货交易推送
    private TraderDataFeed traderDataFeed;

    //股票交易推送
    private StockTraderDataFeed stockTraderDataFeed;

    /**
     * Handed out by getHoldList and never reassigned, so a caller holding it sees every later
     * clear-and-refill made by reflashChicangList.
     */
    private ArrayList<UnifiedResponseInfoHold> unifiedChicangList;
    /**
     * Replaced on message 0 by whatever list the futures floating-profit object returns at that
     * moment; before the first message it is the empty list made in the constructor.
     */
    private ArrayList<OrderStatusInfo> futuresChicangList;
    private ArrayList<UnifiedResponseInfoHold> stockChicangList;  // 股票返回信息与统一账户接口一致

    /**
     * The unified guadan list is rebuilt by reflashGuadanList and sorted with SortByOrderNo; the
     * futures and stock lists are replaced on messages 1 and 6.
     */
    private ArrayList<OrderResponseInfo> unifiedGuadanList;
    private ArrayList<OrderResponseInfo> futuresGuadanList;
    private ArrayList<OrderResponseInfo> stockGuadanList;

    /**
     * The entrust lists follow the same pattern: futures is replaced on message 2, stock on
     * message 6, and the unified list is sorted with SortByOrderNo.
     */
    private ArrayList<OrderResponseInfo> unifiedWeituoList;
    private ArrayList<OrderResponseInfo> futuresWeituoList;
    private ArrayList<OrderResponseInfo> stockWeituoList;

    /**
     * The futures filled lists are replaced on message 3 and the stock filled lists on message 7;
     * only the unified filled list is sorted, with SortByFilledNoDeal.
     */
    private ArrayList<FilledResponseInfo> unifiedChengjiaoList;
    private ArrayList<FilledResponseInfo> futuresChengjiaoList;
    private ArrayList<FilledResponseInfo> stockChengjiaoList;

    /**
     * Refreshed by the same messages as the filled lists, but the unified total list is left
     * unsorted, with futures entries before stock entries.
     */
    private ArrayList<FilledResponseInfo> unifiedChengjiaoTotalList; // 成交汇总列表
    private ArrayList<FilledResponseInfo> futuresChengjiaoTotalList;
    private ArrayList<FilledResponseInfo> stockChengjiaoTotalList;

    /**
     * The futures fund list is replaced on message 4 and the stock fund list on message 8; the
     * unified list holds fresh copies built by addFuturesFund and addStockFund, merged so that
     * each currencyNo appears once.
     */
    private ArrayList<AccountResponseInfo> unifiedZijinList;
    private ArrayList<AccountResponseInfo> futuresZijinList;
    private ArrayList<AccountResponseInfo> stockZijinList;

    /**
     * The three market jibi objects are set by refreshJibi from the floating-profit objects, or
     * set to an empty AccountResponseInfo when a feed returns null; clearList sets them back to
     * null.
     */
    private AccountResponseInfo jibiInfoFutures;

    private AccountResponseInfo jibiInfo_INE;

    private AccountResponseInfo jibiInfoStock;

    /**
     * Built as a new object on every fund refresh from futures plus stock values, and left
     * untouched by clearList.
     */
    private AccountResponseInfo jibiInfoUnified; //期货+股票的综合资金

    /**
     * Turns pushes from update into queued refreshes, and holds only a weak reference back to this
     * object.
     */
    private UnifiedTradeHandler handler;

    /**
     * A null context returns at once, leaving every list, the handler and both feeds null and
     * registering no observer. Otherwise all lists exist before any observer is registered.
     */
    UnifiedTraderFloatingProfit(Context context, UnifiedTraderDataFeed traderDataFeed) {
        if (context == null) {
            return;
        }
        this.context = context;
        unifiedChicangList = new ArrayList<>();
        futuresChicangList = new ArrayList<>();
        stockChicangList = new ArrayList<>();

        unifiedGuadanList = new ArrayList<>();
        futuresGuadanList = new ArrayList<>();
        stockGuadanList = new ArrayList<>();

        unifiedWeituoList = new ArrayList<>();
        futuresWeituoList = new ArrayList<>();
        stockWeituoList = new ArrayList<>();

        unifiedChengjiaoList = new ArrayList<>();
        futuresChengjiaoList = new ArrayList<>();
        stockChengjiaoList = new ArrayList<>();

        unifiedChengjiaoTotalList = new ArrayList<>();
        futuresChengjiaoTotalList = new ArrayList<>();
        stockChengjiaoTotalList = new ArrayList<>();

        unifiedZijinList = new ArrayList<>();
        futuresZijinList = new ArrayList<>();
        stockZijinList = new ArrayList<>();

        // Built with the no-argument Handler constructor, so its messages run on the Looper of the
        // thread that calls this constructor.
        handler = new UnifiedTradeHandler(this);

        this.unifiedTraderDataFeed = traderDataFeed;
        //期货相关推送
        this.traderDataFeed = TraderDataFeedFactory.getInstances(context);
        // Registers on both the futures feed and its floating-profit object; update dispatches
        // only on the tag, so it treats a push the same whichever of the two sends it.
        this.traderDataFeed.addObserver(this);
        this.traderDataFeed.getFloatingProfit().addObserver(this);

        //股票相关推送
        this.stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(context);
        // The stock side registers the same pair: the stock feed and its floating-profit object.
        this.stockTraderDataFeed.addObserver(this);
        this.stockTraderDataFeed.getFloatingProfit().addObserver(this);

    }

    /**
     * Static and holding a WeakReference, so a queued message does not keep the outer object
     * reachable; once that object is collected, messages are dropped.
     */
    public static class UnifiedTradeHandler extends Handler {

        private WeakReference<UnifiedTraderFloatingProfit> weakReference;

        UnifiedTradeHandler(UnifiedTraderFloatingProfit profit) {
            weakReference = new WeakReference<>(profit);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            UnifiedTraderFloatingProfit profit = weakReference.get();
            // When Global.isUnLogin is false, the message is consumed without any refresh, and the
            // unified lists keep their last contents until a later message arrives while it is
            // true.
            if (!Global.isUnLogin) {
                return;
            }

            // Cases 0 to 4 refresh futures data and cases 5 to 8 refresh stock data. Each case
            // first replaces one market's field with the feed's current list, then rebuilds the
            // unified list from both markets, reusing the other market's last stored list. An
            // unknown what value does nothing.
            switch (msg.what) {
                case 0: //刷新期货持仓
                    profit.futuresChicangList = profit.traderDataFeed.getFloatingProfit().getChicangList();
                    profit.reflashChicangList();
                    break;
                case 1: //刷新期货挂单
                    profit.futuresGuadanList = profit.traderDataFeed.getGuadanInfoList();
                    profit.reflashGuadanList();
                    break;
                case 2: //刷新期货委托
                    profit.futuresWeituoList = profit.traderDataFeed.getWeituoInfoList();
                    profit.reflashEntrustList();
                    break;
                case 3: //刷新期货成交
                    profit.futuresChengjiaoList = profit.traderDataFeed.getChengjiaoInfoList();
                    // Both futures filled lists are read before reflashFilledList, so the detail
                    // and total unified lists are rebuilt together from one message.
                    profit.futuresChengjiaoTotalList = profit.traderDataFeed.getChengjiaoTotalInfoList();
                    profit.reflashFilledList();
                    break;
                case 4: //刷新期货资金
                    profit.futuresZijinList = profit.traderDataFeed.getFloatingProfit().getZijinList();
                    profit.reflashFundList();
                    break;
                case 5: //刷新股票持仓
                    // Stock holds come from getChicangList2, whose entries are stored as
                    // UnifiedResponseInfoHold rather than OrderStatusInfo as for futures.
                    profit.stockChicangList = profit.stockTraderDataFeed.getFloatingProfit().getChicangList2();
                    profit.reflashChicangList();
                    break;
                case 6: //股票挂单+委托
                    // One stock message rebuilds both guadan and entrust, so two notifications go
                    // out: UNIFIED_TRADER_TYPE_GUADAN first, then UNIFIED_TRADER_TYPE_ENTRUST.
                    profit.stockGuadanList = profit.stockTraderDataFeed.getGuadanInfoList();
                    profit.reflashGuadanList();

                    profit.stockWeituoList = profit.stockTraderDataFeed.getWeituoInfoList();
                    profit.reflashEntrustList();
                    break;
                case 7: //股票成交
                    // The boolean picks the list: false is stored as the stock filled list and
                    // true as the stock filled-total list.
                    profit.stockChengjiaoList = profit.stockTraderDataFeed.getChengjiaoInfoList(false);
                    profit.stockChengjiaoTotalList = profit.stockTraderDataFeed.getChengjiaoInfoList(true);
                    profit.reflashFilledList();
                    break;
                case 8: //股票资金
                    profit.stockZijinList = profit.stockTraderDataFeed.getFloatingProfit().getZijinList();
                    profit.reflashFundList();
                    break;
            }
        }
    }

    /**
     * Does no merging itself; it only queues a message number per tag, so every rebuild runs on
     * the handler thread and each push becomes one queued refresh. Arguments that are not a
     * TraderTag are ignored, and any exception is caught and printed, so it does not propagate to
     * the Observable that called notifyObservers.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof TraderTag) {
                TraderTag tag = (TraderTag) arg;
                LogUtils.i("unifiedTraderFloatingProfit....update...tag.mType:::" + tag.mType);
                //期货持仓推送
                if (tag.mType == TraderTag.TRADER_TYPE_HOLD) {
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                    //期货挂单、委托推送
                } else if (tag.mType == TraderTag.TRADER_TYPE_QUEUESEARCH
                        || tag.mType == TraderTag.TRADER_TYPE_SYSTEMNOGET
                        || tag.mType == TraderTag.TRADER_TYPE_ORDER
                        || tag.mType == TraderTag.TRADER_TYPE_ORDERSTATUS
                        || tag.mType == TraderTag.TRADER_TYPE_CANCLE
                        || tag.mType == TraderTag.TRADER_TYPE_MODIFY
                        || tag.mType == TraderTag.TRADER_TYPE_ORDERSEARCH) {
                    // Every futures order-related tag refreshes guadan (message 1), and every one
                    // except TRADER_TYPE_QUEUESEARCH also refreshes entrust (message 2). For
                    // example, TRADER_TYPE_CANCLE queues 1 then 2, while TRADER_TYPE_QUEUESEARCH
                    // queues only 1.
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }

                    if (tag.mType != TraderTag.TRADER_TYPE_QUEUESEARCH) {
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        }
                    }
                    //期货成交推送
                } else if (tag.mType == TraderTag.TRADER_TYPE_FILLEDCAST
                        || tag.mType == TraderTag.TRADER_TYPE_FILLEDSEARCH) {
                    if (handler != null) {
                        handler.sendEmptyMessage(3);
                    }
                    //期货资金推送
                } else if (tag.mType == TraderTag.TRADER_TYPE_ACCOUNT
                        || tag.mType == TraderTag.TRADER_TYPE_ACCOUNTLAST) {
                    // Both TRADER_TYPE_ACCOUNT and TRADER_TYPE_ACCOUNTLAST map to the futures fund
                    // refresh.
                    if (handler != null) {
                        handler.sendEmptyMessage(4);
                    }
                }

                else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_HOLD) { // 股票浮动持仓推送
                    if (handler != null) {
                        handler.sendEmptyMessage(5);
                    }

                } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_SYSTEMNOGET
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDER
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSTATUS
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_CANCLE
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY) {//股票挂单 委托推送
                    // All six stock order tags go to message 6, which rebuilds guadan and entrust
                    // together; no stock tag refreshes just one of them.
                    if (handler != null) {
                        handler.sendEmptyMessage(6);
                    }
                } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_FILLEDCAST
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_FILLEDSEARCH) {//股票成交推送
                    if (handler != null) {
                        handler.sendEmptyMessage(7);
                    }
                } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_ACCOUNT) {//股票资金推送
                    // Message 8 is queued only when unifiedChicangList is also non-null, a
                    // condition that the futures fund branch does not check.
                    if (handler != null && unifiedChicangList != null) {
                        handler.sendEmptyMessage(8);
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the unified hold list in place. Futures entries come first and are tagged infoType
     * "0", then stock entries tagged "1"; null entries are skipped, as is any market whose login
     * flag is false. The entries added are the same objects as in the per-market lists, so setting
     * infoType and calling setSuperMsg changes those lists too. For example, 2 futures holds and 3
     * stock holds with both logins give 5 entries, with the futures holds at indexes 0 and 1.
     */
    private void reflashChicangList() {

        // Cleared before any check, so a market that logs out or sends an empty list drops out of
        // the unified list at this refresh instead of leaving old rows.
        unifiedChicangList.clear();

        // 合并期货持仓
        if (futuresChicangList != null && !futuresChicangList.isEmpty()) {
            if (unifiedTraderDataFeed.getFuturesLoginSuccess()) {
                for (int i = 0; i < futuresChicangList.size(); i++) {
                    OrderStatusInfo statusInfo = futuresChicangList.get(i);
                    if (statusInfo != null) {
                        // infoType records which market a row came from, so rows in the mixed list
                        // can be told apart.
                        statusInfo.infoType = "0";
                        statusInfo.setSuperMsg();
                        unifiedChicangList.add(statusInfo);
                    }

                }
            }
        }
        // 合并股票持仓
        if (stockChicangList != null && !stockChicangList.isEmpty()) {
            if (unifiedTraderDataFeed.getStockLoginSuccess()) {
                for (int i = 0; i < stockChicangList.size(); i++) {
                    UnifiedResponseInfoHold infoStock = stockChicangList.get(i);
                    if (infoStock != null) {
                        infoStock.infoType = "1";
                        infoStock.setSuperMsg();
                        unifiedChicangList.add(infoStock);
                    }

                }
            }
        }
        LogUtils.i("unifiedTraderFloatFloating....", "reflashChicangList......" + unifiedChicangList.size());
        // Observers are notified before the market-data loop and before the EventBus post that
        // follow.
        setChanged();
        notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_HOLD));

        for (int i = 0; i < unifiedChicangList.size(); i++) {
            UnifiedResponseInfoHold holdInfo = unifiedChicangList.get(i);
            MarketInfo info = Global.contractMarketMap.get(holdInfo.exchangeNo + holdInfo.contractNo);
            // 无行情或现价为空时停止
            if (info == null || CommonUtils.isCurrPriceEmpty(
                    CommonUtils.isCurrPriceEmpty(info.currPrice) ? info.oldClose : info.currPrice)) {
                break;
            }
        }
        // The IsTradeShowError event with "U" and false is posted on every hold refresh, whether
        // or not any entries were added.
        EventBus.getDefault().post(new EventBusUtil.IsTradeShowError("U", false));
    }

    /**
     * Joins futures and then stock guadan entries for logged-in markets, and sorts them with
     * SortByOrderNo, so the final order comes from that comparator, not from the market.
     * Collections.sort is stable, so entries that the comparator ranks equal keep futures before
     * stock.
     */
    private void reflashGuadanList() {

        unifiedGuadanList.clear();
        if (futuresGuadanList != null && !futuresGuadanList.isEmpty()) {
            if (unifiedTraderDataFeed.getFuturesLoginSuccess()) {
                unifiedGuadanList.addAll(futuresGuadanList);
            }
        }

        if (stockGuadanList != null && !stockGuadanList.isEmpty()) {
            if (unifiedTraderDataFeed.getStockLoginSuccess()) {
                unifiedGuadanList.addAll(stockGuadanList);
            }
        }
        Collections.sort(unifiedGuadanList, new SortByOrderNo());
        setChanged();
        notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_GUADAN));
    }

    /**
     * Uses the same merge and SortByOrderNo sort as the guadan list, applied to the entrust lists
     * and announced with UNIFIED_TRADER_TYPE_ENTRUST.
     */
    private void reflashEntrustList() {

        unifiedWeituoList.clear();
        if (futuresWeituoList != null && !futuresWeituoList.isEmpty()) {
            if (unifiedTraderDataFeed.getFuturesLoginSuccess()) {
                unifiedWeituoList.addAll(futuresWeituoList);
            }
        }

        if (stockWeituoList != null && !stockWeituoList.isEmpty()) {
            if (unifiedTraderDataFeed.getStockLoginSuccess()) {
                unifiedWeituoList.addAll(stockWeituoList);
            }
        }

        Collections.sort(unifiedWeituoList, new SortByOrderNo());
        setChanged();
        notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_ENTRUST));
    }

    /**
     * Rebuilds the filled list and the filled-total list under the same login flags. One
     * UNIFIED_TRADER_TYPE_FILL notification covers both lists, and stock filled data arriving on
     * message 7 also reuses the last futures filled lists.
     */
    private void reflashFilledList() {

        //成交列表
        unifiedChengjiaoList.clear();
        if (futuresChengjiaoList != null && !futuresChengjiaoList.isEmpty()) {
            if (unifiedTraderDataFeed.getFuturesLoginSuccess()) {
                unifiedChengjiaoList.addAll(futuresChengjiaoList);
            }
        }

        if (stockChengjiaoList != null && !stockChengjiaoList.isEmpty()) {
            if (unifiedTraderDataFeed.getStockLoginSuccess()) {
                unifiedChengjiaoList.addAll(stockChengjiaoList);
            }
        }

        //成交汇总列表
        unifiedChengjiaoTotalList.clear();
        if (futuresChengjiaoTotalList != null && !futuresChengjiaoTotalList.isEmpty()) {
            if (unifiedTraderDataFeed.getFuturesLoginSuccess()) {
                unifiedChengjiaoTotalList.addAll(futuresChengjiaoTotalList);
            }
        }

        if (stockChengjiaoTotalList != null && !stockChengjiaoTotalList.isEmpty()) {
            if (unifiedTraderDataFeed.getStockLoginSuccess()) {
                unifiedChengjiaoTotalList.addAll(stockChengjiaoTotalList);
            }
        }
        Collections.sort(unifiedChengjiaoList, new SortByFilledNoDeal());
        setChanged();
        notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_FILL));
    }

    /**
     * Copies each futures fund entry and then each stock fund entry into new objects, merges
     * copies that share a currencyNo, and rebuilds the jibi summaries before notifying. Because
     * the whole body sits in one try, an exception stops the rebuild where it happened, and no
     * UNIFIED_TRADER_TYPE_FUND notification is sent for that refresh.
     */
    private void reflashFundList() {
        try {
            unifiedZijinList.clear();
            AccountResponseInfo info;
            if (futuresZijinList != null && !futuresZijinList.isEmpty()) {
                if (unifiedTraderDataFeed.getFuturesLoginSuccess()) {
                    for (int i = 0; i < futuresZijinList.size(); i++) {
                        info = futuresZijinList.get(i);
                        addFuturesFund(info);
                    }
                }
            }
            if (stockZijinList != null && !stockZijinList.isEmpty()) {
                if (unifiedTraderDataFeed.getStockLoginSuccess()) {
                    for (int i = 0; i < stockZijinList.size(); i++) {
                        addStockFund(stockZijinList.get(i));
                    }
                }
            }
            // 同种币种合并
            for (int i = 0; i < unifiedZijinList.size(); i++) {
                for (int i1 = unifiedZijinList.size() - 1; i1 > i; i1--) {
                    if (unifiedZijinList.get(i).currencyNo.equals(unifiedZijinList.get(i1).currencyNo)) {
                        unifiedZijinList.get(i).mergeSameCurrency(unifiedZijinList.get(i1));
                        unifiedZijinList.remove(i1);
                    }
                }
            }
            // Reads the feeds' jibi objects directly, not unifiedZijinList, so the currency merge
            // above does not affect it.
            refreshJibi();
            setChanged();
            notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_FUND));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a futures fund entry into the unified field layout: balance from todayBalance,
     * futuresCanuse from todayCanUse, and futuresCantake from FCanCashOut, with most other fields
     * copied under the same name. A null entry adds nothing.
     */
    private void addFuturesFund(AccountResponseInfo info) {
        if (info == null) {
            return;
        }
        AccountResponseInfo temp = new AccountResponseInfo();
        temp.currencyNo = info.currencyNo;
        temp.balance = info.todayBalance;
        temp.futuresCanuse = info.todayCanUse;
        temp.futuresCantake = info.FCanCashOut;
        temp.marketProfit = info.marketProfit;
        temp.Profit = info.Profit;
        temp.floatingProfit = info.floatingProfit;
        temp.unexpiredProfit = info.unexpiredProfit;
        temp.margin = info.margin;
        temp.freezenMoney = info.freezenMoney;
        temp.royalty = info.royalty;
        temp.optionvalue = info.optionvalue;

        temp.inMoney = info.inMoney;
        temp.outMoney = info.outMoney;
        temp.commission = info.commission;
        temp.FMortgageMoney = info.FMortgageMoney;
        temp.MarginLimit = info.MarginLimit;
        temp.FAccruedDrInt = info.FAccruedDrInt;
        temp.SellNeedAddMargin = info.SellNeedAddMargin;
        temp.SellInterest = info.SellInterest;

        temp.tradeLimit = info.tradeLimit;
        temp.optionProfit = info.optionProfit;// 期权平仓盈亏
        temp.FCrossMax = info.FCrossMax;

        temp.addDeposit = info.addDeposit;
        temp.dynamicBalance = info.dynamicBalance;

        temp.T1 = info.T1;
        temp.T2 = info.T2;
        temp.T3 = info.T3;
        temp.TN = info.TN;
        temp.todayAmount = info.todayAmount;
        temp.oldCanUse = info.oldCanUse;
        temp.oldBalance = info.oldBalance;
        temp.oldAmount = info.oldAmount;
        temp.keepDeposit = info.keepDeposit;
        unifiedZijinList.add(temp);
    }

    /**
     * Maps a stock entry onto the same layout from different sources: balance from totleFund,
     * stockCanuse from ConstantLanguages.getCanUse, marketProfit from preFuYing, Profit from
     * floatingProfit, margin from FDeposit2, and keepDeposit from FKeepDeposit2. oldCanUse goes
     * into oldCanUseStock, so it stays apart from the futures value after merging.
     */
    private void addStockFund(AccountResponseInfo info) {
        if (info == null) {
            return;
        }
        AccountResponseInfo temp = new AccountResponseInfo();
        temp.currencyNo = info.currencyNo;
        temp.balance = info.totleFund;
        temp.todayBalance2 = info.todayBalance2;
        temp.stockCanuse = ConstantLanguages.getCanUse(info);
        temp.stockCantake = info.FCanCashOut2;
        temp.marketProfit = info.preFuYing;
        temp.Profit = info.floatingProfit;
        temp.unexpiredProfit = info.unexpiredProfit;
        // Frozen money here includes FFrozenDeposit2, which is also kept on its own; for example,
        // freezenMoney 100 and FFrozenDeposit2 30 give 130.
        temp.freezenMoney = info.freezenMoney + info.FFrozenDeposit2;
        temp.FFrozenDeposit2 = info.FFrozenDeposit2;
        temp.margin = info.FDeposit2;
        temp.SellFreezenMoney = info.SellFreezenMoney;

        temp.inMoney = info.inMoney;
        temp.outMoney = info.outMoney;
        temp.commission = info.commission;
        temp.investGroupAll = info.investGroupAll;
        temp.FMortgageMoney = info.FMortgageMoney;
        temp.MarginLimit = info.MarginLimit;
        temp.FAccruedDrInt = info.FAccruedDrInt;
        temp.FAccruedCrInt = info.FAccruedCrInt;
        temp.SellNeedAddMargin = info.SellNeedAddMargin;
        temp.SellInterest = info.SellInterest;
        temp.loanInterest = info.loanInterest;
        temp.borrowGatherBreakMoney = info.borrowGatherBreakMoney;
        temp.borrowPayBreakMoney = info.borrowPayBreakMoney;
        temp.marginFrozenDeposit = info.marginFrozenDeposit;
        temp.rmbCanUse = info.rmbCanUse;

        temp.tradeLimit = info.tradeLimit;
        temp.optionvalue = info.optionvalue;
        temp.royalty = info.royalty;
        temp.optionProfit = info.optionProfit;// 期权平仓盈亏
        temp.FCrossMax = info.FCrossMax;

        temp.addDeposit = info.addDeposit;
        temp.dynamicBalance = info.dynamicBalance;

        temp.T1 = info.T1;
        temp.T2 = info.T2;
        temp.T3 = info.T3;
        temp.TN = info.TN;
        temp.todayAmount = info.todayAmount;
        temp.oldCanUseStock = info.oldCanUse;
        temp.oldBalance = info.oldBalance;
        temp.oldAmount = info.oldAmount;
        temp.keepDeposit = info.FKeepDeposit2;
        unifiedZijinList.add(temp);
    }

    /**
     * 刷新基币信息
     */
    private void refreshJibi() {

        // 找系统基础币种
        jibiInfoFutures = traderDataFeed.getFloatingProfit().getJibiInfo();
        // Any of the three feed jibi objects may be null; the checks below replace a null with an
        // empty AccountResponseInfo, so the sums can read fields without a null check.
        jibiInfo_INE = traderDataFeed.getFloatingProfit().getJibiInfo_INE();
        jibiInfoStock = stockTraderDataFeed.getFloatingProfit().getJibiInfo();
        if (jibiInfoFutures == null) {
            jibiInfoFutures = new AccountResponseInfo();
        }
        if (jibiInfo_INE == null) {
            jibiInfo_INE = new AccountResponseInfo();
        }
        if (jibiInfoStock == null) {
            jibiInfoStock = new AccountResponseInfo();
        }
        // A fresh object on each refresh, so an observer holding the previous summary keeps its
        // old values.
        jibiInfoUnified = new AccountResponseInfo();
        // currencyName and currencyNo both get the same localized R.string.bizhong_jibi text, so
        // this entry is labelled by that text rather than by a currency code.
        jibiInfoUnified.currencyName = context.getString(R.string.bizhong_jibi);
        jibiInfoUnified.currencyNo = context.getString(R.string.bizhong_jibi);
        traderDataFeed.getCurrencyRate("RMB");

        // 期货 + 股票 的基础币信息汇总

        //余额
        jibiInfoUnified.balance = jibiInfoFutures.todayBalance + jibiInfoStock.totleFund;

        //可用，为了可以分开计算所以分两个字段接收
        jibiInfoUnified.futuresCanuse = jibiInfoFutures.todayCanUse;
        // Stock usable funds come from ConstantLanguages.getCanUse, the same call used in
        // addStockFund and for canUse further down.
        jibiInfoUnified.stockCanuse = ConstantLanguages.getCanUse(jibiInfoStock);

        //可取
        jibiInfoUnified.futuresCantake = jibiInfoFutures.FCanCashOut;
        jibiInfoUnified.stockCantake = jibiInfoStock.FCanCashOut2;

        //市值权益,分开相加
        jibiInfoUnified.marketProfit = jibiInfoFutures.marketProfit + jibiInfoStock.preFuYing;

        //浮动盈亏分开相加
        jibiInfoUnified.Profit = jibiInfoFutures.Profit + jibiInfoStock.floatingProfit;

        // Takes only the futures floatingProfit, while Profit above adds the stock floatingProfit,
        // so the two fields do not hold the same total.
        jibiInfoUnified.floatingProfit = jibiInfoFutures.floatingProfit;

        //(平仓盈亏)
        jibiInfoUnified.unexpiredProfit = jibiInfoFutures.unexpiredProfit + jibiInfoStock.unexpiredProfit;

        //占用保证金
        jibiInfoUnified.margin = jibiInfoFutures.margin + jibiInfoStock.FDeposit2;

        //冻结资金
        jibiInfoUnified.freezenMoney = jibiInfoFutures.freezenMoney + jibiInfoStock.freezenMoney + jibiInfoStock.FFrozenDeposit2;

        //冻结保证金
        jibiInfoUnified.FFrozenDeposit2 = jibiInfoFutures.FFrozenDeposit2 + jibiInfoStock.FFrozenDeposit2;

        //权利金收入
        jibiInfoUnified.royalty = jibiInfoFutures.royalty + jibiInfoStock.royalty;

        //权利金支出（多头权利金）
        jibiInfoUnified.optionvalue = jibiInfoFutures.optionvalue + jibiInfoStock.optionvalue;

        //投资组合冻结保证金
        jibiInfoUnified.SellFreezenMoney = jibiInfoStock.SellFreezenMoney;

        jibiInfoUnified.inMoney = jibiInfoFutures.inMoney + jibiInfoStock.inMoney;

        jibiInfoUnified.outMoney = jibiInfoFutures.outMoney + jibiInfoStock.outMoney;

        jibiInfoUnified.commission = jibiInfoFutures.commission + jibiInfoStock.commission;

        // Stock-only fields such as investGroupAll and SellFreezenMoney copy the stock value
        // without any futures part.
        jibiInfoUnified.investGroupAll = jibiInfoStock.investGroupAll;

        jibiInfoUnified.FMortgageMoney = jibiInfoFutures.FMortgageMoney + jibiInfoStock.FMortgageMoney;
        jibiInfoUnified.MarginLimit = jibiInfoFutures.MarginLimit + jibiInfoStock.MarginLimit;

        jibiInfoUnified.FAccruedDrInt = jibiInfoFutures.FAccruedDrInt + jibiInfoStock.FAccruedDrInt;

        jibiInfoUnified.FAccruedCrInt = jibiInfoFutures.FAccruedCrInt + jibiInfoStock.FAccruedCrInt;

        jibiInfoUnified.SellNeedAddMargin = jibiInfoFutures.SellNeedAddMargin + jibiInfoStock.SellNeedAddMargin;

        jibiInfoUnified.SellInterest = jibiInfoFutures.SellInterest + jibiInfoStock.SellInterest;

        jibiInfoUnified.tradeLimit = jibiInfoFutures.tradeLimit + jibiInfoStock.tradeLimit;

        // 上一交易日净值
        jibiInfoUnified.todayBalance2 = jibiInfoFutures.todayBalance2 + jibiInfoStock.todayBalance2;

        jibiInfoUnified.optionProfit = jibiInfoFutures.optionProfit + jibiInfoStock.optionProfit;// 期权平仓盈亏

        // 融资融券相关
        jibiInfoUnified.loanInterest = jibiInfoStock.loanInterest;
        jibiInfoUnified.borrowGatherBreakMoney = jibiInfoStock.borrowGatherBreakMoney;
        jibiInfoUnified.borrowPayBreakMoney = jibiInfoStock.borrowPayBreakMoney;
        jibiInfoUnified.marginFrozenDeposit = jibiInfoStock.marginFrozenDeposit;
        jibiInfoUnified.rmbCanUse = jibiInfoStock.rmbCanUse;

        // 期货用
        jibiInfoUnified.todayBalance = jibiInfoFutures.todayBalance + jibiInfoStock.todayBalance;

        jibiInfoUnified.todayCanUse = jibiInfoFutures.todayCanUse + jibiInfoStock.todayCanUse;

        // Pairs the futures keepDeposit with the stock FKeepDeposit2, matching how addStockFund
        // fills keepDeposit.
        jibiInfoUnified.keepDeposit = jibiInfoFutures.keepDeposit + jibiInfoStock.FKeepDeposit2;

        // 风险率
        jibiInfoUnified.riskRate = jibiInfoFutures.riskRate + jibiInfoStock.riskRate;

        // 上日可用
        jibiInfoUnified.oldCanUse = jibiInfoFutures.oldCanUse;
        // The previous-day usable amount stays split into oldCanUse for futures and oldCanUseStock
        // for stock, as in the per-currency copies.
        jibiInfoUnified.oldCanUseStock = jibiInfoStock.oldCanUse;

        // 上日静态权益
        jibiInfoUnified.oldBalance = jibiInfoFutures.oldBalance + jibiInfoStock.oldBalance;

        // 上日动态权益（期权已加）
        jibiInfoUnified.oldAmount = jibiInfoFutures.oldAmount + jibiInfoStock.oldAmount;

        // 今日动态权益
        jibiInfoUnified.todayAmount = jibiInfoFutures.todayAmount + jibiInfoStock.todayAmount;

        // 委托盈亏比
        jibiInfoUnified.profitRate = jibiInfoFutures.profitRate + jibiInfoStock.profitRate;

        // 未入账浮盈
        jibiInfoUnified.unaccountProfit = jibiInfoFutures.unaccountProfit + jibiInfoStock.unaccountProfit;

        // 净值
        jibiInfoUnified.netProfit = jibiInfoFutures.netProfit + jibiInfoStock.netProfit;

        // 信用额度
        jibiInfoUnified.credit = jibiInfoFutures.credit + jibiInfoStock.credit;

        // 期货组合保剩余冻结保证金
        jibiInfoUnified.FAddCapital = jibiInfoFutures.FAddCapital + jibiInfoStock.FAddCapital;

        // T+1
        jibiInfoUnified.T1 = jibiInfoFutures.T1 + jibiInfoStock.T1;

        // T+2
        jibiInfoUnified.T2 = jibiInfoFutures.T2 + jibiInfoStock.T2;

        // T+3
        jibiInfoUnified.T3 = jibiInfoFutures.T3 + jibiInfoStock.T3;

        // T+N
        jibiInfoUnified.TN = jibiInfoFutures.TN + jibiInfoStock.TN;

        jibiInfoUnified.canTakeOut = jibiInfoFutures.canTakeOut + jibiInfoStock.canTakeOut;

        jibiInfoUnified.tradeLimit = jibiInfoFutures.tradeLimit + jibiInfoStock.tradeLimit;

        jibiInfoUnified.FCanCashOut2 = jibiInfoFutures.FCanCashOut2 + jibiInfoStock.FCanCashOut2;

        // 今日收益
        jibiInfoUnified.preFuYing = jibiInfoFutures.preFuYing + jibiInfoStock.preFuYing;

        // 期货 + 股票 融资抵押价值
        jibiInfoUnified.mortgageMoney = jibiInfoFutures.mortgageMoney + jibiInfoStock.mortgageMoney;

        // 综合可用
        jibiInfoUnified.canUse = jibiInfoFutures.canUse + ConstantLanguages.getCanUse(jibiInfoStock);

        // 总资金
        jibiInfoUnified.totleFund = jibiInfoFutures.totleFund + jibiInfoStock.totleFund;

        jibiInfoUnified.FCrossMax = jibiInfoFutures.FCrossMax + jibiInfoStock.FCrossMax;

        jibiInfoUnified.addDeposit = jibiInfoFutures.addDeposit + jibiInfoStock.addDeposit;

        jibiInfoUnified.dynamicBalance = jibiInfoFutures.dynamicBalance + jibiInfoStock.dynamicBalance;

    }

    /**
     * Returns the live unified list, which each hold refresh clears and refills in place.
     */
    public List<UnifiedResponseInfoHold> getHoldList() {
        return unifiedChicangList;
    }

    /**
     * The per-market getters return whatever list the feed last supplied; a reference taken before
     * a refresh still points to the list replaced by that refresh.
     */
    public List<UnifiedResponseInfoHold> getStockHoldList() {
        return stockChicangList;
    }


    public List<OrderStatusInfo> getFuturesHoldList() {
        return futuresChicangList;
    }

    /**
     * The live unified guadan list, already sorted with SortByOrderNo.
     */
    public List<OrderResponseInfo> getGuadanList() {
        return unifiedGuadanList;
    }

    public List<OrderResponseInfo> getStockGuadanList() {
        return stockGuadanList;
    }

    public List<OrderResponseInfo> getFuturesGuadanList() {
        return futuresGuadanList;
    }

    /**
     * The live unified entrust list, sorted like the guadan list.
     */
    public List<OrderResponseInfo> getEntrustList() {
        return unifiedWeituoList;
    }

    public List<OrderResponseInfo> getStockEntrustList() {
        return stockWeituoList;
    }

    public List<OrderResponseInfo> getFuturesEntrustList() {
        return futuresWeituoList;
    }

    /**
     * The live unified filled list, sorted with SortByFilledNoDeal.
     */
    public List<FilledResponseInfo> getFilledList() {
        return unifiedChengjiaoList;
    }

    public List<FilledResponseInfo> getStockFilledList() {
        return stockChengjiaoList;
    }

    public List<FilledResponseInfo> getFuturesFilledList() {
        return futuresChengjiaoList;
    }

    /**
     * The unified filled-total list is not sorted; futures entries come before stock entries.
     */
    public List<FilledResponseInfo> getFilledTotalList() {
        return unifiedChengjiaoTotalList;
    }

    /**
     * Holds one entry per currencyNo after the merge in reflashFundList.
     */
    public List<AccountResponseInfo> getFundList() {
        return unifiedZijinList;
    }

    /**
     * Null until the first fund refresh; afterwards it is replaced with a new object on each fund
     * refresh.
     */
    public AccountResponseInfo getJibiInfoUnified() {
        return jibiInfoUnified;
    }

    /**
     * Null before the first fund refresh and after clearList; otherwise non-null, because
     * refreshJibi replaces a null with an empty object.
     */
    public AccountResponseInfo getJibiInfoFutures() {
        return jibiInfoFutures;
    }

    public AccountResponseInfo getJibiInfoINE() {
        return jibiInfo_INE;
    }

    public AccountResponseInfo getJibiInfoStock() {
        return jibiInfoStock;
    }

    /**
     * 清除数据
     */
    void clearList() {
        // Empties every list in place, including the per-market lists, which are the objects last
        // taken from the feeds, and drops the three market jibi objects. jibiInfoUnified keeps its
        // last value, and no observer is notified, so observers see the empty lists only when they
        // read them or at the next refresh.
        unifiedChicangList.clear();
        futuresChicangList.clear();
        stockChicangList.clear();

        unifiedGuadanList.clear();
        futuresGuadanList.clear();
        stockGuadanList.clear();

        unifiedWeituoList.clear();
        futuresWeituoList.clear();
        stockWeituoList.clear();

        unifiedChengjiaoList.clear();
        futuresChengjiaoList.clear();
        stockChengjiaoList.clear();

        unifiedChengjiaoTotalList.clear();
        futuresChengjiaoTotalList.clear();
        stockChengjiaoTotalList.clear();

        unifiedZijinList.clear();
        futuresZijinList.clear();
        stockZijinList.clear();

        jibiInfoFutures = null;
        jibiInfoStock = null;
        jibiInfo_INE = null;

    }

}
