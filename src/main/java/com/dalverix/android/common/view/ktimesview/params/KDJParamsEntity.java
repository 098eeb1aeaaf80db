/*
 * Holds the three KDJ day counts, defaulting to 9, 3 and 3. The getters and setters pass values
 * straight through, so nothing checks that a count is positive.
 */
package com.dalverix.android.common.view.ktimesview.params;

/**
 * Description:KDJ的参数
 */
public class KDJParamsEntity {
    /**
     * KParamDays : K参数
     */
    private int KParamDays = 9;
    /**
     * DParamDays : D参数
     */
    private int DParamDays = 3;
    /**
     * JParamDays : J参数
     */
    private int JParamDays = 3;

    public int getKParamDays() {
        return KParamDays;
    }

    /**
     * Setting K leaves D and J untouched; the three fields are independent of one another.
     */
    public void setKParamDays(int KParamDays) {
        this.KParamDays = KParamDays;
    }

    public int getDParamDays() {
        return DParamDays;
    }

    public void setDParamDays(int DParamDays) {
        this.DParamDays = DParamDays;
    }

    public int getJParamDays() {
        return JParamDays;
    }

    public void setJParamDays(int JParamDays) {
        this.JParamDays = JParamDays;
    }
}
