/*
 * Holds the interest-fee ratios and minimum amounts used for fee estimates and converts them to
 * and from "@"-separated records. MyReadString fills up to five values, while MyToString and
 * MyPropToString cover only the first three.
 */
package com.drateren.beans;

/**
 * 利息费用比例
 * 费用预估用
 */

public class BorrowInterestProportion implements NetParent {

    /**
     * 平台利息费用比例
     */
    public double platformProportion;
    /**
     * 经纪商利息费用比例
     */
    public double brokerProportion;
    /**
     * 经纪商收取最小额度
     */
    public double minLimit;
    /**
     * 反借利息费用比例
     */
    public double LenderProportion;
    /**
     * 反借经纪商收取最小额度
     */
    public double LenderMinLimit;

    @Override
    public String MyToString() {
        return this.platformProportion + "@"
                + this.brokerProportion + "@"
                + this.minLimit;
    }

    @Override
    public void MyReadString(String data) {
        // Each position is checked against the array length, so a short record leaves later values
        // as they were, and a blank field parses as zero; for example "0.1@@5" sets 0.1, 0 and 5.
        String temp[] = data.split("@");
        if (temp.length > 0)
            this.platformProportion = Double.parseDouble(temp[0].trim().equals("") ? "0" : temp[0]);
        if (temp.length > 1)
            this.brokerProportion = Double.parseDouble(temp[1].trim().equals("") ? "0" : temp[1]);
        if (temp.length > 2)
            this.minLimit = Double.parseDouble(temp[2].trim().equals("") ? "0" : temp[2]);
        if (temp.length > 3)
            this.LenderProportion = Double.parseDouble(temp[3].trim().equals("") ? "0" : temp[3]);
        if (temp.length > 4)
            this.LenderMinLimit = Double.parseDouble(temp[4].trim().equals("") ? "0" : temp[4]);
    }

    @Override
    public String MyPropToString() {
        return "platformProportion@" +
                "brokerProportion@" +
                "minLimit";
    }
}
