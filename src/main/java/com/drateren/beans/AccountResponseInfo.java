/*
 * Holds one currency account's balances parsed into numbers, and converts them to and from an
 * '@'-joined line through the NetParent methods. MyReadString fills the fields by position,
 * MyToString writes them back in the same order, and MyPropToString names them. mergeSameCurrency
 * folds a second account into this one by summing every amount, then derives riskRate and
 * profitRate again from the sums. Merging leaves the account number, the currency fields and
 * status untouched, so the merged object keeps the identity of the one merged into.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 资金信息 (one entry of a DEPOSTAT reply, one currency account). Amounts are numbers; the
 * trade feeds add them up per base currency.
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 accountNo  1 currencyNo  2 currencyName  3 currencyRate  4 status  5 todayBalance
 * 6 todayCanUse  7 margin  8 floatingProfit  9 inMoney  10 outMoney  11 riskRate
 * 12 keepDeposit  13 oldCanUse  14 oldBalance  15 oldAmount  16 todayAmount  17 freezenMoney
 * 18 profitRate  19 unexpiredProfit  20 unaccountProfit  21 royalty  22 netProfit  23 credit
 * 24 commission  25 balance  26 dynamicBalance  27 marketProfit  28 addDeposit
 * 29 addOptionValue  30 optionvalue  31 optionProfit  32 optionMinusValue  33 investGroupAll
 * 34 MarginLimit  35 tradeLimit  36 SellNeedAddMargin  37 SellFreezenMoney
 * 38 frontSellFreezenMoney  39 SellInterest  40 FAccruedDrInt  41 FAccruedCrInt  42 FCrossMax
 * 43 T1  44 T2  45 T3  46 TN  47 todayBalance2  48 FFrozenDeposit2  49 FDeposit2
 * 50 FKeepDeposit2  51 FCanCashOut  52 FCanCashOut2  53 FAddCapital  54 FMortgageMoney
 * 55 mortgageMoney  56 BorrowValue  57 borrowGatherBreakMoney  58 borrowPayBreakMoney
 * 59 loanInterest  60 marginFrozenDeposit  61 rmbCanUse  62 oldCanUseStock  63 preFuYing
 * 64 Profit  65 futuresCanuse  66 futuresCantake  67 stockCanuse  68 stockCantake  69 canUse
 * 70 canTakeOut  71 totleFund  72 fundTotalReferenceVal  73 ipoTotalReferenceVal
 * 74 accountSellGuadanValues  75 accountSellHoldFrozen  76 accountSellHoldFrozenMax
 * 77 accountSellHoldValues
 * </pre>
 */
