/*
 * Holds three RSI day counts, 6, 12 and 24 by default, each read and written on its own through
 * plain accessors.
 */
package com.dalverix.android.common.view.ktimesview.params;

/**
 * Description:RSI参数
 */
public class RSIParamsEntity {
    /**
     * RSI1ParamDays : RSI参数1
     */
    private int RSI1ParamDays = 6;
    /**
     * RSI2ParamDays : RSI参数2
     */
    private int RSI2ParamDays = 12;
    /**
     * RSI3ParamDays : RSI参数3
     */
    private int RSI3ParamDays = 24;

    public int getRSI1ParamDays() {
        return RSI1ParamDays;
    }

    /**
     * Stores the value without a range check, so zero or a negative count is kept as given; the
     * other two counts stay unchanged.
     */
    public void setRSI1ParamDays(int RSI1ParamDays) {
        this.RSI1ParamDays = RSI1ParamDays;
    }

    public int getRSI2ParamDays() {
        return RSI2ParamDays;
    }

    public void setRSI2ParamDays(int RSI2ParamDays) {
        this.RSI2ParamDays = RSI2ParamDays;
    }

    public int getRSI3ParamDays() {
        return RSI3ParamDays;
    }

    public void setRSI3ParamDays(int RSI3ParamDays) {
        this.RSI3ParamDays = RSI3ParamDays;
    }
}
