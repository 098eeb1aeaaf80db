/*
 * Request to add a price warning for push notification. It holds device number, product type,
 * contract names, trigger type, trigger formula and commodity type. All of these are strings with
 * getter and setter pairs.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 推送设置预警品种
 */

public class TuiSongAddWarnEntity {
    /**
     * deviceNo : union_d_diwu_522357666665555
     * productType : 1
     * contractsNames : IF
     * triggerType : 1
     * triggerFormula : fa_Price>3996.4&&fa_ContractCode==201807
     * commodityTpe : CFFEX
     */

    private String deviceNo;
    private String productType;
    private String contractsNames;
    private String triggerType;
    /**
     * The sample in the comment above shows the formula as one text string that joins conditions
     * with &&. The class stores that text unchanged and does not parse it.
     */
    private String triggerFormula;
    /**
     * The field and its accessors use the spelling commodityTpe, and any code that refers to it
     * must use that exact name.
     */
    private String commodityTpe;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getContractsNames() {
        return contractsNames;
    }

    public void setContractsNames(String contractsNames) {
        this.contractsNames = contractsNames;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getTriggerFormula() {
        return triggerFormula;
    }

    public void setTriggerFormula(String triggerFormula) {
        this.triggerFormula = triggerFormula;
    }

    public String getCommodityTpe() {
        return commodityTpe;
    }

    public void setCommodityTpe(String commodityTpe) {
        this.commodityTpe = commodityTpe;
    }

}
