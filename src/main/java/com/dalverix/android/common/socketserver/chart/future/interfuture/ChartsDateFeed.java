/*
 * Keeps one socket connection to the international futures chart server, reads its messages on a
 * dedicated thread and republishes the parsed results to this Observable's observers. start()
 * resolves host and port, builds a ChartsClient, starts a reader thread that drains the client's
 * dataQueue, and registers this object as an observer of the market feed so that live quotes can
 * refresh the charts. The client's connection callbacks send the login and bootstrap requests on
 * connect, clear the shared isConnected flag on loss, and switch to another server after a
 * failure, at most once every 30 seconds. Outgoing requests wrap a MessageInfo inside a NetInfo.
 * History replies are matched against the messageID counter, so only the reply to the newest
 * history request reaches the chart listener.
 */
package com.dalverix.android.common.socketserver.chart.future.interfuture;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.spreadcontract.SpreadContractDataUtil;
import com.dalverix.android.common.socketserver.chart.GlobalPicFunction;
import com.dalverix.android.common.socketserver.chart.HandleChartsListener;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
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
 * 类描述：国际期货图表链接
 */
public class ChartsDateFeed extends Observable implements Runnable, ConnectionStateListener, Observer {
    private static String TAG = "ChartsDateFeed-----";
    /**
     * Static, so it is shared by every instance. Only the RECONNECTED callback sets it to true;
     * start, stop, connection loss and connection failure clear it. It gates
     * sendKlineMarketDataReq, doreqFutureDealDetail and update.
     */
    private static boolean isConnected = false; // 判断是否已连接上

    /**
     * Volatile because the reader thread reads it in its loop while start, resume, pause and stop
     * write it from other threads.
     */
    private volatile boolean isStillRunning = false; //线程执行控制
    private ChartsClient chartsClient = null; // 用于接收行情的Socket
    /**
     * The reader loop compares itself against this field. Replacing it or setting it to null makes
     * an older reader exit once its current take() returns.
     */
    private volatile Thread thread = null; //主线程
    /**
     * Incremented once per history request. A reply counts as history data only when its msgID
     * equals the current value, so replies to earlier requests do not match.
     */
    private int messageID = 0;
    private HandleChartsListener chartsListener;

    private Logger logger;

    /**
     * Time in milliseconds of the last failover attempt. It is reset to 0 on a successful connect,
     * so the next failure is handled at once.
     */
    public long endtime = 0;

