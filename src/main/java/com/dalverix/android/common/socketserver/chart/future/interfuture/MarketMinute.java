/*
 * Keeps futures minute-chart data, keyed by exchange + contract, and updates it from quote pushes.
 * sendMinuteLineMarketDataReq first loads the daylight-saving and trade-time tables if needed and
 * works out today's sessions. It then asks the chart feed for minute bars and remembers the
 * message ID. chartsDataNotify groups the reply by trading day, keeps the last five days and
 * stores them. marketDataNotify extends or updates the last bar of the last day, but only after a
 * reply has arrived. The session fields and the current contract are shared by all calls, so they
 * always describe the most recent request.
 */
package com.dalverix.android.common.socketserver.chart.future.interfuture;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.socketserver.chart.CommodityTradeTimeInfo;
import com.dalverix.android.common.socketserver.chart.GlobalPicFunction;
import com.dalverix.android.common.socketserver.chart.HandleChartsListener;
import com.dalverix.android.common.socketserver.chart.MarketDataAnalysis;
import com.dalverix.android.common.socketserver.chart.MarketDataForAly;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.InternalStorageUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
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
 * 期货分时数据：按合约保存分时（每个交易日一组一分钟数据），交易时段，以及成交明细。
 * <p>
 * The minute bars come from the chart server (request type "X5", from the start of the first
 * trading day shown) and are then kept up to date from the quote pushes. Like the chart server's
 * K-line bars, a minute bar is stamped with the end of its minute: the trades of 10:04:00 to
 * 10:04:59 make the bar "10:05". The data of a contract is kept under exchange + contract, the key
 * the time views read it by (MarketUtils.getExContractCode). The trading sessions of the current
 * trading day are worked out from the trade-time and daylight-saving tables.
 */
public class MarketMinute implements HandleChartsListener {
    private static final String TAG = "MarketMinute...";
    /**
     * 分时请求类型
     */
    private static final String MINUTE_K_TYPE = "X5";
    /**
     * 多日分时显示的交易日数
     */
    private static final int DAYS_COUNT = 5;

    /**
     * Set only through setChartsListener. While it is null, a minute request returns false.
     */
    private ChartsDateFeed chartsDateFeed;
    private final MarketDataAnalysis marketDataAnalysis;
    /**
     * 交易所+合约代码 -> 各交易日的分时数据（按时间顺序）
     */
    private final HashMap<String, List<List<MarketDataForAly>>> minuteLineDataMap = new HashMap<>();
    /**
     * 合约代码 -> 当天交易分钟数
     */
    private final HashMap<String, Integer> traderMinuteCountMap = new HashMap<>();
    /**
     * 最近一次请求的消息ID -> 合约信息（交易所,品种,合约）
     */
    private final HashMap<String, String[]> requestMap = new HashMap<>();

    /**
     * Session times of the most recent calcTradeTime. They are null before the first successful
     * request and are replaced by the next request for any contract.
     */
    private HashMap<Integer, ArrayList<Calendar>> restTime;
    private Calendar startTime;
    private Calendar endTime;
    private Calendar currTradeTime;
    private String oldClose;

    /**
     * The contract of the last request. marketDataNotify only follows this contract.
     */
    private String exchangeNo;
    private String commodityNo;
    private String contractNo;
    /**
     * The previous push for the followed code, used as the baseline for the volume difference.
     */
    private MarketInfo lastMarketInfo;

    public MarketMinute() {
        marketDataAnalysis = new MarketDataAnalysis();
    }

    /**
     * 设置分时数据源并注册监听
     */
    public void setChartsListener(ChartsDateFeed chartsDateFeed) {
        // Cleared so the first push after a feed change only sets a new volume baseline.
        lastMarketInfo = null;
        this.chartsDateFeed = chartsDateFeed;
        this.chartsDateFeed.setChartsListener(this);
    }

