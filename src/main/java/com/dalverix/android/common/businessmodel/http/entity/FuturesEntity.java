/*
 * Paged futures-contract sync request. dataType narrows the rows to a comma-separated list of
 * futures types, and dateTime, pageno and size page them as in the other sync requests. All four
 * fields are text set through setters.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 期货合约 同步请求 (operate/scfutures/getScFutures; dataType lists the futures types, e.g. "F,S,LX"): rows changed since dateTime (empty: all rows), page pageno of
 * size rows.
 *
 * dateTime : string
 * pageno : string
 * size : string
 */
public class FuturesEntity {
    private String dataType;
    private String dateTime;
    private String pageno;
    private String size;

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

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
