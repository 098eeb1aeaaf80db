/*
 * Runs one socket session for a unified account that covers a futures account and a stock account
 * over a single TradingClient. start() opens the client and a worker thread. The worker's run()
 * loop decodes each frame into a NetInfo and hands it to traderInfoHandler, which either updates
 * login state itself or forwards the message to the futures feed or the stock feed by command code
 * and side marker. Login has two stages: a LOGINM reply binds the accounts, then per-side login
 * replies drive isLoginFinish, which starts the data load. Results reach listeners through
 * java.util.Observable notifications, some EventBus posts and many Global fields.
 */
package com.dalverix.android.common.socketserver.trader.unifiedaccount;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.option.StockOptionDownloadUtil;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean;
import com.dalverix.android.common.db.beandao.FuturesFeeDao;
import com.dalverix.android.common.db.beandao.StockFeeDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.jumper.provider.IBackdoorService;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.Log4jUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.UUIDUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.Utils;
import com.drateren.beans.CommandCode;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.FilledSearchInfo;
import com.drateren.beans.FuturesClientFeeInfo;
import com.drateren.beans.LoginInfo;
import com.drateren.beans.MemberLoginResponseInfo;
import com.drateren.beans.ModifyClientPWS;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OpenSearchInfo;
import com.drateren.beans.OrderSearchInfo;
import com.drateren.beans.StockClientFeeInfo;
import com.drateren.beans.YingSunListRequestInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.TradingClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

import me.pqpo.librarylog4a.Log4a;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * Observers receive TraderTag objects, and every notifyObservers call here follows setChanged,
 * because java.util.Observable ignores a notify that has no pending change. The class is Runnable
 * for the receive loop and a ConnectionStateListener so the TradingClient can report connect, loss
 * and failure.
 */
public class UnifiedTraderDataFeed extends Observable implements Runnable, ConnectionStateListener {
    /**
     * Prefix put before every trade-log entry written here. It is also passed to both sub-feeds
     * through setMarketClient, so their log lines carry the same marker.
     */
    private static String SearchWord = "UnifiedTraderDataFeed++++++ ";

    private Context mContext;
    private TraderDataFeed traderDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;
    private UnifiedTraderFloatingProfit unifiedFloatingProfit;
    /**
     * Loop guard for run(). It is volatile because start() and stop() write it on the caller's
     * thread while the worker thread reads it before each frame.
     */
    private volatile boolean isStillRunning = false;
    private TradingClient tradeClient = null;
    /**
     * Worker thread that runs run(). stop() uses it both as the "already started" test and to
     * interrupt a pending queue take.
     */
    private volatile Thread thread = null;

    /**
     * Becomes true only in isDataLoadFinish, after a data-load reply. Every connection state
     * change and stop() reset it to false, so it reports a loaded session rather than an open
     * socket.
     */
    private boolean isConnrcted = false;
    /**
     * Time in milliseconds of the last connection-failure notification. onConnectStateChange uses
     * it to send at most one failure notification per 30 seconds, and resets it to 0 when a
     * connection is made.
     */
    private long endtime = 0L;

    /**
     * Device identifier computed once per instance and sent as the macAddress field of every login
     * request.
     */
    private String androidID = UUIDUtils.getUniquePsuedoID();
    private Logger logger;
    /**
     * The bound accounts and their passwords come from the records of a successful LOGINM reply.
     * Null or empty means that side is not bound, which the refresh, load and finish methods test
     * before acting.
     */
    private String bindFuturesAccount;
    private String bindFuturesPw;
    private String bindStockAccount;
    private String bindStockPw;
    /**
     * Counts data-load completion replies (TJLIST01 for futures, GetAccountListStock for stock)
     * since the last reset. isDataLoadFinish compares it with the number of sides that logged in.
     */
    private int dataLoadFinishCount;
    /**
     * Pending 40-second login timeout armed in onConnectStateChange. It is disposed when
     * isLoginFinish settles a result, on LOGINM failure, on re-arm and in stop().
     */
    private Disposable disposable;
    /**
     * Set when only one of two bound sides logged in, which marks the session as partial.
     * getIsNeedReconnect exposes it only when both accounts are bound.
     */
    private boolean isNeedReconnect;
    private boolean isUnifiedLoginSuccess;
    private boolean isFirstLogin = false;

    /**
     * Takes the futures and stock feeds from their factories and gives the floating-profit helper
     * a reference back to this feed. No connection is opened until start().
     */
    UnifiedTraderDataFeed(Context context) {
        mContext = context;
        traderDataFeed = TraderDataFeedFactory.getInstances(context);
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(context);
        setFloatingProfit(new UnifiedTraderFloatingProfit(context, this));
    }

