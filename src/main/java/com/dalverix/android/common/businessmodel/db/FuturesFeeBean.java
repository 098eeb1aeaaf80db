/*
 * Maps one row of the ORMLite table "futures_fee", keyed by a String the caller supplies. Each row
 * holds two fee amounts, bFee and dFee, for a commodity and account in a given currency. The
 * constructor is private, and getInstence lazily creates one shared instance. getFuturesBean and
 * setFuturesBean read and replace that same static field.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "futures_fee")
public class FuturesFeeBean {
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;
    @DatabaseField(columnName = "account")
    private String account;
    /**
     * Both fees are primitive doubles, so an unset fee is 0.0 and cannot be told apart from a fee
     * of zero.
     */
    @DatabaseField(columnName = "bFee")
    private double bFee;
    @DatabaseField(columnName = "dFee")
    private double dFee;
    @DatabaseField(columnName = "currencyNo")
    private String currencyNo;
    @DatabaseField(columnName = "modifyDate")
    private String modifyDate;

    /**
     * Holds the shared FuturesFeeBean that getInstence, getFuturesBean and setFuturesBean all read
     * or write.
     */
    private static FuturesFeeBean futuresBean;

    public static FuturesFeeBean getInstence() {
        if (futuresBean == null) {
            futuresBean = new FuturesFeeBean();
        }
        return futuresBean;
    }

    private FuturesFeeBean() {

    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
     * Returns null if neither getInstence nor setFuturesBean has stored an instance yet, whereas
     * getInstence would create one.
     */
    public static FuturesFeeBean getFuturesBean() {
        return futuresBean;
    }

    public static void setFuturesBean(FuturesFeeBean futuresBean) {
        FuturesFeeBean.futuresBean = futuresBean;
    }
}
