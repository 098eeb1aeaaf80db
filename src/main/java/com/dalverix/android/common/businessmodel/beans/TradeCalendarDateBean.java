/*
 * Describes one cell of the trade calendar. The date and three flags are fixed at construction
 * because no setters exist. A maintainer must pass the right flags when building cells, since the
 * bean derives nothing from the date itself.
 */
package com.dalverix.android.common.businessmodel.beans;

import java.util.Date;

/**
 * @describe : 交易日历界面的日期bean
 */

public class TradeCalendarDateBean {

    //日期
    private Date date;
    //是不是今天
    private boolean isTodayDate;
    //是不是‘一号’
    private boolean isFirstDateOfMonth;
    //表示这个bean的日期属于‘这个月’吗？
    private boolean isThisScopeDate = true;

    /**
     * Only the date is set. isTodayDate and isFirstDateOfMonth default to false, while
     * isThisScopeDate keeps its initializer value of true.
     */
    public TradeCalendarDateBean(Date date) {
        this.date = date;
    }

    /**
     * isFirstDateOfMonth is not a parameter here and remains false.
     */
    public TradeCalendarDateBean(Date date, boolean isTodayDate, boolean isThisScopeDate) {
        this.date = date;
        this.isTodayDate = isTodayDate;
        this.isThisScopeDate = isThisScopeDate;
    }

    public TradeCalendarDateBean(Date date, boolean isTodayDate, boolean isFirstDateOfMonth, boolean isThisScopeDate) {
        this.date = date;
        this.isTodayDate = isTodayDate;
        this.isFirstDateOfMonth = isFirstDateOfMonth;
        this.isThisScopeDate = isThisScopeDate;
    }

    public Date getDate() {
        return date;
    }

    public boolean isTodayDate() {
        return isTodayDate;
    }

    public boolean isFirstDateOfMonth() {
        return isFirstDateOfMonth;
    }

    public boolean isThisScopeDate() {
        return isThisScopeDate;
    }
}
