/*
 * Keeps a socket connection to the stock chart server through ChartsClient and runs a reader
 * thread that takes raw frames from the client's queue. Each frame is parsed into NetInfo and
 * MessageInfo and handed to chartsInfoHandle or f10ResponseHandle, which fill Global tables, call
 * the chart listener and republish results to this object's own observers as LineTag,
 * F10HistoryMarketQuotation or Integer state values. Connection callbacks log in, fetch reference
 * tables, set the shared connected flag and rotate server addresses on failure. The class also
 * observes the stock market feed and forwards live MarketInfo ticks to the chart listener. start()
 * must come before any request, and stop() tears down the client, the thread and the observer
 * registration in one step.
 */
package com.dalverix.android.common.socketserver.chart.stock.interstock;

import android.text.TextUtils;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.socketserver.chart.GlobalPicFunction;
import com.dalverix.android.common.socketserver.chart.HandleChartsListener;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.tag.F10HistoryMarketQuotation;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.InternalStorageUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LogWriteFactory;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.beans.CommandCode;
import com.drateren.beans.Constants;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.MessageInfo;
import com.drateren.beans.NetInfo;
import com.drateren.core.net.ChartsClient;
import com.drateren.core.net.ConnectionStateListener;

import java.util.Observable;
import java.util.Observer;

import me.pqpo.librarylog4a.Log4a;

import org.apache.log4j.Logger;

/**
 * 历史行情数据供应类
 *
 */
public class StockChartsDateFeed extends Observable implements Runnable, ConnectionStateListener, Observer {
    private static String TAG = "StockChartsDateFeed-----";

    /**
     * Both fields are volatile because start, stop, pause and resume change them from other
     * threads while run() reads isStillRunning once per loop pass.
     */
    private volatile Thread thread = null;
    private volatile boolean isStillRunning = false;
    /**
     * Static, so every instance shares one connected state. It becomes true only on a RECONNECTED
     * callback and gates doreqStockDealDetail, both K-line request methods and update().
     */
    private static boolean isStockConnected = false;

    /**
     * Set from outside. Its concrete type (StockMarketMinute or StockMarketKLine) decides which
     * LineTag goes with chart replies and live ticks.
     */
    private HandleChartsListener chartsListener;

    private ChartsClient chartsClient = null;

    /**
     * Request counter for K-line requests. getAddMarketMessageID raises it for each request, and
     * chartsInfoHandle forwards a reply only when its msgID equals the current value. For example,
     * after two requests the counter is 2, so a late reply tagged "1" matches no branch and is
     * dropped.
     */
    private int messageID = 0;
    private Logger logger;

    /**
     * Time in milliseconds of the last reconnect attempt, used to throttle attempts to one per 30
     * seconds. It is reset to 0 on each successful connection so the next failure retries at once.
     */
    public long endtime = 0L;

    public StockChartsDateFeed() {
    }

