/*
 * Carries a device's push token with its device number and token type. clientType is fixed to
 * "android". userId is never assigned in this class, so it stays 0.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 发送token到后台
 */

public class TuiSongSendTokenEntity {

    /**
     * userId : 12
     * clientType : ios
     * deviceNo : 12345
     * type : xiaomi
     * token : s13a7ac3
     */

    private int userId;
    private String clientType = "android";
    private String deviceNo;
    private String type;
    private String token;


    /**
     * Sets only deviceNo, type and token, and leaves the initializer values in place.
     */
    public TuiSongSendTokenEntity(String deviceNo, String type, String token) {
        this.deviceNo = deviceNo;
        this.type = type;
        this.token = token;
    }


}
