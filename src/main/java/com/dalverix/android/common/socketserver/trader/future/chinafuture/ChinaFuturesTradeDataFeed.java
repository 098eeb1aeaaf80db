/*
 * Runs one domestic futures trading session over a TradingClient socket and keeps order,
 * working-order, fill, position and funds tables. start() opens the connection and a worker thread
 * whose run() loop takes framed messages off the client queue and dispatches each by code in
 * traderInfoHandler. Each (re)connection sends an encrypted login, and a successful login starts a
 * chain in which each reply sends the next query: settlement confirmation, the statement if
 * unconfirmed, funds, positions, orders, fills, then a single login notice. Later order-status and
 * fill pushes update the tables in place, and every change reaches observers as a TraderTag.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture;

import android.content.Context;
import android.os.Handler;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.encrypt.AESOperator;
import com.dalverix.android.common.business.encrypt.Base64;
import com.dalverix.android.common.business.sortutils.SortByFillTime4CF;
import com.dalverix.android.common.business.sortutils.SortByOrderTime4CF;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCancelResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCommandCode;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfEntrustResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFilledResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFilledUpdateResponce;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfInputOrderInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfLoginInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfLoginResponseInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceValue;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.QuerySettleInfoConfirmBean;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.SettleInfoBean;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.SettleInfoConfirmBean;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.Log4jUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PhoneUtils;
import com.google.gson.Gson;
import com.alvoto.ctp.info.DeviceInfoManager;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.CancelInfo;
import com.drateren.beans.CommandCode;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.FilledSearchInfo;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OpenSearchInfo;
import com.drateren.beans.OrderInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderSearchInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.TradingClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

import me.pqpo.librarylog4a.Log4a;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * 国内期货交易线程
 */
