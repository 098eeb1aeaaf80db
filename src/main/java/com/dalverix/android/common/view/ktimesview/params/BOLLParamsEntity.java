/*
 * Holds two Bollinger-band settings: an int day count defaulting to 20 and a double multiplier
 * defaulting to 2. Both setters store any value unchanged.
 */
package com.dalverix.android.common.view.ktimesview.params;

/**
 * Description:boll的参数
 */
public class BOLLParamsEntity {
    /**
     * maDays : 布林线之平均线日数
     */
    private int maDays =20;
    /**
     * std : 布林线之标准差
     */
    private double std =2;

    public int getMaDays() {
        return maDays;
    }

    public void setMaDays(int maDays) {
        this.maDays = maDays;
    }

    public double getStd() {
        return std;
    }

    public void setStd(double std) {
        this.std = std;
    }
}
