/*
 * Maps rows of the ORMLite table "recentBrowse". Each row describes one browsed contract by
 * exchange, contract number, name and type, with a sort number, a commodity type, a user id and a
 * numeric update time. getInstance hands out one lazily created shared object. The implicit public
 * constructor still lets callers and ORMLite create separate row objects.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "recentBrowse")
public class RecentBrowseBean {
    /**
     * Static and unannotated, so ORMLite never stores it. It only backs getInstance.
     */
    private static RecentBrowseBean myChooseBean = null;

    /**
     * The first call constructs the object and every later call returns the same one, so field
     * values set on it persist from one caller to the next.
     */
    public static RecentBrowseBean getInstance() {
        if (null == myChooseBean) {
            myChooseBean = new RecentBrowseBean();
        }
        return myChooseBean;
    }

    /**
     * id = true makes this string the row identity that ORMLite's id-based queries, updates and
     * deletes use.
     */
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "sortNo")
    private int sortNo;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    /**
     * Held as a long, unlike the String update dates of the other tables in this package, so the
     * column compares numerically rather than as text.
     */
    @DatabaseField(columnName = "updateDate")
    private long updateDate;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "contractNo")
    private String contractNo;
    @DatabaseField(columnName = "contractName")
    private String contractName;
    @DatabaseField(columnName = "contractType")
    private String contractType;
    @DatabaseField(columnName = "userId")
    private String userId;

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getPrimaryKey() {
        return primaryKey;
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

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