    /**
     * Does nothing while a client exists, so a repeated call opens no second socket. stop() has to
     * null chartsClient before start() can build a new one.
     */
    public void start() {

        try {
            if (chartsClient != null) {
                return;
            }
            // When no server address is held in memory, it is loaded from shared preferences, with
            // a built-in default.
            if (CommonUtils.isEmpty(Global.gBestIpFutureBar)) {
                Global.gBestIpFutureBar = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "sp_best_ip_key_futurebar", "203.0.113.10:18606");
            }
            // Expects "host:port". Without a colon, Global.gChartsIp and Global.gChartsPort keep
            // whatever values they already had.
            if (!CommonUtils.isEmpty(Global.gBestIpFutureBar) && Global.gBestIpFutureBar.contains(":")) {
                Log4a.e(TAG, "Global.gBestIpFutureBar = " + Global.gBestIpFutureBar);
                Global.gChartsIp = Global.gBestIpFutureBar.split(":")[0].trim();
                Global.gChartsPort = Global.gBestIpFutureBar.split(":")[1].trim();
            }
            LogUtils.e("创建国际期货绘图消息连接 IP = " + Global.gChartsIp + " PORT = " + Global.gChartsPort);
            Log4a.e("skymarket_2", "创建国际期货绘图消息连接 IP = " + Global.gChartsIp + " PORT = " + Global.gChartsPort);
            // The file log writer is passed to the client only when Global.WriteLog is on.
            chartsClient = new ChartsClient(Global.gChartsIp, Global.gChartsPort, Global.WriteLog ? LogWriteFactory.getInstances() : null);
            chartsClient.setConnectionStateListener(this);
            // Cleared before the client starts: its thread may report "connected" at once.
            isConnected = false;
            chartsClient.start();
            System.out.println("kkkkkk-----ChartsDateFeed-----start");
            // The flag must be true before the thread starts, otherwise run() would fail its loop
            // condition and return at once.
            isStillRunning = true;
            thread = new Thread(this);
            thread.start();
            //注册观察者
            MarketDataFeedFactory.getInstances().addObserver(this);

        } catch (Exception e) {
            // Any failure is only logged. The caller gets no error, and fields assigned before the
            // failure keep their values.
            Log4a.e("skymarket_2", "创建国际期货绘图消息连接：\n" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Starts a new reader only when a client exists and no reader thread is alive. If a reader is
     * still alive, setting the flag is enough to keep it looping.
     */
    public void resume() {
        isStillRunning = true;
        if (chartsClient != null && (thread == null || !thread.isAlive())) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * Nothing interrupts the reader, so it stops only after its current take() returns a message.
     */
    public void pause() {
        isStillRunning = false;
    }

    /**
     * Unregisters from the market feed first so that no quote push arrives during teardown. It
     * then closes and nulls the client so start() can rebuild it, and interrupts the reader to
     * unblock take().
     */
    public void stop() {

        try {

            MarketDataFeedFactory.getInstances().deleteObserver(this);
            isConnected = false;

            if (thread != null) {
                // Cleared before the interrupt, so the interrupted reader sees a false loop
                // condition and leaves run().
                isStillRunning = false;
                if (chartsClient != null) {
                    LogUtils.e("国际期货绘图消息线程停止");
                    Log4a.e("skymarket_2", "国际期货绘图消息线程停止");
                    System.out.println("kkkkkk-----ChartsDateFeed-----stop");
                    chartsClient.stop();
                    chartsClient = null;
                }
                thread.interrupt();
                thread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log4a.e("skymarket_2", "国际期货绘图消息线程停止异常：\n" + e.getMessage());
        }
    }

    /**
     * 解析服务器发来的行情数据
     */
    @Override
    public void run() {

        // Stops when the feed is paused or stopped, or when this thread is no longer the current
        // reader.
        while (isStillRunning && thread == Thread.currentThread()) {
            try {
                // Blocks until the client queues a complete message.
                byte[] datas = chartsClient.dataQueue.take();
                String msg = new String(datas);
                LogUtils.e(TAG, "期货绘图消息线程返回数据-----" + msg);
                NetInfo info = new NetInfo();
                // The outer envelope carries a command code, and its infoT holds the inner
                // MessageInfo text.
                info.MyReadString(msg);
                // Chart replies arrive under SNDMSG01 and are routed by their inner msgID. Sorted
                // spread contract data arrives under its own command code.
                if ("SNDMSG01".equals(info.code)) {
                    // An empty payload skips the message; the reader thread keeps running.
                    if (CommonUtils.isEmpty(info.infoT)) continue;
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.MyReadString(info.infoT);
                    //处理图表信息
                    chartsInfoHandle(messageInfo);
                } else if (CommandCode.GetSortedStrategyContract.equals(info.code)) {//跨期合约排序数据
                    if (CommonUtils.isEmpty(info.infoT)) continue;
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.MyReadString(info.infoT);
                    String contractsNos = messageInfo.msgDetail;
                    if (!CommonUtils.isEmpty(contractsNos)) {
                        // Only a non-empty contract list replaces the spread contract mapping.
                        SpreadContractDataUtil.initServerMap(contractsNos);
                    }
                }

            } catch (InterruptedException e) {
                // An interrupt is swallowed here; the loop exits because stop() cleared
                // isStillRunning or a newer reader thread has replaced this one.
                LogUtils.e("sky----------ChartsDateFeed----------InterruptedException");
                Log4a.e("skymarket_2", "run InterruptedException：\n" + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                Log4a.e("skymarket_2", "run Exception：\n" + e.getMessage());
                e.printStackTrace();
            }

        }

    }

    /**
     * 处理图表信息
     *
     * @param messageInfo
     */
    private void chartsInfoHandle(MessageInfo messageInfo) throws Exception {

        // Constant message IDs are checked first. Anything else is compared with the current
        // request counter, and a reply matching none of these branches is dropped.
        if (MarketConst.DST_INFO.equals(messageInfo.msgID)) {
            // Parses the text into Global.lstDstInfo. The raw text is cached under "DstInfo" only
            // when parsing produced a non-empty list, so a bad reply does not overwrite the cache.
            GlobalPicFunction.createAllDstInfo(messageInfo.msgDetail);
            if (messageInfo.msgDetail != null && Global.lstDstInfo != null && !Global.lstDstInfo.isEmpty()) {
                InternalStorageUtil.write(null, "DstInfo", messageInfo.msgDetail);
            }
        } else if (MarketConst.TRADE_TIME_INFO.equals(messageInfo.msgID)) {
            // Same pattern as the DST branch, cached under "TradeTimeInfo".
            GlobalPicFunction.createAllTradeTimeInfo(messageInfo.msgDetail);
            if (messageInfo.msgDetail != null && Global.lstTradeTimeInfo != null && !Global.lstTradeTimeInfo.isEmpty()) {
                InternalStorageUtil.write(null, "TradeTimeInfo", messageInfo.msgDetail);
            }
        } else if (MarketConst.TRADE_DAY.equals(messageInfo.msgID)) {
            // 交易日数据不做处理
        } else if (getMarketMessageID().equals(messageInfo.msgID)) {
            if (messageInfo != null) {
                Log4a.i(TAG, " 历史行情数据的请求返回:::MsgID = " + messageInfo.msgID + "MSG length = " + messageInfo.msgDetail.length());
            }
            // Stays null when there is no listener or it is neither chart type, and observers are
            // then notified with a null argument.
            LineTag lineTag = null;
            if (chartsListener != null) {
                // A minute chart gets a fresh base-minute tag. A K-line chart gets the shared
                // Global.gKBaseLineTag.
                if (chartsListener instanceof MarketMinute) {
                    chartsListener.chartsDataNotify(messageInfo);
                    lineTag = new LineTag(LineTag.LINE_TYPE_BASE_MINUTE);
                }
                if (chartsListener instanceof MarketKLine) {
                    chartsListener.chartsDataNotify(messageInfo);
                    lineTag = Global.gKBaseLineTag;
                }
            }
            // java.util.Observable ignores notifyObservers unless setChanged() was called first.
            setChanged();
            notifyObservers(lineTag);

        } else if (MarketConst.TRANSACTION_DETAIL.equals(messageInfo.msgID)) {
            // Forwards trade detail to the current listener and then tells observers to redraw
            // with a transaction-detail tag.
            chartsListener.transactionDetailNotify(messageInfo);
            LineTag lineTag = new LineTag(LineTag.LINE_TYPE_TRANSACTION_DETAIL);
            setChanged();
            notifyObservers(lineTag);
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Installed on the client through setConnectionStateListener in start(), which then reports
     * every state change here.
     */
    @Override
    public void onConnectStateChange(int connectState, String message) {

        // On connect it logs in first. DST and trade-time data are requested only while their
        // global lists are still empty. The spread contract list is requested on every connect.
        if (connectState == ConnectionStateListener.RECONNECTED) {
            Log4a.e("skymarket_2", "国际期货历史行情服务器连接成功 prot = " + chartsClient.receiveSocket.getLocalPort() + " ip = " + chartsClient.receiveSocket.getLocalAddress().getHostAddress());
            sendLoginMsgServerReq();
            if (Global.lstDstInfo.isEmpty()) {
                // 期货冬夏令时
                Log4a.i(TAG, "ChartsDateFeed 获取冬夏令");
                sendDstInfoReq();
            }
            if (Global.lstTradeTimeInfo.isEmpty()) {
                // 期货交易时间
                Log4a.i(TAG, "ChartsDateFeed 获取交易时间");
                LogWriteFactory.getInstances().log(4, "ChartsDateFeed", "onConnectStateChange", "获取交易时间");
                sendTradeTimeInfoReq();
            }

            sendSortedStrategyContractReq();
            // Must be set before doreqFutureDealDetail below, because that method returns early
            // while the flag is false.
            isConnected = true;
            // Resetting the timestamp lets the next failure trigger a failover without waiting 30
            // seconds.
            endtime = 0;

            // Deal detail is requested again only when the contract details screen shows the deal
            // tab (index 0) and the commodity type is "00".
            if (Global.isInContractDetailsActivity) {
                //在合约详情页显示成交明细时，重新请求成交明细数据
                if (Global.gShowDealDetails && Global.gBottomDetailTabIndex == 0) {
                    if (Global.gDetailsContractInfo != null) {
                        String sExchangeNo = Global.gDetailsContractInfo.getExchangeNo(); //交易所编号
                        String sContractNo = Global.gDetailsContractInfo.getContractNo(); //商品合约号
                        if ("00".equals(Global.gDetailsContractInfo.getCommodityType())) {
                            doreqFutureDealDetail(sExchangeNo, sContractNo);
                        }
                    }
                }

            }
            // Observers receive the integer 10 after a connect, 11 after a loss and 12 after a
            // failover attempt.
            setChanged();
            notifyObservers(10);
        } else if (connectState == ConnectionStateListener.CONNECTION_LOST) {
            Log4a.e("skymarket_2", "国际期货历史行情服务器连接断开");
            isConnected = false;
            setChanged();
            notifyObservers(11);
        } else if (connectState == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            Log4a.i(TAG, "国际期货历史行情服务器连接失败");
            isConnected = false;
            // Throttled to one attempt per 30 seconds. With endtime 0, a failure proceeds and sets
            // endtime to the current time. A second failure 10 s later is skipped, and one 31 s
            // later proceeds.
            if (System.currentTimeMillis() - endtime > 30 * 1000) {
                Log4a.e("skymarket_2", "国际期货历史行情服务器连接失败,尝试重连Global.gReconnectCountFutureBar = " + Global.gReconnectCountFutureBar);
                // Picks the candidate server for the current attempt count. When the count runs
                // past the list and returns empty, it wraps back to 1.
                String reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("FutureBar", Global.gReconnectCountFutureBar);
                if (CommonUtils.isEmpty(reconnectIP)) {
                    Global.gReconnectCountFutureBar = 1;
                    reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("FutureBar", Global.gReconnectCountFutureBar);
                }
                // The client is rebuilt only when the candidate differs from the current address.
                // The counter still advances every time, so the next attempt tries the next
                // candidate.
                if (!CommonUtils.isEmpty(reconnectIP) && !reconnectIP.equals(Global.gBestIpFutureBar)) {
                    Global.gBestIpFutureBar = reconnectIP;
                    Log4a.e(TAG, "国际期货历史行情服务器连接失败,开始重连");
                    // stop() must run first, because start() returns immediately while
                    // chartsClient is still set.
                    stop();
                    start();
                }
                Global.gReconnectCountFutureBar++;
                setChanged();
                notifyObservers(12);
                // Stamped after the restart, so the 30-second window counts from this attempt.
                endtime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 发送验证登录服务器请求
     */
    public void sendLoginMsgServerReq() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "LOGIN001";
        netInfo.accountNo = "hangqing";
        netInfo.todayCanUse = Constants.MESSAGEREQ;
        netInfo.systemCode = "android_nm" + CommonUtils.getVersionName();
        // The client number sent is the local address of the receive socket.
        netInfo.clientNo = chartsClient.receiveSocket.getLocalAddress().getHostAddress();

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * 发送历史数据请求
     *
     * @param exChangeNo  交易所编号
     * @param commodityNo 商品编号
     * @param contactNo   合约编号
     * @param klineType   k线类型
     * @param startTime   型如20121015130700,第2个开始日期
     * @param endTime     型如20121015130700,第3个时间为结束日期
     * @param count       需要返回的限制条数，开始时间为空时才发送
     */
    void sendKlineMarketDataReq(String exChangeNo, String commodityNo, String contactNo, String klineType,
                                         String startTime, String endTime, int count) {

        // Requests made while disconnected are dropped, not queued.
        if (!isConnected) {
            return;
        }

        // Remaps exchange codes before sending. For INE, both codes get a "NY-" prefix. DLDCE
        // becomes DCE with every "DL" in the contract replaced by "DS", and ZZCZCE becomes CZCE
        // with "ZZ" replaced by "ZS", so "DLABC" becomes "DSABC".
        if (exChangeNo.equals(Constant.CF_INE)) {
            exChangeNo = "NY-" + exChangeNo; //交易所编号
            contactNo = "NY-" + contactNo; //商品合约号
        } else if (exChangeNo.equals(Constant.CF_DLDCE)) {
            exChangeNo = Constant.CF_DCE;
            contactNo = contactNo.replace("DL", "DS"); //大连合约编号转换
        } else if (exChangeNo.equals(Constant.CF_ZZCZCE)) {
            exChangeNo = Constant.CF_CZCE;
            contactNo = contactNo.replace("ZZ", "ZS"); //郑州合约编号转换
        }

        MessageInfo messageInfo = new MessageInfo();
        Log4a.e("skymarket_2", "ChartsDateFeed----------sendKlineMarketDataReq" +
                "exChangeNo = " + exChangeNo
                + " commodityNo = " + commodityNo
                + " contactNo = " + contactNo
                + " klineType = " + klineType
                + " startTime = " + startTime
                + " endTime = " + endTime
                + " count = " + count);
        LogUtils.e("ChartsDateFeed----------sendKlineMarketDataReq", "exChangeNo = " + exChangeNo
                + " commodityNo = " + commodityNo
                + " contactNo = " + contactNo
                + " klineType = " + klineType
                + " startTime = " + startTime
                + " endTime = " + endTime
                + " count = " + count);
        LogWriteFactory.getInstances().log(4, "ChartsDateFeed", "sendKlineMarketDataReq", "exChangeNo = " + exChangeNo
                + " commodityNo = " + commodityNo
                + " contactNo = " + contactNo
                + " klineType = " + klineType
                + " startTime = " + startTime
                + " endTime = " + endTime
                + " count = " + count);
        // For X5 the start time is always appended with a trailing comma, and the detail ends in a
        // comma with no count.
        if (klineType.equals("X5")) {
            messageInfo.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + ",";
            messageInfo.msgDetail = exChangeNo + "," + contactNo + "," + klineType + ",";
        } else {
            // The count is sent only when startTime is empty. For example, startTime
            // "20121015130700" with an empty endTime gives insertTime SEND_MESSAGE_TT +
            // "20121015130700," and a detail without a count.
            if (CommonUtils.isEmpty(startTime) && CommonUtils.isEmpty(endTime)) {
                messageInfo.insertTime = MarketConst.SEND_MESSAGE_TT;
                messageInfo.msgDetail = exChangeNo + "," + contactNo + "," + klineType + "," + count;
            } else if (!CommonUtils.isEmpty(startTime) && CommonUtils.isEmpty(endTime)) {
                messageInfo.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + ",";
                messageInfo.msgDetail = exChangeNo + "," + contactNo + "," + klineType;
            } else if (CommonUtils.isEmpty(startTime) && !CommonUtils.isEmpty(endTime)) {
                messageInfo.insertTime = MarketConst.SEND_MESSAGE_TT + "," + endTime;
                messageInfo.msgDetail = exChangeNo + "," + contactNo + "," + klineType + "," + count;
            } else {
                messageInfo.insertTime = MarketConst.SEND_MESSAGE_TT + startTime + "," + endTime;
                messageInfo.msgDetail = exChangeNo + "," + contactNo + "," + klineType;
            }
        }

        messageInfo.msgTitle = Constants.MESSAGEREQ;
        // A fresh ID per request makes chartsInfoHandle accept only the reply to this newest
        // request.
        messageInfo.msgID = getAddMarketMessageID();
        messageInfo.msgType = "M";

        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = messageInfo.MyToString();

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, " 发送请求历史行情数据的请求:::MsgID = " + messageInfo.msgID + " netInfo = " + netInfo.MyToString());
    }

    /**
     * 发送冬夏令时间请求
     */
    public void sendDstInfoReq() {

        // Uses the fixed DST_INFO message ID, so the reply is routed by that constant and not by
        // the request counter.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.insertTime = "XX";
        messageInfo.msgTitle = Constants.MESSAGEREQ;
        messageInfo.msgDetail = ",," + MarketConst.DST_INFO;
        messageInfo.msgID = MarketConst.DST_INFO;
        messageInfo.msgType = "M";

        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = messageInfo.MyToString();

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

    /**
     * 发送交易时间请求
     */
    public void sendTradeTimeInfoReq() {

        // The reply is routed by TRADE_TIME_INFO and stored in Global.lstTradeTimeInfo.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.insertTime = "XX";
        messageInfo.msgTitle = Constants.MESSAGEREQ;
        messageInfo.msgDetail = ",," + MarketConst.TRADE_TIME_INFO;
        messageInfo.msgID = MarketConst.TRADE_TIME_INFO;
        messageInfo.msgType = "M";

        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = messageInfo.MyToString();

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, " 发送取开闭市时间:::" + netInfo.MyToString());
    }

    /**
     * 发送交易日请求
     */
    public void sendTradeDayReq() {

        // chartsInfoHandle ignores the reply to this request.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.insertTime = "XX";
        messageInfo.msgTitle = Constants.MESSAGEREQ;
        messageInfo.msgDetail = ",," + MarketConst.TRADE_DAY;
        messageInfo.msgID = MarketConst.TRADE_DAY;
        messageInfo.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = messageInfo.MyToString();

        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, " 发送取交易日的请求:::" + netInfo.MyToString());
    }

    /**
     * 获取成交明细
     *
     * @param sExchangeNo
     * @param sContractNo
     */
    public void doreqFutureDealDetail(String sExchangeNo, String sContractNo) {

        // Same connection check and exchange remapping as sendKlineMarketDataReq.
        if (!isConnected) {
            return;
        }

        if (sExchangeNo.equals(Constant.CF_INE)) {
            sExchangeNo = "NY-" + sExchangeNo; //交易所编号
            sContractNo = "NY-" + sContractNo; //商品合约号
        } else if (sExchangeNo.equals(Constant.CF_DLDCE)) {
            sExchangeNo = Constant.CF_DCE;
            sContractNo = sContractNo.replace("DL", "DS"); //大连合约编号转换
        } else if (sExchangeNo.equals(Constant.CF_ZZCZCE)) {
            sExchangeNo = Constant.CF_CZCE;
            sContractNo = sContractNo.replace("ZZ", "ZS"); //郑州合约编号转换
        }

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.insertTime = MarketConst.SEND_MESSAGE_TT;
        // Asks for the last Global.gFillDetailNum trades of the contract, using the fixed message
        // ID "T".
        messageInfo.msgDetail = sExchangeNo + "," + sContractNo + ",T," + Global.gFillDetailNum;
        messageInfo.msgTitle = Constants.MESSAGEREQ;
        messageInfo.msgID = "T";
        messageInfo.msgType = "M";
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SNDMSG01";
        netInfo.infoT = messageInfo.MyToString();
        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, " 获取成交明细:::" + netInfo.MyToString());
    }

    /**
     * Returns the current counter without changing it. Before any history request this is "0".
     */
    protected String getMarketMessageID() {
        return messageID + "";
    }

    /**
     * Pre-increments, so the first request gets "1" and matches getMarketMessageID until the next
     * request.
     */
    protected String getAddMarketMessageID() {
        ++messageID;
        return messageID + "";
    }

    /**
     * 收到行情推送时，通知图表刷新
     */
    @Override
    public void update(Observable o, Object arg) {
        // Called by the market feed on each quote push and turns it into a chart refresh.
        try {
            // Skips the work when nothing observes this chart feed.
            if (countObservers() <= 0) {
                return;
            }

            if (!isConnected) {
                return;
            }
            if (arg instanceof MarketInfo) {
                LineTag lineTag = null;
                if (chartsListener != null) {
                    boolean refresh = false;
                    // A quote reaches the listener only while the matching chart fragment is
                    // showing.
                    if (chartsListener instanceof MarketMinute && Global.isInTimeFragment) {
                        refresh = chartsListener.marketDataNotify((MarketInfo) arg);
                        lineTag = new LineTag(LineTag.LINE_TYPE_UPDATE_MINUTE);
                    }
                    if (chartsListener instanceof MarketKLine && Global.isInKlineFragment) {
                        refresh = chartsListener.marketDataNotify((MarketInfo) arg);
                        lineTag = new LineTag(LineTag.LINE_TYPE_UPDATE_KLINE);
                    }
                    // Observers are notified only when the listener reports that the quote changed
                    // its chart. Otherwise refresh stays false.
                    if (refresh) {
                        setChanged();
                        notifyObservers(lineTag);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HandleChartsListener getChartsListener() {
        return chartsListener;
    }

    /**
     * Whichever chart sets the listener last receives all history, detail and quote callbacks.
     */
    public void setChartsListener(HandleChartsListener chartsListener) {
        this.chartsListener = chartsListener;
    }


    /**
     * 通知分时时间横坐标更新
     */
    public void notifyTimesUpdate() {
        // Asks observers to redraw the minute chart's time axis without new data.
        LineTag lineTag = new LineTag(LineTag.LINE_TYPE_UPDATE_BASE_MINUTE);
        setChanged();
        notifyObservers(lineTag);
    }


    /**
     * Asks observers to redraw the K-line base without new data.
     */
    public void notifyKlineUpdate() {
        LineTag lineTag = new LineTag(LineTag.LINE_TYPE_UPDATE_BASE_KLINE);
        setChanged();
        notifyObservers(lineTag);
    }


    /**
     * 跨期自定义合约请求
     */
    public void sendSortedStrategyContractReq() {
        // Sent under its own command code, not SNDMSG01, so run() handles the reply in its second
        // branch.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.msgDetail = ",";
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetSortedStrategyContract;
        netInfo.infoT = messageInfo.MyToString();
        LogUtils.e("发送跨期合约排序请求    netInfo.MyToString() = " + netInfo.MyToString());
        if (chartsClient != null) {
            chartsClient.sendAsciiMsg(netInfo.MyToString());
        }
        Log4a.i(TAG, netInfo.MyToString());
    }

}
