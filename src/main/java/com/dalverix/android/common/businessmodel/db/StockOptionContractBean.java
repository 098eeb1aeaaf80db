/*
 * Maps one option row of the stockOptionContract table through ORMLite, each field to the column
 * of its name, with contractNo alone as the id. Rows are written through the shared object from
 * getInstence and read back as separate objects that ORMLite fills reflectively. Most columns have
 * both accessors; several, such as pyName, the notice dates and the audit columns, have only
 * setters, so this class can store them but not read them back.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 个股期权合约 table (filled from operate/scstock/getScStockOptionContract and ...ContractByCode): one option per
 * row, keyed by its contract code. strikeCommodityNo is the underlying stock, optionType call or put, month the
 * expiry month shown in the T-quote.
 */
@DatabaseTable(tableName = "stockOptionContract")
public class StockOptionContractBean {
    /**
     * An ordinary column, not part of the key, so one contract code names one row whatever the
     * exchange.
     */
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    /**
     * The id column: ORMLite finds, updates and deletes rows by it, and two options with the same
     * code address the same row.
     */
    @DatabaseField(columnName = "contractNo", id = true)
    private String contractNo;
    @DatabaseField(columnName = "contractName")
    private String contractName;
    @DatabaseField(columnName = "pyName")
    private String pyName;
    @DatabaseField(columnName = "strikeCommodityNo")
    private String strikeCommodityNo;
    /**
     * Stored as a double, so exact equality with a computed price can fail through rounding.
     */
    @DatabaseField(columnName = "strikePrice")
    private double strikePrice;
    @DatabaseField(columnName = "optionType")
    private String optionType;
    @DatabaseField(columnName = "optionStyle")
    private String optionStyle;
    @DatabaseField(columnName = "month")
    private String month;
    @DatabaseField(columnName = "currencyNo")
    private String currencyNo;
    @DatabaseField(columnName = "productDot")
    private double productDot;
    /**
     * A double, while lowerTick is an int: setLowerTick takes only whole numbers, so the two tick
     * columns cannot hold the same kinds of value.
     */
    @DatabaseField(columnName = "upperTick")
    private double upperTick;
    @DatabaseField(columnName = "lowerTick")
    private int lowerTick;
    /**
     * An int column read back through getDotNum; 0 until set.
     */
    @DatabaseField(columnName = "dotNum")
    private int dotNum;
    /**
     * The date columns from here on are Strings kept as written, with no parsing or format check
     * in this class, so sorting or comparing them in a query is by text.
     */
    @DatabaseField(columnName = "expiryDate")
    private String expiryDate;
    @DatabaseField(columnName = "lastTradingDate")
    private String lastTradingDate;
    @DatabaseField(columnName = "firstNoticeDate")
    private String firstNoticeDate;
    @DatabaseField(columnName = "warningNoticeDate")
    private String warningNoticeDate;
    @DatabaseField(columnName = "eleTradeDeadline")
    private String eleTradeDeadline;
    @DatabaseField(columnName = "regDate")
    private String regDate;
    @DatabaseField(columnName = "enabled")
    private String enabled;
    @DatabaseField(columnName = "createBy")
    private String createBy;
    @DatabaseField(columnName = "createDate")
    private String createDate;
    @DatabaseField(columnName = "updateBy")
    private String updateBy;
    @DatabaseField(columnName = "updateDate")
    private String updateDate;
    @DatabaseField(columnName = "delFlag")
    private String delFlag;

    /**
     * The one shared instance behind getInstence; static, so it lives as long as the class and
     * keeps the last values set on it.
     */
    private static StockOptionContractBean stockOptionContractBean;

    /**
     * Private, so rows are built by ORMLite reflection or through getInstence.
     */
    private StockOptionContractBean() {
    }

    /**
     * One shared instance, filled and written row by row by the DAO; each write must set every column.
     */
    public static StockOptionContractBean getInstence() {
        // The first call creates it; later calls return the same object, so adding it to a list
        // for several rows leaves every entry pointing at the last one.
        if (stockOptionContractBean == null) {
            stockOptionContractBean = new StockOptionContractBean();
        }
        return stockOptionContractBean;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * No getter for pyName; the value only reaches the column.
     */
    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getStrikeCommodityNo() {
        return strikeCommodityNo;
    }

    public void setStrikeCommodityNo(String strikeCommodityNo) {
        this.strikeCommodityNo = strikeCommodityNo;
    }

    public double getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(double strikePrice) {
        this.strikePrice = strikePrice;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getOptionStyle() {
        return optionStyle;
    }

    public void setOptionStyle(String optionStyle) {
        this.optionStyle = optionStyle;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public double getProductDot() {
        return productDot;
    }

    public void setProductDot(double productDot) {
        this.productDot = productDot;
    }

    public double getUpperTick() {
        return upperTick;
    }

    public void setUpperTick(double upperTick) {
        this.upperTick = upperTick;
    }

    public int getLowerTick() {
        return lowerTick;
    }

    public void setLowerTick(int lowerTick) {
        this.lowerTick = lowerTick;
    }

    public int getDotNum() {
        return dotNum;
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
    }

    /**
     * Write-only like pyName: expiryDate has no getter, unlike lastTradingDate.
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getLastTradingDate() {
        return lastTradingDate;
    }

    public void setLastTradingDate(String lastTradingDate) {
        this.lastTradingDate = lastTradingDate;
    }

    /**
     * firstNoticeDate, warningNoticeDate and eleTradeDeadline have setters only; queries can read
     * the columns, but an object of this class cannot hand them back.
     */
    public void setFirstNoticeDate(String firstNoticeDate) {
        this.firstNoticeDate = firstNoticeDate;
    }

    public void setWarningNoticeDate(String warningNoticeDate) {
        this.warningNoticeDate = warningNoticeDate;
    }

    public void setEleTradeDeadline(String eleTradeDeadline) {
        this.eleTradeDeadline = eleTradeDeadline;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    /**
     * A String, not a boolean; whatever text is set is stored unchanged.
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * The one audit column that can be read back, a String like the dates.
     */
    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
