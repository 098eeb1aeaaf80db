/*
 * Option commodity record with eight String fields, each behind a plain getter and setter pair
 * that stores and returns the value unchanged.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * OptionCommodity实体类
 **/
public class GetOptionCommodityBean {
    //代码
    private String code;
    //简称
    private String commodityName;
    //简称英文
    private String commodityNameEn;
    //删除标记
    private String delFlag;
    //标的交易所
    private String exchangeNo;
    //标期货品代码
    private String futuresCode;
    //期权品种代码
    private String optionCommodityNo;
    //更新时间
    private String updateTime;

    /**
     * delFlag stays a String, so whatever text arrives is kept as is. Callers must compare the
     * text themselves rather than test a boolean.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The update time is also plain text; no date parsing or format check happens in this class.
     */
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

    /**
     * futuresCode and optionCommodityNo are separate fields, and nothing here links one to the
     * other.
     */
    public String getFuturesCode() {
        return futuresCode;
    }

    public void setFuturesCode(String futuresCode) {
        this.futuresCode = futuresCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The English name is kept apart from commodityName, so code choosing by language picks which
     * getter to call.
     */
    public String getCommodityNameEn() {
        return commodityNameEn;
    }

    public void setCommodityNameEn(String commodityNameEn) {
        this.commodityNameEn = commodityNameEn;
    }


}
