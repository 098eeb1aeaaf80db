/*
 * Guadan item click callback that passes the tapped OrderResponseInfo to the listener.
 */
package com.dalverix.android.common.listener;

import com.drateren.beans.OrderResponseInfo;

public interface OnFuturesGuadanItemClickListener {
    void onGuadanItemClick(OrderResponseInfo manager);
}
