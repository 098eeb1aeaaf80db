/*
 * Plain, mutable settings shared by a builder and the view it builds: builders write the public
 * fields, and the picker views read them, mostly once in their constructors, with the listeners
 * read when returnData runs. pickerType is fixed at construction, and every other field keeps the
 * default below until a setter changes it.
 */
package com.dalverix.android.common.view.pickerview.configure;

import android.content.Context;

import com.dalverix.android.common.view.pickerview.listener.CustomListener;
import com.dalverix.android.common.view.pickerview.listener.OnOptionsSelectListener;
import com.dalverix.android.common.view.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings collected by OptionsPickerBuilder and TimePickerBuilder and read by the picker views.
 */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /**
     * Layout that replaces the default picker body; it must contain the wheels by their ids
     * (options1..options3, or year, month, day, hour, min, second).
     */
    public int layoutRes;
    /**
     * customListener is called only when layoutRes is non-zero; it receives the inflated body
     * before the dialog is created.
     */
    public CustomListener customListener;

    /**
     * Which of year, month, day, hour, minute, second the time picker shows.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * date, startDate and endDate may stay null; TimePickerView then starts at now and uses its
     * own default range.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    public int xOffsetYear;
    public int xOffsetMonth;
    public int xOffsetDay;
    public int xOffsetHours;
    public int xOffsetMinutes;
    public int xOffsetSeconds;
    /**
     * True by default, so each unit shows once beside the selected row unless isCenterLabel(false)
     * is called.
     */
    public boolean isCenterLabel = true;

    /**
     * Item text size in sp.
     */
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6F;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
