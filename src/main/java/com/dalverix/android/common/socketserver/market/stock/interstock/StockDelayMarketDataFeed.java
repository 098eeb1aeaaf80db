/*
 * Keeps a single static MarketClient connection to the international-stock delayed quote server,
 * reads its framed messages on a worker thread, merges them into Global.contractDelayMarketMap and
 * notifies Observable listeners. start() resolves the host and port, builds the client, registers
 * this object as its connection listener and launches run(), which blocks on the client's
 * dataQueue until stop() clears isStillRunning and interrupts it. onConnectStateChange
 * resubscribes after each reconnect and, on a connection failure, switches to another server
 * address no more than once per 30 seconds by calling stop() and then start(). doreqMarket and
 * doreqStockMarketConnected rebuild the shared Global request list before sending it, and status
 * text is copied to a backdoor log queue throughout.
 */
package com.dalverix.android.common.socketserver.market.stock.interstock;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.jumper.provider.IBackdoorService;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LogWriteFactory;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.Utils;
import com.drateren.beans.MarketInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.MarketClient;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import me.pqpo.librarylog4a.Log4a;

public class StockDelayMarketDataFeed extends Observable implements Runnable, ConnectionStateListener {
    private static String TAG = "StockDelayMarketDataFeed-----";
    /** 是否正在运行 */
    private volatile boolean isStillRunning = false;
    /**
     * The worker running run(); stop() uses a non-null value as its sign that start() got far
     * enough to need tearing down.
     */
    private volatile Thread thread = null;
    /**
     * Static, so one client is shared by every instance: start() returns early while it is
     * non-null, and stop() nulls it so a later start() can build a new one.
     */
    private static MarketClient delayMarketClient;
    /**
     * Static like the client; false from start() until the RECONNECTED callback, and doreqMarket
     * sends nothing while it is false.
     */
    private static boolean isStockDelayMarketConnected;
    private long lastTime;
    /**
     * Scratch slot for addReqContractList, which leaves the last examined contract here.
     */
    private String Contract = "";
    private TimerTask task;
    /**
     * Set to false when a GETPRICE message arrives in run().
     */
    private boolean isTimeout = true;
    /**
     * Time of the last reconnect attempt made after a connection failure; 0 means no attempt since
     * the last successful reconnect, so the next failure always passes the 30-second check.
     */
    public long endtime = 0;
    private Timer timer = new Timer();

