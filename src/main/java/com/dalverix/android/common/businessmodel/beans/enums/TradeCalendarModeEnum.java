package com.dalverix.android.common.businessmodel.beans.enums;

/**
 * Description: 交易日历模式，月模式、周模式、日模式
 */
public enum TradeCalendarModeEnum {
    /**
     * 月模式
     */
    MONTH,
    /**
     * 周模式
     */
    WEEK,
    /**
     * 日模式
     */
    DAY
}
