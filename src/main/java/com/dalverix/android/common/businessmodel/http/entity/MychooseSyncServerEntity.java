/*
 * Watchlist sync request holding the member's loginId, one operation type and a list of
 * OptionContract rows, each filled through its own setters. Every contract in the list travels in
 * one request, so a single type applies to all of them. The setter keeps the caller's list
 * reference, so changes to that list before sending show up in the request.
 */
package com.dalverix.android.common.businessmodel.http.entity;

import java.util.List;

/**
 * 自选同步 (operate/getScOptionContract/getSaveOrDeleteOption_ckt): type "add", "delete" or "update" (the order,
 * from sort_no) for the listed contracts of the member.
 */
public class MychooseSyncServerEntity {
    private String loginId;
    private String type;
    /**
     * The field name is the key sent, so it keeps the name scOptionContract even for stock and
     * warrant rows.
     */
    private List<OptionContract> scOptionContract;

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setScOptionContract(List<OptionContract> scOptionContract) {
        this.scOptionContract = scOptionContract;
    }

    /**
     * One watchlist contract: contractType F futures, O option, S stock, T warrant; expiryDate yyyyMMdd.
     */
    public static class OptionContract {
        private String exchangeNo;
        private String code;
        private String commodityType;
        private String contractType;
        private String expiryDate;
        /**
         * The position an update request carries. The underscore name is the key sent, so keep it
         * as it is.
         */
        private String sort_no;

        public void setExchangeNo(String exchangeNo) {
            this.exchangeNo = exchangeNo;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCommodityType(String commodityType) {
            this.commodityType = commodityType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setSort_no(String sort_no) {
            this.sort_no = sort_no;
        }
    }
}
