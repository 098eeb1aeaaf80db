/*
 * Click callback that hands the tapped list item's CfOrderResponceValue entry to the listener.
 */
package com.dalverix.android.common.listener;

import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceValue;

public interface ICfEntrustItemClickListener {
    void onCfEntrustItemClick(CfOrderResponceValue manager);
}
