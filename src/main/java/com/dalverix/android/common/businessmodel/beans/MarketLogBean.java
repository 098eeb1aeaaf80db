/*
 * Holds one market log entry as a type string plus message text.
 */
package com.dalverix.android.common.businessmodel.beans;

public class MarketLogBean {
    public String type;
    public String message;
}