    /**
     * Does nothing when a client already exists, so repeated calls cannot open a second
     * connection; stop() has to null the client before start() can run again.
     */
    public void start() {
        try {
            if (chartsClient != null) {
                return;
            }
            if (AccessConfig.onlyFutureAccount) {
                return;
            }

            // With no address in memory, the saved "host:port" string is read from
            // SharedPreferences, with a built-in default when none is saved.
            if (CommonUtils.isEmpty(Global.gBestIpStockBar)) {
                // 从本地sharePref取最优IP
                Global.gBestIpStockBar = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "sp_best_ip_key_stockbar", "203.0.113.10:18661");
            }
            // The string is split on ":" into host (index 0) and port (index 1). If it has no
            // colon, the earlier gStockChartsIp and gStockChartsPort values are kept.
            if (!CommonUtils.isEmpty(Global.gBestIpStockBar) && Global.gBestIpStockBar.contains(":")) {
                Log4a.e(TAG, "Global.gBestIpStockBar = " + Global.gBestIpStockBar);
                Global.gStockChartsIp = Global.gBestIpStockBar.split(":")[0].trim();
                Global.gStockChartsPort = Global.gBestIpStockBar.split(":")[1].trim();
            }

            LogUtils.e("创建国际股票绘图消息连接 IP = " + Global.gStockChartsIp + " PORT = " + Global.gStockChartsPort);
            Log4a.i(TAG, "创建国际股票绘图消息连接 IP = " + Global.gStockChartsIp + " PORT = " + Global.gStockChartsPort);

            // 创建绘图消息连接
            chartsClient = new ChartsClient(Global.gStockChartsIp, Global.gStockChartsPort,
                    Global.WriteLog ? LogWriteFactory.getInstances() : null);
            // The listener is attached before chartsClient.start() so that no connection callback
            // fired by the client's own thread is missed.
            chartsClient.setConnectionStateListener(this);
            // Cleared before the client starts: its thread may report "connected" at once.
            isStockConnected = false;
            chartsClient.start();
            System.out.println("kkkkkk-----StockChartsDateFeed-----start");
            // The flag is set before the thread starts; otherwise run() could see false and leave
            // its loop at once.
            isStillRunning = true;
            thread = new Thread(this);
            thread.start();

            // Registers for market ticks, which reach update() and are passed on only while
            // connected.
            StockMarketDataFeedFactory.getInstances().addObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes start(): drops the market observer, clears the shared connected flag, stops and nulls
     * the client, then interrupts the reader. Client and thread are only torn down when a reader
     * thread exists.
     */
    public void stop() {
        try {
            StockMarketDataFeedFactory.getInstances().deleteObserver(this);
            isStockConnected = false;
            if (thread != null) {
                isStillRunning = false;

                if (chartsClient != null) {
                    LogUtils.e("国际股票绘图消息线程停止");
                    System.out.println("kkkkkk-----StockChartsDateFeed-----stop");
                    chartsClient.stop();
                    chartsClient = null;
                }
                // The interrupt wakes a reader blocked in take() with InterruptedException, which
                // makes run() break out of its loop.
                thread.interrupt();
                thread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log4a.i(TAG, "国际股票绘图消息线程停止异常：\n" + e.getMessage());
        }
    }

    /**
     * After pause(), the reader thread exits when it next wakes from take(); resume() starts a new
     * one if it has.
     */
    public void resume() {
        isStillRunning = true;
        if (chartsClient != null && (thread == null || !thread.isAlive())) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * Only clears the flag. A reader blocked in take() keeps waiting until the next frame arrives.
     */
    public void pause() {
        isStillRunning = false;
    }

    /**
     * Reader loop for the client's data queue. Frames with code SNDMSG01 go to chartsInfoHandle
     * and frames with the F10 code go to f10ResponseHandle; every other code is read and ignored.
     */
    @Override
    public void run() {
        byte[] buf;
        NetInfo netInfo;
        MessageInfo messageInfo;
        while (isStillRunning) {
            try {
                // Blocks until the client queues a frame, so the loop uses no CPU while idle.
                buf = chartsClient.dataQueue.take();
                // Decodes the bytes with the platform default charset before NetInfo parses the
                // text.
                String strMess = new String(buf);
                LogUtils.e(TAG, "股票绘图消息线程返回数据-----" + strMess);
                netInfo = new NetInfo();
                netInfo.MyReadString(strMess);

                if ("SNDMSG01".equals(netInfo.code)) {
                    // An SNDMSG01 frame with no body is skipped, and the loop goes on to the next
                    // message.
                    if (CommonUtils.isEmpty(netInfo.infoT)) {
                        // 异常报文
                        continue;
                    }
                    messageInfo = new MessageInfo();
                    messageInfo.MyReadString(netInfo.infoT);
                    chartsInfoHandle(messageInfo);

                } else if (CommandCode.F10_HISTORY_MARKET_QUOTATION.equals(netInfo.code)) {
                    // F10 frames with no body are skipped in the same way as empty SNDMSG01
                    // frames.
                    if (CommonUtils.isEmpty(netInfo.infoT)) {
                        // 异常报文
                        continue;
                    }
                    messageInfo = new MessageInfo();
                    messageInfo.MyReadString(netInfo.infoT);
                    f10ResponseHandle(messageInfo);
                }


            } catch (InterruptedException e) {
                LogUtils.e("sky----------StockChartsDateFeed----------InterruptedException");
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes an SNDMSG01 reply by msgID. Reference tables (DST, trade times, dark-market times)
     * are parsed into Global and cached on disk. The reply to the latest K-line request and
     * transaction details go to the listener and then to observers as a LineTag.
     */
    private void chartsInfoHandle(MessageInfo messageInfo) throws Exception {
        if (MarketConst.DST_INFO.equals(messageInfo.msgID)) {
            GlobalPicFunction.createStockAllDstInfo(messageInfo.msgDetail);
            // The raw text is written to internal storage only when parsing produced a non-empty
            // table, so an unusable reply does not overwrite the stored copy.
            if (messageInfo.msgDetail != null && Global.stockLstDstInfo != null
                    && !Global.stockLstDstInfo.isEmpty()) {
                InternalStorageUtil.write(null, "StockDstInfo",
                        messageInfo.msgDetail);
            }
        } else if (MarketConst.TRADE_TIME_INFO_NEW.equals(messageInfo.msgID)) {
            GlobalPicFunction.createStockAllTradeTimeInfo(messageInfo.msgDetail);
            if (messageInfo.msgDetail != null
                    && Global.stockLstTradeTimeInfo != null
                    && !Global.stockLstTradeTimeInfo.isEmpty()) {
                InternalStorageUtil.write(null, "StockTradeTimeInfo",
                        messageInfo.msgDetail);
            }
        } else if (MarketConst.TRADE_DAY.equals(messageInfo.msgID)) {
            // 交易日返回不做处理
        } else if (MarketConst.STOCK_DARK_MARKET_TIME.equals(messageInfo.msgID)) {
            // 返回暗盘交易时间
            GlobalPicFunction
                    .createStockDarkMarketTradeTimeInfo(messageInfo.msgDetail);
            if (messageInfo.msgDetail != null
                    && !Global.stockDarkMarketTradeTimeInfo.isEmpty()) {
                InternalStorageUtil.write(null, "StockDarkMarketTradeTimeInfo",
                        messageInfo.msgDetail);
            }
        } else if (getMarketMessageID().equals(messageInfo.msgID)) {
            LineTag tag = null;
            if (chartsListener != null) {
                if (chartsListener instanceof StockMarketMinute) {
                    chartsListener.chartsDataNotify(messageInfo);
                    tag = new LineTag(LineTag.LINE_TYPE_BASE_MINUTE);
                }
                if (chartsListener instanceof StockMarketKLine) {
                    chartsListener.chartsDataNotify(messageInfo);
                    tag = Global.gKBaseLineTag;
                }
            }

            // Observers are notified even when no listener is set or the listener is of neither
            // type; in that case the tag is null.
            setChanged();
            notifyObservers(tag);
        } else if (MarketConst.TRANSACTION_DETAIL.equals(messageInfo.msgID)) {
            chartsListener.transactionDetailNotify(messageInfo);
            LineTag tag = new LineTag(LineTag.LINE_TYPE_TRANSACTION_DETAIL);
            setChanged();
            notifyObservers(tag);
        }
    }

    public boolean isConnected() {
        return isStockConnected;
    }

    /**
     * Handles the three client states. Each branch sets the shared connected flag and tells
     * observers through an Integer value. On a failure it may switch to another server address.
     */
    @Override
    public void onConnectStateChange(int state, String message) {
        if (state == ConnectionStateListener.RECONNECTED) {

            Log4a.i(TAG, "StockChartsDateFeed 历史行情服务器已连接 prot = " + chartsClient.receiveSocket.getLocalPort()
                    + " ip = " + chartsClient.receiveSocket.getLocalAddress().getHostAddress());

            // Login is sent first. Each reference table is then requested only if its Global list
            // is still empty, which lets tables kept from an earlier connection skip the request;
            // the trade day is asked for every time.
            sendLoginMsgServerReq();
            //连接上
            if (Global.stockLstDstInfo.isEmpty()) {
                Log4a.i(TAG, "StockChartsDateFeed 获取冬夏令");
                sendDstInfoReq();
            }
            if (Global.stockLstTradeTimeInfo.isEmpty()) {
                Log4a.i(TAG, "StockChartsDateFeed 获取交易时间");
                sendTradeTimeInfoReq();
            }
            Log4a.i(TAG, "StockChartsDateFeed 获取交易日");
            sendTradeDayReq();
            if (Global.stockDarkMarketTradeTimeInfo.isEmpty()) {
                Log4a.i(TAG, "StockChartsDateFeed 获取暗盘交易时间");
                sendDarkMarketTradeTimeInfoReq();
            }

            // Set after the reference requests, which do not check the flag, and before
            // doreqStockDealDetail, which returns early unless the flag is true. Moving this line
            // below that call would silently drop the deal-detail request.
            isStockConnected = true;
            //连接上之后初始化一下endtime
            endtime = 0L;
            // Deal details are re-requested after reconnecting only while the contract detail
            // screen shows the deal tab at index 0 for a contract with commodity type "10".
            if (Global.isInContractDetailsActivity && Global.gShowDealDetails && Global.gBottomDetailTabIndex == 0
                    && Global.gDetailsContractInfo != null) {
                String exNoTemp = Global.gDetailsContractInfo.getExchangeNo();
                String coNoTemp = Global.gDetailsContractInfo.getContractNo();
                if ("10".equals(Global.gDetailsContractInfo.getCommodityType())) {
                    doreqStockDealDetail(exNoTemp, coNoTemp);
                }
            }


            setChanged();
            // 历史行情可以登录
            notifyObservers(Integer.valueOf(13));

        } else if (state == ConnectionStateListener.CONNECTION_LOST) {
            isStockConnected = false;
            Log4a.i(TAG, "StockChartsDateFeed 历史行情服务器已断开");

            // 通知观察者已断开
            setChanged();
            notifyObservers(Integer.valueOf(14));
        } else if (state == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            Log4a.i(TAG, "StockChartsDateFeed 历史行情服务器连接失败");
            isStockConnected = false;

            // With endtime at 0 (first failure, or first after a reconnect) the check always
            // passes. Later failures within 30 seconds of the last attempt only log and set the
            // flag.
            if (System.currentTimeMillis() - endtime > 30 * 1000) {
                Log4a.e(TAG, "国际股票历史行情服务器连接失败,尝试重连Global.gReconnectCountStockBar = " + Global.gReconnectCountStockBar);
                // Picks an address by the failure count. When the count runs past the list and
                // returns nothing, the count goes back to 1 and the lookup is repeated.
                String reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("StockBar", Global.gReconnectCountStockBar);
                if (CommonUtils.isEmpty(reconnectIP)) {
                    Global.gReconnectCountStockBar = 1;
                    reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("StockBar", Global.gReconnectCountStockBar);
                }
                // The connection is rebuilt through stop() and start() only when the chosen
                // address differs from the current one; otherwise only the counter and observers
                // are updated.
                if (!CommonUtils.isEmpty(reconnectIP) && !reconnectIP.equals(Global.gBestIpStockBar)) {
                    Global.gBestIpStockBar = reconnectIP;
                    Log4a.e(TAG, "国际股票历史行情服务器连接失败,开始重连");
                    stop();
                    start();
                }
                // The counter rises on every attempt, so the next failure tries the next address
                // in the list.
                ++Global.gReconnectCountStockBar;

                setChanged();
                notifyObservers(Integer.valueOf(15));
                endtime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 发送登录消息服务器请求
     */
    public void sendLoginMsgServerReq() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "LOGIN001";
        netInfo.accountNo = "hangqing";
        netInfo.todayCanUse = Constants.MESSAGEREQ;
        netInfo.systemCode = "android_nm" + CommonUtils.getVersionName();
        netInfo.clientNo = chartsClient.receiveSocket.getLocalAddress().getHostAddress();

        LogUtils.e("发送登陆消息服务器请求    netInfo.MyToString() = " + netInfo.MyToString());

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * 请求冬夏令时间
     */
    public void sendDstInfoReq() {
        MessageInfo info = new MessageInfo();
        info.insertTime = "XX";
        info.msgTitle = Constants.MESSAGEREQ;
        info.msgDetail = ",," + MarketConst.DST_INFO;
        info.msgID = MarketConst.DST_INFO;
        info.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = info.MyToString();

        LogUtils.e("发送取夏令冬令时间信息请求    netInfo.MyToString() = " + netInfo.MyToString());

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * 商品交易时请求
     */
    public void sendTradeTimeInfoReq() {
        MessageInfo info = new MessageInfo();
        info.insertTime = "XX";
        info.msgTitle = Constants.MESSAGEREQ;
        info.msgDetail = ",," + MarketConst.TRADE_TIME_INFO_NEW;
        info.msgID = MarketConst.TRADE_TIME_INFO_NEW;
        info.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = info.MyToString();

        LogUtils.e("发送取开闭市时间<商品交易时间>信息的请求    netInfo.MyToString() = " + netInfo.MyToString());

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * 请求暗盘交易时间
     */
    public void sendDarkMarketTradeTimeInfoReq() {
        MessageInfo info = new MessageInfo();
        info.insertTime = "XX";
        info.msgTitle = Constants.MESSAGEREQ;
        info.msgDetail = ",," + MarketConst.STOCK_DARK_MARKET_TIME;
        info.msgID = MarketConst.STOCK_DARK_MARKET_TIME;
        info.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = info.MyToString();

        LogUtils.e("发送取暗盘交易开闭市时间<商品交易时间>信息的请求    netInfo.MyToString() = " + netInfo.MyToString());

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * 请求交易日
     */
    public void sendTradeDayReq() {
        MessageInfo info = new MessageInfo();
        info.insertTime = "XX";
        info.msgTitle = Constants.MESSAGEREQ;
        info.msgDetail = ",," + MarketConst.TRADE_DAY;
        info.msgID = MarketConst.TRADE_DAY;
        info.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = info.MyToString();
        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
    }

    /**
     * 请求股票成交明细
     *
     * @param exchangeNo
     * @param contractNo
     */
    public void doreqStockDealDetail(String exchangeNo, String contractNo) {
        if (!isStockConnected) {
            return;
        }

        MessageInfo info = new MessageInfo();
        info.insertTime = MarketConst.SEND_MESSAGE_TT;
        info.msgDetail = exchangeNo + "," + contractNo + ",T," + Global.gFillDetailNum;
        info.msgTitle = Constants.MESSAGEREQ;
        info.msgID = "T";
        info.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = info.MyToString();
        LogUtils.e("获取股票的成交明细，传入需要获取成交明细的股票代码    netInfo.MyToString() = " + netInfo.MyToString());
        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * k线请求
     *
     * @param startTime
     * @param endTime
     * @param count
     */
    protected void sendKlineMarketDataReq(String exchangeNo, String commodityNo,
                                          String contractNo, String klineType, String startTime, String endTime,
                                          int count) {

        if (!isStockConnected) {
            return;
        }
        MessageInfo info = new MessageInfo();

        LogUtils.e("StockChartsDateFeed----------sendKlineMarketDataReq",
                "exChangeNo = " + exchangeNo + " commodityNo = "
                        + commodityNo + " contactNo = " + contractNo
                        + " klineType = " + klineType + " startTime = "
                        + startTime + " endTime = " + endTime + " count = "
                        + count);

        LogWriteFactory.getInstances().log(4, "StockChartsDateFeed",
                "sendKlineMarketDataReq",
                "exChangeNo = " + exchangeNo + " commodityNo = "
                        + commodityNo + " contactNo = " + contractNo
                        + " klineType = " + klineType + " startTime = "
                        + startTime + " endTime = " + endTime + " count = "
                        + count);
        // Type X5 uses only startTime and ignores endTime and count. For the other types, count is
        // sent only when startTime is empty. For example, start "A" with end "B" gives insertTime
        // SEND_MESSAGE_TT + "A,B" and no count, while empty start with end "B" gives
        // SEND_MESSAGE_TT + ",B" and appends count.
        if (klineType.equals("X5")) {
            info.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + ",";
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType
                    + ",";
        } else if (CommonUtils.isEmpty(startTime)
                && CommonUtils.isEmpty(endTime)) {
            info.insertTime = MarketConst.SEND_MESSAGE_TT;
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType
                    + "," + count;
        } else if (!CommonUtils.isEmpty(startTime)
                && CommonUtils.isEmpty(endTime)) {
            info.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + ",";
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType;
        } else if (CommonUtils.isEmpty(startTime) && !CommonUtils.isEmpty(endTime)) {
            info.insertTime = MarketConst.SEND_MESSAGE_TT + "," + endTime;
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType
                    + "," + count;
        } else {
            info.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + "," + endTime;
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType;
        }
        info.msgTitle = Constants.MESSAGEREQ;
        // Raising the counter here is what makes chartsInfoHandle accept only this request's
        // reply.
        info.msgID = getAddMarketMessageID();
        info.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = info.MyToString();

        Log4a.i(TAG, "发送请求历史行情数据的请求    netInfo.MyToString() = " + netInfo.MyToString());

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * 盘前盘后K线请求
     *
     * @param startTime
     * @param endTime
     * @param panFlag
     */
    protected void sendPanKlineMarketDataReq(String exchangeNo, String commodityNo,
                                             String contractNo, String klineType, String startTime, String endTime,
                                             String panFlag) {

        if (!isStockConnected) {
            return;
        }
        MessageInfo info = new MessageInfo();

        LogUtils.e("StockChartsDateFeed----------sendPanKlineMarketDataReq",
                "exChangeNo = " + exchangeNo + " commodityNo = "
                        + commodityNo + " contactNo = " + contractNo
                        + " klineType = " + klineType + " startTime = "
                        + startTime + " endTime = " + endTime
                        + " count = ");

        LogWriteFactory.getInstances().log(4, "StockChartsDateFeed",
                "sendPanKlineMarketDataReq",
                "exChangeNo = " + exchangeNo + " commodityNo = "
                        + commodityNo + " contactNo = " + contractNo
                        + " klineType = " + klineType + " startTime = "
                        + startTime + " endTime = " + endTime + " count = ");

        if (klineType.equals("X5")) {
            info.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + ",";
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType
                    + ",";
        } else if (CommonUtils.isEmpty(startTime)
                && CommonUtils.isEmpty(endTime)) {
            info.insertTime = MarketConst.SEND_MESSAGE_TT;
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType
                    + ",," + panFlag;
        } else if (!CommonUtils.isEmpty(startTime)
                && CommonUtils.isEmpty(endTime)) {
            info.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + ",";
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType
                    + ",," + panFlag;
        } else if (CommonUtils.isEmpty(startTime) && !CommonUtils.isEmpty(endTime)) {
            info.insertTime = MarketConst.SEND_MESSAGE_TT + "," + endTime;
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType
                    + ",," + panFlag;
        } else {
            info.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + "," + endTime;
            info.msgDetail = exchangeNo + "," + contractNo + "," + klineType
                    + ",," + panFlag;
        }
        info.msgTitle = Constants.MESSAGEREQ;
        // Shares the counter with sendKlineMarketDataReq, so a pan request also supersedes any
        // pending plain K-line request.
        info.msgID = getAddMarketMessageID();
        info.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = info.MyToString();

        Log4a.i(TAG, "发送盘前盘后请求历史行情数据的请求    netInfo.MyToString() = " + netInfo.MyToString());

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * 报价消息id
     *
     * @return
     */
    protected String getMarketMessageID() {
        return messageID + "";
    }

    /**
     * 增加报价消息id
     *
     * @return
     */
    protected String getAddMarketMessageID() {
        messageID = messageID + 1;
        return messageID + "";
    }

    /**
     * Receives ticks from the stock market feed. Nothing is done unless this object has its own
     * observers and the connection is up.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            if (countObservers() <= 0 || !isStockConnected) {
                return;
            }
            if (o instanceof MarketInfo) {
                // call back 到 监听
                if (chartsListener != null) {
                    LineTag tag = null;
                    boolean hasUpdate = false;
                    // Only the fragment that is on screen gets ticks, and observers are notified
                    // only when the listener reports that the tick changed its data.
                    if (chartsListener instanceof StockMarketMinute && Global.isInTimeFragment) {
                        hasUpdate = chartsListener
                                .marketDataNotify((MarketInfo) o);
                        tag = new LineTag(LineTag.LINE_TYPE_UPDATE_MINUTE);
                    }
                    if (chartsListener instanceof StockMarketKLine && Global.isInKlineFragment) {
                        hasUpdate = chartsListener
                                .marketDataNotify((MarketInfo) o);
                        tag = new LineTag(LineTag.LINE_TYPE_UPDATE_KLINE);
                    }
                    if (hasUpdate) {
                        setChanged();
                        notifyObservers(tag);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChartsListener(HandleChartsListener chartsListener) {
        this.chartsListener = chartsListener;
    }

    //通知分时图更新
    public void notifyTimesUpdate() {
        LineTag tag = new LineTag(LineTag.LINE_TYPE_UPDATE_BASE_MINUTE);
        setChanged();
        notifyObservers(tag);
    }

    //通知K线图更新
    public void notifyKlineUpdate() {
        LineTag tag = new LineTag(LineTag.LINE_TYPE_UPDATE_BASE_KLINE);
        setChanged();
        notifyObservers(tag);
    }

    /**
     * F10
     *
     * @param exchangeNo
     * @param contractNo
     */
    public void sendF10HistoryMarketQuotationReq(String exchangeNo, String contractNo) {
        MessageInfo info = new MessageInfo();
        info.msgDetail = exchangeNo + "," + contractNo;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.F10_HISTORY_MARKET_QUOTATION;
        netInfo.infoT = info.MyToString();

        LogUtils.e("发送取F10信息请求    netInfo.MyToString() = " + netInfo.MyToString());

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * F10
     *
     * @param messageInfo
     */
    private void f10ResponseHandle(MessageInfo messageInfo) {
        if (messageInfo != null && !TextUtils.isEmpty(messageInfo.msgDetail)) {
            String msg = messageInfo.msgDetail.trim();
            // The -1 limit keeps trailing empty fields. For example, "a,b,c,d,e," yields six
            // values with the last one empty, so it passes the length check.
            String[] values = msg.split(",", -1);
            if (values.length < 6) return;
            F10HistoryMarketQuotation quotation = new F10HistoryMarketQuotation(values[0],
                    values[1],
                    values[2],
                    values[3],
                    values[4],
                    values[5]);

            setChanged();
            notifyObservers(quotation);
        }
    }
}
