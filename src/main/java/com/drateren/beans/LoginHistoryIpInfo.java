/*
 * Converts a two-field login-history entry, LoginType then IpPort, to and from one '@'-joined
 * text, and MyPropToString names the positions in the same order.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 登录历史IP (one entry of a GetLoginHistoryList reply).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 LoginType  1 IpPort
 * </pre>
 */
public class LoginHistoryIpInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 登录类型 1：最新登录，其它：同时在线
     */
    public String LoginType = "";
    /**
     * IP和端口
     */
    public String IpPort = "";

    //用'@'分割
    @Override
    public String MyToString() {
        return LoginType + "@"
                + IpPort;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Positions are read only when present: "1" sets LoginType and leaves IpPort unchanged,
        // and an empty text yields one empty position, which sets LoginType to "".
        if (strs.length > 0)
            LoginType = strs[0];
        if (strs.length > 1)
            IpPort = strs[1];
    }

    @Override
    public String MyPropToString() {
        return "LoginType@IpPort";
    }
}
