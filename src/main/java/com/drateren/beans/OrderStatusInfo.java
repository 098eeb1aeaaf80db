package com.drateren.beans;

import java.io.Serializable;

/**
 * 委托状态及持仓信息. The same layout carries an order status (body of ORDERSTA replies: status,
 * contractNo, orderNo, orderNumber, filledNumber, filledAdvPrice, isCanceled) and a position
 * (body of HOLDSTAT replies and one entry of SEARCHHT replies: the hold fields). The fields after
 * the wire ones are worked out locally (floating profit, market values, today/yesterday split of
 * Shanghai, Dalian and Zhengzhou positions).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 status  1 accountNo  2 exchangeNo  3 contractNo  4 orderNo  5 orderNumber  6 filledNumber
 * 7 filledAdvPrice  8 isCanceled  9 holdType  10 buySale  11 buyHoldNumber  12 buyHoldPrice
 * 13 buyHoldOpenPrice  14 saleHoldNumber  15 saleHoldPrice  16 saleHoldOpenPrice
 * 17 holdMarginBuy  18 holdMarginSale  19 currPrice  20 currencyNo  21 state
 * </pre>
 */
public class OrderStatusInfo extends UnifiedResponseInfoHold implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    {
        // Fields held by UnifiedResponseInfoHold start empty like the fields below.
        exchangeNo = "";
        // Like exchangeNo above, these assignments run after the UnifiedResponseInfoHold
        // constructor returns, so "" replaces any value it gave them, and a fresh object has no
        // null for setSuperMsg to repair.
        contractNo = "";
        buySale = "";
        contractName = "";
        infoType = "";
    }

    /**
     * 状态序号，越大越新
     */
    public int status = 0;
    /**
     * 资金账号
     */
    public String accountNo = "";
    /**
     * 订单号
     */
    public String orderNo = "";
    /**
     * 委托数量
     */
    public String orderNumber = "";
    /**
     * 成交数量
     */
    public String filledNumber = "";
    /**
     * 成交均价
     */
    public String filledAdvPrice = "";
    /**
     * 是否已撤单 1：是
     */
    public String isCanceled = "";
    /**
     * 持仓类型 0：昨仓，1：今仓
     */
    public String holdType = "";
    /**
     * 买持仓量
     */
    public String buyHoldNumber = "";
    /**
     * 买持仓均价
     */
    public String buyHoldPrice = "";
    /**
     * 买开仓均价
     */
    public String buyHoldOpenPrice = "";
    /**
     * 卖持仓量
     */
    public String saleHoldNumber = "";
    /**
     * 卖持仓均价
     */
    public String saleHoldPrice = "";
    /**
     * 卖开仓均价
     */
    public String saleHoldOpenPrice = "";
    /**
     * 买持仓保证金
     */
    public String holdMarginBuy = "";
    /**
     * 卖持仓保证金
     */
    public String holdMarginSale = "";
    /**
     * 最新价
     */
    public double currPrice = 0;
    /**
     * 币种
     */
    public String currencyNo = "";
    /**
     * 委托状态代码（股票：B 融券中）
     */
    public String state = "";
    /**
     * 买价
     */
    public double buyPrice = 0;
    /**
     * 卖价
     */
    public double salePrice = 0;
    /**
     * 浮动盈亏
     */
    public double floatProfit = 0;
    /**
     * 盯市盈亏
     */
    public double marketProfit = 0;
    /**
     * 盈亏比例
     */
    public double profitPercent = 0;
    /**
     * 市值
     */
    public String marketValue = "";
    /**
     * 期权市值
     */
    public double optionValue = 0;
    /**
     * 期权盈亏
     */
    public double optionProfit = 0;
    /**
     * 期权负市值
     */
    public double optionMinusValue = 0;
    /**
     * 权利金
     */
    public double royalty = 0;
    /**
     * 今买持仓量
     */
    public int todayBuyHoldNumber = 0;
    /**
     * 今卖持仓量
     */
    public int todaySaleHoldNumber = 0;
    /**
     * 昨买持仓量
     */
    public int yestodayBuyHoldNumber = 0;
    /**
     * 昨卖持仓量
     */
    public int yestodaySaleHoldNumber = 0;
    /**
     * 今买开仓均价
     */
    public String todayBuyHoldOpenPrice = "";
    /**
     * 今卖开仓均价
     */
    public String todaySaleHoldOpenPrice = "";
    /**
     * 昨买开仓均价
     */
    public String yestodayBuyHoldOpenPrice = "";
    /**
     * 昨卖开仓均价
     */
    public String yestodaySaleHoldOpenPrice = "";
    /**
     * 今买持仓均价
     */
    public String todayBuyHoldPrice = "";
    /**
     * 今卖持仓均价
     */
    public String todaySaleHoldPrice = "";
    /**
     * 昨买持仓均价
     */
    public String yestodayBuyHoldPrice = "";
    /**
     * 昨卖持仓均价
     */
    public String yestodaySaleHoldPrice = "";
    /**
     * 今买持仓保证金
     */
    public String todayHoldMarginBuy = "";
    /**
     * 今卖持仓保证金
     */
    public String todayHoldMarginSale = "";
    /**
     * 昨买持仓保证金
     */
    public String yestodayHoldMarginBuy = "";
    /**
     * 昨卖持仓保证金
     */
    public String yestodayHoldMarginSale = "";

    //用'@'分割
    @Override
    public String MyToString() {
        return status + "@"
                + accountNo + "@"
                + exchangeNo + "@"
                + contractNo + "@"
                + orderNo + "@"
                + orderNumber + "@"
                + filledNumber + "@"
                + filledAdvPrice + "@"
                + isCanceled + "@"
                + holdType + "@"
                + buySale + "@"
                + buyHoldNumber + "@"
                + buyHoldPrice + "@"
                + buyHoldOpenPrice + "@"
                + saleHoldNumber + "@"
                + saleHoldPrice + "@"
                + saleHoldOpenPrice + "@"
                + holdMarginBuy + "@"
                + holdMarginSale + "@"
                + currPrice + "@"
                + currencyNo + "@"
                + state;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Each index has its own guard, so assignment stops where a short text ends. "3@A01" sets
        // status 3 and accountNo "A01", and contractNo and every later field keep their current
        // values, so a reused object can mix old and new data.
        if (strs.length > 0)
            status = toInt(strs[0]);
        if (strs.length > 1)
            accountNo = strs[1];
        if (strs.length > 2)
            exchangeNo = strs[2];
        if (strs.length > 3)
            contractNo = strs[3];
        if (strs.length > 4)
            orderNo = strs[4];
        if (strs.length > 5)
            orderNumber = strs[5];
        if (strs.length > 6)
            filledNumber = strs[6];
        if (strs.length > 7)
            filledAdvPrice = strs[7];
        if (strs.length > 8)
            isCanceled = strs[8];
        if (strs.length > 9)
            holdType = strs[9];
        if (strs.length > 10)
            buySale = strs[10];
        if (strs.length > 11)
            buyHoldNumber = strs[11];
        if (strs.length > 12)
            buyHoldPrice = strs[12];
        if (strs.length > 13)
            buyHoldOpenPrice = strs[13];
        if (strs.length > 14)
            saleHoldNumber = strs[14];
        if (strs.length > 15)
            saleHoldPrice = strs[15];
        if (strs.length > 16)
            saleHoldOpenPrice = strs[16];
        if (strs.length > 17)
            holdMarginBuy = strs[17];
        if (strs.length > 18)
            holdMarginSale = strs[18];
        // currPrice is the only other parsed position; "", "-" or any other non-numeric text gives
        // 0, so a missing price reads the same as a zero price.
        if (strs.length > 19)
            currPrice = toDouble(strs[19]);
        if (strs.length > 20)
            currencyNo = strs[20];
        if (strs.length > 21)
            state = strs[21];
    }

    @Override
    public String MyPropToString() {
        // Names the 22 wire positions in MyToString's order, so the n-th name labels the n-th
        // '@'-separated value.
        return "status@accountNo@exchangeNo@contractNo@orderNo@orderNumber@filledNumber@filledAdvPrice@isCanceled@holdType@buySale@buyHoldNumber@buyHoldPrice@buyHoldOpenPrice@saleHoldNumber@saleHoldPrice@saleHoldOpenPrice@holdMarginBuy@holdMarginSale@currPrice@currencyNo@state";
    }

    /**
     * Trims before parsing, so " 12 " gives 12. Empty text, a decimal such as "3.5", or text
     * outside the int range throws NumberFormatException and yields 0. MyReadString passes only
     * split results, and those are never null.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Trims and uses Double.parseDouble, so "3500" gives 3500.0 and "1e3" gives 1000.0, and
     * non-numeric text, including "", yields 0. Double.parseDouble also accepts "NaN" and
     * "Infinity", and those values pass through unchanged.
     */
    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The unified holding list reads contractNo, exchangeNo, contractName, buySale and infoType,
     * which this class keeps in those same fields; a null left in one of them by a caller is
     * turned back into "" so the list can compare them.
     */
    @Override
    public void setSuperMsg() {
        // Each field is checked on its own, and a field already holding a value, even "", is left
        // as it is.
        if (contractNo == null)
            contractNo = "";
        if (exchangeNo == null)
            exchangeNo = "";
        if (contractName == null)
            contractName = "";
        if (buySale == null)
            buySale = "";
        if (infoType == null)
            infoType = "";
    }
}
