/*
 * Click callback that hands the tapped FilledResponseInfo record to the listener.
 */
package com.dalverix.android.common.listener;

import com.drateren.beans.FilledResponseInfo;

public interface OnFuturesFilledItemClickListener {
    void onFilledItemClick(FilledResponseInfo manager);
}
