/*
 * Describes one row of the main-contract reply as read-only data. The outer class declares no
 * fields and only namespaces ScMainContractBean. That class's private fields have getters but no
 * setters or constructor, so only reflection can fill them.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 主力合约. Reply of operate/scmaincontract/getScMainContract; the rows arrive under the key "scMainContract".
 */
public class GetMainContractBean {

    /**
     * The main contract of one commodity, valid from beginTime to endTime.
     */
    public static class ScMainContractBean {
        private String exchangeNo;
        private String commodityNo;
        private String contractNo;
        /**
         * beginTime and endTime are kept as raw strings. Nothing here parses them or checks their
         * order, so testing whether a moment falls inside the window is left to the caller.
         */
        private String beginTime;
        private String endTime;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        private String delFlag;

        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getDelFlag() {
            return delFlag;
        }
    }
}
