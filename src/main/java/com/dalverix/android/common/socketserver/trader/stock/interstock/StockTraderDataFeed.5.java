package com.dalverix.android.common.socketserver.trader.stock.interstock;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.sortutils.SortByFilledCodeDeal;
import com.dalverix.android.common.business.sortutils.SortByFilledNoDeal;
import com.dalverix.android.common.business.sortutils.SortByOrderNo;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.UUIDUtils;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.CommandCode;
import com.drateren.beans.Constants;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OrderInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.beans.VerifyInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.TradingClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import org.apache.log4j.Logger;

/**
 *
 * 证券交易客户端核心功能类
 *
 */
public class StockTraderDataFeed extends Observable implements Runnable, ConnectionStateListener {
    /**
     * 交易客户端实例
     */
    private TradingClient stockTradeClient = null;
    private Logger stockLogger;
    private String SearchWord = "StockTraderDataFeed++++++ ";
    private HashMap<String, LoginResponseInfo> stockLoginInfoMap;
    /**
     * 资金信息map
     */
    private HashMap<String, AccountResponseInfo> stockZiJinInfoMap;
    /**
     * 基币信息
     */
    private AccountResponseInfo stockJiBiInfo;
    /**
     * 成交信息
     */
    private HashMap<String, FilledResponseInfo> stockChengJiaoInfoMap;
    /**
     * The merged fills are kept separately from the single fills, one entry per exchange, code and
     * buy/sell side.
     */
    private HashMap<String, FilledResponseInfo> stockChengjiaoTotalInfoMap;
    /**
     * 持仓信息
     */
    private HashMap<String, UnifiedResponseInfoHold> stockChiCangInfoMap;
    private HashMap<String, OrderResponseInfo> stockWeiTuoInfoMap;
    private HashMap<String, OrderResponseInfo> stockGuaDanInfoMap;
    private HashMap<String, OrderResponseInfo> stockXiaDanInfoMap;
    /**
     * 浮动盈亏信息
     */
    private StockTraderFloatingProfit stockFloatingProfit;
    private String stockUserMobile = "";
    /**
     * The device ID goes out as the systemCode of the verification requests.
     */
    private String stockAndroidID = UUIDUtils.getUniquePsuedoID();
    /**
     * Sent as both clientNo and todayCanUse on the verification messages.
     */
    private String newServerConfig = "1";
    /**
     * Caches the tick table code for each stock, keyed by exchange plus code; stocks with no code
     * are never stored here.
     */
    private HashMap<String, String> upperTickCodeMap;

    /**
     * 请求验证码
     */
    public void sendReqVerifyCode() {
        VerifyInfo info = new VerifyInfo();
        info.UserId = Global.stockUserAccount;
        info.UserPwd = Global.stockUserPassWd;
        info.type = "2";
        info.mobile = stockUserMobile;
        NetInfo netInfo = new NetInfo();
        netInfo.code = CommandCode.ReqVerifyCode;
        netInfo.systemCode = stockAndroidID;
        netInfo.clientNo = newServerConfig;
        netInfo.todayCanUse = newServerConfig;
        netInfo.infoT = info.MyToString();
        // When no client is connected, the request is dropped without any error, but the log line
        // is still written.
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
            // Safe verification and the QA setup are sent as UTF-8, most likely because the
            // question and answer text may be non-ASCII, while the code request goes out as ASCII.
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
            // The market-charge message carries the account as clientNo, with a fixed terminal
            // code rather than the device ID.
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
                // This line prints the whole message, login user included, to standard output.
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
            // Amount and currency go in one field, joined by a comma.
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
        // A new local order starts in the requested state, stamped with the device's current date
        // and time, and is keyed by its local number; a repeated number replaces the earlier
        // entry.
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
        // Two codes made within the same millisecond are identical.
        return "NM" + System.currentTimeMillis();
    }

    private String[] infoTSplit(String info) {
        // A limit of -1 keeps trailing empty fields, so "a^^" splits into three fields and field
        // positions stay fixed.
        return info.split("\\^", -1);
    }

