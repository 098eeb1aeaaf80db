package com.dalverix.android.common.socketserver.trader.stock.interstock;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessDataQueueManager;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.dialog.job.MarginExpiredDialogTask;
import com.dalverix.android.common.business.option.StockOptionDownloadUtil;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean;
import com.dalverix.android.common.db.beandao.StockFeeDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.drateren.beans.AccountInfo;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.BorrowCancelInfo;
import com.drateren.beans.BorrowFillInfo;
import com.drateren.beans.BorrowHoldAggregationInfo;
import com.drateren.beans.BorrowHoldInfo;
import com.drateren.beans.BorrowHoldTotalResponseInfo;
import com.drateren.beans.BorrowInteRateInfo;
import com.drateren.beans.BorrowInterestProportion;
import com.drateren.beans.BorrowOrderInfo;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.beans.CancelResponseInfo;
import com.drateren.beans.CommandCode;
import com.drateren.beans.Constants;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.GroupSubCode;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.LoginHistoryIpInfo;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.ModifyClientPWS;
import com.drateren.beans.NetInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.QuestionInfo;
import com.drateren.beans.ShortSellingDeposit;
import com.drateren.beans.StockClientFeeInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.core.net.ConnectionStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Observable feed that turns stock-trader server replies into cached order, fill, hold, account
 * and securities-lending state, then tells observers through TraderTag codes. Every cache is
 * rebuilt or patched here, so observers read the state only after they are notified.
 */
public class StockTraderDataFeed extends Observable implements Runnable, ConnectionStateListener {

    private boolean isStockHoldSuccess;
    private boolean isStockOptionHoldSuccess;
    private HashMap<String, BorrowFillInfo> stockBorrowFillMap;
    private HashMap<String, BorrowOrderStatusInfo> stockBorrowGuadanMap;
    private HashMap<String, BorrowHoldInfo> stockBorrowHoldMap;
    private HashMap<String, BorrowHoldInfo> stockBorrowHoldTotalMap;
    private HashMap<String, BorrowOrderStatusInfo> stockBorrowWeituoMap;
    private HashMap<String, FilledResponseInfo> stockChengJiaoInfoMap;
    private HashMap<String, UnifiedResponseInfoHold> stockChiCangInfoMap;
    private HashMap<String, OrderResponseInfo> stockGuaDanInfoMap;
    private HashMap<String, LoginResponseInfo> stockLoginInfoMap;
    private ArrayList<QuestionInfo> stockQuestionList;
    private HashMap<String, OrderResponseInfo> stockWeiTuoInfoMap;
    private HashMap<String, OrderResponseInfo> stockXiaDanInfoMap;
    private HashMap<String, AccountResponseInfo> stockZiJinInfoMap;
    private boolean isStockConnrcted = false;
    private String stockUserMobile = "";//用户绑定的手机号
    private boolean stockHasSetQA = false;//用户是否已设置安全验证问题
    private boolean stockIsFirstLogin = false;//是否首次登录
    private boolean stockExistMac = false;//当前mac是否曾经登陆成功过

