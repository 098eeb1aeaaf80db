/*
 * Holds login credentials and device data as a five-field '@'-joined text. MyToString writes it,
 * MyReadString reads it back and MyPropToString labels it, all in the order userId, userPwd,
 * macAddress, computerName, userType.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 登录信息 (body of LOGIN001/LOGINM requests; LOGIN002 replies carry the same layout).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 userId  1 userPwd  2 macAddress  3 computerName  4 userType
 * </pre>
 */
public class LoginInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    public String userId = "";
    /**
     * 密码
     */
    public String userPwd = "";
    /**
     * 设备标识
     */
    public String macAddress = "";
    /**
     * 终端名称
     */
    public String computerName = "";
    /**
     * 用户类型 0：期货，1：股票（LOGIN002）；登录请求时为服务端配置
     */
    public String userType = "";

    //用'@'分割
    @Override
    public String MyToString() {
        // Nothing is escaped, so no value may contain '@': a password "a@b" would read back as
        // userPwd "a" and shift "b" into macAddress.
        return userId + "@"
                + userPwd + "@"
                + macAddress + "@"
                + computerName + "@"
                + userType;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Positions missing from the text keep the object's current values, so a three-field text
        // read into a filled object leaves computerName and userType as they were.
        if (strs.length > 0)
            userId = strs[0];
        if (strs.length > 1)
            userPwd = strs[1];
        if (strs.length > 2)
            macAddress = strs[2];
        if (strs.length > 3)
            computerName = strs[3];
        if (strs.length > 4)
            userType = strs[4];
    }

    @Override
    public String MyPropToString() {
        return "userId@userPwd@macAddress@computerName@userType";
    }
}
