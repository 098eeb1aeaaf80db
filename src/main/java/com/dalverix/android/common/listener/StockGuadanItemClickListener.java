/*
 * Guadan item click callback that passes the tapped OrderResponseInfo to the listener.
 */
package com.dalverix.android.common.listener;

import com.drateren.beans.OrderResponseInfo;

public interface StockGuadanItemClickListener {
    void onGuadanItemClick(OrderResponseInfo manager);
}