    /**
     * 融券保证金，按交易所或交易所+合约存放
     */
    private HashMap<String, Double> shortSellingDepositMap = new HashMap<>();
    private double defaultShortSellingDeposit = 0;
    private Context context;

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
                + turnToDisplayMode(netInfo.infoT) + "+" + "----end");
        LoginResponseInfo lastLoginInfo = null;
        // A successful login rebuilds the per-currency login map and sets the market-permission
        // globals. Those globals come from the last record parsed.
        if (CommandCode.LOGINHK.equals(netInfo.code)) {
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                initDateList();
                String[] values = null;
                if (stockLoginInfoMap == null) {
                    stockLoginInfoMap = new HashMap<String, LoginResponseInfo>();
                } else {
                    stockLoginInfoMap.clear();
                }

                values = infoTSplit(netInfo.infoT);
                // infoTSplit of an empty reply gives a single "" element, so this check is what
                // separates "no records" from "one record".
                if (values.length > 0 && !values[0].equals("")) {
                    for (String infoStr : values) {
                        LoginResponseInfo info = new LoginResponseInfo();
                        info.MyReadString(infoStr);
                        // Records are keyed by currency, so a repeated currency keeps only the
                        // later record. lastLoginInfo is always the final record in the reply,
                        // whatever its currency.
                        stockLoginInfoMap.put(info.FCurrencyNo, info);
                        lastLoginInfo = info;
                    }
                    Global.stockUserAccount = lastLoginInfo.userId;
                    // Any value other than "1" means the US pre-market risk notice must be shown.
                    Global.USPanQianRiskNeedShow = !lastLoginInfo.FPreMarketRiskInfo.equals("1");

                    // 港股
                    if (!CommonUtils.isEmpty(lastLoginInfo.FCMEMarket)) {
                        // "1", "2" and any unknown code fall through to default and enable HK
                        // trading. Only "0" and "3" disable it, and "3" also asks for the HKEX
                        // notice. An empty field leaves the previous flags unchanged.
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
                        // US, KRX, SH and SZ flags change only when the field is non-empty. An
                        // empty field keeps whatever a previous login set.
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
                        // Unlike HK, SGX is reset to disabled when the field is empty. "2" means
                        // disabled with a notice; "1" and unknown codes enable it.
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
                        // "0" and "3" deny stock-option trading. Every other non-empty code grants
                        // it, and an empty field denies it.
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
                        // The terminal-limit flag is raised only when a non-zero limit code comes
                        // with a non-empty fee. Otherwise the fee is reset to "0".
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
                        // NASDOverMoney is split on commas as amount then currency. For example
                        // "30,USD" gives an amount of "30" and a currency of "USD". With no comma,
                        // the previous currency is kept.
                        if (!lastLoginInfo.NASDIsOverMaxTerminal.trim().equals("0")) {
                            Global.isNASDIsOverMaxTerminal = true;
                            String NASDOverMoneyS[] = lastLoginInfo.NASDOverMoney.split(",");
                            Global.NASDOverMoney = NASDOverMoneyS[0].trim();
                            if (NASDOverMoneyS.length > 1) {
                                Global.NASDOverCurrency = NASDOverMoneyS[1].trim();
                            }
                            // Going over the NASD terminal limit also switches US trading off. A
                            // later StockOverTeminal reply with "00000" turns it back on.
                            Global.isStockUSMarket = false;
                        } else {
                            Global.isNASDIsOverMaxTerminal = false;
                            Global.NASDOverMoney = "0";
                        }
                    }
                    // 密码是否过期
                    if (!CommonUtils.isEmpty(lastLoginInfo.frontendPort)) {
                        Global.isStockpasswdOverdue = lastLoginInfo.frontendPort.equals("1");
                    }
                    // 是否显示交易员ID
                    if (!CommonUtils.isEmpty(lastLoginInfo.FIsDeclaration)) {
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
                    stockUserMobile = lastLoginInfo.userMobile;
                    stockHasSetQA = lastLoginInfo.hasSetQA.equals("1");
                    stockExistMac = lastLoginInfo.existMac.equals("1");

                    // Under unified login, neither the question flow nor the trader-data load
                    // starts from here.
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
                // This runs even when the reply had no records. It rewrites the password saved for
                // this account under key "S", keeping its original login time.
                RemeberPasswordBean bean = RemeberPasswordUtils.INSTANCE.getRemeberPassword("S", Global.stockUserAccount);
                if (bean != null) {
                    RemeberPasswordUtils.INSTANCE.setRemeberPassword("S", Global.stockUserAccount, Global.stockUserPassWd, bean.getLoginTime());
                }
            } else {
                // On a failed login, the credentials and account type are cleared before observers
                // hear about it.
                Global.stockUserAccount = "";
                Global.stockUserPassWd = "";
                Global.stockAccountType = "";
                loginOut();

                TraderTag tag = new TraderTag(302);
                String errorCode = netInfo.errorCode;
                // For ERR_LOGIN_0001, the raw code is passed instead of a message, so observers
                // can branch on the code itself.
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
            // Code LOGIN002 logs the session out and raises the multiport event.
            loginOut();
            eventMultiport();
        } else if ("LOGIN003".equals(netInfo.code)) {
            // 无需处理
        } else if (CommandCode.GetLoginHistoryList.equals(netInfo.code)) {
            String[] values;
            values = infoTSplit(netInfo.infoT);
            // The same-IP history list is cleared only when the reply has records. An empty reply
            // keeps the old list.
            if (!CommonUtils.isEmpty(values[0])) {
                Global.stockLoginSameIpList.clear();
                for (String loginHistoryIpInfoStr : values) {
                    LoginHistoryIpInfo loginInfo = new LoginHistoryIpInfo();
                    loginInfo.MyReadString(loginHistoryIpInfoStr);
                    // The first record with LoginType "1" is the most recent login and ends the
                    // loop. Records after it are never added to the history list.
                    if (loginInfo.LoginType.equals("1")) {//最近登录信息
                        Global.stockLastLoginInfo = "";
                        Global.stockLastLoginInfo = loginInfo.IpPort;
                        if (Global.isStockNeedTradeTip) {
                            setChanged();
                            notifyObservers(new TraderTag(323));
                        }
                        break;
                    } else {//历史登录信息
                        Global.stockLoginSameIpList.add(loginInfo);
                    }
                }
            }

        } else if (CommandCode.SystemNoStockHK.equals(netInfo.code)) {
            // This moves a pending order from the placed-order map, keyed by local number, to the
            // order map, keyed by the server system number. The move happens only once, and only
            // if that system number is not known yet.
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
            // Observers are notified even when no order was moved.
            setChanged();
            notifyObservers(new TraderTag(314));
        } else if (CommandCode.OrderStockHK.equals(netInfo.code)) {
            String failMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                OrderResponseInfo orderResponseInfo = new OrderResponseInfo();
                orderResponseInfo.MyReadString(netInfo.infoT);
                // State "B" puts the marker "rongquanzhong" into the message sent with tag 303.
                if ("B".equals(orderResponseInfo.orderState)) {
                    failMsg = "rongquanzhong";
                }
                if (!stockWeiTuoInfoMap.containsKey(orderResponseInfo.systemNo)) {//如果委托map里没有该委托
                    // For a new order, the server codes 8, 9 and B map to their own states. Any
                    // other code counts as queued, and only queued orders enter the working-order
                    // map.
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

                    // A late acknowledgement must not overwrite a final or failed state that a
                    // status or fill push has already set.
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
                    // A queued or partly filled order stays working only while filled < ordered.
                    // For example, 300 filled of 1000 keeps it, but 1000 of 1000 does not.
                    // Non-numeric counts go through DataCastUtil.stringToInt.
                    if ((Constants.TRADE_STATUS_BUFEN.equals(tempWeiTuo.orderState) || Constants.TRADE_STATUS_YIPAIDUI
                            .equals(tempWeiTuo.orderState))
                            && DataCastUtil.stringToInt(tempWeiTuo.filledNumber) < DataCastUtil
                            .stringToInt(tempWeiTuo.orderNumber)) {
                        stockGuaDanInfoMap.put(orderResponseInfo.systemNo, tempWeiTuo);
                    }
                    updateGuadanWeituoNum();
                }
                setChanged();
                notifyObservers(new TraderTag(340));
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                // Error 20037 gets a more specific message. The order's price type is checked
                // first, then open/close, then buy/sell. The first match wins.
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
                        } else if (info.buySale.equals("1")) {
                            failMsg = ErrorCode.getErrorMsgByCode(context, "20037_4", netInfo.errorMsg);
                        } else if (info.buySale.equals("2")) {
                            failMsg = ErrorCode.getErrorMsgByCode(context, "20037_5", netInfo.errorMsg);
                        }
                    }
                }
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
                // A rejected order that is still in the placed-order map is re-keyed by system
                // number and marked as failed, or as short of funds for ERR_ORDER_0001.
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
                // A rejected order is always removed from the working orders.
                stockGuaDanInfoMap.remove(netInfo.systemCode);
                updateGuadanWeituoNum();
                // If no message is mapped for the error, the localized "error code" text plus the
                // code is shown instead.
                if (failMsg.equals("")) {
                    failMsg = context.getString(R.string.error_code) + netInfo.errorCode;
                }
            }
            TraderTag tag = new TraderTag(303);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.GetHoldListStock.equals(netInfo.code) && netInfo.clientNo.equals("1")) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            if (!CommonUtils.isEmpty(values[0])) {
                synchronized (stockChiCangInfoMap) {
                    // Stock holds and option holds share stockChiCangInfoMap. Each list clears
                    // only its own kind, false here and true for options, so both can coexist.
                    clearHoldMap(false);

                    for (String infoStr : values) {
                        HoldResponseInfoStock info = new HoldResponseInfoStock();
                        info.MyReadString(infoStr);
                        updateChicangTotalByOrderStatusInfo(info);
                    }
                }

            }
            // Tag 315 fires only once both the stock and the option hold lists have arrived,
            // whichever comes first. Both flags are then reset for the next pair.
            isStockHoldSuccess = true;
            if (isStockOptionHoldSuccess) {
                isStockHoldSuccess = false;
                isStockOptionHoldSuccess = false;
                setChanged();
                notifyObservers(new TraderTag(315));
            }

        } else if (CommandCode.HoldStOptionLs.equals(netInfo.code)) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            if (values.length > 0 && !CommonUtils.isEmpty(values[0])) {
                synchronized (stockChiCangInfoMap) {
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
                notifyObservers(new TraderTag(315));
            }
        } else if (CommandCode.GetOrderListStock.equals(netInfo.code)) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            // The order and working-order maps are cleared even when the reply is empty. Tag 340
            // fires only when there were records, but 310 always fires.
            stockWeiTuoInfoMap.clear();
            stockGuaDanInfoMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {

                    OrderResponseInfo orderInfo = new OrderResponseInfo();
                    orderInfo.MyReadString(infoStr);
                    // The server's numeric state is converted to the app's state text before it is
                    // stored. The working-order check below depends on that text.
                    orderInfo.orderState = Constants.tradeStatusByNum(context, orderInfo.orderState);
                    stockWeiTuoInfoMap.put(orderInfo.systemNo, orderInfo);
                    if (Constants.TRADE_STATUS_BUFEN.equals(orderInfo.orderState)
                            || Constants.TRADE_STATUS_YIPAIDUI.equals(orderInfo.orderState)) {
                        stockGuaDanInfoMap.put(orderInfo.systemNo, orderInfo);
                    }
                }
                updateGuadanWeituoNum();
                setChanged();
                notifyObservers(new TraderTag(340));
            }
            StockOptionDownloadUtil.checkEntrustStockOption(context, getWeituoInfoList());
            setChanged();
            notifyObservers(new TraderTag(310));
        } else if (CommandCode.GetFilledListStock.equals(netInfo.code)) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            this.stockChengJiaoInfoMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    FilledResponseInfo info = new FilledResponseInfo();
                    info.MyReadString(infoStr);
                    stockChengJiaoInfoMap.put(info.filledNo, info);
                    // Each fill is parsed a second time, so the totals update works on its own
                    // object and not on the detail kept in stockChengJiaoInfoMap.
                    FilledResponseInfo info1 = new FilledResponseInfo();
                    info1.MyReadString(infoStr);
                    updateStockChengjiaoTotalInfo(info1);
                }
            }
            StockOptionDownloadUtil.checkFilledStockOption(context, getChengjiaoInfoList(true));
            setChanged();
            notifyObservers(new TraderTag(311));
        } else if (CommandCode.GetAccountListStock.equals(netInfo.code) && netInfo.clientNo.equals("1")) {
            String[] values = null;
            values = infoTSplit(netInfo.infoT);
            // An empty account list still clears the balances.
            this.stockZiJinInfoMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                synchronized (stockZiJinInfoMap) {
                    stockZiJinInfoMap.clear();
                    for (String infoStr : values) {
                        AccountResponseInfo info = new AccountResponseInfo();
                        info.MyReadString(infoStr);
                        stockZiJinInfoMap.put(info.accountNo, info);
                    }
                    updateBaseCurrenyByRate();
                }
            }
            setChanged();
            notifyObservers(new TraderTag(316));
            // The first account list after login marks the feed as connected and announces the
            // login once, with 301 when trade tips are enabled and 325 otherwise.
            if (!isStockConnrcted) {
                isStockConnrcted = true;
                if (Global.isStockNeedTradeTip) {
                    if (!Global.isClickUnifiedLoginFlag) {
                        Global.isStockLogin = true;
                    }
                    // Simulated accounts register an empty account for notifications.
                    if (Global.isMoniAccount_stock) {
                        Global.stockNotificationAccount = "";
                    } else {
                        Global.stockNotificationAccount = Global.stockUserAccount;
                    }
                    NewsDataFeedFactory.getInstances().sendStockLogin(Global.stockNotificationAccount);
                    setChanged();
                    notifyObservers(new TraderTag(301));
                } else {
                    setChanged();
                    notifyObservers(new TraderTag(325));
                }
            }
        } else if (CommandCode.StatusStockHK.equals(netInfo.code)) {
            updateWeituoInfoByOrderStatusInfo(netInfo);
            updateGuadanByWeituoInfo(stockWeiTuoInfoMap.get(netInfo.systemCode));

            TraderTag tag = new TraderTag(312);
            setChanged();
            notifyObservers(tag);

        } else if (CommandCode.FilledStockHK.equals(netInfo.code)) {
            // A fill makes the hold and balance caches stale and asks for fresh market data.
            Global.gStockChiCangInitIsOK = false;
            Global.gStockZiJinInitIsOK = false;
            Global.gStockTraderNeedReqMarket = true;
            FilledResponseInfo info = new FilledResponseInfo();
            info.MyReadString(netInfo.infoT);
            this.stockChengJiaoInfoMap.put(info.filledNo, info);
            FilledResponseInfo info1 = new FilledResponseInfo();
            info1.MyReadString(netInfo.infoT);
            updateStockChengjiaoTotalInfo(info1);

            setChanged();
            notifyObservers(new TraderTag(306));

        } else if (CommandCode.HoldStockHK.equals(netInfo.code)) {
            HoldResponseInfoStock info = new HoldResponseInfoStock();
            info.MyReadString(netInfo.infoT);
            synchronized (stockChiCangInfoMap) {
                updateChicangTotalByOrderStatusInfo(info);
            }

            TraderTag tag = new TraderTag(315);
            // Tag 315 carries exchange plus commodity, so observers can refresh just that symbol.
            tag.TRADER_TYPE_ERROR_MSG = info.FExchangeNo + info.FCommodityNo;
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.HoldStOp.equals(netInfo.code)) {
            // An option-hold push clears the download-pending flag in StockOptionDownloadUtil.
            StockOptionDownloadUtil.isHoldDownload = false;
            OrderStatusInfo info = new OrderStatusInfo();
            info.MyReadString(netInfo.infoT);

            updateChicangTotalByOrderStatusInfo2(info);

            TraderTag tag = new TraderTag(315);
            tag.TRADER_TYPE_ERROR_MSG = info.exchangeNo + info.contractNo;
            setChanged();
            notifyObservers(tag);

        } else if (CommandCode.AccountStockHK.equals(netInfo.code)) {
            AccountInfo info = new AccountInfo();
            info.MyReadString(netInfo.infoT);
            synchronized (stockZiJinInfoMap) {
                updateLastAccountByAccountInfo(info);
                updateBaseCurrenyByRate();
            }
            setChanged();
            notifyObservers(new TraderTag(316));

        } else if (CommandCode.CancelStockHK.equals(netInfo.code)) {
            String failMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                CancelResponseInfo info = new CancelResponseInfo();
                info.MyReadString(netInfo.infoT);
                updateGuadanWeituoByCancelInfo(info);
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            }
            TraderTag tag = new TraderTag(308);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.ModifyStockHK.equals(netInfo.code)) {
            String failMsg = "";
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                OrderResponseInfo info = new OrderResponseInfo();
                info.MyReadString(netInfo.infoT);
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
            TraderTag tag = new TraderTag(309);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if ("MODIFYPW".equals(netInfo.code)) {
            ModifyClientPWS info = new ModifyClientPWS();
            info.MyReadString(netInfo.infoT);
            TraderTag tag = new TraderTag(322);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                // On success, the new password replaces the session password and updates the saved
                // copy, if one exists.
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
                // During a first login, the question list leads to tag 329, or 300 on failure.
                // Otherwise it is a standalone query reported through 333.
                if (stockIsFirstLogin) {
                    tag = new TraderTag(329);
                } else {
                    tag = new TraderTag(333);
                    tag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG = ErrorCode.SUCCESS;
                }
            } else {
                String failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
                if (stockIsFirstLogin) {
                    tag = new TraderTag(300);
                    tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
                } else {
                    tag = new TraderTag(333);
                    tag.STOCK_TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG = failMsg;
                }
            }
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.ReqVerifyCode.equals(netInfo.code)) {
            TraderTag tag = new TraderTag(330);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.STOCK_TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG = ErrorCode.SUCCESS;
            } else {
                tag.STOCK_TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, tag.STOCK_TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG, "#"));
            }
            setChanged();
            notifyObservers(tag);
        } else if (CommandCode.SafeVerify.equals(netInfo.code)) {
            TraderTag tag = new TraderTag(331);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.STOCK_TRADER_SOCKET_SAFEVERIFY_ERROR_MSG = ErrorCode.SUCCESS;
                String[] values = infoTSplit(netInfo.infoT);
                if (values.length > 0 && !values[0].equals("")) {
                    String[] result = values[0].split("@");
                    // A verify reply with fewer than 10 '@'-separated fields is only passed on to
                    // observers. A full reply completes the login, the same way the first account
                    // list does.
                    if (result.length < 10) {
                        setChanged();
                        notifyObservers(tag);
                    } else {//解析数据，请求基础数据
                        // The login completion runs only once. A session already marked as logged
                        // in ignores further verify replies.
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
                            TraderTag traderTag = new TraderTag(301);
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
            TraderTag tag = new TraderTag(332);
            if (ErrorCode.SUCCESS.equals(netInfo.errorCode)) {
                tag.STOCK_TRADER_SOCKET_SETVERIFYQA_ERROR_MSG = ErrorCode.SUCCESS;
            } else {
                tag.STOCK_TRADER_SOCKET_SETVERIFYQA_ERROR_MSG = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
            }
            addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, tag.STOCK_TRADER_SOCKET_SETVERIFYQA_ERROR_MSG, "#"));
            setChanged();
            notifyObservers(tag);
        } else if ("GetFeeStLs".equals(netInfo.code)) {//处理交易费率
            if (netInfo.infoT != null) {
                // A '^'-separated reply holds several fee records. Without '^', the reply is read
                // as a single record.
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
                    // Only the first record for each exchange plus fee type is kept. The map
                    // counts the dropped duplicates, but the counts are not read afterwards.
                    for (StockClientFeeInfo stockClientFeeInfo : feeList) {
                        if (removeRepeatMap.containsKey(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type)) {
                            Integer value = removeRepeatMap.get(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type);
                            removeRepeatMap.put(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type, value + 1);
                            continue;
                        }
                        removeRepeatList.add(stockClientFeeInfo);
                        removeRepeatMap.put(stockClientFeeInfo.exchangeNo + stockClientFeeInfo.type, 1);
                    }
                    // Fees are replaced wholesale. A client number limits the delete to that
                    // client, and an empty one deletes every stored fee.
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
            // When the fee reply has no client number, the currency fee request is sent next.
            if(TextUtils.isEmpty(netInfo.clientNo)){
                sendPoundageCurrency();
            }
        } else if (netInfo.code.equals(CommandCode.StockOverTeminal)) {
            TraderTag tag;
            // On the terminal-limit replies, "00000" re-enables the market and any other code
            // disables it. Tag 334 or 335 reports which.
            if (netInfo.errorCode.equals("00000")) {
                Global.isStockUSMarket = true;
                tag = new TraderTag(334);
            } else {
                Global.isStockUSMarket = false;
                tag = new TraderTag(335);
            }
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.code.equals(CommandCode.OverTeminal)) {
            TraderTag tag;
            if (netInfo.errorCode.equals("00000")) {
                Global.isStockOptionMarket = true;
                Global.isStockOptionOverMaxTerminal = false;
                tag = new TraderTag(334);
            } else {
                Global.isStockOptionMarket = false;
                tag = new TraderTag(335);
            }
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.code.equals(CommandCode.UpdStIsTradeOption)) {
            Global.isFIsTradeStockOption = true;
        } else if (netInfo.code.equals(CommandCode.REQUEST_EXPO_CURRENCY)) {
            LogUtils.e("基础数据" + netInfo.infoT);
            String[] values = infoTSplit(netInfo.infoT);
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    GroupSubCode info = new GroupSubCode();
                    info.MyReadString(infoStr);

                    // Group code 501 carries the loan ratio. A blank value counts as 0, and a
                    // non-numeric value makes parseDouble throw.
                    if (info.FGroupCode.trim().equals("501")) {
                        //融资
                        Global.gCanLoanMoneyX = Double.parseDouble(info.FGroupSubName.trim().equals("") ? "0" : info.FGroupSubName.trim());
                    }
                }
            }
        } else if (netInfo.code.equals(CommandCode.GetShortSellingDeposit)) {
            LogUtils.e("融券保证金" + netInfo.infoT);
            // todayCanUse is the fallback deposit. Rate records with no exchange, or with a
            // deposit of 0 or less, are skipped.
            defaultShortSellingDeposit = Double.parseDouble(netInfo.todayCanUse.trim().equals("") ? "0" : netInfo.todayCanUse.trim());
            shortSellingDepositMap.clear();
            String[] values = infoTSplit(netInfo.infoT);
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    ShortSellingDeposit info = new ShortSellingDeposit();
                    info.MyReadString(infoStr);
                    if (!CommonUtils.isEmpty(info.exchangeNo) && info.deposit > 0) {
                        // Keys are exchange plus commodity, or just the exchange for an
                        // exchange-wide rate. For example, "X" + "Y" is stored as "XY".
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
            Global.gBorrowPlatformProportion = proportion.LenderProportion;//平台分成比例
            Global.gBorrowMinLimit = proportion.LenderMinLimit;//平台最小分成
        } else if (netInfo.code.equals(CommandCode.ChangeBorrowLimit)) {//加入或者取消计划
            LogUtils.e("加入或者取消计划" + netInfo.errorCode);

        } else if (netInfo.code.equals(CommandCode.BorrowOrderStatusList)) {
            LogUtils.e("查询委托状态" + netInfo.errorCode);
            String[] values;

            values = infoTSplit(netInfo.infoT);
            stockBorrowWeituoMap.clear();
            stockBorrowGuadanMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    BorrowOrderStatusInfo lenderOrderStatus = new BorrowOrderStatusInfo();
                    lenderOrderStatus.MyReadString(infoStr);
                    lenderOrderStatus.commodityName = getContract(lenderOrderStatus.exchangeNo, lenderOrderStatus.commodityNo);
                    stockBorrowWeituoMap.put(lenderOrderStatus.systemNo, lenderOrderStatus);
                    // 加入保证金到期提醒队列
                    if ("P".equals(lenderOrderStatus.status.trim()) && "B".equals(lenderOrderStatus.direct.trim())) {
                        AccessDataQueueManager.get().
                                createStatusInfoQueue(MarginExpiredDialogTask.userName)
                                .offer(lenderOrderStatus);
                    }
                    // Statuses 2, 3, 8 and 9 count as working lending orders. This matches the
                    // push handler below.
                    if ("2".equals(lenderOrderStatus.status) || "3".equals(lenderOrderStatus.status) || "8".equals(lenderOrderStatus.status) || "9".equals(lenderOrderStatus.status)) {
                        stockBorrowGuadanMap.put(lenderOrderStatus.systemNo, lenderOrderStatus);
                    }
                }
                setChanged();
                notifyObservers(new TraderTag(622));
            }
            setChanged();
            notifyObservers(new TraderTag(613));

        } else if (netInfo.code.equals(CommandCode.BorrowFillList)) {
            String[] values;

            values = infoTSplit(netInfo.infoT);
            LogUtils.e("查询融券成交记录" + netInfo.errorCode + "----" + values.length);
            stockBorrowFillMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                for (String infoStr : values) {
                    BorrowFillInfo borrowFillInfo = new BorrowFillInfo();
                    borrowFillInfo.MyReadString(infoStr);
                    // Lending fills are keyed by match number plus match time, so a repeated pair
                    // replaces the earlier fill.
                    stockBorrowFillMap.put(borrowFillInfo.matchNo + borrowFillInfo.matchTime, borrowFillInfo);
                }
                updateBorrowFillTotalInfo();

            }

            setChanged();
            notifyObservers(new TraderTag(615));

        } else if (netInfo.code.equals(CommandCode.BorrowHoldList)) {
            LogUtils.e("查询融券持仓数据" + netInfo.infoT);
            String[] values;

            values = infoTSplit(netInfo.infoT);
            stockBorrowHoldMap.clear();
            if (!CommonUtils.isEmpty(values[0])) {
                synchronized (stockBorrowHoldMap) {
                    String nowTime = DateUtils.getCurrentDate2();
                    for (String infoStr : values) {
                        BorrowHoldTotalResponseInfo holdResponseInfo = new BorrowHoldTotalResponseInfo();
                        holdResponseInfo.MyReadString(infoStr);
                        // 把借券的所有信息存储起来
                        if (!CommonUtils.isEmpty(holdResponseInfo.commodityNo)) {
                            BorrowHoldInfo holdInfo = getBorrowHoldFromResponse(holdResponseInfo);
                            holdInfo.commodityName = getContract(holdInfo.exchangeNo, holdInfo.commodityNo);
                            // Lending holds are keyed by commodity, direction, period and expiry,
                            // so the same stock can appear once per period and expiry.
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
                updateHoldAllCashGuaranty();
                updateBorrowInOutDate();

            }
            setChanged();
            notifyObservers(new TraderTag(614));

        } else if (netInfo.code.equals(CommandCode.BorrowHold)) {
            LogUtils.e("融券持仓推送 NetInfo" + netInfo.infoT);
            BorrowHoldTotalResponseInfo holdTotalResponseInfo = new BorrowHoldTotalResponseInfo();
            holdTotalResponseInfo.MyReadString(netInfo.infoT);
            if (!CommonUtils.isEmpty(holdTotalResponseInfo.commodityNo)) {
                BorrowHoldInfo holdInfo = getBorrowHoldFromResponse(holdTotalResponseInfo);
                holdInfo.commodityName = getContract(holdInfo.exchangeNo, holdInfo.commodityNo);
                stockBorrowHoldMap.put(holdInfo.commodityNo + holdInfo.direct + holdInfo.period + holdInfo.expiryDate, holdInfo);
            }

            // The totals are recomputed after every push, even when the record was skipped for
            // having no commodity.
            updateHoldAllCashGuaranty();
            updateBorrowInOutDate();

            setChanged();
            notifyObservers(new TraderTag(618));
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
                            // Aggregated holds are keyed by commodity plus direction only.
                            stockBorrowHoldTotalMap.put(holdInfo.commodityNo + holdInfo.direct, holdInfo);
                        }
                    }
                }
            }
            updateBorrowDetailCanRepayVol();

            setChanged();
            notifyObservers(new TraderTag(621));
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
            notifyObservers(new TraderTag(621));
        } else if (netInfo.code.equals(CommandCode.BorrowFill)) {
            LogUtils.e("融券成交推送 NetInfo" + netInfo.infoT);

            BorrowFillInfo borrowFillInfo = new BorrowFillInfo();
            borrowFillInfo.MyReadString(netInfo.infoT);
            stockBorrowFillMap.put(borrowFillInfo.matchNo + borrowFillInfo.matchTime, borrowFillInfo);


            updateBorrowFillTotalInfo();
            setChanged();
            notifyObservers(new TraderTag(617));
        } else if (netInfo.code.equals(CommandCode.BorrowOrderStatus)) {
            BorrowOrderStatusInfo borrowStatusInfo = new BorrowOrderStatusInfo();
            borrowStatusInfo.MyReadString(netInfo.infoT);

            BorrowOrderStatusInfo lastBorrowStatusInfo = null;
            if (stockBorrowWeituoMap.containsKey(borrowStatusInfo.systemNo)) {
                lastBorrowStatusInfo = stockBorrowWeituoMap.get(borrowStatusInfo.systemNo);
            }
            if (lastBorrowStatusInfo != null) {
                // A push whose statusNo is lower than the cached one is stale and is dropped. Both
                // values must be numeric, or parseInt throws.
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
            notifyObservers(new TraderTag(622));

            LogUtils.e("借出请求返回3-订单状态信息返回 NetInfo    " + borrowStatusInfo.toString());

            setChanged();
            notifyObservers(new TraderTag(616));

            // 返回提示信息
            String failMsg;
            if (!netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
            } else {
                failMsg = context.getString(R.string.pingcang_success_msg);
            }
            addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            TraderTag tag = new TraderTag(300);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);

        } else if (netInfo.code.equals(CommandCode.BorrowOrder)) {
            LogUtils.e("融券借出返回1-借出请求返回" + netInfo.infoT);
            String failMsg;
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {

                failMsg = context.getString(R.string.stock_place_pool_msg);
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
                addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));

                BorrowOrderInfo borrowOrderInfo = new BorrowOrderInfo();
                borrowOrderInfo.MyReadString(netInfo.infoT);

                BorrowOrderStatusInfo lenderOrderStatus = new BorrowOrderStatusInfo();
                lenderOrderStatus.systemNo = borrowOrderInfo.systemNo;
                lenderOrderStatus.exchangeNo = borrowOrderInfo.exchangeNo;
                lenderOrderStatus.commodityNo = borrowOrderInfo.commodityNo;
                lenderOrderStatus.status = "7";//失败
                // On a failed lending request, a local record with status "7" is made so the
                // failure shows in the order list. The period must be numeric.
                lenderOrderStatus.period = Integer.parseInt(borrowOrderInfo.period);
                lenderOrderStatus.interestRate = borrowOrderInfo.interestRate;
                lenderOrderStatus.orderVol = borrowOrderInfo.loanVol;
                lenderOrderStatus.matchVol = 0;
                lenderOrderStatus.orderTime = DateUtils.parseLongToDate(System.currentTimeMillis());
                // The order type "gtc" is stored as validate type "2", and anything else as "1".
                if ("gtc".equals(borrowOrderInfo.validateType.trim())) {
                    lenderOrderStatus.validateType = "2";
                } else {
                    lenderOrderStatus.validateType = "1";
                }


                lenderOrderStatus.commodityName = getContract(lenderOrderStatus.exchangeNo, lenderOrderStatus.commodityNo);
                stockBorrowWeituoMap.put(lenderOrderStatus.systemNo, lenderOrderStatus);

                // A failure sends 620 first and then the general 300 message. A success sends only
                // 300.
                TraderTag tag = new TraderTag(620);
                tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
                setChanged();
                notifyObservers(tag);
            }
            TraderTag tag = new TraderTag(300);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.code.equals(CommandCode.LoanModify)) {
            LogUtils.e("融券改单返回1-改单请求返回" + netInfo.infoT);

        } else if (netInfo.code.equals(CommandCode.RepayStock)) {
            LogUtils.e("收回股票返回2-收回请求返回" + netInfo.infoT);
            String failMsg;

            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                failMsg = context.getString(R.string.pingcang_success_msg);
            } else {
                failMsg = ErrorCode.getErrorMsgByCode(context, netInfo.errorCode, netInfo.errorMsg);
            }
            addMarketMessageToQueue("Error Code：" + StringUtils.combineString(netInfo.errorCode, failMsg, "#"));
            TraderTag tag = new TraderTag(300);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        } else if (netInfo.code.equals(CommandCode.BORROW_INTE_RATE)) {
            LogUtils.e("默认利率" + netInfo.infoT);
            BorrowInteRateInfo borrowInteRateInfo = new BorrowInteRateInfo();
            borrowInteRateInfo.MyReadString(netInfo.infoT);
        } else if (netInfo.code.equals(CommandCode.BorrowCancel)) {
            LogUtils.e("融券撤单返回1-撤单请求返回" + netInfo.infoT);
            String failMsg = "";
            TraderTag tag = new TraderTag(619);
            if (netInfo.errorCode.equals(ErrorCode.SUCCESS)) {
                //取消成功返回-BorrowCancelInfo 返回信息
                BorrowCancelInfo borrowCancelInfo = new BorrowCancelInfo();
                borrowCancelInfo.MyReadString(netInfo.infoT);
                updateBorrowGuadanWeituo(borrowCancelInfo);
            } else {
                // A failed cancel is reported as the general 300 message instead of 619.
                tag = new TraderTag(300);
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
            TraderTag tag = new TraderTag(300);
            tag.STOCK_TRADER_TYPE_ERROR_MSG = failMsg;
            setChanged();
            notifyObservers(tag);
        }
    }
}
