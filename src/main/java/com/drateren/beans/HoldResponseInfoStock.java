/*
 * Holds one stock holding row, read from and written to an '@'-joined text of 29 positions, and
 * copies some of its columns into the inherited contract, exchange, name and direction fields.
 * MyReadString fills the wire fields by position and turns the three integer columns into numbers
 * through toInt. It then calls setSuperMsg, so the inherited fields always match the last text
 * read. MyToString writes the same 29 positions in the same order and MyPropToString names them,
 * so the three must be kept in step. The two borrow dates and the double fields after expriryDate
 * are not on the wire and keep whatever was set locally.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 股票持仓信息 (one entry of a stock hold-list reply). MyReadString and setSuperMsg copy the
 * contract, exchange, name and direction into the fields of UnifiedResponseInfoHold, which the
 * unified holding list reads.
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 FClientNo  1 FExchangeNo  2 FCommodityNo  3 FCommodityName  4 FDirect  5 FHoldVol
 * 6 FTotalBuyVol  7 FTotalSellVol  8 FTodayBuyVol  9 FTodaySaleVol  10 FCanTradeVol
 * 11 FFrozenVol  12 FSettledVol  13 FUnsettleVol  14 FHoldPrice  15 FOpenPrice
 * 16 FTotalBuyMoney  17 FTotalSellMoney  18 FFlatProfit  19 FSellFrozenMoney  20 FHkexT1
 * 21 FHkexT2  22 FHkexT3  23 FOpenDate  24 FStatus  25 currencyNo  26 canLoanVol  27 loanedVol
 * 28 expriryDate
 * </pre>
 */
