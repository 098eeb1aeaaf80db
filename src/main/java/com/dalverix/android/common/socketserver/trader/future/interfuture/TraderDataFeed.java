/*
 * Keeps one connection to the futures trading server, decodes every reply and mirrors the
 * account's orders, fills, positions, funds, stop-loss/take-profit entries and condition orders in
 * in-memory maps that screens read through the getters. start() opens a TradingClient and a reader
 * thread; run() takes framed packets from the client's queue, decrypts them once the session key
 * is set, and passes each NetInfo to traderInfoHandler. A reconnect starts the handshake:
 * public-key request, AES key and IV sent under RSA, key renewal, then login and the batch of
 * queries in loadTraderDate. Every change reaches observers as a TraderTag after setChanged(), and
 * every outgoing request except the first key request goes through sendEncryptMsg.
 */
package com.dalverix.android.common.socketserver.trader.future.interfuture;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.Base64;
import com.dalverix.android.common.business.encrypt.socketencrypt.RSAUtils;
import com.dalverix.android.common.business.encrypt.socketencrypt.SocketAESOperator;
import com.dalverix.android.common.business.option.OptionAUtils;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.business.sortutils.SortByFilledCodeDeal;
import com.dalverix.android.common.business.sortutils.SortByFilledNoDeal;
import com.dalverix.android.common.business.sortutils.SortByOrderNo;
import com.dalverix.android.common.business.sortutils.SortByYingSunNo;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.FuturesFeeDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.BaseEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.jumper.provider.IBackdoorService;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.AesEncryptionUtil;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.Log4jUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PhoneUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.UUIDUtils;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.Utils;
import com.drateren.beans.AccountInfo;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.CancelInfo;
import com.drateren.beans.CancelResponseInfo;
import com.drateren.beans.CommandCode;
import com.drateren.beans.ConditionDelRequestInfo;
import com.drateren.beans.ConditionDelResponseInfo;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.CurrencyInfo;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.FilledSearchInfo;
import com.drateren.beans.FuturesClientFeeInfo;
import com.drateren.beans.LoginHistoryIpInfo;
import com.drateren.beans.LoginInfo;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.ModifyClientPWS;
import com.drateren.beans.ModifyInfo;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OpenSearchInfo;
import com.drateren.beans.OrderInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderSearchInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.QuestionInfo;
import com.drateren.beans.VerifyInfo;
import com.drateren.beans.YingSunDelRequestInfo;
import com.drateren.beans.YingSunDelResponseInfo;
import com.drateren.beans.YingSunListRequestInfo;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.beans.YingSunRequestInfo;
import com.drateren.beans.YingSunResponseInfo;
import com.drateren.beans.YingSunSetStatusInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.TradingClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;
import java.util.UUID;

import me.pqpo.librarylog4a.Log4a;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * 国际期货交易连接类
 *
 */
public class TraderDataFeed extends Observable implements Runnable, ConnectionStateListener {
    /**
     * Application context used for localized strings, error-message lookup, shared preferences and
     * the trade logger; it is also handed to TraderFloatingProfit.
     */
    private Context mContext;

    /**
     * The floating-profit helper is built here with a back reference to this feed. It therefore
     * exists before start() and outlives stop() and loginOut(), which only empty its lists and
     * clear its base-currency records.
     */
    public TraderDataFeed(Context context) {
        this.mContext = context;
        floatingProfit = new TraderFloatingProfit(context, this);
    }

    /**
     * Loop condition for run(). It is volatile because stop() clears it from another thread while
     * the reader is blocked in take().
     */
    private volatile boolean isStillRunning = false;
    /**
     * Non-null from start() until stop(). start() returns early while it is set and loginOut()
     * does nothing while it is null, so each acts at most once per connection.
     */
    private TradingClient tradeClient = null;
    private volatile Thread thread = null;
    /**
     * Becomes true only when a login completes: on the first successful condition-list reply, or
     * on a full safe-verify reply. It is cleared on reconnect, connection loss, connection failure
     * and stop().
     */
    private boolean isConnrcted = false;
    /**
     * Trade logger obtained in start(); every logging call checks it for null because stop() and
     * cancelMarketClient() clear it.
     */
    private Logger logger;

    /**
     * Keyed by the currency number of each login record; emptied on each successful login and on
     * loginOut().
     */
    private HashMap<String, LoginResponseInfo> loginInfoMap; // 登陆返回信息
    /**
     * Orders enter this map when a SYSTEMNO or ORDER001 reply moves them out of xiadanInfoMap,
     * when an ORDERSTA reply names an unknown order, or wholesale from ORDERLST. The same object
     * may also sit in guadanInfoMap, so edits made through either map show in both.
     */
    private HashMap<String, OrderResponseInfo> weituoInfoMap; // 全部委托 key:系统订单号
    /**
     * Filled by saveOrderInfo() before an order is sent, keyed by the NM-prefixed local code, so
     * the later reply can be matched with what was sent.
     */
    private HashMap<String, OrderResponseInfo> xiadanInfoMap; // 下单中委托 key: 本地委托号
    /**
     * Meant to hold only queued or partly filled orders; updateGuadanByWeituoInfo(), cancel
     * replies and failed orders remove the rest.
     */
    private HashMap<String,OrderResponseInfo> guadanInfoMap; // 未完成委托 key: 系统委托号
    /**
     * One merged entry per contract number; see updateChicangTotalByOrderStatusInfo() for how
     * today and yesterday holdings are combined.
     */
    private HashMap<String, OrderStatusInfo> chicangInfoMap; // 持仓 key: 合约号
    private HashMap<String, FilledResponseInfo> chengjiaoInfoMap;// 成交
    /**
     * Keyed by exchange code + contract + buy/sell + open/close flag. Filled by TFLLINFO lists and
     * by single fills merged in updateChengjiaoTotalMap(), which builds the same key.
     */
    private HashMap<String, FilledResponseInfo> chengjiaoTotalInfoMap;// 成交 合并后的
    /**
     * Source of the summed base-currency records built by updateBaseCurrenyByRate().
     */
    private HashMap<String, AccountResponseInfo> zijinInfoMap; // 资金 key: 帐号
    private HashMap<String, YingSunListResponseInfo> yingsunListMap; // 止损止赢列表 key: yingsunNo
    /**
     * Holds failure replies that arrived before their entry existed in yingsunListMap;
     * updateYingSunData() applies and removes one when the success reply for the same number
     * follows.
     */
    private HashMap<String, YingSunResponseInfo> yingsunSetFailList; // 止损止赢已经设置失败列表 key: yingsunNo
    /**
     * Remaining quantity (ordered minus filled) per exchange code + contract + buy/sell key,
     * rebuilt from guadanInfoMap by updateGuadanWeituoNum().
     */
    private HashMap<String,Integer> guadanweituoNumMap; // 各合约挂单委托数
    /**
     * Entries are never removed by a delete reply; a deleted condition stays here with status "4".
     */
    private HashMap<String, ConditionResponseInfo> conditionInfoMap; // 条件单信息 key:条件单编码

    /**
     * Filled by CRNYLIST replies and read by getCurrencyRate(); it is the only map here created at
     * declaration.
     */
    private HashMap<String, CurrencyInfo> bizhongInfoMap = new HashMap<>(); // 币种
    /**
     * Replaced by the currency whose isBase is 1 in a CRNYLIST reply. While its currencyNo is
     * empty, updateBaseCurrenyByRate() labels the base total with the currency of a fund record
     * whose rate is exactly 1.
     */
    private CurrencyInfo jibibizhong = new CurrencyInfo(); // 基币币种
    /**
     * Sum of the fund records whose currency TradeUtil.isChinaExchangeCurrency() rejects, each
     * converted by its rate. Null when there are no fund records and after initDateList() or
     * loginOut().
     */
    private AccountResponseInfo jibiInfo; // 基币数据
    /**
     * Companion total for the fund records whose currency that check accepts, converted with
     * ConstantLanguages.getRateNY() instead of the record's own rate.
     */
    private AccountResponseInfo jibiInfo_INE;
    private TraderFloatingProfit floatingProfit;
    /**
     * Prefix for log lines; setMarketClient() can replace it and cancelMarketClient() sets it to
     * null.
     */
    private String SearchWord = "FuturesTraderDataFeed++++++ ";
    /**
     * Time of the last handled connection failure. Failures within 30 000 ms of it are ignored,
     * and a reconnect resets it to 0.
     */
    private long endtime = 0;
    private String userMobile = ""; // 用户登陆返回的手机号
    private boolean hasSetQA = false; // 用户是否设置了安全密保
    private ArrayList<QuestionInfo> questionList;
    /**
     * Sent as the device identifier in login, verify-code, safe-verify and set-question requests.
     */
    private String androidID = UUIDUtils.getUniquePsuedoID(); // 手机唯一标示，用于识别用户是否换手机登录
    private boolean isFirstLogin = false; // 是否是用户首次登录，首次登录才会成功后进入安全验证的页面
    private boolean existMac = false; // 存贮的手机是否已经存在
    /**
     * Created lazily by run() or sendAESKeyAndIV(); sendEncryptMsg() sends nothing while it is
     * null.
     */
    private SocketAESOperator socketAESOperator;
    /**
     * Sent as "0" in the user-type, client-number or today-can-use field of most requests; no code
     * in this class changes it.
     */
    private String newServerConfig="0";
    /**
     * 初始化变量
     **/
    private void initDateList() {
        // Each existing map is cleared in place rather than replaced, so references handed out by
        // getChicangInfoMap(), getYingsunListMap() or getZijinInfoMap() see the emptied map
        // instead of stale data. loginInfoMap is not touched here; the login branch and loginOut()
        // handle it.
        if (weituoInfoMap == null) {
            weituoInfoMap = new HashMap<String, OrderResponseInfo>();
        } else {
            weituoInfoMap.clear();
        }

        if (xiadanInfoMap == null) {
            xiadanInfoMap = new HashMap<String, OrderResponseInfo>();
        } else {
            xiadanInfoMap.clear();
        }

        if (guadanInfoMap == null) {
            guadanInfoMap = new HashMap<String, OrderResponseInfo>();
        } else {
            guadanInfoMap.clear();
        }

        if (chicangInfoMap == null) {
            chicangInfoMap = new HashMap<String, OrderStatusInfo>();
        } else {
            chicangInfoMap.clear();
        }

        if (chengjiaoInfoMap == null) {
            chengjiaoInfoMap = new HashMap<String, FilledResponseInfo>();
        } else {
            chengjiaoInfoMap.clear();
        }

        if (chengjiaoTotalInfoMap == null) {
            chengjiaoTotalInfoMap = new HashMap<String, FilledResponseInfo>();
        } else {
            chengjiaoTotalInfoMap.clear();
        }

        if (zijinInfoMap == null) {
            zijinInfoMap = new HashMap<String, AccountResponseInfo>();
        } else {
            zijinInfoMap.clear();
        }

        if (yingsunListMap == null) {
            yingsunListMap = new HashMap<String, YingSunListResponseInfo>();
        } else {
            yingsunListMap.clear();
        }

        if (yingsunSetFailList == null) {
            yingsunSetFailList = new HashMap<String, YingSunResponseInfo>();
        } else {
            yingsunSetFailList.clear();
        }

        if (guadanweituoNumMap == null) {
            guadanweituoNumMap = new HashMap<String, Integer>();
        } else {
            guadanweituoNumMap.clear();
        }

        if (conditionInfoMap == null) {
            conditionInfoMap = new HashMap<String, ConditionResponseInfo>();
        } else {
            conditionInfoMap.clear();
        }

        if (bizhongInfoMap == null) {
            bizhongInfoMap = new HashMap<String, CurrencyInfo>();
        } else {
            bizhongInfoMap.clear();
        }

        // The base-currency totals are dropped with the fund map; the next fund list rebuilds
        // them.
        if(jibiInfo != null) {
            jibiInfo = null;
        }

        if(jibiInfo_INE != null) {
            jibiInfo_INE = null;
        }
        // Together with gTraderNeedReqMarket these globals mark positions and funds as not yet
        // loaded and ask for quotes again; refreshHoldTotalList() and refreshAccountList() set the
        // same flags.
        Global.gChiCangInitIsOK = false; // 持仓和资金数据还未初始化
        Global.gZiJinInitIsOK = false;
        Global.gTraderNeedReqMarket = true;

        // The question list keeps its identity, so a list obtained from getQuestionList() is
        // emptied rather than orphaned.
        if(questionList == null) {
            questionList = new ArrayList<QuestionInfo>();
        }else {
            questionList.clear();
        }

        // Reset so a later question-list reply counts as a plain fetch unless the next login reply
        // marks a first login again.
        isFirstLogin = false;
    }

    /**
     * 启动
     **/
    public void start(boolean savePassword) {
        try {
            // A live client means start() already ran without a matching stop(), or a client was
            // injected through setMarketClient(); either way no second connection is opened.
            if (tradeClient != null) {
                return;
            }
            logger = Log4jUtils.getTradeLogger(mContext);
            SearchWord = "FuturesTraderDataFeed++++++ ";

            // With the gateway bypassed, host and port come from the best address chosen for the
            // account type, written as host:port and split on the colon; for live accounts the
            // temp_ globals override it when non-empty. Without the flag, or when the stored
            // address has no colon, the existing gTraderIp and gTraderPort are used unchanged.
            if(AccessConfig.cancelGateway){
                if (Global.isMoniAccount) {
                    if (!CommonUtils.isEmpty(Global.gBestIpMoniFutureTrade) && Global.gBestIpMoniFutureTrade.contains(":")) {
                        Log4a.e(SearchWord, "Global.gBestIpMoniFutureTrade = " + Global.gBestIpMoniFutureTrade);
                        Global.gTraderIp = Global.gBestIpMoniFutureTrade.split(":")[0].trim();
                        Global.gTraderPort = Global.gBestIpMoniFutureTrade.split(":")[1].trim();
                    }
                } else {
                    if (!CommonUtils.isEmpty(Global.gBestIpFutureTrade) && Global.gBestIpFutureTrade.contains(":")) {
                        Log4a.e(SearchWord, "Global.gBestIpFutureTrade = " + Global.gBestIpFutureTrade);
                        Global.gTraderIp = StringUtils.isNotEmpty(Global.temp_gTraderIp) ? Global.temp_gTraderIp :Global.gBestIpFutureTrade.split(":")[0].trim();
                        Global.gTraderPort = StringUtils.isNotEmpty(Global.temp_gTraderPort) ? Global.temp_gTraderPort :Global.gBestIpFutureTrade.split(":")[1].trim();
                    }
                }
            }

            LogUtils.e("创建国际期货交易连接  " + Global.gTraderIp + ":" + Global.gTraderPort);
            if (logger != null) {
                logger.info("\n" + SearchWord + "start " + Global.gTraderIp + ":" + Global.gTraderPort);
            }

            // The region label shown to the user is chosen by exact match against two fixed
            // addresses; any other host gets the third label.
            if (Global.gTraderIp.equals("203.0.113.1")) {
                Global.gTraderAddress = "香港:";
            } else if (Global.gTraderIp.equals("203.0.113.2")) {
                Global.gTraderAddress = "新加坡:";
            } else {
                Global.gTraderAddress = "上海:";
            }

            // The client is started before isStillRunning is set and the reader thread launched,
            // and isNeedAESDecoded is reset so the first replies of a new connection are read as
            // plain text during the handshake.
            tradeClient = new TradingClient(Global.gTraderIp, Global.gTraderPort, null);
            tradeClient.setConnectionStateListener(this);
            tradeClient.start();
            isNeedAESDecoded = false;
            isStillRunning = true;
            thread = new Thread(this);
            thread.start();

            PhoneUtils.logNetworkType(mContext);

            Log4a.i(SearchWord, "创建国际期货交易连接 " + Global.gTraderIp + ":" + Global.gTraderPort);

            // Only the account and the current time are recorded here, with an empty password; a
            // successful LOGIN001 reply later writes the password into that existing record.
            if (savePassword && !CommonUtils.isEmpty(Global.userAccount) && !CommonUtils.isEmpty(Global.userPassWd)) {
                RemeberPasswordUtils.INSTANCE.setRemeberPassword("F", Global.userAccount, "", System.currentTimeMillis());
            }


        } catch (Exception ex) {
            LogUtils.e( "创建国际期货交易连接异常");
            ex.printStackTrace();
        }
    }

    /**
     * 设置通信连接实例
     **/
    public void setMarketClient(TradingClient tradeClient, Logger logger, String searchWord) {
        // Lets another component supply a client, logger and log prefix. No reader thread is
        // started, and while this client is set start() returns at once.
        this.tradeClient = tradeClient;
        this.logger = logger;
        this.SearchWord = searchWord;
    }

    /**
     * 清空通信连接实例
     **/
    public void cancelMarketClient() {
        // Clears the references without stopping the client. Logging is skipped afterwards, and
        // SearchWord becomes null, so later string concatenations print "null".
        this.tradeClient = null;
        this.logger = null;
        this.SearchWord = null;
    }

