/*
 * Maps one warrant row of the turbine table through ORMLite, each field to the column of its name,
 * with primaryKey as the id. Rows are written through the shared object from getInstence and read
 * back as separate objects filled reflectively. Most columns have a getter and a setter; regDate,
 * pyName, delFlag, settleType, canSell, sellMax and sellRate can be written but not read through
 * this class.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 涡轮 (warrants, CBBCs) table (prebuilt database, filled from operate/scstock/getScStock with dataType 1): one
 * warrant per row, keyed by exchangeNo joined to stockNo. stockCommodityNo is the underlying stock, callPutFlag "C"
 * or "P", callPrice 0 for a plain warrant and the call price of a CBBC.
 */
@DatabaseTable(tableName = "turbine")
public class TurbineBean {
    /**
     * Not computed from exchangeNo and stockNo: setPrimaryKey must be called with the joined
     * value, and changing either part later leaves the key as it was.
     */
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "updateDate")
    private String updateDate;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "stockNo")
    private String stockNo;
    @DatabaseField(columnName = "stockName")
    private String stockName;
    @DatabaseField(columnName = "stockNameEn")
    private String stockNameEn;
    @DatabaseField(columnName = "stockType")
    private String stockType;
    @DatabaseField(columnName = "stockCommodityNo")
    private String stockCommodityNo;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    @DatabaseField(columnName = "currencyNo")
    private String currencyNo;
    @DatabaseField(columnName = "currencyName")
    private String currencyName;
    /**
     * An int, so a fractional lot size cannot be stored; 0 until set.
     */
    @DatabaseField(columnName = "lotSize")
    private int lotSize;
    /**
     * Kept as a String, unlike the numeric sellRate and sellMax; any percentage text is stored as
     * given.
     */
    @DatabaseField(columnName = "mortgagePercent")
    private String mortgagePercent;
    /**
     * A code, not a number: a String stored and returned unchanged.
     */
    @DatabaseField(columnName = "upperTickCode")
    private String upperTickCode;
    @DatabaseField(columnName = "regDate")
    private String regDate;
    @DatabaseField(columnName = "pyName")
    private String pyName;
    @DatabaseField(columnName = "delFlag")
    private String delFlag;
    @DatabaseField(columnName = "settleType")
    private String settleType;
    @DatabaseField(columnName = "canSell")
    private String canSell;
    /**
     * sellMax and sellRate are doubles with setters only; they reach the column, but this class
     * cannot return them.
     */
    @DatabaseField(columnName = "sellMax")
    private double sellMax;
    @DatabaseField(columnName = "sellRate")
    private double sellRate;
    @DatabaseField(columnName = "publisher")
    private String publisher;
    /**
     * Read through getCallPrice as a double; a row that never set it holds 0.0, the same value as
     * a plain warrant, so the two cases cannot be told apart.
     */
    @DatabaseField(columnName = "callPrice")
    private double callPrice;
    /**
     * A String flag, not an enum: any text passes through setCallPutFlag unchanged, and a value
     * other than "C" or "P" stays as set.
     */
    @DatabaseField(columnName = "callPutFlag")
    private String callPutFlag;
    /**
     * conversionRatio is a double with a getter and a setter, 0.0 until set.
     */
    @DatabaseField(columnName = "conversionRatio")
    private double conversionRatio;
    /**
     * maturityDate and lastTradingDate are Strings with no parsing here, so ordering them in a
     * query is by text.
     */
    @DatabaseField(columnName = "maturityDate")
    private String maturityDate;
    /**
     * The field and the column are both spelled strickPrice, so queries must use that name.
     */
    @DatabaseField(columnName = "strickPrice")
    private double strickPrice;
    @DatabaseField(columnName = "lastTradingDate")
    private String lastTradingDate;

    /**
     * The object getInstence returns; static and never reset, it keeps the values of the last row
     * filled.
     */
    private static TurbineBean turbineBean;

    /**
     * Private, so rows are built by ORMLite reflection or through getInstence.
     */
    private TurbineBean() {
    }

    /**
     * One shared instance, filled and written row by row by the DAO; each write must set every column.
     */
    public static TurbineBean getInstence() {
        // Created on the first call; from then on every caller gets this object, so filling a
        // second row overwrites the first in any reference still held, e.g. a list built from it
        // holds one object repeated.
        if (turbineBean == null) {
            turbineBean = new TurbineBean();
        }
        return turbineBean;
    }

    /**
     * The only accessor for the key; there is no getter, so code reading a row has to use
     * exchangeNo and stockNo.
     */
    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockNameEn() {
        return stockNameEn;
    }

    public void setStockNameEn(String stockNameEn) {
        this.stockNameEn = stockNameEn;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getStockCommodityNo() {
        return stockCommodityNo;
    }

    public void setStockCommodityNo(String stockCommodityNo) {
        this.stockCommodityNo = stockCommodityNo;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public int getLotSize() {
        return lotSize;
    }

    public void setLotSize(int lotSize) {
        this.lotSize = lotSize;
    }

    public String getMortgagePercent() {
        return mortgagePercent;
    }

    public void setMortgagePercent(String mortgagePercent) {
        this.mortgagePercent = mortgagePercent;
    }

    public String getUpperTickCode() {
        return upperTickCode;
    }

    public void setUpperTickCode(String upperTickCode) {
        this.upperTickCode = upperTickCode;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setCanSell(String canSell) {
        this.canSell = canSell;
    }

    public void setSellMax(double sellMax) {
        this.sellMax = sellMax;
    }

    public void setSellRate(double sellRate) {
        this.sellRate = sellRate;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public double getCallPrice() {
        return callPrice;
    }

    public void setCallPrice(double callPrice) {
        this.callPrice = callPrice;
    }

    public String getCallPutFlag() {
        return callPutFlag;
    }

    public void setCallPutFlag(String callPutFlag) {
        this.callPutFlag = callPutFlag;
    }

    public double getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(double conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public double getStrickPrice() {
        return strickPrice;
    }

    public void setStrickPrice(double strickPrice) {
        this.strickPrice = strickPrice;
    }

    public String getLastTradingDate() {
        return lastTradingDate;
    }

    public void setLastTradingDate(String lastTradingDate) {
        this.lastTradingDate = lastTradingDate;
    }
}
