/*
 * Fetches and keeps up to date the minute bars of one stock at a time. setChartsListener registers
 * this object with a StockChartsDateFeed. sendMinuteLineMarketDataReq computes the session window
 * for panType from the global trade-time tables, sends the request and records the feed's message
 * ID. chartsDataNotify matches a reply by that ID, groups its bars by trading day and stores them.
 * marketDataNotify then folds each quote push into the current day's last bar or appends a new
 * minute. The global hasReceiveTimeBase flag makes pushes wait between a request and its reply,
 * and minuteLineDataMap is only touched under its own lock.
 */
package com.dalverix.android.common.socketserver.chart.stock.interstock;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.socketserver.chart.CommodityTradeTimeInfo;
import com.dalverix.android.common.socketserver.chart.GlobalPicFunction;
import com.dalverix.android.common.socketserver.chart.HandleChartsListener;
import com.dalverix.android.common.socketserver.chart.MarketDataAnalysis;
import com.dalverix.android.common.socketserver.chart.MarketDataForAly;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.InternalStorageUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.MessageInfo;
import com.drateren.beans.TransactionDetailInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 股票分时数据：盘中分时（键为合约代码，或合约代码+DISC_IN_2），以及盘前、盘后分时（键为合约代码+时段类型），
 * 交易时段、暗盘时段和成交明细。
 * <p>
 * The session of each type comes from the stock trade-time table (timeType DISC_BEFORE, DISC_IN,
 * DISC_AFTER); the minute bars come from the stock chart server, request type "X5" from the
 * session start, and are then kept up to date from the quote pushes.
 */
public class StockMarketMinute implements HandleChartsListener {
    private static final String TAG = "StockMarketMinute...";
    /**
     * Request type sent with every minute-data request, both for the in-session request and for
     * the pre- and post-session requests.
     */
    private static final String MINUTE_K_TYPE = "X5";

    /**
     * Null until setChartsListener is called; the send methods check for null before using it.
     */
    private StockChartsDateFeed chartsDateFeed;
    private final MarketDataAnalysis marketDataAnalysis;
    /**
     * 合约代码（+时段类型） -> 各交易日的分时数据
     */
    private final HashMap<String, List<List<MarketDataForAly>>> minuteLineDataMap = new HashMap<>();
    /**
     * 合约代码或时段类型 -> 交易分钟数
     */
    private final HashMap<String, Integer> traderMinuteCountMap = new HashMap<>();
    /**
     * 请求的消息ID -> {合约代码, 时段类型}
     */
    private final HashMap<String, String[]> requestMap = new HashMap<>();

    /**
     * The session fields below hold the window of the type most recently passed to calcTradeTime,
     * so a request for another type replaces them.
     */
    private HashMap<Integer, ArrayList<Calendar>> restTime;
    private Calendar startTime;
    private Calendar endTime;
    private Calendar currTradeTime;
    /**
     * Copied into every transaction detail built in transactionDetailNotify.
     */
    private String oldClose;
    private boolean isIndex;
    /**
     * 分时时段类型：DISC_IN 盘中，DISC_BEFORE 盘前，DISC_AFTER 盘后
     */
    private String panType = MarketConst.DISC_IN;

    private String exchangeNo;
    private String commodityNo;
    private String contractNo;
    /**
     * Previous quote, the baseline for the volume difference in marketDataNotify.
     */
    private MarketInfo lastMarketInfo;

    public StockMarketMinute() {
        marketDataAnalysis = new MarketDataAnalysis();
    }

    /**
     * 设置分时数据源并注册监听
     */
    public void setChartsListener(StockChartsDateFeed chartsDateFeed) {
        // Cleared so that the first quote after a feed change only sets a new volume baseline and
        // produces no difference against an older quote.
        lastMarketInfo = null;
        this.chartsDateFeed = chartsDateFeed;
        this.chartsDateFeed.setChartsListener(this);
    }

    public String getPanType() {
        return panType;
    }

    public void setPanType(String panType) {
        this.panType = panType;
    }

