package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * 服务器自选. Reply of operate/getScOptionContract/getScOptionContract_ckt; the rows arrive under the key
 * "scOptionContract".
 */
public class GetServerMychooseBean {
    private List<ScOptionContractBean> scOptionContract;

    public List<ScOptionContractBean> getScOptionContract() {
        return scOptionContract;
    }

    /**
     * One watchlist contract kept on the server; expiryDate is yyyyMMdd, commodityType "00" futures or "10" stock.
     */
    public static class ScOptionContractBean {
        private String exchangeNo;
        private String code;
        private String commodityType;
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
