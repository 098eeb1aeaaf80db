/*
 * Holds one currency account's latest balances as text and converts them to and from an '@'-joined
 * line through the NetParent methods. MyToString writes all thirty fields in wire order,
 * MyReadString fills them back by position, and MyPropToString gives the field names in the same
 * order. Only status is parsed, into an int; every amount keeps the exact text received and is
 * never turned into a number here.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 资金变动信息 (body of ACNTLAST replies), the latest balances of one currency account.
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 status  1 accountNo  2 available  3 frozenDeposit  4 inMoney  5 outMoney  6 fee
 * 7 expiredProfit  8 deposit  9 money  10 keepDeposit  11 unaccountProfit  12 royalty
 * 13 todayTotal  14 frozenDeposit2  15 deposit2  16 keepDeposit2  17 unexpiredProfit
 * 18 BorrowValue  19 MarginLimit  20 T1  21 T2  22 tradeLimit  23 SellFreezenMoney
 * 24 canCashOut  25 loanInterest  26 fundTotalReferenceVal  27 ipoTotalReferenceVal
 * 28 borrowGatherBreakMoney  29 borrowPayBreakMoney
 * </pre>
 */
public class AccountInfo implements NetParent, Serializable {
    /**
     * Fixed so that a serialized copy still reads back after the class is rebuilt, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 状态序号，越大越新
     */
    public int status = 0;
    /**
     * 资金账号
     */
    public String accountNo = "";
    /**
     * 可用资金
     */
    public String available = "";
    /**
     * 冻结资金
     */
    public String frozenDeposit = "";
    /**
     * 入金
     */
    public String inMoney = "";
    /**
     * 出金
     */
    public String outMoney = "";
    /**
     * 手续费
     */
    public String fee = "";
    /**
     * 持仓盈亏（浮动盈亏）
     */
    public String expiredProfit = "";
    /**
     * 持仓保证金
     */
    public String deposit = "";
    /**
     * 当日总资金
     */
    public String money = "";
    /**
     * 维持保证金
     */
    public String keepDeposit = "";
    /**
     * 不平仓盈亏
     */
    public String unaccountProfit = "";
    /**
     * 权利金收支
     */
    public String royalty = "";
    /**
     * 结存
     */
    public String todayTotal = "";
    /**
     * 股票冻结资金
     */
    public String frozenDeposit2 = "";
    /**
     * 股票保证金
     */
    public String deposit2 = "";
    /**
     * 股票维持保证金
     */
    public String keepDeposit2 = "";
    /**
     * 未到期平盈
     */
    public String unexpiredProfit = "";
    /**
     * 借券市值
     */
    public String BorrowValue = "";
    /**
     * 转出限额
     */
    public String MarginLimit = "";
    /**
     * T+1待交收
     */
    public String T1 = "";
    /**
     * T+2待交收
     */
    public String T2 = "";
    /**
     * 今日再出入金
     */
    public String tradeLimit = "";
    /**
     * 卖方冻结资金
     */
    public String SellFreezenMoney = "";
    /**
     * 可取资金
     */
    public String canCashOut = "";
    /**
     * 融券利息
     */
    public String loanInterest = "";
    /**
     * 基金参考市值
     */
    public String fundTotalReferenceVal = "";
    /**
     * 新股参考市值
     */
    public String ipoTotalReferenceVal = "";
    /**
     * 借券应收违约金
     */
    public String borrowGatherBreakMoney = "";
    /**
     * 借券应付违约金
     */
    public String borrowPayBreakMoney = "";