    /**
     * 请求当前时段类型的分时基础数据
     *
     * @param isMarketUpdate 由行情推送引起的补充请求
     * @param keepData       保留已有数据直到新数据返回；false 时先清空该合约当前时段的数据
     * @return 是否已发出请求
     */
    public boolean sendMinuteLineMarketDataReq(Context context, ContractInfo contractInfo, boolean isMarketUpdate, boolean keepData) {
        try {
            if (contractInfo == null) {
                return false;
            }
            // Kept in fields because calcTradeTime and marketDataNotify read them; commodityNo
            // falls back to contractNo when the contract has none.
            exchangeNo = contractInfo.getExchangeNo();
            contractNo = contractInfo.getContractNo();
            commodityNo = CommonUtils.isEmpty(contractInfo.getCommodityNo()) ? contractNo : contractInfo.getCommodityNo();
            // Read once so that the clearing, the session window and the request-map entry all use
            // the same type.
            String type = panType;
            if (!keepData) {
                synchronized (minuteLineDataMap) {
                    // For DISC_IN this removes both the contract key and the DISC_IN_2 key.
                    for (String key : dataKeys(contractNo, type)) {
                        minuteLineDataMap.remove(key);
                    }
                }
            }
            // When the global tables are empty they are rebuilt from copies kept in internal
            // storage, if such copies exist.
            if (Global.stockLstDstInfo == null || Global.stockLstDstInfo.isEmpty()) {
                if (InternalStorageUtil.isFileExists("StockDstInfo"))
                    GlobalPicFunction.createStockAllDstInfo(InternalStorageUtil.read(null, "StockDstInfo"));
            }
            if (Global.stockLstTradeTimeInfo == null || Global.stockLstTradeTimeInfo.isEmpty()) {
                if (InternalStorageUtil.isFileExists("StockTradeTimeInfo"))
                    GlobalPicFunction.createStockAllTradeTimeInfo(InternalStorageUtil.read(null, "StockTradeTimeInfo"));
            }
            // Without trade-time data no session window can be computed, so no request is sent.
            if (Global.stockLstTradeTimeInfo == null || Global.stockLstTradeTimeInfo.isEmpty()) {
                return false;
            }
            // calcTradeTime runs before the connection check, so startTime, endTime and restTime
            // are updated even when no request follows.
            if (!calcTradeTime(type)) {
                return false;
            }
            if (chartsDateFeed == null || !chartsDateFeed.isConnected()) {
                LogUtils.e(TAG, "sendMinuteLineMarketDataReq chartsDateFeed is not Connected");
                return false;
            }
            // Cleared so that marketDataNotify ignores pushes until chartsDataNotify has stored
            // the reply.
            Global.hasReceiveTimeBase = false;
            String start = DateUtils.parseCalendarToString(startTime);
            if (MarketConst.DISC_IN.equals(type)) {
                // The in-session request and the pre- and post-session requests use different feed
                // calls; both start at the session open and leave the end null.
                chartsDateFeed.sendKlineMarketDataReq(exchangeNo, commodityNo, contractNo, MINUTE_K_TYPE, start, null, 0);
            } else {
                chartsDateFeed.sendPanKlineMarketDataReq(exchangeNo, commodityNo, contractNo, MINUTE_K_TYPE, start, null, type);
            }
            // The feed's current message ID is mapped to the contract and type captured above, so
            // a reply is stored under those keys even if the contract has changed since.
            requestMap.put(chartsDateFeed.getMarketMessageID(), new String[]{contractNo, type});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The keys the minute data of a contract and session type is stored under.
     */
    private static String[] dataKeys(String contractNo, String type) {
        // Example: for contract "A", DISC_IN gives {"A", "A" + DISC_IN_2}, and the other types
        // give {"A" + type}. marketDataNotify reads index 0.
        if (MarketConst.DISC_IN.equals(type)) {
            return new String[]{contractNo, contractNo + MarketConst.DISC_IN_2};
        }
        return new String[]{contractNo + type};
    }

    /**
     * 计算当前交易日该时段类型的交易时段、休息时段和交易分钟数
     */
    private boolean calcTradeTime(String type) throws Exception {
        marketDataAnalysis.setSingeDstInfo(exchangeNo, commodityNo, Global.stockLstDstInfo);
        marketDataAnalysis.setSingeTradeTime(commodityNo, Global.stockLstTradeTimeInfo);
        Calendar bjCal = DateUtils.getGMT8Calendar();
        // Sessions are looked up for the current day in GMT+8 and for the given type; none means
        // the type has no session today.
        List<CommodityTradeTimeInfo> tradeInfos = marketDataAnalysis.getSingleTradeTimeInfoBySW(bjCal, type);
        if (tradeInfos == null || tradeInfos.isEmpty()) {
            return false;
        }
        // Times are built by adding minutes to midnight, so a close of "2500" lands at 01:00 on
        // the next day.
        Calendar day = startOfDay(bjCal);
        startTime = timeOfDay(day, tradeInfos.get(0).open);
        endTime = timeOfDay(day, tradeInfos.get(tradeInfos.size() - 1).close);
        int minutes = 0;
        // Sum of the session lengths, e.g. 0930-1200 (150) plus 1300-1600 (180) gives 330 minutes.
        for (CommodityTradeTimeInfo info : tradeInfos) {
            minutes += toMinutes(info.close) - toMinutes(info.open);
        }
        traderMinuteCountMap.put(type, minutes);
        // In-session counts are also stored under the contract code and DISC_IN_2, which are the
        // keys getTraderMinuteCount is called with.
        if (MarketConst.DISC_IN.equals(type)) {
            traderMinuteCountMap.put(contractNo, minutes);
            traderMinuteCountMap.put(MarketConst.DISC_IN_2, minutes);
        }
        restTime = marketDataAnalysis.createRestTime(tradeInfos, day);
        // A clone, so that moving currTradeTime never moves startTime.
        currTradeTime = (Calendar) startTime.clone();
        return true;
    }

    private static Calendar startOfDay(Calendar cal) {
        Calendar day = (Calendar) cal.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static Calendar timeOfDay(Calendar day, String hhmm) {
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.MINUTE, toMinutes(hhmm));
        return c;
    }

    /**
     * The first two characters are hours and the next two minutes: "0930" gives 570. Fewer than
     * four characters or non-digits make it throw.
     */
    private static int toMinutes(String hhmm) {
        String s = hhmm.trim();
        return Integer.parseInt(s.substring(0, 2).trim()) * 60 + Integer.parseInt(s.substring(2, 4).trim());
    }

    private static String hhmm(String time) {
        String s = time.trim();
        // Times past midnight wrap around: "2530" is 1530 minutes, 1530 % 1440 = 90, giving
        // "01:30".
        int minutes = toMinutes(s) % (24 * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * 当前股票的暗盘交易时段，如 "16:15-18:30"；没有暗盘时段时为 null
     */
    public String getTradeTimeScope() {
        List<CommodityTradeTimeInfo> list = Global.stockDarkMarketTradeTimeInfo;
        if (list == null || list.isEmpty()) {
            return null;
        }
        CommodityTradeTimeInfo first = null;
        CommodityTradeTimeInfo last = null;
        for (CommodityTradeTimeInfo info : list) {
            // A null commodityNo matches every entry. Otherwise the scope runs from the first
            // matching entry's open to the last matching entry's close.
            if (commodityNo == null || commodityNo.equals(info.commodityNo)) {
                if (first == null) {
                    first = info;
                }
                last = info;
            }
        }
        if (first == null) {
            return null;
        }
        // closeUncalc wins when it is set: open "1615" and closeUncalc "2430" give "16:15-00:30".
        return hhmm(first.open) + "-" + hhmm(last.closeUncalc == null ? last.close : last.closeUncalc);
    }

    @Override
    public void chartsDataNotify(MessageInfo msg) {
        try {
            String[] request = requestMap.get(msg.msgID);
            // Replies whose ID was never recorded are dropped.
            if (request == null) {
                LogUtils.e(TAG, "返回的msgID本地没有");
                return;
            }
            List<MarketDataForAly> dataList = marketDataAnalysis.convertMarketDataFromMessage(msg.msgDetail, MarketConst.TIME);
            // Refreshed from the analysis after each conversion.
            isIndex = marketDataAnalysis.getIsIndex();
            // Groups keep the order in which each day first appears in the reply, and
            // marketDataNotify treats the last group as the current day.
            LinkedHashMap<String, List<MarketDataForAly>> days = new LinkedHashMap<>();
            for (MarketDataForAly data : dataList) {
                // The bar's tradeDay is used, or the yyyyMMdd date of its marketTime when tradeDay
                // is empty.
                String key = CommonUtils.isEmpty(data.tradeDay)
                        ? DateUtils.parseCalendarToString(data.marketTime, "yyyyMMdd") : data.tradeDay;
                List<MarketDataForAly> list = days.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    days.put(key, list);
                }
                list.add(data);
            }
            List<List<MarketDataForAly>> result = new ArrayList<>();
            for (Map.Entry<String, List<MarketDataForAly>> entry : days.entrySet()) {
                result.add(entry.getValue());
            }
            synchronized (minuteLineDataMap) {
                // For DISC_IN the same list object goes under both keys, so an update made through
                // one key shows through the other.
                for (String key : dataKeys(request[0], request[1])) {
                    minuteLineDataMap.put(key, result);
                }
            }
            Global.hasReceiveTimeBase = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用行情推送更新当前时段最后一分钟的数据，超过最后一分钟时新增一分钟
     *
     * @return 分时数据是否有变化
     */
    @Override
    public boolean marketDataNotify(MarketInfo marketInfo) {
        try {
            // Nothing has been requested yet.
            if (CommonUtils.isEmpty(contractNo)) {
                return false;
            }
            // Without a pushed quote, the cached quote under exchangeNo + contractNo is used.
            MarketInfo mInfo = marketInfo != null ? marketInfo : Global.contractMarketMap.get(exchangeNo + contractNo);
            if (mInfo == null || !contractNo.equals(mInfo.code) || CommonUtils.isCurrPriceEmpty(mInfo.currPrice)
                    || CommonUtils.isEmpty(mInfo.time)) {
                return false;
            }
            // The first quote for a contract only sets the baseline; a volume difference needs two
            // quotes.
            if (lastMarketInfo == null || !mInfo.code.equals(lastMarketInfo.code)) {
                lastMarketInfo = mInfo;
                return false;
            }
            // filledNum is cumulative: 12000 followed by 12500 gives 500.
            float volDiff = CommonUtils.getFloat(mInfo.filledNum) - CommonUtils.getFloat(lastMarketInfo.filledNum);
            // The baseline moves even while a reply is pending, so volume traded during that wait
            // is never added later.
            lastMarketInfo = mInfo;
            if (!Global.hasReceiveTimeBase) {
                return false;
            }
            List<List<MarketDataForAly>> days;
            synchronized (minuteLineDataMap) {
                days = minuteLineDataMap.get(dataKeys(contractNo, panType)[0]);
            }
            if (days == null || days.isEmpty() || days.get(days.size() - 1).isEmpty()) {
                return false;
            }
            Calendar tickTime = DateUtils.parseStringToCalendar(mInfo.time);
            // Ticks outside the session window are ignored; a null bound is not checked.
            if (tickTime == null || (endTime != null && tickTime.after(endTime))
                    || (startTime != null && tickTime.before(startTime))) {
                return false;
            }
            float price = CommonUtils.getFloat(mInfo.currPrice);
            List<MarketDataForAly> today = days.get(days.size() - 1);
            // The day list is locked so that reading the last bar and the append or in-place
            // update happen as one step.
            synchronized (today) {
                MarketDataForAly last = today.get(today.size() - 1);
                Calendar minute = (Calendar) tickTime.clone();
                minute.set(Calendar.SECOND, 0);
                minute.set(Calendar.MILLISECOND, 0);
                // Example: with the last bar at 10:31:00, a tick at 10:32:05 truncates to 10:32:00
                // and starts a new bar, while a tick at 10:31:40 updates the 10:31 bar.
                if (minute.after(last.marketTime)) {
                    MarketDataForAly data = new MarketDataForAly();
                    data.marketTime = minute;
                    data.open = price;
                    data.high = price;
                    data.low = price;
                    data.close = price;
                    // A negative difference, such as after a counter reset, counts as zero volume.
                    data.tradeVol = Math.max(volDiff, 0);
                    // Copied from the last bar so that the new minute belongs to the same trading
                    // day.
                    data.type = last.type;
                    data.tradeDay = last.tradeDay;
                    data.location = last.location;
                    today.add(data);
                } else {
                    last.high = Math.max(last.high, price);
                    last.low = Math.min(last.low, price);
                    last.close = price;
                    if (volDiff > 0) {
                        last.tradeVol += volDiff;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void transactionDetailNotify(MessageInfo msg) {
        // Fields are separated by ';' and empty entries are skipped. The shared list is emptied
        // first, so it only holds the latest reply.
        String[] details = msg.msgDetail.split(";");
        Global.transactionList.clear();
        for (String detail : details) {
            if (CommonUtils.isEmpty(detail)) {
                continue;
            }
            TransactionDetailInfo info = new TransactionDetailInfo();
            info.MyReadString(detail);
            info.setOldClose(oldClose);
            Global.transactionList.add(info);
        }
    }

    /**
     * 请求成交明细
     */
    public void sendStockTransactDetail(String exchangeNo, String contractNo) {
        // Does nothing when no feed is set.
        if (chartsDateFeed != null) {
            chartsDateFeed.doreqStockDealDetail(exchangeNo, contractNo);
        }
    }

    public String getOldClose() {
        return oldClose;
    }

    public void setOldClose(String oldClose) {
        this.oldClose = oldClose;
    }

    /**
     * 分时数据，每个交易日一组；key 为合约代码（盘中），或合约代码+时段类型
     */
    public List<List<MarketDataForAly>> getMinuteLineDataMap(String key) {
        synchronized (minuteLineDataMap) {
            // Returns the stored list itself, which marketDataNotify goes on changing; null when
            // nothing is stored under the key.
            return minuteLineDataMap.get(key);
        }
    }

    /**
     * 交易分钟数；key 为合约代码（盘中）或时段类型
     */
    public int getTraderMinuteCount(String key) {
        Integer count = traderMinuteCountMap.get(key);
        // 0 until calcTradeTime has run for the key.
        return count == null ? 0 : count;
    }

    public HashMap<Integer, ArrayList<Calendar>> getRestTime() {
        return restTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    /**
     * 是否指数（没有成交量）
     */
    public boolean getIsIndex() {
        return isIndex;
    }

    /**
     * 当前交易时段的开盘时间（副本）
     */
    public Calendar getCurrTradeTime() {
        // A clone, so callers cannot move the stored time.
        return currTradeTime == null ? null : (Calendar) currTradeTime.clone();
    }
}
