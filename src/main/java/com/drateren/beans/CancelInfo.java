/*
 * Carries one cancel request as fifteen string fields and converts it to and from a single
 * '@'-joined text. MyToString writes the fields in wire order and MyReadString reads them back by
 * position. MyPropToString gives the matching field names in the same order, so the three methods
 * must be changed together. Only the string fields travel in this text; Java serialization is a
 * separate path.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 撤单信息 (body of CANCEL01 requests).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 userId  1 accountNo  2 systemNo  3 orderNo  4 exchangeCode  5 code  6 buySale
 * 7 orderNumber  8 orderPrice  9 filledNumber  10 tradeType  11 priceType  12 htsType
 * 13 FIsRiskOrder  14 Box1
 * </pre>
 */
public class CancelInfo implements NetParent, Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read objects written before fields were
     * added, as long as the existing field types stay the same.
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
     * 买卖方向
     */
    public String buySale = "";
    /**
     * 委托数量
     */
    public String orderNumber = "";
    /**
     * 委托价格
     */
    public String orderPrice = "";
    /**
     * 已成交数量
     */
    public String filledNumber = "";
    /**
     * 交易类型
     */
    public String tradeType = "";
    /**
     * 价格类型
     */
    public String priceType = "";
    /**
     * 下单方式标识
     */
    public String htsType = "";
    /**
     * 是否风险单
     */
    public String FIsRiskOrder = "";
    /**
     * 撤单时的盘口：现价,现手,买价,买量,卖价,卖量,时间
     */
    public String Box1 = "";

    //用'@'分割
    @Override
    public String MyToString() {
        // No field is escaped, so a value containing '@' would shift every later position when the
        // text is read back. Commas inside Box1 are harmless because only '@' separates fields.
        return userId + "@"
                + accountNo + "@"
                + systemNo + "@"
                + orderNo + "@"
                + exchangeCode + "@"
                + code + "@"
                + buySale + "@"
                + orderNumber + "@"
                + orderPrice + "@"
                + filledNumber + "@"
                + tradeType + "@"
                + priceType + "@"
                + htsType + "@"
                + FIsRiskOrder + "@"
                + Box1;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // split always returns at least one element, so an empty text still sets userId to an
        // empty string. Each later field is set only when its position exists, and parts past
        // index 14 are ignored.
        if (strs.length > 0)
            userId = strs[0];
        // With 'u1@A1' only userId and accountNo change; systemNo onward keep whatever this object
        // held before, so a reused object is not reset.
        if (strs.length > 1)
            accountNo = strs[1];
        if (strs.length > 2)
            systemNo = strs[2];
        if (strs.length > 3)
            orderNo = strs[3];
        if (strs.length > 4)
            exchangeCode = strs[4];
        if (strs.length > 5)
            code = strs[5];
        if (strs.length > 6)
            buySale = strs[6];
        if (strs.length > 7)
            orderNumber = strs[7];
        if (strs.length > 8)
            orderPrice = strs[8];
        if (strs.length > 9)
            filledNumber = strs[9];
        if (strs.length > 10)
            tradeType = strs[10];
        if (strs.length > 11)
            priceType = strs[11];
        if (strs.length > 12)
            htsType = strs[12];
        if (strs.length > 13)
            FIsRiskOrder = strs[13];
        if (strs.length > 14)
            Box1 = strs[14];
    }

    @Override
    public String MyPropToString() {
        return "userId@accountNo@systemNo@orderNo@exchangeCode@code@buySale@orderNumber@orderPrice@filledNumber@tradeType@priceType@htsType@FIsRiskOrder@Box1";
    }
}
