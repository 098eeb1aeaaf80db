/*
 * Hold item click callback that passes the tapped UnifiedResponseInfoHold entry to the listener.
 */
package com.dalverix.android.common.listener;

import com.drateren.beans.UnifiedResponseInfoHold;

public interface StockHoldItemClickListener {
    void onHoldItemClick(UnifiedResponseInfoHold manager);
}
