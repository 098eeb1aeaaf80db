/*
 * Keeps the open futures positions and account funds up to date and works out each position's
 * floating profit from live market prices. It observes both the market feed and the trader feed. A
 * hold-status tag rebuilds the sorted position list and prices it. It then requests market data,
 * notifies this object's own observers, and starts a one-second timer. Each timer tick re-prices
 * positions from Global.contractMarketMap and posts whether any price was missing. An account tag
 * copies the funds map into zijinList. Global.gCFChiCangInitIsOK is false while positions are
 * being rebuilt, and the timer skips its work until it turns true again.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.sortutils.SortByCodeHold4CF;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCommandCode;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.MarketInfo;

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

/**
 * 浮动盈亏计算
 */
public class ChinaFuturesTradeFloatingProfit extends Observable implements Observer {
    /**
     * Positions with a quantity above zero, sorted by SortByCodeHold4CF. The list is rebuilt on
     * each hold update and copied into Global.gCfChiCangList.
     */
    private ArrayList<CfHoldResponceInfo.RequestDataBean> chicangList;
    /**
     * Cache of per-contract tick parameters, keyed by exchange ID plus instrument ID, so
     * FuturesDao is queried at most once per contract.
     */
    private HashMap<String, ProductDot> productDots;

    /**
     * Funds rows copied from the trader feed; getZijinValue hands out the first one.
     */
    private ArrayList<CfFundsResponceInfo.RequestDataBean> zijinList;
    private MarketDataFeed marketDataFeed;
    private ChinaFuturesTradeDataFeed traderDataFeed;

    private long lastTime = 0L;

    /**
     * The one-second repricing subscription. While it is non-null, calculateProfitPerSecond does
     * not start a second timer.
     */
    private Disposable profitDisposable;

    ChinaFuturesTradeFloatingProfit(Context context, ChinaFuturesTradeDataFeed traderDataFeed) {
        // With a null context the constructor returns before creating the lists or registering, so
        // the object receives no updates.
        if (context == null) return;
        chicangList = new ArrayList<>();
        zijinList = new ArrayList<>();
        productDots = new HashMap<>();
        marketDataFeed = MarketDataFeedFactory.getInstances();
        this.traderDataFeed = traderDataFeed;

        // Registering with both feeds is what routes their TraderTag notifications into update.
        marketDataFeed.addObserver(ChinaFuturesTradeFloatingProfit.this);
        this.traderDataFeed.addObserver(ChinaFuturesTradeFloatingProfit.this);
    }

