/*
 * Carries the contract details for an early-repay query on a borrow and converts them to and from
 * an "@"-separated record of five positions. accountNo is not part of the record in any of the
 * three methods.
 */
package com.drateren.beans;

/**
 * 按合同提前平仓借货询问
 */
public class BorrowRepayConfirmInfo implements NetParent {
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
     * 系统号 不能为空
     */
    public String systemNo = "";
    /**
     * 订单号
     */
    public String orderNo = "";
    /**
     * 账户号
     */
    public String accountNo = "";

    @Override
    public String MyToString() {
        return this.clientNo + "@"
                + this.exchangeNo + "@"
                + this.commodityNo + "@"
                + this.systemNo + "@"
                + this.orderNo;
    }

    @Override
    public void MyReadString(String data) {
        // Positions 0 to 2 must exist; systemNo and orderNo are read only when present, and
        // because split drops trailing empty fields, a blank orderNo at the end keeps its previous
        // value.
        String temp[] = data.split("@");
        this.clientNo = temp[0];
        this.exchangeNo = temp[1];
        this.commodityNo = temp[2];
        if (temp.length > 3)
            this.systemNo = temp[3];
        if (temp.length > 4)
            this.orderNo = temp[4];
    }

    @Override
    public String MyPropToString() {
        return "clientNo@"
                + "exchangeNo@"
                + "commodityNo@"
                + "systemNo@"
                + "orderNo";
    }

}
