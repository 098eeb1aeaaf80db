/*
 * Pairs a MarketContract with a period string; both start null.
 */
package com.dalverix.android.common.businessmodel.beans;

public class MarginPeriodModel {
    public MarketContract marketContract;
    public String period;
}
