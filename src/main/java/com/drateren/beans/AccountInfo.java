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
 * 13 todayTotal
 * </pre>
 */
public class AccountInfo implements NetParent, Serializable {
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

    //用'@'分割
    @Override
    public String MyToString() {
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
                + todayTotal;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        if (strs.length > 0)
            status = toInt(strs[0]);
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
    }

    @Override
    public String MyPropToString() {
        return "status@accountNo@available@frozenDeposit@inMoney@outMoney@fee@expiredProfit@deposit@money@keepDeposit@unaccountProfit@royalty@todayTotal";
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
