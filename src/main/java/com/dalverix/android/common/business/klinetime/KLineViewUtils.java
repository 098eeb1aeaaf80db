/*
 * Drives a candlestick chart view for one contract. The constructor derives price-scaling values
 * from the contract's market and pushes them, along with the screen size, to the view. show()
 * subscribes this object to the futures and stock chart data feeds, sets shared fragment flags in
 * Global and sends a K-line request; hide() unsubscribes and clears those flags. Each feed
 * notification carrying a LineTag is posted to a Handler, which rebuilds the bar list from the
 * requester's cached series and overlays the user's holdings taken from Global position lists.
 * Shared state lives in Global: the chart cycle, login flags, position lists and the stock
 * requester.
 */
package com.dalverix.android.common.business.klinetime;

import android.app.Activity;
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
import com.dalverix.android.common.tag.LineTag;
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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Observable;
import java.util.Observer;

/**
 * K线分时View工具类
 * **/
public class KLineViewUtils implements Observer, KChartsView.HorizontalRefreshCallBack {

    private static final String TAG = "KLineViewUtils";
    private KChartsView mKChartsView;
    private ContractInfo contractInfo;
    private String contractCode;
    /**
     * True only between show() and hide(). The handler drops every message while it is false, so
     * messages still queued after hide() have no effect.
     */
    private boolean isBind = false;
    private int mKlineDotNum = 0;//K线小数点后面位数
    private double mKlineLowerTick = 0;//K线一个升降价位单位最小值
    /**
     * Stays 1 for every market except futures. It is the divisor passed with mKlineLowerTick to
     * every price conversion in this class.
     */
    private double mKlineUnit = 1;//K线升降价位
    private double mKlineUpperTick = 0;//K线两个升降价位单位之间的分隔值，室内认为是0
    /**
     * These three fields record the series last drawn: its size, and the close and volume of its
     * last bar. setChartsViewData skips a redraw when all three match. The handler zeroes them to
     * force a rebuild.
     */
    private int klineListSize = 0;
    private float klineClose = 0;
    private float klineTradeVol = 0;

    /**
     * Created lazily by loadKlineData. The futures paths in setChartsViewData and
     * onPullHorizontolRefresh read it, so loadKlineData must run before them.
     */
    private MarketKLine gMarketKLine;
    /**
     * Cleared and refilled under its own lock on every accepted update, then handed to the chart
     * view.
     */
    List<OHLCEntity> mOhlcList = new ArrayList<>();
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs this object; feed callbacks are handled on that thread.
     */
    MyHandler myHandler = new MyHandler();

    /**
     * The view's context must be an Activity, because initData casts it to get the window size.
     */
    public KLineViewUtils(KChartsView kChartsView, ContractInfo contractInfo) {
        this.mKChartsView = kChartsView;
        this.contractInfo = contractInfo;

        initData();
    }

    private void initData() {
        // This code is the cache key for looking up the series and the key for looking up the
        // futures commodity number.
        contractCode = MarketUtils.getExContractCode(contractInfo);

        // Each market sets a decimal count and tick scaling. A market not listed keeps the field
        // defaults: 0 digits, tick 0, unit 1, upper tick 0.
        MarketTpye market = MarketUtils.getType(contractInfo);
        switch (market) {
            case HK://港股
            case SG://新加坡
                mKlineLowerTick = 0;
                mKlineDotNum = 3;
                mKlineUnit = 1;
                mKlineUpperTick = 0;
                break;
            case SH://上海股票
            case SZ://深圳股票
                mKlineLowerTick = 0;
                mKlineDotNum = 2;
                mKlineUnit = 1;
                mKlineUpperTick = 0;
                break;
            case FUTURE: //期货
                mKlineLowerTick = contractInfo.getFLowerTick();
                mKlineDotNum = contractInfo.getFDotNum();
                // The futures unit is the lower tick divided by 10 to the power of the decimal
                // count. For example, a lower tick of 5 with 2 digits gives 5 / 100 = 0.05.
                mKlineUnit = ArithDecimal.div(mKlineLowerTick, Math.pow(10, mKlineDotNum));
                mKlineUpperTick = contractInfo.getFUpperTick();
                break;
            case US: //美股
                mKlineLowerTick = 0;
                mKlineDotNum = 4; //美股固定4位小数
                mKlineUnit = 1;
                mKlineUpperTick = 0;
                break;
            case STOCKOPTION: //股票期权
                mKlineLowerTick = 0;
                mKlineDotNum = contractInfo.getFDotNum();//小数位数从合约读取
                mKlineUnit = 1;
                mKlineUpperTick = 0;
                break;
            default:
                break;
        }
        // This is an exact double comparison. A unit of exactly 0.1, such as a lower tick of 1
        // with 1 digit, is replaced by 1.
        if (mKlineUnit == 0.1) {
            mKlineUnit = 1;
        }
        // Pushed before any data arrives, so the view already has these values when bars are set
        // later.
        mKChartsView.setKlineFDotNumAndFLowerTick(mKlineDotNum, mKlineLowerTick, mKlineUnit, mKlineUpperTick, contractInfo);

        // 动态获取手机的高宽
        mKChartsView.setScreenWidth(DensityUtil.getWindowWidth((Activity) mKChartsView.getContext()));
        mKChartsView.setScreenHeight(DensityUtil.getWindowHeight((Activity) mKChartsView.getContext()));
        // Registering here means a horizontal pull on the chart calls onPullHorizontolRefresh.
        mKChartsView.setHorizontalRefreshCallBack(this);
    }

