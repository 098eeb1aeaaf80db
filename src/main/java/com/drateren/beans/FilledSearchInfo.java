/*
 * Turns a two-field search request body, userId then filledNo, into one '@'-joined text and reads
 * it back. MyPropToString names the positions in the same order, so the three methods must change
 * together.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 成交查询信息 (body of FILLLIST requests); filledNo, when set, asks for the fills after it.
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 userId  1 filledNo
 * </pre>
 */
public class FilledSearchInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    public String userId = "";
    /**
     * 成交编号
     */
    public String filledNo = "";

    //用'@'分割
    @Override
    public String MyToString() {
        return userId + "@"
                + filledNo;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // A missing position leaves its field as it was, so reading "u1" into a reused object
        // keeps the old filledNo.
        if (strs.length > 0)
            userId = strs[0];
        if (strs.length > 1)
            filledNo = strs[1];
    }

    @Override
    public String MyPropToString() {
        return "userId@filledNo";
    }
}
