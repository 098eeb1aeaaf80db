/*
 * Drives an intraday minute chart and a trade-tick list for one contract. show() registers this
 * object as an observer of the futures and stock chart feeds and sends a minute-line request. Feed
 * events reach update(), which posts them to MyHandler so that all chart and list changes run on
 * the handler's thread. The handler copies axis limits from the global minute-feed objects, then
 * setTimesViewData turns the latest day's (or every day's) bars into chart points with a running
 * average price and adds held-position lines. Trade ticks fill a RecyclerView padded with blank
 * rows up to the visible row count, and hide() unregisters and clears the global page flags.
 */
package com.dalverix.android.common.business.klinetime;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.TransactionDetailAdapter;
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
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.ktimesview.entity.TimesEntity;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.TransactionDetailInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * State is split between these instance fields and Global statics shared with the rest of the app,
 * so every handled event is gated by both isBind and Global.isInTimeFragment.
 */
public class TimesViewUtils implements Observer {
    private static final String TAG = TimesViewUtils.class.getSimpleName();

    private Context context;
    private TimesView timesView;


    //数据小数位
    private int mDotNum = 2;
    //最小变动价位
    private double mLowerTick = 0f;
    //图表数据单位
    private double mUnit = 1.0f;
    //合约涨停板价位
    private double mUpperTick = 0f;

    //上一交易日闭市价
    private String mOldClosePrice;

    /**
     * Dereferenced without null checks in initData, timesInit and loadTimesData, so it must be
     * non-null when the object is built.
     */
    private ContractInfo contractInfo;
    /**
     * Rows backing the adapter, oldest first; entries whose price is null are blank padding rows
     * that keep real ticks at the bottom of the list.
     */
    private List<TransactionDetailInfo> transactionDetailInfos;
    private TransactionDetailAdapter adapter;
    /**
     * Exchange-qualified code used as the key for the minute-line data map and for the futures and
     * options DAO lookups.
     */
    private String contractCode;
    private RecyclerView recyclerView;

    /**
     * Use this form when trade details are shown. The two-argument form keeps them in a list of
     * its own that is never shown.
     */
    public TimesViewUtils(Context context, TimesView timesView, RecyclerView recyclerView, ContractInfo contractInfo, boolean isLandscape) {
        // All fields are assigned before initData, because initData reads recyclerView,
        // contractInfo and isLandscape.
        this.context = context;
        this.timesView = timesView;
        this.contractInfo = contractInfo;
        this.recyclerView = recyclerView;
        this.isLandscape = isLandscape;
        initData();
    }

    public TimesViewUtils(TimesView timesView, ContractInfo contractInfo) {
        this(timesView.getContext(), timesView, new RecyclerView(timesView.getContext()), contractInfo, false);
    }

    /**
     * Field initializers run before the constructor body, so the value assigned in the constructor
     * is not overwritten by this default.
     */
    private boolean isLandscape = false;

    public void setShowFlowing(boolean showFlowing) {
        isShowFlowing = showFlowing;
    }

    private boolean isShowFlowing = false;

