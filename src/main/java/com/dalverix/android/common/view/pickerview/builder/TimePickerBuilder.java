/*
 * Fluent builder for the time picker: each setter writes fields of one PickerOptions of the time
 * type, and build passes that object to TimePickerView. The view reads the range, start date,
 * visibility array, labels and offsets once, while it sets up its wheels, so wheel settings
 * changed through the builder after build do not reach a view already built.
 */
package com.dalverix.android.common.view.pickerview.builder;

import android.content.Context;

import com.dalverix.android.common.view.pickerview.configure.PickerOptions;
import com.dalverix.android.common.view.pickerview.listener.CustomListener;
import com.dalverix.android.common.view.pickerview.listener.OnTimeSelectListener;
import com.dalverix.android.common.view.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView; the listener gets the chosen moment when returnData is called.
 */
public class TimePickerBuilder {

    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * Which wheels to show, in the order year, month, day, hour, minute, second.
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored as given, and TimePickerView reads indexes 0 to 5, so it needs at
        // least six entries.
        mPickerOptions.type = type;
        return this;
    }

    /**
     * The moment the wheels start at; without it they start at now.
     */
    public TimePickerBuilder setDate(Calendar date) {
        // Stored by reference; TimePickerView copies its time and clamps it into the range, so a
        // date outside the range starts the wheels at the nearer end.
        mPickerOptions.date = date;
        return this;
    }

    /**
     * The first and last day the date wheels offer.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Either end may be null; TimePickerView then falls back to the start of its
        // DEFAULT_START_YEAR or the end of its DEFAULT_END_YEAR. The view copies both times when
        // it is built, so changing these Calendars afterwards has no effect on it.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    /**
     * A non-zero res replaces the default time layout and must hold the wheels by their ids;
     * customListener is called only when res is non-zero.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /**
     * @param textSizeContent item text size in sp
     */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * Units shown with the year, month, day, hour, minute and second wheels.
     */
    public TimePickerBuilder setLabel(String labelYear, String labelMonth, String labelDay,
                                      String labelHours, String labelMins, String labelSeconds) {
        // Labels may be null; each one is passed to its wheel's setLabel as given.
        mPickerOptions.labelYear = labelYear;
        mPickerOptions.labelMonth = labelMonth;
        mPickerOptions.labelDay = labelDay;
        mPickerOptions.labelHours = labelHours;
        mPickerOptions.labelMinutes = labelMins;
        mPickerOptions.labelSeconds = labelSeconds;
        return this;
    }

    /**
     * Horizontal text offsets in pixels for the six wheels, in the same order as setType.
     */
    public TimePickerBuilder setTextXOffset(int xOffsetYear, int xOffsetMonth, int xOffsetDay,
                                            int xOffsetHours, int xOffsetMinutes, int xOffsetSeconds) {
        // Each offset goes unchanged to its wheel's setTextXOffset, hidden wheels included.
        mPickerOptions.xOffsetYear = xOffsetYear;
        mPickerOptions.xOffsetMonth = xOffsetMonth;
        mPickerOptions.xOffsetDay = xOffsetDay;
        mPickerOptions.xOffsetHours = xOffsetHours;
        mPickerOptions.xOffsetMinutes = xOffsetMinutes;
        mPickerOptions.xOffsetSeconds = xOffsetSeconds;
        return this;
    }

    /**
     * true: each unit is drawn once beside the selected row; false: after every item.
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * Each call makes a new view and dialog from the same options object.
     */
    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
