/*
 * Holds the order identifier and status from a delete reply; MyToString joins the two with one '@'
 * in the order that MyReadString reads them.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 止损止盈删除返回 (body of YSDEL001 replies).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 yingsunNo  1 status
 * </pre>
 */
public class YingSunDelResponseInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 盈损单号
     */
    public String yingsunNo = "";
    /**
     * 状态
     */
    public String status = "";

    //用'@'分割
    @Override
    public String MyToString() {
        return yingsunNo + "@"
                + status;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // A text without '@' gives one part, so "Y1" sets yingsunNo and leaves status as it was;
        // "Y1@" gives two parts and sets status to "".
        if (strs.length > 0)
            yingsunNo = strs[0];
        if (strs.length > 1)
            status = strs[1];
    }

    @Override
    public String MyPropToString() {
        return "yingsunNo@status";
    }
}
