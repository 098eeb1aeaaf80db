/*
 * Feeds a TimesView intraday chart with minute-line market data for one contract and overlays
 * lines for the user's matching holdings. show() registers this object as an observer of the
 * futures and stock chart feeds and of the floating-profit trader feed, requests minute data, and
 * starts a 10-second timer that stops the loading animation; hide() unregisters it. update() does
 * not touch the view itself: it posts each relevant event to MyHandler, whose handleMessage
 * rebuilds the chart lists through setTimesViewData or the holding lines through calcChiCang.
 * State is shared through Global fields such as isInTimeFragment, hasReceiveTimeBase and
 * gTimeCycle. setContractInfo must be called before show(), because loading returns early while no
 * contract is set.
 */
package com.dalverix.android.common.business.klinetime;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.chart.MarketDataForAly;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.future.interfuture.MarketMinute;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockMarketMinute;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCommandCode;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.ktimesview.entity.TimesEntity;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketConst;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * 分时视图数据获取与填充
 */
public class TimesViewUtils2 implements Observer {

    private static final String TAG = "TimesViewUtils2";

    /**
     * 小数位
     */
    private int mDotNum = 0;

    /**
     * 小数增量
     */
    private double mLowerTick = 0;

    /**
     * 单位
     */
    private double mUnit = 1;

    /**
     * 数据上限
     */
    private double mUpperTick = 0;

    private static TimesViewUtils2 instance;

    /**
     * Contract being charted; setting it through setContractInfo also derives contractCode from
     * it.
     */
    private ContractInfo contractInfo;

    /**
     * Key for minute-data lookups and for the commodity-number queries in the futures and options
     * tables; for non-futures the lookup appends MarketConst.DISC_IN_2 to it.
     */
    private String contractCode;
    private TimesView timesView;

    /**
     * 主线程消息处理
     */
    private MyHandler myHandler;

    /**
     * 分时线 倒计时
     */
    private Disposable mCancelDisposable;

    /**
     * Snapshot of the latest minute seen by setTimesViewData: list size, last close and last
     * volume. A redraw happens only when one of them differs, and the handler zeroes all three on
     * base-data messages to force a rebuild.
     */
    private int timeListSize = 0;
    private float timeClose = 0;
    private float timeTradeVol = 0;

    /**
     * 按交易日分组的分时数据
     */
    List<List<TimesEntity>> mDaysTimesList = new ArrayList<>();

    /**
     * 是否绑定数据
     */
    private boolean isBind = false;

    public void setShowFlowing(boolean showFlowing) {
        isShowFlowing = showFlowing;
    }

    private boolean isShowFlowing = false;

    /**
     * 天数
     */
    private int number = 16;

    private boolean isLandscape = false;//界面类型：横向

    /**
     * Contract the view's trading-session settings were last configured for; setTimesViewConfig
     * compares contract numbers against it.
     */
    private ContractInfo checkContractInfo;
    private boolean isReceiveBaseTD = true;
    /**
     * Makes setTimesViewData run timesInit once, on its first call; setIsFirst(true) re-arms it so
     * tick settings and the previous close are read again.
     */
    private boolean isFirst = true;

    public TimesViewUtils2() {

    }

    /**
     * Sizes the view to the window and creates the handler; without a handler, update() has
     * nowhere to post events.
     */
    public TimesViewUtils2(Context context, TimesView timesView, boolean isLandscape) {
        this.timesView = timesView;
        this.isLandscape = isLandscape;

        this.timesView.setScreenWidth(DensityUtil.getWindowWidth(context));
        this.timesView.setScreenHeight(DensityUtil.getWindowHeight(context));
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
    }

    /**
     * Sizes the given view and creates the handler but does not store the view, so setTimesView
     * must supply it before any data is loaded.
     */
    public void setTimesViewInit(Context context, TimesView timesView) {
        timesView.setScreenWidth(DensityUtil.getWindowWidth(context));
        timesView.setScreenHeight(DensityUtil.getWindowHeight(context));
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
    }

    public void setTimesView(TimesView timesView) {
        this.timesView = timesView;
    }

