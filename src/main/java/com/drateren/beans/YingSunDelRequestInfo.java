/*
 * Carries the one identifier of a stop-loss/take-profit order to delete; MyToString writes it
 * alone and MyReadString takes it from the first position.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 止损止盈删除请求 (body of YSDEL001 requests).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 yingsunNo
 * </pre>
 */
public class YingSunDelRequestInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 盈损单号
     */
    public String yingsunNo = "";

    //用'@'分割
    @Override
    public String MyToString() {
        return yingsunNo;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Splitting "" yields one empty part, so an empty text sets yingsunNo to "", and anything
        // after the first '@' is dropped.
        if (strs.length > 0)
            yingsunNo = strs[0];
    }

    @Override
    public String MyPropToString() {
        return "yingsunNo";
    }
}