    //用'@'分割
    @Override
    public String MyToString() {
        // Joins thirty values with 29 '@' signs; an empty string gives adjacent separators, as in
        // "5@@12.3". A value that itself contains '@' adds a part and shifts every later position
        // when the text is read back.
        return status + "@"
                + accountNo + "@"
                + available + "@"
                + frozenDeposit + "@"
                + inMoney + "@"
                + outMoney + "@"
                + fee + "@"
                + expiredProfit + "@"
                + deposit + "@"
                + money + "@"
                + keepDeposit + "@"
                + unaccountProfit + "@"
                + royalty + "@"
                + todayTotal + "@"
                + frozenDeposit2 + "@"
                + deposit2 + "@"
                + keepDeposit2 + "@"
                + unexpiredProfit + "@"
                + BorrowValue + "@"
                + MarginLimit + "@"
                + T1 + "@"
                + T2 + "@"
                + tradeLimit + "@"
                + SellFreezenMoney + "@"
                + canCashOut + "@"
                + loanInterest + "@"
                + fundTotalReferenceVal + "@"
                + ipoTotalReferenceVal + "@"
                + borrowGatherBreakMoney + "@"
                + borrowPayBreakMoney;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // split always returns at least one element, so an empty text still reaches this line and
        // sets status to 0.
        if (strs.length > 0)
            status = toInt(strs[0]);
        // Text fields are copied as they are, without trimming.
        if (strs.length > 1)
            accountNo = strs[1];
        if (strs.length > 2)
            available = strs[2];
        if (strs.length > 3)
            frozenDeposit = strs[3];
        if (strs.length > 4)
            inMoney = strs[4];
        if (strs.length > 5)
            outMoney = strs[5];
        if (strs.length > 6)
            fee = strs[6];
        if (strs.length > 7)
            expiredProfit = strs[7];
        if (strs.length > 8)
            deposit = strs[8];
        if (strs.length > 9)
            money = strs[9];
        if (strs.length > 10)
            keepDeposit = strs[10];
        if (strs.length > 11)
            unaccountProfit = strs[11];
        if (strs.length > 12)
            royalty = strs[12];
        if (strs.length > 13)
            todayTotal = strs[13];
        if (strs.length > 14)
            frozenDeposit2 = strs[14];
        if (strs.length > 15)
            deposit2 = strs[15];
        if (strs.length > 16)
            keepDeposit2 = strs[16];
        if (strs.length > 17)
            unexpiredProfit = strs[17];
        if (strs.length > 18)
            BorrowValue = strs[18];
        if (strs.length > 19)
            MarginLimit = strs[19];
        if (strs.length > 20)
            T1 = strs[20];
        if (strs.length > 21)
            T2 = strs[21];
        if (strs.length > 22)
            tradeLimit = strs[22];
        if (strs.length > 23)
            SellFreezenMoney = strs[23];
        if (strs.length > 24)
            canCashOut = strs[24];
        if (strs.length > 25)
            loanInterest = strs[25];
        if (strs.length > 26)
            fundTotalReferenceVal = strs[26];
        if (strs.length > 27)
            ipoTotalReferenceVal = strs[27];
        if (strs.length > 28)
            borrowGatherBreakMoney = strs[28];
        // This is the last position; a text needs 30 parts, that is 29 separators, to reach it.
        if (strs.length > 29)
            borrowPayBreakMoney = strs[29];
    }

    /**
     * The names follow the order of MyToString, so splitting both on '@' pairs each name with its
     * value. A new field must go into all three methods at the same position.
     */
    @Override
    public String MyPropToString() {
        return "status@accountNo@available@frozenDeposit@inMoney@outMoney@fee@expiredProfit@deposit@money@keepDeposit@unaccountProfit@royalty@todayTotal@frozenDeposit2@deposit2@keepDeposit2@unexpiredProfit@BorrowValue@MarginLimit@T1@T2@tradeLimit@SellFreezenMoney@canCashOut@loanInterest@fundTotalReferenceVal@ipoTotalReferenceVal@borrowGatherBreakMoney@borrowPayBreakMoney";
    }

    /**
     * Trims the text, then parses it. Anything that is not a whole int, such as "", "2.0" or a
     * number beyond int range, gives 0. Inputs come from split, so they are never null.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
