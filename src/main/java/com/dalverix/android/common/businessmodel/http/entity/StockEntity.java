/*
 * Paged stock-contract sync request. dataType picks the stock types as a comma-separated list, and
 * dateTime, pageno and size page the rows. All of them are text set through setters, and none is
 * validated here.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 股票合约同步请求 (operate/scstock/getScStock): rows of the stock types in dataType (e.g. "0,2,3" stocks, "1"
 * warrants) changed since dateTime (empty: all rows), page pageno of size rows.
 *
 * dataType : string
 * dateTime : string
 * pageno : string
 * size : string
 */
public class StockEntity {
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

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Named like StockOptionEntity.setPageNo; the key sent is pageno, as for the other sync requests.
     */
    public void setPageNo(String pageno) {
        this.pageno = pageno;
    }
}
