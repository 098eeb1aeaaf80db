/*
 * Keeps one socket connection to the stock quote server and folds each incoming MARKET01 frame
 * into Global.gNewStockMarketInfoMap. start builds the MarketClient from the best or overriding
 * address and launches a worker thread whose run loop takes raw frames from the client's
 * dataQueue, parses them and merges them field by field into the cached snapshot. The client
 * reports state changes to onConnectStateChange, which resends the subscription list on
 * RECONNECTED and rotates through fallback addresses with stop and start on socket failure. The
 * subscription list is rebuilt in Global from several watch lists each time it is sent, and stop
 * must run before start can build a new client.
 */
package com.dalverix.android.common.socketserver.market.stock.interstock;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LogWriteFactory;
import com.dalverix.android.common.utils.StringUtils;
import com.drateren.Utils;
import com.drateren.beans.MarketInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.MarketClient;

import java.util.ArrayList;
import java.util.Observable;

import me.pqpo.librarylog4a.Log4a;

public class NewStockMarketDataFeed extends Observable implements Runnable, ConnectionStateListener {

    /**
     * Static, so it is shared by every instance; start returns at once while it is non-null, and
     * only stop clears it.
     */
    private static MarketClient newStockMarketClient = null;
    private static String NEWSTOCKTAG = "NewStockMarketDataFeed-----";
    /**
     * Set true only by the RECONNECTED callback; doreqMarket sends nothing while it is false.
     */
    private static boolean isNewStockMarketConnected = false;
    /**
     * Volatile because the worker thread reads it in its loop while start and stop write it from
     * other threads.
     */
    private volatile boolean isNewStockStillRunning = false;
    private volatile Thread newStockThread = null;
    /**
     * Time of the last failover attempt; it is reset to 0 on RECONNECTED so the next socket
     * failure passes the 30-second check at once.
     */
    public long newStockOverTime = 0;

