/*
 * Plain holder for one year's summer and winter time bounds for an exchange code, filled by
 * GlobalPicFunction from positional text fields.
 */
package com.dalverix.android.common.socketserver.chart;

/**
 * 夏令时信息，K线图会用到
 */
public class DstInfo {

    public String year;
    public String exchangeCode;
    public String summerFrom;
    public String summerTo;
    public String winterFrom;
    public String winterTo;

    public DstInfo() {
        super();
    }
}