public class AccountResponseInfo implements NetParent, Serializable {
    /**
     * Fixed so that a serialized copy reads back after the class is rebuilt; every field is a
     * String or a primitive.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 资金账号
     */
    public String accountNo = "";
    /**
     * 币种
     */
    public String currencyNo = "";
    /**
     * 币种名称
     */
    public String currencyName = "";
    /**
     * 汇率
     */
    public String currencyRate = "";
    /**
     * 状态序号，越大越新
     */
    public int status = 0;
    /**
     * 结存
     */
    public double todayBalance = 0;
    /**
     * 可用资金
     */
    public double todayCanUse = 0;
    /**
     * 持仓保证金
     */
    public double margin = 0;
    /**
     * 浮动盈亏
     */
    public double floatingProfit = 0;
    /**
     * 入金
     */
    public double inMoney = 0;
    /**
     * 出金
     */
    public double outMoney = 0;
    /**
     * 风险率
     */
    public double riskRate = 0;
    /**
     * 维持保证金
     */
    public double keepDeposit = 0;
    /**
     * 上日可用资金
     */
    public double oldCanUse = 0;
    /**
     * 上日结存
     */
    public double oldBalance = 0;
    /**
     * 上日总资金
     */
    public double oldAmount = 0;
    /**
     * 当日总资金
     */
    public double todayAmount = 0;
    /**
     * 冻结资金
     */
    public double freezenMoney = 0;
    /**
     * 收益率
     */
    public double profitRate = 0;
    /**
     * 未到期平盈（不平仓盈亏，昨天的浮动）
     */
    public double unexpiredProfit = 0;
    /**
     * 不平仓盈亏
     */
    public double unaccountProfit = 0;
    /**
     * 权利金收支
     */
    public double royalty = 0;
    /**
     * 平仓盈亏
     */
    public double netProfit = 0;
    /**
     * 信用额度
     */
    public double credit = 0;
    /**
     * 手续费
     */
    public double commission = 0;
    /**
     * 资金总额
     */
    public double balance = 0;
    /**
     * 动态权益
     */
    public double dynamicBalance = 0;
    /**
     * 盯市盈亏
     */
    public double marketProfit = 0;
    /**
     * 追加保证金
     */
    public double addDeposit = 0;
    /**
     * 期权市值
     */
    public double addOptionValue = 0;
    /**
     * 期权价值
     */
    public double optionvalue = 0;
    /**
     * 期权盈亏
     */
    public double optionProfit = 0;
    /**
     * 期权负市值
     */
    public double optionMinusValue = 0;
    /**
     * 投资组合总值
     */
    public double investGroupAll = 0;
    /**
     * 转出限额
     */
    public double MarginLimit = 0;
    /**
     * 今日再出入金
     */
    public double tradeLimit = 0;
    /**
     * 卖方需追加保证金
     */
    public double SellNeedAddMargin = 0;
    /**
     * 卖方冻结资金
     */
    public double SellFreezenMoney = 0;
    /**
     * 前端卖方冻结资金（本地调整）
     */
    public double frontSellFreezenMoney = 0;
    /**
     * 卖空利息
     */
    public double SellInterest = 0;
    /**
     * 借款利息
     */
    public double FAccruedDrInt = 0;
    /**
     * 存款利息
     */
    public double FAccruedCrInt = 0;
    /**
     * 最大可融资额
     */
    public double FCrossMax = 0;
    /**
     * T+1待交收
     */
    public double T1 = 0;
    /**
     * T+2待交收
     */
    public double T2 = 0;
    /**
     * T+3待交收
     */
    public double T3 = 0;
    /**
     * T+N待交收
     */
    public double TN = 0;
    /**
     * 股票结存
     */
    public double todayBalance2 = 0;
    /**
     * 股票冻结资金
     */
    public double FFrozenDeposit2 = 0;
    /**
     * 股票保证金
     */
    public double FDeposit2 = 0;
    /**
     * 股票维持保证金
     */
    public double FKeepDeposit2 = 0;
    /**
     * 可取资金
     */
    public double FCanCashOut = 0;
    /**
     * 股票可取资金
     */
    public double FCanCashOut2 = 0;
    /**
     * 追加资金
     */
    public double FAddCapital = 0;
    /**
     * 抵押资金
     */
    public double FMortgageMoney = 0;
    /**
     * 质押资金
     */
    public double mortgageMoney = 0;
    /**
     * 借券市值
     */
    public double BorrowValue = 0;
    /**
     * 借券应收违约金
     */
    public double borrowGatherBreakMoney = 0;
    /**
     * 借券应付违约金
     */
    public double borrowPayBreakMoney = 0;
    /**
     * 融券利息
     */
    public double loanInterest = 0;
    /**
     * 融券冻结保证金
     */
    public double marginFrozenDeposit = 0;
    /**
     * 人民币可用
     */
    public double rmbCanUse = 0;
    /**
     * 上日股票可用
     */
    public double oldCanUseStock = 0;
    /**
     * 预计浮盈
     */
    public double preFuYing = 0;
    /**
     * 盈亏
     */
    public double Profit = 0;
    /**
     * 期货可用资金
     */
    public double futuresCanuse = 0;
    /**
     * 期货可取资金
     */
    public double futuresCantake = 0;
    /**
     * 股票可用资金
     */
    public double stockCanuse = 0;
    /**
     * 股票可取资金
     */
    public double stockCantake = 0;
    /**
     * 可用
     */
    public double canUse = 0;
    /**
     * 可取
     */
    public double canTakeOut = 0;
    /**
     * 总资产
     */
    public double totleFund = 0;
    /**
     * 基金参考市值
     */
    public double fundTotalReferenceVal = 0;
    /**
     * 新股参考市值
     */
    public double ipoTotalReferenceVal = 0;
    /**
     * 卖出挂单市值
     */
    public double accountSellGuadanValues = 0;
    /**
     * 卖出持仓冻结
     */
    public double accountSellHoldFrozen = 0;
    /**
     * 卖出持仓冻结上限
     */
    public double accountSellHoldFrozenMax = 0;
    /**
     * 卖出持仓市值
     */
    public double accountSellHoldValues = 0;