public class HoldResponseInfoStock extends UnifiedResponseInfoHold implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    {
        // Fields held by UnifiedResponseInfoHold start empty like the fields below.
        contractNo = "";
        exchangeNo = "";
        contractName = "";
        buySale = "";
        // This block runs after the super constructor and before the field initializers below, so
        // the inherited fields hold "" before any text is read; infoType is not touched again in
        // this class.
        infoType = "";
    }

    /**
     * 客户号
     */
    public String FClientNo = "";
    /**
     * 交易所代码
     */
    public String FExchangeNo = "";
    /**
     * 股票代码
     */
    public String FCommodityNo = "";
    /**
     * 股票名称
     */
    public String FCommodityName = "";
    /**
     * 持仓方向
     */
    public String FDirect = "";
    /**
     * 持仓数量
     */
    public String FHoldVol = "";
    /**
     * 买入总量
     */
    public String FTotalBuyVol = "";
    /**
     * 卖出总量
     */
    public String FTotalSellVol = "";
    /**
     * 今日买入量
     */
    public String FTodayBuyVol = "";
    /**
     * 今日卖出量
     */
    public String FTodaySaleVol = "";
    /**
     * 可卖数量
     */
    public String FCanTradeVol = "";
    /**
     * 冻结数量
     */
    public String FFrozenVol = "";
    /**
     * 已交收数量
     */
    public String FSettledVol = "";
    /**
     * 未交收数量
     */
    public String FUnsettleVol = "";
    /**
     * 持仓均价
     */
    public String FHoldPrice = "";
    /**
     * 开仓均价
     */
    public String FOpenPrice = "";
    /**
     * 买入总金额
     */
    public String FTotalBuyMoney = "";
    /**
     * 卖出总金额
     */
    public String FTotalSellMoney = "";
    /**
     * 平仓盈亏
     */
    public String FFlatProfit = "";
    /**
     * 卖出冻结金额
     */
    public String FSellFrozenMoney = "";
    /**
     * T+1待交收
     */
    public String FHkexT1 = "";
    /**
     * T+2待交收
     */
    public String FHkexT2 = "";
    /**
     * T+3待交收
     */
    public String FHkexT3 = "";
    /**
     * 开仓日期
     */
    public String FOpenDate = "";
    /**
     * 状态序号
     */
    public int FStatus = 0;
    /**
     * 币种
     */
    public String currencyNo = "";
    /**
     * 可出借数量
     */
    public int canLoanVol = 0;
    /**
     * 已出借数量
     */
    public int loanedVol = 0;
    /**
     * 到期日
     */
    public String expriryDate = "";
    /**
     * 借入日期
     */
    public String borrowInOpenDate = "";
    /**
     * 借出日期
     */
    public String borrowOutOpenDate = "";
    /**
     * 现价
     */
    public double currPrice = 0;
    /**
     * 浮动盈亏
     */
    public double floatProfit = 0;
    /**
     * 市值
     */
    public double marketValues = 0;
    /**
     * 现金担保
     */
    public double allCashGuaranty = 0;
    /**
     * 借券市值
     */
    public double borrowMarketValues = 0;
    /**
     * 质押资金
     */
    public double mortgageMoney = 0;
    /**
     * 预计浮盈
     */
    public double preFuYing = 0;
    /**
     * 卖出持仓冻结
     */
    public double sellHoldFrozen = 0;
    /**
     * 卖出持仓冻结上限
     */
    public double sellHoldFrozenMax = 0;
    /**
     * 卖出持仓市值
     */
    public double sellHoldValues = 0;
    /**
     * 卖方需追加保证金
     */
    public double sellNeedAddMargin = 0;

    //用'@'分割
    @Override
    public String MyToString() {
        // FStatus, canLoanVol and loanedVol are written as decimal text, so a value that failed to
        // parse on reading comes back out as "0".
        return FClientNo + "@"
                + FExchangeNo + "@"
                + FCommodityNo + "@"
                + FCommodityName + "@"
                + FDirect + "@"
                + FHoldVol + "@"
                + FTotalBuyVol + "@"
                + FTotalSellVol + "@"
                + FTodayBuyVol + "@"
                + FTodaySaleVol + "@"
                + FCanTradeVol + "@"
                + FFrozenVol + "@"
                + FSettledVol + "@"
                + FUnsettleVol + "@"
                + FHoldPrice + "@"
                + FOpenPrice + "@"
                + FTotalBuyMoney + "@"
                + FTotalSellMoney + "@"
                + FFlatProfit + "@"
                + FSellFrozenMoney + "@"
                + FHkexT1 + "@"
                + FHkexT2 + "@"
                + FHkexT3 + "@"
                + FOpenDate + "@"
                + FStatus + "@"
                + currencyNo + "@"
                + canLoanVol + "@"
                + loanedVol + "@"
                + expriryDate;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Every assignment checks the position first: a text with 5 positions sets FClientNo
        // through FDirect and leaves FHoldVol onward as they were.
        if (strs.length > 0)
            FClientNo = strs[0];
        if (strs.length > 1)
            FExchangeNo = strs[1];
        if (strs.length > 2)
            FCommodityNo = strs[2];
        if (strs.length > 3)
            FCommodityName = strs[3];
        if (strs.length > 4)
            FDirect = strs[4];
        if (strs.length > 5)
            FHoldVol = strs[5];
        if (strs.length > 6)
            FTotalBuyVol = strs[6];
        if (strs.length > 7)
            FTotalSellVol = strs[7];
        if (strs.length > 8)
            FTodayBuyVol = strs[8];
        if (strs.length > 9)
            FTodaySaleVol = strs[9];
        if (strs.length > 10)
            FCanTradeVol = strs[10];
        if (strs.length > 11)
            FFrozenVol = strs[11];
        if (strs.length > 12)
            FSettledVol = strs[12];
        if (strs.length > 13)
            FUnsettleVol = strs[13];
        if (strs.length > 14)
            FHoldPrice = strs[14];
        if (strs.length > 15)
            FOpenPrice = strs[15];
        if (strs.length > 16)
            FTotalBuyMoney = strs[16];
        if (strs.length > 17)
            FTotalSellMoney = strs[17];
        if (strs.length > 18)
            FFlatProfit = strs[18];
        if (strs.length > 19)
            FSellFrozenMoney = strs[19];
        if (strs.length > 20)
            FHkexT1 = strs[20];
        if (strs.length > 21)
            FHkexT2 = strs[21];
        if (strs.length > 22)
            FHkexT3 = strs[22];
        if (strs.length > 23)
            FOpenDate = strs[23];
        // toInt trims before parsing, so " 3 " gives 3, while "" or "abc" give 0; a missing status
        // can't be told apart from a real 0.
        if (strs.length > 24)
            FStatus = toInt(strs[24]);
        if (strs.length > 25)
            currencyNo = strs[25];
        if (strs.length > 26)
            canLoanVol = toInt(strs[26]);
        if (strs.length > 27)
            loanedVol = toInt(strs[27]);
        if (strs.length > 28)
            expriryDate = strs[28];
        // Called last so that the inherited fields see the values of this read; fields absent from
        // the text keep their older values and are copied as such.
        setSuperMsg();
    }

    @Override
    public String MyPropToString() {
        // Labels the positions of MyToString, so the names must stay in the same order as that
        // text.
        return "FClientNo@FExchangeNo@FCommodityNo@FCommodityName@FDirect@FHoldVol@FTotalBuyVol@FTotalSellVol@FTodayBuyVol@FTodaySaleVol@FCanTradeVol@FFrozenVol@FSettledVol@FUnsettleVol@FHoldPrice@FOpenPrice@FTotalBuyMoney@FTotalSellMoney@FFlatProfit@FSellFrozenMoney@FHkexT1@FHkexT2@FHkexT3@FOpenDate@FStatus@currencyNo@canLoanVol@loanedVol@expriryDate";
    }

    /**
     * s is never null here, since split yields non-null parts; a number beyond int range also
     * throws NumberFormatException and gives 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Copies the stock fields into the fields the unified holding list reads.
     */
    @Override
    public void setSuperMsg() {
        // Copies references only; reassigning FCommodityNo or the other source fields later leaves
        // the inherited fields unchanged until setSuperMsg runs again.
        contractNo = FCommodityNo;
        exchangeNo = FExchangeNo;
        contractName = FCommodityName;
        buySale = FDirect;
    }
}
