/*
 * Maps one row of the ORMLite table "futures", keyed by a String the caller supplies rather than a
 * generated id. The table carries columns for futures contracts and for options: exchange and
 * commodity identifiers, names, tick and decimal settings, margin figures, trading dates, and
 * option fields such as strike price and option type. The constructor is private, so outside code
 * obtains an instance only through getInstence. getInstence returns one lazily created object
 * shared by every caller. toString lists every column in declaration order for logging.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "futures")
public class FuturesBean {
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "updateDate")
    private String updateDate;//更新时间
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;//交易所编号
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;//商品编号
    @DatabaseField(columnName = "commodityName")
    private String commodityName;//商品简称
    @DatabaseField(columnName = "code")
    private String code;//代码
    @DatabaseField(columnName = "contractNo")
    private String contractNo;//合约号
    @DatabaseField(columnName = "contractName")
    private String contractName;//合约名称
    @DatabaseField(columnName = "futuresType")
    private String futuresType;//商品名称
    @DatabaseField(columnName = "productDot")
    private double productDot;//交易单元
    @DatabaseField(columnName = "upperTick")
    private double upperTick;//最小波动单位
    @DatabaseField(columnName = "upperTick2")
    private double upperTick2;//最小波动价位
    @DatabaseField(columnName = "regDate")
    private String regDate;//合约上市日
    @DatabaseField(columnName = "expiryDate")
    private String expiryDate;//到期时间
    @DatabaseField(columnName = "dotNum")
    private int dotNum;//合约小数位数
    @DatabaseField(columnName = "currencyNo")
    private String currencyNo;//计价货币编号
    @DatabaseField(columnName = "currencyName")
    private String currencyName;//计价货币名称
    @DatabaseField(columnName = "lowerTick")
    private int lowerTick;//现价位数
    @DatabaseField(columnName = "exchangeNo2")
    private String exchangeNo2;//对照交易所
    @DatabaseField(columnName = "deposit")
    private double deposit;//保证金
    @DatabaseField(columnName = "depositPercent")
    private double depositPercent;//交易保证金比例
    @DatabaseField(columnName = "firstNoticeDay")
    private String firstNoticeDay;//最初通知日
    @DatabaseField(columnName = "commodityType")
    private String commodityType;//商品类型
    @DatabaseField(columnName = "pyName")
    private String pyName;//拼音名称
    @DatabaseField(columnName = "delFlag")
    private String delFlag;//删除标记

    /**
     * The option columns from here to optionStyle share the table with every other row. A row that
     * never sets them keeps null for its Strings and 0.0 for its doubles.
     */
    @DatabaseField(columnName = "strickPrice")
    private double strickPrice;//执行价格
    @DatabaseField(columnName = "optionCommodityNo")
    private String optionCommodityNo;//期权商品号
    @DatabaseField(columnName = "futuresCode")
    private String futuresCode;//期货编码
    @DatabaseField(columnName = "optionType")
    private String optionType;//期权类型
    @DatabaseField(columnName = "lastTradeDay")
    private String lastTradeDay;//最后交易日
    /**
     * A double that reads 0.0 when unset, which toString shows as tickPrice=0.0.
     */
    @DatabaseField(columnName = "tickPrice")
    private double tickPrice;//近期一档

    @DatabaseField(columnName = "optionStyle")
    private String optionStyle;  //期权方式
    /**
     * This class attaches no meaning to this text column; it is only stored, read and printed.
     */
    @DatabaseField(columnName = "isSfuture")
    private String isSfuture;
    /**
     * contractOrder and commdityOrder start at 0 through their initializers. Rows that never set
     * them all tie at 0 when sorted by these columns.
     */
    @DatabaseField(columnName = "contractOrder")
    private int contractOrder = 0;
    @DatabaseField(columnName = "commdityOrder")
    private int commdityOrder = 0;

    @DatabaseField(columnName = "commodityNameEn")
    private String commodityNameEn;//商品英文名称
    @DatabaseField(columnName = "contractNameEn")
    private String contractNameEn;//合约英文名称

    /**
     * Lazily created on the first getInstence call and then returned to every caller, so field
     * changes made through one caller are visible to all others.
     */
    private static FuturesBean futuresBean;
    public static FuturesBean getInstence(){
        if(futuresBean == null){
            futuresBean = new FuturesBean();
        }
        return futuresBean;
    }
    /**
     * Private, so apart from getInstence, code outside this class cannot create a FuturesBean
     * directly.
     */
    private FuturesBean(){}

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

    public String getIsSfuture() {
        return isSfuture;
    }

    public void setIsSfuture(String isSfuture) {
        this.isSfuture = isSfuture;
    }

    /**
     * Returns the stored order, which is 0 unless setContractOrder has changed it or a loaded row
     * supplied it.
     */
    public int getContractOrder() {
        return contractOrder;
    }

    public void setContractOrder(int contractOrder) {
        this.contractOrder = contractOrder;
    }

    public int getCommdityOrder() {
        return commdityOrder;
    }

    public void setCommdityOrder(int commdityOrder) {
        this.commdityOrder = commdityOrder;
    }

    @Override
    public String toString() {
        // Strings are quoted and doubles are not, but contractOrder and commdityOrder are wrapped
        // in quotes even though they are ints. A fresh instance therefore prints contractOrder='0'
        // and primaryKey='null'.
        return "FuturesBean{" +
                "primaryKey='" + primaryKey + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", exchangeNo='" + exchangeNo + '\'' +
                ", commodityNo='" + commodityNo + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", code='" + code + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", contractName='" + contractName + '\'' +
                ", futuresType='" + futuresType + '\'' +
                ", productDot=" + productDot +
                ", upperTick=" + upperTick +
                ", upperTick2=" + upperTick2 +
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
                ", strickPrice=" + strickPrice +
                ", optionCommodityNo='" + optionCommodityNo + '\'' +
                ", futuresCode='" + futuresCode + '\'' +
                ", optionType='" + optionType + '\'' +
                ", lastTradeDay='" + lastTradeDay + '\'' +
                ", tickPrice=" + tickPrice +
                ", optionStyle='" + optionStyle + '\'' +
                ", isSfuture='" + isSfuture + '\'' +
                ", contractOrder='" + contractOrder + '\'' +
                ", commdityOrder='" + commdityOrder + '\'' +
                ", commodityNameEn='" + commodityNameEn + '\'' +
                ", contractNameEn='" + contractNameEn + '\'' +
                '}';
    }
}
