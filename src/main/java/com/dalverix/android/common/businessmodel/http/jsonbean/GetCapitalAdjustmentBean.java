/*
 * Response holder for capital adjustment data: the outer object keeps one list of records. Each
 * record carries exchange, commodity and contract codes, a ratio, a price and audit strings. Every
 * record field has a matching getter and setter. Nothing converts or checks values, so dates stay
 * as text and doubles default to 0.0 when never set.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * @desc : 获取股票比例
 */
public class GetCapitalAdjustmentBean {

    /**
     * Null until setScCapitalAdjustment is called. The getter returns this same list, not a copy,
     * so a caller that changes it changes the bean.
     */
    private List<ScCapitalAdjustmentBean> scCapitalAdjustment;


    public List<ScCapitalAdjustmentBean> getScCapitalAdjustment() {
        return scCapitalAdjustment;
    }

    public void setScCapitalAdjustment(List<ScCapitalAdjustmentBean> scCapitalAdjustment) {
        this.scCapitalAdjustment = scCapitalAdjustment;
    }

    /**
     * Static, so records can be built without an outer GetCapitalAdjustmentBean instance and hold
     * no reference to one.
     */
    public static class ScCapitalAdjustmentBean {

        private String commodityNo;
        private String contract;
        private String createBy;
        private String createDate;
        /**
         * Kept as a String with no parsing, like createDate and updateDate, so any date format
         * arrives unchanged.
         */
        private String date;
        private String delFlag;
        private String exchangeNo;
        /**
         * Paired with commodityNo, as originContract is with contract. The bean stores both sides
         * and never relates them.
         */
        private String originCommodityNo;
        private String originContract;
        private String strickCommodityNo;
        /**
         * Primitive double, so an unset price reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double strickPrice;
        private String updateBy;
        private String updateDate;
        /**
         * Also a primitive double defaulting to 0.0. The getter returns it raw with no scaling.
         */
        private double volRatio;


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


    }
}
