/*
 * Keeps one shared connection for international stock quotes, reads its raw frames on a worker
 * thread and passes them on to Observers. start() builds the static MarketClient from a stored
 * host:port string, registers this object as its connection listener and starts the reader thread,
 * which runs run(). stop() tears both down again. run() passes settlement-price text straight
 * through. For MARKET01 quotes it fills blank fields from the previous snapshot in
 * Global.contractMarketMap, clears empty depth levels, stores the result and notifies. Connection
 * callbacks notify the integers 3, 4 or 5 and, on connect, resend the subscription list that the
 * doreq methods rebuild from several Global lists. start, stop and doreqMarket each also forward
 * to the delayed-quote feed singleton first.
 */
package com.dalverix.android.common.socketserver.market.stock.interstock;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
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
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import me.pqpo.librarylog4a.Log4a;

/**
 * description ： 行情类
 */
public class StockMarketDataFeed extends Observable implements Runnable, ConnectionStateListener {
    /**
     * Reader-loop flag, read by another thread, hence volatile. Clearing it does not end run() at
     * once: the loop sees it only after take() returns a frame or the thread is interrupted.
     */
    private volatile boolean isStillRunning = false;
    /**
     * The reader thread executing run(). Null before start() and after stop(); resume() only
     * restarts it when it is non-null.
     */
    private volatile Thread thread = null;//线程
    /**
     * Static, so every instance shares one client. start() returns early while it is non-null, so
     * a second connection is only built after stop() sets it to null.
     */
    private static MarketClient marketClient;
    private static String TAG = "StockMarketDataFeed-----";
    /**
     * Static connection flag. It is set true only on RECONNECTED, and doreqMarket sends nothing
     * while it is false.
     */
    private static boolean isStockMarketConnected; //国际股票行情是否已连接

    /**
     * Scratch holder for the element currently examined by addReqContractList.
     */
    private String Contract = "";

    //超时
    private boolean isTimeout = true;
    private long lastTime;
    /**
     * The single pending timeout check. TimeOut() cancels it before scheduling a new one, so at
     * most one is outstanding per instance.
     */
    private TimerTask task;
    /**
     * Time in ms of the last address-switch attempt after a failed connect. It is reset to 0 on
     * connect so that the next failure may switch at once.
     */
    public long endtime = 0;

    /**
     * Re-enables the loop. A new thread is started only if one existed and has died. With thread
     * null (never started, or stopped) nothing runs, so this cannot stand in for start().
     */
    public void resume() {
        this.isStillRunning = true;
        // A reader thread that ended while paused is started again.
        if (this.thread != null && !this.thread.isAlive()) {
            this.thread = new Thread(this);
            this.thread.start();
        }
    }
    /**
     * 证券市场 成交数_合约列表
     */
    private ArrayList<String> reqSecuritiesMarketList = new ArrayList<>();

    /**
     * One Timer, and so one background thread, is shared by every TimeOut() task of this instance.
     */
    private Timer timer = new Timer();

    /**
     * Only clears the flag. The connection stays open, and the reader thread leaves its loop after
     * the next frame arrives.
     */
    public void pause() {
        this.isStillRunning = false;
    }


