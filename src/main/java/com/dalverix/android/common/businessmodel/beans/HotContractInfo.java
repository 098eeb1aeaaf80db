/*
 * Read-only record of a hot contract: nothing in the class assigns the three fields, so they are
 * set from outside by reflection and stay null if that leaves one out.
 */
package com.dalverix.android.common.businessmodel.beans;

/**
 * A hot contract shown on the home lists: commodityType "00" futures, "01" China futures, "10" stock; stockNo is
 * the contract code (for a main-contract entry, the commodity).
 */
public class HotContractInfo {
    private String exchangeNo;
    private String stockNo;
    private String commodityType;

    public String getExchangeNo() {
        return exchangeNo;
    }

    public String getStockNo() {
        return stockNo;
    }

    public String getCommodityType() {
        return commodityType;
    }
}