    /**
     * 停止
     **/
    public void stop() {
        try {
            // Does nothing unless start() created a reader thread, so a client injected through
            // setMarketClient() is not stopped here.
            if (thread != null) {
                LogUtils.e("viclee",">>>>>>>>>>>>>>>>>>>切到后台 ");
                // Decoding is switched off and the loop flag cleared first, then the logout
                // request goes out while the client and AES operator still exist, then the client
                // is stopped and the thread interrupted.
                isNeedAESDecoded = false;
                isStillRunning = false;
                // Client关闭前，先发一个退出命令
                sendLoginOut();
                isConnrcted = false;

                if (logger != null) {
                    logger.info("\n" + SearchWord + "futures...stop");
                    // 清空连接实例
                    logger = null;
                }

                // The client is stopped and dropped before the interrupt, so a reconnect through
                // start() is allowed again from here on.
                if (tradeClient != null) {
                    LogUtils.e("国际期货交易线程停止  " + Global.gTraderIp + ":" + Global.gTraderPort);
                    tradeClient.stop();
                    tradeClient = null;
                }

                // The interrupt ends the blocking take() with InterruptedException, which run()
                // treats as the signal to leave its loop.
                thread.interrupt();
                thread = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (logger != null) {
                logger.info("\n" + SearchWord + "国际期货交易线程停止异常：\n" + ex.getMessage());
            }
        }
    }

    @Override
    public void run() {
        while (isStillRunning) {
            try {
                // take() blocks until the client queues a packet. The body length comes from
                // Utils.byteArrayToInt over the start of the array and the body starts at byte 8;
                // e.g. 8 header bytes plus a 20-byte body are read as (data, 8, 20).
                byte data[] = tradeClient.dataQueue.take();
                int len = Utils.byteArrayToInt(data);
                String strNetData ;
                // Once sendAESKeyAndIV() or any encrypted send has set the flag, replies are
                // decrypted; before that, during the key exchange, they are read as plain text.
                if(isNeedAESDecoded){
                    if(socketAESOperator == null){
                        socketAESOperator = SocketAESOperator.getInstance();
                    }
                    LogUtils.e("TraderDataFeed-----decryptMsg-----before----->" + new String(data) + "<-----");
                    strNetData = socketAESOperator.decrypt(data,8, len);
                }else{
                    strNetData = new String(data, 8, len);
                }

                NetInfo netInfo = new NetInfo();

                // MyReadString fills the code, error code and payload fields on which
                // traderInfoHandler dispatches.
                netInfo.MyReadString(strNetData);
                if (logger != null) {
                    // Password-change replies are logged by code only, so the payload is kept out
                    // of the trade log.
                    if("MODIFYPW".equals(netInfo.code)){
                        logger.info("\n" + SearchWord + "ReciveMsg: " + "MODIFYPW");
                    }else {
                        logger.info("\n" + SearchWord + "ReciveMsg: " + strNetData);
                    }

                }

                // A password-change reply carries the new password, so only its code is logged.
                String logData = "MODIFYPW".equals(netInfo.code) ? "MODIFYPW" : strNetData;
                LogUtils.d("TraderDataFeed","strNetData->=" + logData);
                LogUtils.bigData("TraderDataFeed", " run begin:" + logData);

                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("国际期货交易返回数据：" + logData);

                // Handling runs on this reader thread, so observers are notified from it and not
                // from the UI thread.
                traderInfoHandler(netInfo);
            } catch (InterruptedException ex) {
                LogUtils.e("sky----------TraderDataFeed----------InterruptedException");
                break;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean isConnrcted() {
        return isConnrcted;
    }

    @Override
    public void onConnectStateChange(int state, String msg) {
        // A reconnect starts the handshake; the login itself is sent only after the key exchange
        // finishes inside traderInfoHandler.
        if (state == ConnectionStateListener.RECONNECTED) { // 已重连
            // 开始登陆
            Log4a.i(SearchWord, "国际期货交易已连接,开始登陆：" + Global.userAccount);

            // 添加消息到队列中,用于抓包分析
            addMessageToQueue("国际期货交易已连接,开始登陆：" + Global.userAccount);

            if (logger != null) {
                logger.info("\n" + SearchWord + "onConnectStateChange ConnectionStateListener.RECONNECTED");
            }
            // Not connected until the new session's login completes, even though the socket is up.
            isConnrcted = false;
            sendReqPublicKey();
            // Resetting the throttle lets the next connection failure be handled at once.
            endtime = 0;

        } else if (state == ConnectionStateListener.CONNECTION_LOST) { // 连接断开
            Log4a.i(SearchWord, "国际期货交易已断开");
            addMessageToQueue("国际期货交易已断开");

            if (logger != null) {
                logger.info("\n" + SearchWord + "onConnectStateChange ConnectionStateListener.CONNECTION_LOST");
            }

            isConnrcted = false;
            // setChanged() must precede every notifyObservers() call in this class; without it
            // java.util.Observable delivers nothing.
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_SOCKET_DISCON));
        } else if (state == ConnectionStateListener.SCOKET_CONNECTIONFAIL) { // 连接创建失败
            Log4a.i(SearchWord, "国际期货交易连接创建失败");

            // 添加消息到队列中,用于抓包分析
            addMessageToQueue("国际期货交易连接创建失败");

            isConnrcted = false;
            long m = System.currentTimeMillis();
            // Failures are handled at most once per 30 000 ms; e.g. failures at 0 ms and 12 000 ms
            // lead to a single reconnect attempt and a single notification.
            if (m - endtime > 30000) {
                if(AccessConfig.cancelGateway){
                    if (Global.isMoniAccount) {
                        Log4a.e(SearchWord, "模拟国际期货交易连接创建失败,尝试重连Global.gReconnectCountMoniFutureTrade = " + Global.gReconnectCountMoniFutureTrade);
                        // 添加消息到队列中,用于抓包分析
                        addMessageToQueue("模拟国际期货交易连接创建失败,尝试重连" + " = " + Global.gReconnectCountMoniFutureTrade);

                        // The counter walks a list of fallback addresses by position. When no
                        // address exists for the count it wraps to 1; e.g. with two addresses and
                        // count 3, the lookup is empty, the count is reset to 1, the first address
                        // is tried, and the count becomes 2 below.
                        String ip = CommonUtils.getReconnectIPByTypeAndCount("MoniFutureTrade", Global.gReconnectCountMoniFutureTrade);
                        if (CommonUtils.isEmpty(ip)) {
                            // 跳回第1个IP
                            Global.gReconnectCountMoniFutureTrade = 1;
                            ip = CommonUtils.getReconnectIPByTypeAndCount("MoniFutureTrade", Global.gReconnectCountMoniFutureTrade);
                        }

                        if (!CommonUtils.isEmpty(ip)) {
                            // A restart happens only when the address differs from the current
                            // best one; otherwise only the counter moves on and the failure is
                            // reported.
                            if (!ip.equals(Global.gBestIpMoniFutureTrade)) {
                                Global.gBestIpMoniFutureTrade = ip;
                                Log4a.e(SearchWord, "模拟国际期货交易连接创建失败,开始重连");
                                // 添加消息到队列中,用于抓包分析
                                addMessageToQueue("模拟国际期货交易连接创建失败,开始重连");
                                stop();
                                start(false);
                            }
                        }
                        // The counter advances even when no restart was made, so the next failure
                        // tries the next address.
                        Global.gReconnectCountMoniFutureTrade++;
                    } else {
                        Log4a.e(SearchWord, "国际期货交易连接创建失败,尝试重连Global.gReconnectCountFutureTrade = " + Global.gReconnectCountFutureTrade);
                        // 添加消息到队列中,用于抓包分析
                        addMessageToQueue("国际期货交易连接创建失败,尝试重连" + " = " + Global.gReconnectCountFutureTrade);

                        // Same rotation as above, for live accounts, with their own counter and
                        // address list.
                        String ip = CommonUtils.getReconnectIPByTypeAndCount("FutureTrade", Global.gReconnectCountFutureTrade);
                        if (CommonUtils.isEmpty(ip)) {
                            // 跳回第1个IP
                            Global.gReconnectCountFutureTrade = 1;
                            ip = CommonUtils.getReconnectIPByTypeAndCount("FutureTrade", Global.gReconnectCountFutureTrade);
                        }
                        if (!CommonUtils.isEmpty(ip)) {
                            if (!ip.equals(Global.gBestIpFutureTrade)) {
                                Global.gBestIpFutureTrade = ip;
                                Log4a.e(SearchWord, "国际期货交易连接创建失败,开始重连");
                                // 添加消息到队列中,用于抓包分析
                                addMessageToQueue("国际期货交易连接创建失败,开始重连");
                                stop();
                                start(false);
                            }

                        }
                        Global.gReconnectCountFutureTrade++;
                    }
                }
                // Observers hear of the failure whether or not a restart was attempted; the time
                // is stored afterwards to start the next 30 000 ms window.
                setChanged();
                notifyObservers(new TraderTag(TraderTag.TRADER_SOCKET_CONNECTIONFAIL));

                endtime = System.currentTimeMillis();
            }

        }
    }

    /**
     * 加载交易数据,登陆成功后交易显示页面加载数据信息，包括持仓、资金、交易帐号密码记忆等
     **/
    public void loadTraderDate() {
        // Sends every initial query without waiting; replies arrive in any order and each fills
        // its own map. The first successful condition-list reply, whenever it arrives, is what
        // marks the login as complete.
        sendHoldTotalSearch(Global.userAccount); // 持仓
        sendRate(); // 币种信息
        sendAccountSearch(Global.userAccount); // 资金
        sendQueueSearch(Global.userAccount); // 已排队
        sendOrderSearch(Global.userAccount, "50"); // 全部委托，提前查询
        sendFilledTotalSearch(Global.userAccount); // 成交
        sendFilledSearch(Global.userAccount, "50",""); // 成交明细，加载50个

        sendYingSunSetListRequestMessage(Global.userAccount); // 止损止盈
        // Questions are requested only when none are loaded; initDateList() leaves the list empty,
        // so each login asks once.
        if(questionList != null && questionList.isEmpty()){
            sendQuestionListSearch();
        }
        sendGetConditionList(Global.userAccount); // 条件单
        // The fee request can trigger a second one for the account; see the GetFeeList branch and
        // sendPoundageCurrency().
        sendPoundageCurrency();
    }

    /**
     * 刷新已排队列表数据
     */
    public void refreshQueueList() {
        // The lock serialises the clear with getGuadanInfoList() and updateGuadanWeituoNum(),
        // which lock the same map; the SEARCHGD reply refills it later on the reader thread.
        synchronized (guadanInfoMap) {
            guadanInfoMap.clear();
            sendQueueSearch(Global.userAccount);
        }
    }

    /**
     * 刷新委托列表数据
     */
    public void refreshOrderList() {
        // Same pattern for all orders: cleared under the lock used by getWeituoInfoList(), then
        // refilled by the ORDERLST reply.
        synchronized (weituoInfoMap) {
            weituoInfoMap.clear();
            sendOrderSearch(Global.userAccount, "50");
        }
    }

    /**
     * 刷新单个成交
     */
    public void refreshFilledList() {
        // The fill map is emptied before the query so screens do not show old fills while waiting;
        // the FILLLIST reply rebuilds it.
        synchronized (this) {
            chengjiaoInfoMap.clear();
        }

        synchronized (chengjiaoInfoMap) {
            chengjiaoInfoMap.clear();
            sendFilledSearch(Global.userAccount, "50","");
        }
    }

    /**
     * 刷新持仓盈亏
     */
    public void refreshFilledTotalList() {
        // The aggregated fill map is emptied before the TFLLINFO query, which replaces it.
        synchronized (this) {
            chengjiaoTotalInfoMap.clear();
        }
        synchronized (chengjiaoTotalInfoMap) {
            chengjiaoTotalInfoMap.clear();
            sendFilledTotalSearch(Global.userAccount);
        }
    }

    /**
     * 刷新持仓数据
     */
    public void refreshHoldTotalList() {
        // Positions are not cleared here; the flags mark them as not yet loaded and the SEARCHHT
        // reply replaces the map's contents.
        synchronized (chicangInfoMap) {
            Global.gChiCangInitIsOK = false; // 数据还未初始化
            Global.gTraderNeedReqMarket = true;
            sendHoldTotalSearch(Global.userAccount);
        }
    }

    /**
     * 刷新资金数据
     */
    public void refreshAccountList() {
        // Funds are not cleared here either; the DEPOSTAT reply clears and refills the map and
        // recomputes the base totals.
        synchronized (zijinInfoMap) {
            Global.gZiJinInitIsOK = false; // 数据还未初始化
            Global.gTraderNeedReqMarket = true;
            sendAccountSearch(Global.userAccount);
        }
    }

    /**
     * 刷新止盈止损
     */
    private void refreshYingSunList() {
        // Called when a quick stop-order reply carries ERR_COMMON_0001; the YSLIST01 reply refills
        // the map.
        synchronized (yingsunListMap) {
            yingsunListMap.clear();
            sendYingSunSetListRequestMessage(Global.userAccount);
        }
    }

    /**
     * 统一登录消息处理类
     *
     * @param netInfo 返回消息实体类
     */
    public void unifiedTraderInfoHandler(NetInfo netInfo) {
        // Lets messages read elsewhere go through the same dispatch as the reader thread, with the
        // same map updates and notifications.
        traderInfoHandler(netInfo);
    }

    /**
     * 信息处理类 将返回的数据加入Observable-->notifyObservers,通知activity处理
     *
     * @param netInfo 返回消息实体类
     */
    private void traderInfoHandler(NetInfo netInfo) {

        // Dispatch is by netInfo.code: each branch updates maps, notifies with one or more
        // TraderTags and returns. Codes no branch matches, and the handshake replies, which have
        // no return, reach the end, where only a non-success error code produces a generic error
        // notification.
        LogUtils.e("TraderDataFeed traderInfoHandler netInfo.code = begin-----" + netInfo.code + "-----end");

        /** 获取秘钥 **/
        if("REQ_PUBLIC_KEY".equals(netInfo.code)){
            RSAUtils.PUBLIC_KEY_MODULUS = netInfo.localSystemCode;
            RSAUtils.PUBLIC_KEY_EXPONENT = netInfo.systemCode;
            sendAESKeyAndIV();
        }else if("SEND_KEY".equals(netInfo.code)){
            if(netInfo.localSystemCode.equals("00000")){
                LogUtils.e("TraderDataFeed traderInfoHandler AES加解密成功");
                sendReEnpt();
            }
        }else if("ReEnpt".equals(netInfo.code)){
            String[] keyArr = netInfo.infoT.split("@");
            if(keyArr.length > 1){
                AesEncryptionUtil.setKeyAndIv(keyArr[0],keyArr[1]);
            }
            if(!Utils.isEmpty(Global.userAccount) && !Utils.isEmpty(Global.userPassWd)) {
                sendLogin(Global.userAccount, Global.userPassWd, androidID);
            }
        }

        /*********************
         *  收到登陆返回信息 *
         *********************/
        if ("LOGIN001".equals(netInfo.code)) {
            // On success all cached trading data is reset before the login records are read, so
            // nothing from an earlier session survives.
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                initDateList();

                if (loginInfoMap == null) {
                    loginInfoMap = new HashMap<String, LoginResponseInfo>();
                } else {
                    loginInfoMap.clear();
                }
                // One "^"-separated record per currency; an empty payload splits to a single empty
                // string and skips all of the handling below.
                String[] strArray = infoTSplit(netInfo.infoT);
                if (strArray.length > 0 && !strArray[0].equals("")) {
                    LoginResponseInfo loginResonse = null;
                    for (String str : strArray) {
                        loginResonse = new LoginResponseInfo();
                        loginResonse.MyReadString(str);
                        // Any record whose currency passes isChinaExchangeCurrency() enables the
                        // related market display; the flag is not cleared here when none does.
                        if(TradeUtil.isChinaExchangeCurrency(loginResonse.FCurrencyNo)){
                            Global.canShowShanghaiEnergy = true;
                        }
                        loginInfoMap.put(loginResonse.FCurrencyNo, loginResonse);
                    }

                    // The account and every flag below come from the last record, since
                    // loginResonse still holds the last one parsed by the loop.
                    Global.userAccount = loginResonse.userId;
                    Global.subClientType = loginResonse.isSubClient; // 设置是否为子账号
                    // Each market flag changes only when its field is non-empty, and then becomes
                    // true exactly for "1"; an empty field keeps the previous value.
                    if (!CommonUtils.isEmpty(loginResonse.FCMEMarket)) {
                        Global.isCMEMarket = loginResonse.FCMEMarket.equals("1");
                    }
                    if (!CommonUtils.isEmpty(loginResonse.FCMECOMEXMarket)) {
                        Global.isCMECOMEXMarket = loginResonse.FCMECOMEXMarket.equals("1");

                    }
                    if (!CommonUtils.isEmpty(loginResonse.FCMENYMEXMarket)) {
                        Global.isCMENYMEXMarket = loginResonse.FCMENYMEXMarket.equals("1");

                    }
                    if (!CommonUtils.isEmpty(loginResonse.FCMECBTMarket)) {
                        Global.isCMECBTMarket = loginResonse.FCMECBTMarket.equals("1");

                    }
                    if (!CommonUtils.isEmpty(loginResonse.ICEUSMarket)) {
                        Global.isICEUSMarket = loginResonse.ICEUSMarket.equals("1");
                    }
                    if (!CommonUtils.isEmpty(loginResonse.ICEECMarket)) {
                        Global.isICEECMarket = loginResonse.ICEECMarket.equals("1");

                    }
                    if (!CommonUtils.isEmpty(loginResonse.ICEEFMarket)) {
                        Global.isICEEFMarket = loginResonse.ICEEFMarket.equals("1");

                    }
                    if (!CommonUtils.isEmpty(loginResonse.EurexMarket)) {
                        // 1：已签署需要权限；2：已签署不需要权限是交易所客户；3：已签署不需要权限是FCM客户 （1,2，3 不需要提示；4：尚未签署，提醒客户签署
                        switch (loginResonse.EurexMarket) {
                            case "1":
                            case "2":
                            case "3":
                                Global.isEurexMarket = true;
                                Global.isNeedNotifyEurexMarket = false;
                                break;
                            case "4":
                                Global.isEurexMarket = false;
                                Global.isNeedNotifyEurexMarket = true;
                                break;
                            // Any code other than 1 to 4 turns both the market flag and the prompt
                            // flag off.
                            default:
                                Global.isEurexMarket = false;
                                Global.isNeedNotifyEurexMarket = false;
                                break;
                        }
                    }
                    if (!CommonUtils.isEmpty(loginResonse.FHKEXMarket)) {
                        // 0:不属于港交所客户； 1：已签署不需要提示； 2：已签署不需要权限； 3：港交所不需要权限,需要提示客户
                        switch (loginResonse.FHKEXMarket) {
                            case "0":
                                Global.isHKEXMarket = false;
                                Global.isNeedNotifyHKEXMarket = false;
                                break;
                            case "3":
                                Global.isHKEXMarket = false;
                                Global.isNeedNotifyHKEXMarket = true;
                                break;
                            // Every value other than "0" and "3" enables the market flag without a
                            // prompt.
                            default:
                                Global.isHKEXMarket = true;
                                Global.isNeedNotifyHKEXMarket = false;
                                System.out.println("loginResonse.HKEXIsOverMaxTerminal->="+loginResonse.HKEXIsOverMaxTerminal);
                                System.out.println("loginResonse.HKEXOverMoney->="+loginResonse.HKEXOverMoney);
                                break;
                        }
                    }

                    // An over-terminal state overrides the switch above: a value other than "0"
                    // with a non-empty amount disables the market flag and the prompt and keeps
                    // the amount, which sendHKEXMarketCharge() later sends back.
                    if (!CommonUtils.isEmpty(loginResonse.HKEXIsOverMaxTerminal)) {
                        if (!loginResonse.HKEXIsOverMaxTerminal.equals("0") && !CommonUtils.isCurrPriceEmpty(loginResonse.HKEXOverMoney)) {
                            Global.isHKEXIsOverMaxTerminal = true;
                            Global.HKEXOverMoney = loginResonse.HKEXOverMoney;
                            Global.isHKEXMarket = false;
                            Global.isNeedNotifyHKEXMarket = false;
                        }else {
                            Global.isHKEXIsOverMaxTerminal = false;
                            Global.HKEXOverMoney = "0";
                        }
                    }

                    // The password-expired flag is read from the frontendPort field; "1" means
                    // expired.
                    if (!CommonUtils.isEmpty(loginResonse.frontendPort)) {
                        Global.ispasswdOverdue = loginResonse.frontendPort.equals("1"); // 密码是否过期
                    }

                    if (!CommonUtils.isEmpty(loginResonse.FUseSpan)) {
                        Global.gUseSpan = loginResonse.FUseSpan.trim().equals("1"); // 是否使用SPAN进行风险计算
                    }

                    if (!CommonUtils.isEmpty(loginResonse.IsAutoSwap)) {
                        Global.gIsAutoSwap = loginResonse.IsAutoSwap.trim(); // 是否自动换汇
                    }

                    if (!CommonUtils.isEmpty(loginResonse.IsAutoAllocate)) {
                        Global.gIsAutoAllocate = loginResonse.IsAutoAllocate.trim(); // 是否自动配汇
                    }

                    userMobile = loginResonse.userMobile;
                    // These two flags become true only for "1"; the fields must be non-null, as
                    // equals() is called on them directly.
                    hasSetQA = loginResonse.hasSetQA.equals("1");
                    existMac = loginResonse.existMac.equals("1");

                    // With the unified-login flag set, neither the security check nor the data
                    // load starts from this reply.
                    if (!Global.isClickUnifiedLoginFlag) {
                        // A first login on a device not yet logged in stops here after asking for
                        // the security questions; the data load, the news login and the password
                        // update below are all skipped until verification.
                        if (loginResonse.isFirstLogin.equals("1") && !Global.isLogin) { // 初次登录增加安全验证
                            isFirstLogin = true;
                            sendQuestionListSearch();
                            return;
                        } else {
                            loadTraderDate();
                        }
                    }

                    // Simulated accounts register an empty account with the news feed, live
                    // accounts their own.
                    if(Global.isMoniAccount){
                        Global.notificationAccount = "";
                    }else {
                        Global.notificationAccount = Global.userAccount;
                    }

                    NewsDataFeedFactory.getInstances().sendLogin(Global.notificationAccount);

                    // The password is written only into an existing remembered record, keeping its
                    // original login time; start(true) is what creates that record.
                    RemeberPasswordBean remeberPasswordBean = RemeberPasswordUtils.INSTANCE.getRemeberPassword("F", Global.userAccount);
                    if (remeberPasswordBean != null) {
                        RemeberPasswordUtils.INSTANCE.setRemeberPassword("F", Global.userAccount, Global.userPassWd, remeberPasswordBean.getLoginTime());
                    }
                }
            } else {
                Global.userAccount = "";
                Global.userPassWd = "";

                // loginOut() closes the connection and resets session state; it does nothing when
                // the client is already gone.
                loginOut(); // 登陆失败后需要清空记录

                TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_LOGIN_ERROR);
                // ERR_LOGIN_0001 is passed through as the raw code so observers can branch on it;
                // other failures carry a localized message.
                if (netInfo.errorCode.equals(ErrorCode.ERR_LOGIN_0001)) {
                    tag.TRADER_TYPE_ERROR_MSG = netInfo.errorCode;
                } else {
                    String errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);

                    LogUtils.e("TraderDataFeed Login failmsg = begin-----" + errorMsg + "-----end");

                    // 添加消息到队列中,用于抓包分析
                    addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));
                    tag.TRADER_TYPE_ERROR_MSG = errorMsg;
                }

