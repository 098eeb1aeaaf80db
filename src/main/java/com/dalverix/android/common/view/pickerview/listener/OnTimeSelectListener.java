/*
 * Callback receiving the selected Date together with the view that triggered it.
 */
package com.dalverix.android.common.view.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
