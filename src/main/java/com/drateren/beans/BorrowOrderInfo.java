/*
 * Carries the fields of a borrow or short-selling order request, used to place, change or delete
 * one, and converts it to and from an "@"-separated record. MyToString writes the sixteen fields
 * in the order MyReadString reads them back, and MyPropToString names them in that order, so the
 * three methods must change together. String fields start as empty strings, so an unset field is
 * written as an empty position and not as the text null.
 */
package com.drateren.beans;

/**
 * 借货账单下单信息
 * 借货/融券 下单、修改、删除
 */

public class BorrowOrderInfo implements NetParent {

    /**
     * 资金账号
     */
    public String clientNo = "";
    /**
     * 交易所
     */
    public String exchangeNo = "";
    /**
     * 商品
     */
    public String commodityNo = "";
    /**
     * 系统号
     */
    public String systemNo = "";
    /**
     * 账户号
     */
    public String accountNo = "";
    /**
     * 买卖方向
     * 1：买，2：卖
     */
    public String direct = "";
    /**
     * 出借/融券数量
     */
    public int loanVol;
    /**
     * 期限（单位:天）
     */
    public String period = "";
    /**
     * 年息率
     */
    public double interestRate;
    /**
     * 冻结数量  买持仓时必输
     */
    public int lockedVol;
    /**
     * 合同号
     * 修改委托，删除委托时必输
     */
    public String orderNo = "";
    /**
     * 操作员
     */
    public String userId = "";
    /**
     * 指定类型 1:限价，2：市价
     */
    public String priceType = "";
    /**
     * 有效类型 0:当日有效，1：取消前有效
     */
    public String validateType = "";
    /**
     * 对手经纪商ID
     */
    public String opponentBrokerId = "";
    /**
     * 到期日
     */
    public String expiryDate = "";
    @Override
    public String MyToString() {
        // Numbers go out in Java's default text form, so an interestRate of 5 is written as 5.0
        // and an unset loanVol as 0.
        return this.clientNo + "@"
                + this.exchangeNo + "@"
                + this.commodityNo + "@"
                + this.systemNo + "@"
                + this.accountNo + "@"
                + this.direct + "@"
                + this.loanVol + "@"
                + this.period + "@"
                + this.interestRate + "@"
                + this.lockedVol + "@"
                + this.orderNo + "@"
                + this.userId + "@"
                + this.priceType + "@"
                + this.validateType + "@"
                + this.opponentBrokerId + "@"
                + this.expiryDate;
    }

    @Override
    public void MyReadString(String data) {
        // Positions 0 to 6 are read without a length check, so a record needs at least seven
        // fields; because split drops trailing empty fields, blank fields at the end keep their
        // initial values on a new object.
        String temp[] = data.split("@");
        this.clientNo = temp[0];
        this.exchangeNo = temp[1];
        this.commodityNo = temp[2];
        this.systemNo = temp[3];
        this.accountNo = temp[4];
        this.direct = temp[5];
        // A blank or all-space volume is read as 0 rather than failing the parse.
        this.loanVol = Integer.parseInt(temp[6].trim().equals("") ? "0" : temp[6]);
        if (temp.length > 7)
            this.period = temp[7];
        if (temp.length > 8)
            this.interestRate = Double.parseDouble(temp[8].trim().equals("") ? "0" : temp[8]);
        if (temp.length > 9)
            this.lockedVol = Integer.parseInt(temp[9].trim().equals("") ? "0" : temp[9]);
        if (temp.length > 10)
            this.orderNo = temp[10];
        if (temp.length > 11)
            this.userId = temp[11];
        if (temp.length > 12)
            this.priceType = temp[12];
        if (temp.length > 13)
            this.validateType = temp[13];
        if (temp.length > 14)
            this.opponentBrokerId = temp[14];
        if (temp.length > 15)
            this.expiryDate = temp[15];
    }

    @Override
    public String MyPropToString() {
        return  "clientNo@"
                + "exchangeNo@"
                + "commodityNo@"
                + "systemNo@"
                + "accountNo@"
                + "direct@"
                + "loanVol@"
                + "period@"
                + "interestRate@"
                + "lockedVol@"
                + "orderNo@"
                + "userId@"
                + "priceType@"
                + "validateType@"
                + "opponentBrokerId@"
                + "expiryDate";
    }

}
