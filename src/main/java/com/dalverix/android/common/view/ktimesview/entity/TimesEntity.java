/*
 * Immutable value for one minute of the time-sharing chart, set wholly in the constructor and read
 * through getters. Unlike OHLCEntity it stores floats and also carries the running average price
 * and the trading day, the day as a string rather than a date.
 */
package com.dalverix.android.common.view.ktimesview.entity;

import java.util.Calendar;

/**
 * One minute of the time-sharing chart: the minute's prices and volume, the average price of the
 * day up to this minute, and the trading day it belongs to.
 */
public class TimesEntity {

    private final float open;
    private final float high;
    private final float low;
    private final float close;
    private final float tradeVol;
    private final Calendar date;
    private final float avgPrice;
    /**
     * Trading day as sent by the chart server, e.g. "20240315".
     */
    private final String tradeDay;

    /**
     * avgPrice and tradeDay come after date in the argument list, so calls must pass them last;
     * the Calendar is kept by reference, not copied.
     */
    public TimesEntity(float open, float high, float low, float close, float tradeVol, Calendar date,
                       float avgPrice, String tradeDay) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.tradeVol = tradeVol;
        this.date = date;
        this.avgPrice = avgPrice;
        this.tradeDay = tradeDay;
    }

    public float getOpen() {
        return open;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getClose() {
        return close;
    }

    public float getTradeVol() {
        return tradeVol;
    }

    public Calendar getDate() {
        return date;
    }

    public float getAvgPrice() {
        return avgPrice;
    }

    public String getTradeDay() {
        return tradeDay;
    }
}
