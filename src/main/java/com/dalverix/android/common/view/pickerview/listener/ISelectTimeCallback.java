/*
 * Callback with no arguments, fired when the time selection changes.
 */
package com.dalverix.android.common.view.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