    /**
     * 请求分时基础数据
     *
     * @param isMarketUpdate 由行情推送引起的补充请求
     * @param keepData       保留已有数据直到新数据返回；false 时先清空该合约的分时数据
     * @return 是否已发出请求
     */
    public boolean sendMinuteLineMarketDataReq(Context context, String exchangeNo, String commodityNo, String contractNo,
                                               boolean isMarketUpdate, boolean keepData) {
        try {
            this.exchangeNo = exchangeNo;
            this.commodityNo = commodityNo;
            this.contractNo = contractNo;
            // Without keepData, the chart has nothing to show for this contract until the reply
            // arrives.
            if (!keepData) {
                synchronized (minuteLineDataMap) {
                    minuteLineDataMap.remove(StringUtils.combineString(exchangeNo, contractNo));
                }
            }
            // The global tables may be empty, for example after the process restarts. They are
            // then rebuilt from copies saved in internal storage.
            if (Global.lstDstInfo == null || Global.lstDstInfo.isEmpty()) {
                if (InternalStorageUtil.isFileExists("DstInfo"))
                    GlobalPicFunction.createAllDstInfo(InternalStorageUtil.read(null, "DstInfo"));
            }
            if (Global.lstTradeTimeInfo == null || Global.lstTradeTimeInfo.isEmpty()) {
                if (InternalStorageUtil.isFileExists("TradeTimeInfo"))
                    GlobalPicFunction.createAllTradeTimeInfo(InternalStorageUtil.read(null, "TradeTimeInfo"));
            }
            // Without the trade-time table the sessions can't be worked out, so no request is
            // sent.
            if (Global.lstTradeTimeInfo == null || Global.lstTradeTimeInfo.isEmpty()) {
                return false;
            }
            if (!calcTradeTime(exchangeNo, commodityNo, contractNo)) {
                return false;
            }
            if (chartsDateFeed == null || !chartsDateFeed.isConnected()) {
                LogUtils.e(TAG, "sendMinuteLineMarketDataReq chartsDateFeed is not Connected");
                return false;
            }
            // A clone, so startTime keeps the open time of the current trading day.
            Calendar from = (Calendar) startTime.clone();
            if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
                // 多日分时：往前多取几天，覆盖周末
                from.add(Calendar.DAY_OF_MONTH, -(DAYS_COUNT + 2));
            }
            // Pushes are ignored from here until chartsDataNotify has stored the new reply.
            Global.hasReceiveTimeBase = false;
            chartsDateFeed.sendKlineMarketDataReq(exchangeNo, commodityNo, contractNo, MINUTE_K_TYPE,
                    DateUtils.parseCalendarToString(from), null, 0);
            // The ID is read right after the send, so it is this request's ID. The reply is then
            // stored under the contract it was asked for, even if another contract was requested
            // in between.
            requestMap.put(chartsDateFeed.getMarketMessageID(), new String[]{exchangeNo, commodityNo, contractNo});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 计算当前交易日的交易时段、休息时段和交易分钟数
     */
    private boolean calcTradeTime(String exchangeNo, String commodityNo, String contractNo) throws Exception {
        marketDataAnalysis.setSingeDstInfo(exchangeNo, commodityNo, Global.lstDstInfo);
        marketDataAnalysis.setSingeTradeTime(commodityNo, Global.lstTradeTimeInfo);
        // Sessions are looked up for the current time in the GMT+8 calendar, with daylight saving
        // taken into account.
        Calendar bjCal = DateUtils.getGMT8Calendar();
        List<CommodityTradeTimeInfo> tradeInfos = marketDataAnalysis.getSingleTradeTimeInfoBySW(bjCal);
        if (tradeInfos == null || tradeInfos.isEmpty()) {
            return false;
        }
        // Midnight of the current day. Session times in "HHMM" are offsets from it.
        Calendar day = (Calendar) bjCal.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Start is the first session's open and end is the last session's close. For example,
        // "0900" and "1500" give 09:00 and 15:00 of today.
        startTime = timeOfDay(day, tradeInfos.get(0).open);
        endTime = timeOfDay(day, tradeInfos.get(tradeInfos.size() - 1).close);
        int minutes = 0;
        // Adds up the session lengths. For example, 0900-1015, 1030-1130 and 1330-1500 give 75 +
        // 60 + 90 = 225 minutes.
        for (CommodityTradeTimeInfo info : tradeInfos) {
            minutes += toMinutes(info.close) - toMinutes(info.open);
        }
        // Keyed by contract code only, without the exchange, unlike the minute data.
        traderMinuteCountMap.put(contractNo, minutes);
        restTime = marketDataAnalysis.createRestTime(tradeInfos, day);
        currTradeTime = (Calendar) startTime.clone();
        return true;
    }

    /**
     * "HHMM"（小时可以大于24，表示次日）转换为当天的时间
     */
    private static Calendar timeOfDay(Calendar day, String hhmm) {
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.MINUTE, toMinutes(hhmm));
        return c;
    }

