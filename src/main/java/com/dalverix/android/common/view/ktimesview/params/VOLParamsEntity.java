/*
 * Holds one volume day count, 5 by default, with a setter that stores any int unchanged.
 */
package com.dalverix.android.common.view.ktimesview.params;

/**
 * Description:VOL参数
 */
public class VOLParamsEntity {
    /**
     * VOLParamDays : VOL参数1
     */
    private int VOLParamDays = 5;

    public int getVOLParamDays() {
        return VOLParamDays;
    }

    public void setVOLParamDays(int VOLParamDays) {
        this.VOLParamDays = VOLParamDays;
    }
}
