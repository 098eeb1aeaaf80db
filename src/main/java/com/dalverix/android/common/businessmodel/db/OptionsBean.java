/*
 * An ORMLite entity for the "options" table, holding the reference attributes of one option
 * contract as a flat record. The key is a caller-supplied string primaryKey. Prices, ticks,
 * deposits and the strike are doubles, except lowerTick and dotNum, which are ints. All dates
 * except updateDate are strings. The class holds no logic beyond getters and setters; no field is
 * derived from another. Outside code reaches an instance only through getInstence, which lazily
 * creates one shared object. toString begins with "FuturesBean{" and prints most columns.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "options")
public class OptionsBean {
    /**
     * The ORMLite id column. It is never generated, so it must be set before create, and rows
     * sharing a primaryKey collide.
     */
    @DatabaseField(id = true, columnName = "primaryKey")
    private String primaryKey;
    /**
     * A numeric column that defaults to 0 when unset; nothing here assigns it.
     */
    @DatabaseField(columnName = "updateDate")
    private long updateDate;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;
    @DatabaseField(columnName = "commodityName")
    private String commodityName;
    @DatabaseField(columnName = "code")
    private String code;
    /**
     * contractNo and contractName are independent text columns, and the class keeps no consistency
     * between them and commodityNo.
     */
    @DatabaseField(columnName = "contractNo")
    private String contractNo;
    @DatabaseField(columnName = "contractName")
    private String contractName;
    @DatabaseField(columnName = "futuresType")
    private String futuresType;
    /**
     * Stored as a double, and no rounding is applied on the way in or out.
     */
    @DatabaseField(columnName = "productDot")
    private double productDot;
    /**
     * upperTick and upperTick2 are doubles, while lowerTick below is an int. setLowerTick
     * therefore cannot carry a fractional value.
     */
    @DatabaseField(columnName = "upperTick")
    private double upperTick;
    /**
     * This and the other date fields except updateDate are plain strings. Nothing here parses or
     * validates their format.
     */
    @DatabaseField(columnName = "regDate")
    private String regDate;
    @DatabaseField(columnName = "expiryDate")
    private String expiryDate;
    /**
     * Stored as an int, defaulting to 0 when the server supplies nothing.
     */
    @DatabaseField(columnName = "dotNum")
    private int dotNum;
    @DatabaseField(columnName = "currencyNo")
    private String currencyNo;
    @DatabaseField(columnName = "currencyName")
    private String currencyName;
    @DatabaseField(columnName = "lowerTick")
    private int lowerTick;
    /**
     * A separate column from exchangeNo. Both are stored as given, and neither is derived from the
     * other.
     */
    @DatabaseField(columnName = "exchangeNo2")
    private String exchangeNo2;
    /**
     * deposit and depositPercent are stored side by side; no method here computes one from the
     * other.
     */
    @DatabaseField(columnName = "deposit")
    private double deposit;
    @DatabaseField(columnName = "depositPercent")
    private double depositPercent;
    @DatabaseField(columnName = "firstNoticeDay")
    private String firstNoticeDay;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    @DatabaseField(columnName = "pyName")
    private String pyName;
    /**
     * Held as a text flag; the bean never checks it, so readers must filter deleted rows
     * themselves.
     */
    @DatabaseField(columnName = "delFlag")
    private String delFlag;
    /**
     * The strike is a double defaulting to 0.0, so a row without a strike cannot be told from a
     * zero strike.
     */
    @DatabaseField(columnName = "strickPrice")
    private double strickPrice;
    @DatabaseField(columnName = "optionCommodityNo")
    private String optionCommodityNo;
    /**
     * Unlike in OptionCommodityBean, futuresCode is an ordinary column here, so many option rows
     * can carry the same value.
     */
    @DatabaseField(columnName = "futuresCode")
    private String futuresCode;
    @DatabaseField(columnName = "optionType")
    private String optionType;
    @DatabaseField(columnName = "lastTradeDay")
    private String lastTradeDay;
    @DatabaseField(columnName = "upperTick2")
    private double upperTick2;
    @DatabaseField(columnName = "tickPrice")
    private double tickPrice;
    @DatabaseField(columnName = "optionStyle")
    private String optionStyle;
    @DatabaseField(columnName = "commodityNameEn")
    private String commodityNameEn;
    @DatabaseField(columnName = "contractNameEn")
    private String contractNameEn;

    /**
     * This static field is not a column. It holds the single object returned by getInstence.
     */
    private static OptionsBean optionsBean;
    /**
     * Being private, this constructor keeps callers outside the class from creating beans
     * directly; getInstence is the only shown way in.
     */
    private OptionsBean(){}
    /**
     * The first call creates the bean, and every later call returns the same one. Its fields are
     * therefore shared state across all callers.
     */
    public static OptionsBean getInstence() {
        if (optionsBean == null) {
            optionsBean = new OptionsBean();
        }
        return optionsBean;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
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

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getFuturesType() {
        return futuresType;
    }

    public void setFuturesType(String futuresType) {
        this.futuresType = futuresType;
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

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getDotNum() {
        return dotNum;
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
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

    public int getLowerTick() {
        return lowerTick;
    }

    public void setLowerTick(int lowerTick) {
        this.lowerTick = lowerTick;
    }

    public String getExchangeNo2() {
        return exchangeNo2;
    }

    public void setExchangeNo2(String exchangeNo2) {
        this.exchangeNo2 = exchangeNo2;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getDepositPercent() {
        return depositPercent;
    }

    public void setDepositPercent(double depositPercent) {
        this.depositPercent = depositPercent;
    }

    public String getFirstNoticeDay() {
        return firstNoticeDay;
    }

    public void setFirstNoticeDay(String firstNoticeDay) {
        this.firstNoticeDay = firstNoticeDay;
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

    public double getStrickPrice() {
        return strickPrice;
    }

    public void setStrickPrice(double strickPrice) {
        this.strickPrice = strickPrice;
    }

    public String getOptionCommodityNo() {
        return optionCommodityNo;
    }

    public void setOptionCommodityNo(String optionCommodityNo) {
        this.optionCommodityNo = optionCommodityNo;
    }

    public String getFuturesCode() {
        return futuresCode;
    }

    public void setFuturesCode(String futuresCode) {
        this.futuresCode = futuresCode;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getLastTradeDay() {
        return lastTradeDay;
    }

    public void setLastTradeDay(String lastTradeDay) {
        this.lastTradeDay = lastTradeDay;
    }

    public double getUpperTick2() {
        return upperTick2;
    }

    public void setUpperTick2(double upperTick2) {
        this.upperTick2 = upperTick2;
    }

    public double getTickPrice() {
        return tickPrice;
    }

    public void setTickPrice(double tickPrice) {
        this.tickPrice = tickPrice;
    }

    public String getOptionStyle() {
        return optionStyle;
    }

    public void setOptionStyle(String optionStyle) {
        this.optionStyle = optionStyle;
    }

    public String getCommodityNameEn() {
        return commodityNameEn;
    }

    public void setCommodityNameEn(String commodityNameEn) {
        this.commodityNameEn = commodityNameEn;
    }

    public String getContractNameEn() {
        return contractNameEn;
    }

    public void setContractNameEn(String contractNameEn) {
        this.contractNameEn = contractNameEn;
    }

    /**
     * Omits lastTradeDay, upperTick2, tickPrice, optionStyle, commodityNameEn and contractNameEn.
     * strickPrice is wrapped in quotes even though it is a double. Doubles print through
     * Double.toString, so 0.5 appears as 0.5 and 0.0001 as 1.0E-4.
     */
    @Override
    public String toString() {
        return "FuturesBean{" +
                "primaryKey='" + primaryKey + '\'' +
                ", updateDate=" + updateDate +
                ", exchangeNo='" + exchangeNo + '\'' +
                ", commodityNo='" + commodityNo + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", code='" + code + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", contractName='" + contractName + '\'' +
                ", futuresType='" + futuresType + '\'' +
                ", productDot=" + productDot +
                ", upperTick=" + upperTick +
                ", regDate='" + regDate + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", dotNum=" + dotNum +
                ", currencyNo='" + currencyNo + '\'' +
                ", currencyName='" + currencyName + '\'' +
                ", lowerTick=" + lowerTick +
                ", exchangeNo2='" + exchangeNo2 + '\'' +
                ", deposit=" + deposit +
                ", depositPercent=" + depositPercent +
                ", firstNoticeDay='" + firstNoticeDay + '\'' +
                ", commodityType='" + commodityType + '\'' +
                ", pyName='" + pyName + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", strickPrice='" + strickPrice + '\'' +
                ", optionCommodityNo='" + optionCommodityNo + '\'' +
                ", optionType='" + optionType + '\'' +
                ", futuresCode='" + futuresCode + '\'' +
                '}';
    }
}
