/*
 * Single-method callback carrying the currently selected Date as wheels scroll.
 */
package com.dalverix.android.common.view.pickerview.listener;

import java.util.Date;

/**
 * 时间滚轮滚动监听
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
