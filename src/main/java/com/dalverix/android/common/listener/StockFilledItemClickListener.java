/*
 * Click callback that hands the tapped FilledResponseInfo record to the listener.
 */
package com.dalverix.android.common.listener;

import com.drateren.beans.FilledResponseInfo;

public interface StockFilledItemClickListener {
    void onFilledItemClick(FilledResponseInfo manager);
}