public class ChinaFuturesTradeDataFeed extends Observable implements Runnable,
        ConnectionStateListener {
    /**
     * Prefix on every line written to the trade logger and Log4a, so this feed's entries can be
     * searched for.
     */
    private static String SearchWord = "ChinaFuturesTradeDataFeed++++++ ";
    //交易的线程标识
    private volatile boolean isStillRunning = false;
    /**
     * Socket client for the trading server; non-null from start() until stop(), and start()
     * returns at once while it is set, so repeated start() calls do not open a second client.
     */
    private TradingClient tradeClient = null;
    /**
     * Worker running run(); stop() only acts while this is non-null, and interrupts it to wake the
     * blocking queue take.
     */
    private volatile Thread thread = null;
    private Context mContext;
    /**
     * False from each (re)connection until the first fills reply after login; while false, the
     * positions and orders replies each send the next query of the login chain, and the fills
     * reply sends the one login notice and then sets it true.
     */
    private boolean isConnrcted = false;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructed the feed; the delayed refresh runnable therefore runs there, not on the socket
     * reader thread.
     */
    private Handler mHandler = new Handler();
    //存放订单临时列表
    private List<CfOrderResponceValue> entrustListTemp = new ArrayList<>();
    //存放持仓临时列表
    private List<CfHoldResponceInfo.RequestDataBean> chicangListTemp = new ArrayList<>();
    //存放成交列表及成交临时列表
    private List<CfFilledResponceInfo.RequestDataBean> chengjiaoList = new ArrayList<>();
    /**
     * Pages of a fills query collect here until the last page, when every collected row is
     * appended to chengjiaoList; it is emptied before each fills query is sent.
     */
    private List<CfFilledResponceInfo.RequestDataBean> chengjiaoListTemp = new ArrayList<>();
    /**
     * Parses each reply body after infoTtoJson has turned it into JSON; created once in the
     * constructor.
     */
    private Gson mGson;
    //登录初始化数据
    private HashMap<String, LoginResponseInfo> loginInfoMap;
    private HashMap<String, String> exchangeNoInfoMap;
    /**
     * All orders keyed by OrderSysID with '+' already turned into spaces, filled by the orders
     * query and by order-status pushes; entries that reached all-traded or canceled are not
     * overwritten by later pushes.
     */
    private HashMap<String, CfOrderResponceValue> weituoInfoMap;
    private HashMap<String, OrderResponseInfo> xiadanInfoMap;
    /**
     * Working orders only, with the same keys as weituoInfoMap: an order is added while queued
     * with no or partial fills and removed once all traded, canceled, or reported with error 26 by
     * a cancel reply.
     */
    private HashMap<String, CfOrderResponceValue> guadanInfoMap;
    /**
     * Settlement statement rows gathered across pages; cleared before each statement query and
     * returned as the live list by getSettleInfoList.
     */
    private List<SettleInfoBean.RequestDataBean> settleInfoList = new ArrayList<>();
    /**
     * Positions keyed by instrument ID concatenated with the position direction value, one merged
     * row per key; rebuilt from each positions reply and adjusted in place by fill pushes.
     */
    private HashMap<String, CfHoldResponceInfo.RequestDataBean> chicangInfoMap;
    /**
     * Funds rows keyed by account ID; only a row whose account equals Global.cfUserAccount is ever
     * stored.
     */
    private HashMap<String, CfFundsResponceInfo.RequestDataBean> zijinInfoMap;
    private AccountResponseInfo jibiInfo;
    /**
     * Created in the constructor with this feed passed in; loginOut stops its calculation.
     */
    private ChinaFuturesTradeFloatingProfit floatingProfit;
    /**
     * Obtained in start(); every use is null-checked because start() can return before assigning
     * it.
     */
    private Logger logger;
    /**
     * Time of the last connection-failure notice; failures within 30 s of it are not reported, and
     * a successful connection resets it to 0 so the next failure is reported at once.
     */
    private long endtime = 0;
    /**
     * When true, a funds reply is followed by a positions query. Set by initDateList and by each
     * order-status push that schedules a refresh; the positions reply clears it, so later funds
     * refreshes alone do not requery positions.
     */
    private boolean isNeedRefrashChiCang = true;
    /**
     * Time of the last server disconnect notice, used to show that notice at most once per 10 s.
     */
    private long tipLastTime = 0;
    //延时刷新资金（资金返回后再刷新持仓）
    private Runnable refreshaccountandholdrunnable = () -> sendAccountSearch(Global.cfUserAccount);

    /**
     * Package-private, so instances are made within this package. The floating-profit helper is
     * built here with a reference back to this feed, and one Gson parser is created for all
     * replies.
     */
    ChinaFuturesTradeDataFeed(Context mContext) {
        this.mContext = mContext;
        setFloatingProfit(new ChinaFuturesTradeFloatingProfit(mContext, this));
        if (mGson == null) {
            mGson = new Gson();
        }
    }

    /**
     * Resets every per-session table to empty, creating any that are null, drops the cached funds
     * object, marks positions and funds as not yet loaded and arms the next funds reply to requery
     * positions. Runs after each successful login and on logout. entrustListTemp,
     * chengjiaoListTemp and settleInfoList are emptied instead just before the queries that fill
     * them are sent.
     */
    private void initDateList() {
        if (loginInfoMap == null) {
            loginInfoMap = new HashMap<>();
        } else {
            loginInfoMap.clear();
        }

        if (exchangeNoInfoMap == null) {
            exchangeNoInfoMap = new HashMap<>();
        } else {
            exchangeNoInfoMap.clear();
        }

        if (weituoInfoMap == null) {
            weituoInfoMap = new HashMap<>();
        } else {
            weituoInfoMap.clear();
        }

        if (xiadanInfoMap == null) {
            xiadanInfoMap = new HashMap<>();
        } else {
            xiadanInfoMap.clear();
        }

        if (guadanInfoMap == null) {
            guadanInfoMap = new HashMap<>();
        } else {
            guadanInfoMap.clear();
        }

        if (chicangInfoMap == null) {
            chicangInfoMap = new HashMap<>();
        } else {
            chicangInfoMap.clear();
        }
        if (chicangListTemp == null) {
            chicangListTemp = new ArrayList<>();
        } else {
            chicangListTemp.clear();
        }
        if (chengjiaoList == null) {
            chengjiaoList = new ArrayList<>();
        } else {
            chengjiaoList.clear();
        }
        if (zijinInfoMap == null) {
            zijinInfoMap = new HashMap<>();
        } else {
            zijinInfoMap.clear();
        }
        jibiInfo = null;
        Global.gCFChiCangInitIsOK = false;
        Global.gCFZiJinInitIsOK = false;
        isNeedRefrashChiCang = true;
    }

    /**
     * 开始交易
     */
    public void start() {
        // The early returns make start() a no-op while a client exists or when the trader IP or
        // port is empty. Order matters below: the listener is registered before
        // tradeClient.start() so connection events raised once the client runs are delivered here,
        // and isStillRunning is set before the worker starts so run() enters its loop.
        try {
            if (tradeClient != null) {
                return;
            }

            if (CommonUtils.isEmpty(Global.CFTraderIp) || CommonUtils.isEmpty(Global.CFTraderPort)) {
                return;
            }
            //log打印控制
            logger = Log4jUtils.getTradeLogger(mContext);
            LogUtils.e("ChinaFuturesTradeDataFeed", "国内期货交易ip......" + Global.CFTraderIp + ":" + Global.CFTraderPort);
            if (logger != null) {
                logger.info("\n" + SearchWord + "start " + Global.CFTraderIp + ":" + Global.CFTraderPort);
            }
            //默认采用上海服务器
            if(Global.CFTraderIp.equals("203.0.113.94")){
                Global.CFTraderAddress = "美国:";
            } else{
                Global.CFTraderAddress = "上海:";
            }
            //国内期货交易默认长链接
            tradeClient = new TradingClient(Global.CFTraderIp, Global.CFTraderPort, null);
            //设置链接状态监听
            tradeClient.setConnectionStateListener(this);
            tradeClient.start();
            isStillRunning = true;
            thread = new Thread(this);
            thread.start();

            //记录手机信息
            PhoneUtils.logNetworkType(mContext);

            Log4a.i(SearchWord, "创建国内期货交易连接 " + Global.CFTraderIp + ":"
                    + Global.CFTraderPort);
        } catch (Exception e) {
            // Exceptions during setup are caught here and only reported to the stack trace and
            // trade log; start() itself never throws.
            e.printStackTrace();
            if (logger != null) {
                logger.info("\n" + SearchWord + "国内期货交易线程start异常：\n" + e.getMessage());
            }
        }
    }

    /**
     * Clearing isStillRunning before interrupting the thread lets run() leave its loop: the
     * interrupt makes the blocking take() throw, the exception is caught inside the loop, and the
     * loop condition is then false. isConnrcted is also reset, so a later session runs the full
     * login query chain again.
     */
    public void stop() {
        try {
            if (thread != null) {
                isStillRunning = false;
                isConnrcted = false;
                if (logger != null) {
                    logger.info("\n" + SearchWord + "stop");
                }
                if (tradeClient != null) {
                    LogUtils.e("国内期货交易线程停止  " + Global.CFTraderIp + ":" + Global.CFTraderPort);
                    LogUtils.i("ChinaFuturesTradeDataFeed....stop....111");
                    tradeClient.stop();
                    tradeClient = null;
                    LogUtils.i("ChinaFuturesTradeDataFeed....stop....222");
                }
                thread.interrupt();
                thread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (logger != null) {
                logger.info("\n" + SearchWord + "国内期货交易线程停止异常：\n" + e.getMessage());
            }
        }

    }

    /**
     * Consumer loop on the worker thread. Each queue element is a byte buffer whose payload text
     * starts at offset 8, with its length read from the buffer by DataCastUtil.byteArrayToInt; the
     * text is parsed into a NetInfo and dispatched. An exception from one message is printed and
     * the loop goes on to the next message.
     */
    @Override
    public void run() {
        byte[] b;
        int contextLen;
        String context;
        NetInfo netInfo;

        while (isStillRunning) {
            try {
                b = tradeClient.dataQueue.take(); // 获得数据，没有的话线程在这里阻塞
                contextLen = DataCastUtil.byteArrayToInt(b);
                // Decoded with the platform default charset; contextLen counts the bytes that
                // follow the 8-byte prefix.
                context = new String(b, 8, contextLen);
                //转换网络实体类对象
                netInfo = new NetInfo();
                netInfo.MyReadString(context);

                LogUtils.bigData("ChinaFuturesTradeDataFeed", " socket返回的数据<----- " + context + " ---->");
                if (logger != null) {
                    logger.info("\n" + SearchWord + "ReciveMsg: " + context);
                }
                //处理SOCKET返回信息
                traderInfoHandler(netInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //部分关键字
    // LOGIN001	登陆
    // ORDER001	下单
    // DEPOSTAT	账户状态查询
    // SEARCHHT	查询持仓合约
    // ORDERLST	查询委托单
    // FILLLIST	查询成交单
    private void traderInfoHandler(NetInfo netInfo) {
        // Dispatches one server message by its code, on the reader thread. Handlers that parse a
        // body first run infoTtoJson and Gson; a null parse result reports a localized parsing
        // error and a non-zero ErrorID reports the server message. List replies arrive in pages:
        // rows are appended to a temporary list until isIsLast is true, a non-last page with no
        // rows is reported as an error, and only the last page triggers processing and a notice.
        // Several branches sleep 1 s before sending the next request, which also pauses reading of
        // further messages.
        LogUtils.e("ChinaFuturesTradeDataFeed", "----------netInfo.code = " + netInfo.code);
        TraderTag traderTag;
        if ("LOGIN001".equals(netInfo.code)) {
            //登陆返回
            LogUtils.e("ChinaFuturesTradeDataFeed", "登录返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            CfLoginResponseInfo loginResponseInfo = mGson.fromJson(infoTtoJson(netInfo.infoT), CfLoginResponseInfo.class);
            if (loginResponseInfo == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.login_parsing_error));
                return;
            }
            // On success the tables are reset before the confirmation check, so data from a
            // previous session does not mix with the replies of this login chain.
            if (loginResponseInfo.getResponseInfo().getErrorID() == 0) {
                //开始初始化数据
                initDateList();
                //判断是否已经确认历史结算单
                sendQuerySettleInfoConfirm();
            } else {
                // A failed login clears the stored credentials, so a later reconnection sends no
                // login because onConnectStateChange requires both to be non-empty. The error text
                // is the raw error code when it equals ErrorCode.ERR_LOGIN_0001, otherwise the
                // server message.
                Global.cfUserAccount = "";
                Global.cfUserPassWd = "";
                traderTag = new TraderTag(TraderTag.CF_TRADER_TYPE_LOGIN_ERROR);
                if (netInfo.errorCode.equals(ErrorCode.ERR_LOGIN_0001)) {
                    traderTag.CF_TRADER_TYPE_ERROR_MSG = netInfo.errorCode;
                } else {
                    traderTag.CF_TRADER_TYPE_ERROR_MSG = loginResponseInfo.getResponseInfo().getMessage();
                }
                setChanged();
                notifyObservers(traderTag);
            }
        } else if ("LOGIN003".equals(netInfo.code)) {
            //不做处理
        } else if ("SEARCHHT".equals(netInfo.code)) {
            //持仓查询返回
            LogUtils.bigData("ChinaFuturesTradeDataFeed----", "持仓查询返回" + " infoT-->" + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            CfHoldResponceInfo positionResponseInfo = mGson.fromJson(infoTtoJson(netInfo.infoT), CfHoldResponceInfo.class);
            if (positionResponseInfo == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.position_parsing_error));
                return;
            }
            if (positionResponseInfo.getResponseInfo().getErrorID() == 0) {
                if (positionResponseInfo.getRequestData() != null) {
                    // A non-last page keeps its rows and waits for more; the last page adds its
                    // rows and falls through to rebuild the map from everything gathered.
                    if (!positionResponseInfo.isIsLast()) {
                        chicangListTemp.addAll(positionResponseInfo.getRequestData());
                        return;
                    }
                    chicangListTemp.addAll(positionResponseInfo.getRequestData());
                } else {
                    if (!positionResponseInfo.isIsLast()) {
                        notifyCFErrorUpdate(mContext.getString(R.string.position_null_error));
                        return;
                    }
                }
                // chicangInfoMap is cleared even when the final result is empty, so positions from
                // the previous query do not remain visible.
                chicangInfoMap.clear();
                if (chicangListTemp != null && chicangListTemp.size() > 0) {
                    String[] strs;
                    for (int i = 0; i < chicangListTemp.size(); i++) {
                        //添加合约名称
                        CfHoldResponceInfo.RequestDataBean requestDataBean = chicangListTemp.get(i);
                        // Contract name lookup, repeated in every branch:
                        // Global.contractCHSNameMap caches, under exchange ID + instrument ID, a
                        // value from FuturesDao split on '&'. Part 0 becomes the display name and
                        // a non-empty part 1 replaces the instrument ID; a value "N&X" gives name
                        // N and ID X. A null database result is not cached, so the lookup runs
                        // again on the next row for that contract.
                        if (!Global.contractCHSNameMap.containsKey(requestDataBean.getExchangeID() + requestDataBean.getInstrumentID())) {
                            String contractName = AccessDbManager.create(FuturesDao.class).getCFContractNameByCTPCode(requestDataBean.getExchangeID(), requestDataBean.getInstrumentID());
                            if (contractName != null) {
                                Global.contractCHSNameMap.put(requestDataBean.getExchangeID() + requestDataBean.getInstrumentID(), contractName);
                                strs = contractName.split("&");
                                LogUtils.e("CommandCode.SearchHoldTotal------1----strs0 = " + strs[0] + " strs1 = " + strs[1]);
                                requestDataBean.setInstrumentName(strs[0]);
                                if (!CommonUtils.isEmpty(strs[1])) {
                                    requestDataBean.setInstrumentID(strs[1]);
                                }
                            }
                        } else {
                            String contractName = Global.contractCHSNameMap.get(requestDataBean.getExchangeID() + requestDataBean.getInstrumentID());
                            if (!CommonUtils.isEmpty(contractName)) {
                                strs = contractName.split("&");
                                LogUtils.e("CommandCode.SearchHoldTotal------2----strs10 = " + strs[0] + " strs11 = " + strs[1]);
                                requestDataBean.setInstrumentName(strs[0]);
                                if (!CommonUtils.isEmpty(strs[1])) {
                                    requestDataBean.setInstrumentID(strs[1]);
                                }
                            }
                        }
                        //将多条持仓相同合约key和方向的数据合并处理
                        synchronized (chicangInfoMap) {
                            // Merging happens after the instrument ID was rewritten, so position
                            // keys use the rewritten ID; fill pushes rewrite their ID the same way
                            // before updateChicangList looks keys up in this map.
                            getChicangTotalByValueBean(requestDataBean);
                        }
                    }
                }
                // The reply is used up: a second query already sent (two account replies in a
                // row each send one) must not merge its rows with these again.
                chicangListTemp.clear();
                // Positions are now current, so funds replies stop triggering position queries
                // until an order-status push sets the flag again.
                isNeedRefrashChiCang = false;
                setChanged();
                notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_HOLDSTATUS));

                //只有登陆的时候发一次委托查询
                if (!isConnrcted) {
                    //发送委托查询
                    try {
                        // Login chain step: after a 1 s pause the orders query is sent with an
                        // empty page buffer. Once the chain has finished isConnrcted is true and
                        // this step is skipped, so later position refreshes do not requery orders.
                        Thread.sleep(1000);
                        entrustListTemp.clear();
                        sendEntrustSearch(Global.cfUserAccount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A server error stops the login chain here: no orders query is sent.
                notifyCFErrorUpdate(positionResponseInfo.getResponseInfo().getMessage());
            }
        } else if ("ORDERLST".equals(netInfo.code)) {
            //委托查询返回
            LogUtils.bigData("ChinaFuturesTradeDataFeed----", "委托查询返回 infoT-->" + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            CfEntrustResponceInfo entrustResponseInfo = mGson.fromJson(infoTtoJson(netInfo.infoT), CfEntrustResponceInfo.class);
            if (entrustResponseInfo == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.entrust_parsing_error));
                return;
            }
            if (entrustResponseInfo.getResponseInfo().getErrorID() == 0) {
                if (entrustResponseInfo.getRequestData() != null) {
                    if (!entrustResponseInfo.isIsLast()) {
                        entrustListTemp.addAll(entrustResponseInfo.getRequestData());
                        return;
                    }
                    entrustListTemp.addAll(entrustResponseInfo.getRequestData());
                } else {
                    if (!entrustResponseInfo.isIsLast()) {
                        notifyCFErrorUpdate(mContext.getString(R.string.entrust_null_error));
                        return;
                    }
                }

                if (entrustListTemp != null && entrustListTemp.size() > 0) {
                    CfOrderResponceValue orderResponseInfo;
                    for (int i = 0; i < entrustListTemp.size(); i++) {
                        orderResponseInfo = entrustListTemp.get(i);
                        String orderSysId = orderResponseInfo.getOrderSysID();
                        // '+' in order IDs becomes a space so IDs from this query match those from
                        // status pushes and fill rows, which are rewritten the same way.
                        orderSysId = orderSysId.replace("+", " ");
                        orderResponseInfo.setOrderSysID(orderSysId);
                        //添加合约名称
                        String[] strs;
                        if (!Global.contractCHSNameMap.containsKey(orderResponseInfo.getExchangeID() + orderResponseInfo.getInstrumentID())) {
                            String contractName = AccessDbManager.create(FuturesDao.class).getCFContractNameByCTPCode(orderResponseInfo.getExchangeID(), orderResponseInfo.getInstrumentID());
                            if (contractName != null) {
                                Global.contractCHSNameMap.put(orderResponseInfo.getExchangeID() + orderResponseInfo.getInstrumentID(), contractName);
                                strs = contractName.split("&");
                                LogUtils.e("CommandCode.ORDERSEARCH------1----strs0 = " + strs[0] + " strs1 = " + strs[1]);
                                orderResponseInfo.setInstrumentName(strs[0]);
                                if (!CommonUtils.isEmpty(strs[1])) {
                                    orderResponseInfo.setInstrumentID(strs[1]);
                                }
                            }
                        } else {
                            String contractName = Global.contractCHSNameMap.get(orderResponseInfo.getExchangeID() + orderResponseInfo.getInstrumentID());
                            if (!CommonUtils.isEmpty(contractName)) {
                                strs = contractName.split("&");
                                LogUtils.e("CommandCode.ORDERSEARCH------2----strs10 = " + strs[0] + " strs11 = " + strs[1]);
                                orderResponseInfo.setInstrumentName(strs[0]);
                                if (!CommonUtils.isEmpty(strs[1])) {
                                    orderResponseInfo.setInstrumentID(strs[1]);
                                }
                            }
                        }

                        // Each row replaces any earlier entry with the same ID, then its status
                        // decides working-order membership; every status other than the two
                        // queueing ones removes it from guadanInfoMap.
                        weituoInfoMap.put(orderResponseInfo.getOrderSysID(), orderResponseInfo);
                        //部分成交还在队列中、未成交还在队列中的订单为挂单
                        if (CfCommandCode.CTPOrderStatusType_PartTradedQueueing == orderResponseInfo.getOrderStatus() ||
                                CfCommandCode.CTPOrderStatusType_NoTradeQueueing == orderResponseInfo.getOrderStatus()) {
                            guadanInfoMap.put(orderResponseInfo.getOrderSysID(), orderResponseInfo);
                        } else {
                            guadanInfoMap.remove(orderResponseInfo.getOrderSysID());
                        }
                    }
                }
                // Observers are told even when the last page had no rows, so an empty order list
                // still redraws.
                setChanged();
                notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_ORDERSEARCH));
                //只有登陆的时候发一次成交查询
                if (!isConnrcted) {
                    //发送成交查询
                    try {
                        // Login chain step: fills are queried next, again after 1 s, with their
                        // page buffer emptied first.
                        Thread.sleep(1000);
                        chengjiaoListTemp.clear();
                        sendFilledSearch(Global.cfUserAccount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                notifyCFErrorUpdate(entrustResponseInfo.getResponseInfo().getMessage());
            }
        } else if ("FILLLIST".equals(netInfo.code)) {
            //成交查询返回
            LogUtils.bigData("ChinaFuturesTradeDataFeed----", "成交查询返回" + " infoT-->" + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            CfFilledResponceInfo filledResponseInfo = mGson.fromJson(infoTtoJson(netInfo.infoT), CfFilledResponceInfo.class);
            if (filledResponseInfo == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.clinch_parsing_error));
                return;
            }
            if (filledResponseInfo.getResponseInfo().getErrorID() == 0) {
                if (filledResponseInfo.getRequestData() != null) {
                    if (!filledResponseInfo.isIsLast()) {
                        chengjiaoListTemp.addAll(filledResponseInfo.getRequestData());
                        return;
                    }
                    chengjiaoListTemp.addAll(filledResponseInfo.getRequestData());
                } else {
                    if (!filledResponseInfo.isIsLast()) {
                        notifyCFErrorUpdate(mContext.getString(R.string.clinch_null_error));
                        return;
                    }
                }

                // Rows are appended, not merged: chengjiaoList keeps what it already held, so
                // refreshFilledList and initDateList clear it before a full reload.
                if (chengjiaoListTemp != null && chengjiaoListTemp.size() > 0) {
                    CfFilledResponceInfo.RequestDataBean orderResponseInfo;
                    for (int i = 0; i < chengjiaoListTemp.size(); i++) {
                        orderResponseInfo = chengjiaoListTemp.get(i);
                        orderResponseInfo.setOrderSysID(orderResponseInfo.getOrderSysID().replace("+", " "));
                        //添加合约名称
                        String[] strs;
                        if (!Global.contractCHSNameMap.containsKey(orderResponseInfo.getExchangeID() + orderResponseInfo.getInstrumentID())) {
                            String contractName = AccessDbManager.create(FuturesDao.class).getCFContractNameByCTPCode(orderResponseInfo.getExchangeID(), orderResponseInfo.getInstrumentID());
                            if (contractName != null) {
                                Global.contractCHSNameMap.put(orderResponseInfo.getExchangeID() + orderResponseInfo.getInstrumentID(), contractName);
                                strs = contractName.split("&");
                                LogUtils.e("CommandCode.FILLEDSEARCH------1----strs0 = " + strs[0] + " strs1 = " + strs[1]);
                                orderResponseInfo.setInstrumentName(strs[0]);
                                if (!CommonUtils.isEmpty(strs[1])) {
                                    orderResponseInfo.setInstrumentID(strs[1]);
                                }
                            }
                        } else {
                            String contractName = Global.contractCHSNameMap.get(orderResponseInfo.getExchangeID() + orderResponseInfo.getInstrumentID());
                            if (!CommonUtils.isEmpty(contractName)) {
                                strs = contractName.split("&");
                                LogUtils.e("CommandCode.FILLEDSEARCH------2----strs10 = " + strs[0] + " strs11 = " + strs[1]);
                                orderResponseInfo.setInstrumentName(strs[0]);
                                if (!CommonUtils.isEmpty(strs[1])) {
                                    orderResponseInfo.setInstrumentID(strs[1]);
                                }
                            }
                        }

                        chengjiaoList.add(orderResponseInfo);
                    }
                }
                setChanged();
                notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_FILLEDSEARCH));
                //只有登陆的时候通知一次登录完成
                if (!isConnrcted) {
                    // The fills reply is the last step of the login chain. isConnrcted becomes
                    // true here, so this notice goes out once per connection;
                    // Global.isCFNeedTradeTip chooses between the login notice, which also sets
                    // Global.isChinaFuturesLogin, and a plain socket-success notice.
                    isConnrcted = true;
                    if (Global.isCFNeedTradeTip) {
                        Global.isChinaFuturesLogin = true;
                        traderTag = new TraderTag(TraderTag.CF_TRADER_TYPE_LOGIN);
                        setChanged();
                        notifyObservers(traderTag);
                    } else {
                        setChanged();
                        notifyObservers(new TraderTag(TraderTag.CF_TRADER_SOCKET_SUCCESS));
                    }
                }

            } else {
                notifyCFErrorUpdate(filledResponseInfo.getResponseInfo().getMessage());
            }
        } else if (CommandCode.ChinaFuturesFilledResponse.equals(netInfo.code)) {
            //更新成交单返回
            LogUtils.e("ChinaFuturesTradeDataFeed", "更新成交单返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            CfFilledUpdateResponce filledUpdateResponse = mGson.fromJson(infoTtoJson(netInfo.infoT), CfFilledUpdateResponce.class);
            if (filledUpdateResponse == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.clinch_update_parsing_error));
                return;
            }
            // A pushed fill is handled in the same order as the list replies: normalize the ID,
            // resolve the name, append to chengjiaoList and notify, then apply it to positions
            // through updateChicangList, which sends its own positions notice.
            if (filledUpdateResponse.getResponseInfo().getErrorID() == 0) {
                CfFilledResponceInfo.RequestDataBean requestData = filledUpdateResponse.getRequestData();
                if (requestData == null) {
                    notifyCFErrorUpdate(mContext.getString(R.string.clinch_update_null));
                    return;
                }

                requestData.setOrderSysID(requestData.getOrderSysID().replace("+", " "));

                //添加合约名称
                String[] strs;
                if (!Global.contractCHSNameMap.containsKey(requestData.getExchangeID() + requestData.getInstrumentID())) {
                    String contractName = AccessDbManager.create(FuturesDao.class).getCFContractNameByCTPCode(requestData.getExchangeID(), requestData.getInstrumentID());
                    if (contractName != null) {
                        Global.contractCHSNameMap.put(requestData.getExchangeID() + requestData.getInstrumentID(), contractName);
                        strs = contractName.split("&");
                        LogUtils.e("CommandCode.ChinaFuturesFilledResponse------1----strs0 = " + strs[0] + " strs1 = " + strs[1]);
                        requestData.setInstrumentName(strs[0]);
                        if (!CommonUtils.isEmpty(strs[1])) {
                            requestData.setInstrumentID(strs[1]);
                        }
                    }
                } else {
                    String contractName = Global.contractCHSNameMap.get(requestData.getExchangeID() + requestData.getInstrumentID());
                    if (!CommonUtils.isEmpty(contractName)) {
                        strs = contractName.split("&");
                        LogUtils.e("CommandCode.ChinaFuturesFilledResponse------2----strs10 = " + strs[0] + " strs11 = " + strs[1]);
                        requestData.setInstrumentName(strs[0]);
                        if (!CommonUtils.isEmpty(strs[1])) {
                            requestData.setInstrumentID(strs[1]);
                        }
                    }
                }

                chengjiaoList.add(requestData);
                setChanged();
                notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_FILLEDCAST));

                //更新持仓数据并发送持仓数据更新通知
                updateChicangList(requestData);

            } else {
                notifyCFErrorUpdate(filledUpdateResponse.getResponseInfo().getMessage());
            }
        } else if ("DEPOSTAT".equals(netInfo.code)) {
            //资金查询返回
            LogUtils.e("ChinaFuturesTradeDataFeed", "资金查询返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            CfFundsResponceInfo accountResponseInfo = mGson.fromJson(infoTtoJson(netInfo.infoT), CfFundsResponceInfo.class);
            if (accountResponseInfo == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.money_parsing_error));
                return;
            }
            if (accountResponseInfo.getResponseInfo().getErrorID() == 0) {
                if (!accountResponseInfo.getRequestData().isEmpty()) {
                    for (CfFundsResponceInfo.RequestDataBean requestDataBean : accountResponseInfo.getRequestData()) {
                        if (requestDataBean != null) {
                            // Only the row for the logged-in account is used; null rows and rows
                            // for other accounts are skipped.
                            if (!CommonUtils.isEmpty(requestDataBean.getAccountID()) && requestDataBean.getAccountID().equals(Global.cfUserAccount)) {

                                LogUtils.e("sky-----1-----getBalance = " + requestDataBean.getBalance() + " getAvailable = " + requestDataBean.getAvailable()
                                        + " getQuanYi = " + requestDataBean.getQuanYi() + " getCanUse = " + requestDataBean.getCanUse());
                                //权益 = 昨日结存 - 昨日信用 - 昨日质押 + 质押 - 出金 + 入金 + 平仓盈亏 + 持仓盈亏 - 手续费
                                double quanYi = ArithDecimal.sub(
                                        ArithDecimal.add(
                                                ArithDecimal.add(
                                                        ArithDecimal.add(
                                                                ArithDecimal.sub(
                                                                        ArithDecimal.add(
                                                                                ArithDecimal.sub(
                                                                                        ArithDecimal.sub(
                                                                                                requestDataBean.getPreBalance(),
                                                                                                requestDataBean.getPreCredit()),
                                                                                        requestDataBean.getPreMortgage()),
                                                                                requestDataBean.getMortgage()),
                                                                        requestDataBean.getWithdraw()),
                                                                requestDataBean.getDeposit()),
                                                        requestDataBean.getCloseProfit()),
                                                requestDataBean.getPositionProfit()),
                                        requestDataBean.getCommission());

                                // quanYi is built inside-out by the nested ArithDecimal calls,
                                // ending with the commission subtraction. Example: previous
                                // balance 1000, previous credit 0, previous mortgage 0, mortgage
                                // 0, withdraw 100, deposit 50, close profit 20, position profit
                                // -10, commission 5 gives 1000-0-0+0-100+50+20-10-5 = 955. The
                                // usable amount is copied from Available unchanged.
                                requestDataBean.setQuanYi(quanYi);
                                requestDataBean.setCanUse(requestDataBean.getAvailable());

                                LogUtils.e("sky-----2-----getQuanYi = " + requestDataBean.getQuanYi() + " getCanUse = " + requestDataBean.getCanUse());
                                zijinInfoMap.put(requestDataBean.getAccountID(), requestDataBean);
                                setChanged();
                                notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_ACCOUNTLAST));

                                // Positions follow funds only when flagged; the positions reply
                                // then either continues the login chain or only refreshes
                                // positions.
                                if (isNeedRefrashChiCang) {
                                    try {
                                        Thread.sleep(1000);
                                        chicangListTemp.clear();
                                        sendHoldTotalSearch(Global.cfUserAccount);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                notifyCFErrorUpdate(accountResponseInfo.getResponseInfo().getMessage());
            }
        } else if ("ORDERINFO".equals(netInfo.code)) {
            //下单后订单状态返回
            LogUtils.e("ChinaFuturesTradeDataFeed", "下单后订单状态返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            CfOrderResponceInfo orderResponseInfo = mGson.fromJson(infoTtoJson(netInfo.infoT), CfOrderResponceInfo.class);
            if (orderResponseInfo == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.place_parsing_error));
                LogUtils.e("ChinaFuturesTradeDataFeed", "下单对象解析失败.......");
                return;
            }
            // A server error on a status push is only logged; no observer is told.
            if (orderResponseInfo.getResponseInfo().getErrorID() != 0) {
                LogUtils.e("ChinaFuturesTradeDataFeed", "订单状态返回错误......." + orderResponseInfo.getResponseInfo().getMessage());
                return;
            }
            CfOrderResponceValue orderInfo = orderResponseInfo.getRequestData();
            if (orderInfo == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.place_null));
                return;
            }

            //这里需要将订单号的+换成空格，要不然无法对这个进行查找删除
            orderInfo.setOrderSysID(orderInfo.getOrderSysID().replace("+", " "));

            //添加合约名称
            String[] strs;
            if (!Global.contractCHSNameMap.containsKey(orderInfo.getExchangeID() + orderInfo.getInstrumentID())) {
                String contractName = AccessDbManager.create(FuturesDao.class).getCFContractNameByCTPCode(orderInfo.getExchangeID(), orderInfo.getInstrumentID());
                if (contractName != null) {
                    Global.contractCHSNameMap.put(orderInfo.getExchangeID() + orderInfo.getInstrumentID(), contractName);
                    strs = contractName.split("&");
                    LogUtils.e("CommandCode.ORDERINFO------1----strs0 = " + strs[0] + " strs1 = " + strs[1]);
                    orderInfo.setInstrumentName(strs[0]);
                    if (!CommonUtils.isEmpty(strs[1])) {
                        orderInfo.setInstrumentID(strs[1]);
                    }
                }
            } else {
                String contractName = Global.contractCHSNameMap.get(orderInfo.getExchangeID() + orderInfo.getInstrumentID());
                if (!CommonUtils.isEmpty(contractName)) {
                    strs = contractName.split("&");
                    LogUtils.e("CommandCode.ORDERINFO------2----strs10 = " + strs[0] + " strs11 = " + strs[1]);
                    orderInfo.setInstrumentName(strs[0]);
                    if (!CommonUtils.isEmpty(strs[1])) {
                        orderInfo.setInstrumentID(strs[1]);
                    }
                }
            }

            // One ORDER tag is built here; the branches below set its message and it is sent once
            // at the end, even when no branch set a message.
            traderTag = new TraderTag(TraderTag.CF_TRADER_TYPE_ORDER);

            //未产生订单号，说明是下单失败的返回信息
            if (orderInfo.getOrderSysID().equals("")) {
                //订单状态为已撤单时，提示返回的状态信息
                if (orderInfo.getOrderStatus() == CfCommandCode.CTPOrderStatusType_Canceled) {
                    // An empty order ID with a canceled status is a rejected order; observers get
                    // the server status text.
                    traderTag.CF_TRADER_TYPE_ERROR_MSG = orderInfo.getStatusMsg();
                    //通知前台下单失败了
                    setChanged();
                    notifyObservers(traderTag);
                }
                // An empty order ID with any other status is dropped without a notice.
                return;
            }
            //已是全部成交或已撤单的委托不再被覆盖
            if (!CommonUtils.isEmpty(orderInfo.getOrderSysID()) && weituoInfoMap.containsKey(orderInfo.getOrderSysID())) {
                // Final states win: a push for an order already stored as all traded or canceled
                // is ignored, so a late queued or partial push cannot bring it back.
                CfOrderResponceValue orderStatusInfo = weituoInfoMap.get(orderInfo.getOrderSysID());
                if (orderStatusInfo != null && (orderStatusInfo.getOrderStatus() == CfCommandCode.CTPOrderStatusType_AllTraded
                        || orderStatusInfo.getOrderStatus() == CfCommandCode.CTPOrderStatusType_Canceled)) {
                    return;
                }
            }
            // Every other push replaces the stored order before its status is applied to the
            // working-order map.
            weituoInfoMap.put(orderInfo.getOrderSysID(), orderInfo);
            if (CfCommandCode.CTPOrderStatusType_AllTraded == orderInfo.getOrderStatus()
                    || CfCommandCode.CTPOrderStatusType_PartTradedQueueing == orderInfo.getOrderStatus()
                    || CfCommandCode.CTPOrderStatusType_PartTradedNotQueueing == orderInfo.getOrderStatus()
                    || CfCommandCode.CTPOrderStatusType_NoTradeQueueing == orderInfo.getOrderStatus()
                    || CfCommandCode.CTPOrderStatusType_NoTradeNotQueueing == orderInfo.getOrderStatus()) {
                if (orderInfo.getOrderStatus() == CfCommandCode.CTPOrderStatusType_AllTraded) {
                    //全部成交，先进委托，刷新完委托后再刷新持仓
                    isNeedRefrashChiCang = true;
                    // Debounce: removing the pending runnable before posting it again means a
                    // burst of pushes yields one funds query 1 s after the last push, and with
                    // isNeedRefrashChiCang set that funds reply then requeries positions. The same
                    // pair of calls appears in each status branch.
                    mHandler.removeCallbacks(refreshaccountandholdrunnable);
                    mHandler.postDelayed(refreshaccountandholdrunnable, 1000);
                    guadanInfoMap.remove(orderInfo.getOrderSysID());
                    traderTag.CF_TRADER_TYPE_ERROR_MSG = mContext.getString(R.string.service_order_success);
                } else if (orderInfo.getOrderStatus() == CfCommandCode.CTPOrderStatusType_PartTradedNotQueueing
                        || orderInfo.getOrderStatus() == CfCommandCode.CTPOrderStatusType_PartTradedQueueing) {
                    //部分成交，先进委托，刷新完委托后再刷新持仓
                    isNeedRefrashChiCang = true;
                    mHandler.removeCallbacks(refreshaccountandholdrunnable);
                    mHandler.postDelayed(refreshaccountandholdrunnable, 1000);
                    // Both partial-fill statuses put the order into the working list, the
                    // not-queueing one included.
                    guadanInfoMap.put(orderInfo.getOrderSysID(), orderInfo);
                    traderTag.CF_TRADER_TYPE_ERROR_MSG = mContext.getString(R.string.service_order_success);
                } else if (orderInfo.getOrderStatus() == CfCommandCode.CTPOrderStatusType_NoTradeQueueing
                        || orderInfo.getOrderStatus() == CfCommandCode.CTPOrderStatusType_NoTradeNotQueueing) {
                    //未成交，先进委托，刷新完委托后再刷新持仓
                    isNeedRefrashChiCang = true;
                    mHandler.removeCallbacks(refreshaccountandholdrunnable);
                    mHandler.postDelayed(refreshaccountandholdrunnable, 1000);
                    // Repeated no-fill pushes for an order already in the working list leave the
                    // tag message unset, so observers receive an ORDER tag without a message after
                    // the first one.
                    if (!guadanInfoMap.containsKey(orderInfo.getOrderSysID())) {
                        //将挂单成功的信息单独添加到挂单信息中，防止重复推送数据后被清除
                        guadanInfoMap.put(orderInfo.getOrderSysID(), orderInfo);
                        traderTag.CF_TRADER_TYPE_ERROR_MSG = mContext.getString(R.string.service_order_success);
                    }
                }
            } else if (CfCommandCode.CTPOrderStatusType_Canceled == orderInfo.getOrderStatus()) {
                //撤销
                isNeedRefrashChiCang = true;
                mHandler.removeCallbacks(refreshaccountandholdrunnable);
                mHandler.postDelayed(refreshaccountandholdrunnable, 1000);
                // A cancel confirmation takes the order out of the working list and uses the
                // cancel-success text.
                guadanInfoMap.remove(orderInfo.getOrderSysID());
                traderTag.CF_TRADER_TYPE_ERROR_MSG = mContext.getString(R.string.service_cancelorder_success);
            }

            //通知前台需要显示下单成功或者错误的错误信息
            setChanged();
            notifyObservers(traderTag);

        } else if ("CANCEL01".equals(netInfo.code)) {
            //撤单返回
            LogUtils.e("ChinaFuturesTradeDataFeed", "撤单返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            // Only error replies are acted on; a zero ErrorID produces no notice here.
            CfCancelResponceInfo cancelResponseInfo = mGson.fromJson(infoTtoJson(netInfo.infoT), CfCancelResponceInfo.class);
            if (cancelResponseInfo.getResponseInfo().getErrorID() != 0) {
                //约定此类型有错误即为找不到对应的要撤单的订单，直接移除
                if (cancelResponseInfo.getResponseInfo().getErrorID() == 26 && cancelResponseInfo.getRequestData() != null) {
                    // The order leaves the working list and observers redraw orders before the
                    // cancel error itself is reported.
                    guadanInfoMap.remove(cancelResponseInfo.getRequestData().getOrderSysID());
                    setChanged();
                    notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_ORDERSEARCH));
                }
                TraderTag tag = new TraderTag(TraderTag.CF_TRADER_TYPE_CANCLE);
                tag.CF_TRADER_TYPE_ERROR_MSG = cancelResponseInfo.getResponseInfo().getMessage();
                setChanged();
                notifyObservers(tag);
            }

        } else if ("ORDERACTIONERROR".equals(netInfo.code)) {
            //订单错误信息返回
            LogUtils.e("ChinaFuturesTradeDataFeed", "订单错误信息返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));
        } else if (netInfo.code.equals(CommandCode.CFInputOrderInfo)) {
            //订单文字信息返回
            LogUtils.e("订单文字信息返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            // Only error replies produce a notice, carrying the server message under the
            // INPUTORDERINFO tag.
            CfInputOrderInfo inputOrderInfo = mGson.fromJson(infoTtoJson(netInfo.infoT), CfInputOrderInfo.class);
            if (inputOrderInfo.getResponseInfo().getErrorID() != 0) {
                TraderTag tag = new TraderTag(TraderTag.CF_TRADER_INPUTORDERINFO);
                tag.CF_TRADER_TYPE_ERROR_MSG = inputOrderInfo.getResponseInfo().getMessage();
                setChanged();
                notifyObservers(tag);
            }

        } else if (netInfo.code.equals(CommandCode.QuerySettleInfoConfirm)) {
            //判断结算单是否确认请求
            LogUtils.e("ChinaFuturesTradeDataFeed", "结算单是否确认返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            QuerySettleInfoConfirmBean querySettleInfoConfirmBean = mGson.fromJson(infoTtoJson(netInfo.infoT), QuerySettleInfoConfirmBean.class);
            if (querySettleInfoConfirmBean == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.statements_or_confirm_parsing_error));
                return;
            }
            if (querySettleInfoConfirmBean.getResponseInfo().getErrorID() == 0) {
                //RequestData为null表示未确认，直接查询结算单
                //confirmTime不为空表示当天已经确认历史结算单
                if (querySettleInfoConfirmBean.getRequestData() != null
                        && !CommonUtils.isEmpty(querySettleInfoConfirmBean.getRequestData().get(0).getConfirmTime())) {
                    // Only the first returned record's ConfirmTime is checked. When it is set the
                    // chain skips the statement and goes to funds after 1 s; otherwise the
                    // statement is queried and the chain waits until sendSettleInfoConfirm is
                    // called.
                    try {
                        //请求间隔1秒
                        Thread.sleep(1000);
                        sendAccountSearch(Global.cfUserAccount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //查询结算单
                    try {
                        Thread.sleep(1000);
                        settleInfoList.clear();
                        sendSettleInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                notifyCFErrorUpdate(querySettleInfoConfirmBean.getResponseInfo().getMessage());
            }

        } else if (netInfo.code.equals(CommandCode.SettleInfo)) {
            //结算单查询
            LogUtils.bigData("ChinaFuturesTradeDataFeed----", "结算单查询返回 infoT-->" + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            SettleInfoBean settleInfoBean = mGson.fromJson(infoTtoJson(netInfo.infoT), SettleInfoBean.class);
            if (settleInfoBean == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.statements_parsing_error));
                return;
            }
            if (settleInfoBean.getResponseInfo().getErrorID() == 0) {
                if (settleInfoBean.getRequestData() != null) {
                    LogUtils.i("ChinaFuturesTradeDataFeed----", "结算单查询返回 infoT-->settleInfoBean.getRequestData():" + settleInfoBean.getRequestData().size());
                    if (!settleInfoBean.isIsLast()) {
                        settleInfoList.addAll(settleInfoBean.getRequestData());
                        return;
                    }
                    settleInfoList.addAll(settleInfoBean.getRequestData());
                } else {
                    if (!settleInfoBean.isIsLast()) {
                        notifyCFErrorUpdate(mContext.getString(R.string.statements_null_error));
                        return;
                    }
                }

                // The whole statement is in settleInfoList when this notice goes out; observers
                // read it through getSettleInfoList.
                setChanged();
                notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_SETTLEINFOQUERY));
            } else {
                notifyCFErrorUpdate(settleInfoBean.getResponseInfo().getMessage());
            }

        } else if (netInfo.code.equals(CommandCode.SettleInfoConfirm)) {
            //结算单确认
            LogUtils.e("ChinaFuturesTradeDataFeed", "结算单确认返回 infoT-->" + netInfo.infoT + "\n   infoTtoJson-->" + infoTtoJson(netInfo.infoT));

            SettleInfoConfirmBean settleInfoConfirmBean = mGson.fromJson(infoTtoJson(netInfo.infoT), SettleInfoConfirmBean.class);
            if (settleInfoConfirmBean == null) {
                notifyCFErrorUpdate(mContext.getString(R.string.statements_confirm_parsing_error));
                return;
            }
            if (settleInfoConfirmBean.getResponseInfo().getErrorID() == 0) {
                // Confirmation resumes the login chain at the funds query after the same 1 s
                // pause, and the success notice is sent after the request.
                try {
                    Thread.sleep(1000);
                    sendAccountSearch(Global.cfUserAccount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setChanged();
                notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_SETTLEINFOSUCCESS));
            } else {
                notifyCFErrorUpdate(settleInfoConfirmBean.getResponseInfo().getMessage());
            }

        } else if (netInfo.code.equals("REQLIMIT")) {
            //请求限制错误
            if (netInfo.errorCode.equals("-1")) {
                // Request-limit rejections map error codes -1, -2 and -3 to three localized
                // messages; any other code produces nothing.
                notifyCFErrorUpdate(mContext.getString(R.string.app_netfail));
            } else if (netInfo.errorCode.equals("-2")) {
                notifyCFErrorUpdate(mContext.getString(R.string.not_request_exceeding_number));
            } else if (netInfo.errorCode.equals("-3")) {
                notifyCFErrorUpdate(mContext.getString(R.string.seconds_request_exceeding_number));
            }
        } else if (netInfo.code.equals("SELLFUTURETRADECUT")) {
            //断开CTP，做一个10秒间隔提示
            if (System.currentTimeMillis() - tipLastTime > 10000) {
                // The disconnect notice is throttled to one per 10 s; tipLastTime starts at 0, so
                // the first report is always shown.
                notifyCFErrorUpdate(mContext.getString(R.string.ctp_net_disconnect));
                tipLastTime = System.currentTimeMillis();
            }

        } else {
            // Unknown codes are only logged.
            LogUtils.e("ChinaFuturesTradeDataFeed traderInfoHandler OtherError netInfo = " + netInfo.MyToString());
        }
    }

    /**
     * True once the login chain has finished for the current connection.
     */
    public boolean isConnrcted() {
        return isConnrcted;
    }

    /**
     * Called by TradingClient on connection events. RECONNECTED re-arms the login chain and, when
     * all six login globals are present, AES-encrypts the password, app ID and auth code,
     * Base64-encodes the device info and sends a login; an exception in that step leaves an empty
     * value, which stops the send. Lost connections are reported every time.
     */
    @Override
    public void onConnectStateChange(int type, String message) {
        TraderTag traderTag;
        //2：已连接
        if (type == ConnectionStateListener.RECONNECTED) {
            LogUtils.e("ChinaFuturesTradeDataFeed", "国内期货交易已连接,开始准备登陆： Global.cfUserAccount = " + Global.cfUserAccount
                    + " Global.cfTradeIp = " + Global.cfTradeIp + " Global.cfBorkerId = " + Global.cfBorkerId);

            if (logger != null) {
                logger.info("\n" + SearchWord + "onConnectStateChange ConnectionStateListener.RECONNECTED");
            }
            //连接之后,将标志删除
            isConnrcted = false;

            if (!CommonUtils.isEmpty(Global.cfUserAccount)
                    && !CommonUtils.isEmpty(Global.cfUserPassWd)
                    && !CommonUtils.isEmpty(Global.cfTradeIp)
                    && !CommonUtils.isEmpty(Global.cfBorkerId)
                    && !CommonUtils.isEmpty(Global.cfAppId)
                    && !CommonUtils.isEmpty(Global.cfAuthCode)) {
                LogUtils.e("ChinaFuturesTradeDataFeed++++++", "登陆前对数据进行一些加密处理");
                String sysinfo = "";
                String aesubpwd = "";
                String ubpwd = "";
                String mbpwd = "";
                try {
                    aesubpwd = AESOperator.getInstance().encrypt(Global.cfUserPassWd);
                    ubpwd = AESOperator.getInstance().encrypt(Global.cfAppId);
                    mbpwd = AESOperator.getInstance().encrypt(Global.cfAuthCode);
                    sysinfo = Base64.encode(DeviceInfoManager.getCollectInfo(GlobalBaseApp.getInstance()));
                    LogUtils.e(SearchWord, "sysinfo = " + sysinfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(SearchWord, "数据加密处理异常");
                }

                Log4a.e(SearchWord, "开始登陆 sysinfo = " + sysinfo);

                if (!CommonUtils.isEmpty(aesubpwd) && !CommonUtils.isEmpty(ubpwd)
                        && !CommonUtils.isEmpty(mbpwd) && !CommonUtils.isEmpty(sysinfo)) {
                    sendLogin(Global.cfUserAccount, aesubpwd, Global.cfTradeIp, Global.cfBorkerId,
                            ubpwd, mbpwd, sysinfo);
                }
            }
            // Resetting the failure timestamp lets the first failure after a successful connection
            // be reported at once.
            endtime = 0;
        }
        //1：连接中断
        else if (type == ConnectionStateListener.CONNECTION_LOST) {
            LogUtils.e("ChinaFuturesTradeDataFeed", "国内期货交易已断开");
            if (logger != null) {
                logger.info("\n" + SearchWord + "onConnectStateChange ConnectionStateListener.CONNECTION_LOST");
            }
            //断开之后,将标志删除
            isConnrcted = false;

            traderTag = new TraderTag(TraderTag.CF_TRADER_SOCKET_DISCON);
            setChanged();
            notifyObservers(traderTag);
        }
        //3：连接创建失败
        else if (type == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            // 30 s throttle: with endtime 0 the difference is the whole clock value, so the first
            // failure is always reported; a second failure 10 s later is not, one 31 s later is.
            LogUtils.e("ChinaFuturesTradeDataFeed", "国内期货交易连接创建失败");
            //断开之后,将标志删除
            isConnrcted = false;
            //间隔30秒才通知一次连接失败
            if (System.currentTimeMillis() - endtime > 30 * 1000) {
                if (logger != null) {
                    logger.info("\n" + SearchWord + "onConnectStateChange ConnectionStateListener.SCOKET_CONNECTIONFAIL");
                }
                setChanged();
                notifyObservers(new TraderTag(TraderTag.CF_TRADER_SOCKET_CONNECTIONFAIL));

                endtime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 修改委托Map中的数据
     */
    private void updateWeituoInfoByOrderStatusInfo(CfOrderResponceValue newOrderStatusInfo) {
        CfOrderResponceValue weituoInfo = weituoInfoMap.get(newOrderStatusInfo.getOrderSysID());
    }

    /**
     * 将持仓列表中同合约同方向的多条相同数据合并成一笔数据
     */
    private void getChicangTotalByValueBean(CfHoldResponceInfo.RequestDataBean requestDataBean) {

        // Folds one position row into chicangInfoMap; rows with zero position are skipped. When
        // the key exists the new row absorbs the stored row's open cost, position, profit, frozen
        // amounts and today and yesterday positions, then replaces it; other fields keep the
        // newest row's values. Example: two rows for one key with positions 3 and 2 and open costs
        // 300 and 200 leave one row with position 5 and cost 500. The caller holds the
        // chicangInfoMap lock.
        if (requestDataBean.getPosition() != 0) {
            // 判断 持仓 的数量 ,有可能为 0
            String instrumentKey = requestDataBean.getInstrumentID() + requestDataBean.getPosiDirection();
            if (chicangInfoMap.containsKey(instrumentKey)) {
                CfHoldResponceInfo.RequestDataBean oldRequestDataBean = chicangInfoMap.get(instrumentKey);
                //持仓成本累加
                requestDataBean.setOpenCost(ArithDecimal.add(requestDataBean.getOpenCost(), oldRequestDataBean.getOpenCost()));

                //持仓量合并
                requestDataBean.setPosition(requestDataBean.getPosition() + oldRequestDataBean.getPosition());
                //合并总盈亏
                requestDataBean.setPositionProfit(requestDataBean.getPositionProfit() + oldRequestDataBean.getPositionProfit());
                //合并冻结
                requestDataBean.setShortFrozen(requestDataBean.getShortFrozen() + oldRequestDataBean.getShortFrozen());
                requestDataBean.setLongFrozen(requestDataBean.getLongFrozen() + oldRequestDataBean.getLongFrozen());
                //合并今持仓
                requestDataBean.setTodayPosition(requestDataBean.getTodayPosition() + oldRequestDataBean.getTodayPosition());
                //合并昨持仓
                requestDataBean.setYdPosition(requestDataBean.getYdPosition() + oldRequestDataBean.getYdPosition());
            }

            chicangInfoMap.put(requestDataBean.getInstrumentID() + requestDataBean.getPosiDirection(), requestDataBean);
        }
    }


    /**
     * 刷新持仓列表数据，会发送持仓查询消息
     */
    public void refreshHoldTotalList() {
        //删除一个一秒后刷新持仓和资金的方法
        mHandler.removeCallbacks(refreshaccountandholdrunnable);
        //刷新持仓列表
        try {
            // Caller-triggered positions refresh: cancels any pending delayed funds refresh, waits
            // 1 s on the calling thread, then empties the page buffer and sends the query; the map
            // itself is rebuilt when the reply arrives. Nothing is sent before initDateList has
            // created the map.
            Thread.sleep(1000);
            if (chicangInfoMap == null)
                return;
            synchronized (chicangInfoMap) {
                chicangListTemp.clear();    //清理临时数据
                sendHoldTotalSearch(Global.cfUserAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshOrderList() {
        //删除一个一秒后刷新持仓和资金的方法
        mHandler.removeCallbacks(refreshaccountandholdrunnable);
        //刷新委托列表
        try {
            // Same pattern for orders, but both order maps are emptied before the query, so
            // readers see no orders until the orders reply arrives.
            Thread.sleep(1000);
            if (weituoInfoMap == null)
                return;
            synchronized (weituoInfoMap) {
                weituoInfoMap.clear();
                guadanInfoMap.clear();
                sendEntrustSearch(Global.cfUserAccount);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshFilledList() {
        //删除一个一秒后刷新持仓和资金的方法
        mHandler.removeCallbacks(refreshaccountandholdrunnable);
        //刷新成交列表
        try {
            // Same pattern for fills; the fill list and its page buffer are emptied first because
            // the fills reply appends rather than replaces.
            Thread.sleep(1000);
            if (chengjiaoList == null)
                return;
            synchronized (chengjiaoList) {
                chengjiaoList.clear();
                chengjiaoListTemp.clear();
                sendFilledSearch(Global.cfUserAccount);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshAccountList() {
        //先删除一个一秒后刷新持仓和资金的方法
        mHandler.removeCallbacks(refreshaccountandholdrunnable);

        //刷新资金表，资金和持仓为同时刷新
        try {
            // Funds refresh; positions follow the funds reply only while isNeedRefrashChiCang is
            // set.
            Thread.sleep(1000);
            if (zijinInfoMap == null)
                return;
            synchronized (zijinInfoMap) {
                sendAccountSearch(Global.cfUserAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     * 发送结算单是否确认查询请求
     */
    private void sendQuerySettleInfoConfirm() {
        // First request of the login chain. Like the other senders it builds a NetInfo, sends it
        // as ASCII only when a client exists, and logs it either way.
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.QuerySettleInfoConfirm;
        netInfo.accountNo = Global.cfUserAccount;
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送结算单是否确认请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送结算单是否确认请求参数 netInfo = " + netInfo.MyToString());
        }
    }

    /**
     * Requests the settlement statement; its paged reply fills settleInfoList.
     */
    private void sendSettleInfo() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.SettleInfo;
        netInfo.accountNo = Global.cfUserAccount;
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送结算单查询请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送结算单查询请求参数 netInfo = " + netInfo.MyToString());
        }
    }

    /**
     * Public step that resumes the login chain: its success reply sends the funds query.
     */
    public void sendSettleInfoConfirm() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.SettleInfoConfirm;
        netInfo.accountNo = Global.cfUserAccount;
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送结算单确认请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送结算单确认请求参数 netInfo = " + netInfo.MyToString());
        }
    }

    /**
     * 持仓查询
     */
    private void sendHoldTotalSearch(String uid) {
        // Marks positions as not loaded before asking; the reply is handled by the SEARCHHT
        // branch.
        Global.gCFChiCangInitIsOK = false;
        //持仓查询
        OpenSearchInfo openSearchInfo = new OpenSearchInfo();
        openSearchInfo.accountNo = uid;
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SEARCHHT";
        netInfo.accountNo = uid;
        netInfo.infoT = openSearchInfo.MyToString();
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送持仓请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送持仓请求参数 netInfo = " + netInfo.MyToString());
        }
    }

    /**
     * 委托查询
     */
    private void sendEntrustSearch(String uid) {
        // The account travels both in the envelope and in the OrderSearchInfo body.
        OrderSearchInfo orderSearchInfo = new OrderSearchInfo();
        orderSearchInfo.userId = uid;
        NetInfo netInfo = new NetInfo();
        netInfo.code = "ORDERLST";
        netInfo.accountNo = orderSearchInfo.userId;
        netInfo.infoT = orderSearchInfo.MyToString();
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送委托单请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送委托单请求参数 netInfo = " + netInfo.MyToString());
        }
    }

    /**
     * 成交查询
     */
    private void sendFilledSearch(String uid) {

        // Unlike the other queries, the envelope gets no account number; the account travels only
        // in the FilledSearchInfo body.
        FilledSearchInfo filledSearchInfo = new FilledSearchInfo();
        filledSearchInfo.userId = uid;
        NetInfo netInfo = new NetInfo();
        netInfo.code = "FILLLIST";
        netInfo.infoT = filledSearchInfo.MyToString();
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送成交单请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送成交单请求参数 netInfo = " + netInfo.MyToString());
        }
    }

    /**
     * 资金查询
     */
    private void sendAccountSearch(String uid) {
        // Marks funds as not loaded; the request goes out only when a client exists and
        // Global.cfUserAccount is non-empty, so a delayed refresh that fires after logout sends
        // nothing.
        Global.gCFZiJinInitIsOK = false;
        NetInfo netInfo = new NetInfo();
        netInfo.code = "DEPOSTAT";
        netInfo.accountNo = uid;
        if (tradeClient != null && !Global.cfUserAccount.equals("")) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送资金请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送资金请求参数 netInfo = " + netInfo.MyToString());
        }
    }

    /**
     * 发送登录请求
     */
    private void sendLogin(String uid, String pwd, String traderIp, String borkerId,
                           String appId, String authCode, String sysinfo) {
        // Builds the login envelope from the already-encrypted values passed in by
        // onConnectStateChange; pushType, todayCanUse and localSystemCode are set to fixed values.
        // Failures are only printed.
        try {
            CfLoginInfo loginInfo = new CfLoginInfo();
            loginInfo.userId = uid;
            loginInfo.userPwd = pwd;
            loginInfo.tradeIp = traderIp;
            loginInfo.borkerId = borkerId;
            loginInfo.pushType = "0";
            loginInfo.appId = appId;
            loginInfo.authCode = authCode;
            loginInfo.sysInfo = sysinfo;
            NetInfo netInfo = new NetInfo();
            netInfo.code = "LOGIN001";
            netInfo.todayCanUse = "C";
            netInfo.localSystemCode = "M";
            netInfo.infoT = loginInfo.MyToString();
            if (tradeClient != null) {
                tradeClient.sendAsciiMsg(netInfo.MyToString());
            }
            LogUtils.e("ChinaFuturesTradeDataFeed", "发送登录请求 netInfo = " + netInfo.MyToString());
            if (logger != null) {
                logger.info("\n" + SearchWord + "发送登录请求 netInfo = " + netInfo.MyToString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 下单交易
     */
    public void sendOrder(OrderInfo orderInfo) {

        // Rewrites the caller's OrderInfo code in place through CommonUtils.getCTPContractCode
        // before serializing it. Each order gets a localSystemCode from getLocalSystemCode, and
        // its outcome arrives later as ORDERINFO pushes.
        orderInfo.code = CommonUtils.getCTPContractCode(orderInfo.exchangeCode, orderInfo.code);

        NetInfo netInfo = new NetInfo();
        netInfo.code = "ORDER001"; //单子类型
        netInfo.localSystemCode = getLocalSystemCode();  //取当前时间戳的后12位
        netInfo.accountNo = orderInfo.accountNo;
        netInfo.exchangeCode = orderInfo.code;
        netInfo.todayCanUse = "C";
        netInfo.infoT = orderInfo.MyToString();
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送下单请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送下单请求参数 netInfo = " + netInfo.MyToString());
        }
    }

    /***
     * 撤单
     */
    public void sendCancel(CancelInfo cancelInfo) {
        // Also rewrites the caller's CancelInfo code in place; the CANCEL01 branch acts only on
        // error replies.
        cancelInfo.code = CommonUtils.getCTPContractCode(cancelInfo.exchangeCode, cancelInfo.code);
        NetInfo netInfo = new NetInfo();
        netInfo.code = "CANCEL01";
        netInfo.accountNo = cancelInfo.userId;
        netInfo.infoT = cancelInfo.MyToString();
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.e("ChinaFuturesTradeDataFeed", "发送撤单请求参数 netInfo = " + netInfo.MyToString());
        if (logger != null) {
            logger.info("\n" + SearchWord + "发送撤单请求参数 netInfo = " + netInfo.MyToString());
        }
    }


    /**
     * Returns the live map, not a copy; it is rebuilt and changed on the reader thread.
     */
    public HashMap<String, CfHoldResponceInfo.RequestDataBean> getChicangInfoMap() {
        return chicangInfoMap;
    }

    /**
     * Returns the live funds map, replaced entry by entry on each funds reply.
     */
    public HashMap<String, CfFundsResponceInfo.RequestDataBean> getZijinInfoMap() {
        return zijinInfoMap;
    }

    /**
     * Returns a new list of working orders sorted by SortByOrderTime4CF. While copying it caches,
     * under exchange ID + instrument ID in Global.tickLengthhashMap, the integer at index 3 of the
     * contract's FuturesDao list; a failed lookup is printed and the order is still included. An
     * error elsewhere returns what was gathered up to that point.
     */
    public List<CfOrderResponceValue> getGuadanInfoList() {
        List<CfOrderResponceValue> lists = new ArrayList<>();
        try {
            synchronized (guadanInfoMap) {
                for (CfOrderResponceValue value : guadanInfoMap.values()) {

                    //获取最小变动值
                    if (!Global.tickLengthhashMap.containsKey(value.getExchangeID() + value.getInstrumentID())) {
                        try {
                            List<String> dotList = AccessDbManager.create(FuturesDao.class).getDotList(value.getExchangeID() + value.getInstrumentID());
                            int dotnumber = Integer.parseInt(dotList.get(3));
                            Global.tickLengthhashMap.put(value.getExchangeID() + value.getInstrumentID(), dotnumber);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    lists.add(value);
                }
                Collections.sort(lists, new SortByOrderTime4CF());//按委托时间排序
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return lists;
    }

    /**
     * Same as getGuadanInfoList but over every order in weituoInfoMap.
     */
    public List<CfOrderResponceValue> getWeituoInfoList() {
        List<CfOrderResponceValue> lists = new ArrayList<>();
        try {
            synchronized (weituoInfoMap) {
                for (CfOrderResponceValue value : weituoInfoMap.values()) {

                    //获取最小变动值
                    if (!Global.tickLengthhashMap.containsKey(value.getExchangeID() + value.getInstrumentID())) {
                        try {
                            List<String> dotList = AccessDbManager.create(FuturesDao.class).getDotList(value.getExchangeID() + value.getInstrumentID());
                            int dotnumber = Integer.parseInt(dotList.get(3));
                            Global.tickLengthhashMap.put(value.getExchangeID() + value.getInstrumentID(), dotnumber);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    lists.add(value);
                }
                Collections.sort(lists, new SortByOrderTime4CF());//按委托时间排序
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return lists;
    }

    /**
     * Same pattern over the fills, sorted by SortByFillTime4CF.
     */
    public List<CfFilledResponceInfo.RequestDataBean> getFilledInfoList() {
        List<CfFilledResponceInfo.RequestDataBean> lists = new ArrayList<>();
        try {
            synchronized (chengjiaoList) {
                for (CfFilledResponceInfo.RequestDataBean value : chengjiaoList) {

                    //获取最小变动值
                    if (!Global.tickLengthhashMap.containsKey(value.getExchangeID() + value.getInstrumentID())) {
                        try {
                            List<String> dotList = AccessDbManager.create(FuturesDao.class).getDotList(value.getExchangeID() + value.getInstrumentID());
                            int dotnumber = Integer.parseInt(dotList.get(3));
                            Global.tickLengthhashMap.put(value.getExchangeID() + value.getInstrumentID(), dotnumber);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    lists.add(value);
                }
                Collections.sort(lists, new SortByFillTime4CF());//按成交时间排序
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lists;
    }

    // 生成唯一码
    private String getLocalSystemCode() {
        // Keeps the last 12 digits of the current millisecond time: a 13-digit value such as
        // 1234567890123 gives 234567890123. Two orders sent in the same millisecond get the same
        // code.
        String localCode = System.currentTimeMillis() + "";
        int length = localCode.length();
        return localCode.substring(length - 12);
    }

    private String infoTtoJson(String infoT) {
        // Reply bodies carry braces as four-character markers: ****"a":1^^^^ becomes {"a":1}.
        // Every Gson parse in traderInfoHandler runs on this output.
        return infoT.replace("****", "{").replace("^^^^", "}");
    }

    public ChinaFuturesTradeFloatingProfit getFloatingProfit() {
        return floatingProfit;
    }

    private void setFloatingProfit(ChinaFuturesTradeFloatingProfit floatingProfit) {
        this.floatingProfit = floatingProfit;
    }

    /**
     * The connection is stopped first, ending the reader loop; then credentials and the global
     * position list are cleared, profit calculation stops, the tables are reset, and both the
     * event bus and observers are told of the logout.
     */
    public void loginOut() {
        stop();
        Global.isChinaFuturesLogin = false;
        Global.cfUserAccount = "";
        Global.cfUserPassWd = "";
        Global.gCfChiCangList.clear();
        //对浮动盈亏计算进行停止
        floatingProfit.stopProfitDisposable();
        initDateList();
        EventBus.getDefault().post(new EventBusUtil.TradeQuitLogin(2));
        TraderTag traderTag = new TraderTag(TraderTag.CF_TRADER_TYPE_LOGIN_OUT);
        setChanged();
        notifyObservers(traderTag);
    }

    /**
     * Common error path: one ERROR tag carrying the text, delivered by Observable to each observer
     * on the calling thread.
     */
    private void notifyCFErrorUpdate(String msg) {
        TraderTag tag = new TraderTag(TraderTag.CF_TRADER_TYPE_ERROR);
        tag.CF_TRADER_TYPE_ERROR_MSG = msg;
        setChanged();
        notifyObservers(tag);
    }

    /**
     * Live list; it is cleared before each statement query.
     */
    public List<SettleInfoBean.RequestDataBean> getSettleInfoList() {
        return settleInfoList;
    }

    /**
     * Public entry to the debounced funds refresh: calls less than 1 s apart collapse into one
     * query sent 1 s after the last call.
     */
    public void refreshAccountByMarket() {
        mHandler.removeCallbacks(refreshaccountandholdrunnable);
        mHandler.postDelayed(refreshaccountandholdrunnable, 1000);
    }

    /**
     * 根据推送的成交数据更新持仓数据，即在收到成交推送的时候调用这个方法
     */
    private void updateChicangList(CfFilledResponceInfo.RequestDataBean filledRequestDataBean) {

        // Applies one pushed fill to chicangInfoMap without waiting for a positions query. The
        // cost factor dot is index 1 divided by index 0 of the contract's FuturesDao list, or 1.0
        // when no list is found: a list starting 10, 1 gives 0.1, and a fill of 2 lots at 4000
        // then changes open cost by 4000 × 2 × 0.1 = 800.
        if (filledRequestDataBean == null) {
            return;
        }
        double dot;
        List<String> dotList = AccessDbManager.create(FuturesDao.class).getDotList(filledRequestDataBean.getExchangeID() + filledRequestDataBean.getInstrumentID());
        if (dotList == null || dotList.size() == 0) {
            dot = 1.0;
        } else {
            double multiplier = Double.parseDouble(dotList.get(0));
            double priceMinChange = Double.parseDouble(dotList.get(1));
            dot = ArithDecimal.div(priceMinChange, multiplier);
        }

        // An opening fill adds to the position on its own side, buy to long and sell to short; a
        // fill with any other direction returns without a notice.
        if (filledRequestDataBean.getOffsetFlag() == CfCommandCode.CTPOffsetFlagType_Open) {
            //开仓
            int chicangType = 0;
            if (filledRequestDataBean.getDirection() == CfCommandCode.CTPDirectionType_Buy) {
                chicangType = CfCommandCode.CTPPositionDirectionType_LONG;//多
            } else if (filledRequestDataBean.getDirection() == CfCommandCode.CTPDirectionType_Sell) {
                chicangType = CfCommandCode.CTPPositionDirectionType_SHORT;//空
            } else {
                return;
            }

            // Existing position: open cost, total and today's quantity grow by the fill, while
            // yesterday's quantity is untouched.
            if (chicangInfoMap.containsKey(filledRequestDataBean.getInstrumentID() + chicangType)) {
                CfHoldResponceInfo.RequestDataBean chicangInfo = chicangInfoMap.get(filledRequestDataBean.getInstrumentID() + chicangType);
                //增加总仓位
                double addOpenCost = filledRequestDataBean.getPrice() * filledRequestDataBean.getVolume() * dot;
                chicangInfo.setOpenCost(chicangInfo.getOpenCost() + addOpenCost);
                //修改持仓数量
                chicangInfo.setPosition(chicangInfo.getPosition() + filledRequestDataBean.getVolume());
                //修改今仓数量
                chicangInfo.setTodayPosition(chicangInfo.getTodayPosition() + filledRequestDataBean.getVolume());
            } else {
                // New position: built from the fill as a today-only position whose open cost and
                // position cost both equal the fill cost; only the display name is resolved,
                // because the fill's instrument ID was already rewritten before this call.
                CfHoldResponceInfo.RequestDataBean chicangInfo = new CfHoldResponceInfo.RequestDataBean();
                chicangInfo.setInstrumentID(filledRequestDataBean.getInstrumentID());
                chicangInfo.setExchangeID(filledRequestDataBean.getExchangeID());
                chicangInfo.setBrokerID(filledRequestDataBean.getBrokerID());
                chicangInfo.setInvestorID(filledRequestDataBean.getInvestorID());
                chicangInfo.setHedgeFlag(filledRequestDataBean.getHedgeFlag());
                double openCost = filledRequestDataBean.getPrice() * filledRequestDataBean.getVolume() * dot;
                chicangInfo.setOpenCost(openCost);
                if (filledRequestDataBean.getDirection() == CfCommandCode.CTPDirectionType_Buy) {
                    chicangInfo.setPosiDirection(CfCommandCode.CTPPositionDirectionType_LONG);
                } else if (filledRequestDataBean.getDirection() == CfCommandCode.CTPDirectionType_Sell) {
                    chicangInfo.setPosiDirection(CfCommandCode.CTPPositionDirectionType_SHORT);
                }
                chicangInfo.setPosition(filledRequestDataBean.getVolume());
                chicangInfo.setTodayPosition(filledRequestDataBean.getVolume());
                chicangInfo.setPositionDate(CfCommandCode.CTPPositionDateType_Today);
                chicangInfo.setPositionCost(filledRequestDataBean.getPrice() * filledRequestDataBean.getVolume() * dot);
                //添加合约名称
                String[] strs;
                if (!Global.contractCHSNameMap.containsKey(chicangInfo.getExchangeID() + chicangInfo.getInstrumentID())) {
                    String contractName = AccessDbManager.create(FuturesDao.class).getCFContractNameByCTPCode(chicangInfo.getExchangeID(), chicangInfo.getInstrumentID());
                    if (contractName != null) {
                        Global.contractCHSNameMap.put(chicangInfo.getExchangeID() + chicangInfo.getInstrumentID(), contractName);
                        strs = contractName.split("&");
                        chicangInfo.setInstrumentName(strs[0]);
                    }
                } else {
                    String contractName = Global.contractCHSNameMap.get(chicangInfo.getExchangeID() + chicangInfo.getInstrumentID());
                    if (!CommonUtils.isEmpty(contractName)) {
                        strs = contractName.split("&");
                        chicangInfo.setInstrumentName(strs[0]);
                    }
                }
                chicangInfoMap.put(filledRequestDataBean.getInstrumentID() + chicangType, chicangInfo);
            }

        } else {
            //平仓
            int chicangType = 0;
            // A closing fill reduces the opposite side: a buy closes a short and a sell closes a
            // long. A close with no matching position changes nothing but still sends the
            // positions notice below.
            if (filledRequestDataBean.getDirection() == CfCommandCode.CTPDirectionType_Buy) {
                chicangType = CfCommandCode.CTPPositionDirectionType_SHORT;//空
            } else if (filledRequestDataBean.getDirection() == CfCommandCode.CTPDirectionType_Sell) {
                chicangType = CfCommandCode.CTPPositionDirectionType_LONG;//多
            } else {
                return;
            }

            if (chicangInfoMap.containsKey(filledRequestDataBean.getInstrumentID() + chicangType)) {
                CfHoldResponceInfo.RequestDataBean chicangInfo = chicangInfoMap.get(filledRequestDataBean.getInstrumentID() + chicangType);
                // A partial close subtracts the fill cost and volume, and today's quantity is
                // floored at 0: position 5 with today 1, closing 2 lots, leaves position 3 and
                // today 0. Closing the whole position or more sets all three to 0 and the key is
                // removed.
                if (chicangInfo.getPosition() > filledRequestDataBean.getVolume()) {
                    double addOpenCost = filledRequestDataBean.getPrice() * filledRequestDataBean.getVolume() * dot;
                    chicangInfo.setOpenCost(chicangInfo.getOpenCost() - addOpenCost);
                    //修改持仓数量
                    chicangInfo.setPosition(chicangInfo.getPosition() - filledRequestDataBean.getVolume());

                    //修改今仓数量
                    if (chicangInfo.getTodayPosition() > filledRequestDataBean.getVolume()) {
                        chicangInfo.setTodayPosition(chicangInfo.getTodayPosition() - filledRequestDataBean.getVolume());
                    } else {
                        chicangInfo.setTodayPosition(0);
                    }
                } else {
                    chicangInfo.setOpenCost(0.0);
                    chicangInfo.setPosition(0);
                    chicangInfo.setTodayPosition(0);
                }
                if (chicangInfo.getPosition() == 0) {
                    chicangInfoMap.remove(filledRequestDataBean.getInstrumentID() + chicangType);
                } else {
                    chicangInfoMap.put(filledRequestDataBean.getInstrumentID() + chicangType, chicangInfo);
                }

            }

        }

        // Observers redraw positions after every opening or closing fill, including closes that
        // found no position.
        setChanged();
        notifyObservers(new TraderTag(TraderTag.CF_TRADER_TYPE_HOLDSTATUS));
    }

}
