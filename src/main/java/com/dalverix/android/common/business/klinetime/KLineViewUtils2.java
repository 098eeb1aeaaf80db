/*
 * Draws a candlestick chart in a KChartsView for one contract at a time and overlays the user's
 * open positions on it. setContractInfo works out the price scaling from the contract's market
 * type and pushes it to the view. show() registers this object with the futures chart feed, the
 * stock chart feed and the trader floating-profit feed, then asks for k-line data. hide()
 * unregisters from all three. Feed callbacks in update() are posted to MyHandler, which rebuilds
 * the OHLC list from the shared Global k-line caches or recomputes the position lines.
 * setKChartsView must be called before setContractInfo, setViewGroup, setRefreshLayout and show,
 * because each of them uses mKChartsView.
 */
package com.dalverix.android.common.business.klinetime;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ChiChangLineBean;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.chart.MarketDataForAly;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.future.interfuture.MarketKLine;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockMarketKLine;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCommandCode;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.ktimesview.entity.OHLCEntity;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Acts as a java.util.Observer of the data feeds and as the view's horizontal pull-refresh
 * callback, so the chart can ask for older history when the user pulls sideways.
 */
public class KLineViewUtils2 implements Observer, KChartsView.HorizontalRefreshCallBack {
    private static final String TAG = KLineViewUtils2.class.getSimpleName();

    /**
     * Created on the first getInstance call and reused afterwards, so contract, view and snapshot
     * state carry over between screens until they are replaced.
     */
    private static KLineViewUtils2 instance;
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * this object. Feed callbacks from any thread are therefore handled on that thread.
     */
    private MyHandler myHandler = new MyHandler();
    private String contractCode;
    /**
     * True between show() and hide(). MyHandler drops k-line messages while it is false.
     */
    private boolean isBind = false;
    /**
     * Price scaling set by initData. Each bar price and each position price goes through
     * getChartRealPrice with these values, so the candles and the position lines share one scale.
     */
    private int mKlineDotNum = 0;
    private double mKlineLowerTick = 0.0;
    private double mKlineUnit = 1.0;
    private double mKlineUpperTick = 0.0;
    /**
     * Snapshot of the last rendered cache: its size, and the close and volume of its last bar.
     * setChartsViewData skips the rebuild when all three are unchanged. The base and incremental
     * messages reset them to zero so that a rebuild is forced.
     */
    private int klineListSize = 0;
    private float klineClose = 0;
    private float klineTradeVol = 0;
    private KChartsView mKChartsView;
    private ContractInfo contractInfo;

    /**
     * Holds the cache bars in reverse order, keeping only bars with positive volume. It is cleared
     * and refilled under the instance lock in setChartsViewData.
     */
    private List<OHLCEntity> mOhlcList = new ArrayList<>();

    public static KLineViewUtils2 getInstance() {
        if (instance == null) {
            instance = new KLineViewUtils2();
        }
        return instance;
    }

