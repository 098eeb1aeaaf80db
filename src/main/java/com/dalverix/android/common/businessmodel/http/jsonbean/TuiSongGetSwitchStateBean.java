/*
 * Read code first, then the two switches inside data. data is null when the key is absent.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 推送开关状态 of this device (notification/sysNotify/getUserNotifySwitchByDeviceNo); code 0 is success.
 */
public class TuiSongGetSwitchStateBean {
    /**
     * This is an int, so an absent code reads 0, which is the success value. A missing code cannot
     * be told apart from a real success.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Price-alert and IPO-reminder switches.
     */
    public static class DataBean {
        /**
         * These are primitive booleans that default to false. A missing key therefore looks the
         * same as a switch that is off.
         */
        private boolean priceAndOrderNumlFlag;
        private boolean ipoStocksFlag;

        public boolean isPriceAndOrderNumlFlag() {
            return priceAndOrderNumlFlag;
        }

        public boolean isIpoStocksFlag() {
            return ipoStocksFlag;
        }
    }
}
