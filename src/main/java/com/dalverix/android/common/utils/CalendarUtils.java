/*
 * Static date helpers for the trade calendar. Every method starts from Calendar.getInstance(), so
 * results follow the device's default time zone. The week helpers build on startOfDay and
 * getDateOffset, and the between-methods compare those normalized starts or the year and month
 * fields.
 */
package com.dalverix.android.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic for the trade calendar. Weeks run Sunday to Saturday. Month lists are pages of
 * 6 months (January or July first) when collapsed, or 12 months (January first) when expanded.
 * Returned dates are at 00:00 unless they are plain offsets of the given date.
 */
public class CalendarUtils {

    private CalendarUtils() {
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * date moved by days.
     */
    public static Date getDateOffset(Date date, int days) {
        Calendar calendar = calendarOf(date);
        // Calendar.add rolls over into the next month or year: the 31st of January plus 1 day is
        // the 1st of February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * date moved by months.
     */
    public static Date getMonthOffset(Date date, int months) {
        Calendar calendar = calendarOf(date);
        // Calendar.add clamps the day to the target month: the 31st of January plus 1 month is the
        // last day of February.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * First day of the month that is monthOffset months from date's month.
     */
    public static Date getMonthFirstDay(Date date, int monthOffset) {
        Calendar calendar = startOfDay(date);
        // The day is set to 1 before moving, so no clamping happens: any January day with offset 1
        // gives the 1st of February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        return calendar.getTime();
    }

    /**
     * Last day of date's month.
     */
    public static Date getMonthLastDay(Date date) {
        Calendar calendar = startOfDay(date);
        // getActualMaximum accounts for month length and leap years, giving 28 to 31.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static int getDayCountOfMonth(Date date) {
        return calendarOf(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sunday of the current week.
     */
    public static Date getFirstDayOfWeek() {
        return getFirstDayOfWeek(new Date());
    }

    /**
     * Sunday of date's week.
     */
    public static Date getFirstDayOfWeek(Date date) {
        Calendar calendar = startOfDay(date);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a Wednesday (4) moves back 3 days. The
        // locale's own first weekday is not used.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar.getTime();
    }

    /**
     * Saturday of date's week.
     */
    public static Date getLastDayOfWeek(Date date) {
        return getDateOffset(getFirstDayOfWeek(date), 6);
    }

    /**
     * Sunday of the week weekOffset weeks from the current one.
     */
    public static Date getFirstDayOfOtherWeek(int weekOffset) {
        return getFirstDayOfOtherWeek(new Date(), weekOffset);
    }

    /**
     * Sunday of the week weekOffset weeks from date's week.
     */
    public static Date getFirstDayOfOtherWeek(Date date, int weekOffset) {
        // Moves by whole weeks of 7 days, so the result is always a Sunday at 00:00.
        return getDateOffset(getFirstDayOfWeek(date), weekOffset * 7);
    }

    /**
     * First month of the month page that holds today.
     */
    public static Date getFirstMonthOfList(boolean isSpread) {
        return getFirstMonthOfList(isSpread, new Date());
    }

    /**
     * First month of the month page that holds date: January of its year when expanded; January
     * or July when collapsed.
     */
    public static Date getFirstMonthOfList(boolean isSpread, Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int month = calendar.get(Calendar.MONTH);
        // Collapsed pages split the year in halves: a date in September gives the 1st of July, one
        // in March gives the 1st of January.
        if (isSpread || month < Calendar.JULY) {
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
        } else {
            calendar.set(Calendar.MONTH, Calendar.JULY);
        }
        return calendar.getTime();
    }

    /**
     * First month of the page pageOffset pages from the page starting at firstMonth.
     */
    public static Date getOtherFirstMonth(Date firstMonth, int pageOffset, boolean isSpread) {
        // Pages are 12 months when expanded and 6 when collapsed: from the 1st of July, collapsed
        // offset -1 gives the 1st of January.
        return getMonthFirstDay(firstMonth, pageOffset * (isSpread ? 12 : 6));
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = calendarOf(date1);
        Calendar c2 = calendarOf(date2);
        // Only the year and the day of the year are compared, so the times of day do not matter.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameWeek(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        // Two dates share a week when their Sundays fall on the same day.
        return isSameDay(getFirstDayOfWeek(date1), getFirstDayOfWeek(date2));
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = calendarOf(date1);
        Calendar c2 = calendarOf(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    public static boolean isSameYear(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        return calendarOf(date1).get(Calendar.YEAR) == calendarOf(date2).get(Calendar.YEAR);
    }

    /**
     * Calendar years from from's year to to's year; negative when to is earlier.
     */
    public static int yearsBetween(Date from, Date to) {
        // Day and month are ignored: the 31st of December to the next 1st of January counts as 1.
        return calendarOf(to).get(Calendar.YEAR) - calendarOf(from).get(Calendar.YEAR);
    }

    /**
     * Calendar months from from's month to to's month; negative when to is earlier.
     */
    public static int monthsBetween(Date from, Date to) {
        Calendar c1 = calendarOf(from);
        Calendar c2 = calendarOf(to);
        // Months are 0-based. November (10) to the next February (1) gives 1*12 + 1 - 10 = 3.
        return (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12
                + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
    }

    /**
     * Weeks from from's week to to's week; negative when to is earlier.
     */
    public static int weeksBetween(Date from, Date to) {
        // Both ends are Sundays at 00:00, so the difference is a whole number of weeks, apart from
        // daylight-saving hours.
        long start = getFirstDayOfWeek(from).getTime();
        long end = getFirstDayOfWeek(to).getTime();
        // Rounded, so a daylight saving shift of an hour does not lose a week.
        return (int) Math.round((end - start) / (7 * 24 * 60 * 60 * 1000.0));
    }
}
