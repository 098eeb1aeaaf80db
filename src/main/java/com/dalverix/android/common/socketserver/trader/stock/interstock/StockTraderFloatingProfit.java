/*
 * Keeps live floating profit and account figures for a stock trading session by listening to both
 * the stock market feed and the trader feed. A TraderTag from the trader feed reloads holds,
 * accounts, or margin hold and pending-order data; holds are priced against
 * Global.contractMarketMap, then per-currency account totals are rebuilt and folded into the
 * base-currency jibiInfo. Each result is passed on to this object's own observers as a new
 * TraderTag. The Global flags gStockChiCangInitIsOK and gStockZiJinInitIsOK gate the work: once
 * both are set and gStockTraderNeedReqMarket is pending, market data is requested and a one-second
 * main-thread timer starts. That timer reprices holds, refreshes margin deposits, and recomputes
 * accounts only when something changed. Names, tick sizes, currencies, rates and mortgage
 * percentages are read from the local database on first use and cached in Global maps.
 */
package com.dalverix.android.common.socketserver.trader.stock.interstock;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.option.StockOptionDownloadUtil;
import com.dalverix.android.common.business.sortutils.SortByAccountNo;
import com.dalverix.android.common.business.sortutils.SortByOrderNoHoldStock;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.beans.ProductDot;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.BorrowHoldInfo;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 浮动盈亏类
 */
public class StockTraderFloatingProfit extends Observable implements Observer {

    /**
     * Log tag, used only by setStockOptionContractName.
     */
    private final String stockTraderFloatingProfit = "stockTraderFloatingProfit++++++" ;
    private Context context;
    private StockMarketDataFeed marketDataFeed;
    private StockTraderDataFeed traderDataFeed;
    /**
     * Holds of mixed types. Entries whose contractNo passes TradeUtil.isStockOptionInfo are
     * OrderStatusInfo; all others are HoldResponseInfoStock, and every loop casts on that test.
     * The list is rebuilt by initChicangDate and repriced in place by the timer.
     */
    private ArrayList<UnifiedResponseInfoHold> stockChicangList;
    /**
     * One AccountResponseInfo per currency account, sorted by SortByAccountNo. AccountProfitCalc
     * recomputes each entry, and BaseAccountProfitCalc sums them all into jibiInfo.
     */
    private ArrayList<AccountResponseInfo> stockZijinList;
    /**
     * Per-contract option tick data keyed by contractNo. It is filled lazily by the option
     * chiCangProfitCalc so the database is read once per contract, but only when a dot list was
     * found.
     */
    private HashMap<String, ProductDot> productDots;
    /**
     * 判断持仓信息是否有变动而决定刷新一次 账户的资金
     */
    private boolean isHoldChange = true;

    private long lastTime = 0;

    /**
     * Base-currency account that BaseAccountProfitCalc writes totals into. It comes from
     * traderDataFeed.getJibiInfo and is nulled when the account map is empty, which makes
     * BaseAccountProfitCalc return early.
     */
    private AccountResponseInfo jibiInfo;

    /**
     * A null context returns before any field is set or any observer is registered, so such an
     * instance receives no updates and its lists stay null. Otherwise it registers with both the
     * shared market feed instance and the given trader feed.
     */
    StockTraderFloatingProfit(Context context, StockTraderDataFeed traderDataFeed) {
        if (context == null)
            return;
        this.context = context;
        stockChicangList = new ArrayList<>();
        stockZijinList = new ArrayList<>();
        productDots = new HashMap<>();
        this.marketDataFeed = StockMarketDataFeedFactory.getInstances();
        this.traderDataFeed = traderDataFeed;
        this.marketDataFeed.addObserver(this);
        this.traderDataFeed.addObserver(this);
    }

    private ArrayList<OrderStatusInfo> stockOptionChicangList;

