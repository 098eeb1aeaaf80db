/*
 * An ORMLite entity whose fields map one-to-one onto the columns of the "mychoose" table. Each row
 * is keyed by a string that the caller supplies, because no id is generated. Callers fill a bean
 * through its setters before persisting it, and ORMLite fills it back the same way on query. Apart
 * from the columns, the class keeps one lazily created in-memory instance that every caller of
 * getInstance shares.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "mychoose")
public class MyChooseBean {

    /**
     * This is the ORMLite id column, so updates, deletes and queries by id locate the row through
     * it. It is not generated, so it must be set before the bean is created in the table.
     */
    @DatabaseField(id = true, columnName = "primaryKey")
    private String primaryKey;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "contractNo")
    private String contractNo;
    @DatabaseField(columnName = "contractName")
    private String contractName;
    @DatabaseField(columnName = "loginId")
    private String loginId;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    /**
     * Stored as a numeric column. It stays 0 when never set, and nothing in the class assigns it
     * automatically.
     */
    @DatabaseField(columnName = "updateDate")
    private long updateDate;
    /**
     * Holds a plain int ordering value. It defaults to 0, so beans saved without a value all sort
     * together at 0.
     */
    @DatabaseField(columnName = "sortNo")
    private int sortNo;
    @DatabaseField(columnName = "contractType")
    private String contractType;
    /**
     * Being static and unannotated, it is not a column. It only holds the object that getInstance
     * hands out.
     */
    private static MyChooseBean myChooseBean;


    /**
     * The first call creates the instance, and every later call returns that same object. Values
     * set on it through the setters are therefore seen by every other caller.
     */
    public static MyChooseBean getInstance(){
        if(myChooseBean == null){
            myChooseBean = new MyChooseBean();
        }
        return myChooseBean;
    }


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

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /**
     * Lists all nine columns in declaration order. Strings are quoted, and unset strings print as
     * null.
     */
    @Override
    public String toString() {
        return "MyChooseBean{" +
                "primaryKey='" + primaryKey + '\'' +
                ", exchangeNo='" + exchangeNo + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", contractName='" + contractName + '\'' +
                ", loginId='" + loginId + '\'' +
                ", commodityType='" + commodityType + '\'' +
                ", updateDate=" + updateDate +
                ", sortNo=" + sortNo +
                ", contractType='" + contractType + '\'' +
                '}';
    }
}