    /**
     * 初始化持仓数据
     */
    private void initChicangDate() {
        try {
            HashMap<String, CfHoldResponceInfo.RequestDataBean> chicangInfoMap = traderDataFeed.getChicangInfoMap();

            // Both this list and the two global lists are emptied before refilling, so they
            // reflect only the current snapshot of the trader map.
            chicangList.clear();

            if (Global.gCfChiCangList != null && !Global.gCfChiCangList.isEmpty()) {
                Global.gCfChiCangList.clear();
            }

            if (Global.reqholdContractList_cf != null && !Global.reqholdContractList_cf.isEmpty()) {
                Global.reqholdContractList_cf.clear();
            }

            // A null map is swapped for a fresh empty one so the synchronized block has an object
            // to lock on and the loop simply runs zero times.
            if (null == chicangInfoMap || chicangInfoMap.size() == 0) {
                chicangInfoMap = new HashMap<>();
            }

            // Holds the feed map's lock while iterating, so code that also synchronizes on this
            // map cannot change it mid-loop.
            synchronized (chicangInfoMap) {
                for (CfHoldResponceInfo.RequestDataBean bean : chicangInfoMap.values()) {
                    // Records the tick precision (element 3 of the DAO list) in
                    // Global.tickLengthhashMap once per contract; a short list or unparsable entry
                    // is printed and skipped.
                    if (null != bean.getExchangeID() && !Global.tickLengthhashMap.containsKey(bean.getExchangeID() + bean.getInstrumentID())) {
                        try {
                            List<String> dot = AccessDbManager.create(FuturesDao.class).getDotList(bean.getExchangeID() + bean.getInstrumentID());
                            if (dot != null) {
                                int dotNum = Integer.parseInt(AccessDbManager.create(FuturesDao.class).getDotList(bean.getExchangeID() + bean.getInstrumentID()).get(3));
                                Global.tickLengthhashMap.put(bean.getExchangeID() + bean.getInstrumentID(), dotNum);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only positions with a quantity above zero are kept, which also keeps the
                    // divisions by position in chiCangProfitCalc away from zero.
                    if (bean.getPosition() > 0) {
                        chicangList.add(bean);
                    }
                }

                Collections.sort(chicangList, new SortByCodeHold4CF());
            }

            Global.gCfChiCangList.addAll(chicangList);
            LogUtils.i("国内期货持仓列表。。。。", chicangList.size());

            for (int i = 0; i < chicangList.size(); i++) {
                CfHoldResponceInfo.RequestDataBean bean = chicangList.get(i);
                // Entries are queued as "exchange,instrument". Arbitrage contracts skip the market
                // request but are still priced below.
                if (!CommonUtils.isEmpty(bean.getExchangeID()) && !CommonUtils.isEmpty(bean.getInstrumentID()) && !bean.getInstrumentID().contains("&"))//套利合约不加入行情请求
                {
                    LogUtils.e("添加持仓行情请求参数", bean.getExchangeID() + "  " + bean.getInstrumentID());
                    Global.reqholdContractList_cf.add(bean.getExchangeID() + "," + bean.getInstrumentID());
                }
                // Price choice, in order: the latest price, then the previous close if the latest
                // is empty, and the previous settlement if there is no market info or both prices
                // are empty.
                if (Global.contractMarketMap.containsKey(bean.getExchangeID() + bean.getInstrumentID())) {
                    MarketInfo info = Global.contractMarketMap.get(bean.getExchangeID() + bean.getInstrumentID());
                    if (info == null) {
                        bean.setCurrPrice(bean.getPreSettlementPrice());
                        chiCangProfitCalc(bean, bean.getPreSettlementPrice());
                    } else {
                        if (CommonUtils.isCurrPriceEmpty(info.currPrice)) {
                            if (!CommonUtils.isCurrPriceEmpty(info.oldClose)) {
                                String oldClose = info.oldClose;
                                bean.setCurrPrice(Double.parseDouble(oldClose));
                                chiCangProfitCalc(bean, Double.parseDouble(oldClose));
                            } else {
                                //昨收盘为零则赋值为结算价
                                bean.setCurrPrice(bean.getPreSettlementPrice());
                                chiCangProfitCalc(bean, bean.getPreSettlementPrice());
                            }
                        } else {
                            double currPrice = Double.parseDouble(info.currPrice);
                            bean.setCurrPrice(currPrice);
                            chiCangProfitCalc(bean, currPrice);
                        }
                    }
                } else {
                    //无行情时赋值为结算价
                    bean.setCurrPrice(bean.getPreSettlementPrice());
                    chiCangProfitCalc(bean, bean.getPreSettlementPrice());
                }
            }

            // Both branches request market data at the same Global.MARKETTIMEINTERVAL.
            if (Global.userNewMarket) {
                //查询持仓列表中的定时行情请求
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
                //查询期货合约中的普通行情请求
                marketDataFeed.doreqMarketTenType(Global.gContractInfoForOrder_cf, Global.MARKETTIMEINTERVAL, "+");
            } else {
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }

        } catch (Exception e) {
            // Any failure is only printed. The caller still marks positions as ready and notifies,
            // so observers may see a partly built list.
            e.printStackTrace();
        }
    }


    /**
     * 利用动态行情刷新，自动计算持仓中合约浮盈浮亏
     */
    private void chiCangProfitCalc(CfHoldResponceInfo.RequestDataBean bean, double currPrice) {
        // Returns without touching the bean when there are no tick parameters or the unit is zero,
        // so the bean keeps its previous profit values.
        double dotValue = 0, lowerTick = 0;
        int dotNum = 0;
        double unit = 0;

        // Cached parameters avoid a database read on every timer tick.
        if (productDots.containsKey(bean.getExchangeID() + bean.getInstrumentID())) {
            ProductDot productDot = productDots.get(bean.getExchangeID() + bean.getInstrumentID());
            dotValue = productDot.dotValue;
            lowerTick = productDot.lowerTick;
            dotNum = productDot.dotNum;
            unit = productDot.unit;
        } else {
            // The DAO list is read as [0] divisor, [1] dividend, [2] minimum tick and [3] tick
            // precision.
            List<String> dot = AccessDbManager.create(FuturesDao.class).getDotList(bean.getExchangeID() + bean.getInstrumentID());
            if (dot == null || dot.size() == 0)
                return;
            double divisor = Double.parseDouble(dot.get(0));
            double dividend = Double.parseDouble(dot.get(1));
            lowerTick = Double.parseDouble(dot.get(2));//最小跳动价位
            dotNum = Integer.parseInt(dot.get(3));//最小跳动价位精度

            // dotValue is dividend/divisor and unit is lowerTick / 10^dotNum. For example,
            // lowerTick 5 with dotNum 1 gives unit 0.5, while lowerTick 1 with dotNum 0 gives unit
            // 1, which bypasses the scaling below.
            dotValue = ArithDecimal.div(dividend, divisor);
            unit = ArithDecimal.div(lowerTick, Math.pow(10, dotNum));

            ProductDot productDot = new ProductDot();
            productDot.lowerTick = lowerTick;
            productDot.dotNum = dotNum;
            productDot.dotValue = dotValue;
            productDot.unit = unit;
            productDots.put(bean.getExchangeID() + bean.getInstrumentID(), productDot);
        }
        // A zero unit would make parseToDecimal divide by zero.
        if (unit == 0.0d) return;

        // Rescales the price by keeping its integer part and dividing its fraction by unit. For
        // example, 100.5 with unit 0.5 becomes 101.
        double currValue = parseToDecimal(currPrice, unit);

        // Average open price per lot is openCost / dotValue / position. For example, 50000 / 10 /
        // 5 = 1000. It is stored unscaled and then rescaled on the next line.
        bean.setOpenAveragePrice(ArithDecimal.div(ArithDecimal.div(bean.getOpenCost(),
                dotValue), bean.getPosition()));

        double openAveragePrice = parseToDecimal(bean.getOpenAveragePrice(), unit);

        // Per-lot position cost uses the same formula and feeds holdProfit instead of floatProfit.
        double positionCost = parseToDecimal(ArithDecimal.div(
                ArithDecimal.div(bean.getPositionCost(), dotValue), bean.getPosition()), unit);


        // For any direction other than SHORT or LONG, all three stay zero, and those zeros are
        // still written to the bean below.
        double floatProfit = 0, profitPercent = 0;
        double holdProfit = 0;
        if (bean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {
            // Sets the closable quantity as position minus the opposite-side frozen amount. Profit
            // is dotValue × position × (open − current). For example, 10 × 2 × (1000 − 990) = 200.
            bean.setCanCloseOut(bean.getPosition() - bean.getLongFrozen());

            floatProfit = ArithDecimal.round(ArithDecimal.mul(dotValue,
                    ArithDecimal.mul(bean.getPosition(),
                            ArithDecimal.sub(openAveragePrice, currValue))), 5);

            holdProfit = ArithDecimal.round(ArithDecimal.mul(dotValue,
                    ArithDecimal.mul(bean.getPosition(),
                            ArithDecimal.sub(positionCost, currValue))), 5);

            // The percentage is against the open price, as the other feeds reckon it.
            profitPercent = ArithDecimal.div(ArithDecimal.sub(openAveragePrice, currValue),
                    openAveragePrice) * 100;
        } else if (bean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {
            bean.setCanCloseOut(bean.getPosition() - bean.getShortFrozen());
            // The long side mirrors the short side. For example, with dotValue 10, position 2,
            // open 1000 and current 1010, the profit is 200 and the percentage is (1010 − 1000) /
            // 1000 × 100 = 1.
            floatProfit = ArithDecimal.round(ArithDecimal.mul(dotValue,
                    ArithDecimal.mul(bean.getPosition(),
                            ArithDecimal.sub(currValue, openAveragePrice))), 5);

            holdProfit = ArithDecimal.round(ArithDecimal.mul(dotValue,
                    ArithDecimal.mul(bean.getPosition(),
                            ArithDecimal.sub(currValue, positionCost))), 5);

            profitPercent = ArithDecimal.div(ArithDecimal.sub(currValue, openAveragePrice),
                    openAveragePrice) * 100;
        }

        // Multiplies the scaled result by unit. For example, 40 with unit 0.5 gives 20, and with
        // unit 1 the value is unchanged.
        floatProfit = parseToOriginal(floatProfit, unit);
        bean.setFloatProfit(floatProfit);

        holdProfit = parseToOriginal(holdProfit, unit);
        bean.setHoldProfit(holdProfit);

        bean.setProfitPercent(profitPercent);
    }


    /**
     * 初始化资金
     */
    private void initZijinData() {
        // Replaces the list with the map's values; a null or empty map leaves it empty.
        HashMap<String, CfFundsResponceInfo.RequestDataBean> zjMap = traderDataFeed.getZijinInfoMap();//zijin
        zijinList.clear();

        if (null == zjMap || zjMap.size() == 0) {
            return;
        }
        zijinList.addAll(zjMap.values());//zijin
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Only TraderTag arguments are acted on. Market price changes reach positions solely
        // through the timer reading Global.contractMarketMap.
        if (arg instanceof TraderTag) {
            TraderTag openTag = (TraderTag) arg;
            LogUtils.i("浮盈类交易返回type。。。", openTag.mType);
            if (openTag.mType == TraderTag.CF_TRADER_TYPE_HOLDSTATUS) {//国内持仓
                notifyChiCangInfoMapChanges();
            }
            if (openTag.mType == TraderTag.CF_TRADER_TYPE_ACCOUNTLAST) {// 国内资金
                notifyZiJinInfoMapChanges();
            }
        }
    }


    /**
     * 持仓数据已经更新
     */
    private void notifyChiCangInfoMapChanges() {
        //持仓数据开始录入
        Global.gCFChiCangInitIsOK = false;
        // Rebuilds, flags ready, and notifies with CF_TRADER_TYPE_HOLD before starting the timer.
        // Starting the timer is a no-op if one is already running.
        if (traderDataFeed != null) {
            initChicangDate();
            //持仓数据录入完成
            Global.gCFChiCangInitIsOK = true;
            setChanged();
            notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_HOLD));
            calculateProfitPerSecond();
        }
    }


    /**
     * 资金数据已经更新
     */
    private void notifyZiJinInfoMapChanges() {
        //资金数据开始录入
        Global.gCFZiJinInitIsOK = false;
        // Funds readiness is tracked separately from positions, and observers get
        // CF_TRADER_TYPE_ACCOUNT.
        if (traderDataFeed != null) {
            initZijinData();
            Global.gCFZiJinInitIsOK = true;
            setChanged();
            notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_ACCOUNT));
        }
    }

    /**
     * 每秒钟刷新一次浮动盈亏
     */
    private void calculateProfitPerSecond() {
        // Guarantees a single timer until stopProfitDisposable clears the field.
        if (profitDisposable != null) return;
        // The first tick comes after one second and counts 0, 1, 2 and so on. Ticks are delivered
        // on the Android main thread.
        profitDisposable = io.reactivex.Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long currTime) {
                        LogUtils.i("StockTraderFloatingProfit-----currTime:::", System.currentTimeMillis());

                        if (Global.gCFChiCangInitIsOK) {
                            boolean isHasNullValue = false;
                            for (int i = 0; i < chicangList.size(); i++) {
                                CfHoldResponceInfo.RequestDataBean bean = chicangList.get(i);
                                if (bean != null) {
                                    MarketInfo info = Global.contractMarketMap.get(bean.getExchangeID() + bean.getInstrumentID());
                                    //收盘后获取不到最新价，直接使用结算价
                                    if (info == null) {
                                        // Missing market info flags an error, and the position
                                        // keeps its last computed price and profit.
                                        isHasNullValue = true;
                                    } else {
                                        double currPrice;
                                        if (!CommonUtils.isCurrPriceEmpty(info.currPrice)) {
                                            currPrice = Double.parseDouble(info.currPrice);
                                        } else {
                                            // 获取不到最新价赋值为结算价
                                            currPrice = bean.getPreSettlementPrice();
                                        }
                                        // A zero price, as after a market disconnect, also raises
                                        // the error flag.
                                        if (currPrice == 0 && !isHasNullValue) {
                                            isHasNullValue = true;  //处理行情断开后 最新价为0的情况
                                        }
                                        // Profit is recomputed only when the price actually
                                        // changed, which avoids redundant calculations.
                                        if (bean.getCurrPrice() != currPrice) {
                                            bean.setCurrPrice(currPrice);
                                            chiCangProfitCalc(bean, currPrice);
                                        }
                                    }
                                }
                            }
                            // Observers are notified on every tick, even when no price changed.
                            setChanged();
                            notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_HOLD));

                            //持仓定时器中里控制行情中断的显示。
                            EventBus.getDefault().post(new EventBusUtil.IsTradeShowError("CF", isHasNullValue));

                            //每5秒更新一次账户金额
                            if (currTime % 5 == 0) {
                                // Ticks 0, 5, 10 and so on pass this test, so the account
                                // refreshes on the first tick and then every five seconds.
                                traderDataFeed.refreshAccountByMarket();
                            }
                        }
                    }
                });
    }

    void stopProfitDisposable() {
        // Nulling the field lets the next hold update start a new timer.
        if (profitDisposable != null && !profitDisposable.isDisposed()) {
            profitDisposable.dispose();
            profitDisposable = null;
        }
    }


    //持仓浮动盈亏均计算完毕之后，更新资金列表（再次计算可用资金和权益）
    private void updateAccountList() {
        if (zijinList == null || zijinList.size() == 0) return;
        CfFundsResponceInfo.RequestDataBean bean = zijinList.get(0);
        //浮动盈亏
        double floatProfit = 0;
        for (int i = 0; i < chicangList.size(); i++) {
            CfHoldResponceInfo.RequestDataBean hold = chicangList.get(i);
            floatProfit += hold.getHoldProfit();
        }
        //权益 = 结存 + 浮动盈亏 - 原持仓盈亏
        double quanYi = ArithDecimal.add(bean.getBalance(), floatProfit);
        quanYi = ArithDecimal.sub(quanYi, bean.getPositionProfit());

        //可用资金 = 原可用资金 + 浮动盈亏 - 原持仓盈亏
        double canUse = ArithDecimal.add(bean.getAvailable(), floatProfit);
        canUse = ArithDecimal.sub(canUse, bean.getPositionProfit());

        bean.setQuanYi(quanYi);
        bean.setCanUse(canUse);

        zijinList.clear();
        zijinList.add(bean);
    }

    /**
     * 整数部分保留，小数部分除以unit后与整数部分相加
     */
    private double parseToDecimal(double val, double unit) {
        // A unit of 1 means no scaling, so the value is returned unchanged.
        if (unit == 1.0d) {
            return val;
        } else {
            // The int cast truncates toward zero, so a negative value keeps its sign in both
            // parts. For example, 2.25 with unit 0.25 becomes 2 + 1 = 3.
            int intVal = (int) val;
            double decimal = val - intVal;
            decimal = ArithDecimal.div(decimal, unit);

            return ArithDecimal.add(decimal, intVal);
        }
    }

    /**
     * 返回 val * unit
     */
    private double parseToOriginal(double val, double unit) {
        if (unit == 1.0d) {
            return val;
        } else {
            return ArithDecimal.mul(val, unit);
        }
    }

    /**
     * 判断ArrayList<CfHoldResponceInfo.RequestDataBean>在position之后是否已存在合约，存在返回当前位置，不存在返回-1
     */
    private int containsKey(ArrayList<CfHoldResponceInfo.RequestDataBean> array, String code, int position) {
        if (array == null || array.size() == 0) {
            return -1;
        } else {
            if (position == (array.size() - 1)) {
                return -1;
            }
            for (int i = position + 1; i < array.size(); i++) {
                if (array.get(i).getInstrumentID().equals(code)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 关闭行情刷新
     */
    public void stopReqMarket() {
        // Only the market registration is removed; hold and funds updates from the trader feed
        // keep arriving.
        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
        }
    }

    /**
     * 启动行情刷新
     */
    public void startReqMarket() {
        if (marketDataFeed != null) {
            marketDataFeed.addObserver(this);
        }
    }


    public ArrayList<CfHoldResponceInfo.RequestDataBean> getChicangList() {
        // Returns the live list that the timer re-prices, not a copy.
        return chicangList;
    }

    public void getChicangClear() {
        chicangList.clear();
    }

    public void getZijinClear() {
        zijinList.clear();
    }

    public void setChicangList(ArrayList<CfHoldResponceInfo.RequestDataBean> chicangList) {
        // The replacement list is what the timer will price from now on; Global.gCfChiCangList is
        // left as it was.
        this.chicangList = chicangList;
    }

    public ArrayList<CfFundsResponceInfo.RequestDataBean> getZijinList() {
        return zijinList;
    }

    public void setZijinList(ArrayList<CfFundsResponceInfo.RequestDataBean> zijinList) {
        this.zijinList = zijinList;
    }

    public CfFundsResponceInfo.RequestDataBean getZijinValue() {
        // Returns the first funds row, or null before any funds have arrived.
        if (null != zijinList && zijinList.size() > 0) {
            return zijinList.get(0);
        } else {
            return null;
        }
    }


    /**
     * Per-contract tick parameters read from FuturesDao and cached in productDots.
     */
    class ProductDot {
        double dotValue = 0;//合约单位
        double lowerTick = 0;//最小跳动价位
        int dotNum = 0;//最小跳动价位精度
        /**
         * Equals lowerTick / 10^dotNum and is the scaling factor used by parseToDecimal and
         * parseToOriginal.
         */
        double unit = 0;
    }

}