    /** 展示fragment时候调用  **/
    public void show(boolean needLoadData) {
        LogUtils.d(TAG,"show()");
        // Subscribes before the request is sent, so a fast reply is not missed. Observable ignores
        // an observer already registered, so calling show() twice does not double the callbacks.
        ChartsDataFeedFactory.getInstances().addObserver(this); //绑定
        StockChartsDataFeedFactory.getInstances().addObserver(this); //绑定
        isBind = true;
        Global.isInTimeFragment = false;
        // The handler ignores every tag type unless this flag is true.
        Global.isInKlineFragment = true;
        KLineViewUtils.this.reqKChart(needLoadData);
    }

    /** 隐藏fragment时候调用  **/
    public void hide() {
        LogUtils.d(TAG,"hide()");
        // Unsubscribes from both feeds. Clearing isBind and the flag below makes any messages
        // still queued in the handler do nothing.
        ChartsDataFeedFactory.getInstances().deleteObserver(this); //解绑
        StockChartsDataFeedFactory.getInstances().deleteObserver(this); //解绑
        isBind = false;
        Global.isInKlineFragment = false;
        Global.isInTimeFragment = false;
        resetChartsViewTouchMode();
    }

    /**
     * Only forwards to loadKlineData.
     */
    private void reqKChart(boolean needLoadData) {
        loadKlineData(needLoadData);
    }


    public void clearChartsView() {
        if (mKChartsView != null) {
            mKChartsView.ViewReset();
        }
    }

    public void resetChartsViewTouchMode() {
        if (mKChartsView != null) {
            mKChartsView.ViewResetTouchMode();
        }
    }

    /**
     * 启动请求
     **/
    public void loadKlineData(boolean needLoadData) {

        // gMarketKLine belongs to this instance, but the stock requester lives in Global and is
        // shared by every instance.
        if (gMarketKLine == null) {
            gMarketKLine = new MarketKLine();
        }

        if (Global.gStockMarketKLine == null) {
            Global.gStockMarketKLine = new StockMarketKLine();
        }

        // 设置接收后台返回的监听者
        gMarketKLine.setChartsListener(ChartsDataFeedFactory.getInstances());

        // 设置接收后台返回的监听者
        Global.gStockMarketKLine.setChartsListener(StockChartsDataFeedFactory.getInstances());

        //清空界面数据
        if (!needLoadData) clearChartsView();

        boolean success;
        // The futures request resolves the commodity number from FuturesDao using contractCode.
        // The stock request passes the exchange number in both of those slots. Both use the cycle
        // held in Global.gKlineCycle.
        if (MarketUtils.isFuture(contractInfo)) {
            success = gMarketKLine.sendKlineMarketDataReq(GlobalBaseApp.getInstance(), contractInfo.getExchangeNo(),
                    AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(contractCode),
                    contractInfo.getContractNo(), Global.gKlineCycle, 0, false, needLoadData);
        } else {
            success = Global.gStockMarketKLine.sendKlineMarketDataReq(GlobalBaseApp.getInstance(), contractInfo.getExchangeNo(), contractInfo.getExchangeNo(),
                    contractInfo.getContractNo(), Global.gKlineCycle, 0, false, needLoadData);
        }
        // Horizontal refresh leaves normal mode here; only a load-more reply in the handler turns
        // it back on.
        mKChartsView.setHRefreshNormalMode(false);
        // If the send fails, the loading background is shown. If it succeeds, the progress
        // animation starts and runs until data arrives.
        if (!success) {
            mKChartsView.setIsReceiveBaseData(true);  //显示数据加载背景
        } else {
            mKChartsView.startProgressAnim(); //开始显示数据加载动画
        }
    }

