/*
 * Describes one server-side watchlist row as read-only data. ScOptionContractBean's fields have
 * getters only, so reflection fills them, and a string field stays null when its key is absent.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 服务器自选. Reply of operate/getScOptionContract/getScOptionContract_ckt; the rows arrive under the key
 * "scOptionContract".
 */
public class GetServerMychooseBean {

    /**
     * One watchlist contract kept on the server; expiryDate is yyyyMMdd, commodityType "00" futures or "10" stock.
     */
    public static class ScOptionContractBean {
        private String exchangeNo;
        private String code;
        private String commodityType;
        /**
         * This is the raw string. Nothing here parses or checks it.
         */
        private String expiryDate;

        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getCode() {
            return code;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
