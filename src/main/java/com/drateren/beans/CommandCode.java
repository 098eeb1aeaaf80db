/*
 * Gathers, as compile-time constants, the string codes of stock, securities-lending,
 * unified-account, security-check, domestic-futures and chart requests and pushes. Every value
 * spells its own constant name. Java copies such constants into the classes that use them when
 * those classes are compiled, so changing a value needs those classes rebuilt too. The values can
 * also serve directly as switch case labels.
 */
package com.drateren.beans;

/**
 * Message codes (NetInfo.code) of the commands that are not plain eight-character literals in the
 * feeds. Each value is the code sent to and received from the server, so every value is distinct
 * from the others and from the literal codes (LOGIN001, ORDER001, MODIFYPW ...) the same feeds
 * compare against.
 */
public class CommandCode {

    // 证券交易（港股、美股等）
    public static final String LOGINHK = "LOGINHK"; // 股票登录
    /**
     * The four Get...Stock codes ask for whole lists, while FilledStockHK, AccountStockHK,
     * StatusStockHK and HoldStockHK below carry single pushed changes to the same data.
     */
    public static final String GetOrderListStock = "GetOrderListStock"; // 股票委托列表
    public static final String GetFilledListStock = "GetFilledListStock"; // 股票成交列表
    public static final String GetHoldListStock = "GetHoldListStock"; // 股票持仓列表
    public static final String GetAccountListStock = "GetAccountListStock"; // 股票资金列表
    public static final String OrderStockHK = "OrderStockHK"; // 股票下单
    public static final String SystemNoStockHK = "SystemNoStockHK"; // 股票委托系统号
    public static final String ModifyStockHK = "ModifyStockHK"; // 股票改单
    public static final String CancelStockHK = "CancelStockHK"; // 股票撤单
    public static final String FilledStockHK = "FilledStockHK"; // 股票成交推送
    public static final String AccountStockHK = "AccountStockHK"; // 股票资金推送
    public static final String StatusStockHK = "StatusStockHK"; // 股票委托状态推送
    public static final String HoldStockHK = "HoldStockHK"; // 股票持仓推送
    /**
     * The stock option codes follow the same split: HoldStOptionLs for the list and HoldStOp for
     * the push.
     */
    public static final String HoldStOptionLs = "HoldStOptionLs"; // 股票期权持仓列表
    public static final String HoldStOp = "HoldStOp"; // 股票期权持仓推送
    public static final String OPENStDETL = "OPENStDETL"; // 股票持仓明细
    public static final String UpdStIsTradeOption = "UpdStIsTradeOption"; // 开通股票期权交易
    public static final String StockOverTeminal = "StockOverTeminal"; // 股票行情终端超限确认
    /**
     * REQUEST_EXPO_CURRENCY, REQUEST_JOIN_HKPLAN and REQUEST_SELL_AUTHORITY are single requests
     * with no matching list or push code here.
     */
    public static final String REQUEST_EXPO_CURRENCY = "REQUEST_EXPO_CURRENCY"; // 货币兑换
    public static final String REQUEST_JOIN_HKPLAN = "REQUEST_JOIN_HKPLAN"; // 加入港股计划
    public static final String REQUEST_SELL_AUTHORITY = "REQUEST_SELL_AUTHORITY"; // 卖空权限申请

    // 融券
    public static final String GetShortSellingDeposit = "GetShortSellingDeposit"; // 卖空保证金比例
    /**
     * Most lending data sets come in three forms: a ...List code, a Get...List query and a plain
     * push code, for example BorrowHoldList, GetBorrowHoldList and BorrowHold.
     */
    public static final String GetBorrowInterestProportion = "GetBorrowInterestProportion"; // 融券分成比例和最小分成额度
    public static final String BORROW_INTE_RATE = "BORROW_INTE_RATE"; // 融券利率
    public static final String ChangeBorrowLimit = "ChangeBorrowLimit"; // 加入或者取消融券计划
    public static final String GetBorrowStatus = "GetBorrowStatus"; // 融券状态查询
    public static final String BorrowOrder = "BorrowOrder"; // 融券下单
    public static final String BorrowCancel = "BorrowCancel"; // 融券撤单
    public static final String LoanModify = "LoanModify"; // 出借修改
    public static final String RepayStock = "RepayStock"; // 还券
    /**
     * RepayStock and RepayStockConfirm are separate codes for the return request and its
     * confirmation.
     */
    public static final String RepayStockConfirm = "RepayStockConfirm"; // 还券确认
    public static final String BorrowOrderStatusList = "BorrowOrderStatusList"; // 融券委托列表
    public static final String BorrowOrderStatus = "BorrowOrderStatus"; // 融券委托状态推送
    public static final String BorrowFillList = "BorrowFillList"; // 融券成交列表
    public static final String GetBorrowFillList = "GetBorrowFillList"; // 融券成交查询
    public static final String BorrowFill = "BorrowFill"; // 融券成交推送
    public static final String BorrowHoldList = "BorrowHoldList"; // 融券持仓列表
    public static final String GetBorrowHoldList = "GetBorrowHoldList"; // 融券持仓查询
    public static final String BorrowHold = "BorrowHold"; // 融券持仓推送
    public static final String BorrowHoldAggregationList = "BorrowHoldAggregationList"; // 融券持仓汇总列表
    public static final String GetBorrowHoldAggregationList = "GetBorrowHoldAggregationList"; // 融券持仓汇总查询
    public static final String BorrowHoldAggregation = "BorrowHoldAggregation"; // 融券持仓汇总推送

    // 统一账户
    public static final String LOGINM = "LOGINM"; // 统一账户登录
    /**
     * ModifyPW differs from the literal MODIFYPW code only in letter case, so any comparison
     * between the two must stay case-sensitive to tell them apart.
     */
    public static final String ModifyPW = "ModifyPW"; // 统一账户修改密码

    // 期货交易安全
    public static final String GetVerifyQuestionList = "GetVerifyQuestionList"; // 获取密保问题
    public static final String ReqVerifyCode = "ReqVerifyCode"; // 请求短信验证码
    public static final String SafeVerify = "SafeVerify"; // 安全验证
    public static final String SetVerifyQA = "SetVerifyQA"; // 设置密保问题
    public static final String GetLoginHistoryList = "GetLoginHistoryList"; // 登录历史IP
    /**
     * OverTeminal and StockOverTeminal keep their spelling exactly as written, because each value
     * must match the server's code letter for letter.
     */
    public static final String OverTeminal = "OverTeminal"; // 港交所行情终端超限确认

    // 国内期货（CTP）
    public static final String ChinaFuturesFilledResponse = "ChinaFuturesFilledResponse"; // 成交单更新
    public static final String CFInputOrderInfo = "CFInputOrderInfo"; // 报单录入信息（订单文字信息）
    public static final String QuerySettleInfoConfirm = "QuerySettleInfoConfirm"; // 查询结算单是否已确认
    public static final String SettleInfo = "SettleInfo"; // 查询结算单
    public static final String SettleInfoConfirm = "SettleInfoConfirm"; // 确认结算单

    // 图表、消息服务
    public static final String GetSortedStrategyContract = "GetSortedStrategyContract"; // 跨期合约排序
    public static final String F10_HISTORY_MARKET_QUOTATION = "F10_HISTORY_MARKET_QUOTATION"; // F10历史行情
    public static final String CONMESGE = "CONMESGE"; // 确认消息
}
