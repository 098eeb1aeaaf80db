/*
 * Maps rows of the ORMLite table "stock_fee". Each row ties a commodity, exchange and account to
 * two fee amounts, a currency, a modification date and text codes for match way, fee way and type.
 * Like the other beans here, it keeps one shared object in a static field created by getInstence.
 * It also exposes that field directly: getFuturesBean reads it without creating it, and
 * setFuturesBean replaces it. Call order matters, because a read before any getInstence or
 * setFuturesBean call returns null.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "stock_fee")
public class StockFeeBean {

    /**
     * Private, so outside code uses getInstence. ORMLite reaches it reflectively to build row
     * objects from query results.
     */
    private StockFeeBean() {
    }

    /**
     * id = true makes this string the row identity for ORMLite's id-based queries, updates and
     * deletes.
     */
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;
    /**
     * bFee and dFee are doubles, so both are 0.0 on a new object until set.
     */
    @DatabaseField(columnName = "bFee")
    private double bFee;
    @DatabaseField(columnName = "dFee")
    private double dFee;
    @DatabaseField(columnName = "currencyNo")
    private String currencyNo;
    @DatabaseField(columnName = "modifyDate")
    private String modifyDate;

    @DatabaseField(columnName = "account")
    private String account;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "matchWay")
    private String matchWay;
    @DatabaseField(columnName = "feeWay")
    private String feeWay;
    @DatabaseField(columnName = "type")
    private String type;

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getMatchWay() {
        return matchWay;
    }

    public void setMatchWay(String matchWay) {
        this.matchWay = matchWay;
    }

    public String getFeeWay() {
        return feeWay;
    }

    public void setFeeWay(String feeWay) {
        this.feeWay = feeWay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Static and unannotated, so it is not a column. getInstence, getFuturesBean and
     * setFuturesBean all read or write it.
     */
    private static StockFeeBean futuresBean;

    /**
     * Creates the shared object only when the field is null. After setFuturesBean stores another
     * object, this returns that one. After setFuturesBean(null), the next call builds a fresh
     * object.
     */
    public static StockFeeBean getInstence() {
        if (null == futuresBean) {
            futuresBean = new StockFeeBean();
        }
        return futuresBean;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public double getbFee() {
        return bFee;
    }

    public void setbFee(double bFee) {
        this.bFee = bFee;
    }

    public double getdFee() {
        return dFee;
    }

    public void setdFee(double dFee) {
        this.dFee = dFee;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * Returns the field as it stands and never creates it, so it yields null until getInstence or
     * setFuturesBean has run.
     */
    public static StockFeeBean getFuturesBean() {
        return futuresBean;
    }

    /**
     * Replaces the shared object for all later callers. Code still holding the previous object
     * keeps it, but subsequent getInstence and getFuturesBean calls return the new value.
     */
    public static void setFuturesBean(StockFeeBean futuresBean) {
        StockFeeBean.futuresBean = futuresBean;
    }

    /**
     * Lists all eleven persisted fields in order. The two doubles print without quotes, and a null
     * String prints as the word null.
     */
    @Override
    public String toString() {
        return "StockFeeBean{" +
                "primaryKey='" + primaryKey + '\'' +
                ", commodityNo='" + commodityNo + '\'' +
                ", bFee=" + bFee +
                ", dFee=" + dFee +
                ", currencyNo='" + currencyNo + '\'' +
                ", modifyDate='" + modifyDate + '\'' +
                ", account='" + account + '\'' +
                ", exchangeNo='" + exchangeNo + '\'' +
                ", matchWay='" + matchWay + '\'' +
                ", feeWay='" + feeWay + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
