/*
 * Query parameters for stock options: date time, page number, page size, exchange number and
 * strike commodity number, all held as strings.
 */
package com.dalverix.android.common.businessmodel.http.entity;

public class StockOptionEntity {

    /**
     * pageno : string
     * size : string
     * dateTime : string
     */

    private String dateTime;
    private String pageno;
    private String size;
    private String exchangeNo;
    private String strikeCommodityNo;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * The accessors are named getPageNo and setPageNo, while the field is named pageno.
     */
    public String getPageNo() {
        return pageno;
    }

    public void setPageNo(String pageno) {
        this.pageno = pageno;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }
    
    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getStrikeCommodityNo() {
        return strikeCommodityNo;
    }

    public void setStrikeCommodityNo(String strikeCommodityNo) {
        this.strikeCommodityNo = strikeCommodityNo;
    }

    /**
     * The text starts with "StockEntity" and lists only dateTime, pageno and size. exchangeNo and
     * strikeCommodityNo do not appear in it.
     */
    @Override
    public String toString() {
        return "StockEntity{" +
                "dateTime='" + dateTime + '\'' +
                ", pageno='" + pageno + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
