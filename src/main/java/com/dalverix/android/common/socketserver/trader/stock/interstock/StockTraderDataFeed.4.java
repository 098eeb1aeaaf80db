package com.dalverix.android.common.socketserver.trader.stock.interstock;

import android.content.Context;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.option.StockOptionDownloadUtil;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.beans.AccountInfo;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.CancelInfo;
import com.drateren.beans.CommandCode;
import com.drateren.beans.FilledSearchInfo;
import com.drateren.beans.LoginInfo;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.ModifyClientPWS;
import com.drateren.beans.ModifyInfo;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OpenSearchInfo;
import com.drateren.beans.OrderInfo;
import com.drateren.beans.OrderSearchInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.TradingClient;
import java.util.HashMap;
import java.util.Observable;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

public class StockTraderDataFeed extends Observable
        implements Runnable, ConnectionStateListener {

    // 股票
    private TradingClient stockTradeClient = null;          // 交易客户端

    private String SearchWord = "StockTraderDataFeed++++++ ";

    /* ---------------------------------上面是与通讯相关-------------------------------- */

    // 从服务器接收到的数据
    private AccountResponseInfo stockJiBiInfo;                       // 资金币种信息

    private StockTraderFloatingProfit stockFloatingProfit;          // 浮动盈亏计算

    private boolean isStockHoldSuccess;                 //持仓权限
    private boolean isStockOptionHoldSuccess;           //期权持仓权限
// ----------------------------股票end---------------------------

    // 其它
    private HashMap<String, LoginResponseInfo> stockLoginInfoMap;
    private HashMap<String, AccountResponseInfo> stockZiJinInfoMap;

    private String newServerConfig = "1";
    private Logger stockLogger;
    private Context context;

    /**
     * Copies a pushed AccountInfo onto the cached AccountResponseInfo for the same account number.
     * Nothing is created when the account has no cached entry, so an update for an unknown account
     * is dropped.
     */
    private void updateLastAccountByAccountInfo(AccountInfo info) {
        try {
            AccountResponseInfo lastAccInfo = stockZiJinInfoMap
                    .get(info.accountNo);

            if (lastAccInfo != null) {
                // A status of 0 never overwrites the cached values, even when the cache holds a
                // lower status.
                if (info.status == 0) {
                    return;
                }

                // Only a strictly higher status replaces the cached figures. A repeat or older
                // push with an equal or lower status leaves everything unchanged, for example
                // cached 2 with incoming 2 or 1.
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
                    // The front-end sell-frozen figure is reset to the server value on every
                    // accepted update. Any local adjustment made to it since the last push is
                    // discarded.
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

    /**
     * Does nothing when no client exists. The client is stopped first, then all per-login global
     * state is reset, and the quit event is posted last. Listeners therefore see an already
     * cleared state.
     */
    public void loginOut() {

        if (stockTradeClient == null) return;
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
        // The floating-profit calculator keeps its own reference to the currency info. It is
        // cleared here as well so it stops using the previous account's data.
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

        // The login map is recreated if it was never built, so later code can rely on it being
        // non-null after a logout.
        if (stockLoginInfoMap == null) {
            stockLoginInfoMap = new HashMap<String, LoginResponseInfo>();
        } else {
            stockLoginInfoMap.clear();
        }

        initDateList();

        stockFloatingProfit.getChicangList2().clear();
        stockFloatingProfit.getZijinList().clear();
        stockFloatingProfit.stopProfitDisposable();

        // The event payload 1 and the observer tag 317 are the signals subscribers receive for a
        // logout. Observers are notified only after setChanged, otherwise notifyObservers does
        // nothing.
        EventBus.getDefault().post(new EventBusUtil.TradeQuitLogin(1));

        TraderTag traderTag = new TraderTag(317);
        this.setChanged();
        this.notifyObservers(traderTag);
    }

    @Deprecated
    public void sendMsg(String info) {

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(info);
        }

    }

    /**
     * 预先通知服务器用户退出
     */
    private void sendStockLoginOut() {

        // Only sent while logged in. The UNLOGIN1 message carries the user account, so it has to
        // go out before that account is cleared.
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
        // Also allowed under unified login, unlike the stock-only logout notice.
        if (Global.isStockLogin || Global.isUnifiedLogin) {

            NetInfo netInfo = new NetInfo();

            netInfo.code = CommandCode.UpdStIsTradeOption;
            // The client number is the constant "1" here, not newServerConfig.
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

        // Builds the order, snapshots the current quote into it, and records it locally before
        // sending. The local code generated here also keys the saved order.
        NetInfo netInfo = new NetInfo();

        netInfo.code = CommandCode.OrderStockHK;
        netInfo.localSystemCode = getLocalSystemCode();

        netInfo.clientNo = orderInfo.userId;
        netInfo.accountNo = orderInfo.accountNo;
        netInfo.exchangeCode = orderInfo.exchangeCode;

        String exchangeCode = orderInfo.exchangeCode;

        // US codes always go to the server as exchange NASD, and the order's own exchange field is
        // blanked, which changes the caller's object. The quote lookup then uses the key "NASD"
        // plus the code, for example "NASD" plus "AAPL.US".
        if (orderInfo.code.endsWith(".US")) {
            exchangeCode = "NASD";
            netInfo.exchangeCode = "NASD";
            orderInfo.exchangeCode = "";
        }

        netInfo.todayCanUse = newServerConfig;
        // Box1 is filled only when a quote is cached. Its fields are current, bid and ask price
        // and volume, then time, joined by commas. Without a quote the field keeps whatever value
        // the caller set.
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

        // Must be serialised after the exchange rewrite and the Box1 snapshot, or the payload
        // would miss both.
        netInfo.infoT = orderInfo.MyToString();

        // The order is saved even if the client is null and nothing is sent.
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

        // Follows the same NASD rewrite and quote snapshot as sendOrder, but uses the system codes
        // supplied by the caller and does not save the order locally.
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
        // The cancel is identified by the server system number. It carries the same NASD rewrite
        // and quote snapshot as orders.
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

        // The stored day is compared with today as integers, so the date string must be all
        // digits. On the first request of a new day the date is stored and the client number is
        // left unset. On later requests the same day, the account is sent.
        int flag = (Integer) SharePrefUtil.get(context, "stock_currency_time", Integer.valueOf(0));
        int date = Integer.parseInt(DateUtils.getCurrentDate1());
        if (flag < date) {
            SharePrefUtil.put(context, "stock_currency_time", date);
        } else {
            netInfo.clientNo = Global.stockUserAccount;
        }

        // Unlike the other queries, this one sends an empty flag rather than newServerConfig.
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

        // When a system code is given, the flag "L" replaces todayCanUse and asks for the orders
        // tied to that system code. Otherwise todayCanUse is left unset.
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
        // The packet contains both passwords, so only the command code is logged.
        netInfo.todayCanUse = "1";
        netInfo.infoT = modifyClientInfo.MyToString();

        if (stockTradeClient != null) {
            stockTradeClient.sendAsciiMsg(netInfo.MyToString());
        }

        // 报文含密码，日志只记命令码
        if (stockLogger != null) {
            stockLogger.info("\n" + SearchWord + "SendMsg:" + netInfo.code);
        }
    }

    /**
     * Serialises the credentials into a login packet. The flags C, M and android_nm are sent as
     * fixed values. Any exception is printed and swallowed, so the caller gets no signal of
     * failure.
     */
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
            loginInfo.userType = newServerConfig;
            netInfo.todayCanUse = "C";
            netInfo.localSystemCode = "M";
            netInfo.systemCode = "android_nm";
            netInfo.infoT = loginInfo.MyToString();

            // A login made while already logged in is marked as a relogin with "R", and the trade
            // tip is switched off.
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

}
