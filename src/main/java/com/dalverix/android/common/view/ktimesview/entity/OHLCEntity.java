/*
 * Immutable value for one bar: the constructor sets all six fields once and they are only read
 * afterwards. Prices and volume are doubles, unlike the float minute values of TimesEntity. The
 * Calendar is held by reference and is itself mutable, so a caller that changes it afterwards also
 * moves the bar's time.
 */
package com.dalverix.android.common.view.ktimesview.entity;

import java.util.Calendar;

/**
 * One K-line bar: open, high, low and close price, traded volume, and the bar's time.
 */
public class OHLCEntity {

    private final double open;
    private final double high;
    private final double low;
    private final double close;
    private final double tradeVol;
    private final Calendar date;

    public OHLCEntity(double open, double high, double low, double close, double tradeVol, Calendar date) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.tradeVol = tradeVol;
        this.date = date;
    }

    public double getOpen() {
        return open;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getClose() {
        return close;
    }

    public double getTradeVol() {
        return tradeVol;
    }

    public Calendar getDate() {
        return date;
    }
}
