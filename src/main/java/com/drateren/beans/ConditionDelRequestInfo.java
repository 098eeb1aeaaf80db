/*
 * Carries a condition number and a front id and encodes them as one '@'-joined string, so "A1" and
 * "F" become "A1@F"; toString gives a labelled debug form.
 */
package com.drateren.beans;

public class ConditionDelRequestInfo {
    /**
     * 条件单号
     */
    public String conditionNo = "";
    /**
     * 发起方标识
     */
    public String frontId = "";
    //用'@'分割
    public String MyToString() {
        String sendStr = "";
        // A field containing '@' adds an extra separator and splits wrongly when read back.
        sendStr = conditionNo + '@' +
                frontId;
        return sendStr;
    }

    @Override
    public String toString() {
        return "ConditionDelRequestInfo{" +
                "conditionNo='" + conditionNo + '\'' +
                ", frontId='" + frontId + '\'' +
                '}';
    }
}
