/*
 * Holds the account number for a position query. Its wire text is just accountNo, read back as the
 * text before any '@'.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 持仓查询信息 (body of SEARCHHT and OPENDETL requests).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 accountNo
 * </pre>
 */
public class OpenSearchInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 资金账号
     */
    public String accountNo = "";

    //用'@'分割
    @Override
    public String MyToString() {
        return accountNo;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Always true. For example, "A1@x" sets accountNo to "A1", and a null str throws
        // NullPointerException.
        if (strs.length > 0)
            accountNo = strs[0];
    }

    @Override
    public String MyPropToString() {
        return "accountNo";
    }
}
