/*
 * Maps one row of the ORMLite table "capitalAdjustment", keyed by a primaryKey the caller
 * supplies. Each row pairs an original commodity and contract with a current one, together with a
 * volume ratio and a price. The constructor is private, so code outside the class gets an instance
 * only from getInstence. getInstence creates one object on its first call and returns that same
 * object afterwards. Because every caller shares that one object, setting fields on it for one
 * record changes what every other holder sees. toString renders every column for logging.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "capitalAdjustment")
public class CapitalAdjustmentBean {
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "createBy")
    private String createBy;
    @DatabaseField(columnName = "createDate")
    private String createDate;
    @DatabaseField(columnName = "updateBy")
    private String updateBy;
    @DatabaseField(columnName = "updateDate")
    private String updateDate;
    @DatabaseField(columnName = "date")
    private String date;
    @DatabaseField(columnName = "originCommodityNo")
    private String originCommodityNo;
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "volRatio")
    private double volRatio;
    @DatabaseField(columnName = "strickCommodityNo")
    private String strickCommodityNo;
    @DatabaseField(columnName = "strickPrice")
    private double strickPrice;
    @DatabaseField(columnName = "originContract")
    private String originContract;
    @DatabaseField(columnName = "contract")
    private String contract;
    @DatabaseField(columnName = "delFlag")
    private String delFlag;

    /**
     * Created lazily on the first getInstence call and never cleared by this class.
     */
    private static CapitalAdjustmentBean capitalAdjustmentBean;
    public static CapitalAdjustmentBean getInstence() {
        if (capitalAdjustmentBean == null) {
            capitalAdjustmentBean = new CapitalAdjustmentBean();
        }
        return capitalAdjustmentBean;
    }
    /**
     * Private, so together with getInstence this limits direct construction to code inside this
     * class.
     */
    private CapitalAdjustmentBean() {}

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOriginCommodityNo() {
        return originCommodityNo;
    }

    public void setOriginCommodityNo(String originCommodityNo) {
        this.originCommodityNo = originCommodityNo;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public double getVolRatio() {
        return volRatio;
    }

    public void setVolRatio(double volRatio) {
        this.volRatio = volRatio;
    }

    public String getStrickCommodityNo() {
        return strickCommodityNo;
    }

    public void setStrickCommodityNo(String strickCommodityNo) {
        this.strickCommodityNo = strickCommodityNo;
    }

    public double getStrickPrice() {
        return strickPrice;
    }

    public void setStrickPrice(double strickPrice) {
        this.strickPrice = strickPrice;
    }

    public String getOriginContract() {
        return originContract;
    }

    public void setOriginContract(String originContract) {
        this.originContract = originContract;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes and the two doubles are not. A null String
        // prints as 'null', so a fresh instance shows primaryKey='null'.
        return "CapitalAdjustmentBean{" +
                "primaryKey='" + primaryKey + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", date='" + date + '\'' +
                ", originCommodityNo='" + originCommodityNo + '\'' +
                ", commodityNo='" + commodityNo + '\'' +
                ", exchangeNo='" + exchangeNo + '\'' +
                ", volRatio=" + volRatio +
                ", strickCommodityNo='" + strickCommodityNo + '\'' +
                ", strickPrice=" + strickPrice +
                ", originContract='" + originContract + '\'' +
                ", contract='" + contract + '\'' +
                ", delFlag='" + delFlag + '\'' +
                '}';
    }
}