    /**
     * Rebuilds stockChicangList from the trader feed's hold map, then prices each entry from the
     * latest market snapshot. Global.gStockChiCangList is cleared first and refilled at the end,
     * so it mirrors the list once the method finishes. A hold whose pricing throws is skipped and
     * the others are still priced; any other exception partway leaves it empty.
     */
    private void initChicangDate() {
        try {
            // The hold map is fetched before the lock; only the rebuild of stockChicangList runs
            // under it.
            HashMap<String, UnifiedResponseInfoHold> stockChicang = traderDataFeed.getChicangInfoMap();
            // The global mirror is emptied first and filled only at the very end, so readers see
            // an empty list while pricing runs.
            if (Global.gStockChiCangList != null && !Global.gStockChiCangList.isEmpty())
                Global.gStockChiCangList.clear();
            // The lock is on the class object, the same monitor getZijinList uses, not on the
            // feed's map.
            synchronized (StockTraderFloatingProfit.class) {
                stockChicangList.clear();
                if (stockChicang != null) {
                    for (UnifiedResponseInfoHold info : stockChicang.values()) {
                        if(TradeUtil.isStockOptionInfo(info.contractNo)){
                            // Option holds must actually be OrderStatusInfo. A different type
                            // throws here, the outer catch ends the whole rebuild, and the global
                            // list stays empty.
                            OrderStatusInfo infoOption = (OrderStatusInfo) info;
                            setStockOptionContractName(infoOption);
                            int FTotalBuyVol = CommonUtils.isEmpty(infoOption.buyHoldNumber) ? 0 : DataCastUtil.stringToInt(infoOption.buyHoldNumber);
                            int FTotalSellVol = CommonUtils.isEmpty(infoOption.saleHoldNumber) ? 0 : DataCastUtil.stringToInt(infoOption.saleHoldNumber);
                            // An option hold is kept only when exactly one side has volume. For
                            // example, buy 0 and sell 3 is kept, while buy 2 and sell 1, or 0 and
                            // 0, is dropped.
                            if ((FTotalBuyVol == 0 && FTotalSellVol > 0) || (FTotalBuyVol > 0 && FTotalSellVol == 0))
                                stockChicangList.add(info);
                        }else{
                            HoldResponseInfoStock infoStock = (HoldResponseInfoStock) info;
                            setStockContractName(infoStock);
                            stockChicangList.add(info);
                        }
                    }
                    // Sorting happens before pricing, so observers see holds in
                    // SortByOrderNoHoldStock order.
                    Collections.sort(stockChicangList,new SortByOrderNoHoldStock());
                }
            }

            // Pricing runs outside the lock. Each entry has its own try, so one hold that fails
            // pricing does not stop the rest.
            for (int i = 0; i < stockChicangList.size(); i++) {
                UnifiedResponseInfoHold info = stockChicangList.get(i);
                try {
                if(TradeUtil.isStockOptionInfo(info.contractNo)){
                    OrderStatusInfo infoOption = (OrderStatusInfo) info;

                    // The subscription list uses "exchange,contract" with a comma, while
                    // contractMarketMap below is keyed by the two strings joined with no
                    // separator.
                    String optionContract = infoOption.exchangeNo + "," + infoOption.contractNo;
                    // Each contract is added once; calculateProfitPerSecond and doreqMarket rely
                    // on this list to know what to subscribe.
                    if (Global.reqStockholdContractList != null && !Global.reqStockholdContractList.contains(optionContract)) {
                        Global.reqStockholdContractList.add(optionContract);
                    }

                    if (Global.contractMarketMap.containsKey(infoOption.exchangeNo + infoOption.contractNo)) {
                        MarketInfo marketInfo = Global.contractMarketMap.get(infoOption.exchangeNo + infoOption.contractNo);
                        double buyPrice = DataCastUtil.stringToDouble(marketInfo.buyPrice);
                        double salePrice = DataCastUtil.stringToDouble(marketInfo.salePrice);
                        double currentPrice = 0;
                        // Price selection takes currPrice first, then oldClose, and stays 0 when
                        // isCurrPriceEmpty rejects both.
                        if (!CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
                            currentPrice = DataCastUtil.stringToDouble(marketInfo.currPrice);
                            LogUtils.e("StockTraderFloatingProfit-----个股期权计算浮盈行情最新价不为空-----1-----contractNo = " + infoOption.contractNo + " currPrice = " + currentPrice);
                        } else if (!CommonUtils.isCurrPriceEmpty(marketInfo.oldClose)) {
                            currentPrice = DataCastUtil.stringToDouble(marketInfo.oldClose);
                            LogUtils.e("StockTraderFloatingProfit-----个股期权计算浮盈行情结算价不为空-----2-----contractNo = " + infoOption.contractNo + " currPrice = " + currentPrice);
                        }
                        // If any of the three quotes is nonzero, only the nonzero ones overwrite
                        // the hold's stored prices, so a zero bid or ask keeps the previous value.
                        if (currentPrice != 0 || buyPrice != 0 || salePrice != 0) {
                            if (0.0d != currentPrice)
                                infoOption.currPrice = currentPrice;
                            if (0.0d != buyPrice)
                                infoOption.buyPrice = buyPrice;
                            if (0.0d != salePrice)
                                infoOption.salePrice = salePrice;
                            infoOption = chiCangProfitCalc(infoOption, currentPrice, buyPrice, salePrice);
                            LogUtils.e("StockTraderFloatingProfit-----个股期权计算浮盈-----3-----contractNo = " + infoOption.contractNo + " currPrice = " + currentPrice + " buyPrice = " + buyPrice + " salePrice = " + salePrice + " ,浮盈是 " + infoOption.floatProfit);
                        } else {
                            // With a market entry but no usable quote, the price already carried
                            // on the hold from the trader response is used, and only if it is
                            // nonzero.
                            if (infoOption.currPrice != 0 )
                            {
                                infoOption = chiCangProfitCalc(infoOption, infoOption.currPrice, buyPrice, salePrice);
                                LogUtils.e("StockTraderFloatingProfit-----个股期权使用持仓合计返回的当前价计算浮盈-----4-----contractNo = " + infoOption.contractNo + " currPrice = " + infoOption.currPrice + " buyPrice = " + buyPrice + " salePrice = " + salePrice + " ,浮盈是 " + infoOption.floatProfit);
                            }
                        }
                    } else {
                        // With no market entry at all, the hold's own price is used with zero bid
                        // and ask. The option calculation then falls back to that price for its
                        // value.
                        if (infoOption.currPrice != 0) {
                            infoOption = chiCangProfitCalc(infoOption, infoOption.currPrice, 0, 0);
                            LogUtils.e("StockTraderFloatingProfit-----个股期权没有行情使用持仓合计返回的当前价计算浮盈-----5-----contractNo = " + infoOption.contractNo + " currPrice = " + infoOption.currPrice + " buyPrice = 0 salePrice = 0 ,浮盈是 " + infoOption.floatProfit);
                        }
                    }
                }else{
                    // Stock holds take the same route as options but use only one price; bid and
                    // ask play no part.
                    HoldResponseInfoStock infoStock = (HoldResponseInfoStock) info;
                    String contract = infoStock.FExchangeNo + "," + infoStock.FCommodityNo;
                    if (Global.reqStockholdContractList != null && !Global.reqStockholdContractList.contains(contract)) {
                        Global.reqStockholdContractList.add(contract);
                    }

                    LogUtils.e("StockTraderFloatingProfit----------initChicangDate infoStock.currPrice = " + infoStock.currPrice);

                    // The stock's market key is FExchangeNo + FCommodityNo, which is not the
                    // exchangeNo + contractNo key the timer uses.
                    if (Global.contractMarketMap.containsKey(infoStock.FExchangeNo + infoStock.FCommodityNo)) {
                        MarketInfo marketInfo = Global.contractMarketMap.get(infoStock.FExchangeNo + infoStock.FCommodityNo);
                        double currentPrice = 0;
                        if (!CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
                            currentPrice = DataCastUtil.stringToDouble(marketInfo.currPrice);
                            LogUtils.e("StockTraderFloatingProfit-----正股计算浮盈行情最新价不为空-----1-----FCommodityNo = " + infoStock.FCommodityNo + " currPrice = " + currentPrice);
                        } else if (!CommonUtils.isCurrPriceEmpty(marketInfo.oldClose)) {
                            currentPrice = DataCastUtil.stringToDouble(marketInfo.oldClose);
                            LogUtils.e("StockTraderFloatingProfit-----正股计算浮盈行情结算价不为空-----2-----FCommodityNo = " + infoStock.FCommodityNo + " currPrice = " + currentPrice);
                        }

                        // A nonzero market price becomes the hold's currPrice before the profit
                        // calculation. Otherwise the price reported with the hold is reused when
                        // it is nonzero.
                        if (0.0d != currentPrice) {
                            infoStock.currPrice = currentPrice;
                            infoStock = chiCangProfitCalc(infoStock, currentPrice);
                            LogUtils.e("StockTraderFloatingProfit-----正股计算浮盈-----3-----FCommodityNo = " + infoStock.FCommodityNo + " currPrice = " + currentPrice);
                        } else {
                            if (infoStock.currPrice != 0) {
                                infoStock = chiCangProfitCalc(infoStock, infoStock.currPrice);
                                LogUtils.e("StockTraderFloatingProfit-----正股使用持仓合计返回的当前价计算浮盈-----4-----FCommodityNo = " + infoStock.FCommodityNo + " currPrice = " + currentPrice);
                            }
                        }
                    } else {
                        if (infoStock.currPrice != 0) {
                            infoStock = chiCangProfitCalc(infoStock, infoStock.currPrice);
                            LogUtils.e("StockTraderFloatingProfit-----正股没有行情使用持仓合计返回的当前价计算浮盈-----5-----FCommodityNo = " + infoStock.FCommodityNo + " currPrice = " + infoStock.currPrice);
                        }
                    }
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The global list is only refilled here. An exception thrown after the clear above
            // leaves it empty until the next successful rebuild.
            Global.gStockChiCangList.addAll(stockChicangList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills FCommodityName from the Global.contractCHSNameMap cache, or on a miss from
     * StockOptionContractDao for option codes, else StockDao and then TurbineDao. Only a non-empty
     * name is cached, so a missing name is looked up again on every rebuild. It also caches the
     * contract's decimal places, which the database works out from the key and the hold price.
     */
    private void setStockContractName(HoldResponseInfoStock infoStock) {
        if (!Global.contractCHSNameMap.containsKey(infoStock.FExchangeNo + infoStock.FCommodityNo)) {
            if (TradeUtil.isStockOptionInfo(infoStock.FCommodityNo)) {
                infoStock.FCommodityName = AccessDbManager.create(StockOptionContractDao.class).getStockNameByContractNo(infoStock.FCommodityNo);
            } else {
                infoStock.FCommodityName = AccessDbManager.create(StockDao.class).getStockNameByPrimaryKey(infoStock.FExchangeNo + infoStock.FCommodityNo);
                // A null from StockDao falls through to TurbineDao; an empty string does not.
                if (infoStock.FCommodityName == null) {
                    infoStock.FCommodityName = AccessDbManager.create(TurbineDao.class).getStockNameByPrimaryKey(infoStock.FExchangeNo + infoStock.FCommodityNo);
                }
            }
            if (!CommonUtils.isEmpty(infoStock.FCommodityName)) {
                Global.contractCHSNameMap.put(infoStock.FExchangeNo + infoStock.FCommodityNo, infoStock.FCommodityName);
            }
        } else {
            infoStock.FCommodityName = Global.contractCHSNameMap.get(infoStock.FExchangeNo + infoStock.FCommodityNo);
        }

        if (!Global.tickLengthhashMap.containsKey(infoStock.FExchangeNo + infoStock.FCommodityNo)) {
            try {
                //查询小数点位
                int point = AccessDbManager.create(StockDao.class).getDotNumByKeyAndCurrPrice(infoStock.FExchangeNo + infoStock.FCommodityNo,infoStock.FHoldPrice);
                // The dot count is cached on the first lookup, so later changes in hold price do
                // not change it for this contract.
                Global.tickLengthhashMap.put(infoStock.FExchangeNo + infoStock.FCommodityNo, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The option version of the name and dot lookup, keyed by exchangeNo + contractNo. It reads
     * only StockOptionContractDao.
     */
    private void setStockOptionContractName(OrderStatusInfo info) {
        if (!Global.contractCHSNameMap.containsKey(info.exchangeNo + info.contractNo)) {
            info.contractName = AccessDbManager.create(StockOptionContractDao.class).getStockNameByContractNo(info.contractNo);
            LogUtils.i(stockTraderFloatingProfit,"info.contractName:::"+info.contractName);
            if (!CommonUtils.isEmpty(info.contractName)) {
                Global.contractCHSNameMap.put(info.exchangeNo + info.contractNo, info.contractName);
            }
        } else {
            info.contractName = Global.contractCHSNameMap.get(info.exchangeNo + info.contractNo);
        }

        if (!Global.tickLengthhashMap.containsKey(info.exchangeNo + info.contractNo)) {
            try {
                //查询小数点位
                int point = AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(info.contractNo);
                // A returned -1 is not cached, so an unknown contract is queried again on the next
                // rebuild.
                if (point != -1) {
                    Global.tickLengthhashMap.put(info.exchangeNo + info.contractNo, point);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds stockZijinList from the trader feed's account map, fills in currency names, then
     * recomputes per-currency and base totals. An empty or null map clears the list, nulls
     * jibiInfo and returns without recomputing.
     */
    private void initZijinDate() {
        try {
            HashMap<String, AccountResponseInfo> stockZijin = traderDataFeed.getZijinInfoMap();
            // The list is cleared before the empty check, so an empty map also leaves no accounts
            // for the timer to recompute.
            stockZijinList.clear();
            if (stockZijin == null || stockZijin.size() == 0) {
                jibiInfo = null;
                return;
            }else{
                jibiInfo = traderDataFeed.getJibiInfo();
            }
            // The lock is the feed's own map, so concurrent writers that also lock that map cannot
            // change it during the copy.
            synchronized (stockZijin) {
                for (AccountResponseInfo info : stockZijin.values()) {
                    // Currency names follow the same cache pattern as contract names: StockDao,
                    // then TurbineDao on null, caching only non-empty results.
                    if (!Global.currencyCHSNameMap.containsKey(info.currencyNo)) {
                        info.currencyName = AccessDbManager.create(StockDao.class).getCurrencyNameByCurrencyNo(info.currencyNo);
                        if (info.currencyName == null) {
                            info.currencyName = AccessDbManager.create(TurbineDao.class).getCurrencyNameByCurrencyNo(info.currencyNo);
                        }
                        if (!CommonUtils.isEmpty(info.currencyName)) {
                            Global.currencyCHSNameMap.put(info.currencyNo, info.currencyName);
                        }
                    } else {
                        info.currencyName = Global.currencyCHSNameMap.get(info.currencyNo);
                    }
                    stockZijinList.add(info);
                }
                Collections.sort(stockZijinList, new SortByAccountNo());
            }
            // The order matters: BaseAccountProfitCalc sums the per-currency fields that
            // AccountProfitCalc has just written.
            AccountProfitCalc();
            BaseAccountProfitCalc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 持仓信息有改变
     */
    private void notifyChiCangInfoMapChanges() {
        if (traderDataFeed != null) {
            LogUtils.e("StockTraderFloatingProfit----------notifyChiCangInfoMapChanges");
            // The flag is cleared while holds are rebuilt so the timer, which checks both flags,
            // skips ticks in between.
            Global.gStockChiCangInitIsOK = false;
            initChicangDate();
            // Receives the freshly rebuilt list so option-related data for current holds can be
            // checked.
            StockOptionDownloadUtil.checkHoldStockOption(context,stockChicangList);
            //在持仓变化的时候重新计算资金
            if (stockZijinList != null && stockZijinList.size() > 0) {
                try {
                    AccountProfitCalc();
                    BaseAccountProfitCalc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_HOLD));
        }
        // The flag is set again even when there is no trader feed, so the account path can still
        // start the market request.
        Global.gStockChiCangInitIsOK = true;
        // Whichever of the hold and account loads finishes second finds the other flag set. It
        // issues the market request once, clears the pending flag, and starts the timer.
        if (Global.gStockZiJinInitIsOK && Global.gStockTraderNeedReqMarket) {
            LogUtils.e("StockTraderFloatingProfit----------doreqMarket----------1");
            marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            Global.gStockTraderNeedReqMarket = false;
            calculateProfitPerSecond();
        }
    }

    /**
     * 资金信息有改变
     */
    private void notifyZiJinInfoMapChanges() {
        if (traderDataFeed != null) {
            LogUtils.e("StockTraderFloatingProfit----------notifyZiJinInfoMapChanges");
            // Same gating as the hold path. While the accounts are rebuilt the timer's tick is
            // skipped.
            Global.gStockZiJinInitIsOK = false;
            initZijinDate();
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_ACCOUNT));

        }
        Global.gStockZiJinInitIsOK = true;
        // Loan volumes need both holds and canLoanMoney, so they are recomputed here only when
        // holds are ready. Cash is not recomputed because initZijinDate has just done it.
        if (Global.gStockChiCangInitIsOK) {
            if (Global.gStockTraderNeedReqMarket) {
                LogUtils.e("StockTraderFloatingProfit----------doreqMarket----------2");
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
                Global.gStockTraderNeedReqMarket = false;
                calculateProfitPerSecond();
            }
            forceComputeLoanVol(false);
        }
    }

    /**
     * 融资融券持仓信息有改变
     */
    private void notifyBorrowHoldTotalInfoMapChanges() {
        if (traderDataFeed != null) {
            LogUtils.e("StockTraderFloatingProfit----------notifyBorrowHoldTotalInfoMapChanges");

            // Clearing the snapshots together with the forced refresh makes every margin hold
            // recompute its deposit.
            prevHoldContractMarketMap.clear();
            refreshBorrowHoldDate(true);
            //在持仓变化的时候重新计算资金
            if (stockZijinList != null && stockZijinList.size() > 0) {
                try {
                    AccountProfitCalc();
                    BaseAccountProfitCalc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_BORROW_ORDER_HOLD));
        }
    }

    // 返回是否有持仓重新计算了占用保证金
    private boolean refreshBorrowHoldDate(boolean isForce) {
        boolean isNeedReqMarket = false;
        boolean isChanged = false;
        try {
            HashMap<String, BorrowHoldInfo> borrowHoldTotalMap = traderDataFeed.getMarginHoldTotalInfoMap();
            // The map is locked before the null check below.
            synchronized (borrowHoldTotalMap) {

                if (borrowHoldTotalMap != null && borrowHoldTotalMap.size() != 0) {
                    for (BorrowHoldInfo info : borrowHoldTotalMap.values()) {
                        if ("L".equals(info.direct))
                            continue;

                        String contract = info.exchangeNo + "," + info.commodityNo;
                        if (Global.reqStockholdContractList != null && !Global.reqStockholdContractList.contains(contract)) {
                            Global.reqStockholdContractList.add(contract);
                            // A new contract triggers one market request after the loop rather
                            // than one per contract.
                            isNeedReqMarket = true;
                        }

                        MarketInfo marketInfo = Global.contractMarketMap.get(info.exchangeNo + info.commodityNo);
                        MarketInfo prevMarketInfo = prevHoldContractMarketMap.get(info.exchangeNo + info.commodityNo);
                        // A contract with no market entry passes this test on every call. It is
                        // recomputed from its stored currPrice and makes the call report a change
                        // each tick.
                        if (prevMarketInfo == null || marketInfo == null || !prevMarketInfo.currPrice.equals(marketInfo.currPrice) || !prevMarketInfo.oldClose.equals(marketInfo.oldClose) || isForce) {

                            if (marketInfo != null) {
                                if (!CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
                                    info.currPrice = DataCastUtil.stringToDouble(marketInfo.currPrice);
                                } else if (!CommonUtils.isCurrPriceEmpty(marketInfo.oldClose)) {
                                    info.currPrice = DataCastUtil.stringToDouble(marketInfo.oldClose);
                                }
                                // The snapshot stores the MarketInfo reference, so later ticks
                                // compare against that object.
                                prevHoldContractMarketMap.put(info.exchangeNo + info.commodityNo,marketInfo);
                            }

                            // Deposit = price × (borrowHoldVol − shortSellHoldVol) × the
                            // short-selling deposit rate. For example, price 10, volumes 500 and
                            // 200, and rate 0.5 give 10 × 300 × 0.5 = 1500.
                            info.occupyCashDeposit = ArithDecimal.mul(info.currPrice, ArithDecimal.mul(info.borrowHoldVol-info.shortSellHoldVol,traderDataFeed.getShortSellingDeposit(info.exchangeNo,info.commodityNo)));
                            isChanged = true;
                        }
                    }
                    if (isNeedReqMarket) {
                        marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isChanged;
    }

    /**
     * 融资融券挂单资金信息有改变
     */
    private void notifyBorrowGuadanInfoMapChanges() {
        if (traderDataFeed != null) {
            LogUtils.e("StockTraderFloatingProfit----------notifyBorrowGuadanInfoMapChanges");
            // Same forced refresh as the hold path, but no TraderTag is sent to observers
            // afterwards.
            prevGuadanContractMarketMap.clear();
            refreshBorrowGuadanDate(true);
            //重新计算资金信息
            if (stockZijinList != null && stockZijinList.size() > 0) {
                try {
                    AccountProfitCalc();
                    BaseAccountProfitCalc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    // 返回是否有挂单重新计算了占用保证金
    private boolean refreshBorrowGuadanDate(boolean isForce) {
        boolean isNeedReqMarket = false;
        boolean isChanged = false;
        try {
            HashMap<String, BorrowOrderStatusInfo> guaDanInfoMap = traderDataFeed.getMarginGuaDanInfoMap();
            synchronized (guaDanInfoMap) {

                if (guaDanInfoMap != null && guaDanInfoMap.size() != 0) {
                    for (BorrowOrderStatusInfo info : guaDanInfoMap.values()) {
                        if ("L".equals(info.direct))
                            continue;
                        String contract = info.exchangeNo + "," + info.commodityNo;
                        if (Global.reqStockholdContractList != null && !Global.reqStockholdContractList.contains(contract)) {
                            Global.reqStockholdContractList.add(contract);
                            isNeedReqMarket = true;
                        }

                        MarketInfo marketInfo = Global.contractMarketMap.get(info.exchangeNo + info.commodityNo);
                        MarketInfo prevMarketInfo = prevGuadanContractMarketMap.get(info.exchangeNo + info.commodityNo);
                        if (prevMarketInfo == null || marketInfo == null || !prevMarketInfo.currPrice.equals(marketInfo.currPrice) || !prevMarketInfo.oldClose.equals(marketInfo.oldClose) || isForce) {

                            if (marketInfo != null) {
                                if (!CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
                                    info.currPrice = DataCastUtil.stringToDouble(marketInfo.currPrice);
                                } else if (!CommonUtils.isCurrPriceEmpty(marketInfo.oldClose)) {
                                    info.currPrice = DataCastUtil.stringToDouble(marketInfo.oldClose);
                                }
                                prevGuadanContractMarketMap.put(info.exchangeNo + info.commodityNo,marketInfo);
                            }
                            // For example, price 8, orderVol 1000 and a deposit rate of 0.4 give 8
                            // × 1000 × 0.4 = 3200.
                            info.occupyCashDeposit = ArithDecimal.mul(info.currPrice, ArithDecimal.mul(info.orderVol,traderDataFeed.getShortSellingDeposit(info.exchangeNo,info.commodityNo)));
                            isChanged = true;
                        }

                    }
                    if (isNeedReqMarket) {
                        marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isChanged;
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof TraderTag) {
                TraderTag tag = (TraderTag) arg;
                //检测到持仓有变化
                if (tag.mType == TraderTag.STOCK_TRADER_TYPE_HOLDSTATUS) {
                    notifyChiCangInfoMapChanges();
                }
                //检测到融资融券持仓合计信息有变化
                if (tag.mType == TraderTag.STOCK_TRADER_TYPE_BORROW_HOLDSTATUS) {
                    notifyBorrowHoldTotalInfoMapChanges();
                }
                //检测到融资融券挂单信息有变化
                if (tag.mType == TraderTag.STOCK_TRADER_TYPE_BORROW_GUADAN) {
                    notifyBorrowGuadanInfoMapChanges();
                }
                //检测到资金信息有变化
                if (tag.mType == TraderTag.STOCK_TRADER_TYPE_ACCOUNTLAST) {
                    notifyZiJinInfoMapChanges();
                }
                //重新计算港股通融资可用量
                if (tag.mType == TraderTag.STOCK_TRADER_TYPE_WEITUO_CHANGE
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_BORROW_GUADAN) {
                    // countCash true recomputes accounts first so canLoanMoney is current before
                    // the loan volumes use it.
                    forceComputeLoanVol(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last MarketInfo used per margin-hold contract, keyed exchangeNo + commodityNo. It backs the
     * change test in refreshBorrowHoldDate.
     */
    private HashMap<String,MarketInfo> prevHoldContractMarketMap = new HashMap<>();
    /**
     * Same snapshot for margin pending orders, used by refreshBorrowGuadanDate.
     */
    private HashMap<String,MarketInfo> prevGuadanContractMarketMap = new HashMap<>();

    /**
     * Sum of marketValues for HKEX buy holds. AccountProfitCalc resets and fills it, and
     * BaseAccountProfitCalc uses it to derive canLoanMoney.
     */
    private double hkexBuyTotalMarketValue;

    /**
     * 每秒更新
     */
    private Disposable profitDisposable;
    /**
     * Money available for loans in HKD terms, set only by BaseAccountProfitCalc when an HKD rate
     * is known. computeLoanVol uses it to cap volume; at 0 or below there is no cap.
     */
    private double canLoanMoney;

    /**
     * Starts the once-a-second repricing loop; a call while one is already running does nothing.
     * The first tick comes one second after subscription and every tick runs on the Android main
     * thread. stopProfitDisposable nulls the handle so a later call can start it again.
     */
    private void calculateProfitPerSecond() {
        if (profitDisposable != null) {
            return;
        }
        profitDisposable = io.reactivex.Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    LogUtils.i("StockTraderFloatingProfit-----currTime:::", System.currentTimeMillis());
                    // Ticks do nothing while either load is in progress, since both notify methods
                    // clear their flag during a rebuild.
                    if (Global.gStockChiCangInitIsOK && Global.gStockZiJinInitIsOK) {
                        try {
                            for (int j = 0; j < stockChicangList.size(); j++) {
                                UnifiedResponseInfoHold info = stockChicangList.get(j);

                                // This key joins the hold's exchangeNo and contractNo; holds
                                // without a market entry are skipped and keep their last values.
                                MarketInfo savedMarketInfo = Global.contractMarketMap.get(info.exchangeNo + info.contractNo);
                                if (savedMarketInfo == null)
                                    continue;
                                double marketPrice = 0;
                                if (!CommonUtils.isCurrPriceEmpty(savedMarketInfo.currPrice)) {
                                    marketPrice = DataCastUtil.stringToDouble(savedMarketInfo.currPrice);
                                } else if (!CommonUtils.isCurrPriceEmpty(savedMarketInfo.oldClose)) {
                                    marketPrice = DataCastUtil.stringToDouble(savedMarketInfo.oldClose);
                                }
                                if(TradeUtil.isStockOptionInfo(info.contractNo)){
                                    OrderStatusInfo stockOption = (OrderStatusInfo) info;
                                    double buyPrice = DataCastUtil.stringToDouble(savedMarketInfo.buyPrice);
                                    double salePrice = DataCastUtil.stringToDouble(savedMarketInfo.salePrice);
                                    // An option is recomputed only when some nonzero quote differs
                                    // from the stored one. Zero quotes neither trigger a recompute
                                    // nor overwrite stored prices.
                                    if ((marketPrice != 0 && stockOption.currPrice != marketPrice) || ( buyPrice != 0 && stockOption.buyPrice != buyPrice) || (salePrice != 0 && stockOption.salePrice != salePrice)) {
                                        if (0.0d != marketPrice)
                                            stockOption.currPrice = marketPrice;
                                        if (buyPrice != 0)
                                            stockOption.buyPrice =buyPrice;
                                        if (salePrice != 0)
                                            stockOption.salePrice =salePrice;
                                        stockOption = chiCangProfitCalc(stockOption, marketPrice, buyPrice, salePrice);
                                        LogUtils.e("StockTraderFloatingProfit-----个股期权根据行情计算浮盈----------contractNo = " + stockOption.contractNo + " marketPrice = " + marketPrice + " buyPrice = " + buyPrice + " salePrice = " + salePrice + " ,浮盈是 " + stockOption.floatProfit);
                                        isHoldChange= true;
                                    }
                                }else {
                                    if (marketPrice != 0) {
                                        HoldResponseInfoStock infoStock = (HoldResponseInfoStock) info;
                                        // 正股保存之前的价格 不相等就要计算，相等只计算一次
                                        if (0.0d != marketPrice && infoStock.currPrice != marketPrice) {
                                            infoStock.currPrice = marketPrice;
                                            infoStock = chiCangProfitCalc(infoStock, marketPrice);
                                            isHoldChange = true;
                                        }
                                        LogUtils.e("StockTraderFloatingProfit-----" + infoStock.FCommodityNo + "的行情价是 " + marketPrice + " ,浮盈是 " + infoStock.floatProfit + ",监听器个数 "+countObservers());
                                    }
                                }
                            }
                            // Observers get a hold update on every tick, whether or not any price
                            // changed.
                            setChanged();
                            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_HOLD));
                            // Posted on every tick with "S" and false.
                            EventBus.getDefault().post(new EventBusUtil.IsTradeShowError("S", false));

                            // Margin data is refreshed without forcing, so only contracts with
                            // changed or missing quotes are recomputed.
                            boolean isBorrowHoldChange = refreshBorrowHoldDate(false);
                            if (isBorrowHoldChange){
                                setChanged();
                                notifyObservers(new TraderTag(TraderTag.STOCK_BORROW_ORDER_HOLD));
                            }
                            boolean isBorrowGuadanChange = refreshBorrowGuadanDate(false);
                            // Margin changes are folded into the same flag, so one account
                            // recompute covers stock, option and margin changes.
                            isHoldChange = isHoldChange || isBorrowHoldChange;
                            isHoldChange = isHoldChange || isBorrowGuadanChange;
                            if (isHoldChange) {

                                //在持仓或者行情变化的时候重新计算资金
                                AccountProfitCalc();
                                BaseAccountProfitCalc();
                                // The flag is cleared only after a successful recompute. An
                                // exception before this point leaves it set, and the next tick
                                // tries again.
                                isHoldChange = false;

                                //资金信息发生变化，通知资金面板刷新
                                setChanged();
                                notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_ACCOUNT));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 释放profitDisposable
     */
    void stopProfitDisposable() {
        // Disposal and the null reset go together so calculateProfitPerSecond's guard lets a new
        // timer start.
        if (profitDisposable != null && !profitDisposable.isDisposed()) {
            profitDisposable.dispose();
            profitDisposable = null;
        }
    }

    // 判断list中是否含有某个合约的信息，返回-1则没有
    @SuppressWarnings("unused")
    private int containsKey(ArrayList<UnifiedResponseInfoHold> zijinList, String contract) {
        if (zijinList == null || zijinList.size() == 0) {
            return -1;
        }
        for (int i = 0, len = zijinList.size(); i < len; i++) {
            if (zijinList.get(i).contractNo.equals(contract)) {
                return i;
            }
        }
        return -1;
    }

    // 正股计算持仓浮盈
    private HoldResponseInfoStock chiCangProfitCalc(HoldResponseInfoStock info, double currentPrice) {
        if (0 == currentPrice) {
            return info;
        }
        double tickUnit = 0;
        double tick;

        String upperTicketCode = null;
        // The upper-tick code is looked up in StockDao, then TurbineDao, and cached only when
        // non-empty.
        if (!Global.upperTickCodeMap.containsKey(info.FExchangeNo + info.FCommodityNo)) {
            upperTicketCode = AccessDbManager.create(StockDao.class).getUpperTickCodeByKey(info.FExchangeNo + info.FCommodityNo);
            if (upperTicketCode == null) {
                upperTicketCode = AccessDbManager.create(TurbineDao.class).getUpperTickCodeByKey(info.FExchangeNo + info.FCommodityNo);
            }
            if (!CommonUtils.isEmpty(upperTicketCode)) {
                Global.upperTickCodeMap.put(info.FExchangeNo + info.FCommodityNo, upperTicketCode);
            }
        } else {
            upperTicketCode = Global.upperTickCodeMap.get(info.FExchangeNo + info.FCommodityNo);
        }

        if (upperTicketCode != null) {
            // The tick band list for the code is loaded once and cached only when non-empty, so
            // getExcComUpperTickFromMap below can pick the band matching currentPrice.
            if (!Global.excListMap.containsKey(upperTicketCode)) {
                List<ExcComUpperTick> upperTickInfoList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(upperTicketCode);
                if (upperTickInfoList != null && !upperTickInfoList.isEmpty()) {
                    Global.excListMap.put(upperTicketCode, upperTickInfoList);
                }
            }
        }
        ExcComUpperTick excComUpperTick = null;
        // Option codes take their tick entry straight from StockOptionContractDao on every call;
        // they are not cached.
        if(TradeUtil.isStockOptionInfo(info.FCommodityNo)){
            excComUpperTick  = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(info.exchangeNo,info.FCommodityNo);
        }else {
            excComUpperTick = UpperTickUtil.getExcComUpperTickFromMap(upperTicketCode,currentPrice);
        }

        if (excComUpperTick != null) {
            tick = excComUpperTick.getFLowerTick();
            int ilen = excComUpperTick.getFDotNum();
            double rate = 1.0;
            if (excComUpperTick.getFUpperTick() != 0) {
                // rate = FProductDot / FUpperTick, or 1 when FUpperTick is 0. For example, product
                // dot 100 and upper tick 1 give 100 per unit of price difference.
                rate = ArithDecimal.div(excComUpperTick.getFProductDot(),excComUpperTick.getFUpperTick());
            } else {
                rate = 1.0;
            }
            // For example, lower tick 1 and 2 decimal places give a tick unit of 1 / 10² = 0.01.
            tickUnit = ArithDecimal.div(tick, Math.pow(10, ilen));
            if (0 == tickUnit) {
                return info;
            }
            // Net volume is buy minus sell. Non-numeric volume strings throw to the caller.
            int FTotalVol = Integer.parseInt(info.FTotalBuyVol) - Integer.parseInt(info.FTotalSellVol);
            // Both prices go through the same tick conversion, so their difference is in the
            // converted scale.
            double marketPrice = parseToDecimal(currentPrice, tickUnit);
            double holdPrice = parseToDecimal(DataCastUtil.stringToDouble(info.FHoldPrice), tickUnit);
            double difPrice = 0;
            //判断买卖方向，计算每笔浮盈
            if (info.FDirect.equals("2") && FTotalVol >= 0) {
                difPrice = holdPrice - marketPrice;
            } else {
                difPrice = marketPrice - holdPrice;
            }
            //行情价为0则浮盈为0
            if (marketPrice == 0) {
                info.floatProfit = 0;
            } else {
                info.floatProfit = ArithDecimal.round( ArithDecimal.mul(rate,ArithDecimal.mul(FTotalVol,difPrice)),ilen);
            }
            // A flat position (net 0) reports the server's closed profit FFlatProfit instead of
            // the computed float, which would be 0.
            if (FTotalVol == 0) {
                info.preFuYing =  Double.parseDouble(info.FFlatProfit);
            } else {
                info.preFuYing =  info.floatProfit;
            }

            String mortgagePercent = null;
            // The mortgage percentage follows the same StockDao-then-TurbineDao lookup and
            // non-empty cache.
            if (!Global.mortgagePercentMap.containsKey(info.FExchangeNo + info.FCommodityNo)) {
                mortgagePercent = AccessDbManager.create(StockDao.class).getMortgagePercentByKey(info.FExchangeNo + info.FCommodityNo);
                if (mortgagePercent == null) {
                    mortgagePercent = AccessDbManager.create(TurbineDao.class).getMortgagePercentByKey(info.FExchangeNo + info.FCommodityNo);
                }
                if (!CommonUtils.isEmpty(mortgagePercent)) {
                    Global.mortgagePercentMap.put(info.FExchangeNo + info.FCommodityNo, mortgagePercent);
                }
            } else {
                mortgagePercent = Global.mortgagePercentMap.get(info.FExchangeNo + info.FCommodityNo);
            }

            double mortgageMoney = DataCastUtil.stringToDouble(mortgagePercent);

            LogUtils.i("资金信息。。。", "info.FCommodityNo:" + info.FCommodityNo + "   mortgageMoney:" + mortgageMoney);

            //市值按行情价计算
            info.marketValues = Math.abs(ArithDecimal.round(ArithDecimal.mul( marketPrice,ArithDecimal.mul(Math.abs(FTotalVol),rate)),ilen));
            // 如果是卖空，则算卖空保证金市值
            if (info.FDirect.equals("2") && FTotalVol < 0) {
                double sellRate = 0;
                // The short-selling rate comes from StockDao only and is cached only when
                // positive, so a rate of 0 is looked up again each time.
                if (!Global.gSellRateMap.containsKey(info.FExchangeNo + info.FCommodityNo)) { //融券使用自己的参数，非行情折算率
                    sellRate = AccessDbManager.create(StockDao.class).getSellRate(info.FExchangeNo + info.FCommodityNo);
                    if (sellRate > 0) {
                        Global.gSellRateMap.put(info.FExchangeNo + info.FCommodityNo, sellRate);
                    }
                } else {
                    sellRate = Global.gSellRateMap.get(info.FExchangeNo + info.FCommodityNo);
                }
                if (sellRate > 0) {
                    // With market 20, |net| 100 and sellRate 1.5: values 20 × 100 × 0.5 = 1000,
                    // frozen 3000. frozenMax uses the larger of the market and hold prices.
                    info.sellHoldValues =  ArithDecimal.mul(ArithDecimal.mul(marketPrice,Math.abs(FTotalVol)),(sellRate - 1));
                    info.sellHoldFrozen =  ArithDecimal.mul(ArithDecimal.mul(marketPrice,Math.abs(FTotalVol)),sellRate);
                    info.sellHoldFrozenMax =  ArithDecimal.mul(ArithDecimal.mul(Math.max(marketPrice, holdPrice),Math.abs(FTotalVol)),sellRate);
                }

                // 卖出需补充保证金使用市场价计算，冻结则使用市场价与持仓价
                info.sellNeedAddMargin = DataCastUtil.stringToDouble(info.FSellFrozenMoney) - Math.abs(FTotalVol) * marketPrice * sellRate;
            } else { //买单不存在卖单保证金
                info.sellNeedAddMargin = 0;
            }
            //有借券在手则在市值中减去借券所占的市值
            if (info.loanedVol > 0) {
                // Loaned shares are valued at the converted market price and taken out of
                // marketValues. borrowMarketValues is set to 0 on both branches.
                info.marketValues =  ArithDecimal.sub(info.marketValues,ArithDecimal.mul(marketPrice,info.loanedVol));
                info.borrowMarketValues = 0;
            } else {
                info.borrowMarketValues = 0;
            }

            // Only direction "1" writes mortgageMoney; other directions keep whatever value they
            // already had.
            if (info.FDirect.equals("1")) {
                info.mortgageMoney = ArithDecimal.round( ArithDecimal.mul(info.marketValues,mortgageMoney),ilen);
            }
            //港股通是否开启融资
            if (Global.gIsTradeLoan.trim().equals("1")
                    && "HKEX".equals(info.exchangeNo.trim())
                    && FTotalVol > 0
                    && info.FDirect.trim().equals("1")) {

                computeLoanVol(info, marketPrice);
            }

            // Writes the tick-converted price back to currPrice; later ticks compare the raw quote
            // against this value.
            if (marketPrice > 0)
                info.currPrice = marketPrice;
        }
        return info;
    }

    //根据代码统计两融挂单和委托中方向为L的数量
    private int getMarginSuspendNum(String FCommodityNo) {
        int vol = 0;
        HashMap<String, BorrowOrderStatusInfo> borrowGuadanInfoMap = traderDataFeed.getMarginGuaDanInfoMap();
        synchronized (borrowGuadanInfoMap) {
            if (borrowGuadanInfoMap != null && borrowGuadanInfoMap.size() != 0) {
                for (BorrowOrderStatusInfo borrowOrderStatusInfo : borrowGuadanInfoMap.values()) {
                    if (FCommodityNo.trim().equals(borrowOrderStatusInfo.commodityNo.trim())) {
                        if (borrowOrderStatusInfo.direct.trim().equals("L"))
                            vol += borrowOrderStatusInfo.orderVol - borrowOrderStatusInfo.matchVol;
                    }
                }
            }
        }

        HashMap<String, BorrowOrderStatusInfo> borrowWeituoInfoMap = traderDataFeed.getMarginWeiTuoInfoMap();
        synchronized (borrowWeituoInfoMap) {
            if (borrowWeituoInfoMap != null && borrowWeituoInfoMap.size() != 0) {
                for (BorrowOrderStatusInfo borrowOrderStatusInfo : borrowWeituoInfoMap.values()) {
                    if ("0".equals(borrowOrderStatusInfo.status.trim()) || "1".equals(borrowOrderStatusInfo.status.trim())) {
                        if (FCommodityNo.trim().equals(borrowOrderStatusInfo.commodityNo.trim())) {
                            if (borrowOrderStatusInfo.direct.trim().equals("L"))
                                vol += borrowOrderStatusInfo.orderVol;
                        }
                    }
                }
            }
        }
        return vol;
    }

    //根据代码查找卖单
    private int getSaleSuspendNum(String FCommodityNo) {
        int vol = 0;
        HashMap<String, OrderResponseInfo> guadanInfoMap = traderDataFeed.getGuaDanInfoMap();

        synchronized (guadanInfoMap) {
            if (guadanInfoMap != null && guadanInfoMap.size() != 0) {
                for (OrderResponseInfo orderResponseInfo : guadanInfoMap.values()) {
                    if (FCommodityNo.trim().equals(orderResponseInfo.code.trim())) {
                        if (orderResponseInfo.buySale.trim().equals("2"))
                            vol += ((CommonUtils.isEmpty(orderResponseInfo.orderNumber) ? 0 : Integer.parseInt(orderResponseInfo.orderNumber)) - (CommonUtils.isEmpty(orderResponseInfo.filledNumber) ? 0 : Integer.parseInt(orderResponseInfo.filledNumber)));
                    }
                }
            }
        }

        HashMap<String, OrderResponseInfo> weituoInfoMap = traderDataFeed.getWeiTuoInfoMap();

        synchronized (weituoInfoMap) {
            if (weituoInfoMap != null && weituoInfoMap.size() != 0) {
                for (OrderResponseInfo orderResponseInfo : weituoInfoMap.values()) {
                    if (Constants.TRADE_STATUS_YIQINGQIU.equals(orderResponseInfo.orderState) || Constants.TRADE_STATUS_DAISONGCHU.equals(orderResponseInfo.orderState)) {

                        if (FCommodityNo.trim().equals(orderResponseInfo.code.trim())) {
                            if (orderResponseInfo.buySale.trim().equals("2"))
                                vol += (CommonUtils.isEmpty(orderResponseInfo.orderNumber) ? 0 : Integer.parseInt(orderResponseInfo.orderNumber));
                        }
                    }
                }
            }
        }

        return vol;
    }

    /**
     * 强制计算港股通融资可用量
     */
    private void forceComputeLoanVol(boolean countCash) {
        // Does nothing until both hold and account loads have completed.
        if (Global.gStockChiCangInitIsOK && Global.gStockZiJinInitIsOK) {
            try {
                if (countCash) {
                    AccountProfitCalc();
                    BaseAccountProfitCalc();
                }
                for (int i = 0; i < stockChicangList.size(); i++) {
                    UnifiedResponseInfoHold info = stockChicangList.get(i);
                    // Option holds are skipped; only stock holds get a loan volume, priced at
                    // their stored currPrice.
                    if (!TradeUtil.isStockOptionInfo(info.contractNo)){
                        HoldResponseInfoStock infoStock = (HoldResponseInfoStock) info;
                        computeLoanVol(infoStock, infoStock.currPrice);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 港股通融资可用量
     */
    private void computeLoanVol(HoldResponseInfoStock info, double marketPrice) {
        // Parses both volume strings with Integer.parseInt, so non-numeric text throws to the
        // caller; forceComputeLoanVol catches it.
        int FTotalVol = Integer.parseInt(info.FTotalBuyVol) - Integer.parseInt(info.FTotalSellVol);
        //港股通是否开启融资
        if (Global.gIsTradeLoan.trim().equals("1")
                && "HKEX".equals(info.exchangeNo.trim())
                && FTotalVol > 0
                && info.FDirect.trim().equals("1")) {

            // Starts from the net position minus shares already loaned, then trims by available
            // money and open orders. For example, net 5000, loaned 1000, canLoanMoney 30000 at
            // price 10 gives min(4000, 3000) = 3000. Pending sells of 200 and margin "L" orders of
            // 300 then leave 2500.
            int canLoanVol = FTotalVol - info.loanedVol;
            if (canLoanMoney > 0 && marketPrice > 0) {
                double canLoanMoneyVol = ArithDecimal.div(canLoanMoney,marketPrice);
                if (canLoanMoneyVol < canLoanVol)
                    canLoanVol = new Double(canLoanMoneyVol).intValue();
            }
            canLoanVol = canLoanVol - getSaleSuspendNum(info.FCommodityNo) - getMarginSuspendNum(info.FCommodityNo);

            int lotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(info.FExchangeNo + info.FCommodityNo); // 每手股数
            if (lotSize > 0) {
                // When lotSize is known and the volume is not a whole number of lots, it is
                // replaced by quotient(volume, lotSize) × lotSize.
                if ((ArithDecimal.remainder(canLoanVol,lotSize)) != 0) {
                    canLoanVol = (int) ArithDecimal.mul(ArithDecimal.quotient(canLoanVol,lotSize),lotSize);
                }
            }
            info.canLoanVol = canLoanVol;
        }
    }

    // 期权计算持仓浮盈
    private OrderStatusInfo chiCangProfitCalc(OrderStatusInfo info, double currentPrice,double buyPrice,double salePrice) {
        double dotValue = 0;
        double unit = 0;
        if (productDots.containsKey(info.contractNo)) {
            ProductDot productDot = productDots.get(info.contractNo);
            dotValue = productDot.dotValue;
            unit = productDot.unit;
        } else {
            // The dot list is read as [lowTick, productDot, upperTick, dots]. For example, 1,
            // 10000, 1 and 4 give dotValue 10000 / 1 = 10000 and unit 1 / 10⁴ = 0.0001.
            List<String> dotList = AccessDbManager.create(StockOptionContractDao.class).getDotList(info.exchangeNo, info.contractNo);
            if (dotList != null && dotList.size() != 0) {
                double lowTick = Double.parseDouble(dotList.get(0));
                double productDot = Double.parseDouble(dotList.get(1));
                double upperTick = Double.parseDouble(dotList.get(2));
                int dots = Integer.parseInt(dotList.get(3));
                dotValue = ArithDecimal.div(productDot,lowTick);
                unit = ArithDecimal.div(upperTick,Math.pow(10,dots));

                ProductDot productDot1 = new ProductDot();
                productDot1.lowerTick = upperTick;
                productDot1.dotNum = dots;
                productDot1.dotValue = dotValue;
                productDot1.unit = unit;
                productDots.put(info.contractNo, productDot1);
            }
        }
        // With no dot list and no cache entry, unit stays 0 and nothing is computed; the lookup
        // repeats on the next call.
        if (unit == 0) {
            return info;
        }
        double marketPrice = parseToDecimal(currentPrice, unit);  //  获取行情价格

        // The option style is read from the database on every call; it is not cached.
        String optionStyle = AccessDbManager.create(StockOptionContractDao.class).getOptionsStyle(info.exchangeNo, info.contractNo);
        if (!CommonUtils.isEmpty(optionStyle) && "E".equals(optionStyle)) {
            info.royalty = 0;
            info.optionValue = 0;
            // For style "E", royalty and optionValue are zeroed first, so a zero price still
            // clears them before the early return.
            if (marketPrice == 0)
                return info;
            if (Constants.TRADE_BUYSALE_SALE .equals(info.buySale)){
                //按照开仓均价来计算浮盈
                double saleHoldOpenPrice = Double.parseDouble(info.saleHoldOpenPrice);
                double saleHoldPrice = Double.parseDouble(info.saleHoldPrice);
                double saleHoldNumber = Double.parseDouble(info.saleHoldNumber);
                saleHoldOpenPrice = parseToDecimal(saleHoldOpenPrice, unit);
                saleHoldPrice = parseToDecimal(saleHoldPrice, unit);
                // Sell side: dotValue × volume × (openPrice − market), rounded to 5 places and
                // then scaled back by unit through parseToOriginal. marketProfit does the same
                // with the hold price instead of the open price.
                info.floatProfit =  ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,ArithDecimal.sub(saleHoldOpenPrice,marketPrice))),5);  //浮盈
                info.floatProfit = parseToOriginal(info.floatProfit, unit);
                info.marketProfit =  ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,ArithDecimal.sub(saleHoldPrice,marketPrice))),5);  //市值盈亏
                info.marketProfit = parseToOriginal(info.marketProfit, unit);
                //计算收益率
                info.profitPercent = (ArithDecimal.div((saleHoldOpenPrice - marketPrice), saleHoldOpenPrice)) * 100;
            } else {
                //按照开仓均价来计算浮盈
                double buyHoldOpenPrice = Double.parseDouble(info.buyHoldOpenPrice);
                double buyHoldPrice = Double.parseDouble(info.buyHoldPrice);
                double buyHoldNumber = Double.parseDouble(info.buyHoldNumber);
                buyHoldOpenPrice = parseToDecimal(buyHoldOpenPrice, unit);
                buyHoldPrice = parseToDecimal(buyHoldPrice, unit);
                // The buy side negates (open − market), which gives dotValue × volume × (market −
                // open), so a rising price yields a positive profit.
                info.floatProfit =  ArithDecimal.round( -ArithDecimal.mul(dotValue,ArithDecimal.mul(buyHoldNumber,ArithDecimal.sub(buyHoldOpenPrice,marketPrice))),5);  //浮盈
                info.floatProfit = parseToOriginal(info.floatProfit, unit);
                info.marketProfit =  ArithDecimal.round( -ArithDecimal.mul(dotValue,ArithDecimal.mul(buyHoldNumber,ArithDecimal.sub(buyHoldPrice,marketPrice))),5);  //市值盈亏
                info.marketProfit = parseToOriginal(info.marketProfit, unit);
                info.profitPercent = (ArithDecimal.div((marketPrice - buyHoldOpenPrice), buyHoldOpenPrice)) * 100;
            }
            return info;
        }
        {
            info.floatProfit = 0;
            info.marketProfit = 0;
            // 卖的计算方式
            if (Constants.TRADE_BUYSALE_SALE.equals(info.buySale)) {
                double saleHoldOpenPrice = Double.parseDouble(info.saleHoldOpenPrice);
                double saleHoldNumber = Double.parseDouble(info.saleHoldNumber);
                // A short option's royalty is positive: dotValue × volume × converted open price.
                info.royalty =  ArithDecimal.round(ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,parseToDecimal(saleHoldOpenPrice,unit))),5);

                // The short leg is valued at salePrice first, then buyPrice, then the converted
                // market price. optionValue and optionMinusValue are both negative and equal.
                if (salePrice != 0) {
                    double buy = parseToDecimal(salePrice,unit);
                    info.optionValue = ArithDecimal.negate( ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,buy)),5));
                    info.optionMinusValue = ArithDecimal.negate( ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,buy)),5));
                } else if (buyPrice != 0) {
                    double buy = parseToDecimal(buyPrice,unit);
                    info.optionValue = ArithDecimal.negate( ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,buy)),5));
                    info.optionMinusValue = ArithDecimal.negate( ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,buy)),5));
                } else {
                    info.optionValue = ArithDecimal.negate( ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,marketPrice)),5));
                    info.optionMinusValue = ArithDecimal.negate( ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(saleHoldNumber,marketPrice)),5));
                }

                // For example, royalty 500 and optionValue −300 give optionProfit 200.
                info.optionProfit = info.royalty + info.optionValue;
            }
            // 买的计算方式
            else {
                double buyHoldOpenPrice = Double.parseDouble(info.buyHoldOpenPrice);
                double buyHoldNumber = Double.parseDouble(info.buyHoldNumber);
                // A long option's royalty is recorded as a negative amount.
                info.royalty =  ArithDecimal.negate(ArithDecimal.round( ArithDecimal.mul(dotValue,ArithDecimal.mul(buyHoldNumber,parseToDecimal(buyHoldOpenPrice,unit))),5));  // 为负数

                // The long leg is valued at buyPrice first, then salePrice, then market.
                // optionMinusValue is not written here and keeps its previous value.
                if (buyPrice != 0) {
                    info.optionValue =  ArithDecimal.round(ArithDecimal.mul(dotValue,ArithDecimal.mul(buyHoldNumber,parseToDecimal(buyPrice,unit))),5);
                } else if (salePrice != 0) {
                    info.optionValue =  ArithDecimal.round(ArithDecimal.mul(dotValue,ArithDecimal.mul(buyHoldNumber,parseToDecimal(salePrice,unit))),5);
                } else {
                    info.optionValue =  ArithDecimal.round(ArithDecimal.mul(dotValue,ArithDecimal.mul(buyHoldNumber,marketPrice)),5);
                }
                info.optionProfit = info.royalty + info.optionValue;

            }
        }

        LogUtils.e("TraderFloatingProfit-----info.contractNo = " + info.contractNo + " currentPrice = " + marketPrice + " info.optionValue " + info.optionValue + " info.optionProfit " + info.optionProfit);
        return info;
    }

    /**
     * 转换行情精度
     */
    private double parseToDecimal(double number, double tick) {
        // Converts a price so that its fractional part is counted in ticks: integer part +
        // fractional part / tick. For example, 3.25 with tick 0.5 gives 3 + 0.25 / 0.5 = 3.5. A
        // tick of exactly 1 returns the number unchanged.
        if (tick == 1)
            return number;
        // The cast truncates toward zero, so a negative number keeps the same sign in both parts.
        int intPart = (int) (number);
        number = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(number,intPart),tick),intPart);
        return number;
    }

    /**
     * Recomputes every per-currency account from scratch. It zeroes its fields and then adds, for
     * holds, pending orders, margin holds and margin orders, only those whose contract currency
     * equals the account's currencyNo. hkexBuyTotalMarketValue is reset once per call and added to
     * across all accounts. Does nothing when there are no accounts.
     */
    private void AccountProfitCalc() {
        if (this.stockZijinList.isEmpty())
            return;
        hkexBuyTotalMarketValue = 0;
        for (int i = this.stockZijinList.size() - 1; i >= 0; i--) {
            AccountResponseInfo info = this.stockZijinList.get(i);
            //计算前要把里面数据清空
            info.Profit = 0.0;
            info.marketProfit = 0.0;
            info.preFuYing = 0;
            info.FMortgageMoney = 0.0;
            info.mortgageMoney = 0.0;
            info.SellNeedAddMargin = 0;
            info.floatingProfit = 0.0;
            info.investGroupAll = 0.0;
            info.canUse = 0.0;
            info.canTakeOut = 0.0;
            info.totleFund = 0.0;
            info.optionvalue = 0;
            info.optionProfit = 0;
            //卖出持仓保证金
            info.accountSellHoldValues = 0;
            //委托保证金
            info.accountSellGuadanValues = 0;
            //卖出保证金
            info.accountSellHoldFrozen = 0;
            info.accountSellHoldFrozenMax = 0;
            info.optionMinusValue = 0;

            // 正股计算总市值。
            for (int j = 0; j < stockChicangList.size(); j++) {
                UnifiedResponseInfoHold info2 = stockChicangList.get(j);
                //判断代码对应的币种是否一样，相同则累加盈亏
                String currencyNo = null;
                // A contract's currency comes from StockOptionContractDao for option codes, else
                // from StockDao and then TurbineDao. Only non-empty results are cached, keyed by
                // exchange + contract.
                if (!Global.currencyNoMap.containsKey(info2.exchangeNo + info2.contractNo)) {
                    if(TradeUtil.isStockOptionInfo(info2.contractNo)){
                        currencyNo = AccessDbManager.create(StockOptionContractDao.class).getCurrencyNoByContractNo(info2.contractNo);
                    }else{
                        currencyNo = AccessDbManager.create(StockDao.class).getCurrencyNoByKey(info2.exchangeNo + info2.contractNo);
                        if (currencyNo == null) {
                            currencyNo = AccessDbManager.create(TurbineDao.class).getCurrencyNoByKey(info2.exchangeNo + info2.contractNo);
                        }
                    }
                    if (!CommonUtils.isEmpty(currencyNo)) {
                        Global.currencyNoMap.put(info2.exchangeNo + info2.contractNo, currencyNo);
                    }
                } else {
                    currencyNo = Global.currencyNoMap.get(info2.exchangeNo + info2.contractNo);
                }
                if (currencyNo != null && !CommonUtils.isEmpty(currencyNo)) {
                    if (info.currencyNo.equals(currencyNo)) {
                        if(TradeUtil.isStockOptionInfo(info2.contractNo)){
                            OrderStatusInfo infoOption = (OrderStatusInfo) info2;
                            // Option floatProfit always counts toward Profit; optionValue is added
                            // only when negative, which is the short-leg case.
                            info.Profit += infoOption.floatProfit;
                            if(infoOption.optionValue<0){
                                info.Profit += infoOption.optionValue;
                            }
                            info.marketProfit += infoOption.marketProfit;
                            info.optionvalue += infoOption.optionValue;
                            info.optionMinusValue += infoOption.optionMinusValue;
                            infoOption.currencyNo = info.currencyNo;
                            info.optionProfit += infoOption.optionProfit;
                        }else {
                            HoldResponseInfoStock infoStock = (HoldResponseInfoStock) info2;
                            info.preFuYing += infoStock.preFuYing;
                            info.marketProfit += infoStock.floatProfit;
                            info.Profit += infoStock.floatProfit;
                            // A flat position (net volume 0) adds its closed profit FFlatProfit to
                            // floatingProfit in place of its float.
                            if (DataCastUtil.stringToInt(infoStock.FTotalBuyVol) - DataCastUtil.stringToInt(infoStock.FTotalSellVol) == 0) {
                                info.floatingProfit += DataCastUtil.stringToDouble(infoStock.FFlatProfit);
                            } else {
                                info.floatingProfit += infoStock.floatProfit;
                            }

                            infoStock.currencyNo = currencyNo;
                            if (infoStock.FDirect.equals("1")) {
                                info.mortgageMoney +=  infoStock.mortgageMoney;
                                info.FMortgageMoney += infoStock.mortgageMoney;
                                // investGroupAll gathers only long ("1") holds: marketValues −
                                // borrowMarketValues + allCashGuaranty. The short-sale totals are
                                // filled only for other directions.
                                info.investGroupAll =  info.investGroupAll + infoStock.marketValues - infoStock.borrowMarketValues + infoStock.allCashGuaranty;
                            } else{
                                info.SellNeedAddMargin = ArithDecimal.add(info.SellNeedAddMargin, infoStock.sellNeedAddMargin);
                                info.accountSellHoldValues += infoStock.sellHoldValues;
                                info.accountSellHoldFrozen += infoStock.sellHoldFrozen;
                                info.accountSellHoldFrozenMax += infoStock.sellHoldFrozenMax;
                            }

                            // This total feeds canLoanMoney in BaseAccountProfitCalc.
                            if (infoStock.exchangeNo.equals("HKEX") && infoStock.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                                hkexBuyTotalMarketValue += infoStock.marketValues;
                            }
                        }


                    }
                }
            }

            //循环挂单计算抵押金额和卖空挂单保证金
            HashMap<String, OrderResponseInfo> guadanInfoMap = traderDataFeed.getGuaDanInfoMap();
            synchronized (guadanInfoMap) {
                if (guadanInfoMap != null && guadanInfoMap.size() != 0) {
                    for (OrderResponseInfo orderStatusInfo : guadanInfoMap.values()) {
                        String currencyNo = null;
                        if (!Global.currencyNoMap.containsKey(orderStatusInfo.exchangeCode + orderStatusInfo.code)) {
                            if (TradeUtil.isStockOptionInfo(orderStatusInfo.code)) {
                                currencyNo = AccessDbManager.create(StockOptionContractDao.class).getCurrencyNoByContractNo(orderStatusInfo.code);
                            } else {
                                currencyNo = AccessDbManager.create(StockDao.class).getCurrencyNoByKey(orderStatusInfo.exchangeCode + orderStatusInfo.code);
                                if (currencyNo == null) {
                                    currencyNo = AccessDbManager.create(TurbineDao.class).getCurrencyNoByKey(orderStatusInfo.exchangeCode + orderStatusInfo.code);
                                }
                            }

                            if (!CommonUtils.isEmpty(currencyNo)) {
                                Global.currencyNoMap.put(orderStatusInfo.exchangeCode + orderStatusInfo.code, currencyNo);
                            }
                        } else {
                            currencyNo = Global.currencyNoMap.get(orderStatusInfo.exchangeCode + orderStatusInfo.code);
                        }

                        if (!CommonUtils.isEmpty(currencyNo)) {
                            if (info.currencyNo.equals(currencyNo)) {

                                String mortgagePercent = null;
                                if (!Global.mortgagePercentMap.containsKey(orderStatusInfo.exchangeCode + orderStatusInfo.code)) {
                                    mortgagePercent = AccessDbManager.create(StockDao.class).getMortgagePercentByKey(orderStatusInfo.exchangeCode + orderStatusInfo.code);
                                    if (mortgagePercent == null) {
                                        mortgagePercent = AccessDbManager.create(TurbineDao.class).getMortgagePercentByKey(orderStatusInfo.exchangeCode + orderStatusInfo.code);
                                    }
                                    if (!CommonUtils.isEmpty(mortgagePercent)) {
                                        Global.mortgagePercentMap.put(orderStatusInfo.exchangeCode + orderStatusInfo.code, mortgagePercent);
                                    }
                                } else {
                                    mortgagePercent = Global.mortgagePercentMap.get(orderStatusInfo.exchangeCode + orderStatusInfo.code);
                                }
                                double mortgageMoney = DataCastUtil.stringToDouble(mortgagePercent);
                                double buyPrice = CommonUtils.isEmpty(orderStatusInfo.orderPrice) ? 0 : Double.parseDouble(orderStatusInfo.orderPrice);
                                int orderVol = (CommonUtils.isEmpty(orderStatusInfo.orderNumber) ? 0 : Integer.parseInt(orderStatusInfo.orderNumber))
                                        - (CommonUtils.isEmpty(orderStatusInfo.filledNumber) ? 0 : Integer.parseInt(orderStatusInfo.filledNumber));
                                // Buy orders with positive remaining volume and a positive
                                // mortgage percentage add price × remaining × percentage to both
                                // mortgage fields. For example, 10 × 200 × 0.6 = 1200.
                                if (mortgageMoney > 0 && Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale) && orderVol > 0) {
                                    info.mortgageMoney =  info.mortgageMoney + ArithDecimal.mul(buyPrice,ArithDecimal.mul(orderVol,mortgageMoney));
                                    info.FMortgageMoney =  info.FMortgageMoney + ArithDecimal.mul(buyPrice,ArithDecimal.mul(orderVol,mortgageMoney));
                                }
                                double sellRate = 0;
                                if (!Global.gSellRateMap.containsKey(orderStatusInfo.exchangeCode + orderStatusInfo.code)) { //融券使用自己的参数 非行情折算率
                                    sellRate = AccessDbManager.create(StockDao.class).getSellRate(orderStatusInfo.exchangeCode + orderStatusInfo.code);
                                    if (sellRate > 0) {
                                        Global.gSellRateMap.put(orderStatusInfo.exchangeCode + orderStatusInfo.code, sellRate);
                                    }
                                } else {
                                    sellRate = Global.gSellRateMap.get(orderStatusInfo.exchangeCode + orderStatusInfo.code);
                                }
                                //美股卖空委托计算卖空保证金
                                if (orderStatusInfo.code.trim().endsWith(".US")) {
                                    if (sellRate > 0 && "2".equals(orderStatusInfo.buySale.trim()) && orderVol > 0 && "1".equals(orderStatusInfo.addReduce.trim())) {
                                        info.accountSellGuadanValues += ArithDecimal.mul(buyPrice,ArithDecimal.mul(orderVol,sellRate-1));
                                    }
                                }
                            }


                        }
                    }
                }

            }

            //循环两融持仓
            double borrowHoldMoney = 0;
            HashMap<String, BorrowHoldInfo> borrowHoldTotalMap = traderDataFeed.getMarginHoldTotalInfoMap();
            synchronized (borrowHoldTotalMap) {
                if (borrowHoldTotalMap != null && borrowHoldTotalMap.size() != 0) {
                    for (BorrowHoldInfo borrowHoldInfo : borrowHoldTotalMap.values()) {
                        // Margin holds with direction "L" are left out of the frozen deposit, as
                        // in refreshBorrowHoldDate.
                        if ("L".equals(borrowHoldInfo.direct))
                            continue;
                        String currencyNo = null;

                        // The currency for margin holds and orders comes from StockDao only, with
                        // no TurbineDao fallback.
                        if (!Global.currencyNoMap.containsKey(borrowHoldInfo.exchangeNo + borrowHoldInfo.commodityNo)) {
                            currencyNo = AccessDbManager.create(StockDao.class).getCurrencyNoByKey(borrowHoldInfo.exchangeNo + borrowHoldInfo.commodityNo);
                            if (!CommonUtils.isEmpty(currencyNo)) {
                                Global.currencyNoMap.put(borrowHoldInfo.exchangeNo + borrowHoldInfo.commodityNo, currencyNo);
                            }
                        } else {
                            currencyNo = Global.currencyNoMap.get(borrowHoldInfo.exchangeNo + borrowHoldInfo.commodityNo);
                        }

                        if (!CommonUtils.isEmpty(currencyNo)) {
                            if (info.currencyNo.equals(currencyNo)) {
                                borrowHoldMoney += borrowHoldInfo.occupyCashDeposit;
                            }
                        }
                    }
                }
            }

            //循环两融委托
            double borrowGuadanMoney = 0;
            HashMap<String, BorrowOrderStatusInfo> borrowOrderStatusInfoMap = traderDataFeed.getMarginGuaDanInfoMap();
            synchronized (borrowOrderStatusInfoMap) {
                if (borrowOrderStatusInfoMap != null && borrowOrderStatusInfoMap.size() != 0) {
                    for (BorrowOrderStatusInfo borrowOrderStatusInfo : borrowOrderStatusInfoMap.values()) {
                        if ("L".equals(borrowOrderStatusInfo.direct))
                            continue;
                        String currencyNo = null;

                        if (!Global.currencyNoMap.containsKey(borrowOrderStatusInfo.exchangeNo + borrowOrderStatusInfo.commodityNo)) {
                            currencyNo = AccessDbManager.create(StockDao.class).getCurrencyNoByKey(borrowOrderStatusInfo.exchangeNo + borrowOrderStatusInfo.commodityNo);
                            if (!CommonUtils.isEmpty(currencyNo)) {
                                Global.currencyNoMap.put(borrowOrderStatusInfo.exchangeNo + borrowOrderStatusInfo.commodityNo, currencyNo);
                            }
                        } else {
                            currencyNo = Global.currencyNoMap.get(borrowOrderStatusInfo.exchangeNo + borrowOrderStatusInfo.commodityNo);
                        }

                        if (!CommonUtils.isEmpty(currencyNo)) {
                            if (info.currencyNo.equals(currencyNo)) {
                                borrowGuadanMoney += borrowOrderStatusInfo.occupyCashDeposit;
                            }
                        }

                    }
                }
            }
            info.marginFrozenDeposit = borrowHoldMoney + borrowGuadanMoney;

            info.SellFreezenMoney = info.accountSellGuadanValues + info.accountSellHoldFrozen;
            info.investGroupAll =  info.investGroupAll + info.fundTotalReferenceVal + info.ipoTotalReferenceVal;
            // Settled and T+1…T+N cash, minus every freeze and deposit, plus accrued interest and
            // optionMinusValue, which is zero or negative.
            info.todayBalance2 = info.todayCanUse + info.T1 + info.T2 + info.T3 + info.TN - info.SellFreezenMoney - info.freezenMoney - info.FFrozenDeposit2 + info.FAccruedDrInt + info.optionMinusValue - info.FDeposit2 - info.marginFrozenDeposit;

            // The withdrawable base is the lowest cumulative balance. For example, todayCanUse
            // 1000 with T1 −300, T2 200 and T3 −500 gives 1000, 700, 900 and 400, so the base is
            // 400. The largest frozen short margin is then deducted.
            info.FCanCashOut2 = Math.min(Math.min(Math.min(info.todayCanUse,info.todayCanUse + info.T1),info.todayCanUse + info.T1 + info.T2),info.todayCanUse + info.T1 + info.T2 + info.T3 ) - info.accountSellGuadanValues - info.accountSellHoldFrozenMax - info.freezenMoney - info.FFrozenDeposit2 + info.FAccruedDrInt + info.optionMinusValue - info.FDeposit2  - info.marginFrozenDeposit;

            info.canTakeOut = info.FCanCashOut2;

            info.totleFund = ArithDecimal.add(ArithDecimal.add(info.investGroupAll ,info.todayBalance2),info.freezenMoney + info.FFrozenDeposit2);

            // Short margins and frozen margin deposits are added back, so they stay inside total
            // funds even though they were deducted from the balance.
            info.totleFund +=  info.accountSellHoldValues + info.accountSellGuadanValues + info.marginFrozenDeposit;
        }
    }

    /**
     * Returns the smallest of 0, T1, T1+T2 and T1+T2+T3, so the result is never above 0. For
     * example, T1 −100, T2 50 and T3 −200 give 0, −100, −50 and −250, so −250.
     */
    public double getMin(AccountResponseInfo accountResponseInfo){
        double t1 = accountResponseInfo.T1;
        double t2 = ArithDecimal.add(accountResponseInfo.T1, accountResponseInfo.T2);
        double t3 = ArithDecimal.add(t2, accountResponseInfo.T3);

        Double[]  arr= {0.0,t1,t2,t3};
        Arrays.sort(arr);
        return arr[0];
    }

    /**
     * 基准资金信息
     */
    private void BaseAccountProfitCalc() {
        if (this.stockZijinList.size() == 0) {
            return;
        }
        if (jibiInfo == null) {
            return;
        }

        jibiInfo.Profit = 0.0;
        jibiInfo.marketProfit = 0.0;

        // 资金的交易保证金
        jibiInfo.FAddCapital = 0.0;
        // 可取限额
        jibiInfo.canTakeOut = 0.0;
        // 融资市值=持仓融资市值
        jibiInfo.mortgageMoney = 0.0;
        jibiInfo.FMortgageMoney = 0.0;
        jibiInfo.tradeLimit = 0.0;
        jibiInfo.MarginLimit = 0.0;
        jibiInfo.SellNeedAddMargin = 0;
        jibiInfo.floatingProfit = 0.0;
        jibiInfo.optionvalue = 0.0;
        jibiInfo.royalty = 0;
        jibiInfo.FDeposit2= 0;
        jibiInfo.optionProfit = 0;
        jibiInfo.freezenMoney = 0;
        jibiInfo.FFrozenDeposit2 = 0;
        jibiInfo.FCrossMax = 0;
        jibiInfo.preFuYing = 0.0;

        double investGroupTotal = 0;
        double FCanCashOutTotal = 0;
        double todayBalanceTotle = 0;
        double totleFundTotal = 0;
        double SellFreezenMoneyTotal=0;
        double commissionTotal=0;
        double balanceMarginHKD = 0;
        double balanceMarginRMB = 0;
        double marginFrozenDepositTotal = 0;

        String permitCheck = null;
        // 没有汇率的币种沿用上一个币种的汇率
        double endCurrencyRate = 0;
        for (int i = 0; i < stockZijinList.size(); i++) {
            AccountResponseInfo info = stockZijinList.get(i);
            if (i == 0){
                // The financing permit flag is read only from the login info matching the first
                // account's currency.
                LoginResponseInfo loginInfo = traderDataFeed.getLoginInfoMap().get(info.currencyNo);
                if (loginInfo != null){
                    String isOpenCurrencyPermit = loginInfo.userType;
                    permitCheck = loginInfo.FZHTFinancing;
                }
            }
            // 如果不是基准资金，则要将汇率折算
            if (!CommonUtils.isEmpty(info.currencyRate)) {
                endCurrencyRate = Double.parseDouble(info.currencyRate);
                // Only the first rate seen for each currency is cached, so later rate changes do
                // not update Global.stockCurrencyRateMap.
                if (!Global.stockCurrencyRateMap.containsKey(info.currencyNo)) { //相同币种以第一个为准
                    Global.stockCurrencyRateMap.put(info.currencyNo, endCurrencyRate);
                }
            }

            jibiInfo.Profit += ArithDecimal.mul(info.Profit,endCurrencyRate);
            jibiInfo.marketProfit += ArithDecimal.mul(info.marketProfit,endCurrencyRate);
            jibiInfo.FAddCapital += ArithDecimal.mul(info.FAddCapital,endCurrencyRate);
            jibiInfo.preFuYing += ArithDecimal.mul(info.preFuYing,endCurrencyRate);
            jibiInfo.floatingProfit += ArithDecimal.mul(info.floatingProfit,endCurrencyRate);
            investGroupTotal += ArithDecimal.mul(info.investGroupAll,endCurrencyRate);
            jibiInfo.canTakeOut += ArithDecimal.mul(info.canTakeOut,endCurrencyRate);
            jibiInfo.SellNeedAddMargin += ArithDecimal.mul(info.SellNeedAddMargin,endCurrencyRate);
            FCanCashOutTotal += ArithDecimal.mul(info.FCanCashOut2,endCurrencyRate);
            todayBalanceTotle += ArithDecimal.mul(info.todayBalance2,endCurrencyRate);
            totleFundTotal += ArithDecimal.mul(info.totleFund,endCurrencyRate);
            jibiInfo.FMortgageMoney += ArithDecimal.mul(info.mortgageMoney,endCurrencyRate);
            jibiInfo.mortgageMoney += ArithDecimal.mul(info.mortgageMoney,endCurrencyRate);
            jibiInfo.freezenMoney += ArithDecimal.mul(info.freezenMoney,endCurrencyRate);
            jibiInfo.FFrozenDeposit2 += ArithDecimal.mul(info.FFrozenDeposit2,endCurrencyRate);
            jibiInfo.FCrossMax += ArithDecimal.mul(info.FCrossMax,endCurrencyRate);
            jibiInfo.tradeLimit += ArithDecimal.mul(info.tradeLimit,endCurrencyRate);
            jibiInfo.MarginLimit += ArithDecimal.mul(info.MarginLimit,endCurrencyRate);
            commissionTotal += ArithDecimal.mul(info.commission,endCurrencyRate);

            SellFreezenMoneyTotal += ArithDecimal.mul(info.SellFreezenMoney,endCurrencyRate);
            jibiInfo.FDeposit2 +=  ArithDecimal.mul(info.FDeposit2,endCurrencyRate);
            jibiInfo.optionvalue += ArithDecimal.mul(info.optionvalue,endCurrencyRate);
            jibiInfo.royalty += ArithDecimal.mul(info.royalty,endCurrencyRate);
            jibiInfo.optionProfit +=  ArithDecimal.mul(info.optionProfit,endCurrencyRate);
            // Non-RMB accounts count their withdrawable amount, while RMB accounts count their
            // balance.
            if(!info.currencyNo.contains("RMB")){
                balanceMarginHKD = balanceMarginHKD + ArithDecimal.mul(info.canTakeOut,endCurrencyRate);
            }else{
                balanceMarginRMB = balanceMarginRMB + ArithDecimal.mul(info.todayBalance2,endCurrencyRate);
            }

            marginFrozenDepositTotal +=  ArithDecimal.mul(info.marginFrozenDeposit,endCurrencyRate);
        }
        jibiInfo.marginFrozenDeposit = marginFrozenDepositTotal;
        jibiInfo.totleFund = totleFundTotal;
        jibiInfo.investGroupAll = investGroupTotal ;
        jibiInfo.SellFreezenMoney = SellFreezenMoneyTotal;
        jibiInfo.commission = commissionTotal;
        jibiInfo.FCanCashOut2 = FCanCashOutTotal;
        jibiInfo.todayBalance2 = todayBalanceTotle;

        LogUtils.i("xubuzijin..........","jibiInfo.totleFund:"+jibiInfo.totleFund );

        // canLoanMoney is updated only once an HKD rate is cached; otherwise it keeps its previous
        // value.
        if(Global.stockCurrencyRateMap.containsKey("HKD")){
            double hkdRate = Global.stockCurrencyRateMap.get("HKD");
            // A negative balance converted to HKD, times gCanLoanMoneyX, lowers the loanable
            // amount. For example, hkexBuy 100000, balance −20000, rate 0.9 and X 0.5 give 100000
            // − 22222.22 × 0.5 ≈ 88888.89.
            if (hkdRate > 0 && Global.gCanLoanMoneyX > 0 && jibiInfo.todayBalance2 < 0){ // 可融资金额 = 港股通买入市值 + 结存(港币)*资金需求比例
                canLoanMoney = ArithDecimal.add(hkexBuyTotalMarketValue,ArithDecimal.mul(ArithDecimal.div(jibiInfo.todayBalance2,hkdRate),Global.gCanLoanMoneyX));
            }else{
                canLoanMoney = hkexBuyTotalMarketValue;
            }
        }

        // canUse = balance + tradeLimit + min(mortgageMoney, MarginLimit). For example, 5000 +
        // 1000 + min(8000, 3000) = 9000.
        jibiInfo.canUse = ArithDecimal.add(jibiInfo.todayBalance2,jibiInfo.tradeLimit);
        if(jibiInfo.mortgageMoney > jibiInfo.MarginLimit){
            jibiInfo.canUse = ArithDecimal.add(jibiInfo.canUse,jibiInfo.MarginLimit);
        }else {
            jibiInfo.canUse = ArithDecimal.add(jibiInfo.canUse,jibiInfo.mortgageMoney);
            LogUtils.i("magin计算。。。", "jibiInfo.todayBalance:" + jibiInfo.todayBalance2 + "   jibiInfo.mortgageMoney:" + jibiInfo.mortgageMoney);
        }

        // rmbCanUse adds the same capped mortgage amount only when the first account's permit flag
        // is "1".
        jibiInfo.rmbCanUse = balanceMarginHKD + balanceMarginRMB + jibiInfo.tradeLimit;
        if(permitCheck != null && "1".equals(permitCheck)){
            if(jibiInfo.mortgageMoney > jibiInfo.MarginLimit){
                jibiInfo.rmbCanUse += jibiInfo.MarginLimit;
            }else{
                jibiInfo.rmbCanUse += jibiInfo.mortgageMoney;
            }
        }
    }

    public ArrayList<UnifiedResponseInfoHold> getChicangList2() {
        // Returns the internal list itself, not a copy. The timer changes its entries in place,
        // and initChicangDate clears and refills it.
        return stockChicangList;
    }

    public ArrayList<AccountResponseInfo> getZijinList() {
        // Returns a new list holding only accounts with a nonzero todayBalance2, totleFund or
        // canUse, so empty currency accounts are hidden. The original list is copied before
        // filtering.
        ArrayList<AccountResponseInfo> newZijinList = new ArrayList<>();
        if (stockZijinList == null || stockZijinList.isEmpty())
            return newZijinList;
        ArrayList<AccountResponseInfo> stockZijinListTemp = new ArrayList<>(stockZijinList);
        synchronized (StockTraderFloatingProfit.class) {
            if (stockZijinListTemp.isEmpty())
                return stockZijinListTemp;
            for (int x = 0; x < stockZijinListTemp.size(); x++) {
                AccountResponseInfo info = stockZijinListTemp.get(x);
                if (info != null && (info.todayBalance2 != 0 || info.totleFund != 0 || info.canUse != 0))
                    newZijinList.add(info);
            }
        }
        return newZijinList;
    }

    public AccountResponseInfo getJibiInfo() {
        return jibiInfo;
    }

    public void setJibiInfo(AccountResponseInfo jibiInfo) {
        // Any value set here is replaced by the next initZijinDate, which reads jibiInfo from the
        // trader feed again.
        this.jibiInfo = jibiInfo;
    }

    /**
     * Reverses the tick scaling by multiplying by unit. A unit of exactly 1 returns the number
     * unchanged, and a unit of 0.0001 turns 500 into 0.05.
     */
    private double parseToOriginal(double number,double unit){
        if(unit==1)
            return number;
        return ArithDecimal.mul(number,unit);
    }

    private void computeMarginCashDeposit(){

    }
}
