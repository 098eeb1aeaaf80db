/*
 * An ORMLite entity for the "optionCommodity" table, keyed by futuresCode. Each row holds an
 * exchange, names, an optionCommodityNo and a delete flag as strings. getMonth derives a suffix by
 * removing optionCommodityNo from futuresCode. Outside code can reach an instance only through
 * getInstence, which lazily creates one shared object.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "optionCommodity")
public class OptionCommodityBean {
    /**
     * futuresCode is the id column supplied by the caller, so only one row per futuresCode can
     * exist.
     */
    @DatabaseField(id = true, columnName = "futuresCode")
    private String futuresCode;
    @DatabaseField(columnName = "updateTime")
    private String updateTime;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "commodityName")
    private String commodityName;
    @DatabaseField(columnName = "optionCommodityNo")
    private String optionCommodityNo;
    @DatabaseField(columnName = "code")
    private String code;
    @DatabaseField(columnName = "delFlag")
    private String delFlag;
    @DatabaseField(columnName = "commodityNameEn")
    private String commodityNameEn;


    private static OptionCommodityBean optionCommodityBean;

    /**
     * Being private, this constructor keeps callers outside the class from creating beans
     * directly. They get the shared object from getInstence instead.
     */
    private OptionCommodityBean(){}

    public static OptionCommodityBean getInstence() {
        if (optionCommodityBean == null) {
            optionCommodityBean = new OptionCommodityBean();
        }
        return optionCommodityBean;
    }

    /**
     * Splits futuresCode using optionCommodityNo as a regular expression and returns the second
     * piece. For example, "XY2406" split by "XY" gives ["", "2406"], which returns "2406". If
     * optionCommodityNo does not occur in futuresCode, the array has one element and index 1
     * throws. A null in either field throws NullPointerException. Regex metacharacters in
     * optionCommodityNo are interpreted as a pattern, not matched literally.
     */
    public String getMonth(){
        String[] split = getFuturesCode().split(getOptionCommodityNo());
        return split[1];
    }

    public String getFuturesCode() {
        return futuresCode;
    }

    public void setFuturesCode(String futuresCode) {
        this.futuresCode = futuresCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getOptionCommodityNo() {
        return optionCommodityNo;
    }

    public void setOptionCommodityNo(String optionCommodityNo) {
        this.optionCommodityNo = optionCommodityNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCommodityNameEn() {
        return commodityNameEn;
    }

    public void setCommodityNameEn(String commodityNameEn) {
        this.commodityNameEn = commodityNameEn;
    }
}
