/*
 * Date-and-time picker built on BasePickerView. The constructor copies the range and the start
 * date into its own Calendars, clamps the start into the range, styles the six wheels and fills
 * them through initWheels. The year and month wheels rebuild the month and day adapters on each
 * change. The getSelected methods turn wheel positions back into calendar values, falling back to
 * the start date for hidden or missing wheels, and returnData assembles those values into a Date
 * for the listener.
 */
package com.dalverix.android.common.view.pickerview.view;

import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.pickerview.configure.PickerOptions;
import com.dalverix.android.common.view.wheelview.adapter.NumericWheelAdapter;
import com.dalverix.android.common.view.wheelview.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器: a bottom sheet with wheels for year, month, day, hour, minute and second; the
 * builder's type array says which are shown. The wheels start at the builder's date (or now) and
 * the date wheels keep within the builder's range: at the first and last year the months are
 * limited, and the days follow the month's length. returnData hands the chosen moment to the
 * OnTimeSelectListener; fields of hidden wheels keep the start date's values.
 */
public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;

    private final Calendar startDate;
    private final Calendar endDate;
    /**
     * The moment the wheels were set to; supplies the fields of hidden wheels.
     */
    private final Calendar initDate;

    /**
     * Rebuilt on every year or month change; the getSelected methods map a wheel index back to its
     * value through them, since the first month or day need not be 1.
     */
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, R.layout.pickerview_time);
        wvYear = contentView.findViewById(R.id.year);
        wvMonth = contentView.findViewById(R.id.month);
        wvDay = contentView.findViewById(R.id.day);
        wvHours = contentView.findViewById(R.id.hour);
        wvMinutes = contentView.findViewById(R.id.min);
        wvSeconds = contentView.findViewById(R.id.second);

        // Copied from the builder's Calendars, so later changes to those objects do not move the
        // range.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            startDate.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            startDate.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (pickerOptions.endDate != null) {
            endDate.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            endDate.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        initDate = Calendar.getInstance();
        if (pickerOptions.date != null) {
            initDate.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        // A date before the range starts the wheels at its start and one after it at its end, so
        // the wheel indexes set below are never negative.
        if (initDate.before(startDate)) {
            initDate.setTimeInMillis(startDate.getTimeInMillis());
        } else if (initDate.after(endDate)) {
            initDate.setTimeInMillis(endDate.getTimeInMillis());
        }

        // Type indexes 0 to 5 pair with year, month, day, hour, minute and second, in that order.
        setupWheel(wvYear, pickerOptions.type[0], pickerOptions.labelYear, pickerOptions.xOffsetYear);
        setupWheel(wvMonth, pickerOptions.type[1], pickerOptions.labelMonth, pickerOptions.xOffsetMonth);
        setupWheel(wvDay, pickerOptions.type[2], pickerOptions.labelDay, pickerOptions.xOffsetDay);
        setupWheel(wvHours, pickerOptions.type[3], pickerOptions.labelHours, pickerOptions.xOffsetHours);
        setupWheel(wvMinutes, pickerOptions.type[4], pickerOptions.labelMinutes, pickerOptions.xOffsetMinutes);
        setupWheel(wvSeconds, pickerOptions.type[5], pickerOptions.labelSeconds, pickerOptions.xOffsetSeconds);

        initWheels();
    }

    /**
     * Hidden wheels are still styled and filled, but reads of them go to initDate instead.
     */
    private void setupWheel(WheelView wheelView, boolean visible, String label, int xOffset) {
        if (wheelView == null) {
            return;
        }
        wheelView.setVisibility(visible ? View.VISIBLE : View.GONE);
        wheelView.setTextSize(mPickerOptions.textSizeContent);
        wheelView.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelView.setDividerColor(mPickerOptions.dividerColor);
        wheelView.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelView.setLabel(label);
        wheelView.isCenterLabel(mPickerOptions.isCenterLabel);
        wheelView.setTextXOffset(xOffset);
    }

    private void initWheels() {
        int year = initDate.get(Calendar.YEAR);
        int month = initDate.get(Calendar.MONTH) + 1;
        int day = initDate.get(Calendar.DAY_OF_MONTH);

        if (wvYear != null) {
            wvYear.setCyclic(false);
            wvYear.setAdapter(new NumericWheelAdapter(startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR)));
            wvYear.setCurrentItem(year - startDate.get(Calendar.YEAR));
            // The listener ignores the new index and reads all wheels afresh, so the month and day
            // lists follow whatever year is shown.
            wvYear.setOnItemSelectedListener(index -> refreshMonthAndDay());
        }
        if (wvMonth != null) {
            wvMonth.setOnItemSelectedListener(index -> refreshDay());
        }
        // Months must be filled before days: fillDays takes its month from getSelectedMonth, which
        // reads the new month adapter and the clamped selection.
        fillMonths(year, month);
        fillDays(year, getSelectedMonth(), day);

        setupNumberWheel(wvHours, 0, 23, initDate.get(Calendar.HOUR_OF_DAY));
        setupNumberWheel(wvMinutes, 0, 59, initDate.get(Calendar.MINUTE));
        setupNumberWheel(wvSeconds, 0, 59, initDate.get(Calendar.SECOND));
    }

    private void setupNumberWheel(WheelView wheelView, int min, int max, int value) {
        if (wheelView == null) {
            return;
        }
        // Cyclic, unlike the date wheels, so minutes wrap from 59 to 0; min is always 0 here, so a
        // wheel index equals its value.
        wheelView.setCyclic(true);
        wheelView.setAdapter(new NumericWheelAdapter(min, max));
        wheelView.setCurrentItem(value - min);
    }

    /**
     * Months of the given year that lie inside the range, keeping month selected if it is one.
     */
    private void fillMonths(int year, int month) {
        // Example: for a range from March of the start year to June of the end year, the start
        // year offers months 3 to 12, the end year months 1 to 6, and the years between them 1 to
        // 12.
        int first = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int last = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        monthAdapter = new NumericWheelAdapter(first, last);
        // Clamping keeps the selection inside the new list: choosing the start year while month 1
        // is shown selects month 3.
        month = Math.max(first, Math.min(last, month));
        if (wvMonth != null) {
            wvMonth.setCyclic(false);
            wvMonth.setAdapter(monthAdapter);
            wvMonth.setCurrentItem(month - first);
        }
    }

    /**
     * Days of the given month that lie inside the range, keeping day selected if it is one.
     */
    private void fillDays(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() and then day 1 give a clean date in that month, so getActualMaximum returns the
        // month's length, e.g. 29 for February 2024 and 30 for April.
        calendar.set(year, month - 1, 1);
        int first = 1;
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            first = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            last = endDate.get(Calendar.DAY_OF_MONTH);
        }
        dayAdapter = new NumericWheelAdapter(first, last);
        // Example: going from day 31 of one month to April selects 30, April's last day.
        day = Math.max(first, Math.min(last, day));
        if (wvDay != null) {
            wvDay.setCyclic(false);
            wvDay.setAdapter(dayAdapter);
            wvDay.setCurrentItem(day - first);
        }
    }

    private void refreshMonthAndDay() {
        // The month is read from the old adapter before fillMonths replaces it, then clamped into
        // the new year's months; refreshDay then sees the new month.
        fillMonths(getSelectedYear(), getSelectedMonth());
        refreshDay();
    }

    private void refreshDay() {
        fillDays(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    private int getSelectedYear() {
        if (wvYear == null || wvYear.getVisibility() == View.GONE) {
            return initDate.get(Calendar.YEAR);
        }
        return startDate.get(Calendar.YEAR) + wvYear.getCurrentItem();
    }

    private int getSelectedMonth() {
        if (wvMonth == null || wvMonth.getVisibility() == View.GONE || monthAdapter == null) {
            return initDate.get(Calendar.MONTH) + 1;
        }
        // Months are looked up in the adapter because its first value depends on the year; a null
        // item falls back to the start date's month.
        Integer month = monthAdapter.getItem(wvMonth.getCurrentItem());
        return month != null ? month : initDate.get(Calendar.MONTH) + 1;
    }

    private int getSelectedDay() {
        if (wvDay == null || wvDay.getVisibility() == View.GONE || dayAdapter == null) {
            return initDate.get(Calendar.DAY_OF_MONTH);
        }
        Integer day = dayAdapter.getItem(wvDay.getCurrentItem());
        return day != null ? day : initDate.get(Calendar.DAY_OF_MONTH);
    }

    private int getSelectedValue(WheelView wheelView, int calendarField) {
        if (wheelView == null || wheelView.getVisibility() == View.GONE) {
            return initDate.get(calendarField);
        }
        // The index is returned as the value, which holds because the hour, minute and second
        // adapters all start at 0.
        return wheelView.getCurrentItem();
    }

    /**
     * The moment the wheels show, to the second.
     */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and every field not set below, so the result has no
        // sub-second part.
        calendar.clear();
        calendar.set(getSelectedYear(), getSelectedMonth() - 1, getSelectedDay(),
                getSelectedValue(wvHours, Calendar.HOUR_OF_DAY),
                getSelectedValue(wvMinutes, Calendar.MINUTE),
                getSelectedValue(wvSeconds, Calendar.SECOND));
        return calendar.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // Nothing happens when no listener was given; the second argument is always null.
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }
}