    /**
     * Opens the connection and the receive thread. If a client already exists this call does
     * nothing, so a restart needs stop() first, which clears tradeClient. Exceptions are logged
     * and leave whatever state was set before the throw.
     */
    public void start(boolean isRememberPsw) {
        Logger tradeLogger;
        try {
            if (tradeClient != null) {
                return;
            }

            // Futures-only configurations never open the unified connection.
            if (AccessConfig.onlyFutureAccount) {
                return;
            }

            logger = Log4jUtils.getTradeLogger(mContext);
            // With the gateway bypassed, host and port come from gBestIpSynTrade in host:port
            // form, so "host:7001" gives ip "host" and port "7001". Non-empty temp_ values
            // override each part on its own. Otherwise the Global host and port already in place
            // are used unchanged.
            if (AccessConfig.cancelGateway && CommonUtils.isEmpty(Global.gBestIpSynTrade) == false
                    && Global.gBestIpSynTrade.contains(":")) {

                Log4a.e(SearchWord, "Global.gBestIpSynTrade = " + Global.gBestIpSynTrade);
                Global.gUnifiedTraderIp = StringUtils.isNotEmpty(Global.temp_gUnifiedTraderIp) ? Global.temp_gUnifiedTraderIp :
                        Global.gBestIpSynTrade.split(":")[0].trim();
                Global.gUnifiedTraderPort = StringUtils.isNotEmpty(Global.temp_gUnifiedTraderPort) ? Global.temp_gUnifiedTraderPort :
                        Global.gBestIpSynTrade.split(":")[1].trim();
            }

            LogUtils.e("创建一账户交易连接  " + Global.gUnifiedTraderIp + ":" + Global.gUnifiedTraderPort);
            tradeLogger = logger;
            if (tradeLogger != null) {
                tradeLogger.info("\n" + SearchWord + "start " + Global.gUnifiedTraderIp + ":" + Global.gUnifiedTraderPort);
            }
            // Both sub-feeds send their own requests over this same client and write to the same
            // logger. They are attached only after the client exists and are detached again in
            // stop().
            tradeClient = new TradingClient(Global.gUnifiedTraderIp, Global.gUnifiedTraderPort, null);
            tradeClient.setConnectionStateListener(this);
            tradeClient.start();
            traderDataFeed.setMarketClient(tradeClient, logger, SearchWord);
            stockTraderDataFeed.setMarketClient(tradeClient, logger, SearchWord);
            // The flag is set before the thread starts so that run() does not exit on its first
            // check.
            isStillRunning = true;
            thread = new Thread(this);
            thread.start();

            // Creates the remembered-password record with an empty password and the current time.
            // The real password is written only after a successful LOGINM, and that write keeps
            // this login time.
            if (isRememberPsw) {
                String userName = Global.unifiedUserAccount;
                if (!CommonUtils.isEmpty(userName)) {
                    String pwdValue = Global.unifiedUserPassWd;
                    if (!CommonUtils.isEmpty(pwdValue)) {
                        RemeberPasswordUtils.INSTANCE.setRemeberPassword("M", userName, "", System.currentTimeMillis());
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.e("创建一账户交易连接异常");
            e.printStackTrace();
        }
    }

    /**
     * Tears down the session: it cancels the login timeout, sends a logout while the client still
     * exists, stops and drops the client, ends the worker and detaches both sub-feeds. A null
     * thread means nothing was started, so the call returns; after the first stop, later calls do
     * nothing.
     */
    public void stop() {
        Logger tradeLogger;
        try {
            if (thread == null) {
                return;
            } else {
                LogUtils.e("devtag", ">>>>>>>>>>>>>>>>>>>切到后台 ");
                // Cleared before the interrupt so the loop exits at its next check even if the
                // interrupt lands outside the queue take.
                isStillRunning = false;
                if (this.disposable != null && !this.disposable.isDisposed()) {
                    this.disposable.dispose();
                }
                // This must run before tradeClient.stop() and before anything clears
                // Global.isUnifiedLogin, because sendLoginOut needs both the client and that flag
                // to send UNLOGIN1.
                this.sendLoginOut();
                this.isConnrcted = false;
                tradeLogger = logger;
                if (tradeLogger != null) {
                    tradeLogger.info("\n" + SearchWord + "unified...stop");
                }
                if (tradeClient != null) {
                    LogUtils.e("一账户交易线程停止  " + Global.gUnifiedTraderIp + ":" + Global.gUnifiedTraderPort);
                    tradeClient.stop();
                    tradeClient = null;
                }

                // Interrupting wakes a worker waiting in dataQueue.take(), and its
                // InterruptedException handler leaves the loop.
                thread.interrupt();
                thread = null;

                // Detaches the shared client from both sub-feeds so they stop sending on the
                // closed connection.
                traderDataFeed.cancelMarketClient();
                stockTraderDataFeed.cancelMarketClient();

                Global.isClickUnifiedLoginFlag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            tradeLogger = logger;
            if (tradeLogger != null) {
                tradeLogger.info("\n" + SearchWord + "一账户交易线程停止异常：\n " + e.getMessage());
            }
        }
    }

    /**
     * Receive loop on the worker thread: each frame is decoded, logged, copied to the backdoor
     * message log and dispatched. Any exception other than an interrupt is printed and the loop
     * goes on to the next frame, so one bad message does not end the session.
     */
    @Override
    public void run() {
        while(true) {
            if (!this.isStillRunning) {
                break;
            } else {
                try {
                    // The length comes from Utils.byteArrayToInt over the frame, and the text
                    // starts at byte 8. A length past the end of the array makes the String
                    // constructor throw, which lands in the generic catch below.
                    byte[] data = this.tradeClient.dataQueue.take();
                    int length = Utils.byteArrayToInt(data);
                    String message = new String(data, 8, length);
                    NetInfo netInfo = new NetInfo();
                    // traderInfoHandler reads code, errorCode, infoT, clientNo and todayCanUse
                    // from this parsed NetInfo.
                    netInfo.MyReadString(message);
                    Logger tradeLogger = this.logger;
                    // Login and password-change messages are logged by code only, so their content
                    // never reaches the logs.
                    String logText = (CommandCode.LOGINM.equals(netInfo.code) || CommandCode.ModifyPW.equals(netInfo.code)
                            || "MODIFYPW".equals(netInfo.code)) ? netInfo.code : message;
                    if (tradeLogger != null) {
                        tradeLogger.info("\n" + SearchWord + "ReciveMsg: " + logText);
                    }
                    LogUtils.bigData(SearchWord, " run begin:"+logText);
                    // The backdoor log gets the same masked text as the trade log.
                    addMessageToQueue("一账户交易数据：" + logText);
                    traderInfoHandler(netInfo);
                } catch (InterruptedException e) {
                    LogUtils.e("trace----------UnifiedTraderDataFeed----------InterruptedException");
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True only after a data-load reply has arrived on the current connection; see
     * isDataLoadFinish.
     */
    public boolean isConnrcted() {
        return this.isConnrcted;
    }

    /**
     * Called by the TradingClient on connection changes. RECONNECTED starts a login with the
     * stored credentials. CONNECTION_LOST only notifies. SCOKET_CONNECTIONFAIL may move to another
     * server and notifies at most once per 30 seconds. Other states are ignored.
     */
    @Override
    public void onConnectStateChange(int state, String msg_reason) {
        if(state == ConnectionStateListener.RECONNECTED) {
            LogUtils.e("一账户交易已连接,开始登陆：" + Global.unifiedUserAccount);
            this.addMessageToQueue("一账户交易已连接,开始登陆：" + Global.unifiedUserAccount);
            Logger tradeLogger = this.logger;
            if(tradeLogger != null) {
                tradeLogger.info("\n" + SearchWord + "onConnectStateChange ConnectionStateListener.RECONNECTED");
            }

            // A new connection is not yet logged in, so isConnrcted stays false until
            // isDataLoadFinish runs.
            this.isConnrcted = false;
            // Without stored credentials nothing is sent and no timeout is armed, leaving the
            // socket connected but not logged in.
            if(!CommonUtils.isEmpty(Global.unifiedUserAccount) && !CommonUtils.isEmpty(Global.unifiedUserPassWd)) {
                this.sendLogin(Global.unifiedUserAccount, Global.unifiedUserPassWd, this.androidID);
                // treat the login as finished if no full result has arrived after 40 seconds
                if (this.disposable != null && !this.disposable.isDisposed()) {
                    this.disposable.dispose();
                }
                this.disposable = io.reactivex.Observable.timer(40, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> isLoginFinish(true));
            }

            // Resetting the throttle lets the next connection failure notify at once.
            this.endtime = 0L;
        } else if(state == ConnectionStateListener.CONNECTION_LOST) {
            LogUtils.e("一账户交易已断开");
            this.addMessageToQueue("一账户交易已断开");
            Logger tradeLogger = this.logger;
            if(tradeLogger != null) {
                tradeLogger.info("\n" + SearchWord + "onConnectStateChange ConnectionStateListener.CONNECTION_LOST");
            }

            // Listeners learn of the loss through UNIFIED_TRADER_SOCKET_DISCON. No reconnect or
            // logout is started from here.
            this.isConnrcted = false;
            this.setChanged();
            this.notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_SOCKET_DISCON));
        } else if(state == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            LogUtils.e("一账户交易连接创建失败");
            this.addMessageToQueue("一账户交易连接创建失败");
            this.isConnrcted = false;
            // Failures are throttled. With endtime 0 the first one passes and sets endtime to now.
            // Another one 10 seconds later fails the 30000 ms test and is dropped entirely, server
            // switch included.
            if(System.currentTimeMillis() - this.endtime > 30000) {
                if(AccessConfig.cancelGateway) {
                    Log4a.e(SearchWord, "一账户交易连接创建失败,尝试重连Global.gReconnectCountSynTrade = " + Global.gReconnectCountSynTrade);
                    this.addMessageToQueue("一账户交易连接创建失败,尝试重连 = " + Global.gReconnectCountSynTrade);
                    // The reconnect counter picks the next candidate server. When it runs past the
                    // list and the lookup comes back empty, it starts again from 1.
                    String ip = CommonUtils.getReconnectIPByTypeAndCount("SynTrade", Global.gReconnectCountSynTrade);
                    if(CommonUtils.isEmpty(ip)) {
                        Global.gReconnectCountSynTrade = 1;
                        ip = CommonUtils.getReconnectIPByTypeAndCount("SynTrade", Global.gReconnectCountSynTrade);
                    }

                    // Only a different, non-empty server triggers a restart. stop() clears
                    // tradeClient, so start(false) builds a new client that reads the new
                    // gBestIpSynTrade unless temp_ overrides are set.
                    if(!CommonUtils.isEmpty(ip) && !ip.equals(Global.gBestIpSynTrade)) {
                        Global.gBestIpSynTrade = ip;
                        Log4a.e(SearchWord, "一账户交易连接创建失败,开始重连");
                        this.addMessageToQueue("一账户交易连接创建失败,开始重连");
                        this.stop();
                        this.start(false);
                    }

                    // The counter advances even when no switch happened, so the next failure tries
                    // the following candidate.
                    ++Global.gReconnectCountSynTrade;
                }

                this.setChanged();
                this.notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_SOCKET_CONNECTIONFAIL));
                this.endtime = System.currentTimeMillis();
            }
        }

    }

    /**
     * Each refresh method follows the same pattern. Under this object's lock it queries each side
     * whose account is bound and whose login state is 1. It sends nothing for a side that failed
     * or was never bound.
     */
    public void refreshHoldTotalList() {
        synchronized(this) {
            if(!CommonUtils.isEmpty(this.bindFuturesAccount) && isFuturesLoginSuccess == 1) {
                this.sendFuturesHoldTotalSearch(this.bindFuturesAccount);
            }

            if(!CommonUtils.isEmpty(this.bindStockAccount) && isStockLoginSuccess == 1) {
                sendStockHoldDetailSearch(this.bindStockAccount);
                sendHoldStOptionLsSearch(bindStockAccount);
            }

        }
    }

    /**
     * The stock side has no queue query here, so it requests its order list instead.
     */
    public void refreshQueueList() {
        synchronized(this) {
            if(!CommonUtils.isEmpty(this.bindFuturesAccount) && isFuturesLoginSuccess == 1) {
                this.sendFuturesQueueSearch(this.bindFuturesAccount);
            }

            if(!CommonUtils.isEmpty(this.bindStockAccount) && isStockLoginSuccess == 1) {
                this.sendStockOrderSearch(this.bindStockAccount, "50");
            }

        }
    }

    public void refreshOrderList() {
        synchronized(this) {
            if(!CommonUtils.isEmpty(this.bindFuturesAccount) && isFuturesLoginSuccess == 1) {
                this.sendFuturesOrderSearch(this.bindFuturesAccount, "50");
            }

            if(!CommonUtils.isEmpty(this.bindStockAccount) && isStockLoginSuccess == 1) {
                this.sendStockOrderSearch(this.bindStockAccount, "50");
            }

        }
    }

    public void refreshFilledList() {
        synchronized(this) {
            if(!CommonUtils.isEmpty(this.bindFuturesAccount) && isFuturesLoginSuccess == 1) {
                this.sendFuturesFilledSearch(this.bindFuturesAccount, "50", "");
            }

            if(!CommonUtils.isEmpty(this.bindStockAccount) && isStockLoginSuccess == 1) {
                this.sendStockFilledSearch(this.bindStockAccount);
            }

        }
    }

    /**
     * The stock side has no filled-total query here, so it reuses the filled-list request.
     */
    public void refreshFilledTotalList() {
        synchronized(this) {
            if(!CommonUtils.isEmpty(this.bindFuturesAccount) && isFuturesLoginSuccess == 1) {
                this.sendFuturesFilledTotalSearch(this.bindFuturesAccount);
            }

            if(!CommonUtils.isEmpty(this.bindStockAccount) && isStockLoginSuccess == 1) {
                this.sendStockFilledSearch(this.bindStockAccount);
            }

        }
    }

    public void refreshAccountList() {
        synchronized(this) {
            if(!CommonUtils.isEmpty(this.bindFuturesAccount) && isFuturesLoginSuccess == 1) {
                this.sendFuturesAccountSearch(this.bindFuturesAccount);
            }

            if(!CommonUtils.isEmpty(this.bindStockAccount) && isStockLoginSuccess == 1) {
                this.sendStockAccountSearch(this.bindStockAccount);
            }

        }
    }

    private void refreshYingSunList() {
        synchronized(this) {
            if(!CommonUtils.isEmpty(this.bindFuturesAccount) && isFuturesLoginSuccess == 1) {
                this.sendYingSunSetListRequestMessage(this.bindFuturesAccount);
            }

        }
    }

    /**
     * 功能:处理信息
     * @param netInfo netInfo
     */
    private void traderInfoHandler(NetInfo netInfo) {
        // Dispatch is by netInfo.code, in this order. Login, password and verification codes are
        // handled here or routed by a side marker, where "0" means futures and "1" means stock.
        // Most trading codes go straight to one feed. Unknown codes with SUCCESS are ignored, and
        // other unknown codes raise UNIFIED_TRADER_TYPE_ERROR.
        if(CommandCode.LOGINM.equals(netInfo.code)) {
            if(ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                // A successful master login rebinds from scratch. Bindings, both per-side login
                // states and the load counter are cleared before the records are read, so a side
                // missing from this reply stays unbound.
                bindFuturesAccount = null;
                bindStockAccount = null;

                isFuturesLoginSuccess = 0;
                isStockLoginSuccess = 0;
                dataLoadFinishCount = 0;

                // Each ^-separated record describes one linked account. An empty reply gives a
                // single empty string and binds nothing.
                String[] records = this.infoTSplit(netInfo.infoT);
                if(records.length > 0 && !records[0].equals("")) {
                    String[] recordArray = records;
                    int count = records.length;

                    for(int index = 0; index < count; ++index) {
                        String record = recordArray[index];
                        MemberLoginResponseInfo responseInfo = new MemberLoginResponseInfo();
                        responseInfo.MyReadString(record);
                        // clientType "0" binds futures and "1" binds stock, and each binding is
                        // also copied into the Global account fields that sendPoundageCurrency and
                        // sendStockPoundageCurrency send as clientNo. Other types are skipped, and
                        // a later record of the same type overwrites an earlier one.
                        if(responseInfo.clientType.equals("0")) {
                            this.bindFuturesAccount = responseInfo.clientNo;
                            this.bindFuturesPw = responseInfo.clientPwd;
                            Global.userAccount = this.bindFuturesAccount;
                            Global.userPassWd = this.bindFuturesPw;
                        } else if(responseInfo.clientType.equals("1")) {
                            this.bindStockAccount = responseInfo.clientNo;
                            this.bindStockPw = responseInfo.clientPwd;
                            Global.stockUserAccount = this.bindStockAccount;
                            Global.stockUserPassWd = this.bindStockPw;
                        }
                    }
                }

                LogUtils.e(SearchWord + " LOGINMMMMM");

                // Only the master login is done here; the per-side results arrive later as
                // LOGIN001 and LOGINHK.
                Global.isClickUnifiedLoginFlag = true;
                Global.isUnLogin = true;
                // A record created by start(true) with an empty password now gets the real
                // password and keeps its original login time. Without such a record nothing is
                // stored.
                RemeberPasswordBean remeberPasswordBean = RemeberPasswordUtils.INSTANCE.getRemeberPassword("M", Global.unifiedUserAccount);
                if (remeberPasswordBean != null) {
                    RemeberPasswordUtils.INSTANCE.setRemeberPassword("M", Global.unifiedUserAccount, Global.unifiedUserPassWd, remeberPasswordBean.getLoginTime());
                }
            } else {
                // A rejected master login clears the stored credentials so a later reconnect does
                // not resend them, then tears the session down through loginOut().
                Global.unifiedUserAccount = "";
                Global.unifiedUserPassWd = "";

                this.loginOut();
                TraderTag traderTag = new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_LOGIN_ERROR);
                // For ERR_LOGIN_0001 the listener gets the raw code instead of a translated
                // message, so it can test for that case.
                if(netInfo.errorCode.equals(ErrorCode.ERR_LOGIN_0001)) {
                    traderTag.TRADER_TYPE_ERROR_MSG = netInfo.errorCode;
                } else {
                    String failMsg = ErrorCode.getErrorMsgByCode(this.mContext, netInfo.errorCode, netInfo.errorMsg);
                    LogUtils.e(SearchWord + "  UnifiedTraderDataFeed Login failmsg = begin-----" + failMsg + "-----end");
                    traderTag.TRADER_TYPE_ERROR_MSG = failMsg;
                }

                this.addMessageToQueue("Error Code : " + StringUtils.combineString(netInfo.errorCode, traderTag.TRADER_TYPE_ERROR_MSG, "#"));
                this.setChanged();
                this.notifyObservers(traderTag);
                // Cancels the pending timeout so that isLoginFinish(true) does not report a second
                // failure.
                if(this.disposable != null && !this.disposable.isDisposed()) {
                    this.disposable.dispose();
                }
            }
        } else if(CommandCode.ModifyPW.equals(netInfo.code)) {
            ModifyClientPWS pws = new ModifyClientPWS();
            pws.MyReadString(netInfo.infoT);
            TraderTag traderTag = new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_MODIFYPW);
            // On success, newPws parsed from the reply's infoT replaces the stored password, so
            // the next reconnect logs in with it. The listener gets UNIFIED_TRADER_TYPE_MODIFYPW
            // in both cases and tells them apart by TRADER_TYPE_ERROR_MSG.
            if(ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                Global.unifiedUserPassWd = pws.newPws;
                RemeberPasswordBean remeberPasswordBean = RemeberPasswordUtils.INSTANCE.getRemeberPassword("M", Global.unifiedUserAccount);
                if (remeberPasswordBean != null) {
                    RemeberPasswordUtils.INSTANCE.setRemeberPassword("M", Global.unifiedUserAccount, Global.unifiedUserPassWd, remeberPasswordBean.getLoginTime());
                }
                traderTag.TRADER_TYPE_ERROR_MSG = netInfo.errorCode;
            } else {
                traderTag.TRADER_TYPE_ERROR_MSG = ErrorCode.getErrorMsgByCode(this.mContext, netInfo.errorCode, netInfo.errorMsg);
                this.addMessageToQueue("Error Code : " + StringUtils.combineString(netInfo.errorCode, traderTag.TRADER_TYPE_ERROR_MSG, "#"));
            }

            this.setChanged();
            this.notifyObservers(traderTag);
        } else if("MODIFYPW".equals(netInfo.code)) {
            // Routed by todayCanUse: "0" goes to futures and "1" to stock, and any other value is
            // dropped silently. The verification branches below follow the same rule, some keyed
            // on clientNo instead.
            if(netInfo.todayCanUse.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
            } else if(netInfo.todayCanUse.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            }
        } else if ("LOGIN001".equals(netInfo.code)) {
            // Per-side login replies record 1 for success or -1 for failure and then call
            // isLoginFinish(false), which acts only once enough sides are known.
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                Global.isClickUnifiedLoginFlag = true;
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
                isFuturesLoginSuccess = 1;
                isLoginFinish(false);
            } else {
                // The failure is recorded before isLoginFinish runs, so it sees -1 and can load
                // the other side or log out.
                isFuturesLoginSuccess = -1;
                isLoginFinish(false);
                String failMsg = ErrorCode.getErrorMsgByCode(this.mContext, netInfo.errorCode, netInfo.errorMsg);
                this.addMessageToQueue("Error Code : " + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
                TraderTag traderTag = new TraderTag(TraderTag.TRADER_TYPE_LOGIN_ERROR);
                traderTag.TRADER_TYPE_ERROR_MSG = failMsg;
                this.setChanged();
                this.notifyObservers(traderTag);
            }
        } else if (CommandCode.LOGINHK.equals(netInfo.code)) {
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                Global.isClickUnifiedLoginFlag = true;
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
                isStockLoginSuccess = 1;
                isLoginFinish(false);
            } else {
                isStockLoginSuccess = -1;
                isLoginFinish(false);
                String failMsg = ErrorCode.getErrorMsgByCode(this.mContext, netInfo.errorCode, netInfo.errorMsg);
                this.addMessageToQueue("Error Code : " + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
                TraderTag traderTag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR);
                traderTag.TRADER_TYPE_ERROR_MSG = failMsg;
                this.setChanged();
                this.notifyObservers(traderTag);
            }
        } else if(CommandCode.GetVerifyQuestionList.equals(netInfo.code)) {//问题验证列表
            if(netInfo.clientNo.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
            } else if(netInfo.clientNo.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            }

        } else if(CommandCode.ReqVerifyCode.equals(netInfo.code)) {//请求验证码
            if(netInfo.todayCanUse.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
            } else if(netInfo.todayCanUse.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            }

        } else if(CommandCode.SafeVerify.equals(netInfo.code)) {//安全验证
            if(netInfo.todayCanUse.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
            } else if(netInfo.todayCanUse.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            }

        } else if(CommandCode.SetVerifyQA.equals(netInfo.code)) {//修改问题验证
            if(netInfo.clientNo.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
            } else if(netInfo.clientNo.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            }

        } else if(CommandCode.OverTeminal.equals(netInfo.code)) {
            LogUtils.i("unifiedTradeDatafeed...", "netInfo.todayCanUse::" + netInfo.todayCanUse);
            if(netInfo.todayCanUse.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
            } else if(netInfo.todayCanUse.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            }

        } else if(CommandCode.GetLoginHistoryList.equals(netInfo.code)) {//登录历史
            if(netInfo.clientNo.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
            } else if(netInfo.clientNo.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            }
        } else if ("LOGIN002".equals(netInfo.code)) {
            LogUtils.i(SearchWord,netInfo.toString());
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.MyReadString(netInfo.infoT);
            // userType "" or "0" means futures and "1" means stock. The side's state goes back to
            // 0, and checkTradeQuit then logs the whole session out whenever either state is 0,
            // which also covers a session where only one side was bound.
            if (loginInfo.userType.equals("") || loginInfo.userType.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
                isFuturesLoginSuccess = 0;
            }else if (loginInfo.userType.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
                isStockLoginSuccess = 0;
            }
            checkTradeQuit();
        } else if ("LOGIN003".equals(netInfo.code)) {
            LogUtils.i(SearchWord, netInfo.toString());
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.MyReadString(netInfo.infoT);
            // LOGIN003 is only forwarded; login states are unchanged.
            if (loginInfo.userType.equals("") || loginInfo.userType.equals("0")) {
                traderDataFeed.unifiedTraderInfoHandler(netInfo);
            } else if (loginInfo.userType.equals("1")) {
                stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            }
        } else if("SYSTEMNO".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.SystemNoStockHK.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //下单
        } else if("ORDER001".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (CommandCode.OrderStockHK.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if("ORDERSTA".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.StatusStockHK.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //成交回报
        } else if("FILCST01".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.FilledStockHK.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //持仓回报
        } else if("HOLDSTAT".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.HoldStockHK.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.HoldStOp.equals(netInfo.code)) {
            //港股期权持仓汇总推送
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //账户回报
        } else if("ACNTLAST".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.AccountStockHK.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //取消订单Result
        } else if("CANCST01".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.CancelStockHK.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //修改订单
        } else if("MODIFY01".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.ModifyStockHK.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //添加条件单REturn
        } else if("TJSETREQ".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            //取消条件单Result
        } else if("TJDELREQ".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            //暂停和开启盈损单Result
        } else if("YSSET001".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if("YSDEL001".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            //强平BACK
        } else if("ORDER004".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            //持仓汇总列表
        } else if("SEARCHHT".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            //持仓明细列表
        } else if(CommandCode.GetHoldListStock.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.HoldStOptionLs.equals(netInfo.code)) {
            //港股期权轧差数据
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //队列查询列表
        } else if("SEARCHGD".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            //委托单列表结果
        } else if("ORDERLST".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.GetOrderListStock.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //成交单列表结果
        } else if("FILLLIST".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.GetFilledListStock.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //成交汇总列表
        } else if("TFLLINFO".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            //帐户信息列表
        } else if("DEPOSTAT".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(CommandCode.GetAccountListStock.equals(netInfo.code)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            // This reply and TJLIST01 are the completion markers that isDataLoadFinish counts.
            isDataLoadFinish();
            //盈损单列表
        } else if("YSLIST01".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            //条件单列表
        } else if("TJLIST01".equals(netInfo.code)) {
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            isDataLoadFinish();
            //汇率回报
        } else if("CRNYLIST".equals(netInfo.code)) {
            // Exchange-rate replies go to both feeds, since one futures request serves both sides.
            traderDataFeed.unifiedTraderInfoHandler(netInfo);
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
            //手续费
        } else if("GetFeeList".equals(netInfo.code)) {//期货
            LogUtils.e("手续费",netInfo.toString());
            // Fee replies replace the stored rows. A non-empty clientNo clears that client's rows,
            // an empty one clears the whole table, and the parsed records are then added. A null
            // infoT with a clientNo only clears that client's rows.
            if (netInfo.infoT != null) {
                if (netInfo.infoT.contains("^")) {
                    String[] recordArray = netInfo.infoT.split("\\^");
                    List<FuturesClientFeeInfo> futuresClientFeeInfoList = new ArrayList<FuturesClientFeeInfo>();
                    for (int i = 0; i < recordArray.length; i++) {
                        FuturesClientFeeInfo futuresClientFeeInfo = new FuturesClientFeeInfo();
                        futuresClientFeeInfo.MyReadString(recordArray[i]);
                        futuresClientFeeInfoList.add(futuresClientFeeInfo);
                    }

                    if (!TextUtils.isEmpty(netInfo.clientNo)) {
                        AccessDbManager.create(FuturesFeeDao.class).delete(netInfo.clientNo);
                    } else {
                        AccessDbManager.create(FuturesFeeDao.class).delete();
                    }
                    AccessDbManager.create(FuturesFeeDao.class).add(futuresClientFeeInfoList, netInfo.clientNo);
                } else {
                    FuturesClientFeeInfo futuresClientFeeInfo = new FuturesClientFeeInfo();
                    futuresClientFeeInfo.MyReadString(netInfo.infoT);

                    if (!TextUtils.isEmpty(netInfo.clientNo)) {
                        AccessDbManager.create(FuturesFeeDao.class).delete(netInfo.clientNo);
                    } else {
                        AccessDbManager.create(FuturesFeeDao.class).delete();
                    }
                    AccessDbManager.create(FuturesFeeDao.class).add(futuresClientFeeInfo, netInfo.clientNo);
                }
            } else if (!TextUtils.isEmpty(netInfo.clientNo)) {
                AccessDbManager.create(FuturesFeeDao.class).delete(netInfo.clientNo);
            }

            // A reply without clientNo answers the first request of the day. sendPoundageCurrency
            // then runs again, and this time it sends the futures account as clientNo because the
            // stored date is now current.
            if (TextUtils.isEmpty(netInfo.clientNo)) {
                this.sendPoundageCurrency();
            }
        } else if ("GetFeeStLs".equals(netInfo.code)) {//美股
            if (netInfo.infoT != null) {
                if (netInfo.infoT.contains("^")) {
                    String[] recordArray = netInfo.infoT.split("\\^");
                    List<StockClientFeeInfo> stockClientFeeInfoList = new ArrayList<StockClientFeeInfo>();
                    for (int i = 0; i < recordArray.length; i++) {
                        StockClientFeeInfo stockClientFeeInfo = new StockClientFeeInfo();
                        stockClientFeeInfo.MyReadString(recordArray[i]);
                        stockClientFeeInfoList.add(stockClientFeeInfo);
                    }
                    // Keeps the first record for each exchangeNo + type key, while later
                    // duplicates only raise their count in map. For keys X1, X1, Y1 the stored
                    // list is X1, Y1 and map holds X1→2, Y1→1.
                    List<StockClientFeeInfo> tempList = new ArrayList<StockClientFeeInfo>();  //存储去重后的数据
                    Map<String, Integer> map = new HashMap<String, Integer>();
                    for (StockClientFeeInfo stockClientFeeInfo : stockClientFeeInfoList) {
                        if (map.containsKey(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type)) {
                            Integer integer = map.get(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type);
                            map.put(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type, ++integer);
                        } else {
                            tempList.add(stockClientFeeInfo);
                            map.put(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type, 1);
                        }
                    }

                    if (!TextUtils.isEmpty(netInfo.clientNo)) {
                        AccessDbManager.create(StockFeeDao.class).delete(netInfo.clientNo);
                    } else {
                        AccessDbManager.create(StockFeeDao.class).delete();
                    }
                    AccessDbManager.create(StockFeeDao.class).add(tempList, netInfo.clientNo);

                } else {
                    StockClientFeeInfo stockClientFeeInfo = new StockClientFeeInfo();
                    stockClientFeeInfo.MyReadString(netInfo.infoT);

                    if (!TextUtils.isEmpty(netInfo.clientNo)) {
                        AccessDbManager.create(StockFeeDao.class).delete(netInfo.clientNo);
                    } else {
                        AccessDbManager.create(StockFeeDao.class).delete();
                    }
                    AccessDbManager.create(StockFeeDao.class).add(stockClientFeeInfo, netInfo.clientNo);
                }
            } else if (!TextUtils.isEmpty(netInfo.clientNo)) {
                AccessDbManager.create(StockFeeDao.class).delete(netInfo.clientNo);
            }

            if (TextUtils.isEmpty(netInfo.clientNo)) {
                this.sendStockPoundageCurrency();
            }
        } else if (netInfo.code.equals(CommandCode.UpdStIsTradeOption)) {
            Global.isFIsTradeStockOption = true;
        } else if (netInfo.code.equals(CommandCode.REQUEST_EXPO_CURRENCY)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.GetShortSellingDeposit)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.GetBorrowInterestProportion)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.ChangeBorrowLimit)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowOrderStatusList)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowFillList)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowHoldList)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowHold)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowHoldAggregationList)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowHoldAggregation)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowFill)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowOrderStatus)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowOrder)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.LoanModify)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.RepayStock)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if (netInfo.code.equals(CommandCode.BorrowCancel)) {
            stockTraderDataFeed.unifiedTraderInfoHandler(netInfo);
        } else if(netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
            return;
        } else {
            String failMsg = ErrorCode.getErrorMsgByCode(this.mContext, netInfo.errorCode, netInfo.errorMsg);
            this.addMessageToQueue("Error Code : " + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            LogUtils.e("TraderDataFeed traderInfoHandler failMsg = " + failMsg);
            TraderTag traderTag = new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_ERROR);
            traderTag.TRADER_TYPE_ERROR_MSG = failMsg;
            this.setChanged();
            this.notifyObservers(traderTag);
        }

    }

    /**
     * 期货和美股是否都接收到“查询”消息
     */
    private void isDataLoadFinish() {
        // Counts completion replies and notifies once every logged-in side is done. In tip mode
        // (Global.isUnifiedNeedTradeTip) it posts UNIFIED_TRADER_TYPE_LOGIN once, sets
        // Global.isUnifiedLogin and resets the count. Otherwise it posts
        // UNIFIED_TRADER_SOCKET_SUCCESS when the count equals the side count and never resets it.
        isConnrcted = true;
        if (Global.isUnifiedNeedTradeTip) {
            if (!Global.isUnifiedLogin) {
                LogUtils.i("isDataLoadFinish...dataLoadFinishCount...", ++dataLoadFinishCount);
                if(isFuturesLoginSuccess == 1 && isStockLoginSuccess == 1) {
                    // With both sides logged in, TJLIST01 raises the count to 1 and
                    // GetAccountListStock raises it to 2, which triggers the post. Whichever reply
                    // arrives second is the one that notifies.
                    if(dataLoadFinishCount == 2) {
                        dataLoadFinishCount = 0;
                        Global.isUnifiedLogin = true;
                        TraderTag traderTag = new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_LOGIN);
                        this.setChanged();
                        this.notifyObservers(traderTag);
                    }
                } else if((isFuturesLoginSuccess == 1 || isStockLoginSuccess == 1) && dataLoadFinishCount == 1) {
                    dataLoadFinishCount = 0;
                    Global.isUnifiedLogin = true;
                    TraderTag traderTag = new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_LOGIN);
                    this.setChanged();
                    this.notifyObservers(traderTag);
                }
            }
        } else {
            // Without tip mode the count is not reset. With only stock logged in, the first
            // GetAccountListStock reply notifies at 1; a later refreshAccountList reply reaches 2
            // and stays silent.
            dataLoadFinishCount++;
            if (isFuturesLoginSuccess == 1 && isStockLoginSuccess == 1) {
                if (dataLoadFinishCount == 2) {
                    this.setChanged();
                    this.notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_SOCKET_SUCCESS));
                }
            } else if ((isFuturesLoginSuccess == 1 || isStockLoginSuccess == 1)) {
                if (dataLoadFinishCount == 1) {
                    this.setChanged();
                    this.notifyObservers(new TraderTag(TraderTag.UNIFIED_TRADER_SOCKET_SUCCESS));
                }
            }
        }
    }

    /**
     * 功能：分割InfoT
     * @param infoT infoT
     * @return String[]
     */
    private String[] infoTSplit(String infoT) {
        // The -1 limit keeps trailing empty fields, so "a^^" gives three entries rather than one.
        return infoT.split("\\^", -1);
    }

    /**
     * 功能：加载交易数据
     * @param isFuturesLogin 期货是否登录成功
     * @param isStockLogin 美股是否登录成功
     */
    private void loadTraderDate(boolean isFuturesLogin, boolean isStockLogin) {
        // Sends the full initial query set for each side that is bound and passed in as logged in.
        // The futures batch ends with the condition list and the stock batch includes the account
        // query; their replies drive isDataLoadFinish.
        if(!CommonUtils.isEmpty(this.bindFuturesAccount) && isFuturesLogin) {
            this.sendFuturesHoldTotalSearch(this.bindFuturesAccount);
            this.sendFuturesRate();
            this.sendFuturesAccountSearch(this.bindFuturesAccount);
            this.sendFuturesQueueSearch(this.bindFuturesAccount);
            this.sendFuturesOrderSearch(this.bindFuturesAccount, "50");
            this.sendFuturesFilledTotalSearch(this.bindFuturesAccount);
            this.sendFuturesFilledSearch(this.bindFuturesAccount, "50", "");
            this.sendYingSunSetListRequestMessage(this.bindFuturesAccount);
            this.sendGetConditionList(this.bindFuturesAccount);
            this.sendPoundageCurrency();
        }

        if(!CommonUtils.isEmpty(this.bindStockAccount) && isStockLogin) {

            // These requests go through the stock feed itself, which was handed the same client in
            // start().
            stockTraderDataFeed.sendExpoCurrencyList();
            stockTraderDataFeed.sendGetShortSellingDeposit();
            stockTraderDataFeed.sendGetBorrowInterestProportion();

            sendStockHoldDetailSearch(this.bindStockAccount);
            sendHoldStOptionLsSearch(bindStockAccount);
            this.sendStockOrderSearch(this.bindStockAccount, "50");
            this.sendStockFilledSearch(this.bindStockAccount);
            this.sendStockAccountSearch(this.bindStockAccount);
            this.sendStockPoundageCurrency();

            stockTraderDataFeed.loadSecuritiesTraderDate();
        }
    }

    /**
     * Requests the futures fee table. The first call on a new day stores today's value and sends
     * no clientNo; later calls that day send Global.userAccount. If the stored value is 5 and
     * today's is 6, the first call stores 6 and sends no clientNo. The second finds 6 < 6 false
     * and sends the account.
     */
    public void sendPoundageCurrency() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "GetFeeList";
        int lastTime = (int) SharePrefUtil.get(this.mContext, "future_currency_time", 0);
        int currentTime = Integer.parseInt(DateUtils.getCurrentDate1());

        if (lastTime < currentTime) {
            SharePrefUtil.put(this.mContext, "future_currency_time", currentTime);
        } else {
            netInfo.clientNo = Global.userAccount;
        }

        netInfo.todayCanUse = "";
        LogUtils.e("手续费", "un发送：" + netInfo.MyToString());
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    private void sendStockPoundageCurrency() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "GetFeeStLs";

        // Same daily rule as sendPoundageCurrency, with its own stored key and the stock account.
        int lastTime = (int) SharePrefUtil.get(this.mContext, "stock_currency_time", 0);
        int currentTime =Integer.parseInt(DateUtils.getCurrentDate1());

        if (lastTime < currentTime) {
            SharePrefUtil.put(this.mContext, "stock_currency_time", currentTime);
        } else {
            netInfo.clientNo = Global.stockUserAccount;
        }

        netInfo.todayCanUse = "";
        LogUtils.e("手续费", "发送：" + netInfo.MyToString());
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 功能：向服务端发送登录命令
     * @param un 用户名
     * @param pwd 密码
     * @param mAddress 设备标识
     */
    private void sendLogin(String un, String pwd, String mAddress) {
        try {
            Logger logger1 = logger;
            if (logger1 != null) {
                logger1.info("\n" + SearchWord + "sendLogin : " + mAddress);
            }

            // The device id goes in macAddress and the password travels in infoT, so only the
            // command code is logged below.
            LoginInfo info = new LoginInfo();
            info.userId = un;
            info.userPwd = pwd;
            info.macAddress = mAddress;
            info.computerName = "android";

            NetInfo netInfo = new NetInfo();
            netInfo.code = CommandCode.LOGINM;
            netInfo.todayCanUse = "C";
            netInfo.localSystemCode = "M";//本地登录系统类型
            netInfo.systemCode = "android_nm";
            netInfo.infoT = info.MyToString();
            // A login while Global.isUnifiedLogin is already set counts as a re-login. It is
            // marked with errorMsg "R" and turns off tip mode, so isDataLoadFinish later posts
            // UNIFIED_TRADER_SOCKET_SUCCESS instead of a login notice.
            if(Global.isUnifiedLogin) {
                netInfo.errorMsg = "R";
                Global.isUnifiedNeedTradeTip = false;
            }

            LogUtils.i("netInfo.errorMsg:" + netInfo.errorMsg);
            if (tradeClient != null) {
                tradeClient.sendAsciiMsg(netInfo.MyToString());
            }

            Logger logger2 = logger;
            if (logger2 != null) {
                logger2.info("\n" + SearchWord + "SendMsg: " + CommandCode.LOGINM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 功能：登出
     */
    private void sendLoginOut() {
        // Sends UNLOGIN1 only after a completed unified login. stop() calls this before dropping
        // the client.
        if(Global.isUnifiedLogin) {
            NetInfo netInfo = new NetInfo();
            netInfo.code = "UNLOGIN1";
            netInfo.clientNo = Global.unifiedUserAccount;
            netInfo.todayCanUse = "0";

            if (tradeClient != null) {
                tradeClient.sendAsciiMsg(netInfo.MyToString());
            }

            Logger logger1 = logger;
            if (logger1 != null) {
                logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
            }
        }

    }

    /**
     * 功能：向服务端发送交易查询队列
     * @param accountNo 登陆时返回的ClientNo
     */
    private void sendFuturesQueueSearch(String accountNo) {
        OrderSearchInfo info = new OrderSearchInfo();
        info.userId = accountNo;
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SEARCHGD";
        netInfo.accountNo = info.userId;
        // clientNo "0" and todayCanUse "0" mark a futures request, and the stock senders below use
        // "1". traderInfoHandler routes some shared reply codes by these same values.
        netInfo.clientNo = "0";
        netInfo.todayCanUse = "0";
        netInfo.infoT = info.MyToString();

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送账户信息查询消息
     * @param accountNo 登陆时返回的ClientNo
     */
    private void sendFuturesAccountSearch(String accountNo) {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "DEPOSTAT";
        netInfo.accountNo = accountNo;
        netInfo.clientNo = "0";
        netInfo.todayCanUse = "0";

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送查询汇总持仓信息请求
     * @param accountNo 登陆时返回的ClientNo
     */
    private void sendFuturesHoldTotalSearch(String accountNo) {
        OpenSearchInfo openSearchInfo = new OpenSearchInfo();
        openSearchInfo.accountNo = accountNo;
        NetInfo netInfo = new NetInfo();
        netInfo.code = "SEARCHHT";
        netInfo.accountNo = accountNo;
        netInfo.clientNo = "0";
        netInfo.todayCanUse = "0";
        netInfo.infoT = openSearchInfo.MyToString();

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送成交单查询消息
     * @param accountNo      登陆时返回的ClientNo
     * @param todayCanUse    查询条数
     * @param queryStartTime 查询起始时间
     */
    private void sendFuturesFilledSearch(String accountNo, String todayCanUse, String queryStartTime) {
        FilledSearchInfo info = new FilledSearchInfo();
        info.userId = accountNo;
        info.filledNo = queryStartTime; //查询起始时间
        NetInfo netInfo = new NetInfo();
        netInfo.code = "FILLLIST";
        netInfo.accountNo = accountNo;
        netInfo.clientNo = "0";
        netInfo.todayCanUse = todayCanUse; //50 查询条数
        netInfo.infoT = info.MyToString();
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "sendFilledSearch SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送成交汇总查询请求
     * @param accountNo 账户
     */
    private void sendFuturesFilledTotalSearch(String accountNo) {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "TFLLINFO";
        netInfo.clientNo = "0";
        netInfo.todayCanUse = "0";
        netInfo.accountNo = accountNo;
        netInfo.infoT = "";

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "sendFilledTotalSearch SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送交易查询委托单列表
     * @param accountNo      登陆时返回的ClientNo
     * @param todayCanUse    查询请求参数
     */
    private void sendFuturesOrderSearch(String accountNo, String todayCanUse) {
        OrderSearchInfo info = new OrderSearchInfo();
        info.userId = accountNo;
        NetInfo netInfo = new NetInfo();
        netInfo.code = "ORDERLST";
        netInfo.accountNo = info.userId;
        netInfo.clientNo = "0";
        netInfo.infoT = info.MyToString();
        // A non-null count sets todayCanUse to "L" and carries the count in systemCode. With null,
        // both keep their defaults and only the account is sent.
        if (todayCanUse != null) {
            netInfo.todayCanUse = "L";
            netInfo.systemCode = todayCanUse;
        }

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送查询汇率请求
     */
    private void sendFuturesRate() {
        // Unlike the other senders, this one writes nothing to the trade log.
        NetInfo netInfo = new NetInfo();
        netInfo.code = "CRNYLIST";
        netInfo.clientNo = "0";
        netInfo.todayCanUse = "0";
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送查询盈损单列表
     * @param accountNo 账户
     */
    private void sendYingSunSetListRequestMessage(String accountNo) {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "YSLIST01";
        YingSunListRequestInfo info = new YingSunListRequestInfo();
        info.userId = accountNo;
        netInfo.infoT = info.MyToString();
        netInfo.accountNo = accountNo;
        // This request also sets errorCode to "R", which no other sender here does.
        netInfo.errorCode = "R";
        netInfo.clientNo = "0";
        netInfo.todayCanUse = "0";

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送获取条件状态请求
     * @param accountNo 账户
     */
    private void sendGetConditionList(String accountNo) {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "TJLIST01";
        netInfo.accountNo = accountNo;
        netInfo.clientNo = "0";
        netInfo.todayCanUse = "0";//0表示期货，1表示美股

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        LogUtils.i("sendGetConditionList: " + netInfo.MyToString());
        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送美股账户信息查询消息
     * @param accountNo 账户
     */
    private void sendStockAccountSearch(String accountNo) {
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetAccountListStock;
        netInfo.accountNo = accountNo;
        // Stock requests are marked with "1" in both clientNo and todayCanUse.
        netInfo.clientNo = "1";
        netInfo.todayCanUse = "1";

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 功能：向服务端发送美股持仓明细信息查询消息
     * @param accountNo 账户
     */
    private void sendStockHoldDetailSearch(String accountNo) {
        OpenSearchInfo info = new OpenSearchInfo();
        info.accountNo = accountNo;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetHoldListStock;
        netInfo.clientNo = "1";
        netInfo.accountNo = accountNo;
        netInfo.todayCanUse = "1";
        netInfo.infoT = info.MyToString();

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }

    /**
     * 功能：向服务端发送港股期权轧差数据查询消息
     * @param accountNo 账户
     */
    private void sendHoldStOptionLsSearch(String accountNo) {
        FilledSearchInfo info = new FilledSearchInfo();
        info.userId = accountNo;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.HoldStOptionLs;
        netInfo.accountNo = accountNo;
        netInfo.clientNo = "1";
        netInfo.todayCanUse = "1";
        netInfo.infoT = info.MyToString();

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送美股成交单信息查询消息
     * @param accountNo 账户
     */
    private void sendStockFilledSearch(String accountNo) {
        FilledSearchInfo info = new FilledSearchInfo();
        info.userId = accountNo;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetFilledListStock;
        netInfo.accountNo = accountNo;
        netInfo.clientNo = "1";
        netInfo.todayCanUse = "1";
        netInfo.infoT = info.MyToString();

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }

    }

    /**
     * 功能：向服务端发送美股查询委托单列表
     * @param accountNo 账户
     * @param todayCanUse 查询请求参数
     */
    private void sendStockOrderSearch(String accountNo, String todayCanUse) {
        OrderSearchInfo info = new OrderSearchInfo();
        info.userId = accountNo;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetOrderListStock;
        netInfo.accountNo = info.userId;
        netInfo.clientNo = "1";
        netInfo.infoT = info.MyToString();
        if (todayCanUse != null) {
            netInfo.todayCanUse = "L";
            netInfo.systemCode = todayCanUse;
        }

        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }

    }

    public UnifiedTraderFloatingProfit getUnifiedFloatingProfit() {
        return unifiedFloatingProfit;
    }

    private void setFloatingProfit(UnifiedTraderFloatingProfit floatingProfit) {
        unifiedFloatingProfit = floatingProfit;
    }

    /**
     * 功能：退出登录并重置状态
     */
    public void loginOut() {
        // Full logout, and the tradeClient test makes repeated calls do nothing because stop()
        // clears the client. Sub-feeds and the profit list are reset first. stop() then runs while
        // Global.isUnifiedLogin is still set, so UNLOGIN1 is sent. Only afterward are the globals
        // and per-side state cleared, followed by an EventBus TradeQuitLogin(3) post and an
        // UNIFIED_TRADER_TYPE_LOGINOUT notification.
        if(tradeClient == null) {
            return;
        } else {
            traderDataFeed.loginOut();
            stockTraderDataFeed.loginOut();
            unifiedFloatingProfit.clearList();
            this.stop();

            Global.isUnLogin = false;
            Global.isUnifiedLogin = false;
            Global.isClickUnifiedLoginFlag = false;

            this.isUnifiedLoginSuccess = false;
            isFuturesLoginSuccess = 0;
            isStockLoginSuccess = 0;
            this.bindFuturesAccount = null;
            this.bindStockAccount = null;
            this.dataLoadFinishCount = 0;
            this.isNeedReconnect = false;
            this.isReconnect = false;

            // Clears the stock option download flags and the currency name map, which loginOut2
            // leaves in place.
            StockOptionDownloadUtil.isFilledDownload = false;
            StockOptionDownloadUtil.isHoldDownload = false;
            StockOptionDownloadUtil.isEntrustDownload = false;
            Global.currencyCHSNameByExCodeMap.clear();

            EventBus.getDefault().post(new EventBusUtil.TradeQuitLogin(3));
            TraderTag traderTag = new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_LOGINOUT);
            this.setChanged();
            this.notifyObservers(traderTag);
        }

    }

    private void loginOut2() {
        // Quiet logout used for reconnects. It does the same reset as loginOut but is gated on
        // Global.isUnifiedLogin instead of the client, and it sends no event or notification. If
        // that flag is already false nothing happens, stop() included, so a live client is kept.
        if (!Global.isUnifiedLogin) {
            return;
        } else {
            traderDataFeed.loginOut();
            stockTraderDataFeed.loginOut();
            unifiedFloatingProfit.clearList();
            this.stop();

            Global.isUnLogin = false;
            Global.isUnifiedLogin = false;
            Global.isClickUnifiedLoginFlag = false;
            this.isUnifiedLoginSuccess = false;
            isFuturesLoginSuccess = 0;
            isStockLoginSuccess = 0;
            this.bindFuturesAccount = null;
            this.bindStockAccount = null;
            this.dataLoadFinishCount = 0;
            this.isNeedReconnect = false;
            this.isReconnect = false;
        }
    }

    /**
     * 功能：发送修改密码消息
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     */
    public void sendModifyPassword(String oldPwd, String newPwd) {
        // Only the request is sent here. The result arrives as CommandCode.ModifyPW and
        // traderInfoHandler stores the new password on success.
        ModifyClientPWS pws = new ModifyClientPWS();
        pws.userCode = Global.unifiedUserAccount;
        pws.oldPws = oldPwd;
        pws.newPws = newPwd;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.ModifyPW;
        netInfo.clientNo = "0";
        netInfo.infoT = pws.MyToString();

        // Only the command code is logged because infoT carries both passwords.
        if (tradeClient != null) {
            tradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        Logger logger1 = logger;
        if (logger1 != null) {
            logger1.info("\n" + SearchWord + "SendMsg: " + CommandCode.ModifyPW);
        }

    }

    /**
     * Decides the outcome of the per-side logins. With isOutTime false it is called after each
     * LOGIN001 or LOGINHK and acts once the bound sides have answered. With true it is the
     * 40-second timeout and settles on whatever is known. Each success path resets the load
     * counter and calls loadTraderDate for the sides that logged in.
     */
    private void isLoginFinish(boolean isOutTime) {
        LogUtils.i(SearchWord + "...isLoginFinish..bindFuturesAccount::" + this.bindFuturesAccount + "  bindStockAccount::" + this.bindStockAccount);

        if(!isOutTime) {
            // With both sides bound, nothing happens until both states are non-zero. If both are
            // -1 no branch matches, and the session waits for the timeout, which then logs out
            // with an error.
            if(this.bindFuturesAccount != null && this.bindStockAccount != null) {
                if(this.isFuturesLoginSuccess == 1 && isStockLoginSuccess == 1) {
                    isUnifiedLoginSuccess = true;
                    this.dataLoadFinishCount = 0;
                    this.loadTraderDate(true, true);
                    this.isNeedReconnect = false;
                    if(this.disposable != null && !this.disposable.isDisposed()) {
                        this.disposable.dispose();
                    }

                    // After afterClickReconnect this posts the reconnect result. The second
                    // argument is !isNeedReconnect, which is true here because isNeedReconnect was
                    // just set false.
                    if(this.isReconnect) {
                        this.isReconnect = false;
                        if(this.isStockReConnect) {
                            EventBus.getDefault().post(new EventBusUtil.UnifiedReConnectResult(1, !this.isNeedReconnect));
                        } else {
                            EventBus.getDefault().post(new EventBusUtil.UnifiedReConnectResult(0, !this.isNeedReconnect));
                        }
                    }

                } else if(this.isFuturesLoginSuccess == 1 && isStockLoginSuccess == -1) {
                    isUnifiedLoginSuccess = true;
                    this.dataLoadFinishCount = 0;
                    this.loadTraderDate(true, false);
                    this.isNeedReconnect = true;
                    if(this.disposable != null && !this.disposable.isDisposed()) {
                        this.disposable.dispose();
                    }
                } else if(this.isFuturesLoginSuccess == -1 && isStockLoginSuccess == 1) {
                    isUnifiedLoginSuccess = true;
                    this.dataLoadFinishCount = 0;
                    this.loadTraderDate(false, true);
                    this.isNeedReconnect = true;
                    if(this.disposable != null && !this.disposable.isDisposed()) {
                        this.disposable.dispose();
                    }
                }
            } else if(this.bindFuturesAccount != null) {
                if(this.isFuturesLoginSuccess == 1) {
                    isUnifiedLoginSuccess = true;
                    this.dataLoadFinishCount = 0;
                    this.loadTraderDate(true, false);
                    if(this.disposable != null && !this.disposable.isDisposed()) {
                        this.disposable.dispose();
                    }
                } else {
                    Global.unifiedUserAccount = "";
                    Global.unifiedUserPassWd = "";
                    this.loginOut();
                }
            } else if(this.bindStockAccount != null) {
                if(isStockLoginSuccess == 1) {
                    isUnifiedLoginSuccess = true;
                    this.dataLoadFinishCount = 0;
                    this.loadTraderDate(false, true);
                    if(this.disposable != null && !this.disposable.isDisposed()) {
                        this.disposable.dispose();
                    }
                } else {
                    Global.unifiedUserAccount = "";
                    Global.unifiedUserPassWd = "";
                    this.loginOut();
                }
            }
        } else {
            // On timeout, any side with state 1 is loaded, and states still at 0 count as not
            // logged in.
            if(this.isFuturesLoginSuccess == 1 && isStockLoginSuccess == 1) {
                isUnifiedLoginSuccess = true;
                this.dataLoadFinishCount = 0;
                this.loadTraderDate(true, true);
                this.isNeedReconnect = false;
            } else if(this.isFuturesLoginSuccess == 1) {
                isUnifiedLoginSuccess = true;
                this.dataLoadFinishCount = 0;
                this.loadTraderDate(true, false);
                this.isNeedReconnect = true;
            } else if(isStockLoginSuccess == 1) {
                isUnifiedLoginSuccess = true;
                this.dataLoadFinishCount = 0;
                this.loadTraderDate(false, true);
                this.isNeedReconnect = true;
            } else {
                isUnifiedLoginSuccess = false;
                Global.unifiedUserAccount = "";
                Global.unifiedUserPassWd = "";
                this.loginOut();
                String failMsg = ErrorCode.getErrorMsgByCode(this.mContext, this.mContext.getString(R.string.tab2fragment_toast_logining_error), "");
                TraderTag traderTag = new TraderTag(TraderTag.UNIFIED_TRADER_TYPE_LOGIN_ERROR);
                traderTag.TRADER_TYPE_ERROR_MSG = failMsg;
                this.setChanged();
                this.notifyObservers(traderTag);
            }

            if(this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }

    }

    public boolean getIsNeedReconnect() {
        // Reports the partial-login flag only when both accounts are bound; single-account
        // sessions always get false.
        return this.bindFuturesAccount != null && this.bindStockAccount != null?this.isNeedReconnect:false;
    }

    /**
     * Set by afterClickReconnect and read in isLoginFinish to choose 1 or 0 for the
     * UnifiedReConnectResult post.
     */
    private boolean isStockReConnect;
    private boolean isReconnect;
    public boolean getIsStockReconnect() {
        // Returns whether the futures side logged in, the same value as getFuturesLoginSuccess.
        return isFuturesLoginSuccess == 1;
    }

    /**
     * Sets the reconnect flags after loginOut2, because loginOut2 clears them; isLoginFinish then
     * reads them to post the reconnect result.
     */
    public void afterClickReconnect(boolean isStockReConnect) {
        this.loginOut2();
        this.isReconnect = true;
        this.isStockReConnect = isStockReConnect;
        // When loginOut2 ran stop(), tradeClient is null and start(false) builds a new client. The
        // RECONNECTED callback then logs in again with the stored credentials.
        this.start(false);
    }
  /**
   * Per-side login state: 1 after a successful LOGIN001 or LOGINHK, -1 after a failed one, and 0
   * when unknown or reset by LOGINM success, LOGIN002 or logout.
   */
  private int isFuturesLoginSuccess;
    private int isStockLoginSuccess;
    public boolean getFuturesLoginSuccess() {
        return isFuturesLoginSuccess == 1;
    }
    public boolean getStockLoginSuccess() {
        return isStockLoginSuccess==1;
    }

    private void checkTradeQuit() {
        // Any side at 0 ends the whole session. That includes an unbound side, which stays at 0
        // after LOGINM.
        if(isFuturesLoginSuccess==0||isStockLoginSuccess==0){
            loginOut();
        }
    }

    /**
     * Looks up the backdoor service through ARouter by path and adds the text under
     * "log_unified_trade". Each received frame and each connection change passes through here.
     */
    private void addMessageToQueue(String msg) {
        ((IBackdoorService) ARouter.getInstance()
                .build("/backdoor/BackdoorImlService")
                .navigation()).addMsg("log_unified_trade", msg);
    }
}