    public void start() {
        try {
            if (newStockMarketClient != null) {
                return;

            }

            // A best address of "host:9000" gives IP "host" and port "9000", unless
            // temp_gStockMarketIp or temp_gStockMarketPort is set, which takes priority; without a
            // colon, the previous Global IP and port are used as they stand.
            if (!CommonUtils.isEmpty(Global.gBestIpStockMarket) && Global.gBestIpStockMarket.contains(":")) {
                Log4a.e(NEWSTOCKTAG, "Global.gBestIpStockMarket = " + Global.gBestIpStockMarket);
                Global.gStockMarketIp = StringUtils.isNotEmpty(Global.temp_gStockMarketIp) ? Global.temp_gStockMarketIp : Global.gBestIpStockMarket.split(":")[0].trim();
                Global.gStockMarketPort = StringUtils.isNotEmpty(Global.temp_gStockMarketPort) ? Global.temp_gStockMarketPort : Global.gBestIpStockMarket.split(":")[1].trim();
            }
            Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----创建新国际股票行情连接" + " NewStockIP = " + Global.gStockMarketIp + " NewStockPORT = " + Global.gStockMarketPort);

            // A log writer is passed only when Global.WriteLog is on.
            newStockMarketClient = new MarketClient(Global.gStockMarketIp, Global.gStockMarketPort
                    , Global.WriteLog ? LogWriteFactory.getInstances() : null
            );
            // The listener is set before start so that the connection's state changes reach
            // onConnectStateChange.
            newStockMarketClient.setConnectionStateListener(this);
            newStockMarketClient.start();
            // The running flag must be true before the thread starts, or run would leave its loop
            // at once.
            isNewStockStillRunning = true;
            // The feed counts as disconnected until the client reports RECONNECTED.
            isNewStockMarketConnected = false;

            newStockThread = new Thread(this);
            newStockThread.start();
        } catch (Exception e) {
            Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----创建新国际股票行情连接异常");
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            isNewStockMarketConnected = false;

            // All teardown is skipped when no worker thread exists.
            if (newStockThread != null) {
                // The flag is cleared before the interrupt so that the loop does not go round
                // again once take is woken.
                isNewStockStillRunning = false;

                if (newStockMarketClient != null) {
                    Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----新国际股票行情线程停止");
                    // Nulling the client after stopping it lets the next start build a fresh one.
                    newStockMarketClient.stop();
                    newStockMarketClient = null;
                }

                // Interrupting wakes the blocking take in run, whose InterruptedException handler
                // leaves the loop.
                newStockThread.interrupt();
                newStockThread = null;
                System.gc();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----新国际股票行情线程停止异常:" + "\n" + e.getMessage());
        }
    }

    @Override
    public void run() {
        while (isNewStockStillRunning) {
            try {
                // Blocks until the client queues a frame.
                byte temp[] = newStockMarketClient.dataQueue.take();
                // Utils.byteArrayToInt gives the body length, and the text body starts at byte
                // offset 8, decoded with the platform default charset.
                int len = Utils.byteArrayToInt(temp);
                String sTemp = new String(temp, 8, len);

                LogUtils.e("ssssss----------MarketInfo temp = " + "begin" + "-----" + sTemp + "-----" + "end");

                // GETPRICE replies and any frame not starting with MARKET01 are dropped without
                // parsing.
                if (sTemp.contains("GETPRICE") || !sTemp.startsWith("MARKET01")) continue;

                // The parsed frame is a new MarketContract; it becomes the cached snapshot itself
                // when its key is new.
                MarketInfo mi = new MarketContract();

                mi.MyReadString(sTemp);

                LogUtils.e("ssssss----------mi.code = " + mi.code + " mi.type = " + mi.type + " mi.time = " + mi.time + " mi.currPrice = " + mi.currPrice + " mi.currNumber = " + mi.currNumber + " mi.marketType = " + mi.marketType + " mi.PriceType = " + mi.PriceType);

                // The key joins exchange code and code, so "EX" and "123" give "EX123"; later
                // frames for a known key only overwrite fields that CommonUtils.isCurrPriceEmpty
                // does not call empty, so a partial update keeps earlier values.
                if (Global.gNewStockMarketInfoMap.containsKey(mi.exchangeCode + mi.code)) {
                    MarketInfo newMi = Global.gNewStockMarketInfoMap.get(mi.exchangeCode + mi.code);

                    // 买价
                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice))
                        newMi.buyPrice = mi.buyPrice;

                    // 买量
                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber))
                        newMi.buyNumber = mi.buyNumber;

                    // 卖价
                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice))
                        newMi.salePrice = mi.salePrice;

                    // 卖量
                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber))
                        newMi.saleNumber = mi.saleNumber;

                    // 成交价（最新）
                    if (!CommonUtils.isCurrPriceEmpty(mi.currPrice))
                        newMi.currPrice = mi.currPrice;

                    // 成交量
                    if (!CommonUtils.isCurrPriceEmpty(mi.currNumber))
                        newMi.currNumber = mi.currNumber;

                    // 最高价
                    if (!CommonUtils.isCurrPriceEmpty(mi.high))
                        newMi.high = mi.high;

                    // 最低价
                    if (!CommonUtils.isCurrPriceEmpty(mi.low))
                        newMi.low = mi.low;

                    // 开盘价
                    if (!CommonUtils.isCurrPriceEmpty(mi.open))
                        newMi.open = mi.open;

                    // 昨收价
                    if (!CommonUtils.isCurrPriceEmpty(mi.oldClose))
                        newMi.oldClose = mi.oldClose;  									// 昨结算价

                    // 现手
                    if (!CommonUtils.isCurrPriceEmpty(mi.filledNum))
                        newMi.filledNum = mi.filledNum;

                    // 持仓量
                    if (!CommonUtils.isCurrPriceEmpty(mi.holdNum))
                        newMi.holdNum = mi.holdNum;

                    // Depth levels 2 to 10 for bids, bid sizes, asks and ask sizes follow the same
                    // rule: an empty field leaves the cached value unchanged.
                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice2))
                        newMi.buyPrice2 = mi.buyPrice2;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice3))
                        newMi.buyPrice3 = mi.buyPrice3;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice4))
                        newMi.buyPrice4 = mi.buyPrice4;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice5))
                        newMi.buyPrice5 = mi.buyPrice5;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice6))
                        newMi.buyPrice6 = mi.buyPrice6;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice7))
                        newMi.buyPrice7 = mi.buyPrice7;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice8))
                        newMi.buyPrice8 = mi.buyPrice8;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice9))
                        newMi.buyPrice9 = mi.buyPrice9;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice10))
                        newMi.buyPrice10 = mi.buyPrice10;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber2))
                        newMi.buyNumber2 = mi.buyNumber2;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber3))
                        newMi.buyNumber3 = mi.buyNumber3;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber4))
                        newMi.buyNumber4 = mi.buyNumber4;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber5))
                        newMi.buyNumber5 = mi.buyNumber5;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber6))
                        newMi.buyNumber6 = mi.buyNumber6;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber7))
                        newMi.buyNumber7 = mi.buyNumber7;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber8))
                        newMi.buyNumber8 = mi.buyNumber8;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber9))
                        newMi.buyNumber9 = mi.buyNumber9;

                    if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber10))
                        newMi.buyNumber10 = mi.buyNumber10;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice2))
                        newMi.salePrice2 = mi.salePrice2;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice3))
                        newMi.salePrice3 = mi.salePrice3;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice4))
                        newMi.salePrice4 = mi.salePrice4;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice5))
                        newMi.salePrice5 = mi.salePrice5;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice6))
                        newMi.salePrice6 = mi.salePrice6;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice7))
                        newMi.salePrice7 = mi.salePrice7;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice8))
                        newMi.salePrice8 = mi.salePrice8;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice9))
                        newMi.salePrice9 = mi.salePrice9;

                    if (!CommonUtils.isCurrPriceEmpty(mi.salePrice10))
                        newMi.salePrice10 = mi.salePrice10;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber2))
                        newMi.saleNumber2 = mi.saleNumber2;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber3))
                        newMi.saleNumber3 = mi.saleNumber3;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber4))
                        newMi.saleNumber4 = mi.saleNumber4;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber5))
                        newMi.saleNumber5 = mi.saleNumber5;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber6))
                        newMi.saleNumber6 = mi.saleNumber6;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber7))
                        newMi.saleNumber7 = mi.saleNumber7;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber8))
                        newMi.saleNumber8 = mi.saleNumber8;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber9))
                        newMi.saleNumber9 = mi.saleNumber9;

                    if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber10))
                        newMi.saleNumber10 = mi.saleNumber10;

                    // Unlike the other fields, the status code is copied even when empty.
                    newMi.PriceType = mi.PriceType;                               // 状态码

                    if (!CommonUtils.isCurrPriceEmpty(mi.prePrice)) newMi.prePrice = mi.prePrice;          // 盘前盘后价

                    if (!CommonUtils.isCurrPriceEmpty(mi.afterPrice))
                        newMi.afterPrice = mi.afterPrice;

                    if (!CommonUtils.isCurrPriceEmpty(mi.nominalPrice))
                        newMi.nominalPrice = mi.nominalPrice;

                    if (!CommonUtils.isCurrPriceEmpty(mi.todayClose))
                        newMi.todayClose = mi.todayClose;
                } else Global.gNewStockMarketInfoMap.put(mi.exchangeCode + mi.code, mi);

                LogUtils.e("ssssss-----handleMarket-----MARKET01" + "-----mi.code = " + mi.code + " mi.type = " + mi.type + " mi.time = " + mi.time + " mi.currPrice = " + mi.currPrice + " mi.currNumber = " + mi.currNumber + " mi.marketType = " + mi.marketType);
            } catch (InterruptedException e) {
                // An interrupt comes from stop, so the loop ends here.
                LogUtils.e("NewStockMarketDataFeed-----newThread run()-----InterruptedException e = " + e.toString());
                break;
            } catch (Exception e) {
                // Parse failures and other errors drop only the current frame; the loop goes on
                // with the next one.
                LogUtils.e("NewStockMarketDataFeed-----newThread run()-----Exception e = " + e.toString());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConnectStateChange(int connectionState, String info) {
        // On RECONNECTED the subscription is resent before the connected flag is set, which is why
        // doreqStockMarketConnected is used: doreqMarket would return early on the still-false
        // flag.
        if (connectionState == ConnectionStateListener.RECONNECTED) {
            Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----新国际股票延时行情已连接");

            if (Global.reqStockMarketContractList != null) {
                // 发送行情合约请求数据
                doreqStockMarketConnected(Global.MARKETTIMEINTERVAL);
            }

            newStockOverTime = 0;
            isNewStockMarketConnected = true;
        } else if (connectionState == ConnectionStateListener.CONNECTION_LOST) {
            Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----新国际股票延时行情已断开");
            isNewStockMarketConnected = false;
        } else if (connectionState == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            // Failover runs at most once per 30 seconds; after an attempt at time T, a failure at
            // T+10 s only clears the connected flag.
            if (System.currentTimeMillis() - newStockOverTime > 30000) {
                Log4a.e(NEWSTOCKTAG, "新国际股票行情连接创建失败,尝试重连Global.gReconnectCountStockMarket = " + Global.gReconnectCountStockMarket);

                // The counter picks the next fallback address; when none exists for it, the
                // counter restarts at 1, so if count 3 gives nothing, entry 1 is tried and the
                // counter ends at 2.
                String reconnectIsp = CommonUtils.getReconnectIPByTypeAndCount("StockMarket", Global.gReconnectCountStockMarket);

                if (CommonUtils.isEmpty(reconnectIsp)) {// 如果bestIp中没有重连地址，则从第一个开始选择
                    Global.gReconnectCountStockMarket = 1;
                    reconnectIsp = CommonUtils.getReconnectIPByTypeAndCount("StockMarket", Global.gReconnectCountStockMarket);
                }

                // The client is rebuilt only when the address changes; start reads the new
                // gBestIpStockMarket to split it into IP and port.
                if (!CommonUtils.isEmpty(reconnectIsp) && !reconnectIsp.equals(Global.gBestIpStockMarket)) {
                    Global.gBestIpStockMarket = reconnectIsp;
                    Log4a.e(NEWSTOCKTAG, "新国际股票行情连接创建失败,开始重连");
                    this.stop();
                    this.start();
                }
                // The counter and timestamp advance even when no reconnect was made, so the next
                // eligible failure tries the following address.
                Global.gReconnectCountStockMarket++;
                newStockOverTime = System.currentTimeMillis();
            }
            isNewStockMarketConnected = false;
        }
    }

    /**
     * Rebuilds Global.reqStockMarketContractList in order from the watch list, reminders, holdings
     * and trade views, then sends it, without checking the connected flag; the type argument is
     * not read.
     */
    public void doreqStockMarketConnected(int type) {
        // 行情合约请求
        try {
            Global.reqStockMarketContractList.clear();

            // 自选
            Global.reqStockMarketContractList.addAll(Global.reqStockMarketMyScollList);

            // 提醒
            addReqContractList(Global.reqStockMarketRemindList);

            // 实时持仓
            addReqContractList(Global.reqStockholdContractList);

            // 交易委托看到的商品行情
            addReqContractList(Global.reqStockTraderMarketDataList);

            if (Global.reqStockMarketContractList.size() > 0) {
                Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----doreqStockMarketConnected-----新国际股票行情请求列表 > " + Global.reqStockMarketContractList.toString());

                // Frames still queued from the previous subscription are discarded before the new
                // request.
                newStockMarketClient.dataQueue.clear();

                newStockMarketClient.reqMarket(Global.reqStockMarketContractList, 0);
            }
        } catch (Exception e) {
            Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----doreqStockMarketConnected-----新国际股票行情请求失败 > " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Same rebuild and send as doreqStockMarketConnected, but only while connected, and with the
     * single ReqStock_StockOption code appended when it is non-empty.
     */
    public void doreqMarket(int type) {
        if (!isNewStockMarketConnected) {
            return;
        }

        try {
            Global.reqStockMarketContractList.clear();

            // 自选
            Global.reqStockMarketContractList.addAll(Global.reqStockMarketMyScollList);

            // 提醒
            addReqContractList(Global.reqStockMarketRemindList);

            // 实时持仓
            addReqContractList(Global.reqStockholdContractList);

            // 交易委托看到的商品行情
            addReqContractList(Global.reqStockTraderMarketDataList);

            if (!CommonUtils.isEmpty(Global.ReqStock_StockOption)) {
                // This code is appended without a duplicate check.
                Global.reqStockMarketContractList.add(Global.ReqStock_StockOption);
            }

            // An empty list sends no request and leaves the queue untouched.
            if (Global.reqStockMarketContractList.size() > 0) {
                Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----doreqMarket-----新国际股票行情请求列表 > " + Global.reqStockMarketContractList.toString());

                newStockMarketClient.dataQueue.clear();

                newStockMarketClient.reqMarket(Global.reqStockMarketContractList, 0);
            }
        } catch (Exception e) {
            Log4a.e(NEWSTOCKTAG, "NewStockMarketDataFeed-----doreqMarket-----国际股票行情请求失败 > " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Appends each code of list that is not already in Global.reqStockMarketContractList, keeping
     * first-seen order; a null list throws, which the calling methods catch and log.
     */
    public void addReqContractList(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String c = list.get(i);
            if (!Global.reqStockMarketContractList.contains(c))
                Global.reqStockMarketContractList.add(c);
        }
    }
}
