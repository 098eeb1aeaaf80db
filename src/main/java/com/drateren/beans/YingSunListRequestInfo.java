/*
 * Wraps the user ID for a stop-loss/take-profit list query; MyToString sends it as the whole text
 * and MyReadString restores it from position 0.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 止损止盈列表查询 (body of YSLIST01 requests).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 userId
 * </pre>
 */
public class YingSunListRequestInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    public String userId = "";

    //用'@'分割
    @Override
    public String MyToString() {
        return userId;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // An empty text still gives one part and sets userId to ""; text after the first '@' is
        // ignored.
        if (strs.length > 0)
            userId = strs[0];
    }

    @Override
    public String MyPropToString() {
        return "userId";
    }
}
