/*
 * Plain holder of tick and decimal settings, all numeric and defaulting to zero.
 */
package com.dalverix.android.common.businessmodel.beans;

public class ProductDot {
    public double dotValue = 0;
    public double lowerTick = 0;
    public double upperTick = 0;
    public int dotNum = 0;
    public double unit = 0;
}
