/*
 * Hold item click callback that passes the tapped OrderStatusInfo to the listener.
 */
package com.dalverix.android.common.listener;

import com.drateren.beans.OrderStatusInfo;

public interface OnFuturesHoldItemClickListener {
    void onHoldItemClick(OrderStatusInfo manager);
}
