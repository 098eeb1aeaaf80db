/*
 * Holds the server's answer to a cancel request as three strings and converts it to and from one
 * '@'-joined text, in the order MyPropToString lists.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 撤单返回 (body of CANCST01 replies).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 systemNo  1 cancelTime  2 errorCode
 * </pre>
 */
public class CancelResponseInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 系统号
     */
    public String systemNo = "";
    /**
     * 撤单时间
     */
    public String cancelTime = "";
    /**
     * 错误代码
     */
    public String errorCode = "";

    //用'@'分割
    @Override
    public String MyToString() {
        return systemNo + "@"
                + cancelTime + "@"
                + errorCode;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // The text 'S1@@E9' sets cancelTime to an empty string because the -1 limit keeps the
        // empty part; a text without '@' sets only systemNo.
        if (strs.length > 0)
            systemNo = strs[0];
        if (strs.length > 1)
            cancelTime = strs[1];
        if (strs.length > 2)
            errorCode = strs[2];
    }

    @Override
    public String MyPropToString() {
        return "systemNo@cancelTime@errorCode";
    }
}
