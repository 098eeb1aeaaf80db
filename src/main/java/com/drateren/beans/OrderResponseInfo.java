/*
 * Holds one order as the server reports it: 32 text fields read and written in the '@'-joined wire
 * order, plus three fields kept only on the client. MyReadString fills the wire fields by
 * position, MyToString writes them back in that order, and MyPropToString lists the same names.
 * The local fields contractName, statusSeq and dotNum are never read from or written to the text.
 * They therefore survive a re-read of the same object and must be set by the code that uses it.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 委托信息 (body of ORDER001 and MODIFY01 replies, one entry of ORDERLST and SEARCHGD replies).
 * orderState arrives as the server's status number and is turned into one of the
 * Constants.TRADE_STATUS_* texts by the feed.
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 userId  1 accountNo  2 systemNo  3 localNo  4 orderNo  5 exchangeCode  6 code  7 buySale
 * 8 addReduce  9 orderNumber  10 orderPrice  11 triggerPrice  12 filledNumber  13 filledPrice
 * 14 priceType  15 tradeType  16 validDate  17 orderState  18 orderDate  19 orderTime
 * 20 cancelTime  21 htsType  22 strategyId  23 FIsRiskOrder  24 commodityType  25 origOrderNo
 * 26 orderMethod  27 acceptType  28 errorCode  29 cancelUserId  30 MaxShow  31 MinQty
 * </pre>
 */
public class OrderResponseInfo implements NetParent, Serializable {
    /**
     * Fixed at 1. Unlike the wire text, Java serialization also carries the three local fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    public String userId = "";
    /**
     * 资金账号
     */
    public String accountNo = "";
    /**
     * 系统号
     */
    public String systemNo = "";
    /**
     * 本地委托号
     */
    public String localNo = "";
    /**
     * 订单号
     */
    public String orderNo = "";
    /**
     * 交易所代码
     */
    public String exchangeCode = "";
    /**
     * 合约代码
     */
    public String code = "";
    /**
     * 买卖方向 1：买，2：卖
     */
    public String buySale = "";
    /**
     * 开平 1：开仓，2：平仓
     */
    public String addReduce = "";
    /**
     * 委托数量
     */
    public String orderNumber = "";
    /**
     * 委托价格
     */
    public String orderPrice = "";
    /**
     * 触发价格
     */
    public String triggerPrice = "";
    /**
     * 成交数量
     */
    public String filledNumber = "";
    /**
     * 成交均价
     */
    public String filledPrice = "";
    /**
     * 价格类型
     */
    public String priceType = "";
    /**
     * 交易类型
     */
    public String tradeType = "";
    /**
     * 有效期类型
     */
    public String validDate = "";
    /**
     * 委托状态
     */
    public String orderState = "";
    /**
     * 委托日期
     */
    public String orderDate = "";
    /**
     * 委托时间
     */
    public String orderTime = "";
    /**
     * 撤单时间
     */
    public String cancelTime = "";
    /**
     * 下单方式标识
     */
    public String htsType = "";
    /**
     * 策略ID
     */
    public String strategyId = "";
    /**
     * 是否风险单
     */
    public String FIsRiskOrder = "";
    /**
     * 品种类型 00：期货
     */
    public String commodityType = "";
    /**
     * 原订单号
     */
    public String origOrderNo = "";
    /**
     * 下单方式
     */
    public String orderMethod = "";
    /**
     * 受理类型
     */
    public String acceptType = "";
    /**
     * 错误代码
     */
    public String errorCode = "";
    /**
     * 撤单人
     */
    public String cancelUserId = "";
    /**
     * 最大显示数量
     */
    public String MaxShow = "";
    /**
     * 最小成交数量
     */
    public String MinQty = "";
    /**
     * 合约名称（本地）
     */
    public String contractName = "";
    /**
     * 最新状态序号（本地）
     */
    public int statusSeq = 0;
    /**
     * 价格小数位数（本地）
     */
    public int dotNum = 2;