    public void setViewGroup(ViewGroup viewGroup) {
        mKChartsView.setViewGroup(viewGroup);
    }

    public void setRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        mKChartsView.setRefreshLayout(smartRefreshLayout);
    }

    /**
     * 更新K线数据
     **/
    public void setChartsViewData() {

        // Reads the cached series for this contract at the current global cycle from the matching
        // requester.
        LinkedList<MarketDataForAly> kLineDataList = null;

        if (MarketUtils.isFuture(contractInfo)) {
            kLineDataList = gMarketKLine.getkLineDataMap(contractCode, Global.gKlineCycle, 0);
        } else {
            kLineDataList = Global.gStockMarketKLine.getkLineDataMap(contractCode, Global.gKlineCycle, 0);
        }

        // With no cached bars the chart and its holding lines are left unchanged.
        if (kLineDataList == null || kLineDataList.isEmpty()) {
            return;
        }
        int newKlineListSize = kLineDataList.size();
        MarketDataForAly lastMarketDataForAly = kLineDataList.getLast();
        // Redraws only when the size, last close or last volume has changed. For example, 200 bars
        // with close 3500 and volume 12 followed by the same bar at volume 13 redraws. A change
        // only to the last bar's high is skipped.
        if (newKlineListSize == klineListSize && lastMarketDataForAly.close == klineClose && lastMarketDataForAly.tradeVol == klineTradeVol) {
            return;
        } else {
            klineListSize = newKlineListSize;
            klineClose = lastMarketDataForAly.close;
            klineTradeVol = lastMarketDataForAly.tradeVol;
        }

        // Locked because the same list object is handed to the chart view.
        synchronized (mOhlcList) {
            mOhlcList.clear();

            int dataSize = kLineDataList.size();
            // Walks from the end, so mOhlcList holds bars in reverse order of kLineDataList, with
            // the last cached bar first.
            ListIterator<MarketDataForAly> iterator = kLineDataList.listIterator(dataSize);//实现从后往前遍历
            while (iterator.hasPrevious()) {
                MarketDataForAly marketDataForAly = iterator.previous();
                // Each price is scaled with the tick and unit, then converted back to a double
                // with the same scale for the entity.
                float open = CommonUtils.getChartRealPrice(marketDataForAly.open, mKlineLowerTick, mKlineUnit);
                float high = CommonUtils.getChartRealPrice(marketDataForAly.high, mKlineLowerTick, mKlineUnit);
                float low = CommonUtils.getChartRealPrice(marketDataForAly.low, mKlineLowerTick, mKlineUnit);
                float close = CommonUtils.getChartRealPrice(marketDataForAly.close, mKlineLowerTick, mKlineUnit);
                OHLCEntity ohlcEntity = new OHLCEntity(ArithDecimal.float2double(open, mKlineLowerTick, mKlineUnit), ArithDecimal.float2double(high, mKlineLowerTick, mKlineUnit),
                        ArithDecimal.float2double(low, mKlineLowerTick, mKlineUnit), ArithDecimal.float2double(close, mKlineLowerTick, mKlineUnit),
                        marketDataForAly.tradeVol, marketDataForAly.marketTime);
                // Bars whose close or volume is zero or negative are dropped.
                if (ohlcEntity.getClose() > 0 && ohlcEntity.getTradeVol() > 0) {
                    mOhlcList.add(ohlcEntity);
                }
            }

            // If every bar was filtered out, the method returns before holdings or bars reach the
            // view.
            if (mOhlcList == null || mOhlcList.isEmpty()) {
                return;
            }

            // Holding lines are built per general market type. Other types get no holding update.
            switch (MarketTpye.generalType(contractInfo)) {
                case STOCK://如果有账户登录，判断此合约是否有持仓
                    // Null means no stock login or no stock positions. A non-null list can still
                    // be empty when nothing matches this contract.
                    List<UnifiedResponseInfoHold> chiChangInfoStock = getStockChiCangInfo(contractInfo.getContractNo());
                    if (chiChangInfoStock == null || chiChangInfoStock.isEmpty()) { //空持仓
                        mKChartsView.setChiCangInfo(false, null);
                    } else {
                        List<ChiChangLineBean> chiChangLineList = new ArrayList<>();
                        for (UnifiedResponseInfoHold stockHoldInfo : chiChangInfoStock) {
                            ChiChangLineBean bean = new ChiChangLineBean();
                            // Stock option holds are read as OrderStatusInfo. The direction comes
                            // from buySale, with 1 for buy and 2 for sale. The count and price
                            // come from the matching buy or sale fields.
                            if (TradeUtil.isStockOptionInfo(stockHoldInfo.contractNo)) { //股票期权
                                OrderStatusInfo orderStatusInfo = (OrderStatusInfo) stockHoldInfo;
                                bean.setGeneralType(MarketTpye.GeneralType.STOCK);
                                // A parse failure is only logged. The bean is still added, with
                                // whatever was set before the failure.
                                try {
                                    if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale) &&
                                            !CommonUtils.isEmpty(orderStatusInfo.buyHoldNumber) &&
                                            !CommonUtils.isEmpty(orderStatusInfo.buyHoldOpenPrice)) {
                                        bean.setmBuyOrSale(1);
                                        bean.setmHoldNum(Integer.parseInt(orderStatusInfo.buyHoldNumber));
                                        bean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(orderStatusInfo.buyHoldOpenPrice),
                                                mKlineLowerTick, mKlineUnit));

                                    } else if (Constants.TRADE_BUYSALE_SALE.equals(orderStatusInfo.buySale) &&
                                            !CommonUtils.isEmpty(orderStatusInfo.saleHoldNumber) &&
                                            !CommonUtils.isEmpty(orderStatusInfo.saleHoldOpenPrice)) {
                                        bean.setmBuyOrSale(2);
                                        bean.setmHoldNum(Integer.parseInt(orderStatusInfo.saleHoldNumber));
                                        bean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(orderStatusInfo.saleHoldOpenPrice),
                                                mKlineLowerTick, mKlineUnit));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else { //股票
                                // Plain stock holds use FDirect, where "1" means buy and "2" means
                                // sell.
                                HoldResponseInfoStock holdStockResponseInfo = (HoldResponseInfoStock) stockHoldInfo;
                                bean.setGeneralType(MarketTpye.GeneralType.STOCK);
                                // The net holding is total bought minus total sold. For example,
                                // 500 bought and 200 sold gives 300. A number that fails to parse
                                // leaves the bean with whatever defaults it has.
                                try {
                                    int holdNum = Integer.parseInt(holdStockResponseInfo.FTotalBuyVol) - Integer.parseInt(holdStockResponseInfo.FTotalSellVol);
                                    if ("1".equals(holdStockResponseInfo.FDirect) && holdNum != 0 && !CommonUtils.isEmpty(holdStockResponseInfo.FHoldPrice)) { //买入
                                        bean.setmBuyOrSale(1);
                                    } else if ("2".equals(holdStockResponseInfo.FDirect) && holdNum != 0&& !CommonUtils.isEmpty(holdStockResponseInfo.FHoldPrice)) { //卖出
                                        bean.setmBuyOrSale(2);
                                    }
                                    // The count and price are set even when neither direction matched.
                                    bean.setmHoldNum(holdNum);
                                    bean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(holdStockResponseInfo.FHoldPrice), mKlineLowerTick, mKlineUnit));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Every hold adds a bean, even one whose direction was never set.
                            chiChangLineList.add(bean);
                        }

                        // The flag is true whenever at least one hold matched, whatever the beans
                        // contain.
                        mKChartsView.setChiCangInfo(true, chiChangLineList);
                    }
                    break;

                case FUTURE://如果有账户登录，判断此合约是否有持仓
                    List<OrderStatusInfo> chiChangInfo;
                    // A main contract is looked up by its main-contract code, so positions are
                    // matched against that code instead of the displayed contract number.
                    if (MarketUtils.isMainContract(contractInfo)) { //如果当前合约主连，查询这个主连标的的持仓
                        chiChangInfo = getChiCangInfo(MarketUtils.getMainContractCode(contractInfo));
                    } else { //非主连，查询这个合约的持仓
                        chiChangInfo = getChiCangInfo(contractInfo.getContractNo());
                    }
                    if (chiChangInfo == null || chiChangInfo.isEmpty()) { //空持仓
                        mKChartsView.setChiCangInfo(false, null);
                    } else {
                        List<ChiChangLineBean> chiChangLineList = new ArrayList<>();
                        // This uses the same buy and sale rules as stock options, but tags each
                        // bean as FUTURE.
                        for (OrderStatusInfo orderStatusInfo : chiChangInfo) {
                            ChiChangLineBean bean = new ChiChangLineBean();
                            bean.setGeneralType(MarketTpye.GeneralType.FUTURE);

                            try {
                                if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)
                                        && !CommonUtils.isEmpty(orderStatusInfo.buyHoldNumber)
                                        && !CommonUtils.isEmpty(orderStatusInfo.buyHoldOpenPrice)) {
                                    bean.setmBuyOrSale(1);
                                    bean.setmHoldNum(Integer.parseInt(orderStatusInfo.buyHoldNumber));
                                    bean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(orderStatusInfo.buyHoldOpenPrice), mKlineLowerTick, mKlineUnit));
                                } else if (Constants.TRADE_BUYSALE_SALE.equals(orderStatusInfo.buySale)
                                        && !CommonUtils.isEmpty(orderStatusInfo.saleHoldNumber)
                                        && !CommonUtils.isEmpty(orderStatusInfo.saleHoldOpenPrice)) {
                                    bean.setmBuyOrSale(2);
                                    bean.setmHoldNum(Integer.parseInt(orderStatusInfo.saleHoldNumber));
                                    bean.setmOpenPrice(CommonUtils.getChartRealPrice(Float.parseFloat(orderStatusInfo.saleHoldOpenPrice), mKlineLowerTick, mKlineUnit));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Added even when neither direction branch matched or parsing failed.
                            chiChangLineList.add(bean);
                        }
                        mKChartsView.setChiCangInfo(true, chiChangLineList);
                    }
                    break;

                default:
                    break;
            }

            // Bars are set after the holding lines, inside the lock.
            mKChartsView.setOHLCData(mOhlcList);
            mKChartsView.setKlineDataLoadStatus(true);//数据载入成功状态
        }
    }

    /** 获取股票持仓信息列表  **/
    private List<UnifiedResponseInfoHold> getStockChiCangInfo(String contractNo) {
        // Returns null when there are no stock positions or no stock login. Otherwise it returns
        // every hold whose contract number equals the argument, possibly none.
        if (Global.gStockChiCangList == null || Global.gStockChiCangList.isEmpty() || !Global.isStockLogin) {
            return null;
        }
        List<UnifiedResponseInfoHold> needChiCangInfo = new ArrayList<>();
        for (UnifiedResponseInfoHold hold : Global.gStockChiCangList) {
            if (hold.contractNo.equals(contractNo)) {
                needChiCangInfo.add(hold);
            }
        }
        return needChiCangInfo;
    }

    /** 获取持仓信息列表  **/
    private List<OrderStatusInfo> getChiCangInfo(String contractNo) {
        // The futures counterpart of the method above, gated on Global.isLogin and
        // Global.gChiCangList.
        if (Global.gChiCangList == null || Global.gChiCangList.isEmpty() || !Global.isLogin) {
            return null;
        }
        List<OrderStatusInfo> needChiCangInfo = new ArrayList<>();
        for (OrderStatusInfo orderStatusInfo : Global.gChiCangList) {
            if (orderStatusInfo.contractNo.equals(contractNo)) {
                needChiCangInfo.add(orderStatusInfo);
            }
        }
        return needChiCangInfo;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The instanceof test is false for null, so only non-null LineTags are forwarded.
        if (arg instanceof LineTag) {
            LineTag lineTag = (LineTag) arg;
            if (lineTag == null) {
                return;
            }
            // Posting with what 1 moves chart work onto the handler's looper thread.
            Message msg = new Message();
            msg.obj = lineTag;
            msg.what = 1;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * K线水平方向滑动刷新回调
     **/
    @Override
    public void onPullHorizontolRefresh() {
        // Sends the "more" request with the same exchange, contract and cycle arguments as
        // loadKlineData, split the same way between futures and stock.
        LogUtils.e("sky----------onPullHorizontolRefresh");
        if (MarketUtils.isFuture(contractInfo)) {
            gMarketKLine.sendKlineMarketDataMoreReq(GlobalBaseApp.getInstance(), contractInfo.getExchangeNo(),
                    AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(contractCode),
                    contractInfo.getContractNo(), Global.gKlineCycle, 0);
        } else {
            Global.gStockMarketKLine.sendKlineMarketDataMoreReq(GlobalBaseApp.getInstance(), contractInfo.getExchangeNo(), contractInfo.getExchangeNo(),
                    contractInfo.getContractNo(), Global.gKlineCycle, 0);
        }
    }


    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled. The isBind check drops messages queued before hide().
            if (msg.what == 1) {
                if (!isBind) {
                    return;
                }
                LineTag tag = (LineTag) msg.obj;
                // Base and load-more replies zero the snapshot. A non-empty series never has size
                // 0, so setChartsViewData always redraws.
                if (tag.mType == LineTag.LINE_TYPE_BASE_KLINE || tag.mType == LineTag.LINE_TYPE_BASE_MORE_KLINE) { //行情数据返回基础K线类型
                    if (Global.isInKlineFragment) {
                        LogUtils.e(TAG + "----------LINE_TYPE_BASE_KLINE");
                        klineListSize = 0;
                        klineClose = 0;
                        klineTradeVol = 0;
                        if (MarketUtils.isStock(contractInfo)) {
                            // For stocks, the view is told whether the series is an index, using
                            // the flag on the shared requester.
                            mKChartsView.setIsIndex(Global.gStockMarketKLine.getIsIndex());//是否是指数数据
                        }
                        // A load-more reply restores normal horizontal refresh mode, which
                        // loadKlineData had turned off.
                        if (tag.mType == LineTag.LINE_TYPE_BASE_MORE_KLINE) { //加载更多
                            LogUtils.e(TAG + "----------LINE_TYPE_BASE_MORE_KLINE----------Global.gHaveMoreKLine = " + Global.gHaveMoreKLine);
                            mKChartsView.setHRefreshNormalMode(true);
                        }
                        setChartsViewData(); //填充K线图数据
                        // Setting hasReceiveKlineBase here enables minute updates, which are
                        // ignored until a base reply has arrived.
                        mKChartsView.setIsReceiveBaseData(true); //数据设置完成，可以显示数据
                        Global.hasReceiveKlineBase = true; //是否已经接受到K线基础数据
                    }
                }

                //行情数据返回更新基础K线类型
                if (tag.mType == LineTag.LINE_TYPE_UPDATE_BASE_KLINE) {
                    if (Global.isInKlineFragment) {
                        LogUtils.e(TAG + "----------LINE_TYPE_UPDATE_BASE_KLINE");
                        klineListSize = 0;
                        klineClose = 0;
                        klineTradeVol = 0;
                        if (MarketUtils.isStock(contractInfo)) {
                            mKChartsView.setIsIndex(Global.gStockMarketKLine.getIsIndex());//是否是指数数据
                        }
                        setChartsViewData(); //实时更新K线图数据
                    }
                }

                //行情数据返回分钟更新
                if (tag.mType == LineTag.LINE_TYPE_UPDATE_KLINE) {
                    if (Global.isInKlineFragment) {
                        if (Global.hasReceiveKlineBase && isBind) { //已经接收到K线基础数据才能更新
                            LogUtils.e(TAG + "----------LINE_TYPE_UPDATE_MINUTE");
                            setChartsViewData(); //实时更新K线图数据
                        }
                    }
                }
            }
        }
    }
}
