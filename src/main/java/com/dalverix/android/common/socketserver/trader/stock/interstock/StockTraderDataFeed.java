/*
 * Runs one client session against a stock trading server and keeps the session's trading state in
 * memory. start creates a TradingClient and a reader thread; run takes each raw frame from the
 * client's queue, parses it into a NetInfo and passes it to traderInfoHandler, which branches on
 * the command code to update order, pending-order, holding, fill, fund and securities-lending
 * maps, then notifies Observers with a TraderTag. The send methods build NetInfo requests and
 * write them through the same client, and their replies come back through that path. A successful
 * login clears the maps with initDateList, and loadTraderDate then sends the queries whose replies
 * refill them. Much of the session state is also written to static Global fields that other
 * screens read, and loginOut resets them.
 */
package com.dalverix.android.common.socketserver.trader.stock.interstock;

import android.content.Context;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.Log4jUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PhoneUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.UUIDUtils;
import com.drateren.Utils;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.BorrowFillInfo;
import com.drateren.beans.BorrowHoldInfo;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.QuestionInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.TradingClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;

import me.pqpo.librarylog4a.Log4a;

import org.apache.log4j.Logger;
import android.text.TextUtils;
import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessDataQueueManager;
import com.dalverix.android.common.base.dialog.job.MarginExpiredDialogTask;
import com.dalverix.android.common.business.option.StockOptionDownloadUtil;
import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean;
import com.dalverix.android.common.db.beandao.StockFeeDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.drateren.beans.AccountInfo;
import com.drateren.beans.BorrowCancelInfo;
import com.drateren.beans.BorrowHoldAggregationInfo;
import com.drateren.beans.BorrowHoldTotalResponseInfo;
import com.drateren.beans.BorrowInteRateInfo;
import com.drateren.beans.BorrowInterestProportion;
import com.drateren.beans.BorrowOrderInfo;
import com.drateren.beans.CancelResponseInfo;
import com.drateren.beans.CommandCode;
import com.drateren.beans.Constants;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.GroupSubCode;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.LoginHistoryIpInfo;
import com.drateren.beans.ModifyClientPWS;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.ShortSellingDeposit;
import com.drateren.beans.StockClientFeeInfo;
import java.util.List;
import java.util.Map;
import com.dalverix.android.common.event.BaseEvent;
import com.dalverix.android.common.utils.ArithDecimal;
import java.util.Iterator;
import org.greenrobot.eventbus.EventBus;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.beans.CancelInfo;
import com.drateren.beans.FilledSearchInfo;
import com.drateren.beans.LoginInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.ModifyInfo;
import com.drateren.beans.OpenSearchInfo;
import com.drateren.beans.OrderInfo;
import com.drateren.beans.OrderSearchInfo;
import com.dalverix.android.common.business.sortutils.SortByFilledCodeDeal;
import com.dalverix.android.common.business.sortutils.SortByFilledNoDeal;
import com.dalverix.android.common.business.sortutils.SortByOrderNo;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.drateren.beans.VerifyInfo;
import java.util.Collection;
import java.util.Collections;
import com.dalverix.android.common.business.sortutils.SortByOrderNoHoldSecurities;
import com.dalverix.android.common.business.sortutils.SortByOrderNoSecurities;
import com.drateren.beans.BorrowRepayConfirmInfo;
import com.drateren.beans.LoanModiyInfo;
import java.util.Objects;
import com.dalverix.android.common.business.sortutils.SortByOrderNoFillSecuritites;
import com.dalverix.android.common.jumper.provider.IBackdoorService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 *
 * 证券交易客户端核心功能类
 *
 */