    //用'@'分割
    @Override
    public String MyToString() {
        // Always writes the 32 wire fields with 31 '@' and leaves out contractName, statusSeq and
        // dotNum. orderState is written as it currently stands, so if it has been replaced with a
        // status text, the output holds that text rather than the server number.
        return userId + "@"
                + accountNo + "@"
                + systemNo + "@"
                + localNo + "@"
                + orderNo + "@"
                + exchangeCode + "@"
                + code + "@"
                + buySale + "@"
                + addReduce + "@"
                + orderNumber + "@"
                + orderPrice + "@"
                + triggerPrice + "@"
                + filledNumber + "@"
                + filledPrice + "@"
                + priceType + "@"
                + tradeType + "@"
                + validDate + "@"
                + orderState + "@"
                + orderDate + "@"
                + orderTime + "@"
                + cancelTime + "@"
                + htsType + "@"
                + strategyId + "@"
                + FIsRiskOrder + "@"
                + commodityType + "@"
                + origOrderNo + "@"
                + orderMethod + "@"
                + acceptType + "@"
                + errorCode + "@"
                + cancelUserId + "@"
                + MaxShow + "@"
                + MinQty;
    }

    /**
     * Reads by position, and a null str throws NullPointerException. Wire fields the text does not
     * reach keep their earlier values rather than becoming "".
     */
    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Always true, since split returns at least one element.
        if (strs.length > 0)
            userId = strs[0];
        if (strs.length > 1)
            accountNo = strs[1];
        if (strs.length > 2)
            systemNo = strs[2];
        if (strs.length > 3)
            localNo = strs[3];
        // orderNo sits at position 4, after systemNo and localNo, unlike ModifyInfo where it
        // follows code.
        if (strs.length > 4)
            orderNo = strs[4];
        if (strs.length > 5)
            exchangeCode = strs[5];
        if (strs.length > 6)
            code = strs[6];
        if (strs.length > 7)
            buySale = strs[7];
        if (strs.length > 8)
            addReduce = strs[8];
        if (strs.length > 9)
            orderNumber = strs[9];
        if (strs.length > 10)
            orderPrice = strs[10];
        // Positions differ from OrderInfo from index 2 on, so the texts of the two beans are not
        // interchangeable.
        if (strs.length > 11)
            triggerPrice = strs[11];
        if (strs.length > 12)
            filledNumber = strs[12];
        if (strs.length > 13)
            filledPrice = strs[13];
        if (strs.length > 14)
            priceType = strs[14];
        if (strs.length > 15)
            tradeType = strs[15];
        if (strs.length > 16)
            validDate = strs[16];
        // For example, a reply of 18 fields, indices 0 to 17, ends here with orderState set and
        // leaves orderDate through MinQty unchanged.
        if (strs.length > 17)
            orderState = strs[17];
        if (strs.length > 18)
            orderDate = strs[18];
        // orderDate and orderTime are kept as two separate texts and are never combined or parsed
        // here.
        if (strs.length > 19)
            orderTime = strs[19];
        if (strs.length > 20)
            cancelTime = strs[20];
        if (strs.length > 21)
            htsType = strs[21];
        if (strs.length > 22)
            strategyId = strs[22];
        if (strs.length > 23)
            FIsRiskOrder = strs[23];
        // The value is stored as sent; "00" means futures per the field note.
        if (strs.length > 24)
            commodityType = strs[24];
        if (strs.length > 25)
            origOrderNo = strs[25];
        if (strs.length > 26)
            orderMethod = strs[26];
        if (strs.length > 27)
            acceptType = strs[27];
        // This errorCode belongs to the single order and is separate from the envelope's errorCode
        // in NetInfo.
        if (strs.length > 28)
            errorCode = strs[28];
        if (strs.length > 29)
            cancelUserId = strs[29];
        if (strs.length > 30)
            MaxShow = strs[30];
        // MinQty is the last wire position. Text after a thirty-second field is dropped, and the
        // local fields are not touched.
        if (strs.length > 31)
            MinQty = strs[31];
    }

    @Override
    public String MyPropToString() {
        // Lists only the 32 wire names in the order MyToString writes them; the local fields are
        // absent.
        return "userId@accountNo@systemNo@localNo@orderNo@exchangeCode@code@buySale@addReduce@orderNumber@orderPrice@triggerPrice@filledNumber@filledPrice@priceType@tradeType@validDate@orderState@orderDate@orderTime@cancelTime@htsType@strategyId@FIsRiskOrder@commodityType@origOrderNo@orderMethod@acceptType@errorCode@cancelUserId@MaxShow@MinQty";
    }
}
