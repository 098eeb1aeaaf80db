/*
 * Request to change a price warning. It adds subscribeId and subjectContracts to the fields of
 * TuiSongAddWarnEntity and has no commodityTpe. Every field is a String with a getter and setter
 * pair.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 推送修改预警品种
 */

public class TuiSongUpdateWarnEntity {
    /**
     * subscribeId : 451006723536007168
     * deviceNo : union_d_diwu_522357666665555
     * productType : 1
     * contractsNames : 111
     * triggerType : 1
     * triggerFormula : fa_price>333
     * subjectContracts : IF1806,IF1807
     */

    private String subscribeId;
    private String deviceNo;
    private String productType;
    private String contractsNames;
    private String triggerType;
    private String triggerFormula;
    /**
     * Per the sample in the comment above, several contracts go into one comma-separated string.
     * The class stores it as given and does not split it.
     */
    private String subjectContracts;

    /**
     * subscribeId is a String even though the sample value above is all digits. It is carried as
     * text, so any numeric use requires parsing.
     */
    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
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

    public String getSubjectContracts() {
        return subjectContracts;
    }

    public void setSubjectContracts(String subjectContracts) {
        this.subjectContracts = subjectContracts;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
