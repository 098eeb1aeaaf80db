/*
 * Token request naming one device through its only field, filled by the only setter.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Token request of the voice server (auth/token): one token per device.
 *
 * deviceNo : string
 */
public class VoiceTokenEntity {
    private String deviceNo;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
