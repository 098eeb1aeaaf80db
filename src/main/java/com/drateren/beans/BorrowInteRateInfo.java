/*
 * Holds one period and rate pair, both kept as the text received, read from an "@"-separated
 * record.
 */
package com.drateren.beans;

/**
 * 利率信息
 */

public class BorrowInteRateInfo implements NetParent {
    /**
     * 利率 (0-100)
     */
    public String rate;
    /**
     * 期限 (0-固定先利率)
     */
    public String period;

    @Override
    public String MyToString() {
        return null;
    }

    @Override
    public void MyReadString(String data) {
        // Position 0 is the period and position 1 the rate.
        String temp[] = data.split("@");
        this.period = temp[0];
        this.rate = temp[1];
    }

    @Override
    public String MyPropToString() {
        return null;
    }
}