    /**
     * 启动行情
     */
    public void start() {
        // The delayed feed is started before the early returns below, so it starts even when this
        // connection already exists or is skipped.
        StockDelayMarketDataFeedFactory.getInstances().start();

        try {
            // A live client means start() was already called; calling start() twice keeps the
            // first connection and its thread.
            if (null != marketClient) return;
            // Accounts limited to futures get no stock quote connection at all.
            if (AccessConfig.onlyFutureAccount) return;

            // Fallback order for the address: the in-memory value, then the persisted preference,
            // then the built-in default string.
            if (CommonUtils.isEmpty(Global.gBestIpStockMarket)) {
                Global.gBestIpStockMarket = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(),
                        "sp_best_ip_key_stockmarket",
                        "203.0.113.10:9010");
            }
            if (!CommonUtils.isEmpty(Global.gBestIpStockMarket) && Global.gBestIpStockMarket.contains(":")) {
                Log4a.e(TAG, "Global.gBestIpStockMarket = " + Global.gBestIpStockMarket);
                addMarketMessageToQueue("Global.gBestIpStockMarket = " + Global.gBestIpStockMarket);
                Global.gStockMarketIp = StringUtils.isNotEmpty(Global.temp_gStockMarketIp) ?
                        Global.temp_gStockMarketIp : Global.gBestIpStockMarket.split(":")[0].trim();
                Global.gStockMarketPort = StringUtils.isNotEmpty(Global.temp_gStockMarketPort) ?
                        Global.temp_gStockMarketPort : Global.gBestIpStockMarket.split(":")[1].trim();
            }
            LogUtils.e(TAG + "创建国际股票行情连接 StockIP = " + Global.gStockMarketIp + " StockPORT = " + Global.gStockMarketPort);
            Log4a.i(TAG, "创建国际股票行情连接 StockIP = " + Global.gStockMarketIp + " StockPORT = " + Global.gStockMarketPort);
            addMarketMessageToQueue("创建国际股票行情连接 StockIP = " + Global.gStockMarketIp + " StockPORT = " + Global.gStockMarketPort);
            // The log writer is handed to the client only when Global.WriteLog is set; otherwise
            // it gets null.
            marketClient = new MarketClient(Global.gStockMarketIp, Global.gStockMarketPort,
                    Global.WriteLog ? LogWriteFactory.getInstances() : null);
            marketClient.setConnectionStateListener(this);
            // Cleared before the client starts: its thread may report "connected" at once.
            isStockMarketConnected = false;
            // The listener is registered before this call, so no state change from the client's
            // start-up is missed.
            marketClient.start();
            System.out.println("kkkkkk" + "-----StockMarketDataFeed-----" + "start");
            // The reader thread is started only after the client exists, because run() reads
            // marketClient.dataQueue directly.
            this.isStillRunning = true;
            this.thread = new Thread(this);
            this.thread.start();
        } catch (Exception ex) {
            // Any failure while building the connection is only logged; marketClient may then be
            // left set or null, depending on where it failed.
            LogUtils.e(TAG + "创建国际股票行情连接异常");
            ex.printStackTrace();
        }
    }

    /**
     * 停止行情
     */
    public void stop() {
        // The delayed feed is stopped first, before the guard below, so it stops even when no
        // reader thread exists.
        StockDelayMarketDataFeedFactory.getInstances().stop();

        try {
            // Cleared first so that doreqMarket stops sending requests right away.
            isStockMarketConnected = false;
            // Teardown runs only when a reader thread exists; with thread null, the static client
            // is left as it is.
            if (null != this.thread) {
                this.isStillRunning = false;
                if (null != marketClient) {
                    LogUtils.e(TAG + "国际股票行情线程停止");
                    System.out.println("kkkkkk" + "-----StockMarketDataFeed-----" + "stop");
                    marketClient.stop();
                    marketClient = null;
                }
                // Interrupting wakes the blocking take(), whose InterruptedException breaks the
                // loop in run().
                this.thread.interrupt();
                this.thread = null;
                System.gc();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e(TAG + "国际股票行情线程停止异常");
            Log4a.i(TAG, "国际股票行情线程停止异常:\n" + ex.getMessage());
            addMarketMessageToQueue("国际股票行情线程停止异常:\n" + ex.getMessage());
        }
    }

    @Override
    public void run() {
        // One frame per pass. pause() or stop() take effect only between passes.
        while (this.isStillRunning) {
            try {
                // Blocks until the client queues a frame. Frames queued before a request are
                // dropped by the dataQueue.clear() in the doreq methods.
                byte[] data = marketClient.dataQueue.take();
                // Utils.byteArrayToInt(data) gives the text length, and the text is decoded from
                // byte offset 8 for that many bytes with the default charset. A length that runs
                // past the array end makes the String constructor throw, and the generic catch
                // below skips the frame.
                int length = Utils.byteArrayToInt(data);

                String str = new String(data, 8, length);
                addMarketMessageToQueue("股票行情数据：" + str);
                // A settlement-price reply clears isTimeout, so a pending TimeOut() task will not
                // send 4. The raw string itself goes to observers.
                if (str.contains("GETPRICE")) {
                    //结算价格
                    isTimeout = false;
                    setChanged();
                    notifyObservers(str);
                } else if (str.startsWith("MARKET01")) {
                    //一般行情
                    MarketInfo marketInfo = new MarketContract();
                    // MyReadString fills the fields from the MARKET01 text; the merge below relies
                    // on them being non-null strings.
                    marketInfo.MyReadString(str);
                    // Source "68" quotes go only to gSecuritiesMarketMap under exchangeCode+code,
                    // with no merge, no cleaning and no observer notification.
                    if (marketInfo.dataSource.equals("68")) {
                        Global.gSecuritiesMarketMap.put(marketInfo.exchangeCode + marketInfo.code,
                                marketInfo);
                    } else {
                        // Snapshots are keyed by exchangeCode+code with no separator; for example
                        // "HKEX" and "00700" give "HKEX00700".
                        if (Global.contractMarketMap.containsKey(marketInfo.exchangeCode + marketInfo.code)) {
                            MarketInfo mi = Global.contractMarketMap.get(marketInfo.exchangeCode + marketInfo.code);
                            // Each blank field inherits the stored snapshot's value, so a quote
                            // that leaves a field empty does not wipe what was shown.
                            if (marketInfo.oldClose.equals("")) {
                                marketInfo.oldClose = mi.oldClose;
                            }
                            if (marketInfo.currNumber.equals("")) {
                                marketInfo.currNumber = mi.currNumber;
                            }
                            // Prices use CommonUtils.isCurrPriceEmpty instead of an empty-string
                            // test, so whatever that helper counts as empty is also replaced.
                            if (CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
                                marketInfo.currPrice = mi.currPrice;
                            }
                            // A filled count of "0" is treated as missing too and takes the
                            // previous value.
                            if (marketInfo.filledNum.equals("")
                                    || marketInfo.filledNum.equals("0")) {
                                marketInfo.filledNum = mi.filledNum;
                            }
                            if (marketInfo.high.equals("")) {
                                marketInfo.high = mi.high;
                            }
                            if (marketInfo.holdNum.equals("")) {
                                marketInfo.holdNum = mi.holdNum;
                            }
                            if (marketInfo.low.equals("")) {
                                marketInfo.low = mi.low;
                            }
                            if (marketInfo.open.equals("")) {
                                marketInfo.open = mi.open;
                            }
                            if (CommonUtils.isCurrPriceEmpty(marketInfo.nominalPrice)) {
                                marketInfo.nominalPrice = mi.nominalPrice;
                            }
                            if (marketInfo.PriceType.equals("")) {
                                marketInfo.PriceType = mi.PriceType;
                            }
                            if (marketInfo.todayClose.equals("")) {
                                marketInfo.todayClose = mi.todayClose;
                            }
                            // Only for type "Y" quotes is the ten-level book carried over. Each
                            // side is copied as a whole block, and only when its first-level price
                            // and number are both blank; buy and sale sides are decided
                            // separately.
                            if ("Y".equals(marketInfo.type)) {
                                if (marketInfo.buyPrice.equals("")
                                        && marketInfo.buyNumber.equals("")) {
                                    marketInfo.buyNumber = mi.buyNumber;
                                    marketInfo.buyNumber2 = mi.buyNumber2;
                                    marketInfo.buyNumber3 = mi.buyNumber3;
                                    marketInfo.buyNumber4 = mi.buyNumber4;
                                    marketInfo.buyNumber5 = mi.buyNumber5;
                                    marketInfo.buyNumber6 = mi.buyNumber6;
                                    marketInfo.buyNumber7 = mi.buyNumber7;
                                    marketInfo.buyNumber8 = mi.buyNumber8;
                                    marketInfo.buyNumber9 = mi.buyNumber9;
                                    marketInfo.buyNumber10 = mi.buyNumber10;
                                    marketInfo.buyPrice = mi.buyPrice;
                                    marketInfo.buyPrice2 = mi.buyPrice2;
                                    marketInfo.buyPrice3 = mi.buyPrice3;
                                    marketInfo.buyPrice4 = mi.buyPrice4;
                                    marketInfo.buyPrice5 = mi.buyPrice5;
                                    marketInfo.buyPrice6 = mi.buyPrice6;
                                    marketInfo.buyPrice7 = mi.buyPrice7;
                                    marketInfo.buyPrice8 = mi.buyPrice8;
                                    marketInfo.buyPrice9 = mi.buyPrice9;
                                    marketInfo.buyPrice10 = mi.buyPrice10;
                                }
                                if (marketInfo.salePrice.equals("")
                                        && marketInfo.saleNumber.equals("")) {
                                    marketInfo.saleNumber = mi.saleNumber;
                                    marketInfo.saleNumber2 = mi.saleNumber2;
                                    marketInfo.saleNumber3 = mi.saleNumber3;
                                    marketInfo.saleNumber4 = mi.saleNumber4;
                                    marketInfo.saleNumber5 = mi.saleNumber5;
                                    marketInfo.saleNumber6 = mi.saleNumber6;
                                    marketInfo.saleNumber7 = mi.saleNumber7;
                                    marketInfo.saleNumber8 = mi.saleNumber8;
                                    marketInfo.saleNumber9 = mi.saleNumber9;
                                    marketInfo.saleNumber10 = mi.saleNumber10;
                                    marketInfo.salePrice = mi.salePrice;
                                    marketInfo.salePrice2 = mi.salePrice2;
                                    marketInfo.salePrice3 = mi.salePrice3;
                                    marketInfo.salePrice4 = mi.salePrice4;
                                    marketInfo.salePrice5 = mi.salePrice5;
                                    marketInfo.salePrice6 = mi.salePrice6;
                                    marketInfo.salePrice7 = mi.salePrice7;
                                    marketInfo.salePrice8 = mi.salePrice8;
                                    marketInfo.salePrice9 = mi.salePrice9;
                                    marketInfo.salePrice10 = mi.salePrice10;
                                }
                            }
                        }

                        // The old-close fallback map is keyed by code alone, without the exchange.
                        // A non-empty incoming value refreshes that map, and an empty one takes
                        // the map's value if it has a non-empty one.
                        if (marketInfo.oldClose.equals("")) {
                            if (Global.oldCloseMap.get(marketInfo.code) != null && !Objects.equals(Global.oldCloseMap.get(marketInfo.code), "")) {
                                marketInfo.oldClose = Global.oldCloseMap.get(marketInfo.code);
                            } else {
                                marketInfo.oldClose = "";
                            }
                        } else {
                            Global.oldCloseMap.put(marketInfo.code, marketInfo.oldClose);
                        }
                        // Same rule as oldClose: a non-empty todayClose refreshes the per-code
                        // map, and an empty one is filled from it.
                        if (marketInfo.todayClose.equals("")) {
                            if (Global.todayCloseMap.get(marketInfo.code) != null&& !Objects.equals(Global.todayCloseMap.get(marketInfo.code), "")) {
                                marketInfo.todayClose = Global.todayCloseMap.get(marketInfo.code);
                            } else {
                                marketInfo.todayClose = "";
                            }
                        } else {
                            Global.todayCloseMap.put(marketInfo.code, marketInfo.todayClose);
                        }
                        // Runs after the merge, so a "0" inherited from the snapshot is also shown
                        // as blank.
                        if (CommonUtils.isEmpty(marketInfo.filledNum)
                                || marketInfo.filledNum.equals("0")) {
                            marketInfo.filledNum = "";
                        }
                        //买量为空或为0时清空该档买价和买量
                        if (CommonUtils.isEmpty(marketInfo.buyNumber)
                                || marketInfo.buyNumber.equals("0")) {
                            marketInfo.buyPrice = "";
                            marketInfo.buyNumber = "";
                        }
                        // Each level is checked separately. For example buyNumber2 "0" with
                        // buyPrice2 "101.5" clears both, while levels 1 and 3 are kept when their
                        // numbers are non-zero.
                        if (CommonUtils.isEmpty(marketInfo.buyNumber2)
                                || marketInfo.buyNumber2.equals("0")) {
                            marketInfo.buyPrice2 = "";
                            marketInfo.buyNumber2 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.buyNumber3)
                                || marketInfo.buyNumber3.equals("0")) {
                            marketInfo.buyPrice3 = "";
                            marketInfo.buyNumber3 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.buyNumber4)
                                || marketInfo.buyNumber4.equals("0")) {
                            marketInfo.buyPrice4 = "";
                            marketInfo.buyNumber4 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.buyNumber5)
                                || marketInfo.buyNumber5.equals("0")) {
                            marketInfo.buyPrice5 = "";
                            marketInfo.buyNumber5 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.buyNumber6)
                                || marketInfo.buyNumber6.equals("0")) {
                            marketInfo.buyPrice6 = "";
                            marketInfo.buyNumber6 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.buyNumber7)
                                || marketInfo.buyNumber7.equals("0")) {
                            marketInfo.buyPrice7 = "";
                            marketInfo.buyNumber7 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.buyNumber8)
                                || marketInfo.buyNumber8.equals("0")) {
                            marketInfo.buyPrice8 = "";
                            marketInfo.buyNumber8 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.buyNumber9)
                                || marketInfo.buyNumber9.equals("0")) {
                            marketInfo.buyPrice9 = "";
                            marketInfo.buyNumber9 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.buyNumber10)
                                || marketInfo.buyNumber10.equals("0")) {
                            marketInfo.buyPrice10 = "";
                            marketInfo.buyNumber10 = "";
                        }
                        //卖量为空或为0时清空该档卖价和卖量
                        if (CommonUtils.isEmpty(marketInfo.saleNumber)
                                || marketInfo.saleNumber.equals("0")) {
                            // The sale levels follow the same rule as the buy levels: a price is
                            // cleared whenever its number is empty or "0".
                            marketInfo.saleNumber = "";
                            marketInfo.salePrice = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber2)
                                || marketInfo.saleNumber2.equals("0")) {
                            marketInfo.saleNumber2 = "";
                            marketInfo.salePrice2 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber3)
                                || marketInfo.saleNumber3.equals("0")) {
                            marketInfo.saleNumber3 = "";
                            marketInfo.salePrice3 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber4)
                                || marketInfo.saleNumber4.equals("0")) {
                            marketInfo.saleNumber4 = "";
                            marketInfo.salePrice4 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber5)
                                || marketInfo.saleNumber5.equals("0")) {
                            marketInfo.saleNumber5 = "";
                            marketInfo.salePrice5 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber6)
                                || marketInfo.saleNumber6.equals("0")) {
                            marketInfo.saleNumber6 = "";
                            marketInfo.salePrice6 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber7)
                                || marketInfo.saleNumber7.equals("0")) {
                            marketInfo.saleNumber7 = "";
                            marketInfo.salePrice7 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber8)
                                || marketInfo.saleNumber8.equals("0")) {
                            marketInfo.saleNumber8 = "";
                            marketInfo.salePrice8 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber9)
                                || marketInfo.saleNumber9.equals("0")) {
                            marketInfo.saleNumber9 = "";
                            marketInfo.salePrice9 = "";
                        }
                        if (CommonUtils.isEmpty(marketInfo.saleNumber10)
                                || marketInfo.saleNumber10.equals("0")) {
                            marketInfo.saleNumber10 = "";
                            marketInfo.salePrice10 = "";
                        }
                        // Only quotes with a code are stored for later merges, but observers are
                        // notified either way.
                        if (!CommonUtils.isEmpty(marketInfo.code)) {
                            Global.contractMarketMap.put(marketInfo.exchangeCode + marketInfo.code, marketInfo);
                        }
                        setChanged();
                        notifyObservers(marketInfo);
                    }
                }
            } catch (InterruptedException ie) {
                // Interruption from stop() is the only exit besides the flag.
                LogUtils.e("sky" + "----------StockMarketDataFeed----------InterruptedException");
                break;
            } catch (Exception e) {
                // Any other failure, such as a parse error or a missing client, drops only the
                // current frame, and the loop continues.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConnectStateChange(int state, String msg) {
        // Notification 3 marks a connection. The subscription is then resent, but only if the
        // shared request list has been created.
        if (state == ConnectionStateListener.RECONNECTED) {
            LogUtils.e(TAG + "国际股票行情已连接");
            Log4a.i(TAG, "国际股票行情已连接");
            addMarketMessageToQueue("国际股票行情已连接");
            setChanged();
            notifyObservers(3);
            // doreqStockMarketConnected is used here rather than doreqMarket, because
            // isStockMarketConnected is still false until the end of this branch, and doreqMarket
            // would return without sending.
            if (null != Global.reqStockMarketContractList) {
                doreqStockMarketConnected(Global.MARKETTIMEINTERVAL);
            }
            // Resetting the throttle lets the next connection failure switch address at once.
            endtime = 0;
            isStockMarketConnected = true;
        } else if (state == ConnectionStateListener.CONNECTION_LOST) {
            LogUtils.e(TAG + "国际股票行情已断开");
            Log4a.i(TAG, "国际股票行情已断开");
            addMarketMessageToQueue("国际股票行情已断开");
            // Notification 4 marks a lost connection; request failures and settlement-price
            // timeouts send the same value.
            setChanged();
            notifyObservers(4);
            isStockMarketConnected = false;
        } else if (state == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            LogUtils.e(TAG + "国际股票行情连接创建失败！");
            addMarketMessageToQueue("国际股票行情连接创建失败");

            //连接创建失败，超过30秒再尝试切换IP重连
            if (System.currentTimeMillis() - endtime > 30000)  {
                // Throttled to one attempt per 30 s. With endtime 0 the first failure passes, and
                // a failure 10,000 ms after an attempt only clears the flag.
                Log4a.e(TAG, "国际股票行情连接创建失败,尝试重连Global.gReconnectCountStockMarket = " + Global.gReconnectCountStockMarket);
                addMarketMessageToQueue("国际股票行情连接创建失败,尝试重连Global.gReconnectCountStockMarket = " + Global.gReconnectCountStockMarket);
                // The address is looked up by the reconnect counter; an empty result wraps the
                // counter back to 1 and tries again.
                String bestIP = CommonUtils.getReconnectIPByTypeAndCount("StockMarket", Global.gReconnectCountStockMarket);
                if (CommonUtils.isEmpty(bestIP)) {
                    Global.gReconnectCountStockMarket = 1;
                    bestIP = CommonUtils.getReconnectIPByTypeAndCount("StockMarket", Global.gReconnectCountStockMarket);
                }
                // The connection is rebuilt only when the address actually changes; otherwise the
                // client is left to keep its current attempt.
                if (!CommonUtils.isEmpty(bestIP) && !bestIP.equals(Global.gBestIpStockMarket)) {
                    Global.gBestIpStockMarket = bestIP;
                    Log4a.e(TAG, "国际股票行情连接创建失败,开始重连");
                    addMarketMessageToQueue("国际股票行情连接创建失败,开始重连");
                    // The order matters: start() returns early while marketClient is non-null, so
                    // stop() must null it first.
                    stop();
                    start();
                }
                // The counter advances and 5 is sent whether or not the address changed, so
                // repeated failures walk through the address list.
                Global.gReconnectCountStockMarket++;
                setChanged();
                notifyObservers(5);
                // Taken after any restart, so the 30 s window counts from the end of this attempt.
                endtime = System.currentTimeMillis();
            }
            isStockMarketConnected = false;
        }
    }

    /**
     * 国际股票市场请求
     */
    public void doreqStockMarketConnected(int MARKETTIMEINTERVAL) {
        try {
            // Rebuilds the shared request list: the watch list first, then reminders, holdings,
            // trader data and securities entries. Only the later lists go through the duplicate
            // filter, and the connection flag is not checked here.
            Global.reqStockMarketContractList.clear();
            Global.reqStockMarketContractList.addAll(Global.reqStockMarketMyScollList);
            addReqContractList(Global.reqStockMarketRemindList);
            addReqContractList(Global.reqStockholdContractList);
            addReqContractList(Global.reqStockTraderMarketDataList);
            if (!reqSecuritiesMarketList.isEmpty()) {
                addReqContractList(reqSecuritiesMarketList);
            }
            if (Global.reqStockMarketContractList.size() > 0) {
                LogUtils.e("StockMarketDataFeed---doreqStockMarketConnected---国际股票行情请求列表 > " + Global.reqStockMarketContractList.toString());
                // Queued frames are discarded before the new subscription, so stale quotes are not
                // parsed after the request.
                marketClient.dataQueue.clear();
                marketClient.reqMarket(Global.reqStockMarketContractList, MARKETTIMEINTERVAL);
                Log4a.i(TAG, Global.reqStockMarketContractList.toString());
                addMarketMessageToQueue(Global.reqStockMarketContractList.toString());
            }
        } catch (Exception e) {
            // Any failure, including a null client or null list, is reported to observers as 4.
            LogWriteFactory.getInstances().log(1, "StockMarketDataFeed", "doreqMarket", "国际股票行情请求失败 > " + e.toString());
            LogUtils.e("StockMarketDataFeed---doreqStockMarketConnected---国际股票行情请求失败 > " + e.toString());
            e.printStackTrace();
            setChanged();
            notifyObservers(4);
        }
    }

    /**
     * 国际股票行情请求
     */
    public void doreqMarket(int MARKETTIMEINTERVAL) {
        //发送行情请求（股票）
        StockDelayMarketDataFeedFactory.getInstances().doreqMarket(Global.MARKETTIMEINTERVAL);

        // The delayed feed has already been asked by now, using Global.MARKETTIMEINTERVAL rather
        // than the argument; this feed then sends nothing unless it is connected.
        if (!isStockMarketConnected) return;
        try {
            Global.reqStockMarketContractList.clear();
            Global.reqStockMarketContractList.addAll(Global.reqStockMarketMyScollList);//添加自选合约
            addReqContractList(Global.reqStockMarketRemindList);
            addReqContractList(Global.reqStockholdContractList);
            addReqContractList(Global.reqStockTraderMarketDataList);
            // Unlike the connect-time request, this also appends the stock-option entry, and
            // without a duplicate check.
            if (!CommonUtils.isEmpty(Global.ReqStock_StockOption)) {
                Global.reqStockMarketContractList.add(Global.ReqStock_StockOption);
            }
            //证券市场 成交数_合约列表
            if (!reqSecuritiesMarketList.isEmpty()) {
                addReqContractList(reqSecuritiesMarketList);
            }
            if (Global.reqStockMarketContractList.size() > 0) {
                LogUtils.e("国际股票行情请求列表 StockMarketDataFeed> " + Global.reqStockMarketContractList.toString());
                Log4a.i("国际股票行情请求列表 StockMarketDataFeed> ", Global.reqStockMarketContractList.toString());
                marketClient.dataQueue.clear();
                marketClient.reqMarket(Global.reqStockMarketContractList, MARKETTIMEINTERVAL);
                Log4a.i(TAG, Global.reqStockMarketContractList.toString());
                addMarketMessageToQueue(Global.reqStockMarketContractList.toString());
            }
        } catch (Exception e) {
            LogWriteFactory.getInstances().log(1, "StockMarketDataFeed", "doreqMarket", "国际股票行情请求失败 > " + e.toString());
            LogUtils.e("StockMarketDataFeed---doreqMarket---国际股票行情请求失败 > " + e.toString());
            e.printStackTrace();
            setChanged();
            notifyObservers(4);
        }
    }

    //合约重复过滤
    public void addReqContractList(ArrayList<String> list) {
        // Keeps first-occurrence order and skips entries already present. For example ["A","B"]
        // added to ["B"] gives ["B","A"]. Each contains() is a linear scan.
        for (int i = 0; i < list.size(); i++) {
            Contract = list.get(i);
            if (!Global.reqStockMarketContractList.contains(Contract)) {
                Global.reqStockMarketContractList.add(Contract);
            }
        }
    }

    /**
     * 国际股票行情结算价格请求
     */
    public void doreqMarketOldClose() {
        // isTimeout is set before the request, and only a GETPRICE frame clears it. The 10 s check
        // is scheduled separately by calling TimeOut().
        try {
            LogUtils.e("开始请求国际股票结算价");
            isTimeout = true;
            marketClient.reqOldPrice();
        } catch (Exception e) {
            LogWriteFactory.getInstances().log(1, "StockMarketDataFeed", "doreqMarket", "国际股票結算价请求失败> " + e.toString());
            LogUtils.e("国际股票结算价请求异常 > " + e.toString());
            e.printStackTrace();
            setChanged();
            notifyObservers(4);
        }
    }

    public void doreqStockDealDetail(String exchangeNo) {

    }

    /**
     * 证券行情请求 『证券市场』
     */
    public void reqSecuritiesListMarket(List<ContractInfo> contracts){
        // With no contracts, the securities list keeps its earlier entries and the current
        // subscription is simply resent.
        if (contracts==null||contracts.size()==0) {
            doreqMarket(Global.MARKETTIMEINTERVAL);
            return;
        }

        // Rebuilt from scratch; only HKEX contracts are kept, each as "exchange,contract_TD", for
        // example "HKEX,00700_TD".
        reqSecuritiesMarketList.clear();
        for (int i = 0; i < contracts.size(); i++) {
            ContractInfo info = contracts.get(i);
            if ("HKEX".equals(info.getExchangeNo().trim())) {
                reqSecuritiesMarketList.add(info.getExchangeNo() + ","
                        + info.getContractNo()  + "_TD");
            }
        }
        LogUtils.e("StockMarketDataFeed---reqSecuritiesListMarket---国际股票行情请求列表 > " + reqSecuritiesMarketList.toString());
        doreqMarket(Global.MARKETTIMEINTERVAL);
    }

    /**
     * For an HKEX contract the list becomes the _TD entry plus one entry per borrow period. For
     * example BorrowDays ["7","14"] gives "HKEX,00700_TD", "HKEX,00700_7_D" and "HKEX,00700_14_D".
     */
    public void reqSecuritiesDetailsMarket(ContractInfo info){
        // With no borrow periods it behaves like a null contract: the existing securities list is
        // resent unchanged.
        if (info==null|| Global.BorrowDays.isEmpty()){
            doreqMarket(Global.MARKETTIMEINTERVAL);
            return;
        }
        if ("HKEX".equals(info.getExchangeNo().trim())) {
            reqSecuritiesMarketList.clear();
            reqSecuritiesMarketList.add(info.getExchangeNo() + ","
                    + info.getContractNo() + "_TD");
            for (int i = 0; i < Global.BorrowDays.size(); i++) {
                reqSecuritiesMarketList.add(info.getExchangeNo() + ","
                        + info.getContractNo() + "_" + Global.BorrowDays.get(i) + "_D");
            }
            LogUtils.e("StockMarketDataFeed---reqSecuritiesDetailsMarket---国际股票行情请求列表 > " + reqSecuritiesMarketList.toString());
            doreqMarket(Global.MARKETTIMEINTERVAL);
        }else {
            // Non-HKEX contracts leave the securities list as it was and only resend.
            doreqMarket(Global.MARKETTIMEINTERVAL);
        }
    }

    /**
     * Restarts a 10 s window; calling it again cancels the earlier task first. When the window
     * ends with isTimeout still true, observers receive 4 on the Timer thread.
     */
    public void TimeOut() {
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                if (isTimeout) {
                    setChanged();
                    notifyObservers(4);
                }
            }
        };
        timer.schedule(task, 10000);
    }

    /**
     * Every status message is looked up through ARouter on each call and filed under the
     * "log_stock_market" channel.
     */
    private void addMarketMessageToQueue(String msg) {
        IBackdoorService service = (IBackdoorService)
                ARouter.getInstance().build("/backdoor/BackdoorImlService").navigation();
        service.addMsg("log_stock_market", msg);
    }
}
