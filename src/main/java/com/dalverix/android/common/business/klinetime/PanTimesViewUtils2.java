/*
 * Binds the pre-market or after-hours minute chart to the minute feeds. show() registers this
 * object on both chart feed factories, requests the contract's minute lines and starts a 10 s
 * timer for the spinner. hide() unregisters it and drops queued messages. Feed callbacks are
 * posted to a main-looper handler. On base data the handler resets the change snapshot and
 * redraws. On incremental minutes it redraws only once base data has arrived. setContractInfo must
 * be called before show(), because every load and draw path returns early while no contract is
 * set.
 */
package com.dalverix.android.common.business.klinetime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.chart.MarketDataForAly;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.future.interfuture.MarketMinute;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockMarketMinute;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.ktimesview.entity.TimesEntity;
import com.dalverix.android.common.view.ktimesview.time.PanTimesView;
import com.drateren.beans.MarketInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * 盘前盘后分时数据获取与填充: feeds the pre-market / after-hours minute chart (PanTimesView) of the
 * contract detail screen. It works like TimesViewUtils2 but for the session that the screen has
 * chosen with StockMarketMinute.setPanType (DISC_BEFORE or DISC_AFTER): stock minute data is read
 * under the contract code plus that session type, and the session's length and times come from
 * the same source. Futures have no separate sessions and show their normal day. Only the newest
 * trading day is drawn, and no holding lines are drawn on this chart.
 * <p>
 * Unlike TimesViewUtils2 it leaves Global.isInTimeFragment alone, because the pan chart is shown
 * in a dialog over the time-sharing page, which keeps running.
 */
public class PanTimesViewUtils2 implements Observer {

    private static final String TAG = "PanTimesViewUtils2";

    /**
     * Price precision filled by timesInit: decimal places, lower tick, display unit and upper
     * tick. mLowerTick and mUnit also convert each close in buildTimeViewList.
     */
    private int mDotNum = 0;
    private double mLowerTick = 0;
    private double mUnit = 1;
    private double mUpperTick = 0;

    private ContractInfo contractInfo;
    /**
     * The exchange-qualified code set by setContractInfo. It is the futures cache key as it
     * stands, and the stock cache key with the pan type appended.
     */
    private String contractCode;
    private final PanTimesView timesView;
    private final MyHandler myHandler;
    /**
     * Stops the loading animation after 10 s if no data came.
     */
    private Disposable mCancelDisposable;

    /**
     * Snapshot of the last drawn minute, so identical updates are not redrawn.
     */
    private int timeListSize = 0;
    private float timeClose = 0;
    private float timeTradeVol = 0;

    /**
     * One list object is reused for every redraw and handed to the view. It only ever holds the
     * newest day.
     */
    private final List<List<TimesEntity>> mDaysTimesList = new ArrayList<>();

    /**
     * Set by show and cleared by hide. While it is false the handler drops messages, so callbacks
     * queued before hide draw nothing.
     */
    private boolean isBind = false;
    /**
     * Whether base minute data has arrived since show(); updates are applied only after it.
     */
    private boolean hasReceiveBase = false;
    /**
     * While true, the next setTimesViewData runs timesInit and clears the flag. setIsFirst(true)
     * makes the precision and previous close be read again.
     */
    private boolean isFirst = true;

    /**
     * 昨收价
     */
    private String mOldClosePrice = "";

    /**
     * @param isLandscape whether the chart is on the landscape page, as for TimesViewUtils2; the
     *                    pan chart is only shown in the portrait dialog, so it changes nothing
     */
    public PanTimesViewUtils2(Context context, PanTimesView timesView, boolean isLandscape) {
        this.timesView = timesView;
        this.timesView.setScreenWidth(DensityUtil.getWindowWidth(context));
        this.timesView.setScreenHeight(DensityUtil.getWindowHeight(context));
        // The handler runs on the main looper, so chart updates from feed threads are applied on
        // the UI thread.
        myHandler = new MyHandler(this);
    }

