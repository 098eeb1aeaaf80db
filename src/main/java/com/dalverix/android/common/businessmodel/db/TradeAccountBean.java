/*
 * Maps one row of the ORMLite table "tradeaccount" to a plain bean that holds a trading account's
 * id, commodity and account type, name, password, a remember-password flag and an update time.
 * Each field is bound to a column with the same name. primaryKey is the ORMLite id, so two objects
 * with equal keys stand for the same row.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 交易账户
 */
@DatabaseTable(tableName = "tradeaccount")
public class TradeAccountBean {
    /**
     * Nothing in this class builds or checks the key, so callers must supply a value that is
     * unique for each stored account.
     */
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    /**
     * Kept apart from primaryKey; the class does not derive one from the other.
     */
    @DatabaseField(columnName = "accountId")
    private String accountId;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    @DatabaseField(columnName = "accountType")
    private String accountType;
    @DatabaseField(columnName = "accountName")
    private String accountName;
    @DatabaseField(columnName = "password")
    private String password;
    /**
     * Persisted as a boolean column. Its accessors are isRememberPw and setRememberPw, not
     * getIsRememberPw.
     */
    @DatabaseField(columnName = "isRememberPw")
    private boolean isRememberPw;
    /**
     * Stored as a long with no unit fixed here. Its meaning comes from whatever value callers pass
     * to setUpDateDate.
     */
    @DatabaseField(columnName = "upDateDate")
    private long upDateDate;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberPw() {
        return isRememberPw;
    }

    public void setRememberPw(boolean rememberPw) {
        isRememberPw = rememberPw;
    }

    public long getUpDateDate() {
        return upDateDate;
    }

    public void setUpDateDate(long upDateDate) {
        this.upDateDate = upDateDate;
    }
}
