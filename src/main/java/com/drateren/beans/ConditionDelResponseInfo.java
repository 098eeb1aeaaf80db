/*
 * Parses an '@'-separated reply into conditionNo and status, so "A1@3" yields "A1" and "3".
 */
package com.drateren.beans;

public class ConditionDelResponseInfo {
    /**
     * 条件单号
     */
    public String conditionNo = "";
    /**
     * 状态
     */
    public String status = "";
    //用'@'分割
    public void MyReadString(String sTemp) {
        // Without a limit, split drops trailing empty parts, so "A1@" or "" gives one part and
        // ss[1] throws ArrayIndexOutOfBoundsException.
        String[] ss = sTemp.split("@");

        conditionNo = ss[0];
        status = ss[1];

    }

    @Override
    public String toString() {
        return "ConditionDelResponseInfo{" +
                "conditionNo='" + conditionNo + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
