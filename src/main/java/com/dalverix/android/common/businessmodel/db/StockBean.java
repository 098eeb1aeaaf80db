/*
 * Maps rows of the ORMLite table "stock". Each row holds one security's identity (exchange,
 * number, names, type), trading data such as currency, lot size, tick code and fees, and
 * option-style terms such as call price, strike, conversion ratio, maturity and a call/put flag.
 * Only fields carrying @DatabaseField are columns. Several sit between the methods, which does not
 * change how they are mapped. The private constructor means code outside the class gets one lazily
 * created shared object from getInstence, while ORMLite builds its own objects for query results.
 * Numeric terms are doubles or an int, while dates, flags and the mortgage percentage stay
 * strings.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "stock")
public class StockBean {

    /**
     * Private, so outside callers go through getInstence. ORMLite still calls this no-argument
     * constructor reflectively for each row it reads.
     */
    private StockBean() {
    }

    /**
     * The identity column ORMLite uses for id-based queries, updates and deletes.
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
    @DatabaseField(columnName = "stockType")
    private String stockType;
    @DatabaseField(columnName = "regDate")
    private String regDate;
    @DatabaseField(columnName = "currencyNo")
    private String currencyNo;
    @DatabaseField(columnName = "currencyName")
    private String currencyName;
    /**
     * A whole-number lot size. It is 0 on a new object until a setter or a database read assigns
     * it.
     */
    @DatabaseField(columnName = "lotSize")
    private int lotSize;
    /**
     * Kept as text although it holds a percentage, so any arithmetic on it needs parsing first.
     */
    @DatabaseField(columnName = "mortgagePercent")
    private String mortgagePercent;
    @DatabaseField(columnName = "upperTickCode")
    private String upperTickCode;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    @DatabaseField(columnName = "pyName")
    private String pyName;
    @DatabaseField(columnName = "delFlag")
    private String delFlag;
    @DatabaseField(columnName = "publisher")
    private String publisher;

    /**
     * Starts the option-style terms. The three double columns here begin at 0.0 on a new object,
     * so a zero read back can mean either unset or an actual zero.
     */
    @DatabaseField(columnName = "callPrice")
    private double callPrice;
    @DatabaseField(columnName = "callPutFlag")
    private String callPutFlag;
    @DatabaseField(columnName = "conversionRatio")
    private double conversionRatio;
    @DatabaseField(columnName = "maturityDate")
    private String maturityDate;
    @DatabaseField(columnName = "strickPrice")
    private double strickPrice;
    @DatabaseField(columnName = "lastTradingDate")
    private String lastTradingDate;
    /**
     * This flag, like isPinkSheet, canSell and delFlag, is a String rather than a boolean, so
     * testing it means comparing text.
     */
    @DatabaseField(columnName = "isStockOption")
    private String isStockOption;
    @DatabaseField(columnName = "shareDate")
    private String shareDate;

    @DatabaseField(columnName = "isPinkSheet")
    private String isPinkSheet;


    /**
     * These accessors sit above the stockNameEn field they use. Java resolves the field regardless
     * of where it is declared in the class.
     */
    public String getStockNameEn() {
        return stockNameEn;
    }

    public void setStockNameEn(String stockNameEn) {
        this.stockNameEn = stockNameEn;
    }

    //英文
    @DatabaseField(columnName = "stockNameEn")
    private String stockNameEn;//合约名称，英文名称

    /**
     * The fee rate and its cap are doubles, so both are 0.0 on a new object until assigned.
     */
    @DatabaseField(columnName = "sellRate")
    private double sellRate;//手续费

    @DatabaseField(columnName = "sellMax")
    private double sellMax;//最大手续费

    @DatabaseField(columnName = "stockCommodityNo")
    private String stockCommodityNo;

    public double getSellRate() {
        return sellRate;
    }

    public void setSellRate(double sellRate) {
        this.sellRate = sellRate;
    }

    public double getSellMax() {
        return sellMax;
    }

    public void setSellMax(double sellMax) {
        this.sellMax = sellMax;
    }

    public String getStockCommodityNo() {
        return stockCommodityNo;
    }

    public void setStockCommodityNo(String stockCommodityNo) {
        this.stockCommodityNo = stockCommodityNo;
    }

    /**
     * canSell and settleType are declared further down, after their accessors. Both are plain
     * String columns.
     */
    public String getCanSell() {
        return canSell;
    }

    public void setCanSell(String canSell) {
        this.canSell = canSell;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    @DatabaseField(columnName = "canSell")
    private String canSell;//可卖空

    @DatabaseField(columnName = "settleType")
    private String settleType;//结算状态

    /**
     * Static and unannotated, so it is never a column. It only backs getInstence.
     */
    private static StockBean stockBean;


    /**
     * The first call constructs the shared object and later calls return the same one, so values
     * set through it are seen by every caller holding it.
     */
    public static StockBean getInstence() {
        if (null == stockBean) {
            stockBean = new StockBean();
        }
        return stockBean;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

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

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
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

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public double getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(double conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public double getStrickPrice() {
        return strickPrice;
    }

    public void setStrickPrice(double strickPrice) {
        this.strickPrice = strickPrice;
    }

    public double getCallPrice() {
        return callPrice;
    }

    public void setCallPrice(double callPrice) {
        this.callPrice = callPrice;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public String getCallPutFlag() {
        return callPutFlag;
    }

    public void setCallPutFlag(String callPutFlag) {
        this.callPutFlag = callPutFlag;
    }

    public String getLastTradingDate() {
        return lastTradingDate;
    }

    public void setLastTradingDate(String lastTradingDate) {
        this.lastTradingDate = lastTradingDate;
    }

    public String getIsStockOption() {
        return isStockOption;
    }

    public void setIsStockOption(String isStockOption) {
        this.isStockOption = isStockOption;
    }

    public String getShareDate() {
        return shareDate;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public String getIsPinkSheet() {
        return isPinkSheet;
    }

    public void setIsPinkSheet(String isPinkSheet) {
        this.isPinkSheet = isPinkSheet;
    }

}
