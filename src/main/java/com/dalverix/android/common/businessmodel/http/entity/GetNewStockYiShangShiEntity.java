/*
 * Holds a status and an exchangeNo that are set only through the constructors; the class has no
 * getters or setters.
 */
package com.dalverix.android.common.businessmodel.http.entity;

public class GetNewStockYiShangShiEntity {

    private String status;
    private String exchangeNo;

    public GetNewStockYiShangShiEntity(String status, String exchangeNo) {
        this.status = status;
        this.exchangeNo = exchangeNo;
    }

    /**
     * This form leaves exchangeNo null.
     */
    public GetNewStockYiShangShiEntity(String status) {
        this.status = status;
    }

}