    /**
     * A null contract is stored but does not run initData, so the view keeps the scaling of the
     * previous contract.
     */
    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
        if (null != contractInfo) {
            LogUtils.i(TAG, "klinelinkedlist...setContractInfo..." + this.contractInfo.getContractNo());
            initData();
        }
    }

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    /**
     * Requires mKChartsView to be set already. contractCode is also the cache key that
     * setChartsViewData and the futures commodity lookup use later.
     */
    private void initData() {
        contractCode = MarketUtils.getExContractCode(contractInfo);
        MarketTpye marketTpye = MarketUtils.getType(contractInfo);

        switch (marketTpye) {
            case FUTURE:
            case CFUTURE:
                mKlineLowerTick = contractInfo.getFLowerTick();
                mKlineDotNum = contractInfo.getFDotNum();
                // For futures, the unit is the lower tick divided by 10 to the power of the
                // decimal count. For example, lower tick 5 with 2 decimals gives 5 / 100 = 0.05.
                mKlineUnit = ArithDecimal.div(mKlineLowerTick, Math.pow(10, mKlineDotNum));
                mKlineUpperTick = contractInfo.getFUpperTick();
                break;
            // Stock markets use a fixed number of decimals, a unit of 1 and zero ticks: 2 for
            // SH/SZ, 3 for SG/HK and 4 for US. Stock options take their decimals from the
            // contract.
            case SH:
            case SZ:
                mKlineLowerTick = 0;
                mKlineDotNum = 2;
                mKlineUnit = 1.0;
                mKlineUpperTick = 0;
                break;
            case SG:
            case HK:
                mKlineLowerTick = 0;
                mKlineDotNum = 3;
                mKlineUnit = 1.0;
                mKlineUpperTick = 0;
                break;
            case US:
                mKlineLowerTick = 0;
                mKlineDotNum = 4;
                mKlineUnit = 1.0;
                mKlineUpperTick = 0;
                break;
            case STOCKOPTION:
                mKlineLowerTick = 0;
                mKlineDotNum = contractInfo.getFDotNum();
                mKlineUnit = 1.0;
                mKlineUpperTick = 0;
                break;
            // Other market types change none of the four fields, so the values from the previous
            // contract stay in force.
            default:
                break;
        }

        // A derived unit of exactly 0.1 is replaced by 1. For example, lower tick 1 with 1 decimal
        // gives 1 / 10 = 0.1, which becomes 1.
        if (mKlineUnit == 0.1) {
            mKlineUnit = 1;
        }

        // Passes the scaling and the window size to the view, and registers this object so that
        // horizontal pulls reach onPullHorizontolRefresh.
        mKChartsView.setKlineFDotNumAndFLowerTick(mKlineDotNum, mKlineLowerTick, mKlineUnit, mKlineUpperTick, contractInfo);
        mKChartsView.setScreenWidth(DensityUtil.getWindowWidth(mKChartsView.getContext()));
        mKChartsView.setScreenHeight(DensityUtil.getWindowHeight(mKChartsView.getContext()));
        mKChartsView.setHorizontalRefreshCallBack(this);

    }

    public void show(boolean isFromAuto){
        LogUtils.d(TAG, "show()");
        // Registers on all three feeds before requesting data, so the reply to the request can
        // reach update().
        ChartsDataFeedFactory.getInstances().addObserver(this);
        StockChartsDataFeedFactory.getInstances().addObserver(this);
        TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).getFloatingProfit().addObserver(this);
        isBind = true;
        // Global flag read by MyHandler. Base and incremental k-line messages are applied only
        // while it is true.
        Global.isInKlineFragment = true;

        // isFromAuto is passed through to loadKlineData, where false clears the chart before the
        // request.
        reqKChart(isFromAuto);

        // Disposes the timer from an earlier show() so that only the latest call's timer can stop
        // the animation.
        if (null != mCancelDisposable) {
            mCancelDisposable.dispose();
        }
        // stop the loading animation after 10 seconds
        Disposable cancelDisposable = Observable.timer(10 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs on the main thread and stops the loading animation whether or not
                        // data has arrived by then.
                        mKChartsView.stopProgressAnim();
                    }
                });
        mCancelDisposable = cancelDisposable;
    }


    /**
     * Unregisters from the same three feeds as show() and clears the flags. Messages already
     * queued for a position refresh (what 2) are still handled, because only k-line messages check
     * isBind.
     */
    public void hide(){
        LogUtils.d(TAG, "hide()");
        ChartsDataFeedFactory.getInstances().deleteObserver(this);
        StockChartsDataFeedFactory.getInstances().deleteObserver(this);
        TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).getFloatingProfit().deleteObserver(this);
        isBind = false;
        Global.isInKlineFragment = false;
        resetChartsViewTouchMode();
    }

    private void reqKChart(boolean isFromAuto) {
        loadKlineData(isFromAuto);
    }

    private void clearChartsView() {
        if (null != mKChartsView) {
            mKChartsView.ViewReset();
        }
    }

    public void resetChartsViewTouchMode() {
        if (null != mKChartsView) {
            mKChartsView.ViewResetTouchMode();
        }
    }

    /**
     * Does nothing without a contract. It creates the shared global caches on first use and
     * attaches each one to its feed factory. It then sends the request and sets the view's mode
     * from the result of the send call.
     */
    private void loadKlineData(boolean isFromAuto) {
        if (null == contractInfo) {
            return;
        }

        if (Global.gMarketKLine == null) {
            Global.gMarketKLine = new MarketKLine();
        }
        if (Global.gStockMarketKLine == null){
            Global.gStockMarketKLine = new StockMarketKLine();
        }
        // The listeners are reattached on every load, so each cache reports to the factory that
        // this object observed in show().
        Global.gMarketKLine.setChartsListener(ChartsDataFeedFactory.getInstances());
        Global.gStockMarketKLine.setChartsListener(StockChartsDataFeedFactory.getInstances());

        // An automatic reload keeps the current drawing until new data replaces it. Any other
        // reload resets the view first.
        if (!isFromAuto){
            clearChartsView();
        }
        boolean blockSend = false;
        if (MarketUtils.isFuture(contractInfo)){
            // The futures request uses the commodity number looked up from FuturesDao by
            // contractCode. The stock request passes getExchangeNo() in both of its first two
            // string arguments.
            blockSend = Global.gMarketKLine.sendKlineMarketDataReq(
                    GlobalBaseApp.getInstance(),
                    contractInfo.getExchangeNo(),
                    AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(contractCode),
                    contractInfo.getContractNo(),
                    Global.gKlineCycle,
                    0,
                    false,
                    isFromAuto);
        } else {
            blockSend = Global.gStockMarketKLine.sendKlineMarketDataReq(
                    GlobalBaseApp.getInstance(),
                    contractInfo.getExchangeNo(),
                    contractInfo.getExchangeNo(),
                    contractInfo.getContractNo(),
                    Global.gKlineCycle,
                    0,
                    false,
                    isFromAuto);
        }


        // Horizontal refresh starts out in non-normal mode for each load. MyHandler switches it to
        // normal only when a more-k-line base message arrives.
        mKChartsView.setHRefreshNormalMode(false);
        // When the send call returns false, the view is marked as having its base data. When it
        // returns true, the loading animation starts and runs until data arrives or the 10-second
        // timer in show() stops it.
        if (!blockSend) {
            mKChartsView.setIsReceiveBaseData(true);
        } else {
            mKChartsView.startProgressAnim();
        }
    }

    /**
     * These three setters use mKChartsView, so setKChartsView has to run before them.
     */
    public void setViewGroup(ViewGroup root) {
        mKChartsView.setViewGroup(root);
    }

    public void setKChartsView(KChartsView mKChartsView) {
        this.mKChartsView = mKChartsView;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        mKChartsView.setRefreshLayout(refreshLayout);
    }

    /**
     * Reads the cache for contractCode at the current Global.gKlineCycle and converts it into
     * OHLCEntity bars for the view. When refreshChiCang is true, the position lines are also
     * recomputed before the data is handed over.
     */
    private void setChartsViewData(boolean refreshChiCang) {
        LinkedList<MarketDataForAly> chartsList = null;
        if (MarketUtils.isFuture(contractInfo)) {
            chartsList = Global.gMarketKLine.getkLineDataMap(contractCode, Global.gKlineCycle, 0);
        } else {
            chartsList = Global.gStockMarketKLine.getkLineDataMap(contractCode, Global.gKlineCycle, 0);
        }

        // With no cached bars, the view is told loading has finished and it gets null data, so it
        // shows an empty chart.
        if (chartsList == null || chartsList.isEmpty()) {
            mKChartsView.setKlineDataLoadStatus(true);
            mKChartsView.setOHLCData(null);
            return;
        }
        int listSizeTmp = chartsList.size();
        MarketDataForAly marketDataForAly = null;
        if (listSizeTmp > 0) {
            marketDataForAly = chartsList.getLast();
        }
        // Change check. If the cache still has 120 bars and the last bar still has close 3512 and
        // volume 40, the method returns at once. A tick that raises the volume to 41 triggers a
        // full rebuild.
        if (marketDataForAly == null || (listSizeTmp == klineListSize && marketDataForAly.close == klineClose && marketDataForAly.tradeVol == klineTradeVol)) {
            return;
        }
        klineListSize = listSizeTmp;
        klineClose = marketDataForAly.close;
        klineTradeVol = marketDataForAly.tradeVol;
        // Locks the instance while mOhlcList is cleared and refilled.
        synchronized (KLineViewUtils2.this){

            try {
                mOhlcList.clear();
                LogUtils.e(TAG + "..........chartslist.size():" + chartsList.size());
                // Walks the cache from its last entry to its first, so a cache [A, B, C] becomes
                // mOhlcList [C, B, A].
                for (int i = listSizeTmp - 1; i >= 0; i--) {
                    MarketDataForAly data = chartsList.get(i);
                    // Raw prices are converted with getChartRealPrice and then float2double, using
                    // the scaling from initData.
                    float open = CommonUtils.getChartRealPrice(data.open, mKlineLowerTick, mKlineUnit);
                    float high = CommonUtils.getChartRealPrice(data.high, mKlineLowerTick, mKlineUnit);
                    float low = CommonUtils.getChartRealPrice(data.low, mKlineLowerTick, mKlineUnit);
                    float close = CommonUtils.getChartRealPrice(data.close, mKlineLowerTick, mKlineUnit);

                    OHLCEntity ohlcEntity = new OHLCEntity(
                            ArithDecimal.float2double(open, mKlineLowerTick, mKlineUnit),
                            ArithDecimal.float2double(high, mKlineLowerTick, mKlineUnit),
                            ArithDecimal.float2double(low, mKlineLowerTick, mKlineUnit),
                            ArithDecimal.float2double(close, mKlineLowerTick, mKlineUnit),
                            data.tradeVol,
                            data.marketTime);
                    // Bars with zero or negative volume are left out. If every bar is left out,
                    // the chart is treated as empty below.
                    if (ohlcEntity.getTradeVol() > 0) {
                        mOhlcList.add(ohlcEntity);
                    }
                }

                if (mOhlcList == null || mOhlcList.isEmpty()) {
                    mKChartsView.setKlineDataLoadStatus(true);
                    mKChartsView.setOHLCData(null);
                } else {
                    // Only base loads recompute the position lines. Incremental and tick updates
                    // keep the lines already on the view.
                    if (refreshChiCang) {
                        calcChiCang();
                    }
                    mKChartsView.setKlineDataLoadStatus(true);
                    mKChartsView.setOHLCData(mOhlcList);
                }
            } catch (Exception e) {
                // Any exception in the rebuild is printed and swallowed. The view then keeps
                // whatever it was last given.
                e.printStackTrace();
            }

        }

    }

    /**
     * Builds one ChiChangLineBean per open position of the current contract, chosen by the
     * contract's general type. Direction 1 means buy/long and 2 means sell/short. Opening prices
     * use the same tick and unit as the bars, so the lines sit on the candle scale. A null or
     * empty holding list clears the overlay with setChiCangInfo(false, null).
     */
    private void calcChiCang() {
        MarketTpye.GeneralType generalType = MarketTpye.generalType(contractInfo);
        switch (generalType) {
            case STOCK:
                List<UnifiedResponseInfoHold> stockChiCangInfo = getStockChiCangInfo(contractInfo.getContractNo());
                if (null == stockChiCangInfo || stockChiCangInfo.isEmpty()) {
                    mKChartsView.setChiCangInfo(false, null);
                } else {
                    List<ChiChangLineBean> chiChangLineBeans = new ArrayList<>();
                    for (UnifiedResponseInfoHold infoHold : stockChiCangInfo) {
                        ChiChangLineBean chiChangLineBean = new ChiChangLineBean();
                        // Stock-option holdings are cast to OrderStatusInfo and read like futures
                        // orders. All other stock holdings are cast to HoldResponseInfoStock, so
                        // the runtime type has to match what isStockOptionInfo reports.
                        if (TradeUtil.isStockOptionInfo(infoHold.contractNo)) {
                            OrderStatusInfo orderStatusInfo = (OrderStatusInfo) infoHold;
                            chiChangLineBean.setGeneralType(MarketTpye.GeneralType.STOCK);
                            try {
                                // The direction comes from buySale, and the count and price
                                // strings must be non-empty. If none of these conditions match,
                                // the bean is still added with only its general type set.
                                if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)
                                        && !CommonUtils.isEmpty(orderStatusInfo.buyHoldNumber)
                                        && !CommonUtils.isEmpty(orderStatusInfo.buyHoldOpenPrice)) {
                                    chiChangLineBean.setmBuyOrSale(1);
                                    chiChangLineBean.setmHoldNum(Integer.parseInt(orderStatusInfo.buyHoldNumber));
                                    chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(orderStatusInfo.buyHoldOpenPrice), mKlineLowerTick, mKlineUnit));
                                } else if (Constants.TRADE_BUYSALE_SALE.equals(orderStatusInfo.buySale)
                                        && !CommonUtils.isEmpty(orderStatusInfo.saleHoldNumber)
                                        && !CommonUtils.isEmpty(orderStatusInfo.saleHoldOpenPrice)) {
                                    chiChangLineBean.setmBuyOrSale(2);
                                    chiChangLineBean.setmHoldNum(Integer.parseInt(orderStatusInfo.saleHoldNumber));
                                    chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(orderStatusInfo.saleHoldOpenPrice), mKlineLowerTick, mKlineUnit));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            HoldResponseInfoStock holdResponseInfoStock = (HoldResponseInfoStock) infoHold;
                            chiChangLineBean.setGeneralType(MarketTpye.GeneralType.STOCK);
                            // The net hold is total bought minus total sold. Parse errors are
                            // caught for each entry, and the entry is still added.
                            try {
                                // For example, FTotalBuyVol "300" and FTotalSellVol "100" give
                                // holdNum 200, and FDirect "1" then marks the bean as a buy.
                                int holdNum = Integer.parseInt(holdResponseInfoStock.FTotalBuyVol) - Integer.parseInt(holdResponseInfoStock.FTotalSellVol);
                                if ("1".equals(holdResponseInfoStock.FDirect) && holdNum != 0 && !CommonUtils.isEmpty(holdResponseInfoStock.FHoldPrice)) {
                                    chiChangLineBean.setmBuyOrSale(1);
                                } else if ("2".equals(holdResponseInfoStock.FDirect) && holdNum != 0 && !CommonUtils.isEmpty(holdResponseInfoStock.FHoldPrice)) {
                                    chiChangLineBean.setmBuyOrSale(2);
                                }
                                // The count and price are stored even when FDirect matches neither
                                // branch. The count can also be zero or negative.
                                chiChangLineBean.setmHoldNum(holdNum);
                                chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(holdResponseInfoStock.FHoldPrice), mKlineLowerTick, mKlineUnit));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        chiChangLineBeans.add(chiChangLineBean);
                    }
                    mKChartsView.setChiCangInfo(true, chiChangLineBeans);
                }
                break;
            case FUTURE:
                // For a main contract, holdings are matched on the main contract code, otherwise
                // on the contract number.
                List<OrderStatusInfo> chiCangInfo = getChiCangInfo(MarketUtils.isMainContract(contractInfo)?MarketUtils.getMainContractCode(contractInfo):contractInfo.getContractNo());
                if (null == chiCangInfo || chiCangInfo.isEmpty()) {
                    mKChartsView.setChiCangInfo(false, null);
                } else {
                    List<ChiChangLineBean> chiChangLineBeans = new ArrayList<>();
                    for (OrderStatusInfo orderStatusInfo : chiCangInfo) {
                        ChiChangLineBean chiChangLineBean = new ChiChangLineBean();
                        chiChangLineBean.setGeneralType(MarketTpye.GeneralType.FUTURE);
                        try {
                            // If parseInt or parseFloat throws, the exception is caught and the
                            // bean is still added, with whatever fields were set before the
                            // failure.
                            if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)
                                    && !CommonUtils.isEmpty(orderStatusInfo.buyHoldNumber)
                                    && !CommonUtils.isEmpty(orderStatusInfo.buyHoldOpenPrice)) {
                                chiChangLineBean.setmBuyOrSale(1);
                                chiChangLineBean.setmHoldNum(Integer.parseInt(orderStatusInfo.buyHoldNumber));
                                chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(orderStatusInfo.buyHoldOpenPrice), mKlineLowerTick, mKlineUnit));
                            } else if (Constants.TRADE_BUYSALE_SALE.equals(orderStatusInfo.buySale)
                                    && !CommonUtils.isEmpty(orderStatusInfo.saleHoldNumber)
                                    && !CommonUtils.isEmpty(orderStatusInfo.saleHoldOpenPrice)) {
                                chiChangLineBean.setmBuyOrSale(2);
                                chiChangLineBean.setmHoldNum(Integer.parseInt(orderStatusInfo.saleHoldNumber));
                                chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(orderStatusInfo.saleHoldOpenPrice), mKlineLowerTick, mKlineUnit));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chiChangLineBeans.add(chiChangLineBean);
                    }
                    mKChartsView.setChiCangInfo(true, chiChangLineBeans);
                }
                break;
            case CFUTURE:
                // China futures holdings are matched the same way, by main contract code or by
                // contract number, against each record's instrument ID.
                List<CfHoldResponceInfo.RequestDataBean> cfChiCangInfo = getCfChiCangInfo(MarketUtils.isMainContract(contractInfo)?MarketUtils.getMainContractCode(contractInfo):contractInfo.getContractNo());
                if (cfChiCangInfo == null || cfChiCangInfo.isEmpty()) {
                    mKChartsView.setChiCangInfo(false, null);
                } else {
                    List<ChiChangLineBean> chiChangLineBeans = new ArrayList<>();
                    for (CfHoldResponceInfo.RequestDataBean requestDataBean : cfChiCangInfo) {
                        ChiChangLineBean chiChangLineBean = new ChiChangLineBean();
                        chiChangLineBean.setGeneralType(MarketTpye.GeneralType.CFUTURE);
                        try {
                            // 50: long position, 51: short position
                            if (CfCommandCode.CTPPositionDirectionType_LONG == requestDataBean.getPosiDirection() && requestDataBean.getPosition() > 0 && requestDataBean.getOpenAveragePrice() > 0) {
                                chiChangLineBean.setmBuyOrSale(1);
                                chiChangLineBean.setmHoldNum(requestDataBean.getPosition());
                                chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice((float) requestDataBean.getOpenAveragePrice(), mKlineLowerTick, mKlineUnit));
                            } else if (CfCommandCode.CTPPositionDirectionType_SHORT == requestDataBean.getPosiDirection() && requestDataBean.getPosition() > 0 && requestDataBean.getOpenAveragePrice() > 0) {
                                chiChangLineBean.setmBuyOrSale(2);
                                chiChangLineBean.setmHoldNum(requestDataBean.getPosition());
                                chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice((float) requestDataBean.getOpenAveragePrice(), mKlineLowerTick, mKlineUnit));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chiChangLineBeans.add(chiChangLineBean);
                    }
                    mKChartsView.setChiCangInfo(true, chiChangLineBeans);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns null when the global stock holdings are missing or empty, or when neither stock nor
     * unified login is active. Otherwise it returns the entries whose contractNo equals the
     * argument, which may be none. calcChiCang treats null and empty the same way.
     */
    private List<UnifiedResponseInfoHold> getStockChiCangInfo(String contractNo) {
        if (Global.gStockChiCangList == null || Global.gStockChiCangList.isEmpty() || (!Global.isStockLogin && !Global.isUnifiedLogin)) {
            return null;
        }
        List<UnifiedResponseInfoHold> result = new ArrayList<>();
        for (UnifiedResponseInfoHold infoHold : Global.gStockChiCangList) {
            if (infoHold.contractNo.equals(contractNo)) {
                result.add(infoHold);
            }
        }
        return result;
    }

    private List<OrderStatusInfo> getChiCangInfo(String contractNo) {
        // Futures holdings come from the floating-profit object's list, and need either futures
        // login or unified login.
        ArrayList<OrderStatusInfo> chiCangList = TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).getFloatingProfit().getChicangList();
        if (chiCangList == null || chiCangList.isEmpty() || (!Global.isLogin && !Global.isUnifiedLogin)) {
            return null;
        }

        List<OrderStatusInfo> result = new ArrayList<>();
        for (OrderStatusInfo info : chiCangList) {
            if (info.contractNo.equals(contractNo)) {
                result.add(info);
            }
        }
        return result;
    }

    private List<CfHoldResponceInfo.RequestDataBean> getCfChiCangInfo(String contractNo) {
        // China futures holdings need their own login flag and are matched on getInstrumentID.
        if (Global.gCfChiCangList == null || Global.gCfChiCangList.isEmpty() || !Global.isChinaFuturesLogin) {
            return null;
        }
        List<CfHoldResponceInfo.RequestDataBean> result = new ArrayList<>();
        for (CfHoldResponceInfo.RequestDataBean requestDataBean : Global.gCfChiCangList) {
            if (requestDataBean.getInstrumentID().equals(contractNo)) {
                result.add(requestDataBean);
            }
        }
        return result;
    }

    @Override
    public void update(java.util.Observable observable, Object data) {

        if (data instanceof LineTag) {
            LineTag lineTag = (LineTag) data;
            if (null == lineTag) {
                return;
            }
            Message msg = new Message();
            msg.obj = lineTag;
            msg.what = 1;
            myHandler.sendMessage(msg);
        } else if (data instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) data;
            if (traderTag.mType == TraderTag.TRADER_TYPE_HOLD) {
                Message msg = new Message();
                msg.obj = traderTag;
                msg.what = 2;
                myHandler.sendMessage(msg);
            }
        }
    }

    private Disposable mCancelDisposable;

    /**
     * Runs on the Looper that myHandler is bound to, so all view updates from the feeds happen on
     * that thread in the order they were posted.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!isBind) {
                        return;
                    }
                    LineTag lineTag = (LineTag) msg.obj;

                    // A base or more-history load resets the snapshot so the rebuild always runs,
                    // even if the last bar matches. For stocks it also copies the index flag from
                    // the stock cache.
                    if ((lineTag.mType == LineTag.LINE_TYPE_BASE_KLINE || lineTag.mType == LineTag.LINE_TYPE_BASE_MORE_KLINE)  && Global.isInKlineFragment) {
                        //数据全量更新这里表示数据刚打开图表，等待后台推送数据
                        LogUtils.e(TAG + "----------LINE_TYPE_BASE_KLINE");
                        klineListSize = 0;
                        klineClose = 0;
                        klineTradeVol = 0;
                        if (MarketUtils.isStock(contractInfo)){
                            mKChartsView.setIsIndex(Global.gStockMarketKLine.getIsIndex());
                        }
                        if (lineTag.mType == LineTag.LINE_TYPE_BASE_MORE_KLINE) {
                            LogUtils.e(TAG + "----------LINE_TYPE_BASE_MORE_KLINE" + "----------Global.gHaveMoreKLine = " + Global.gHaveMoreKLine);
                            // Only a more-history base load puts horizontal refresh into normal
                            // mode. loadKlineData had turned it off.
                            mKChartsView.setHRefreshNormalMode(true);
                        }
                        setChartsViewData(true);
                        mKChartsView.setIsReceiveBaseData(true);
                        // Global flag that tick updates below wait for, so they are not applied
                        // before a base load has been drawn.
                        Global.hasReceiveKlineBase = true;
                    }
                    //数据增量更新
                    if (lineTag.mType == LineTag.LINE_TYPE_UPDATE_BASE_KLINE && Global.isInKlineFragment) {
                        // An incremental update also resets the snapshot to force a rebuild, but
                        // leaves the position lines as they are.
                        LogUtils.e(TAG + "----------LINE_TYPE_UPDATE_BASE_KLINE");
                        klineListSize = 0;
                        klineClose = 0;
                        klineTradeVol = 0;
                        if (MarketUtils.isStock(contractInfo)){
                            mKChartsView.setIsIndex(Global.gStockMarketKLine.getIsIndex());
                        }
                        setChartsViewData(false);
                    }
                    //分时更新数据
                    if (lineTag.mType == LineTag.LINE_TYPE_UPDATE_KLINE) {
                        //由于尽量不要数据刚展示时，分时等待图表接收数据就会进行数据更新
                        // 如果分时图后推，数据没有展示就进行更新有一定的风险
                        if (Global.isInKlineFragment && Global.hasReceiveKlineBase && isBind) {
                            // Tick updates keep the snapshot, so the chart is rebuilt only when
                            // the bar count, the last close or the last volume has changed.
                            LogUtils.e(TAG + "----------LINE_TYPE_UPDATE_MINUTE");
                            setChartsViewData(false);
                        }
                    }
                    break;
                case 2:
                    // Hold-type trader notifications recompute the position lines from the current
                    // holdings, without rebuilding the bars.
                    calcChiCang();
                    break;
            }
        }
    }


    /**
     * Registered in initData, this asks for earlier history for the same contract and cycle, using
     * the same arguments as loadKlineData for each market.
     */
    @Override
    public void onPullHorizontolRefresh() {
        LogUtils.e("sky----------onPullHorizontolRefresh");

        if (MarketUtils.isFuture(contractInfo)){
            Global.gMarketKLine.sendKlineMarketDataMoreReq(
                    GlobalBaseApp.getInstance(),
                    contractInfo.getExchangeNo(),
                    AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(contractCode),
                    contractInfo.getContractNo(),
                    Global.gKlineCycle,
                    0);
        } else {
            Global.gStockMarketKLine.sendKlineMarketDataMoreReq(
                    GlobalBaseApp.getInstance(),
                    contractInfo.getExchangeNo(),
                    contractInfo.getExchangeNo(),
                    contractInfo.getContractNo(),
                    Global.gKlineCycle,
                    0);
        }
    }

    /**
     * Hands the last built list back to the view without reading the cache again. It does nothing
     * before the first non-empty rebuild.
     */
    public void updateKChartsView() {
        if ((null != mKChartsView) && (null != mOhlcList) && (!mOhlcList.isEmpty())) {
            mKChartsView.setOHLCData(mOhlcList);
        }
    }

}
