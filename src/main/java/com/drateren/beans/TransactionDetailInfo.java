/*
 * Keeps one trade as text behind getters and setters. MyToString and MyReadString convert the
 * three wire fields, and MyPropToString names them in the same order.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 成交明细 (one trade of a contract). In a TRANSACTION_DETAIL chart reply the trades are separated
 * by ';' and each one is {@code tradeDate,price,tradeVol}, the form MyReadString reads and
 * MyToString writes. oldClose is not on the wire: the receiver sets it to colour the price.
 */
public class TransactionDetailInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 成交时间
     */
    private String tradeDate;
    /**
     * 成交价
     */
    private String price;
    /**
     * 成交量
     */
    private String tradeVol;
    /**
     * 昨结算
     */
    private String oldClose;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTradeVol() {
        return tradeVol;
    }

    public void setTradeVol(String tradeVol) {
        this.tradeVol = tradeVol;
    }

    public String getOldClose() {
        return oldClose;
    }

    public void setOldClose(String oldClose) {
        this.oldClose = oldClose;
    }

    //用','分割
    @Override
    public String MyToString() {
        // Null fields become empty positions, so a fresh object writes ",,", and reading that back
        // gives three empty strings rather than nulls.
        return (tradeDate == null ? "" : tradeDate) + "," + (price == null ? "" : price) + ","
                + (tradeVol == null ? "" : tradeVol);
    }

    @Override
    public void MyReadString(String str) {
        // Unlike the '@' beans, every part is trimmed, so " 09:30:01 ,3500, 2" gives "09:30:01",
        // "3500" and "2". A text without commas sets only tradeDate, and price and tradeVol keep
        // their values.
        String[] strs = str.split(",", -1);
        tradeDate = strs[0].trim();
        if (strs.length > 1)
            price = strs[1].trim();
        if (strs.length > 2)
            tradeVol = strs[2].trim();
    }

    @Override
    public String MyPropToString() {
        return "tradeDate,price,tradeVol";
    }
}
