/*
 * Builds the body of a set request for a stop-loss/take-profit order: callers fill the public
 * string fields, and MyToString joins all 24 with '@' in a fixed order. MyReadString reverses that
 * order and MyPropToString names the same positions, so adding or moving a field means changing
 * all three. No field is parsed, trimmed or checked here, so values reach the wire exactly as set.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 止损止盈设置请求 (body of YSSET001 requests).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 yingsunNo  1 userId  2 status  3 localNo  4 exchangeNo  5 contractNo  6 buySale
 * 7 stopLossPrice  8 stopProfitPrice  9 triggerType  10 stopLossDot  11 stopProfitDot
 * 12 orderQuantity  13 accountNo  14 isPermanent  15 orderType  16 stopLossOrderPrice
 * 17 stopProfitOrderPrice  18 closeFlag  19 traceFlag  20 openPrice  21 tracePriceDiff
 * 22 activeDateTime  23 triggerCondition
 * </pre>
 */
public class YingSunRequestInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 盈损单号
     */
    public String yingsunNo = "";
    /**
     * 用户ID
     */
    public String userId = "";
    /**
     * 状态
     */
    public String status = "";
    /**
     * 本地委托号
     */
    public String localNo = "";
    /**
     * 交易所代码
     */
    public String exchangeNo = "";
    /**
     * 合约代码
     */
    public String contractNo = "";
    /**
     * 买卖方向
     */
    public String buySale = "";
    /**
     * 止损触发价
     */
    public String stopLossPrice = "";
    /**
     * 止盈触发价
     */
    public String stopProfitPrice = "";
    /**
     * 止损止盈触发类型
     */
    public String triggerType = "";
    /**
     * 止损偏离
     */
    public String stopLossDot = "";
    /**
     * 止盈偏离
     */
    public String stopProfitDot = "";
    /**
     * 委托数量
     */
    public String orderQuantity = "";
    /**
     * 资金账号
     */
    public String accountNo = "";
    /**
     * 是否永久有效 1：是
     */
    public String isPermanent = "";
    /**
     * 委托类型 1：限价，2：市价
     */
    public String orderType = "";
    /**
     * 止损委托价
     */
    public String stopLossOrderPrice = "";
    /**
     * 止盈委托价
     */
    public String stopProfitOrderPrice = "";
    /**
     * 平仓标识
     */
    public String closeFlag = "";
    /**
     * 移动止损标志 0：否，1：是
     */
    public String traceFlag = "";
    /**
     * 开仓均价
     */
    public String openPrice = "";
    /**
     * 回撤点数
     */
    public String tracePriceDiff = "";
    /**
     * 生效时间
     */
    public String activeDateTime = "";
    /**
     * 触发条件
     */
    public String triggerCondition = "";

    //用'@'分割
    @Override
    public String MyToString() {
        // String concatenation writes a null field as the text "null", so unused fields need to
        // stay at ""; an all-default object gives 23 '@' with nothing between them.
        return yingsunNo + "@"
                + userId + "@"
                + status + "@"
                + localNo + "@"
                + exchangeNo + "@"
                + contractNo + "@"
                + buySale + "@"
                + stopLossPrice + "@"
                + stopProfitPrice + "@"
                + triggerType + "@"
                + stopLossDot + "@"
                + stopProfitDot + "@"
                + orderQuantity + "@"
                + accountNo + "@"
                + isPermanent + "@"
                + orderType + "@"
                + stopLossOrderPrice + "@"
                + stopProfitOrderPrice + "@"
                + closeFlag + "@"
                + traceFlag + "@"
                + openPrice + "@"
                + tracePriceDiff + "@"
                + activeDateTime + "@"
                + triggerCondition;
    }

    /**
     * Fields missing from a short text keep what they already held, so reading into a reused
     * request can mix old and new values.
     */
    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // "Y1@@" splits into three parts here and sets yingsunNo "Y1", userId "" and status "";
        // without the limit, the trailing empty parts would be removed and only one part would
        // remain.
        if (strs.length > 0)
            yingsunNo = strs[0];
        if (strs.length > 1)
            userId = strs[1];
        if (strs.length > 2)
            status = strs[2];
        if (strs.length > 3)
            localNo = strs[3];
        if (strs.length > 4)
            exchangeNo = strs[4];
        if (strs.length > 5)
            contractNo = strs[5];
        if (strs.length > 6)
            buySale = strs[6];
        // Trigger prices, offsets and order prices stay as text; nothing checks them, so "abc" is
        // stored as given.
        if (strs.length > 7)
            stopLossPrice = strs[7];
        if (strs.length > 8)
            stopProfitPrice = strs[8];
        if (strs.length > 9)
            triggerType = strs[9];
        if (strs.length > 10)
            stopLossDot = strs[10];
        if (strs.length > 11)
            stopProfitDot = strs[11];
        // orderQuantity is text too, so "10" and "010" are kept as different strings.
        if (strs.length > 12)
            orderQuantity = strs[12];
        if (strs.length > 13)
            accountNo = strs[13];
        if (strs.length > 14)
            isPermanent = strs[14];
        if (strs.length > 15)
            orderType = strs[15];
        if (strs.length > 16)
            stopLossOrderPrice = strs[16];
        if (strs.length > 17)
            stopProfitOrderPrice = strs[17];
        if (strs.length > 18)
            closeFlag = strs[18];
        // traceFlag keeps its raw text, so "1" and " 1" are different values here.
        if (strs.length > 19)
            traceFlag = strs[19];
        if (strs.length > 20)
            openPrice = strs[20];
        if (strs.length > 21)
            tracePriceDiff = strs[21];
        if (strs.length > 22)
            activeDateTime = strs[22];
        // Index 23 is the last one read; any 25th part is ignored.
        if (strs.length > 23)
            triggerCondition = strs[23];
    }

    @Override
    public String MyPropToString() {
        // The 24 names appear in MyToString's order, so the n-th name labels the n-th
        // '@'-separated value.
        return "yingsunNo@userId@status@localNo@exchangeNo@contractNo@buySale@stopLossPrice@stopProfitPrice@triggerType@stopLossDot@stopProfitDot@orderQuantity@accountNo@isPermanent@orderType@stopLossOrderPrice@stopProfitOrderPrice@closeFlag@traceFlag@openPrice@tracePriceDiff@activeDateTime@triggerCondition";
    }
}
