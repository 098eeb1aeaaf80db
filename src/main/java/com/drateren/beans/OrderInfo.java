/*
 * Holds one new-order request as 23 text fields and converts it to and from the '@'-joined wire
 * text. MyToString, MyReadString and MyPropToString all use the same field order, so a field that
 * is added or moved must change in all three with the same index. Codes such as buySale,
 * addReduce, priceType and validDate travel as the digit strings noted on each field, and nothing
 * here checks them.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 下单信息 (body of ORDER001 requests).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 userId  1 accountNo  2 tradePwd  3 userType  4 exchangeCode  5 code  6 buySale  7 addReduce
 * 8 orderNumber  9 orderPrice  10 triggerPrice  11 priceType  12 tradeType  13 validDate
 * 14 htsType  15 flID  16 strategyId  17 FIsRiskOrder  18 IsMemberAccount  19 Box1
 * 20 borrowOrderType  21 borrowPeriod  22 borrowInteRate
 * </pre>
 */
public class OrderInfo implements NetParent, Serializable {
    /**
     * Fixed at 1 so Java serialization does not depend on a hash computed from the class members.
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
     * 交易密码
     */
    public String tradePwd = "";
    /**
     * 用户类型（服务端配置）
     */
    public String userType = "";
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
     * 价格类型 1：限价，2：市价，3：限价止损，4：市价止损
     */
    public String priceType = "";
    /**
     * 交易类型
     */
    public String tradeType = "";
    /**
     * 有效期类型 1：当日有效，2：长期有效
     */
    public String validDate = "";
    /**
     * 下单方式标识
     */
    public String htsType = "";
    /**
     * 套利ID
     */
    public String flID = "";
    /**
     * 策略ID
     */
    public String strategyId = "";
    /**
     * 是否风险单
     */
    public String FIsRiskOrder = "";
    /**
     * 是否统一登录 1：统一登录，0：普通登录
     */
    public String IsMemberAccount = "";
    /**
     * 下单时的盘口：现价,现手,买价,买量,卖价,卖量,时间
     */
    public String Box1 = "";
    /**
     * 融券委托类型
     */
    public String borrowOrderType = "";
    /**
     * 融券期限
     */
    public String borrowPeriod = "";
    /**
     * 融券利率
     */
    public String borrowInteRate = "";

    //用'@'分割
    @Override
    public String MyToString() {
        // Always writes 23 fields with 22 '@'. No value is escaped, so a field containing '@'
        // shifts every later position when read back, and a null field becomes the text "null".
        return userId + "@"
                + accountNo + "@"
                + tradePwd + "@"
                + userType + "@"
                + exchangeCode + "@"
                + code + "@"
                + buySale + "@"
                + addReduce + "@"
                + orderNumber + "@"
                + orderPrice + "@"
                + triggerPrice + "@"
                + priceType + "@"
                + tradeType + "@"
                + validDate + "@"
                + htsType + "@"
                + flID + "@"
                + strategyId + "@"
                + FIsRiskOrder + "@"
                + IsMemberAccount + "@"
                + Box1 + "@"
                + borrowOrderType + "@"
                + borrowPeriod + "@"
                + borrowInteRate;
    }

    /**
     * Reads by position; a null str throws NullPointerException from split.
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
            tradePwd = strs[2];
        if (strs.length > 3)
            userType = strs[3];
        if (strs.length > 4)
            exchangeCode = strs[4];
        if (strs.length > 5)
            code = strs[5];
        if (strs.length > 6)
            buySale = strs[6];
        if (strs.length > 7)
            addReduce = strs[7];
        if (strs.length > 8)
            orderNumber = strs[8];
        if (strs.length > 9)
            orderPrice = strs[9];
        if (strs.length > 10)
            triggerPrice = strs[10];
        if (strs.length > 11)
            priceType = strs[11];
        if (strs.length > 12)
            tradeType = strs[12];
        if (strs.length > 13)
            validDate = strs[13];
        if (strs.length > 14)
            htsType = strs[14];
        if (strs.length > 15)
            flID = strs[15];
        if (strs.length > 16)
            strategyId = strs[16];
        if (strs.length > 17)
            FIsRiskOrder = strs[17];
        if (strs.length > 18)
            IsMemberAccount = strs[18];
        // Box1 is a comma list, so its commas stay intact. It is not the last field, so an '@'
        // inside it would push its tail into borrowOrderType.
        if (strs.length > 19)
            Box1 = strs[19];
        // Text that ends at Box1, 20 fields in all, leaves the three borrow fields unchanged
        // rather than clearing them.
        if (strs.length > 20)
            borrowOrderType = strs[20];
        if (strs.length > 21)
            borrowPeriod = strs[21];
        // Anything after a twenty-third field is ignored.
        if (strs.length > 22)
            borrowInteRate = strs[22];
    }

    @Override
    public String MyPropToString() {
        // Field names in wire order with no values; keep it in step with MyToString.
        return "userId@accountNo@tradePwd@userType@exchangeCode@code@buySale@addReduce@orderNumber@orderPrice@triggerPrice@priceType@tradeType@validDate@htsType@flID@strategyId@FIsRiskOrder@IsMemberAccount@Box1@borrowOrderType@borrowPeriod@borrowInteRate";
    }
}
