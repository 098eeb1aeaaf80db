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

public class StockTraderDataFeed extends Observable implements Runnable,
        ConnectionStateListener {
    /**
     * 首次登陆
     */
    private boolean stockIsFirstLogin = false;

    private boolean stockExistMac = false;

    /**
     * 1为新加密服务器 0 为旧加密服务器
     */
    private String newServerConfig = "1";

    private String stockAndroidID = UUIDUtils.getUniquePsuedoID();

    private TradingClient stockTradeClient = null;
    private volatile boolean isStockTraderStillRunning = false;
    private volatile Thread stockThread = null;
    /**
     *  是否已经连接成功
     */
    private boolean isStockConnrcted = false;

    private Logger stockLogger ;
    private String SearchWord = "StockTraderDataFeed++++++ ";

    /**
     *  用来记录上次发送连接消息的时间
     */
    private long endtime = 0;

    private String stockUserMobile = "";
    private boolean stockHasSetQA = false;

    private HashMap<String, OrderResponseInfo> stockWeiTuoInfoMap;
    private HashMap<String, OrderResponseInfo> stockXiaDanInfoMap;
    private HashMap<String, OrderResponseInfo> stockGuaDanInfoMap;
    private HashMap<String, UnifiedResponseInfoHold> stockChiCangInfoMap;
    private HashMap<String, FilledResponseInfo> stockChengJiaoInfoMap;
    private HashMap<String, FilledResponseInfo> stockChengjiaoTotalInfoMap;
    private HashMap<String, AccountResponseInfo> stockZiJinInfoMap;
    private AccountResponseInfo stockJiBiInfo;
    private HashMap<String, LoginResponseInfo> stockLoginInfoMap;

    /**************************证券信息******************************** */
    private HashMap<String, BorrowHoldInfo> stockBorrowHoldMap;// 超融持仓
    private HashMap<String, BorrowHoldInfo> stockBorrowHoldTotalMap;// 超融总持仓
    private HashMap<String, BorrowOrderStatusInfo> stockBorrowGuadanMap;// 超融挂单
    private HashMap<String, BorrowOrderStatusInfo> stockBorrowWeituoMap;// 超融委托
    private HashMap<String, BorrowFillInfo> stockBorrowFillMap;// 超融成交
    private HashMap<String, BorrowFillInfo> stockBorrowFillTotalMap;// 超融总成交
    /**************************************************************** */

    private ArrayList<QuestionInfo> stockQuestionList;

    private boolean isStockHoldSuccess;// 记录股票持仓数据
    private boolean isStockOptionHoldSuccess;// 记录期权持仓数据
    private StockTraderFloatingProfit stockFloatingProfit;

    private HashMap<String, String> upperTickCodeMap;
    private HashMap<String, Integer> guadanweituoNumMap;
    private HashMap<String, Double> shortSellingDepositMap = new HashMap<String, Double>();
    private double defaultShortSellingDeposit = 0.0;

    private Context context;
    public StockTraderDataFeed(Context context) {
        setFloatingProfit(new StockTraderFloatingProfit(context, this));
        this.context = context;
    }

    /**
     *  重新登录用户時初始化数据
     */
    private void initDateList() {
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

        stockJiBiInfo = null;

        // The ready flags are reset so hold and fund data are treated as not loaded until fresh
        // replies arrive.
        Global.gStockChiCangInitIsOK = false;
        Global.gStockZiJinInitIsOK = false;
        Global.gStockTraderNeedReqMarket = true;

        if (stockQuestionList == null) {//記錄安全題信息
            stockQuestionList = new ArrayList<QuestionInfo>();
        } else {
            stockQuestionList.clear();
        }

        stockIsFirstLogin = false;
    }

    /**
     * 开始交易程序
     * @param isSaveAccount 是否保存账号密码,不保存账号密码:重连或切换/修改服务器需要
     */
    public void start(boolean isSaveAccount) {
        try {
            // Only one client at a time: a repeated call is ignored until stop() has cleared
            // stockTradeClient.
            if (stockTradeClient != null) {
                return;
            }
            // Accounts limited to futures never open a stock trading connection.
            if(AccessConfig.onlyFutureAccount){//机构期货账户
                return;
            }
            stockLogger = Log4jUtils.getTradeLogger(context);
            SearchWord = "StockTraderDataFeed++++++ ";

            // Without cancelGateway the address already held in gStockTraderIp and
            // gStockTraderPort is used as is.
            if(AccessConfig.cancelGateway){
                if (Global.isMoniAccount_stock) {
                    // A best address is used only in the "host:port" form, and it is split on the
                    // first colon.
                    if (!CommonUtils.isEmpty(Global.gBestIpMoniStockTrade) && Global.gBestIpMoniStockTrade.contains(":")) {
                        Log4a.e(SearchWord,"Global.gBestIpMoniStockTrade = " + Global.gBestIpMoniStockTrade);
                        Global.gStockTraderIp = Global.gBestIpMoniStockTrade.split(":")[0].trim();
                        Global.gStockTraderPort = Global.gBestIpMoniStockTrade.split(":")[1].trim();
                    }
                } else {
                    if (!CommonUtils.isEmpty(Global.gBestIpStockTrade) && Global.gBestIpStockTrade.contains(":")) {
                        Log4a.e(SearchWord,"Global.gBestIpStockTrade = " + Global.gBestIpStockTrade);
                        // A non-empty temporary address or port overrides the best address, for
                        // live accounts only.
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
            // The display label is chosen by exact match on the host; any other host counts as the
            // default region.
            if(Global.gStockTraderIp.equals("203.0.113.10")) Global.gStockTraderAddress = "香港:";
            else if(Global.gStockTraderIp.equals("203.0.113.20")) Global.gStockTraderAddress = "新加坡:";
            else Global.gStockTraderAddress = "上海:";
            stockTradeClient = new TradingClient(Global.gStockTraderIp, Global.gStockTraderPort, null);
            stockTradeClient.setConnectionStateListener(this);
            stockTradeClient.start();

            // The running flag is set before the reader thread starts, so the loop in run() does
            // not exit straight away.
            isStockTraderStillRunning = true;
            stockThread = new Thread(this);
            stockThread.start();

            PhoneUtils.getPhoneMsg33(context);
            Log4a.i(SearchWord,"创建国际股票交易连接 " + Global.gStockTraderIp + ":" + Global.gStockTraderPort);

            // The account is remembered only when isSaveAccount is true and both the account and
            // the password are non-empty; reconnects pass false.
            if(isSaveAccount && !CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)){
                RemeberPasswordUtils.INSTANCE.setRemeberPassword("S",Global.stockUserAccount,"",System.currentTimeMillis());
            }
        } catch (Exception e) {
            LogUtils.e("创建国际股票交易连接start异常:"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     *  替换当前使用的交易连接、日志及日志标签
     */
    public void setMarketClient(TradingClient tradeClient, Logger logger, String searchWord) {
        stockTradeClient = tradeClient;
        stockLogger = logger;
        SearchWord = searchWord;
    }

    /**
     * After this call SearchWord is null and start() returns early with no client, so both must be
     * set again before reuse.
     */
    public void cancelMarketClient() {
        stockTradeClient = null;
        stockLogger = null;
        SearchWord = null;
    }

    /**
     * 停止运行交易程序
     */
    public void stop() {
        try {
            // stop() does nothing unless a reader thread exists, so a second call is harmless.
            if (stockThread != null) {
                // The flag is cleared before logout and interrupt, so the reader loop ends instead
                // of waiting for another frame.
                isStockTraderStillRunning = false;
                //先发送登出消息
                sendStockLoginOut();
                isStockConnrcted = false;
                if (stockLogger != null)
                    stockLogger.info("\n" + SearchWord + "stock...stop");
                if (stockTradeClient != null) {
                    LogUtils.e("国际股票交易线程停止");
                    stockTradeClient.stop();
                    stockTradeClient = null;
                }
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
                // Blocks until a frame arrives; stop() interrupts this wait, which ends the loop
                // through the InterruptedException branch.
                byte[] src = stockTradeClient.dataQueue.take();// take方法取走BlockingQueue里排在首位的对象,若BlockingQueue为空,阻断进入等待状态直到BlockingQueue有新的数据被加入;
                int c = Utils.byteArrayToInt(src);
                // The first 4 bytes of each frame give the payload length; the payload text starts
                // at offset 8, so e.g. a frame whose length field is 120 yields the 120 bytes at
                // offsets 8 to 127.
                String strRcv = new String(src, 8, c);

                NetInfo netInfo = new NetInfo();
                netInfo.MyReadString(strRcv);

                if (stockLogger != null) {
                    // Password-change messages are logged by code only, so their contents never
                    // reach the trade log.
                    if ("MODIFYPW".equals(netInfo.code)) {
                        stockLogger.info("\n" + SearchWord + "ReciveMsg: MODIFYPW");
                    } else {
                        stockLogger.info("\n" + SearchWord + "ReciveMsg: "
                                + strRcv);
                    }
                }
                LogUtils.e("StockTraderDataFeed run begin-----" + strRcv +"-----end");

                addMarketMessageToQueue("股票交易开始：" + strRcv +"-----end");

                traderInfoHandler(netInfo);
            } catch (InterruptedException e) {
                LogUtils.e("sky----------StockTraderDataFeed----------InterruptedException");
                break;//退出死循环
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isConnrcted() {
        return isStockConnrcted;
    }

    /**
     * 连接状态发生变化时被调用
     * @param state - 2 重新连接 ,1 中断连接 ,3 连接失败
     * @param result - 错误信息 *
     */
    public void onConnectStateChange(int state, String result) {
        // Every new connection clears the connected flag and sends a fresh login when stored
        // credentials exist; the flag is presumably set again by the login reply in
        // traderInfoHandler.
        if (state == 2) {
            Log4a.i(SearchWord,"国际股票交易已连接,开始登陆：" + Global.stockUserAccount);
            if (stockLogger != null)
                stockLogger
                        .info("\n" + SearchWord
                                + "onConnectStateChange ConnectionStateListener.RECONNECTED");
            isStockConnrcted = false;
            if (!CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)) {
                sendLogin(Global.stockUserAccount, Global.stockUserPassWd,stockAndroidID);
            }
            endtime = 0;
        } else if (state == 1) {
            Log4a.i(SearchWord,"国际股票交易已断开");
            if (stockLogger != null)
                stockLogger
                        .info("\n" + SearchWord
                                + "onConnectStateChange ConnectionStateListener.CONNECTION_LOST");
            isStockConnrcted = false;
            setChanged();
            // Observers get tag 326 when the connection is lost.
            notifyObservers(new TraderTag(326));
        } else if (state == 3) {
            Log4a.i(SearchWord,"国际股票交易连接创建失败");
            isStockConnrcted = false;

            // Failure handling runs at most once every 30 seconds; endtime is reset to 0 on
            // reconnect so the next failure is handled at once.
            if (System.currentTimeMillis() - endtime > 1000 * 30) {

                if(AccessConfig.cancelGateway) {
                    if (Global.isMoniAccount_stock) {
                        Log4a.e(SearchWord,"模拟国际股票交易连接创建失败,尝试重连Global.gReconnectCountMoniStockTrade = " + Global.gReconnectCountMoniStockTrade);
                        String reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("MoniStockTrade", Global.gReconnectCountMoniStockTrade);
                        // When the count has run past the end of the candidate list, it starts
                        // again from 1.
                        if (CommonUtils.isEmpty(reconnectIP)) {
                            Global.gReconnectCountMoniStockTrade = 1;
                            reconnectIP = CommonUtils.getReconnectIPByTypeAndCount("MoniStockTrade", Global.gReconnectCountMoniStockTrade);
                        }
                        // A restart only happens when the candidate address differs from the
                        // current best one, so a single-entry list does not restart in a loop.
                        if (!CommonUtils.isEmpty(reconnectIP) && !reconnectIP.equals(Global.gBestIpMoniStockTrade)) {
                            Global.gBestIpMoniStockTrade = reconnectIP;
                            Log4a.e(SearchWord,"模拟国际股票交易连接创建失败,开始重连");
                            // stop() must clear stockTradeClient first, because start() returns
                            // early while a client exists.
                            stop();
                            start(false);
                        }
                        // The count still advances when no restart happened, so the next failure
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

                // Observers get tag 327 on every handled failure, whether or not a restart was
                // attempted.
                setChanged();
                notifyObservers(new TraderTag(327));
                endtime = System.currentTimeMillis();
            }
        }
    }

    /**
     *  加载交易的所有初始数据
     */
    public void loadTraderDate() {
        sendExpoCurrencyList();// 汇率查询
        sendGetShortSellingDeposit();
        sendGetBorrowInterestProportion();
        sendHoldDetailSearch(Global.stockUserAccount);// 持仓查询
        sendHoldStOptionLsSearch(Global.stockUserAccount);
        sendOrderSearch(Global.stockUserAccount, "50");// 委托单查询
        sendFilledSearch(Global.stockUserAccount);// 成交查询
        sendAccountSearch(Global.stockUserAccount);// 账户信息查询
        // The question list is queried only when it exists and is empty, so repeat loads skip it;
        // before initDateList has run it is null and never queried.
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
        // These refresh methods need initDateList to have run first; synchronizing on a null map
        // throws NullPointerException.
        synchronized (stockGuaDanInfoMap) {
            stockGuaDanInfoMap.clear();
            sendQueueSearch(Global.stockUserAccount);// 挂单查询
        }
    }

    // 刷新委托单列表
    public void refreshOrderList() {
        // The pending-order map is cleared too, since the order query refills both lists.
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
        isStockOptionHoldSuccess = false;
        // The stock hold flag is set to true so that only the option hold reply is still awaited.
        isStockHoldSuccess = true;
        synchronized (stockChiCangInfoMap) {// 同步持仓集合
            sendHoldStOptionLsSearch(Global.stockUserAccount);// 持仓查询ls
        }
    }

    // 刷新资金
    public void refreshAccountList() {
        synchronized (stockZiJinInfoMap) {
            Global.gStockZiJinInitIsOK = false;
            Global.gStockTraderNeedReqMarket = true;
            sendAccountSearch(Global.stockUserAccount);// 资金查询
        }
    }

    public void unifiedTraderInfoHandler(NetInfo info) {
        traderInfoHandler(info);
    }
}
