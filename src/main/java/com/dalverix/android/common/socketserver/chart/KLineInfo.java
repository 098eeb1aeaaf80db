/*
 * Mutable record that names a K-line by exchange, contract and commodity, together with its type,
 * interval and a Calendar time range. All fields are public and stay null until assigned.
 */
package com.dalverix.android.common.socketserver.chart;

import java.util.Calendar;

public class KLineInfo {

    public String exChangeNo; //交易所
    public String contactNo;//合约
    public String commodityNo;//商品
    public String klineType; //K线类型
    public String klineIneterval;//K线间隔
    public Calendar timeFrom; //起始时间
    public Calendar timeTo; //结束时间

    /**
     * Prints all seven fields for debugging. The Calendar values use Calendar.toString, which
     * gives verbose internal state rather than a formatted date, and unset fields print as null.
     */
    @Override
    public String toString() {
        return "KLineInfo{" +
                "exChangeNo='" + exChangeNo + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", commodityNo='" + commodityNo + '\'' +
                ", klineType='" + klineType + '\'' +
                ", klineIneterval='" + klineIneterval + '\'' +
                ", timeFrom=" + timeFrom +
                ", timeTo=" + timeTo +
                '}';
    }
}
