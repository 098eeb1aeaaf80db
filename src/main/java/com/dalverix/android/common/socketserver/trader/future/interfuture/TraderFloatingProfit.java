/*
 * Keeps futures and options positions and per-account funds in step with the trade and market
 * feeds, and derives their floating profit. Hold-status and account tags arrive through update(),
 * which rebuilds the position or account lists, recomputes profit and re-broadcasts tags to this
 * class's own observers. Once both Global init flags are true, a one-second main-thread timer
 * reprices positions from Global.contractMarketMap and re-aggregates accounts when any price
 * moved. Per-position profit feeds the per-account totals, and those are converted by currency
 * rate into the two aggregate records jibiInfo and jibiInfo_INE, so the order is positions,
 * accounts, then aggregates.
 */
package com.dalverix.android.common.socketserver.trader.future.interfuture;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.sortutils.SortByAccountNo;
import com.dalverix.android.common.business.sortutils.SortByOrderNoHold;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

//期货持仓浮动盈亏 数据同步+计算
public class TraderFloatingProfit extends Observable implements Observer {

    //行情数据
    private MarketDataFeed marketDataFeed;

    //交易数据
    private TraderDataFeed traderDataFeed;
    //合约ID对应的跳动最小值
    private HashMap<String, ProductDot> productDots;
    //持仓数据列表
    private ArrayList<OrderStatusInfo> chicangList;
    //账号数据列表
    private ArrayList<AccountResponseInfo> zijinList;
    //基币账户信息
    private AccountResponseInfo jibiInfo;
    /**
     * Second aggregate record; it collects the accounts whose currency
     * TradeUtil.isChinaExchangeCurrency accepts, while jibiInfo collects the rest. Both are set to
     * null when the account map is empty.
     */
    private AccountResponseInfo jibiInfo_INE;
    //期权合约列表
    private ArrayList<String> optionContractList;

    //定时器
    private Disposable profitDisposable;

    private long lastTime = 0;

    /**
     * Registers this instance as an observer of both the shared market feed and the given trade
     * feed, so their tags reach update(). The context is only checked for null and is not kept.
     */
    TraderFloatingProfit(Context context, TraderDataFeed traderDataFeed) {
        // With a null context the method returns before any list is created or any observer is
        // registered, so the lists stay null.
        if(context == null){
            return;
        }
        // These collections are created once and later cleared and refilled in place;
        // optionContractList is never cleared, so a contract found to be an option stays in it
        // across rebuilds.
        chicangList = new ArrayList<>();
        zijinList = new ArrayList<>();
        optionContractList = new ArrayList<String>();
        productDots = new HashMap<>();

        //行情数据
        marketDataFeed = MarketDataFeedFactory.getInstances();
        this.traderDataFeed = traderDataFeed;

        //行情刷新
        marketDataFeed.addObserver(this);

        //交易刷新
        this.traderDataFeed.addObserver(this);
    }

