/*
 * Callback contract for passing a clicked hold item's UnifiedResponseInfoHold record to a
 * listener.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import com.drateren.beans.UnifiedResponseInfoHold;

public interface OnUnifiedHoldItemClickListener {
    void onHoldItemClick(UnifiedResponseInfoHold holdInfo);
}
