/*
 * Read-only reply of the push switch update: JSON fills both fields and only the getters read
 * them, so test code before reading msg.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * Reply of notification/sysNotify/updateUserNotifySwitchByDeviceNo; code 0 is success, otherwise msg says why.
 */
public class TuiSongModifySwitchStateBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