    /**
     * Rebuilds chicangList from the trade feed's position map, fills names and tick caches, gives
     * each position a starting profit and publishes the result to Global.gChiCangList and
     * Global.reqholdContractList. A malformed hold count or price string throws, and the outer
     * catch then abandons the rebuild with the global lists left cleared.
     */
    private void initChicangDate() {
        try {
            HashMap<String, OrderStatusInfo> coList = traderDataFeed.getChicangInfoMap();
            LogUtils.e("TraderFloatingProfit----------initChicangDate::" + coList.size());
            // The global lists are emptied first and refilled only at the end, so readers see them
            // empty while the rebuild runs.
            if (Global.gChiCangList != null && !Global.gChiCangList.isEmpty())
                Global.gChiCangList.clear();

            if (Global.reqholdContractList != null && !Global.reqholdContractList.isEmpty())
                Global.reqholdContractList.clear();
            // Only the list rebuild and sort run under this instance's lock; the pricing loop
            // below runs outside it.
            synchronized (TraderFloatingProfit.this) {
                chicangList.clear();

                for (OrderStatusInfo co : coList.values()) {
                    // Each contract is looked up at most once: a contract whose OptionsDao type is
                    // "O" is added to the option list, and that list then decides the option
                    // branch in chiCangProfitCalc.
                    if (optionContractList.indexOf(co.contractNo) == -1) {
                        String stype = "";
                        stype = AccessDbManager.create(OptionsDao.class).getFuturesType(co.exchangeNo + co.contractNo);
                        if (stype != null && "O".equals(stype)) {
                            optionContractList.add(co.contractNo);
                        }
                    }
                    // Contract names are cached in Global.contractCHSNameMap under exchange plus
                    // contract number; a miss tries FuturesDao, then OptionsDao, and an empty
                    // result is not cached, so it is retried on the next rebuild.
                    if (!Global.contractCHSNameMap.containsKey(co.exchangeNo + co.contractNo)) {
                        co.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(co.exchangeNo + co.contractNo);
                        if (co.contractName == null) {
                            co.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(co.exchangeNo + co.contractNo);
                        }
                        if (!CommonUtils.isEmpty(co.contractName)) {
                            Global.contractCHSNameMap.put(co.exchangeNo + co.contractNo, co.contractName);
                        }
                    } else {
                        co.contractName = Global.contractCHSNameMap.get(co.exchangeNo + co.contractNo);
                    }
                    // The decimal count is cached in Global.tickLengthhashMap; -1 from FuturesDao
                    // means not found and falls back to OptionsDao, and a second -1 leaves nothing
                    // cached.
                    if (!Global.tickLengthhashMap.containsKey(co.exchangeNo + co.contractNo)) {
                        try {
                            int mydotNum = AccessDbManager.create(FuturesDao.class).getDotNumByKey(co.exchangeNo + co.contractNo);
                            if (mydotNum == -1) {
                                mydotNum = AccessDbManager.create(OptionsDao.class).getDotNumByKey(co.exchangeNo + co.contractNo);
                            }
                            if (mydotNum != -1) {
                                Global.tickLengthhashMap.put(co.exchangeNo + co.contractNo, mydotNum);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //买1
                    int buyhold = CommonUtils.isEmpty(co.buyHoldNumber) ? 0 : Integer.parseInt(co.buyHoldNumber);
                    //卖1
                    int sellhold = CommonUtils.isEmpty(co.saleHoldNumber) ? 0 : Integer.parseInt(co.saleHoldNumber);
                    // A one-sided position is kept as the feed object itself; a position with both
                    // counts at 0 is dropped.
                    if (buyhold == 0 && sellhold > 0 || buyhold > 0 && sellhold == 0) {
                        chicangList.add(co);
                    }
                    // A position holding both sides is split into two new records, one per side,
                    // each carrying only that side's price, margin and count fields. For example,
                    // 3 bought and 2 sold gives a buy record with count 3 and a sell record with
                    // count 2.
                    if (buyhold > 0 && sellhold > 0) {
                        //买1
                        OrderStatusInfo buyinfo = new OrderStatusInfo();
                        buyinfo.contractNo = co.contractNo;
                        buyinfo.exchangeNo = co.exchangeNo;
                        buyinfo.accountNo = co.accountNo;
                        buyinfo.contractName = co.contractName;
                        buyinfo.currPrice = co.currPrice;
                        buyinfo.buySale = Constants.TRADE_BUYSALE_BUY;
                        buyinfo.buyHoldOpenPrice = co.buyHoldOpenPrice;
                        buyinfo.holdMarginBuy = co.holdMarginBuy;
                        buyinfo.buyHoldPrice = co.buyHoldPrice;
                        buyinfo.buyHoldNumber = co.buyHoldNumber;
                        buyinfo.todayBuyHoldNumber = co.todayBuyHoldNumber;
                        buyinfo.yestodayBuyHoldNumber = co.yestodayBuyHoldNumber;
                        chicangList.add(buyinfo);

                        //卖1
                        OrderStatusInfo sellinfo = new OrderStatusInfo();
                        sellinfo.contractNo = co.contractNo;
                        sellinfo.exchangeNo = co.exchangeNo;
                        sellinfo.accountNo = co.accountNo;
                        sellinfo.contractName = co.contractName;
                        sellinfo.currPrice = co.currPrice;
                        sellinfo.buySale = Constants.TRADE_BUYSALE_SALE;
                        sellinfo.saleHoldOpenPrice = co.saleHoldOpenPrice;
                        sellinfo.holdMarginSale = co.holdMarginSale;
                        sellinfo.saleHoldPrice = co.saleHoldPrice;
                        sellinfo.saleHoldNumber = co.saleHoldNumber;
                        sellinfo.todaySaleHoldNumber = co.todaySaleHoldNumber;
                        sellinfo.yestodaySaleHoldNumber = co.yestodaySaleHoldNumber;
                        chicangList.add(sellinfo);
                    }
                }

                // Sorting happens inside the lock, so the timer never iterates a half-sorted list
                // on the same lock holder.
                Collections.sort(chicangList, new SortByOrderNoHold());
            }
            // Each position adds an "exchange,contract" entry; a split position adds the same
            // entry twice.
            ArrayList<String> holdcontractList = new ArrayList<>();
            for (int j = 0; j < chicangList.size(); j++) {
                OrderStatusInfo co = chicangList.get(j);
                holdcontractList.add(co.exchangeNo + "," + co.contractNo);
                // Pricing order when a quote exists: the quote's current price, then the feed's
                // currPrice, then the quote's oldClose, then the settlement price in
                // Global.oldCloseMap, and for options the side quote. A position that matches none
                // keeps whatever profit fields the feed sent.
                if (Global.contractMarketMap.containsKey(co.exchangeNo + co.contractNo)) {
                    MarketInfo temp = Global.contractMarketMap.get(co.exchangeNo + co.contractNo);
                    if (temp != null) {
                        // When the quote has no current price, the feed's own currPrice wins if it
                        // is nonzero.
                        if (CommonUtils.isCurrPriceEmpty(temp.currPrice)) {
                            if (co.currPrice != 0) {
                                LogUtils.e("TraderFloatingProfit-----使用持仓合计返回的当前价计算浮盈-----1-----contractNo = " + co.contractNo + " info.currPrice = " + co.currPrice);
                                chiCangProfitCalc(co, co.currPrice, DataCastUtil.stringToDouble(temp.buyPrice), DataCastUtil.stringToDouble(temp.salePrice));
                            } else {
                                // Next the quote's previous close is used.
                                if (!CommonUtils.isCurrPriceEmpty(temp.oldClose)) {
                                    chiCangProfitCalc(co, DataCastUtil.stringToDouble(temp.oldClose), DataCastUtil.stringToDouble(temp.buyPrice), DataCastUtil.stringToDouble(temp.salePrice));
                                } else {
                                    // Global.oldCloseMap is keyed by contract number alone. The
                                    // second log line runs even when the settlement string is
                                    // empty and no profit was computed.
                                    if (Global.oldCloseMap.containsKey(co.contractNo)) {
                                        String jsprice = Global.oldCloseMap.get(co.contractNo);
                                        if (!CommonUtils.isCurrPriceEmpty(jsprice)) {
                                            chiCangProfitCalc(co, Double.parseDouble(jsprice), DataCastUtil.stringToDouble(temp.buyPrice), DataCastUtil.stringToDouble(temp.salePrice));
                                        }
                                        LogUtils.e("TraderFloatingProfit-----使用结算MAP计算浮盈-----1-----contractNo = " + co.contractNo);
                                        LogUtils.e("TraderFloatingProfit-----" + co.contractNo + "的结算价是 " + jsprice + " ,浮盈是 " + co.floatProfit);
                                    } else if (optionContractList.contains(co.contractNo)) {
                                        //期权
                                        if (Constants.TRADE_BUYSALE_SALE.equals(co.buySale) && !CommonUtils.isCurrPriceEmpty(temp.salePrice)) {
                                            //卖1
                                            chiCangProfitCalc(co, 0, 0, DataCastUtil.stringToDouble(temp.salePrice));
                                        } else if (Constants.TRADE_BUYSALE_BUY.equals(co.buySale) && !CommonUtils.isCurrPriceEmpty(temp.buyPrice)) {
                                            //买1
                                            chiCangProfitCalc(co, 0, DataCastUtil.stringToDouble(temp.buyPrice), 0);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A live quote price overwrites the position's currPrice, so the timer
                            // later compares new quotes against this value.
                            double ccIspfj = DataCastUtil.stringToDouble(temp.currPrice);

                            co.currPrice = ccIspfj;
                            chiCangProfitCalc(co, ccIspfj, DataCastUtil.stringToDouble(temp.buyPrice), DataCastUtil.stringToDouble(temp.salePrice));
                            LogUtils.e("TraderFloatingProfit-----使用行情MAP计算浮盈");
                            LogUtils.e("TraderFloatingProfit-----" + co.contractNo + "的现价是 " + ccIspfj + " ,浮盈是 " + co.floatProfit);
                        }
                    } else if (co.currPrice != 0) {
                        LogUtils.e("TraderFloatingProfit-----使用持仓合计返回的当前价计算浮盈-----2-----contractNo = " + co.contractNo + " info.currPrice = " + co.currPrice);
                        chiCangProfitCalc(co, co.currPrice, DataCastUtil.stringToDouble(temp.buyPrice), DataCastUtil.stringToDouble(temp.salePrice));
                    }
                } else {
                    // Without any quote the feed's currPrice is used with no bid or ask, which for
                    // non-E options means the value is taken from currentPrice.
                    if (co.currPrice != 0) {
                        chiCangProfitCalc(co, co.currPrice, 0, 0);
                        LogUtils.e("TraderFloatingProfit-----使用持仓合计返回的当前价计算浮盈-----2-----contractNo = " + co.contractNo);
                        LogUtils.e("TraderFloatingProfit-----" + co.contractNo + "的当前价是 " + co.currPrice + " ,浮盈是 " + co.floatProfit);
                    } else if (Global.oldCloseMap.containsKey(co.contractNo)) {
                        String jsprice = Global.oldCloseMap.get(co.contractNo);
                        if (!CommonUtils.isCurrPriceEmpty(jsprice)) {
                            chiCangProfitCalc(co, Double.parseDouble(jsprice), 0, 0);
                        }
                        LogUtils.e("TraderFloatingProfit-----使用结算MAP计算浮盈-----2-----contractNo = " + co.contractNo);
                        LogUtils.e("TraderFloatingProfit-----" + co.contractNo + "的结算价是 " + jsprice + " ,浮盈是 " + co.floatProfit);
                    }
                }
            }
            // Publishing appends to the lists cleared at the top; the shared position objects are
            // the same instances held in chicangList.
            Global.reqholdContractList.addAll(holdcontractList);
            Global.gChiCangList.addAll(chicangList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds zijinList from the trade feed's account map, refreshes both aggregate records from
     * the feed, then recomputes per-account and aggregate figures.
     */
    private void initZijinDate() {
        try {
            HashMap<String, AccountResponseInfo> zijinmaplist = traderDataFeed.getZijinInfoMap();
            zijinList.clear();
            // An empty or null map also nulls both aggregate records, which makes
            // BaseAccountProfitCalc return early until accounts arrive again.
            if (zijinmaplist == null || zijinmaplist.size() == 0) {
                jibiInfo = null;
                jibiInfo_INE = null;
                return;
            }
            // The aggregate records are re-read from the feed each time, so the figures computed
            // below go into the feed's current objects.
            jibiInfo = traderDataFeed.getJibiInfo();
            jibiInfo_INE = traderDataFeed.getJibiInfo_INE();

            // Locks on the feed's map while iterating it. Currency names come from
            // Global.currencyCHSNameMap or from FuturesDao, then OptionsDao, and are cached only
            // when non-empty.
            synchronized (zijinmaplist) {
                for (AccountResponseInfo co : zijinmaplist.values()) {
                    if (!Global.currencyCHSNameMap.containsKey(co.currencyNo)) {
                        co.currencyName = AccessDbManager.create(FuturesDao.class).getCurrNameByNo(co.currencyNo);
                        if (co.currencyName == null) {
                            co.currencyName = AccessDbManager.create(OptionsDao.class).getCurrNameByNo(co.currencyNo);
                        }
                        if (!CommonUtils.isEmpty(co.currencyName)) {
                            Global.currencyCHSNameMap.put(co.currencyNo, co.currencyName);
                        }
                    } else {
                        co.currencyName = Global.currencyCHSNameMap.get(co.currencyNo);
                    }
                    zijinList.add(co);
                }

                // Accounts are sorted by account number before profit is summed into them.
                Collections.sort(zijinList, new SortByAccountNo());
            }
            // Per-account totals must run first, because BaseAccountProfitCalc converts the
            // per-account fields into the aggregates.
            AccountProfitCalc();
            BaseAccountProfitCalc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*通知外部：持仓改变了*/
    private void notifyChiCangInfoMapChanges() {
        // Clearing the flag first makes timer ticks skip repricing while chicangList is being
        // rebuilt.
        Global.gChiCangInitIsOK = false;
        //flush
        if (traderDataFeed != null) {
            // Account figures are refreshed only if accounts were already loaded; otherwise they
            // are computed when the account tag arrives.
            initChicangDate();
            if (zijinList != null && zijinList.size() > 0) {
                AccountProfitCalc();
                BaseAccountProfitCalc();
            }
            // Observable only delivers after setChanged, so each notification needs its own call;
            // observers get a hold tag and then a pie-chart tag.
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_HOLD));
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_SOCKET_UPDATE_PIECHART));
            // The flag is set back only when a trade feed exists; without one it stays false and
            // the timer stays idle.
            Global.gChiCangInitIsOK = true;
        }

        // Runs only after both positions and funds have been processed: a single market
        // subscription is made while Global.gTraderNeedReqMarket is set, then the timer is
        // started.
        if (Global.gChiCangInitIsOK && Global.gZiJinInitIsOK) {
            // With the new market mode, a "+T" request goes out for the list type and "+" requests
            // for the order contract and the currently indexed contract when
            // MarketUtils.isGlobalFuture accepts it.
            if (Global.gTraderNeedReqMarket) {
                LogUtils.e("TraderFloatingProfit----------doreqMarket----------1");
                if (Global.userNewMarket) {
                    marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
                    if (Global.gContractInfoForOrder != null) {
                        marketDataFeed.doreqMarketTenType(Global.gContractInfoForOrder, Global.MARKETTIMEINTERVAL, "+");
                    }
                    if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
                        ContractInfo contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
                        if (MarketUtils.isGlobalFuture(contractInfo)) {
                            marketDataFeed.doreqMarketTenType(contractInfo, Global.MARKETTIMEINTERVAL, "+");
                        }
                    }
                } else {
                    marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
                }

                // Clearing the flag keeps later position or account updates from sending the same
                // market requests again.
                Global.gTraderNeedReqMarket = false;
            }


            //初始化完毕，开始计算浮动
            calculateProfitPerSecond();
        }
    }

    /*
     * 通知外部：资金改变了
     * */
    private void notifyZiJinInfoMapChanges() {
        // Same pattern as the position path: the flag is false while accounts are rebuilt,
        // observers get an account tag, then the flag is set true again.
        Global.gZiJinInitIsOK = false;
        //flush
        if (traderDataFeed != null) {
            initZijinDate();
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_ACCOUNT));
            Global.gZiJinInitIsOK = true;
        }

        // Mirrors the position path, so whichever of the two updates completes the pair sends the
        // market requests and starts the timer.
        if (Global.gChiCangInitIsOK && Global.gZiJinInitIsOK) {
            if (Global.gTraderNeedReqMarket) {
                LogUtils.e("TraderFloatingProfit----------doreqMarket----------2");
                if (Global.userNewMarket) {
                    marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
                    marketDataFeed.doreqMarketTenType(Global.gContractInfoForOrder, Global.MARKETTIMEINTERVAL, "+");
                    if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
                        ContractInfo contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
                        if (MarketUtils.isGlobalFuture(contractInfo)) {
                            marketDataFeed.doreqMarketTenType(contractInfo, Global.MARKETTIMEINTERVAL, "+");
                        }
                    }
                } else {
                    marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
                }
                Global.gTraderNeedReqMarket = false;
            }

            //初始化完毕，开始计算浮动
            calculateProfitPerSecond();
        }
    }

    /**
     * Both feeds call this with TraderTag values; HOLDSTATUS rebuilds positions, ACCOUNTLAST
     * rebuilds funds, and other tags or argument types are ignored. Exceptions are printed and
     * swallowed, so a failed rebuild does not reach the notifying feed.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            //持仓列表改变
            if (arg instanceof TraderTag) {
                TraderTag tag = (TraderTag) arg;
                // Both checks are separate ifs, so a tag is tested against each type
                // independently.
                if (tag.mType == TraderTag.TRADER_TYPE_HOLDSTATUS) {
                    notifyChiCangInfoMapChanges();
                }
                //资金账号改变
                if (tag.mType == TraderTag.TRADER_TYPE_ACCOUNTLAST) {
                    notifyZiJinInfoMapChanges();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 每秒定时计算 持仓盈亏  账户盈亏  基币账户盈亏
     */
    private void calculateProfitPerSecond() {
        // Makes repeated calls a no-op while a timer exists; stopProfitDisposable sets the field
        // to null so the timer can be started again.
        if (profitDisposable != null) {
            return;
        }
        // The first tick fires one second after start and then every second; ticks are observed on
        // the Android main thread, so list reads and observer notifications run there.
        profitDisposable = io.reactivex.Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long currTime = System.currentTimeMillis();

                    LogUtils.i("TraderFloatingProfit-----currTime:::", "chicangList.size():"+chicangList.size()+"   "+currTime);
                    // Ticks are skipped while either rebuild is running or has not yet completed.
                    if (Global.gChiCangInitIsOK && Global.gZiJinInitIsOK) {
                        boolean isupdateFloatingPrice = false;
                        for (int i = 0; i < chicangList.size(); i++) {
                            OrderStatusInfo co = chicangList.get(i);

                            MarketInfo temp = Global.contractMarketMap.get(co.exchangeNo + co.contractNo);

                            // ccIspfj stays 0 when the quote has no current price, and 0 means no
                            // usable price in the checks below.
                            double ccIspfj = 0;
                            if (temp != null) {
                                if (!CommonUtils.isCurrPriceEmpty(temp.currPrice)) {
                                    ccIspfj = DataCastUtil.stringToDouble(temp.currPrice);
                                }
                                double currenprice = co.currPrice;
                                //当前持仓是否需要重新计算
                                boolean isPriceChanged = false;
                                // For options, a non-empty quote on the position's own side (ask
                                // for sell, bid for buy) forces a recalculation on every tick even
                                // if nothing moved; otherwise a changed nonzero last price does.
                                if (optionContractList.contains(temp.code)) {
                                    //期权
                                    if (Constants.TRADE_BUYSALE_SALE.equals(co.buySale) && !CommonUtils.isCurrPriceEmpty(temp.salePrice)) {
                                        //卖1
                                        isPriceChanged = true;
                                    } else if (Constants.TRADE_BUYSALE_BUY.equals(co.buySale) && !CommonUtils.isCurrPriceEmpty(temp.buyPrice)) {

                                        //买1
                                        isPriceChanged = true;
                                    } else if (ccIspfj != 0 && currenprice != ccIspfj) {
                                        isPriceChanged = true;
                                    }
                                } else {
                                    // For futures, a recalculation happens only when the quote's
                                    // price is nonzero and differs from the stored one. For
                                    // example, stored 100.0 and quote 100.5 reprices, while a
                                    // quote of 0 is ignored.
                                    if (ArithDecimal.doubleCompare(currenprice, ccIspfj) != 0 && ccIspfj != 0) {
                                        isPriceChanged = true;
                                    }
                                }

                                // A nonzero quote replaces the stored price; when it is 0 (option
                                // repriced on its side quote) the stored price is passed instead.
                                if (isPriceChanged) {
                                    if (ccIspfj != 0) {
                                        co.currPrice = ccIspfj;
                                    } else {
                                        ccIspfj = co.currPrice;
                                    }

                                    chiCangProfitCalc(co, ccIspfj, DataCastUtil.stringToDouble(temp.buyPrice), DataCastUtil.stringToDouble(temp.salePrice));

                                    LogUtils.e("TraderFloatingProfit-----" + co.contractNo + "的现价是 " + ccIspfj + "  买卖价：" + temp.buyPrice + "  " + temp.salePrice + " ,浮盈是 " + co.floatProfit + ",监听器个数 " + countObservers());
                                    isupdateFloatingPrice = true;
                                }
                            }
                        }
                        // The hold tag and the EventBus message go out on every tick that passes
                        // the flag check, whether or not any price moved.
                        setChanged();
                        notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_HOLD));
                        EventBus.getDefault().post(new EventBusUtil.IsTradeShowError("F", false));

                        // Account and aggregate figures, and the account tag, are recomputed only
                        // when at least one position was repriced.
                        if (isupdateFloatingPrice) {
                            AccountProfitCalc();
                            BaseAccountProfitCalc();
                            setChanged();
                            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_ACCOUNT));
                        }

                    }
                });
    }

    /*
     * 停止定时刷新
     * */
    void stopProfitDisposable() {
        // Disposes and nulls the timer so a later calculateProfitPerSecond call can start a fresh
        // one; it does nothing when no timer is running.
        if (profitDisposable != null && !profitDisposable.isDisposed()) {
            profitDisposable.dispose();
            profitDisposable = null;
        }
    }

    /**
     * Returns the index of the first position whose contract number equals accid, or -1 for a null
     * or empty list or no match.
     */
    private int containsKey(ArrayList<OrderStatusInfo> list, String accid) {
        if (list == null || list.size() == 0) return -1;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contractNo.equals(accid)) return i;
        }
        return -1;
    }

    /**
     * Writes profit fields onto coitem and returns the same object. Futures and "E"-style options
     * get floatProfit, marketProfit and profitPercent; other options get royalty, optionValue and
     * optionProfit, with the futures fields zeroed. It returns early without touching coitem when
     * no tick data exists or unit is 0.
     */
    private OrderStatusInfo chiCangProfitCalc(OrderStatusInfo coitem, double currentPrice, double buyprice, double saleprice) {
        double dotValue = 0;//点值
        double unit = 0;//单位跳动最小精度

        // Tick data is cached per contract number alone, while the database lookup below uses
        // exchange plus contract number.
        if (productDots.containsKey(coitem.contractNo)) {
            ProductDot pd = productDots.get(coitem.contractNo);
            dotValue = pd.dotValue;
            unit = pd.unit;
        } else {
            // The futures table is tried first and then the options table; with neither holding
            // data the position is returned unchanged.
            List<String> dotList;
            dotList = AccessDbManager.create(FuturesDao.class).getDotList(coitem.exchangeNo + coitem.contractNo);
            if (dotList == null || dotList.size() == 0)
                dotList = AccessDbManager.create(OptionsDao.class).getDotList(coitem.exchangeNo + coitem.contractNo);
            if (dotList == null || dotList.size() == 0) {
                return coitem;
            }
            // The list is read as contract unit, tick value, tick size and decimal count, in that
            // order.
            double mtUnit = Double.parseDouble(dotList.get(0));
            double tickValue = Double.parseDouble(dotList.get(1));//跳动
            double tickMin = Double.parseDouble(dotList.get(2));//最小跳动单位
            int dotNum = Integer.parseInt(dotList.get(3));//小数位数
            // dotValue is money per price point and unit is the tick size scaled by the decimal
            // count. For example, tick value 12.5 with unit 1 gives 12.5, and tick size 25 with 2
            // decimals gives unit 0.25.
            dotValue = ArithDecimal.div(tickValue, mtUnit);
            unit = ArithDecimal.div(tickMin, Math.pow(10, dotNum));


            ProductDot pdot = new ProductDot();
            pdot.lowerTick = tickMin;
            pdot.dotNum = dotNum;
            pdot.dotValue = dotValue;
            pdot.unit = unit;
            // Every later call for this contract number reuses the cached values and skips the
            // database.
            productDots.put(coitem.contractNo, pdot);
        }

        // A zero unit would divide by zero in parseToDecimal, so the position is left unchanged.
        if (unit == 0) return coitem;

        // The price is converted once here; open and settlement prices are converted the same way
        // below so that subtraction works on matching scales.
        currentPrice = parseToDecimal(currentPrice, unit);

        //期货期权 盈亏
        if (optionContractList.contains(coitem.contractNo)) {
            // Any options style other than "E", including an empty one, is valued by premium; "E"
            // falls through to the futures formulas.
            String strtemp = AccessDbManager.create(OptionsDao.class).getOptionsStyle(coitem.exchangeNo + coitem.contractNo);
            if (CommonUtils.isEmpty(strtemp) || !"E".equals(strtemp)) {
                coitem.floatProfit = 0;
                coitem.marketProfit = 0;

                // Seller branch: the premium received is positive and the current value is a
                // liability. Example with dotValue 10, unit 1, 2 lots, open 5 and ask 7: royalty
                // 100, optionValue -140, optionProfit -40.
                if (Constants.TRADE_BUYSALE_SALE.equals(coitem.buySale)) {
                    //卖1
                    double inPrice = Double.parseDouble(coitem.saleHoldOpenPrice);
                    double number = Double.parseDouble(coitem.saleHoldNumber);

                    // Rounded to 5 decimals, like every profit figure in this method.
                    coitem.royalty = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(number, parseToDecimal(inPrice, unit))), 5);

                    double marketValue;
                    if (saleprice != 0) {
                        marketValue = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(number, parseToDecimal(saleprice, unit))), 5);
                    } else {
                        marketValue = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(number, currentPrice)), 5);
                    }

                    // When no ask was passed (0), the value uses currentPrice, which some callers
                    // also pass as 0, giving an optionValue of 0.
                    coitem.optionValue = ArithDecimal.negate(marketValue);
                    coitem.optionProfit = coitem.royalty + coitem.optionValue;
                } else {
                    //买1
                    double inPrice = Double.parseDouble(coitem.buyHoldOpenPrice);
                    double number = Double.parseDouble(coitem.buyHoldNumber);

                    // Buyer branch: the premium paid is negative and the value is positive.
                    // Example with dotValue 10, unit 1, 2 lots, open 5 and bid 7: royalty -100,
                    // optionValue 140, optionProfit 40.
                    coitem.royalty = ArithDecimal.negate(ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(number, parseToDecimal(inPrice, unit))), 5));

                    double marketValue;
                    if (buyprice != 0) {
                        marketValue = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(number, parseToDecimal(buyprice, unit))), 5);
                    } else {
                        marketValue = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(number, currentPrice)), 5);
                    }

                    coitem.optionValue = marketValue;
                    coitem.optionProfit = coitem.royalty + coitem.optionValue;
                }

                LogUtils.e("TraderFloatingProfit-----info.contractNo = " + coitem.contractNo + " currentPrice = " + currentPrice + " info.optionValue " + coitem.optionValue + " info.optionProfit " + coitem.optionProfit);
                return coitem;
            }

            //"E"类型的期权按期货计算盈亏
            coitem.royalty = 0;
            // An "E" option with no price keeps the option fields at 0 and skips the futures
            // profit.
            coitem.optionValue = 0;
            if (currentPrice == 0) return coitem;
        }

        //期货 盈亏
        if (Constants.TRADE_BUYSALE_SALE.equals(coitem.buySale)) {//卖1
            // floatProfit is measured from the open price and marketProfit from the hold
            // (settlement) price, both scaled back by unit at the end.
            double inPrice = Double.parseDouble(coitem.saleHoldOpenPrice);
            double dbprice = Double.parseDouble(coitem.saleHoldPrice);
            double numberSale = Double.parseDouble(coitem.saleHoldNumber);

            double inPrice_con = parseToDecimal(inPrice, unit);
            double dbprice_con = parseToDecimal(dbprice, unit);

            // Short profit is dotValue × lots × (open − current). Example: open 100, current 98, 3
            // lots, dotValue 10, unit 1 gives 60.
            coitem.floatProfit = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(numberSale, ArithDecimal.sub(inPrice_con, currentPrice))), 5);
            coitem.floatProfit = parseToOriginal(coitem.floatProfit, unit);

            coitem.marketProfit = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(numberSale, ArithDecimal.sub(dbprice_con, currentPrice))), 5);
            coitem.marketProfit = parseToOriginal(coitem.marketProfit, unit);

            // Short percent is (open − current) / open × 100; for open 100 and current 98 that
            // gives 2.
            coitem.profitPercent = ArithDecimal.div(inPrice_con - currentPrice, inPrice_con) * 100.0;
        } else {//买1
            double inPrice = Double.parseDouble(coitem.buyHoldOpenPrice);
            double dbprice = Double.parseDouble(coitem.buyHoldPrice);
            double numberBuy = Double.parseDouble(coitem.buyHoldNumber);

            double inPrice_con = parseToDecimal(inPrice, unit);
            double dbprice_con = parseToDecimal(dbprice, unit);

            // Long profit is the negated short formula. Example with unit 0.25, open 12.25 → 13
            // and current 12.75 → 15, 1 lot, dotValue 50: -(50 × (13 − 15)) = 100, then × 0.25 =
            // 25.
            coitem.floatProfit = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(numberBuy, ArithDecimal.sub(inPrice_con, currentPrice))), 5);//（开仓价-当前价）*持仓数
            coitem.floatProfit = parseToOriginal(coitem.floatProfit, unit);

            coitem.marketProfit = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(numberBuy, ArithDecimal.sub(dbprice_con, currentPrice))), 5);
            coitem.marketProfit = parseToOriginal(coitem.marketProfit, unit);

            // Long percent uses converted prices, so it is 2 for open 100 and current 102 when
            // unit is 1.
            coitem.profitPercent = ArithDecimal.div(currentPrice - inPrice_con, inPrice_con) * 100.0;
        }

        return coitem;
    }

    //从原值到小数值
    private double parseToDecimal(double price, double unit) {
        // With unit 1 the price passes through unchanged.
        if (unit == 1) return price;
        //先取得整数值，再相加
        int intPart = (int) price;
        // Keeps the integer part and divides only the fraction by unit. For example, with unit
        // 0.25, 12.75 becomes 12 + 0.75 / 0.25 = 15.
        return ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(price, intPart), unit), intPart);
    }

    //从小数值到原值
    private double parseToOriginal(double fprofit, double unit) {
        // Applied to results of parseToDecimal-based math so that figures return to price terms;
        // with unit 1 nothing changes.
        if (unit == 1) return fprofit;

        // Multiplies by unit, for example a difference of 100 with unit 0.25 becomes 25.
        return ArithDecimal.mul(fprofit, unit);
    }

    /**
     * Recomputes every account from scratch by summing the positions with the same account number,
     * then derives balance, usable funds, cash-out, margin call, risk and return. It must run
     * after position profit is current.
     */
    private void AccountProfitCalc() {
        if (zijinList.isEmpty()) return;
        for (int i = zijinList.size() - 1; i >= 0; i--) {
            AccountResponseInfo zijinitem = zijinList.get(i);
            // The sums are reset first because the method runs on every repricing tick and would
            // otherwise accumulate.
            zijinitem.Profit = 0;
            zijinitem.marketProfit = 0;
            zijinitem.optionvalue = 0;
            zijinitem.optionProfit = 0;
            zijinitem.addOptionValue = 0;

            for (int j = 0; j < chicangList.size(); j++) {
                OrderStatusInfo co = chicangList.get(j);
                // A position whose account number matches no account adds to no total.
                if (zijinitem.accountNo.equals(co.accountNo)) {
                    zijinitem.Profit += co.floatProfit;

                    // With Global.gUseSpan every option value counts toward the balance; otherwise
                    // only negative (short) values do. For example, option values +140 and -60 add
                    // 80 with span and -60 without.
                    if (Global.gUseSpan) {
                        zijinitem.addOptionValue += co.optionValue;
                    } else {
                        //期权空头价值小于0
                        if (co.optionValue < 0) zijinitem.addOptionValue += co.optionValue;
                    }

                    zijinitem.marketProfit += co.marketProfit;
                    zijinitem.optionvalue += co.optionValue;
                    zijinitem.optionProfit += co.optionProfit;

                    // Each position takes its account's currency, overwriting the value from the
                    // feed.
                    co.currencyNo = zijinitem.currencyNo;
                }
            }
            //期货账户
            if (!TradeUtil.isChinaExchangeCurrency(zijinitem.currencyNo)) {
                //今日资金(账户资金)
                zijinitem.todayBalance = zijinitem.todayAmount + zijinitem.Profit + zijinitem.unaccountProfit + zijinitem.unexpiredProfit + zijinitem.addOptionValue;
                //当日可用(购买力)
                zijinitem.todayCanUse = zijinitem.todayBalance - zijinitem.margin - zijinitem.freezenMoney + zijinitem.credit;
            } else {
                //能源账户
                zijinitem.todayBalance = zijinitem.todayAmount + zijinitem.marketProfit;
                // For domestic accounts a positive market profit is removed from usable funds and
                // a loss is not; for example, marketProfit 300 lowers todayCanUse by 300, while
                // -300 only lowers todayBalance.
                double yproffit = zijinitem.marketProfit > 0 ? zijinitem.marketProfit : 0;
                zijinitem.todayCanUse = zijinitem.todayBalance - zijinitem.margin - zijinitem.freezenMoney - yproffit;
            }
            // balance is today's balance less the added capital.
            zijinitem.balance = zijinitem.todayBalance - zijinitem.FAddCapital;

            //可取
            if (zijinitem.unexpiredProfit + zijinitem.unaccountProfit > 0) {
                // Positive unexpired plus unaccounted profit is also removed from cash-out; when
                // their sum is 0 or less only credit is subtracted.
                zijinitem.FCanCashOut = zijinitem.todayCanUse - zijinitem.credit - zijinitem.unexpiredProfit - zijinitem.unaccountProfit;
            } else {
                zijinitem.FCanCashOut = zijinitem.todayCanUse - zijinitem.credit;
            }
            //追加保证金(保证金-今日资金)
            zijinitem.addDeposit = zijinitem.margin - zijinitem.todayBalance;
            // A balance above margin means no margin call, so negative values are clamped to 0.
            // For example, margin 2100 and todayBalance 10500 give 0.
            if (zijinitem.addDeposit < 0) {
                zijinitem.addDeposit = 0;
            }

            //动态权益(浮盈+入金+昨资金-出金-手续费)
            zijinitem.dynamicBalance = zijinitem.Profit + zijinitem.inMoney + zijinitem.oldAmount - zijinitem.outMoney - zijinitem.commission;
            //风险率
            zijinitem.riskRate = ArithDecimal.div(zijinitem.margin, zijinitem.todayBalance);
            //收益率
            zijinitem.profitRate = ArithDecimal.div((zijinitem.floatingProfit + zijinitem.Profit + zijinitem.unaccountProfit + zijinitem.unexpiredProfit), zijinitem.todayBalance);
        }
    }

    /**
     * Converts the non-domestic accounts into the base-currency record and the domestic ones into
     * the second record, and fills both records' derived fields. Nothing is done unless both
     * records are set.
     */
    private void BaseAccountProfitCalc() {
        if (zijinList.size() == 0) return;
        // Both aggregate records must be present; initZijinDate nulls them together when the
        // account map is empty.
        if (jibiInfo == null || jibiInfo_INE == null) return;

        //清零
        jibiInfo.Profit = 0;
        jibiInfo.marketProfit = 0;
        jibiInfo.FAddCapital = 0;
        jibiInfo.optionvalue = 0;
        jibiInfo.commission = 0;
        jibiInfo.FCanCashOut = 0;
        jibiInfo.royalty = 0;
        jibiInfo.optionProfit = 0;
        jibiInfo.addDeposit = 0;
        jibiInfo.dynamicBalance = 0;
        jibiInfo.addOptionValue = 0;

        jibiInfo_INE.Profit = 0;
        jibiInfo_INE.marketProfit = 0;
        jibiInfo_INE.FAddCapital = 0;
        jibiInfo_INE.optionvalue = 0;
        jibiInfo_INE.commission = 0;
        jibiInfo_INE.FCanCashOut = 0;
        jibiInfo_INE.addDeposit = 0;
        jibiInfo_INE.dynamicBalance = 0;

        // jibiprice carries over between iterations, so an account with an empty currencyRate is
        // converted at the previous account's rate, or 0 for the first account.
        double jibiprice = 0;

        for (int i = 0; i < zijinList.size(); i++) {
            AccountResponseInfo zijinitem = zijinList.get(i);

            if (!CommonUtils.isEmpty(zijinitem.currencyRate)) {
                jibiprice = Double.parseDouble(zijinitem.currencyRate);
                // Only the first rate seen for a currency is stored in Global.currencyRateMap;
                // later rates for it are not written.
                if (!Global.currencyRateMap.containsKey(zijinitem.currencyNo)) {
                    Global.currencyRateMap.put(zijinitem.currencyNo, jibiprice);
                }
            }
            if (TradeUtil.isChinaExchangeCurrency(zijinitem.currencyNo)) {//能源币种时，汇率为能源汇率
                // Domestic-currency accounts are added to jibiInfo_INE at the energy rate, into the
                // fields cleared above; the rest of jibiInfo_INE comes from the feed.
                jibiprice = ConstantLanguages.getRateNY(zijinitem.currencyNo);
                jibiInfo_INE.Profit += ArithDecimal.mul(zijinitem.Profit, jibiprice);
                jibiInfo_INE.marketProfit += ArithDecimal.mul(zijinitem.marketProfit, jibiprice);
                jibiInfo_INE.FAddCapital += ArithDecimal.mul(zijinitem.FAddCapital, jibiprice);
                jibiInfo_INE.optionvalue += ArithDecimal.mul(zijinitem.optionvalue, jibiprice);
                jibiInfo_INE.commission += ArithDecimal.mul(zijinitem.commission, jibiprice);
                jibiInfo_INE.FCanCashOut += ArithDecimal.mul(zijinitem.FCanCashOut, jibiprice);
                jibiInfo_INE.addDeposit += ArithDecimal.mul(zijinitem.addDeposit, jibiprice);
                jibiInfo_INE.dynamicBalance += ArithDecimal.mul(zijinitem.dynamicBalance, jibiprice);
            } else {//非能源币种汇率
                jibiInfo.Profit += ArithDecimal.mul(zijinitem.Profit, jibiprice);
                jibiInfo.marketProfit += ArithDecimal.mul(zijinitem.marketProfit, jibiprice);
                jibiInfo.FAddCapital += ArithDecimal.mul(zijinitem.FAddCapital, jibiprice);
                jibiInfo.optionvalue += ArithDecimal.mul(zijinitem.optionvalue, jibiprice);
                jibiInfo.commission += ArithDecimal.mul(zijinitem.commission, jibiprice);
                jibiInfo.FCanCashOut += ArithDecimal.mul(zijinitem.FCanCashOut, jibiprice);
                jibiInfo.royalty += ArithDecimal.mul(zijinitem.royalty, jibiprice);
                jibiInfo.optionProfit += ArithDecimal.mul(zijinitem.optionProfit, jibiprice);
                // margin call is recomputed here for non-domestic accounts with the same clamp as
                // in AccountProfitCalc before being converted.
                zijinitem.addDeposit = zijinitem.margin - zijinitem.todayBalance;

                if (zijinitem.addDeposit < 0) {
                    zijinitem.addDeposit = 0;
                }
                jibiInfo.addDeposit += ArithDecimal.mul(zijinitem.addDeposit, jibiprice);
                jibiInfo.dynamicBalance += ArithDecimal.mul(zijinitem.dynamicBalance, jibiprice);
                jibiInfo.addOptionValue += ArithDecimal.mul(zijinitem.addOptionValue, jibiprice);
            }
        }

        //今日资金(账户资金)
        jibiInfo.todayBalance = jibiInfo.todayAmount + jibiInfo.Profit + jibiInfo.unaccountProfit + jibiInfo.unexpiredProfit + jibiInfo.addOptionValue;//今日资金
        // The two aggregates follow the same formulas as the per-account code: the first is
        // non-domestic, and the second is domestic and based on market profit.
        jibiInfo_INE.todayBalance = jibiInfo_INE.todayAmount + jibiInfo_INE.marketProfit;//今日资金
        //当日可用(购买力)
        jibiInfo.todayCanUse = jibiInfo.todayBalance - jibiInfo.margin - jibiInfo.freezenMoney + jibiInfo.credit;//当前可用
        jibiInfo_INE.todayCanUse = jibiInfo_INE.todayBalance - jibiInfo_INE.margin - jibiInfo_INE.freezenMoney - (jibiInfo_INE.marketProfit > 0 ? jibiInfo_INE.marketProfit : 0);//当前可用
        jibiInfo.balance = jibiInfo.todayBalance - jibiInfo.FAddCapital;
        jibiInfo_INE.balance = jibiInfo_INE.todayBalance - jibiInfo_INE.FAddCapital;

        //能源账户资金为0时不显示国内期货
        if (jibiInfo_INE.balance == 0) {
            // false is posted only on the change from shown to hidden, while true is posted on
            // every call with a nonzero domestic balance.
            if (Global.canShowShanghaiEnergy) {
                EventBus.getDefault().post(new EventBusUtil.CanShowChinaFuture(false));
            }
            Global.canShowShanghaiEnergy = false;
        } else {
            EventBus.getDefault().post(new EventBusUtil.CanShowChinaFuture(true));
            Global.canShowShanghaiEnergy = true;
        }

        // Each converted per-account margin call is already at least 0, so this clamp covers a
        // negative starting value from the feed.
        if (jibiInfo.addDeposit < 0) {
            jibiInfo.addDeposit = 0;
        }
        if (jibiInfo_INE.addDeposit < 0) {
            jibiInfo_INE.addDeposit = 0;
        }

        //风险率
        jibiInfo.riskRate = ArithDecimal.div(jibiInfo.margin, jibiInfo.todayBalance);
        // Risk is margin / today's balance; for margin 2100 and todayBalance 10500 that is 0.2.
        // Return is total profit over the same balance.
        jibiInfo_INE.riskRate = ArithDecimal.div(jibiInfo_INE.margin, jibiInfo_INE.todayBalance);
        //收益率
        jibiInfo.profitRate = ArithDecimal.div((jibiInfo.floatingProfit + jibiInfo.Profit + jibiInfo.unaccountProfit + jibiInfo.unexpiredProfit), jibiInfo.todayBalance);
        jibiInfo_INE.profitRate = ArithDecimal.div((jibiInfo_INE.floatingProfit + jibiInfo_INE.Profit + jibiInfo_INE.unaccountProfit + jibiInfo_INE.unexpiredProfit), jibiInfo_INE.todayBalance);
    }

    /**
     * Returns the live list that the timer updates in place; the same position objects are also in
     * Global.gChiCangList.
     */
    public ArrayList<OrderStatusInfo> getChicangList() {
        return chicangList;
    }

    /**
     * Replaces the list that the timer and the account sums read, until the next hold-status
     * rebuild clears and refills it.
     */
    public void setChicangList(ArrayList<OrderStatusInfo> chicangList) {
        this.chicangList = chicangList;
    }

    /**
     * Returns a new list and never null, keeping only accounts whose balance or usable funds are
     * nonzero; the account objects themselves are shared, not copied.
     */
    public ArrayList<AccountResponseInfo> getZijinList() {
        ArrayList<AccountResponseInfo> templist = new ArrayList<>();
        if (zijinList == null || zijinList.isEmpty()) return templist;
        ArrayList<AccountResponseInfo> newaccounts = new ArrayList<>(zijinList);


        synchronized (TraderFloatingProfit.class) {
            if (!newaccounts.isEmpty()) {
                for (int i = 0; i < newaccounts.size(); i++) {
                    AccountResponseInfo aco = newaccounts.get(i);
                    // Null entries are skipped, and an account with both values at 0 is left out.
                    if (aco != null && ((aco.balance != 0) || (aco.todayCanUse != 0))) {
                        templist.add(aco);
                    }
                }
            }
        }

        return templist;
    }

    /**
     * Returns the aggregate record that initZijinDate re-reads from the trade feed; it may be
     * null.
     */
    public AccountResponseInfo getJibiInfo() {
        return jibiInfo;
    }

    public AccountResponseInfo getJibiInfo_INE() {
        return jibiInfo_INE;
    }

    /**
     * These setters replace the aggregate records until the next account rebuild reads them from
     * the feed again.
     */
    public void setJibiInfo(AccountResponseInfo info) {
        this.jibiInfo = info;
    }

    public void setINEJibiInfo(AccountResponseInfo info) {
        this.jibiInfo_INE = info;
    }


    /**
     * Cached tick data per contract number, filled on the first profit calculation for that
     * contract; dotValue and unit are the values the profit formulas read.
     */
    class ProductDot {
        /**
         * Money per price point, from tick value divided by contract unit.
         */
        double dotValue = 0;//点值
        double lowerTick = 0;//最小变动
        int dotNum = 0;//小数位数
        /**
         * Tick size divided by 10 to the decimal count; 0 makes chiCangProfitCalc skip the
         * contract.
         */
        double unit = 0;//单位跳动最小精度
    }

}
