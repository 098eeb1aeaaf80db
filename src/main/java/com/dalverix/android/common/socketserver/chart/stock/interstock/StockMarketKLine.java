/*
 * Keeps per-instrument candlestick (K-line) bar lists and drives the requests that fill them
 * through a StockChartsDateFeed. Callers first bind a feed with setChartsListener, then ask for
 * bars with sendKlineMarketDataReq or for older history with sendKlineMarketDataMoreReq. Each
 * request records its instrument and period in kLineTypeMap under the feed's message ID. When the
 * feed answers, chartsDataNotify looks that ID up and merges the returned bars into kLineDataMap,
 * appending newer bars or prepending older ones. marketDataNotify uses live quotes either to edit
 * the most recently looked-up bar list in place or to start a throttled refresh, and
 * transactionDetailNotify rebuilds the global trade-detail list.
 */
package com.dalverix.android.common.socketserver.chart.stock.interstock;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.socketserver.chart.GlobalPicFunction;
import com.dalverix.android.common.socketserver.chart.HandleChartsListener;
import com.dalverix.android.common.socketserver.chart.KLineInfo;
import com.dalverix.android.common.socketserver.chart.MarketDataAnalysis;
import com.dalverix.android.common.socketserver.chart.MarketDataForAly;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.InternalStorageUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.MessageInfo;
import com.drateren.beans.TransactionDetailInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * K线增量请求以及K线行情跳动
 */
public class StockMarketKLine implements HandleChartsListener {

    // 上一次因行情推送而发送K线请求的时间
    private long lastTime = 0;
    // 保存多条KLineInfo请求信息，在返回数据时传递
    private HashMap<String, KLineInfo> kLineTypeMap;
    // 保存K线数据
    private HashMap<String, HashMap<String, LinkedList<MarketDataForAly>>> kLineDataMap;
    // 上一个行情数据， 用于更新K线行情跳动
    private MarketInfo lastMarketlInfo = null;
    // 保存上一次的行情推送
    private MarketInfo prevMarketlInfo = new MarketInfo();
    private String oldClose;
    private Context mContext;
    private LinkedList<MarketDataForAly> stockklinelinkedlist;
    // 行情市场数据分析处理
    private MarketDataAnalysis marketDataAnalysis;
    // 图表数据请求与接收数据回调接口
    private StockChartsDateFeed chartsDateFeed;


    /**
     * Bars are stored two levels deep: the outer key is exchange code plus contract code, and the
     * inner key is K-line type plus interval, both plain string concatenations. chartsDateFeed
     * stays null until setChartsListener runs, so before that call the request and quote methods
     * throw inside their try blocks and return false.
     */
    public StockMarketKLine() {
        marketDataAnalysis = new MarketDataAnalysis();
        kLineTypeMap = new HashMap<>();
        kLineDataMap = new HashMap<>();

    }


    /**
     * 初始化图表数据请求与接收数据回掉接口
     */
    public void setChartsListener(StockChartsDateFeed chartsFeedListener) {
        // Clearing the remembered quote means the first quote after binding only seeds
        // lastMarketlInfo and is not diffed against an older quote.
        lastMarketlInfo = null;
        this.chartsDateFeed = chartsFeedListener;
        // Registers this object with the feed so the feed can call back the HandleChartsListener
        // methods below.
        chartsFeedListener.setChartsListener(this);
    }


