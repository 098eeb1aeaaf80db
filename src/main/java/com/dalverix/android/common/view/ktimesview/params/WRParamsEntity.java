/*
 * Holds two WR day counts, 14 and 10 by default, so the first default is the larger one. Both
 * setters store their values unchanged and independently of each other.
 */
package com.dalverix.android.common.view.ktimesview.params;

/**
 * Description:WR参数
 */
public class WRParamsEntity {
    /**
     * WR1ParamDays : WR参数1
     */
    private int WR1ParamDays = 14;
    /**
     * WR2ParamDays : WR参数2
     */
    private int WR2ParamDays = 10;

    public int getWR1ParamDays() {
        return WR1ParamDays;
    }

    public void setWR1ParamDays(int WR1ParamDays) {
        this.WR1ParamDays = WR1ParamDays;
    }

    public int getWR2ParamDays() {
        return WR2ParamDays;
    }

    public void setWR2ParamDays(int WR2ParamDays) {
        this.WR2ParamDays = WR2ParamDays;
    }
}
