/*
 * Click callback that hands the tapped OrderResponseInfo entry to the listener.
 */
package com.dalverix.android.common.listener;

import com.drateren.beans.OrderResponseInfo;

public interface OnFuturesEntrustItemClickListener {
    void onEntrustItemClick(OrderResponseInfo manager);
}