                setChanged();
                notifyObservers(tag);
            }
            return;
        }

        /******************************
         *  收到多户端登陆 退出信息   *
         ******************************/
        if ("LOGIN002".equals(netInfo.code)) {
            // Another device logged in with this account: the session is torn down first, then the
            // event tells listeners.
            loginOut();
            eventMultiport();
            return;
        }

        // 此消息程序不做处理
        if ("LOGIN003".equals(netInfo.code)) {
            return;
        }

        /**********************************
         *  收到订单号返回，设置到委托信息  *
         **********************************/
        if ("SYSTEMNO".equals(netInfo.code)) {
            // Moves the pending order from the local-code map to the system-number map and records
            // both numbers and the account. If the system number is already known, the pending
            // entry is left where it is.
            TraderTag tag;
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                if (!weituoInfoMap.containsKey(netInfo.systemCode) && xiadanInfoMap.containsKey(netInfo.localSystemCode)) {
                    OrderResponseInfo o = xiadanInfoMap.remove(netInfo.localSystemCode);
                    o.systemNo = netInfo.systemCode;
                    o.localNo = netInfo.localSystemCode;// 设置本地订单号，挂单号
                    o.accountNo = netInfo.accountNo;
                    weituoInfoMap.put(netInfo.systemCode, o);
                }
                tag = new TraderTag(TraderTag.TRADER_TYPE_SYSTEMNOGET);
            } else {
                LogUtils.e("CommandCode.SYSTEMNOGET netInfo.errorCode = " + netInfo.errorCode);

                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("订单系统号netInfo.errorCode = " + netInfo.errorCode);

                String errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));
                tag = new TraderTag(TraderTag.TRADER_TYPE_ERROR);
                tag.TRADER_TYPE_ERROR_MSG = errorMsg;
            }
            setChanged();
            notifyObservers(tag);
            return;
        }
        /**************************
         *  收到下单信息返回        *
         **************************/
        if ("ORDER001".equals(netInfo.code)) {
            String errorMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                // The accepted order is stored under its system number in both maps as the same
                // object, in the queued state, so status changes made through one map show in the
                // other.
                OrderResponseInfo o = new OrderResponseInfo();
                o.MyReadString(netInfo.infoT);
                o.orderState = Constants.TRADE_STATUS_YIPAIDUI;

                weituoInfoMap.put(o.systemNo, o); // 转移到全部委托
                guadanInfoMap.put(o.systemNo, o); // 转移到已排队

                // Orders placed for a stop-loss/take-profit entry carry a prefixed local code; for
                // those the entry's status is updated and observers receive the change.
                YingSunSetStatusInfo ysi = updateYingSunStatus(o.localNo, o.orderState);

                if(ysi != null){
                    TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_YINGSUN_STATUS_CHANGE);
                    tag.TRADER_TYPE_YINGSUN_STATUS = ysi;
                    setChanged();
                    notifyObservers(tag);
                }

            } else {
                // On failure the order is found by system number if a status reply already added
                // it, otherwise moved from the pending map. The state is "funds insufficient" only
                // when the localized message equals that status text, otherwise "instruction
                // failed".
                errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);

                if (weituoInfoMap.containsKey(netInfo.systemCode)) { // 可能收到过返回状态
                    OrderResponseInfo o = weituoInfoMap.get(netInfo.systemCode);
                    if (Constants.getTradeStatusZijinLess(mContext).equals(errorMsg)) {
                        o.orderState = Constants.TRADE_STATUS_ZIJIN_LESS;
                    } else {
                        o.orderState = Constants.TRADE_STATUS_ZHILING_FAIL;
                    }
                } else {

                    if (xiadanInfoMap.containsKey(netInfo.localSystemCode)) {
                        OrderResponseInfo o = xiadanInfoMap.get(netInfo.localSystemCode);
                        if (Constants.getTradeStatusZijinLess(mContext).equals(errorMsg)) {
                            o.orderState = Constants.TRADE_STATUS_ZIJIN_LESS;
                        } else {
                            o.orderState = Constants.TRADE_STATUS_ZHILING_FAIL;
                        }
                        weituoInfoMap.put(netInfo.systemCode, xiadanInfoMap.remove(netInfo.localSystemCode)); // 放到全部委托map
                    }
                }
                // A failed order never stays in the queued list.
                guadanInfoMap.remove(netInfo.systemCode);

            }
            // Local codes starting with "TJ" belong to condition orders; the condition list is
            // requested again and an EventBus event carries the reply and message, success or not.
            if (netInfo.localSystemCode.startsWith("TJ")) {
                sendGetConditionList(Global.userAccount);
                EventBus.getDefault().post(new EventBusUtil.ConditionFilledEvent(netInfo,errorMsg));
            }
            // 添加消息到队列中,用于抓包分析
            addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));

            TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_ORDER);
            tag.TRADER_TYPE_ERROR_MSG = errorMsg;
            setChanged();
            notifyObservers(tag);

            return;
        }
        /**************************
         * 收到下单返回状态对象 *
         */
        if ("ORDERSTA".equals(netInfo.code)) {
            // The order record is updated first, the queued list is synced from it, and only then
            // are the per-contract queued counts rebuilt, since each step reads the result of the
            // one before.
            updateWeituoInfoByOrderStatusInfo(netInfo);

            // updateWeituoInfoByOrderStatusInfo() creates the entry when the system number is
            // unknown, so o is non-null here.
            OrderResponseInfo o = weituoInfoMap.get(netInfo.systemCode);
            updateGuadanByWeituoInfo(o);

            updateGuadanWeituoNum();

            TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_ORDERSTATUS);
            setChanged();
            notifyObservers(tag);


            YingSunSetStatusInfo ysi = updateYingSunStatus(o.localNo, o.orderState);
            // Notifications are skipped for "8" and "3", the codes updateYingSunStatus() gives to
            // requested or queued orders and to cancelled ones.
            if(ysi != null && !ysi.status.equals("8") && !ysi.status.equals("3")){
                TraderTag tag1 = new TraderTag(TraderTag.TRADER_TYPE_YINGSUN_STATUS_CHANGE);
                tag1.TRADER_TYPE_YINGSUN_STATUS = ysi;
                setChanged();
                notifyObservers(tag1);
            }
            return;
        }
        /**************************
         *  收到单个成交数据返回    *
         **************************/
        if ("FILCST01".equals(netInfo.code)) {
            // A new fill asks for quotes to be requested again through the shared flag.
            Global.gTraderNeedReqMarket = true;

            FilledResponseInfo o = new FilledResponseInfo();
            o.MyReadString(netInfo.infoT);
            LogUtils.i( "单个成交数据返回...", o.filledNo + "  " + o.filledNumber);

            // 添加消息到队列中,用于抓包分析
            addMessageToQueue("单个成交数据返回..." + o.filledNo + "  " + o.filledNumber);

            // The currency is looked up in the futures table by exchange code + contract.
            o.currencyNo = AccessDbManager.create(FuturesDao.class).getCurrencyNoByKey(o.exchangeCode + o.code);
            chengjiaoInfoMap.put(o.filledNo, o);

            // The fill is parsed a second time so the aggregate map gets its own object:
            // updateChengjiaoTotalMap() may store it and later change its price and count, which
            // would otherwise also change the detail row.
            FilledResponseInfo o1 = new FilledResponseInfo();
            o1.MyReadString(netInfo.infoT);
            o1.currencyNo = o.currencyNo;
            updateChengjiaoTotalMap(o1);

            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_FILLEDCAST));
            return;
        }
        /**************************
         *  收到持仓数据返回[单个]  *
         **************************/
        if ("HOLDSTAT".equals(netInfo.code)) {
            OrderStatusInfo o = new OrderStatusInfo();
            o.MyReadString(netInfo.infoT);
            // A single position update is merged under the map's lock, the same one SEARCHHT takes
            // while rebuilding.
            synchronized (chicangInfoMap) {
                updateChicangTotalByOrderStatusInfo(o);
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_HOLDSTATUS));
            return;
        }
        /**************************
         *  收到资金数据返回        *
         **************************/
        if ("ACNTLAST".equals(netInfo.code)) {
            AccountInfo o = new AccountInfo();
            o.MyReadString(netInfo.infoT);

            // The account update and the recomputation of the base totals happen under one lock on
            // the fund map.
            synchronized (zijinInfoMap) {
                updateLastAccountByAccountInfo(o);

                updateBaseCurrenyByRate();
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_ACCOUNTLAST));
            return;
        }

        /**************************
         *  收到撤单信息返回       *
         **************************/
        if ("CANCST01".equals(netInfo.code)) {
            String errorMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                CancelResponseInfo o = new CancelResponseInfo();
                o.MyReadString(netInfo.infoT);
                // The cancel is applied first so that updateYingSunStatus() sees the order's
                // cancelled state.
                updateGuadanWeituoByCancelInfo(o);
                // 止损止盈 单独处理
                OrderResponseInfo orderInfo = weituoInfoMap.get(o.systemNo);
                YingSunSetStatusInfo ysi = orderInfo == null ? null : updateYingSunStatus(orderInfo.localNo, orderInfo.orderState);
                if(ysi != null){
                    TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_YINGSUN_STATUS_CHANGE);
                    tag.TRADER_TYPE_YINGSUN_STATUS = ysi;
                    setChanged();
                    notifyObservers(tag);
                }
                updateGuadanWeituoNum();
            } else {
                errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));
            }
            TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_CANCLE);
            tag.TRADER_TYPE_ERROR_MSG = errorMsg;
            setChanged();
            notifyObservers(tag);
            return;
        }
        /**************************
         *  收到改单信息返回       *
         **************************/
        if ("MODIFY01".equals(netInfo.code)) {
            String errorMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                // Only quantity, price and trigger price are copied; when both maps hold the same
                // object, the second copy writes the same values again.
                OrderResponseInfo o = new OrderResponseInfo();
                o.MyReadString(netInfo.infoT);
                if (weituoInfoMap.containsKey(o.systemNo)) {
                    OrderResponseInfo oinfo = weituoInfoMap.get(o.systemNo);

                    // 只更新数量、价格字段
                    oinfo.orderNumber = o.orderNumber;
                    oinfo.orderPrice = o.orderPrice;
                    oinfo.triggerPrice = o.triggerPrice;

                }

                if (guadanInfoMap.containsKey(o.systemNo)) {
                    OrderResponseInfo oinfo = guadanInfoMap.get(o.systemNo);

                    // 只更新数量、价格字段
                    oinfo.orderNumber = o.orderNumber;
                    oinfo.orderPrice = o.orderPrice;
                    oinfo.triggerPrice = o.triggerPrice;
                }

                updateGuadanWeituoNum();
            } else {
                errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));
            }

            TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_MODIFY);
            tag.TRADER_TYPE_ERROR_MSG = errorMsg;
            setChanged();
            notifyObservers(tag);
            return;
        }
        /**************************
         *  收到订单列表返回       *
         **************************/
        if ("ORDERLST".equals(netInfo.code)) {
            // The full list replaces both maps. An empty payload splits to one empty string,
            // leaving both maps empty and skipping the stop-loss reconciliation and count rebuild.
            String[] strArray = infoTSplit(netInfo.infoT);
            weituoInfoMap.clear();
            guadanInfoMap.clear();
            if (!CommonUtils.isEmpty(strArray[0])) {
                for (String str : strArray) {
                    OrderResponseInfo o = new OrderResponseInfo();
                    o.MyReadString(str);
                    o.orderState = Constants.tradeStatusByNum(mContext,o.orderState);
                    weituoInfoMap.put(o.systemNo, o);
                    // The numeric state is first converted by tradeStatusByNum(); only partly
                    // filled or queued orders also enter the queued map, as the same object.
                    if (Constants.TRADE_STATUS_BUFEN.equals(o.orderState) || Constants.TRADE_STATUS_YIPAIDUI.equals(o.orderState)) {
                        guadanInfoMap.put(o.systemNo, o);
                    }
                }
                // Stop-loss entries are reconciled with the fresh order list; YSLIST01 does the
                // same, so whichever of the two replies comes second sees both lists.
                updateYingSunStatusByWeiTuo();
                updateGuadanWeituoNum();
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_ORDERSEARCH));
            return;
        }
        /**************************
         *  收到已排队列表返回 *
         **************************/
        if ("SEARCHGD".equals(netInfo.code)) {
            // Entries are stored as read, without state conversion, and replace every queued
            // order; they are objects separate from those in weituoInfoMap.
            String[] strArray = infoTSplit(netInfo.infoT);
            guadanInfoMap.clear();
            if (!CommonUtils.isEmpty(strArray[0])) {
                for (String str : strArray) {
                    OrderResponseInfo o = new OrderResponseInfo();
                    o.MyReadString(str);
                    guadanInfoMap.put(o.systemNo, o);
                }
                updateGuadanWeituoNum();
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_QUEUESEARCH));
            return;
        }
        /**************************
         *  收到持仓列表返回       *
         **************************/
        if ("SEARCHHT".equals(netInfo.code)) {
            String[] strArray = infoTSplit(netInfo.infoT);
            // Each record is merged through the same routine as single HOLDSTAT updates, so today
            // and yesterday records for one contract end up in one entry.
            if (strArray.length > 0 && !CommonUtils.isEmpty(strArray[0])) {
                synchronized (chicangInfoMap) {
                    chicangInfoMap.clear();
                    for (String str : strArray) {
                        OrderStatusInfo o = new OrderStatusInfo();
                        o.MyReadString(str);
                        updateChicangTotalByOrderStatusInfo(o);
                    }
                }
            } else {
                // No positions: those of the previous query do not remain.
                chicangInfoMap.clear();
            }

            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_HOLDSTATUS));
            return;
        }
        /**************************
         *  收到成交列表返回       *
         **************************/
        if ("FILLLIST".equals(netInfo.code)) {
            // The fill list replaces the map; an empty payload leaves it empty.
            String[] strArray = infoTSplit(netInfo.infoT);
            chengjiaoInfoMap.clear();
            if (!CommonUtils.isEmpty(strArray[0])) {
                for (String str : strArray) {
                    FilledResponseInfo o = new FilledResponseInfo();
                    o.MyReadString(str);
                    chengjiaoInfoMap.put(o.filledNo, o);
                }
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_FILLEDSEARCH));
            return;
        }
        /**************************
         *  收到持仓盈亏列表返回       *
         **************************/
        if ("TFLLINFO".equals(netInfo.code)) {
            // MyReadStringForTotal parses the aggregate form; the key matches the one
            // updateChengjiaoTotalMap() builds, so later single fills merge into these rows.
            String[] strArray = infoTSplit(netInfo.infoT);
            chengjiaoTotalInfoMap.clear();
            if (!CommonUtils.isEmpty(strArray[0])) {
                for (String str : strArray) {
                    FilledResponseInfo o = new FilledResponseInfo();
                    o.MyReadStringForTotal(str);
                    chengjiaoTotalInfoMap.put(o.exchangeCode + o.code + o.buySale + o.addReduce, o);
                }
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_FILLEDSEARCH));
            return;
        }
        /**************************
         *  收到资金列表返回 *
         **************************/
        if ("DEPOSTAT".equals(netInfo.code)) {
            // The fund list replaces the map. With an empty list updateBaseCurrenyByRate() is not
            // called, so the base totals keep their previous values.
            zijinInfoMap.clear();

            String[] strArray = infoTSplit(netInfo.infoT);
            if (!CommonUtils.isEmpty(strArray[0])) {
                synchronized (zijinInfoMap) {
                    for (String str : strArray) {
                        AccountResponseInfo o = new AccountResponseInfo();
                        o.MyReadString(str);
                        zijinInfoMap.put(o.accountNo, o);
                    }
                    updateBaseCurrenyByRate();
                }
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_ACCOUNTLAST));
            return;
        }

        /**************************
         *  收到币种返回       *
         **************************/
        if ("CRNYLIST".equals(netInfo.code)) {
            // Rates also fill Global.frontCurrencyRateMap. No observer is notified, and an empty
            // list leaves both maps empty.
            String[] strArray = infoTSplit(netInfo.infoT);
            bizhongInfoMap.clear();
            Global.frontCurrencyRateMap.clear();

            if (strArray.length == 1 && strArray[0].isEmpty()) {
                return;
            }
            for (String str : strArray) {
                CurrencyInfo o = new CurrencyInfo();
                o.MyReadString(str);
                // When more than one currency is marked as base, the last one in the list wins.
                if ( o.isBase == 1)
                    jibibizhong = o;
                bizhongInfoMap.put(o.currencyNo, o);

                // 前端换汇提示需要用到的币种汇率
                Global.frontCurrencyRateMap.put(o.currencyNo, o.rate);
            }
            return;
        }

        /**************************
         *  收到止盈止损列表返回      *
         **************************/
        if ("YSLIST01".equals(netInfo.code)) {
            // The list replaces the map and is then reconciled with the known orders before
            // observers are told.
            String[] strArray = infoTSplit(netInfo.infoT);
            yingsunListMap.clear();
            if (!CommonUtils.isEmpty(strArray[0])) {
                for (String str : strArray) {
                    YingSunListResponseInfo o = new YingSunListResponseInfo();
                    o.MyReadString(str);
                    yingsunListMap.put(o.yingsunNo, o);
                }
            }

            updateYingSunStatusByWeiTuo();

            setChanged();
            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_YINGSUN_LOAD));
            return;
        }

        /**************************
         *  收到止盈止损设置返回 *
         **************************/
        if ("YSSET001".equals(netInfo.code)) {
            String errorMsg = "";
            TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_YINGSUN_SET);
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                YingSunResponseInfo o = new YingSunResponseInfo();
                o.MyReadString(netInfo.infoT);

                // Replies for trailing entries (traceFlag "1") are dropped without a notification.
                if(o.traceFlag.equals("1")){
                    return; // 跟踪成功不需要处理
                }

                // Status "6" marks a failed setting: observers get a fixed message, and
                // updateYingSunData() records the failure and returns null, so no status object is
                // attached.
                if(o.status.equals("6")){
                    errorMsg = mContext.getString(R.string.win_loss_orders_clear);
                }

                YingSunSetStatusInfo ysi = updateYingSunData(o);
                if(ysi != null){
                    tag.TRADER_TYPE_YINGSUN_STATUS = ysi;
                }

            } else {
                errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));
            }
            tag.TRADER_TYPE_ERROR_MSG = errorMsg;
            setChanged();
            notifyObservers(tag);
            return;
        }

        /**************************
         *  收到止损止盈取消返回        *
         **************************/
        if ("YSDEL001".equals(netInfo.code)) {
            String errorMsg = "";
            TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_YINGSUN_DEL);
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                YingSunDelResponseInfo o = new YingSunDelResponseInfo();
                o.MyReadString(netInfo.infoT);
                // The entry stays in the map with the status from the reply; an unknown number
                // leaves the tag without a status object.
                YingSunSetStatusInfo ysi = delYingSunData(o);
                if(ysi != null){
                    tag.TRADER_TYPE_YINGSUN_STATUS = ysi;
                }

            } else {
                errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));
            }
            tag.TRADER_TYPE_ERROR_MSG = errorMsg;
            setChanged();
            notifyObservers(tag);
            return;
        }

        // 止损盈便捷下单，触发单返回
        if ("ORDER004".equals(netInfo.code)) {
            if(netInfo.errorCode.equals(ErrorCode.ERR_COMMON_0001)){
                // 获取止盈止损列表
                refreshYingSunList();
            }
            // Other failures of this quick order are reported only for condition orders, through
            // the list refresh and the EventBus event.
            if(!netInfo.errorCode.equals(ErrorCode.SUCCESS)){
                if (netInfo.localSystemCode.startsWith("TJ")) {
                    sendGetConditionList(Global.userAccount);
                    String errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                    // 添加消息到队列中,用于抓包分析
                    addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));
                    EventBus.getDefault().post(new EventBusUtil.ConditionFilledEvent(netInfo,errorMsg));
                }
            }
            return;
        }

        /**************************
         *  修改密码返回        *
         **************************/
        if ("MODIFYPW".equals(netInfo.code)) {
            // On success the new password from the reply becomes the session password and is
            // written into an existing remembered record; the tag then carries the success code
            // instead of a message.
            ModifyClientPWS o = new ModifyClientPWS();
            o.MyReadString(netInfo.infoT);

            TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_MODIFY_PWD);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                Global.userPassWd = o.newPws;
                RemeberPasswordBean remeberPasswordBean = RemeberPasswordUtils.INSTANCE.getRemeberPassword("F", Global.userAccount);
                if (remeberPasswordBean != null) {
                    RemeberPasswordUtils.INSTANCE.setRemeberPassword("F", Global.userAccount, Global.userPassWd, remeberPasswordBean.getLoginTime());
                }
                tag.TRADER_TYPE_ERROR_MSG = netInfo.errorCode;
            } else {
                // 添加消息到队列中,用于抓包分析
                tag.TRADER_TYPE_ERROR_MSG = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, tag.TRADER_TYPE_ERROR_MSG, "#"));
            }
            setChanged();
            notifyObservers(tag);

            return;
        }

        /**************************
         *  获取登陆历史IP地址        *
         **************************/
        if (CommandCode.GetLoginHistoryList.equals(netInfo.code)) {
            // The list is reset only when the reply has entries. Scanning stops at the first entry
            // with LoginType "1": it becomes the last-login address, observers are told only when
            // trade tips are on, and entries after it are not added.
            String[] strArray = infoTSplit(netInfo.infoT);
            if (!CommonUtils.isEmpty(strArray[0])) {
                Global.LoginSameIpList.clear();
                for (String str : strArray) {
                    LoginHistoryIpInfo o = new LoginHistoryIpInfo();
                    o.MyReadString(str);

                    // 最新登陆IP
                    if (o.LoginType.equals("1")) {
                        Global.LastLoginInfo = "";
                        Global.LastLoginInfo = o.IpPort;

                        if (Global.isNeedTradeTip) {
                            setChanged();
                            notifyObservers(new TraderTag(TraderTag.TRADER_TYPE_LOGON_IP_LAST));
                        }
                        return;
                    } else {
                        Global.LoginSameIpList.add(o);
                    }

                }
            }
            return;
        }

        /**************************
         *  收到密保列表返回        *
         **************************/
        if (CommandCode.GetVerifyQuestionList.equals(netInfo.code)) {
            // Questions are appended to the existing list. isFirstLogin decides between the tag
            // that opens the verification flow and the one for a plain question fetch, on success
            // and on failure alike.
            TraderTag tag;
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                String[] strArray = infoTSplit(netInfo.infoT);
                if (!CommonUtils.isEmpty(strArray[0])) {
                    for (String str : strArray) {
                        QuestionInfo o = new QuestionInfo();
                        o.MyReadString(str);
                        questionList.add(o);
                    }
                }

                if (isFirstLogin) { // 如果是首次登录不进入交易页面
                    tag = new TraderTag(TraderTag.TRADER_SOCKET_VERIFY_QUESTIONLIST);
                } else {
                    tag = new TraderTag(TraderTag.TRADER_SOCKET_ONLY_GET_QUESTION);
                    tag.TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG = ErrorCode.SUCCESS;
                }
            } else {
                String errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));

                if (isFirstLogin) { // 如果是首次登录不进入交易页面
                    tag = new TraderTag(TraderTag.TRADER_TYPE_ERROR);
                    tag.TRADER_TYPE_ERROR_MSG = errorMsg;
                } else {
                    tag = new TraderTag(TraderTag.TRADER_SOCKET_ONLY_GET_QUESTION);
                    tag.TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG = errorMsg;
                }
            }
            setChanged();
            notifyObservers(tag);

            return;
        }

        /**************************
         *  收到发送验证码返回        *
         **************************/
        if (CommandCode.ReqVerifyCode.equals(netInfo.code)) {
            TraderTag tag = new TraderTag(TraderTag.TRADER_SOCKET_REQVERIFYCODE);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG = ErrorCode.SUCCESS;
            } else {
                tag.TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, tag.TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG, "#"));
            }

            setChanged();
            notifyObservers(tag);

            return;
        }

        /**************************
         *  收到安全验证返回        *
         **************************/
        if (CommandCode.SafeVerify.equals(netInfo.code)) {
            // A first record with fewer than 10 "@"-separated fields is only reported. With 10 or
            // more while not logged in, the login completes: unless the unified-login flag is set,
            // queries go out, the feed is marked connected and logged in and observers get the
            // login tag; initDateList() runs in both cases and clears the maps.
            TraderTag tag = new TraderTag(TraderTag.TRADER_SOCKET_SAFEVERIFY);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.TRADER_SOCKET_SAFEVERIFY_ERROR_MSG = ErrorCode.SUCCESS;

                String[] strArray = infoTSplit(netInfo.infoT);
                if (strArray.length > 0 && !strArray[0].equals("")) {
                    String[] msg = strArray[0].split("@");
                    if (msg.length < 10) {
                        setChanged();
                        notifyObservers(tag);
                    } else {
                        if(!Global.isLogin){

                            if (!Global.isClickUnifiedLoginFlag) {
                                loadTraderDate();
                                isConnrcted = true;
                                Global.isLogin = true;
                                TraderTag succeedTag = new TraderTag(TraderTag.TRADER_TYPE_LOGIN);
                                setChanged();
                                notifyObservers(succeedTag);
                            }

                            initDateList();

                        }
                    }
                } else {
                    setChanged();
                    notifyObservers(tag);
                }
            } else {
                tag.TRADER_SOCKET_SAFEVERIFY_ERROR_MSG = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);

                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, tag.TRADER_SOCKET_SAFEVERIFY_ERROR_MSG, "#"));

                setChanged();
                notifyObservers(tag);
            }

            return;
        }

        /**************************
         *  收到设置安全密保返回        *
         **************************/
        if (CommandCode.SetVerifyQA.equals(netInfo.code)) {
            // Success registers the account with the news feed, the same step a normal login
            // takes.
            TraderTag tag = new TraderTag(TraderTag.TRADER_SOCKET_SETVERIFYQA);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.TRADER_SOCKET_SETVERIFYQA_ERROR_MSG = ErrorCode.SUCCESS;
                if(Global.isMoniAccount){
                    Global.notificationAccount = "";
                }else {
                    Global.notificationAccount = Global.userAccount;
                }
                NewsDataFeedFactory.getInstances().sendLogin(Global.notificationAccount);
            } else {
                tag.TRADER_SOCKET_SETVERIFYQA_ERROR_MSG = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, tag.TRADER_SOCKET_SETVERIFYQA_ERROR_MSG, "#"));
            }
            setChanged();
            notifyObservers(tag);

            return;
        }

        // Answer to sendHKEXMarketCharge(): "00000" turns the market flag on, anything else turns
        // it off.
        if (netInfo.code.equals(CommandCode.OverTeminal)) {
            TraderTag tag;
            if (netInfo.errorCode.equals("00000")) {
                tag = new TraderTag(TraderTag.HKEX_MULTI_LOGIN_OVER_FEE_SUCCESS);
                Global.isHKEXMarket = true;
            }else{
                tag = new TraderTag(TraderTag.HKEX_MULTI_LOGIN_OVER_FEE_FAIL);
                Global.isHKEXMarket = false;
            }

            setChanged();
            notifyObservers(tag);
            return;
        }

        // 条件单列表
        if (netInfo.code.equals("TJLIST01")) {
            // A non-empty list replaces the map; an empty payload keeps the previous entries.
            if(netInfo.errorCode.equals(ErrorCode.SUCCESS)){
                String[] strArray = infoTSplit(netInfo.infoT);
                if (!CommonUtils.isEmpty(strArray[0])) {
                    conditionInfoMap.clear();
                    for (String str : strArray) {
                        ConditionResponseInfo o = new ConditionResponseInfo();
                        o.MyReadString(str);
                        conditionInfoMap.put(o.tjSequence, o);
                    }
                }

                TraderTag tag = new TraderTag(TraderTag.CONDITION_ORDER_GET_LIST_SUCCESS);

                setChanged();
                notifyObservers(tag);

                // The first successful list after a login flips isConnrcted and announces the
                // login: TRADER_TYPE_LOGIN when trade tips are on, otherwise
                // TRADER_SOCKET_SUCCESS, which is the case after sendLogin() went out with
                // Global.isLogin set.
                if(!isConnrcted){
                    isConnrcted = true;
                    if (Global.isNeedTradeTip) {
                        if(!Global.isClickUnifiedLoginFlag){
                            Global.isLogin = true;
                        }

                        TraderTag succeedTag = new TraderTag(TraderTag.TRADER_TYPE_LOGIN);
                        setChanged();
                        notifyObservers(succeedTag);
                    } else {
                        setChanged();
                        notifyObservers(new TraderTag(TraderTag.TRADER_SOCKET_SUCCESS));
                    }
                }

            }else{
                // The failure message is passed on as received, without localisation.
                TraderTag tag = new TraderTag(TraderTag.CONDITION_ORDER_GET_LIST_FAIL);
                tag.CONDITION_ORDER_GET_LIST_FAIL_MSG = netInfo.errorMsg;

                setChanged();
                notifyObservers(tag);
            }

            return;
        }

        // 设置条件单
        if (netInfo.code.equals("TJSETREQ")) {
            // 判断条件单编码是否存在
            TraderTag tag = new TraderTag(TraderTag.CONDITION_ORDER_SET);
            if(netInfo.errorCode.equals(ErrorCode.SUCCESS)){
                ConditionResponseInfo o = new ConditionResponseInfo();
                o.MyReadString(netInfo.infoT);

                // The message says "updated" or "set" depending on whether the sequence number was
                // already known; the entry is stored either way.
                if(conditionInfoMap.containsKey(o.tjSequence)){
                    tag.CONDITION_ORDER_SET_MSG = mContext.getString(R.string.condition_order_update);
                }else{
                    tag.CONDITION_ORDER_SET_MSG = mContext.getString(R.string.condition_order_set);
                }

                conditionInfoMap.put(o.tjSequence, o);
            }else {
                tag.CONDITION_ORDER_SET_MSG = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
                // 添加消息到队列中,用于抓包分析
                addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, tag.CONDITION_ORDER_SET_MSG, "#"));
            }

            setChanged();
            notifyObservers(tag);
            return;
        }

        // 删除条件单
        if (netInfo.code.equals("TJDELREQ")) {
            TraderTag tag = new TraderTag(TraderTag.CONDITION_ORDER_DEL);
            if(netInfo.errorCode.equals(ErrorCode.SUCCESS)){
                ConditionDelResponseInfo o = new ConditionDelResponseInfo();
                o.MyReadString(netInfo.infoT);

                // Deleted conditions stay in the map with status "4", so
                // getConditionResponseInfoList() still returns them.
                if(o.conditionNo != null && conditionInfoMap.containsKey(o.conditionNo)){

                    ConditionResponseInfo ocri = conditionInfoMap.get(o.conditionNo);
                    ocri.tjStatus = "4";
                    conditionInfoMap.put(ocri.tjSequence,ocri);

                    tag.CONDITION_ORDER_DEL_MSG = mContext.getString(R.string.condition_order_del);
                }else {
                    tag.CONDITION_ORDER_DEL_MSG = mContext.getString(R.string.condition_order_code_not);
                }

            }else{
                // As with the list failure, the raw server message is used here.
                tag.CONDITION_ORDER_DEL_MSG =  netInfo.errorMsg;
            }

            setChanged();
            notifyObservers(tag);
            return;
        }



        // 获取手续费
        if (netInfo.code.equals("GetFeeList")) {
            LogUtils.e("手续费",netInfo.toString());
            // A "^" in the payload means several fee records, otherwise one. Stored fees are
            // deleted first, for the reply's client number when it has one and all of them
            // otherwise, then the new records are added under that client number.
            if(netInfo.infoT != null){
                if (netInfo.infoT.contains("^")) {
                    String[] listInfo = netInfo.infoT.split("\\^");
                    List<FuturesClientFeeInfo> resultList = new ArrayList<FuturesClientFeeInfo>();
                    for (String str : listInfo) {
                        FuturesClientFeeInfo clientFeeInfo = new FuturesClientFeeInfo();
                        clientFeeInfo.MyReadString(str);
                        resultList.add(clientFeeInfo);
                    }
                    if (!TextUtils.isEmpty(netInfo.clientNo))
                        AccessDbManager.create(FuturesFeeDao.class)
                                .delete(netInfo.clientNo);
                    else
                        AccessDbManager.create(FuturesFeeDao.class)
                                .delete();
                    AccessDbManager.create(FuturesFeeDao.class)
                            .add(resultList,netInfo.clientNo);
                } else {
                    FuturesClientFeeInfo clientFeeInfo = new FuturesClientFeeInfo();
                    clientFeeInfo.MyReadString(netInfo.infoT);
                    if (!TextUtils.isEmpty(netInfo.clientNo))
                        AccessDbManager.create(FuturesFeeDao.class)
                                .delete(netInfo.clientNo);
                    else
                        AccessDbManager.create(FuturesFeeDao.class)
                                .delete();
                    AccessDbManager.create(FuturesFeeDao.class)
                            .add(clientFeeInfo,netInfo.clientNo);
                }
            }else{
                // Without a payload only that client's fees are removed; the general fees stay.
                if (!TextUtils.isEmpty(netInfo.clientNo))
                AccessDbManager.create(FuturesFeeDao.class)
                        .delete((netInfo.clientNo));
            }

            // A reply without a client number answers the first request of the day, so the request
            // is repeated; the date is now stored, so this second request carries
            // Global.userAccount and asks for the account's own fees.
            if(TextUtils.isEmpty(netInfo.clientNo))
                sendPoundageCurrency();

            return;
        }

         // Fallback for everything not handled above: a success code is ignored, any other code is
         // reported as a generic error with a localized message.
         if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
            return;
        } else {
            String errorMsg = ErrorCode.getErrorMsgByCode(mContext,netInfo.errorCode, netInfo.errorMsg);
            // 添加消息到队列中,用于抓包分析
            addMessageToQueue("Error Code:" + StringUtils.combineString(netInfo.errorCode, errorMsg, "#"));
            LogUtils.e("TraderDataFeed traderInfoHandler failMsg = " + errorMsg);
            TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_ERROR);
            tag.TRADER_TYPE_ERROR_MSG = errorMsg;
            setChanged();
            notifyObservers(tag);
            return;
        }

    }

    /**
     * 登陆在其他地点
     */
    public void eventMultiport() {
        // Sets the other-login flag and posts a BaseEvent whose sender is this class name and
        // whose object is "00".
        Global.isOtherLogin = true;
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setSendName(getClass().getName());
        baseEvent.setObject("00");
        EventBus.getDefault().post(baseEvent);
    }

    // 需要根据汇率计算出基币的其他货币的数据之和
    private void updateBaseCurrenyByRate() {
        // With no fund records both totals become null.
        if (zijinInfoMap.size() == 0) {
            jibiInfo = null;
            jibiInfo_INE = null;
            return;
        }

        // Both totals are rebuilt from zero on every call by summing each fund record times its
        // rate. Example: records of 100 at rate 1 and 1 000 at rate 0.128 give a base balance of
        // 100 + 128 = 228.
        try {
            jibiInfo = new AccountResponseInfo();
            jibiInfo_INE = new AccountResponseInfo();

            jibiInfo.accountNo = mContext.getString(R.string.orderpage_jibi);

            jibiInfo.currencyName = mContext.getString(R.string.orderpage_jibi);

            // The second total is labelled with the base-currency text plus "-NY" in its account,
            // name and currency fields.
            jibiInfo_INE.accountNo = mContext.getString(R.string.orderpage_jibi) + "-NY";
            jibiInfo_INE.currencyName = mContext.getString(R.string.orderpage_jibi) + "-NY";

            // The first total's currency label uses the CRNYLIST base currency when known;
            // otherwise the loop below takes the currency of a record whose rate is exactly 1.
            if (!CommonUtils.isEmpty(jibibizhong.currencyNo)) {
                jibiInfo.currencyNo = mContext.getString(R.string.orderpage_jibi) + "-" + jibibizhong.currencyNo;
            }

            jibiInfo_INE.currencyNo = mContext.getString(R.string.orderpage_jibi) + "-NY";


            for (Map.Entry<String, AccountResponseInfo> entry : zijinInfoMap.entrySet()) {
                AccountResponseInfo info = entry.getValue();
                // A missing rate counts as 0, so that record adds nothing to the totals.
                double rate = Double.parseDouble(CommonUtils.isEmpty(info.currencyRate) ? "0" : info.currencyRate);

                if (CommonUtils.isEmpty(jibibizhong.currencyNo) && rate == 1.0f) {
                    jibiInfo.currencyNo = mContext.getString(R.string.orderpage_jibi) + "-" + info.currencyNo;
                }

                // 能源币种按能源汇率计入能源基币，其余币种计入基币
                AccountResponseInfo jibi = jibiInfo;
                // For currencies isChinaExchangeCurrency() accepts, the rate comes from
                // ConstantLanguages.getRateNY() instead of the record and the amounts go to the
                // second total. Every listed field, risk rate and profit rate included, is added
                // as amount × rate.
                if(TradeUtil.isChinaExchangeCurrency(info.currencyNo)){
                    rate = ConstantLanguages.getRateNY(info.currencyNo);
                    jibi = jibiInfo_INE;
                }
                // 结存
                jibi.todayBalance = jibi.todayBalance + ArithDecimal.mul(info.todayBalance, rate);

                // 可用资金
                jibi.todayCanUse = jibi.todayCanUse + ArithDecimal.mul(info.todayCanUse, rate);

                // 持仓保证金
                jibi.margin = jibi.margin + ArithDecimal.mul(info.margin, rate);

                // 浮动盈亏
                jibi.floatingProfit = jibi.floatingProfit + ArithDecimal.mul(info.floatingProfit,
                        rate);
                // 入金
                jibi.inMoney = jibi.inMoney + ArithDecimal.mul(info.inMoney, rate);

                // 出金
                jibi.outMoney = jibi.outMoney + ArithDecimal.mul(info.outMoney, rate);

                // 风险率
                jibi.riskRate = jibi.riskRate + ArithDecimal.mul(info.riskRate, rate);

                // 维持保证金
                jibi.keepDeposit = jibi.keepDeposit + ArithDecimal.mul(info.keepDeposit, rate);

                // 上日可用资金
                jibi.oldCanUse = jibi.oldCanUse + ArithDecimal.mul(info.oldCanUse, rate);

                // 上日结存
                jibi.oldBalance = jibi.oldBalance + ArithDecimal.mul(info.oldBalance, rate);

                // 上日总资金
                jibi.oldAmount = jibi.oldAmount + ArithDecimal.mul(info.oldAmount, rate);

                // 当日总资金
                jibi.todayAmount = jibi.todayAmount + ArithDecimal.mul(info.todayAmount, rate);

                // 冻结资金
                jibi.freezenMoney = jibi.freezenMoney + ArithDecimal.mul(info.freezenMoney, rate);

                // 收益率
                jibi.profitRate = jibi.profitRate + ArithDecimal.mul(info.profitRate, rate);

                // 不平仓盈亏（昨天的浮动）
                jibi.unexpiredProfit = jibi.unexpiredProfit + ArithDecimal.mul(info.unexpiredProfit,
                        rate);

                // 不平仓盈亏
                jibi.unaccountProfit = jibi.unaccountProfit + ArithDecimal.mul(info.unaccountProfit,
                        rate);

                // 权利金收支
                jibi.royalty = jibi.royalty + ArithDecimal.mul(info.royalty, rate);

                // 平仓盈亏
                jibi.netProfit = jibi.netProfit + ArithDecimal.mul(info.netProfit, rate);

                // 信用额度
                jibi.credit = jibi.credit + ArithDecimal.mul(info.credit, rate);
            }
        } catch (Exception ex) {
            // A failure ends the loop, leaving the totals with only the records summed so far.
            ex.printStackTrace();
        }
    }

    /**
     * 根据取消信息修改已排队和委托列表
     **/
    private void updateGuadanWeituoByCancelInfo(CancelResponseInfo info) {
        // Example: 10 ordered with 3 filled gives the cancelled-after-partial-fill state; 0
        // filled, or fills not below the ordered amount, gives plain cancelled. Blank numbers
        // count as 0.
        if (weituoInfoMap.containsKey(info.systemNo)) {
            OrderResponseInfo o = weituoInfoMap.get(info.systemNo);
            int filledNum = CommonUtils.isEmpty(o.filledNumber) ? 0 : Integer.parseInt(o.filledNumber);
            int oldCount = CommonUtils.isEmpty(o.orderNumber) ? 0 : Integer.parseInt(o.orderNumber);
            if (filledNum == 0 || filledNum >= oldCount) {
                o.orderState = Constants.TRADE_STATUS_YICHEDAN;
            } else {
                // 部分成交后撤单
                o.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
            }
            o.cancelTime = info.cancelTime;
        }

        // The order leaves the queued list even when the full order list does not know it.
        guadanInfoMap.remove(info.systemNo);
    }

    /**
     * 信息处理类 根据数据修改委托信息
     **/
    private void updateWeituoInfoByOrderStatusInfo(NetInfo netInfo) {
        OrderStatusInfo info = new OrderStatusInfo();
        info.MyReadString(netInfo.infoT);
        OrderResponseInfo o = weituoInfoMap.get(netInfo.systemCode);

        // For a known order, the order number, fill price and status sequence are filled in only
        // while orderNo is still empty.
        if (o != null) {
            if (CommonUtils.isEmpty(o.orderNo)) {
                o.orderNo = info.orderNo; // 只设置一次
                o.filledPrice = info.filledAdvPrice; // 只设置一次
                o.statusSeq = info.status;
            }
        } else {

            // Unknown system number: an entry is built from the status alone, so a status that
            // precedes the order reply still produces a record.
            o = new OrderResponseInfo();

            o.code = info.contractNo;
            o.orderNo = info.orderNo; // 只设置一次
            o.orderNumber = info.orderNumber; // 设置一次即可
            o.filledNumber = info.filledNumber; // 每次修改
            o.filledPrice = info.filledAdvPrice; // 只设置一次
            o.statusSeq = info.status;
            o.accountNo = info.accountNo;

            weituoInfoMap.put(netInfo.systemCode, o);
        }

        // Blank quantities count as 0 in these four numbers.
        int orderNum = CommonUtils.isEmpty(o.orderNumber) ? 0 : Integer.parseInt(o.orderNumber);
        int orderNumNew = CommonUtils.isEmpty(info.orderNumber) ? 0 : Integer.parseInt(info.orderNumber);
        int filledNum = CommonUtils.isEmpty(o.filledNumber) ? 0 : Integer.parseInt(o.filledNumber);
        int filledNumNew = CommonUtils.isEmpty(info.filledNumber) ? 0 : Integer.parseInt(info.filledNumber);

        // An entry with no quantity yet takes it from the status.
        if (orderNum == 0 && orderNumNew != 0) {
            o.orderNumber = info.orderNumber; // 设置委托数量
        }

        // A status reporting fewer fills than already recorded is older and ignored; e.g. 6
        // recorded and 4 reported returns here.
        if (filledNum > filledNumNew) {
            return; // 成交数量比已记录的少，是旧状态，不处理
        }

        // States move only forward: the update applies when the status is -1, or when the recorded
        // sequence is not -1 and not above the new one. With an unchanged fill count, 0 fills
        // means queued or cancelled, all filled means complete, anything between means
        // cancelled-after-partial or partly filled depending on isCanceled.
        if (info.status == -1 || (o.statusSeq != -1 && o.statusSeq <= info.status)) { // 状态递增，修改之
            o.statusSeq = info.status;
            if (filledNum == filledNumNew) { // 这次的状态只为委托状态的，没有成交状态
                if (filledNum == 0) {
                    if ("1".equals(info.isCanceled)) { // 判断是否已经撤单
                        o.orderState = Constants.TRADE_STATUS_YICHEDAN;
                    } else {
                        o.orderState = Constants.TRADE_STATUS_YIPAIDUI;
                    }
                } else if (filledNum == orderNum) { // 全部成交
                    o.orderState = Constants.TRADE_STATUS_WANQUAN;
                } else {
                    if ("1".equals(info.isCanceled)) { // 判断是否已经撤单
                        o.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
                    } else {
                        // 发现还有单子没有完成
                        if (filledNum < orderNum) {
                            o.orderState = Constants.TRADE_STATUS_BUFEN;
                        }
                    }
                }
            } else {
                // More fills than before: the fill price and count are taken from the status and
                // the state is chosen from the previous one. Example: 10 ordered, 4 recorded,
                // status says 10 filled gives complete; says 6 filled and not cancelled gives
                // partly filled.
                o.filledPrice = info.filledAdvPrice;
                o.filledNumber = info.filledNumber;

                filledNum = (CommonUtils.isEmpty(o.filledNumber) ? 0 : Integer.parseInt(o.filledNumber));
                // An entry already cancelled keeps a cancelled state unless the fills now cover
                // the whole order.
                if (o.orderState.equals(Constants.TRADE_STATUS_YICHEYUDAN)) {
                    if (filledNum == orderNum) {
                        o.orderState = Constants.TRADE_STATUS_WANQUAN;
                    }
                } else if (o.orderState.equals(Constants.TRADE_STATUS_YICHEDAN)) {
                    if (filledNum == orderNum) {
                        o.orderState = Constants.TRADE_STATUS_WANQUAN;
                    } else if (filledNumNew > 0) {
                        o.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
                    }
                } else {
                    if (info.isCanceled.equals("1")) {
                        if (filledNum == orderNum) {
                            o.orderState = Constants.TRADE_STATUS_WANQUAN;
                        } else if (filledNumNew > 0) {
                            o.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
                        } else {
                            o.orderState = Constants.TRADE_STATUS_YICHEDAN;
                        }
                    } else if (filledNum == orderNum) {
                        o.orderState = Constants.TRADE_STATUS_WANQUAN;
                    } else {
                        o.orderState = Constants.TRADE_STATUS_BUFEN;
                    }
                }
            }
        }
    }

    /**
     * 信息处理类 将委托map中的已排队和批单数据对已排队map中的数据进行更新
     **/
    private void updateGuadanByWeituoInfo(OrderResponseInfo info) {

        // Orders without a system number are not tracked in the queued list.
        if (info == null || CommonUtils.isEmpty(info.systemNo)) {
            return;
        }
        OrderResponseInfo o = guadanInfoMap.get(info.systemNo);

        // A new queued or partly filled order is added as the same object held in weituoInfoMap.
        // An existing entry, which may be a separate object from a SEARCHGD reply, gets its state
        // and fill fields copied, and any other state removes it.
        if (o == null) {
            if (info.orderState.equals(Constants.TRADE_STATUS_YIPAIDUI) || info.orderState.equals(Constants.TRADE_STATUS_BUFEN)) {
                guadanInfoMap.put(info.systemNo, info);
            }
        } else {
            if (info.orderState.equals(Constants.TRADE_STATUS_YIPAIDUI) || info.orderState.equals(Constants.TRADE_STATUS_BUFEN)) {
                o.orderState = info.orderState;

                o.filledPrice = info.filledPrice;
                o.filledNumber = info.filledNumber;
                o.triggerPrice = info.triggerPrice;
            } else {
                guadanInfoMap.remove(info.systemNo);
            }

        }
    }

    /**
     * 修改持仓map中的数据
     **/
    private void updateChicangTotalByOrderStatusInfo(OrderStatusInfo info) {
        try {

            // Positions are keyed by contract number. Contracts of the three exchange codes tested
            // below keep separate today and yesterday holdings that are merged here; all others
            // carry one record per contract.
            OrderStatusInfo o = chicangInfoMap.get(info.contractNo);
            // 上期能源、大商所、郑商所以外的合约不区分今昨仓
            if (!info.exchangeNo.equals("NY-INE") && !info.exchangeNo.equals("DL-DCE") && !info.exchangeNo.equals("ZZ-CZCE")) {

                // A status older than the stored one is ignored, and a record with no buy and no
                // sell quantity removes the position.
                if (o != null) {
                    if (o.status > info.status) {
                        return;
                    }
                    o.status = info.status;

                    int nBuyNum = CommonUtils.isEmpty(info.buyHoldNumber) ? 0
                            : Integer.parseInt(info.buyHoldNumber);
                    int nSaleNum = CommonUtils.isEmpty(info.saleHoldNumber) ? 0 : Integer
                            .parseInt(info.saleHoldNumber);

                    if (nBuyNum == 0 && nSaleNum == 0) {
                        chicangInfoMap.remove(info.contractNo);
                    } else {
                        o.buyHoldPrice = info.buyHoldPrice;
                        o.buyHoldNumber = info.buyHoldNumber;
                        o.saleHoldPrice = info.saleHoldPrice;
                        o.saleHoldNumber = info.saleHoldNumber;

                        // With both sides held, buySale ends as sell because the sell check runs
                        // last.
                        if (nBuyNum > 0) {
                            o.buySale = Constants.TRADE_BUYSALE_BUY;
                            o.buyHoldOpenPrice = info.buyHoldOpenPrice;
                            o.holdMarginBuy = info.holdMarginBuy;
                        }

                        if (nSaleNum > 0) {
                            o.buySale = Constants.TRADE_BUYSALE_SALE;
                            o.saleHoldOpenPrice = info.saleHoldOpenPrice;
                            o.holdMarginSale = info.holdMarginSale;
                        }
                    }

                } else {
                    // A new contract with nothing held on either side is not added.
                    int nBuyNum = DataCastUtil.stringToInt(info.buyHoldNumber);
                    int nSaleNum = DataCastUtil.stringToInt(info.saleHoldNumber);

                    if (nBuyNum == 0 && nSaleNum == 0) {
                        return;
                    }

                    o = new OrderStatusInfo();
                    o.contractNo = info.contractNo;
                    o.exchangeNo = info.exchangeNo;
                    o.accountNo = info.accountNo;

                    o.buyHoldPrice = info.buyHoldPrice;
                    o.buyHoldNumber = info.buyHoldNumber;
                    o.saleHoldPrice = info.saleHoldPrice;
                    o.saleHoldNumber = info.saleHoldNumber;

                    if (nBuyNum > 0) {
                        o.buySale = Constants.TRADE_BUYSALE_BUY;
                        o.buyHoldOpenPrice = info.buyHoldOpenPrice;
                        o.holdMarginBuy = info.holdMarginBuy;
                    }
                    if (nSaleNum > 0) {
                        o.buySale = Constants.TRADE_BUYSALE_SALE;
                        o.saleHoldOpenPrice = info.saleHoldOpenPrice;
                        o.holdMarginSale = info.holdMarginSale;
                    }
                    o.status = info.status;
                    o.currPrice = info.currPrice;
                    chicangInfoMap.put(info.contractNo, o);
                }

            } else {
                // 上期能源、大商所、郑商所合约分今昨仓合并
                if (o != null) {
                    // Here each contract keeps today and yesterday figures, picked by holdType "0"
                    // for yesterday and any other value for today, and the shown quantities are
                    // their sums.
                    if (o.status > info.status) {
                        return;
                    }
                    o.status = info.status;

                    int nBuyNum = CommonUtils.isEmpty(info.buyHoldNumber) ? 0
                            : Integer.parseInt(info.buyHoldNumber);
                    int nSaleNum = CommonUtils.isEmpty(info.saleHoldNumber) ? 0 : Integer
                            .parseInt(info.saleHoldNumber);

                    // A zero record removes the position only when the other slot is also empty;
                    // e.g. a zero yesterday record removes it when today's counts are 0, otherwise
                    // it just zeroes the yesterday slot.
                    if (nBuyNum == 0 && nSaleNum == 0) {

                        if ("0".equals(info.holdType)) {
                            if (o.todayBuyHoldNumber == 0
                                    && o.todaySaleHoldNumber == 0) {
                                chicangInfoMap.remove(info.contractNo);
                                return;
                            }
                        } else {
                            if (o.yestodayBuyHoldNumber == 0
                                    && o.yestodaySaleHoldNumber == 0) {
                                chicangInfoMap.remove(info.contractNo);
                                return;
                            }
                        }
                    }

                    o.buyHoldPrice = info.buyHoldPrice;
                    o.saleHoldPrice = info.saleHoldPrice;

                    if ("0".equals(info.holdType)) { // 判断是昨账户还是今账户
                        o.yestodayBuyHoldNumber = nBuyNum;
                        o.yestodaySaleHoldNumber = nSaleNum;

                        // 昨日开仓均价
                        o.yestodayBuyHoldOpenPrice = info.buyHoldOpenPrice;
                        o.yestodaySaleHoldOpenPrice = info.saleHoldOpenPrice;

                        o.yestodayBuyHoldPrice = info.buyHoldPrice;
                        o.yestodaySaleHoldPrice = info.saleHoldPrice;

                        o.yestodayHoldMarginBuy = info.holdMarginBuy;
                        o.yestodayHoldMarginSale = info.holdMarginSale;

                    } else {
                        o.todayBuyHoldNumber = nBuyNum;
                        o.todaySaleHoldNumber = nSaleNum;

                        o.todayBuyHoldOpenPrice = info.buyHoldOpenPrice;
                        o.todaySaleHoldOpenPrice = info.saleHoldOpenPrice;

                        o.todayBuyHoldPrice = info.buyHoldPrice;
                        o.todaySaleHoldPrice = info.saleHoldPrice;

                        o.todayHoldMarginBuy = info.holdMarginBuy;
                        o.todayHoldMarginSale = info.holdMarginSale;
                    }

                    // Combined quantities of both slots; when both are zero the position is
                    // removed.
                    nBuyNum = o.yestodayBuyHoldNumber + o.todayBuyHoldNumber;
                    nSaleNum = o.yestodaySaleHoldNumber + o.todaySaleHoldNumber;

                    if (nBuyNum == 0 && nSaleNum == 0) {
                        chicangInfoMap.remove(info.contractNo);
                        return;
                    }

                    o.buyHoldNumber = "" + nBuyNum;
                    o.saleHoldNumber = "" + nSaleNum;

                    // Blank prices and margins count as 0; the fields must be non-null since
                    // trim() is called on them, and a failure lands in the catch below with the
                    // entry only partly updated.
                    double todayBuyOpenPrice = Double.parseDouble(o.todayBuyHoldOpenPrice.trim()
                            .equals("") ? "0" : o.todayBuyHoldOpenPrice);
                    double todaySaleOpenPrice = Double.parseDouble(o.todaySaleHoldOpenPrice.trim()
                            .equals("") ? "0" : o.todaySaleHoldOpenPrice);

                    double yestodayBuyPrice = Double.parseDouble(o.yestodayBuyHoldPrice.trim()
                            .equals("") ? "0" : o.yestodayBuyHoldPrice);
                    double yestodaySalePrice = Double.parseDouble(o.yestodaySaleHoldPrice.trim()
                            .equals("") ? "0" : o.yestodaySaleHoldPrice);

                    double todayHoldMarginBuy = Double.parseDouble(o.todayHoldMarginBuy.trim()
                            .equals("") ? "0" : o.todayHoldMarginBuy);
                    double yestodayHoldMarginBuy = Double.parseDouble(o.yestodayHoldMarginBuy
                            .trim().equals("") ? "0" : o.yestodayHoldMarginBuy);
                    double todayHoldMarginSale = Double.parseDouble(o.todayHoldMarginSale.trim()
                            .equals("") ? "0" : o.todayHoldMarginSale);
                    double yestodayHoldMarginSale = Double.parseDouble(o.yestodayHoldMarginSale
                            .trim().equals("") ? "0" : o.yestodayHoldMarginSale);

                    // The open price is the quantity-weighted average of today's open price and
                    // yesterday's hold price, and the margins are summed. Example: today 2 at 500,
                    // yesterday 3 at 490 gives (2×500 + 3×490) / 5 = 494.
                    if (nBuyNum > 0) {
                        o.buySale = Constants.TRADE_BUYSALE_BUY;
                        o.buyHoldOpenPrice = ""
                                + ArithDecimal
                                .div(ArithDecimal
                                                .add(ArithDecimal
                                                                .mul(o.todayBuyHoldNumber,
                                                                        todayBuyOpenPrice),
                                                        ArithDecimal
                                                                .mul(o.yestodayBuyHoldNumber,
                                                                        yestodayBuyPrice)),
                                        nBuyNum);

                        o.buyHoldPrice = o.buyHoldOpenPrice;
                        o.holdMarginBuy = ""
                                + ArithDecimal.add(todayHoldMarginBuy,
                                yestodayHoldMarginBuy);
                    }

                    if (nSaleNum > 0) {
                        o.buySale = Constants.TRADE_BUYSALE_SALE;
                        o.saleHoldOpenPrice = ""
                                + ArithDecimal
                                .div(ArithDecimal
                                                .add(ArithDecimal
                                                                .mul(o.todaySaleHoldNumber,
                                                                        todaySaleOpenPrice),
                                                        ArithDecimal
                                                                .mul(o.yestodaySaleHoldNumber,
                                                                        yestodaySalePrice)),
                                        nSaleNum);

                        o.saleHoldPrice = o.saleHoldOpenPrice;
                        o.holdMarginSale = ""
                                + ArithDecimal.add(todayHoldMarginSale,
                                yestodayHoldMarginSale);
                    }
                } else {
                    // A first record for the contract fills only its own slot; for a yesterday
                    // record the hold price also serves as the open price.
                    int nBuyNum = CommonUtils.isEmpty(info.buyHoldNumber) ? 0
                            : Integer.parseInt(info.buyHoldNumber);
                    int nSaleNum = CommonUtils.isEmpty(info.saleHoldNumber) ? 0
                            : Integer.parseInt(info.saleHoldNumber);

                    if (nBuyNum == 0 && nSaleNum == 0) {
                        return;
                    }

                    o = new OrderStatusInfo();
                    o.contractNo = info.contractNo;
                    o.exchangeNo = info.exchangeNo;
                    o.accountNo = info.accountNo;
                    o.buyHoldPrice = info.buyHoldPrice;
                    o.saleHoldPrice = info.saleHoldPrice;
                    o.buyHoldNumber = info.buyHoldNumber;
                    o.saleHoldNumber = info.saleHoldNumber;

                    if ("0".equals(info.holdType)) { // 判断是昨账户还是今账户
                        o.yestodayBuyHoldNumber = nBuyNum;
                        o.yestodaySaleHoldNumber = nSaleNum;

                        // 昨日开仓均价
                        o.yestodayBuyHoldOpenPrice = info.buyHoldOpenPrice;
                        o.yestodaySaleHoldOpenPrice = info.saleHoldOpenPrice;

                        o.yestodayBuyHoldPrice = info.buyHoldPrice;
                        o.yestodaySaleHoldPrice = info.saleHoldPrice;

                        o.yestodayHoldMarginBuy = info.holdMarginBuy;
                        o.yestodayHoldMarginSale = info.holdMarginSale;

                    } else {
                        o.todayBuyHoldNumber = nBuyNum;
                        o.todaySaleHoldNumber = nSaleNum;

                        o.todayBuyHoldOpenPrice = info.buyHoldOpenPrice;
                        o.todaySaleHoldOpenPrice = info.saleHoldOpenPrice;

                        o.todayBuyHoldPrice = info.buyHoldPrice;
                        o.todaySaleHoldPrice = info.saleHoldPrice;

                        o.todayHoldMarginBuy = info.holdMarginBuy;
                        o.todayHoldMarginSale = info.holdMarginSale;
                    }

                    if (nBuyNum > 0) {
                        o.buySale = Constants.TRADE_BUYSALE_BUY;
                        if ("0".equals(info.holdType)) {

                            o.buyHoldOpenPrice = info.buyHoldPrice;
                        } else {
                            o.buyHoldOpenPrice = info.buyHoldOpenPrice;
                        }

                        o.holdMarginBuy = info.holdMarginBuy;
                    }

                    if (nSaleNum > 0) {
                        o.buySale = Constants.TRADE_BUYSALE_SALE;
                        if ("0".equals(info.holdType)) {
                            o.saleHoldOpenPrice = info.saleHoldPrice;
                        } else {
                            o.saleHoldOpenPrice = info.saleHoldOpenPrice;
                        }
                        o.holdMarginSale = info.holdMarginSale;
                    }
                    o.status = info.status;
                    o.currPrice = info.currPrice;
                    chicangInfoMap.put(info.contractNo, o);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 信息处理类 将资金信息加入到资金列表
     **/
    private void updateLastAccountByAccountInfo(AccountInfo info) {
        try {
            // Only accounts already loaded from a fund list are updated. A status of 0, or one not
            // newer than the stored one, is ignored, so replies out of order do not roll values
            // back; blank fields become 0.
            AccountResponseInfo o = zijinInfoMap.get(info.accountNo);
            if (o != null) {
                if (info.status == 0 || info.status <= o.status) {
                    return;
                }

                o.status = info.status;
                o.todayCanUse = Double.parseDouble(CommonUtils.isEmpty(info.available.trim()) ? "0"
                        : info.available);// 可用资金
                o.freezenMoney = Double.parseDouble(CommonUtils.isEmpty(info.frozenDeposit.trim()) ? "0"
                        : info.frozenDeposit);// 冻结资金
                o.inMoney = Double.parseDouble(CommonUtils.isEmpty(info.inMoney.trim()) ? "0"
                        : info.inMoney);// 入金
                o.outMoney = Double.parseDouble(CommonUtils.isEmpty(info.outMoney.trim()) ? "0"
                        : info.outMoney);// 出金
                o.commission = Double.parseDouble(CommonUtils.isEmpty(info.fee.trim()) ? "0"
                        : info.fee);// 手续费
                o.floatingProfit = Double.parseDouble(CommonUtils.isEmpty(info.expiredProfit.trim()) ? "0"
                        : info.expiredProfit);// 浮动盈亏==平台返回的持仓盈亏
                o.margin = Double.parseDouble(CommonUtils.isEmpty(info.deposit.trim()) ? "0"
                        : info.deposit);// 持仓保证金
                o.todayAmount = Double.parseDouble(CommonUtils.isEmpty(info.money.trim()) ? "0"
                        : info.money);// 当日总资金
                o.keepDeposit = Double.parseDouble(CommonUtils.isEmpty(info.keepDeposit.trim()) ? "0"
                        : info.keepDeposit);// 维持保证金
                o.unaccountProfit = Double.parseDouble(CommonUtils.isEmpty(info.unaccountProfit.trim()) ? "0"
                        : info.unaccountProfit);// 不平仓盈亏
                o.royalty = Double.parseDouble(CommonUtils.isEmpty(info.royalty.trim()) ? "0"
                        : info.royalty);// 权利金收支
                o.todayBalance = Double.parseDouble(CommonUtils.isEmpty(info.todayTotal.trim()) ? "0"
                        : info.todayTotal);// 结存
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 修改指定YingSun数据
     **/
    private YingSunSetStatusInfo updateYingSunData(YingSunResponseInfo info){
        try {
            YingSunSetStatusInfo ysi = null;
            // A failure updates the listed entry's status, or is parked in yingsunSetFailList when
            // the entry is not known yet; either way the method returns null.
            if(info.status.equals("6")){ // 失败

                YingSunListResponseInfo o = yingsunListMap.get(info.yingsunNo);
                if(o != null){
                    o.status = info.status;
                }else{
                    yingsunSetFailList.put(info.yingsunNo,info);
                }
            }else{
                // Any other status creates or refreshes the entry; isModify is 1 when it already
                // existed and 0 when new.
                YingSunListResponseInfo o = yingsunListMap.get(info.yingsunNo);
                ysi = new YingSunSetStatusInfo();
                if(o == null){
                    o = new YingSunListResponseInfo();
                    ysi.isModify = 0;
                }else{
                    ysi.isModify = 1;
                }

                o.yingsunNo = info.yingsunNo;
                o.status = info.status;
                o.localNo = info.localNo;
                o.userId = info.userId;
                o.exchangeNo = info.exchangeNo;
                o.contractNo = info.contractNo;
                o.buySale = info.buySale;
                o.stopLossDot = info.stopLossDot;
                o.stopProfitDot = info.stopProfitDot;
                o.stopLossPrice = info.stopLossPrice;
                o.stopProfitPrice = info.stopProfitPrice;

                o.stopLossOrderPrice = info.stopLossOrderPrice;
                o.stopProfitOrderPrice = info.stopProfitOrderPrice;
                o.triggerType = info.triggerType;
                o.orderQuantity = info.orderQuantity;
                o.isPermanent = info.isPermanent;
                o.orderType = info.orderType;
                o.closeFlag = info.closeFlag;
                o.traceFlag = info.traceFlag;
                o.openPrice = info.openPrice;
                o.tracePriceDiff = info.tracePriceDiff;
                o.activeDateTime = info.activeDateTime;

                // A trigger condition of 0 or below is stored as "1"; a non-numeric value throws
                // and the method returns null.
                if(Integer.parseInt(info.triggerCondition) > 0){
                    o.triggerCondition = info.triggerCondition;
                }else {
                    o.triggerCondition = "1";
                }


                // "1".endsWith(traceFlag) holds for "1" and for an empty flag; in both cases the
                // take-profit fields are cleared.
                if("1".endsWith(o.traceFlag)){
                    o.stopProfitPrice = "";
                    o.stopProfitDot = "";
                    o.stopProfitOrderPrice = "";
                }

                // A parked failure for the same number overrides the status and is removed, so the
                // entry ends in the failed state however the two replies were ordered.
                if(!yingsunSetFailList.isEmpty()){ // 防止设置失败晚于设置成功的消息
                    YingSunResponseInfo osf = yingsunSetFailList.get(info.yingsunNo);
                    if(osf != null){
                        o.status = osf.status;
                        yingsunSetFailList.remove(info.yingsunNo);
                    }
                }
                yingsunListMap.put(info.yingsunNo, o);

                ysi.yingsunNo = o.yingsunNo;
                ysi.contractNo = o.contractNo;
                ysi.exchangeNo = o.exchangeNo;
                ysi.status = o.status;
                ysi.statusCHS = Constants.getYingSunSetStatusNameByCode(mContext,o.status);

                // Contract names are cached in Global.contractCHSNameMap: on a miss the futures
                // table is tried first, then options, and only a non-empty name is cached.
                if(!Global.contractCHSNameMap.containsKey(ysi.exchangeNo + ysi.contractNo)){
                    // 先期货在期权
                    ysi.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(ysi.exchangeNo + ysi.contractNo);
                    if(ysi.contractName == null){
                        ysi.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(ysi.exchangeNo + ysi.contractNo);
                    }

                    if(!CommonUtils.isEmpty(ysi.contractName)){
                        Global.contractCHSNameMap.put(ysi.exchangeNo + ysi.contractNo,ysi.contractName);
                    }
                }else{
                    ysi.contractName = Global.contractCHSNameMap.get(ysi.exchangeNo + ysi.contractNo);
                }
            }

            return ysi;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 修改指定yingsunID的状态
     **/
    private YingSunSetStatusInfo updateYingSunStatus(String localno, String orderStatus){

        try {
            YingSunSetStatusInfo ysi = null;

            // Only orders whose local code starts with the stop-loss prefix belong to an entry;
            // removing the prefix (every occurrence of it) gives the entry number. Other orders,
            // unknown entries and trailing entries give null.
            if(localno.startsWith(Constants.YINGSUN_ORDER_LOCALNO_START)){

                String yingsunNo = localno.replace(Constants.YINGSUN_ORDER_LOCALNO_START,"");//拿到yingsunNo
                YingSunListResponseInfo o = yingsunListMap.get(yingsunNo);
                // Order states map to entry codes: requested or queued "8", partly filled "4",
                // complete "5", either kind of cancel "3", instruction failure "9"; any other
                // state keeps the current code but still returns a status object.
                if(o != null && o.traceFlag.equals("0")){ // 只处理非跟踪的止损止盈

                    if(Constants.TRADE_STATUS_YIQINGQIU.equals(orderStatus)
                            || Constants.TRADE_STATUS_YIPAIDUI.equals(orderStatus)){ // 已请求
                        o.status = "8";
                    }else if(Constants.TRADE_STATUS_BUFEN.equals(orderStatus)){ // 部分成交
                        o.status = "4";
                    }else if(Constants.TRADE_STATUS_WANQUAN.equals(orderStatus)){ // 成功了
                        o.status = "5";
                    }else if(Constants.TRADE_STATUS_YICHEYUDAN.equals(orderStatus)){ // 部分成交后撤单
                        o.status = "3";
                    }else if(Constants.TRADE_STATUS_YICHEDAN.equals(orderStatus)){ // 委托中撤单
                        o.status = "3";
                    }else if(Constants.TRADE_STATUS_ZHILING_FAIL.equals(orderStatus)){
                        o.status = "9";
                    }

                    ysi = new YingSunSetStatusInfo();
                    ysi.yingsunNo = yingsunNo;
                    ysi.contractNo = o.contractNo;
                    ysi.exchangeNo = o.exchangeNo;
                    ysi.status = o.status;
                    ysi.statusCHS = Constants.getYingSunSetStatusNameByCode(mContext,o.status);
                    // Status changes driven by orders are always reported as not-modified.
                    ysi.isModify = 0;

                    if(!Global.contractCHSNameMap.containsKey(ysi.exchangeNo + ysi.contractNo)){
                        // 先期货在期权
                        ysi.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(ysi.exchangeNo + ysi.contractNo);
                        if(ysi.contractName == null){
                            ysi.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(ysi.exchangeNo + ysi.contractNo);
                        }

                        if(!CommonUtils.isEmpty(ysi.contractName)){
                            Global.contractCHSNameMap.put(ysi.exchangeNo + ysi.contractNo,ysi.contractName);
                        }
                    }else{
                        ysi.contractName = Global.contractCHSNameMap.get(ysi.exchangeNo + ysi.contractNo);
                    }
                }
            }

            return ysi;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化止盈止损的状态
     */
    private void updateYingSunStatusByWeiTuo(){

        // Goes through getWeituoInfoList(), which also fills names and tick sizes and sorts; the
        // returned status objects are dropped, so entries change silently and the caller's own
        // notification refreshes the screens.
        for (OrderResponseInfo o: getWeituoInfoList()
             ) {
            updateYingSunStatus(o.localNo,o.orderState);
        }
    }

    /**
     * 删除指定YingSun数据
     **/
    private YingSunSetStatusInfo delYingSunData(YingSunDelResponseInfo info) {
        // The entry keeps its place with the status from the reply, and the returned object
        // carries the cached or looked-up contract name.
        if (yingsunListMap.containsKey(info.yingsunNo)) {
            YingSunListResponseInfo o = yingsunListMap.get(info.yingsunNo);
            o.status = info.status;

            YingSunSetStatusInfo ysi = new YingSunSetStatusInfo();
            ysi.yingsunNo = o.yingsunNo;
            ysi.contractNo = o.contractNo;
            ysi.exchangeNo = o.exchangeNo;
            ysi.status = o.status;
            ysi.statusCHS = Constants.getYingSunSetStatusNameByCode(mContext,o.status);
            ysi.isModify = 0;

            if(!Global.contractCHSNameMap.containsKey(ysi.exchangeNo + ysi.contractNo)){
                // 先期货在期权
                ysi.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(ysi.exchangeNo + ysi.contractNo);
                if(ysi.contractName == null){
                    ysi.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(ysi.exchangeNo + ysi.contractNo);
                }

                if(!CommonUtils.isEmpty(ysi.contractName)){
                    Global.contractCHSNameMap.put(ysi.exchangeNo + ysi.contractNo,ysi.contractName);
                }
            }else{
                ysi.contractName = Global.contractCHSNameMap.get(ysi.exchangeNo + ysi.contractNo);
            }

            return ysi;
        }

        return null;
    }

    // *****************客户端和服务端相互发送的报文如下**********************//

    /**
     * 登出
     */
    public void loginOut() {
        // Guarded by the client, so a second call, or one after stop() has run, does nothing.
        if (tradeClient == null) {
            return;
        }
        // 关闭连接
        stop();

        // Market, option-download and stop-loss flags are reset after the connection closes so the
        // next login starts from defaults.
        Global.isLogin = false;
        Global.isMoniAccount = false;
        Global.isCMEMarket = false;
        Global.isCMECOMEXMarket = false;
        Global.isCMENYMEXMarket = false;
        Global.isCMECBTMarket = false;
        Global.isICEECMarket = false;
        Global.isICEEFMarket = false;
        Global.isICEUSMarket = false;
        Global.isHKEXMarket = false;
        Global.isNeedNotifyHKEXMarket = false;
        Global.isEurexMarket = false;
        Global.isNeedNotifyEurexMarket = false;

        Global.canShowShanghaiEnergy = false;
        Global.isHKEXIsOverMaxTerminal = false;
        Global.HKEXOverMoney = "0";

        Global.isNeedOptionDialog = true;
        OptionAUtils.isHoldDownLoad = false;
        OptionAUtils.isEntrustDownLoad = false;
        OptionAUtils.isFilledDownLoad = false;

        Global.userPassWd = "";

        Global.isShowMingXi = false;

        Global.gYingSunHasSet = false;

        jibiInfo = null;
        jibiInfo_INE = null;

        floatingProfit.setJibiInfo(null);
        floatingProfit.setINEJibiInfo(null);
        Global.currencyRateMap.clear();

        Global.gChiCangList.clear();
        Global.currencyCHSNameByExCodeMap.clear();

        // The news-feed logout uses Global.userAccount, which this method does not clear.
        NewsDataFeedFactory.getInstances().sendLoginOut(Global.userAccount);

        if (loginInfoMap == null) {
            loginInfoMap = new HashMap<String, LoginResponseInfo>();
        } else {
            loginInfoMap.clear();
        }

        // 初始化
        initDateList();
        // The floating-profit lists are emptied and its periodic work stopped.
        floatingProfit.getChicangList().clear();
        floatingProfit.getZijinList().clear();
        floatingProfit.stopProfitDisposable();

        //退登后的通知
        EventBus.getDefault().post(new EventBusUtil.TradeQuitLogin(0));

        // 最后通知ui
        TraderTag tag = new TraderTag(TraderTag.TRADER_TYPE_LOGIN_OUT);
        // The EventBus post goes first and the observer notification last.
        setChanged();
        notifyObservers(tag);

        LogUtils.i(SearchWord, "loginOut..............");
    }

    /**
     * 发送退出登录消息
     */
    private void sendLoginOut() {
        // Sent through the encrypted path, so it leaves only while the client and AES operator
        // exist; stop() calls it before closing the client.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "UNLOGIN1";

        netInfo.clientNo = Global.userAccount;
        netInfo.todayCanUse = "0";
        sendAsciiMsg(netInfo);
        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送下单信息
     **/
    public void sendOrder(OrderInfo o) {
        // The pending record is saved before sending, so the reply can always find it in
        // xiadanInfoMap under this local code.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "ORDER001";
        netInfo.localSystemCode = getLocalSystemCode();

        netInfo.accountNo = o.accountNo;
        netInfo.exchangeCode = o.exchangeCode;
        netInfo.clientNo = o.userId;
        o.userType = newServerConfig;

        // When a quote is cached for exchange + contract, Box1 carries its current price, volume,
        // bid, bid size, ask, ask size and time joined by commas.
        if (Global.contractMarketMap.containsKey(o.exchangeCode + o.code)) {
            MarketInfo info = Global.contractMarketMap.get(o.exchangeCode + o.code);
            o.Box1 = info.currPrice + "," + info.currNumber + "," + info.buyPrice + "," + info.buyNumber + ","
                    + info.salePrice + "," + info.saleNumber + "," + info.time;
        }

        netInfo.infoT = o.MyToString();
        saveOrderInfo(o, netInfo.localSystemCode);
        sendAsciiMsg(netInfo);
        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送手续费请求
     */
    public void sendPoundageCurrency() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "GetFeeList";
        // Stored and current dates are compared as integers from DateUtils.getCurrentDate1(), with
        // 0 as the default. The first call on a later date stores the date and leaves clientNo
        // unset; later calls the same day add the account.
        int beforeTime = (int) SharePrefUtil.get(mContext,"future_currency_time",0);
        int currTime = Integer.parseInt(DateUtils.getCurrentDate1());
        if(beforeTime < currTime){
            SharePrefUtil.put(mContext,"future_currency_time",currTime);
        }else{
            netInfo.clientNo = Global.userAccount;
        }
        netInfo.todayCanUse = "0";
        LogUtils.e("手续费","发送：" + netInfo.MyToString());
        sendAsciiMsg(netInfo);
        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 修改单发送信息
     **/
    public void sendModify(ModifyInfo o, String localSystemCode, String systemCode) {
        // The same quote snapshot as in sendOrder() is attached; the reply is handled by the
        // MODIFY01 branch.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "MODIFY01";

        netInfo.accountNo = o.accountNo;
        netInfo.exchangeCode = o.exchangeCode;
        netInfo.clientNo = o.userId;
        netInfo.localSystemCode = localSystemCode;
        netInfo.systemCode = systemCode;
        netInfo.todayCanUse = newServerConfig;

        if (Global.contractMarketMap.containsKey(o.exchangeCode + o.code)) {
            MarketInfo info = Global.contractMarketMap.get(o.exchangeCode + o.code);
            o.Box1 = info.currPrice + "," + info.currNumber + "," + info.buyPrice + "," + info.buyNumber + ","
                    + info.salePrice + "," + info.saleNumber + "," + info.time;
        }

        netInfo.infoT = o.MyToString();

        sendAsciiMsg(netInfo);
        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送撤单信息
     **/
    public void sendCancel(CancelInfo o) {
        // Cancels by system number with the same quote snapshot; the reply is handled by the
        // CANCST01 branch.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "CANCEL01";

        netInfo.accountNo = o.accountNo;
        netInfo.systemCode = o.systemNo;
        netInfo.exchangeCode = o.exchangeCode;
        netInfo.clientNo = o.userId;
        netInfo.todayCanUse = newServerConfig;

        if (Global.contractMarketMap.containsKey(o.exchangeCode + o.code)) {
            MarketInfo info = Global.contractMarketMap.get(o.exchangeCode + o.code);
            o.Box1 = info.currPrice + "," + info.currNumber + "," + info.buyPrice + "," + info.buyNumber + ","
                    + info.salePrice + "," + info.saleNumber + "," + info.time;
        }

        netInfo.infoT = o.MyToString();

        sendAsciiMsg(netInfo);
        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送一次性查询已排队信息（获取已排队列表）
     **/
    private void sendQueueSearch(String userId) {
        // The user id goes both into the payload and accountNo; the reply is handled by the
        // SEARCHGD branch.
        OrderSearchInfo o = new OrderSearchInfo();
        o.userId = userId;

        NetInfo netInfo = new NetInfo();
        netInfo.code = "SEARCHGD";
        netInfo.accountNo = o.userId;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送资金信息
     **/
    private void sendAccountSearch(String userId) {
        // No payload; the DEPOSTAT reply replaces the fund map.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "DEPOSTAT";
        netInfo.accountNo = userId;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送持仓明细信息
     **/
    public void sendHoldDetailSearch(String userId) {
        // No branch in traderInfoHandler matches "OPENDETL", so only a failure code in such a
        // reply is reported, through the generic error.
        OpenSearchInfo o = new OpenSearchInfo();
        o.accountNo = userId;

        NetInfo netInfo = new NetInfo();
        netInfo.code = "OPENDETL";
        netInfo.accountNo = o.accountNo;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送持仓信息
     **/
    private void sendHoldTotalSearch(String userId) {
        // The SEARCHHT reply rebuilds the position map.
        OpenSearchInfo o = new OpenSearchInfo();
        o.accountNo = userId;

        NetInfo netInfo = new NetInfo();
        netInfo.code = "SEARCHHT";
        netInfo.accountNo = o.accountNo;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送成交信息
     **/
    public void sendFilledSearch(String userId) {
        // Sends only the code and payload, without account or count fields.
        FilledSearchInfo o = new FilledSearchInfo();
        o.userId = userId;

        NetInfo netInfo = new NetInfo();
        netInfo.code = "FILLLIST";
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送成交信息
     **/
    public void sendFilledSearch(String userId, String filledCount, String filledCode) {
        // filledCode goes into the payload's fill number and filledCount into todayCanUse;
        // loadTraderDate() and refreshFilledList() ask for 50 with an empty code.
        FilledSearchInfo o = new FilledSearchInfo();
        o.userId = userId;
        o.filledNo = filledCode;

        NetInfo netInfo = new NetInfo();
        netInfo.code = "FILLLIST";
        netInfo.accountNo = o.userId;
        netInfo.clientNo = "0";
        netInfo.todayCanUse = filledCount;
        netInfo.clientNo = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "sendFilledSearch SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 持仓盈亏查询
     **/
    private void sendFilledTotalSearch(String userId) {
        // An empty payload asks for the account's aggregated fills, answered by TFLLINFO.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "TFLLINFO";
        netInfo.todayCanUse = newServerConfig;
        netInfo.accountNo = userId;
        netInfo.clientNo = newServerConfig;
        netInfo.infoT = "";
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "sendFilledTotalSearch SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送委托信息
     **/
    private void sendOrderSearch(String userId, String orderNum) {
        OrderSearchInfo o = new OrderSearchInfo();
        o.userId = userId;

        NetInfo netInfo = new NetInfo();
        netInfo.code = "ORDERLST";
        netInfo.accountNo = o.userId;
        netInfo.clientNo = newServerConfig;
        netInfo.infoT = o.MyToString();

        // A non-null count switches to a limited list: todayCanUse "L" with the count in
        // systemCode; callers here pass "50".
        if (orderNum != null) {
            netInfo.todayCanUse = "L";
            netInfo.systemCode = orderNum;
        }

        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送币种信息请求
     **/
    private void sendRate() {
        // The CRNYLIST reply fills the currency map and the front-end rate map.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "CRNYLIST";
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 止盈止损列表请求
     **/
    private void sendYingSunSetListRequestMessage(String userId) {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "YSLIST01";
        YingSunListRequestInfo o = new YingSunListRequestInfo();
        o.userId = userId;
        netInfo.infoT = o.MyToString();
        netInfo.accountNo = userId;
        // errorCode is reused as a request marker "R" here.
        netInfo.errorCode = "R";
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 设置止盈止损信息
     **/
    public void sendYingSunSetOrderRequestMessage(String userId, YingSunRequestInfo o) {
        // The YSSET001 reply updates the entry list.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "YSSET001";
        netInfo.accountNo = userId;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 取消止盈止损信息
     **/
    public void sendYingSunDelRequestMessage(String userId, String yingsunNo) {
        // The YSDEL001 reply changes the entry's status.
        YingSunDelRequestInfo o = new YingSunDelRequestInfo();
        o.yingsunNo = yingsunNo;

        NetInfo netInfo = new NetInfo();
        netInfo.code = "YSDEL001";
        netInfo.accountNo = userId;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 修改密码
     **/
    public void sendModifyPWDMessage(String oldpws, String newpws) {
        ModifyClientPWS o = new ModifyClientPWS();
        o.userCode = Global.userAccount;
        o.oldPws = oldpws;
        o.newPws = newpws;

        NetInfo netInfo = new NetInfo();
        // Unified login uses CommandCode.ModifyPW; only a "MODIFYPW" reply has a branch above.
        // Only the code is logged, since the payload holds both passwords.
        netInfo.code = Global.isUnifiedLogin ? CommandCode.ModifyPW : "MODIFYPW";
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + "MODIFYPW");
        }
    }

    /**
     * 登陆信息发送
     *
     * @param strUserNo  用户账号
     * @param strUserPwd 用户密码
     * @param macAddress 设备标识
     */
    public void sendLogin(String strUserNo, String strUserPwd, String macAddress) {
        try {
            if (logger != null) {
                logger.info("\n" + SearchWord + "sendLogin : " + macAddress);
            }

            // macAddress receives androidID from the handshake, and computerName is fixed.
            LoginInfo o1 = new LoginInfo();
            o1.userId = strUserNo;
            o1.userPwd = strUserPwd;
            o1.macAddress = macAddress;
            o1.computerName = "android";
            o1.userType = newServerConfig;

            NetInfo netInfo = new NetInfo();
            netInfo.code = "LOGIN001";
            netInfo.todayCanUse = "C";
            netInfo.localSystemCode = "M";
            netInfo.systemCode = "android_nm";
            netInfo.clientNo = newServerConfig;
            netInfo.infoT = o1.MyToString();

            // A login while already logged in is marked "R" and turns trade tips off, so the later
            // condition-list reply announces TRADER_SOCKET_SUCCESS and the login-history reply
            // stays silent.
            if (Global.isLogin) {
                netInfo.errorMsg = "R";
                Global.isNeedTradeTip = false; // 由于无需重新登录，则无须重新推送
            }

            LogUtils.i( "netInfo.errorMsg:" + netInfo.errorMsg);
            sendAsciiMsg(netInfo);

            if (logger != null) {
                logger.info("\n" + SearchWord + "SendMsg: " + netInfo.code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 发送原有的密保询问列表
     **/
    public void sendQuestionListSearch() {
        // The reply fills questionList; isFirstLogin decides which tag announces it.
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetVerifyQuestionList;
        netInfo.clientNo = newServerConfig;
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }

    /**
     * 发送验证码类型
     **/
    public void sendReqVerifyCode() {
        // Type "2" with the mobile number from the login reply; the session password rides in the
        // payload, so only the code is logged.
        VerifyInfo o = new VerifyInfo();
        o.UserId = Global.userAccount;
        o.UserPwd = Global.userPassWd;
        o.type = "2";
        o.mobile = userMobile;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.ReqVerifyCode;
        netInfo.systemCode = androidID;
        netInfo.clientNo = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg:" + netInfo.code);
        }
    }

    /**
     * 发送安全验证信息
     *
     * @param type       验证类型
     * @param QA         问题
     * @param answer     答案
     * @param mobile     手机号
     * @param verifyCode 验证码
     * @param saveMac    是否存储MAC
     */
    public void sendSafeVerify(String type, String QA, String answer, String mobile, String verifyCode, String saveMac) {
        // sendUTF8Msg goes through the same encrypted path as sendAsciiMsg.
        VerifyInfo o = new VerifyInfo();
        o.UserId = Global.userAccount;
        o.UserPwd = Global.userPassWd;
        o.type = type;
        o.QA = QA;
        o.answer = answer;
        o.mobile = mobile;
        o.verifyCode = verifyCode;
        o.saveMac = saveMac;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.SafeVerify;
        netInfo.systemCode = androidID;
        netInfo.clientNo = newServerConfig;
        netInfo.infoT = o.MyToString();

        sendUTF8Msg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "sendSafeVerify SendMsg:" + netInfo.code);
        }
    }

    /**
     * 设置密保问题
     **/
    public void sendSetVerifyQA(String pwd, String QA, String answer) {
        // Type "1"; the password comes from the caller rather than the session.
        VerifyInfo o = new VerifyInfo();
        o.UserId = Global.userAccount;
        o.UserPwd = pwd;
        o.type = "1";
        o.QA = QA;
        o.answer = answer;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.SetVerifyQA;
        netInfo.systemCode = androidID;
        netInfo.clientNo = newServerConfig;
        netInfo.infoT = o.MyToString();
        sendUTF8Msg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg:" + netInfo.code);
        }
    }

    /**
     * 保存订单以查询失败时使用
     **/
    private void saveOrderInfo(OrderInfo info, String localNo) {
        // Snapshot of the request in the requested state with local time and date, kept until a
        // SYSTEMNO or failed ORDER001 reply moves it to weituoInfoMap.
        OrderResponseInfo o = new OrderResponseInfo();

        o.localNo = localNo;
        o.accountNo = info.accountNo;
        o.userId = info.userId;
        o.FIsRiskOrder = info.FIsRiskOrder;
        o.exchangeCode = info.exchangeCode;
        o.code = info.code;

        o.addReduce = info.addReduce;
        o.orderNumber = info.orderNumber;
        o.orderPrice = info.orderPrice;
        o.buySale = info.buySale;
        o.tradeType = info.tradeType;
        o.priceType = info.priceType;
        o.htsType = info.htsType;
        o.triggerPrice = info.triggerPrice;
        o.validDate = info.validDate;
        o.strategyId = info.strategyId;

        o.orderState = Constants.TRADE_STATUS_YIQINGQIU;
        o.orderTime = DateUtils.getOrderTime();
        o.orderDate = DateUtils.getOrderDate();

        xiadanInfoMap.put(localNo, o);
    }

    /**
     * 比特币额度验证
     *
     * @param todayCanUse 性质
     * @param accountNo   账号
     */
    public void sendBitcoinIsCheck(String todayCanUse, String accountNo) {
        // Only the nature code and the account are sent, with no payload.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "BTBCONFM";
        netInfo.todayCanUse = todayCanUse;
        netInfo.accountNo = accountNo;
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 自动换汇
     */
    public void sendAutoExchange() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "AutoExchange";
        netInfo.clientNo = Global.userAccount;
        // Fields are joined with "@"; e.g. account A1 with flags 1 and 0 gives "A1@1@0".
        netInfo.infoT = Global.userAccount + '@' + Global.gIsAutoSwap + '@' + Global.gIsAutoAllocate;
        sendAsciiMsg(netInfo);

        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 发送香港交易所超过最大终端提示
     */
    public void sendHKEXMarketCharge(){
        try {
            if (logger != null) {
                logger.info("\n" + SearchWord + "sendHKEXMarketCharge ");
            }

            // The market flag is sent as "1" or "0" with the amount kept from the login reply; the
            // answer comes back as CommandCode.OverTeminal.
            LoginResponseInfo info = new LoginResponseInfo();
            info.userId = Global.userAccount;
            info.FHKEXMarket =  Global.isHKEXMarket ? "1" : "0";
            info.HKEXOverMoney = Global.HKEXOverMoney;

            NetInfo netInfo = new NetInfo();
            netInfo.code = CommandCode.OverTeminal;
            netInfo.localSystemCode = "M";
            netInfo.systemCode = "android_nm";
            netInfo.clientNo = Global.userAccount;
            netInfo.todayCanUse = newServerConfig;
            netInfo.infoT = info.MyToString();
            sendAsciiMsg(netInfo);

            if (logger != null) {
                logger.info("\n" + SearchWord + "SendMsg: " + CommandCode.OverTeminal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answered by TJLIST01; also sent after condition-order replies to refresh the list.
     */
    public void sendGetConditionList(String accountNo){
        NetInfo  netInfo = new NetInfo();
        netInfo.code = "TJLIST01";
        netInfo.accountNo = accountNo;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        sendAsciiMsg(netInfo);
        if (logger != null)
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
    }

    /**
     * Answered by TJSETREQ, which adds or updates the entry.
     */
    public void sendConditionOrderInfo(ConditionResponseInfo conditionResponseInfo, String userId){
        NetInfo netInfo = new NetInfo();
        netInfo.code = "TJSETREQ";
        netInfo.accountNo = userId;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = conditionResponseInfo.MyToString();

        sendAsciiMsg(netInfo);
        if (logger != null)
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
    }

    /**
     * Answered by TJDELREQ, which marks the entry with status "4".
     */
    public void sendDelConditionOrderInfo(ConditionDelRequestInfo conditionDelRequestInfo,String userId){
        NetInfo netInfo = new NetInfo();
        netInfo.code = "TJDELREQ";
        netInfo.accountNo = userId;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = conditionDelRequestInfo.MyToString();
        sendAsciiMsg(netInfo);
        if (logger != null)
            logger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
    }

    private String getLocalSystemCode() {
        // "NM" followed by the current millisecond count; the same prefix appears in xiadanInfoMap
        // keys.
        return "NM" + System.currentTimeMillis();
    }

    /**
     * E.g. "a^^" gives three elements and "" gives one empty string, which callers test through
     * strArray[0].
     */
    private String[] infoTSplit(String infot) {
        return infot.split("\\^", -1); // 发现会传递“了^^”,不加-1不能找到完全的split
    }

    /**
     * Returns the live map, which is null before the first successful login.
     */
    public HashMap<String, LoginResponseInfo> getLoginInfoMap() {
        return loginInfoMap;
    }

    /**
     * Returns a new sorted list of the live order objects after filling in each contract name,
     * caching its tick size and setting commodityType "00"; changes to these objects show in the
     * map. Errors are printed and whatever was collected is returned.
     */
    public ArrayList<OrderResponseInfo> getWeituoInfoList() {
        ArrayList<OrderResponseInfo> retlist = new ArrayList<OrderResponseInfo>();
        try {
            synchronized (weituoInfoMap) {
                for (OrderResponseInfo o : weituoInfoMap.values()) {
                    if (!Global.contractCHSNameMap.containsKey(o.exchangeCode + o.code)) {
                        // 先期货在期权
                        o.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(o.exchangeCode + o.code);
                        if (o.contractName == null) {
                            o.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(o.exchangeCode + o.code);
                        }
                        if (!CommonUtils.isEmpty(o.contractName)) {
                            Global.contractCHSNameMap.put(o.exchangeCode + o.code, o.contractName);
                        }
                    }else{
                        o.contractName = Global.contractCHSNameMap.get(o.exchangeCode + o.code);
                    }

                    // Tick size is looked up only on a cache miss: futures first, options when
                    // that returns -1, and cached only when found.
                    if (!Global.tickLengthhashMap.containsKey(o.exchangeCode + o.code)) {
                        // 先期货在期权
                        try {
                            int retlen = AccessDbManager.create(FuturesDao.class).getDotNumByKey(o.exchangeCode + o.code);

                            if (retlen == -1) {
                                retlen = AccessDbManager.create(OptionsDao.class).getDotNumByKey(o.exchangeCode + o.code);
                            }
                            if (retlen != -1) {
                                Global.tickLengthhashMap.put(o.exchangeCode + o.code, retlen);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    o.commodityType = "00";

                    retlist.add(o);
                }
                Collections.sort(retlist, new SortByOrderNo());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retlist;
    }

    public ArrayList<OrderResponseInfo> getGuadanInfoList() {

        // Same enrichment and order as getWeituoInfoList(), applied to the queued orders.
        ArrayList<OrderResponseInfo> retlist = new ArrayList<OrderResponseInfo>();
        try {
            synchronized (guadanInfoMap) {
                for (OrderResponseInfo o : guadanInfoMap.values()) {

                    if (!Global.contractCHSNameMap.containsKey(o.exchangeCode + o.code)) {
                        // 先期货在期权
                        o.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(o.exchangeCode + o.code);
                        if (o.contractName == null) {
                            o.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(o.exchangeCode + o.code);
                        }
                        if (!CommonUtils.isEmpty(o.contractName)) {
                            Global.contractCHSNameMap.put(o.exchangeCode + o.code, o.contractName);
                        }
                    }else{
                        o.contractName = Global.contractCHSNameMap.get(o.exchangeCode + o.code);
                    }

                    if (!Global.tickLengthhashMap.containsKey(o.exchangeCode + o.code)) {
                        // 先期货在期权
                        try {
                            int retlen = AccessDbManager.create(FuturesDao.class).getDotNumByKey(o.exchangeCode + o.code);

                            if (retlen == -1) {
                                retlen = AccessDbManager.create(OptionsDao.class).getDotNumByKey(o.exchangeCode + o.code);
                            }
                            if (retlen != -1) {
                                Global.tickLengthhashMap.put(o.exchangeCode + o.code, retlen);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    o.commodityType = "00";

                    retlist.add(o);
                }
                Collections.sort(retlist, new SortByOrderNo());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retlist;

    }

    /**
     * 刷新已排队各合约委托数量
     */
    private void updateGuadanWeituoNum() {
        try {
            // Rebuilt from scratch under the queued-map lock. Example: queued buy orders for one
            // contract of 5 with 2 filled and 3 with none filled give 3 + 3 = 6 under exchange +
            // contract + buy/sell.
            synchronized (guadanInfoMap) {
                if (guadanweituoNumMap == null) {
                    guadanweituoNumMap = new HashMap<String, Integer>();
                } else {
                    guadanweituoNumMap.clear();
                }

                Iterator<OrderResponseInfo> iter = guadanInfoMap.values().iterator();
                while (iter.hasNext()) {
                    OrderResponseInfo o = iter.next();

                    // Orders with addReduce "1" for which TradeUtil.isEnergyInfo() holds are left
                    // out of the counts.
                    if (o.addReduce.equals("1") && TradeUtil.isEnergyInfo(o)) {
                        continue;
                    }

                    String key = o.exchangeCode + o.code + o.buySale;
                    int num = DataCastUtil.stringToInt(o.orderNumber) - DataCastUtil.stringToInt(o.filledNumber);
                    if (guadanweituoNumMap.containsKey(key)) {
                        Integer weituoCount = guadanweituoNumMap.get(key);
                        guadanweituoNumMap.put(key, weituoCount + num);
                    } else {
                        guadanweituoNumMap.put(key, num);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取某买卖合约的委托数量
     */
    public int getGuadanWeituoNum(String key) {
        // Returns 0 for an unknown key; the map must have been created by initDateList() or
        // updateGuadanWeituoNum() first.
        int size = 0;
        if (guadanweituoNumMap.containsKey(key)) {
            Integer weituoCount = guadanweituoNumMap.get(key);
            if (weituoCount != null) {
                size = weituoCount;
            }
        }
        return size;
    }

    /**
     * Returns the live map, not a copy; the HOLDSTAT and SEARCHHT branches lock on it while
     * merging records.
     */
    public HashMap<String, OrderStatusInfo> getChicangInfoMap() {
        return chicangInfoMap;
    }

    // 返回成交列表
    public ArrayList<FilledResponseInfo> getChengjiaoInfoList() {

        // The currency is read from the futures table on every call, while name and tick size use
        // caches; the result is sorted with SortByFilledNoDeal.
        ArrayList<FilledResponseInfo> retlist = new ArrayList<FilledResponseInfo>();
        try {
            synchronized (chengjiaoInfoMap) {
                Iterator<FilledResponseInfo> iter = chengjiaoInfoMap.values().iterator();
                while (iter.hasNext()) {
                    FilledResponseInfo o = iter.next();
                    if (!Global.contractCHSNameMap.containsKey(o.exchangeCode + o.code)) {
                        // 先期货在期权
                        o.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(o.exchangeCode + o.code);
                        if (o.contractName == null) {
                            o.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(o.exchangeCode + o.code);
                        }
                        if (!CommonUtils.isEmpty(o.contractName)) {
                            Global.contractCHSNameMap.put(o.exchangeCode + o.code, o.contractName);
                        }
                    }else{
                        o.contractName = Global.contractCHSNameMap.get(o.exchangeCode + o.code);
                    }

                    // 增加币种
                    o.currencyNo = AccessDbManager.create(FuturesDao.class).getCurrencyNoByKey(o.exchangeCode + o.code);

                    if (!Global.tickLengthhashMap.containsKey(o.exchangeCode + o.code)) {
                        // 先期货在期权
                        try {
                            int retlen = AccessDbManager.create(FuturesDao.class).getDotNumByKey(o.exchangeCode + o.code);

                            if (retlen == -1) {
                                retlen = AccessDbManager.create(OptionsDao.class).getDotNumByKey(o.exchangeCode + o.code);
                            }
                            if (retlen != -1) {
                                Global.tickLengthhashMap.put(o.exchangeCode + o.code, retlen);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    o.commodityType = "00";

                    retlist.add(o);
                }
                Collections.sort(retlist, new SortByFilledNoDeal());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retlist;
    }

    // 返回合并后的成交列表
    public ArrayList<FilledResponseInfo> getChengjiaoTotalInfoList() {

        // The currency is refreshed here only when Constant.FLAVOR_JINSHANG is "sg"; the list is
        // sorted with SortByFilledCodeDeal.
        ArrayList<FilledResponseInfo> retlist = new ArrayList<FilledResponseInfo>();
        try {
            synchronized (chengjiaoTotalInfoMap) {
                Iterator<FilledResponseInfo> iter = chengjiaoTotalInfoMap.values().iterator();
                while (iter.hasNext()) {
                    FilledResponseInfo o = iter.next();
                    if (!Global.contractCHSNameMap.containsKey(o.exchangeCode + o.code)) {
                        // 先期货在期权
                        o.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(o.exchangeCode + o.code);
                        if (o.contractName == null) {
                            o.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(o.exchangeCode + o.code);
                        }
                        if (!CommonUtils.isEmpty(o.contractName)) {
                            Global.contractCHSNameMap.put(o.exchangeCode + o.code, o.contractName);
                        }
                    }else{
                        o.contractName = Global.contractCHSNameMap.get(o.exchangeCode + o.code);
                    }


                    // 增加币种
                    if ("sg".equals(Constant.FLAVOR_JINSHANG))
                        o.currencyNo = AccessDbManager.create(FuturesDao.class).getCurrencyNoByKey(o.exchangeCode + o.code);

                    if (!Global.tickLengthhashMap.containsKey(o.exchangeCode + o.code)) {
                        // 先期货在期权
                        try {
                            int retlen = AccessDbManager.create(FuturesDao.class).getDotNumByKey(o.exchangeCode + o.code);

                            if (retlen == -1) {
                                retlen = AccessDbManager.create(OptionsDao.class).getDotNumByKey(o.exchangeCode + o.code);
                            }
                            if (retlen != -1) {
                                Global.tickLengthhashMap.put(o.exchangeCode + o.code, retlen);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    o.commodityType = "00";

                    retlist.add(o);
                }
                Collections.sort(retlist, new SortByFilledCodeDeal());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retlist;
    }

    /**
     * Before the first initDateList() the map is null and the list comes back empty; entries get
     * contract names and are returned unsorted.
     */
    public ArrayList<ConditionResponseInfo> getConditionResponseInfoList(){
        ArrayList<ConditionResponseInfo> retlist = new ArrayList<ConditionResponseInfo>();
        if (conditionInfoMap != null) {
            synchronized (conditionInfoMap) {
                Iterator<ConditionResponseInfo> iter = conditionInfoMap.values().iterator();
                while (iter.hasNext()) {
                    ConditionResponseInfo o = iter.next();

                    if (!Global.contractCHSNameMap.containsKey(o.exchangeNo + o.contractNo)) {
                        // 先期货在期权
                        o.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(o.exchangeNo + o.contractNo);
                        if (o.contractName == null) {
                            o.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(o.exchangeNo + o.contractNo);
                        }
                        if (!CommonUtils.isEmpty(o.contractName)) {
                            Global.contractCHSNameMap.put(o.exchangeNo + o.contractNo, o.contractName);
                        }
                    }else{
                        o.contractName = Global.contractCHSNameMap.get(o.exchangeNo + o.contractNo);
                    }

                    retlist.add(o);
                }
            }
        }
        return retlist;
    }

    /**
     * Package-private access to the live fund map, not a copy.
     */
    HashMap<String, AccountResponseInfo> getZijinInfoMap() {
        return zijinInfoMap;
    }

    /**
     * Null until a fund list arrives; each recomputation builds new objects, so a held reference
     * goes stale after the next fund update.
     */
    public AccountResponseInfo getJibiInfo() {
        return jibiInfo;
    }

    AccountResponseInfo getJibiInfo_INE() {
        return jibiInfo_INE;
    }

    /**
     * Same name and tick-size enrichment as the order lists, sorted with SortByYingSunNo.
     */
    public ArrayList<YingSunListResponseInfo> getYingSunInfoList() {
        ArrayList<YingSunListResponseInfo> retlist = new ArrayList<YingSunListResponseInfo>();

        try {
            if (yingsunListMap != null) {
                synchronized (yingsunListMap) {
                    Iterator<YingSunListResponseInfo> iter = yingsunListMap.values().iterator();
                    while (iter.hasNext()) {
                        YingSunListResponseInfo o = iter.next();

                        if (!Global.contractCHSNameMap.containsKey(o.exchangeNo + o.contractNo)) {
                            // 先期货在期权
                            o.contractName = AccessDbManager.create(FuturesDao.class).getContractNameByKey(o.exchangeNo + o.contractNo);
                            if (o.contractName == null) {
                                o.contractName = AccessDbManager.create(OptionsDao.class).getContractNameByKey(o.exchangeNo + o.contractNo);
                            }
                            if (!CommonUtils.isEmpty(o.contractName)) {
                                Global.contractCHSNameMap.put(o.exchangeNo + o.contractNo, o.contractName);
                            }
                        } else {
                            o.contractName = Global.contractCHSNameMap.get(o.exchangeNo + o.contractNo);
                        }
                        if (!Global.tickLengthhashMap.containsKey(o.exchangeNo + o.contractNo)) {
                            // 先期货在期权
                            try {
                                int retlen = AccessDbManager.create(FuturesDao.class).getDotNumByKey(o.exchangeNo + o.contractNo);

                                if (retlen == -1) {
                                    retlen = AccessDbManager.create(OptionsDao.class).getDotNumByKey(o.exchangeNo + o.contractNo);
                                }
                                if (retlen != -1) {
                                    Global.tickLengthhashMap.put(o.exchangeNo + o.contractNo, retlen);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        retlist.add(o);
                    }
                    Collections.sort(retlist,new SortByYingSunNo());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retlist;
    }

    /**
     * Returns the live map, which is null before the first initDateList().
     */
    public HashMap<String, YingSunListResponseInfo> getYingsunListMap(){
        return yingsunListMap;
    }

    public TraderFloatingProfit getFloatingProfit() {
        return floatingProfit;
    }

    private void setFloatingProfit(TraderFloatingProfit floatingProfit) {
        this.floatingProfit = floatingProfit;
    }

    /** 用户登陆返回的手机号 */
    public String getUserMobile() {
        return userMobile;
    }

    /** 用户是否设置了安全密保 */
    public boolean getHasSetQA() {
        return hasSetQA;
    }

    public void setHasSetQA(boolean hasSetQA){
        this.hasSetQA = hasSetQA;
    }

    /** 存贮的手机是否已经存在 */
    public boolean getExistMac() {
        return existMac;
    }

    /** 返回密保问题列表 */
    public ArrayList<QuestionInfo> getQuestionList(){
        return questionList;
    }




    private void updateChengjiaoTotalMap(FilledResponseInfo f) {

        if (f == null) {
            return;
        }

        synchronized (f) {
            // Same key as the TFLLINFO rows: a fill for a known direction merges into that row,
            // otherwise the fill itself becomes the row.
            String key = f.exchangeCode + f.code + f.buySale + f.addReduce;
            if (chengjiaoTotalInfoMap.containsKey(key)) {
                FilledResponseInfo tf = chengjiaoTotalInfoMap.get(key);
                if (tf == null) {
                    return;
                }
                // Prices are converted with the contract's unit before averaging, commissions are
                // summed and counts added. Example with unit 1: 2 lots at 100 and 3 lots at 101
                // give 5 lots at (200 + 303) / 5 = 100.6.
                double unit = getUnit(tf);//口/手

                double total = DataCastUtil.stringToDouble(tf.filledPrice);
                double temptotal = parseToDecimal(total, unit);

                double cur = DataCastUtil.stringToDouble(f.filledPrice);
                double tempcur = parseToDecimal(cur, unit);

                double commsion = ArithDecimal.add(DataCastUtil.stringToDouble(tf.commsion),
                        DataCastUtil.stringToDouble(f.commsion));
                int filledNumber = (int) ArithDecimal.add(DataCastUtil.stringToDouble(tf.filledNumber),
                        DataCastUtil.stringToDouble(f.filledNumber));

                double avg = ArithDecimal.div(
                        (ArithDecimal.mul(temptotal, DataCastUtil.stringToDouble(tf.filledNumber)) + ArithDecimal
                                .mul(tempcur, DataCastUtil.stringToDouble(f.filledNumber))), filledNumber);
                tf.commsion = String.valueOf(commsion);
                tf.filledNumber = String.valueOf(filledNumber);
                tf.filledPrice = String.valueOf(parseToOriginal(avg, unit));

                chengjiaoTotalInfoMap.put(key, tf); // 刷新
            } else {
                chengjiaoTotalInfoMap.put(key, f);
            }
        }
    }

    /**
     * 根据交易所和合约代码获取手数和吨割成多少口
     */
    private double getUnit(FilledResponseInfo info) {
        // Reads a list for exchange + contract from the futures table, falling back to options,
        // and returns element 2 divided by 10 to the power of element 3; e.g. "32" and "2" give
        // 0.32. With no list the unit is 1, which leaves prices as they are.
        String key = info.exchangeCode + info.code;
        //期货，期权，都拿不到，unit默认为1
        List<String> retlist = AccessDbManager.create(FuturesDao.class).getDotList(key);
        if (retlist == null || retlist.isEmpty()) {
            retlist = AccessDbManager.create(OptionsDao.class).getDotList(key);
        }
        if (retlist == null || retlist.size() == 0) {
            return 1.0;
        }
        double unit = ArithDecimal.div(DataCastUtil.stringToDouble(retlist.get(2)),
                Math.pow(10, DataCastUtil.stringToInt(retlist.get(3))));
        return unit;
    }

    /**
     * Keeps the integer part and divides only the fraction by the unit; e.g. 100.16 with unit 0.32
     * gives 100 + 0.16 / 0.32 = 100.5. A unit of exactly 1 returns the number unchanged.
     */
    private double parseToDecimal(double num, double unit) {//此方法不要改动
        if (unit == 1) return num;
        double remainder = (double) ((int) num); // 取整
        return ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(num, remainder), unit), remainder);
    }

    /**
     * Multiplies the whole value by the unit, or returns it as is when the unit is 1.
     */
    private double parseToOriginal(double num, double unit) {
        if (unit == 1) {
            return num;
        }
        return ArithDecimal.mul(num, unit);
    }

    /**
     * Rate from the last CRNYLIST reply; an unknown currency gives 1.0.
     */
    public double getCurrencyRate(String currencyNo){
        if(bizhongInfoMap.containsKey(currencyNo)){
            return Objects.requireNonNull(bizhongInfoMap.get(currencyNo)).rate;
        }

        return (1.0f);
    }

    /**
     * 添加消息到队列中 用于抓包分析
     */
    private void addMessageToQueue(String msg) {
        // Each call resolves the service through ARouter and appends the text under
        // "log_future_trade".
        IBackdoorService backdoorService = (IBackdoorService) ARouter.getInstance().build("/backdoor/BackdoorImlService").navigation();
        backdoorService.addMsg("log_future_trade", msg);
    }

    /**
     * 密钥请求
     */
    private void sendReqPublicKey(){
        // The only request sent in plain text, straight through the client; isNeedAESDecoded is
        // cleared so its reply is read unencrypted.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "REQ_PUBLIC_KEY";
        if(tradeClient != null){
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }
        isNeedAESDecoded = false;
        LogUtils.e("TraderDataFeed-----sendReqPublicKey:" + netInfo.MyToString());
    }

    /**
     * AES加密信息  AES密钥&IV向量   RSA加密后发出
     */
    private void sendAESKeyAndIV(){
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SEND_KEY";
        // A fresh 32-character hex key, from a random UUID without dashes, is set before the
        // operator is created or re-initialised. Key and IV are Base64-encoded into
        // localSystemCode and systemCode, the message is RSA-encrypted with the public key from
        // REQ_PUBLIC_KEY and framed, and from then on replies are decrypted.
        SocketAESOperator.sKey = UUID.randomUUID().toString().replaceAll("-","");
        LogUtils.e("TraderDataFeed-----sendAESKeyAndIV");
        if(socketAESOperator == null){
            socketAESOperator = SocketAESOperator.getInstance();
        }else{
            socketAESOperator.initData();
        }
        netInfo.localSystemCode = Base64.encode(SocketAESOperator.sKey.getBytes());
        netInfo.systemCode = Base64.encode(SocketAESOperator.ivParameter.getBytes());
        if(tradeClient != null){
            try {
                byte[] netData = assembleNetData(RSAUtils.encryptByPublicKey(netInfo.MyToString()));
                tradeClient.sendAsciiMsg(netData);
                isNeedAESDecoded = true;
                LogUtils.e("TraderDataFeed-----sendAESKeyAndIV netData:" + new String(netData));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 协议包  规定前辍  后辍
     */
    private byte[] assembleNetData(byte[] byteData) throws Exception {
        // Frames data as "{len=(n)" + bytes + "}". Example: 3 bytes give the 8-character prefix
        // "{len=(3)", the 3 bytes and "}", 12 bytes in all; the prefix is ASCII, so its character
        // count equals its byte count, which the array size relies on.
        StringBuffer sb = new StringBuffer("{len=(");
        sb.append(byteData.length).append(")");
        byte[] result = new byte[byteData.length + sb.length() + 1];
        byte[] resultTemp = sb.toString().getBytes("US-ASCII");
        System.arraycopy(resultTemp, 0, result, 0, resultTemp.length);
        System.arraycopy(byteData, 0, result, resultTemp.length, byteData.length);
        result[result.length - 1] = '}';
        return result;
    }

    /**
     * Decides how run() reads each packet: set by any encrypted send and by sendAESKeyAndIV(),
     * cleared by start(), stop() and sendReqPublicKey().
     */
    private boolean isNeedAESDecoded = false;
    private void sendEncryptMsg(NetInfo msg){
        // Messages are dropped without notice while the client or the AES operator is missing;
        // otherwise the AES-encrypted body is framed by assembleNetData() and sent.
        if(tradeClient != null && socketAESOperator != null){
            try{
                byte[] netData = assembleNetData(socketAESOperator.encrypt(msg.MyToString()));
                tradeClient.sendAsciiMsg(netData);
                isNeedAESDecoded = true;
                LogUtils.e("TraderDataFeed-----sendEncryptMsg netData:" + new String(netData));
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * sendAsciiMsg and sendUTF8Msg both go through sendEncryptMsg, so the encoding does not differ
     * between them.
     */
    private void sendAsciiMsg(NetInfo msg){
        sendEncryptMsg(msg);
    }

    private void sendUTF8Msg(NetInfo msg){
        sendEncryptMsg(msg);
    }

    /**
     * AES动态密钥  AES密钥&IV向量重传
     */
    public void sendReEnpt(){
        // Handshake step after SEND_KEY succeeds: asks over the new AES channel for the key and IV
        // that the ReEnpt branch installs before sending the login.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "ReEnpt";
        sendAsciiMsg(netInfo);
        if (logger != null) {
            logger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }

}