    //用'@'分割
    @Override
    public String MyToString() {
        // Writes 78 values with 77 '@' signs, strings exactly as held. Doubles go through
        // Double.toString, so a balance read as "1200" is written as "1200.0" and a large one as
        // "1.0E7". parseDouble accepts both forms, so a write followed by a read keeps every
        // number, though not its original text.
        return accountNo + "@"
                + currencyNo + "@"
                + currencyName + "@"
                + currencyRate + "@"
                + status + "@"
                + todayBalance + "@"
                + todayCanUse + "@"
                + margin + "@"
                + floatingProfit + "@"
                + inMoney + "@"
                + outMoney + "@"
                + riskRate + "@"
                + keepDeposit + "@"
                + oldCanUse + "@"
                + oldBalance + "@"
                + oldAmount + "@"
                + todayAmount + "@"
                + freezenMoney + "@"
                + profitRate + "@"
                + unexpiredProfit + "@"
                + unaccountProfit + "@"
                + royalty + "@"
                + netProfit + "@"
                + credit + "@"
                + commission + "@"
                + balance + "@"
                + dynamicBalance + "@"
                + marketProfit + "@"
                + addDeposit + "@"
                + addOptionValue + "@"
                + optionvalue + "@"
                + optionProfit + "@"
                + optionMinusValue + "@"
                + investGroupAll + "@"
                + MarginLimit + "@"
                + tradeLimit + "@"
                + SellNeedAddMargin + "@"
                + SellFreezenMoney + "@"
                + frontSellFreezenMoney + "@"
                + SellInterest + "@"
                + FAccruedDrInt + "@"
                + FAccruedCrInt + "@"
                + FCrossMax + "@"
                + T1 + "@"
                + T2 + "@"
                + T3 + "@"
                + TN + "@"
                + todayBalance2 + "@"
                + FFrozenDeposit2 + "@"
                + FDeposit2 + "@"
                + FKeepDeposit2 + "@"
                + FCanCashOut + "@"
                + FCanCashOut2 + "@"
                + FAddCapital + "@"
                + FMortgageMoney + "@"
                + mortgageMoney + "@"
                + BorrowValue + "@"
                + borrowGatherBreakMoney + "@"
                + borrowPayBreakMoney + "@"
                + loanInterest + "@"
                + marginFrozenDeposit + "@"
                + rmbCanUse + "@"
                + oldCanUseStock + "@"
                + preFuYing + "@"
                + Profit + "@"
                + futuresCanuse + "@"
                + futuresCantake + "@"
                + stockCanuse + "@"
                + stockCantake + "@"
                + canUse + "@"
                + canTakeOut + "@"
                + totleFund + "@"
                + fundTotalReferenceVal + "@"
                + ipoTotalReferenceVal + "@"
                + accountSellGuadanValues + "@"
                + accountSellHoldFrozen + "@"
                + accountSellHoldFrozenMax + "@"
                + accountSellHoldValues;
    }