    private void initData() {
        // transaction() must run first: the touch listener and setCount below rely on the layout
        // manager and adapter that it installs.
        transaction();

        contractCode = MarketUtils.getExContractCode(contractInfo);
        //初始化界面
        timesView.setScreenWidth(DensityUtil.getWindowWidth(timesView.getContext()));
        timesView.setScreenHeight(DensityUtil.getWindowHeight(timesView.getContext()));

        // Returning true from onTouch consumes the event and skips the RecyclerView's own
        // scrolling, so this listener blocks dragging at either end of the tick list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result;
                switch (event.getAction()) {
                    //手指移动
                    case MotionEvent.ACTION_MOVE:
                        // Without market permission, move events are never consumed and the list
                        // scrolls normally.
                        if (!PermissionUtils.havePermission(contractInfo)) {
                            result = false;
                            break;
                        }
                        //获取当前的layoutmanager
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                            //第一个可见控件的位置
                            int firstItemPosition = manager.findFirstVisibleItemPosition();
                            //第一个有数据的position
                            int transferPosition = 0;
                            // Finds the first row with a price; if every row is blank,
                            // transferPosition stays 0.
                            for (int i = 0; i < transactionDetailInfos.size(); i++) {
                                if (transactionDetailInfos.get(i).getPrice() != null) {
                                    transferPosition = i;
                                    break;
                                }
                            }
                            //第一个可见控件是首个有数据的控件或没有数据时，拦截滑动
                            if (firstItemPosition >= 0 && (firstItemPosition == transferPosition || transactionDetailInfos.get(firstItemPosition).getPrice() == null)) {
                                result = true;
                                break;
                            }
                            //当前是最后一个控件
                            if (manager.findLastVisibleItemPosition() == transactionDetailInfos.size() - 1) {
                                result = true;
                                break;
                            }
                        }
                    // When the layout manager is linear and neither condition holds, or it is not
                    // linear at all, control falls through here and the event is not consumed.
                    default:
                        result = false;
                        break;
                }
                return result;
            }
        });

        //非横屏时计算成交明细可显示的条数
        if (!isLandscape) {
            // In landscape the row count keeps its default of 16.
            setCount();
        }
    }

    /**
     * Created during construction with the no-argument Handler constructor, so it binds to the
     * looper of the constructing thread, and feed events are replayed on that thread.
     */
    MyHandler myHandler = new MyHandler();
    /**
     * Set by show() and cleared by hide(); messages already queued when hide() runs are dropped by
     * the check below.
     */
    boolean isBind = false;

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // update() only ever sends what == 1 with a LineTag as obj.
            if (msg.what == 1) {
                //every time check bind status
                if (!isBind) {
                    return;
                }
                LineTag lineTag = (LineTag) msg.obj;
                //分时基础数据
                if (lineTag.mType == LineTag.LINE_TYPE_BASE_MINUTE && Global.isInTimeFragment) {
                    LogUtils.e("TimesViewUtils----------LINE_TYPE_BASE_MINUTE");

                    // Resetting the last-drawn markers makes the next setTimesViewData redraw even
                    // when the newest bar matches the one drawn before.
                    timeListSize = 0;
                    timeClose = 0;
                    timeTradeVol = 0;

                    //分时X轴需要的数据
                    if (MarketUtils.isFuture(contractInfo)) {
                        timesView.setMaxCount(Global.gMarketMinute.getTraderMinuteCount(contractInfo.getContractNo()));
                        timesView.setRestTime(Global.gMarketMinute.getRestTime());
                        timesView.setTimesTodayFrom(Global.gMarketMinute.getStartTime());
                        timesView.setTimesTodayTo(Global.gMarketMinute.getEndTime());
                    } else {
                        timesView.setMaxCount(Global.gStockMarketMinute.getTraderMinuteCount(contractInfo.getContractNo()));
                        timesView.setRestTime(Global.gStockMarketMinute.getRestTime());
                        timesView.setTimesTodayFrom(Global.gStockMarketMinute.getStartTime());
                        timesView.setTimesTodayTo(Global.gStockMarketMinute.getEndTime());
                        timesView.setIsIndex(Global.gStockMarketMinute.getIsIndex());
                    }
                    setTimesViewData();

                    // Global.hasReceiveTimeBase gates the incremental-update branch below, so
                    // incremental updates are ignored until a base packet has been drawn.
                    timesView.setTimesIsReceiveBaseData(true);
                    Global.hasReceiveTimeBase = true;
                }

                //分时基础数据更新
                if (lineTag.mType == LineTag.LINE_TYPE_UPDATE_BASE_MINUTE && Global.isInTimeFragment) {
                    LogUtils.e("TimesViewUtils----------LINE_TYPE_UPDATE_BASE_MINUTE");

                    timeListSize = 0;
                    timeClose = 0;
                    timeTradeVol = 0;

                    //分时X轴需要的数据
                    if (MarketUtils.isFuture(contractInfo)) {
                        timesView.setMaxCount(Global.gMarketMinute.getTraderMinuteCount(contractInfo.getContractNo()));
                        timesView.setRestTime(Global.gMarketMinute.getRestTime());
                        timesView.setTimesTodayFrom(Global.gMarketMinute.getStartTime());
                        timesView.setTimesTodayTo(Global.gMarketMinute.getEndTime());
                    } else {
                        timesView.setMaxCount(Global.gStockMarketMinute.getTraderMinuteCount(contractInfo.getContractNo()));
                        timesView.setRestTime(Global.gStockMarketMinute.getRestTime());
                        timesView.setTimesTodayFrom(Global.gStockMarketMinute.getStartTime());
                        timesView.setTimesTodayTo(Global.gStockMarketMinute.getEndTime());
                        timesView.setIsIndex(Global.gStockMarketMinute.getIsIndex());
                    }
                    setTimesViewData();
                }

                //update minute fragment
                if (lineTag.mType == LineTag.LINE_TYPE_UPDATE_MINUTE && Global.isInTimeFragment) {
                    // Incremental bars are drawn only after base data and while bound;
                    // setTimesViewData itself skips the redraw when the newest bar is unchanged.
                    if (Global.hasReceiveTimeBase && isBind) {
                        LogUtils.e("TimesViewUtils----------LINE_TYPE_UPDATE_MINUTE");
                        setTimesViewData();
                    }
                }

                //transaction detail
                if (lineTag.mType == LineTag.LINE_TYPE_TRANSACTION_DETAIL && Global.isInTimeFragment && isShowFlowing) {
                    if (!PermissionUtils.havePermission(contractInfo)) {
                        return;
                    }
                    // While the list is rebuilt from the global snapshot, addTransaction drops
                    // incoming single ticks.
                    isReceiveBaseTD = false;
                    List<TransactionDetailInfo> transactionList = null;
                    // Both commodity-type codes read the same global list; any other type leaves
                    // it null and the list is left untouched.
                    if (contractInfo != null && "10".equals(contractInfo.getCommodityType())) {
                        transactionList = Global.transactionList;
                    } else if (contractInfo != null && "00".equals(contractInfo.getCommodityType())) {
                        transactionList = Global.transactionList;
                    }
                    if (transactionList != null && transactionList.size() > 0) {
                        transactionDetailInfos.clear();
                        // A snapshot at least as long as the visible row count is shown as is,
                        // scrolled to the newest row.
                        if (transactionList.size() >= number) {
                            transactionDetailInfos.addAll(transactionList);
                            if (transactionDetailInfos.size() > 0) {
                                adapter.notifyDataSetChanged();
                                recyclerView.smoothScrollToPosition(transactionDetailInfos.size() - 1);
                            }
                        } else {
                            // Shorter snapshots get leading blanks. Example: number 16 and 10
                            // ticks give 6 blanks followed by the 10 ticks.
                            for (int i = 0; i < number - transactionList.size(); i++) {
                                transactionDetailInfos.add(new TransactionDetailInfo());
                            }
                            transactionDetailInfos.addAll(transactionList);
                            if (transactionDetailInfos.size() > 0) {
                                adapter.notifyDataSetChanged();
                                recyclerView.smoothScrollToPosition(transactionDetailInfos.size() - 1);
                            }
                        }

                    }
                    // Cleared only on the path past the permission check, so an early return above
                    // leaves addTransaction still accepting ticks.
                    isReceiveBaseTD = true;
                }
            }
        }
    }

    /**
     * Runs once per instance, from the first setTimesViewData, and pushes price precision, tick
     * size, unit, upper tick and previous close to the chart.
     */
    private void timesInit() {

        // A main contract is looked up under its main contract code, any other contract under its
        // own number.
        String contractNo = "";
        if (MarketUtils.isMainContract(contractInfo)) {
            contractNo = MarketUtils.getMainContractCode(contractInfo);
        } else {
            contractNo = contractInfo.getContractNo();
        }
        MarketContract bondLabel;
        // The market snapshot map is keyed by exchange number combined with contract number; a
        // missing entry is replaced by an empty MarketContract so the field reads below see only
        // empty values.
        if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractNo))) {
            bondLabel = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractNo));
        } else {
            bondLabel = new MarketContract();
        }

        // Previous-close priority: the global old-close map, then the snapshot's oldClose, then
        // the snapshot's open price.
        if (Global.oldCloseMap.containsKey(contractNo)) {
            mOldClosePrice = Global.oldCloseMap.get(contractNo);
        }

        if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(bondLabel.oldClose)) {
            mOldClosePrice = bondLabel.oldClose;
        }
        if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(bondLabel.open)) {
            mOldClosePrice = bondLabel.open;
        }

        MarketTpye type = MarketUtils.getType(contractInfo);
        // Types with no case here keep the field values already set, which on the first call are 2
        // decimals, unit 1 and zero ticks.
        switch (type) {
            case FUTURE:
                mLowerTick = contractInfo.getFLowerTick();  //合约最小变动单位
                mDotNum = contractInfo.getFDotNum(); //合约的小数位
                // Unit is the tick size divided by 10 to the decimal count. Example: tick 5 with 2
                // decimals gives 0.05.
                mUnit = ArithDecimal.div(mLowerTick, Math.pow(10, mDotNum));
                mUpperTick = contractInfo.getFUpperTick();
                break;
            case SH:
                mLowerTick = 0f;
                mDotNum = 2;
                mUnit = 1.0f / Math.pow(10, 0);//1/1;
                mUpperTick = 0f;
                break;
            case SZ:
                mLowerTick = 0f;
                mDotNum = 2;
                mUnit = 1.0f / Math.pow(10, 0);//1/1;
                mUpperTick = 0f;
                break;
            case SG:
                mLowerTick = 0f;
                mDotNum = 3;
                mUnit = 1.0f / Math.pow(10, 0);//1/1;;
                mUpperTick = 0f;
                break;
            case HK:
                mLowerTick = 0f;
                mDotNum = 3;
                mUnit = 1.0f / Math.pow(10, 0);//1/1;;
                mUpperTick = 0f;
                break;
            case US:
                mLowerTick = 0f;
                mDotNum = 4;
                mUnit = 1.0f / Math.pow(10, 0);//1/1;;
                mUpperTick = 0f;
                break;
            case STOCKOPTION:
                mLowerTick = 0f;
                mDotNum = contractInfo.getFDotNum();
                mUnit = 1.0f / Math.pow(10, 0);//1/1;;
                mUpperTick = 0f;
                break;
        }
        // A unit of exactly 0.1, for example tick 1 with 1 decimal, is replaced by 1.0.
        if (mUnit == 0.1) {
            mUnit = 1.0f;
        }

        timesView.setFDotNumAndFLowerTick(mDotNum, mLowerTick, mUnit, mUpperTick, contractInfo);
        timesView.setOldClosePrice(mOldClosePrice);
    }

    /**
     * Visible tick-row count: default 16, replaced by setCount after the first layout; both the
     * padding logic and deleteTransaction use it.
     */
    private int number = 16;

    public void setCount() {
        // The row count can only be measured after layout, so the work waits for the first global
        // layout pass.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the measurement runs once.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = recyclerView.getLayoutManager().getHeight();
                View view = recyclerView.getLayoutManager().getChildAt(0);
                if (view != null) {
                    int childHeight = view.getHeight();
                    // Example: a 480-pixel list with 30-pixel rows gives 16. With no child laid
                    // out, or a zero result, number keeps its old value.
                    int count = height / childHeight;
                    if (count > 0) {
                        number = count;
                    }
                }
            }
        });
    }


    /**
     * Cleared while the handler rebuilds the tick list from a snapshot; addTransaction drops
     * single ticks while it is false.
     */
    private boolean isReceiveBaseTD = true;

    /**
     * 分时页面打开
     */
    public void show(boolean hasDetail) {
        LogUtils.d(TAG + hashCode(), "show()");
        // Observers are registered before the request is sent so that the feed's reply is not
        // missed.
        ChartsDataFeedFactory.getInstances().addObserver(this);
        StockChartsDataFeedFactory.getInstances().addObserver(this);
        isBind = true;
        // These global flags are checked by the handler for every message type and by other
        // screens sharing the feeds.
        Global.isInTimeFragment = true;
        Global.isInKlineFragment = false;
        reqTimeChart(hasDetail);
        if (isShowFlowing) {
            // The global and local tick lists are emptied before the new request so old ticks do
            // not mix with the new snapshot.
            clearTransaction();
            sendTransactDetail();
        }
    }

    /**
     * 分时页面关闭
     */
    public void hide() {
        LogUtils.d(TAG + hashCode(), "hide()");
        // After this, no new feed events arrive, and any already queued are dropped because isBind
        // is false.
        ChartsDataFeedFactory.getInstances().deleteObserver(this);
        StockChartsDataFeedFactory.getInstances().deleteObserver(this);
        isBind = false;
        Global.isInTimeFragment = false;
        Global.isInKlineFragment = false;
        resetTimesViewTouchMode();
    }

    /**
     * Guards the one-time call to timesInit from setTimesViewData.
     */
    private boolean isFist = true;

    private void reqTimeChart(boolean hasDetail) {
        LogUtils.d(TAG, "reqTimeChart()");
        //请求分时图数据
        loadTimesData(hasDetail);
    }

    private void loadTimesData(boolean hasDetail) {
        // The global feed objects are created on first use and reused after that; their listeners
        // are reattached on each call.
        if (Global.gMarketMinute == null) {
            Global.gMarketMinute = new MarketMinute();
        }

        if (Global.gStockMarketMinute == null) {
            Global.gStockMarketMinute = new StockMarketMinute();
        }
        Global.gMarketMinute.setChartsListener(ChartsDataFeedFactory.getInstances());
        Global.gStockMarketMinute.setChartsListener(StockChartsDataFeedFactory.getInstances());
        boolean success;
        // When no detail is requested the chart is reset before the request goes out.
        if (!hasDetail) {
            clearTimesView();
        }
        if (MarketUtils.isFuture(contractInfo)) {
            // The commodity number comes from the futures table first and the options table if
            // that returns nothing.
            String commodityNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(contractCode);
            if (CommonUtils.isEmpty(commodityNo)) {
                commodityNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(contractCode);
            }
            success = Global.gMarketMinute.sendMinuteLineMarketDataReq(GlobalBaseApp.getInstance(), contractInfo.getExchangeNo(), commodityNo, contractInfo.getContractNo(), false, hasDetail);
        } else {
            success = Global.gStockMarketMinute.sendMinuteLineMarketDataReq(GlobalBaseApp.getInstance(), contractInfo, false, hasDetail);
        }
        // On a failed send the chart is put in the same received state as after a base packet,
        // instead of starting the progress animation.
        if (!success) {
            timesView.setTimesIsReceiveBaseData(true);
        } else {
            timesView.startTimesProgressAnim();
        }

    }

    public void setViewGroup(ViewGroup smartRefershLinearLayout) {
        timesView.setViewGroup(smartRefershLinearLayout);
    }

    public void setRefreshLayout(SmartRefreshLayout layout) {
        this.timesView.setRefreshLayout(layout);
    }


    /**
     * 上次刷新时的数据，用于判断是否需要重新绘制
     */
    private float timeClose = 0;
    private float timeTradeVol = 0;
    private int timeListSize = 0;

    /**
     * Public and also called by MyHandler on every minute event; rebuilds the chart points and
     * position lines from the global minute feed.
     */
    public void setTimesViewData() {
        if (isFist) {
            isFist = false;
            LogUtils.d(TAG, "isFist  == true");
            timesInit();
        }

        // The previous close is retried from the market snapshot on every call until one is found.
        if (CommonUtils.isEmpty(mOldClosePrice)) {
            getOldCloseFromMarket();
        }


        final List<List<MarketDataForAly>> minuteLineDataMap;
        Calendar currTradeTime;
        if (MarketUtils.isFuture(contractInfo)) {
            minuteLineDataMap = Global.gMarketMinute.getMinuteLineDataMap(contractCode);
            currTradeTime = Global.gMarketMinute.getCurrTradeTime();
        } else {
            minuteLineDataMap = Global.gStockMarketMinute.getMinuteLineDataMap(contractCode);
            currTradeTime = Global.gStockMarketMinute.getCurrTradeTime();
        }
        if (minuteLineDataMap == null || minuteLineDataMap.isEmpty()) {
            return;
        }
        // The outer list holds one bar list per trading day; the last day and its last bar are the
        // newest.
        List<MarketDataForAly> query = minuteLineDataMap.get(minuteLineDataMap.size() - 1);
        MarketDataForAly marketDatas = query.get(query.size() - 1);
        // Skips the redraw when bar count, close and volume of the newest bar all match what was
        // last drawn.
        if (query.size() == timeListSize && marketDatas.close == timeClose && marketDatas.tradeVol == timeTradeVol) {
            return;
        }

        timeListSize = query.size();
        timeClose = marketDatas.close;
        timeTradeVol = marketDatas.tradeVol;

        // mDaysTimesList is cleared and refilled under this lock, with the chart update inside it
        // too.
        synchronized (mDaysTimesList) {
            // TIME shows only the newest day, DAYS_TIME every day in the map; any other cycle
            // leaves the day list as it was.
            if (MarketConst.TIME.equals(Global.gKlineCycle)) {
                if (timeListSize <= 0) {
                    return;
                }
                // When the newest day does not belong to the current session, the previous day
                // list stays on screen.
                if (!displayTimeViews(currTradeTime, query.get(0))) {
                    return;
                }
                mDaysTimesList.clear();
                List<TimesEntity> timesEntities = buildTimeViewList(query);
                mDaysTimesList.add(timesEntities);

            } else if (MarketConst.DAYS_TIME.equals(Global.gKlineCycle)) {
                mDaysTimesList.clear();
                for (List<MarketDataForAly> marketDatas1 : minuteLineDataMap
                        ) {
                    List<TimesEntity> timesEntities = buildTimeViewList(marketDatas1);
                    mDaysTimesList.add(timesEntities);

                }
            }
            // Position lines and the new day list are pushed to the view only when at least one
            // day list exists.
            if (mDaysTimesList != null && !mDaysTimesList.isEmpty()) {
                switch (MarketTpye.generalType(contractInfo)) {
                    case FUTURE:
                        // Futures positions are matched by the same main-or-own contract number
                        // used by timesInit.
                        List<OrderStatusInfo> queryChiCang = getChiCangInfo(MarketUtils.isMainContract(contractInfo) ? MarketUtils.getMainContractCode(contractInfo) : contractInfo.getContractNo());
                        if (queryChiCang != null && !queryChiCang.isEmpty()) {
                            List<ChiChangLineBean> chiChangLineBeanList = new ArrayList<>();
                            for (OrderStatusInfo status : queryChiCang
                                    ) {
                                ChiChangLineBean chiChangLineBean = new ChiChangLineBean();
                                chiChangLineBean.setGeneralType(MarketTpye.GeneralType.FUTURE);
                                // A price or count that fails to parse is printed and the partly
                                // filled bean is still added below.
                                try {
                                    if (Constants.TRADE_BUYSALE_BUY.equals(status.buySale) && !CommonUtils.isEmpty(status.buyHoldNumber) && !CommonUtils.isEmpty(status.buyHoldOpenPrice)) {
                                        chiChangLineBean.setmBuyOrSale(1);
                                        chiChangLineBean.setmHoldNum(Integer.parseInt(status.buyHoldNumber));
                                        chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(status.buyHoldOpenPrice), mLowerTick, mUnit));
                                    } else if (Constants.TRADE_BUYSALE_SALE.equals(status.buySale) && !CommonUtils.isEmpty(status.saleHoldNumber) && !CommonUtils.isEmpty(status.saleHoldOpenPrice)) {
                                        chiChangLineBean.setmBuyOrSale(2);
                                        chiChangLineBean.setmHoldNum(Integer.parseInt(status.saleHoldNumber));
                                        chiChangLineBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(status.saleHoldOpenPrice), mLowerTick, mUnit));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A bean is added for every position, even when neither side
                                // matched and no direction was set.
                                chiChangLineBeanList.add(chiChangLineBean);
                            }
                            timesView.setChiCangInfo(true, chiChangLineBeanList);
                        } else {
                            timesView.setChiCangInfo(false, null);
                        }
                        break;
                    case STOCK:
                        List<UnifiedResponseInfoHold> queryIntoBeans = getStockChiCangInfo(contractInfo.getContractNo());
                        if (queryIntoBeans != null && !queryIntoBeans.isEmpty()) {
                            List<ChiChangLineBean> chiChangBeanList = new ArrayList<>();
                            for (UnifiedResponseInfoHold stock : queryIntoBeans
                                    ) {
                                ChiChangLineBean chiChangBean = new ChiChangLineBean();
                                // Stock-option holdings come as OrderStatusInfo and use the
                                // futures-style buy and sell fields; other holdings are
                                // HoldResponseInfoStock.
                                if (TradeUtil.isStockOptionInfo(stock.contractNo)) {
                                    OrderStatusInfo status = (OrderStatusInfo) stock;
                                    chiChangBean.setGeneralType(MarketTpye.GeneralType.STOCK);
                                    try {
                                        if (Constants.TRADE_BUYSALE_BUY.equals(status.buySale) && !CommonUtils.isEmpty(status.buyHoldNumber) && !CommonUtils.isEmpty(status.buyHoldOpenPrice)) {
                                            chiChangBean.setmBuyOrSale(1);
                                            chiChangBean.setmHoldNum(Integer.parseInt(status.buyHoldNumber));
                                            chiChangBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(status.buyHoldOpenPrice), mLowerTick, mUnit));
                                        } else if (Constants.TRADE_BUYSALE_SALE.equals(status.buySale) && !CommonUtils.isEmpty(status.saleHoldNumber) && !CommonUtils.isEmpty(status.saleHoldOpenPrice)) {
                                            chiChangBean.setmBuyOrSale(2);
                                            chiChangBean.setmHoldNum(Integer.parseInt(status.saleHoldNumber));
                                            chiChangBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(status.saleHoldOpenPrice), mLowerTick, mUnit));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    HoldResponseInfoStock status = (HoldResponseInfoStock) stock;
                                    chiChangBean.setGeneralType(MarketTpye.GeneralType.STOCK);
                                    // The net held volume is total bought minus total sold.
                                    // Example: 300 and 100 give 200. These parses and the one for
                                    // FHoldPrice sit inside a try block.
                                    try {
                                        int num = Integer.parseInt(status.FTotalBuyVol) - Integer.parseInt(status.FTotalSellVol);
                                        if ("1".equals(status.FDirect) && num != 0 && !CommonUtils.isEmpty(status.FHoldPrice)) {
                                            chiChangBean.setmBuyOrSale(1);
                                        } else if ("2".equals(status.FDirect) && num != 0 && !CommonUtils.isEmpty(status.FHoldPrice)) {
                                            chiChangBean.setmBuyOrSale(2);
                                        }
                                        // The net count is set even when FDirect matched neither
                                        // side and no direction was set.
                                        chiChangBean.setmHoldNum(num);
                                        chiChangBean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(status.FHoldPrice), mLowerTick, mUnit));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                chiChangBeanList.add(chiChangBean);
                            }
                            timesView.setChiCangInfo(true, chiChangBeanList);
                        } else {
                            timesView.setChiCangInfo(false, null);
                        }
                        break;
                }


                // Days are pushed after the position lines, then the view is marked as loaded.
                timesView.setTimesList(mDaysTimesList);
                timesView.setTimesDataLoadStatus(true);
            }
        }

    }

    /**
     * Returns null when not logged into the stock account or when the global list is empty, and an
     * empty list when nothing matches; the caller treats both as no positions.
     */
    private List<UnifiedResponseInfoHold> getStockChiCangInfo(String contractCode) {
        if (Global.gStockChiCangList != null && !Global.gStockChiCangList.isEmpty() && Global.isStockLogin) {
            List<UnifiedResponseInfoHold> chiCang = new ArrayList<>();
            for (UnifiedResponseInfoHold info : Global.gStockChiCangList) {
                if (info.contractNo.equals(contractCode)) {
                    chiCang.add(info);
                }
            }
            return chiCang;
        }
        return null;
    }

    /**
     * 分时图是否从开始拉k线
     */
    private boolean displayTimeViews(Calendar currTradeTime, MarketDataForAly marketData) {
        Calendar gmt8Calendar = DateUtils.getGMT8Calendar();
        // With no trade time known, the day is always shown.
        if (currTradeTime == null) {
            return true;
        }
        // A first bar dated the same day of month as now is always shown.
        if (marketData.marketTime.get(Calendar.DAY_OF_MONTH) == gmt8Calendar.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        // Otherwise the trade time is moved back to the previous session and the bar must fall
        // after that time.
        switch (gmt8Calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                // On Monday, when the trade time is still ahead of now, it is moved back 3 days
                // and 1 hour. Example: Monday 09:00 becomes Friday 08:00, so a bar from Friday
                // afternoon is shown.
                if (gmt8Calendar.before(currTradeTime)) {
                    // This mutates a local copy of the feed's
                    // current-trade-time object.
                    currTradeTime.add(Calendar.DAY_OF_MONTH, -3);
                    currTradeTime.add(Calendar.HOUR_OF_DAY, -1);
                    if (marketData.marketTime.after(currTradeTime)) {
                        return true;
                    }
                } else {
                    if (marketData.marketTime.after(currTradeTime)) {
                        return true;
                    }
                }
                break;
            case Calendar.SUNDAY:
                // On Sunday the trade time is always moved back 2 days and 1 hour.
                currTradeTime.add(Calendar.DAY_OF_MONTH, -2);
                currTradeTime.add(Calendar.HOUR_OF_DAY, -1);
                if (marketData.marketTime.after(currTradeTime)) {
                    return true;
                }
                break;
            case Calendar.SATURDAY:
                // On Saturday it is always moved back 1 day and 1 hour.
                currTradeTime.add(Calendar.DAY_OF_MONTH, -1);
                currTradeTime.add(Calendar.HOUR_OF_DAY, -1);
                if (marketData.marketTime.after(currTradeTime)) {
                    return true;
                }
                break;
            default:
                // On other weekdays the 1-day, 1-hour shift applies only when the trade time is
                // ahead of now.
                if (gmt8Calendar.before(currTradeTime)) {
                    currTradeTime.add(Calendar.DAY_OF_MONTH, -1);
                    currTradeTime.add(Calendar.HOUR_OF_DAY, -1);
                    if (marketData.marketTime.after(currTradeTime)) {
                        return true;
                    }
                } else {
                    if (marketData.marketTime.after(currTradeTime)) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Maps bars to chart entries, each with its display price and a running volume-weighted
     * average price.
     */
    private List<TimesEntity> buildTimeViewList(List<MarketDataForAly> marketDatas) {

        List<TimesEntity> timesEntityList = new ArrayList<>();
        float timevol = 0f;
        float priceSum = 0f;
        int isSamePrice = 0; //0: 价格都相同，1: 存在不同价格
        // The index moves at the top of the loop, so below, i points at the next bar and the price
        // check looks one bar ahead.
        for (int i = 0; i < marketDatas.size(); ) {

            MarketDataForAly marketDatas1 = marketDatas.get(i);
            i = i + 1;
            // Prices are compared only until a difference is found; once isSamePrice is 1 it stays
            // 1.
            if (i < marketDatas.size() && isSamePrice == 0) {

                MarketDataForAly marketDatas2 = marketDatas.get(i);
                if (marketDatas1.close == marketDatas2.close) {
                    //价格相同
                } else {
                    //不同
                    isSamePrice = 1;
                }
            }
            //(数据，最小变动价位，数据单位)
            float chartRealPrice = CommonUtils.getChartRealPrice(marketDatas1.close, mLowerTick, mUnit);

            // timevol accumulates volume times price and priceSum accumulates volume, so their
            // ratio is the running average price.
            timevol = timevol + marketDatas1.tradeVol * chartRealPrice;
            priceSum = priceSum + marketDatas1.tradeVol;
            float avg = chartRealPrice;
            // Before any volume has traded, the average is the bar's own price.
            if (priceSum > 0) {

                // While all prices so far are equal the average is rounded to the decimal count.
                // Example: price 10 with volumes 2 and 3 gives 20/2 and then 50/5, both 10.
                if (isSamePrice == 0) {//同价dotnum
                    avg = ArithDecimal.round(timevol / priceSum, mDotNum);

                } else {//不同价
                    avg = timevol / priceSum;
                }


            }
            timesEntityList.add(new TimesEntity(marketDatas1.open, marketDatas1.high, marketDatas1.low, chartRealPrice, marketDatas1.tradeVol, marketDatas1.marketTime, avg, marketDatas1.tradeDay));
        }
        return timesEntityList;

    }

    /**
     * One entry list per trading day, oldest first; also used as the lock for setTimesViewData.
     */
    List<List<TimesEntity>> mDaysTimesList = new ArrayList<>();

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
     * Returns null when not logged in or when the global position list is empty, and an empty list
     * when no position matches.
     */
    private List<OrderStatusInfo> getChiCangInfo(String contractCode) {
        if (Global.gChiCangList != null && !Global.gChiCangList.isEmpty() && Global.isLogin) {
            List<OrderStatusInfo> chiCang = new ArrayList<>();
            for (OrderStatusInfo info : Global.gChiCangList) {
                if (info.contractNo.equals(contractCode)) {
                    chiCang.add(info);
                }
            }
            return chiCang;
        }
        return null;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof LineTag)) {
            return;
        }

        LineTag lineTag = (LineTag) arg;
        if (lineTag == null) {
            return;
        }
        // what 1 is the only message code MyHandler handles.
        Message msg = new Message();
        msg.obj = lineTag;
        msg.what = 1;
        myHandler.sendMessage(msg);
    }


    /**
     * 获取上一交易日闭市价
     */
    private void getOldCloseFromMarket() {
        String contractNo = "";
        if (MarketUtils.isMainContract(contractInfo)) {
            contractNo = MarketUtils.getMainContractCode(contractInfo);
        } else {
            contractNo = contractInfo.getContractNo();
        }
        if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractNo))) {
            MarketContract marketBean = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractNo));

            //取上交易日闭市价，没有则取开盘价
            if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(marketBean.oldClose)) {
                mOldClosePrice = marketBean.oldClose;
            }
            if (CommonUtils.isEmpty(mOldClosePrice) && !CommonUtils.isEmpty(marketBean.open)) {
                mOldClosePrice = marketBean.open;
            }
        }
        // The chart is updated only when a value was found, so an empty previous close never
        // overwrites one already set.
        if (!CommonUtils.isEmpty(mOldClosePrice)) {
            timesView.setOldClosePrice(mOldClosePrice);
        }
    }

    /**
     * init list and bind adapter
     */
    private void transaction() {
        transactionDetailInfos = new ArrayList<TransactionDetailInfo>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        TransactionDetailInfo mock = new TransactionDetailInfo();
        transactionDetailInfos.add(mock);
        adapter = new TransactionDetailAdapter(context, transactionDetailInfos);
        recyclerView.setAdapter(adapter);

    }

    /**
     * sent transact detail request
     */
    public void sendTransactDetail() {
        String contractNo = "";
        if (MarketUtils.isMainContract(contractInfo)) {
            contractNo = MarketUtils.getMainContractCode(contractInfo);
        } else {
            contractNo = contractInfo.getContractNo();
        }
        if (contractInfo != null) {
            MarketInfo marketBean = Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractNo));
            // Commodity type "10" is routed to the stock feed and "00" to the futures feed; other
            // types send nothing.
            if ("10".equals(contractInfo.getCommodityType())) {
                Global.gStockMarketMinute.sendStockTransactDetail(contractInfo.getExchangeNo(), contractInfo.getContractNo());

                if (marketBean != null && marketBean.oldClose != null) {
                    Global.gStockMarketMinute.setOldClose(marketBean.oldClose);
                }
            } else if ("00".equals(contractInfo.getCommodityType())) {
                Global.gMarketMinute.sendFutureTransactDetail(contractInfo.getExchangeNo(), contractInfo.getContractNo());
                if (marketBean != null && marketBean.oldClose != null) {
                    Global.gMarketMinute.setOldClose(marketBean.oldClose);
                }
            }
        }

    }

    /**
     * 新增成交明细数据
     */
    public void addTransaction(TransactionDetailInfo info) {
        if (info == null) {
            return;
        }
        if (!isReceiveBaseTD) {
            return;
        }
        // Pads with blanks up to number rows before appending. Example: number 16 and one seed
        // blank add 15 blanks, the tick lands at position 16, and deleteTransaction then drops one
        // leading blank, leaving 16 rows.
        if (transactionDetailInfos.size() < number) {
            int start = transactionDetailInfos.size();
            for (int i = start; i < number; i++) {
                transactionDetailInfos.add(new TransactionDetailInfo());
            }
            adapter.notifyItemRangeInserted(start, number - start);
            transactionDetailInfos.add(info);
        } else {
            transactionDetailInfos.add(info);
        }
        if (transactionDetailInfos.size() > 0) {
            adapter.notifyItemInserted(transactionDetailInfos.size() - 1);
            // Trimming runs after each insert so the list stays bounded.
            deleteTransaction();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                //当前最后一个可见控件位置与最后一个位置差距小于2时候才会触发自动滚动
                if (manager.findLastVisibleItemPosition() >= transactionDetailInfos.size() - 2) {
                    recyclerView.smoothScrollToPosition(transactionDetailInfos.size() - 1);
                }

            }
        }
    }

    /**
     * Removes at most one row per call, always the oldest.
     */
    public void deleteTransaction() {
        // Above 50 rows the oldest row is removed, blank or not.
        if (transactionDetailInfos.size() > 50) {
            transactionDetailInfos.remove(0);
            adapter.notifyItemRemoved(0);
        } else if (transactionDetailInfos.size() > number) {
            if (transactionDetailInfos.get(0).getPrice() == null) {
                transactionDetailInfos.remove(0);
                adapter.notifyItemRemoved(0);
            }
        }
    }

    /**
     * Empties the shared global tick list too, so a snapshot from before the call cannot be shown
     * again.
     */
    public void clearTransaction() {
        Global.transactionList.clear();
        transactionDetailInfos.clear();
        adapter.notifyDataSetChanged();
    }


}
