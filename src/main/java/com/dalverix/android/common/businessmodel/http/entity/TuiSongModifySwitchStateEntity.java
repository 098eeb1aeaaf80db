/*
 * Sets push switches for a device: deviceNo and two boolean flags. Only setters exist.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 设备开关控制实体
 */

public class TuiSongModifySwitchStateEntity {

    /**
     * deviceNo : union_d_diwu_522357666665555
     * priceAndOrderNumlFlag : false
     * ipoStocksFlag : false
     */

    private String deviceNo;
    /**
     * Both flags default to false, so a flag that is never set stays off.
     */
    private boolean priceAndOrderNumlFlag;
    private boolean ipoStocksFlag;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setPriceAndOrderNumlFlag(boolean priceAndOrderNumlFlag) {
        this.priceAndOrderNumlFlag = priceAndOrderNumlFlag;
    }

    public void setIpoStocksFlag(boolean ipoStocksFlag) {
        this.ipoStocksFlag = ipoStocksFlag;
    }

}
