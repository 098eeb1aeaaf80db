/*
 * Maps one row of the maincontract table through ORMLite, each field to the column of its name,
 * with primaryKey as the id. Writing goes through the object from getInstence; only exchangeNo,
 * contractNo and updateDate can be read back through this class, and the other columns are
 * write-only here.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 主力合约 table (prebuilt database, filled from operate/scmaincontract/getScMainContract): the main contract of each
 * commodity; the key is exchangeNo joined to commodityNo. commodityType "01" for the four China futures exchanges,
 * "00" otherwise.
 */
@DatabaseTable(tableName = "maincontract")
public class MainContractBean {
    /**
     * Set separately from exchangeNo and commodityNo; changing those does not change the key, so
     * it must be set to match before the row is saved.
     */
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;
    @DatabaseField(columnName = "contractNo")
    private String contractNo;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    @DatabaseField(columnName = "beginTime")
    private String beginTime;
    @DatabaseField(columnName = "endTime")
    private String endTime;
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
     * Created on the first getInstence call and never cleared, so it keeps the last row's values
     * between writes.
     */
    private static MainContractBean mainContractBean;

    /**
     * Private, so rows are built by ORMLite reflection or through getInstence.
     */
    private MainContractBean() {
    }

    /**
     * One shared instance, filled and written row by row by the DAO; each write must set every column.
     */
    public static MainContractBean getInstence() {
        // Every later call returns this same object, so a caller that keeps it, or adds it to a
        // list, sees it change when the next row is filled: adding it three times gives three
        // references to one row.
        if (mainContractBean == null) {
            mainContractBean = new MainContractBean();
        }
        return mainContractBean;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
     * Stored as a String and not parsed, so any comparison of two values is by text.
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