    /**
     * The first two characters are hours and the next two are minutes. "2530" gives 25*60 + 30 =
     * 1530, which is 01:30 of the next day. A string shorter than four characters throws.
     */
    private static int toMinutes(String hhmm) {
        String s = hhmm.trim();
        return Integer.parseInt(s.substring(0, 2).trim()) * 60 + Integer.parseInt(s.substring(2, 4).trim());
    }

    @Override
    public void chartsDataNotify(MessageInfo msg) {
        try {
            // A reply whose ID was never recorded, such as one meant for another listener, is
            // dropped.
            String[] request = requestMap.get(msg.msgID);
            if (request == null) {
                LogUtils.e(TAG, "返回的msgID本地没有");
                return;
            }
            List<MarketDataForAly> dataList = marketDataAnalysis.convertMarketDataFromMessage(msg.msgDetail, MarketConst.TIME);
            // 按交易日分组，交易日为空时按日期
            LinkedHashMap<String, List<MarketDataForAly>> days = new LinkedHashMap<>();
            // The LinkedHashMap keeps the groups in the order they first appear in the reply. A
            // bar with no trading day is grouped by its calendar date.
            for (MarketDataForAly data : dataList) {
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
            // Drops the oldest groups. For example, 7 groups in the reply leave groups 3 to 7.
            while (result.size() > DAYS_COUNT) {
                result.remove(0);
            }
            synchronized (minuteLineDataMap) {
                // Replaces any earlier days for this contract. The key is exchange + contract, the
                // same key marketDataNotify and getMinuteLineDataMap use.
                minuteLineDataMap.put(StringUtils.combineString(request[0], request[2]), result);
            }
            Global.hasReceiveTimeBase = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用行情推送更新最后一分钟的数据，超过最后一分钟时新增一分钟
     *
     * @return 分时数据是否有变化
     */
    @Override
    public boolean marketDataNotify(MarketInfo marketInfo) {
        try {
            if (CommonUtils.isEmpty(contractNo)) {
                return false;
            }
            // A main-contract code is mapped to its current code so it can be compared with the
            // code of the push.
            String code = contractNo;
            if (MarketUtils.isMainContract(contractNo)) {
                code = MarketUtils.getMainContractCode(exchangeNo + contractNo);
            }
            // Without a push, the last stored quote for the exchange and code is used instead.
            MarketInfo mInfo = marketInfo != null ? marketInfo : Global.contractMarketMap.get(exchangeNo + code);
            if (mInfo == null || CommonUtils.isEmpty(code) || !code.equals(mInfo.code)
                    || CommonUtils.isCurrPriceEmpty(mInfo.currPrice) || CommonUtils.isEmpty(mInfo.time)) {
                return false;
            }
            // The first push for a code, or for a new code, only becomes the baseline. No volume
            // can be worked out from it yet.
            if (lastMarketInfo == null || !mInfo.code.equals(lastMarketInfo.code)) {
                lastMarketInfo = mInfo;
                return false;
            }
            // filledNum is a running total, so the difference is this push's volume. For example,
            // 1200 - 1150 = 50.
            float volDiff = CommonUtils.getFloat(mInfo.filledNum) - CommonUtils.getFloat(lastMarketInfo.filledNum);
            // The baseline moves on even while no minute data has arrived, so the first difference
            // after the reply counts only new volume.
            lastMarketInfo = mInfo;
            if (!Global.hasReceiveTimeBase) {
                return false;
            }
            List<List<MarketDataForAly>> days;
            synchronized (minuteLineDataMap) {
                days = minuteLineDataMap.get(StringUtils.combineString(exchangeNo, contractNo));
            }
            if (days == null || days.isEmpty()) {
                return false;
            }
            // The last group is the latest trading day, because the groups keep the reply's order.
            List<MarketDataForAly> today = days.get(days.size() - 1);
            if (today.isEmpty()) {
                return false;
            }
            Calendar tickTime = DateUtils.parseStringToCalendar(mInfo.time);
            // Pushes after the last close are ignored, so no bars are added past the end of the
            // session.
            if (tickTime == null || (endTime != null && tickTime.after(endTime))) {
                return false;
            }
            float price = CommonUtils.getFloat(mInfo.currPrice);
            // Locks the day list while its last bar is read and changed or a bar is added.
            synchronized (today) {
                MarketDataForAly last = today.get(today.size() - 1);
                // 按分钟结束时间归入分钟线：10:04:00-10:04:59 属于 10:05
                Calendar minute = (Calendar) tickTime.clone();
                // Rounds up to the end of the minute. For example, 10:04:37 becomes 10:05:00.
                minute.set(Calendar.SECOND, 0);
                minute.set(Calendar.MILLISECOND, 0);
                minute.add(Calendar.MINUTE, 1);
                // A later minute opens a new bar at this price. A tick in the same minute, or an
                // earlier one, updates the last bar instead.
                if (minute.after(last.marketTime)) {
                    MarketDataForAly data = new MarketDataForAly();
                    data.marketTime = minute;
                    data.open = price;
                    data.high = price;
                    data.low = price;
                    data.close = price;
                    // A negative difference, such as when the running total goes down, counts as
                    // no volume.
                    data.tradeVol = Math.max(volDiff, 0);
                    // The new bar takes its type, trading day and location from the previous bar,
                    // so it stays in the same day group.
                    data.type = last.type;
                    data.tradeDay = last.tradeDay;
                    data.location = last.location;
                    today.add(data);
                } else {
                    last.high = Math.max(last.high, price);
                    last.low = Math.min(last.low, price);
                    last.close = price;
                    // Only positive differences add volume to the bar.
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
        // Entries are separated by ";" and empty ones are skipped. The global list is cleared
        // first, so it only ever holds the latest reply.
        String[] details = msg.msgDetail.split(";");
        Global.transactionList.clear();
        for (String detail : details) {
            if (CommonUtils.isEmpty(detail)) {
                continue;
            }
            TransactionDetailInfo info = new TransactionDetailInfo();
            info.MyReadString(detail);
            // Every entry gets the oldClose that is set at the moment the reply arrives.
            info.setOldClose(oldClose);
            Global.transactionList.add(info);
        }
    }

    /**
     * 请求成交明细
     */
    public void sendFutureTransactDetail(String exchangeNo, String contractNo) {
        if (chartsDateFeed != null) {
            chartsDateFeed.doreqFutureDealDetail(exchangeNo, contractNo);
        }
    }

    public String getOldClose() {
        return oldClose;
    }

    public void setOldClose(String oldClose) {
        this.oldClose = oldClose;
    }

    /**
     * 合约的分时数据，每个交易日一组；key 为交易所+合约代码
     */
    public List<List<MarketDataForAly>> getMinuteLineDataMap(String exContractCode) {
        // Returns the stored list itself, not a copy. It is the same list marketDataNotify changes
        // while holding a lock on the day list.
        synchronized (minuteLineDataMap) {
            return minuteLineDataMap.get(exContractCode);
        }
    }

    /**
     * 当天的交易分钟数
     */
    public int getTraderMinuteCount(String contractNo) {
        // A contract whose sessions were never worked out gives 0.
        Integer count = traderMinuteCountMap.get(contractNo);
        return count == null ? 0 : count;
    }

    /**
     * 休息时段：1 为各段收盘时间，2 为其后的开盘时间
     */
    public HashMap<Integer, ArrayList<Calendar>> getRestTime() {
        // Null before the first successful request. It is replaced by each new request.
        return restTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    /**
     * 当前交易日的开盘时间（副本）
     */
    public Calendar getCurrTradeTime() {
        // A clone, so callers can't move the stored open time.
        return currTradeTime == null ? null : (Calendar) currTradeTime.clone();
    }
}