    /**
     * 建立链接
     */
    public void start() {
        try {
            // 已有连接时不重复创建
            if (delayMarketClient != null){
                return;
            }
            // Accounts limited to futures never open the stock delayed feed, so no client or
            // thread is created.
            if(AccessConfig.onlyFutureAccount)
                return;

            // An empty address is filled from shared preferences under
            // sp_best_ip_key_delaystockmarket, falling back to the built-in default when nothing
            // was saved.
            if (CommonUtils.isEmpty(Global.gBestIpDelayStockMarket)){
                Global.gBestIpDelayStockMarket = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(),"sp_best_ip_key_delaystockmarket","203.0.113.10:7989");
            }

            // Only a value of the form host:port is parsed; without a colon gStockDelayMarketIp
            // and gStockDelayMarketPort keep whatever they already held.
            if (!CommonUtils.isEmpty(Global.gBestIpDelayStockMarket) && Global.gBestIpDelayStockMarket.contains(":")) {
                Log4a.e(TAG, "Global.gBestIpDelayStockMarket = " + Global.gBestIpDelayStockMarket);
                // A non-empty temp_ override wins over the parsed address, so a reconnect that
                // changes gBestIpDelayStockMarket has no effect on host or port while an override
                // is set. Example: "host:7989" splits into "host" and "7989".
                Global.gStockDelayMarketIp   = StringUtils.isNotEmpty(Global.temp_gStockDelayMarketIp) ? Global.temp_gStockDelayMarketIp : Global.gBestIpDelayStockMarket.split(":")[0].trim();
                Global.gStockDelayMarketPort = StringUtils.isNotEmpty(Global.temp_gStockDelayMarketPort) ? Global.temp_gStockDelayMarketPort : Global.gBestIpDelayStockMarket.split(":")[1].trim();
            }
            LogUtils.e(TAG + "创建国际股票延时行情连接 StockDelayIP = " + Global.gStockDelayMarketIp + " StockDelayPORT = " + Global.gStockDelayMarketPort);
            Log4a.i(TAG, "创建国际股票延时行情连接 StockDelayIP = " + Global.gStockDelayMarketIp + " StockDelayPORT = " + Global.gStockDelayMarketPort);
            // A log writer is handed to the client only when Global.WriteLog is on; otherwise null
            // is passed.
            delayMarketClient = new MarketClient(Global.gStockDelayMarketIp, Global.gStockDelayMarketPort, Global.WriteLog ? LogWriteFactory.getInstances() : null);
            // The listener is registered before the client starts so that its first state change
            // already reaches onConnectStateChange.
            delayMarketClient.setConnectionStateListener(this);
            delayMarketClient.start();
            System.out.println("kkkkkk-----StockDelayMarketDataFeed-----start");
            // The flag must be true before the thread starts, or run() would see false and exit at
            // once; the connected flag stays false until the RECONNECTED callback.
            isStillRunning = true;
            isStockDelayMarketConnected = false;
            thread = new Thread(this);
            thread.start();
        } catch (Exception e) {
            // Failures are logged and reported to the backdoor queue rather than rethrown, so the
            // caller gets no sign that start() failed.
            LogUtils.e(TAG + "创建国际股票延时行情连接异常");
            addMessageToQueue("创建国际股票延时行情连接异常");
            e.printStackTrace();
        }
    }

    /**
     * 释放连接
     */
    public void stop() {
        try {

            // Cleared first so that doreqMarket stops sending even if the rest of the teardown
            // throws.
            isStockDelayMarketConnected = false;
            if (null != thread) {
                // Cleared before the interrupt so the loop in run() ends instead of going round
                // again.
                isStillRunning = false;
                if (delayMarketClient != null) {
                    LogUtils.e(TAG+"国际股票延时行情线程停止");
                    addMessageToQueue("国际股票延时行情线程停止");
                    System.out.println("kkkkkk-----StockDelayMarketDataFeed-----stop");
                    // Stopping and nulling the static client lets the following start() inside
                    // onConnectStateChange pass its existing-client check.
                    delayMarketClient.stop();
                    delayMarketClient = null;
                }
                // Interrupting wakes the worker from its blocking take(), which throws
                // InterruptedException and breaks out of the loop.
                thread.interrupt();
                thread = null;
                System.gc();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG + "国际股票延时行情线程停止异常");
            Log4a.i(TAG, "国际股票延时行情线程停止异常:\n" + e.getMessage());
            addMessageToQueue("国际股票延时行情线程停止异常");
        }

    }

    /**
     * 接收并解析延时行情数据
     */
    @Override
    public void run() {
        // Each pass handles one frame; the loop ends when isStillRunning turns false or the thread
        // is interrupted.
        while (isStillRunning) {
            try {
                // take() blocks until the client queues a frame, so this thread sleeps while no
                // data arrives.
                byte[] bytes = this.delayMarketClient.dataQueue.take();
                // The integer Utils.byteArrayToInt derives from the frame is taken as the payload
                // length, and the payload is decoded from offset 8 with the platform default
                // charset; a length of 20 reads bytes 8 to 27. A length beyond the array throws,
                // is caught below, and the loop continues with the next frame.
                final int length = Utils.byteArrayToInt(bytes);
                final String data = new String(bytes, 8, length);
                addMessageToQueue("国际股票延迟行情数据：" + data);

                // A payload containing GETPRICE anywhere only clears isTimeout; it is not parsed
                // and no observer is notified.
                if (data.contains("GETPRICE")){
                    isTimeout = false;
                }else {
                    // Only payloads starting with MARKET01 are parsed as quotes; anything else is
                    // dropped after being logged.
                    if(data.startsWith("MARKET01")) {
                        MarketInfo info = new MarketContract();
                        info.MyReadString(data);
                        // Entries are keyed by exchange code followed by contract code, so
                        // exchange "EX" and code "ABC" give the key "EXABC".
                        if(Global.contractDelayMarketMap.containsKey(info.exchangeCode + info.code)) {
                            MarketInfo myInfo = Global.contractDelayMarketMap.get(info.exchangeCode + info.code);
                            // The fallback previous close is looked up by contract code alone,
                            // without the exchange code, and only when the incoming value is
                            // empty.
                            if (CommonUtils.isCurrPriceEmpty(info.oldClose) && Global.oldCloseMap.containsKey(info.code)) {
                                info.oldClose = Global.oldCloseMap.get(info.code);
                            }
                            // 买价
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice)) {
                                myInfo.buyPrice = info.buyPrice;
                            }
                            // 买量
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber)) {
                                myInfo.buyNumber = info.buyNumber;
                            }
                            // 卖价
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice)) {
                                myInfo.salePrice = info.salePrice;
                            }
                            // 卖量
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber)) {
                                myInfo.saleNumber = info.saleNumber;
                            }
                            // 最新价
                            if (!CommonUtils.isCurrPriceEmpty(info.currPrice)) {
                                myInfo.currPrice = info.currPrice;
                            }
                            // 现量
                            if (!CommonUtils.isCurrPriceEmpty(info.currNumber)) {
                                myInfo.currNumber = info.currNumber;
                            }
                            // 最高
                            if (!CommonUtils.isCurrPriceEmpty(info.high)) {
                                myInfo.high = info.high;
                            }
                            // 最低
                            if (!CommonUtils.isCurrPriceEmpty(info.low)) {
                                myInfo.low = info.low;
                            }
                            // 今开
                            if (!CommonUtils.isCurrPriceEmpty(info.open)) {
                                myInfo.open = info.open;
                            }

                            // 昨结
                            if (!CommonUtils.isCurrPriceEmpty(info.oldClose)) {
                                myInfo.oldClose = info.oldClose;
                            }


                            // Filled count and hold count follow the same non-empty rule as the
                            // prices.
                            if (!CommonUtils.isCurrPriceEmpty(info.filledNum)) {
                                myInfo.filledNum = info.filledNum;
                            }

                            if (!CommonUtils.isCurrPriceEmpty(info.holdNum)) {
                                myInfo.holdNum = info.holdNum;
                            }

                            // 买价2
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice2)) {
                                myInfo.buyPrice2 = info.buyPrice2;
                            }

                            // 买价3
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice3)) {
                                myInfo.buyPrice3 = info.buyPrice3;
                            }

                            // 买价4
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice4)) {
                                myInfo.buyPrice4 = info.buyPrice4;
                            }

                            // 买价5
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice5)) {
                                myInfo.buyPrice5 = info.buyPrice5;
                            }

                            // 买价6
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice6)) {
                                myInfo.buyPrice6 = info.buyPrice6;
                            }

                            // 买价7
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice7)) {
                                myInfo.buyPrice7 = info.buyPrice7;
                            }

                            // 买价8
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice8)) {
                                myInfo.buyPrice8 = info.buyPrice8;
                            }

                            // 买价9
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice9)) {
                                myInfo.buyPrice9 = info.buyPrice9;
                            }

                            // 买价10
                            if (!CommonUtils.isCurrPriceEmpty(info.buyPrice10)) {
                                myInfo.buyPrice10 = info.buyPrice10;
                            }

                            // 买量2
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber2)) {
                                myInfo.buyNumber2 = info.buyNumber2;
                            }

                            // 买量3
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber3)) {
                                myInfo.buyNumber3 = info.buyNumber3;
                            }

                            // 买量4
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber4)) {
                                myInfo.buyNumber4 = info.buyNumber4;
                            }

                            // 买量5
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber5)) {
                                myInfo.buyNumber5 = info.buyNumber5;
                            }

                            // 买量6
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber6)) {
                                myInfo.buyNumber6 = info.buyNumber6;
                            }

                            // 买量7
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber7)) {
                                myInfo.buyNumber7 = info.buyNumber7;
                            }

                            // 买量8
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber8)) {
                                myInfo.buyNumber8 = info.buyNumber8;
                            }

                            // 买量9
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber9)) {
                                myInfo.buyNumber9 = info.buyNumber9;
                            }

                            // 买量10
                            if (!CommonUtils.isCurrPriceEmpty(info.buyNumber10)) {
                                myInfo.buyNumber10 = info.buyNumber10;
                            }


                            // 卖价2
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice2)) {
                                myInfo.salePrice2 = info.salePrice2;
                            }

                            // 卖价3
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice3)) {
                                myInfo.salePrice3 = info.salePrice3;
                            }

                            // 卖价4
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice4)) {
                                myInfo.salePrice4 = info.salePrice4;
                            }

                            // 卖价5
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice5)) {
                                myInfo.salePrice5 = info.salePrice5;
                            }

                            // 卖价6
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice6)) {
                                myInfo.salePrice6 = info.salePrice6;
                            }

                            // 卖价7
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice7)) {
                                myInfo.salePrice7 = info.salePrice7;
                            }

                            // 卖价8
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice8)) {
                                myInfo.salePrice8 = info.salePrice8;
                            }

                            // 卖价9
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice9)) {
                                myInfo.salePrice9 = info.salePrice9;
                            }

                            // 卖价10
                            if (!CommonUtils.isCurrPriceEmpty(info.salePrice10)) {
                                myInfo.salePrice10 = info.salePrice10;
                            }

                            // 卖量2
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber2)) {
                                myInfo.saleNumber2 = info.saleNumber2;
                            }

                            // 卖量3
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber3)) {
                                myInfo.saleNumber3 = info.saleNumber3;
                            }

                            // 卖量4
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber4)) {
                                myInfo.saleNumber4 = info.saleNumber4;
                            }

                            // 卖量5
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber5)) {
                                myInfo.saleNumber5 = info.saleNumber5;
                            }

                            // 卖量6
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber6)) {
                                myInfo.saleNumber6 = info.saleNumber6;
                            }

                            // 卖量7
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber7)) {
                                myInfo.saleNumber7 = info.saleNumber7;
                            }

                            // 卖量8
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber8)) {
                                myInfo.saleNumber8 = info.saleNumber8;
                            }

                            // 卖量9
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber9)) {
                                myInfo.saleNumber9 = info.saleNumber9;
                            }

                            // 卖量10
                            if (!CommonUtils.isCurrPriceEmpty(info.saleNumber10)) {
                                myInfo.saleNumber10 = info.saleNumber10;
                            }

                            // 价格类型
                            if (!info.PriceType.equals("")) {
                                myInfo.PriceType = info.PriceType;
                            }

                            if (!CommonUtils.isCurrPriceEmpty(info.prePrice)) {
                                myInfo.prePrice = info.prePrice;
                            }

                            if (!CommonUtils.isCurrPriceEmpty(info.afterPrice)) {
                                myInfo.afterPrice = info.afterPrice;
                            }

                        }else {
                            // Quotes for XSEC and XSSC are not added to the map when
                            // hsStockNotUseDelayMarket is on, but they are still passed to
                            // observers below.
                            if (AccessConfig.hsStockNotUseDelayMarket
                                    && ("XSEC".equals(info.exchangeCode) || "XSSC".equals(info.exchangeCode))
                            ){

                            }else {
                                Global.contractDelayMarketMap.put(info.exchangeCode + info.code, info);
                            }
                        }
                        // Observers receive the quote as parsed from this frame, not the merged
                        // entry held in the map.
                        DelayMarketInfo delayMarketInfo = new DelayMarketInfo(info);
                        // Observable only delivers notifyObservers after setChanged, so dropping
                        // this call would silence every listener.
                        setChanged();
                        notifyObservers(delayMarketInfo);
                    }
                }
            } catch (InterruptedException e) {
                // Raised when stop() interrupts the blocking take(); breaking here ends the worker
                // at once without another pass.
                LogUtils.e("dev----------StockDelayMarketDataFeed----------InterruptedException");
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onConnectStateChange(int state, String message) {
        // After a reconnect the subscription is sent again before the connected flag is set,
        // through the method that skips doreqMarket's connected check.
        if (state == ConnectionStateListener.RECONNECTED) {// 连接上
            LogUtils.e(TAG + "国际股票延时行情已连接");
            Log4a.i(TAG, "国际股票延时行情已连接");
            addMessageToQueue("国际股票延时行情已连接");
            if (Global.reqStockMarketContractList != null) {
                this.doreqStockMarketConnected(Global.MARKETTIMEINTERVAL);
            }
            // Resetting the time lets the next connection failure try another server straight
            // away.
            endtime = 0;//成功重新连接时，断开时间置0
            isStockDelayMarketConnected = true;
        } else if (state == ConnectionStateListener.CONNECTION_LOST) {
            LogUtils.e(TAG + "国际股票延时行情已断开");
            Log4a.i(TAG, "国际股票延时行情已断开");
            addMessageToQueue("国际股票延时行情已断开");
            isStockDelayMarketConnected = false;
        } else if (state == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            LogUtils.e(TAG + "国际股票延时行情连接创建失败！");
            addMessageToQueue("国际股票延时行情连接创建失败！");
            // With endtime at 0 the difference is the whole clock value, so the first failure
            // always proceeds. Example: a failure at time t sets endtime to t; another at t plus
            // 10 seconds gives 10000 and is skipped, one at t plus 31 seconds goes ahead.
            long reconnectedTime = System.currentTimeMillis() - endtime;
            if (reconnectedTime > 30000) {//距上次重连超过30秒再去重连
                Log4a.e(TAG, "国际股票延时行情连接创建失败,尝试重连Global.gReconnectCountDelayStockMarket = " + Global.gReconnectCountDelayStockMarket);
                addMessageToQueue("国际股票延时行情连接创建失败,尝试重连:" + Global.gReconnectCountDelayStockMarket);
                // The address is chosen by the running count, which goes up after every attempt so
                // later failures move on to other candidates.
                String reConnectIp = CommonUtils.getReconnectIPByTypeAndCount("DelayStockMarket", Global.gReconnectCountDelayStockMarket);

                // 为空重置为1
                if (CommonUtils.isEmpty(reConnectIp)) {
                    // An empty result means the count has run past the candidates, so it starts
                    // again from 1.
                    Global.gReconnectCountDelayStockMarket = 1;
                    reConnectIp = CommonUtils.getReconnectIPByTypeAndCount("DelayStockMarket", Global.gReconnectCountDelayStockMarket);
                }

                // The connection is only rebuilt when the candidate differs from the current best
                // address; otherwise nothing restarts, but the count still increases.
                if (!CommonUtils.isEmpty(reConnectIp) && !reConnectIp.equals(Global.gBestIpDelayStockMarket)) {
                    Global.gBestIpDelayStockMarket = reConnectIp;
                    Log4a.e(TAG, "国际股票延时行情连接创建失败,开始重连");
                    addMessageToQueue("国际股票延时行情连接创建失败,开始重连");
                    // stop() must run first because start() returns at once while the static
                    // client is non-null.
                    stop();
                    start();
                }
                Global.gReconnectCountDelayStockMarket++;
                endtime = System.currentTimeMillis();
            }
            // Cleared on every failure, whether or not a restart was attempted or throttled.
            isStockDelayMarketConnected = false;
        }

    }

    /**
     * 连接后请求合约行情列表
     */
    public void doreqStockMarketConnected(int i) {
        try {
            // The shared list is emptied and rebuilt each time, so it only holds contracts present
            // in the source lists now.
            Global.reqStockMarketContractList.clear();
            // The scroll list is copied as is, keeping any duplicates it holds; the lists added
            // after it skip contracts that are already present.
            Global.reqStockMarketContractList.addAll(Global.reqStockMarketMyScollList);
            addReqContractList(Global.reqStockMarketRemindList);
            addReqContractList(Global.reqStockholdContractList);
            addReqContractList(Global.reqStockTraderMarketDataList);
            if (Global.reqStockMarketContractList.size() > 0) {
                LogUtils.e("StockDelayMarketDataFeed---doreqStockMarketConnected---国际股票延时行情请求列表 > " + Global.reqStockMarketContractList.toString());
                // Queued frames are discarded before the new request so that run() does not handle
                // data from the previous subscription.
                this.delayMarketClient.dataQueue.clear();
                // The argument passes through unchanged; after a reconnect it is
                // Global.MARKETTIMEINTERVAL.
                this.delayMarketClient.reqMarket(Global.reqStockMarketContractList, i);
                Log4a.i(TAG, "StockDelayMarketDataFeed---doreqStockMarketConnected---国际股票延时行情请求列表 > " + Global.reqStockMarketContractList.toString());
                addMessageToQueue("国际股票延时行情请求列表 > " + Global.reqStockMarketContractList.toString());
            }
        } catch (Exception e) {
            LogWriteFactory.getInstances().log(1, "StockDelayMarketDataFeed", "doreqMarket", "国际股票延时行情请求失败 > " + e.toString());
            LogUtils.e("StockDelayMarketDataFeed---doreqStockMarketConnected---国际股票延时行情请求失败 > " + e.toString());
            Log4a.i(TAG, "StockDelayMarketDataFeed---doreqStockMarketConnected---国际股票延时行情请求失败 > " + e.toString());
            addMessageToQueue("国际股票延时行情请求失败 > " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 请求合约行情列表
     */
    public void doreqMarket(int i) {
        // Nothing is sent before the connection is up; doreqStockMarketConnected covers the
        // reconnect case without this check.
        if (!isStockDelayMarketConnected) {
            return;
        }
        try {
            Global.reqStockMarketContractList.clear();
            Global.reqStockMarketContractList.addAll(Global.reqStockMarketMyScollList);
            addReqContractList(Global.reqStockMarketRemindList);
            addReqContractList(Global.reqStockholdContractList);
            addReqContractList(Global.reqStockTraderMarketDataList);
            // Unlike the reconnect request, this one also appends the stock-option entry when set,
            // without checking whether it is already in the list.
            if (!CommonUtils.isEmpty(Global.ReqStock_StockOption)){
                Global.reqStockMarketContractList.add(Global.ReqStock_StockOption);
            }
            if (Global.reqStockMarketContractList.size() > 0) {
                LogUtils.e("国际股票延时行情请求列表 StockDelayMarketDataFeed> " + Global.reqStockMarketContractList.toString());
                Log4a.i(TAG, "国际股票延时行情请求列表 StockDelayMarketDataFeed> " + Global.reqStockMarketContractList.toString());
                addMessageToQueue("国际股票延时行情请求列表:" + Global.reqStockMarketContractList.toString());
                // Clearing the queue before sending drops frames that belong to the old contract
                // list.
                this.delayMarketClient.dataQueue.clear();
                this.delayMarketClient.reqMarket(Global.reqStockMarketContractList, i);
                Log4a.i(TAG, Global.reqStockMarketContractList.toString());
            }
        } catch (Exception e) {
            LogWriteFactory.getInstances().log(1, "StockDelayMarketDataFeed", "doreqMarket", "国际股票延时行情请求失败 > " + e.toString());
            LogUtils.e("StockDelayMarketDataFeed---doreqMarket---国际股票行情请求失败 > " + e.toString());
            Log4a.i(TAG, "StockDelayMarketDataFeed---doreqMarket---国际股票行情请求失败 > " + e.toString());
            addMessageToQueue("国际股票延迟行情请求失败 > " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Appends each contract not already in Global.reqStockMarketContractList, keeping order; with
     * [A, B] present, adding [B, C] gives [A, B, C]. Each check scans the whole list.
     */
    public void addReqContractList(ArrayList<String> list) {
        for (int z = 0; z < list.size(); z++) {
            Contract = list.get(z);
            if (Global.reqStockMarketContractList.contains(Contract)) {

            } else {
                Global.reqStockMarketContractList.add(Contract);
            }
        }
    }

    /**
     * 输出日志到队列
     */
    private void addMessageToQueue(String message) {
        // The service is looked up by route path on every call, and each message is filed under
        // the log_stock_delay_market tag.
        IBackdoorService backdoorService = (IBackdoorService) ARouter.getInstance().build("/backdoor/BackdoorImlService").navigation();
        backdoorService.addMsg("log_stock_delay_market", message);
    }
}
