/*
 * Holds one public boolean copied from the constructor argument.
 */
package com.dalverix.android.common.event;

public class TradePageRefreshEvent {
    public boolean isCanRefresh;

    public TradePageRefreshEvent(boolean isCanRefresh) {
        this.isCanRefresh = isCanRefresh;
    }
}