    /**
     * 释放handler资源
     */
    public void removeCallHandler() {
        // Passing null removes every pending callback and message, so queued feed events are not
        // applied after the page has gone.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A null contract is stored, but contractCode keeps its previous value.
     */
    public void setContractInfo(ContractInfo info) {
        this.contractInfo = info;
        if (this.contractInfo != null) {
            initData();
        }
    }

    public ContractInfo getContractInfo() {
        return this.contractInfo;
    }

    private void initData() {
        contractCode = MarketUtils.getExContractCode(contractInfo);
    }

    /**
     * Resolves the previous close in priority order: Global.oldCloseMap by code, then the
     * snapshot's oldClose, then the snapshot's open. A main contract is looked up by its mapped
     * code. It then sets precision and tick values per market type and pushes them, with the
     * close, to the view.
     */
    private void timesInit() {
        MarketContract marketContract;
        String code = contractInfo.getContractNo();
        if (MarketUtils.isMainContract(contractInfo)) {
            code = MarketUtils.getMainContractCode(contractInfo);
        }
        // Snapshot key is exchange plus code. A missing entry yields an empty MarketContract, so
        // both fallbacks below find empty fields and leave the close empty.
        if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), code))) {
            marketContract = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), code));
        } else {
            marketContract = new MarketContract();
        }

        mOldClosePrice = "";

        //先从基本行情接口获取
        if (Global.oldCloseMap.containsKey(code)) {
            mOldClosePrice = Global.oldCloseMap.get(code);
        }

        //再从快照中查找
        if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(marketContract.oldClose)) {
            mOldClosePrice = marketContract.oldClose;
        }

        if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(marketContract.open)) {
            mOldClosePrice = marketContract.open;
        }
        MarketTpye mt = MarketUtils.getType(contractInfo);
        switch (mt) {
            case CFUTURE:
            case FUTURE:
                //保留小数点都是通过计算得到
                mLowerTick = contractInfo.getFLowerTick();
                mDotNum = contractInfo.getFDotNum();
                // Unit is the lower tick scaled down by the decimal places, for example a lower
                // tick of 5 with 2 decimals gives 5 / 100 = 0.05.
                mUnit = ArithDecimal.div(mLowerTick, Math.pow(10, mDotNum));
                mUpperTick = contractInfo.getFUpperTick();
                break;
            case US:
                mLowerTick = 0;
                mDotNum = 4;
                mUnit = 1;
                mUpperTick = 0;
                break;
            case STOCKOPTION:
                mLowerTick = 0;
                mDotNum = contractInfo.getFDotNum();
                mUnit = 1;
                mUpperTick = 0;
                break;
            case HK:
            case SG:
                mLowerTick = 0;
                mDotNum = 3;
                mUnit = 1;
                mUpperTick = 0;
                break;
            case SH:
            case SZ:
                mLowerTick = 0;
                mDotNum = 2;
                mUnit = 1;
                mUpperTick = 0;
                break;
            // Other market types keep whatever tick values were set before.
            default:
                break;
        }
        // Exact double comparison; for example a lower tick of 1 with 1 decimal gives 1 / 10 =
        // 0.1, which is turned back into 1.
        if (mUnit == 0.1) {
            mUnit = 1;
        }

        timesView.setFDotNumAndFLowerTick(mDotNum, mLowerTick, mUnit, mUpperTick, contractInfo);
        LogUtils.i("TimesView....setOldClosePrice...111...", "mOldClosePrice:" + mOldClosePrice);
        timesView.setOldClosePrice(mOldClosePrice);
    }

    /**
     * isShowRefresh true sends the request with its reset flag set and keeps the current drawing;
     * false clears the view first and sends it without reset.
     */
    public void show(boolean isShowRefresh) {//页面展示时
        LogUtils.d(TAG + hashCode(), "show()");
        ChartsDataFeedFactory.getInstances().addObserver(this);
        StockChartsDataFeedFactory.getInstances().addObserver(this);
        TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).getFloatingProfit().addObserver(this);
        isBind = true;
        // The handler checks this global flag before applying any minute message; hide() clears
        // it.
        Global.isInTimeFragment = true;

        reqTimeChart(isShowRefresh);

        //启动10s定时器
        if (mCancelDisposable != null) {
            mCancelDisposable.dispose();
        }
        // After 10 seconds the progress animation stops whether or not data has arrived.
        mCancelDisposable = Observable.timer(10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    //取消动画
                    timesView.stopTimesProgressAnim();
                });
    }

    public void hide() {
        LogUtils.d(TAG + hashCode(), "hide()");
        // Stops feed callbacks. Minute messages already queued are then dropped by the isBind
        // check, while queued holding messages are still processed.
        ChartsDataFeedFactory.getInstances().deleteObserver(this);
        StockChartsDataFeedFactory.getInstances().deleteObserver(this);
        TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).getFloatingProfit().deleteObserver(this);
        isBind = false;
        Global.isInTimeFragment = false;
        resetTimesViewTouchMode();
    }

    private void reqTimeChart(boolean isSHow) {
        LogUtils.d(TAG, "reqTimeChart()");
        loadTimesData(isSHow);
    }

    private void loadTimesData(boolean isShowRefresh) {
        if (contractInfo == null) return;
        // Both minute singletons are recreated if missing, and their listeners are re-attached on
        // every load so responses reach the factories this object observes.
        if (Global.gMarketMinute == null) { //防回收空指针
            Global.gMarketMinute = new MarketMinute();
        }
        if (Global.gStockMarketMinute == null) {
            Global.gStockMarketMinute = new StockMarketMinute();
        }
        Global.gMarketMinute.setChartsListener(ChartsDataFeedFactory.getInstances());
        Global.gStockMarketMinute.setChartsListener(StockChartsDataFeedFactory.getInstances());

        boolean isReset;
        if (isShowRefresh) {
            isReset = true;
        } else {
            isReset = false;
            clearTimesView();
        }

        boolean isLoad;
        // Futures need a commodity number: it is read from the futures table first and from the
        // options table when that lookup returns empty.
        if (MarketUtils.isFuture(contractInfo)) {
            String commodityNo;
            String futureCommodityNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(contractCode);
            if (CommonUtils.isEmpty(futureCommodityNo)) {
                String optionCommodityNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(contractCode);
                commodityNo = optionCommodityNo;
            } else {
                commodityNo = futureCommodityNo;
            }
            isLoad = Global.gMarketMinute.sendMinuteLineMarketDataReq(GlobalBaseApp.getInstance(), contractInfo.getExchangeNo(), commodityNo, contractInfo.getContractNo(), false, isReset);
        } else {
            isLoad = Global.gStockMarketMinute.sendMinuteLineMarketDataReq(GlobalBaseApp.getInstance(), contractInfo, false, isReset);
        }

        // When the request call returns false the view is marked as already having base data;
        // otherwise the progress animation starts.
        if (!isLoad) {
            this.timesView.setTimesIsReceiveBaseData(true);
        } else {
            timesView.startTimesProgressAnim();
        }

        // Always forces the trading-session settings to be reapplied after a load request.
        setTimesViewConfig(true);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        timesView.setViewGroup(viewGroup);
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        timesView.setRefreshLayout(refreshLayout);
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * Reads the cached minute lines for the contract, detects whether the latest minute changed,
     * and rebuilds mDaysTimesList for the current time cycle before handing it to the view.
     * isHiddenRefresh true also recomputes the holding lines; the handler passes true only for a
     * full base-minute message.
     */
    private void setTimesViewData(boolean isHiddenRefresh) {
        if (isFirst) {
            isFirst = false;
            timesInit();
        }
        //重新获取昨收价
        if (CommonUtils.isEmpty(this.mOldClosePrice)) {
            // If no previous close was found earlier, the market snapshot is tried again on each
            // refresh.
            getOldCloseFromMarket();
        }

        List<List<MarketDataForAly>> marketDataList = null;

        if (MarketUtils.isFuture(contractInfo)) {
            marketDataList = Global.gMarketMinute.getMinuteLineDataMap(contractCode);
            Global.gMarketMinute.getCurrTradeTime();
        } else {
            // Stock minute data is cached under the contract code with the DISC_IN_2 suffix,
            // matching the key used for stock trading-minute counts.
            marketDataList = Global.gStockMarketMinute.getMinuteLineDataMap(contractCode + MarketConst.DISC_IN_2);
            Global.gStockMarketMinute.getCurrTradeTime();
        }

        boolean flag = false;
        MarketDataForAly marketDataForAly = null;
        int size = 0;
        if (marketDataList != null && !marketDataList.isEmpty()) {
            // The last inner list is the most recent trading day.
            List<MarketDataForAly> m = marketDataList.get(marketDataList.size() - 1);
            // size is the last index. A one-entry list gives 0 and an empty list gives -1; neither
            // is read, so marketDataForAly stays null and the view is left unchanged.
            size = m.size() - 1;

            if (size > 0 && size < m.size()) {
                try {
                    marketDataForAly = m.get(size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                LogUtils.e("test", "长度不一样：" + size + "----" + m.size());
            }
            if (marketDataForAly != null) {
                //仅在数据有变化时刷新
                if (m.size() != timeListSize || marketDataForAly.close != timeClose || marketDataForAly.tradeVol != timeTradeVol) {
                    flag = true;
                    timeListSize = m.size();
                    timeClose = marketDataForAly.close;
                    timeTradeVol = marketDataForAly.tradeVol;
                }
            }

            if (flag) {
                // Locks on this object while mDaysTimesList is cleared, rebuilt and passed to the
                // view.
                synchronized (this) {
                    // TIME shows only the latest day; DAYS_TIME rebuilds every day in the order of
                    // marketDataList. Any other cycle leaves the list as it was but still passes
                    // it to the view.
                    if (MarketConst.TIME.equals(Global.gTimeCycle)) {
                        if (timeListSize <= 0) {
                            return;
                        }
                        mDaysTimesList.clear();
                        List<TimesEntity> times = buildTimeViewList(m);
                        mDaysTimesList.add(times);
                        LogUtils.e("test", contractCode + "``````````````" + times.size() + "-----" + m.get(0).tradeDay);
                    } else if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
                        mDaysTimesList.clear();
                        for (List<MarketDataForAly> dataList : marketDataList) {
                            List<TimesEntity> times = buildTimeViewList(dataList);
                            mDaysTimesList.add(times);
                        }
                    }
                    LogUtils.e("TimesViewUtils2..........mDaysTimesList:" + mDaysTimesList.size() + " contractCode = " + contractCode);
                    if (mDaysTimesList == null || mDaysTimesList.isEmpty()) return;
                    if (isHiddenRefresh) {//仅隐藏刷新，查看持仓
                        calcChiCang();
                    }
                    timesView.setTimesDataLoadStatus(true);
                    timesView.setTimesList(mDaysTimesList);
                }
            }

        } else { //清空现有
            // With no cached data the view still gets the previous close, is marked loaded, and
            // receives a null list that clears the drawing.
            timesView.setOldClosePrice(this.mOldClosePrice);
            timesView.setTimesDataLoadStatus(true);
            timesView.setTimesList(null);
        }

    }

    /**
     * Builds one ChiChangLineBean per matching holding for the contract's general market type,
     * using 1 for buy and 2 for sell. Open prices go through getChartRealPrice with the current
     * tick settings, so they depend on timesInit having run. When no holdings are found, the view
     * is told to hide the lines.
     */
    public void calcChiCang() {
        MarketTpye.GeneralType mGeneralType = MarketTpye.generalType(contractInfo);
        switch (mGeneralType) {
            case STOCK://股票
                List<UnifiedResponseInfoHold> list = getStockChiCangInfo(contractInfo.getContractNo());
                if (list != null && !list.isEmpty()) {
                    List<ChiChangLineBean> chiChangLineList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ChiChangLineBean mBean = new ChiChangLineBean();
                        UnifiedResponseInfoHold info = list.get(i);
                        // Stock-option holdings are OrderStatusInfo and are read like futures
                        // orders; all other entries are cast to HoldResponseInfoStock.
                        if (TradeUtil.isStockOptionInfo(info.contractNo)) {//期权
                            OrderStatusInfo entity = (OrderStatusInfo) info;
                            mBean.setGeneralType(MarketTpye.GeneralType.STOCK);//期权与股票共用同一类型
                            try {
                                // An entry with neither side filled in, or whose fields fail to
                                // parse, is still added with its default fields.
                                if (Constants.TRADE_BUYSALE_BUY.equals(entity.buySale) && !CommonUtils.isEmpty(entity.buyHoldNumber) && !CommonUtils.isEmpty(entity.buyHoldOpenPrice)) {
                                    mBean.setmBuyOrSale(1);
                                    mBean.setmHoldNum(Integer.parseInt(entity.buyHoldNumber));
                                    mBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(entity.buyHoldOpenPrice), mLowerTick, mUnit));
                                } else if (Constants.TRADE_BUYSALE_SALE.equals(entity.buySale) && !CommonUtils.isEmpty(entity.saleHoldNumber) && !CommonUtils.isEmpty(entity.saleHoldOpenPrice)) {
                                    mBean.setmBuyOrSale(2);
                                    mBean.setmHoldNum(Integer.parseInt(entity.saleHoldNumber));
                                    mBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(entity.saleHoldOpenPrice), mLowerTick, mUnit));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            HoldResponseInfoStock entity = (HoldResponseInfoStock) info;
                            mBean.setGeneralType(MarketTpye.GeneralType.STOCK);
                            // Net holding is total bought minus total sold; a parse failure here
                            // skips the remaining fields of this holding.
                            try {
                                int hold = Integer.parseInt(entity.FTotalBuyVol) - Integer.parseInt(entity.FTotalSellVol);
                                // For example, FTotalBuyVol "300" and FTotalSellVol "100" give a
                                // hold of 200. Direction is set only for a nonzero hold with a
                                // price, but count and price are set regardless; an empty
                                // FHoldPrice makes parseFloat throw after the count has been set.
                                if ("1".equals(entity.FDirect) && hold != 0 && !CommonUtils.isEmpty(entity.FHoldPrice)) {
                                    mBean.setmBuyOrSale(1);
                                } else if ("2".equals(entity.FDirect) && hold != 0 && !CommonUtils.isEmpty(entity.FHoldPrice)) {
                                    mBean.setmBuyOrSale(2);
                                }
                                mBean.setmHoldNum(hold);
                                mBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(entity.FHoldPrice), mLowerTick, mUnit));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        chiChangLineList.add(mBean);
                    }

                    timesView.setChiCangInfo(true, chiChangLineList);

                } else {
                    timesView.setChiCangInfo(false, null);
                }
                break;
            case FUTURE://期货
                String FContractNo = contractInfo.getContractNo();
                // Holdings are stored under the mapped code of a main contract, so the lookup uses
                // that code.
                if (MarketUtils.isMainContract(contractInfo)) {
                    FContractNo = MarketUtils.getMainContractCode(contractInfo);
                }
                List<OrderStatusInfo> FutureList = getChiCangInfo(FContractNo);
                if (FutureList != null && !FutureList.isEmpty()) {
                    List<ChiChangLineBean> chiChangLineList = new ArrayList<>();
                    for (int i = 0; i < FutureList.size(); i++) {
                        ChiChangLineBean mBean = new ChiChangLineBean();
                        OrderStatusInfo entity = FutureList.get(i);
                        mBean.setGeneralType(MarketTpye.GeneralType.FUTURE);
                        try {
                            if (Constants.TRADE_BUYSALE_BUY.equals(entity.buySale) && !CommonUtils.isEmpty(entity.buyHoldNumber) && !CommonUtils.isEmpty(entity.buyHoldOpenPrice)) {
                                mBean.setmBuyOrSale(1);
                                mBean.setmHoldNum(Integer.parseInt(entity.buyHoldNumber));
                                mBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(entity.buyHoldOpenPrice), mLowerTick, mUnit));
                            } else if (Constants.TRADE_BUYSALE_SALE.equals(entity.buySale) && !CommonUtils.isEmpty(entity.saleHoldNumber) && !CommonUtils.isEmpty(entity.saleHoldOpenPrice)) {
                                mBean.setmBuyOrSale(2);
                                mBean.setmHoldNum(Integer.parseInt(entity.saleHoldNumber));
                                mBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(entity.saleHoldOpenPrice), mLowerTick, mUnit));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chiChangLineList.add(mBean);
                    }
                    timesView.setChiCangInfo(true, chiChangLineList);
                } else {
                    timesView.setChiCangInfo(false, null);
                }
                break;
            case CFUTURE://中金所
                String CFContractNo = contractInfo.getContractNo();
                if (MarketUtils.isMainContract(contractInfo)) {
                    CFContractNo = MarketUtils.getMainContractCode(contractInfo);
                }
                List<CfHoldResponceInfo.RequestDataBean> CFutureList = getCfChiCangInfo(CFContractNo);
                if (CFutureList != null && !CFutureList.isEmpty()) {
                    List<ChiChangLineBean> chiChangLineList = new ArrayList<>();
                    for (int i = 0; i < CFutureList.size(); i++) {
                        ChiChangLineBean mBean = new ChiChangLineBean();
                        CfHoldResponceInfo.RequestDataBean entity = CFutureList.get(i);
                        mBean.setGeneralType(MarketTpye.GeneralType.CFUTURE);
                        try {
                            // A line is drawn only for a long or short direction with a positive
                            // position and a positive average price; the double average price is
                            // narrowed to float.
                            if (CfCommandCode.CTPPositionDirectionType_LONG == entity.getPosiDirection() && entity.getPosition() > 0 && entity.getOpenAveragePrice() > 0) {
                                mBean.setmBuyOrSale(1);
                                mBean.setmHoldNum(entity.getPosition());
                                mBean.setmOpenPrice(CommonUtils.getChartRealPrice((float) entity.getOpenAveragePrice(), mLowerTick, mUnit));
                            } else if (CfCommandCode.CTPPositionDirectionType_SHORT == entity.getPosiDirection() && entity.getPosition() > 0 && entity.getOpenAveragePrice() > 0) {
                                mBean.setmBuyOrSale(2);
                                mBean.setmHoldNum(entity.getPosition());
                                mBean.setmOpenPrice(CommonUtils.getChartRealPrice((float) entity.getOpenAveragePrice(), mLowerTick, mUnit));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chiChangLineList.add(mBean);
                    }
                    timesView.setChiCangInfo(true, chiChangLineList);
                } else {
                    timesView.setChiCangInfo(false, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns one day of raw minutes into chart entries with a running volume-weighted average
     * price. Only close is converted through getChartRealPrice; open, high and low are passed on
     * unconverted.
     */
    private List<TimesEntity> buildTimeViewList(List<MarketDataForAly> dataForAlyList) {
        List<TimesEntity> timesEntities = new ArrayList<>(); //保存当天的分时数据
        TimesEntity timesEntity;
        //总分时额
        float sumAmount = 0;
        //总分时量
        float sumVolume = 0;
        //均价
        float avPirce;
        boolean isPriceChange = false;
        // i is advanced as each entry is read, so inside the body it already points at the next
        // entry.
        for (int i = 0, size = dataForAlyList.size(); i < size; ) {
            MarketDataForAly dataForAly = dataForAlyList.get(i++);
            // Latch: once any close differs from the one after it, isPriceChange stays true for
            // the rest of the day.
            if (i < size && !isPriceChange) {
                MarketDataForAly nextData = dataForAlyList.get(i);
                if (dataForAly.close != nextData.close) {
                    isPriceChange = true;
                }
            }
            float close = CommonUtils.getChartRealPrice(dataForAly.close, mLowerTick, mUnit);
            sumAmount += dataForAly.tradeVol * close;
            sumVolume += dataForAly.tradeVol;
            if (sumVolume > 0) {
                // While prices are still flat the average is rounded to mDotNum places; after the
                // first change it is left unrounded. For closes 10, 10, 11 the first entry is
                // rounded and the second and third are not.
                if (!isPriceChange) {
                    avPirce = ArithDecimal.round(sumAmount / sumVolume, mDotNum);
                } else {
                    avPirce = sumAmount / sumVolume;
                }
            } else {
                // With no volume yet, the average falls back to the entry's own close.
                avPirce = close;
            }

            timesEntity = new TimesEntity(dataForAly.open, dataForAly.high, dataForAly.low, close, dataForAly.tradeVol, dataForAly.marketTime, avPirce, dataForAly.tradeDay);
            timesEntities.add(timesEntity);
        }
        return timesEntities;
    }

    /**
     * 昨收价
     */
    private String mOldClosePrice = "";

    /**
     * Resets all drawn data; does nothing while no view is attached.
     */
    public void clearTimesView() {

        if (timesView != null) {
            timesView.timesViewReset();
        }
    }

    public void resetTimesViewTouchMode() {
        if (timesView != null) {
            timesView.timesViewResetTouchMode();
        }
    }

    /**
     * 获取持仓信息
     *
     * @return 持仓信息列表
     */
    private List<UnifiedResponseInfoHold> getStockChiCangInfo(String FContractNo) {

        // Filters the global stock holdings by exact contract number. Returns null when the list
        // is empty or no stock or unified login is active, and may return an empty list when
        // nothing matches; the caller treats both the same.
        if (Global.gStockChiCangList == null || Global.gStockChiCangList.isEmpty()) {
            return null;
        }

        if (Global.isStockLogin || Global.isUnifiedLogin) {
            List<UnifiedResponseInfoHold> list = new ArrayList<>();
            for (UnifiedResponseInfoHold entity : Global.gStockChiCangList) {
                if (entity.contractNo.equals(FContractNo)) {
                    list.add(entity);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * 获取持仓信息
     *
     * @return 持仓信息列表
     */
    private List<OrderStatusInfo> getChiCangInfo(String FContractNo) {
        // Futures holdings come from the floating-profit feed's list and require a futures or
        // unified login.
        ArrayList<OrderStatusInfo> chiCangList = TraderDataFeedFactory
                .getInstances(GlobalBaseApp.getInstance()).getFloatingProfit().getChicangList();

        if (chiCangList == null || chiCangList.isEmpty()) {
            return null;
        }

        if (Global.isLogin || Global.isUnifiedLogin) {
            List<OrderStatusInfo> list = new ArrayList<>();
            for (OrderStatusInfo entity : chiCangList) {
                if (entity.contractNo.equals(FContractNo)) {
                    list.add(entity);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * 获取中金所持仓信息
     *
     * @return 持仓信息列表
     */
    private List<CfHoldResponceInfo.RequestDataBean> getCfChiCangInfo(String FContractNo) {

        // China-futures positions are matched on instrument ID and are returned only while that
        // market is logged in.
        if (Global.gCfChiCangList == null || Global.gCfChiCangList.isEmpty()) {
            return null;
        }

        if (Global.isChinaFuturesLogin) {
            List<CfHoldResponceInfo.RequestDataBean> list = new ArrayList<>();
            for (CfHoldResponceInfo.RequestDataBean entity : Global.gCfChiCangList) {
                if (entity.getInstrumentID().equals(FContractNo)) {
                    list.add(entity);
                }
            }
            return list;
        }
        return null;
    }

    @Override
    public void update(java.util.Observable o, Object arg) {
        if (arg instanceof LineTag) {
            LineTag tag = (LineTag) arg;
            Message message = new Message();
            message.obj = tag;
            message.what = 1;
            myHandler.sendMessage(message);
        } else if (arg instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) arg;
            if (traderTag.mType == TraderTag.TRADER_TYPE_HOLD) {
                Message mssage = new Message();
                mssage.obj = traderTag;
                mssage.what = 2;
                myHandler.sendMessage(mssage);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        private WeakReference<TimesViewUtils2> weakReference;

        MyHandler(TimesViewUtils2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            TimesViewUtils2 timesViewUtils2 = weakReference.get();
            if (msg.what == 1) {
                // Minute messages are dropped once hide() has unbound the helper.
                if (!timesViewUtils2.isBind) {
                    return;
                }

                LineTag tag = (LineTag) msg.obj;
                // Full base data: the counters are zeroed to force a rebuild, holdings are
                // recomputed, and the view is marked as having base data. The global flag is then
                // set so that later UPDATE_MINUTE increments are accepted.
                if ((tag.mType == LineTag.LINE_TYPE_BASE_MINUTE) && Global.isInTimeFragment) {
                    LogUtils.e("TimesViewUtils2----------LINE_TYPE_BASE_MINUTE");

                    timesViewUtils2.timeListSize = 0;
                    timesViewUtils2.timeClose = 0;
                    timesViewUtils2.timeTradeVol = 0;

                    timesViewUtils2.setTimesViewData(true);
                    timesViewUtils2.timesView.setTimesIsReceiveBaseData(true);
                    Global.hasReceiveTimeBase = true;
                }
                // Updated base data forces a rebuild in the same way but does not recompute
                // holdings.
                if (tag.mType == LineTag.LINE_TYPE_UPDATE_BASE_MINUTE && Global.isInTimeFragment) {
                    LogUtils.e("TimesViewUtils2----------LINE_TYPE_UPDATE_BASE_MINUTE");

                    timesViewUtils2.timeListSize = 0;
                    timesViewUtils2.timeClose = 0;
                    timesViewUtils2.timeTradeVol = 0;

                    timesViewUtils2.setTimesViewData(false);
                }
                // Incremental updates are applied only after base data has been seen. The counters
                // are not reset, so unchanged minutes cause no redraw.
                if (tag.mType == LineTag.LINE_TYPE_UPDATE_MINUTE && Global.isInTimeFragment && Global.hasReceiveTimeBase) {
                    LogUtils.e("TimesViewUtils2----------LINE_TYPE_UPDATE_MINUTE");
                    timesViewUtils2.setTimesViewData(false);
                }

            } else if (msg.what == 2) {//刷新持仓线
                // Holding updates redraw the lines even while unbound.
                timesViewUtils2.calcChiCang();
            }
        }
    }

    /**
     * 从快照中更新昨收价
     */
    private void getOldCloseFromMarket() {

        // Fills the previous close from the snapshot's oldClose or open, using the main-contract
        // mapping, and pushes it to the view only when a value was found.
        String FContractCode = contractInfo.getContractNo();
        if (MarketUtils.isMainContract(contractInfo)) {
            FContractCode = MarketUtils.getMainContractCode(contractInfo);
        }

        if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), FContractCode))) {
            MarketContract marketContract;
            marketContract = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), FContractCode));
            if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(marketContract.oldClose)) {
                mOldClosePrice = marketContract.oldClose;
            }

            if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(marketContract.open)) {
                mOldClosePrice = marketContract.open;
            }
        }

        if (!CommonUtils.isEmpty(mOldClosePrice)) {
            timesView.setOldClosePrice(mOldClosePrice);
        }
    }


    /**
     * 配置交易时段等分时参数
     *
     * @param isInit 是否强制重新配置
     */
    private void setTimesViewConfig(boolean isInit) {

        // Reconfigures when no contract has been configured yet, when the contract number differs,
        // or when forced; loadTimesData always forces it.
        if (checkContractInfo == null || (checkContractInfo != null && contractInfo != null
                && !checkContractInfo.getContractNo().equals(contractInfo.getContractNo())) || isInit) {
            if (MarketUtils.isFuture(contractInfo)) {
                // Futures use per-contract trading-minute counts and type "F". Stocks use the
                // DISC_IN_2 key, also set the index flag, and use type "S".
                this.timesView.setMaxCount(Global.gMarketMinute.getTraderMinuteCount(contractInfo.getContractNo()));
                this.timesView.setRestTime(Global.gMarketMinute.getRestTime());
                this.timesView.setTimesTodayFrom(Global.gMarketMinute.getStartTime());
                this.timesView.setTimesTodayTo(Global.gMarketMinute.getEndTime());
                this.timesView.setType("F");
            } else {
                LogUtils.e("test", "分时：" + Global.gStockMarketMinute.getTraderMinuteCount(MarketConst.DISC_IN_2));
                this.timesView.setMaxCount(Global.gStockMarketMinute.getTraderMinuteCount(MarketConst.DISC_IN_2));
                this.timesView.setRestTime(Global.gStockMarketMinute.getRestTime());
                this.timesView.setTimesTodayFrom(Global.gStockMarketMinute.getStartTime());
                this.timesView.setTimesTodayTo(Global.gStockMarketMinute.getEndTime());
                this.timesView.setIsIndex(Global.gStockMarketMinute.getIsIndex());
                this.timesView.setType("S");
            }
            checkContractInfo = contractInfo;
        }
    }
}
