/*
 * Maps rows of the ORMLite table "remindcontract". Each row holds a contract's identity, its high,
 * low, last and trigger prices, trigger and insert times, an option flag, an English name, and
 * limits for order counts and order prices. Every price and count is stored as a String, so
 * numeric comparison or arithmetic on them needs parsing first. getContractNameForLanguage is the
 * only method with logic: it picks the display name from the app-wide language flag in Global and
 * falls back to the contract number. No singleton is kept, so objects come from the implicit
 * public constructor.
 */
package com.dalverix.android.common.businessmodel.db;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "remindcontract")
public class RemindContractBean {

    /**
     * id = true makes this string the row identity. ORMLite's createOrUpdate and deleteById match
     * on it, so two objects with the same primaryKey address the same row.
     */
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;

    @DatabaseField(columnName = "contractNo")
    private String contractNo;

    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;

    @DatabaseField(columnName = "contractName")
    private String contractName;

    /**
     * Like every price and count column in this table, kept as text rather than a number, so
     * sorting it in a query orders it as a string.
     */
    @DatabaseField(columnName = "highPrice")
    private String highPrice;

    @DatabaseField(columnName = "lowPrice")
    private String lowPrice;

    @DatabaseField(columnName = "lastPrice")
    private String lastPrice;

    @DatabaseField(columnName = "triggerPrice")
    private String triggerPrice;

    @DatabaseField(columnName = "triggerTime")
    private String triggerTime;

    @DatabaseField(columnName = "insertTime")
    private String insertTime;

    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    /**
     * A boolean column. ORMLite maps the field itself by default, not the isOption and setOption
     * accessors, so renaming those accessors does not change the column.
     */
    @DatabaseField(columnName = "isOption")
    private boolean isOption;
    @DatabaseField(columnName = "contractNameEn")
    private String contractNameEn;

    //买口个数
    @DatabaseField(columnName = "guadanNum")
    private String guadanNum;

    //关注-- 设置可挂单最低价
    @DatabaseField(columnName = "subscribeIdPriceLow")
    private String subscribeIdPriceLow;

    //关注-- 设置可挂单最高价
    @DatabaseField(columnName = "subscribeIdPriceHeight")
    private String subscribeIdPriceHeight;
    //关注设置最大挂单数
    @DatabaseField(columnName = "subscribeIdGuadanNum")
    private String subscribeIdGuadanNum;

    //触发提醒最高价
    @DatabaseField(columnName = "triggerTimePriceHeight")
    private String triggerTimePriceHeight;
    //触发提醒最低价
    @DatabaseField(columnName = "triggerTimePriceLow")
    private String triggerTimePriceLow;
    //触发提醒最大挂单数
    @DatabaseField(columnName = "triggerTimeGuadanNum")
    private String triggerTimeGuadanNum;


    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getContractName() {
        return contractName;
    }

    /**
     * Reads Global.appUseUSLanguage on each call, so flipping the language flag changes the result
     * without reloading the row. When the flag is true it takes contractNameEn, otherwise
     * contractName. If CommonUtils.isEmpty reports the chosen name empty, it returns contractNo
     * instead, and that fallback is not checked again. For example, with the flag false and
     * contractName "Gold", the result is "Gold" whatever contractNameEn holds.
     */
    public String getContractNameForLanguage() {
        String str = Global.appUseUSLanguage ? getContractNameEn() : getContractName();
        return CommonUtils.isEmpty(str) ? getContractNo() : str;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public String getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(String triggerTime) {
        this.triggerTime = triggerTime;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }


    public boolean isOption() {
        return isOption;
    }

    /**
     * Writes the isOption field directly. Because the parameter is named option, no this. prefix
     * is needed to tell the two apart.
     */
    public void setOption(boolean option) {
        isOption = option;
    }

    public String getContractNameEn() {
        return contractNameEn;
    }

    public void setContractNameEn(String contractNameEn) {
        this.contractNameEn = contractNameEn;
    }

    public void setGuadanNum(String guadanNum) {
        this.guadanNum = guadanNum;
    }

    public String getGuadanNum() {
        return guadanNum;
    }

    public String getSubscribeIdPriceLow() {
        return subscribeIdPriceLow;
    }

    public void setSubscribeIdPriceLow(String subscribeIdPriceLow) {
        this.subscribeIdPriceLow = subscribeIdPriceLow;
    }

    public String getSubscribeIdPriceHeight() {
        return subscribeIdPriceHeight;
    }

    public void setSubscribeIdPriceHeight(String subscribeIdPriceHeight) {
        this.subscribeIdPriceHeight = subscribeIdPriceHeight;
    }

    public String getSubscribeIdGuadanNum() {
        return subscribeIdGuadanNum;
    }

    public void setSubscribeIdGuadanNum(String subscribeIdGuadanNum) {
        this.subscribeIdGuadanNum = subscribeIdGuadanNum;
    }

    public String getTriggerTimePriceHeight() {
        return triggerTimePriceHeight;
    }

    public void setTriggerTimePriceHeight(String triggerTimePriceHeight) {
        this.triggerTimePriceHeight = triggerTimePriceHeight;
    }

    public String getTriggerTimePriceLow() {
        return triggerTimePriceLow;
    }

    public void setTriggerTimePriceLow(String triggerTimePriceLow) {
        this.triggerTimePriceLow = triggerTimePriceLow;
    }

    public String getTriggerTimeGuadanNum() {
        return triggerTimeGuadanNum;
    }

    public void setTriggerTimeGuadanNum(String triggerTimeGuadanNum) {
        this.triggerTimeGuadanNum = triggerTimeGuadanNum;
    }
}
