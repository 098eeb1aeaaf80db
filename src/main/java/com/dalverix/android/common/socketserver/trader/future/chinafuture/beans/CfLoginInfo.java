/*
 * Carries futures login settings as public String fields and serializes them for the NetParent
 * interface as an @-joined string.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

import com.drateren.beans.NetParent;

/**
 * 期货登录信息
 */
public class CfLoginInfo implements NetParent {



    public String tradeIp = "";
    public String borkerId = "";
    public String userId = "";
    public String userPwd = "";
    public String pushType = "";
    public String appId = "";
    public String authCode = "";
    public String sysInfo = "";



    @Override
    public String MyToString() {
        // Joins the eight fields in the order MyPropToString names them, each followed by @; with
        // tradeIp "a" and the rest left at their defaults, the result is "a" then eight @ signs.
        return tradeIp +"@"+borkerId+"@"+userId+"@"+userPwd+"@"+pushType+"@"+appId+"@"+authCode+"@"+sysInfo+"@";
    }

    @Override
    public String MyPropToString() {
        return "tradeIp@borkerId@userId@userPwd@pushType@appId@authCode@sysInfo";
    }

    @Override
    public void MyReadString(String str) {

    }
}
