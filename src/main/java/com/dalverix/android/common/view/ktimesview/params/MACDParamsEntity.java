/*
 * Holds three MACD periods, defaulting to 12, 26 and 9, behind plain getters and setters.
 */
package com.dalverix.android.common.view.ktimesview.params;

/**
 * Description:macd参数
 */
public class MACDParamsEntity {
    /**
     * ema12Param : EMA参数1
     */
    private int ema12Param = 12;
    /**
     * ema26Param : EMA参数2
     */
    private int ema26Param = 26;
    /**
     * deaParam : DEA参数
     */
    private int deaParam = 9;

    public int getEma12Param() {
        return ema12Param;
    }

    /**
     * The names keep the digits of the defaults: after setEma12Param(10) the getter returns 10. No
     * check keeps this value below the second period.
     */
    public void setEma12Param(int ema12Param) {
        this.ema12Param = ema12Param;
    }

    public int getEma26Param() {
        return ema26Param;
    }

    public void setEma26Param(int ema26Param) {
        this.ema26Param = ema26Param;
    }

    public int getDeaParam() {
        return deaParam;
    }

    public void setDeaParam(int deaParam) {
        this.deaParam = deaParam;
    }

}
