/*
 * Holds one fill as strings and converts it to and from an '@'-joined text. MyToString and
 * MyReadString use the fifteen-field order that MyPropToString names. MyReadStringForTotal reads
 * the shorter eight-field summary layout into the same object. contractName and dotNum are never
 * written or read by these methods, so they keep whatever the caller set locally.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 成交信息 (body of FILCST01 replies and one entry of FILLLIST replies). MyReadStringForTotal
 * reads one entry of a TFLLINFO reply (fills summed per contract, side and open/close):
 * {@code exchangeCode@code@buySale@addReduce@filledNumber@filledPrice@commsion@currencyNo}.
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 filledNo  1 systemNo  2 orderNo  3 accountNo  4 exchangeCode  5 code  6 buySale
 * 7 addReduce  8 filledNumber  9 filledPrice  10 filledDate  11 filledTime  12 commsion
 * 13 currencyNo  14 commodityType
 * </pre>
 */
public class FilledResponseInfo implements NetParent, Serializable {
    /**
     * A fixed value keeps Java-serialized objects, including the local contractName and dotNum,
     * readable after compatible field additions.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 成交编号
     */
    public String filledNo = "";
    /**
     * 系统号
     */
    public String systemNo = "";
    /**
     * 订单号
     */
    public String orderNo = "";
    /**
     * 资金账号
     */
    public String accountNo = "";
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
     * 成交数量
     */
    public String filledNumber = "";
    /**
     * 成交价格
     */
    public String filledPrice = "";
    /**
     * 成交日期
     */
    public String filledDate = "";
    /**
     * 成交时间
     */
    public String filledTime = "";
    /**
     * 手续费
     */
    public String commsion = "";
    /**
     * 币种
     */
    public String currencyNo = "";
    /**
     * 品种类型 00：期货
     */
    public String commodityType = "";
    /**
     * 合约名称（本地）
     */
    public String contractName = "";
    /**
     * 价格小数位数（本地）
     */
    public int dotNum = 2;

    //用'@'分割
    @Override
    public String MyToString() {
        // contractName and dotNum are left out, so a round trip through this text loses them; a
        // '@' inside any field would shift the later positions.
        return filledNo + "@"
                + systemNo + "@"
                + orderNo + "@"
                + accountNo + "@"
                + exchangeCode + "@"
                + code + "@"
                + buySale + "@"
                + addReduce + "@"
                + filledNumber + "@"
                + filledPrice + "@"
                + filledDate + "@"
                + filledTime + "@"
                + commsion + "@"
                + currencyNo + "@"
                + commodityType;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // An empty text still yields one empty part, so filledNo becomes empty. Positions beyond
        // 14 are ignored, and missing ones leave fields as they were.
        if (strs.length > 0)
            filledNo = strs[0];
        if (strs.length > 1)
            systemNo = strs[1];
        if (strs.length > 2)
            orderNo = strs[2];
        if (strs.length > 3)
            accountNo = strs[3];
        if (strs.length > 4)
            exchangeCode = strs[4];
        if (strs.length > 5)
            code = strs[5];
        if (strs.length > 6)
            buySale = strs[6];
        if (strs.length > 7)
            addReduce = strs[7];
        // Quantities and prices stay as text with no number check, so a value like "1,000" is
        // stored unchanged.
        if (strs.length > 8)
            filledNumber = strs[8];
        if (strs.length > 9)
            filledPrice = strs[9];
        if (strs.length > 10)
            filledDate = strs[10];
        if (strs.length > 11)
            filledTime = strs[11];
        if (strs.length > 12)
            commsion = strs[12];
        if (strs.length > 13)
            currencyNo = strs[13];
        if (strs.length > 14)
            commodityType = strs[14];
    }

    @Override
    public String MyPropToString() {
        return "filledNo@systemNo@orderNo@accountNo@exchangeCode@code@buySale@addReduce@filledNumber@filledPrice@filledDate@filledTime@commsion@currencyNo@commodityType";
    }

    /**
     * Reads one entry of a TFLLINFO reply:
     * {@code exchangeCode@code@buySale@addReduce@filledNumber@filledPrice@commsion@currencyNo}.
     */
    public void MyReadStringForTotal(String str) {
        String[] strs = str.split("@", -1);
        // filledNo, systemNo, orderNo, accountNo, filledDate, filledTime and commodityType are not
        // touched, so a reused object keeps their old values beside the summed figures.
        if (strs.length > 0)
            exchangeCode = strs[0];
        if (strs.length > 1)
            code = strs[1];
        if (strs.length > 2)
            buySale = strs[2];
        if (strs.length > 3)
            addReduce = strs[3];
        if (strs.length > 4)
            filledNumber = strs[4];
        if (strs.length > 5)
            filledPrice = strs[5];
        if (strs.length > 6)
            commsion = strs[6];
        if (strs.length > 7)
            currencyNo = strs[7];
    }
}