public class StockTraderDataFeed extends Observable implements Runnable,
        ConnectionStateListener {
    /**
     * 首次登陆
     */
    private boolean stockIsFirstLogin = false;

    /**
     * Set from the login reply's existMac field, true only when it equals "1"; read by callers
     * through getExistMac.
     */
    private boolean stockExistMac = false;

    /**
     * 1为新加密服务器 0 为旧加密服务器
     */
    private String newServerConfig = "1";

    /**
     * Computed once per instance. It is sent as the mac address when the login is resent after a
     * reconnect, and as the systemCode of the verification-code, safe-verify and set-QA requests,
     * so all of them carry the same device id.
     */
    private String stockAndroidID = UUIDUtils.getUniquePsuedoID();

    /**
     * A non-null value means a session exists: start returns at once while it is set, and stop,
     * cancelMarketClient and setMarketClient replace it. Every sender checks it for null, so
     * requests made without a client are dropped without an error.
     */
    private TradingClient stockTradeClient = null;
    /**
     * Read by the run loop on the reader thread and cleared by stop on another thread; volatile
     * makes the cleared value visible to the loop on its next check.
     */
    private volatile boolean isStockTraderStillRunning = false;
    /**
     * Reader thread created by start; stop interrupts it and sets this to null, and stop does
     * nothing while it is null.
     */
    private volatile Thread stockThread = null;
    /**
     *  是否已经连接成功
     */
    private boolean isStockConnrcted = false;

    /**
     * May be null before start or after cancelMarketClient, so every log call below checks it
     * first.
     */
    private Logger stockLogger ;
    /**
     * Prefix written in front of each log line; start resets it and setMarketClient can replace
     * it.
     */
    private String SearchWord = "StockTraderDataFeed++++++ ";

    /**
     *  用来记录上次发送连接消息的时间
     */
    private long endtime = 0;

    /**
     * Filled from the login reply and sent as the mobile number in sendReqVerifyCode.
     */
    private String stockUserMobile = "";
    private boolean stockHasSetQA = false;

    /**
     * Every known order of the session, keyed by the server's system number. Order replies, status
     * pushes and cancel replies all look up and change entries here.
     */
    private HashMap<String, OrderResponseInfo> stockWeiTuoInfoMap;
    /**
     * Orders that sendOrder has sent but that have no server system number yet, keyed by the local
     * number from getLocalSystemCode. The system-number reply or the order reply moves each entry
     * into the order map.
     */
    private HashMap<String, OrderResponseInfo> stockXiaDanInfoMap;
    /**
     * Working orders (queued or partly filled with quantity left), keyed by system number. Several
     * paths put the same object here and in the order map, so changing one changes both.
     */
    private HashMap<String, OrderResponseInfo> stockGuaDanInfoMap;
    /**
     * Current holdings keyed by commodity or contract code. Stock rows are HoldResponseInfoStock
     * and option rows are OrderStatusInfo, and each update method casts the value to the kind it
     * expects.
     */
    private HashMap<String, UnifiedResponseInfoHold> stockChiCangInfoMap;
    /**
     * Individual fills keyed by filledNo; a repeated fill number replaces the earlier row.
     */
    private HashMap<String, FilledResponseInfo> stockChengJiaoInfoMap;
    /**
     * Fills merged per exchange code + contract code + buy/sell side, with a summed quantity and a
     * quantity-weighted price; see updateStockChengjiaoTotalInfo.
     */
    private HashMap<String, FilledResponseInfo> stockChengjiaoTotalInfoMap;
    /**
     * Fund rows keyed by account number; updateBaseCurrenyByRate adds them up into stockJiBiInfo.
     */
    private HashMap<String, AccountResponseInfo> stockZiJinInfoMap;
    /**
     * Total over all fund rows converted by each row's currency rate. It is null while there are
     * no fund rows, so callers must check it.
     */
    private AccountResponseInfo stockJiBiInfo;
    /**
     * Login reply rows keyed by currency number; filled on login success and cleared on logout.
     */
    private HashMap<String, LoginResponseInfo> stockLoginInfoMap;

    /**************************证券信息******************************** */
    private HashMap<String, BorrowHoldInfo> stockBorrowHoldMap;// 超融持仓
    /**
     * Lending holding totals keyed by commodityNo + direct, for example a commodity code followed
     * by "B"; getSellCanUseNum reads the "B" key.
     */
    private HashMap<String, BorrowHoldInfo> stockBorrowHoldTotalMap;// 超融总持仓
    /**
     * Working lending orders whose status is "2", "3", "8" or "9", keyed by system number.
     */
    private HashMap<String, BorrowOrderStatusInfo> stockBorrowGuadanMap;// 超融挂单
    /**
     * All lending orders keyed by system number, including rows made up locally for rejected
     * requests.
     */
    private HashMap<String, BorrowOrderStatusInfo> stockBorrowWeituoMap;// 超融委托
    /**
     * Lending fills keyed by matchNo + matchTime, so one match number at two times gives two rows.
     */
    private HashMap<String, BorrowFillInfo> stockBorrowFillMap;// 超融成交
    /**
     * Lending fills merged per exchangeNo + commodityNo + period + direct and rebuilt from the
     * detail map by updateBorrowFillTotalInfo.
     */
    private HashMap<String, BorrowFillInfo> stockBorrowFillTotalMap;// 超融总成交
    /**************************************************************** */

    private ArrayList<QuestionInfo> stockQuestionList;

    /**
     * Together with the option flag below, makes the HOLDSTATUS notice wait until both the stock
     * and the option holding lists have arrived, in either order; whichever reply comes second
     * clears both flags and notifies.
     */
    private boolean isStockHoldSuccess;// 记录股票持仓数据
    /**
     * Option half of the pair; refreshHoldStockOptionList sets the stock half to true so that the
     * option reply alone triggers the notice.
     */
    private boolean isStockOptionHoldSuccess;// 记录期权持仓数据
    /**
     * Floating profit helper built in the constructor with a reference back to this feed; loginOut
     * clears its lists and stops its timer.
     */
    private StockTraderFloatingProfit stockFloatingProfit;

    /**
     * Cache from exchange code + contract code to an upper tick code read from the stock table.
     * initDateList only creates it and never clears it, so cached codes stay across logins.
     */
    private HashMap<String, String> upperTickCodeMap;
    /**
     * Remaining quantity of open option orders keyed by exchange code + contract code + buy/sell,
     * rebuilt from the working-order map by updateGuadanWeituoNum; null until that first runs.
     */
    private HashMap<String, Integer> guadanweituoNumMap;
    /**
     * Short-selling deposit per exchange, keyed by exchangeNo alone or by exchangeNo + commodityNo
     * for a single contract; getShortSellingDeposit prefers the contract key.
     */
    private HashMap<String, Double> shortSellingDepositMap = new HashMap<String, Double>();
    /**
     * Used when neither key exists in the map; set from the todayCanUse field of the
     * GetShortSellingDeposit reply.
     */
    private double defaultShortSellingDeposit = 0.0;

    private Context context;
    /**
     * The data maps are not created here; they stay null until initDateList runs on a successful
     * login or in loginOut, so the refresh and getter methods must not be called before then.
     */
    public StockTraderDataFeed(Context context) {
        setFloatingProfit(new StockTraderFloatingProfit(context, this));
        this.context = context;
    }

    /**
     *  重新登录用户時初始化数据
     */
    private void initDateList() {
        // Each map is cleared if it exists and created if not. Reusing the existing objects keeps
        // references handed out by getWeiTuoInfoMap and similar getters valid, and keeps the same
        // objects that other methods synchronize on.
        if (stockWeiTuoInfoMap == null) {
            stockWeiTuoInfoMap = new HashMap<String, OrderResponseInfo>();
        } else {
            stockWeiTuoInfoMap.clear();
        }

        if (stockXiaDanInfoMap == null) {
            stockXiaDanInfoMap = new HashMap<String, OrderResponseInfo>();
        } else {
            stockXiaDanInfoMap.clear();
        }

        if (stockGuaDanInfoMap == null) {
            stockGuaDanInfoMap = new HashMap<String, OrderResponseInfo>();
        } else {
            stockGuaDanInfoMap.clear();
        }
        if (stockChiCangInfoMap == null) {
            stockChiCangInfoMap = new HashMap<String, UnifiedResponseInfoHold>();
        } else {
            stockChiCangInfoMap.clear();
        }

        if (stockChengJiaoInfoMap == null) {
            stockChengJiaoInfoMap = new HashMap<String, FilledResponseInfo>();
        } else {
            stockChengJiaoInfoMap.clear();
        }

        if (stockChengjiaoTotalInfoMap == null) {
            stockChengjiaoTotalInfoMap = new HashMap<String, FilledResponseInfo>();
        } else {
            stockChengjiaoTotalInfoMap.clear();
        }

        if (stockZiJinInfoMap == null) {
            stockZiJinInfoMap = new HashMap<String, AccountResponseInfo>();
        } else {
            stockZiJinInfoMap.clear();
        }

        // Only created, never cleared: the tick-code cache is not tied to the account.
        if (upperTickCodeMap == null) {
            upperTickCodeMap = new HashMap<String, String>();
        }

        if (stockBorrowHoldMap == null) {
            stockBorrowHoldMap = new HashMap<String, BorrowHoldInfo>();
        } else {
            stockBorrowHoldMap.clear();
        }

        if (stockBorrowHoldTotalMap == null) {
            stockBorrowHoldTotalMap = new HashMap<String, BorrowHoldInfo>();
        } else {
            stockBorrowHoldTotalMap.clear();
        }

        if (stockBorrowGuadanMap == null) {
            stockBorrowGuadanMap = new HashMap<String, BorrowOrderStatusInfo>();
        } else {
            stockBorrowGuadanMap.clear();
        }

        if (stockBorrowWeituoMap == null) {
            stockBorrowWeituoMap = new HashMap<String, BorrowOrderStatusInfo>();
        } else {
            stockBorrowWeituoMap.clear();
        }

        if (stockBorrowFillMap == null) {
            stockBorrowFillMap = new HashMap<String, BorrowFillInfo>();
        } else {
            stockBorrowFillMap.clear();
        }

        if (stockBorrowFillTotalMap == null) {
            stockBorrowFillTotalMap = new HashMap<String, BorrowFillInfo>();
        } else {
            stockBorrowFillTotalMap.clear();
        }

        // The base-currency total is dropped and rebuilt only when the next fund reply is
        // processed.
        stockJiBiInfo = null;

        // The two init flags go false and a market request is flagged as needed, so other code
        // knows holdings and funds must be reloaded.
        Global.gStockChiCangInitIsOK = false;
        Global.gStockZiJinInitIsOK = false;
        Global.gStockTraderNeedReqMarket = true;

        // The first-login flow fills this list; loadTraderDate asks for questions only while the
        // list is empty.
        if (stockQuestionList == null) {//記錄安全題信息
            stockQuestionList = new ArrayList<QuestionInfo>();
        } else {
            stockQuestionList.clear();
        }

        // Cleared so that a question-list reply which comes before the next first-login check is
        // treated as a plain question fetch.
        stockIsFirstLogin = false;
    }

    /**
     * 开始交易程序
     * @param isSaveAccount 是否保存账号密码,不保存账号密码:重连或切换/修改服务器需要
     */
    public void start(boolean isSaveAccount) {
        try {
            // A second call while a client exists does nothing, which avoids a second socket and a
            // second reader thread.
            if (stockTradeClient != null) {
                return;
            }
            // Accounts configured for futures only never open a stock trading connection.
            if(AccessConfig.onlyFutureAccount){//机构期货账户
                return;
            }
            stockLogger = Log4jUtils.getTradeLogger(context);
            SearchWord = "StockTraderDataFeed++++++ ";

            // When this option is on, the address comes from the stored best address in
            // "host:port" form, split on the colon and trimmed; for example "h:9000" gives host
            // "h" and port "9000". Simulated and real accounts use different stored addresses, and
            // for real accounts non-empty temporary overrides take the place of both parts.
            if(AccessConfig.cancelGateway){
                if (Global.isMoniAccount_stock) {
                    if (!CommonUtils.isEmpty(Global.gBestIpMoniStockTrade) && Global.gBestIpMoniStockTrade.contains(":")) {
                        Log4a.e(SearchWord,"Global.gBestIpMoniStockTrade = " + Global.gBestIpMoniStockTrade);
                        Global.gStockTraderIp = Global.gBestIpMoniStockTrade.split(":")[0].trim();
                        Global.gStockTraderPort = Global.gBestIpMoniStockTrade.split(":")[1].trim();
                    }
                } else {
                    if (!CommonUtils.isEmpty(Global.gBestIpStockTrade) && Global.gBestIpStockTrade.contains(":")) {
                        Log4a.e(SearchWord,"Global.gBestIpStockTrade = " + Global.gBestIpStockTrade);
                        Global.gStockTraderIp =  StringUtils.isNotEmpty(Global.temp_gStockTraderIp) ?
                                Global.temp_gStockTraderIp : Global.gBestIpStockTrade.split(":")[0].trim();
                        Global.gStockTraderPort =  StringUtils.isNotEmpty(Global.temp_gStockTraderPort) ?
                                Global.temp_gStockTraderPort : Global.gBestIpStockTrade.split(":")[1].trim();
                    }
                }
            }
            LogUtils.e("创建国际股票交易连接"+Global.gStockTraderIp+":"+Global.gStockTraderPort);
            if (stockLogger != null) {
                stockLogger.info("\n" + SearchWord + "start "+ Global.gStockTraderIp+":"+Global.gStockTraderPort);
            }
            // The display label is chosen by an exact match on the host string; any other host
            // gets the last label.
            if(Global.gStockTraderIp.equals("203.0.113.10")) Global.gStockTraderAddress = "香港:";
            else if(Global.gStockTraderIp.equals("203.0.113.20")) Global.gStockTraderAddress = "新加坡:";
            else Global.gStockTraderAddress = "上海:";
            // The listener is set before the client starts, so connection events raised once it
            // starts reach onConnectStateChange.
            stockTradeClient = new TradingClient(Global.gStockTraderIp, Global.gStockTraderPort, null);
            stockTradeClient.setConnectionStateListener(this);
            stockTradeClient.start();

            // The flag must be true before the thread starts, or run would find it false and
            // return at once.
            isStockTraderStillRunning = true;
            stockThread = new Thread(this);
            stockThread.start();

            PhoneUtils.logNetworkType(context);
            Log4a.i(SearchWord,"创建国际股票交易连接 " + Global.gStockTraderIp + ":" + Global.gStockTraderPort);

            // Records the account with an empty password and the current time. The login-success
            // branch writes the real password only when such an entry exists, so start(false),
            // used for reconnects, never creates one.
            if(isSaveAccount && !CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)){
                RemeberPasswordUtils.INSTANCE.setRemeberPassword("S",Global.stockUserAccount,"",System.currentTimeMillis());
            }
        } catch (Exception e) {
            // Any failure is only logged; a client created before the failure stays in the field,
            // so a later start returns early.
            LogUtils.e("创建国际股票交易连接start异常:"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     *  替换当前使用的交易连接、日志及日志标签
     */
    public void setMarketClient(TradingClient tradeClient, Logger logger, String searchWord) {
        // Swaps the connection, logger and log prefix without starting a reader thread or a new
        // connection; later sends use the new client.
        stockTradeClient = tradeClient;
        stockLogger = logger;
        SearchWord = searchWord;
    }

    public void cancelMarketClient() {
        // After this every send is silently dropped and log calls are skipped until a client is
        // set again; SearchWord becomes null, so a log line built from it would start with "null".
        stockTradeClient = null;
        stockLogger = null;
        SearchWord = null;
    }

    /**
     * 停止运行交易程序
     */
    public void stop() {
        try {
            // Only a running reader thread marks an active session; with no thread nothing is
            // stopped.
            if (stockThread != null) {
                // Cleared first so the run loop leaves at its next check instead of taking another
                // frame.
                isStockTraderStillRunning = false;
                //先发送登出消息
                sendStockLoginOut();
                isStockConnrcted = false;
                if (stockLogger != null)
                    stockLogger.info("\n" + SearchWord + "stock...stop");
                if (stockTradeClient != null) {
                    LogUtils.e("国际股票交易线程停止");
                    // The client is stopped and set to null so that a later start builds a fresh
                    // one.
                    stockTradeClient.stop();
                    stockTradeClient = null;
                }
                // The interrupt wakes a take blocked on an empty queue; run then catches
                // InterruptedException and leaves the loop.
                stockThread.interrupt();
                stockThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (stockLogger != null)
                stockLogger.info("\n" + SearchWord + "国际股票交易线程停止异常:\n"+e.getMessage());
        }
    }

    public void run() {
        while (isStockTraderStillRunning) {
            try {
                // Blocks until the client puts a frame on its queue. The integer read from the
                // start of the frame is the text length c, and the text is decoded from offset 8
                // for c bytes.
                byte[] src = stockTradeClient.dataQueue.take();// take方法取走BlockingQueue里排在首位的对象,若BlockingQueue为空,阻断进入等待状态直到BlockingQueue有新的数据被加入;
                int c = Utils.byteArrayToInt(src);
                String strRcv = new String(src, 8, c);

                NetInfo netInfo = new NetInfo();
                // Splits the text into the NetInfo fields (code, error code, infoT and so on) that
                // traderInfoHandler branches on.
                netInfo.MyReadString(strRcv);

                if (stockLogger != null) {
                    // Replies to a password change carry the new password, so only the command
                    // code is logged for them.
                    if ("MODIFYPW".equals(netInfo.code)) {
                        stockLogger.info("\n" + SearchWord + "ReciveMsg: MODIFYPW");
                    } else {
                        stockLogger.info("\n" + SearchWord + "ReciveMsg: "
                                + strRcv);
                    }
                }
                String logRcv = "MODIFYPW".equals(netInfo.code) ? "MODIFYPW" : strRcv;
                LogUtils.e("StockTraderDataFeed run begin-----" + logRcv +"-----end");

                // Every received message is also copied to the in-app message log under the
                // stock-trade tag.
                addMarketMessageToQueue("股票交易开始：" + logRcv +"-----end");

                // Handling runs on this reader thread, so Observers are called on it as well, one
                // message at a time in arrival order.
                traderInfoHandler(netInfo);
            } catch (InterruptedException e) {
                LogUtils.e("sky----------StockTraderDataFeed----------InterruptedException");
                break;//退出死循环
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only after the first fund-list reply of a login, or after a successful safe
     * verification, and reset on every reconnect, loss or failure.
     */
    public boolean isConnrcted() {
        return isStockConnrcted;
    }

    /**
     * 连接状态发生变化时被调用
     * @param state - 2 重新连接 ,1 中断连接 ,3 连接失败
     * @param result - 错误信息 *
     */
    public void onConnectStateChange(int state, String result) {
        // After a reconnect the login is sent again with the stored credentials. The connected
        // flag is reset so that the next fund-list reply marks the session connected again and
        // emits the login or success notice.
        if (state == ConnectionStateListener.RECONNECTED) {
            Log4a.i(SearchWord,"国际股票交易已连接,开始登陆：" + Global.stockUserAccount);
            if (stockLogger != null)
                stockLogger
                        .info("\n" + SearchWord
                                + "onConnectStateChange ConnectionStateListener.RECONNECTED");
            isStockConnrcted = false;
            if (!CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)) {
                sendLogin(Global.stockUserAccount, Global.stockUserPassWd,stockAndroidID);
            }
            // Clearing the time stamp lets the next connection failure be reported at once instead
            // of waiting out the 30 second gap.
            endtime = 0;
        } else if (state == ConnectionStateListener.CONNECTION_LOST) {
            Log4a.i(SearchWord,"国际股票交易已断开");
            if (stockLogger != null)
                stockLogger
                        .info("\n" + SearchWord
                                + "onConnectStateChange ConnectionStateListener.CONNECTION_LOST");
            isStockConnrcted = false;
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_SOCKET_DISCON));
        } else if (state == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            Log4a.i(SearchWord,"国际股票交易连接创建失败");
            isStockConnrcted = false;

            // Failures are handled at most once per 30 seconds (1000 * 30 ms). For example,
            // failures at 0 s, 10 s and 35 s: the first and the third are handled and the second
            // is ignored.
            if (System.currentTimeMillis() - endtime > 1000 * 30) {

                if(AccessConfig.cancelGateway) {
                    if (Global.isMoniAccount_stock) {
                        Log4a.e(SearchWord,"模拟国际股票交易连接创建失败,尝试重连Global.gReconnectCountMoniStockTrade = " + Global.gReconnectCountMoniStockTrade);
                        // Picks the next candidate address by the retry counter. When the counter
                        // has gone past the last candidate the lookup returns empty, so the
                        // counter goes back to 1 and the first candidate is used, which makes the
                        // retries wrap around the list.
                        String reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("MoniStockTrade", Global.gReconnectCountMoniStockTrade);
                        if (CommonUtils.isEmpty(reconnectIP)) {
                            Global.gReconnectCountMoniStockTrade = 1;
                            reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("MoniStockTrade", Global.gReconnectCountMoniStockTrade);
                        }
                        // Restarts only when the candidate differs from the current best address.
                        // stop then start(false) builds a new client on the new address without
                        // saving the account again.
                        if (!CommonUtils.isEmpty(reconnectIP) && !reconnectIP.equals(Global.gBestIpMoniStockTrade)) {
                            Global.gBestIpMoniStockTrade = reconnectIP;
                            Log4a.e(SearchWord,"模拟国际股票交易连接创建失败,开始重连");
                            stop();
                            start(false);
                        }
                        // The counter moves on even when no restart happened, so the next failure
                        // tries the next candidate.
                        Global.gReconnectCountMoniStockTrade++;
                    }else {
                        Log4a.e(SearchWord,"国际股票交易连接创建失败,尝试重连Global.gReconnectCountStockTrade = " + Global.gReconnectCountStockTrade);
                        String reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("StockTrade", Global.gReconnectCountStockTrade);
                        if (CommonUtils.isEmpty(reconnectIP)) {
                            Global.gReconnectCountStockTrade = 1;
                            reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("StockTrade", Global.gReconnectCountStockTrade);
                        }
                        if (!CommonUtils.isEmpty(reconnectIP) && !reconnectIP.equals(Global.gBestIpStockTrade)) {
                            Global.gBestIpStockTrade = reconnectIP;
                            Log4a.e(SearchWord,"国际股票交易连接创建失败,开始重连");
                            stop();
                            start(false);
                        }
                        Global.gReconnectCountStockTrade++;
                    }
                }

                // Observers hear of every handled failure whether or not a restart was done, and
                // the time stamp starts the next 30 second gap.
                setChanged();
                notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_SOCKET_CONNECTIONFAIL));
                endtime = System.currentTimeMillis();
            }
        }
    }

    /**
     *  加载交易的所有初始数据
     */
    public void loadTraderDate() {
        // Sends all startup queries one after the other without waiting; replies come back in any
        // order, and each one refills only its own map when traderInfoHandler handles it.
        sendExpoCurrencyList();// 汇率查询
        sendGetShortSellingDeposit();
        sendGetBorrowInterestProportion();
        sendHoldDetailSearch(Global.stockUserAccount);// 持仓查询
        sendHoldStOptionLsSearch(Global.stockUserAccount);
        // The "50" argument is non-null, so the order query is sent with the "L" option and "50"
        // as its system code; see sendOrderSearch.
        sendOrderSearch(Global.stockUserAccount, "50");// 委托单查询
        sendFilledSearch(Global.stockUserAccount);// 成交查询
        sendAccountSearch(Global.stockUserAccount);// 账户信息查询
        // Questions are asked for only once per login: the list is non-null after initDateList and
        // stays filled after the first reply.
        if (stockQuestionList != null && stockQuestionList.isEmpty()) {
            sendQuestionListSearch();// 查询问题列表
        }
        sendPoundageCurrency();// 手续费币种查询
        loadSecuritiesTraderDate();
    }

    /**
     *  加载国际证券交易的初始数据
     */
    public void loadSecuritiesTraderDate() {
        sendBorrowHoldList();
        sendBorrowHoldTotalList();
        sendBorrowWeituoList();
        sendBorrowFillList();
    }

    // 刷新挂单的列表
    public void refreshQueueList() {
        // Clears the working orders and asks for them again while holding the map's lock; the
        // reply is handled later on the reader thread.
        synchronized (stockGuaDanInfoMap) {
            stockGuaDanInfoMap.clear();
            sendQueueSearch(Global.stockUserAccount);// 挂单查询
        }
    }

    // 刷新委托单列表
    public void refreshOrderList() {
        // Both order maps are emptied before the order list query; the GetOrderListStock reply
        // refills both of them.
        synchronized (stockGuaDanInfoMap) {
            stockGuaDanInfoMap.clear();
        }
        synchronized (stockWeiTuoInfoMap) {
            stockWeiTuoInfoMap.clear();
            sendOrderSearch(Global.stockUserAccount, "50");// 委托单查询
        }
    }

    // 刷新成交列表
    public void refreshFilledList() {
        // Merged and single fills are emptied before the fill query. The fill-list branch adds to
        // the merged map without clearing it, so clearing it here keeps fills from being counted
        // twice.
        synchronized (stockChengjiaoTotalInfoMap) {
            stockChengjiaoTotalInfoMap.clear();
        }
        synchronized (stockChengJiaoInfoMap) {
            stockChengJiaoInfoMap.clear();
            sendFilledSearch(Global.stockUserAccount);// 成交查询
        }
    }

    // 刷新总持仓
    public void refreshHoldTotalList() {
        synchronized (stockChiCangInfoMap) {// 同步持仓集合
            // The init flag goes false and both hold flags are reset, so the HOLDSTATUS notice
            // waits for both the stock and the option replies asked for below.
            Global.gStockChiCangInitIsOK = false;
            Global.gStockTraderNeedReqMarket = true;
            isStockOptionHoldSuccess = false;
            isStockHoldSuccess = false;
            sendHoldDetailSearch(Global.stockUserAccount);// 持仓统一查询
            sendHoldStOptionLsSearch(Global.stockUserAccount);// 持仓期权查询
        }
    }

    // 刷新期权持仓
    public void refreshHoldStockOptionList() {
        // Marking the stock half as done means the option reply alone completes the pair and
        // triggers the HOLDSTATUS notice.
        isStockOptionHoldSuccess = false;
        isStockHoldSuccess = true;
        synchronized (stockChiCangInfoMap) {// 同步持仓集合
            sendHoldStOptionLsSearch(Global.stockUserAccount);// 持仓查询ls
        }
    }

    // 刷新资金
    public void refreshAccountList() {
        synchronized (stockZiJinInfoMap) {
            // The fund init flag goes false until the fund-list reply arrives.
            Global.gStockZiJinInitIsOK = false;
            Global.gStockTraderNeedReqMarket = true;
            sendAccountSearch(Global.stockUserAccount);// 资金查询
        }
    }

    public void unifiedTraderInfoHandler(NetInfo info) {
        // Gives other components a way to push an already parsed message through the same
        // handling; it then runs on the caller's thread, not on the reader thread.
        traderInfoHandler(info);
    }

    /**
     * @name traderInfoHandler
     * @function TRADER业务数据处理
     * @param1 NetInfo netInfo 交易服务器返回数据
     */
    private void traderInfoHandler(NetInfo netInfo) {
        // 修改密码的返回数据含有新密码，不写入日志
        String logInfoT = "MODIFYPW".equals(netInfo.code) ? "***" : netInfo.infoT;
        LogUtils.e("StockTraderDataFeed traderInfoHandler netInfo.code = " + netInfo.code
                + " netInfo.infoT = begin----+" + logInfoT + "+" + "----end");
        addMarketMessageToQueue("股票交易返回数据：" + "netInfo.code =" + netInfo.code + " netInfo.infoT = begin----+"
                + turnToDisplayMode(logInfoT) + "+" + "----end");
        // Holds the last login row parsed. The account-wide flags below are all read from it, so
        // when several currency rows come back the last one decides them.
        LoginResponseInfo lastLoginInfo = null;
        if (CommandCode.LOGINHK.equals(netInfo.code)) {
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                // The maps are cleared before any account flag is set and before loadTraderDate
                // sends its queries, so replies to those queries fill empty maps.
                initDateList();
                String[] values = null;
                if (stockLoginInfoMap == null) {
                    stockLoginInfoMap = new HashMap<String, LoginResponseInfo>();
                } else {
                    stockLoginInfoMap.clear();
                }

                // infoTSplit keeps empty fields, so an empty infoT gives one empty string, which
                // the check below rejects.
                values = infoTSplit(netInfo.infoT);
                if (values.length > 0 && !values[0].equals("")) {
                    for (String infoStr : values) {
                        LoginResponseInfo info = new LoginResponseInfo();
                        info.MyReadString(infoStr);
                        // Rows are keyed by currency number; a repeated currency replaces the
                        // earlier row.
                        stockLoginInfoMap.put(info.FCurrencyNo, info);
                        lastLoginInfo = info;
                    }
                    Global.stockUserAccount = lastLoginInfo.userId;
                    // The pre-market risk notice is shown unless the server sends "1".
                    Global.USPanQianRiskNeedShow = !lastLoginInfo.FPreMarketRiskInfo.equals("1");

                    // 港股
                    if (!CommonUtils.isEmpty(lastLoginInfo.FCMEMarket)) {
                        // "0" turns the market off with no notice, "3" turns it off and asks for a
                        // notice, and "1", "2" or any other value turns it on. An empty field
                        // leaves the earlier flags unchanged.
                        switch (lastLoginInfo.FCMEMarket) {
                            case "0"://无
                                Global.isStockHKMarket = false;
                                Global.isNeedNotifyStockHKEXMarket = false;
                                break;
                            case "3":
                                Global.isStockHKMarket = false;
                                Global.isNeedNotifyStockHKEXMarket = true;
                                break;
                            case "1"://有
                            case "2":

                            default:
                                Global.isStockHKMarket = true;
                                Global.isNeedNotifyStockHKEXMarket = false;
                                break;
                        }
                    }
                    // 美股
                    if (!CommonUtils.isEmpty(lastLoginInfo.FCMECOMEXMarket)) {
                        // Only "1" turns the market on; an empty field leaves the earlier value.
                        Global.isStockUSMarket = lastLoginInfo.FCMECOMEXMarket.equals("1");
                    }
                    // 韩股
                    if (!CommonUtils.isEmpty(lastLoginInfo.FCMENYMEXMarket)) {
                        Global.isStockKRXMarket = lastLoginInfo.FCMENYMEXMarket.equals("1");
                    }
                    // 沪A（上交所A股）
                    if (!CommonUtils.isEmpty(lastLoginInfo.FSHStockMarket)) {
                        Global.isStockXSSCMarket = lastLoginInfo.FSHStockMarket.equals("1");
                    }
                    // 深A（深交所A股）
                    if (!CommonUtils.isEmpty(lastLoginInfo.FSZStockMarket)) {
                        Global.isStockXSECMarket = lastLoginInfo.FSZStockMarket.equals("1");
                    }
                    // 是否拥有粉单权限
                    if (!CommonUtils.isEmpty(lastLoginInfo.FPinkSheet)) {
                        Global.gIsPinkSheet = lastLoginInfo.FPinkSheet.trim();
                    }
                    // 新加坡
                    if (!CommonUtils.isEmpty(lastLoginInfo.FCMECBTMarket)) {
                        // "0" turns the market off, "2" turns it off with a notice, and "1" or any
                        // other value turns it on. Unlike the first market, an empty field turns
                        // it off.
                        switch (lastLoginInfo.FCMECBTMarket) {
                            case "0":
                                Global.isStockSGXQMarket = false;
                                Global.isNeedNotifyStockSGXQMarket = false;
                                break;
                            case "2":
                                Global.isStockSGXQMarket = false;
                                Global.isNeedNotifyStockSGXQMarket = true;
                                break;
                            case "1":
                            default:
                                Global.isStockSGXQMarket = true;
                                Global.isNeedNotifyStockSGXQMarket = false;
                                break;
                        }
                    } else {
                        Global.isStockSGXQMarket = false;
                        Global.isNeedNotifyStockSGXQMarket = false;
                    }

                    // 股票期权交易权限 0,3:无权限 其他有权限
                    if (!CommonUtils.isEmpty(lastLoginInfo.FStockOptionMarket)) {
                        String FStockOptionMarket = lastLoginInfo.FStockOptionMarket;
                        // "0" and "3" mean no option rights and every other value grants them; an
                        // empty field also means no rights.
                        switch (FStockOptionMarket) {
                            case "0":
                            case "3":
                                Global.isStockOptionMarket = false;//无权限
                                break;
                            case "1":
                            case "2":
                            default:
                                Global.isStockOptionMarket = true;//有权限
                                break;
                        }
                    } else {
                        Global.isStockOptionMarket = false;
                    }

                    // HKEX终端数是否超限
                    if (!CommonUtils.isEmpty(lastLoginInfo.HKEXIsOverMaxTerminal)) {
                        // The over-limit state is set only when the flag is not "0" and an amount
                        // is present; otherwise the amount is reset to "0".
                        if (!lastLoginInfo.HKEXIsOverMaxTerminal.equals("0") && !CommonUtils.isCurrPriceEmpty(lastLoginInfo.HKEXOverMoney)) {
                            Global.isStockOptionOverMaxTerminal = true;
                            Global.StockOptionOverMoney = lastLoginInfo.HKEXOverMoney;
                        } else {
                            Global.isStockOptionOverMaxTerminal = false;
                            Global.StockOptionOverMoney = "0";
                        }
                    }
                    // nasd
                    if (!CommonUtils.isEmpty(lastLoginInfo.NASDIsOverMaxTerminal)) {
                        // Over the limit, the amount string has the form "amount,currency"; for
                        // example "12.5,USD" gives amount "12.5" and currency "USD", and the
                        // currency is kept only when a comma part exists. The US market flag is
                        // also turned off until a StockOverTeminal reply with "00000" turns it
                        // back on.
                        if (!lastLoginInfo.NASDIsOverMaxTerminal.trim().equals("0")) {
                            Global.isNASDIsOverMaxTerminal = true;
                            String NASDOverMoneyS[] = lastLoginInfo.NASDOverMoney.split(",");
                            Global.NASDOverMoney = NASDOverMoneyS[0].trim();
                            if (NASDOverMoneyS.length > 1) {
                                Global.NASDOverCurrency = NASDOverMoneyS[1].trim();
                            }
                            Global.isStockUSMarket = false;
                        } else {
                            Global.isNASDIsOverMaxTerminal = false;
                            Global.NASDOverMoney = "0";
                        }
                    }
                    // 密码是否过期
                    if (!CommonUtils.isEmpty(lastLoginInfo.frontendPort)) {
                        // The overdue flag follows this field: "1" means true and any other
                        // non-empty value means false.
                        Global.isStockpasswdOverdue = lastLoginInfo.frontendPort.equals("1");
                    }
                    // 是否显示交易员ID
                    if (!CommonUtils.isEmpty(lastLoginInfo.FIsDeclaration)) {
                        // The trader id is shown when the trimmed value is "0".
                        Global.isNeedShowTraderId = lastLoginInfo.FIsDeclaration.trim().equals("0");
                    }
                    // 账户类型
                    Global.stockAccountType = lastLoginInfo.userType;
                    // 风险评估等级
                    Global.RiskAssessmentLevel = lastLoginInfo.FRiskLevel;
                    // 是否能交易港股期权
                    Global.FCanTradeStockOptionHK = lastLoginInfo.FCanTradeStockOptionHK.equals("1");
                    // 是否能交易美股期权
                    Global.FCanTradeStockOptionAM = lastLoginInfo.FCanTradeStockOptionAM.equals("1");
                    // 是否能交易股票期权
                    Global.isFIsTradeStockOption = lastLoginInfo.FIsTradeOption.equals("1");
                    // 是否有能交易借券功能
                    Global.gIsTradeBorrow = lastLoginInfo.FIsTradeBorrow.trim();
                    // 是否有能交易融资功能
                    Global.gIsTradeLoan = lastLoginInfo.FIsTradeLoan.trim();
                    // Mobile, QA and device flags are kept on the instance for the verification
                    // screens, which read them through their getters.
                    stockUserMobile = lastLoginInfo.userMobile;
                    stockHasSetQA = lastLoginInfo.hasSetQA.equals("1");
                    stockExistMac = lastLoginInfo.existMac.equals("1");

                    // When the login comes from the unified login flow, this feed neither starts
                    // the first-login flow nor loads data here.
                    if (!Global.isClickUnifiedLoginFlag) {
                        // 首次登录
                        if (lastLoginInfo.isFirstLogin.equals("1") && !Global.isStockLogin) {
                            stockIsFirstLogin = true;
                            //获取问题列表
                            sendQuestionListSearch();
                            return;
                        }
                        loadTraderDate();
                    }
                }
                // Updates the saved password only when start(true) created an entry for this
                // account, keeping that entry's original login time.
                RemeberPasswordBean bean = RemeberPasswordUtils.INSTANCE.getRemeberPassword("S", Global.stockUserAccount);
                if (bean != null) {
                    RemeberPasswordUtils.INSTANCE.setRemeberPassword("S", Global.stockUserAccount, Global.stockUserPassWd, bean.getLoginTime());
                }
            } else {
                // A failed login clears the credentials. loginOut does nothing unless a client
                // exists; when it does, it stops the connection and resets the session.
                Global.stockUserAccount = "";
                Global.stockUserPassWd = "";
                Global.stockAccountType = "";
                loginOut();

                TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR);
                String errorCode = netInfo.errorCode;
                // For this one code the raw error code is passed to the observers; every other
                // code is turned into a localized message, which is also logged.
                if (errorCode.equals(ErrorCode.ERR_LOGIN_0001)) {
                    tag.STOCK_TRADER_TYPE_ERROR_MSG = netInfo.errorCode;
                } else {
                    String failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                    LogUtils.e("StockTraderDataFeed Login failmsg = " + "begin-----" + failMsg + "-----end");
                    addMarketMessageToQueue("Error Code：" + StringUtils.combineString(errorCode, failMsg, "#"));
                    tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
                }
                setChanged();
                notifyObservers(tag);
            }
        } else if ("LOGIN002".equals(netInfo.code)) {
            // Another login has taken over this session: the local session is closed and an event
            // with object "10" is posted, after setting the other-login flag.
            loginOut();
            eventMultiport();
        } else if ("LOGIN003".equals(netInfo.code)) {
            // 无需处理
        } else if (CommandCode.GetLoginHistoryList.equals(netInfo.code)) {
            String[] values;
            values = infoTSplit(netInfo.infoT);
            // The first row of type "1" sets the last login address and ends the loop, so rows
            // after it are not read. Rows before it are added to the same-address list, which is
            // cleared only when the reply has at least one row.
            if (!CommonUtils.isEmpty(values[0])) {
                Global.stockLoginSameIpList.clear();
                for (String loginHistoryIpInfoStr : values) {
                    LoginHistoryIpInfo loginInfo = new LoginHistoryIpInfo();
                    loginInfo.MyReadString(loginHistoryIpInfoStr);
                    if (loginInfo.LoginType.equals("1")) {//最近登录信息
                        Global.stockLastLoginInfo = "";
                        Global.stockLastLoginInfo = loginInfo.IpPort;
                        if (Global.isStockNeedTradeTip) {
                            setChanged();
                            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_LOGON_IP_LAST));
                        }
                        break;
                    } else {//历史登录信息
                        Global.stockLoginSameIpList.add(loginInfo);
                    }
                }
            }

        } else if (CommandCode.SystemNoStockHK.equals(netInfo.code)) {
            // The pending order moves from the local-number map to the order map under the
            // server's number only when the reply is a success, the number is new and the local
            // number is known. Observers are notified whether or not anything moved.
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)
                    && !stockWeiTuoInfoMap.containsKey(netInfo.systemCode)
                    && stockXiaDanInfoMap.containsKey(netInfo.localSystemCode)) {
                OrderResponseInfo orderResponseInfo = stockXiaDanInfoMap.remove(netInfo.localSystemCode);
                orderResponseInfo.systemNo = netInfo.systemCode;
                orderResponseInfo.localNo = netInfo.localSystemCode;
                orderResponseInfo.accountNo = netInfo.accountNo;
                orderResponseInfo.exchangeCode = netInfo.exchangeCode;
                stockWeiTuoInfoMap.put(netInfo.systemCode, orderResponseInfo);
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_SYSTEMNOGET));
        } else if (CommandCode.OrderStockHK.equals(netInfo.code)) {
            String failMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                OrderResponseInfo orderResponseInfo = new OrderResponseInfo();
                orderResponseInfo.MyReadString(netInfo.infoT);
                // A "B" state puts a fixed marker string into the message passed on to observers,
                // even though the order was accepted.
                if ("B".equals(orderResponseInfo.orderState)) {
                    failMsg = "rongquanzhong";
                }
                if (!stockWeiTuoInfoMap.containsKey(orderResponseInfo.systemNo)) {//如果委托map里没有该委托
                    // For a new order the server state is mapped: "8" to waiting to send, "9" to
                    // waiting to change, "B" to the lending state, and any other value to queued.
                    // Only queued orders are also put into the working-order map.
                    if ("8".equals(orderResponseInfo.orderState)) {
                        orderResponseInfo.orderState = Constants.TRADE_STATUS_DAISONGCHU;
                    } else if ("9".equals(orderResponseInfo.orderState)) {
                        orderResponseInfo.orderState = Constants.TRADE_STATUS_DAIGENGGAI;
                    } else if ("B".equals(orderResponseInfo.orderState)) {
                        orderResponseInfo.orderState = Constants.TRADE_STATUS_RONGQUANZHONG;
                    } else {
                        orderResponseInfo.orderState = Constants.TRADE_STATUS_YIPAIDUI;
                        stockGuaDanInfoMap.put(orderResponseInfo.systemNo, orderResponseInfo);
                    }
                    stockWeiTuoInfoMap.put(orderResponseInfo.systemNo, orderResponseInfo);
                } else {
                    // For an order already known, its fields are copied onto the stored object so
                    // that other references to it see the change.
                    OrderResponseInfo tempWeiTuo = stockWeiTuoInfoMap.get(orderResponseInfo.systemNo);
                    tempWeiTuo.userId = orderResponseInfo.userId;
                    tempWeiTuo.systemNo = orderResponseInfo.systemNo;
                    tempWeiTuo.localNo = orderResponseInfo.localNo;
                    tempWeiTuo.origOrderNo = orderResponseInfo.origOrderNo;
                    tempWeiTuo.orderMethod = orderResponseInfo.orderMethod;
                    tempWeiTuo.acceptType = orderResponseInfo.acceptType;
                    tempWeiTuo.exchangeCode = orderResponseInfo.exchangeCode;
                    tempWeiTuo.buySale = orderResponseInfo.buySale;
                    tempWeiTuo.orderPrice = orderResponseInfo.orderPrice;
                    tempWeiTuo.tradeType = orderResponseInfo.tradeType;
                    tempWeiTuo.priceType = orderResponseInfo.priceType;
                    tempWeiTuo.htsType = orderResponseInfo.htsType;
                    tempWeiTuo.orderDate = orderResponseInfo.orderDate;
                    tempWeiTuo.orderTime = orderResponseInfo.orderTime;
                    tempWeiTuo.errorCode = orderResponseInfo.errorCode;
                    tempWeiTuo.FIsRiskOrder = orderResponseInfo.FIsRiskOrder;
                    tempWeiTuo.cancelUserId = orderResponseInfo.cancelUserId;
                    tempWeiTuo.triggerPrice = orderResponseInfo.triggerPrice;
                    tempWeiTuo.validDate = orderResponseInfo.validDate;
                    tempWeiTuo.addReduce = orderResponseInfo.addReduce;
                    tempWeiTuo.strategyId = orderResponseInfo.strategyId;
                    tempWeiTuo.cancelTime = orderResponseInfo.cancelTime;
                    tempWeiTuo.MaxShow = orderResponseInfo.MaxShow;
                    tempWeiTuo.MinQty = orderResponseInfo.MinQty;

                    // A state already marked as filled, partly filled, cancelled, partly
                    // cancelled, short of funds or rejected is kept, so a late order echo cannot
                    // move the order back to queued.
                    if (!tempWeiTuo.orderState.equals(Constants.TRADE_STATUS_WANQUAN)
                            && !tempWeiTuo.orderState.equals(Constants.TRADE_STATUS_BUFEN)
                            && !tempWeiTuo.orderState.equals(Constants.TRADE_STATUS_YICHEDAN)
                            && !tempWeiTuo.orderState.equals(Constants.TRADE_STATUS_YICHEYUDAN)
                            && !tempWeiTuo.orderState.equals(Constants.TRADE_STATUS_ZIJIN_LESS)
                            && !tempWeiTuo.orderState.equals(Constants.TRADE_STATUS_ZHILING_FAIL) ) {
                        if ("8".equals(orderResponseInfo.orderState)) {
                            tempWeiTuo.orderState = Constants.TRADE_STATUS_DAISONGCHU;
                        } else if ("9".equals(orderResponseInfo.orderState)) {
                            tempWeiTuo.orderState = Constants.TRADE_STATUS_DAIGENGGAI;
                        } else if ("B".equals(orderResponseInfo.orderState)) {
                            tempWeiTuo.orderState = Constants.TRADE_STATUS_RONGQUANZHONG;
                        } else {
                            tempWeiTuo.orderState = Constants.TRADE_STATUS_YIPAIDUI;
                        }
                    }
                    stockWeiTuoInfoMap.put(orderResponseInfo.systemNo, tempWeiTuo);
                    // The order goes back into the working map only while it is partly filled or
                    // queued and has quantity left, for example 300 filled of 1000 ordered.
                    if ((Constants.TRADE_STATUS_BUFEN.equals(tempWeiTuo.orderState) || Constants.TRADE_STATUS_YIPAIDUI
                            .equals(tempWeiTuo.orderState))
                            && DataCastUtil.stringToInt(tempWeiTuo.filledNumber) < DataCastUtil
                            .stringToInt(tempWeiTuo.orderNumber)) {
                        stockGuaDanInfoMap.put(orderResponseInfo.systemNo, tempWeiTuo);
                    }
                    // Recounts the open option quantities from the working map after it may have
                    // changed.
                    updateGuadanWeituoNum();
                }
                setChanged();
                notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_WEITUO_CHANGE));
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                // For this error code the message is chosen by the first true test in this order:
                // price type "2", addReduce "1", addReduce "2", then buy, then sell side; with no
                // matching order the general message stays.
                if (netInfo.errorCode.equals("20037")) {
                    OrderResponseInfo info = stockXiaDanInfoMap.get(netInfo.localSystemCode);
                    if (info == null) {
                        info = stockWeiTuoInfoMap.get(netInfo.systemCode);
                    }
                    if (info != null) {
                        if (info.priceType.equals("2")) {
                            failMsg = ErrorCode.getErrorMsgByCode(context, "20037_1", netInfo.errorMsg);
                        } else if (info.addReduce.equals("1")) {
                            failMsg = ErrorCode.getErrorMsgByCode(context, "20037_2", netInfo.errorMsg);
                        } else if (info.addReduce.equals("2")) {
                            failMsg = ErrorCode.getErrorMsgByCode(context, "20037_3", netInfo.errorMsg);
                        } else if (info.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                            failMsg = ErrorCode.getErrorMsgByCode(context, "20037_4", netInfo.errorMsg);
                        } else if (info.buySale.equals(Constants.TRADE_BUYSALE_SALE)) {
                            failMsg = ErrorCode.getErrorMsgByCode(context, "20037_5", netInfo.errorMsg);
                        }
                    }
                }
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
                // A rejected order not yet under a server number is moved from the local-number
                // map to the order map under the reply's system code. ERR_ORDER_0001 gives the
                // short-of-funds state and every other code gives the rejected state.
                if (!stockWeiTuoInfoMap.containsKey(netInfo.systemCode)) {
                    if (stockXiaDanInfoMap.containsKey(netInfo.localSystemCode)) {
                        OrderResponseInfo orderResponseInfo = stockXiaDanInfoMap.get(netInfo.localSystemCode);
                        if (ErrorCode.ERR_ORDER_0001.equals(netInfo.errorCode)) {
                            orderResponseInfo.orderState = Constants.TRADE_STATUS_ZIJIN_LESS;
                        } else {
                            orderResponseInfo.orderState = Constants.TRADE_STATUS_ZHILING_FAIL;
                        }
                        stockWeiTuoInfoMap.put(netInfo.systemCode, stockXiaDanInfoMap.remove(netInfo.localSystemCode));
                    }
                } else {
                    OrderResponseInfo orderResponseInfo = stockWeiTuoInfoMap.get(netInfo.systemCode);
                    if (ErrorCode.ERR_ORDER_0001.equals(netInfo.errorCode)) {
                        orderResponseInfo.orderState = Constants.TRADE_STATUS_ZIJIN_LESS;
                    } else {
                        orderResponseInfo.orderState = Constants.TRADE_STATUS_ZHILING_FAIL;
                    }
                }
                // A rejected order is never working, so it is removed from the working map and the
                // option counts are rebuilt.
                stockGuaDanInfoMap.remove(netInfo.systemCode);
                updateGuadanWeituoNum();
                // When no localized message exists, a generic label followed by the code is used.
                if (failMsg.equals("")) {
                    failMsg = context.getString(R.string.error_code) + netInfo.errorCode;
                }
            }
            // The order notice is always sent, with an empty message on success unless the "B"
            // marker was set.
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_ORDER);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.GetHoldListStock.equals(netInfo.code) && netInfo.clientNo.equals("1")) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            if (!CommonUtils.isEmpty(values[0])) {
                synchronized (stockChiCangInfoMap) {
                    // Only stock rows are removed, so option rows from the separate option query
                    // stay in the shared map.
                    clearHoldMap(false);

                    for (String infoStr : values) {
                        HoldResponseInfoStock info = new HoldResponseInfoStock();
                        info.MyReadString(infoStr);
                        updateChicangTotalByOrderStatusInfo(info);
                    }
                }

            }
            // Marks the stock half of the pair as done; when the option half has already arrived,
            // both flags are cleared and HOLDSTATUS is sent.
            isStockHoldSuccess = true;
            if (isStockOptionHoldSuccess) {
                isStockHoldSuccess = false;
                isStockOptionHoldSuccess = false;
                setChanged();
                notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_HOLDSTATUS));
            }

        } else if (CommandCode.HoldStOptionLs.equals(netInfo.code)) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            if (values.length > 0 && !CommonUtils.isEmpty(values[0])) {
                synchronized (stockChiCangInfoMap) {
                    // Only option rows are removed, so stock rows from the other query stay in
                    // place.
                    clearHoldMap(true);

                    for (String infoStr : values) {
                        OrderStatusInfo orderStatusInfo = new OrderStatusInfo();
                        orderStatusInfo.MyReadString(infoStr);
                        updateChicangTotalByOrderStatusInfo2(orderStatusInfo);
                    }
                }

            }
            isStockOptionHoldSuccess = true;
            if (isStockHoldSuccess) {
                isStockHoldSuccess = false;
                isStockOptionHoldSuccess = false;
                setChanged();
                notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_HOLDSTATUS));
            }
        } else if (CommandCode.GetOrderListStock.equals(netInfo.code)) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            // Both maps are cleared before the check below, so an empty reply leaves no orders.
            // Server states are turned into display states by tradeStatusByNum before the
            // working-map test.
            stockWeiTuoInfoMap.clear();
            stockGuaDanInfoMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {

                    OrderResponseInfo orderInfo = new OrderResponseInfo();
                    orderInfo.MyReadString(infoStr);
                    orderInfo.orderState = Constants.tradeStatusByNum(context, orderInfo.orderState);
                    stockWeiTuoInfoMap.put(orderInfo.systemNo, orderInfo);
                    if (Constants.TRADE_STATUS_BUFEN.equals(orderInfo.orderState)
                            || Constants.TRADE_STATUS_YIPAIDUI.equals(orderInfo.orderState)) {
                        stockGuaDanInfoMap.put(orderInfo.systemNo, orderInfo);
                    }
                }
                // WEITUO_CHANGE goes out only when the reply had rows; ORDERSEARCH below goes out
                // every time.
                updateGuadanWeituoNum();
                setChanged();
                notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_WEITUO_CHANGE));
            }
            // The enriched order list is handed to the option download helper, which may fetch
            // option contract data for the orders.
            StockOptionDownloadUtil.checkEntrustStockOption(context, getWeituoInfoList());
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH));
        } else if (CommandCode.GetFilledListStock.equals(netInfo.code)) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            this.stockChengJiaoInfoMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    FilledResponseInfo info = new FilledResponseInfo();
                    info.MyReadString(infoStr);
                    stockChengJiaoInfoMap.put(info.filledNo, info);
                    // Each row is parsed a second time for the merged map because
                    // updateStockChengjiaoTotalInfo changes merged rows in place; sharing one
                    // object would change the single fill shown in the detail list.
                    FilledResponseInfo info1 = new FilledResponseInfo();
                    info1.MyReadString(infoStr);
                    updateStockChengjiaoTotalInfo(info1);
                }
            }
            // The merged list (canSynthesisDeals true) is what the option download helper checks.
            StockOptionDownloadUtil.checkFilledStockOption(context, getChengjiaoInfoList(true));
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_FILLEDSEARCH));
        } else if (CommandCode.GetAccountListStock.equals(netInfo.code) && netInfo.clientNo.equals("1")) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            this.stockZiJinInfoMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                synchronized (stockZiJinInfoMap) {
                    stockZiJinInfoMap.clear();
                    for (String infoStr : values) {
                        AccountResponseInfo info = new AccountResponseInfo();
                        info.MyReadString(infoStr);
                        stockZiJinInfoMap.put(info.accountNo, info);
                    }
                    // The base-currency total is rebuilt while the fund map's lock is still held.
                    updateBaseCurrenyByRate();
                }
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_ACCOUNTLAST));
            // The first fund reply after a login or reconnect marks the session as connected. When
            // a trade tip is wanted, the notification account is sent to the news feed (empty for
            // simulated accounts) and a LOGIN notice goes out; after a resent login, sendLogin has
            // switched the tip off, so only SOCKET_SUCCESS is sent.
            if (!isStockConnrcted) {
                isStockConnrcted = true;
                if (Global.isStockNeedTradeTip) {
                    if (!Global.isClickUnifiedLoginFlag) {
                        Global.isStockLogin = true;
                    }
                    if (Global.isMoniAccount_stock) {
                        Global.stockNotificationAccount = "";
                    } else {
                        Global.stockNotificationAccount = Global.stockUserAccount;
                    }
                    NewsDataFeedFactory.getInstances().sendStockLogin(Global.stockNotificationAccount);
                    setChanged();
                    notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_LOGIN));
                } else {
                    setChanged();
                    notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_SOCKET_SUCCESS));
                }
            }
        } else if (CommandCode.StatusStockHK.equals(netInfo.code)) {
            // The status report updates the order first; the working-order entry is then derived
            // from the updated order.
            updateWeituoInfoByOrderStatusInfo(netInfo);
            updateGuadanByWeituoInfo(stockWeiTuoInfoMap.get(netInfo.systemCode));

            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_ORDERSTATUS);
            setChanged();
            notifyObservers(tag);

        } else if (CommandCode.FilledStockHK.equals(netInfo.code)) {
            // A fill makes holdings and funds stale, so both init flags go false and a market
            // request is flagged.
            Global.gStockChiCangInitIsOK = false;
            Global.gStockZiJinInitIsOK = false;
            Global.gStockTraderNeedReqMarket = true;
            FilledResponseInfo info = new FilledResponseInfo();
            info.MyReadString(netInfo.infoT);
            // Single and merged fills get separate parsed objects, for the same reason as in the
            // fill-list reply.
            this.stockChengJiaoInfoMap.put(info.filledNo, info);
            FilledResponseInfo info1 = new FilledResponseInfo();
            info1.MyReadString(netInfo.infoT);
            updateStockChengjiaoTotalInfo(info1);

            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_FILLEDCAST));

        } else if (CommandCode.HoldStockHK.equals(netInfo.code)) {
            HoldResponseInfoStock info = new HoldResponseInfoStock();
            info.MyReadString(netInfo.infoT);
            synchronized (stockChiCangInfoMap) {
                updateChicangTotalByOrderStatusInfo(info);
            }

            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_HOLDSTATUS);
            // The notice carries the exchange and commodity code in its message field so observers
            // can tell which holding changed.
            tag.TRADER_TYPE_ERROR_MSG = info.FExchangeNo + info.FCommodityNo;
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.HoldStOp.equals(netInfo.code)) {
            // An option holding push resets the option holding download flag.
            StockOptionDownloadUtil.isHoldDownload = false;
            OrderStatusInfo info = new OrderStatusInfo();
            info.MyReadString(netInfo.infoT);

            updateChicangTotalByOrderStatusInfo2(info);

            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_HOLDSTATUS);
            tag.TRADER_TYPE_ERROR_MSG = info.exchangeNo + info.contractNo;
            setChanged();
            notifyObservers(tag);

        } else if (CommandCode.AccountStockHK.equals(netInfo.code)) {
            AccountInfo info = new AccountInfo();
            info.MyReadString(netInfo.infoT);
            synchronized (stockZiJinInfoMap) {
                // The pushed fund row is applied only if it is newer (see
                // updateLastAccountByAccountInfo), and then the base-currency total is rebuilt.
                updateLastAccountByAccountInfo(info);
                updateBaseCurrenyByRate();
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_ACCOUNTLAST));

        } else if (CommandCode.CancelStockHK.equals(netInfo.code)) {
            String failMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                CancelResponseInfo info = new CancelResponseInfo();
                info.MyReadString(netInfo.infoT);
                // A successful cancel updates both the order and the working order; a failure
                // leaves both unchanged and only reports the message.
                updateGuadanWeituoByCancelInfo(info);
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            }
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_CANCLE);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.ModifyStockHK.equals(netInfo.code)) {
            String failMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                OrderResponseInfo info = new OrderResponseInfo();
                info.MyReadString(netInfo.infoT);
                // The new quantity, price and trigger price are written into both maps. Entries
                // that share one object are simply written twice, and the option counts are
                // rebuilt only when a working order changed.
                if (stockWeiTuoInfoMap.containsKey(info.systemNo)) {
                    OrderResponseInfo orderInfo = stockWeiTuoInfoMap.get(info.systemNo);
                    orderInfo.orderNumber = info.orderNumber;
                    orderInfo.orderPrice = info.orderPrice;
                    orderInfo.triggerPrice = info.triggerPrice;
                }
                if (stockGuaDanInfoMap.containsKey(info.systemNo)) {
                    OrderResponseInfo orderInfo = stockGuaDanInfoMap.get(info.systemNo);
                    orderInfo.orderNumber = info.orderNumber;
                    orderInfo.orderPrice = info.orderPrice;
                    orderInfo.triggerPrice = info.triggerPrice;
                    updateGuadanWeituoNum();
                }
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            }
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_MODIFY);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if ("MODIFYPW".equals(netInfo.code)) {
            ModifyClientPWS info = new ModifyClientPWS();
            info.MyReadString(netInfo.infoT);
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_MODIFY_PWD);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                // A successful change stores the new password and updates the remembered entry if
                // one exists, so a later reconnect logs in with the new password.
                Global.stockUserPassWd = info.newPws;
                RemeberPasswordBean bean = RemeberPasswordUtils.INSTANCE.getRemeberPassword("S", Global.stockUserAccount);
                if (bean != null) {
                    RemeberPasswordUtils.INSTANCE.setRemeberPassword("S", Global.stockUserAccount, Global.stockUserPassWd, bean.getLoginTime());
                }
                tag.STOCK_TRADER_TYPE_ERROR_MSG = netInfo.errorCode;
            } else {
                tag.STOCK_TRADER_TYPE_ERROR_MSG = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
            }
            addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, tag.STOCK_TRADER_TYPE_ERROR_MSG, "#"));
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.GetVerifyQuestionList.equals(netInfo.code)) {
            TraderTag tag;
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                if (stockQuestionList == null) {
                    stockQuestionList = new ArrayList<>();
                } else {
                    stockQuestionList.clear();
                }
                String[] values = infoTSplit(netInfo.infoT);
                if (!CommonUtils.isEmpty(values[0])) {
                    for (String infoStr : values) {
                        QuestionInfo info = new QuestionInfo();
                        info.MyReadString(infoStr);
                        stockQuestionList.add(info);
                    }
                }
                // The same reply emits the first-login question notice during the first-login flow
                // and the plain question-fetch notice otherwise; a failure in the first-login flow
                // is sent as a general error.
                if (stockIsFirstLogin) {
                    tag = new TraderTag(TraderTag.STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST);
                } else {
                    tag = new TraderTag(TraderTag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION);
                    tag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG = ErrorCode.SUCCESS;
                }
            } else {
                String failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
                if (stockIsFirstLogin) {
                    tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_ERROR);
                    tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
                } else {
                    tag = new TraderTag(TraderTag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION);
                    tag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG = failMsg;
                }
            }
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.ReqVerifyCode.equals(netInfo.code)) {
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_SOCKET_REQVERIFYCODE);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.STOCK_TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG = ErrorCode.SUCCESS;
            } else {
                tag.STOCK_TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, tag.STOCK_TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG, "#"));
            }
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.SafeVerify.equals(netInfo.code)) {
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_SOCKET_SAFEVERIFY);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.STOCK_TRADER_SOCKET_SAFEVERIFY_ERROR_MSG = ErrorCode.SUCCESS;
                // Only the first record is read; it is split on "@", and fewer than 10 fields
                // means the check passed without completing a login, so observers just get the
                // verify notice.
                String[] values = infoTSplit(netInfo.infoT);
                if (values.length > 0 && !values[0].equals("")) {
                    String[] result = values[0].split("@");
                    if (result.length < 10) {
                        setChanged();
                        notifyObservers(tag);
                    } else {//解析数据，请求基础数据
                        // With 10 or more fields and no login yet, the login is completed.
                        // loadTraderDate sends its queries before initDateList clears the maps,
                        // which is fine here because replies read by run are only handled after
                        // this method returns.
                        if (!Global.isStockLogin) {
                            if (!Global.isClickUnifiedLoginFlag) {
                                loadTraderDate();
                                isStockConnrcted = true;
                                Global.isStockLogin = true;
                            }
                            initDateList();
                            if (Global.isMoniAccount_stock) {
                                Global.stockNotificationAccount = "";
                            } else {
                                Global.stockNotificationAccount = Global.stockUserAccount;
                            }
                            NewsDataFeedFactory.getInstances().sendStockLogin(Global.stockNotificationAccount);
                            TraderTag traderTag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_LOGIN);
                            setChanged();
                            notifyObservers(traderTag);
                        }
                    }
                } else {
                    setChanged();
                    notifyObservers(tag);
                }
            } else {
                tag.STOCK_TRADER_SOCKET_SAFEVERIFY_ERROR_MSG = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, tag.STOCK_TRADER_SOCKET_SAFEVERIFY_ERROR_MSG, "#"));
                setChanged();
                notifyObservers(tag);
            }
        } else if (CommandCode.SetVerifyQA.equals(netInfo.code)) {
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_SOCKET_SETVERIFYQA);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.STOCK_TRADER_SOCKET_SETVERIFYQA_ERROR_MSG = ErrorCode.SUCCESS;
            } else {
                tag.STOCK_TRADER_SOCKET_SETVERIFYQA_ERROR_MSG = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
            }
            // Success and failure are both written to the message log, with the success code or
            // the localized message.
            addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, tag.STOCK_TRADER_SOCKET_SETVERIFYQA_ERROR_MSG, "#"));
            setChanged();
            notifyObservers(tag);
        } else if ("GetFeeStLs".equals(netInfo.code)) {//处理交易费率
            if (netInfo.infoT != null) {
                // Several fee records are separated by "^". Duplicates by exchangeNo + type are
                // dropped and the first one kept; the map only counts how often each key came.
                if (netInfo.infoT.contains("^")) {
                    String[] arr = netInfo.infoT.split("\\^");
                    List<StockClientFeeInfo> feeList = new ArrayList<>();
                    for (int i = 0; i < arr.length; i++) {
                        StockClientFeeInfo feeInfo = new StockClientFeeInfo();
                        feeInfo.MyReadString(arr[i]);
                        feeList.add(feeInfo);
                    }

                    List<StockClientFeeInfo> removeRepeatList = new ArrayList<>();
                    Map<String, Integer> removeRepeatMap = new HashMap<>();
                    for (StockClientFeeInfo stockClientFeeInfo : feeList) {
                        if (removeRepeatMap.containsKey(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type)) {
                            Integer value = removeRepeatMap.get(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type);
                            removeRepeatMap.put(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type, value + 1);
                            continue;
                        }
                        removeRepeatList.add(stockClientFeeInfo);
                        removeRepeatMap.put(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type, 1);
                    }
                    // A reply with a clientNo replaces only that client's stored fees; a reply
                    // without one replaces the whole table.
                    if(!TextUtils.isEmpty(netInfo.clientNo)){
                        AccessDbManager.create(StockFeeDao.class).delete(netInfo.clientNo);
                    }else {
                        AccessDbManager.create(StockFeeDao.class).delete();
                    }
                    AccessDbManager.create(StockFeeDao.class).add(removeRepeatList, netInfo.clientNo);
                } else {
                    StockClientFeeInfo info = new StockClientFeeInfo();
                    info.MyReadString(netInfo.infoT);
                    if(!TextUtils.isEmpty(netInfo.clientNo)){
                        AccessDbManager.create(StockFeeDao.class).delete(netInfo.clientNo);
                    }else {
                        AccessDbManager.create(StockFeeDao.class).delete();
                    }
                    AccessDbManager.create(StockFeeDao.class).add(info,netInfo.clientNo);
                }
            }else if(!TextUtils.isEmpty(netInfo.clientNo)) {
                AccessDbManager.create(StockFeeDao.class).delete(netInfo.clientNo);
            }
            // A reply without a clientNo answers the day's first general query, so the account's
            // own fees are asked for at once. sendPoundageCurrency has already stored today's
            // date, so the second request carries the account as clientNo.
            if(TextUtils.isEmpty(netInfo.clientNo)){
                sendPoundageCurrency();
            }
        } else if (netInfo.code.equals(CommandCode.StockOverTeminal)) {
            TraderTag tag;
            // "00000" is the success code here: the US market is turned back on after the
            // over-limit fee was accepted.
            if (netInfo.errorCode.equals("00000")) {
                Global.isStockUSMarket = true;
                tag = new TraderTag(TraderTag.HKEX_MULTI_LOGIN_OVER_FEE_SUCCESS);
            } else {
                Global.isStockUSMarket = false;
                tag = new TraderTag(TraderTag.HKEX_MULTI_LOGIN_OVER_FEE_FAIL);
            }
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.code.equals(CommandCode.OverTeminal)) {
            TraderTag tag;
            // Success restores option market rights and clears the over-limit state; failure turns
            // the rights off.
            if (netInfo.errorCode.equals("00000")) {
                Global.isStockOptionMarket = true;
                Global.isStockOptionOverMaxTerminal = false;
                tag = new TraderTag(TraderTag.HKEX_MULTI_LOGIN_OVER_FEE_SUCCESS);
            } else {
                Global.isStockOptionMarket = false;
                tag = new TraderTag(TraderTag.HKEX_MULTI_LOGIN_OVER_FEE_FAIL);
            }
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.code.equals(CommandCode.UpdStIsTradeOption)) {
            // The flag is set to true for any reply to this command, whatever the error code.
            Global.isFIsTradeStockOption = true;
        } else if (netInfo.code.equals(CommandCode.REQUEST_EXPO_CURRENCY)) {
            LogUtils.e("基础数据" + netInfo.infoT);
            String[] values = infoTSplit(netInfo.infoT);
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    GroupSubCode info = new GroupSubCode();
                    info.MyReadString(infoStr);

                    // Group "501" carries the loan multiplier in its sub-name; a blank value
                    // counts as 0.
                    if (info.FGroupCode.trim().equals("501")) {
                        //融资
                        Global.gCanLoanMoneyX = Double.parseDouble(info.FGroupSubName.trim().equals("") ? "0" : info.FGroupSubName.trim());
                    }
                }
            }
        } else if (netInfo.code.equals(CommandCode.GetShortSellingDeposit)) {
            LogUtils.e("融券保证金" + netInfo.infoT);
            // The default deposit comes from todayCanUse, with a blank value counted as 0. Rows
            // are stored only when they have an exchange and a positive deposit, under exchange +
            // commodity when a commodity is given and under the exchange alone otherwise.
            defaultShortSellingDeposit = Double.parseDouble(netInfo.todayCanUse.trim().equals("") ? "0" : netInfo.todayCanUse.trim());
            shortSellingDepositMap.clear();
            String[] values = infoTSplit(netInfo.infoT);
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    ShortSellingDeposit info = new ShortSellingDeposit();
                    info.MyReadString(infoStr);
                    if (!CommonUtils.isEmpty(info.exchangeNo) && info.deposit > 0) {
                        if (!CommonUtils.isEmpty(info.commodityNo)) {
                            shortSellingDepositMap.put(info.exchangeNo + info.commodityNo, info.deposit);
                        } else {
                            shortSellingDepositMap.put(info.exchangeNo, info.deposit);
                        }
                    }
                }
            }

        } else if (netInfo.code.equals(CommandCode.GetBorrowInterestProportion)) {//获取融券分成比例和最小分成额度
            LogUtils.e("融券分成比例和最小分成额度" + netInfo.infoT);
            BorrowInterestProportion proportion = new BorrowInterestProportion();
            proportion.MyReadString(netInfo.infoT);
            // Both values go into static fields that the lending screens read.
            Global.gBorrowPlatformProportion = proportion.LenderProportion;//平台分成比例
            Global.gBorrowMinLimit = proportion.LenderMinLimit;//平台最小分成
        } else if (netInfo.code.equals(CommandCode.ChangeBorrowLimit)) {//加入或者取消计划
            LogUtils.e("加入或者取消计划" + netInfo.errorCode);

        } else if (netInfo.code.equals(CommandCode.BorrowOrderStatusList)) {
            LogUtils.e("查询委托状态" + netInfo.errorCode);
            String[] values;

            values = infoTSplit(netInfo.infoT);
            // Both lending order maps are cleared even for an empty reply; GUADAN is sent only
            // when rows exist, while ORDERSEARCH is always sent.
            stockBorrowWeituoMap.clear();
            stockBorrowGuadanMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    BorrowOrderStatusInfo lenderOrderStatus = new BorrowOrderStatusInfo();
                    lenderOrderStatus.MyReadString(infoStr);
                    // The display name is looked up once per row from the cache or the contract
                    // tables.
                    lenderOrderStatus.commodityName = getContract(lenderOrderStatus.exchangeNo, lenderOrderStatus.commodityNo);
                    stockBorrowWeituoMap.put(lenderOrderStatus.systemNo, lenderOrderStatus);
                    // 加入保证金到期提醒队列
                    if ("P".equals(lenderOrderStatus.status.trim()) && "B".equals(lenderOrderStatus.direct.trim())) {
                        AccessDataQueueManager.get().
                                createStatusInfoQueue(MarginExpiredDialogTask.userName)
                                .offer(lenderOrderStatus);
                    }
                    // Status "2", "3", "8" or "9" marks a working lending order.
                    if ("2".equals(lenderOrderStatus.status) || "3".equals(lenderOrderStatus.status) || "8".equals(lenderOrderStatus.status) || "9".equals(lenderOrderStatus.status)) {
                        stockBorrowGuadanMap.put(lenderOrderStatus.systemNo, lenderOrderStatus);
                    }
                }
                setChanged();
                notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_BORROW_GUADAN));
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_SECURITIES_ORDERSEARCH));

        } else if (netInfo.code.equals(CommandCode.BorrowFillList)) {
            String[] values;

            values = infoTSplit(netInfo.infoT);
            LogUtils.e("查询融券成交记录" + netInfo.errorCode + "----" + values.length);
            stockBorrowFillMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    BorrowFillInfo borrowFillInfo = new BorrowFillInfo();
                    borrowFillInfo.MyReadString(infoStr);
                    // The key joins match number and match time, so one match number reported at
                    // two times is kept as two rows.
                    stockBorrowFillMap.put(borrowFillInfo.matchNo + borrowFillInfo.matchTime, borrowFillInfo);
                }
                // Totals are rebuilt from all detail rows, not updated row by row.
                updateBorrowFillTotalInfo();

            }

            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_SECURITIES_DEAL));

        } else if (netInfo.code.equals(CommandCode.BorrowHoldList)) {
            LogUtils.e("查询融券持仓数据" + netInfo.infoT);
            String[] values;

            values = infoTSplit(netInfo.infoT);
            stockBorrowHoldMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                synchronized (stockBorrowHoldMap) {
                    // Today's date in the format the expiry date is compared with; holdings whose
                    // trimmed expiry date equals it are offered to the reminder queue.
                    String nowTime = DateUtils.getCurrentDate2();
                    for (String infoStr : values) {
                        BorrowHoldTotalResponseInfo holdResponseInfo = new BorrowHoldTotalResponseInfo();
                        holdResponseInfo.MyReadString(infoStr);
                        // 把借券的所有信息存储起来
                        if (!CommonUtils.isEmpty(holdResponseInfo.commodityNo)) {
                            BorrowHoldInfo holdInfo = getBorrowHoldFromResponse(holdResponseInfo);
                            holdInfo.commodityName = getContract(holdInfo.exchangeNo, holdInfo.commodityNo);
                            // The key joins commodity, direct, period and expiry date, so one
                            // commodity held under different terms gives separate rows.
                            stockBorrowHoldMap.put(holdInfo.commodityNo + holdInfo.direct + holdInfo.period + holdInfo.expiryDate, holdInfo);
                            // 今天到期的持仓加入到期提醒队列
                            if (!CommonUtils.isEmpty(holdResponseInfo.expiryDate) && holdResponseInfo.expiryDate.trim().equals(nowTime)) {
                                AccessDataQueueManager.get().
                                        createHoldInfoQueue(MarginExpiredDialogTask.userName)
                                        .offer(holdInfo);
                            }
                        }
                    }
                }
                // Lending detail rows feed the stock holdings: cash guarantees are summed into
                // them and the earliest lend dates are written.
                updateHoldAllCashGuaranty();
                updateBorrowInOutDate();

            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_SECURITIES_HOLD));

        } else if (netInfo.code.equals(CommandCode.BorrowHold)) {
            LogUtils.e("融券持仓推送 NetInfo" + netInfo.infoT);
            BorrowHoldTotalResponseInfo holdTotalResponseInfo = new BorrowHoldTotalResponseInfo();
            holdTotalResponseInfo.MyReadString(netInfo.infoT);
            if (!CommonUtils.isEmpty(holdTotalResponseInfo.commodityNo)) {
                BorrowHoldInfo holdInfo = getBorrowHoldFromResponse(holdTotalResponseInfo);
                holdInfo.commodityName = getContract(holdInfo.exchangeNo, holdInfo.commodityNo);
                // A push replaces the row with the same commodity, direct, period and expiry key,
                // or adds it, and the derived holding values are recomputed.
                stockBorrowHoldMap.put(holdInfo.commodityNo + holdInfo.direct + holdInfo.period + holdInfo.expiryDate, holdInfo);
            }

            updateHoldAllCashGuaranty();
            updateBorrowInOutDate();

            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_BORROW_ORDER_HOLD));
        } else if (netInfo.code.equals(CommandCode.BorrowHoldAggregationList)) {
            LogUtils.e("查询融券持仓合计数据" + netInfo.infoT);
            String[] values;

            values = infoTSplit(netInfo.infoT);
            stockBorrowHoldTotalMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                synchronized (stockBorrowHoldTotalMap) {

                    for (String infoStr : values) {
                        BorrowHoldAggregationInfo holdTotalResponseInfo = new BorrowHoldAggregationInfo();
                        holdTotalResponseInfo.MyReadString(infoStr);
                        // 把借券的所有信息存储起来
                        if (!CommonUtils.isEmpty(holdTotalResponseInfo.commodityNo)) {
                            BorrowHoldInfo holdInfo = getBorrowHoldFromHoldAggregation(holdTotalResponseInfo);
                            // Totals are keyed by commodity + direct; getSellCanUseNum reads the
                            // commodity + "B" entry.
                            stockBorrowHoldTotalMap.put(holdInfo.commodityNo + holdInfo.direct, holdInfo);
                        }
                    }
                }
            }
            // Detail rows are capped by the new totals; see updateBorrowDetailCanRepayVol.
            updateBorrowDetailCanRepayVol();

            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_BORROW_HOLDSTATUS));
        } else if (netInfo.code.equals(CommandCode.BorrowHoldAggregation)) {
            LogUtils.e("融券持仓合计推送 NetInfo" + netInfo.infoT);

            BorrowHoldAggregationInfo holdTotalResponseInfo = new BorrowHoldAggregationInfo();
            holdTotalResponseInfo.MyReadString(netInfo.infoT);

            if (!CommonUtils.isEmpty(holdTotalResponseInfo.commodityNo)) {
                BorrowHoldInfo holdInfo = getBorrowHoldFromHoldAggregation(holdTotalResponseInfo);
                stockBorrowHoldTotalMap.put(holdInfo.commodityNo + holdInfo.direct, holdInfo);
            }
            updateBorrowDetailCanRepayVol();
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_BORROW_HOLDSTATUS));
        } else if (netInfo.code.equals(CommandCode.BorrowFill)) {
            LogUtils.e("融券成交推送 NetInfo" + netInfo.infoT);

            BorrowFillInfo borrowFillInfo = new BorrowFillInfo();
            borrowFillInfo.MyReadString(netInfo.infoT);
            // A fill push adds or replaces one detail row, and all totals are then rebuilt.
            stockBorrowFillMap.put(borrowFillInfo.matchNo + borrowFillInfo.matchTime, borrowFillInfo);


            updateBorrowFillTotalInfo();
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_BORROW_ORDER_DEAL));
        } else if (netInfo.code.equals(CommandCode.BorrowOrderStatus)) {
            BorrowOrderStatusInfo borrowStatusInfo = new BorrowOrderStatusInfo();
            borrowStatusInfo.MyReadString(netInfo.infoT);

            BorrowOrderStatusInfo lastBorrowStatusInfo = null;
            if (stockBorrowWeituoMap.containsKey(borrowStatusInfo.systemNo)) {
                lastBorrowStatusInfo = stockBorrowWeituoMap.get(borrowStatusInfo.systemNo);
            }
            if (lastBorrowStatusInfo != null) {
                // Status reports that arrive out of order are dropped: a stored statusNo of 5 and
                // an incoming 3 leave the order as it was, while an equal or higher number
                // replaces it. statusNo must be a numeric string or parseInt throws.
                if (Integer.parseInt(lastBorrowStatusInfo.statusNo) > Integer.parseInt(borrowStatusInfo.statusNo)) {
                    return;
                }
            }
            borrowStatusInfo.commodityName = getContract(borrowStatusInfo.exchangeNo, borrowStatusInfo.commodityNo);
            stockBorrowWeituoMap.put(borrowStatusInfo.systemNo, borrowStatusInfo);
            //更新挂单
            if ("2".equals(borrowStatusInfo.status) || "3".equals(borrowStatusInfo.status) || "8".equals(borrowStatusInfo.status) || "9".equals(borrowStatusInfo.status)) {
                stockBorrowGuadanMap.put(borrowStatusInfo.systemNo, borrowStatusInfo);
            } else if ("6".equals(borrowStatusInfo.status) || "5".equals(borrowStatusInfo.status) || "4".equals(borrowStatusInfo.status)) {
                stockBorrowGuadanMap.remove(borrowStatusInfo.systemNo);
            }
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_BORROW_GUADAN));

            LogUtils.e("借出请求返回3-订单状态信息返回 NetInfo    " + borrowStatusInfo.toString());

            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_BORROW_ORDER_LEND));

            // 返回提示信息
            String failMsg;
            // Every status report also sends a general notice whose message is either the
            // localized error or the fixed success text.
            if (!netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
            } else {
                failMsg = context.getString(R.string.pingcang_success_msg);
            }
            addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_ERROR);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);

        } else if (netInfo.code.equals(CommandCode.BorrowOrder)) {
            LogUtils.e("融券借出返回1-借出请求返回" + netInfo.infoT);
            String failMsg;
            // On success only the success notice goes out; the order row itself comes with a later
            // status report.
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {

                failMsg = context.getString(R.string.stock_place_pool_msg);
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));

                // On failure a local order row with status "7" is built from the echoed request,
                // so the user sees the rejected order in the list. A validity type of "gtc"
                // becomes "2" and any other value "1".
                BorrowOrderInfo borrowOrderInfo = new BorrowOrderInfo();
                borrowOrderInfo.MyReadString(netInfo.infoT);

                BorrowOrderStatusInfo lenderOrderStatus = new BorrowOrderStatusInfo();
                lenderOrderStatus.systemNo = borrowOrderInfo.systemNo;
                lenderOrderStatus.exchangeNo = borrowOrderInfo.exchangeNo;
                lenderOrderStatus.commodityNo = borrowOrderInfo.commodityNo;
                lenderOrderStatus.status = "7";//失败
                lenderOrderStatus.period = Integer.parseInt(borrowOrderInfo.period);
                lenderOrderStatus.interestRate = borrowOrderInfo.interestRate;
                lenderOrderStatus.orderVol = borrowOrderInfo.loanVol;
                lenderOrderStatus.matchVol = 0;
                lenderOrderStatus.orderTime = DateUtils.parseLongToDate(System.currentTimeMillis());
                if ("gtc".equals(borrowOrderInfo.validateType.trim())) {
                    lenderOrderStatus.validateType = "2";
                } else {
                    lenderOrderStatus.validateType = "1";
                }


                lenderOrderStatus.commodityName = getContract(lenderOrderStatus.exchangeNo, lenderOrderStatus.commodityNo);
                stockBorrowWeituoMap.put(lenderOrderStatus.systemNo, lenderOrderStatus);

                TraderTag tag = new TraderTag(TraderTag.STOCK_BORROW_ORDER);
                tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
                setChanged();
                notifyObservers(tag);
            }
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_ERROR);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.code.equals(CommandCode.LoanModify)) {
            LogUtils.e("融券改单返回1-改单请求返回" + netInfo.infoT);

        } else if (netInfo.code.equals(CommandCode.RepayStock)) {
            LogUtils.e("收回股票返回2-收回请求返回" + netInfo.infoT);
            String failMsg;

            // Success and failure of a repayment both send a general notice with a message, either
            // the fixed success text or the localized error.
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                failMsg = context.getString(R.string.pingcang_success_msg);
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
            }
            addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_ERROR);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.code.equals(CommandCode.BORROW_INTE_RATE)) {
            LogUtils.e("默认利率" + netInfo.infoT);
            BorrowInteRateInfo borrowInteRateInfo = new BorrowInteRateInfo();
            // The default rate reply is parsed but its values are not stored anywhere in this
            // class.
            borrowInteRateInfo.MyReadString(netInfo.infoT);
        } else if (netInfo.code.equals(CommandCode.BorrowCancel)) {
            LogUtils.e("融券撤单返回1-撤单请求返回" + netInfo.infoT);
            String failMsg = "";
            TraderTag tag = new TraderTag(TraderTag.STOCK_BORROW_ORDER_CHE);
            // A successful cancel updates the lending maps and sends the cancel notice with an
            // empty message; a failure sends a general error notice instead.
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                //取消成功返回-BorrowCancelInfo 返回信息
                BorrowCancelInfo borrowCancelInfo = new BorrowCancelInfo();
                borrowCancelInfo.MyReadString(netInfo.infoT);
                updateBorrowGuadanWeituo(borrowCancelInfo);
            } else {
                tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_ERROR);
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            }
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
            // 其他成功返回无需处理
        } else {
            String failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
            LogUtils.e("StockTraderDataFeed traderInfoHandler failMsg = " + failMsg);
            addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            TraderTag tag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_ERROR);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        }
    }

    /**
     * ^替换成换行
     */
    private String turnToDisplayMode(String str) {
        // Splits on "^" and ends each part with a newline, so "a^b" becomes "a\nb\n"; text without
        // "^" is returned unchanged and null or empty text gives "".
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        String[] temp;
        StringBuffer sb = null;
        if (str.contains("" + '^')) {
            temp = str.split("\\^");
            sb = new StringBuffer();
            for (int i = 0; i < temp.length; i++) {
                sb.append(temp[i]);
                sb.append("\n");
            }
        } else {
            return str;
        }
        return sb.toString();
    }

    public void eventMultiport() {
        // Marks the session as taken over by another login and posts an event named after this
        // class with object "10" for the screens to react to.
        Global.isOtherLogin = true;
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setSendName(this.getClass().getName());
        baseEvent.setObject("10");
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * 跟随最新汇率计算总的货币信息
     */
    private void updateBaseCurrenyByRate() {
        // With no fund rows the total is null, which tells callers there is nothing to show.
        if (stockZiJinInfoMap.size() == 0) {
            stockJiBiInfo = null;
            return;
        }
        try {
            stockJiBiInfo = new AccountResponseInfo();
            stockJiBiInfo.accountNo = context.getString(R.string.orderpage_jibi);
            stockJiBiInfo.currencyName = context.getString(R.string.orderpage_jibi);
            Iterator iter = stockZiJinInfoMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                AccountResponseInfo oneZiJin = (AccountResponseInfo) entry.getValue();
                // Each field of each row is multiplied by that row's currency rate and added up.
                // For example, todayCanUse of 1000 at rate 1 and 100 at rate 7.8 add up to 1780. A
                // missing rate counts as 0, so that row adds nothing.
                double rate = Double.parseDouble(CommonUtils.isEmpty(oneZiJin.currencyRate) ? "0" : oneZiJin.currencyRate);
                // The label takes the currency of the first row seen with rate 1; HashMap order
                // decides which one that is.
                if (CommonUtils.isEmpty(stockJiBiInfo.currencyNo) && rate == 1) {
                    stockJiBiInfo.currencyNo = context.getString(R.string.orderpage_jibi) + "-" + oneZiJin.currencyNo;
                }
                stockJiBiInfo.todayCanUse += ArithDecimal.mul(oneZiJin.todayCanUse, rate);
                stockJiBiInfo.margin += ArithDecimal.mul(oneZiJin.margin, rate);
                stockJiBiInfo.floatingProfit += ArithDecimal.mul(oneZiJin.floatingProfit, rate);
                stockJiBiInfo.inMoney += ArithDecimal.mul(oneZiJin.inMoney, rate);
                stockJiBiInfo.outMoney += ArithDecimal.mul(oneZiJin.outMoney, rate);
                stockJiBiInfo.riskRate += ArithDecimal.mul(oneZiJin.riskRate, rate);
                stockJiBiInfo.keepDeposit += ArithDecimal.mul(oneZiJin.keepDeposit, rate);
                stockJiBiInfo.FKeepDeposit2 += ArithDecimal.mul(oneZiJin.FKeepDeposit2, rate);
                stockJiBiInfo.oldCanUse += ArithDecimal.mul(oneZiJin.oldCanUse, rate);
                stockJiBiInfo.oldBalance += ArithDecimal.mul(oneZiJin.oldBalance, rate);
                stockJiBiInfo.oldAmount += ArithDecimal.mul(oneZiJin.oldAmount, rate);
                stockJiBiInfo.todayAmount += ArithDecimal.mul(oneZiJin.todayAmount, rate);
                stockJiBiInfo.freezenMoney += ArithDecimal.mul(oneZiJin.freezenMoney, rate);
                stockJiBiInfo.profitRate += ArithDecimal.mul(oneZiJin.profitRate, rate);
                stockJiBiInfo.unexpiredProfit += ArithDecimal.mul(oneZiJin.unexpiredProfit, rate);
                stockJiBiInfo.unaccountProfit += ArithDecimal.mul(oneZiJin.unaccountProfit, rate);
                stockJiBiInfo.royalty += ArithDecimal.mul(oneZiJin.royalty, rate);
                stockJiBiInfo.netProfit += ArithDecimal.mul(oneZiJin.netProfit, rate);
                stockJiBiInfo.balance += ArithDecimal.mul(oneZiJin.balance, rate);
                stockJiBiInfo.T1 += ArithDecimal.mul(oneZiJin.T1, rate);
                stockJiBiInfo.T2 += ArithDecimal.mul(oneZiJin.T2, rate);
                stockJiBiInfo.T3 += ArithDecimal.mul(oneZiJin.T3, rate);
                stockJiBiInfo.SellInterest += ArithDecimal.mul(oneZiJin.SellInterest, rate);
                stockJiBiInfo.FAccruedDrInt += ArithDecimal.mul(oneZiJin.FAccruedDrInt, rate);
                stockJiBiInfo.FAccruedCrInt += ArithDecimal.mul(oneZiJin.FAccruedCrInt, rate);
                stockJiBiInfo.loanInterest += ArithDecimal.mul(oneZiJin.loanInterest, rate);
                stockJiBiInfo.fundTotalReferenceVal += ArithDecimal.mul(oneZiJin.fundTotalReferenceVal, rate);
                stockJiBiInfo.ipoTotalReferenceVal += ArithDecimal.mul(oneZiJin.ipoTotalReferenceVal, rate);
                stockJiBiInfo.borrowGatherBreakMoney += ArithDecimal.mul(oneZiJin.borrowGatherBreakMoney, rate);
                stockJiBiInfo.borrowPayBreakMoney += ArithDecimal.mul(oneZiJin.borrowPayBreakMoney, rate);
            }
        } catch (Exception e) {
            // A parse failure stops the summing partway, and the total keeps only the rows already
            // added.
            e.printStackTrace();
        }
    }

    /**
     * 使用撤单回报来更新委托表和挂单表
     */
    private void updateGuadanWeituoByCancelInfo(CancelResponseInfo cancelInfo) {
        if (stockWeiTuoInfoMap.containsKey(cancelInfo.systemNo)) {
            OrderResponseInfo weiTuoInfo = stockWeiTuoInfoMap.get(cancelInfo.systemNo);
            // A partly filled order becomes partly cancelled: 200 filled of 500 ordered gives that
            // state, while 0 filled or a full fill gives plain cancelled. Error code "A" overrides
            // both with the waiting-to-cancel state.
            int fillBuyOrSale = CommonUtils.isEmpty(weiTuoInfo.filledNumber) ? 0 : Integer.parseInt(weiTuoInfo.filledNumber);
            int orderNum = CommonUtils.isEmpty(weiTuoInfo.orderNumber) ? 0 : Integer.parseInt(weiTuoInfo.orderNumber);
            if (fillBuyOrSale != 0 && fillBuyOrSale < orderNum) {
                weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
            } else {
                weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEDAN;
            }
            if ("A".equals(cancelInfo.errorCode)) {
                weiTuoInfo.orderState = Constants.TRADE_STATUS_DAICHEDAN;
            }
            weiTuoInfo.cancelTime = cancelInfo.cancelTime;
        }
        if (stockGuaDanInfoMap.containsKey(cancelInfo.systemNo)) {
            OrderResponseInfo guaDanInfo = stockGuaDanInfoMap.get(cancelInfo.systemNo);
            // An order waiting to cancel stays in the working map with that state; any other
            // cancel removes it and rebuilds the option counts.
            if ("A".equals(cancelInfo.errorCode)) {
                guaDanInfo.orderState = Constants.TRADE_STATUS_DAICHEDAN;
            } else {
                stockGuaDanInfoMap.remove(cancelInfo.systemNo);
                updateGuadanWeituoNum();
            }
        }


    }

    private void updateWeituoInfoByOrderStatusInfo(NetInfo info) {
        OrderStatusInfo orderStatusInfo = new OrderStatusInfo();
        orderStatusInfo.MyReadString(info.infoT);
        OrderResponseInfo weiTuoInfo = stockWeiTuoInfoMap.get(info.systemCode);
        // A known order only gets its order number, fill price and status sequence filled in when
        // the order number is still empty.
        if (weiTuoInfo != null) {//把返回的系统号和委托列表的系统号进行绑定
            if (CommonUtils.isEmpty(weiTuoInfo.orderNo)) {
                weiTuoInfo.orderNo = orderStatusInfo.orderNo;
                weiTuoInfo.filledPrice = orderStatusInfo.filledAdvPrice;
                weiTuoInfo.statusSeq = orderStatusInfo.status;
            }
        } else {//加入新的项到委托列表之中
            // An order first seen through a status report is added here. Only a "B" state sets the
            // lending state and the local time, so other new rows start with no display state.
            weiTuoInfo = new OrderResponseInfo();
            weiTuoInfo.code = orderStatusInfo.contractNo;
            weiTuoInfo.orderNo = orderStatusInfo.orderNo;
            weiTuoInfo.orderNumber = orderStatusInfo.orderNumber;
            weiTuoInfo.filledNumber = orderStatusInfo.filledNumber;
            weiTuoInfo.filledPrice = orderStatusInfo.filledAdvPrice;
            weiTuoInfo.statusSeq = orderStatusInfo.status;
            weiTuoInfo.accountNo = orderStatusInfo.accountNo;
            weiTuoInfo.exchangeCode = orderStatusInfo.exchangeNo;
            if ("B".equals(orderStatusInfo.state.trim())) {
                weiTuoInfo.orderState = Constants.TRADE_STATUS_RONGQUANZHONG;
                weiTuoInfo.orderTime = DateUtils.getOrderTime();
                weiTuoInfo.orderDate = DateUtils.getOrderDate();
            }
            stockWeiTuoInfoMap.put(info.systemCode, weiTuoInfo);
            //通知刷新
            setChanged();
            notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_WEITUO_CHANGE));
        }
        int orderNumWt = CommonUtils.isEmpty(weiTuoInfo.orderNumber) ? 0 : Integer.parseInt(weiTuoInfo.orderNumber);
        int orderNumStatus = CommonUtils.isEmpty(orderStatusInfo.orderNumber) ? 0 : Integer.parseInt(orderStatusInfo.orderNumber);
        int fillBuyOrSaleWt = CommonUtils.isEmpty(weiTuoInfo.filledNumber) ? 0 : Integer.parseInt(weiTuoInfo.filledNumber);
        int fillBuyOrSaleStatus = CommonUtils.isEmpty(orderStatusInfo.filledNumber) ? 0 : Integer.parseInt(orderStatusInfo.filledNumber);
        // The ordered quantity is taken from the report only when the stored one is missing; the
        // comparisons below still use the stored value read before this step.
        if (orderNumWt == 0 && orderNumStatus != 0) {
            weiTuoInfo.orderNumber = orderStatusInfo.orderNumber;
        }

        // A report with fewer fills than already stored is older than what is known, so the order
        // is left unchanged.
        if (fillBuyOrSaleWt > fillBuyOrSaleStatus) {//委托单的成交数比回报的大时不更新
            return;
        }
        // A report with status -1 is always accepted; otherwise it is accepted only when the
        // stored sequence is not -1 and not higher than the reported one. Rows just bound or
        // created above already carry the reported sequence, so they pass.
        if (orderStatusInfo.status == -1 || weiTuoInfo.statusSeq != -1 && weiTuoInfo.statusSeq <= orderStatusInfo.status) {//单子的状态直接更新，不过有状态先后的要求
            weiTuoInfo.statusSeq = orderStatusInfo.status;
        } else {
            return;
        }
        if (fillBuyOrSaleWt == fillBuyOrSaleStatus) {
            // With the same fill count and no fills, only a cancel changes the state.
            if (fillBuyOrSaleStatus == 0) {//单子没有成交
                if ("1".equals(orderStatusInfo.isCanceled)) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEDAN;   //已撤单
                    return;
                }
            } else {//单子有成交
                // With the same non-zero fill count, an order filled in full, for example 500 of
                // 500, becomes filled; otherwise a cancel gives partly cancelled and an open order
                // gives partly filled.
                if (fillBuyOrSaleWt == orderNumWt) {//如果单子的委托数和成交数都一样，那么直接设置为全部成交
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;   //全部成交
                    return;
                }
                if ("1".equals(orderStatusInfo.isCanceled)) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEYUDAN;    //已撤余单
                } else {
                    if (fillBuyOrSaleWt < orderNumWt) {
                        weiTuoInfo.orderState = Constants.TRADE_STATUS_BUFEN;    //立刻更新部分状态
                    }
                }
            }
        } else {
            // With a new fill count the fill price and quantity are stored, and the state is
            // derived again. For example, with 1000 ordered and a report of 500 filled and not
            // cancelled, the order becomes partly filled; a report of 1000 makes it filled.
            weiTuoInfo.filledPrice = orderStatusInfo.filledAdvPrice;
            weiTuoInfo.filledNumber = orderStatusInfo.filledNumber;
            int fillOrder = CommonUtils.isEmpty(weiTuoInfo.filledNumber) ? 0 : Integer.parseInt(weiTuoInfo.filledNumber);
            // An order already marked partly cancelled or cancelled becomes filled when the fills
            // reach the order size; a cancelled order with some fills becomes partly cancelled.
            if (weiTuoInfo.orderState.equals(Constants.TRADE_STATUS_YICHEYUDAN)) {
                if (fillOrder == orderNumWt) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;
                }
            } else if (weiTuoInfo.orderState.equals(Constants.TRADE_STATUS_YICHEDAN)) {
                if (fillOrder == orderNumWt) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;
                } else if (fillBuyOrSaleStatus > 0) {
                    weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
                }
            } else {
                if (orderStatusInfo.isCanceled.equals("1")) {
                    if (fillOrder == orderNumWt) {
                        weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;
                    } else {
                        if (fillBuyOrSaleStatus > 0) {
                            weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEYUDAN;
                        } else {
                            weiTuoInfo.orderState = Constants.TRADE_STATUS_YICHEDAN;
                        }
                    }
                } else {
                    if (fillOrder == orderNumWt) {
                        weiTuoInfo.orderState = Constants.TRADE_STATUS_WANQUAN;
                    } else {
                        weiTuoInfo.orderState = Constants.TRADE_STATUS_BUFEN;
                    }
                }
            }
        }
    }

    private void updateGuadanByWeituoInfo(OrderResponseInfo weiTuoInfo) {
        // Orders without a system number cannot be keyed, so they are skipped without a notice.
        if ((weiTuoInfo == null) || (CommonUtils.isEmpty(weiTuoInfo.systemNo))) {
            return;
        }
        OrderResponseInfo guaDanInfo = stockGuaDanInfoMap.get(weiTuoInfo.systemNo);
        int orderTotal = Integer.parseInt(CommonUtils.isEmpty(weiTuoInfo.orderNumber) ? "0" : weiTuoInfo.orderNumber.trim());
        int fillTotal = Integer.parseInt(CommonUtils.isEmpty(weiTuoInfo.filledNumber) ? "0" : weiTuoInfo.filledNumber.trim());
        // A working entry is added only for partly filled or queued orders with quantity left, for
        // example 1000 ordered and 400 filled.
        if (guaDanInfo == null) {//新项目，状态为部分成交，或则是已排队并且数量剩余大于0
            if (Constants.TRADE_STATUS_BUFEN.equals(weiTuoInfo.orderState) || Constants.TRADE_STATUS_YIPAIDUI.equals(weiTuoInfo.orderState)) {
                if (orderTotal > fillTotal) {
                    stockGuaDanInfoMap.put(weiTuoInfo.systemNo, weiTuoInfo);
                }
            }
        } else {
            // An existing working entry is updated while it stays open and removed once it is
            // filled up or reaches any other state.
            if (Constants.TRADE_STATUS_BUFEN.equals(weiTuoInfo.orderState) || Constants.TRADE_STATUS_YIPAIDUI.equals(weiTuoInfo.orderState)) {
                if (orderTotal > fillTotal) {
                    guaDanInfo.orderState = weiTuoInfo.orderState;
                    guaDanInfo.filledPrice = weiTuoInfo.filledPrice;
                    guaDanInfo.filledNumber = weiTuoInfo.filledNumber;
                    guaDanInfo.triggerPrice = weiTuoInfo.triggerPrice;
                } else {
                    stockGuaDanInfoMap.remove(weiTuoInfo.systemNo);
                }
            } else {
                stockGuaDanInfoMap.remove(weiTuoInfo.systemNo);
            }
        }
        // The option counts are rebuilt and WEITUO_CHANGE is sent after every call that got past
        // the first check.
        updateGuadanWeituoNum();
        setChanged();
        notifyObservers(new TraderTag(TraderTag.STOCK_TRADER_TYPE_WEITUO_CHANGE));
    }

    private void updateChicangTotalByOrderStatusInfo(HoldResponseInfoStock holdInfo) {
        try {
            // The stored value is cast to the stock holding type; a value of another type raises
            // an exception that the catch below prints, and nothing is changed.
            HoldResponseInfoStock chiCangInfo = (HoldResponseInfoStock) stockChiCangInfoMap
                    .get(holdInfo.FCommodityNo);

            if (chiCangInfo != null) {// 持仓列表中有，是更新数量和价格
                // A lower FStatus than the stored one marks an older report, which is ignored;
                // equal or higher values replace the row.
                if (chiCangInfo.FStatus > holdInfo.FStatus) {
                    return;
                }
                chiCangInfo.FStatus = holdInfo.FStatus;
                int totalBuy = CommonUtils.isEmpty(holdInfo.FTotalBuyVol.trim()) ? 0
                        : Integer.parseInt(holdInfo.FTotalBuyVol.trim());
                int totalSale = CommonUtils.isEmpty(holdInfo.FTotalSellVol
                        .trim()) ? 0 : Integer
                        .parseInt(holdInfo.FTotalSellVol.trim());
                // Zero buy and zero sell volume means the position is closed, so the row is
                // removed instead of updated. Blank volumes count as 0.
                if (totalBuy == 0 && totalSale == 0) {
                    stockChiCangInfoMap.remove(holdInfo.FCommodityNo);// 个数都是0，删除这条数据
                } else {
                    chiCangInfo.FCanTradeVol = holdInfo.FCanTradeVol;
                    chiCangInfo.FClientNo = holdInfo.FClientNo;
                    chiCangInfo.FCommodityNo = holdInfo.FCommodityNo;
                    chiCangInfo.FDirect = holdInfo.FDirect;
                    chiCangInfo.FExchangeNo = holdInfo.FExchangeNo;
                    chiCangInfo.FFlatProfit = holdInfo.FFlatProfit;
                    chiCangInfo.FFrozenVol = holdInfo.FFrozenVol;
                    chiCangInfo.FHkexT1 = holdInfo.FHkexT1;
                    chiCangInfo.FHkexT2 = holdInfo.FHkexT2;
                    chiCangInfo.FHoldPrice = holdInfo.FHoldPrice;
                    chiCangInfo.FOpenDate = holdInfo.FOpenDate;
                    chiCangInfo.FTodayBuyVol = holdInfo.FTodayBuyVol;
                    chiCangInfo.FTotalBuyMoney = holdInfo.FTotalBuyMoney;
                    chiCangInfo.FTotalBuyVol = holdInfo.FTotalBuyVol;
                    chiCangInfo.FTotalSellMoney = holdInfo.FTotalSellMoney;
                    chiCangInfo.FTotalSellVol = holdInfo.FTotalSellVol;
                    chiCangInfo.FHkexT3 = holdInfo.FHkexT3;
                    chiCangInfo.FUnsettleVol = holdInfo.FUnsettleVol;
                    chiCangInfo.FSettledVol = holdInfo.FSettledVol;
                    chiCangInfo.FHoldVol = holdInfo.FHoldVol;
                    chiCangInfo.FTodaySaleVol = holdInfo.FTodaySaleVol;
                    chiCangInfo.FSellFrozenMoney = holdInfo.FSellFrozenMoney;
                    chiCangInfo.FOpenPrice = holdInfo.FOpenPrice;
                    chiCangInfo.loanedVol = holdInfo.loanedVol;
                    chiCangInfo.expriryDate = holdInfo.expriryDate;
                }
            } else { // 持仓列表没有，新增一个
                // A closed position that is not stored is never added.
                int totalBuy = CommonUtils.isEmpty(holdInfo.FTotalBuyVol.trim()) ? 0
                        : Integer.parseInt(holdInfo.FTotalBuyVol.trim());
                int totalSale = CommonUtils.isEmpty(holdInfo.FTotalSellVol
                        .trim()) ? 0 : Integer
                        .parseInt(holdInfo.FTotalSellVol.trim());
                if (totalBuy == 0 && totalSale == 0) {
                    return;
                }
                HoldResponseInfoStock newHolder = new HoldResponseInfoStock();
                newHolder.FCanTradeVol = holdInfo.FCanTradeVol;
                newHolder.FClientNo = holdInfo.FClientNo;
                newHolder.FCommodityNo = holdInfo.FCommodityNo;
                newHolder.FDirect = holdInfo.FDirect;
                newHolder.FExchangeNo = holdInfo.FExchangeNo;
                newHolder.FFlatProfit = holdInfo.FFlatProfit;
                newHolder.FFrozenVol = holdInfo.FFrozenVol;
                newHolder.FHkexT1 = holdInfo.FHkexT1;
                newHolder.FHkexT2 = holdInfo.FHkexT2;
                newHolder.FHoldPrice = holdInfo.FHoldPrice;
                newHolder.FOpenDate = holdInfo.FOpenDate;
                newHolder.FTodayBuyVol = holdInfo.FTodayBuyVol;
                newHolder.FTotalBuyMoney = holdInfo.FTotalBuyMoney;
                newHolder.FTotalBuyVol = holdInfo.FTotalBuyVol;
                newHolder.FTotalSellMoney = holdInfo.FTotalSellMoney;
                newHolder.FTotalSellVol = holdInfo.FTotalSellVol;
                newHolder.FHkexT3 = holdInfo.FHkexT3;
                newHolder.FUnsettleVol = holdInfo.FUnsettleVol;
                newHolder.FSettledVol = holdInfo.FSettledVol;
                newHolder.FHoldVol = holdInfo.FHoldVol;
                newHolder.FTodaySaleVol = holdInfo.FTodaySaleVol;
                newHolder.FSellFrozenMoney = holdInfo.FSellFrozenMoney;
                newHolder.FOpenPrice = holdInfo.FOpenPrice;
                newHolder.FStatus = holdInfo.FStatus;
                // The current price is kept only when it is positive, so a report without a price
                // does not put a zero into the new row.
                if (holdInfo.currPrice > 0) {
                    newHolder.currPrice = holdInfo.currPrice;// 如果价格有效,保存下现价数据
                }
                // Marks the row as a stock holding and lets the holding fill its shared fields
                // before it is stored.
                newHolder.infoType = "1";
                newHolder.setSuperMsg();
                newHolder.loanedVol = holdInfo.loanedVol;
                newHolder.expriryDate = holdInfo.expriryDate;
                stockChiCangInfoMap.put(holdInfo.FCommodityNo, newHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateChicangTotalByOrderStatusInfo2(OrderStatusInfo holdInfo) {
        try {
            // Option rows are OrderStatusInfo values keyed by contract number, and the same
            // status-sequence rule as for stock rows skips older reports.
            OrderStatusInfo chiCangInfo = (OrderStatusInfo) stockChiCangInfoMap.get(holdInfo.contractNo);

            if (chiCangInfo != null) {//持仓列表中有，是更新数量和价格
                if (chiCangInfo.status > holdInfo.status) {
                    return;
                }
                chiCangInfo.status = holdInfo.status;
                int totalBuy = CommonUtils.isEmpty(holdInfo.buyHoldNumber) ? 0 : Integer.parseInt(holdInfo.buyHoldNumber);
                int totalSale = CommonUtils.isEmpty(holdInfo.saleHoldNumber) ? 0 : Integer.parseInt(holdInfo.saleHoldNumber);
                if (totalBuy == 0 && totalSale == 0) {
                    stockChiCangInfoMap.remove(holdInfo.contractNo);//个数都是0，删除这条数据
                } else {
                    chiCangInfo.buyHoldPrice = holdInfo.buyHoldPrice;
                    chiCangInfo.buyHoldNumber = holdInfo.buyHoldNumber;
                    chiCangInfo.saleHoldPrice = holdInfo.saleHoldPrice;
                    chiCangInfo.saleHoldNumber = holdInfo.saleHoldNumber;
                    // When both sides hold volume, the sell check runs last, so buySale ends as
                    // sell; for example buy 2 and sell 3 gives sell. Open price and margin are
                    // updated only for sides with volume.
                    if (totalBuy > 0) {
                        chiCangInfo.buySale = Constants.TRADE_BUYSALE_BUY;
                        chiCangInfo.buyHoldOpenPrice = holdInfo.buyHoldOpenPrice;
                        chiCangInfo.holdMarginBuy = holdInfo.holdMarginBuy;
                    }
                    if (totalSale > 0) {
                        chiCangInfo.buySale = Constants.TRADE_BUYSALE_SALE;
                        chiCangInfo.saleHoldOpenPrice = holdInfo.saleHoldOpenPrice;
                        chiCangInfo.holdMarginSale = holdInfo.holdMarginSale;
                    }
                }
            } else {        //持仓列表没有，新增一个
                // Unlike the update path, counts here are read with DataCastUtil.stringToInt
                // instead of parseInt.
                int totalBuy = DataCastUtil.stringToInt(holdInfo.buyHoldNumber);
                int totalSale = DataCastUtil.stringToInt(holdInfo.saleHoldNumber);
                if (totalBuy == 0 && totalSale == 0) {
                    return;
                }
                OrderStatusInfo newHolder = new OrderStatusInfo();
                newHolder.contractNo = holdInfo.contractNo;
                newHolder.exchangeNo = holdInfo.exchangeNo;
                newHolder.accountNo = holdInfo.accountNo;
                newHolder.buyHoldPrice = holdInfo.buyHoldPrice;
                newHolder.buyHoldNumber = holdInfo.buyHoldNumber;
                newHolder.saleHoldPrice = holdInfo.saleHoldPrice;
                newHolder.saleHoldNumber = holdInfo.saleHoldNumber;
                if (totalBuy > 0) {
                    newHolder.buySale = Constants.TRADE_BUYSALE_BUY;
                    newHolder.buyHoldOpenPrice = holdInfo.buyHoldOpenPrice;
                    newHolder.holdMarginBuy = holdInfo.holdMarginBuy;
                }
                if (totalSale > 0) {
                    newHolder.buySale = Constants.TRADE_BUYSALE_SALE;
                    newHolder.saleHoldOpenPrice = holdInfo.saleHoldOpenPrice;
                    newHolder.holdMarginSale = holdInfo.holdMarginSale;
                }
                newHolder.status = holdInfo.status;
                if (holdInfo.currPrice > 0) {
                    newHolder.currPrice = holdInfo.currPrice;//如果价格有效,保存下现价数据
                }
                // Marks the row as a holding and lets it fill its shared fields before it is
                // stored.
                newHolder.infoType = "1";
                newHolder.setSuperMsg();
                stockChiCangInfoMap.put(holdInfo.contractNo, newHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateLastAccountByAccountInfo(AccountInfo info) {
        try {
            // Pushes for accounts not yet in the map are ignored, so only accounts from the fund
            // list are ever updated.
            AccountResponseInfo lastAccInfo = stockZiJinInfoMap
                    .get(info.accountNo);

            if (lastAccInfo != null) {
                // Status 0 is ignored, and only a strictly higher status is applied: with 5
                // stored, a push of 5 is skipped and a push of 6 replaces the amounts.
                if (info.status == 0) {
                    return;
                }

                if (info.status > lastAccInfo.status) {
                    lastAccInfo.status = info.status;

                    lastAccInfo.freezenMoney = DataCastUtil.stringToDouble(info.frozenDeposit);

                    lastAccInfo.FFrozenDeposit2 = DataCastUtil.stringToDouble(info.frozenDeposit2);

                    lastAccInfo.FDeposit2 = DataCastUtil.stringToDouble(info.deposit2);

                    lastAccInfo.inMoney = DataCastUtil.stringToDouble(info.inMoney);

                    lastAccInfo.outMoney = DataCastUtil.stringToDouble(info.outMoney);

                    lastAccInfo.commission = DataCastUtil.stringToDouble(info.fee);

                    lastAccInfo.floatingProfit = DataCastUtil.stringToDouble(info.expiredProfit);

                    lastAccInfo.margin = DataCastUtil.stringToDouble(info.deposit);

                    lastAccInfo.todayAmount = DataCastUtil.stringToDouble(info.money);

                    lastAccInfo.keepDeposit = DataCastUtil.stringToDouble(info.keepDeposit);

                    lastAccInfo.FKeepDeposit2 = DataCastUtil.stringToDouble(info.keepDeposit2);

                    lastAccInfo.unaccountProfit = DataCastUtil.stringToDouble(info.unaccountProfit);

                    lastAccInfo.unexpiredProfit = DataCastUtil.stringToDouble(info.unexpiredProfit);

                    lastAccInfo.royalty = DataCastUtil.stringToDouble(info.royalty);

                    lastAccInfo.todayCanUse = DataCastUtil.stringToDouble(info.available);

                    lastAccInfo.BorrowValue = DataCastUtil.stringToDouble(info.BorrowValue);

                    lastAccInfo.MarginLimit = DataCastUtil.stringToDouble(info.MarginLimit);

                    lastAccInfo.todayBalance = DataCastUtil.stringToDouble(info.todayTotal);

                    lastAccInfo.T1 = DataCastUtil.stringToDouble(info.T1);

                    lastAccInfo.T2 = DataCastUtil.stringToDouble(info.T2);

                    lastAccInfo.tradeLimit = DataCastUtil.stringToDouble(info.tradeLimit);
                    lastAccInfo.SellFreezenMoney = DataCastUtil.stringToDouble(info.SellFreezenMoney);
                    // The front sell-frozen amount starts as a copy of the sell-frozen amount from
                    // the push.
                    lastAccInfo.frontSellFreezenMoney = lastAccInfo.SellFreezenMoney;
                    lastAccInfo.FCanCashOut = DataCastUtil.stringToDouble(info.canCashOut);
                    lastAccInfo.loanInterest = DataCastUtil.stringToDouble(info.loanInterest);
                    lastAccInfo.fundTotalReferenceVal = DataCastUtil.stringToDouble(info.fundTotalReferenceVal);
                    lastAccInfo.ipoTotalReferenceVal = DataCastUtil.stringToDouble(info.ipoTotalReferenceVal);
                    lastAccInfo.borrowGatherBreakMoney = DataCastUtil.stringToDouble(info.borrowGatherBreakMoney);
                    lastAccInfo.borrowPayBreakMoney = DataCastUtil.stringToDouble(info.borrowPayBreakMoney);
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    public void loginOut() {

        // Does nothing without a client, so a failed login with no session open has no effect.
        if (stockTradeClient == null) return;
        // stop runs before the login flag is cleared below, so its logout notice still passes the
        // logged-in check and reaches the server.
        this.stop();

        // 恢复默认配置
        Global.isStockLogin = false;
        Global.isMoniAccount_stock = false;
        Global.isStockHKMarket = false;
        Global.isStockUSMarket = false;
        Global.isStockKRXMarket = false;
        Global.isStockXSECMarket = false;
        Global.isStockXSSCMarket = false;
        Global.isNeedNotifyStockHKEXMarket = false;
        Global.isStockSGXQMarket = false;
        Global.isNeedNotifyStockSGXQMarket = false;
        Global.stockUserPassWd = "";
        Global.isShowMingXi_Stock = false;

        Global.isStockOptionMutilLoginAlertShow = false;

        isStockHoldSuccess = false;
        isStockOptionHoldSuccess = false;

        // 清空持仓列表
        Global.gStockChiCangList.clear();

        stockJiBiInfo = null;
        stockFloatingProfit.setJibiInfo(null);

        // 清空交易所 中文名
        Global.currencyCHSNameByExCodeMap.clear();
        // 停新闻
        NewsDataFeedFactory.getInstances().sendStockLoginOut(Global.stockUserAccount);

        // 清除文件下载 标志
        StockOptionDownloadUtil.isFilledDownload = false;
        StockOptionDownloadUtil.isHoldDownload = false;
        StockOptionDownloadUtil.isEntrustDownload = false;

        Global.stockUserAccount = "";
        Global.stockAccountType = "";

        Global.gIsTradeBorrow = "0";
        Global.gIsTradeLoan = "0";
        Global.isNASDIsOverMaxTerminal = false;

        // 清空 货币汇率
        Global.stockCurrencyRateMap.clear();

        if (stockLoginInfoMap == null) {
            stockLoginInfoMap = new HashMap<String, LoginResponseInfo>();
        } else {
            stockLoginInfoMap.clear();
        }

        // initDateList then clears every per-session map and the question list, and resets the
        // first-login flag.
        initDateList();

        stockFloatingProfit.getChicangList2().clear();
        stockFloatingProfit.getZijinList().clear();
        stockFloatingProfit.stopProfitDisposable();

        // The quit event and the LOGIN_OUT notice go out last, after all state has been reset.
        EventBus.getDefault().post(new EventBusUtil.TradeQuitLogin(1));

        TraderTag traderTag = new TraderTag(TraderTag.STOCK_TRADER_TYPE_LOGIN_OUT);
        this.setChanged();
        this.notifyObservers(traderTag);
    }

    @Deprecated
    public void sendMsg(String info) {

        // Sends a raw, already formatted message through the current client, if there is one.
        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(info);
        }

    }

    /**
     * 预先通知服务器用户退出
     */
    private void sendStockLoginOut() {

        // The logout notice goes out only while the app thinks it is logged in.
        if (Global.isStockLogin) {

            NetInfo netInfo = new NetInfo();

            netInfo.code = "UNLOGIN1";
            netInfo.clientNo = Global.stockUserAccount;
            netInfo.todayCanUse = "1";

            if (stockTradeClient != null) {
                stockTradeClient.sendAsciiMsg(netInfo.MyToString());
            }

            if (stockLogger != null) {
                stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
            }
        }
    }

    public void sendStockOption(String AccountNO) {
        // Sent only when the stock login or the unified login is active; the reply sets the option
        // trading flag in traderInfoHandler.
        if (Global.isStockLogin || Global.isUnifiedLogin) {

            NetInfo netInfo = new NetInfo();

            netInfo.code = CommandCode.UpdStIsTradeOption;
            netInfo.clientNo = "1";
            netInfo.accountNo = AccountNO;

            if (stockTradeClient != null) {
                stockTradeClient.sendAsciiMsg(netInfo.MyToString());
            }

            if (stockLogger != null) {
                stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
            }
        }
    }

    /**
     * 送发下单数据到服务器
     */
    public void sendOrder(OrderInfo orderInfo) {

        NetInfo netInfo = new NetInfo();

        netInfo.code = CommandCode.OrderStockHK;
        // The local number links this request to the pending order saved below; the server echoes
        // it back in the system-number and order replies.
        netInfo.localSystemCode = getLocalSystemCode();

        netInfo.clientNo = orderInfo.userId;
        netInfo.accountNo = orderInfo.accountNo;
        netInfo.exchangeCode = orderInfo.exchangeCode;

        String exchangeCode = orderInfo.exchangeCode;

        // Codes ending in ".US" are sent with exchange "NASD"; the order's own exchange field is
        // emptied, and the quote lookup below uses "NASD" + code.
        if (orderInfo.code.endsWith(".US")) {
            exchangeCode = "NASD";
            netInfo.exchangeCode = "NASD";
            orderInfo.exchangeCode = "";
        }

        netInfo.todayCanUse = newServerConfig;
        // When a quote for the contract is cached, its current price, current volume, bid, bid
        // volume, ask, ask volume and time are joined with commas into Box1 and sent with the
        // order.
        if (Global.contractMarketMap.containsKey(exchangeCode + orderInfo.code)) {

            MarketInfo marketInfo = Global.contractMarketMap.get(exchangeCode + orderInfo.code);
            orderInfo.Box1 = marketInfo.currPrice + ","
                    + marketInfo.currNumber + ","
                    + marketInfo.buyPrice + ","
                    + marketInfo.buyNumber + ","
                    + marketInfo.salePrice + ","
                    + marketInfo.saleNumber + ","
                    + marketInfo.time;
        }

        netInfo.infoT = orderInfo.MyToString();

        // The pending order is saved before the request is sent, so the server's reply can always
        // find it by its local number. For ".US" codes the saved exchange is the emptied field.
        saveOrderInfo(orderInfo, netInfo.localSystemCode);
        addMarketMessageToQueue("下单传参：" + netInfo.MyToString());

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }

    }

    /**
     * 送发改单数据到服务器
     */
    public void sendModify(ModifyInfo modifyInfo, String localSystemCode,
                           String systemCode) {

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.ModifyStockHK;
        netInfo.accountNo = modifyInfo.accountNo;
        netInfo.exchangeCode = modifyInfo.exchangeCode;

        String exchangeCode = modifyInfo.exchangeCode;
        if (modifyInfo.code.endsWith(".US")) {
            exchangeCode = "NASD";
            netInfo.exchangeCode = "NASD";
            modifyInfo.exchangeCode = "";
        }
        netInfo.clientNo = modifyInfo.userId;
        netInfo.localSystemCode = localSystemCode;
        netInfo.systemCode = systemCode;
        netInfo.todayCanUse = newServerConfig;

        // Same ".US" and quote handling as sendOrder, so the change request carries the same extra
        // quote fields.
        if (Global.contractMarketMap.containsKey(exchangeCode + modifyInfo.code)) {

            MarketInfo marketInfo = Global.contractMarketMap.get(exchangeCode + modifyInfo.code);

            modifyInfo.Box1 = marketInfo.currPrice + ","
                    + marketInfo.currNumber + "," + marketInfo.buyPrice
                    + "," + marketInfo.buyNumber + ","
                    + marketInfo.salePrice + "," + marketInfo.saleNumber
                    + "," + marketInfo.time;
        }

        netInfo.infoT = modifyInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }

    }

    /**
     * 送发 撤单 到服务器
     */
    public void sendCancel(CancelInfo cancelInfo) {
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.CancelStockHK;
        netInfo.accountNo = cancelInfo.accountNo;
        netInfo.systemCode = cancelInfo.systemNo;
        netInfo.exchangeCode = cancelInfo.exchangeCode;

        String exchangeCode = cancelInfo.exchangeCode;
        if (cancelInfo.code.endsWith(".US")) {
            exchangeCode = "NASD";
            netInfo.exchangeCode = "NASD";
            cancelInfo.exchangeCode = "";
        }

        netInfo.clientNo = cancelInfo.userId;
        netInfo.todayCanUse = newServerConfig;

        // Same ".US" and quote handling as sendOrder; the cancel request also carries the quote
        // snapshot in Box1.
        if (Global.contractMarketMap.containsKey(exchangeCode + cancelInfo.code)) {

            MarketInfo marketInfo = Global.contractMarketMap.get(exchangeCode + cancelInfo.code);

            cancelInfo.Box1 = marketInfo.currPrice + ","
                    + marketInfo.currNumber + "," + marketInfo.buyPrice
                    + "," + marketInfo.buyNumber + ","
                    + marketInfo.salePrice + "," + marketInfo.saleNumber
                    + "," + marketInfo.time;
        }

        netInfo.infoT = cancelInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }

    }

    /*
     * 发送请求 账号列表
     */
    private void sendAccountSearch(String userAccount) {

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetAccountListStock;
        netInfo.accountNo = userAccount;
        // clientNo is newServerConfig ("1"), which is the only clientNo the fund-list reply branch
        // handles.
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 比例 和 手续费查询
     */
    private void sendPoundageCurrency() {
        NetInfo netInfo = new NetInfo();
        netInfo.code = "GetFeeStLs";

        // The first call on a given day stores today's date as an integer and sends no clientNo,
        // which asks for the general fee table. Later calls on the same day send the account,
        // which asks for the account's own fees.
        int flag = (Integer) SharePrefUtil.get(context, "stock_currency_time", Integer.valueOf(0));
        int date = Integer.parseInt(DateUtils.getCurrentDate1());
        if (flag < date) {
            SharePrefUtil.put(context, "stock_currency_time", date);
        } else {
            netInfo.clientNo = Global.stockUserAccount;
        }

        netInfo.todayCanUse = "";

        LogUtils.e("手续费", "发送：" + netInfo.MyToString());
        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 查询持仓明细请求
     */
    private void sendHoldDetailSearch(String accountNo) {
        OpenSearchInfo searchInfo = new OpenSearchInfo();
        searchInfo.accountNo = accountNo;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetHoldListStock;
        netInfo.accountNo = accountNo;
        // As with the fund query, a clientNo of "1" is what the holding reply branch requires.
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = searchInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }


    /**
     * 查询挂单请求
     */
    private void sendQueueSearch(String accountNo) {

        OrderSearchInfo searchInfo = new OrderSearchInfo();
        searchInfo.userId = accountNo;

        NetInfo netInfo = new NetInfo();
        // Asks for working orders with the "SEARCHGD" code, using the same clientNo and option
        // fields as the other queries.
        netInfo.code = "SEARCHGD";
        netInfo.accountNo = searchInfo.userId;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = searchInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.MyToString());
        }
    }

    /**
     * 请求成交列表
     */
    private void sendFilledSearch(String accountNo) {

        FilledSearchInfo searchInfo = new FilledSearchInfo();
        searchInfo.userId = accountNo;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetFilledListStock;
        netInfo.accountNo = accountNo;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = searchInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }

    /**
     * 查询订单列表
     */
    private void sendOrderSearch(String account, String systeCode) {

        OrderSearchInfo searchInfo = new OrderSearchInfo();
        searchInfo.userId = account;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetOrderListStock;
        netInfo.accountNo = searchInfo.userId;
        netInfo.clientNo = newServerConfig;
        netInfo.infoT = searchInfo.MyToString();

        // A non-null system code switches the query to the "L" option and sends that code; with
        // null, todayCanUse is not set.
        if (systeCode != null) {
            netInfo.todayCanUse = "L";
            netInfo.systemCode = systeCode;
        }

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }

    /**
     * 查询期权持仓列表
     */
    private void sendHoldStOptionLsSearch(String accountNo) {

        FilledSearchInfo searchInfo = new FilledSearchInfo();
        searchInfo.userId = accountNo;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.HoldStOptionLs;
        netInfo.accountNo = accountNo;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = searchInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }
        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }

    /**
     * 查询期权 交割列表
     */
    private void sendOPENStDETLSearch(String accountNo) {


        // Builds a query in the same form as the option holding query but with the OPENStDETL
        // command.
        FilledSearchInfo searchInfo = new FilledSearchInfo();
        searchInfo.userId = accountNo;

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.OPENStDETL;
        netInfo.accountNo = accountNo;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = searchInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }

    /**
     * 修改登录密码
     */
    public void sendModifyPWDMessage(String oldPWD, String newPWD) {

        ModifyClientPWS modifyClientInfo = new ModifyClientPWS();
        modifyClientInfo.userCode = Global.stockUserAccount;
        modifyClientInfo.oldPws = oldPWD;
        modifyClientInfo.newPws = newPWD;

        NetInfo netInfo = new NetInfo();
        netInfo.code = "MODIFYPW";
        netInfo.todayCanUse = "1";
        netInfo.infoT = modifyClientInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        // 报文含密码，日志只记命令码
        if (stockLogger != null) {
            // The message holds the old and new passwords, so only the command code is logged.
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.code);
        }
    }

    public void sendLogin(String userId, String userPwd, String macAddress) {

        try {

            LoginInfo loginInfo = new LoginInfo();
            loginInfo.userId = userId;
            loginInfo.userPwd = userPwd;
            loginInfo.macAddress = macAddress;
            loginInfo.computerName = "android";

            NetInfo netInfo = new NetInfo();
            netInfo.code = CommandCode.LOGINHK;
            netInfo.clientNo = newServerConfig;
            // Both clientNo and the login's userType carry newServerConfig.
            loginInfo.userType = newServerConfig;
            netInfo.todayCanUse = "C";
            netInfo.localSystemCode = "M";
            netInfo.systemCode = "android_nm";
            netInfo.infoT = loginInfo.MyToString();

            // A login sent while already logged in is marked "R" and switches the trade tip off,
            // so the following fund reply sends SOCKET_SUCCESS instead of a full LOGIN notice.
            if (Global.isStockLogin) {        //重登挂单
                netInfo.errorMsg = "R";
                Global.isStockNeedTradeTip = false;
            }

            if (stockTradeClient != null) {
                stockTradeClient.sendAsciiMsg(netInfo.MyToString());
            }

            // 报文含密码，日志只记命令码
            if (stockLogger != null) {
                stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.code);
            }

        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    public void sendQuestionListSearch() {

        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.GetVerifyQuestionList;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.MyToString());
        }
    }

    /**
     * 请求验证码
     */
    public void sendReqVerifyCode() {
        VerifyInfo info = new VerifyInfo();
        info.UserId = Global.stockUserAccount;
        info.UserPwd = Global.stockUserPassWd;
        // Type "2" asks for a code sent to the mobile number saved from the login reply.
        info.type = "2";
        info.mobile = stockUserMobile;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.ReqVerifyCode;
        netInfo.systemCode = stockAndroidID;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = info.MyToString();
        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }
        if (stockLogger != null) {
            // 报文中含有密码，只记录指令代码
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.code);
        }
    }

    /**
     * 安全验证
     *
     * @param type
     * @param QA
     * @param answer
     * @param mobile
     * @param verifyCode
     * @param saveMac
     */
    public void sendSafeVerify(String type, String QA, String answer, String mobile, String verifyCode, String saveMac) {
        VerifyInfo info = new VerifyInfo();
        info.UserId = Global.stockUserAccount;
        info.UserPwd = Global.stockUserPassWd;
        info.type = type;
        info.QA = QA;
        info.answer = answer;
        info.mobile = mobile;
        info.verifyCode = verifyCode;
        info.saveMac = saveMac;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.SafeVerify;
        netInfo.systemCode = stockAndroidID;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = info.MyToString();
        if (stockTradeClient != null) {
            // Sent as UTF-8, while most other requests in this class use the ASCII send.
            stockTradeClient.sendUTF8Msg(netInfo.MyToString());
        }
        if (stockLogger != null) {
            // 报文中含有密码，只记录指令代码
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.code);
        }
    }

    /**
     * 设置验证问题
     *
     * @param userPwd
     * @param QA
     * @param answer
     */
    public void sendSetVerifyQA(String userPwd, String QA, String answer) {
        // Type "1" sets a question and answer; the password is passed in by the caller and not
        // taken from Global.
        VerifyInfo info = new VerifyInfo();
        info.UserId = Global.stockUserAccount;
        info.UserPwd = userPwd;
        info.type = "1";
        info.QA = QA;
        info.answer = answer;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.SetVerifyQA;
        netInfo.systemCode = stockAndroidID;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = info.MyToString();
        if (stockTradeClient != null) {
            stockTradeClient.sendUTF8Msg(netInfo.MyToString());
        }
        if (stockLogger != null) {
            // 报文中含有密码，只记录指令代码
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.code);
        }
    }

    /**
     * 发送股票期权行情收费信息
     */
    public void sendStockOptionMarketCharge() {
        try {
            LoginResponseInfo info = new LoginResponseInfo();
            info.userId = Global.stockUserAccount;
            // The market flag goes out as "1" or "0", together with the stored over-limit amount;
            // the OverTeminal reply branch sets the option rights from the result.
            info.FHKEXMarket = Global.isHKEXMarket ? "1" : "0";
            info.HKEXOverMoney = Global.StockOptionOverMoney;


            NetInfo netInfo = new NetInfo();
            netInfo.code = CommandCode.OverTeminal;
            netInfo.localSystemCode = "M";
            netInfo.systemCode = "android_nm";
            netInfo.clientNo = Global.stockUserAccount;
            netInfo.todayCanUse = "1";
            netInfo.infoT = info.MyToString();
            if (stockTradeClient != null) {
                System.out.println("netInfo.MyToString()->sendHKEXMarketCharge==" + netInfo.MyToString());
                stockTradeClient.sendAsciiMsg(netInfo.MyToString());
            }
            if (stockLogger != null) {
                stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送纳斯达克行情收费信息
     */
    public void sendNASDMarketCharge() {
        try {
            LoginResponseInfo info = new LoginResponseInfo();
            info.userId = Global.stockUserAccount;
            info.NASDIsOverMaxTerminal = "1";
            // Rebuilds the "amount,currency" string that the login reply supplied; the
            // StockOverTeminal reply then turns the US market on or off.
            info.NASDOverMoney = Global.NASDOverMoney + "," + Global.NASDOverCurrency;
            NetInfo netInfo = new NetInfo();
            netInfo.code = CommandCode.StockOverTeminal;
            netInfo.localSystemCode = "M";
            netInfo.systemCode = "android_nm";
            netInfo.clientNo = Global.stockUserAccount;
            netInfo.accountNo = Global.stockUserAccount;
            netInfo.exchangeCode = "NASD";
            netInfo.todayCanUse = newServerConfig;
            netInfo.infoT = info.MyToString();
            if (stockTradeClient != null) {
                System.out.println("netInfo.MyToString()->sendNASDMarketCharge==" + netInfo.MyToString());
                stockTradeClient.sendAsciiMsg(netInfo.MyToString());
            }
            if (stockLogger != null) {
                stockLogger.info("\n" + SearchWord + "SendMsg: " + netInfo.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存下单信息
     */
    private void saveOrderInfo(OrderInfo orderInfo, String localNo) {
        OrderResponseInfo info = new OrderResponseInfo();
        info.localNo = localNo;
        info.accountNo = orderInfo.accountNo;
        info.userId = orderInfo.userId;
        info.FIsRiskOrder = orderInfo.FIsRiskOrder;
        info.exchangeCode = orderInfo.exchangeCode;
        info.code = orderInfo.code;
        info.addReduce = orderInfo.addReduce;
        info.orderNumber = orderInfo.orderNumber;
        info.orderPrice = orderInfo.orderPrice;
        info.buySale = orderInfo.buySale;
        info.tradeType = orderInfo.tradeType;
        info.priceType = orderInfo.priceType;
        info.htsType = orderInfo.htsType;
        info.triggerPrice = orderInfo.triggerPrice;
        info.validDate = orderInfo.validDate;
        info.strategyId = orderInfo.strategyId;
        // A new order starts in the requested state with local date and time until the server's
        // reply replaces them.
        info.orderState = Constants.TRADE_STATUS_YIQINGQIU;
        info.orderTime = DateUtils.getOrderTime();
        info.orderDate = DateUtils.getOrderDate();
        stockXiaDanInfoMap.put(localNo, info);
    }

    /**
     * 生成本地系统编号
     *
     * @return
     */
    private String getLocalSystemCode() {
        // The prefix "NM" followed by the current time in milliseconds.
        return "NM" + System.currentTimeMillis();
    }

    private String[] infoTSplit(String info) {
        // A limit of -1 keeps trailing empty fields: "a^b^" gives "a", "b" and "", and "" gives
        // one empty string, which is why callers test the first element.
        return info.split("\\^", -1);
    }

    /**
     * 获取登录成功信息Map
     *
     * @return
     */
    public HashMap<String, LoginResponseInfo> getLoginInfoMap() {
        // Creates an empty map if none exists, so callers never get null.
        if (stockLoginInfoMap == null) {
            stockLoginInfoMap = new HashMap<>();
        }
        return stockLoginInfoMap;
    }

    /**
     * 获取委托信息
     *
     * @return
     */
    public ArrayList<OrderResponseInfo> getWeituoInfoList() {
        ArrayList<OrderResponseInfo> array = new ArrayList<>();
        try {
            // Builds a new list under the map's lock, but the entries are the stored objects, so
            // the names and decimal places set here stay on them.
            synchronized (stockWeiTuoInfoMap) {
                Collection<OrderResponseInfo> c = stockWeiTuoInfoMap.values();

                Iterator it = c.iterator();
                for (; it.hasNext(); ) {
                    OrderResponseInfo info = ((OrderResponseInfo) it.next());
                    // Names come from the shared cache, otherwise from the option contract table
                    // for options or the stock table and then the turbine table, and are cached
                    // only when not empty.
                    if (!Global.contractCHSNameMap.containsKey(info.exchangeCode + info.code)) {
                        if (TradeUtil.isStockOptionInfo(info.code)) {
                            StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                            info.contractName = stockOptionContractDao.getStockNameByContractNo(info.code);
                        } else {
                            StockDao stockDao = AccessDbManager.create(StockDao.class);
                            info.contractName = stockDao.getStockNameByPrimaryKey(info.exchangeCode + info.code);
                            if (info.contractName == null) {
                                TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                                info.contractName = turbineDao.getStockNameByPrimaryKey(info.exchangeCode + info.code);
                            }

                        }
                        if (!CommonUtils.isEmpty(info.contractName)) {
                            Global.contractCHSNameMap.put(info.exchangeCode + info.code, info.contractName);
                        }
                    } else {
                        info.contractName = Global.contractCHSNameMap.get(info.exchangeCode + info.code);
                    }

                    setInfoDotnum(info);

                    // Every row is tagged with commodity type "10" before it is added.
                    info.commodityType = "10";
                    array.add(info);
                }
                // The list is sorted by SortByOrderNo before it is returned.
                Collections.sort(array, new SortByOrderNo());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    /**
     * 获取挂单信息
     *
     * @return
     */
    public ArrayList<OrderResponseInfo> getGuadanInfoList() {
        ArrayList<OrderResponseInfo> array = new ArrayList<>();

        try {
            // Same enrichment and sorting as getWeituoInfoList, applied to working orders only.
            synchronized (stockGuaDanInfoMap) {
                Collection<OrderResponseInfo> c = stockGuaDanInfoMap.values();
                Iterator it = c.iterator();
                for (; it.hasNext(); ) {
                    OrderResponseInfo info = ((OrderResponseInfo) it.next());
                    if (!Global.contractCHSNameMap.containsKey(info.exchangeCode + info.code)) {
                        if (TradeUtil.isStockOptionInfo(info.code)) {
                            StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                            info.contractName = stockOptionContractDao.getStockNameByContractNo(info.code);
                        } else {
                            StockDao stockDao = AccessDbManager.create(StockDao.class);
                            info.contractName = stockDao.getStockNameByPrimaryKey(info.exchangeCode + info.code);
                            if (info.contractName == null) {
                                TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                                info.contractName = turbineDao.getStockNameByPrimaryKey(info.exchangeCode + info.code);
                            }
                        }

                        if (!CommonUtils.isEmpty(info.contractName)) {
                            Global.contractCHSNameMap.put(info.exchangeCode + info.code, info.contractName);
                        }
                    } else {
                        info.contractName = Global.contractCHSNameMap.get(info.exchangeCode + info.code);
                    }

                    setInfoDotnum(info);

                    info.commodityType = "10";
                    array.add(info);
                }
                Collections.sort(array, new SortByOrderNo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    /**
     * 获取挂单信息Map
     *
     * @return
     */
    public HashMap<String, OrderResponseInfo> getGuaDanInfoMap() {
        // Returns the live map, not a copy; changes made by the caller change this feed's state.
        return stockGuaDanInfoMap;
    }

    /**
     * 获取委托信息Map
     *
     * @return
     */
    public HashMap<String, OrderResponseInfo> getWeiTuoInfoMap() {
        return stockWeiTuoInfoMap;
    }

    /**
     * 获取持仓信息Map
     *
     * @return
     */
    public HashMap<String, UnifiedResponseInfoHold> getChicangInfoMap() {
        return stockChiCangInfoMap;
    }

    /**
     * 按交易所、合约和买卖方向累加成交信息
     *
     * @param tmpInfo
     */
    private void updateStockChengjiaoTotalInfo(FilledResponseInfo tmpInfo) {
        if (tmpInfo != null) {
            // Fills with the same exchange, code and side are merged: quantities are added, the
            // price becomes the quantity-weighted mean and commissions are added. For example, 100
            // at 10 plus 300 at 12 gives 400 at (1000 + 3600) / 400 = 11.5.
            if (stockChengjiaoTotalInfoMap.containsKey(tmpInfo.exchangeCode + tmpInfo.code + tmpInfo.buySale)) {
                FilledResponseInfo item = stockChengjiaoTotalInfoMap.get(tmpInfo.exchangeCode + tmpInfo.code + tmpInfo.buySale);
                int oldFilledNo = CommonUtils.isEmpty(item.filledNumber) ? 0 : Integer.parseInt(item.filledNumber);
                double oldFilledPrice = CommonUtils.isEmpty(item.filledPrice) ? 0 : Double.parseDouble(item.filledPrice);
                double oldCommsion = CommonUtils.isEmpty(item.commsion) ? 0 : Double.parseDouble(item.commsion);

                int oldNo = CommonUtils.isEmpty(tmpInfo.filledNumber) ? 0 : Integer.parseInt(tmpInfo.filledNumber);
                double oldPrice = CommonUtils.isEmpty(tmpInfo.filledPrice) ? 0 : Double.parseDouble(tmpInfo.filledPrice);
                double oldCommsion2 = CommonUtils.isEmpty(tmpInfo.commsion) ? 0 : Double.parseDouble(tmpInfo.commsion);
                item.filledNumber = String.valueOf(oldFilledNo + oldNo);
                double sumPrice = ArithDecimal.mul(oldFilledPrice, oldFilledNo);
                sumPrice = ArithDecimal.add(sumPrice, ArithDecimal.mul(oldPrice, oldNo));
                item.filledPrice = String.valueOf(ArithDecimal.div(sumPrice, ArithDecimal.add(oldFilledNo, oldNo)));
                item.commsion = String.valueOf(oldCommsion + oldCommsion2);
                stockChengjiaoTotalInfoMap.put(tmpInfo.exchangeCode + tmpInfo.code + tmpInfo.buySale, item);
            } else {
                // The first fill for a key is stored as the object passed in, which is why callers
                // pass a separate copy.
                stockChengjiaoTotalInfoMap.put(tmpInfo.exchangeCode + tmpInfo.code + tmpInfo.buySale, tmpInfo);
            }
        }
    }


    /**
     * 获取交易成交合并信息
     *
     * @return
     */
    public ArrayList<FilledResponseInfo> getChengjiaoInfoList(boolean canSynthesisDeals) {
        ArrayList<FilledResponseInfo> array = new ArrayList<>();
        try {
            // With canSynthesisDeals true, the first loop only sets names and decimal places on
            // the single fills and adds none of them; the merged rows are added and sorted by code
            // instead. With false, the single fills are sorted by fill number.
            synchronized (stockChengJiaoInfoMap) {
                Collection<FilledResponseInfo> c = stockChengJiaoInfoMap.values();
                Iterator it = c.iterator();
                for (; it.hasNext(); ) {
                    FilledResponseInfo info = ((FilledResponseInfo) it.next());
                    if (!Global.contractCHSNameMap.containsKey(info.exchangeCode + info.code)) {
                        if (TradeUtil.isStockOptionInfo(info.code)) {
                            StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                            info.contractName = stockOptionContractDao.getStockNameByContractNo(info.code);
                        } else {
                            StockDao stockDao = AccessDbManager.create(StockDao.class);
                            info.contractName = stockDao.getStockNameByPrimaryKey(info.exchangeCode + info.code);
                            if (info.contractName == null) {
                                TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                                info.contractName = turbineDao.getStockNameByPrimaryKey(info.exchangeCode + info.code);
                            }
                        }


                        if (!CommonUtils.isEmpty(info.contractName)) {
                            Global.contractCHSNameMap.put(info.exchangeCode + info.code, info.contractName);
                        }
                    } else {
                        info.contractName = Global.contractCHSNameMap.get(info.exchangeCode + info.code);
                    }

                    setInfoDotnum(info);

                    info.commodityType = "10";
                    if (canSynthesisDeals) {
                        continue;
                    }
                    array.add(info);
                }
                if (canSynthesisDeals) {
                    Collection<FilledResponseInfo> c3 = stockChengjiaoTotalInfoMap.values();
                    Iterator it3 = c3.iterator();
                    for (; it3.hasNext(); ) {
                        FilledResponseInfo info = ((FilledResponseInfo) it3.next());
                        if (info != null) {
                            if (!Global.contractCHSNameMap.containsKey(info.exchangeCode + info.code)) {
                                if (TradeUtil.isStockOptionInfo(info.code)) {
                                    StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                                    info.contractName = stockOptionContractDao.getStockNameByContractNo(info.code);
                                } else {
                                    StockDao stockDao = AccessDbManager.create(StockDao.class);
                                    info.contractName = stockDao.getStockNameByPrimaryKey(info.exchangeCode + info.code);
                                    if (info.contractName == null) {
                                        TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                                        info.contractName = turbineDao.getStockNameByPrimaryKey(info.exchangeCode + info.code);
                                    }
                                }


                                if (!CommonUtils.isEmpty(info.contractName)) {
                                    Global.contractCHSNameMap.put(info.exchangeCode + info.code, info.contractName);
                                }
                            } else {
                                info.contractName = Global.contractCHSNameMap.get(info.exchangeCode + info.code);
                            }

                            // Merged rows get their decimal places from setInfoDotnum2, which
                            // chooses the tick band by the weighted fill price.
                            setInfoDotnum2(info);

                            info.commodityType = "10";
                            array.add(info);
                        }
                    }
                    Collections.sort(array, new SortByFilledCodeDeal());
                }else{
                    Collections.sort(array, new SortByFilledNoDeal());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    /**
     * 获取资金信息Map
     *
     * @return
     */
    public HashMap<String, AccountResponseInfo> getZijinInfoMap() {
        return stockZiJinInfoMap;
    }

    /**
     * 获取基币信息
     *
     * @return
     */
    public AccountResponseInfo getJibiInfo() {
        return stockJiBiInfo;
    }

    /**
     * 获取浮动盈亏
     *
     * @return
     */
    public StockTraderFloatingProfit getFloatingProfit() {
        return stockFloatingProfit;
    }

    private void setFloatingProfit(StockTraderFloatingProfit floatingProfit) {
        stockFloatingProfit = floatingProfit;
    }

    private void setInfoDotnum(OrderResponseInfo info) {
        try {
            // Option decimal places come from the shared tick-length cache or the option contract
            // table; the table's -1 is set on the row but not cached, so the lookup runs again
            // next time.
            if (TradeUtil.isStockOptionInfo(info.code)) {
                if (!Global.tickLengthhashMap.containsKey(info.exchangeCode + info.code)) {
                    try {
                        info.dotNum = AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(info.code);
                        if (info.dotNum != -1) {
                            Global.tickLengthhashMap.put(info.exchangeCode + info.code, info.dotNum);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    info.dotNum = Global.tickLengthhashMap.get(info.exchangeCode + info.code);
                }

            } else {
                // For stocks the contract's upper tick code is read from this feed's cache or the
                // stock table; without one, dotNum stays as it was.
                String upperTickCode = null;
                if (upperTickCodeMap.containsKey(info.exchangeCode + info.code)) {
                    upperTickCode = upperTickCodeMap.get(info.exchangeCode + info.code);
                } else {
                    upperTickCode = AccessDbManager.create(StockDao.class).getUpperTickCodeByPrimaryKey(info.exchangeCode + info.code);
                    if (upperTickCode != null) {
                        upperTickCodeMap.put(info.exchangeCode + info.code, upperTickCode);
                    }
                }
                if (upperTickCode == null) {
                    return;
                }

                // The tick bands for that code are cached globally; the table's result is cached
                // even when it is empty.
                List<ExcComUpperTick> excComUpperTickList = null;
                if (Global.excListMap.containsKey(upperTickCode)) {
                    excComUpperTickList = Global.excListMap.get(upperTickCode);
                } else {
                    excComUpperTickList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(upperTickCode);
                    Global.excListMap.put(upperTickCode, excComUpperTickList);
                }
                // The order price chooses the band, and the fill price is used when the order
                // price is empty, for example for a market order.
                String price = CommonUtils.isCurrPriceEmpty(info.orderPrice) ? info.filledPrice : info.orderPrice;

                LogUtils.e(excComUpperTickList.size() + "---" + info.orderPrice + "*----" + info.filledPrice + "**---" + info.orderPrice);
                // The band covering the price gives the number of decimal places shown for the
                // row.
                ExcComUpperTick excComUpperTickByList = UpperTickUtil.getExcComUpperTickByList(excComUpperTickList, DataCastUtil.stringToDouble(price));
                info.dotNum = excComUpperTickByList.getFDotNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as the order version, except that the band is always chosen by the fill price.
     */
    private void setInfoDotnum(FilledResponseInfo info) {
        try {
            if (TradeUtil.isStockOptionInfo(info.code)) {
                if (!Global.tickLengthhashMap.containsKey(info.exchangeCode + info.code)) {
                    try {
                        info.dotNum = AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(info.code);
                        if (info.dotNum != -1) {
                            Global.tickLengthhashMap.put(info.exchangeCode + info.code, info.dotNum);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    info.dotNum = Global.tickLengthhashMap.get(info.exchangeCode + info.code);
                }

            } else {
                String upperTickCode = null;
                if (upperTickCodeMap.containsKey(info.exchangeCode + info.code)) {
                    upperTickCode = upperTickCodeMap.get(info.exchangeCode + info.code);
                } else {
                    upperTickCode = AccessDbManager.create(StockDao.class).getUpperTickCodeByPrimaryKey(info.exchangeCode + info.code);
                    if (upperTickCode != null) {
                        upperTickCodeMap.put(info.exchangeCode + info.code, upperTickCode);
                    }
                }
                if (upperTickCode == null) {
                    return;
                }

                List<ExcComUpperTick> excComUpperTickList = null;
                if (Global.excListMap.containsKey(upperTickCode)) {
                    excComUpperTickList = Global.excListMap.get(upperTickCode);
                } else {
                    excComUpperTickList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(upperTickCode);
                    Global.excListMap.put(upperTickCode, excComUpperTickList);
                }
                ExcComUpperTick excComUpperTickByList = UpperTickUtil.getExcComUpperTickByList(excComUpperTickList, DataCastUtil.stringToDouble(info.filledPrice));
                info.dotNum = excComUpperTickByList.getFDotNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	
	/**
	 * Sets the decimal places of a merged fill row; the steps are those of the fill version above,
	 * and the tick band must exist.
	 */
	private void setInfoDotnum2(FilledResponseInfo filledResponseInfo) {
		try{
			if(TradeUtil.isStockOptionInfo(filledResponseInfo.code)){
				if (!Global.tickLengthhashMap.containsKey(filledResponseInfo.exchangeCode + filledResponseInfo.code)) {
					try {
						int dotNum = AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(filledResponseInfo.code);
						filledResponseInfo.dotNum = dotNum;
						if(dotNum != -1) {
							Global.tickLengthhashMap.put(filledResponseInfo.exchangeCode + filledResponseInfo.code, dotNum);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else {
					filledResponseInfo.dotNum = Global.tickLengthhashMap.get(filledResponseInfo.exchangeCode + filledResponseInfo.code);
				}
				
			}else {
				
				String upperTickCode = null;
				if(upperTickCodeMap.containsKey(filledResponseInfo.exchangeCode + filledResponseInfo.code)) {
					upperTickCode = upperTickCodeMap.get(filledResponseInfo.exchangeCode + filledResponseInfo.code);
				}else {
					upperTickCode = AccessDbManager.create(StockDao.class).getUpperTickCodeByPrimaryKey(filledResponseInfo.exchangeCode + filledResponseInfo.code);
					if(upperTickCode !=null ) upperTickCodeMap.put(filledResponseInfo.exchangeCode + filledResponseInfo.code, upperTickCode);
				}
				
				if(upperTickCode == null) {
					return;
				}
				
				List<ExcComUpperTick> list =null;
				if(Global.excListMap.containsKey(upperTickCode)) {
					list =  Global.excListMap.get(upperTickCode);
				}else {
					list = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(upperTickCode);
					Global.excListMap.put(upperTickCode, list);
				}
				
				// The filled price is already a per-unit price and is used directly to choose a
				// tick band; for example a price of 5.0 selects the band covering 5.0, which
				// supplies the decimal places.
				double price = DataCastUtil.stringToDouble(filledResponseInfo.filledPrice);
				ExcComUpperTick excComUpperTick = UpperTickUtil.getExcComUpperTickByList(list, price);
				// requireNonNull makes a missing band throw here; the catch below prints it and
				// leaves dotNum unchanged.
				int dotNum = Objects.requireNonNull(excComUpperTick).getFDotNum();
				filledResponseInfo.dotNum = dotNum;
			}
			
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	
	public String getUserMobile(){
		return stockUserMobile;
	}

	
	public boolean getHasSetQA(){
		return stockHasSetQA;
	}

	
	/**
	 * Lets the verification screens record that a question has been set after the login reply.
	 */
	public void setHasSetQA(boolean bset){
		stockHasSetQA = bset;
	}

	
	public boolean getExistMac(){
		return stockExistMac;
	}

	/**
	 * Returns the live question list, which the question-list reply refills.
	 */
	public ArrayList<QuestionInfo> getQuestionList(){
		return stockQuestionList;
	}

	
	
	private void clearHoldMap(boolean isOption){
		
		// Keys are collected first and removed afterwards, because removing from a HashMap while
		// iterating its entry set would throw ConcurrentModificationException.
		if(stockChiCangInfoMap.isEmpty()) return;
	  	
		Iterator<Map.Entry<String, UnifiedResponseInfoHold>> iter = stockChiCangInfoMap.entrySet().iterator();
		List<String> keyList = new ArrayList<String>(); 
		while (iter.hasNext()) {
			Map.Entry<String, UnifiedResponseInfoHold> entry = iter.next();
			// Option keys are removed when isOption is true, and stock keys when it is false.
			if(TradeUtil.isStockOptionInfo(entry.getKey()) && isOption)
				keyList.add(entry.getKey());
			else if(!TradeUtil.isStockOptionInfo(entry.getKey()) && !isOption)
				keyList.add(entry.getKey());
		}

	     for (int i = 0; i < keyList.size(); i++) {
	    	 stockChiCangInfoMap.remove(keyList.get(i));
	     }
	}

	
	public int getGuadanWeituoNum( String key ){
		int n = 0;
		// Returns 0 when the map is null or has no entry for the key.
		if(guadanweituoNumMap != null && guadanweituoNumMap.containsKey(key)){
			Integer num = guadanweituoNumMap.get(key);
			if (num != null)
				n = num;
		}		
		return n;
	}

	
	//更新挂单表里股票期权的委托单量
	private void updateGuadanWeituoNum(){		 
		try{
			synchronized(stockGuaDanInfoMap){
				if(guadanweituoNumMap == null ){ 
					guadanweituoNumMap = new HashMap<String,Integer>(); 
				}
				else{ 
					guadanweituoNumMap.clear();
				}
				
				for(OrderResponseInfo orderResponseInfo : stockGuaDanInfoMap.values()){
					// Only option orders count, and those with addReduce "1" are skipped.
					if ( !TradeUtil.isStockOptionInfo(orderResponseInfo.code) || orderResponseInfo.addReduce.equals("1") )
						continue;
					 
					String key = orderResponseInfo.exchangeCode + orderResponseInfo.code + orderResponseInfo.buySale  ;
					// Remaining quantities are added per exchange + code + side. For example, two
					// open orders on one key, 10 ordered with 2 filled and 5 ordered with none,
					// give 8 + 5 = 13.
					int tempInt = DataCastUtil.stringToInt(orderResponseInfo.orderNumber) - DataCastUtil.stringToInt(orderResponseInfo.filledNumber);
					if ( guadanweituoNumMap.containsKey(key) ){
						Integer num = guadanweituoNumMap.get(key);
						guadanweituoNumMap.put(key, Integer.valueOf(num.intValue()+tempInt ));
					}
					else 
						guadanweituoNumMap.put(key, Integer.valueOf(tempInt));
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}		
	}

    
	public void sendBorrowWeituoList(){
		//清空
		if (stockBorrowWeituoMap != null)
			stockBorrowWeituoMap.clear();
		if (stockBorrowGuadanMap != null)
			stockBorrowGuadanMap.clear();
			
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowStatus;
		netInfo.clientNo = Global.stockUserAccount;
		
		addMarketMessageToQueue("查询融券委托记录传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendBorrowFillList(){
		//清空
		if (stockBorrowFillMap != null)
			stockBorrowFillMap.clear();
		if (stockBorrowFillTotalMap != null)
			stockBorrowFillTotalMap.clear();
		
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowFillList;
		netInfo.clientNo = Global.stockUserAccount;
		
		addMarketMessageToQueue("查询融券成交纪律传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendBorrowHoldList(){
		//清空
		if (stockBorrowHoldMap != null)
			stockBorrowHoldMap.clear(); 
		
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowHoldList;
		netInfo.clientNo = Global.stockUserAccount;
		
		addMarketMessageToQueue("查询融券持仓明细记录传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendBorrowHoldTotalList(){
		//清空
		if (stockBorrowHoldTotalMap != null)
			stockBorrowHoldTotalMap.clear(); 
		
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowHoldAggregationList;
		netInfo.clientNo = Global.stockUserAccount;
		
		addMarketMessageToQueue("查询融券持仓合计记录传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendBorrowOrder(BorrowOrderInfo beanInfo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.BorrowOrder; 
		// Lending orders get a local number in the same "NM" + milliseconds form as stock orders.
		netInfo.localSystemCode = getLocalSystemCode();
		netInfo.todayCanUse = newServerConfig;
		netInfo.clientNo = beanInfo.clientNo;
		netInfo.accountNo = beanInfo.accountNo;
		netInfo.exchangeCode = beanInfo.exchangeNo;
		netInfo.infoT = beanInfo.MyToString();
		 
		addMarketMessageToQueue("融入融出股票传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendRepayStock(BorrowOrderInfo beanInfo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.RepayStock;
		netInfo.accountNo = beanInfo.accountNo;
		netInfo.exchangeCode = beanInfo.exchangeNo; 
		netInfo.clientNo = beanInfo.clientNo;
		netInfo.infoT = beanInfo.MyToString();
		
		addMarketMessageToQueue("收回还券传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendRepayStockConfirm(BorrowRepayConfirmInfo beanInfo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.RepayStockConfirm;
		netInfo.exchangeCode = beanInfo.exchangeNo;
		netInfo.clientNo = beanInfo.clientNo;
		netInfo.systemCode = beanInfo.systemNo;
		netInfo.accountNo = beanInfo.accountNo;
		// The confirmation always sends "1" in todayCanUse, together with the order's system
		// number.
		netInfo.todayCanUse = "1";
		netInfo.infoT = beanInfo.MyToString();
		
		addMarketMessageToQueue("同意还券传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendLoanModify(String accountNo, String systemNo, String modifyVol, String modifyInterestRate, String modifyPeriod){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.LoanModify;
		netInfo.clientNo = Global.stockUserAccount; 
		netInfo.accountNo = accountNo;
		
		LoanModiyInfo loanModiyInfo = new LoanModiyInfo();
		loanModiyInfo.clientNo = Global.stockUserAccount; 
		loanModiyInfo.systemNo = systemNo;
		loanModiyInfo.modifyVol = modifyVol;
		loanModiyInfo.modifyInterestRate = modifyInterestRate;
		loanModiyInfo.modifyPeriod = modifyPeriod;
		// The change request carries the order's system number and the new volume, rate and
		// period.
		netInfo.infoT = loanModiyInfo.MyToString();
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendBorrowCancel(String accountNo, String systemNo, String orderNo, String exchangeCode, String commodityNo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.BorrowCancel;
		netInfo.clientNo = Global.stockUserAccount; 
		// Account, exchange and commodity are trimmed before being sent; system and order numbers
		// go out as given.
		netInfo.accountNo = accountNo.trim();
		netInfo.exchangeCode = exchangeCode.trim();
		
		BorrowCancelInfo borrowCancelInfo = new BorrowCancelInfo();
		borrowCancelInfo.clientNo = Global.stockUserAccount; 
		borrowCancelInfo.commodityNo = commodityNo.trim();
		borrowCancelInfo.systemNo = systemNo;
		borrowCancelInfo.orderNo = orderNo;
		
		netInfo.infoT = borrowCancelInfo.MyToString();
		
		addMarketMessageToQueue("融券撤单传参：" + netInfo.MyToString());
		
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendExpoCurrencyList(){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.REQUEST_EXPO_CURRENCY;
		netInfo.clientNo = Global.stockUserAccount; 
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendGetShortSellingDeposit(){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetShortSellingDeposit;
		netInfo.clientNo = Global.stockUserAccount; 
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendGetBorrowInterestProportion(){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.GetBorrowInterestProportion;
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	public void sendborrowInteRate(){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.BORROW_INTE_RATE;
		netInfo.clientNo = Global.stockUserAccount; 
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	
	 //港股通参与协议查询
	 public void sendJoinHkplan(String accountNo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.REQUEST_JOIN_HKPLAN;
		netInfo.clientNo = Global.stockUserAccount; 
		netInfo.accountNo = accountNo; 
		// This query and the sell-authority query below both send "2" as their body.
		netInfo.infoT = "2";
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	 
	 //查询港股通卖出授权
	 public void sendSellAuthority(String accountNo){
		NetInfo netInfo = new NetInfo(); 
		netInfo.code = CommandCode.REQUEST_SELL_AUTHORITY;
		netInfo.clientNo = Global.stockUserAccount; 
		netInfo.accountNo = accountNo; 
		netInfo.infoT = "2";
		 
		if (stockTradeClient != null) stockTradeClient.sendAsciiMsg(netInfo.MyToString());	
		if (stockLogger != null) stockLogger.info("\n"+SearchWord+"SendMsg:"+netInfo.MyToString() );
	}

	 
	 public ArrayList<BorrowOrderStatusInfo> getSecuritiesGuadanInfoList(){
			
			ArrayList<BorrowOrderStatusInfo> newKLineList = new ArrayList<BorrowOrderStatusInfo>();			
			try{								
				// Names are looked up again on each call and written onto the stored objects
				// before sorting with SortByOrderNoSecurities.
				synchronized(stockBorrowGuadanMap){
					Iterator<Map.Entry<String, BorrowOrderStatusInfo>> iter = stockBorrowGuadanMap.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BorrowOrderStatusInfo> entry = iter.next();
						BorrowOrderStatusInfo beanInfo = entry.getValue();
						
						beanInfo.commodityName = getContract(beanInfo.exchangeNo, beanInfo.commodityNo);
						newKLineList.add(beanInfo);
					}
					
					//排序
					Collections.sort(newKLineList, new SortByOrderNoSecurities()); 
				} 
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
			return newKLineList;
		}

	 
	 public ArrayList<BorrowOrderStatusInfo> getSecuritiesWeituoInfoList(){
			
			ArrayList<BorrowOrderStatusInfo> newKLineList = new ArrayList<BorrowOrderStatusInfo>();			
			try{								
				synchronized(stockBorrowWeituoMap){
					Iterator<Map.Entry<String, BorrowOrderStatusInfo>> iter = stockBorrowWeituoMap.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BorrowOrderStatusInfo> entry = iter.next();
						BorrowOrderStatusInfo beanInfo = entry.getValue();
						
						beanInfo.commodityName = getContract(beanInfo.exchangeNo, beanInfo.commodityNo);
						newKLineList.add(beanInfo);
					}
					
					//排序
					Collections.sort(newKLineList, new SortByOrderNoSecurities()); 
				} 
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
			return newKLineList;
		}

	 
	 public ArrayList<BorrowHoldInfo> getSecuritiesHoldInfoList(boolean isDetail){
		 ArrayList<BorrowHoldInfo> newKLineList = new ArrayList<BorrowHoldInfo>();				 
		 try{	
			// true lists the detail rows and false the totals; both are sorted with
			// SortByOrderNoHoldSecurities.
			if (isDetail){//持仓明细
				synchronized(stockBorrowHoldMap){
					Iterator<Map.Entry<String, BorrowHoldInfo>> iter = stockBorrowHoldMap.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BorrowHoldInfo> entry = iter.next();
						BorrowHoldInfo beanInfo = entry.getValue();
						 
						beanInfo.commodityName = getContract(beanInfo.exchangeNo, beanInfo.commodityNo);
						
						newKLineList.add(beanInfo);
					} 
				}
			}
			else{//持仓合计
				synchronized(stockBorrowHoldTotalMap){
					Iterator<Map.Entry<String, BorrowHoldInfo>> iter = stockBorrowHoldTotalMap.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BorrowHoldInfo> entry = iter.next();
						BorrowHoldInfo beanInfo = entry.getValue();
						 
						beanInfo.commodityName = getContract(beanInfo.exchangeNo, beanInfo.commodityNo);
						
						newKLineList.add(beanInfo);
					} 
				} 
			}
			
			//排序
			Collections.sort(newKLineList, new SortByOrderNoHoldSecurities()); 
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return newKLineList;
	}

    public ArrayList<BorrowFillInfo> getSecuritiesFillInfoList() {
        ArrayList<BorrowFillInfo> list = new ArrayList<>();
        try {
            // Returns the stored fill objects with their names set, sorted with
            // SortByOrderNoFillSecuritites.
            synchronized (stockBorrowFillMap) {
                for (BorrowFillInfo info : stockBorrowFillMap.values()) {
                    info.commodityName = getContract(info.exchangeNo, info.commodityNo);
                    list.add(info);
                }
                Collections.sort(list, new SortByOrderNoFillSecuritites());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public ArrayList<BorrowFillInfo> getSecuritiesFillTotalInfoList() {
        ArrayList<BorrowFillInfo> list = new ArrayList<>();
        try {
            synchronized (stockBorrowFillTotalMap) {
                for (BorrowFillInfo info : stockBorrowFillTotalMap.values()) {
                    info.commodityName = getContract(info.exchangeNo, info.commodityNo);
                    list.add(info);
                }
                Collections.sort(list, new SortByOrderNoFillSecuritites());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }


    private void updateBorrowFillTotalInfo() {
        // The totals are rebuilt from scratch on each call from the full detail map.
        stockBorrowFillTotalMap.clear();
        for (BorrowFillInfo item : stockBorrowFillMap.values()) {
            BorrowFillInfo mBorrowFillInfo;
            BorrowFillInfo mLastBorrowFillInfo;
            if (stockBorrowFillTotalMap.containsKey(item.exchangeNo + item.commodityNo + item.period + item.direct)) {
                mLastBorrowFillInfo = stockBorrowFillTotalMap.get(item.exchangeNo + item.commodityNo + item.period + item.direct);
                // Merging goes into a fresh copy, so the first detail row stored under a key is
                // never changed when later rows are added to it.
                mBorrowFillInfo = new BorrowFillInfo(mLastBorrowFillInfo);
                //与上一个成交时间比较，取较大成交时间为这个合计成交时间
                if (DateUtils.parseStringToLong(item.matchTime) > DateUtils.parseStringToLong(mBorrowFillInfo.matchTime)) {
                    mBorrowFillInfo.matchTime = item.matchTime;
                }
                int newMatchVol = item.matchVol;
                int oldMatchVol = mBorrowFillInfo.matchVol;

                double newInterestRate = item.interestRate;
                double oldInterestRate = mBorrowFillInfo.interestRate;

                // Volumes are added and the rate is weighted by volume: 100 at 2 and 300 at 4 give
                // 400 at (200 + 1200) / 400 = 3.5. The later of the two match times is kept.
                mBorrowFillInfo.matchVol = (int) ArithDecimal.add(oldMatchVol, newMatchVol);
                mBorrowFillInfo.interestRate = ArithDecimal.div(ArithDecimal.add(ArithDecimal.mul(oldInterestRate, oldMatchVol), ArithDecimal.mul(newInterestRate, newMatchVol)), ArithDecimal.add(oldMatchVol, newMatchVol));

                stockBorrowFillTotalMap.put(item.exchangeNo + item.commodityNo + item.period + item.direct, mBorrowFillInfo);
                LogUtils.e("合计---" + mBorrowFillInfo.exchangeNo + mBorrowFillInfo.commodityNo + mBorrowFillInfo.period + mBorrowFillInfo.direct + "-----" + mBorrowFillInfo.matchVol + "-----" + mBorrowFillInfo.interestRate + "-----" + item.matchTime);
            } else {
                // The first detail row for a key is stored as the total itself; the next merge
                // replaces it with a copy.
                stockBorrowFillTotalMap.put(item.exchangeNo + item.commodityNo + item.period + item.direct, item);
                LogUtils.e("合计" + item.exchangeNo + item.commodityNo + item.period + item.direct + "-----" + item.matchVol + "-----" + item.interestRate + "-----" + item.matchTime);
            }
        }
    }

    private BorrowHoldInfo getBorrowHoldFromResponse(BorrowHoldTotalResponseInfo info) {
        BorrowHoldInfo mBorrowHoldInfo = new BorrowHoldInfo();
        mBorrowHoldInfo.exchangeNo = info.exchangeNo;
        mBorrowHoldInfo.commodityNo = info.commodityNo;
        mBorrowHoldInfo.direct = info.direct;
        mBorrowHoldInfo.interestRate = info.interestRate;
        mBorrowHoldInfo.holdVol = info.holdVol;
        mBorrowHoldInfo.period = info.period;
        mBorrowHoldInfo.expiryDate = info.expiryDate;
        mBorrowHoldInfo.openDate = info.openDate;
        mBorrowHoldInfo.cashGuaranty = info.cashGuaranty;
        mBorrowHoldInfo.yHoldEarnings = info.yHoldEarnings;
        mBorrowHoldInfo.totalEarnings = info.totalEarnings;
        mBorrowHoldInfo.canTradeVol = info.canTradeVol;
        mBorrowHoldInfo.T0PendingVol = info.T0PendingVol;
        mBorrowHoldInfo.T1PendingVol = info.T1PendingVol;
        return mBorrowHoldInfo;
    }

    private BorrowHoldInfo getBorrowHoldFromHoldAggregation(BorrowHoldAggregationInfo info) {
        BorrowHoldInfo mBorrowHoldInfo = new BorrowHoldInfo();
        mBorrowHoldInfo.clientNo = info.clientNo;
        mBorrowHoldInfo.exchangeNo = info.exchangeNo;
        mBorrowHoldInfo.commodityNo = info.commodityNo;
        mBorrowHoldInfo.direct = info.direct;
        mBorrowHoldInfo.borrowHoldVol = info.borrowHoldVol;
        mBorrowHoldInfo.canRepayVol = info.canRepayVol;
        mBorrowHoldInfo.borrowFrozenVol = info.borrowFrozenVol;
        mBorrowHoldInfo.shortSellHoldVol = info.shortSellHoldVol;
        mBorrowHoldInfo.shortSellOrderVol = info.shortSellOrderVol;
        mBorrowHoldInfo.T0PendingVol = info.T0PendingVol;
        mBorrowHoldInfo.T1PendingVol = info.T1PendingVol;
        // The price is copied only when it is positive.
        if (info.currPrice > 0) {
            mBorrowHoldInfo.currPrice = info.currPrice;
        }
        return mBorrowHoldInfo;
    }

    private void updateBorrowGuadanWeituo(BorrowCancelInfo info) {
        if (stockBorrowWeituoMap.containsKey(info.systemNo)) {
            BorrowOrderStatusInfo mBorrowOrderStatusInfo = stockBorrowWeituoMap.get(info.systemNo);
            int matchVol = mBorrowOrderStatusInfo.matchVol;
            int orderVol = mBorrowOrderStatusInfo.orderVol;
            // A cancelled lending order with no fills, or fully filled, gets status "5"; a partly
            // filled one, for example 40 of 100, gets "6". Either way it leaves the working map.
            if (matchVol == 0 || matchVol >= orderVol) {
                mBorrowOrderStatusInfo.status = "5";
            } else {
                mBorrowOrderStatusInfo.status = "6";
            }
        }
        if (stockBorrowGuadanMap.containsKey(info.systemNo)) {
            stockBorrowGuadanMap.remove(info.systemNo);
        }
    }

    private String getContract(String exchangeNo, String commodityNo) {
        String name;
        // Same lookup order as the list getters; the result may be null when no table knows the
        // contract.
        if (!Global.contractCHSNameMap.containsKey(exchangeNo + commodityNo)) {
            if (TradeUtil.isStockOptionInfo(commodityNo)) {
                StockOptionContractDao dao = AccessDbManager.create(StockOptionContractDao.class);
                name = dao.getStockNameByContractNo(commodityNo);
            } else {
                StockDao stockDao = AccessDbManager.create(StockDao.class);
                name = stockDao.getStockNameByPrimaryKey(exchangeNo + commodityNo);
                if (name == null) {
                    TurbineDao dao = AccessDbManager.create(TurbineDao.class);
                    name = dao.getStockNameByPrimaryKey(exchangeNo + commodityNo);
                }
            }
            if (!CommonUtils.isEmpty(name)) {
                Global.contractCHSNameMap.put(exchangeNo + commodityNo, name);
            }
        } else {
            name = Global.contractCHSNameMap.get(exchangeNo + commodityNo);
        }
        return name;
    }

    private void updateHoldAllCashGuaranty() {
        //初始化
        for (UnifiedResponseInfoHold item : stockChiCangInfoMap.values()) {
            if (!TradeUtil.isStockOptionInfo(item.contractNo)) {
                ((HoldResponseInfoStock) item).allCashGuaranty = 0;
            }
        }

        for (BorrowHoldInfo item : stockBorrowHoldMap.values()) {
            HoldResponseInfoStock mHoldResponseInfoStock = (HoldResponseInfoStock) stockChiCangInfoMap.get(item.commodityNo);
            if (mHoldResponseInfoStock != null && item != null && item.direct != null && item.direct.trim().equals("L")) {
                mHoldResponseInfoStock.allCashGuaranty += item.cashGuaranty;
            }
        }
    }

    private void updateBorrowInOutDate() {
        for (BorrowHoldInfo item : stockBorrowHoldMap.values()) {
            HoldResponseInfoStock mHoldResponseInfoStock = (HoldResponseInfoStock) stockChiCangInfoMap.get(item.commodityNo);
            if (mHoldResponseInfoStock != null && item != null && item.direct != null && item.direct.trim().equals("L")) {
                // Keeps the earliest open date per holding by plain string comparison, which
                // orders correctly only for fixed-width dates. "L" rows set the lend-out date and
                // "B" rows the borrow-in date. The fields are not cleared first, so an earlier
                // date from an older row stays.
                if (CommonUtils.isEmpty(mHoldResponseInfoStock.borrowOutOpenDate)) {
                    mHoldResponseInfoStock.borrowOutOpenDate = item.openDate.trim();
                } else if (item.openDate.trim().compareTo(mHoldResponseInfoStock.borrowOutOpenDate) < 0) {
                    mHoldResponseInfoStock.borrowOutOpenDate = item.openDate.trim();
                }
            }
            if (mHoldResponseInfoStock != null && item != null && item.direct != null && item.direct.trim().equals("B")) {
                if (CommonUtils.isEmpty(mHoldResponseInfoStock.borrowInOpenDate)) {
                    mHoldResponseInfoStock.borrowInOpenDate = item.openDate.trim();
                } else if (item.openDate.trim().compareTo(mHoldResponseInfoStock.borrowInOpenDate) < 0) {
                    mHoldResponseInfoStock.borrowInOpenDate = item.openDate.trim();
                }
            }
        }
    }

    private String getRealOffset(String direct, String offset) {
        //偿还借入平多即为买券还券，平仓变为3
        if (!CommonUtils.isEmpty(direct) && !CommonUtils.isEmpty(offset) && "L".equals(direct.trim()) && "2".equals(offset.trim())) {
            return "3";
        }
        return offset;
    }

    public HashMap<String, BorrowOrderStatusInfo> getMarginGuaDanInfoMap() {
        return stockBorrowGuadanMap;
    }

    public HashMap<String, BorrowOrderStatusInfo> getMarginWeiTuoInfoMap() {
        return stockBorrowWeituoMap;
    }

    public HashMap<String, BorrowHoldInfo> getMarginHoldTotalInfoMap() {
        return stockBorrowHoldTotalMap;
    }

    /**
     * 根据交易所代码和合约代码获取卖空保证金
     */
    public double getShortSellingDeposit(String exchangeNo, String commodityNo) {
        // The contract key beats the exchange key, which beats the default. For example, with
        // exchange "X" at 0.5 and "X" + "123" at 0.8, contract "123" gets 0.8, another contract on
        // "X" gets 0.5, and other exchanges get the default.
        double deposit = defaultShortSellingDeposit;
        // 交易所保证金
        if (shortSellingDepositMap.containsKey(exchangeNo)) {
            deposit = shortSellingDepositMap.get(exchangeNo);
        }
        // 合约保证金
        if (shortSellingDepositMap.containsKey(exchangeNo + commodityNo)) {
            deposit = shortSellingDepositMap.get(exchangeNo + commodityNo);
        }
        return deposit;
    }

    /** 返回标准保证金 */
    public double getDefaultShortSellingDeposit() {
        return defaultShortSellingDeposit;
    }

    /**
     * 获取香港交易所级别的基准币种今日权益
     */
    public double getHKEXBaseTodayBalance() {
        // Divides the base-currency balance by the HKD rate and returns 0 unless both are
        // positive; stockJiBiInfo must already exist.
        double valHKDRate = Global.stockCurrencyRateMap.get("HKD");
        if (valHKDRate > 0 && stockJiBiInfo.todayBalance2 > 0) {
            return ArithDecimal.div(stockJiBiInfo.todayBalance2, valHKDRate);
        } else {
            return 0;
        }
    }

    /**
     * 获取可卖数量
     */
    public int getSellCanUseNum(String commodityNo) {
        int canUseNum = 0;
        // Reads the commodity's "B" total; without it nothing can be sold and 0 is returned.
        BorrowHoldInfo info = stockBorrowHoldTotalMap.get(commodityNo + "B");
        if (info != null) {
            canUseNum = info.canRepayVol;
        }
        return canUseNum;
    }

    /**
     * 添加行情消息到队列
     */
    private void addMarketMessageToQueue(String msg) {
        // The message service is looked up through the router on every call and gets the message
        // under the stock-trade log tag.
        IBackdoorService msgService = (IBackdoorService) ARouter.getInstance().build("/backdoor/BackdoorImlService").navigation();
        msgService.addMsg("log_stock_trade", msg);
    }

    private void updateBorrowDetailCanRepayVol() {
        for (BorrowHoldInfo info : stockBorrowHoldMap.values()) {
            // "L" rows are skipped. Other rows start from their own tradable volume and are capped
            // by the commodity's total repayable volume when a "B" total exists; for example 500
            // tradable with 300 repayable gives 300.
            if ("L".equals(info.direct.trim())) {
                continue;
            }
            info.detailCanRepayVol = info.canTradeVol;
            if (stockBorrowHoldTotalMap.containsKey(info.commodityNo + "B")) {
                int sellCanUseNum = getSellCanUseNum(info.commodityNo);
                if (sellCanUseNum < info.canTradeVol) {
                    info.detailCanRepayVol = sellCanUseNum;
                }
            }
        }
    }

    public void updateTotalHoldMap() {}
}