    public void setContractInfo(ContractInfo info) {
        this.contractInfo = info;
        if (this.contractInfo != null) {
            // With null info the old contractCode stays in place, but loading and drawing stop at
            // the null contractInfo check.
            contractCode = MarketUtils.getExContractCode(contractInfo);
        }
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void show(boolean isShowRefresh) {
        LogUtils.d(TAG + hashCode(), "show()");
        // Both factories are observed because the contract's market decides which feed delivers
        // the data. hide removes both.
        ChartsDataFeedFactory.getInstances().addObserver(this);
        StockChartsDataFeedFactory.getInstances().addObserver(this);
        isBind = true;

        loadTimesData(isShowRefresh);

        // Any timer left from an earlier show is cancelled, so only one 10 s stop is ever pending.
        if (mCancelDisposable != null) {
            mCancelDisposable.dispose();
        }
        mCancelDisposable = Observable.timer(10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> timesView.stopTimesProgressAnim());
    }

    public void hide() {
        LogUtils.d(TAG + hashCode(), "hide()");
        ChartsDataFeedFactory.getInstances().deleteObserver(this);
        StockChartsDataFeedFactory.getInstances().deleteObserver(this);
        isBind = false;
        // Cleared so that after the next show, incremental minutes are ignored until fresh base
        // data arrives.
        hasReceiveBase = false;
        if (mCancelDisposable != null) {
            mCancelDisposable.dispose();
            mCancelDisposable = null;
        }
        // Drops messages already queued, so nothing is drawn after hide.
        myHandler.removeCallbacksAndMessages(null);
        resetTimesViewTouchMode();
    }

    public void resetTimesViewTouchMode() {
        if (timesView != null) {
            timesView.timesViewResetTouchMode();
        }
    }

    private void loadTimesData(boolean isShowRefresh) {
        if (contractInfo == null) {
            return;
        }
        // The shared minute caches are created on first use and kept in Global.
        if (Global.gMarketMinute == null) {
            Global.gMarketMinute = new MarketMinute();
        }
        if (Global.gStockMarketMinute == null) {
            Global.gStockMarketMinute = new StockMarketMinute();
        }
        // The listeners are set again on every load, so the minute objects report to the factories
        // this object observes.
        Global.gMarketMinute.setChartsListener(ChartsDataFeedFactory.getInstances());
        Global.gStockMarketMinute.setChartsListener(StockChartsDataFeedFactory.getInstances());

        // A refresh keeps the current drawing and asks the feed to reset; otherwise the chart is
        // wiped before the request.
        if (!isShowRefresh) {
            timesView.timesViewReset();
        }

        boolean isLoad;
        if (MarketUtils.isFuture(contractInfo)) {
            // The commodity number comes from the futures table, falling back to the options table
            // when it is empty.
            String commodityNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(contractCode);
            if (CommonUtils.isEmpty(commodityNo)) {
                commodityNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(contractCode);
            }
            isLoad = Global.gMarketMinute.sendMinuteLineMarketDataReq(GlobalBaseApp.getInstance(),
                    contractInfo.getExchangeNo(), commodityNo, contractInfo.getContractNo(), false, isShowRefresh);
        } else {
            isLoad = Global.gStockMarketMinute.sendMinuteLineMarketDataReq(GlobalBaseApp.getInstance(),
                    contractInfo, false, isShowRefresh);
        }

        // Without a request there is nothing to wait for; otherwise the spinner runs until data
        // comes or the 10 s timer stops it.
        if (!isLoad) {
            timesView.setTimesIsReceiveBaseData(true);
        } else {
            timesView.startTimesProgressAnim();
        }
        // The session settings are applied on both paths after the request. For stocks, the pan
        // type already chosen decides the minute count and the session times.
        setTimesViewConfig();
        // With no request pending, cached data is drawn at once. The snapshot is zeroed so the
        // redraw is not skipped, and base data is marked as received so later updates are applied.
        if (!isLoad) {
            timeListSize = 0;
            timeClose = 0;
            timeTradeVol = 0;
            setTimesViewData();
            hasReceiveBase = true;
        }
    }

    /**
     * Session length, breaks and start and end times of the session shown.
     */
    private void setTimesViewConfig() {
        if (MarketUtils.isFuture(contractInfo)) {
            timesView.setMaxCount(Global.gMarketMinute.getTraderMinuteCount(contractInfo.getContractNo()));
            timesView.setRestTime(Global.gMarketMinute.getRestTime());
            timesView.setTimesTodayFrom(Global.gMarketMinute.getStartTime());
            timesView.setTimesTodayTo(Global.gMarketMinute.getEndTime());
            timesView.setType("F");
        } else {
            String panType = Global.gStockMarketMinute.getPanType();
            // The minute count uses the same pan type that suffixes the cache key in
            // setTimesViewData, so the session length and the data describe the same session.
            timesView.setMaxCount(Global.gStockMarketMinute.getTraderMinuteCount(panType));
            timesView.setRestTime(Global.gStockMarketMinute.getRestTime());
            timesView.setTimesTodayFrom(Global.gStockMarketMinute.getStartTime());
            timesView.setTimesTodayTo(Global.gStockMarketMinute.getEndTime());
            timesView.setIsIndex(Global.gStockMarketMinute.getIsIndex());
            timesView.setType("S");
        }
    }

    /**
     * Price precision and previous close, as TimesViewUtils2 sets them for the day chart.
     */
    private void timesInit() {
        // A main contract is looked up under its main contract code. The quote key combines the
        // exchange number with that code.
        String code = contractInfo.getContractNo();
        if (MarketUtils.isMainContract(contractInfo)) {
            code = MarketUtils.getMainContractCode(contractInfo);
        }
        MarketInfo marketInfo = Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), code));
        // The previous close is taken from the first non-empty source in this order: oldCloseMap,
        // the quote's oldClose, then the quote's open. It stays empty if all three are missing.
        mOldClosePrice = "";
        if (Global.oldCloseMap.containsKey(code)) {
            mOldClosePrice = Global.oldCloseMap.get(code);
        }
        if (marketInfo != null) {
            if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(marketInfo.oldClose)) {
                mOldClosePrice = marketInfo.oldClose;
            }
            if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(marketInfo.open)) {
                mOldClosePrice = marketInfo.open;
            }
        }
        MarketTpye mt = MarketUtils.getType(contractInfo);
        switch (mt) {
            case CFUTURE:
            case FUTURE:
                mLowerTick = contractInfo.getFLowerTick();
                mDotNum = contractInfo.getFDotNum();
                // The futures display unit is the lower tick scaled down by 10^dotNum. For
                // example, lower tick 5 with 2 decimals gives 0.05.
                mUnit = ArithDecimal.div(mLowerTick, Math.pow(10, mDotNum));
                mUpperTick = contractInfo.getFUpperTick();
                break;
            // Stocks use unit 1 and zero ticks, and differ only in decimals: 4 for US, 3 for HK
            // and SG, 2 for SH and SZ, and the contract's own value for stock options.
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
            // Other market types keep the values from the previous call, or the field defaults of
            // 0 decimals and unit 1.
            default:
                break;
        }
        // A unit of exactly 0.1, such as lower tick 1 at 1 decimal, is passed to the view as 1.
        if (mUnit == 0.1) {
            mUnit = 1;
        }
        timesView.setFDotNumAndFLowerTick(mDotNum, mLowerTick, mUnit, mUpperTick);
        timesView.setOldClosePrice(mOldClosePrice);
    }

    private void setTimesViewData() {
        if (contractInfo == null) {
            return;
        }
        // Precision is read on the first draw after isFirst is set, when the contract is already
        // known.
        if (isFirst) {
            isFirst = false;
            timesInit();
        }

        List<List<MarketDataForAly>> marketDataList;
        if (MarketUtils.isFuture(contractInfo)) {
            marketDataList = Global.gMarketMinute.getMinuteLineDataMap(contractCode);
        } else {
            // Stock data is cached per session, under the contract code followed by the current
            // pan type.
            marketDataList = Global.gStockMarketMinute.getMinuteLineDataMap(contractCode + Global.gStockMarketMinute.getPanType());
        }

        // With no data the chart is emptied but still marked as loaded, and the previous close is
        // passed again.
        if (marketDataList == null || marketDataList.isEmpty()) {
            timesView.setOldClosePrice(mOldClosePrice);
            timesView.setTimesDataLoadStatus(true);
            timesView.setTimesList(null);
            return;
        }
        // Only the last day in the list, the newest one, is drawn.
        List<MarketDataForAly> day = marketDataList.get(marketDataList.size() - 1);
        // An empty newest day leaves both the current drawing and the snapshot unchanged.
        if (day == null || day.isEmpty()) {
            return;
        }
        MarketDataForAly last = day.get(day.size() - 1);
        // Redraws only when the newest minute changed.
        if (day.size() == timeListSize && last.close == timeClose && last.tradeVol == timeTradeVol) {
            return;
        }
        // Example: a new tick inside the same minute keeps the size at 240 but changes the close,
        // so the chart redraws. A repeat of the same size, close and volume returns before this
        // point.
        timeListSize = day.size();
        timeClose = last.close;
        timeTradeVol = last.tradeVol;

        // The list is cleared and refilled in place, so the view always receives the same object
        // holding one day.
        mDaysTimesList.clear();
        mDaysTimesList.add(buildTimeViewList(day));
        timesView.setTimesDataLoadStatus(true);
        timesView.setTimesList(mDaysTimesList);
    }

    /**
     * Converts one day of minute bars to chart entries, with the running volume-weighted average
     * price of the session.
     */
    private List<TimesEntity> buildTimeViewList(List<MarketDataForAly> dataForAlyList) {
        List<TimesEntity> timesEntities = new ArrayList<>();
        // The running sums give a volume-weighted average. Example: bars with volume 10 at 100 and
        // volume 30 at 104 give (1000 + 3120) / 40 = 103 after the second bar.
        float sumAmount = 0;
        float sumVolume = 0;
        for (MarketDataForAly dataForAly : dataForAlyList) {
            // Only the close is converted with the lower tick and unit from timesInit. Open, high
            // and low are passed as they are.
            float close = CommonUtils.getChartRealPrice(dataForAly.close, mLowerTick, mUnit);
            sumAmount += dataForAly.tradeVol * close;
            sumVolume += dataForAly.tradeVol;
            // While the summed volume is still zero, for example on a first bar with no volume,
            // the average is that bar's close.
            float avgPrice = sumVolume > 0 ? sumAmount / sumVolume : close;
            timesEntities.add(new TimesEntity(dataForAly.open, dataForAly.high, dataForAly.low, close,
                    dataForAly.tradeVol, dataForAly.marketTime, avgPrice, dataForAly.tradeDay));
        }
        return timesEntities;
    }

    @Override
    public void update(java.util.Observable o, Object arg) {
        // Only LineTag arguments are forwarded; any other notification from the observed factories
        // is ignored.
        if (arg instanceof LineTag) {
            // Feed callbacks arrive off the main thread; the chart is updated from the handler.
            Message message = myHandler.obtainMessage(1, arg);
            myHandler.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    private static class MyHandler extends Handler {
        private final WeakReference<PanTimesViewUtils2> weakReference;

        MyHandler(PanTimesViewUtils2 utils) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(utils);
        }

        @Override
        public void handleMessage(Message msg) {
            PanTimesViewUtils2 utils = weakReference.get();
            // A message is dropped once the owner is collected or unbound by hide, and for any
            // what value other than 1.
            if (utils == null || !utils.isBind || msg.what != 1) {
                return;
            }
            LineTag tag = (LineTag) msg.obj;
            if (tag.mType == LineTag.LINE_TYPE_BASE_MINUTE) {
                // Full base data: zeroing the snapshot forces a redraw, after which the view and
                // this object are marked as having base data.
                utils.timeListSize = 0;
                utils.timeClose = 0;
                utils.timeTradeVol = 0;
                utils.setTimesViewData();
                utils.timesView.setTimesIsReceiveBaseData(true);
                utils.hasReceiveBase = true;
            } else if (tag.mType == LineTag.LINE_TYPE_UPDATE_BASE_MINUTE) {
                // A base update also forces a full redraw but leaves the received flag as it is.
                utils.timeListSize = 0;
                utils.timeClose = 0;
                utils.timeTradeVol = 0;
                utils.setTimesViewData();
            } else if (tag.mType == LineTag.LINE_TYPE_UPDATE_MINUTE && utils.hasReceiveBase) {
                // An incremental minute is applied only after base data has arrived, and it
                // redraws only if the newest minute changed.
                utils.setTimesViewData();
            }
        }
    }
}
