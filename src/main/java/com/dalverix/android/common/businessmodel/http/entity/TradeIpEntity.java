/*
 * Paged sync request with three text fields that callers fill through setters before sending. No
 * value is checked here, so the server alone decides what an empty date or an out-of-range page
 * returns.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 交易服务器地址 同步请求 (operate/sctradeplate/getScTradePlate): rows changed since dateTime (empty: all rows), page pageno of
 * size rows.
 *
 * dateTime : string
 * pageno : string
 * size : string
 */
public class TradeIpEntity {
    private String dateTime;
    private String pageno;
    private String size;

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
