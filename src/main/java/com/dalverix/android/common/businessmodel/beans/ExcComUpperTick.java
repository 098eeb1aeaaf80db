/*
 * Bean for one set of exchange tick parameters, filled field by field through setters after the
 * empty constructor. Until set, the numeric fields are zero and the strings are null.
 */
package com.dalverix.android.common.businessmodel.beans;

/**
 * 本地存储，手动加入对象。 匹配下各交易所的参数
 */

public class ExcComUpperTick {
    private String FUpperTickCode;
    private String FPriceFrom;
    private double FProductDot;
    private double FUpperTick;
    private int FDotNum;
    private int FLowerTick;

    public ExcComUpperTick(){}

    public String getFUpperTickCode() {
        return FUpperTickCode;
    }

    public void setFUpperTickCode(String FUpperTickCode) {
        this.FUpperTickCode = FUpperTickCode;
    }

    public String getFPriceFrom() {
        return FPriceFrom;
    }

    public void setFPriceFrom(String FPriceFrom) {
        this.FPriceFrom = FPriceFrom;
    }

    public double getFProductDot() {
        return FProductDot;
    }

    public void setFProductDot(double FProductDot) {
        this.FProductDot = FProductDot;
    }

    public double getFUpperTick() {
        return FUpperTick;
    }

    public void setFUpperTick(double FUpperTick) {
        this.FUpperTick = FUpperTick;
    }

    public int getFDotNum() {
        return FDotNum;
    }

    public void setFDotNum(int FDotNum) {
        this.FDotNum = FDotNum;
    }

    public int getFLowerTick() {
        return FLowerTick;
    }

    public void setFLowerTick(int FLowerTick) {
        this.FLowerTick = FLowerTick;
    }


    @Override
    public String toString() {
        return FUpperTickCode + "@" + FPriceFrom + "@" + FUpperTick + "@" + FProductDot + "@" + FDotNum + "@" + FLowerTick ;
    }
}
