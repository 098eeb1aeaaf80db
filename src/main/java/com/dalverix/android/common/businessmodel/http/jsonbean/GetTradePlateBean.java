/*
 * Describes one broker line as read-only data, and ScTradePlateBean's fields have getters only.
 * Hosts and ports are all strings. A caller that opens a connection must parse tradePort and
 * marketPort into numbers and handle null or non-numeric text itself. Nothing here validates an
 * address.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 交易服务器地址. Reply of operate/sctradeplate/getScTradePlate; the rows arrive under the key "scTradePlate" and are
 * stored as trade IP rows.
 */
public class GetTradePlateBean {

    /**
     * One broker line: trade and quote host and port for one commodity type.
     */
    public static class ScTradePlateBean {
        private String id;
        private String brokerId;
        private String brokerName;
        private String commodityType;
        private String plateFormId;
        /**
         * Each line holds two independent endpoints. A null trade pair does not imply a null quote
         * pair, or the reverse.
         */
        private String tradeIp;
        private String tradePort;
        private String marketIp;
        private String marketPort;
        /**
         * This is an int, so it is 0 when absent. Collections.sort and List.sort are stable, so
         * lines with equal sort keep the order they arrived in.
         */
        private int sort;
        /**
         * This is a String flag rather than a boolean. Nothing here hides a line; callers must
         * compare the text themselves.
         */
        private String isShow;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        /**
         * It is not acted on in this class, so deleted-flagged rows are exposed like any other.
         */
        private String delFlag;

        public String getId() {
            return id;
        }

        public String getBrokerId() {
            return brokerId;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public String getPlateFormId() {
            return plateFormId;
        }

        public String getTradeIp() {
            return tradeIp;
        }

        public String getTradePort() {
            return tradePort;
        }

        public String getMarketIp() {
            return marketIp;
        }

        public String getMarketPort() {
            return marketPort;
        }

        public int getSort() {
            return sort;
        }

        public String getIsShow() {
            return isShow;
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
