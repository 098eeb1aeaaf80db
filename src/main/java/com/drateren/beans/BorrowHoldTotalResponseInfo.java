/*
 * Holds one row of the borrow and lend position summary and moves it to and from an "@"-separated
 * text record. MyToString and MyReadString use the same field order. MyReadString fills the fields
 * from a record and treats a blank numeric field as zero. A field whose position is checked and is
 * past the end of the record keeps its previous value. The thirteenth position, a comma list, is
 * also split into T0PendingVol and T1PendingVol, while MyPropToString gives an "@"-joined list of
 * field names.
 */
package com.drateren.beans;

/**
 * 借货，持仓汇总表响应，返回列表用此对象
 */
public class BorrowHoldTotalResponseInfo implements NetParent {
    /**
     * 交易所
     */
    public String exchangeNo;
    /**
     * 商品
     */
    public String commodityNo;
    /**
     * 持仓借货方向
     * 1：出借
     * 2：融货
     * 3：融货组合
     * 4：融券
     */
    public String direct;
    /**
     * 年息率，月息率
     * 例：0.88，支持2位小数
     */
    public double interestRate;
    /**
     * 借货，出借持仓手数
     */
    public int holdVol;
    /**
     * 借货，出借期限，单位:天）
     */
    public int period;
    /**
     * 到期日期
     */
    public String expiryDate;
    /**
     * 借货，出借协议日期
     */
    public String openDate;
    /**
     * 借货，出借保证金
     */
    public double cashGuaranty;
    /**
     * 借货，出借已持仓收益
     */
    public double yHoldEarnings;
    /**
     * 借货，出借累计收益，
     */
    public double totalEarnings;
    /**
     * 当前可借，可出借数量
     */
    public int canTradeVol;
    /**
     * 融券组合持仓中T+1可平仓以及T+N不可平仓数量,使用","进行分割，例 3,5
     * 融券组合持仓中T+N可平仓以及T+N不可平仓数量,使用","进行分割，例 3,5
     */
    public String TNPendingVolList;
    /**
     * 融券组合持仓中T+1可平仓数量
     */
    public String T1PendingVol;
    /**
     * 融券组合持仓中T+N可平仓数量
     */
    public String T0PendingVol;
    /**
     * 商品中文名称
     */
    public String commodityName;

    @Override
    public String MyToString() {
        // Positions 0 to 12 match the ones MyReadString reads, so a record written here lands in
        // the same fields when read back; a null String field is written as the text null, and
        // doubles use Java's default text, so an interestRate of 1 becomes 1.0.
        return this.exchangeNo + "@"
                + this.commodityNo + "@"
                + this.direct + "@"
                + this.interestRate + "@"
                + this.holdVol + "@"
                + this.period + "@"
                + this.expiryDate + "@"
                + this.openDate + "@"
                + this.cashGuaranty + "@"
                + this.yHoldEarnings + "@"
                + this.totalEarnings + "@"
                + this.canTradeVol + "@"
                + this.TNPendingVolList
                ;
    }

    @Override
    public void MyReadString(String data) {
        // split drops trailing empty fields, so a record whose last columns are blank gives a
        // shorter array, which is why most later positions are checked against temp.length;
        // positions 0 to 2 and 4 are read without a check, so a record needs at least five fields.
        String temp[] = data.split("@");
        this.exchangeNo = temp[0];
        this.commodityNo = temp[1];
        this.direct = temp[2];
        if (temp.length > 3)
            this.interestRate = Double.parseDouble(temp[3].trim().equals("") ? "0" : temp[3]);
        this.holdVol = Integer.parseInt(temp[4].trim().equals("") ? "0" : temp[4]);
        if (temp.length > 5)
            this.period = Integer.parseInt(temp[5].trim().equals("") ? "0" : temp[5]);
        if (temp.length > 6)
            this.expiryDate = temp[6];
        if (temp.length > 7)
            this.openDate = temp[7];
        if (temp.length > 8)
            this.cashGuaranty = Double.parseDouble(temp[8].trim().equals("") ? "0" : temp[8]);
        if (temp.length > 9)
            this.yHoldEarnings = Double.parseDouble(temp[9].trim().equals("") ? "0" : temp[9]);
        if (temp.length > 10)
            this.totalEarnings = Double.parseDouble(temp[10].trim().equals("") ? "0" : temp[10]);
        if (temp.length > 11)
            this.canTradeVol = Integer.parseInt(temp[11].trim().equals("") ? "0" : temp[11]);
        if (temp.length > 12){
            this.TNPendingVolList = temp[12];
            // Example: "3,5" sets T0PendingVol to "3" and T1PendingVol to "5"; "3" alone sets only
            // T0PendingVol and leaves T1PendingVol as it was.
            String[] temp_ = this.TNPendingVolList.split(",");
            if (temp_.length > 0)
            this.T0PendingVol = temp_[0].trim();
            if (temp_.length > 1)
            this.T1PendingVol = temp_[1].trim();
        }

    }

    @Override
    public String MyPropToString() {
        // Names eleven positions, exchangeNo through totalEarnings; canTradeVol and
        // TNPendingVolList have no entry here.
        return "exchangeNo@" +
                "commodityNo@" +
                "direct@" +
                "interestRate@" +
                "holdVol@" +
                "period@" +
                "expiryDate@" +
                "openDate@" +
                "cashGuaranty@" +
                "yHoldEarnings@" +
                "totalEarnings"
                ;
    }
}