    /**
     * 获取登录成功信息Map
     *
     * @return
     */
    public HashMap<String, LoginResponseInfo> getLoginInfoMap() {
        // Created lazily, so this never returns null.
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
            // The lock is held while names are looked up in the database, so a writer using the
            // same map waits for the whole loop.
            synchronized (stockWeiTuoInfoMap) {
                Collection<OrderResponseInfo> c = stockWeiTuoInfoMap.values();

                Iterator it = c.iterator();
                for (; it.hasNext(); ) {
                    OrderResponseInfo info = ((OrderResponseInfo) it.next());
                    // Names are cached in the shared Global map under exchange plus code. An empty
                    // name is not cached, so that contract goes back to the database on each call.
                    if (!Global.contractCHSNameMap.containsKey(info.exchangeCode + info.code)) {
                        // Option codes are looked up by contract number alone. Stocks are looked
                        // up by exchange plus code, trying the stock table first and then the
                        // turbine table when the stock table gives nothing.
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
                // On any exception the list is returned as built so far, possibly unsorted, and is
                // never null.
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
        // These getters return the live map, not a copy. Callers must lock on the map while
        // iterating it, as the list builders do.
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
            // The key joins exchange, code and buy/sell side, so buys and sells of one contract
            // stay in separate totals while repeated fills on the same side merge into one entry.
            if (stockChengjiaoTotalInfoMap.containsKey(tmpInfo.exchangeCode + tmpInfo.code + tmpInfo.buySale)) {
                FilledResponseInfo item = stockChengjiaoTotalInfoMap.get(tmpInfo.exchangeCode + tmpInfo.code + tmpInfo.buySale);
                // Empty quantity, price or commission strings count as 0, so a partial fill report
                // missing a field still merges; a non-numeric string throws NumberFormatException
                // out of this method.
                int oldFilledNo = CommonUtils.isEmpty(item.filledNumber) ? 0 : Integer.parseInt(item.filledNumber);
                double oldFilledPrice = CommonUtils.isEmpty(item.filledPrice) ? 0 : Double.parseDouble(item.filledPrice);
                double oldCommsion = CommonUtils.isEmpty(item.commsion) ? 0 : Double.parseDouble(item.commsion);

                int oldNo = CommonUtils.isEmpty(tmpInfo.filledNumber) ? 0 : Integer.parseInt(tmpInfo.filledNumber);
                double oldPrice = CommonUtils.isEmpty(tmpInfo.filledPrice) ? 0 : Double.parseDouble(tmpInfo.filledPrice);
                double oldCommsion2 = CommonUtils.isEmpty(tmpInfo.commsion) ? 0 : Double.parseDouble(tmpInfo.commsion);
                item.filledNumber = String.valueOf(oldFilledNo + oldNo);
                double sumPrice = ArithDecimal.mul(oldFilledPrice, oldFilledNo);
                sumPrice = ArithDecimal.add(sumPrice, ArithDecimal.mul(oldPrice, oldNo));
                // Volume-weighted average: 100 filled at 10.0 plus 50 at 13.0 gives (1000 + 650) /
                // 150 = 11.0 as the new combined price.
                item.filledPrice = String.valueOf(ArithDecimal.div(sumPrice, ArithDecimal.add(oldFilledNo, oldNo)));
                item.commsion = String.valueOf(oldCommsion + oldCommsion2);
                stockChengjiaoTotalInfoMap.put(tmpInfo.exchangeCode + tmpInfo.code + tmpInfo.buySale, item);
            } else {
                // The first fill for a key is stored as the same object that was passed in, so
                // later merges change the fields of that object in place.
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
                    // When merged deals are wanted, single fills still get their name and decimal
                    // places filled in here but are left out of the list; only the per-side totals
                    // below are returned.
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

                            // The totals use the FilledResponseInfo variant, which takes the tick
                            // table from the filled price alone.
                            setInfoDotnum2(info);

                            info.commodityType = "10";
                            array.add(info);
                        }
                    }
                    // Merged rows are sorted by contract, single fills by fill number.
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
            if (TradeUtil.isStockOptionInfo(info.code)) {
                if (!Global.tickLengthhashMap.containsKey(info.exchangeCode + info.code)) {
                    try {
                        info.dotNum = AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(info.code);
                        // A result of -1 means no decimal count was found; it is not cached, so
                        // the lookup is retried next time, but it is still written into
                        // info.dotNum.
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
                    // Only found codes are cached, so a stock missing from the database is queried
                    // again on every refresh.
                    if (upperTickCode != null) {
                        upperTickCodeMap.put(info.exchangeCode + info.code, upperTickCode);
                    }
                }
                // Without a tick table code the stock keeps the dotNum it already had.
                if (upperTickCode == null) {
                    return;
                }

                List<ExcComUpperTick> excComUpperTickList = null;
                if (Global.excListMap.containsKey(upperTickCode)) {
                    excComUpperTickList = Global.excListMap.get(upperTickCode);
                } else {
                    excComUpperTickList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(upperTickCode);
                    // The table list is cached even when it comes back empty; an empty list then
                    // leads to an exception below, which the outer catch swallows, leaving dotNum
                    // unchanged.
                    Global.excListMap.put(upperTickCode, excComUpperTickList);
                }
                // Working orders may have no order price (a market order, for example), so the
                // filled price is used to pick the tick band instead.
                String price = CommonUtils.isCurrPriceEmpty(info.orderPrice) ? info.filledPrice : info.orderPrice;

                LogUtils.e(excComUpperTickList.size() + "---" + info.orderPrice + "*----" + info.filledPrice + "**---" + info.orderPrice);
                // The decimal count depends on the price band the price falls into within the
                // exchange's tick table, so one stock can show a different number of decimals at a
                // different price.
                ExcComUpperTick excComUpperTickByList = UpperTickUtil.getExcComUpperTickByList(excComUpperTickList, DataCastUtil.stringToDouble(price));
                info.dotNum = excComUpperTickByList.getFDotNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
}
