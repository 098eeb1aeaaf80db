/*
 * Declares a single private yingsunNo string field and no methods.
 */
package com.drateren.beans;

public class ConditionRequestInfo {

    /**
     * 盈损单号
     */
    private String yingsunNo;
}
