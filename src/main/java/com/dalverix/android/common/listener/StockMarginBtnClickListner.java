/*
 * Passes the UnifiedResponseInfoHold entry whose margin button was tapped to the listener.
 */
package com.dalverix.android.common.listener;

import com.drateren.beans.UnifiedResponseInfoHold;

/**
 * 类描述：交易-保证金点击事件
 */

public interface StockMarginBtnClickListner {
    void onMarginbtnClick(UnifiedResponseInfoHold manager);
}
