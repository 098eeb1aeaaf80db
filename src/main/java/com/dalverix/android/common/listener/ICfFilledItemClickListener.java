/*
 * Click callback that hands the tapped list item's CfFilledResponceInfo.RequestDataBean record to
 * the listener.
 */
package com.dalverix.android.common.listener;

import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFilledResponceInfo;

public interface ICfFilledItemClickListener {
    void onCfFilledItemClick(CfFilledResponceInfo.RequestDataBean manager);
}
