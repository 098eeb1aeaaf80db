/*
 * Carries a login-type code plus four separate boolean flags for futures, China futures, stock and
 * unified login. Everything is set through setters, and the flags start false.
 */
package com.dalverix.android.common.event;

public class CheckTradeLoginEvent {
    /**
     * Stays -1 until setLoginType is called, since no constructor sets it.
     */
    private int loginType =-1;
    private boolean isFuturesLogin;
    private boolean isChinaFuturesLogin;
    private boolean isStockLogin;
    private boolean isUnifiedLogin;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isFuturesLogin() {
        return isFuturesLogin;
    }

    public void setFuturesLogin(boolean futuresLogin) {
        isFuturesLogin = futuresLogin;
    }

    public boolean isChinaFuturesLogin() {
        return isChinaFuturesLogin;
    }

    public void setChinaFuturesLogin(boolean chinaFuturesLogin) {
        isChinaFuturesLogin = chinaFuturesLogin;
    }

    public boolean isStockLogin() {
        return isStockLogin;
    }

    public void setStockLogin(boolean stockLogin) {
        isStockLogin = stockLogin;
    }

    public boolean isUnifiedLogin() {
        return isUnifiedLogin;
    }

    public void setUnifiedLogin(boolean unifiedLogin) {
        isUnifiedLogin = unifiedLogin;
    }
}
