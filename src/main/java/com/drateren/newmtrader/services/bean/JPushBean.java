/*
 * Only classify is kept from the extras; getClassify returns null when the field is unset.
 */
package com.drateren.newmtrader.services.bean;

/**
 * The extras of a JPush notification, e.g. {"classify":"1"}: classify names the screen a tap opens
 * (1 triggered alerts, 2 IPO, 3 and 4 news, 5 IPO history).
 */
public class JPushBean {

    private String classify;

    public String getClassify() {
        return classify;
    }
}
