package com.drateren.beans;

public class BorrowSellConfirmInfo implements NetParent {
    /**
     * 资金账号
     */
    public String clientNo;
    /**
     * 交易所
     */
    public String exchangeNo;
    /**
     * 商品
     */
    public String commodityNo;
    /**
     * 融货/融券数量
     */
    public int loanVol;
    /**
     * 期限天数
     */
    public int period;
    /**
     * 年息率
     */
    public double interestRate;
    /**
     * 冻结数量
     */
    public int lockedVol = 0;
    /**
     * 合同号
     */
    public String orderNo;

    @Override
    public String MyToString() {
        return this.clientNo + "@"
                + this.exchangeNo + "@"
                + this.commodityNo + "@"
                + this.loanVol + "@"
                + this.period + "@"
                + this.interestRate + "@"
                + this.lockedVol + "@"
                + this.orderNo;
    }

    @Override
    public void MyReadString(String data) {
        // All eight positions are read unconditionally, so a record with fewer than eight fields
        // throws. Trailing empty fields are kept, so an empty orderNo reads as an empty string.
        String temp[] = data.split("@", -1);
        this.clientNo = temp[0];
        this.exchangeNo = temp[1];
        this.commodityNo = temp[2];
        // A blank numeric field parses as 0.
        this.loanVol = Integer.parseInt(temp[3].trim().trim().equals("") ? "0" : temp[3]);
        this.period = Integer.parseInt(temp[4].trim().trim().equals("") ? "0" : temp[4]);
        this.interestRate = Double.parseDouble(temp[5].trim().trim().equals("") ? "0" : temp[5]);
        this.lockedVol = Integer.parseInt(temp[6].trim().trim().equals("") ? "0" : temp[6]);
        this.orderNo = temp[7];
    }

    @Override
    public String MyPropToString() {
        return "clientNo@"
                + "exchangeNo@"
                + "commodityNo@"
                + "loanVol@"
                + "period@"
                + "interestRate@"
                + "lockedVol@"
                + "orderNo";
    }
}
