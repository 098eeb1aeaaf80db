/*
 * Paged sync request whose three text fields, dateTime, pageno and size, are set through setters.
 * None is read or validated here, so their values reach the server as given.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 字典表 同步请求 (operate/sysdict/getSysDict): rows changed since dateTime (empty: all rows), page pageno of
 * size rows.
 *
 * dateTime : string
 * pageno : string
 * size : string
 */
public class SysDictEntity {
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
