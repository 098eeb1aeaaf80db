/*
 * Holds one order-modify request as 21 text fields and turns it into the '@'-joined wire text and
 * back. MyToString writes the fields in a fixed order, MyReadString reads them by position with
 * the same indices, and MyPropToString lists the names in that order, so all three must change
 * together. Original and new values sit side by side, such as orderPrice next to modifyPrice, and
 * the reader tells them apart only by position.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 改单信息 (body of MODIFY01 requests); the original number, price and trigger price travel
 * next to the new ones.
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 userId  1 accountNo  2 tradePwd  3 userType  4 exchangeCode  5 code  6 orderNo  7 buySale
 * 8 orderNumber  9 orderPrice  10 filledNumber  11 modifyNumber  12 modifyPrice
 * 13 triggerPrice  14 modifyTriggerPrice  15 tradeType  16 priceType  17 validDate
 * 18 FIsRiskOrder  19 IsMemberAccount  20 Box1
 * </pre>
 */
public class ModifyInfo implements NetParent, Serializable {
    /**
     * Fixed at 1 so Java serialization does not rely on a hash computed from the class members.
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
     * 用户类型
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
     * 订单号
     */
    public String orderNo = "";
    /**
     * 买卖方向
     */
    public String buySale = "";
    /**
     * 原委托数量
     */
    public String orderNumber = "";
    /**
     * 原委托价格
     */
    public String orderPrice = "";
    /**
     * 已成交数量
     */
    public String filledNumber = "";
    /**
     * 新委托数量
     */
    public String modifyNumber = "";
    /**
     * 新委托价格
     */
    public String modifyPrice = "";
    /**
     * 原触发价格
     */
    public String triggerPrice = "";
    /**
     * 新触发价格
     */
    public String modifyTriggerPrice = "";
    /**
     * 交易类型
     */
    public String tradeType = "";
    /**
     * 价格类型
     */
    public String priceType = "";
    /**
     * 有效期类型
     */
    public String validDate = "";
    /**
     * 是否风险单
     */
    public String FIsRiskOrder = "";
    /**
     * 是否统一登录
     */
    public String IsMemberAccount = "";
    /**
     * 改单时的盘口：现价,现手,买价,买量,卖价,卖量,时间
     */
    public String Box1 = "";

    //用'@'分割
    @Override
    public String MyToString() {
        // Always emits 21 fields joined by 20 '@'. A value holding '@' would shift every later
        // position on read, and string concatenation writes a null field as the text "null".
        return userId + "@"
                + accountNo + "@"
                + tradePwd + "@"
                + userType + "@"
                + exchangeCode + "@"
                + code + "@"
                + orderNo + "@"
                + buySale + "@"
                + orderNumber + "@"
                + orderPrice + "@"
                + filledNumber + "@"
                + modifyNumber + "@"
                + modifyPrice + "@"
                + triggerPrice + "@"
                + modifyTriggerPrice + "@"
                + tradeType + "@"
                + priceType + "@"
                + validDate + "@"
                + FIsRiskOrder + "@"
                + IsMemberAccount + "@"
                + Box1;
    }

    /**
     * Takes fields by position only; a null str throws NullPointerException from split.
     */
    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Always true, since split returns at least one element, so an empty str sets userId to
        // "".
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
        // For example, "u1@A1@p@t@CME@CLZ5@77" fills userId through orderNo and stops here.
        // buySale onward keep whatever they held before, which is "" on a new object.
        if (strs.length > 6)
            orderNo = strs[6];
        if (strs.length > 7)
            buySale = strs[7];
        if (strs.length > 8)
            orderNumber = strs[8];
        if (strs.length > 9)
            orderPrice = strs[9];
        if (strs.length > 10)
            filledNumber = strs[10];
        if (strs.length > 11)
            modifyNumber = strs[11];
        if (strs.length > 12)
            modifyPrice = strs[12];
        if (strs.length > 13)
            triggerPrice = strs[13];
        if (strs.length > 14)
            modifyTriggerPrice = strs[14];
        if (strs.length > 15)
            tradeType = strs[15];
        if (strs.length > 16)
            priceType = strs[16];
        if (strs.length > 17)
            validDate = strs[17];
        if (strs.length > 18)
            FIsRiskOrder = strs[18];
        if (strs.length > 19)
            IsMemberAccount = strs[19];
        // Box1 is the last position. Its commas pass through unchanged, but an '@' inside Box1
        // would cut it at that point and the rest would be ignored.
        if (strs.length > 20)
            Box1 = strs[20];
    }

    @Override
    public String MyPropToString() {
        // Names only, in the same order as the wire positions; it carries no values.
        return "userId@accountNo@tradePwd@userType@exchangeCode@code@orderNo@buySale@orderNumber@orderPrice@filledNumber@modifyNumber@modifyPrice@triggerPrice@modifyTriggerPrice@tradeType@priceType@validDate@FIsRiskOrder@IsMemberAccount@Box1";
    }
}
