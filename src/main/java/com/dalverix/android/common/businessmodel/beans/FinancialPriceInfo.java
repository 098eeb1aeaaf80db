/*
 * Serializable holder of three display price strings (left, middle, right) and a selection flag
 * that starts false.
 */
package com.dalverix.android.common.businessmodel.beans;

import java.io.Serializable;

public class FinancialPriceInfo implements Serializable{
    private String leftPrice;
    private String middlePrice;
    private String rightPrice;
    private boolean isSelect;

    /**
     * The no-arg form starts every price as an empty string, so each getter returns non-null until
     * a setter stores null.
     */
    public FinancialPriceInfo() {
        this.leftPrice = "";
        this.middlePrice = "";
        this.rightPrice = "";
    }

    /**
     * Stores the three values exactly as given, nulls included; the selection flag stays false.
     */
    public FinancialPriceInfo(String leftPrice, String middlePrice, String rightPrice) {
        this.leftPrice = leftPrice;
        this.middlePrice = middlePrice;
        this.rightPrice = rightPrice;
    }


    public String getLeftPrice() {
        return leftPrice;
    }

    public void setLeftPrice(String leftPrice) {
        this.leftPrice = leftPrice;
    }

    public String getMiddlePrice() {
        return middlePrice;
    }

    public void setMiddlePrice(String middlePrice) {
        this.middlePrice = middlePrice;
    }

    public String getRightPrice() {
        return rightPrice;
    }

    public void setRightPrice(String rightPrice) {
        this.rightPrice = rightPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