    /**
     * Fills fields by position; each index check skips a field the text is too short to carry, and
     * that field keeps the value it already held, which is the default only on a fresh object.
     * Parts beyond index 77 are ignored, and for "A01@USD@Name@1@5@1200" only the first six fields
     * change. An empty str sets only accountNo, to "", and a null str throws NullPointerException
     * from split.
     */
    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // The identity fields are copied as raw text, with no trimming.
        if (strs.length > 0)
            accountNo = strs[0];
        if (strs.length > 1)
            currencyNo = strs[1];
        if (strs.length > 2)
            currencyName = strs[2];
        // currencyRate stays text, so it is never used in arithmetic here, and mergeSameCurrency
        // keeps this object's rate.
        if (strs.length > 3)
            currencyRate = strs[3];
        // status goes through the int parser, so "3" gives 3 but "3.0" or "" give 0.
        if (strs.length > 4)
            status = toInt(strs[4]);
        if (strs.length > 5)
            todayBalance = toDouble(strs[5]);
        if (strs.length > 6)
            todayCanUse = toDouble(strs[6]);
        // margin is the numerator of the riskRate that mergeSameCurrency derives.
        if (strs.length > 7)
            margin = toDouble(strs[7]);
        if (strs.length > 8)
            floatingProfit = toDouble(strs[8]);
        if (strs.length > 9)
            inMoney = toDouble(strs[9]);
        if (strs.length > 10)
            outMoney = toDouble(strs[10]);
        // riskRate is taken as sent here, but mergeSameCurrency overwrites it with margin over
        // todayBalance.
        if (strs.length > 11)
            riskRate = toDouble(strs[11]);
        if (strs.length > 12)
            keepDeposit = toDouble(strs[12]);
        if (strs.length > 13)
            oldCanUse = toDouble(strs[13]);
        if (strs.length > 14)
            oldBalance = toDouble(strs[14]);
        if (strs.length > 15)
            oldAmount = toDouble(strs[15]);
        if (strs.length > 16)
            todayAmount = toDouble(strs[16]);
        if (strs.length > 17)
            freezenMoney = toDouble(strs[17]);
        // mergeSameCurrency likewise replaces profitRate with a ratio computed from the summed
        // amounts.
        if (strs.length > 18)
            profitRate = toDouble(strs[18]);
        if (strs.length > 19)
            unexpiredProfit = toDouble(strs[19]);
        if (strs.length > 20)
            unaccountProfit = toDouble(strs[20]);
        if (strs.length > 21)
            royalty = toDouble(strs[21]);
        if (strs.length > 22)
            netProfit = toDouble(strs[22]);
        if (strs.length > 23)
            credit = toDouble(strs[23]);
        if (strs.length > 24)
            commission = toDouble(strs[24]);
        if (strs.length > 25)
            balance = toDouble(strs[25]);
        if (strs.length > 26)
            dynamicBalance = toDouble(strs[26]);
        if (strs.length > 27)
            marketProfit = toDouble(strs[27]);
        if (strs.length > 28)
            addDeposit = toDouble(strs[28]);
        if (strs.length > 29)
            addOptionValue = toDouble(strs[29]);
        if (strs.length > 30)
            optionvalue = toDouble(strs[30]);
        if (strs.length > 31)
            optionProfit = toDouble(strs[31]);
        if (strs.length > 32)
            optionMinusValue = toDouble(strs[32]);
        if (strs.length > 33)
            investGroupAll = toDouble(strs[33]);
        if (strs.length > 34)
            MarginLimit = toDouble(strs[34]);
        if (strs.length > 35)
            tradeLimit = toDouble(strs[35]);
        if (strs.length > 36)
            SellNeedAddMargin = toDouble(strs[36]);
        if (strs.length > 37)
            SellFreezenMoney = toDouble(strs[37]);
        // frontSellFreezenMoney is read and written like every other position, so its value
        // survives a round trip through the wire text.
        if (strs.length > 38)
            frontSellFreezenMoney = toDouble(strs[38]);
        if (strs.length > 39)
            SellInterest = toDouble(strs[39]);
        if (strs.length > 40)
            FAccruedDrInt = toDouble(strs[40]);
        if (strs.length > 41)
            FAccruedCrInt = toDouble(strs[41]);
        if (strs.length > 42)
            FCrossMax = toDouble(strs[42]);
        if (strs.length > 43)
            T1 = toDouble(strs[43]);
        if (strs.length > 44)
            T2 = toDouble(strs[44]);
        if (strs.length > 45)
            T3 = toDouble(strs[45]);
        if (strs.length > 46)
            TN = toDouble(strs[46]);
        if (strs.length > 47)
            todayBalance2 = toDouble(strs[47]);
        if (strs.length > 48)
            FFrozenDeposit2 = toDouble(strs[48]);
        if (strs.length > 49)
            FDeposit2 = toDouble(strs[49]);
        if (strs.length > 50)
            FKeepDeposit2 = toDouble(strs[50]);
        if (strs.length > 51)
            FCanCashOut = toDouble(strs[51]);
        if (strs.length > 52)
            FCanCashOut2 = toDouble(strs[52]);
        if (strs.length > 53)
            FAddCapital = toDouble(strs[53]);
        if (strs.length > 54)
            FMortgageMoney = toDouble(strs[54]);
        if (strs.length > 55)
            mortgageMoney = toDouble(strs[55]);
        if (strs.length > 56)
            BorrowValue = toDouble(strs[56]);
        if (strs.length > 57)
            borrowGatherBreakMoney = toDouble(strs[57]);
        if (strs.length > 58)
            borrowPayBreakMoney = toDouble(strs[58]);
        if (strs.length > 59)
            loanInterest = toDouble(strs[59]);
        if (strs.length > 60)
            marginFrozenDeposit = toDouble(strs[60]);
        if (strs.length > 61)
            rmbCanUse = toDouble(strs[61]);
        if (strs.length > 62)
            oldCanUseStock = toDouble(strs[62]);
        if (strs.length > 63)
            preFuYing = toDouble(strs[63]);
        // Profit is one of the four amounts that mergeSameCurrency adds up for profitRate.
        if (strs.length > 64)
            Profit = toDouble(strs[64]);
        if (strs.length > 65)
            futuresCanuse = toDouble(strs[65]);
        if (strs.length > 66)
            futuresCantake = toDouble(strs[66]);
        if (strs.length > 67)
            stockCanuse = toDouble(strs[67]);
        if (strs.length > 68)
            stockCantake = toDouble(strs[68]);
        if (strs.length > 69)
            canUse = toDouble(strs[69]);
        if (strs.length > 70)
            canTakeOut = toDouble(strs[70]);
        if (strs.length > 71)
            totleFund = toDouble(strs[71]);
        if (strs.length > 72)
            fundTotalReferenceVal = toDouble(strs[72]);
        if (strs.length > 73)
            ipoTotalReferenceVal = toDouble(strs[73]);
        if (strs.length > 74)
            accountSellGuadanValues = toDouble(strs[74]);
        if (strs.length > 75)
            accountSellHoldFrozen = toDouble(strs[75]);
        if (strs.length > 76)
            accountSellHoldFrozenMax = toDouble(strs[76]);
        // This is the last position; the text needs 78 parts to reach it.
        if (strs.length > 77)
            accountSellHoldValues = toDouble(strs[77]);
    }

    /**
     * The names match MyToString and MyReadString position for position. A field added to one
     * method must be added to the others at the same index, or names and values no longer line up.
     */
    @Override
    public String MyPropToString() {
        return "accountNo@currencyNo@currencyName@currencyRate@status@todayBalance@todayCanUse@margin@floatingProfit@inMoney@outMoney@riskRate@keepDeposit@oldCanUse@oldBalance@oldAmount@todayAmount@freezenMoney@profitRate@unexpiredProfit@unaccountProfit@royalty@netProfit@credit@commission@balance@dynamicBalance@marketProfit@addDeposit@addOptionValue@optionvalue@optionProfit@optionMinusValue@investGroupAll@MarginLimit@tradeLimit@SellNeedAddMargin@SellFreezenMoney@frontSellFreezenMoney@SellInterest@FAccruedDrInt@FAccruedCrInt@FCrossMax@T1@T2@T3@TN@todayBalance2@FFrozenDeposit2@FDeposit2@FKeepDeposit2@FCanCashOut@FCanCashOut2@FAddCapital@FMortgageMoney@mortgageMoney@BorrowValue@borrowGatherBreakMoney@borrowPayBreakMoney@loanInterest@marginFrozenDeposit@rmbCanUse@oldCanUseStock@preFuYing@Profit@futuresCanuse@futuresCantake@stockCanuse@stockCantake@canUse@canTakeOut@totleFund@fundTotalReferenceVal@ipoTotalReferenceVal@accountSellGuadanValues@accountSellHoldFrozen@accountSellHoldFrozenMax@accountSellHoldValues";
    }

    /**
     * Trims the text and parses a whole int. Anything else, including "", a decimal or a value
     * past int range, gives 0. Inputs come from split, so they are never null.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * For any non-null text this gives the same result as Utils.stringToDouble: blank or
     * unparsable text becomes 0.
     */
    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            // A failed parse gives 0 rather than an exception, so one bad part never stops the
            // fields after it from being read.
            return 0;
        }
    }

    /**
     * Adds the amounts of another account of the same currency to this one.
     */
    public void mergeSameCurrency(AccountResponseInfo other) {
        // Adds other's amounts into this object in place; other is only read. Example: this holds
        // todayBalance 1000 and margin 200, other holds 3000 and 300; afterwards todayBalance is
        // 4000, margin 500 and riskRate 500 / 4000 = 0.125. The currency is not checked, so the
        // caller must pair matching currencies. Passing this object itself doubles every amount.
        if (other == null) {
            return;
        }
        // accountNo, the currency fields and status are not touched, so they keep this object's
        // values. riskRate and profitRate are skipped here and set at the end.
        todayBalance += other.todayBalance;
        todayCanUse += other.todayCanUse;
        margin += other.margin;
        // floatingProfit, together with Profit, unaccountProfit and unexpiredProfit below, is
        // summed before profitRate reads it.
        floatingProfit += other.floatingProfit;
        inMoney += other.inMoney;
        // Every amount uses +=; outflows such as outMoney are summed as totals, and nothing is
        // subtracted.
        outMoney += other.outMoney;
        keepDeposit += other.keepDeposit;
        oldCanUse += other.oldCanUse;
        oldBalance += other.oldBalance;
        oldAmount += other.oldAmount;
        todayAmount += other.todayAmount;
        freezenMoney += other.freezenMoney;
        unexpiredProfit += other.unexpiredProfit;
        unaccountProfit += other.unaccountProfit;
        royalty += other.royalty;
        netProfit += other.netProfit;
        credit += other.credit;
        commission += other.commission;
        balance += other.balance;
        dynamicBalance += other.dynamicBalance;
        marketProfit += other.marketProfit;
        addDeposit += other.addDeposit;
        addOptionValue += other.addOptionValue;
        optionvalue += other.optionvalue;
        optionProfit += other.optionProfit;
        optionMinusValue += other.optionMinusValue;
        investGroupAll += other.investGroupAll;
        MarginLimit += other.MarginLimit;
        tradeLimit += other.tradeLimit;
        SellNeedAddMargin += other.SellNeedAddMargin;
        SellFreezenMoney += other.SellFreezenMoney;
        frontSellFreezenMoney += other.frontSellFreezenMoney;
        SellInterest += other.SellInterest;
        FAccruedDrInt += other.FAccruedDrInt;
        FAccruedCrInt += other.FAccruedCrInt;
        FCrossMax += other.FCrossMax;
        T1 += other.T1;
        T2 += other.T2;
        T3 += other.T3;
        TN += other.TN;
        todayBalance2 += other.todayBalance2;
        FFrozenDeposit2 += other.FFrozenDeposit2;
        FDeposit2 += other.FDeposit2;
        FKeepDeposit2 += other.FKeepDeposit2;
        FCanCashOut += other.FCanCashOut;
        FCanCashOut2 += other.FCanCashOut2;
        FAddCapital += other.FAddCapital;
        FMortgageMoney += other.FMortgageMoney;
        mortgageMoney += other.mortgageMoney;
        BorrowValue += other.BorrowValue;
        borrowGatherBreakMoney += other.borrowGatherBreakMoney;
        borrowPayBreakMoney += other.borrowPayBreakMoney;
        loanInterest += other.loanInterest;
        marginFrozenDeposit += other.marginFrozenDeposit;
        rmbCanUse += other.rmbCanUse;
        oldCanUseStock += other.oldCanUseStock;
        preFuYing += other.preFuYing;
        Profit += other.Profit;
        futuresCanuse += other.futuresCanuse;
        futuresCantake += other.futuresCantake;
        stockCanuse += other.stockCanuse;
        stockCantake += other.stockCantake;
        canUse += other.canUse;
        canTakeOut += other.canTakeOut;
        totleFund += other.totleFund;
        fundTotalReferenceVal += other.fundTotalReferenceVal;
        ipoTotalReferenceVal += other.ipoTotalReferenceVal;
        accountSellGuadanValues += other.accountSellGuadanValues;
        accountSellHoldFrozen += other.accountSellHoldFrozen;
        accountSellHoldFrozenMax += other.accountSellHoldFrozenMax;
        // Each amount field is summed on its own line. A new amount field needs a line here too,
        // or merged totals leave out the other account's share.
        accountSellHoldValues += other.accountSellHoldValues;
        // Ratios are not additive: they are worked out again from the summed amounts, as
        // TraderFloatingProfit does.
        riskRate = todayBalance == 0 ? 0 : margin / todayBalance;
        // Runs after all the sums, so both ratios use the merged amounts. Example: floatingProfit
        // 80, Profit 20, unaccountProfit and unexpiredProfit 0 over todayBalance 4000 give 100 /
        // 4000 = 0.025. A zero todayBalance sets both ratios to 0 instead of dividing by zero.
        profitRate = todayBalance == 0 ? 0 : (floatingProfit + Profit + unaccountProfit + unexpiredProfit) / todayBalance;
    }
}
