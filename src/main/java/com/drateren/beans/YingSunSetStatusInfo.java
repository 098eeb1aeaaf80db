/*
 * Holds one stop-loss/take-profit status change and converts it to and from the '@'-separated text
 * of NetParent. MyToString writes the seven fields in wire order, MyReadString fills them back by
 * position, and MyPropToString names the same positions.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 止损止盈状态变化 (built by the trade feed for the notices of a stop-loss/take-profit change).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 yingsunNo  1 exchangeNo  2 contractNo  3 contractName  4 status  5 statusCHS  6 isModify
 * </pre>
 */
public class YingSunSetStatusInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 盈损单号
     */
    public String yingsunNo = "";
    /**
     * 交易所代码
     */
    public String exchangeNo = "";
    /**
     * 合约代码
     */
    public String contractNo = "";
    /**
     * 合约名称
     */
    public String contractName = "";
    /**
     * 状态
     */
    public String status = "";
    /**
     * 状态名称
     */
    public String statusCHS = "";
    /**
     * 是否修改 1：修改，0：新增
     */
    public int isModify = 0;

    //用'@'分割
    @Override
    public String MyToString() {
        // isModify is written as its decimal number, so a record with yingsunNo "A", the other
        // texts empty and isModify 1 becomes "A@@@@@@1".
        return yingsunNo + "@"
                + exchangeNo + "@"
                + contractNo + "@"
                + contractName + "@"
                + status + "@"
                + statusCHS + "@"
                + isModify;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Each field is taken only when its position exists, so "A@B" sets yingsunNo and
        // exchangeNo and leaves the rest as they were; an empty text still yields one empty field,
        // for yingsunNo.
        if (strs.length > 0)
            yingsunNo = strs[0];
        if (strs.length > 1)
            exchangeNo = strs[1];
        if (strs.length > 2)
            contractNo = strs[2];
        if (strs.length > 3)
            contractName = strs[3];
        if (strs.length > 4)
            status = strs[4];
        if (strs.length > 5)
            statusCHS = strs[5];
        if (strs.length > 6)
            isModify = toInt(strs[6]);
    }

    @Override
    public String MyPropToString() {
        return "yingsunNo@exchangeNo@contractNo@contractName@status@statusCHS@isModify";
    }

    /**
     * Parses after trimming, so " 1 " gives 1; any text that is not an int, such as an empty
     * field, gives 0 (新增).
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
