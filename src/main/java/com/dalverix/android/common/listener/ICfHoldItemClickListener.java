/*
 * Click callback that hands the tapped list item's CfHoldResponceInfo.RequestDataBean record to
 * the listener.
 */
package com.dalverix.android.common.listener;

import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;

public interface ICfHoldItemClickListener {
    void onCfHoldItemClick(CfHoldResponceInfo.RequestDataBean manager);
}