    /**
     * 发送K线请求
     *
     * @param exChangeNo       交易所代码
     * @param commodityNo      商品代码
     * @param contactNo        合约代码
     * @param klineType        K线周期
     * @param klineInterval    K线间隔
     * @param isMarketUpdate   是否为行情推送触发的更新
     * @param isTickAnalysis   是否清空已缓存的K线数据
     */
    public boolean sendKlineMarketDataReq(Context _context,
                                          String exChangeNo, String commodityNo, String contactNo, String klineType, int klineInterval,
                                          boolean isMarketUpdate, boolean isTickAnalysis) {
        try {
            // The context is kept because marketDataNotify issues follow-up requests through this
            // method and has no context of its own to pass.
            mContext = _context;
            if (Global.tradeDay == null) {
                Global.tradeDay = DateUtils.getGMT8Calendar();
            }
            // The exchange and trading-time tables are taken from the globals, or else rebuilt
            // from the cached files in internal storage; if either is still empty, no request is
            // sent and false is returned.
            if((Global.stockLstDstInfo == null || Global.stockLstDstInfo.size() == 0)){
                if(InternalStorageUtil.isFileExists("StockDstInfo")){
                    GlobalPicFunction.createStockAllDstInfo(InternalStorageUtil.read(null, "StockDstInfo"));
                }
            }
            if (Global.stockLstDstInfo == null || Global.stockLstDstInfo.size() == 0) {
                return false;
            }
            if((Global.stockLstTradeTimeInfo == null || Global.stockLstTradeTimeInfo.size() == 0)){
                if(InternalStorageUtil.isFileExists("StockTradeTimeInfo")){
                    GlobalPicFunction.createStockAllTradeTimeInfo(InternalStorageUtil.read(null, "StockTradeTimeInfo"));
                }
            }
            if (Global.stockLstTradeTimeInfo == null || Global.stockLstTradeTimeInfo.size() == 0) {
                return false;
            }


            // Besides returning the cached bars, this lookup sets stockklinelinkedlist, which is
            // the list marketDataNotify later edits from live quotes.
            LinkedList<MarketDataForAly> timeSharingDataList = getkLineDataMap(exChangeNo + contactNo, klineType + klineInterval);
            // A tick-analysis request empties the cached list in place, so the code below falls
            // through to the full 500-bar request.
            if (isTickAnalysis && timeSharingDataList != null && !timeSharingDataList.isEmpty()) {
                timeSharingDataList.clear();
            }

            String startTime = null;
            String endTime = null;
            int listSize = 0;
            int isUpdate = 0;
            int reqNum = 2;
            if (timeSharingDataList != null && !timeSharingDataList.isEmpty()) {
                listSize = timeSharingDataList.size();
            }


            // With at least two cached bars the request is incremental; a single cached bar is
            // treated like none and is refetched in full.
            if (timeSharingDataList != null && listSize > 1) {
                // For a user request, the chart is first told to redraw from the cached bars, and
                // the request context is saved under the ID the feed reports after
                // getAddMarketMessageID.
                if (!isMarketUpdate) {
                    LogUtils.e("StockMarketKLine----------sendKlineMarketDataReq----------has historylist notify klineview update");
                    chartsDateFeed.getAddMarketMessageID();
                    savekLineTypeMap(exChangeNo, commodityNo, contactNo, klineType, klineInterval);
                    chartsDateFeed.notifyKlineUpdate();
                }
                // The start bar sits isUpdate positions from the end of the list, and a
                // quote-triggered update always goes back two bars. Example: with 300 cached bars
                // and isMarketUpdate true, index 298 is used, so the second-to-last bar and
                // everything after it is fetched again. An offset larger than the list throws, and
                // the catch returns false.
                isUpdate = marketDataAnalysis.getReqCountByKType(klineType, listSize);
                if (isMarketUpdate) {
                    LogUtils.e("StockMarketKLine----------sendKlineMarketDataReq-----------ismarketupdate");
                    isUpdate = reqNum;
                }
                startTime = DateUtils.parseCalendarToString(
                        timeSharingDataList.get(listSize - isUpdate).marketTime);
                // 已有历史数据时按起始时间增量请求，不限制条数
                isUpdate = 0;
            } else {
                // Without usable history, no start time is set and 500 bars are requested. With
                // history, the count was reset to 0 just after the start time was read.
                isUpdate = 500;
            }
            String reqType = marketDataAnalysis.getKType(klineType, klineInterval);
            marketDataAnalysis.createInterVals();
            if (!chartsDateFeed.isConnected()) {
                LogUtils.e("StockMarketKLine sendKlineMarketDataReq chartsDateFeed is not Connected");
                return false;
            }
            // Clearing this flag stops marketDataNotify from editing the last bar until the flag
            // is set again. Only user requests turn gHaveMoreKLine back on.
            Global.hasReceiveKlineBase = false;
            if (!isMarketUpdate) {
                Global.gHaveMoreKLine = true;
            }
            // endTime is never assigned in this method, so it is always sent as null.
            chartsDateFeed.sendKlineMarketDataReq(exChangeNo, commodityNo, contactNo, reqType,
                    startTime, endTime, isUpdate);
            // The context is saved after sending, keyed by the feed's message ID at that moment,
            // so chartsDataNotify can match the reply to this instrument and period.
            savekLineTypeMap(exChangeNo, commodityNo, contactNo, klineType, klineInterval);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Asks for up to 500 bars ending at the oldest cached bar. It needs a non-empty cached list
     * for that period and returns false otherwise.
     */
    public boolean sendKlineMarketDataMoreReq(Context _context, String exChangeNo,
                                              String commodityNo,
                                              String contactNo, String klineType, int klineInterval) {
        try {
            mContext = _context;
            LinkedList<MarketDataForAly> timeSharingDataList = getkLineDataMap(exChangeNo + contactNo, klineType + klineInterval);

            if (timeSharingDataList == null || timeSharingDataList.isEmpty()) {
                return false;
            }
            LogUtils.e("StockMarketKLine----------sendKlineMarketDataMoreReq");
            // Setting gGettingMoreKLine pauses the quote-driven refreshes in marketDataNotify;
            // nothing in this class clears it again.
            Global.gGettingMoreKLine = true;
            Calendar firstTime = timeSharingDataList.getFirst().marketTime;
            String endTime = DateUtils.parseCalendarToString(firstTime);
            String startTime = null;
            // For K-line types whose numeric code is 14 or more, the window starts one year before
            // the oldest bar; for smaller codes startTime stays null. The Calendar is cloned so
            // that moving it back a year leaves the cached bar's time unchanged.
            if (DataCastUtil.stringToInt(klineType) >= 14) {
                Calendar cal = (Calendar) firstTime.clone();
                cal.add(Calendar.YEAR, -1);
                startTime = DateUtils.parseCalendarToString(cal);
            }
            LogUtils.e("StockMarketKLine----------sendKlineMarketDataMoreReq----------startTime = " + startTime + " endTime = " + endTime);
            String kType = marketDataAnalysis.getKType(klineType, klineInterval);
            if (!chartsDateFeed.isConnected()) {
                LogUtils.e("StockMarketKLine sendKlineMarketDataMoreReq chartsDateFeed is not Connected");
                return false;
            }
            Global.hasReceiveKlineBase = false;
            chartsDateFeed.sendKlineMarketDataReq(exChangeNo, commodityNo, contactNo, kType,
                    startTime, endTime, 500);
            savekLineTypeMap(exChangeNo, commodityNo, contactNo, klineType, klineInterval);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void chartsDataNotify(MessageInfo messageInfo) {
        try {
            // The reply's msgID selects the context saved by savekLineTypeMap, and replies with
            // unknown IDs are dropped.
            KLineInfo kLineInfo = kLineTypeMap.get(messageInfo.msgID);
            if (kLineInfo == null) {
                LogUtils.e("StockMarketKLine 返回的msgID本地没有");
                return;
            }
            Global.gKBaseLineTag = new LineTag(LineTag.LINE_TYPE_BASE_KLINE);
            LinkedList<MarketDataForAly> listData = marketDataAnalysis
                    .convertMarketDataFromMessageLinkedList(messageInfo.msgDetail,
                            kLineInfo.klineType);

            // An empty or one-bar reply is taken as the end of the available history: loading more
            // is turned off and the base-line tag switches to the more-K-line type.
            if (listData.isEmpty() || listData.size() == 1) {
                Global.gHaveMoreKLine = false;
                Global.gKBaseLineTag = new LineTag(LineTag.LINE_TYPE_BASE_MORE_KLINE); // K线更多没有可得
            }

            // Fetches or creates the per-instrument map; a newly created map only becomes visible
            // through the put at the end.
            HashMap<String, LinkedList<MarketDataForAly>> kLineTypeList = getkLineDataMap(kLineInfo.exChangeNo + kLineInfo.contactNo);
            if (kLineTypeList == null) {
                kLineTypeList = new HashMap<>();
            }

            if (listData != null && listData.size() > 0) {
                // K线周期加间隔作为键
                String tag = kLineInfo.klineType + kLineInfo.klineIneterval;
                marketDataAnalysis.setSingeDstInfo(kLineInfo.exChangeNo, kLineInfo.commodityNo, Global.stockLstDstInfo);
                marketDataAnalysis.setSingeTradeTime(kLineInfo.commodityNo, Global.stockLstTradeTimeInfo);
                LinkedList<MarketDataForAly> cacheListData = kLineTypeList.get(tag);
                if (cacheListData != null && !cacheListData.isEmpty()) { // 老数据 cacheListData
                    // The cached list is locked while it is trimmed or extended. listResult is
                    // that same list, fetched again by the same key.
                    synchronized (cacheListData) {
                        int size = listData.size();
                        if (size == 0) {
                            return;
                        }
                        // 本次数据 新数据 listTime
                        Calendar listTime = listData.getFirst().marketTime;
                        LinkedList<MarketDataForAly> listResult = kLineTypeList.get(tag);
                        // 数据元素 update list
                        Calendar listLastTime = listData.getLast().marketTime;
                        // 数据元素 old list
                        Calendar oldListFirstTime = listResult.getFirst().marketTime;

                        LogUtils.e("StockMarketKLine----------listLastTime: " + DateUtils.parseCalendarToString(listLastTime) + " oldListFirstTime: " + DateUtils.parseCalendarToString(oldListFirstTime));

                        // A reply that ends after the oldest cached bar is treated as newer data
                        // for the tail. Bars are polled off the end until one at or before the
                        // reply's first time is found, and that bar is removed too; then the whole
                        // reply is appended. Example: cached times 1..10 and a reply 9..11 remove
                        // 10 and 9, then append 9, 10 and 11, giving 1..11.
                        if (listLastTime.compareTo(oldListFirstTime) > 0) {
                            MarketDataForAly data;
                            // 从 cacheListData 末尾移除晚于新数据起始时间的元素
                            while ((data = cacheListData.pollLast()) != null) {
                                if (listTime.compareTo(data.marketTime) >= 0) {
                                    break;
                                }
                            }
                            cacheListData.addAll(listData);
                        } else {
                            LogUtils.e("StockMarketKLine----------add more list to oldlist");
                            // Otherwise the reply is older history. If its last bar has the same
                            // time as the oldest cached bar, that duplicate is dropped, and the
                            // remaining bars are moved from the reply's end to the list's front,
                            // which keeps time order. Example: cached 10..20 and a reply 1..10
                            // give 1..20.
                            if (listLastTime.compareTo(oldListFirstTime) == 0) {
                                listData.pollLast();
                            }
                            MarketDataForAly dataList;
                            while ((dataList = listData.pollLast()) != null) {
                                listResult.addFirst(dataList);
                            }
                            Global.gKBaseLineTag = new LineTag(LineTag.LINE_TYPE_BASE_MORE_KLINE);
                            // size was read before the duplicate was dropped, so the logged count
                            // can be one more than the number of bars actually added.
                            LogUtils.e("StockMarketKLine----------more list size = " + size);
                        }
                    }
                } else {
                    // With nothing cached for this period, the reply list itself becomes the
                    // cache.
                    kLineTypeList.put(tag, listData);
                }
                kLineDataMap.put(kLineInfo.exChangeNo + kLineInfo.contactNo, kLineTypeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean marketDataNotify(MarketInfo marketInfo) {
        try {
            // Quotes only affect the list left by the last getkLineDataMap lookup; if there is no
            // such list, nothing happens.
            if (stockklinelinkedlist == null || stockklinelinkedlist.size() == 0) {
                return false;
            }
            // The context comes from the feed's current message ID, so quotes are matched against
            // the instrument last requested, and quotes for other contracts are ignored.
            KLineInfo kLineInfo = kLineTypeMap.get(chartsDateFeed.getMarketMessageID());
            if (kLineInfo == null) {
                return false;
            }
            //合约
            String contactNo = kLineInfo.contactNo;
            if (CommonUtils.isEmpty(contactNo) || !contactNo.equals(marketInfo.code)) {
                return false;
            }
            if (marketInfo == null) {
                marketInfo = Global.contractMarketMap.get(kLineInfo.exChangeNo + contactNo);
            }
            if (marketInfo == null) {
                return false;
            }
            if (CommonUtils.isEmpty(marketInfo.currPrice) || Double.parseDouble(marketInfo.currPrice) == 0.0) {
                return false;
            }
            // A quote that repeats the previous one's code, price and filled volume is ignored.
            // Otherwise it becomes the new previous quote, even when it then only seeds
            // lastMarketlInfo.
            if (marketInfo.code.equals(prevMarketlInfo.code) && marketInfo.currPrice.equals(prevMarketlInfo.currPrice) && marketInfo.filledNum.equals(prevMarketlInfo.filledNum)) {
                return false;
            }
            prevMarketlInfo = marketInfo;
            // The first quote, or the first one after a code change, only sets the baseline for
            // volume differences and returns false.
            if (lastMarketlInfo == null) {
                lastMarketlInfo = marketInfo;
                return false;
            }
            if (!marketInfo.code.equals(lastMarketlInfo.code)) {
                lastMarketlInfo = marketInfo;
                return false;
            }
            // For the ANY_DAYS type, true is returned without touching the bars.
            if (MarketConst.ANY_DAYS.equals(kLineInfo.klineType)) {
                return true;
            }
            if (lastMarketlInfo == null)
                return false;
            synchronized (lastMarketlInfo) {
                int lastFilledNum = CommonUtils.isEmpty(lastMarketlInfo.filledNum) ? 0 : Integer.parseInt(lastMarketlInfo.filledNum);
                // filledNum is a running total, so the new volume is its difference from the last
                // quote: 1200 before and 1250 now add 50. An empty current value gives 0 rather
                // than a negative difference.
                int newfilledNum = CommonUtils.isEmpty(marketInfo.filledNum) ? 0 : Integer.parseInt(marketInfo.filledNum) - lastFilledNum;
                MarketDataForAly info = stockklinelinkedlist.getLast();
                Calendar priceTime = DateUtils.parseStringToCalendar(marketInfo.time);
                // A quote time later than the last bar's start means a new bar has begun. That bar
                // is fetched by an incremental request rather than built locally, and day K-lines
                // never take this path.
                if (priceTime.compareTo(info.marketTime) > 0 && !MarketConst.DAY.equals(kLineInfo.klineType)) {
                    // These refreshes are limited to one every 10 seconds and are skipped while
                    // older history is loading. lastTime is stamped whatever the request returns.
                    if (System.currentTimeMillis() - lastTime > 10 * 1000 && !Global.gGettingMoreKLine) {
                        sendKlineMarketDataReq(mContext, kLineInfo.exChangeNo, kLineInfo.commodityNo, kLineInfo.contactNo,
                                kLineInfo.klineType, Integer.parseInt(kLineInfo.klineIneterval),
                                true, false);
                        lastTime = System.currentTimeMillis();
                    }
                } else {
                    // 如果是日K线 每隔10分钟直接发送一次请求
                    if (MarketConst.DAY.equals(kLineInfo.klineType) && System.currentTimeMillis() - lastTime > 10 * 60 * 1000 && !Global.gGettingMoreKLine) {
                        sendKlineMarketDataReq(mContext, kLineInfo.exChangeNo, kLineInfo.commodityNo, kLineInfo.contactNo,
                                kLineInfo.klineType, Integer.parseInt(kLineInfo.klineIneterval),
                                true, false);
                        lastTime = System.currentTimeMillis();
                        return false;
                    }
                    // The last bar is edited in place only while hasReceiveKlineBase is true, and
                    // sending a request clears it. High and low widen to take in the current price
                    // and close takes that price. Volume is added for intraday types but replaced
                    // by the cumulative total for day bars.
                    if (Global.hasReceiveKlineBase) {
                        if (CommonUtils.getFloat(marketInfo.currPrice) > info.high) {
                            info.high = CommonUtils.getFloat(marketInfo.currPrice);
                        }
                        if (CommonUtils.getFloat(marketInfo.currPrice) < info.low) {
                            info.low = CommonUtils.getFloat(marketInfo.currPrice);
                        }
                        info.close = CommonUtils.getFloat(marketInfo.currPrice);
                        if (MarketConst.DAY.equals(kLineInfo.klineType)) {
                            info.tradeVol = CommonUtils.getFloat(marketInfo.filledNum);
                        } else {
                            info.tradeVol += newfilledNum;
                        }
                    }
                }
                // The quote becomes the baseline for the next volume difference, even when only a
                // request was sent or nothing was changed.
                lastMarketlInfo = marketInfo;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private HashMap<String, LinkedList<MarketDataForAly>> getkLineDataMap(String key) {
        if (kLineDataMap == null || kLineDataMap.size() == 0) {
            return null;
        }
        return kLineDataMap.get(key);
    }

    /**
     * Also stores its result in stockklinelinkedlist after clearing it to null, so a failed lookup
     * leaves marketDataNotify with no list to edit.
     */
    private LinkedList<MarketDataForAly> getkLineDataMap(String exCodeCont, String kline) {
        stockklinelinkedlist = null;
        if (kLineDataMap == null || kLineDataMap.size() == 0) {
            return null;
        }
        if (kLineDataMap.get(exCodeCont) == null) {
            return null;
        }
        stockklinelinkedlist = kLineDataMap.get(exCodeCont).get(kline);
        return stockklinelinkedlist;
    }

    /**
     * Public form of the lookup above that builds the period key as ktype followed by kinterval;
     * it has the same side effect on stockklinelinkedlist.
     */
    public LinkedList<MarketDataForAly> getkLineDataMap(String exCodeCont, String ktype, int kinterval) {
        stockklinelinkedlist = null;
        if (kLineDataMap == null || kLineDataMap.size() == 0) {
            return null;
        }
        if (kLineDataMap.get(exCodeCont) == null) {
            return null;
        }
        stockklinelinkedlist = kLineDataMap.get(exCodeCont).get(ktype + kinterval);
        return stockklinelinkedlist;
    }

    public boolean getIsIndex() {
        return marketDataAnalysis.getIsIndex();
    }

    /**
     * Records which instrument and period the feed's current message ID belongs to. A second save
     * under the same ID replaces the earlier entry, and entries are never removed.
     */
    private void savekLineTypeMap(String exCode, String code, String contract, String type, int interval) {
        KLineInfo kLineInfo = new KLineInfo();
        kLineInfo.exChangeNo = exCode;
        kLineInfo.commodityNo = code;
        kLineInfo.contactNo = contract;
        kLineInfo.klineType = type;
        kLineInfo.klineIneterval = interval + "";
        kLineTypeMap.put(chartsDateFeed.getMarketMessageID(), kLineInfo);
    }

    @Override
    public void transactionDetailNotify(MessageInfo messageInfo) {
        // The global trade list is rebuilt on each message: the detail string is split on ';', and
        // each part is parsed into a TransactionDetailInfo and given the stored previous close. An
        // empty detail string still yields one empty part.
        Global.transactionList.clear();
        String[] transactionDetail = messageInfo.msgDetail.split(";");
        for (int i = 0; i < transactionDetail.length; i++) {
            TransactionDetailInfo transactionDetailInfo = new TransactionDetailInfo();
            transactionDetailInfo.MyReadString(transactionDetail[i]);
            transactionDetailInfo.setOldClose(getOldClose());
            Global.transactionList.add(transactionDetailInfo);
        }
    }

    /**
     * The previous close copied onto every parsed trade detail; it stays null until setOldClose is
     * called.
     */
    public String getOldClose() {
        return oldClose;
    }

    public void setOldClose(String oldClose) {
        this.oldClose = oldClose;
    }
}
